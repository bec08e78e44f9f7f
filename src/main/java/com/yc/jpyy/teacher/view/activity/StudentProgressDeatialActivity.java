/*
 * Lists a student's detailed study records for one subject. initView reads the studentId and
 * subjectID extras sent by StudentProgressActivity, and HttpRequest hands them to a new
 * StudentProgressDeatialControl. On success, the bean's data list is bound to a new
 * StudentProgressDeatialAdapter on the ListView. A null bean or a failure shows the error view,
 * whose button repeats the request. An empty list shows the empty view instead.
 */
package com.yc.jpyy.teacher.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.control.StudentProgressDeatialControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetStudyResultDetailBean;
import com.yc.jpyy.teacher.model.entity.GetThisMonthStudyInfoByTeacherIdCardBean;
import com.yc.jpyy.teacher.view.adapter.StudentProgressDeatialAdapter;
import com.yc.jpyy.teacher.view.base.BaseActivity;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

import java.util.List;

public class StudentProgressDeatialActivity extends BaseActivity
{
    private ListView mListViewForScrollView;// 总成绩
    private StudentProgressDeatialControl mStudentProgressDeatialControl;
    @SuppressWarnings("unused")
    private String studentId, subjectID;
    private StudentProgressDeatialAdapter mStudentProgressDeatialAdapter;
    private GetStudyResultDetailBean mGetStudyResultDetailBean;
    private EmptyLayout mEmptyLayout;
    @SuppressWarnings("unused")
    private String mSubject;
    @SuppressWarnings("unused")
    private GetThisMonthStudyInfoByTeacherIdCardBean.ListDataEntity mListDataEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_studentrogressdeatial);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView()
    {

        setTopModleText("学习进度详情");
        Intent intent = getIntent();
        // Null if the extra is absent; the value is passed on unchanged.
        studentId = intent.getStringExtra("studentId");
        subjectID = intent.getStringExtra("subjectID");
        mListViewForScrollView = (ListView) findViewById(R.id.pull_down_studentProgressDeatial);

        // 调用网络请求详细的学习进度详情
        HttpRequest();
        mEmptyLayout =
                new EmptyLayout(this, mListViewForScrollView);
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                HttpRequest();

            }
        });
    }

    @Override
    protected void initAction()
    {


    }


    @Override
    protected void initData()
    {


    }

    protected void HttpRequest()
    {
        // A new control is built on every call, including retries from the error button.
        mStudentProgressDeatialControl = new StudentProgressDeatialControl(
                this);
        mStudentProgressDeatialControl.studentId = studentId;
        mStudentProgressDeatialControl.subjectID = subjectID;
        mStudentProgressDeatialControl.doRequest();
    }

    @Override
    public void onClick(View view)
    {


    }

    @Override
    public void doRequestFall(String info, BaseBean mBaseBean)
    {

        // The failure message is shown in the error view, where the button calls HttpRequest
        // again.
        mEmptyLayout.showError(info);
    }

    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean)
    {
        if (mBaseBean == null)
        {
            // 没有数据
            mEmptyLayout.showError("无数据");
            return;
        }
        else
        {
            mGetStudyResultDetailBean = (GetStudyResultDetailBean) mBaseBean;
            // An empty list gets the empty view, not the error view. data is read without a null
            // check.
            if (mGetStudyResultDetailBean.data.size() == 0)
            {
                // 没有数据
                mEmptyLayout.showEmpty("无数据");
                return;
            }
            else
            {
                List<GetStudyResultDetailBean.listData> data =
                        mGetStudyResultDetailBean.data;
                // Each success builds a fresh adapter, replacing any earlier one on the list.
                mStudentProgressDeatialAdapter =
                        new StudentProgressDeatialAdapter(this, data);
                mListViewForScrollView
                        .setAdapter(mStudentProgressDeatialAdapter);
            }

        }

    }

}
