/*
 * Shows a school's exam and booking summary: it fetches one report for the school id kept in
 * shared preferences, then fills two panels with counts and in-province ratio bars. Both initData
 * and taps on the top-right refresh icon go through HttpRequest, which builds a
 * TheTestReportSummaryControl and starts the icon spinning. The result arrives in doRequestSuccess
 * or doRequestFall; on success listData is stored and message 1 is posted to mHandler, which runs
 * initTotalDatas and then initSubscribeDatas. Both render methods read only the first list entry.
 * The spin stops one second after success, or at once on failure.
 */
package com.yc.jpyy.amin.view.newactivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.jpyy.admin.control.TheTestReportSummaryControl;
import com.yc.jpyy.admin.newview.CalCustomClipLoading;
import com.yc.jpyy.admin.newview.CustomClipLoading;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.entity.TheTestReportBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;

import java.util.List;

/**
 * Each of the two panels has three headline counts and four per-subject groups, a to d for
 * subjects one to four; each group holds a bar, a total label, an other-province label and an
 * in-province label.
 */
public class TheTestReportActivity extends AdminBaseActivity {


    /**
     * Report rows from the latest non-null successful response, replaced on each success. It is
     * null until the first one arrives, and the render methods read only index 0.
     */
    private List<TheTestReportBean.SummarylistBean> listData;
    /**
     * Control for the most recent request; HttpRequest replaces it on every refresh, so onDestroy
     * releases only the instance held last.
     */
    private TheTestReportSummaryControl mTheTestReportSummaryControl;

    private TextView tv_total_need_checking_person;//考试总人数
    private TextView tv_total_need_checking_other_provinces;//考试外省人数
    private TextView tv_total_need_checking_in_province;//考试本省人数
    /**
     * Exam-panel bars, one per subject; each receives the in-province share of that subject scaled
     * to 0..10000, or 0 when the subject total is zero.
     */
    private CustomClipLoading ccl_total_need_checking_a;
    private CustomClipLoading ccl_total_need_checking_b;
    private CustomClipLoading ccl_total_need_checking_c;
    private CustomClipLoading ccl_total_need_checking_d;
    private TextView tv_total_need_checking_a;
    private TextView tv_total_need_checking_b;
    private TextView tv_total_need_checking_c;
    private TextView tv_total_need_checking_d;

    private TextView tv_subscribe_person;
    private TextView tv_subscribe_other_provinces;
    private TextView tv_subscribe_in_provinces;
    /**
     * Booking-panel bars, fed the same 0..10000 in-province share as the exam bars but computed
     * from the booking counts.
     */
    private CalCustomClipLoading ccl_subscribe_a;
    private CalCustomClipLoading ccl_subscribe_b;
    private CalCustomClipLoading ccl_subscribe_c;
    private CalCustomClipLoading ccl_subscribe_d;
    private TextView tv_subscribe_a;
    private TextView tv_subscribe_b;
    private TextView tv_subscribe_c;
    private TextView tv_subscribe_d;


    /**
     * Other-province count per subject in the exam panel.
     */
    private TextView tv_total_need_checking_a_tangerine;
    private TextView tv_total_need_checking_b_tangerine;
    private TextView tv_total_need_checking_c_tangerine;
    private TextView tv_total_need_checking_d_tangerine;

    /**
     * In-province count per subject in the exam panel; the same value is the numerator of that
     * subject's bar.
     */
    private TextView tv_total_need_checking_a_rosered;
    private TextView tv_total_need_checking_b_rosered;
    private TextView tv_total_need_checking_c_rosered;
    private TextView tv_total_need_checking_d_rosered;

    /**
     * Other-province booking count per subject.
     */
    private TextView tv_subscribe_a_tangerine;
    private TextView tv_subscribe_b_tangerine;
    private TextView tv_subscribe_c_tangerine;
    private TextView tv_subscribe_d_tangerine;

    /**
     * In-province booking count per subject, also the numerator of the matching booking bar.
     */
    private TextView tv_subscribe_a_rosered;
    private TextView tv_subscribe_b_rosered;
    private TextView tv_subscribe_c_rosered;
    private TextView tv_subscribe_d_rosered;


    private int int_total_need_checking_in_province = 0;
    private int int_total_need_checking_other_provinces = 0;
    private int int_total_need_checking_person = 0;
    int int_total_need_checking_a = 0;
    int int_total_need_checking_b = 0;
    int int_total_need_checking_c = 0;
    int int_total_need_checking_d = 0;

    int int_subscribe_a = 0;
    int int_subscribe_b = 0;
    int int_subscribe_c = 0;
    int int_subscribe_d = 0;
    int int_subscribe_person = 0;
    int int_subscribe_other_provinces = 0;
    int int_subscribe_in_provinces = 0;


