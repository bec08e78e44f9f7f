/*
 * Posts a userId and a file to the relative path UserImg.do. The reply is parsed as GetReserveBean
 * and delivered through the inherited model to the control's result handler.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetReserveBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import java.io.File;
import java.io.FileNotFoundException;

public class UserImgControl extends
        BasesControl {

    public String userId;
    public File file;

    public UserImgControl(BasesInf getReserveInf) {
        super(getReserveInf);
        mControlCode = BaseBean.ControlCode.GetReserveControl;
    }

    /**
     * Putting a File into RequestParams throws FileNotFoundException if the file can't be opened,
     * so the caller must handle it. Assign userId and file before calling.
     */
    public void doRequest() throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("file", file);

        isCancleAllRequest = false;
        mBasesModel.doRequest("UserImg.do", params, GetReserveBean.class);

    }

    @Override
    public void onDestroy() {
        // Both fields are cleared after the base teardown, so the control stops holding the File.
        super.onDestroy();
        userId = null;
        file = null;

    }
}
