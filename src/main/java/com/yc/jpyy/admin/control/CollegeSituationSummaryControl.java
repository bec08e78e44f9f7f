/*
 * Fetches a school's student totals from GetStudentTotalController.do, with
 * CollegeSituationSummaryBean as the reply bean. The caller sets schoolId before doRequest and
 * calls onDestroy when done.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.CollegeSituationSummaryBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：获取学院数据汇总
 */
public class CollegeSituationSummaryControl extends BasesControl {

	public CollegeSituationSummaryControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.CollegeSituationSummaryControl;
	}

	public String schoolId;

	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		// A single key, schoolId, carries the field's value as set at call time.
		requestParams.put("schoolId", schoolId);
		mBasesModel.doRequest("GetStudentTotalController.do",
				requestParams, CollegeSituationSummaryBean.class);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		schoolId  = null;
	}
}
