/*
 * Hosts the Cocos2d-x game and bridges Lua purchase requests to the MM purchase SDK. onCreate
 * stores the activity in a static field, builds the handler and listener, and configures and
 * initialises the shared Purchase instance. LuaCallPayment depends on those statics: it records
 * the Lua callback and the product id, then places an order on the UI thread. When the listener
 * reports success, the stored callback gets tid followed by pid on the GL thread and is then
 * released.
 */
package com.obbedor.pplong.p3;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.util.Random;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class P3 extends Cocos2dxActivity {

	/**
	 * Set in onCreate; LuaCallPayment and both billing hooks dereference it, so they must not run
	 * before the activity is created.
	 */
	private static P3 instance;
	private static P3 P4;

	/**
	 * Lua function handle for the pending payment; onBillingSuccess resets it to 0 after releasing
	 * it.
	 */
	private static int mLuaFunction = 0;
	private IAPHandler iapHandler;

	private static IAPListener mListener;
	public static Purchase purchase;
	private static ProgressDialog mProgressDialog;

	static {
		System.loadLibrary("");
		// 这里这里加载你的游戏依赖的动态库
	}

	private static final String APPID = ""; // 创建应用获得
	private static final String APPKEY = ""; // 创建应用获得
	/**
	 * payCodeArray and productName are indexed in parallel by payID and both hold 15 entries, so
	 * valid indices are 0 to 14.
	 */
	private static final String[] payCodeArray =

	{ "", "", "", "", "", "", "",
			"", "", "", "", "", "", "",
			"" };
	/**
	 * 品名价格显示
	 */
	public static String[] productName = { "", "",
			"", "", "",
			"", "", "",
			"", "", "",
			"", "", "",
			"" };

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		P3.instance = this;
		// 必须创建一个P3的对象。无特殊作用
		P4 = new P3();

		iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);
		purchase = Purchase.getInstance();
		// Each SDK setup step has its own try, so a failure in setAppInfo still lets init be
		// attempted.
		try {
			// 传入的参数有：appId和appKey。都是字符串。
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			// 必须传入的参数有：上下文，比如Activity，还有一个监听器。
			purchase.init(instance, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// this line is need on some device if we specify an alpha bits
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	public static void LuaCallPayment(final String id, int callBack) {
		mLuaFunction = callBack;
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// payID is the last two characters of id minus one: for example, item07 gives
					// 7 - 1 = 6. Short ids, non-numeric endings and out-of-range indices throw,
					// and the outer catch then skips the order.
					int payID = Integer
							.parseInt(id.substring(id.length() - 2, id.length()))
							- 1;
					pid = id;
					// tid is the current time in milliseconds as text; together with pid it forms
					// the string later sent to Lua.
					tid = System.currentTimeMillis() + "";
					name = productName[payID];
					try {
						// 必须传入的参数为：计费时需要的上下文，比如Activity；计费代码；
						// 订单号(一定是一个唯一的值)；计费点的名称；是否显示界面；一个计费监听器(静态类)
						purchase.order(instance, payCodeArray[payID], getRandomString(64),1, name, false,
								mListener);
					} catch (Exception e) {
						Log.e("", e + "");
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Set on the UI thread by LuaCallPayment, then read and cleared on the GL thread by
	 * onBillingSuccess.
	 */
	public static String pid = "";
	public static String tid = "";
	public static String name = "";
	public static int id = 0;

	protected static void onBillingFail() {
		Toast.makeText(instance, "", Toast.LENGTH_SHORT).show();
	}

	protected static void onBillingSuccess() {
		if (null != mProgressDialog && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		// The Lua callback is invoked on the GL thread, where Cocos2d-x runs Lua; the toast below
		// is shown from the calling thread.
		instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				String result = "" + tid + "" + pid;
				Log.e("", result);
				Log.e("", mLuaFunction + "");
				if(pid == "" || tid == ""){
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mLuaFunction, "");
				}
				else{
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mLuaFunction, result);
					pid = "";
					tid = "";
				}
				// The callback is released and reset after either branch, so one handle delivers
				// one purchase result.
				Cocos2dxLuaJavaBridge.releaseLuaFunction(mLuaFunction);
				mLuaFunction = 0;
			}
		});

		Toast.makeText(instance, "", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Draws each character uniformly from 26 lowercase letters and 10 digits, so 64 characters
	 * give 36^64 possible strings.
	 */
	private static String getRandomString(int length) { //length表示生成字符串的长度
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

}
