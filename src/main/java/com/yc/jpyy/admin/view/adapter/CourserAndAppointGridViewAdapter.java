/*
 * Shows course cells in a grid in one of two modes chosen by flag. In schedule mode (flag true) it
 * lists a teacher's scheduled courses and can add a trailing add-course cell; a tap opens the edit
 * or add screen, and a long press deletes the course. Otherwise it lists student orders read-only.
 * setData sorts the chosen list by courseTimeSlot and refreshes the grid. A delete goes through
 * showDialog, then httpRequest and DeleteCourseControl, and ends in the BasesInf callbacks; on
 * success the row at mCurrPos is removed and the handler sends a broadcast.
 */
package com.yc.jpyy.admin.view.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.admin.control.DeleteCourseControl;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.activity.AddCourseActivity;
import com.yc.jpyy.admin.view.activity.ModifiedCourseActivity;
import com.yc.jpyy.admin.view.entity.CoachMessageBean;
import com.yc.jpyy.admin.view.entity.GetCourseManagementBean;
import com.yc.jpyy.admin.view.entity.StudentOrderBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.common.util.Util;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.fileutil.TeacherInfoFile;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CourserAndAppointGridViewAdapter extends BaseAdapter implements BasesInf{
	private Context mContext;
	/**
	 * The constructor assigns only the list that matches flag, so the other list keeps this empty
	 * default.
	 */
	private List<GetCourseManagementBean.ScheduleListData> mScheduleListDataList=new ArrayList<GetCourseManagementBean.ScheduleListData>();
	private List<StudentOrderBean.listData> mClassListDataList =new ArrayList<StudentOrderBean.listData>();
	private ArrayList<String> mTimelistDataList;
	private DeleteCourseControl mDeleteCourseControl;
	private String     teacherId;
	/**
	 * Unboxed in every branch, so a null value throws NullPointerException.
	 */
	private Boolean flag;
	/**
	 * Position of the row whose delete request is pending; doRequestSuccess removes that index.
	 */
	private int mCurrPos;
	private ProgressDialog mProgressDialog;
	
	public CourserAndAppointGridViewAdapter(Context Context,List<GetCourseManagementBean.ScheduleListData> mScheduleListDataList,List<StudentOrderBean.listData> mClassListDataList,String teacherId,Boolean flag) {
		this.mContext = Context;
		this.flag=flag;
		// Unlike setData, the constructor keeps the caller's order and does not sort.
		if(flag){
		this.mScheduleListDataList=mScheduleListDataList;
		}else{
			this.mClassListDataList=mClassListDataList;
		}
		this.teacherId = teacherId;
		mDeleteCourseControl = new DeleteCourseControl(this);
	}

	public void setData(List<GetCourseManagementBean.ScheduleListData> mScheduleListDataList,List<StudentOrderBean.listData> mClassListDataList, String teacherId,Boolean flag) {
		this.flag=flag;
		if(flag){
			 // Sorts the caller's list in place by plain string comparison, so "10:00" sorts
			 // before "9:00" unless the hours are zero-padded; a null courseTimeSlot throws.
			 Collections.sort(mScheduleListDataList, new Comparator<GetCourseManagementBean.ScheduleListData>() {  
	             public int compare(GetCourseManagementBean.ScheduleListData user1, GetCourseManagementBean.ScheduleListData user2) {  
	                 int compareName = user1.courseTimeSlot.compareTo(user2.courseTimeSlot);  
	                 return compareName;  
	             }  
	         });
			this.mScheduleListDataList = mScheduleListDataList;
		}else{
			 Collections.sort(mClassListDataList, new Comparator<StudentOrderBean.listData>() {  
	             public int compare(StudentOrderBean.listData user1, StudentOrderBean.listData user2) {  
	                 int compareName = user1.courseTimeSlot.compareTo(user2.courseTimeSlot);  
	                 return compareName;  
	             }  
	         }); 
			this.mClassListDataList = mClassListDataList;
		}
		this.teacherId = teacherId;
		notifyDataSetChanged();
	}

	

	
	
	/**
	 * In schedule mode this also rebuilds mTimelistDataList, the sorted set of time slots not yet
	 * used by any scheduled course. The add-course click in getView reads that list. The returned
	 * count is the schedule size, plus one for the add-course row while a slot is free and the
	 * schedule is not empty.
	 */
	@Override
	public int getCount() {
		if(flag){
			// All bookable time slots come from listData.timeList in the stored coach info.
			CoachMessageBean mTimeBucketBean=TeacherInfoFile.getWeatherAllInfo(mContext);
			ArrayList<String> timeSlotList=new ArrayList<String>();
			for(int i=0;i<mTimeBucketBean.listData.timeList.size();i++) {
				timeSlotList.add(mTimeBucketBean.listData.timeList.get(i).TimeSlot);
			}
			// For timeList [A, B, C] and scheduled courses using B, the nested loops leave [A, C];
			// remove(Object) drops one occurrence per match.
			for(int i=0;i<mTimeBucketBean.listData.timeList.size();i++) {
				for(int j=0;mScheduleListDataList!=null&&j<mScheduleListDataList.size();j++) {
                
					if(mTimeBucketBean.listData.timeList.get(i).TimeSlot.equals(mScheduleListDataList.get(j).courseTimeSlot)){
							timeSlotList.remove(mTimeBucketBean.listData.timeList.get(i).TimeSlot);
						}
					}
				}
			
			// The HashSet removes any remaining duplicates, and the sort below restores ascending
			// string order that the set loses.
			Set<String> mTimelistDataSet = new HashSet<String>(timeSlotList);
			mTimelistDataList = new ArrayList<String>();
			  Iterator<String> iter = mTimelistDataSet.iterator();  
			  while(iter.hasNext()) {
				  mTimelistDataList.add(iter.next());
			     }
			  
			  Collections.sort(mTimelistDataList,new Comparator<String>() {  
		             public int compare(String user1, String user2) {  
		                 int compareName =user1.compareTo(user2);  
		                 return compareName;  
		             }  
		         });  
			// With 3 courses and one free slot the count is 4, and the last cell is the add cell;
			// an empty schedule yields 0 even when slots are free.
			if(mTimelistDataList.size()>0){
				return mScheduleListDataList != null && !mScheduleListDataList.isEmpty()? mScheduleListDataList.size()+1:0; 
			}else{
				return mScheduleListDataList == null? 0:mScheduleListDataList.size();
			}
		}else{
			return mClassListDataList== null? 0:mClassListDataList.size();
		}
		
		
	}

	@Override
	public Object getItem(int position) {
		// List.get throws IndexOutOfBoundsException for a position past the list end, such as the
		// add cell.
		Object o=null;
		if(flag){
			if(mScheduleListDataList!= null) {
				o= mScheduleListDataList.get(position);
			}
		}else{
			 if(mClassListDataList != null) {
					o= mClassListDataList.get(position);
				}
		}
			
		return o;
		
		
		
			
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			
			
			switch(msg.what) {
			case 6:
				 MessageReceiver.sendBroadcast(mContext,
     		    		 "com.yc.jpyy.teacher.ACTION_STUDENT_QUESTION",null);
				break;
			
			default:
				break;
			}
		}
		
	};

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is not used, so each cell gets a
		// fresh holder.
		View view = LayoutInflater.from(mContext).inflate(R.layout.courserandappointgridview_item, parent, false);
		final ViewHolder holder = new ViewHolder();
		holder.mLayout0=(LinearLayout) view.findViewById(R.id.linearLayout00);
		holder.mLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
		holder.tv_admin_courseTimeSlot = (TextView) view.findViewById(R.id.tv_admin_courseTimeSlot);
		holder.tv_admin_coursePrice = (TextView) view.findViewById(R.id.tv_admin_coursePrice);
		holder.tv_admin_courseNumber = (TextView) view.findViewById(R.id.tv_admin_courseNumber);
		holder.tv_admin_courseCountName = (TextView) view.findViewById(R.id.tv_admin_courseCountName);
		holder.tv_admin_coursedrivingtype=(TextView) view.findViewById(R.id.tv_admin_coursedrivingtype);
		view.setTag(holder);
		
		
		if(flag){
			if (mScheduleListDataList != null) {
				// Positions inside the list are course cells; the one extra position that getCount
				// may add is the add-course cell.
				if (position < mScheduleListDataList.size()) {

					GetCourseManagementBean.ScheduleListData mScheduleListData = mScheduleListDataList.get(position);
					holder.tv_admin_coursedrivingtype.setText(mScheduleListData.courseDrivingType+"("+Util.getCourseType(mScheduleListData.courseType)+")");
					holder.tv_admin_courseTimeSlot.setText(mScheduleListData.courseTimeSlot);
					holder.tv_admin_coursePrice.setText(Util.isCourseDiscount(mScheduleListData.coursePrice, mScheduleListData.courseDiscount) + "元");
					// Equal booked and capacity counts, such as 3 of 3, give the gray background;
					// 2 of 3 gives green.
					if (mScheduleListData.haveAppointmentCount == mScheduleListData.appointmentCount) {
						holder.mLayout0.setBackgroundResource(R.drawable.courseappiont_gray);
					} else {
						holder.mLayout0.setBackgroundResource(R.drawable.courseappiont_green);
					}
					// When bookings exceed capacity, for example 5 booked of 4, the cell shows the
					// maximum instead of a 5/4 ratio.
					if (mScheduleListData.haveAppointmentCount <= mScheduleListData.appointmentCount) {
						holder.tv_admin_courseNumber.setText(mScheduleListData.haveAppointmentCount + "/" + mScheduleListData.appointmentCount + "人");
					} else {
						holder.tv_admin_courseNumber.setText("最多可以预约" + mScheduleListData.appointmentCount + "人");
					}
					holder.tv_admin_courseCountName.setText(mScheduleListData.courseContent);

				} else {
	
					// The add cell replaces the layout's children with an 80 by 80 pixel add icon.
					holder.mLayout.removeAllViews();
					ImageView mImageView = new ImageView(mContext);
					mImageView.setLayoutParams(new LinearLayout.LayoutParams(80, 80));
					mImageView.setImageResource(R.drawable.ic_add);
					holder.mLayout.addView(mImageView);
					holder.mLayout0.setBackgroundResource(R.drawable.courseappiont_gray);
					
				}
				// Returning true consumes the long press, so the click listener does not also
				// fire; only course cells show the delete prompt.
				holder.mLayout.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						if(flag){
							if (position < mScheduleListDataList.size()) {
								showDialog("提示信息", "是否删除此课程信息？", null, "是", new CustomerDialog.OnClickListener() {
	
									@Override
									public void onButtonClick(CustomerDialog dialog,
											CharSequence buttonText) {
										// mCurrPos is set here for doRequestSuccess to read when
										// the delete result arrives.
										httpRequest(mScheduleListDataList.get(position).courseNo);
										mCurrPos = position;
										
									}
								}, true);
							}
						}
						
						return true;
					}
				});
				holder.mLayout.setOnClickListener(new View.OnClickListener() {
	
					@Override
					public void onClick(View v) {
						Log.d("xyz", "=--------------------" +position);
						
						if(flag){
	                      Intent mIntent;
							if (position < mScheduleListDataList.size()) {
								
								mIntent = new Intent(mContext, ModifiedCourseActivity.class);
								// The cast requires the bean to be Serializable at runtime, or it
								// throws ClassCastException.
								mIntent.putExtra("ScheduleListDataList", (Serializable) mScheduleListDataList.get(position));
								mIntent.putExtra("teacherId", teacherId);
								
							} else {
								
								// getCount shows the add cell only when the schedule is non-empty,
								// so get(0) exists; the free-slot list is the one built by the
								// last getCount.
								mIntent = new Intent(mContext, AddCourseActivity.class);
								mIntent.putStringArrayListExtra("ScheduleList", mTimelistDataList);
								mIntent.putExtra("otherCourseID", mScheduleListDataList.get(0).courseNo);
								mIntent.putExtra("CourseDate", mScheduleListDataList.get(0).courseDate);
								mIntent.putExtra("teacherId", teacherId);
							}
							mContext.startActivity(mIntent);
						}
						
					}
				});
			}
			
		}else{
			// Student-order cells get no click handlers and no add cell.
			if((mClassListDataList != null)&&(position < mClassListDataList.size())) {
				StudentOrderBean.listData mClassListData = mClassListDataList.get(position);
				holder.tv_admin_courseTimeSlot.setText(mClassListData.courseTimeSlot);
				holder.tv_admin_coursedrivingtype.setText(mClassListData.courseDrivingType+"("+Util.getCourseType(mClassListData.courseType)+")");
				holder.tv_admin_coursePrice.setText(Util.isCourseDiscount(mClassListData.coursePrice, mClassListData.courseDiscount)+"元");
				holder.tv_admin_courseNumber.setText(mClassListData.haveAppointmentCount+"/"+mClassListData.appointmentCount+"人");
				holder.tv_admin_courseCountName.setText(mClassListData.courseContent);	
				if(mClassListData.haveAppointmentCount == mClassListData.appointmentCount){
					holder.mLayout0.setBackgroundResource(R.drawable.courseappiont_gray);
				}else{
					holder.mLayout0.setBackgroundResource(R.drawable.courseappiont_green);
				}
			}
			
		}
		
		
		
		
		
		return view;
	}
	  
	/**
	 * The result comes back asynchronously through doRequestSuccess or doRequestFall, which both
	 * close the progress dialog opened here.
	 */
	private void httpRequest(String courseNo){
		showForNet("正在请求......");
		mDeleteCourseControl.adminId = "";
		mDeleteCourseControl.schoolId = CommonSharedPrefer.get(mContext, AdminSharedPrefer.SCHOOLID);
		mDeleteCourseControl.courseNo = courseNo;
		mDeleteCourseControl.teacherId = teacherId;
		mDeleteCourseControl.doRequest();
	}
	
	/**
	 * This inner class shadows the package-level ViewHolder inside this adapter.
	 */
	class ViewHolder {
		public TextView tv_admin_courseTimeSlot;
		private TextView tv_admin_coursedrivingtype;
		public TextView tv_admin_coursePrice;
		public TextView tv_admin_courseNumber;
		public TextView tv_admin_courseCountName;
		public LinearLayout mLayout;
		public LinearLayout mLayout0;
	}
	public void showDialog(String title, String Message, 
			String CancelText, String OKText, CustomerDialog.OnClickListener onOKButtonListener, boolean Cancelable) {
		// The cancel button gets no listener, so it only closes the dialog.
		CustomerDialog.getDialogBuilder(mContext)
        .setAllProperties(title, Message, 
        		CancelText, OKText, 
        		null, onOKButtonListener)
        		.setCancelable(Cancelable)
        		.create().show();
		
	}

	@Override
	public void doRequestFall(String info,BaseBean mBaseBean) {
		cancleProgress();
		Toast.makeText(mContext,mBaseBean.message,Toast.LENGTH_SHORT).show();
		
		
	}

	@Override
	public void doRequestSuccess(String info,BaseBean mBaseBean) {
		cancleProgress();
		if(flag){
			// mCurrPos is an int, so this removes by index rather than by object; in order-list
			// mode nothing is removed.
			mScheduleListDataList.remove(mCurrPos);
			notifyDataSetChanged();
			Message msg = Message.obtain();
			msg.what = 6;
			mHandler.sendMessage(msg);
			
		}
	}
	/**
	 * 正在请求數據
	 */
	private void showForNet(String message){
		showProgressForNet(mContext,message, new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
	}
	/**
	 * Any earlier dialog is dismissed first, so only one is held; an empty message leaves
	 * mProgressDialog null.
	 */
	private void showProgressForNet(Context mContext, String message, DialogInterface.OnCancelListener mOnCancelListener) {
		if(mProgressDialog!=null) {
			mProgressDialog.dismiss();
			mProgressDialog=null;
		}
		if (!TextUtils.isEmpty(message)) {
			mProgressDialog =getProgressDialog(mContext,message);
			mProgressDialog.setCancelable(true);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setOnCancelListener(mOnCancelListener);
		}
	}

	private ProgressDialog getProgressDialog(Context mActivity, String message) {
		// The dialog is shown as indeterminate and not cancelable; showProgressForNet then makes
		// it cancelable by back press but not by an outside touch.
		ProgressDialog mProgressDialog=ProgressDialog.show(mActivity,null,message,true,false);
		View view = View.inflate(mActivity, R.layout.progressdialog, null);
		mProgressDialog.setContentView(view);
		Window window = mProgressDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.windowAnimations = android.R.style.Animation_InputMethod;
		// Applies the centered, wrap-width and input-method animation attributes to the already
		// shown window.
		mProgressDialog.onWindowAttributesChanged(params);  
		TextView mTextView = (TextView) view.findViewById(R.id.progressdialog_content);
		mTextView.setText(message);
		return mProgressDialog;
	}
	/**
	 * Dismisses the dialog but keeps the reference; showProgressForNet replaces it on the next
	 * request.
	 */
	public void cancleProgress(){
		if(mProgressDialog!=null){
			if(mProgressDialog.isShowing()){
				mProgressDialog.dismiss();
			}
		}
	}



}
