/*
 * Lists the feedback entries returned for handleState "0" and opens HandleFeedBackActivity for a
 * tapped entry. Each onResume runs initView, which picks request parameters by account and sends a
 * new request, so the list reloads whenever the fragment comes back into view. On success the list
 * is stored and message 1 builds the adapter and click listener; on failure the list is cleared
 * and the failure text is shown in the empty layout.
 */
package com.yc.jpyy.admin.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yc.jpyy.admin.control.FeedBackTreatedControl;
import com.yc.jpyy.admin.view.activity.HandleFeedBackActivity;
import com.yc.jpyy.admin.view.adapter.FeedBackTreadAdapter;
import com.yc.jpyy.admin.view.entity.GetFeedbackListBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

import java.util.List;

public class FeedBackUntreatedFragment extends Fragment implements BasesInf {
    private View view;
    private ListView lv_feedback_untr;
    private EmptyLayout mlv_feedback_untr;
    private FeedBackTreatedControl mFeedBackTreatedControl;
    private String dataType;
    private String driverId;
    private String handleState;
    private FeedBackTreadAdapter mFeedBackTreadAdapter;
    private List<GetFeedbackListBean.GetFeedbackList> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_feedback_untreated, container, false);
        lv_feedback_untr= (ListView) view.findViewById(R.id.lv_feedback_untr);
        // EmptyLayout wraps the list view and is used by doRequestFall to show a message in its
        // place.
        mlv_feedback_untr = new EmptyLayout(getActivity(),lv_feedback_untr);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    public void initView(){
        // An account whose IDCard preference equals "admin" sends dataType "0" with an empty
        // driverId; any other account sends dataType "1" with the organization id. handleState is
        // "0" either way.
        if(CommonSharedPrefer.get(getActivity(),CommonSharedPrefer.IDCard).equals("admin")){
            dataType="0";
            driverId="";
            handleState="0";
        }else{
            dataType="1";
            driverId=CommonSharedPrefer.get(getActivity(),"organizeid");
            handleState="0";
        }
        HttpRequest();
    }


    public void HttpRequest(){
        // A new control per request. The previous one is released before it is replaced.
        if (mFeedBackTreatedControl != null) {
            mFeedBackTreatedControl.onDestroy();
        }
        mFeedBackTreatedControl = new FeedBackTreatedControl(this);
        mFeedBackTreatedControl.dataType=dataType;
        mFeedBackTreatedControl.driverId=driverId;
        mFeedBackTreatedControl.handleState=handleState;
        mFeedBackTreatedControl.doRequest();
    }

    @Override
    public void doRequestFall(String info, BaseBean mBaseBean) {
        // 最后一条处理后列表为空: 去掉旧的列表, 显示提示
        lv_feedback_untr.setAdapter(null);
        // The failure text comes from info; the null adapter set just before removes rows left
        // from an earlier successful load.
        mlv_feedback_untr.showEmpty(info);
    }

    @Override
    public void onDestroy() {
        if (mFeedBackTreatedControl != null) {
            mFeedBackTreatedControl.onDestroy();
        }
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // The list is captured here, so taps keep using the list behind this adapter
                    // even if a later load replaces data.
                    final List<GetFeedbackListBean.GetFeedbackList> shown = data;
                    mFeedBackTreadAdapter = new FeedBackTreadAdapter(getActivity(),shown);
                    lv_feedback_untr.setAdapter(mFeedBackTreadAdapter);
                    lv_feedback_untr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent=new Intent(getActivity(),HandleFeedBackActivity.class);
                            // position indexes the list this adapter was built from.
                            intent.putExtra("id",shown.get(position).Id);
                            startActivity(intent);
                        }
                    });

                    break;
            }
        }
    };

    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean) {
        // Every non-null bean is cast to GetFeedbackListBean, since this fragment starts only that
        // one control.
        if(null != mBaseBean) {
            GetFeedbackListBean mGetFeedbackListBean= (GetFeedbackListBean) mBaseBean;
            data=mGetFeedbackListBean.data;
            Message msg=Message.obtain();
            msg.what=1;
            mHandler.sendMessage(msg);
        }
    }
}
