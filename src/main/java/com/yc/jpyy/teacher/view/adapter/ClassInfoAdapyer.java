/*
 * Drives a two-level list of a teacher's released courses: each group is a course slot showing its
 * time, appointment status and count, and each child is an enrolled student with dial, detail and
 * absence controls. Marking a student absent runs from a confirm dialog into an
 * UpdateAppointmentDetailAbsentControl request, which takes this adapter as its callback.
 * doRequestSuccess then flags the remembered student and redraws the list. The absence control is
 * armed only once the slot's start time has passed, and detail taps go out through
 * ITestImplDetail.onItemLike with the group and child positions.
 */
package com.yc.jpyy.teacher.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.common.utils.DateUtils;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.control.UpdateAppointmentDetailAbsentControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetReleaseCourseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;
import com.yc.jpyy.teacher.view.widget.OnClickListenerIn;

import java.util.Date;
import java.util.List;

/**
 * 班级信息适配器
 */
public class ClassInfoAdapyer extends BaseExpandableListAdapter implements BasesInf {


    private List<GetReleaseCourseBean.Course> groupList;
    private LayoutInflater                    inflater = null;
    private Context                           mContext;
    /**
     * This holder field is reassigned on every getChildView call, so a listener that must reach
     * its own row captures a local copy instead of reading this field.
     */
    ChildViewHolder                           viewHolder = null;
    /**
     * Receives detail taps; the detail listener calls it with no null check, so the constructor
     * must be given a non-null instance.
     */
    private ITestImplDetail mTestImplDetail;
    protected OnClickListenerIn mOnClickListenerIn;
    // 正在设置缺勤的学员，成功后标为缺勤
    private GetReleaseCourseBean.Course.Studentinfo absentStudent;

    // 定义一个内部接口用于实现回掉，点击事件通过它传到外部。
    public static interface ITestImplDetail {
        void onItemDo( int groupPosition,int childPosition);
        /**
         * Called with the group and child positions when a student's detail area is tapped.
         */
        void onItemLike(int groupPosition,int childPosition);

    }

    /**
     * Stores the caller's list reference itself, so later edits to that list appear here after a
     * notifyDataSetChanged.
     */
    public ClassInfoAdapyer(Context context, List<GetReleaseCourseBean.Course> group_list, ITestImplDetail mTestImplDetail) {
        groupList = group_list;
        mContext = context;
        this.mTestImplDetail = mTestImplDetail;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {


        // A course whose student list is null reports zero children, so getChild and getChildView
        // are never asked for its rows.
        return groupList.get(groupPosition).studentinfo == null ? 0 :groupList.get(groupPosition).studentinfo.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).studentinfo.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The group holder is rebuilt and its views are looked up again on every call; it is never
        // stored as a tag.
        GroupViewHolder holder = new GroupViewHolder();
        if (convertView == null) {
            convertView =  inflater.inflate(R.layout.adapter_classinfo, null);
        }


        holder.tv_classTime = (TextView) convertView
                .findViewById(R.id.tv_classTime);
        holder.tv_classStatusClass = (TextView) convertView
                .findViewById(R.id.tv_classStatusClass);
        holder.tv_classType = (TextView) convertView
                .findViewById(R.id.tv_classType);


            holder.tv_classTime.setText(groupList.get(groupPosition).courseTimeSlot);
           holder.tv_classStatusClass.setText(groupList.get(groupPosition).Appointment);
           holder.tv_classType.setText(groupList.get(groupPosition).appointmentCount);



        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,final ViewGroup parent) {



        // A recycled child row already carries its holder in the tag that is set at the end of
        // this method.
        if (convertView != null){

            viewHolder = (ChildViewHolder) convertView.getTag();
        }else {
             viewHolder = new ChildViewHolder();
             convertView =  inflater.inflate(R.layout.adapter_item_classinfo, null);
            viewHolder.tv_classStatusClass = (TextView) convertView
                    .findViewById(R.id.tv_classStatusClass);

            viewHolder.img_classphone  = (LinearLayout) convertView
                    .findViewById(R.id.img_classphone);
            viewHolder.img_classdetail  = (LinearLayout) convertView
                    .findViewById(R.id.img_classdetail);
            viewHolder.img_classabsence  = (ImageView) convertView
                    .findViewById(R.id.img_classabsence);
            viewHolder.ll_classabsence  = (LinearLayout) convertView
                    .findViewById(R.id.ll_classabsence);


        }



           viewHolder.tv_classStatusClass.setText(groupList.get(groupPosition).studentinfo.get(childPosition).
              Name);

           // ACTION_DIAL opens the dialer with the student's number filled in; the captured final
           // positions pick the student at tap time.
           viewHolder.img_classphone.setOnClickListener(new View.OnClickListener() {

                 @Override
              public void onClick(View v) {



                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + groupList.get(groupPosition).studentinfo
                                     .get(childPosition).Mobilephone);
                                     intent.setData(data);
                                     mContext.startActivity(intent);
                              }
                    });



