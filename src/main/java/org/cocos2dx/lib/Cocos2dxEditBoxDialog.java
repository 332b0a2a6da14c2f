package org.cocos2dx.lib;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Lets the user edit the text of a game edit box. When the input ends with the IME action, the
 * dialog closes and the text goes to the game through the renderer.
 */
public class Cocos2dxEditBoxDialog extends Dialog {
	// ===========================================================
	// Constants, indexed by the codes of the cocos2d-x edit box
	// ===========================================================

	/** inputMode: 0 any, 1 email, 2 numeric, 3 phone, 4 URL, 5 decimal, 6 single line. */
	private static final int[] INPUT_MODES = {
			InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
			InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
			InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED,
			InputType.TYPE_CLASS_PHONE,
			InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI,
			InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED,
			InputType.TYPE_CLASS_TEXT };
	/** inputFlag: 0 password, 1 sensitive, 2 initial caps word, 3 initial caps sentence, 4 all caps. */
	private static final int[] INPUT_FLAGS = {
			InputType.TYPE_TEXT_VARIATION_PASSWORD,
			InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
			InputType.TYPE_TEXT_FLAG_CAP_WORDS,
			InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
			InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS };
	/** returnType: 0 default, 1 done, 2 send, 3 search, 4 go. */
	private static final int[] IME_ACTIONS = {
			EditorInfo.IME_ACTION_UNSPECIFIED,
			EditorInfo.IME_ACTION_DONE,
			EditorInfo.IME_ACTION_SEND,
			EditorInfo.IME_ACTION_SEARCH,
			EditorInfo.IME_ACTION_GO };

	// ===========================================================
	// Fields
	// ===========================================================

	final EditText mInputEditText;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Cocos2dxEditBoxDialog(final Context pContext, final String pTitle, final String pContent, final int pInputMode, final int pInputFlag, final int pReturnType, final int pMaxLength) {
		super(pContext);
		this.setTitle(pTitle);
		this.mInputEditText = new EditText(pContext);
		if (pMaxLength > 0) {
			this.mInputEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(pMaxLength) });
		}
		this.mInputEditText.setInputType(INPUT_MODES[pInputMode] | INPUT_FLAGS[pInputFlag]);
		this.mInputEditText.setImeOptions(IME_ACTIONS[pReturnType]);
		this.mInputEditText.setText(pContent);
		this.mInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
				Cocos2dxEditBoxDialog.this.dismiss();
				Cocos2dxActivity.getinstance().get_Cocos2dxGLSurfaceView().get_Cocos2dxRenderer().setEditTextDialogResult(v.getText().toString());
				return true;
			}
		});
		this.setContentView(this.mInputEditText);
	}
}
