/*
 * Builds the menu for the quote-guessing game: a title, a line of instructions, an options button
 * and two buttons that start a quiz. Each quiz button creates a new FamousQuotesGame with game 7
 * or 6, which picks the XML asset it loads. The options button opens the shared options layer. The
 * lifecycle callbacks other than onLoadScene do nothing here.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;

public class FamousQuotesGameMenu extends ManagedMenuScene 
{	
	/**
	 * Shared instance returned by getInstance, created when the class loads.
	 */
	private static final FamousQuotesGameMenu INSTANCE = new FamousQuotesGameMenu();
    public static FamousQuotesGameMenu getInstance()
    {
            return INSTANCE;
    }
	
    private ButtonSprite ProphetQuoteButton, OptionsButton, InspMsgButton;
    private Text TitleText, DescriptionText;
    
    /**
     * With binding on action-down, a touch that starts on a button keeps sending its move and up
     * events to that button even after leaving it.
     */
    public FamousQuotesGameMenu()
    {
    	this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
    }
	
    /**
     * Returns null instead of a loading scene.
     */
    @Override
    public Scene onLoadingScreenLoadAndShown() 
    {
    	return null;
    }

    @Override
    public void onLoadingScreenUnloadAndHidden()
    {
        
    }
    
    @Override
    public void onShowScene()
    {
    	
    }
	
	@Override
    public void onHideScene()
    {   
    	
    }
	
   
    @Override
	public void onLoadScene()
    {
	      // Menu resources must be loaded before the texture regions and fonts below are read.
	      ResourceManager.loadMenuResources();
	      setBackground(new Background(0, 0, 0));          
		
	    // Sits 25 pixels from the left and bottom edges: with a height of 480 and a 64-high
	    // region, y = 480 - (64 + 25) = 391.
	    OptionsButton = new ButtonSprite(25, ResourceManager.getInstance().cameraHeight - (ResourceManager.optionsButtonTextureRegion.getTextureRegion(0).getHeight() + 25), ResourceManager.optionsButtonTextureRegion.getTextureRegion(0), ResourceManager.optionsButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(OptionsButton);
		OptionsButton.setOnClickListener(new ButtonSprite.OnClickListener()
        {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
                SceneManager.getInstance().showOptionsLayer(false);
			}             
        });
		registerTouchArea(OptionsButton);
			
		// Title centered horizontally, 75 pixels from the top, and colored by the RGB floats
		// below.
		TitleText = new Text(0, 0, ResourceManager.fontLCallig72Yellow, "Who Said It?", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		TitleText.setPosition((ResourceManager.getInstance().cameraWidth / 2) - (TitleText.getWidth() / 2), 75);
		TitleText.setColor(0.949f, 0.8392f, 0.2941f);
		attachChild(TitleText);
		
		// The instructions use the same color as the title and sit 200 pixels down, centered line
		// by line.
		DescriptionText = new Text(0, 0, ResourceManager.fontGeorgia32Yellow, "HOW TO PLAY:  Read the quote and select the person that said it", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		DescriptionText.setHorizontalAlign(HorizontalAlign.CENTER);
		DescriptionText.setPosition((ResourceManager.getInstance().cameraWidth / 2) - (DescriptionText.getWidth() / 2), 200);
		DescriptionText.setColor(0.949f, 0.8392f, 0.2941f);
		attachChild(DescriptionText);
		
		// Centered on the screen midpoint, using frames 0 and 1 of the shared button region as
		// normal and pressed images.
		ProphetQuoteButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 2) - (ResourceManager.midPageButtonTextureRegion.getTextureRegion(0).getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 2) - (ResourceManager.midPageButtonTextureRegion.getTextureRegion(0).getHeight()/2), ResourceManager.midPageButtonTextureRegion.getTextureRegion(0), ResourceManager.midPageButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(ProphetQuoteButton);
		ProphetQuoteButton.setOnClickListener(new ButtonSprite.OnClickListener()
        {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
				// Game 7 loads ProphetQuotes.xml; a new game object per click means a fresh
				// shuffle and score each time.
				SceneManager.getInstance().showScene(new FamousQuotesGame(7));
			}             
        });
		registerTouchArea(ProphetQuoteButton);

		// Placed at three quarters of the height, using frames 2 and 3 of the same region.
		InspMsgButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 2) - (ResourceManager.midPageButtonTextureRegion.getTextureRegion(2).getWidth() / 2), ((ResourceManager.getInstance().cameraHeight / 4) * 3) - (ResourceManager.midPageButtonTextureRegion.getTextureRegion(2).getHeight()/2), ResourceManager.midPageButtonTextureRegion.getTextureRegion(2), ResourceManager.midPageButtonTextureRegion.getTextureRegion(3), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(InspMsgButton);
		InspMsgButton.setOnClickListener(new ButtonSprite.OnClickListener()
        {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
				// Game 6 loads InspirationalMessages.xml.
				SceneManager.getInstance().showScene(new FamousQuotesGame(6));
			}             
        });
		registerTouchArea(InspMsgButton);

	}


	/**
	 * Releases nothing, so the menu resources loaded in onLoadScene stay loaded.
	 */
	@Override
	public void onUnloadScene()
	{
		
	}

}
