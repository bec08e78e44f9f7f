/*
 * Lets an admin find a student by ID card number and then open that student's order records. The
 * search text tap or the keyboard's search key sends the trimmed input through
 * AdminSeekStudentControl for the stored organizeid, behind a progress dialog whose cancel
 * destroys the request. doRequestSuccess stores the result and posts it to mhandler, which builds
 * the student card in ll_studentInfo on the main thread. The card's button passes the student's
 * data.id to OrderRecordActivity and also saves it in shared preferences before closing this
 * screen.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.jpyy.admin.control.AdminSeekStudentControl;
import com.yc.jpyy.admin.view.activity.order.OrderRecordActivity;
import com.yc.jpyy.admin.view.entity.AdminSeekStudentBean;
import com.yc.jpyy.admin.view.widget.Text_AdminText;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;

/**
 * Reuses the activity_cancelappoint layout. Nothing here calls setText on the card button, so its
 * label is the one defined in student_info.
 */
@SuppressLint("ResourceAsColor")
public class SeekStudentInfoActivity extends AdminBaseActivity {
    private EditText et_seccher;
    private TextView tv_seacher;
    private LinearLayout ll_studentInfo;
    private ImageView layout_top_leftimg;
    private Button bt_yy;
    private View xmlView;
    private Text_AdminText tv_studentname, tv_studenttel, tv_studentdriving, tv_studentclasstime, tv_studentsfz, tv_studengsta,
            tv_studentDrivingType;//驾照类型
    private Text_AdminText remainingHours;
    private CheckBox ck_payPath;
    /**
     * A new control is made for each search; the field always refers to the latest one, which is
     * the one the cancel listener and onDestroy stop.
     */
    private AdminSeekStudentControl mAdminSeekStudentControl;
    private AdminSeekStudentBean mAdminSeekStudentBean;

