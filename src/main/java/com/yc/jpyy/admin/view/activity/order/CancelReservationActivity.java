/*
 * Shows one appointment's coach and course details and lets the user cancel it. initView reads the
 * appointment and course ids from the launching Intent, binds the views and starts the detail
 * request. Replies come back through doRequestSuccess: detail data is stored in data and handed to
 * mHandler, which fills the page, while any other reply counts as a completed cancel. Tapping the
 * cancel text opens a BottomMenu, and its confirm button sends the delete request with the remark
 * typed there. onDestroy releases whichever request controls were created.
 */
package com.yc.jpyy.admin.view.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.common.utils.DateUtils;
import com.yc.jpyy.admin.control.DeleteCourseAppointmentControl;
import com.yc.jpyy.admin.view.widget.BottomMenu;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.HttpQequestFunctionCountUtils;
import com.yc.jpyy.teacher.common.util.xUtilsImageLoader;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;
import com.yc.jpyy.teacher.view.widget.RoundImageView;

import java.util.List;

public class CancelReservationActivity extends AdminBaseActivity {
    private ExpandableListView ll;
    private TextView tv_teacherTel, tv_teacherDrivYears, tv_evalClass, tv_teacherName;
    private TextView tv_courseDate, tv_courseTimeSlot, tv_coursePlace, tv_courseType, tv_coursePrice;
    private TextView tv_reviewStatus, tv_evlContent,tv_cancelAppoinment;

    private GetPreRegistrationAdapter adapter;
    private GetPreRegistrationBean mMessageBean;
    private String techPic, teacherName, driveYear, score, mobilephone, courseDate, subject,remark, CourseID, courseTimeSlot, subjectid;
    private String teaId, studentId, subjectID, Id;
    private xUtilsImageLoader mBitmapUtils;
    private RoundImageView image_icon;

