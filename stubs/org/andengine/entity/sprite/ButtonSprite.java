/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Tile 0 is the normal look, tile 1 the pressed one; a release inside while pressed clicks. */
public class ButtonSprite extends Sprite {
	private final ITextureRegion[] mTiles;
	private int mCurrentTileIndex;
	private boolean mPressed;
	private OnClickListener mOnClickListener;

	public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pNormalTextureRegion, pNormalTextureRegion, pVertexBufferObjectManager);
	}

	public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final ITextureRegion pPressedTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
		this.mTiles = new ITextureRegion[] { pNormalTextureRegion, pPressedTextureRegion };
	}

	public int getCurrentTileIndex() { return this.mCurrentTileIndex; }

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
		this.mTextureRegion = this.mTiles[pTileIndex];
	}

	public void setOnClickListener(final OnClickListener pOnClickListener) {
		this.mOnClickListener = pOnClickListener;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// There is no enabled state or cancel handling here. AndEngine's ButtonSprite shows its
		// disabled tile while disabled and returns to normal on cancel.
		final boolean inside = pTouchAreaLocalX >= 0 && pTouchAreaLocalY >= 0 && pTouchAreaLocalX <= this.getWidth() && pTouchAreaLocalY <= this.getHeight();
		if (pSceneTouchEvent.isActionDown()) {
			this.mPressed = true;
			this.setCurrentTileIndex(1);
		} else if (pSceneTouchEvent.isActionUp() || !inside) {
			final boolean click = this.mPressed && inside && pSceneTouchEvent.isActionUp();
			this.mPressed = false;
			this.setCurrentTileIndex(0);
			if (click && this.mOnClickListener != null) {
				this.mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}

	public interface OnClickListener {
		void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}
}
