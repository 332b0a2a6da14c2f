/*
 * Turns messages from the game into UI actions on the thread this handler is bound to.
 * handleMessage switches on what to show a dialog, an edit box, an exit prompt, a toast or a
 * payment. The activity is held weakly and read again for each message. showPay, showToast and
 * showExit also store it in theActivity_my, which the payment callbacks use later. Payment starts
 * egameActivity and calls EgamePay.pay with the code carried in a DialogMessage. Each result
 * finishes that activity and reports an item index back to the renderer.
 */
package org.cocos2dx.lib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.fr.zuma.egameActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Cocos2dxHandler extends Handler {
	// ===========================================================
	// Constants
	// ===========================================================

	public static final int HANDLER_SHOW_DIALOG = 1;
	/**
	 * Values of Message.what; handleMessage ignores any value not listed here.
	 */
	public static final int HANDLER_SHOW_EDITBOX_DIALOG = 2;
	public static final int HANDLER_SHOW_Toast = 4;
	public static final int HANDLER_SHOW_Pay = 5;
	public static final int HANDLER_SHOW_DIALOG_Exit = 3;

	// ===========================================================
	// Fields
	// ===========================================================

	private WeakReference<Cocos2dxActivity> mActivity;
	/**
	 * The payment callbacks read this field, so it must still hold the activity when they fire.
	 */
	public Cocos2dxActivity theActivity_my;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Cocos2dxHandler(final Cocos2dxActivity pActivity) {
		// The weak hold lets the activity be collected, after which get() returns null.
		this.mActivity = new WeakReference<Cocos2dxActivity>(pActivity);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void handleMessage(final Message pMsg) {
		// pMsg.obj must match the case: an EditBoxMessage for the edit box, a DialogMessage for
		// the other cases.
		switch (pMsg.what) {
		case HANDLER_SHOW_DIALOG:
			this.showDialog(pMsg);
			break;
		case HANDLER_SHOW_EDITBOX_DIALOG:
			this.showEditBoxDialog(pMsg);
			break;
		case HANDLER_SHOW_DIALOG_Exit:
			this.showExit(pMsg);
			break;
		case HANDLER_SHOW_Toast:
			this.showToast(pMsg);
			break;
		case HANDLER_SHOW_Pay:
			this.showPay(pMsg);
			break;
		}
	}
	private void showPay(Message pMsg){
		theActivity_my = mActivity.get();
		// A payment starts only when no egameActivity is recorded; otherwise the message is
		// dropped.
		if (egameActivity.getInstance()==null){
			Intent intent = new Intent(theActivity_my, egameActivity.class);
	        theActivity_my.startActivity(intent);
	        
        // The titile field carries the pay code here, not a title.
        String paycode = ((DialogMessage) pMsg.obj).titile;
        HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", paycode);	//道具别名
		EgamePay.pay(theActivity_my, payParams, new EgamePayListener() {

			@Override
			public void paySuccess(Map params) {
				egameActivity.getInstance().finish();
				egameActivity.setInstanceNull();
				theActivity_my.showToast("支付成功");
				// Concatenating with an empty string turns a null alias into the text null instead
				// of throwing.
				String paycodeRes = ""+params.get("toolsAlias");
				
				// Id runs from 9 down to 0 and is matched against LEASE_PAYCODE plus Id+80. For
				// example, prefix P and alias P83 match at Id 3, giving Pay_cb(3,1). If nothing
				// matches, no callback is made.
				for (int Id=10;Id!=0;){	
					Id--;
					String paycode = Cocos2dxActivity.getLEASE_PAYCODE();   
					if ((paycode+(Id+80)).equals(paycodeRes)){	
						Cocos2dxActivity.getinstance().get_Cocos2dxGLSurfaceView().get_Cocos2dxRenderer().Pay_cb(Id,1); //支付成功回调
						break;
					}
				}
				
			}
			
			@Override
			public void payFailed(Map params, int errorInt) {
					if (egameActivity.getInstance()!=null){
						egameActivity.getInstance().finish();
						egameActivity.setInstanceNull();
					}
					theActivity_my.showToast("支付失败：错误代码："+errorInt);
					String paycodeRes = ""+params.get("toolsAlias");
					// Same downward scan, but the suffix is Id+58, so indexes 0 to 9 map to
					// suffixes 58 to 67; a match reports Pay_cb(Id,0).
					for (int Id=10;Id!=0;){	
						Id--;
						String paycode = Cocos2dxActivity.getLEASE_PAYCODE();   
						if ((paycode+(Id+58)).equals(paycodeRes)){	
							Cocos2dxActivity.getinstance().get_Cocos2dxGLSurfaceView().get_Cocos2dxRenderer().Pay_cb(Id,0); //支付失败回调
							break;
						}
					}
			}
			

			@Override
			public void payCancel(Map params) {
					egameActivity.getInstance().finish();
					egameActivity.setInstanceNull();
					theActivity_my.showToast("支付已取消");
					String paycodeRes = ""+params.get("toolsAlias");
					// Cancel reports the same way as failure: suffix Id+58 and status 0.
					for (int Id=10;Id!=0;){	
						Id--;
						String paycode = Cocos2dxActivity.getLEASE_PAYCODE();   
						if ((paycode+(Id+58)).equals(paycodeRes)){	
							Cocos2dxActivity.getinstance().get_Cocos2dxGLSurfaceView().get_Cocos2dxRenderer().Pay_cb(Id,0); //支付失败回调
							break;
						}
					}
				}

		});
		}
	}
	private void showToast(final Message pMsg) {
		Cocos2dxActivity theActivity = mActivity.get();
		theActivity_my = theActivity;
		final DialogMessage dialogMessage = (DialogMessage) pMsg.obj;
		   // Shows only the titile text, for the short duration.
		   Toast.makeText(theActivity, dialogMessage.titile, Toast.LENGTH_SHORT).show();
	}
	private void showExit(final Message pMsg) {
		Cocos2dxActivity theActivity = mActivity.get();
		theActivity_my = theActivity;
		final DialogMessage dialogMessage = (DialogMessage) pMsg.obj;  
		  // Not cancelable, so back can't dismiss it; only the two buttons close it.
		  new AlertDialog.Builder(theActivity) 
		  	.setTitle(dialogMessage.titile) 
		  	.setMessage(dialogMessage.message) 
		   .setCancelable(false)
		   .setPositiveButton(
		    "确认",
		    new DialogInterface.OnClickListener() {

		     @Override
		     public void onClick(
		       DialogInterface dialog,
		       int which) {
			    	  // Confirm ends the whole process at once, instead of finishing the activity.
			    	  System.exit(0);
		     }
		    })
		   .setNegativeButton(
			        "取消",
			        new DialogInterface.OnClickListener() {

			         // Empty listener; the button's default dismissal simply closes the prompt.
			         public void onClick(
			           DialogInterface dialog,
			           int which) {
			         }
			        }).show();
	}
	private void showDialog(final Message pMsg) {
		final Cocos2dxActivity theActivity = this.mActivity.get();
		final DialogMessage dialogMessage = (DialogMessage) pMsg.obj;

		// The Ok listener does nothing, so pressing it only dismisses the dialog.
		new AlertDialog.Builder(theActivity)
				.setTitle(dialogMessage.titile)
				.setMessage(dialogMessage.message)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create().show();
	}
	private void showEditBoxDialog(final Message pMsg) {
		final EditBoxMessage editBoxMsg = (EditBoxMessage) pMsg.obj;
		// Passes all six EditBoxMessage fields unchanged to Cocos2dxEditBoxDialog.
		new Cocos2dxEditBoxDialog(this.mActivity.get(), editBoxMsg.title, editBoxMsg.content, editBoxMsg.inputMode, editBoxMsg.inputFlag, editBoxMsg.returnType, editBoxMsg.maxLength).show();
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public static class DialogMessage {
		public String titile;
		public String message;

		public DialogMessage(final String pTitle, final String pMessage) {
			this.titile = pTitle;
			this.message = pMessage;
		}
		/**
		 * Leaves message null; showToast and showPay read only titile.
		 */
		public DialogMessage(final String pTitle) {
			this.titile = pTitle;
		}
		
	}

	public static class EditBoxMessage {
		public String title;
		public String content;
		public int inputMode;
		public int inputFlag;
		public int returnType;
		public int maxLength;

		public EditBoxMessage(String pTitle, String pContent, int pInputMode, int pInputFlag, int pReturnType, int pMaxLength) {
			this.content = pContent;
			this.title = pTitle;
			this.inputMode = pInputMode;
			this.inputFlag = pInputFlag;
			this.returnType = pReturnType;
			this.maxLength = pMaxLength;
		}
	}
}
