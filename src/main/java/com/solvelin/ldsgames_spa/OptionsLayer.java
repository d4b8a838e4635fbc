/*
 * A singleton side panel, optionsWidth wide and the camera's height, that slides in from the left
 * and back out. onLoadLayer builds a translucent background, a title and five buttons, then parks
 * the layer one panel-width off screen to the left. onShowLayer sets the high-score button's tile
 * from UserData and registers SlideIn, which moves right by optionsWidth per second until x
 * reaches 0. onHideLayer switches to SlideOut, which moves left at the same rate and, once off
 * screen, asks SceneManager to hide the layer. The mute flag set by the audio button is read
 * through isMuted.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class OptionsLayer extends ManagedLayer
{
	/* -----------
	 * Instance 
	 * -----------
	 */
	private static final OptionsLayer INSTANCE = new OptionsLayer();
	
	public static OptionsLayer getInstance() 
	{
		return INSTANCE;
	}
	
	/* ------------
	 * Attributes
	 * ------------
	 */
	
	private ButtonSprite HighScoreSprite;
	
	/* -----------------
	 * Update Handlers
	 * -----------------
	 */
	
	IUpdateHandler SlideIn = new IUpdateHandler()
	{
		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			// The panel crosses its own width in one second; e.g. with optionsWidth 300 and a 0.5
			// s frame, x goes from -300 to -150.
			float x = OptionsLayer.getInstance().getX() + 
					  (ResourceManager.getInstance().optionsWidth * pSecondsElapsed);
			
			// An overshooting frame is clamped to exactly 0 and the handler removes itself, so the
			// panel never ends past the left edge.
			if(x <= 0)
			{
				OptionsLayer.getInstance().setPosition(x, OptionsLayer.getInstance().getY());
			}
			else
			{
				OptionsLayer.getInstance().setPosition(0, OptionsLayer.getInstance().getY());
				OptionsLayer.getInstance().unregisterUpdateHandler(this);
			}
		}
		
		@Override
		public void reset() {}
	};
	
	IUpdateHandler SlideOut = new IUpdateHandler()
	{
		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			// No clamp on the way out: the last step may land beyond -optionsWidth, and only the
			// next frame's check stops it.
			if(OptionsLayer.getInstance().getX() > (ResourceManager.getInstance().optionsWidth * -1))
			{
				OptionsLayer.getInstance().setPosition(OptionsLayer.getInstance().getX() 
						- (ResourceManager.getInstance().optionsWidth * pSecondsElapsed), OptionsLayer.getInstance().getY());
			}
			else
			{
				OptionsLayer.getInstance().unregisterUpdateHandler(this);
				// Removing the layer from the HUD happens only after it has fully left the screen.
				SceneManager.getInstance().hideLayer();
			}
		}
		
		@Override
		public void reset() {}
	};
	
	/* -----------
	 * Variables
	 * -----------
	 */
	private boolean MUTE = false;

	/**
	 * Buttons are centred on fractions of the panel height: audio at 2/6, high scores 3/6, exit
	 * 4/6, main menu 5/6, with the title at 1/6. Each uses a pair of texture regions, the second
	 * shown as tile 1.
	 */
	public void onLoadLayer()
	{
		final float BackgroundWidth = ResourceManager.getInstance().optionsWidth;
		final float BackgroundHeight = ResourceManager.getInstance().cameraHeight;
		
		Rectangle background = new Rectangle(0, 0, BackgroundWidth, BackgroundHeight, 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Alpha 0.85 lets the scene behind show through faintly.
		background.setColor(0, 0, 0, 0.85f);
		attachChild(background);
		
		Text OptionsLayerTitle = new Text(0, 0, ResourceManager.fontGeorgia32White,
				"OPCIONES", ResourceManager.getInstance().engine.
				getVertexBufferObjectManager());
		// Centres the title horizontally, e.g. panel 300 wide and title 120 wide gives x = 90.
		OptionsLayerTitle.setPosition((BackgroundWidth / 2) - (OptionsLayerTitle.getWidth() / 2), BackgroundHeight / 6);
		attachChild(OptionsLayerTitle);
		
		// Highscore Button
		HighScoreSprite = new ButtonSprite(BackgroundWidth / 2 - 
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(2).getWidth() / 2,
				(BackgroundHeight / 6 * 3) - ResourceManager.OptionButtonsTextureRegion.getTextureRegion(2).getHeight() / 2, 
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(2),
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(3),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Tile 0 means scores exist; after resetting they switch to tile 1, so later taps
				// do nothing until onShowLayer sets tile 0 again.
				if(pSceneTouchEvent.isActionDown() && getCurrentTileIndex() == 0)
				{
					UserData.getInstance().resetHighScores();
					
					setCurrentTileIndex(1);
				}
				return true;
			}
		};
		attachChild(HighScoreSprite);
		registerTouchArea(HighScoreSprite);

		// Exit Game Button
		ButtonSprite ExitGameButton = new ButtonSprite(BackgroundWidth / 2 - 
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(4).getWidth() / 2,
				(BackgroundHeight / 6 * 4) - ResourceManager.OptionButtonsTextureRegion.getTextureRegion(4).getHeight() / 2, 
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(4),
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(5),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown() && getCurrentTileIndex() == 0)
				{
					// Ends the process immediately on touch-down.
					System.exit(0);
				}
				return true;
			}
		};
		attachChild(ExitGameButton);
		registerTouchArea(ExitGameButton);
		
		// Return to Main Menu Button
		ButtonSprite MainMenuButton = new ButtonSprite(BackgroundWidth / 2 - 
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(6).getWidth() / 2,
				(BackgroundHeight / 6 * 5) - ResourceManager.OptionButtonsTextureRegion.getTextureRegion(6).getHeight() / 2, 
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(6),
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(7),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown() && getCurrentTileIndex() == 0)
					SceneManager.getInstance().showMainMenu();
				return true;
			}
		};
		attachChild(MainMenuButton);
		registerTouchArea(MainMenuButton);
		
		// Audio Mute Button
		ButtonSprite AudioButton = new ButtonSprite(BackgroundWidth / 2 - 
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(0).getWidth() / 2,
				(BackgroundHeight / 6 * 2) - ResourceManager.OptionButtonsTextureRegion.getTextureRegion(0).getHeight() / 2, 
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(0),
				ResourceManager.OptionButtonsTextureRegion.getTextureRegion(1),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager())
		{
			@Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionDown())
				{
					// Each touch-down toggles MUTE, and the tile mirrors it: tile 1 while muted.
					// The flag lives in the singleton, so it survives reloading the layer.
					if(MUTE)
					{
						setCurrentTileIndex(0);
						MUTE = false;
					}
					else
					{
						setCurrentTileIndex(1);
						MUTE = true;
					}
				}
				
                return true;
			}
		};
		attachChild(AudioButton);
		registerTouchArea(AudioButton);
		
		// Close Button
		ButtonSprite CloseButton = new ButtonSprite(BackgroundWidth - (ResourceManager.closeBoxTextureRegion.getWidth() + 25), 25, ResourceManager.closeBoxTextureRegion,
                ResourceManager.getInstance().engine.getVertexBufferObjectManager())
        {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        // Acts on release, and only inside the button's bounds, so dragging off
                        // before lifting cancels the close. Points exactly on an edge count as
                        // outside.
                        if(pSceneTouchEvent.isActionUp()) {
                                if (pTouchAreaLocalX < this.getWidth() && pTouchAreaLocalX > 0
                                                && pTouchAreaLocalY < this.getHeight() && pTouchAreaLocalY > 0) {
                                        // The same flag the audio button toggles controls the
                                        // click sound.
                                        if(!isMuted())
	                                    	{
                                        		ResourceManager.clickSound.play();
	                                    	}
                                		onHideLayer();
                                }
                        }
                        return true;
                }
        };
        attachChild(CloseButton);
        registerTouchArea(CloseButton);

		// Starts fully off screen to the left so SlideIn can bring it in. Since BackgroundHeight
		// equals cameraHeight, y works out to 0; e.g. 480/2 - 480/2.
		setPosition(0 - BackgroundWidth, ResourceManager.getInstance().cameraHeight / 2 - BackgroundHeight / 2);
	}

	public boolean isMuted()
	{
		return MUTE;
	}
	
	public void onShowLayer()
	{
		if(UserData.getInstance().isThereHighScores())
		{
			// getInstance() is this same object, since the layer is a singleton.
			getInstance().HighScoreSprite.setCurrentTileIndex(0);
		}
		else
		{
			getInstance().HighScoreSprite.setCurrentTileIndex(1);
		}
		
		registerUpdateHandler(SlideIn);
	}

	public void onHideLayer()
	{
		// A slide-in still running would cancel the slide-out and leave the panel stuck.
		unregisterUpdateHandler(SlideIn);
		registerUpdateHandler(SlideOut);
	}

	public void onUnloadLayer() {}

}
