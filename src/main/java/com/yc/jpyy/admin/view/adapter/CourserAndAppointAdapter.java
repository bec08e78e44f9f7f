/*
 * Shows a list of teachers in one of two modes chosen by a Boolean flag: true reads
 * course-schedule records and false reads appointment records. Each row shows a photo, name,
 * driving years, licence type, phone and a read-only rating, plus a nested grid. The grid's
 * adapter is built per row from that teacher's schedule list or class list. When the relevant list
 * is null or empty, loadException puts a red placeholder message into the row instead. setData
 * switches the mode and list, and setClearData drops both lists. getCount and getItem consult only
 * the list that matches the current flag.
 */
package com.yc.jpyy.admin.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.jpyy.admin.view.entity.AppointTeacherBean.AppointTeacher;
import com.yc.jpyy.admin.view.entity.GetCourseManagementBean.GetCourseManagement;
import com.yc.jpyy.admin.view.widget.CustomerCourserAndAppointGridView;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.util.ImageLoader;

import java.util.List;

public class CourserAndAppointAdapter extends BaseAdapter {

	private Context mContext;
	/** 拉去数据解析的时候是课程安排还是预约安排的flag标示 */
	private Boolean flag;
	/**
	 * Reassigned in every getView call, so after a redraw it refers to the adapter of the last row
	 * that was bound.
	 */
	CourserAndAppointGridViewAdapter mAndAppointGridViewAdapter;
	private ImageLoader mImageLoader;

	private List<GetCourseManagement> mGetCourseManagementList;

	private List<AppointTeacher> mAppointTeacherList;

	/**
	 * Constructor
	 * <p>
	 * mContext,mGetCourseManagementList,mAppointTeacherList
	 * <p>
	 * flag表示是请求的课程安排和预约安排的区别
	 * 
	 * @param mContext
	 */
	public CourserAndAppointAdapter(Context mContext,
			List<GetCourseManagement> mGetCourseManagementList,
			List<AppointTeacher> mAppointTeacherList, Boolean flag) {
		super();
		this.mContext = mContext;
		// flag is unboxed in the if below, so it must not be null. Only the list for the chosen
		// mode is stored, and the other stays null.
		this.flag = flag;
		// flag为true时使用课程安排数据
		if (flag) {
			this.mGetCourseManagementList = mGetCourseManagementList;
		} else {
			// 否则使用预约安排数据
			this.mAppointTeacherList = mAppointTeacherList;
		}
		this.mImageLoader = new ImageLoader(mContext);
	}

	/**
	 * 得到两个数据的其中的一个，然后展示
	 * 
	 * @param mGetCourseManagementList
	 * @param mAppointTeacherList
	 */
	public void setData(List<GetCourseManagement> mGetCourseManagementList,
			List<AppointTeacher> mAppointTeacherList, Boolean flag) {
		// Only the list for the new mode is replaced. The other mode's list keeps whatever it held
		// before.
		this.flag = flag;
		if (flag) {
			this.mGetCourseManagementList = mGetCourseManagementList;
		} else {
			this.mAppointTeacherList = mAppointTeacherList;
		}
		notifyDataSetChanged();
	}

	/**
	 * After this call both lists are null, so getCount returns 0 whichever mode is active.
	 */
	public void setClearData() {
		this.mGetCourseManagementList = null;
		this.mAppointTeacherList = null;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int value = 0;
		if (flag) {
			if (mGetCourseManagementList != null)
				value = mGetCourseManagementList.size();
		} else {
			if (mAppointTeacherList != null)
				value = mAppointTeacherList.size();
		}

		return value;
	}

	@Override
	public Object getItem(int position) {
		// Returns null when the active mode's list is null. Otherwise it returns the record at
		// position from that list only.
		Object value = null;
		if (flag) {
			if (mGetCourseManagementList != null)
				value = (GetCourseManagement) mGetCourseManagementList
						.get(position);
		} else {
			if (mAppointTeacherList != null)
				value = (AppointTeacher) mAppointTeacherList.get(position);
		}

		return value;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		GetCourseManagement mGetCourseManagement = null;
		AppointTeacher mAppointTeacher = null;

		View mView = null;

		// 每一项都重新加载布局
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.admin_personinfo_item, null);

		// convertView is never used, so every call inflates a new row and builds a new holder. The
		// tag set below is therefore never read back.
		HolderList holder = new HolderList();

		// 找到每一个字ui
		holder.iv_personImg = (ImageView) mView
				.findViewById(R.id.iv_personImg);
		// 姓名
		holder.tv_name = (TextView) mView.findViewById(R.id.tv_name);
		// 驾龄
		holder.tv_drivingAges = (TextView) mView
				.findViewById(R.id.tv_drivingAges);
		// 准驾车型
		holder.tv_type = (TextView) mView.findViewById(R.id.tv_type);
		// 电话
		holder.tv_phone = (TextView) mView.findViewById(R.id.tv_phone);
		// 评分
		holder.rb_ratingBar = (RatingBar) mView.findViewById(R.id.rb_ratingBar);

		// 课程
		holder.gv_deatials = (CustomerCourserAndAppointGridView) mView
				.findViewById(R.id.gv_deatials);

		// 课程没有数据的情况 的显示
		holder.ll_LinearLayout = (RelativeLayout) mView
				.findViewById(R.id.ll_LinearLayout);

