/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.input.touch;

import android.view.MotionEvent;

/** A touch in scene coordinates. */
public class TouchEvent {
	private final int mAction;
	private final float mX;
	private final float mY;

	/**
	 * Keeps no pointer ID or MotionEvent, which AndEngine's touch events also carry.
	 */
	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public boolean isActionDown() { return this.mAction == MotionEvent.ACTION_DOWN; }
	public boolean isActionUp() { return this.mAction == MotionEvent.ACTION_UP; }
	public boolean isActionMove() { return this.mAction == MotionEvent.ACTION_MOVE; }
}
