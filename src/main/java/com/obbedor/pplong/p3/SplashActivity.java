/*
 * Shows a splash screen whose root layout spins once and grows from nothing to full size over two
 * seconds, then launches the game activity P3 when the next button is pressed. The click starts a
 * background thread that starts P3, sleeps three seconds, and only then finishes the splash, so
 * the splash stays behind the game while it loads.
 */
package com.obbedor.pplong.p3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

public class SplashActivity extends Activity {

	private RelativeLayout llRoot;
	private Button btn_next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitysplash);
		llRoot = (RelativeLayout) findViewById(R.id.ll_splash);
		btn_next = (Button) findViewById(R.id.next);
		RotateAnimation animRotate = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animRotate.setDuration(2000);
		// setFillAfter keeps the end state, full size at 360 degrees, after the animation ends.
		animRotate.setFillAfter(true);

		ScaleAnimation animScale = new ScaleAnimation(0f, 1f, 0f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animScale.setDuration(2000);
		animScale.setFillAfter(true);

		// Passing true makes both animations share the set's interpolator; they run together, each
		// pivoting on the view's centre.
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(animRotate);
		set.addAnimation(animScale);
		llRoot.startAnimation(set);

		
		final Intent intent = new Intent(SplashActivity.this, P3.class);

		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new Thread() {

					@Override
					public void run() {
						startActivity(intent);
						waitForGameStart();

						SplashActivity.this.finish();
					};
				}.start();
			}
		});
	}

	/**
	 * Blocks the calling thread for 3000 ms; an interrupt ends the wait early and only prints the
	 * stack trace.
	 */
	private void waitForGameStart() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
}
