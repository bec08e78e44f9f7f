/*
 * Lists students from StudentOrderBean.studentlist, showing each student's name and card id next
 * to a cancel button. Tapping the button sends a Message with what 0 and the row's studentId as
 * obj to the Handler given at construction; whoever owns that Handler decides what happens next.
 * setData swaps the list and redraws.
 */
package com.yc.jpyy.admin.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.yc.jpyy.admin.view.entity.StudentOrderBean;
import com.yc.jpyy.teacher.R;

import java.util.List;

public class AppointManagementDeatialAdapter extends BaseAdapter {
	private Context mContext;
	List<StudentOrderBean.studentlist> mStudentlist;
	/**
	 * The Handler passed to this adapter's constructor.
	 */
	Handler handler;

	/**
	 * mHandler must be non-null by the time a cancel button is tapped, because onClick sends to it
	 * directly.
	 */
	public AppointManagementDeatialAdapter(Context mContext, List<StudentOrderBean.studentlist> mStudentlist,Handler mHandler) {
		this.mContext = mContext;
		this.mStudentlist = mStudentlist;
		handler=mHandler;
	}

	public void setData(List<StudentOrderBean.studentlist> mStudentlist) {
		this.mStudentlist = mStudentlist;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mStudentlist != null ? mStudentlist.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mStudentlist != null ? mStudentlist.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.class_studentitme, null);
			mViewHolder = new ViewHolder();
			mViewHolder.tv_studentname = (TextView) convertView.findViewById(R.id.tv_classstudentname);
			mViewHolder.tv_studentid = (TextView) convertView.findViewById(R.id.tv_classstudentid);
			mViewHolder.bt_classscancel = (Button) convertView.findViewById(R.id.bt_classscancel);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		// Both texts are rewritten on every bind, so a recycled row never keeps the previous
		// student's details.
		mViewHolder.tv_studentname.setText(mStudentlist.get(position).studentName);
		mViewHolder.tv_studentid.setText(mStudentlist.get(position).studentCardId);
		// A new listener replaces the old one on each bind, so a recycled button always reports
		// the position it currently shows.
		mViewHolder.bt_classscancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Message.obtain takes a Message from the platform's pool instead of allocating a
				// new one.
				Message mes=Message.obtain();
				mes.what=0;
				//将studentId传过去
				mes.obj=mStudentlist.get(position).studentId;
				handler.sendMessage(mes);
			}
		});
		return convertView;
	}

	class ViewHolder {
		public TextView tv_studentname;
		public TextView tv_studentid;
		public Button bt_classscancel;
	}

}
