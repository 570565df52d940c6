/*
 * Caches the device's IMEI and subscriber ID from TelephonyManager when the application is
 * created, and hands them to Lua callbacks on request. onCreate must run before either Lua getter,
 * or the cached values are still null.
 */
package com.obbedor.pplong.p3;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.secneo.mmb.Helper;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class GameApp extends Application {

	private static String imei;
	private static String imsi;

	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		// Helper.install runs in attachBaseContext, before onCreate and any other application
		// code.
		Helper.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		TelephonyManager telMgr = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		imei = telMgr.getDeviceId();
		imsi = telMgr.getSubscriberId();
	}

	public static void LuaGetIMEI(int callBack) {

		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callBack, imei);
		// Each getter calls the callback once and then releases it, so a handle serves a single
		// request.
		Cocos2dxLuaJavaBridge.releaseLuaFunction(callBack);

	}

	public static void LuaGetIMSI(int callBack) {
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callBack, imsi);
		Cocos2dxLuaJavaBridge.releaseLuaFunction(callBack);

	}

}
