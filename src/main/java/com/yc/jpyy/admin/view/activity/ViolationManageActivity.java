/*
 * Two controls share one pair of callbacks. AdminViolationManageControl loads the first page of up
 * to 30 restricted students when initData runs. AdminSeekStudentControl looks up one student when
 * the search button is tapped with an entry of 15 or 18 characters. doRequestSuccess tells the
 * replies apart by bean type: a ViolationControlBean refills the list adapter, and any other
 * non-null bean is treated as the lookup result and opens the cancel screen. Failures from either
 * request go to doRequestFall.
 */
package com.yc.jpyy.admin.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.jpyy.admin.control.AdminSeekStudentControl;
import com.yc.jpyy.admin.control.AdminViolationManageControl;
import com.yc.jpyy.admin.view.adapter.ViolationManageAdapter;
import com.yc.jpyy.admin.view.entity.AdminSeekStudentBean;
import com.yc.jpyy.admin.view.entity.ViolationControlBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the school's restricted students; looks up a student by ID card number, then opens
 * CancelViolationActivity for that card.
 */
public class ViolationManageActivity extends AdminBaseActivity {

	/**
	 * Input for the ID card number. Its trimmed text is validated on search and later passed on as
	 * the idcard extra.
	 */
	private EditText et_UserCardId;

	private ListView studentpull_down_view;
	private ViolationControlBean mViolationControlBean;
	private MessageReceiver mMessageReceiver;

	/**
	 * Rows shown by the adapter. The list from each ViolationControlBean reply replaces this
	 * reference.
	 */
	private List<ViolationControlBean.Violation> listData = new ArrayList<ViolationControlBean.Violation>();
	private List<ViolationControlBean.Violation> mFilterlistData = new ArrayList<ViolationControlBean.Violation>();
	
	private AdminSeekStudentControl mAdminSeekStudentControl;
	private AdminSeekStudentBean mAdminSeekStudentBean;
	private AdminViolationManageControl mAdminViolationManageControl;
	private ListView list;
	private int i = 0;
	private int PageNum;
	/**
	 * Rows asked of the server per page. PageNum is set only to 1, so at most the first 30
	 * restricted students are loaded.
	 */
	private final int PageSize = 30;
	private EmptyLayout mEmptyLayout;
	private ViolationManageAdapter mViolationManageAdapter;
	private FrameLayout fl_seek;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_adminviolation);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initView() {
		setTopModleText("违规管理");
		et_UserCardId = (EditText) findViewById(R.id.et_UserCardId);
		fl_seek = (FrameLayout) findViewById(R.id.fl_seek);

		studentpull_down_view = (ListView) findViewById(R.id.studentpull_down_view);
		// The empty layout wraps the list, so loading and empty states take the list's place.
		mEmptyLayout = new EmptyLayout(this, studentpull_down_view);

	}

	@Override
	protected void initAction() {
		fl_seek.setOnClickListener(this);
		ClickAnimationUtils.ClickScaleAnim(fl_seek, 200);
	}

	@Override
	protected void initData() {
		// The first page of the restricted students of the school the admin logged in for.
		mViolationManageAdapter = new ViolationManageAdapter(this, listData);
		studentpull_down_view.setAdapter(mViolationManageAdapter);
		mEmptyLayout.showLoading("正在加载...");
		PageNum = 1;
		mAdminViolationManageControl = new AdminViolationManageControl(this);
		mAdminViolationManageControl.schoolId = CommonSharedPrefer.get(this, "organizeid");
		mAdminViolationManageControl.pageNum = PageNum;
		mAdminViolationManageControl.pageSize = PageSize;
		mAdminViolationManageControl.doRequest();
	}

	@SuppressWarnings("deprecation")
	private void httpRequest(String studentCardId) {
		// A new control is built for every lookup and replaces the previous reference; cancelling
		// the progress dialog acts on whichever one is current.
		mAdminSeekStudentControl = new AdminSeekStudentControl(this);
		showForNet("获取学员信息...");

		// The organizeid preference is sent in the driverId field, together with the typed card
		// number.
		mAdminSeekStudentControl.driverId = CommonSharedPrefer.get(
				ViolationManageActivity.this, "organizeid");
		mAdminSeekStudentControl.idcardno = studentCardId;
		mAdminSeekStudentControl.doRequest();
	}

	/**
	 * Cancelling this dialog calls onDestroy on the lookup control if one exists.
	 */
	public void showForNet(String message) {
		showProgressForNet(this, message,
				new android.content.DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						if (mAdminSeekStudentControl != null) {
							mAdminSeekStudentControl.onDestroy();
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fl_seek:

			String mcontent = et_UserCardId.getText().toString().trim();
			// Because && binds tighter than ||, an entry is rejected unless its length is 15 or
			// 18. For example, 17 characters shows the error message, and 18 starts a lookup.
			if (mcontent == null || mcontent.length() != 15
					&& mcontent.length() != 18) {
				showMessage("请输入正确的身份证", true);
			} else {
				httpRequest(mcontent);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		cancleProgress();
		// Both controls report here, so the branch depends on the reply type: a
		// ViolationControlBean is the list load, a null reply shows 无数据, and anything else is cast
		// to AdminSeekStudentBean as the lookup result.
		if (mBaseBean instanceof ViolationControlBean) {
			listData = ((ViolationControlBean) mBaseBean).listData;
			mViolationManageAdapter.setData(listData);
		} else if (mBaseBean == null) {
			mEmptyLayout.showError("无数据");
		} else {
			AdminSeekStudentBean bean = (AdminSeekStudentBean) mBaseBean;
			Intent intent = new Intent(ViolationManageActivity.this,
					CancelViolationActivity.class);
			// The extra is the field's current trimmed text, not a value taken from the lookup
			// reply.
			intent.putExtra("idcard", et_UserCardId.getText().toString().trim());
			startActivity(intent);
		}
	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		cancleProgress();
		// Failure shows the returned info through the empty view rather than its error state; while
		// the list shows rows that view is hidden, so a failed lookup is also shown as a message.
		mEmptyLayout.showEmpty(info);
		if (mViolationManageAdapter.getCount() > 0) {
			showMessage(info, true);
		}
	}

	@Override
	protected void onDestroy() {
		// Releases both controls, each only if it was created: the lookup control exists only
		// after a search, and the list control only after initData.
		if (mAdminSeekStudentControl != null) {
			mAdminSeekStudentControl.onDestroy();
		}
		if (mAdminViolationManageControl != null) {
			mAdminViolationManageControl.onDestroy();
		}
		super.onDestroy();
	}

}
