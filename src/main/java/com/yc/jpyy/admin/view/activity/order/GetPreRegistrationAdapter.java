/*
 * Feeds an ExpandableListView from a GetPreRegistrationBean. Each entry of its data list is one
 * group, and every group has exactly one child showing that same entry's school names, address and
 * remark. The group row shows class, car type and price plus a formatted CreateTime, with an arrow
 * that switches on expand. New data arrives through setData, which reports a change, or through
 * ChangeDate, which invalidates the data set.
 */
package com.yc.jpyy.admin.view.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.common.utils.DateUtils;
import com.yc.jpyy.teacher.R;

/**
 * 类描述：预报名适配器
 */
@SuppressLint("SimpleDateFormat") public class GetPreRegistrationAdapter extends BaseExpandableListAdapter
{
	private Context context;
	private LayoutInflater mLayoutInflater;
	
	/**
	 * May be null, in which case getGroupCount reports zero groups and no rows are requested.
	 */
	private GetPreRegistrationBean mMessageBean;
	public void setData(GetPreRegistrationBean mMessageBean){
		this.mMessageBean = mMessageBean;
		notifyDataSetChanged();
	}
	
	
	public GetPreRegistrationAdapter(Context mContext,
			GetPreRegistrationBean mMessageBean)
	{
		this.context = mContext;
		this.mMessageBean = mMessageBean;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		// childPosition is ignored because each group has a single child, so the child object is
		// the group's own entry.
		return mMessageBean.data.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// Both ids are always 0; hasStableIds returns false, so the list does not rely on them.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent)
	{

			if (convertView == null)
			{
				convertView = mLayoutInflater.inflate(R.layout.expandlist_item, null);
			}
			TextView school_name = (TextView) convertView.findViewById(R.id.school_name);
			TextView Fschool_name = (TextView) convertView.findViewById(R.id.Fschool_name);
			TextView Fschool_Address = (TextView) convertView.findViewById(R.id.Fschool_Address);
			TextView remind = (TextView) convertView.findViewById(R.id.remind);
			
			school_name.setText(mMessageBean.data.get(groupPosition).Name);
			Fschool_name.setText(mMessageBean.data.get(groupPosition).bname);
			Fschool_Address.setText(mMessageBean.data.get(groupPosition).Address);
			remind.setText(mMessageBean.data.get(groupPosition).Remark);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		// Exactly one child per group, the details row built in getChildView.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		// With no bean this returns 0, boxed as an Integer, instead of an entry.
		return (mMessageBean == null) ? 0 : mMessageBean.data.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return (mMessageBean == null) ? 0 : mMessageBean.data.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return 0;
	}

	@SuppressLint("SimpleDateFormat") @Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent)
	{
		// An empty list yields no view; getGroupCount is zero in that case, so this only guards
		// against calls outside the counted range.
		if (mMessageBean.data == null || mMessageBean.data.size() < 1)
		{
			return null;
		}
		if (convertView == null)
		{
			convertView = mLayoutInflater.inflate(R.layout.expandlist_group, null);
		}
		groupName = (TextView) convertView.findViewById(R.id.tv_group_name);
		groupTime = (TextView) convertView.findViewById(R.id.tv_date);
		image = (ImageView) convertView.findViewById(R.id.iv_arrow);
		// For example, ClassName C1, carTypeName manual and standardprice 3000 give
		// "C1/manual/￥3000".
		groupName.setText(mMessageBean.data.get(groupPosition).ClassName + "/" + mMessageBean.data.get(groupPosition).carTypeName+"/￥"+mMessageBean.data.get(groupPosition).standardprice);
		// CreateTime must be a numeric string, because Long.valueOf throws NumberFormatException
		// on anything else, including null.
		String dataTime=DateUtils.getDateToString(Long.valueOf(mMessageBean.data.get(groupPosition).CreateTime));
		groupTime.setText(dataTime);
		if (isExpanded) {
			image.setBackgroundResource(R.drawable.array_s);
		} else {
			image.setBackgroundResource(R.drawable.array_x);
		}
		return convertView;
	}
	/**
	 * Scratch references rebound on every getGroupView call; they carry nothing from one row to
	 * the next.
	 */
	TextView groupName, groupTime;
	ImageView image;
	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	/**
	 * Unlike setData, this calls notifyDataSetInvalidated, which tells the list the old data is no
	 * longer valid rather than merely changed.
	 */
	public void ChangeDate(GetPreRegistrationBean mMessageBean) {
		this.mMessageBean = mMessageBean;
		this.notifyDataSetInvalidated();
	}


}
