package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The game's surface. It holds the renderer that the activity gives it and starts no GL thread.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private final Cocos2dxRenderer mCocos2dxRenderer;

	public Cocos2dxGLSurfaceView(final Context pContext, final Cocos2dxRenderer pRenderer) {
		super(pContext);
		this.mCocos2dxRenderer = pRenderer;
	}

	public Cocos2dxRenderer get_Cocos2dxRenderer() {
		return this.mCocos2dxRenderer;
	}
}
