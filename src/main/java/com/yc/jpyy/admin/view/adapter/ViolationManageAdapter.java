/*
 * Lists restriction records, showing each student's name, card ID and a state label. setData
 * replaces the list, and setClear empties it in place. getView reuses recycled rows through the
 * holder stored in the view tag.
 */
package com.yc.jpyy.admin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.jpyy.admin.view.entity.ViolationControlBean;
import com.yc.jpyy.teacher.R;

import java.util.List;

public class ViolationManageAdapter extends BaseAdapter {
	private List<ViolationControlBean.Violation> mViolationlist;
	private Context mContext;

	public ViolationManageAdapter(Context mContext, List<ViolationControlBean.Violation> mViolation) {
		this.mContext = mContext;
		this.mViolationlist = mViolation;
	}

	public void setData(List<ViolationControlBean.Violation> mViolation) {
		mViolationlist = mViolation;
		notifyDataSetChanged();
	}

	/**
	 * Clears the caller's list object in place and throws if setData stored null.
	 */
	public void setClear() {
		mViolationlist.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mViolationlist == null ? 0 : mViolationlist.size();
	}

	@Override
	public Object getItem(int position) {

		return mViolationlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View Holderview = null;
		// If the list is empty, getView returns null; getCount is then 0, so the grid does not
		// request rows.
		if ((mViolationlist != null) && (mViolationlist.size() >= 1)) {
			ViewHolder Holder;
			if (convertView == null) {
				// Inflating with a null parent ignores the item layout's root layout parameters.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.violation_item, null);
				Holder = new ViewHolder();
				Holder.tv_studentname = (TextView) convertView.findViewById(R.id.tv_studentname);
				Holder.tv_studentid = (TextView) convertView.findViewById(R.id.tv_studentid);
				Holder.tv_studentstate = (TextView) convertView.findViewById(R.id.tv_studentstate);
				convertView.setTag(Holder);
			} else {
				Holder = (ViewHolder) convertView.getTag();
			}
			Holderview = convertView;
			ViolationControlBean.Violation mViolation = mViolationlist.get(position);
			Holder.tv_studentname.setText(mViolation.getStudentName());
			String zhuangtai;
			// Only the exact string "false" gives the restricted label; "true" or any other value
			// gives the normal label, and null throws.
			if (mViolation.getIsCancel().equals("false")) {
				zhuangtai = "已限制";
			} else {
				zhuangtai = "正常";
			}
			Holder.tv_studentid.setText(mViolation.getStudentCardId());
			Holder.tv_studentstate.setText(zhuangtai);
		}
		return Holderview;

	}

	class ViewHolder {

		public TextView tv_studentname, tv_studentid, tv_studentstate;

	}
}
