/*
 * Fetches the school's fee totals and shows the collected and still-owed amounts, each as a total
 * plus training-fee and exam-fee parts. onCreateView sends the request through
 * PidMoneyQueryInfoControl with the "organizeid" value from CommonSharedPrefer. doRequestSuccess
 * stores the reply in data and posts message 1 to mHandler. The handler fills the labels and
 * attaches click listeners that show or hide each section's breakdown rows.
 */
package com.yc.jpyy.admin.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.jpyy.admin.control.tongji.PidMoneyQueryInfoControl;
import com.yc.jpyy.admin.view.entity.tongji.PidMoneyQueryInfoBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import java.util.List;

public class YearFinancialStatisticsFragment extends Fragment implements BasesInf{
	private View view;
	private TextView tv_classSwwk;
	private LinearLayout ll_allshouru;
	private LinearLayout ll_npai;
	private TextView tv_allpeixunfei;
	private TextView tv_allbukaofei;
	private TextView tv_daijiaofei;
	private LinearLayout ll_waitpeixunfei;
	private TextView tv_waitpeixunfei;
	private TextView tv_waitbukaofei;
	private LinearLayout ll_ALLpai;
	/**
	 * Each entry carries pidtype, where "Apid" marks collected money and "Npid" marks money still
	 * owed; other types are ignored.
	 */
	private List<PidMoneyQueryInfoBean.StudentInfo> data;
	private PidMoneyQueryInfoControl mPidMoneyQueryInfoControl;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_yearfinancial,container, false);
		tv_classSwwk = (TextView) view.findViewById(R.id.tv_classSwwk);
		ll_allshouru = (LinearLayout) view.findViewById(R.id.ll_allshouru);
		tv_allpeixunfei = (TextView) view.findViewById(R.id.tv_allpeixunfei);
		tv_allbukaofei = (TextView) view.findViewById(R.id.tv_allbukaofei);
		tv_daijiaofei = (TextView) view.findViewById(R.id.tv_daijiaofei);
		ll_waitpeixunfei = (LinearLayout) view.findViewById(R.id.ll_waitpeixunfei);
		tv_waitpeixunfei = (TextView) view.findViewById(R.id.tv_waitpeixunfei);
		tv_waitbukaofei = (TextView) view.findViewById(R.id.tv_waitbukaofei);
		ll_ALLpai = (LinearLayout) view.findViewById(R.id.ll_ALLpai);
		ll_npai = (LinearLayout) view.findViewById(R.id.ll_npai);
		// Sent on each view creation; until the reply arrives the labels keep their layout text.
		PidMoneyQueryInfoHttp();
		return view;
	}
	/**
	 * Toggle state for the two breakdown rows: 0 means the next click shows the row, 1 means the
	 * next click hides it.
	 */
	int flag_seclect = 0;
	int flag_seclects = 0;
	
	//在主线程中更新界面
	@SuppressLint("HandlerLeak")
		private Handler mHandler = new Handler(){
			
			public void handleMessage(android.os.Message msg) {
				
				switch (msg.what) {
				
				case 1:
					// Both sections are filled in one pass; if a pidtype appears twice, the later
					// entry overwrites the earlier.
					for (int i = 0; i < data.size(); i++) {
						if (data.get(i).pidtype.equals("Apid")) {
							tv_classSwwk.setText(data.get(i).allmoney+"元");
							tv_allpeixunfei.setText(data.get(i).studymoney+"元");
							tv_allbukaofei.setText(data.get(i).exammoney+"元");
						}else if (data.get(i).pidtype.equals("Npid")) {
							tv_daijiaofei.setText(data.get(i).allmoney+"元");
							tv_waitpeixunfei.setText(data.get(i).studymoney+"元");
							tv_waitbukaofei.setText(data.get(i).exammoney+"元");
						}
					}
					// Listeners are attached only after data arrives, so the rows cannot be
					// toggled before the first reply; the first click shows the row, whatever its
					// layout visibility.
					ll_ALLpai.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (flag_seclect == 0) {
								flag_seclect = 1;
								ll_allshouru.setVisibility(View.VISIBLE);
							}else {
								flag_seclect = 0;
								ll_allshouru.setVisibility(View.GONE);
							}
						}
					});
					ll_npai.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (flag_seclects == 0) {
								flag_seclects = 1;
								ll_waitpeixunfei.setVisibility(View.VISIBLE);
							}else {
								flag_seclects = 0;
								ll_waitpeixunfei.setVisibility(View.GONE);
							}
						}
					});
				break;
					
				default:
					break;
				}
			
		}
	};	
	/**
	 * The control reports back through this fragment's doRequestSuccess or doRequestFall.
	 */
	public void PidMoneyQueryInfoHttp(){
		mPidMoneyQueryInfoControl = new PidMoneyQueryInfoControl(this);
		mPidMoneyQueryInfoControl.driveschoolid = CommonSharedPrefer.get(getActivity(), "organizeid");
		mPidMoneyQueryInfoControl.doRequest();
		
	}
	/**
	 * On failure nothing changes, and the section toggles never get listeners.
	 */
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {

	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// A null bean is ignored; data is set before the message is posted so the handler reads
		// the new list.
		if (mBaseBean!=null) {
			PidMoneyQueryInfoBean mPidMoneyQueryInfoBean=(PidMoneyQueryInfoBean) mBaseBean;
			data = mPidMoneyQueryInfoBean.data;
		
      	Message msg = Message.obtain();
          msg.what = 1; 
          mHandler.sendMessage(msg); 
		}
		
	}

}
