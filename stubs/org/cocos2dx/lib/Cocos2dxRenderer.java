/*
 * Stand-in for the cocos2d-x renderer and the native game behind it, which are not part of this
 * source. It draws nothing; each call that the Java side makes back to the game is logged under TAG.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxRenderer {
	public static final String TAG = "Cocos2dxRenderer";

	public void Pay_cb(final int Id, final int result) {
		Log.i(TAG, "Pay_cb(" + Id + ", " + result + ")");
	}

	public void Share_cb(final int result) {
		Log.i(TAG, "Share_cb(" + result + ")");
	}

	public void setEditTextDialogResult(final String text) {
		Log.i(TAG, "setEditTextDialogResult(" + text + ")");
	}
}