            // 设置按钮的状态与显示颜色
            boolean b = groupList.get(groupPosition).studentinfo.get(childPosition).IsAbsenteeism.equals("1")  ? true: false;
            // Clears any listener left by this row's earlier binding, so a recycled row never
            // keeps an armed absence tap from another student.
            viewHolder.ll_classabsence.setOnClickListener(null);
            // An IsAbsenteeism value of "1" means the student is already absent: the control is
            // greyed out and left with no listener.
            if (b) {
                viewHolder.img_classabsence.setBackgroundResource(R.drawable.unclassabsence);
                viewHolder.img_classabsence.setEnabled(false);


            }  else {

                String courseDate = groupList.get(groupPosition).courseDate;
                String courseTimeSlot =  groupList.get(groupPosition).courseTimeSlot;
                // courseDate must be a numeric millisecond string; Long.valueOf throws
                // NumberFormatException for any other text.
                String courseDates = DateUtils.getDateToString(Long.valueOf(courseDate));
                // courseTimeSlot must hold a start and an end joined by "~", or reading split[1]
                // throws ArrayIndexOutOfBoundsException.
                String[] split = courseTimeSlot.split("~");
                String a = split[0];
                String b1 = split[1];
                String courseDatea = courseDates +" "+ a;
                String courseDateb = courseDates +" "+ b1;
                // Each result is parsed with Long.valueOf and compared with the current epoch
                // milliseconds, so it must be a numeric string in that unit.
                String timea = DateUtils.getTime(courseDatea);
                String timeb = DateUtils.getTime(courseDateb);
                Long aLong = new Date().getTime();
                // 课程开始时间已过，才允许设置缺勤
                if (0 < aLong && Long.valueOf(timea) < aLong) {
                    // For example, with a slot of "08:00~10:00", the check passes from 08:00 on
                    // the course day onward, so absence can be set during the lesson as well as
                    // after it.
                    viewHolder.img_classabsence.setBackgroundResource(R.drawable.classabsence);

                    // A final local copy is needed because the shared viewHolder field will hold
                    // another row's holder by the time the dialog is confirmed.
                    final ChildViewHolder rowHolder = viewHolder;
                    viewHolder.ll_classabsence.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
                            normalDialog.setTitle("提示");
                            normalDialog.setMessage("你确认要给该学员设置缺勤吗?");
                            normalDialog.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // The student is remembered so doRequestSuccess can
                                            // mark it; only the most recent request's student is
                                            // kept.
                                            absentStudent = groupList.get(groupPosition).studentinfo.get(childPosition);
                                            HttpRequestUpdateAppointment(absentStudent.id);
                                            // The control is greyed out before the server replies;
                                            // if the request fails, doRequestFall redraws, and
                                            // because IsAbsenteeism is still not "1", the row is
                                            // armed again.
                                            rowHolder.img_classabsence.setEnabled(false);
                                            rowHolder.img_classabsence.setBackgroundResource(R.drawable.unclassabsence);

                                        }
                                    });
                            normalDialog.setNegativeButton("取消",
                                    null);
                            normalDialog.show();
                        }
                    });


                }else {


                    // Before the start time the control shows as disabled and has no listener,
                    // because the listener was cleared above.
                    viewHolder.img_classabsence.setBackgroundResource(R.drawable.unclassabsence);


                }


            }
          viewHolder.img_classdetail.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View v) {

                  mTestImplDetail.onItemLike(groupPosition,childPosition);
              }
          });


        // The tag is set on every binding, including for recycled rows, so the next reuse finds
        // this holder.
        convertView.setTag(viewHolder);
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Children are not selectable, so taps reach only the listeners on the inner views.
        return false;
    }

    private class GroupViewHolder {

        TextView tv_classTime;
        TextView tv_classStatusClass;
        TextView tv_classType;

    }

    /**
     * 合并子布局
     */
    private  class  ChildViewHolder {
        public TextView tv_classStatusClass;
        public LinearLayout img_classphone;
        public LinearLayout img_classdetail;
        public ImageView img_classabsence;
        public LinearLayout ll_classabsence;
    }

    /**
     * A new control is built for each request with this adapter as its callback, and its Id is set
     * before doRequest.
     */
    public void HttpRequestUpdateAppointment(String Id) {
        UpdateAppointmentDetailAbsentControl mUpdateAppointmentDetailAbsentControl = new UpdateAppointmentDetailAbsentControl(this);
        mUpdateAppointmentDetailAbsentControl.Id=Id;
        mUpdateAppointmentDetailAbsentControl.doRequest();
    }

    @Override
    public void doRequestSuccess(String info , BaseBean mBaseBean) {
        // Only a reply from the absence control is handled; other control codes are ignored.
        if (mBaseBean.mControlCode == BaseBean.ControlCode.UpdateAppointmentDetailAbsentControl) {

            // Sets the flag on the student object inside groupList, so the redraw rebinds that row
            // in the absent state.
            absentStudent.IsAbsenteeism = "1";
            notifyDataSetChanged();
            Toast.makeText(mContext,info,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void doRequestFall(String info, BaseBean mBaseBean) {

        // Redrawing rebinds every row from the unchanged data, which undoes the early greying done
        // in the dialog.
        notifyDataSetChanged();
        Toast.makeText(mContext,info,Toast.LENGTH_SHORT).show();
    }

}
