/*
 * Android entry activity for the AndEngine game. It configures the engine with a 1280×800
 * landscape camera, sets up ResourceManager and UserData, shows SplashScene and switches to the
 * main menu after three seconds. It also maps the back key onto scene navigation through
 * SceneManager and offers a static MakeToast helper that hands text to a Handler for display. The
 * process ends with System.exit when the activity stops or is destroyed, and when back is pressed
 * on the main menu.
 */
package com.solvelin.ldsgames_spa;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class LDSGames extends BaseGameActivity
{
	/**
	 * Physical screen size, computed in onCreateEngineOptions as pixel count divided by dots per
	 * inch.
	 */
	public float actualScreenWidthInches;
	public float actualScreenHeightInches;
	
	/**
	 * Kept statically so the static Handler can build toasts; it is null until onCreateResources
	 * runs.
	 */
	static Context myContxt;
	
	/**
	 * Design resolution used for the camera; scenes lay out in these coordinates and
	 * FillResolutionPolicy stretches them to the real screen.
	 */
	static float DESIGN_SCREEN_WIDTH_PIXELS = 1280;
	static float DESIGN_SCREEN_HEIGHT_PIXELS = 800;
	static float DESIGN_SCREEN_WIDTH_INCHES = 6;
	static float DESIGN_SCREEN_HEIGHT_INCHES = 3.5f;
	static float MIN_WIDTH_PIXELS = 1046;
	static float MIN_HEIGHT_PIXELS = 600;
	static float MAX_WIDTH_PIXELS = 1920;
	static float MAX_HEIGHT_PIXELS = 1200;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (ResourceManager.getInstance().engine != null) {
				// An open layer takes priority: back closes it and leaves the scene as it is.
				if (SceneManager.getInstance().isLayerShown) {
					SceneManager.getInstance().currentLayer.onHideLayer();				
				} else if (SceneManager.getInstance().mCurrentScene.getClass().equals(MainMenu.class)) {
					System.exit(0);
				} else if (SceneManager.getInstance().mCurrentScene.getClass().equals(ScriptureMasteryGameMenu.class) ||
						SceneManager.getInstance().mCurrentScene.getClass().equals(GameResults.class) ||
						SceneManager.getInstance().mCurrentScene.getClass().equals(ScriptureMasteryGameHintsMenu.class) ||
						SceneManager.getInstance().mCurrentScene.getClass().equals(MemorizeItGameMenu.class) ||
						SceneManager.getInstance().mCurrentScene.getClass().equals(FamousQuotesGameMenu.class) ||
						SceneManager.getInstance().mCurrentScene.getClass().equals(SequenceGameMenu.class)) {
					SceneManager.getInstance().showMainMenu();
				} else if (SceneManager.getInstance().mCurrentScene.getClass().equals(ScriptureMasteryGame.class) ||
						SceneManager.getInstance().mCurrentScene.getClass().equals(ScriptureMasteryReview.class)) {
					SceneManager.getInstance().showScene(ScriptureMasteryGameMenu.getInstance(), false);
				} else if (SceneManager.getInstance().mCurrentScene.getClass().equals(FamousQuotesGame.class)) {
					SceneManager.getInstance().showScene(FamousQuotesGameMenu.getInstance(), false);
				} else if (SceneManager.getInstance().mCurrentScene.getClass().equals(SequenceGame.class)) {
					SceneManager.getInstance().showScene(SequenceGameMenu.getInstance(), false);
				} else if (SceneManager.getInstance().mCurrentScene.getClass().equals(MemorizeItGame.class)) {
					SceneManager.getInstance().showScene(MemorizeItGameMenu.getInstance(), false);
				} else {
					System.exit(0);
				}
			}
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Example: 1280 px across at 213 dpi gives about 6 inches.
		actualScreenWidthInches = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().xdpi;
		actualScreenHeightInches = getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().ydpi;

		// true requests full screen; FillResolutionPolicy stretches the camera to the whole
		// display without keeping its aspect ratio.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), new Camera(0, 0, DESIGN_SCREEN_WIDTH_PIXELS, DESIGN_SCREEN_HEIGHT_PIXELS));
		// Sound and music must be requested in the engine options before any sounds or music can
		// be loaded.
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
		myContxt = this.getApplicationContext();

		// The last two arguments are each a value divided by itself, so both pass 1.
		ResourceManager.getInstance().setup(
				this.getEngine(),
				this.getApplicationContext(), 
				this.getAssets(), 
				DESIGN_SCREEN_WIDTH_PIXELS, 
				DESIGN_SCREEN_HEIGHT_PIXELS, 
				DESIGN_SCREEN_WIDTH_PIXELS/DESIGN_SCREEN_WIDTH_PIXELS, 
				DESIGN_SCREEN_HEIGHT_PIXELS/DESIGN_SCREEN_HEIGHT_PIXELS);
		UserData.getInstance().init(this.getApplicationContext());
		
		// The engine waits for this callback before it moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		// FPSLogger writes the frame rate to the log at intervals.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		SceneManager.getInstance().showScene(SplashScene.getInstance(), false);
		pOnCreateSceneCallback.onCreateSceneFinished(SplashScene.getInstance());

	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Gives the splash screen three seconds. When it fires, the handler removes itself from
		// the engine and then shows the main menu.
		mEngine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				LDSGames.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().showMainMenu();
			}}));
		
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
    	// Ends the whole process whenever the activity stops, such as when the user leaves the
    	// app, so the next launch starts afresh.
    	System.exit(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
    	System.exit(0);
	}

	static String message;

	//***** ANYTIME YOU WANT TO DISPLAY A MESSAGE -- CALL THIS FUNCTION WITH THE MESSAGE 
	//***** YOU WANT DISPLAYED.
	public static void MakeToast(String Msg)
	{
		// Only one pending text is kept: the handler reads message when it runs, so two calls
		// before that both show the later text.
		message = Msg;
		Handles.sendEmptyMessage(0);
	}

	static Handler Handles = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0) {     

				// The text is parsed as HTML, so markup such as <b> formats it, and a literal < or
				// & is read as markup.
				Toast toast = Toast.makeText(myContxt, Html.fromHtml(message), Toast.LENGTH_SHORT);
				toast.setGravity( Gravity.BOTTOM, 0, 0 );
				toast.show();

			}
		}         
	};
}
