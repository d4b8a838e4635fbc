/*
 * Builds the start screen as one shared scene. It loads the main menu resources, then lays out an
 * options button, four game buttons in a two-by-two grid and a centred title, plus a store banner
 * in the free version only. Each game and options listener plays the click sound unless the
 * options layer reports muted, then asks SceneManager to show a game menu or the options layer. A
 * button only reacts once registerTouchArea is called on it, so the ProVersion flag decides which
 * buttons can be tapped.
 */
package com.solvelin.ldsgames_spa;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;

public class MainMenu extends ManagedMenuScene {

	// Menu loaded as a singleton
	private static final MainMenu INSTANCE = new MainMenu();
	
	// This is the tittle
	private Text TitleText;
	
	// This is the Options button (settings button)
	private ButtonSprite OptionsButton;
	
	// Game buttons
	private ButtonSprite MemorizeItButton;
	private ButtonSprite SequenceButton;
	private ButtonSprite WhoSaidItButton;
	private ButtonSprite ScriptureMasteryButton;
	
	// Pro version banner, shown only in the free version
	private ButtonSprite banner;
	
	public static MainMenu getInstance(){
		
		return INSTANCE;
	}
	/**
	 * Binding on action down keeps the later move and up events of a touch with the area that got
	 * the down event, so sliding a finger off a button does not pass the gesture to another area.
	 */
	public MainMenu()
	{		
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	@Override
    public void onLoadScene()
    {
		// Must run before any sprite is built, because every button and the title below read their
		// texture regions or font from ResourceManager.
		ResourceManager.loadSpecialResources();
		ResourceManager.loadMainMenuResources();
		
		this.setBackground(new Background(0, 0, 0));
	    
		// Add Options button
		this.OptionsButton = new ButtonSprite(25, ResourceManager.getInstance().cameraHeight - (ResourceManager.optionsButtonTextureRegion.getTextureRegion(0).getHeight() + 25),  ResourceManager.optionsButtonTextureRegion.getTextureRegion(0), ResourceManager.optionsButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    attachChild(this.OptionsButton);
 
	    OptionsButton.setOnClickListener(new ButtonSprite.OnClickListener()
	    {
	        @Override
	        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
	        {
	            
					        	SceneManager.getInstance().showOptionsLayer(false);
					        	if (!OptionsLayer.getInstance().isMuted()) {
									ResourceManager.clickSound.play();	
								}
			         
	        }
	    });

		// Only registered touch areas receive touches; without this the listener above never
		// fires.
		this.registerTouchArea(OptionsButton);
				
	    // Add button for who said it game (clickable only in the pro version)
	    this.WhoSaidItButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 3 * 2) - (ResourceManager.MainMenuGame2TextureRegion.getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 3) - (ResourceManager.MainMenuGame2TextureRegion.getHeight() / 2), ResourceManager.MainMenuGame2TextureRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    this.attachChild(this.WhoSaidItButton);
	    // In the free version the button is drawn but gets neither listener nor touch area, so
	    // tapping it does nothing.
	    if (ResourceManager.getInstance().ProVersion) {
	    	WhoSaidItButton.setOnClickListener(new ButtonSprite.OnClickListener()
		    {
		    	@Override
		        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		        {
		    		if (!OptionsLayer.getInstance().isMuted()) {
		    			ResourceManager.clickSound.play();	
					}	
					SceneManager.getInstance().showScene(FamousQuotesGameMenu.getInstance(), false);
		         
		        }
		    });

			this.registerTouchArea(this.WhoSaidItButton);
	    }
		
	    // Add button for memorize it game  
	    this.MemorizeItButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 3) - (ResourceManager.MainMenuGame3TextureRegion.getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 4 * 3) - (ResourceManager.MainMenuGame3TextureRegion.getHeight() / 2), ResourceManager.MainMenuGame3TextureRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    this.attachChild(this.MemorizeItButton);
	    if (ResourceManager.getInstance().ProVersion) {
	    	MemorizeItButton.setOnClickListener(new ButtonSprite.OnClickListener()
		    {
		    	@Override
		        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		        {
		    		if (!OptionsLayer.getInstance().isMuted()) {
		    			ResourceManager.clickSound.play();	
					}	
					SceneManager.getInstance().showScene(MemorizeItGameMenu.getInstance(), false);
		         
		        }
		    });

			this.registerTouchArea(this.MemorizeItButton);
	    }
		
	    
	    
	    // Add button for sequence game  
	    this.SequenceButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 3 * 2) - (ResourceManager.MainMenuGame4TextureRegion.getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 4 * 3) - (ResourceManager.MainMenuGame4TextureRegion.getHeight() / 2), ResourceManager.MainMenuGame4TextureRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    this.attachChild(this.SequenceButton);
	    if (ResourceManager.getInstance().ProVersion) {
	    	SequenceButton.setOnClickListener(new ButtonSprite.OnClickListener()
		    {
				
		    	@Override
		        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		        {
		    		if (!OptionsLayer.getInstance().isMuted()) {
		    			ResourceManager.clickSound.play();	
					}	
		    		SceneManager.getInstance().showScene(SequenceGameMenu.getInstance(), false);
		         
		        }
		    });

			this.registerTouchArea(this.SequenceButton);
	    }
    	// Add button for scriptureMastery game  
	    this.ScriptureMasteryButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 3 * 1) - (ResourceManager.MainMenuGame1TextureRegion.getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 3) - (ResourceManager.MainMenuGame1TextureRegion.getHeight() / 2), ResourceManager.MainMenuGame1TextureRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    this.attachChild(this.ScriptureMasteryButton);
	    {
	    	ScriptureMasteryButton.setOnClickListener(new ButtonSprite.OnClickListener()
		    {
		        @Override
		        public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
		        {
		    		if (!OptionsLayer.getInstance().isMuted()) {
		    			ResourceManager.clickSound.play();	
					}	
					SceneManager.getInstance().showScene(ScriptureMasteryGameMenu.getInstance(), false);
		         
		        }
		    });

			this.registerTouchArea(this.ScriptureMasteryButton);
	    }
	    
	   
	    
	    
	    // add tittle
	    TitleText = new Text(0, 0, ResourceManager.fontLCallig72Yellow, "Main Menu", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    TitleText.setPosition((ResourceManager.getInstance().cameraWidth / 2) - (TitleText.getWidth() / 2), 20);
	    TitleText.setColor(0.949f, 0.8392f, 0.2941f);
	    attachChild(TitleText);
	    
	    
	    if (!ResourceManager.getInstance().ProVersion) {
	    	// Centred and flush with the bottom edge; the same region is passed as normal and
	    	// pressed, so a press shows no change.
	    	banner = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 2) - (ResourceManager.proBannerTextureRegion.getWidth() / 2), (ResourceManager.getInstance().cameraHeight) - ResourceManager.proBannerTextureRegion.getHeight(),  ResourceManager.proBannerTextureRegion, ResourceManager.proBannerTextureRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    	this.attachChild(banner);
			
			// This listener plays no click sound and bypasses SceneManager, starting a view
			// activity for the store page through the context held by ResourceManager.
			this.banner.setOnClickListener(new ButtonSprite.OnClickListener() {
				
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					Intent marketIntent = new Intent(Intent.ACTION_VIEW); // intent object 
					marketIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.solvelin.ldsgamespro")); // store page of the pro version
					// needed because the activity is started from a non-activity context
					marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ResourceManager.getInstance().context.startActivity(marketIntent);
				}					
			});
		
	    	registerTouchArea(banner);
	    }
	    
	    
        
      
			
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
