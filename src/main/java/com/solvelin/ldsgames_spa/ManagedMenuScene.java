/*
 * Menus override the unload step with nothing, so isLoaded stays true and onLoadScene never runs a
 * second time.
 */
package com.solvelin.ldsgames_spa;

/**
 * Base of the menus, the splash and the results. A menu stays built when it is left, so showing it
 * again shows the same buttons and texts.
 */
public abstract class ManagedMenuScene extends ManagedScene {
	@Override
	public void onUnloadManagedScene() {
	}
}
