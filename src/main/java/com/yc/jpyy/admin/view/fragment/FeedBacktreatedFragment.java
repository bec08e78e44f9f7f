/*
 * Shows the list of handled feedback items and opens a detail screen for a tapped row. Each
 * onResume runs initView, which chooses request parameters from stored preferences and calls
 * HttpRequest; that builds a fresh FeedBackTreatedControl, which reports back through the BasesInf
 * callbacks. A failure puts its message into the EmptyLayout. A success stores the returned list
 * in data and posts message 1 to mHandler, which builds the adapter and the row click listener
 * from that list.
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
import com.yc.jpyy.admin.view.activity.HandleFeedBackTreadedActivity;
import com.yc.jpyy.admin.view.adapter.FeedBackTreadAdapter;
import com.yc.jpyy.admin.view.entity.GetFeedbackListBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

import java.util.List;

public class FeedBacktreatedFragment extends Fragment  implements BasesInf {
	private ListView lv_feedback_untr;
	private View view;
	/**
	 * Latest list from a successful response. It is written in doRequestSuccess and read later in
	 * the handler, so each response overwrites it.
	 */
	private List<GetFeedbackListBean.GetFeedbackList> data;
	/**
	 * Wraps the list view so a failed request can show its message in place of the rows.
	 */
	EmptyLayout mlv_feedback_untr;
    private FeedBackTreadAdapter mFeedBackTreadAdapter;
    private FeedBackTreatedControl mFeedBackTreatedControl;
    private String dataType;
    private String driverId;
	private String handleState;

    public FeedBacktreatedFragment() {
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_feedback_treated, container,false);
		lv_feedback_untr=(ListView) view.findViewById(R.id.lv_feedback_untr);
        mlv_feedback_untr=new EmptyLayout(getActivity(), lv_feedback_untr);
		return view;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning from the detail screen reloads the list.
		initView();
	}


	public void initView() {
		// An IDCard value of "admin" asks for dataType "0" with an empty driverId; any other value
		// sends dataType "1" with the stored "organizeid". handleState is "1" in both branches.
		if(CommonSharedPrefer.get(getActivity(),CommonSharedPrefer.IDCard).equals("admin")){
			dataType="0";
			driverId="";
			handleState="1";
		}else {
			dataType="1";
			driverId=CommonSharedPrefer.get(getActivity(),"organizeid");
			handleState="1";
		}
		HttpRequest();
	}

    public void HttpRequest() {
        // A new control is built on every call. The previous one is released before it is replaced.
        if (mFeedBackTreatedControl != null) {
            mFeedBackTreatedControl.onDestroy();
        }
        mFeedBackTreatedControl = new FeedBackTreatedControl(this);
        mFeedBackTreatedControl.dataType = dataType;//根据公共表示过来设置
        mFeedBackTreatedControl.driverId = driverId;//根据公共表示过来设置
        mFeedBackTreatedControl.handleState = handleState;//根据公共表示过来设置
        mFeedBackTreatedControl.doRequest();
    }

    @Override
    public void onDestroy() {
        // Releases the current control when the fragment goes away; the null check covers a
        // fragment destroyed before any resume.
        if (mFeedBackTreatedControl != null) {
            mFeedBackTreatedControl.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void doRequestFall(String args, BaseBean mBaseBean) {

        // args is shown as the empty-state text; the bean is not read here.
        mlv_feedback_untr.showEmpty(args);
    }

    @Override
    public void doRequestSuccess(String args, BaseBean mBaseBean) {
        // A null bean changes nothing, so the list keeps whatever adapter it already has.
        if (mBaseBean != null) {
            GetFeedbackListBean mGetFeedbackListBean = (GetFeedbackListBean) mBaseBean;
            data = mGetFeedbackListBean.data;
                // The list is not touched here. Message 1 carries the update to mHandler, which
                // does the view work when its looper runs it.
                Message msg = Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);
        }

    }
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Captures the list for this message so the click listener reads the same list
                    // as the adapter, even if a later response replaces data.
                    final List<GetFeedbackListBean.GetFeedbackList> shown = data;
                    mFeedBackTreadAdapter = new FeedBackTreadAdapter(getActivity(), shown);
                    // Each successful response installs a new adapter and a new listener,
                    // replacing the previous ones.
                    lv_feedback_untr.setAdapter(mFeedBackTreadAdapter);
                    lv_feedback_untr.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), HandleFeedBackTreadedActivity.class);
                            // Reads the list this adapter was built from, and passes the Id of
                            // that row to the detail screen.
                            intent.putExtra("id", shown.get(position).Id);
                            startActivity(intent);
                        }
                    });
                   
                    break;
            }
        }

	};
	

}