    /**
     * The handler is bound to the main thread's looper, because the activity creates it there.
     * Message code 0 rebuilds the card with the bean in obj; other codes are dropped.
     */
    @SuppressLint("HandlerLeak")
    Handler mhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    mAdminSeekStudentBean = (AdminSeekStudentBean) msg.obj;
                    addFrameLayout(mAdminSeekStudentBean);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the views in activity_cancelappoint can be found by lookups
        // that run while the base class is being created.
        setContentView(R.layout.activity_cancelappoint);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        et_seccher = (EditText) findViewById(R.id.et_seccher);
        tv_seacher = (TextView) findViewById(R.id.tv_seacher);
        ll_studentInfo = (LinearLayout) findViewById(R.id.ll_studentInfo);
        layout_top_leftimg = (ImageView) findViewById(R.id.layout_top_leftimg);
        layout_top_leftimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initAction() {
        ClickAnimationUtils.ClickScaleAnim(tv_seacher, 200);
        tv_seacher.setOnClickListener(this);
        et_seccher.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH. The keyboard's search key is
                // handled as a tap on tv_seacher and is consumed; other actions are left to the
                // default handling.
                if (actionId == 3) {
                    onClick(tv_seacher);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @SuppressWarnings("deprecation")
    public void addFrameLayout(AdminSeekStudentBean mAdminSeekStudentBean) {
        // Removing the old card first means each successful search shows exactly one student.
        ll_studentInfo.removeAllViews();
        // Inflated without a parent, so the container's default layout params apply when it is
        // added.
        xmlView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.student_info, null);
        ll_studentInfo.addView(xmlView);
        tv_studentname = (Text_AdminText) xmlView.findViewById(R.id.tv_studentname);
        ck_payPath = (CheckBox) xmlView.findViewById(R.id.ck_payPath);
        tv_studenttel = (Text_AdminText) xmlView.findViewById(R.id.tv_studenttel);
        tv_studentdriving = (Text_AdminText) xmlView.findViewById(R.id.tv_studentdriving);
        tv_studentclasstime = (Text_AdminText) xmlView.findViewById(R.id.tv_studentclasstime);
        tv_studentsfz = (Text_AdminText) xmlView.findViewById(R.id.tv_studentsfz);
        tv_studengsta = (Text_AdminText) xmlView.findViewById(R.id.tv_studengsta);
        tv_studentDrivingType = (Text_AdminText) xmlView.findViewById(R.id.tv_studentDrivingType);
        // The remaining-time widget is looked up here like the others, because it lives inside the
        // inflated card and not in the activity layout.
        remainingHours = (Text_AdminText) xmlView.findViewById(R.id.tv_remainingHours);//剩余时长

        bt_yy = (Button) xmlView.findViewById(R.id.bt_yy);
        ClickAnimationUtils.ClickScaleAnim(bt_yy, 200);
        bt_yy.setOnClickListener(this);
        tv_studentname.setTextContent(mAdminSeekStudentBean.data.name);
        // Remaining time and total time both display subject4part. Every duration gets the minutes
        // suffix; for example, subject3part 90 shows 90分钟.
        remainingHours.setTextContent((mAdminSeekStudentBean.data.subject4part) + "分钟");
        tv_studenttel.setTextContent(mAdminSeekStudentBean.data.Mobilephone);
        tv_studentdriving.setTextContent(mAdminSeekStudentBean.data.subject1part + "分钟");//理论时长
        tv_studentDrivingType.setTextContent(mAdminSeekStudentBean.data.DriveTypeName);
        tv_studentclasstime.setTextContent(mAdminSeekStudentBean.data.subject4part + "分钟");//总时长
        tv_studentsfz.setTextContent(mAdminSeekStudentBean.data.subject2part + "分钟");//简学练车时间
        tv_studengsta.setTextContent(mAdminSeekStudentBean.data.subject3part + "分钟");//科目三练车时间
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_yy:
                Intent i = new Intent(SeekStudentInfoActivity.this, OrderRecordActivity.class);
                // The bean is assigned before the card is built, so it is set whenever this button
                // exists. data.id is passed under "studentId", and kept under that name for the
                // course detail's booking (AppointManagementDeatialActivity).
                i.putExtra("studentId", mAdminSeekStudentBean.data.id);
                // The id is also stored in shared preferences, so later screens can read it
                // without the intent extra.
                CommonSharedPrefer.put(this, "studentId", mAdminSeekStudentBean.data.id);
                startActivity(i);
                // Finishing here removes the search screen, so backing out of the order records
                // does not return to it.
                finish();
                break;
            case R.id.tv_seacher:
                String mcontent = et_seccher.getText().toString().trim();
                // Input made only of spaces trims to empty and shows the empty-input message
                // instead of starting a request.
                if (!mcontent.equals("") && mcontent != null) {
                    httpRequest(mcontent);
                } else {
                    showMessage("输入不能为空！", true);
                }
                // The keyboard is toggled after every search tap, whether the input was accepted
                // or not.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            default:
                break;
        }
    }

    private void httpRequest(String studentCardId) {
        mAdminSeekStudentControl = new AdminSeekStudentControl(this);
        showForNet("获取学员预约信息...");
        // The organizeid from shared preferences is sent as driverId and the searched card number
        // as idcardno. Both are set before doRequest.
        mAdminSeekStudentControl.driverId = CommonSharedPrefer.get(this, "organizeid");
        mAdminSeekStudentControl.idcardno = studentCardId;
        mAdminSeekStudentControl.doRequest();
    }

    /**
     * 设置进度条显示
     */
    public void showForNet(String message) {
        DialogInterface.OnCancelListener call = new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Guards against a cancel arriving before any search has created a control.
                if (mAdminSeekStudentControl != null) {
                    mAdminSeekStudentControl.onDestroy();
                }
            }

        };
        showProgressForNet(SeekStudentInfoActivity.this, message, call);
    }

    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean) {
        // The dialog is closed first for any result. A null bean leaves the current card
        // unchanged.
        cancleProgress();
        if (mBaseBean != null) {

            // Assigned here and again in mhandler, so the field holds the newest result even
            // before the message is handled.
            mAdminSeekStudentBean = (AdminSeekStudentBean) mBaseBean;
            Message mes = Message.obtain();
            mes.what = 0;
            mes.obj = mAdminSeekStudentBean;
            mhandler.sendMessage(mes);
        }

    }

    @Override
    protected void onDestroy() {

        // Releases the most recent control, if one was ever created, before teardown.
        if (mAdminSeekStudentControl != null) {
            mAdminSeekStudentControl.onDestroy();
        }
        super.onDestroy();
    }
}
