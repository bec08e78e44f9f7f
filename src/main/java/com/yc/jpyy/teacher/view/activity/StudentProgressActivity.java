/*
 * Shows one student's total study hours per subject and whether the exam is passed. The student
 * arrives as a ListDataEntity in the "ListDataEntity" intent extra, and HttpRequest sends its
 * times value through StudentProgressControl. The result comes back to doRequestSuccess or
 * doRequestFall. Success fills seven hour fields and the exam status line. A null bean or a
 * failure shows EmptyLayout's error view, and its button sends the request again. Tapping one of
 * the three subject rows opens StudentProgressDeatialActivity for that subject.
 */
package com.yc.jpyy.teacher.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.util.DateUtil;
import com.yc.jpyy.teacher.control.StudentProgressControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetStudyResultTotalBean;
import com.yc.jpyy.teacher.model.entity.GetThisMonthStudyInfoByTeacherIdCardBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

public class StudentProgressActivity extends BaseActivity
{

    /**
     * Only holds the loading, error and empty states through EmptyLayout; it is hidden once totals
     * arrive.
     */
    private ListView mListViewForScrollView;// 总成绩
    /**
     * Subject rows one to three; each opens the detail screen with its own subject id.
     */
    private RelativeLayout rl_calss01, rl_calss02, rl_calss03;// 总的onclick
    /**
     * Created once in initView and reused for the first request and every retry.
     */
    private StudentProgressControl mStudentProgressControl;
    private TextView tv_SubjectOne;// 科目一
    private TextView tv_SubjectTwoLL, tv_SubjectTwoMN, tv_SubjectTwoSC;// 科目二
    private TextView tv_SubjectThreeLL, tv_SubjectThreeMN, tv_SubjectThreeSC;// 科目三
    private TextView tv_content;
    private EmptyLayout mEmptyLayout;
    private LinearLayout ll_LinearLayout;
    /**
     * Must be non-null: HttpRequest and onClick read its times field without a check.
     * StudentStudyProgressActivity fills it from the tapped cell's tag.
     */
    private GetThisMonthStudyInfoByTeacherIdCardBean.ListDataEntity mListDataEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_studentprogress);
        // Read before super.onCreate so it is already set if the base class calls initData, which
        // calls HttpRequest, from there.
        mListDataEntity = (GetThisMonthStudyInfoByTeacherIdCardBean.ListDataEntity) getIntent().getSerializableExtra("ListDataEntity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView()
    {
        setTopModleText("学习进度");

        mListViewForScrollView = (ListView) findViewById(R.id.lv_studentProgress);

        // 科目一计算
        tv_SubjectOne = (TextView) findViewById(R.id.tv_SubjectOne);

        // 科目二
        tv_SubjectTwoLL = (TextView) findViewById(R.id.tv_SubjectTwoLL);
        tv_SubjectTwoMN = (TextView) findViewById(R.id.tv_SubjectTwoMN);
        tv_SubjectTwoSC = (TextView) findViewById(R.id.tv_SubjectTwoSC);

        // 科目三
        tv_SubjectThreeLL = (TextView) findViewById(R.id.tv_SubjectThreeLL);
        tv_SubjectThreeMN = (TextView) findViewById(R.id.tv_SubjectThreeMN);
        tv_SubjectThreeSC = (TextView) findViewById(R.id.tv_SubjectThreeSC);

        // 总成绩
        tv_content = (TextView) findViewById(R.id.tv_content);

        tv_SubjectOne = (TextView) findViewById(R.id.tv_SubjectOne);


        ll_LinearLayout = (LinearLayout) findViewById(R.id.ll_LinearLayout);

        rl_calss01 = (RelativeLayout) findViewById(R.id.rl_calss01);
        rl_calss02 = (RelativeLayout) findViewById(R.id.rl_calss02);
        rl_calss03 = (RelativeLayout) findViewById(R.id.rl_calss03);
        mStudentProgressControl = new StudentProgressControl(this);
        // Wraps the list view so loading, error and empty states are drawn over it.
        mEmptyLayout = new EmptyLayout(this, mListViewForScrollView);
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Retry from the error view repeats the whole request with the same student.
                HttpRequest();

            }
        });
    }

    @Override
    protected void initAction()
    {
        // 点击事件
        rl_calss01.setOnClickListener(this);
        rl_calss02.setOnClickListener(this);
        rl_calss03.setOnClickListener(this);

    }

    /**
     * Shows the loading state first, then passes the student's times value as S_IDCardNo. The
     * control reports back through doRequestSuccess or doRequestFall.
     */
    protected void HttpRequest()
    {
        // 调取网络接口---拉去学员成绩
        mEmptyLayout.showLoading("正在加载...");
        mStudentProgressControl.S_IDCardNo = mListDataEntity.times;
        mStudentProgressControl.doRequest();
    }

    @Override
    protected void initData()
    {
        HttpRequest();
    }

    @Override
    public void onClick(View view)
    {
        Intent mIntent = new Intent(getApplicationContext(), StudentProgressDeatialActivity.class);
        // A fresh intent is built on every click. Each subject row sends the student's ID card
        // (times) and the subject id "12", "22" or "32", and forwards the same entity.
        switch (view.getId())
        {
        case R.id.rl_calss01:
            mIntent.putExtra("studentId", mListDataEntity.times);
            mIntent.putExtra("subjectID", "12");
            mIntent.putExtra("ListDataEntity", mListDataEntity);
            startActivity(mIntent);
            break;
        case R.id.rl_calss02:
            mIntent.putExtra("studentId", mListDataEntity.times);
            mIntent.putExtra("subjectID", "22");
            mIntent.putExtra("ListDataEntity", mListDataEntity);
            startActivity(mIntent);
            break;
        case R.id.rl_calss03:
            mIntent.putExtra("studentId", mListDataEntity.times);
            mIntent.putExtra("ListDataEntity", mListDataEntity);
            mIntent.putExtra("subjectID", "32");
            startActivity(mIntent);
            break;
        // Other views only reach here if something else registers this listener; the built intent
        // is dropped.
        default:
            break;
        }
    }

    @Override
    public void doRequestFall(String info, BaseBean mBaseBean)
    {
        // The control's message becomes the error text, and the error button offers a retry.
        mEmptyLayout.showError(info);
    }

    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean)
    {
        // A null bean is treated as an error, not as empty, so the retry button is offered.
        if (mBaseBean == null)
        {
            mEmptyLayout.showError("无数据");
            return;
        }
        // 显示
        ll_LinearLayout.setVisibility(View.VISIBLE);
        mListViewForScrollView.setVisibility(View.GONE);
        // 数据初始化-------------------------------------
        GetStudyResultTotalBean mGetStudyResultTotalBean = (GetStudyResultTotalBean) mBaseBean;
        tv_SubjectOne.setText("理论学时：" + DateUtil.getHour(mGetStudyResultTotalBean.listData.SubjectOne));

        tv_SubjectTwoLL.setText("理论学时：" + DateUtil.getHour(mGetStudyResultTotalBean.listData.SubjectTwoLL));
        tv_SubjectTwoMN.setText("模拟学时：" + DateUtil.getHour(mGetStudyResultTotalBean.listData.SubjectTwoMN));
        tv_SubjectTwoSC.setText("实操学时：" + DateUtil.getHour(mGetStudyResultTotalBean.listData.SubjectTwoSC));

        tv_SubjectThreeLL.setText("理论学时：" + DateUtil.getHour(mGetStudyResultTotalBean.listData.SubjectThreeLL));
        tv_SubjectThreeMN.setText("模拟学时：" + DateUtil.getHour(mGetStudyResultTotalBean.listData.SubjectThreeMN));
        tv_SubjectThreeSC.setText("实操学时：" + DateUtil.getHour(mGetStudyResultTotalBean.listData.SubjectThreeSC));

        // Any positive ExamStatus counts as passed. For example, 1 gives 考试通过, while 0 or a
        // negative value gives 未通过.
        if (mGetStudyResultTotalBean.listData.ExamStatus > 0)
        {
            tv_content.setText("考试通过");
        }
        else
        {
            tv_content.setText("未通过");
        }

    }

}
