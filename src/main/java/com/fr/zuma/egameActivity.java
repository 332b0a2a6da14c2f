/*
 * Keeps the most recently created instance in a static field, so payment code can finish it and
 * then clear it with setInstanceNull.
 */
package com.fr.zuma;

import android.app.Activity;
import android.os.Bundle;

public class egameActivity extends Activity {

	private static egameActivity instance = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}
	
	public static egameActivity getInstance(){
		return instance;
	}
	public static void setInstanceNull(){
		instance = null;
	}
}
