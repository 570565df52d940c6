// 替身：cocos2d-x 引擎的 GL 视图（引擎在此无法获得），只是一个 GLSurfaceView。
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		// Only the GLSurfaceView constructor runs here, unlike cocos2d-x, whose constructor also
		// sets up GLES 2 and touch focus for the view.
		super(context);
	}
}
