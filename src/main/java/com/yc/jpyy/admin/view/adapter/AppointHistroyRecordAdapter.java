/*
 * Backs a list of StudentOrderBean.listData entries and reports counts and items from that list,
 * treating a null list as empty. getView inflates adapter_orderrecord rows and caches their
 * TextViews and RelativeLayout in a ViewHolder, which it keeps as the row's tag so a recycled row
 * can reach them again without new lookups.
 */
package com.yc.jpyy.admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.jpyy.admin.view.entity.StudentOrderBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.util.ImageLoader;

import java.util.List;

public class AppointHistroyRecordAdapter extends BaseAdapter {
	private Context mContext;
	private List<StudentOrderBean.listData> mClassListDatas;
	private ImageLoader mImageLoader;

	public AppointHistroyRecordAdapter(Context mContext, List<StudentOrderBean.listData> mClassListDatas) {
		this.mContext = mContext;
		this.mClassListDatas = mClassListDatas;
		mImageLoader=new ImageLoader(mContext);
	}

	/**
	 * Replaces the list reference and redraws; a null list is accepted, since getCount and getItem
	 * treat it as empty.
	 */
	public void setData(List<StudentOrderBean.listData> mClassListDatas) {
		this.mClassListDatas = mClassListDatas;
		this.notifyDataSetChanged();
	}
	/**
	 * Empties the stored list object in place, so the caller's list is emptied as well; the list
	 * must be non-null and modifiable.
	 */
	public void setClear(){
		mClassListDatas.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mClassListDatas != null ? mClassListDatas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mClassListDatas != null ? mClassListDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A ViewHolder is built only when a row is first inflated; a recycled row already carries
		// one as its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_orderrecord, null);
			ViewHolder mViewHolder = new ViewHolder();
			mViewHolder.RelativeLayout_linenum=(RelativeLayout) convertView.findViewById(R.id.RelativeLayout_linenum);
			mViewHolder.tv_time=(TextView) convertView.findViewById(R.id.tv_datatime);
			mViewHolder.tv_courseCount=(TextView) convertView.findViewById(R.id.tv_courseCount);
			mViewHolder.tv_reviewStatus=(TextView) convertView.findViewById(R.id.tv_reviewStatus);
			mViewHolder.tv_linenum=(TextView) convertView.findViewById(R.id.tv_linenum);
			
			convertView.setTag(mViewHolder);
		} else {
			ViewHolder mViewHolder = (ViewHolder) convertView.getTag();
		
		
		}
		return convertView;
	}

	/**
	 * Holds a row's view references so that findViewById runs once per inflated row, not on every
	 * bind.
	 */
	class ViewHolder {
		
		public RelativeLayout RelativeLayout_linenum;
		public TextView tv_time;
		public TextView tv_courseCount;
		public TextView tv_reviewStatus;
		public TextView tv_linenum;
	}

}
