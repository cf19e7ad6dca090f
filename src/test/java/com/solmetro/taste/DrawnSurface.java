package com.solmetro.taste;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Test-only shadow, the host's part: a SurfaceView whose holder hands out a canvas for each frame
 * (Robolectric's own holder hands out none) and keeps the last frame posted, whose drawing the
 * canvas's shadow describes.
 */
@Implements(SurfaceView.class)
public class DrawnSurface extends ShadowSurfaceView {

	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public Holder holder() {
		return holder;
	}

	public class Holder extends FakeSurfaceHolder {
		public volatile Canvas posted;

		@Override
		public Canvas lockCanvas() {
			return new Canvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			posted = canvas;
		}

		/** The host creates the surface: the callbacks hear of it. */
		public void create() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
			}
		}

		public void destroy() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
		}
	}
}