    public EmptyLayout mEmptyLayout;
    private BottomMenu menuWindow;
    /** 取消预约 */
    private DeleteCourseAppointmentControl mDeleteCourseAppointmentControl;
    /** 详细上课信息 */
    private DetailsClassControl mDetailsClassControl;
    private List<DetailsClassBean.DetailsClass> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancelappointment);
        NewYCApplication.addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
        setTopModleText("取消预约");
        mBitmapUtils = new xUtilsImageLoader(this);

        Intent intent = getIntent();
        Id = intent.getStringExtra("AppointmentId");
        CourseID = intent.getStringExtra("CourseID");
        teaId = intent.getStringExtra("teaId");
        courseDate = intent.getStringExtra("courseDate");
        driveYear = intent.getStringExtra("DriveYear");
        subjectID = intent.getStringExtra("subjectID");
        studentId = intent.getStringExtra("stuId");
        // This maps the subject label to a digit, so "科目2" becomes "2", and the digit is what the
        // delete request sends. getStringExtra returns null when the extra is missing, and
        // replaceAll would then throw, so the caller must always pass subjectid.
        subjectid = intent.getStringExtra("subjectid").replaceAll("科目1", "1").replaceAll("科目2", "2").replaceAll("科目3", "3").replaceAll("科目4", "4");
        image_icon = (RoundImageView) findViewById(R.id.image_icon);
        tv_teacherName = (TextView) findViewById(R.id.tv_teacherName);
        tv_teacherDrivYears = (TextView) findViewById(R.id.tv_teacherDrivYears);
        tv_evalClass = (TextView) findViewById(R.id.tv_teacherClass);
        tv_teacherTel = (TextView) findViewById(R.id.tv_teacherTel);
        tv_courseDate = (TextView) findViewById(R.id.tv_courseDate);
        tv_courseTimeSlot = (TextView) findViewById(R.id.tv_courseTimeSlot);
        tv_coursePlace = (TextView) findViewById(R.id.tv_coursePlace);
        tv_courseType = (TextView) findViewById(R.id.tv_courseType);
        tv_reviewStatus = (TextView) findViewById(R.id.tv_reviewStatus);
        tv_cancelAppoinment = (TextView) findViewById(R.id.tv_cancelAppoinment);
        // Taps are routed to this activity's onClick, which only handles this view.
        tv_cancelAppoinment.setOnClickListener(this);

        // The detail request starts once the views exist, because its reply is written straight
        // into them.
        FinishCourseHistoryhttp();
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Other screens get the teacher id, course date and the raw subjectID under the action
     * BROADCAST_ONE. The digit-mapped subjectid is not sent.
     */
    public void sendBroadcastMethod() {
        Intent intent = new Intent();
        intent.setAction("BROADCAST_ONE");
        intent.putExtra("teacherId", teaId);
        intent.putExtra("courseDate", courseDate);
        intent.putExtra("subjectID", subjectID);
        sendBroadcast(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancelAppoinment:
                // Each tap builds a new BottomMenu bound to clickListener. Its button text is set
                // after show().
                menuWindow = new BottomMenu(this, clickListener);
                menuWindow.show();
                menuWindow.btn_cancel.setText("取消预约");
                // INVISIBLE hides the cancel text but keeps its space in the layout, so the page
                // doesn't shift.
                tv_cancelAppoinment.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    // The remark is read at confirm time; the screen closes once the cancel succeeds.
                    remark = menuWindow.Remark;
                    deleteCourseAppointmentHttp();
                    break;
                default:
                    break;
            }

        }

    };
    /**
     * A no-argument Handler binds to the Looper of the thread that creates the activity. Message 1
     * therefore updates the views on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @SuppressWarnings("static-access")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // This reads only the first entry, so the detail reply must hold at least one
                    // item. An empty list throws here.
                    tv_teacherName.setText("教练:" + data.get(0).teacherName);
                    tv_teacherDrivYears.setText("教龄:" + data.get(0).TeachYear + "年");
                    tv_evalClass.setText("评分:" + data.get(0).score + "分");
                    tv_teacherTel.setText("电话:" + data.get(0).Mobilephone);

                    // courseDate must be a numeric string. Long.valueOf throws
                    // NumberFormatException otherwise, and the number is formatted by DateUtils.
                    String data_time = DateUtils.getDateToString(Long.valueOf(data.get(0).courseDate));
                    tv_courseDate.setText(data_time);
                    tv_courseTimeSlot.setText(data.get(0).courseTimeSlot);
                    tv_courseType.setText(data.get(0).courseType);
                    mBitmapUtils.display(image_icon, data.get(0).TechPic);
                    break;
            }
        }

        ;
    };

    /**
     * Replies are told apart by control code. A detail reply fills the page. Any other code is
     * treated as a successful cancel: it shows the message, counts P_GL_010, sends the
     * broadcast and closes the screen.
     */
    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean) {
        if (mBaseBean == null) {
            mEmptyLayout.showError("无信息");
        } else {
            if (mBaseBean.mControlCode == BaseBean.ControlCode.DetailsClassControl) {
                DetailsClassBean mDetailsClassBean = (DetailsClassBean) mBaseBean;
                data = mDetailsClassBean.data;

                // The page isn't filled directly; it goes through mHandler as message what=1, the
                // only case handleMessage handles.
                android.os.Message msg = android.os.Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);
            } else {
                Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
                new HttpQequestFunctionCountUtils();
                // The P_GL_010 count is recorded before the broadcast and finish.
                HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("P_GL_010");
                sendBroadcastMethod();
                // The screen closes only after the broadcast has gone out, so listeners hear of
                // the cancel before the activity ends.
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The control fields stay null until their request is made, which is why each has a null
        // check. The delete control exists only if the user confirmed a cancel.
        new HttpQequestFunctionCountUtils();
        HttpQequestFunctionCountUtils.getInstance().onDestroys();
        if (mDeleteCourseAppointmentControl != null)
            mDeleteCourseAppointmentControl.onDestroy();
        if (mDetailsClassControl != null)
            mDetailsClassControl.onDestroy();
        super.onDestroy();
    }

    /**
     * 取消预约
     */

    private void deleteCourseAppointmentHttp() {
        // A fresh control is built for each confirm. All of its fields must be set before
        // doRequest.
        mDeleteCourseAppointmentControl = new DeleteCourseAppointmentControl(this);
        mDeleteCourseAppointmentControl.Id = Id;
        mDeleteCourseAppointmentControl.CourseID = CourseID;
        mDeleteCourseAppointmentControl.remark = remark;
        mDeleteCourseAppointmentControl.stuId = studentId;
        mDeleteCourseAppointmentControl.subjectid = subjectid;
        mDeleteCourseAppointmentControl.doRequest();

    }

    /**
     * 详细上课信息
     */

    public void FinishCourseHistoryhttp() {
        // The detail lookup needs only the appointment Id from the Intent.
        mDetailsClassControl = new DetailsClassControl(this);
        mDetailsClassControl.Id = Id;
        mDetailsClassControl.doRequest();
    }

}
