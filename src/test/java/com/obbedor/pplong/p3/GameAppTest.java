/*
 * Robolectric tests of app start and the splash flow. startWith plants an IMEI and an IMSI in the
 * shadow TelephonyManager and reruns GameApp.onCreate. After that, the static Lua getters pass the
 * stored values to the stub bridge, and the tests read them back from its log. The splash test
 * clicks next, waits for the splash to finish, and then builds P3 from the intent it started.
 */
package com.obbedor.pplong.p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

	/** 替身写进日志的内容，例如 Lua 通过桥收到的 */
	static List<String> logs(String tag) {
		// Keeps only the message text of the entries with this tag, in logging order; a tag never
		// used gives an empty list.
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	private void startWith(String imei, String imsi) {
		GameApp app = (GameApp) RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId(imei);
		shadowOf(tm).setSubscriberId(imsi);
		// Robolectric created the application before these ids were set, so onCreate runs again to
		// read them.
		app.onCreate();
	}

	@Test
	public void luaGetsImeiReadAtStart() {
		startWith("861234567890123", "460001234567890");
		GameApp.LuaGetIMEI(5);
		assertEquals(List.of("call 5: 861234567890123", "release 5"), logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void luaGetsImsiReadAtStart() {
		startWith("861234567890123", "460001234567890");
		GameApp.LuaGetIMSI(6);
		assertEquals(List.of("call 6: 460001234567890", "release 6"), logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void splashNextOpensGameScreen() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(1, shadowOf((android.view.View) splash.findViewById(R.id.ll_splash)).getAnimations().size());
		splash.findViewById(R.id.next).performClick();
		// Polls up to 100 times with 100 ms sleeps, about 10 s in all, for the splash to finish.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertTrue(splash.isFinishing());
		Intent intent = shadowOf(splash).getNextStartedActivity();
		// Builds the game from the very intent the splash started, so the check covers what the
		// click really opens.
		P3 game = Robolectric.buildActivity(P3.class, intent).setup().get();
		ViewGroup content = game.findViewById(android.R.id.content);
		// The stub activity sets the GL view itself as its content, so it is the first child.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}
}
