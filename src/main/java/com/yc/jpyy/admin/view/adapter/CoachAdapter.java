/*
 * Serves two kinds of rows from one adapter, chosen by flag. When flag is true, each
 * CoachMessageBean.teacherList entry shows a name, score, phone number and photo with a call
 * button. When flag is false, each timeList entry shows only its TimeSlot. getCount, getItem and
 * getView all branch on the same flag, and setDate replaces both lists, the selection and the flag
 * at once before redrawing. The row at selectedPosition is drawn in err_text and the rest in
 * black.
 */
package com.yc.jpyy.admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.common.utils.EmptyUtil;
import com.yc.common.utils.SystemActivity;
import com.yc.jpyy.admin.view.entity.CoachMessageBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.util.xUtilsImageLoader;

import java.util.List;

public class CoachAdapter extends BaseAdapter {

	private Context context;
	private Boolean flag ;
	private xUtilsImageLoader mxUtilsImageLoader;
	private List<CoachMessageBean.timeList> mTimelistDatas;
	private int selectedPosition;
	List<CoachMessageBean.teacherList> data ;

	public CoachAdapter(Context context,List<CoachMessageBean.teacherList> data,List<CoachMessageBean.timeList> mTimelistDatas,int selectedPosition,boolean flag) {
		this.context = context;
		this.flag = flag;
		this.data = data;
		this.mTimelistDatas = mTimelistDatas;
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		// The count comes from whichever list the flag selects; a null list in that mode gives 0,
		// and the other list is ignored.
		int number = 0;
		if(flag){
			if(data!=null){
				number = data.size();
			}
		}else{
			if(mTimelistDatas!=null){
				number = mTimelistDatas.size();
			}
		}
		return number;
	}

	@Override
	public Object getItem(int position) {
		Object o = null;
		if(flag){
			if(data != null){
				o =  data.get(position);
			}
		}else{
			if(mTimelistDatas!=null){
				o = mTimelistDatas.get(position);
			}	
		}
		return o;
	}
	
	public void setDate(List<CoachMessageBean.teacherList> data,List<CoachMessageBean.timeList> mTimelistDatas,int selectedPosition,boolean flag) {
		this.flag = flag;
		this.data = data;
		this.mTimelistDatas = mTimelistDatas;
		this.selectedPosition = selectedPosition;
		this.notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		View lineView;
		TextView tv_teacherName;
		TextView tv_teacherScore;
		TextView tv_teacherTel;
		Button bt_teacherTel;
		ImageView img_mainTeacher;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_coach, null);
			mViewHolder = new ViewHolder();
			mViewHolder.lineView = convertView.findViewById(R.id.lineView);
			mViewHolder.tv_teacherName = (TextView) convertView.findViewById(R.id.tv_teacherName);
			mViewHolder.tv_teacherScore = (TextView) convertView.findViewById(R.id.tv_teacherScore);
			mViewHolder.tv_teacherTel = (TextView) convertView.findViewById(R.id.tv_teacherTel);
			mViewHolder.bt_teacherTel = (Button) convertView.findViewById(R.id.bt_teacherTel);
			mViewHolder.img_mainTeacher = (ImageView) convertView.findViewById(R.id.img_mainTeacher);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		if(flag){
			mViewHolder.tv_teacherName.setText(data.get(position).teacherName);
			String teacherClass =data.get(position).teacherClass;
			// A score containing a decimal point is reformatted with %.1f, so "4.25" becomes
			// "4.3", while "4" is shown as it is; both get the 分 suffix. teacherClass must be
			// non-null.
			if (teacherClass.contains(".")) {
				Double valueOf = Double.valueOf(teacherClass.toString());
				mViewHolder.tv_teacherScore.setText(String.format("%.1f", valueOf) + "分");
			}else{
				mViewHolder.tv_teacherScore.setText(data.get(position).teacherClass + "分");
			}
			
			mViewHolder.tv_teacherTel.setText(data.get(position).teacherTel);
			
			//添加电话点击功能
			ClickAnimationUtils.ClickScaleAnim(mViewHolder.bt_teacherTel, 200);
			mViewHolder.bt_teacherTel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The number is read when the button is tapped, through the position captured
					// by this listener; the listener is replaced on each bind, so a recycled
					// button dials the entry it now shows.
					String tel = data.get(position).teacherTel;
					if (EmptyUtil.NoEmptyString(tel)) {
						SystemActivity.goCallPhone(tel,context);
					}
				}
			});
			mxUtilsImageLoader = new xUtilsImageLoader(context);
			mxUtilsImageLoader.display(mViewHolder.img_mainTeacher, data.get(position).teacherImgUrl);
			
			// Score and phone are made visible first, because a recycled row may come from time
			// mode, where they were hidden.
			mViewHolder.tv_teacherScore.setVisibility(View.VISIBLE);
			mViewHolder.tv_teacherTel.setVisibility(View.VISIBLE);
			// In teacher mode, position 0 acts as a header: the score field is overwritten with
			// the entry's teacherName, and the name, call button, photo and divider are hidden,
			// while the phone text stays visible.
			if(position == 0){
				mViewHolder.tv_teacherScore.setText(data.get(position).teacherName);
				mViewHolder.tv_teacherName.setVisibility(View.GONE);
				mViewHolder.bt_teacherTel.setVisibility(View.GONE);
				mViewHolder.img_mainTeacher.setVisibility(View.GONE);
				mViewHolder.lineView.setVisibility(View.GONE);
			}else{
				mViewHolder.tv_teacherName.setVisibility(View.VISIBLE);
				mViewHolder.bt_teacherTel.setVisibility(View.VISIBLE);
				mViewHolder.img_mainTeacher.setVisibility(View.VISIBLE);
				mViewHolder.lineView.setVisibility(View.VISIBLE);
			}
			
		}else{
			// Time mode reuses the name field for TimeSlot and hides every other part of the row.
			mViewHolder.tv_teacherName.setText(mTimelistDatas.get(position).TimeSlot);
			mViewHolder.tv_teacherName.setVisibility(View.VISIBLE);
			mViewHolder.tv_teacherScore.setVisibility(View.GONE);
			mViewHolder.tv_teacherTel.setVisibility(View.GONE);
			mViewHolder.bt_teacherTel.setVisibility(View.GONE);
			mViewHolder.img_mainTeacher.setVisibility(View.GONE);
			mViewHolder.lineView.setVisibility(View.GONE);
		}
		
		// In time mode only the name is recolored, because the score and phone views are hidden
		// there.
		if (selectedPosition == position) {
			mViewHolder.tv_teacherName.setTextColor(mViewHolder.tv_teacherName.getResources().getColor(com.yc.common.utils.R.color.err_text));
			if(flag){
				mViewHolder.tv_teacherTel.setTextColor(mViewHolder.tv_teacherTel.getResources().getColor(com.yc.common.utils.R.color.err_text));
				mViewHolder.tv_teacherScore.setTextColor(mViewHolder.tv_teacherTel.getResources().getColor(com.yc.common.utils.R.color.err_text));
			}
		} else {
			mViewHolder.tv_teacherName.setTextColor(mViewHolder.tv_teacherName.getResources().getColor(com.yc.common.utils.R.color.black));
			if(flag){
				mViewHolder.tv_teacherTel.setTextColor(mViewHolder.tv_teacherTel.getResources().getColor(com.yc.common.utils.R.color.black));
				mViewHolder.tv_teacherScore.setTextColor(mViewHolder.tv_teacherTel.getResources().getColor(com.yc.common.utils.R.color.black));
			}
		}
		return convertView;
	}

}
