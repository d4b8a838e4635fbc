/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.IGameInterface;

/**
 * Builds the engine, shows a plain view that hands its touches to the engine, starts the game once
 * the activity is started, and runs a frame about every 1/60 s on the main looper while resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
	private static final long FRAME_MILLIS = 16;

	protected Engine mEngine;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mGameCreated;
	private boolean mResumed;
	private long mLastFrameMillis;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			// Steps the engine on the UI thread with the time since the last frame; AndEngine runs
			// its updates on a thread of its own.
			BaseGameActivity.this.mEngine.onUpdate((now - BaseGameActivity.this.mLastFrameMillis) / 1000f);
			BaseGameActivity.this.mLastFrameMillis = now;
			if (BaseGameActivity.this.mResumed) {
				BaseGameActivity.this.mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine getEngine() { return this.mEngine; }

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(final MotionEvent pEvent) {
				// Scales view pixels straight to camera units, e.g. x 540 in a 1080-wide view with
				// a 720-wide camera gives 360; AndEngine maps touches through its camera and
				// resolution policy.
				final float scaleX = this.getWidth() > 0 ? BaseGameActivity.this.mEngine.getCamera().getWidth() / this.getWidth() : 1;
				final float scaleY = this.getHeight() > 0 ? BaseGameActivity.this.mEngine.getCamera().getHeight() / this.getHeight() : 1;
				return BaseGameActivity.this.mEngine.onTouch(new TouchEvent(pEvent.getActionMasked(), pEvent.getX() * scaleX, pEvent.getY() * scaleY));
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!this.mGameCreated) {
			this.mGameCreated = true;
			this.onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					BaseGameActivity.this.onCreateScene(new OnCreateSceneCallback() {
						@Override
						public void onCreateSceneFinished(final Scene pScene) {
							BaseGameActivity.this.mEngine.setScene(pScene);
							BaseGameActivity.this.onPopulateScene(pScene, new OnPopulateSceneCallback() {
								@Override
								public void onPopulateSceneFinished() {
								}
							});
						}
					});
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mResumed = true;
		this.mLastFrameMillis = SystemClock.uptimeMillis();
		this.mHandler.removeCallbacks(this.mFrame);
		this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mResumed = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}
}
