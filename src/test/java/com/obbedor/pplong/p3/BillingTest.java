/*
 * Robolectric tests of the game activity's billing path, run against the stub purchase SDK and the
 * stub Lua bridge. Each test starts P3 fresh and drains the main looper so that posted work has
 * run. Purchases go in through P3.LuaCallPayment. The answers are then checked three ways: through
 * the toasts shown, through the log lines the stubs write (read with GameAppTest.logs), and
 * through captured standard output.
 */
package com.obbedor.pplong.p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	private P3 game;

	@Before
	public void openGame() {
		game = Robolectric.buildActivity(P3.class).setup().get();
		// Runs the messages posted during setup, such as the init result that
		// initReasonShowsOnGameScreen expects as a toast, before any check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Swaps System.out for a buffer while r runs, restores the old stream in finally even if r
	 * throws, and returns the text with surrounding whitespace removed.
	 */
	private static String printed(Runnable r) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			r.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString().trim();
	}

	private static void pay(String id, int callBack) {
		P3.LuaCallPayment(id, callBack);
		// Drains the looper so that any toast or callback posted by the payment call exists before
		// the test checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initReasonShowsOnGameScreen() {
		assertEquals("billing initialised", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidOrderShowsFailToastAndLuaGetsNothing() {
		ShadowToast.reset();
		pay("item03", 7);
		assertEquals(1, GameAppTest.logs("Purchase").size());
		assertTrue(GameAppTest.logs("Purchase").get(0).matches("order  [a-z0-9]{64} x1"));
		assertEquals(1, ShadowToast.shownToastCount());
		// The stub's order always answers NOT_PAID, so the bridge logs no call and no release.
		assertEquals(List.of(), GameAppTest.logs("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void paidAnswerHandsLuaTimeAndId() {
		pay("item15", 7);
		// Read before the billing answer arrives, because the checks below show that the answer
		// clears tid and pid.
		String tid = P3.tid;
		new IAPListener(game, new IAPHandler(game)).onBillingFinish("", new HashMap<>());
		shadowOf(Looper.getMainLooper()).idle();
		// With tid "T" and id "item15", Lua function 7 gets "Titem15", and only then is the
		// function released.
		assertEquals(List.of("call 7: " + tid + "item15", "release 7"), GameAppTest.logs("Cocos2dxLuaJavaBridge"));
		assertEquals("", P3.pid);
		assertEquals("", P3.tid);
	}

	@Test
	public void idWithoutPayPointOrdersNothing() {
		ShadowToast.reset();
		pay("ab", 8);
		pay("item99", 9);
		// Neither "ab" nor "item99" reaches the stub's order, so the "Purchase" tag has no log
		// lines and no toast appears.
		assertEquals(List.of(), GameAppTest.logs("Purchase"));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void queryAnswerPrintsLeftDayOrderAndPaycode() {
		HashMap<String, String> info = new HashMap<>();
		info.put("LeftDay", "30");
		info.put("OrderId", "A1");
		info.put("Paycode", "P9");
		IAPListener listener = new IAPListener(game, new IAPHandler(game));
		// The map values are joined with commas: LeftDay on its own, OrderId after "OrderID ", and
		// Paycode after "Paycode:".
		assertEquals("30,OrderID A1,Paycode:P9", printed(() -> listener.onQueryFinish("ok", info)));
	}

	@Test
	public void unsubscribeAnswerPrintsReason() {
		IAPListener listener = new IAPListener(game, new IAPHandler(game));
		assertEquals("not paid", printed(() -> listener.onUnsubscribeFinish(mm.purchasesdk.Purchase.NOT_PAID)));
	}
}
