/*
 * Builds the menu for the memorize game as one shared scene. After loading menu resources it
 * places an options button, a centred title and five scripture buttons: two rows of two, plus one
 * in the middle. Every listener plays the click sound unless the options layer is muted. The
 * options button then opens the options layer, and each scripture button starts a new
 * MemorizeItGame numbered 1 to 5. Every button is registered as a touch area whatever the version.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;

public class MemorizeItGameMenu extends ManagedMenuScene {

	// Menu loaded as a singleton
	private static final MemorizeItGameMenu INSTANCE = new MemorizeItGameMenu();
		
	// Title Text
	private Text TitleText;
	
	// This is the Options button
	private ButtonSprite OptionsButton;
	
	// Scripture buttons
	private ButtonSprite BookOfMormonButton;
	private ButtonSprite NewTestamentButton;
	private ButtonSprite OldTestamentButton;
	private ButtonSprite DoctrineAndCovenantsButton;
	private ButtonSprite ArticlesOfFaithButton;
	
	
	public static MemorizeItGameMenu getInstance()
	{
		return INSTANCE;
	}
	
	/**
	 * Touch events after a down stay bound to the area that received the down, so a drag off a
	 * button is not handed to another area.
	 */
	public MemorizeItGameMenu()
	{
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	@Override
    public void onLoadScene() 
	{
		
		// Runs before any sprite is created, since all the buttons and the title read their
		// regions or font from ResourceManager.
		ResourceManager.loadMenuResources();
		
		this.setBackground(new Background(0, 0, 0));
		
			
	    	// Add Options button
			this.OptionsButton = new ButtonSprite(25, ResourceManager.getInstance().cameraHeight - (ResourceManager.optionsButtonTextureRegion.getTextureRegion(0).getHeight() + 25),  ResourceManager.optionsButtonTextureRegion.getTextureRegion(0), ResourceManager.optionsButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		    
		    // The button above sits 25 pixels in from the left and bottom edges, with tile 0 as
		    // the normal look and tile 1 as the pressed look.
		    attachChild(this.OptionsButton);
	 
		    OptionsButton.setOnClickListener(new ButtonSprite.OnClickListener()
		    {
		        @Override
		        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		        {
		        	// Here the sound plays before the options layer is shown.
		        	if (!OptionsLayer.getInstance().isMuted()) {
						ResourceManager.clickSound.play();	
					}
		        	SceneManager.getInstance().showOptionsLayer(false);
			         
		        }
		        
		    });

			this.registerTouchArea(this.OptionsButton);
	    
	    // This is the tittle
	    TitleText = new Text(0, 0, ResourceManager.fontLCallig72Yellow, "Memorize It!", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    TitleText.setPosition((ResourceManager.getInstance().cameraWidth / 2) - (TitleText.getWidth() / 2), 20);
	    TitleText.setColor(0.949f, 0.8392f, 0.2941f);
	    attachChild(TitleText);
	    
		
			// Add button for Book of Mormon 
		    this.BookOfMormonButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 4) - (ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(0).getWidth()  / 2), (ResourceManager.getInstance().cameraHeight / 7 * 1.5f) , ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(0), ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		    // The button above is centred on the first quarter of the width, and its top edge is
		    // at cameraHeight / 7 * 1.5, e.g. 150 for a height of 700. It uses the same tile for
		    // normal and pressed, so a press shows no change.
		    this.attachChild(this.BookOfMormonButton);
		    
		    this.BookOfMormonButton.setOnClickListener(new ButtonSprite.OnClickListener()
		    {
		        @Override
		        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		        {
		        	if (!OptionsLayer.getInstance().isMuted()) {
						ResourceManager.clickSound.play();	
					}
		        	
		        	// Each tap builds a fresh MemorizeItGame rather than reusing a singleton; the
		        	// argument selects the scripture set.
		        	SceneManager.getInstance().showScene(new MemorizeItGame(1));
			         
		        }
		    });

			this.registerTouchArea(BookOfMormonButton);
		    
		    
		 // Add button for New Testament
		    this.NewTestamentButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 4 * 3) - (ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(2).getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 7 * 1.5f) , ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(2), ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		    // Tile indices do not follow game numbers: tile 0 goes with game 1, tile 2 with 2,
		    // tile 3 with 3 and tile 1 with 4.
		    this.attachChild(this.NewTestamentButton);
		    
		    this.NewTestamentButton.setOnClickListener(new ButtonSprite.OnClickListener()
		    {
		        @Override
		        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		        {
		        	if (!OptionsLayer.getInstance().isMuted()) {
						ResourceManager.clickSound.play();	
					}
		        	
		        	SceneManager.getInstance().showScene(new MemorizeItGame(2));
			         
		        }
		    });
			this.registerTouchArea(NewTestamentButton);
    
		    
    // Add Old Testament		    
		    this.OldTestamentButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 4 ) - (ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(3).getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 7 * 4) , ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(3), ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(3), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		    // Second row: its top edge is at cameraHeight / 7 * 4, e.g. 400 for a height of 700.
		    this.attachChild( this.OldTestamentButton);
		    
		     this.OldTestamentButton.setOnClickListener(new ButtonSprite.OnClickListener()
		    {
		        @Override
		        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		        {
		        	if (!OptionsLayer.getInstance().isMuted()) {
						ResourceManager.clickSound.play();	
					}
		        	SceneManager.getInstance().showScene(new MemorizeItGame(3));
			         
		        }
		    });
			this.registerTouchArea( OldTestamentButton);
    

		    

    // Add DoctrineAndCovenants
		    this.DoctrineAndCovenantsButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 4 * 3) - (ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(1).getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 7 * 4) , ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(1), ResourceManager.scriptureMasteryButtonTextureRegion1.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		    // Uses tile 1 of the first region but starts game 4.
		    this.attachChild( this.DoctrineAndCovenantsButton);
		    
		    this.DoctrineAndCovenantsButton.setOnClickListener(new ButtonSprite.OnClickListener()
		    {
		        @Override
		        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		        {
		        	if (!OptionsLayer.getInstance().isMuted()) {
						ResourceManager.clickSound.play();	
					}
		        	SceneManager.getInstance().showScene(new MemorizeItGame(4));
			         
		        }
		    });

		    
			this.registerTouchArea( DoctrineAndCovenantsButton);
			
		    
	// Add Articles of Faith
		    this.ArticlesOfFaithButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 2 ) - (ResourceManager.scriptureMasteryButtonTextureRegion2.getTextureRegion(1).getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 2) - (ResourceManager.scriptureMasteryButtonTextureRegion2.getTextureRegion(1).getHeight() / 2), ResourceManager.scriptureMasteryButtonTextureRegion2.getTextureRegion(1), ResourceManager.scriptureMasteryButtonTextureRegion2.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		    // Uses tile 1 of the second region, centred both ways. With a height of 700 and a tile
		    // 100 high it spans y 300 to 400, ending where the second row starts.
		    this.attachChild(this.ArticlesOfFaithButton);
		    
		    this.ArticlesOfFaithButton.setOnClickListener(new ButtonSprite.OnClickListener()
		    {
		        @Override
		        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		        {
		        	if (!OptionsLayer.getInstance().isMuted()) {
						ResourceManager.clickSound.play();	
					}
					// Five buttons map to games 1 to 5 with no gaps.
					SceneManager.getInstance().showScene(new MemorizeItGame(5));
			         
		        }
		    });
			
    this.registerTouchArea(ArticlesOfFaithButton);
    }
	

    @Override
    public Scene onLoadingScreenLoadAndShown() 
    {
    	return null;
    }

    @Override
    public void onLoadingScreenUnloadAndHidden() {
    	
    }

	@Override
	public void onShowScene() {
		
	}

	@Override
	public void onHideScene() {
		
	}

	/**
	 * Does nothing, so this class never detaches the sprites and touch areas built in onLoadScene.
	 */
	@Override
	public void onUnloadScene() {
		
	}

	

	
	
}
