/*
 * Starts the game and passes the game's UI requests to the main thread. onCreate stores the
 * activity in a static field, then creates the Cocos2dxHandler and a surface view that holds a new
 * renderer, and makes that view the content. Other classes reach the renderer through
 * getinstance() and get_Cocos2dxGLSurfaceView(), as the edit box dialog does to return its text.
 * Each show method wraps its arguments in a DialogMessage or EditBoxMessage and queues it to the
 * handler under a handler constant, so the UI work runs later on the handler's side.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxHandler.DialogMessage;
import org.cocos2dx.lib.Cocos2dxHandler.EditBoxMessage;

/**
 * Launcher activity. It shows the game's surface view and hands the UI work that the game asks
 * for, through its show methods, to its Cocos2dxHandler.
 */
public class Cocos2dxActivity extends Activity {
	// ===========================================================
	// Constants
	// ===========================================================

	/** WeChat app id, registered by WXEntryActivity. */
	private static final String APP_ID = "YOUR_WEIXIN_APP_ID";
	/** Base of the pay codes; Cocos2dxHandler matches it followed by two digits. */
	private static final String LEASE_PAYCODE = "YOUR_LEASE_PAYCODE";

	// ===========================================================
	// Fields
	// ===========================================================

	private static Cocos2dxActivity instance = null;
	/**
	 * Set in onCreate, so the show methods may only be called after onCreate has run.
	 */
	private Cocos2dxHandler mHandler;
	private Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getinstance returns whichever activity ran onCreate last, because a later activity
		// overwrites this field.
		instance = this;
		this.mHandler = new Cocos2dxHandler(this);
		// The view's getter is the only way to reach this renderer.
		this.mGLSurfaceView = new Cocos2dxGLSurfaceView(this, new Cocos2dxRenderer());
		this.setContentView(this.mGLSurfaceView);
	}

	/**
	 * Returns null until the first onCreate.
	 */
	public static Cocos2dxActivity getinstance() {
		return instance;
	}

	public static String getAPP_ID() {
		return APP_ID;
	}

	/**
	 * PayTest builds its pay codes from this value followed by two digits.
	 */
	public static String getLEASE_PAYCODE() {
		return LEASE_PAYCODE;
	}

	public Cocos2dxGLSurfaceView get_Cocos2dxGLSurfaceView() {
		return this.mGLSurfaceView;
	}

	// ===========================================================
	// Called by the game, from any thread
	// ===========================================================

	public void showDialog(final String pTitle, final String pMessage) {
		this.sendToHandler(Cocos2dxHandler.HANDLER_SHOW_DIALOG, new DialogMessage(pTitle, pMessage));
	}

	/**
	 * The codes are passed on unchanged. Cocos2dxEditBoxDialog uses inputMode 0-6, inputFlag 0-4
	 * and returnType 0-4 as array indexes, so other values throw when the dialog is built. A
	 * maxLength of 0 or less means the text has no limit.
	 */
	public void showEditBoxDialog(final String pTitle, final String pContent, final int pInputMode, final int pInputFlag, final int pReturnType, final int pMaxLength) {
		this.sendToHandler(Cocos2dxHandler.HANDLER_SHOW_EDITBOX_DIALOG, new EditBoxMessage(pTitle, pContent, pInputMode, pInputFlag, pReturnType, pMaxLength));
	}

	/**
	 * Uses the same DialogMessage as showDialog, and only the handler code selects the exit
	 * dialog.
	 */
	public void showExit(final String pTitle, final String pMessage) {
		this.sendToHandler(Cocos2dxHandler.HANDLER_SHOW_DIALOG_Exit, new DialogMessage(pTitle, pMessage));
	}

	public void showToast(final String pText) {
		this.sendToHandler(Cocos2dxHandler.HANDLER_SHOW_Toast, new DialogMessage(pText));
	}

	/**
	 * The pay code is carried in a one-argument DialogMessage.
	 */
	public void showPay(final String pPaycode) {
		this.sendToHandler(Cocos2dxHandler.HANDLER_SHOW_Pay, new DialogMessage(pPaycode));
	}

	/**
	 * obtainMessage fills in what and obj, and sendToTarget only queues the message, so the method
	 * returns before any UI appears.
	 */
	private void sendToHandler(final int pWhat, final Object pObj) {
		this.mHandler.obtainMessage(pWhat, pObj).sendToTarget();
	}
}
