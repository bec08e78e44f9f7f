/*
 * Feeds an expandable list from AdminCheckSysAnnounceBean.listData. Each entry is a group that
 * shows its title and createDateTime, with an arrow icon that follows the expanded state, and each
 * group has exactly one child holding that entry's content. The bean is replaced through setData,
 * which sends a change notification, or through ChangeDate, which sends an invalidation. The
 * groupName, groupTime and image fields are reassigned on each group bind, so they point at the
 * row bound last.
 */
package com.yc.jpyy.admin.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.jpyy.admin.view.entity.AdminCheckSysAnnounceBean;
import com.yc.jpyy.teacher.R;

@SuppressLint("SimpleDateFormat")
public class AdminMessageAdapter extends BaseExpandableListAdapter {
	private AdminCheckSysAnnounceBean mMessageBean;
	private Context context;
	private LayoutInflater mLayoutInflater;
	TextView groupName;
	TextView groupTime;
	ImageView image;

	public AdminMessageAdapter(Context mContext,AdminCheckSysAnnounceBean mMessageBean) {
		this.context = mContext;
		this.mMessageBean = mMessageBean;
		this.mLayoutInflater = LayoutInflater.from(mContext);
	}
	
	public void setData(AdminCheckSysAnnounceBean mMessageBean) {
		this.mMessageBean=mMessageBean;
		this.notifyDataSetChanged();
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		
		// childPosition is not read, because the single child of a group always maps to that
		// group's content.
		return mMessageBean.listData.get(groupPosition).content;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.view_child_item,
					null);
		}
		  TextView name = (TextView) convertView
                  .findViewById(R.id.child_info);
          name.setText("\r\r\r\r"+mMessageBean.listData.get(groupPosition).content);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		
		// A fixed count of one, so expanding any group shows a single content row.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		if (mMessageBean == null) {
			return 0;
		} else {
			return mMessageBean.listData.get(groupPosition);
		}
	}

	@Override
	public int getGroupCount() {
		// A null bean reports no groups, so the list stays empty until setData or ChangeDate
		// supplies one.
		if (mMessageBean == null) {
			return 0;
		} else {
			return mMessageBean.listData.size();
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Only listData is checked here; mMessageBean itself is dereferenced, so it must be
		// non-null whenever a group row is requested.
		if (mMessageBean.listData == null|| mMessageBean.listData.size() < 1) {
			return null;
		}
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.view_group_item,null);
		}
		groupName = (TextView) convertView.findViewById(R.id.group_name);
		groupTime = (TextView) convertView.findViewById(R.id.group_time);
		image=(ImageView) convertView.findViewById(R.id.zhishiqi);
		
		groupName.setText(mMessageBean.listData.get(groupPosition).title);
		groupTime.setText(mMessageBean.listData.get(groupPosition).createDateTime);
		if (isExpanded) {
			image.setBackgroundResource(R.drawable.array_s);//展开
		} else {
			image.setBackgroundResource(R.drawable.array_x);//收起
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Every group and child id is 0, so the ids cannot tell rows apart.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * Differs from setData by calling notifyDataSetInvalidated, which tells observers that the
	 * previous data is no longer valid rather than just changed.
	 */
	public void ChangeDate(AdminCheckSysAnnounceBean mMessageBean) {
		this.mMessageBean = mMessageBean;
		// 更新视图
		this.notifyDataSetInvalidated();
	}


}
