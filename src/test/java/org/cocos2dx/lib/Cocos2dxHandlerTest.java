/*
 * Calls each show method on a launched activity and runs the main looper, because those methods
 * only queue a message. It then inspects the dialog or toast that results: its title, text,
 * buttons, input rules, and for the edit box the text handed to the renderer.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Dialog, edit box, exit and toast, asked for by the game through the activity's methods. */
@RunWith(RobolectricTestRunner.class)
public class Cocos2dxHandlerTest {
	private Cocos2dxActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
	}

	private static void idle() {
		// Runs every message due on the main looper, which is where the handler shows the UI.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dialogShowsTitleMessageAndOk() {
		activity.showDialog("标题", "内容");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("标题", shadowOf(dialog).getTitle());
		assertEquals("内容", shadowOf(dialog).getMessage());
		assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
	}

	@Test
	public void editBoxKeepsItsRulesAndHandsTheTextToTheGame() {
		// Mode 2 selects a signed number input, flag 1 turns off suggestions, return type 1
		// selects IME_ACTION_DONE, and length 5 adds a LengthFilter.
		activity.showEditBoxDialog("名字", "1234567", 2, 1, 1, 5);
		idle();
		Cocos2dxEditBoxDialog dialog = (Cocos2dxEditBoxDialog) ShadowDialog.getLatestDialog();
		assertEquals("名字", shadowOf(dialog).getTitle());
		// The filter is set before setText, so "1234567" is cut to its first five characters.
		assertEquals("12345", dialog.mInputEditText.getText().toString());
		// The input type also carries flag bits, so only the class bits are compared.
		assertEquals(InputType.TYPE_CLASS_NUMBER, dialog.mInputEditText.getInputType() & InputType.TYPE_MASK_CLASS);
		assertEquals(EditorInfo.IME_ACTION_DONE, dialog.mInputEditText.getImeOptions());

		// Fires the editor listener, which closes the dialog and then passes the text to the
		// renderer through the activity instance.
		dialog.mInputEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertFalse(dialog.isShowing());
		assertEquals("setEditTextDialogResult(12345)", ShadowLog.getLogsForTag(Cocos2dxRenderer.TAG).get(0).msg);
	}

	@Test
	public void exitCannotBeCancelledAndCancelOnlyCloses() {
		activity.showExit("退出", "确定退出？");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The exit dialog cannot be closed with back; only its buttons close it.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("确认", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

		// Clicking cancel must only close the dialog; the activity is not checked here.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void toastShowsItsText() {
		activity.showToast("你好");
		idle();
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}
}
