/*
 * Base of the overlay layers: onShowManagedLayer builds the layer on its first show and then runs
 * onShowLayer on every show; hiding and unloading go through the abstract hooks alone.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.entity.scene.CameraScene;

/**
 * A layer that the camera's HUD shows over the current scene. It has no background of its own and
 * is built once, the first time it is shown.
 */
public abstract class ManagedLayer extends CameraScene {
	private boolean isLoaded = false;

	public ManagedLayer() {
		this.setBackgroundEnabled(false);
	}

	public void onShowManagedLayer() {
		if (!isLoaded) {
			onLoadLayer();
			// The flag is set only after onLoadLayer returns, so if loading throws, the next show
			// tries again.
			isLoaded = true;
		}
		onShowLayer();
	}

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
