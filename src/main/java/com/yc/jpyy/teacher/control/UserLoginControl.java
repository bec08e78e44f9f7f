/*
 * Logs a teacher in by posting username, password and the stored system version. The reply is
 * parsed into UserLoginBean and returned through the inherited model to this control's result
 * handler.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.UserLoginBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class UserLoginControl extends
        BasesControl {

    public String username;
    public String password;


    public UserLoginControl(BasesInf loginInf) {
        super(loginInf);
        mControlCode = BaseBean.ControlCode.UserLoginControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        // The release value is read from shared preferences each time, so it is whatever version
        // is stored when the request is made.
        params.put("release", CommonSharedPrefer.getSystemVersion());

        isCancleAllRequest = false;
        mBasesModel.doRequest("/jpyyServiceTeacher/userinfo/UserLogin.do", params, UserLoginBean.class);

    }

    @Override
    public void onDestroy() {
        // The credentials are dropped after the base teardown so the destroyed control no longer
        // holds them.
        super.onDestroy();
        username = null;
        password = null;

    }
}
