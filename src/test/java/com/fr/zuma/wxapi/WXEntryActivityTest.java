/*
 * Opens WXEntryActivity with an intent extra that WXAPIFactory's API turns into a response
 * (errCode) or a request (type). ERR_OK is expected to show the success toast, call Share_cb(1) on
 * the renderer, finish both the entry activity and WXActivity, and clear WXActivity's instance.
 * Any other code only shows its toast and finishes, and a request finishes with no toast at all.
 */
package com.fr.zuma.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fr.zuma.R;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** WeChat opens WXEntryActivity with a response or a request. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	@Before
	public void launch() {
		// Starts the game first so that Cocos2dxActivity.getinstance() and its renderer exist when
		// Share_cb is called.
		Robolectric.buildActivity(Cocos2dxActivity.class).setup();
	}

	private static WXEntryActivity open(String extra, int value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra(extra, value);
		// setup() runs create, start and resume, so the intent has been handled before the test
		// checks anything.
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
	}

	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void sharedResponseReachesTheGame() {
		WXActivity holder = Robolectric.buildActivity(WXActivity.class).setup().get();
		WXEntryActivity entry = open(IWXAPI.EXTRA_RESP_ERR_CODE, BaseResp.ErrCode.ERR_OK);
		assertEquals(text(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
		// The renderer logs each game call under TAG, so the first entry is the call that was
		// made.
		assertEquals("Share_cb(1)", ShadowLog.getLogsForTag(Cocos2dxRenderer.TAG).get(0).msg);
		assertTrue(entry.isFinishing());
		assertTrue(holder.isFinishing());
		assertNull(WXActivity.getInstance());
	}

	@Test
	public void otherResponsesOnlyToast() {
		// -1 matches none of the ErrCode constants, so the unknown text is expected.
		int[][] codeAndText = { { BaseResp.ErrCode.ERR_USER_CANCEL, R.string.errcode_cancel },
				{ BaseResp.ErrCode.ERR_AUTH_DENIED, R.string.errcode_deny }, { -1, R.string.errcode_unknown } };
		for (int[] pair : codeAndText) {
			assertTrue(open(IWXAPI.EXTRA_RESP_ERR_CODE, pair[0]).isFinishing());
			assertEquals(text(pair[1]), ShadowToast.getTextOfLatestToast());
		}
		// Checked after all three responses: none of them reached the game.
		assertTrue(ShadowLog.getLogsForTag(Cocos2dxRenderer.TAG).isEmpty());
	}

	@Test
	public void requestIsOnlyDismissed() {
		assertTrue(open(IWXAPI.EXTRA_REQ_TYPE, 1).isFinishing());
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
