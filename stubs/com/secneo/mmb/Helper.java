// 替身：加固壳的加载器 Helper（无法获得）。这里没有需要解壳的内容。
package com.secneo.mmb;

import android.app.Application;

public class Helper {

	public static void install(Application application) {
	}
}
