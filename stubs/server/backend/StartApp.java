// The start command's runner: starts the backend stand-in on loopback, points the app at it, launches
// the manifest's launcher activity under Robolectric as a device would, prints the screen it reached
// and saves its screenshot as target/start.png. Run by the README's start command (not a test).
package backend;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	private static BackendServer server;

	@BeforeClass
	public static void startBackend() throws Exception {
		server = BackendServer.start(0);
		System.setProperty("jpyy.requestUrl", server.baseUrl());
		System.out.println("backend stand-in at " + server.baseUrl());
	}

	@AfterClass
	public static void stopBackend() {
		server.stop();
	}

	@Test
	public void start() throws Exception {
		Device.launch();
		Activity screen = Device.run(5000);
		File shot = new File("target/start.png");
		Device.screenshot(shot);
		System.out.println("screen reached: " + screen.getClass().getName());
		System.out.println("screenshot: " + shot.getAbsolutePath());
	}
}
