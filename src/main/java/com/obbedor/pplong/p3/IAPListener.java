/*
 * Receives callbacks from the MM purchase SDK and turns their results into actions in P3. A
 * finished order calls P3's static success or failure hook, and the order, query and unsubscribe
 * callbacks each close P3's progress dialog. Init results are posted to the IAPHandler as message
 * 10000, with the reason text as its payload.
 */
package com.obbedor.pplong.p3;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";

	private P3 context;
	private IAPHandler iapHandler;

	/**
	 * The cast throws ClassCastException unless the context is the P3 activity.
	 */
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (P3) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(String code, HashMap info) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "";
		// 商品订购业务
		iapHandler.obtainMessage(10001);

		if ("".equalsIgnoreCase(code)) {
			// Success is reported only when the SDK also supplies an info map; with a null map
			// neither hook runs, yet the dialog is still dismissed below.
			if (info != null) {
				P3.onBillingSuccess();
			}
		} else {
			// The failure hook only shows a toast; the Lua callback stored by P3 is neither called
			// nor released here.
			P3.onBillingFail();
			result = result + Purchase.getReason(code);
		}
		context.dismissProgressDialog();
		System.out.println(result);

	}

	@Override
	public void onInitFinish(String code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// 初始化结束...
		Message message = iapHandler.obtainMessage(10000);
		String result = "" + Purchase.getReason(code);
		// The reason text travels as message.obj, and sendToTarget delivers it to the IAPHandler
		// on that handler's thread.
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onQueryFinish(String code, HashMap info) {
		Log.d(TAG, "license finish, status code = " + code);
		// 查询业务
		iapHandler.obtainMessage(10002);
		String result = "";
		if (code == "") {
			result = result + Purchase.getReason(code);
		} else {
			// Each optional field is appended only when non-blank, so the result reads like
			// 12,OrderID 34,Paycode:56, with any part left out.
			String leftday = (String) info.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result += "" + leftday;
			}
			String orderID = (String) info.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID " + orderID;
			}
			String paycode = (String) info.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
		}
		System.out.println(result);

		context.dismissProgressDialog();
	}

	@Override
	public void onUnsubscribeFinish(String code) {

		String result = "" + Purchase.getReason(code);
		// 退订结束处理
		System.out.println(result);
		context.dismissProgressDialog();

	}

}
