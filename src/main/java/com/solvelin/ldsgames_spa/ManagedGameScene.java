/*
 * Sets up every game scene the same way: touch binding on down and move, then, on first load, the
 * game resources and a background sprite centred on the camera over black. The show, hide and
 * loading-screen hooks do nothing, and onUnloadScene is still left to each subclass.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

/**
 * Base of the game and review scenes: the game resources, and the scroll centred over black as the
 * background. Leaving a game scene unloads it.
 */
public abstract class ManagedGameScene extends ManagedScene {

	public ManagedGameScene() {
		// With binding on, the scene and touch areas pressed on down keep getting the move and up
		// events of that press, even outside their bounds.
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public void onLoadScene() {
		ResourceManager.loadGameResources();

		// Centring: the position is half the camera size minus half the texture size, so a
		// 1000-px-wide texture on the 1280-wide camera starts at x 140.
		Sprite scroll = new Sprite(
				ResourceManager.getInstance().cameraWidth / 2 - ResourceManager.gameBackgroundTextureRegion.getWidth() / 2,
				ResourceManager.getInstance().cameraHeight / 2 - ResourceManager.gameBackgroundTextureRegion.getHeight() / 2,
				ResourceManager.gameBackgroundTextureRegion,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// The colour 0, 0, 0 fills any part of the screen the scroll does not cover with black.
		this.setBackground(new SpriteBackground(0, 0, 0, scroll));
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// Null here means game scenes supply no loading-screen scene of their own.
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}
}
