package com.yc.jpyy.teacher;

import com.google.gson.JsonObject;

import backend.BackendServer;
import backend.Device;

/**
 * The backend stand-in for the tests: started once per test class on a free loopback port, with the
 * server setting pointed at it before the application starts.
 */
public final class Backend {
	public static BackendServer server;

	public static BackendServer start() throws Exception {
		server = BackendServer.start(0);
		System.setProperty("jpyy.requestUrl", server.baseUrl());
		return server;
	}

	/** Lets the replies still on their way land in this test class, then stops the stand-in. */
	public static void stop() {
		Device.settle(300);
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** The first coach of the stand-in's data. */
	public static JsonObject coach() {
		return server.db.getAsJsonArray("coaches").get(0).getAsJsonObject();
	}
}
