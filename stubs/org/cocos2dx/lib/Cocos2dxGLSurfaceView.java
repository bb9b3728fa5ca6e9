// Stand-in for the Cocos2d-x engine's Cocos2dxGLSurfaceView: there is no GL thread here, so an
// event queued for the game runs at once on the caller's thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static Cocos2dxGLSurfaceView instance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		instance = this;
	}

	/** The view made last. */
	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	@Override
	public void queueEvent(Runnable r) {
		r.run();
	}
}
