package com.yc.jpyy.teacher;

import com.google.gson.JsonObject;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.model.util.HttpModeUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import backend.BackendServer;
import backend.Device;

/**
 * The backend stand-in for the tests: started once per test class on a free loopback port, with the
 * server setting pointed at it before the application starts. After each test the app's requests still
 * on their way are cancelled and their replies let land, so none reaches the next test.
 */
public abstract class Backend {
	public static BackendServer server;

	@BeforeClass
	public static void startBackend() throws Exception {
		server = BackendServer.start(0);
		System.setProperty("jpyy.requestUrl", server.baseUrl());
	}

	@AfterClass
	public static void stopBackend() {
		server.stop();
		server = null;
	}

	@After
	public void landRepliesOnTheirWay() {
		HttpModeUtil.getInstance().cancelRequests(NewYCApplication.context, true);
		Device.settle(300);
	}

	/** The first coach of the stand-in's data. */
	public static JsonObject coach() {
		return server.db.getAsJsonArray("coaches").get(0).getAsJsonObject();
	}
}
