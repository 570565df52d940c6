/*
 * Turns messages whose what is 10000 into a short toast on the stored context, showing msg.obj;
 * every other message only gets Handler's default handling.
 */
package com.obbedor.pplong.p3;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	private Context context;

	public IAPHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 计费初始化结束，向玩家显示结果
		if (msg.what == 10000) {
			// msg.obj must be a String here, or the cast throws.
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
