/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

/** A colour with a sprite drawn over it. */
public class SpriteBackground extends Background {
	private final Sprite mSprite;

	public SpriteBackground(final float pRed, final float pGreen, final float pBlue, final Sprite pSprite) {
		super(pRed, pGreen, pBlue);
		this.mSprite = pSprite;
	}

	public Sprite getSprite() { return this.mSprite; }
}
