/*
 * Binds a list of teacher records to list rows showing the name, the score rounded to one decimal
 * with a "分" suffix, and the mobile number. Each row also has a button that dials that number when
 * it is non-empty. setDate swaps in a new list and triggers a redraw, and getCount reports 0 for a
 * null list. Row views are recycled, with their child views cached in a ViewHolder stored as the
 * view's tag.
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
import com.yc.jpyy.admin.view.entity.GetTeacherListInfoBean.GetTeacherListInfo;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.util.xUtilsImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class CoachAdapter2 extends BaseAdapter {
	private Context context = null;
	List<GetTeacherListInfo> data;
	private xUtilsImageLoader mxUtilsImageLoader;

	public CoachAdapter2(Context context, List<GetTeacherListInfo> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	/**
	 * Replaces the list without copying it, then notifies the list view so it re-reads getCount
	 * and rebinds every visible row.
	 */
	public void setDate(List<GetTeacherListInfo> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (data == null)
			return null; // 数据为空时不展示
		int count = data.size();
		if (count < 1) // 没有数据时不展示
			return null;
		ViewHolder holder;
		// Inflates only when the list view offers no recycled row, so findViewById runs once per
		// row view; recycled rows get their cached holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_coach, null);
			holder = new ViewHolder();
			holder.tv_teacherName = (TextView) convertView
					.findViewById(R.id.tv_teacherName);
			holder.tv_teacherScore = (TextView) convertView
					.findViewById(R.id.tv_teacherScore);
			holder.tv_teacherTel = (TextView) convertView
					.findViewById(R.id.tv_teacherTel);
			holder.bt_teacherTel = (Button) convertView
					.findViewById(R.id.bt_teacherTel);
			holder.img_mainTeacher = (ImageView) convertView
					.findViewById(R.id.img_mainTeacher);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_teacherName.setText(data.get(position).TeacherName);
		// Rounds half up to one decimal, so a score of 4.25 shows as "4.3分" and 4 shows as "4.0分".
		BigDecimal b = new BigDecimal(data.get(position).Score);
		holder.tv_teacherScore.setText(b.setScale(1, BigDecimal.ROUND_HALF_UP)
				.toString()
				+ "分");
		holder.tv_teacherTel.setText(data.get(position).Mobilephone);
		ClickAnimationUtils.ClickScaleAnim(holder.bt_teacherTel, 200);
		// The listener is replaced on every bind, so a recycled row never keeps a previous row's
		// listener. It reads the number from the list at click time using the bound position.
		holder.bt_teacherTel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String tel  = data.get(position).Mobilephone;
				if(EmptyUtil.NoEmptyString(tel))
				{
					SystemActivity.goCallPhone(tel, context);
				}
					
			}
		});
		mxUtilsImageLoader=new xUtilsImageLoader(context);
		// All three texts get the err_text colour on every bind, so recycled rows always end up
		// with the same colour.
		holder.tv_teacherName.setTextColor(holder.tv_teacherName.getResources().getColor(com.yc.common.utils.R.color.err_text));
		holder.tv_teacherTel.setTextColor(holder.tv_teacherTel.getResources().getColor(com.yc.common.utils.R.color.err_text));
		holder.tv_teacherScore.setTextColor(holder.tv_teacherTel.getResources().getColor(com.yc.common.utils.R.color.err_text));
		return convertView;
	}

	/**
	 * One instance per inflated row view, holding that row's child views.
	 */
	static class ViewHolder {
		 ImageView img_mainTeacher;
		 TextView tv_teacherName, tv_teacherScore, tv_teacherTel;
		 Button bt_teacherTel;
	}
}
