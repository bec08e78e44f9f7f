/*
 * Records a rule violation for a student in a course. stuId, DataOrganizeID and courseNo are
 * posted to setStuIllegalRule.do, and the BaseBean reply goes back through doResult.
 */
package com.yc.jpyy.teacher.control;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 设置学员违章
 * 
 */
public class SetStuIllegalRuleControl extends BasesControl {
	public String stuId;
	public String courseNo;
	public String DataOrganizeID;
	public Context context;

	public SetStuIllegalRuleControl(BasesInf inf) {
		super(inf);
		mControlCode = BaseBean.ControlCode.SetStuIllegalRuleControl;
		// The callback must be a Context; otherwise construction fails with ClassCastException.
		context = (Context) inf;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("stuId", stuId);
		params.put("DataOrganizeID", DataOrganizeID);
		params.put("courseNo", courseNo);
		mBasesModel.doRequest("setStuIllegalRule.do", params, BaseBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
