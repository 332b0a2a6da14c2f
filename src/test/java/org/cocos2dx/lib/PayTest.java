/*
 * Each test calls showPay with a code built from the base pay code, then opens the egameActivity
 * started by that request. EgamePay.pay answers on the main looper after SCREEN_MILLIS, with
 * FAILED unless setNextAnswer picked another answer for that one call. The tests check the toast,
 * that egameActivity finishes and clears its instance, and which Pay_cb calls the renderer logged.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.fr.zuma.egameActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Payment: the game's pay request, the egame answer, the toast and Pay_cb. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private static final String BASE = Cocos2dxActivity.getLEASE_PAYCODE();
	private Cocos2dxActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
	}

	/** Runs the pay request and opens egameActivity from the intent it started; the answer waits for the SDK's screen. */
	private egameActivity pay(String paycode) {
		activity.showPay(paycode);
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent from the queue, so a later call returns null
		// unless a new activity has been started.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(egameActivity.class.getName(), started.getComponent().getClassName());
		// Only create() is run, and the answer then arrives while the activity is open.
		return Robolectric.buildActivity(egameActivity.class, started).create().get();
	}

	private static void answer() {
		// Moves the looper clock forward by SCREEN_MILLIS, so the delayed answer runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EgamePay.SCREEN_MILLIS));
	}

	private static List<String> gameCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxRenderer.TAG)) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void unpaidAnswerFailsThePayCode() {
		// The suffix is the int 3 + 58 = 61, appended as two digits. With the default failed
		// answer, the test expects Pay_cb(3, 0).
		egameActivity egame = pay(BASE + (3 + 58));
		answer();
		assertEquals("支付失败：错误代码：" + EgamePay.ERROR_NOT_PAID, ShadowToast.getTextOfLatestToast());
		assertTrue(egame.isFinishing());
		assertNull(egameActivity.getInstance());
		assertEquals(List.of("Pay_cb(3, 0)"), gameCalls());
	}

	@Test
	public void paidAnswerReportsSuccess() {
		// Must come before pay, since pay reads the answer and then resets it to FAILED.
		EgamePay.setNextAnswer(EgamePay.PAID);
		// Suffix 9 + 80 = 89 with a paid answer is expected to give Pay_cb(9, 1).
		egameActivity egame = pay(BASE + (9 + 80));
		answer();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(egame.isFinishing());
		assertNull(egameActivity.getInstance());
		assertEquals(List.of("Pay_cb(9, 1)"), gameCalls());
	}

	@Test
	public void cancelReportsFailureToTheGame() {
		EgamePay.setNextAnswer(EgamePay.CANCELLED);
		pay(BASE + (0 + 58));
		answer();
		assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
		assertNull(egameActivity.getInstance());
		assertEquals(List.of("Pay_cb(0, 0)"), gameCalls());
	}

	@Test
	public void codeOutsideTheRulesReachesNoPayCallback() {
		EgamePay.setNextAnswer(EgamePay.PAID);
		// Suffix 58 with a paid answer still shows the success toast, but no Pay_cb is expected.
		pay(BASE + (0 + 58));
		answer();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), gameCalls());
	}

	@Test
	public void requestWhilePayingIsDropped() {
		// The first payment's answer is still pending when the second request arrives.
		pay(BASE + 58);
		activity.showPay(BASE + 59);
		shadowOf(Looper.getMainLooper()).idle();
		// Null because the second showPay started no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		answer();
		// Only the first request's answer produced a toast and a Pay_cb.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(List.of("Pay_cb(0, 0)"), gameCalls());
	}
}
