/*
 * Builds the sequence-game menu: a black background, a yellow title, wrapped instructions, an
 * options button in the lower-left corner and four game buttons in a two-by-two grid. Everything
 * is created in onLoadScene, after the menu resources are loaded, because every sprite and text
 * takes its font or texture region from ResourceManager. A game button click hands SceneManager a
 * new SequenceGame built with that button's own number. The options button plays a click sound
 * unless muted, then asks SceneManager for the options layer.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;

public class SequenceGameMenu extends ManagedMenuScene {
	private ButtonSprite OptionsButton;
	private Text TitleText;
	private Text DescriptionText;
	private ButtonSprite prophetButton;
	private ButtonSprite oldTestButton;
	private ButtonSprite newTestButton;
	private ButtonSprite BofMButton;
	
	/**
	 * Built eagerly when the class is initialised, so every getInstance call returns this same
	 * scene.
	 */
	private static final SequenceGameMenu INSTANCE = new SequenceGameMenu();
	public static SequenceGameMenu getInstance() {
		return INSTANCE; 
	}
	
	public SequenceGameMenu() {
		// Binding on action-down sends the later move and up events of a touch to whichever
		// listener and touch area received the down, so a drag that slides off a button still
		// reaches it.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// No loading scene is supplied for this menu.
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
		
	}

	@Override
	public void onLoadScene() {
		// Must come first, since the fonts and texture regions used just below are read from
		// ResourceManager straight away.
		ResourceManager.loadMenuResources();
		this.setBackground(new Background(0.0f, 0.0f, 0.0f));
		
		// Sits 25 px from the left, with its bottom edge 25 px above cameraHeight: on a 480 px
		// camera with a 64 px tall frame, y = 480 - (64 + 25) = 391. Frame 0 is the normal image
		// and frame 1 the pressed one.
		OptionsButton = new ButtonSprite(25,
				ResourceManager.getInstance().cameraHeight - (ResourceManager.optionsButtonTextureRegion.getTextureRegion(0).getHeight()+25), 
				ResourceManager.optionsButtonTextureRegion.getTextureRegion(0),
				ResourceManager.optionsButtonTextureRegion.getTextureRegion(1), 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// Attach to main menu
		attachChild(OptionsButton);
		
		// Add a listener to it
		OptionsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				
				// The sound is skipped while the options layer reports mute, but the layer is
				// shown either way.
				if(!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
				
				 SceneManager.getInstance().showOptionsLayer(false);
			}
		});
		
		// Without registration the scene does not route touches to the button, so onClick would
		// never fire.
		registerTouchArea(OptionsButton);
		
		// Create the title text
		TitleText = new Text(0, 0, ResourceManager.fontLCallig72Yellow, 
				"Sequence", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// Center it on the screen
		TitleText.setPosition(ResourceManager.getInstance().cameraWidth/2 - TitleText.getWidth()/2, 75); 
		
		// Define its color as yellow
		TitleText.setColor(0.949f, 0.8392f, 0.2941f);
		
		// Attach it to the scene
		attachChild(TitleText);
		
		// Create the description text
		DescriptionText = new Text(0, 0, ResourceManager.fontGeorgia32Yellow, 
				"HOW TO PLAY:  Drag and drop the items in the correct sequence as fast as possible", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// Make it center justified
		DescriptionText.setAutoWrap(AutoWrap.WORDS);
		// Wrapping is set before the text is positioned, so the centring below uses the wrapped
		// layout; on a 900 px camera, lines break at 675 px.
		DescriptionText.setAutoWrapWidth(ResourceManager.getInstance().cameraWidth * 0.75f);
		DescriptionText.setHorizontalAlign(HorizontalAlign.CENTER);
		
		// Center it on the screen
		DescriptionText.setPosition(ResourceManager.getInstance().cameraWidth/2 - DescriptionText.getWidth()/2, 200); 
				
		// Define its color as yellow
		DescriptionText.setColor(0.949f, 0.8392f, 0.2941f);
		
		// Attach it to the scene
		attachChild(DescriptionText);
		
		// Create Prophet button
		prophetButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth/3 - ResourceManager.midPageButtonTextureRegion.getTextureRegion(4).getWidth()/2,
				ResourceManager.getInstance().cameraHeight/2 - ResourceManager.midPageButtonTextureRegion.getTextureRegion(4).getHeight()/2, 
				ResourceManager.midPageButtonTextureRegion.getTextureRegion(4),
				ResourceManager.midPageButtonTextureRegion.getTextureRegion(5), 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// Attach to main menu
		attachChild(prophetButton);
		
		// Add a listener to it
		prophetButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				
				// A fresh SequenceGame is built on every click; the other game buttons pass 9, 10
				// and 11 instead of 8.
				SceneManager.getInstance().showScene(new SequenceGame(8)); 
			}
		});
		// Each game button is centred on a grid point at one or two thirds of the camera width and
		// at one half or three quarters of its height. On a 900 by 480 camera the centres are x
		// 300 or 600 and y 240 or 360, and this button takes the upper-left point.
		registerTouchArea(prophetButton);
		
		// Create Old Testament button
		oldTestButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth/3 * 2 - ResourceManager.midPageButtonTextureRegion.getTextureRegion(10).getWidth()/2,
				ResourceManager.getInstance().cameraHeight/4 * 3 - ResourceManager.midPageButtonTextureRegion.getTextureRegion(10).getHeight()/2, 
				ResourceManager.midPageButtonTextureRegion.getTextureRegion(10),
				ResourceManager.midPageButtonTextureRegion.getTextureRegion(11), 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// Attach to main menu
		attachChild(oldTestButton);
		
		// Add a listener to it
		oldTestButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				
				SceneManager.getInstance().showScene(new SequenceGame(9)); 
			}
		});
		// Frames 10 and 11 give the normal and pressed images; the button is centred at the
		// lower-right grid point.
		registerTouchArea(oldTestButton);
		
		// Create New Testament Button
		newTestButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth/3 - ResourceManager.midPageButtonTextureRegion.getTextureRegion(8).getWidth()/2,
				ResourceManager.getInstance().cameraHeight/4 * 3 - ResourceManager.midPageButtonTextureRegion.getTextureRegion(8).getHeight()/2, 
				ResourceManager.midPageButtonTextureRegion.getTextureRegion(8),
				ResourceManager.midPageButtonTextureRegion.getTextureRegion(9), 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// Attach to main menu
		attachChild(newTestButton);
		
		// Add a listener to it
		newTestButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				
				SceneManager.getInstance().showScene(new SequenceGame(10)); 
			}
		});
		// Frames 8 and 9 give the normal and pressed images; the button is centred at the
		// lower-left grid point.
		registerTouchArea(newTestButton);
				
		// Create BofM button
		BofMButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth/3 * 2 - ResourceManager.midPageButtonTextureRegion.getTextureRegion(6).getWidth()/2,
				ResourceManager.getInstance().cameraHeight/2 - ResourceManager.midPageButtonTextureRegion.getTextureRegion(6).getHeight()/2, 
				ResourceManager.midPageButtonTextureRegion.getTextureRegion(6),
				ResourceManager.midPageButtonTextureRegion.getTextureRegion(7), 
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// Attach to main menu
		attachChild(BofMButton);
		
		// Add a listener to it
		BofMButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				
				SceneManager.getInstance().showScene(new SequenceGame(11)); 
			}
		});
		// Frames 6 and 7 give the normal and pressed images; the button is centred at the
		// upper-right grid point.
		registerTouchArea(BofMButton);
	}

	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}

	/**
	 * Nothing is detached here, so the children built in onLoadScene stay on the singleton scene.
	 */
	@Override
	public void onUnloadScene() {
	}

}