		mView.setTag(holder);
		// Returning true consumes every touch on the rating bar, which keeps the displayed rating
		// from being changed by the user.
		holder.rb_ratingBar.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}

		});

		if (flag) {
			mGetCourseManagement = mGetCourseManagementList.get(position);

			holder.tv_name.setText(mGetCourseManagement.teacherName);
			// 驾龄显示
			holder.tv_drivingAges.setText("驾龄 ："
					+ mGetCourseManagement.teacherDrivYears);
			// Keeps only the text before the first ".", so "5.0" shows as "5". If there is no "."
			// the index is -1 and substring throws, and a null value also throws. In both cases
			// the untrimmed text set just above stays visible.
			try {
				holder.tv_drivingAges.setText("驾龄 ："
						+ mGetCourseManagement.teacherDrivYears.substring(0,
								mGetCourseManagement.teacherDrivYears
										.indexOf(".")));
			} catch (Exception err) {
				try {
					err.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 准驾车型
			holder.tv_type.setText("准驾车型 ："
					+ mGetCourseManagement.tDrivingType);
			holder.tv_phone.setText("电话 ：" + mGetCourseManagement.teacherTel);
			// 转换成数字类型
			holder.rb_ratingBar.setRating(Float
					.valueOf(mGetCourseManagement.teacherClass));
			mImageLoader.display(holder.iv_personImg,
					mGetCourseManagement.teacherImgUrl);
		} else {

			mAppointTeacher = (AppointTeacher) mAppointTeacherList
					.get(position);

			holder.tv_name.setText(mAppointTeacher.teacherName);
			// 驾龄显示
			holder.tv_drivingAges.setText("驾龄 ："
					+ mAppointTeacher.teacherDrivYears);
			// Same trimming as the course branch. For example, "12.5" shows as "12", and a value
			// without "." keeps its full text.
			try {
				holder.tv_drivingAges.setText("驾龄 ："
						+ mAppointTeacher.teacherDrivYears.substring(0,
								mAppointTeacher.teacherDrivYears.indexOf(".")));
			} catch (Exception err) {
				err.printStackTrace();
			}
			// 准驾车型
			holder.tv_type.setText("准驾车型 ：" + mAppointTeacher.tDrivingType);
			holder.tv_phone.setText("电话 ：" + mAppointTeacher.teacherTel);
			// 转换成数字类型
			holder.rb_ratingBar.setRating(Float.valueOf(mAppointTeacher.teacherClass));
			mImageLoader.display(holder.iv_personImg,
					mAppointTeacher.teacherImgUrl);
		}

		// Built with no data. setData is called only when the teacher has records, so a row
		// without records gets an empty grid plus the placeholder.
		mAndAppointGridViewAdapter = new CourserAndAppointGridViewAdapter(
				mContext, null, null, null, flag);
		// 如果解析出来的课程时间安排有数据就填充没有就不填充了
		if (flag) {
			// A null or empty schedule list shows the placeholder message.
			if (mGetCourseManagement.ScheduleListData == null
					|| mGetCourseManagement.ScheduleListData.isEmpty()) {
				// Replaces the contents of the placeholder container with the message view.
				loadException(holder.ll_LinearLayout);
			} else {
				if (mGetCourseManagement.ScheduleListData.size() > 0) {
					// Course mode passes the schedule list together with the teacher id, which the
					// grid adapter receives alongside the data.
					mAndAppointGridViewAdapter.setData(
							mGetCourseManagement.ScheduleListData, null,
							mGetCourseManagement.teacherId, flag);
				}

			}

		} else {// 展示预约安排的数据

			if (mAppointTeacher.ClassListData == null
					|| mAppointTeacher.ClassListData.isEmpty()) {
				loadException(holder.ll_LinearLayout);
			} else {
				if (mAppointTeacher.ClassListData.size() > 0) {
					// Appointment mode passes the class list in the second slot and null for the
					// teacher id.
					mAndAppointGridViewAdapter.setData(null,
							mAppointTeacher.ClassListData, null, flag);
				}

			}

		}

		// Each row's grid gets its own adapter instance, so grids in different rows never share
		// data.
		holder.gv_deatials.setAdapter(mAndAppointGridViewAdapter);

		return mView;
	}

	static class HolderList {

		/** 头像 */
		ImageView iv_personImg;
		/** 姓名 */
		TextView tv_name;
		/** 驾龄 */
		TextView tv_drivingAges;
		/** 准驾车型 */
		TextView tv_type;
		/** 电话 */
		TextView tv_phone;
		/** 评分 */
		RatingBar rb_ratingBar;
		/** 展示课程规划安排的布局的 */
		CustomerCourserAndAppointGridView gv_deatials;
		/** 没有数据的提示布局 */

		RelativeLayout ll_LinearLayout;

	}

	/**
	 * Clears the container, then adds a single 16sp red TextView centred horizontally, with
	 * margins of 10, 80, 10 and 0 pixels. Repeated calls on the same container therefore leave
	 * exactly one message.
	 */
	@SuppressLint("NewApi")
	private void loadException(RelativeLayout ll_LinearLayout) {
		// 清空布局
		ll_LinearLayout.removeAllViews();
		// 设置居中
		ll_LinearLayout.setGravity(Gravity.CENTER);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// 居中
		params.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 水平居中
		textParams.gravity = Gravity.CENTER_HORIZONTAL;

		// 距离
		textParams.setMargins(10, 80, 10, 0);

		TextView textView = new TextView(mContext);
		textView.setLayoutParams(textParams);

		textView.setTextSize(16);
		textView.setTextColor(mContext.getResources().getColor(com.yc.common.utils.R.color.Red));
		textView.setText("暂无该教练的课程安排！");
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		ll_LinearLayout.addView(textView);
	}

}
