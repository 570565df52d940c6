// 替身：cocos2d-x 引擎的 Java 端 Activity（引擎在此无法获得）。只含本项目调用的成员。
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike cocos2d-x, the GL view gets no renderer here.
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	// 没有引擎就没有 GL 线程，改在 UI 线程上执行
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
