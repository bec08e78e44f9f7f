/*
 * Lists appointment records with their time slot and teacher name, grouping them under date
 * headers. A header appears on the first row and on each row whose courseDate differs from the row
 * before. The list is used in the order given, so grouping depends on the caller passing the
 * records sorted by date. setList replaces the list, and setClear empties it in place.
 */
package com.yc.jpyy.admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.jpyy.admin.view.entity.AdminBAppointMentListInfoBean;
import com.yc.jpyy.teacher.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class WaitCourseHistoryAdapter extends BaseAdapter {
	private Context mContext;
	private List<AdminBAppointMentListInfoBean.StudentInfo> data;

	public WaitCourseHistoryAdapter(Context context,
			List<AdminBAppointMentListInfoBean.StudentInfo> data) {

		mContext = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}
	public void setList(List<AdminBAppointMentListInfoBean.StudentInfo> listData) {
		data = listData;
		notifyDataSetChanged();
	}
	/**
	 * Clears the caller's list object itself, not a copy.
	 */
	public void setClear() {
		if (data!=null) {
			data.clear();
		}
		
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder Holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_orderrecords, null);
			Holder = new ViewHolder();
			Holder.RelativeLayout_linenum = (RelativeLayout) convertView
					.findViewById(R.id.RelativeLayout_linenum);
			Holder.tv_time = (TextView) convertView
					.findViewById(R.id.tv_datatime);
			Holder.tv_courseCount = (TextView) convertView
					.findViewById(R.id.tv_courseCount);
			Holder.tv_reviewStatus = (TextView) convertView
					.findViewById(R.id.tv_reviewStatus);
			Holder.tv_linenum = (TextView) convertView
					.findViewById(R.id.tv_linenum);
			convertView.setTag(Holder);
		} else {
			Holder = (ViewHolder) convertView.getTag();
		}
		Holder.tv_time.setText(data.get(position).courseTimeSlot);
		Holder.tv_courseCount.setText(data.get(position).TeacherName);
		// Short-circuit evaluation reads position - 1 only when position > 0. For dates d1, d1,
		// d2, headers appear on rows 0 and 2.
		if ((position == 0)||(!data.get(position).courseDate.equals(data.get(position - 1).courseDate))) {

			Holder.RelativeLayout_linenum.setVisibility(View.VISIBLE);
			// courseDate must be an epoch-millisecond number string; Long.valueOf throws
			// NumberFormatException otherwise, and the date is formatted in the default time zone.
			SimpleDateFormat mSimpleDateFormat=new SimpleDateFormat("MM/dd");
			String hu= mSimpleDateFormat.format(Long.valueOf(data.get(position).courseDate));
			Holder.tv_linenum.setText(hu);

		} else {

			// Recycled views may still show an earlier header, so rows without a header must hide
			// it explicitly.
			Holder.RelativeLayout_linenum.setVisibility(View.GONE);

		}

		return convertView;

	}

	class ViewHolder {
		public RelativeLayout RelativeLayout_linenum;
		public TextView tv_time, tv_courseCount, tv_reviewStatus, tv_linenum;
	}
}
