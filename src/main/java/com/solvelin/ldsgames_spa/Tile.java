/*
 * Pairs an index with a sprite. setSprite must be called before setZIndex or setPosition, which
 * forward to the sprite and would otherwise throw NullPointerException.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.entity.sprite.Sprite;

public class Tile {
	private int index;
	private Sprite tileSprite;
	
	public Tile(int pIndex) {
		index = pIndex;
	}

	public void setSprite(Sprite pSprite) {
		tileSprite = pSprite;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setZIndex(int zIndex) {
		tileSprite.setZIndex(zIndex);
	}

	public void setPosition(int pX, int pY) {
		tileSprite.setPosition(pX, pY);
	}
}
