/*
 * Shows the system announcements in an expandable list. Every call to HttpRequest builds a new
 * SystemAnnouncementControl with the stored drive school id and starts it, and the result comes
 * back through doRequestSuccess or doRequestFall. A good result is kept in mMessageBean and posted
 * to mHandler as message 1, which gives it to the adapter. Any other result shows an error text in
 * mEmptyLayout. finish opens WelcomeActivity when fewer than two activities are recorded in the
 * application list.
 */
package com.yc.jpyy.teacher.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.control.SystemAnnouncementControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.CheckSysAnnounceBean;
import com.yc.jpyy.teacher.view.adapter.MessageAdapter;
import com.yc.jpyy.teacher.view.base.BaseActivity;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

public class SystemAnnouncementActivity extends BaseActivity implements ExpandableListView.OnChildClickListener {

    private MessageAdapter adapter;
    private ImageView lefttextImg;
    private ExpandableListView ll;
    public EmptyLayout mEmptyLayout;// 加载等等
    private CheckSysAnnounceBean mMessageBean;
    SystemAnnouncementControl mSystemAnnouncementControl;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.setData(mMessageBean);
                    // The listener is set again on each load. Expanding one group collapses all
                    // the others, so at most one group stays open: with groups 0 to 3, expanding 2
                    // collapses 0, 1 and 3.
                    ll.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                        @Override
                        public void onGroupExpand(int groupPosition) {
                            int groupCount = ll.getExpandableListAdapter().getGroupCount();
                            for (int i = 0; i < groupCount; i++) {
                                if (groupPosition != i) {// 当前选中的list不执行
                                    ll.collapseGroup(i);
                                }
                            }
                        }
                    });
                    // Setting the adapter again makes the list rebuild its rows from the new data.
                    ll.setAdapter(adapter);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_systemannouncement);
        super.onCreate(savedInstanceState);
        lefttextImg = (ImageView) findViewById(R.id.layout_top_leftimg);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
        setTopModleText("系统公告");
        HttpRequest();
        // Clears the stored badge flag and broadcasts the cancel action, so other parts of the app
        // can drop the unread-announcement prompt.
        CommonSharedPrefer.putboolean(this, CommonSharedPrefer.BADGE, false);
        MessageReceiver.sendBroadcast(this, "com.yc.jpyy.teacher.CANCEL_THE_PROMPT", null);
        ll = (ExpandableListView) findViewById(R.id.myexpandableListView);
        mEmptyLayout = new EmptyLayout(this, ll);
        // mMessageBean may still be null here, because the first response may not have arrived
        // yet.
        adapter = new MessageAdapter(SystemAnnouncementActivity.this, mMessageBean);
        ll.setIndicatorBounds(150, 0); // 间隔的大小
        ll.setGroupIndicator(null);
        ll.setAdapter(adapter);
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                HttpRequest();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        ll.setOnChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new request is made on every resume, so the list is fresh each time the screen comes
        // back.
        HttpRequest();
        lefttextImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition,
                                long id) {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        Log.d("xyz", "sys----------" + NewYCApplication.activityList.size());
        // With fewer than two recorded activities, WelcomeActivity is started so the app is not
        // left without a screen. Otherwise only the exit animation plays.
        if (NewYCApplication.activityList.size() < 2) {
            Intent in = new Intent(this, WelcomeActivity.class);
            startActivity(in);
        } else {
            finishInitAnim();
        }
    }

    // 网络请求
    private void HttpRequest() {
        // Only the latest control is kept in the field, and onDestroy releases that one.
        mSystemAnnouncementControl = new SystemAnnouncementControl(this);
        mSystemAnnouncementControl.driveschoolid = CommonSharedPrefer.get(this, CommonSharedPrefer.driveschoolid);
        mSystemAnnouncementControl.doRequest();
    }

    @Override
    public void doRequestFall(String errorStr, BaseBean mBaseBeen) {
        mEmptyLayout.showError(errorStr);
    }

    @Override
    public void doRequestSuccess(String errorStr, BaseBean mBaseBeen) {

        if (mBaseBeen == null) {
            mEmptyLayout.showError("无公告信息");
        } else {
            mMessageBean = (CheckSysAnnounceBean) mBaseBeen;
            // The checks run in this order: null bean, then empty data, then error code. So empty
            // data with errorcode 1 shows the no-announcement text, not the failure text.
            if (mMessageBean.data == null || mMessageBean.data.size() == 0) {
                mEmptyLayout.showError("无公告信息");
            } else {
                if (mBaseBeen.errorcode == 0) {
                    // The bean has already been stored in mMessageBean, and the handler reads it
                    // from there.
                    mHandler.sendEmptyMessage(1);
                } else {
                    mEmptyLayout.showError("请求失败");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mSystemAnnouncementControl != null)
            mSystemAnnouncementControl.onDestroy();
        super.onDestroy();
    }

}
