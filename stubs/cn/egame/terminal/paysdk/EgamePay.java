/*
 * Stand-in for the egame billing SDK (not part of this source). It takes no payment: pay() answers
 * payFailed with ERROR_NOT_PAID, unless a test's own call to setNextAnswer asks for another answer.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class EgamePay {
	public static final int ERROR_NOT_PAID = -1;
	public static final int FAILED = 0;
	public static final int PAID = 1;
	public static final int CANCELLED = 2;
	/** How long its payment screen stays open before it answers. */
	public static final long SCREEN_MILLIS = 1000;

	private static int sNextAnswer = FAILED;

	private EgamePay() {
	}

	/** For tests only: the next pay() answers this way, later ones FAILED again. */
	public static void setNextAnswer(final int answer) {
		sNextAnswer = answer;
	}

	/** Answers through the main thread's queue once its screen has been open for SCREEN_MILLIS. */
	public static void pay(final Activity activity, final Map<String, String> params, final EgamePayListener listener) {
		final int answer = sNextAnswer;
		sNextAnswer = FAILED;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (answer == PAID) {
					listener.paySuccess(params);
				} else if (answer == CANCELLED) {
					listener.payCancel(params);
				} else {
					listener.payFailed(params, ERROR_NOT_PAID);
				}
			}
		}, SCREEN_MILLIS);
	}
}
