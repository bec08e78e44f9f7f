/*
 * Shows GetReleaseCourseBean.Course entries as rows of courseTimeSlot, Appointment and
 * appointmentCount text, inflating adapter_classinfo only when no row is recycled. All three
 * TextViews are looked up again on each bind, so the ViewHolder only groups them during one call
 * and is never stored on the row.
 */
package com.yc.jpyy.admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.jpyy.admin.view.activity.order.GetReleaseCourseBean;
import com.yc.jpyy.teacher.R;

import java.util.List;

public class ClassInfoAdapyer extends BaseAdapter {
	
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<GetReleaseCourseBean.Course> groupList;
	public ClassInfoAdapyer(Context context,List<GetReleaseCourseBean.Course> group_list) {
		groupList = group_list;
		mContext = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * Clears the same list object that was passed to the constructor, so it must be non-null and
	 * modifiable.
	 */
	public void setClear(){
		groupList.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return groupList == null ? 0 : groupList.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getView read groupList directly, so they need a non-null list even though
		// getCount treats null as empty.
		return groupList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_classinfo, null);
		}
		holder.tv_classTime=(TextView) convertView.findViewById(R.id.tv_classTime);
		holder.tv_classStatusClass=(TextView) convertView.findViewById(R.id.tv_classStatusClass);
		holder.tv_classType=(TextView) convertView.findViewById(R.id.tv_classType);
		
		holder.tv_classTime.setText(groupList.get(position).courseTimeSlot);
		holder.tv_classStatusClass.setText(groupList.get(position).Appointment);
		
		holder.tv_classType.setText(groupList.get(position).appointmentCount);
		

        return convertView;

	}
	private class ViewHolder {
		TextView tv_classTime;
		TextView tv_classStatusClass;
		TextView tv_classType;
	}
}
