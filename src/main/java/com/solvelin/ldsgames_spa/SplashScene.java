/*
 * Shows a splash screen: the logo texture is centred on the camera and used as the scene's
 * background. All the work happens in onLoadScene after the menu resources are loaded, and the
 * other callbacks are empty.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends ManagedMenuScene {
	
	private SpriteBackground background;
	private Sprite backgroundSprite;
	
	private static final SplashScene INSTANCE = new SplashScene();
	public static SplashScene getInstance() {
		return INSTANCE; 
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
		
	}

	@Override
	public void onLoadScene() {
		
		// Load resources
		ResourceManager.loadMenuResources();
		
		// Create the background
		this.setBackground(new Background(0.75804f, 0.6274f, 0.8784f));
		
		// Position to center the background
		backgroundSprite = new Sprite(ResourceManager.getInstance().cameraWidth/2 - ResourceManager.CompanyLogoTextureRegion.getWidth()/2,
				ResourceManager.getInstance().cameraHeight/2 - ResourceManager.CompanyLogoTextureRegion.getHeight()/2, 
				ResourceManager.CompanyLogoTextureRegion, 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// The logo sprite becomes the background itself rather than a child, drawn behind every
		// entity over a black base colour.
		background = new SpriteBackground(0, 0, 0, backgroundSprite);
		
		// This replaces the plain colour background set a few lines above.
		this.setBackground(background);
		this.setBackgroundEnabled(true);
	}

	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
	}

}
