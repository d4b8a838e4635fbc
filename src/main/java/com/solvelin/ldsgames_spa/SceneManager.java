/*
 * A singleton that switches the engine between ManagedScenes and overlays ManagedLayers on the
 * camera HUD. showScene swaps immediately in one of three ways. It may show the scene's loading
 * screen as a child and let mLoadingScreenHandler unload the old scene and load the new one over
 * later frames. With a fade, it shows TransitionLayer and lets mFadeOutScreenHandler swap scenes
 * once the transition reports complete. All three paths share mCurrentScene and mNextScene.
 * showLayer records whether the camera had a HUD and which scene got the placeholder modal child,
 * and hideLayer undoes both, so the two must be paired.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

public class SceneManager
{
	/* -----------
	 * Instance 
	 * -----------
	 */
	private static final SceneManager INSTANCE = new SceneManager();
	
	public static SceneManager getInstance() 
	{
		return INSTANCE;
	}
	
    /* -----------
	 * Variables 
	 * -----------
	 */
	
	private Engine mEngine;
	/**
	 * -1 means no count is running. The handler increments first, so frame 0 draws the loading
	 * screen, frame 1 does the unload and load, and from frame 2 the switch may finish.
	 */
	private int mNumFramesPassed = -1;
	private ManagedScene mNextScene;
	public ManagedScene mCurrentScene;
	private boolean mLoadingScreenHandlerRegistered = false;
	private boolean mFadeOutScreenHandlerRegistered = false;
	private Scene mPlaceholderModalScene;
	private ManagedScene mPlaceholderModalSceneParent;
	private boolean mCameraHadHud = false;
	public boolean isLayerShown = false;
	public ManagedLayer currentLayer;
	
	/* -----------------
	 * Handlers Objects
	 * -----------------
	 */
	
	private IUpdateHandler mLoadingScreenHandler = new IUpdateHandler()
	{
		@Override
		public void onUpdate(float pSecondsElapsed)
		{	
			mNumFramesPassed++;
			// Loading time accumulates from the first frame, so a slow load on frame 1 counts
			// toward minLoadingScreenTime.
			mNextScene.elapsedLoadingScreenTime += pSecondsElapsed;
			
			/* ----------------------------------------------
			 * Unload Current Scene And Load Next Scene
			 * ----------------------------------------------
			 */
			
			if(mNumFramesPassed == 1)
			{
				// Remove current scene from engine, if there is one
				if(mCurrentScene != null)
				{
					mCurrentScene.onHideManagedScene();
					mCurrentScene.onUnloadManagedScene();
				}
				
				// Load the next scene's resources
				mNextScene.onLoadManagedScene();
			}
			
			/* ----------------------------------------------
			 * Show mNextScene, Hide LoadingScreenLayer
			 * ----------------------------------------------
			 */
			
			if(mNumFramesPassed > 1 && mNextScene.elapsedLoadingScreenTime >= mNextScene.minLoadingScreenTime)
			{
				// Finishing needs both conditions; e.g. a 2 s minimum at 60 fps keeps the loading
				// screen for about 120 frames even if loading took one.
				mNextScene.clearChildScene();
				mNextScene.onLoadingScreenUnloadAndHidden();
				mNextScene.onShowManagedScene();
				mCurrentScene = mNextScene;

				mNextScene.elapsedLoadingScreenTime = 0;
				// Back to -1 so the next registration starts counting at frame 0 again.
				mNumFramesPassed = -1;
				mEngine.unregisterUpdateHandler(this);

				mLoadingScreenHandlerRegistered = false;
			}
		}
		
		@Override
		public void reset() {}
	};
	
	private IUpdateHandler mFadeOutScreenHandler = new IUpdateHandler()	
	{
		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			// Polls every frame until TransitionLayer reports its transition done.
			if(TransitionLayer.getInstance().transitionComplete)
			{
				mEngine.unregisterUpdateHandler(this);
				mFadeOutScreenHandlerRegistered = false;
				
				// The engine switches first, then the old scene is unloaded and the new one loaded
				// and shown in the same frame, with no loading screen.
				mEngine.setScene(mNextScene);
				
				if(mCurrentScene != null)
				{
					mCurrentScene.onHideManagedScene();
					mCurrentScene.onUnloadManagedScene();
				}
				
				mNextScene.onLoadManagedScene();
				mNextScene.onShowManagedScene();
				mCurrentScene = mNextScene;
				
				// Reset Transition Layer
				TransitionLayer.getInstance().onHideLayer();
			}
		}
		
		@Override
		public void reset() {}
	};
	
	private SceneManager() 
	{
		// The engine is read once when the class initialises INSTANCE, so ResourceManager's engine
		// must be set before SceneManager is first used.
		mEngine = ResourceManager.getInstance().engine;
	}

	public void reset()
	{
		mCurrentScene = null;
		mNextScene = null;
	}
	
	// Show Next Scene
	public void showScene(final ManagedScene pManagedScene, boolean fadeTransition)
	{
		// The camera returns to full size at the origin before every scene change.
		mEngine.getCamera().set(0, 0, ResourceManager.getInstance().cameraWidth, ResourceManager.getInstance().cameraHeight);
		
		if(fadeTransition)
		{
			// The transition layer blocks touches to the scene but leaves its drawing and updates
			// running.
			showLayer(TransitionLayer.getInstance(), false, false, true);
			
			if(!mFadeOutScreenHandlerRegistered)
			{
				mEngine.registerUpdateHandler(mFadeOutScreenHandler);
				mFadeOutScreenHandlerRegistered = true;
			}
				// Whatever this holds when the fade completes is the scene swapped in, so a second
				// fade request before then replaces the target.
				mNextScene = pManagedScene;
		}
		else
		{
			showScene(pManagedScene);
		}
	}
	
	public void showScene(final ManagedScene pManagedScene)
	{		   
		if(pManagedScene.hasLoadingScreen)
		{
			// The three true flags make the loading screen modal for drawing, updates and touch on
			// its scene.
			pManagedScene.setChildScene(pManagedScene.onLoadingScreenLoadAndShown(), true, true, true);

			if(mLoadingScreenHandlerRegistered)
            {
                // Past frame one the current scene is already unloaded and the pending one loaded,
                // so the pending one is the scene to hide and unload when the count restarts.
                if(mNumFramesPassed >= 1)
                    mCurrentScene = mNextScene;
                // restart the frame count and drop the pending scene's loading screen
                mNumFramesPassed = -1;
                // The superseded scene loses its loading screen.
                mNextScene.clearChildScene();
                mNextScene.onLoadingScreenUnloadAndHidden();
            }
            else
            {
        		// Registered only once; a request arriving mid-load is handled by the branch above
        		// instead.
        		mEngine.registerUpdateHandler(mLoadingScreenHandler);
        		mLoadingScreenHandlerRegistered = true;
            }		
			
			mNextScene = pManagedScene;
			// The engine shows the new scene right away so its loading-screen child is drawn,
			// while mCurrentScene still points to the old scene until frame 1.
			mEngine.setScene(pManagedScene);
		}
		else
		{
            mNextScene = pManagedScene;
			// Without a loading screen, everything happens in this call: switch, hide and unload
			// the old scene, load and show the new one.
			mEngine.setScene(mNextScene);
			
			// Remove current scene from engine, if there is one
			if(mCurrentScene != null)
			{
				mCurrentScene.onHideManagedScene();
				mCurrentScene.onUnloadManagedScene();
			}
			
			// Load the next scene's resources
			mNextScene.onLoadManagedScene();
		
			mNextScene.onShowManagedScene();
			mCurrentScene = mNextScene;
		}
	}
	
	public void showMainMenu()
	{
		showScene(ScriptureMasteryGameMenu.getInstance());
	}
	
	public void showOptionsLayer(boolean pSuspendCurrentSceneUpdates)
	{
		showLayer(OptionsLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);
	}
	
	public void showLayer(final ManagedLayer pLayer, boolean pSuspendSceneDrawing, boolean pSuspendSceneUpdates, boolean pSuspendSceneTouchEvents)
	{
		// Remembers whether the HUD was already there so hideLayer removes only a placeholder HUD
		// it created.
		if(mEngine.getCamera().hasHUD())
		{
			mCameraHadHud = true;
		}
		else
		{
			mCameraHadHud = false;
			HUD placeholderHud = new HUD();
			mEngine.getCamera().setHUD(placeholderHud);
		}
		
		if(pSuspendSceneDrawing || pSuspendSceneUpdates || pSuspendSceneTouchEvents)
		{
			// Any suspension shows the layer on the HUD as a modal child with the given flags.
			mEngine.getCamera().getHUD().setChildScene(pLayer, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
			
			if(mPlaceholderModalScene == null)
			{
				mPlaceholderModalScene = new Scene();
				mPlaceholderModalScene.setBackgroundEnabled(false);
			}
			// An empty placeholder with no background is set as a child of the current scene with
			// the same flags, so that scene itself is paused or blocked. mCurrentScene must not be
			// null here.
			mCurrentScene.setChildScene(mPlaceholderModalScene, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
			mPlaceholderModalSceneParent = mCurrentScene;
			
		}
		else
			mEngine.getCamera().getHUD().setChildScene(pLayer);
		

		pLayer.setCamera(mEngine.getCamera());
		pLayer.onShowManagedLayer();
		isLayerShown = true;
		currentLayer = pLayer;
	}
	
	public void hideLayer()
	{
		if(isLayerShown)
		{
			mEngine.getCamera().getHUD().clearChildScene();
		
			// mPlaceholderModalSceneParent is set only by showLayer's suspending branch.
			if(mPlaceholderModalSceneParent.hasChildScene())
			{
				// Only the placeholder is cleared, from the scene it was set on even if the scene has
				// changed since, so another child scene such as a loading screen stays.
				if(mPlaceholderModalSceneParent.getChildScene() == mPlaceholderModalScene)
				{
					mPlaceholderModalSceneParent.clearChildScene();
				}
			}
			
			if(!mCameraHadHud)
			{
				// Removes the placeholder HUD, leaving any HUD the camera had before untouched.
				mEngine.getCamera().setHUD(null);
			}
	
			isLayerShown = false;
			currentLayer = null;
		}
	}
}
