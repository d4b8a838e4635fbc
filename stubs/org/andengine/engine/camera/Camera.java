/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/**
 * Keeps only the view's bounds, from which width and height derive, and an optional HUD that gets
 * this camera when set.
 */
public class Camera {
	private float mXMin, mYMin, mXMax, mYMax;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.set(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		this.mXMin = pXMin;
		this.mYMin = pYMin;
		this.mXMax = pXMax;
		this.mYMax = pYMax;
	}

	public float getWidth() { return this.mXMax - this.mXMin; }
	public float getHeight() { return this.mYMax - this.mYMin; }

	public boolean hasHUD() { return this.mHUD != null; }
	public HUD getHUD() { return this.mHUD; }

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
		if (pHUD != null) {
			pHUD.setCamera(this);
		}
	}
}
