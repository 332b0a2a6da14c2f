/*
 * Resolves the package's launcher intent to Cocos2dxActivity, launches it, and checks three
 * things: the static instance, the surface view as the first child of the content frame, and the
 * renderer that view holds.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start: Android launches the launcher activity, as the README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class Cocos2dxActivityTest {
	@Test
	public void launcherStartsTheGameSurface() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.fr.zuma");
		// Going through the package manager checks the manifest's launcher entry, not just the
		// class itself.
		assertEquals(Cocos2dxActivity.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(launch, 0).activityInfo.name);

		Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class, launch).setup().get();
		assertSame(activity, Cocos2dxActivity.getinstance());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// setContentView places the surface view directly in the content frame.
		assertSame(activity.get_Cocos2dxGLSurfaceView(), content.getChildAt(0));
		assertNotNull(activity.get_Cocos2dxGLSurfaceView().get_Cocos2dxRenderer());
	}
}
