/*
 * Keeps the last created instance in a static field; WXEntryActivity finishes it through
 * getInstance, then clears it with setInstanceNull.
 */
package com.fr.zuma.wxapi;

import android.app.Activity;
import android.os.Bundle;

public class WXActivity extends Activity {

	private static WXActivity instance = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}
	
	public static WXActivity getInstance(){
		return instance;
	}
	public static void setInstanceNull(){
		instance = null;
	}
}
