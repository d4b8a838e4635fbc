/*
 * Fades a camera-sized black rectangle in when the layer is shown and out when it is hidden,
 * changing its alpha each frame from an update handler. Both directions share elapsedFadingTime,
 * which onShowLayer and onHideLayer reset to zero. Each handler sets transitionComplete once
 * transitionTime has passed, so callers can poll it, and the fade-out then asks SceneManager to
 * hide the layer.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;

public class TransitionLayer extends ManagedLayer {
	
	public boolean transitionComplete;
	public float elapsedFadingTime;
		
	private static final TransitionLayer INSTANCE = new TransitionLayer();
	private Rectangle fadeRectangle;
	
	public static TransitionLayer getInstance() {
		return INSTANCE; 
	}
	
	@Override
	public void onLoadLayer() {
		
		float BackgroundWidth = ResourceManager.getInstance().cameraWidth;
		float BackgroundHeight = ResourceManager.getInstance().cameraHeight;
		
		fadeRectangle = new Rectangle(0, 0, BackgroundWidth, BackgroundHeight, 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Starts fully transparent, so loading the layer does not darken the screen.
		fadeRectangle.setColor(0.0f, 0.0f, 0.0f, 0.0f);
		this.attachChild(fadeRectangle);
	}

	@Override
	public void onShowLayer() {
		elapsedFadingTime = 0;
		transitionComplete = false;
		registerUpdateHandler(FadeIn);
	}

	@Override
	public void onHideLayer() {
		elapsedFadingTime = 0;
		transitionComplete = false;
		registerUpdateHandler(FadeOut);
	}

	@Override
	public void onUnloadLayer() {
	}
	
	IUpdateHandler FadeIn = new IUpdateHandler() {
		
		@Override
		public void reset() { }
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			
			TransitionLayer.getInstance().elapsedFadingTime += pSecondsElapsed;
							
			// Once transitionTime is reached the alpha is pinned to exactly 1 and the handler
			// removes itself, since the linear formula would exceed 1 on a late frame.
			if (TransitionLayer.getInstance().elapsedFadingTime >= ResourceManager.getInstance().transitionTime) {
				// End of fading
				fadeRectangle.setColor(0.0f, 0.0f, 0.0f, 1.0f);
				transitionComplete = true;
				TransitionLayer.getInstance().unregisterUpdateHandler(this);
			}
			else {
				// Fading in progress
				float alpha = (1/ResourceManager.getInstance().transitionTime) * TransitionLayer.getInstance().elapsedFadingTime;
				// Alpha grows linearly: with a transitionTime of 0.5 s and 0.2 s elapsed, it is 2
				// × 0.2 = 0.4.
				fadeRectangle.setColor(0.0f, 0.0f, 0.0f, alpha);
			}
		}
	};
	
	IUpdateHandler FadeOut = new IUpdateHandler() {
		
		@Override
		public void reset() { }
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			
			TransitionLayer.getInstance().elapsedFadingTime += pSecondsElapsed;
							
			if (TransitionLayer.getInstance().elapsedFadingTime >= ResourceManager.getInstance().transitionTime) {
				// End of fading
				fadeRectangle.setColor(0.0f, 0.0f, 0.0f, 0.0f);
				// The rectangle is left transparent and this handler removed before SceneManager
				// hides the layer.
				TransitionLayer.getInstance().unregisterUpdateHandler(this);
				transitionComplete = true;
				SceneManager.getInstance().hideLayer();
			}
			else {
				// Fading in progress
				float alpha = 1 - (1/ResourceManager.getInstance().transitionTime) * TransitionLayer.getInstance().elapsedFadingTime;
				// This mirrors the fade-in: the same 0.5 s and 0.2 s give 1 - 0.4 = 0.6.
				fadeRectangle.setColor(0.0f, 0.0f, 0.0f, alpha);
			}
		}
	};
}
