/*
 * Runs the load, show, hide and unload steps that SceneManager calls, keeping an isLoaded flag so
 * onLoadScene runs once for each load-unload cycle. Show and hide pass straight through. The three
 * public loading-screen fields are there for the manager to read and update.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.entity.scene.Scene;

/**
 * A scene that SceneManager shows and hides. It is built once, on its first load, however often it
 * is shown, and built again only after it has been unloaded.
 */
public abstract class ManagedScene extends Scene {
	public boolean hasLoadingScreen = false;
	public float minLoadingScreenTime = 0f;
	public float elapsedLoadingScreenTime = 0f;
	private boolean isLoaded = false;

	public void onLoadManagedScene() {
		if (!isLoaded) {
			onLoadScene();
			isLoaded = true;
		}
	}

	public void onShowManagedScene() {
		onShowScene();
	}

	public void onHideManagedScene() {
		onHideScene();
	}

	public void onUnloadManagedScene() {
		if (isLoaded) {
			// The flag is cleared before onUnloadScene, so even if unloading throws, the next load
			// still rebuilds the scene.
			isLoaded = false;
			onUnloadScene();
		}
	}

	public abstract Scene onLoadingScreenLoadAndShown();

	public abstract void onLoadingScreenUnloadAndHidden();

	public abstract void onLoadScene();

	public abstract void onShowScene();

	public abstract void onHideScene();

	public abstract void onUnloadScene();
}
