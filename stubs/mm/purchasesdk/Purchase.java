// 替身：计费 SDK 的 Purchase（计费服务无法获得，不在此重建）。初始化总是成功，订购总是答“未付款”。
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	public static final String INIT_OK = "init-ok";
	public static final String NOT_PAID = "not-paid";

	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	/**
	 * The app id and key are dropped in this stub, unlike the real SDK, which keeps them to
	 * identify the app in its billing requests.
	 */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String payCode, String orderId, int count, String name,
			boolean showUi, OnPurchaseListener listener) {
		Log.d("Purchase", "order " + payCode + " " + orderId + " x" + count);
		listener.onBillingFinish(NOT_PAID, null);
	}

	public static String getReason(String code) {
		if (INIT_OK.equals(code)) {
			return "billing initialised";
		}
		if (NOT_PAID.equals(code)) {
			return "not paid";
		}
		return "unknown code " + code;
	}
}
