/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.entity.scene.background;

/** A plain colour behind the scene; nothing is drawn here. */
public class Background {
	/**
	 * The colour is not kept.
	 */
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