    /**
     * Top-right icon that doubles as the refresh button and the loading indicator while it spins.
     */
    private ImageView rightTextImg;
    private RotateAnimation refreshingAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate rather than after, because findViewById returns
        // null for every id until a layout is in place.
        setContentView(R.layout.activity_the_test_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        setTopModleText("考试情况汇总");
        rightTextImg = (ImageView) findViewById(R.id.layout_top_rightinfo);
        rightTextImg.setImageResource(R.drawable.refresh);
        // The cast needs the rotating resource to define a rotate animation, since loadAnimation
        // returns the general Animation type.
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(TheTestReportActivity.this, R.anim.rotating);

        tv_total_need_checking_person = (TextView) findViewById(R.id.tv_total_need_checking_person);
        tv_total_need_checking_other_provinces = (TextView) findViewById(R.id.tv_total_need_checking_other_provinces);
        tv_total_need_checking_in_province = (TextView) findViewById(R.id.tv_total_need_checking_in_province);
        ccl_total_need_checking_a = (CustomClipLoading) findViewById(R.id.ccl_total_need_checking_a);
        ccl_total_need_checking_b = (CustomClipLoading) findViewById(R.id.ccl_total_need_checking_b);
        ccl_total_need_checking_c = (CustomClipLoading) findViewById(R.id.ccl_total_need_checking_c);
        ccl_total_need_checking_d = (CustomClipLoading) findViewById(R.id.ccl_total_need_checking_d);
        tv_total_need_checking_a = (TextView) findViewById(R.id.tv_total_need_checking_a);
        tv_total_need_checking_b = (TextView) findViewById(R.id.tv_total_need_checking_b);
        tv_total_need_checking_c = (TextView) findViewById(R.id.tv_total_need_checking_c);
        tv_total_need_checking_d = (TextView) findViewById(R.id.tv_total_need_checking_d);

        tv_subscribe_person = (TextView) findViewById(R.id.tv_subscribe_person);
        tv_subscribe_other_provinces = (TextView) findViewById(R.id.tv_subscribe_other_provinces);
        tv_subscribe_in_provinces = (TextView) findViewById(R.id.tv_subscribe_in_provinces);
        ccl_subscribe_a = (CalCustomClipLoading) findViewById(R.id.ccl_subscribe_a);
        ccl_subscribe_b = (CalCustomClipLoading) findViewById(R.id.ccl_subscribe_b);
        ccl_subscribe_c = (CalCustomClipLoading) findViewById(R.id.ccl_subscribe_c);
        ccl_subscribe_d = (CalCustomClipLoading) findViewById(R.id.ccl_subscribe_d);
        tv_subscribe_a = (TextView) findViewById(R.id.tv_subscribe_a);
        tv_subscribe_b = (TextView) findViewById(R.id.tv_subscribe_b);
        tv_subscribe_c = (TextView) findViewById(R.id.tv_subscribe_c);
        tv_subscribe_d = (TextView) findViewById(R.id.tv_subscribe_d);

        tv_total_need_checking_a_tangerine = (TextView) findViewById(R.id.tv_total_need_checking_a_tangerine);
        tv_total_need_checking_b_tangerine = (TextView) findViewById(R.id.tv_total_need_checking_b_tangerine);
        tv_total_need_checking_c_tangerine = (TextView) findViewById(R.id.tv_total_need_checking_c_tangerine);
        tv_total_need_checking_d_tangerine = (TextView) findViewById(R.id.tv_total_need_checking_d_tangerine);
        tv_total_need_checking_a_rosered = (TextView) findViewById(R.id.tv_total_need_checking_a_rosered);
        tv_total_need_checking_b_rosered = (TextView) findViewById(R.id.tv_total_need_checking_b_rosered);
        tv_total_need_checking_c_rosered = (TextView) findViewById(R.id.tv_total_need_checking_c_rosered);
        tv_total_need_checking_d_rosered = (TextView) findViewById(R.id.tv_total_need_checking_d_rosered);
        tv_subscribe_a_tangerine = (TextView) findViewById(R.id.tv_subscribe_a_tangerine);
        tv_subscribe_b_tangerine = (TextView) findViewById(R.id.tv_subscribe_b_tangerine);
        tv_subscribe_c_tangerine = (TextView) findViewById(R.id.tv_subscribe_c_tangerine);
        tv_subscribe_d_tangerine = (TextView) findViewById(R.id.tv_subscribe_d_tangerine);
        tv_subscribe_a_rosered = (TextView) findViewById(R.id.tv_subscribe_a_rosered);
        tv_subscribe_b_rosered = (TextView) findViewById(R.id.tv_subscribe_b_rosered);
        tv_subscribe_c_rosered = (TextView) findViewById(R.id.tv_subscribe_c_rosered);
        tv_subscribe_d_rosered = (TextView) findViewById(R.id.tv_subscribe_d_rosered);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the activity's
     * main thread, so the rendering in handleMessage touches views on the UI thread whichever
     * thread delivers the response.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 is posted only by doRequestSuccess, after listData has been set.
                case 1:
                    initTotalDatas();
                    initSubscribeDatas();
                    break;
            }
        }
    };

    /**
     * Fills the exam panel from listData.get(0); it needs listData to be non-null and to hold at
     * least one entry.
     */
    public void initTotalDatas() {
        tv_total_need_checking_person.setText(listData.get(0).getStuCount() + "人（");
        tv_total_need_checking_other_provinces.setText(listData.get(0).getStuCountOtherProvinces() + "人");
        tv_total_need_checking_in_province.setText(listData.get(0).getStuCountProvinces() + "人");
        // Totals are held as float so the division below is floating-point instead of integer
        // division, which would give 0 for any share below the whole.
        float total_all_a = listData.get(0).getSubjectOneCount();
        float total_all_b = listData.get(0).getSubjectTwoCount();
        float total_all_c = listData.get(0).getSubjectThreeCount();
        float total_all_d = listData.get(0).getSubjectFourCount();
        // in-province share of each subject, scaled to 0..10000
        if (total_all_a != 0) {
            // For example, 30 in-province out of a total of 120 gives 0.25 * 10000 = 2500, and the
            // int cast truncates any fraction.
            ccl_total_need_checking_a.setData((int) ((listData.get(0).getSubjectOneProvinces() / total_all_a) * 10000));
        } else {
            // Without this guard a non-zero count divided by 0f would be Infinity, and the int
            // cast would turn it into Integer.MAX_VALUE.
            ccl_total_need_checking_a.setData(0);
        }

        if (total_all_b != 0) {
            ccl_total_need_checking_b.setData((int) ((listData.get(0).getSubjectTwoProvinces() / total_all_b) * 10000));
        } else {
            ccl_total_need_checking_b.setData(0);
        }

        if (total_all_c != 0) {
            ccl_total_need_checking_c.setData((int) ((listData.get(0).getSubjectThreeProvinces() / total_all_c) * 10000));
        } else {
            ccl_total_need_checking_c.setData(0);
        }

        if (total_all_d != 0) {
            ccl_total_need_checking_d.setData((int) ((listData.get(0).getSubjectFourProvinces() / total_all_d) * 10000));
        } else {
            ccl_total_need_checking_d.setData(0);
        }

        tv_total_need_checking_a.setText("总" + listData.get(0).getSubjectOneCount() + "人");
        tv_total_need_checking_b.setText("总" + listData.get(0).getSubjectTwoCount() + "人");
        tv_total_need_checking_c.setText("总" + listData.get(0).getSubjectThreeCount() + "人");
        tv_total_need_checking_d.setText("总" + listData.get(0).getSubjectFourCount() + "人");

        // Tangerine labels show the other-province counts and rosered labels show the in-province
        // counts.
        tv_total_need_checking_a_tangerine.setText(listData.get(0).getSubjectOneOtherProvinces() + "");
        tv_total_need_checking_b_tangerine.setText(listData.get(0).getSubjectTwoOtherProvinces() + "");
        tv_total_need_checking_c_tangerine.setText(listData.get(0).getSubjectThreeOtherProvinces() + "");
        tv_total_need_checking_d_tangerine.setText(listData.get(0).getSubjectFourOtherProvinces() + "");

        tv_total_need_checking_a_rosered.setText(listData.get(0).getSubjectOneProvinces() + "");
        tv_total_need_checking_b_rosered.setText(listData.get(0).getSubjectTwoProvinces() + "");
        tv_total_need_checking_c_rosered.setText(listData.get(0).getSubjectThreeProvinces() + "");
        tv_total_need_checking_d_rosered.setText(listData.get(0).getSubjectFourProvinces() + "");


    }

    /**
     * Same steps as initTotalDatas but driven by the booking getters, with the same requirement
     * that listData hold at least one entry.
     */
    public void initSubscribeDatas() {
        tv_subscribe_person.setText(listData.get(0).getSubscribesum() + "人（");
        tv_subscribe_other_provinces.setText(listData.get(0).getSubscribeOtherProvinces() + "人");
        tv_subscribe_in_provinces.setText(listData.get(0).getSubscribeProvinces() + "人");
        float subscribe_all_a = listData.get(0).getSubscribeOnesum();
        float subscribe_all_b = listData.get(0).getSubscribeTwosum();
        float subscribe_all_c = listData.get(0).getSubscribeThreesum();
        float subscribe_all_d = listData.get(0).getSubscribeFoursum();
        // The zero-total guard plays the same role as in the exam panel: a booking total of 0
        // yields an empty bar instead of an overflowed value.
        if (subscribe_all_a != 0) {
            ccl_subscribe_a.setData((int) ((listData.get(0).getSubscribeOneProvinces() / subscribe_all_a) * 10000));
        } else {
            ccl_subscribe_a.setData(0);
        }
        if (subscribe_all_b != 0) {
            ccl_subscribe_b.setData((int) ((listData.get(0).getSubscribeTwoProvinces() / subscribe_all_b) * 10000));
        } else {
            ccl_subscribe_b.setData(0);
        }
        if (subscribe_all_c != 0) {
            ccl_subscribe_c.setData((int) ((listData.get(0).getSubscribeThreeProvinces() / subscribe_all_c) * 10000));
        } else {
            ccl_subscribe_c.setData(0);
        }
        if (subscribe_all_d != 0) {
            ccl_subscribe_d.setData((int) ((listData.get(0).getSubscribeFourProvinces() / subscribe_all_d) * 10000));
        } else {
            ccl_subscribe_d.setData(0);
        }
        tv_subscribe_a.setText("总" + listData.get(0).getSubscribeOnesum() + "人");
        tv_subscribe_b.setText("总" + listData.get(0).getSubscribeTwosum() + "人");
        tv_subscribe_c.setText("总" + listData.get(0).getSubscribeThreesum() + "人");
        tv_subscribe_d.setText("总" + listData.get(0).getSubscribeFoursum() + "人");

        tv_subscribe_a_tangerine.setText(listData.get(0).getSubscribeOneOtherProvinces() + "");
        tv_subscribe_b_tangerine.setText(listData.get(0).getSubscribeTwoOtherProvinces() + "");
        tv_subscribe_c_tangerine.setText(listData.get(0).getSubscribeThreeOtherProvinces() + "");
        tv_subscribe_d_tangerine.setText(listData.get(0).getSubscribeFourOtherProvinces() + "");

        tv_subscribe_a_rosered.setText(listData.get(0).getSubscribeOneProvinces() + "");
        tv_subscribe_b_rosered.setText(listData.get(0).getSubscribeTwoProvinces() + "");
        tv_subscribe_c_rosered.setText(listData.get(0).getSubscribeThreeProvinces() + "");
        tv_subscribe_d_rosered.setText(listData.get(0).getSubscribeFourProvinces() + "");
    }

    /**
     * Left empty: the refresh icon's clicks are handled by the listener set in initAction.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void doRequestFall(String info, BaseBean mBaseBean) {
        super.doRequestFall(info, mBaseBean);
        rightTextImg.clearAnimation();
    }

    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean) {

        // The spinner keeps turning for one second after a response, even when the bean is null;
        // the isFinishing check skips the view update if the activity is closing by then.
        rightTextImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TheTestReportActivity.this.isFinishing())
                    rightTextImg.clearAnimation();

            }
        }, 1 * 1000);
        // A null bean leaves the earlier listData and screen untouched; any non-null bean is cast
        // to TheTestReportBean.
        if (mBaseBean != null) {
            TheTestReportBean Data = (TheTestReportBean) mBaseBean;
            listData = Data.listData;
            // Rendering goes through mHandler instead of being called directly here, so the view
            // updates run on the handler's thread.
            Message msg = Message.obtain();
            msg.what = 1;
            mHandler.sendMessage(msg);
        }

    }

    @Override
    protected void initAction() {
        // Each tap starts a new request, even if an earlier one has not yet answered.
        rightTextImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpRequest();
            }
        });

    }

    /**
     * Builds a fresh control for each call, sets its schoolId from CommonSharedPrefer under the
     * SCHOOLID key, sends the request and then starts the spin.
     */
    public void HttpRequest() {
        mTheTestReportSummaryControl = new TheTestReportSummaryControl(TheTestReportActivity.this);
        mTheTestReportSummaryControl.schoolId = CommonSharedPrefer.get(TheTestReportActivity.this, AdminSharedPrefer.SCHOOLID);
        mTheTestReportSummaryControl.doRequest();
        // The spin starts after doRequest is called; doRequestSuccess or doRequestFall later
        // clears it.
        rightTextImg.startAnimation(refreshingAnimation);
    }

    /**
     * Releases the last control before the base class tears down; the check covers the case where
     * HttpRequest never ran.
     */
    @Override
    protected void onDestroy() {
        if (mTheTestReportSummaryControl != null) {
            mTheTestReportSummaryControl.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        HttpRequest();
    }
}
