/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** An image split into columns x rows tiles, numbered row by row. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final ITextureRegion[] mTiles;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		super(pTexture, pWidth / pColumns, pHeight / pRows);
		this.mTiles = new ITextureRegion[pColumns * pRows];
		// Every tile is the same size-only region; AndEngine gives each tile its own place.
		for (int i = 0; i < this.mTiles.length; i++) {
			this.mTiles[i] = new TextureRegion(pTexture, pWidth / pColumns, pHeight / pRows);
		}
	}

	@Override public ITextureRegion getTextureRegion(final int pTileIndex) { return this.mTiles[pTileIndex]; }
}
