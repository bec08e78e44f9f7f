/*
 * Calls LoginControl directly with a BasesInf callback that stores the success bean or the failure
 * message in fields, then waits until one of them is set. The seed coach's credentials from
 * Backend.coach() must return his own data. A wrong password must reach doRequestFall with a
 * message that differs from the network-error text.
 */
package com.yc.jpyy.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.yc.jpyy.teacher.control.LoginControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.LoginBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import backend.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coach login through LoginControl, BasesModel and HttpModeUtil to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginControlTest extends Backend {
	/**
	 * JUnit creates a new instance for each test, so both fields start null and only the callback
	 * sets them.
	 */
	private BaseBean success;
	private String fall;

	private LoginControl login(String idCard, String password) {
		LoginControl control = new LoginControl(new BasesInf() {
			public void doRequestSuccess(String info, BaseBean bean) {
				success = bean;
			}

			public void doRequestFall(String info, BaseBean bean) {
				fall = info;
			}
		});
		// The credentials are assigned to the control's fields before doRequest(), which sends
		// them.
		control.IdCardNo = idCard;
		control.password = password;
		control.doRequest();
		// The wait ends on whichever callback fires first; a test then reads the field it expects.
		Device.await(() -> success != null || fall != null);
		return control;
	}

	@Test
	public void coachLoginReturnsHisData() {
		JsonObject coach = Backend.coach();
		login(coach.get("idcardno").getAsString(), coach.get("password").getAsString());
		LoginBean.InfoData data = ((LoginBean) success).data.get(0);
		assertEquals(coach.get("idcardno").getAsString(), data.idcardno);
		assertEquals(coach.get("teachername").getAsString(), data.teachername);
	}

	@Test
	public void wrongPasswordReachesDoRequestFallWithTheServersMessage() {
		login(Backend.coach().get("idcardno").getAsString(), "wrong");
		assertNotEquals(null, fall);
		// Ruling out the network-error text shows the failure came from the server's answer, not
		// from the request failing.
		assertNotEquals("网络异常,请稍后重试!", fall);
	}
}
