/*
 * Runs a scripture-memorization scene. The constructor picks one of five bundled XML assets and
 * parses it into a list of records, each holding a reference and its text split into segments.
 * onLoadScene then builds the text, navigation, mode and scroll buttons. Three indexes are shared
 * by every click handler: iterator picks the record, scripture_segment picks the segment within
 * it, and current_percent_button picks how much of that segment is blanked. Previous and next
 * reset segment and mode through onLoadNextScripture, the mode buttons redraw through
 * CompleteVerse or TokenizeString, and the scroll arrows move the segment and replay the mode
 * through OnArrow.
 */
package com.solvelin.ldsgames_spa;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.StringTokenizer;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;
import org.xml.sax.InputSource;

public class MemorizeItGame extends ManagedGameScene
{
	
	/** The list of scripture records */
	private List<Scripture> myScriptureList;
	/**
	 * Passed to the parser as the segment length and also used as the character capacity of the
	 * reference Text, so one value bounds both.
	 */
	private int maxCharacterSequence = 500;
	/**
	 * Capacity of the scripture Text, above the 500 passed to the parser. The blanking modes
	 * lengthen a segment because every word is followed by two spaces instead of one, the last
	 * word included.
	 */
	private int maxScriptureCharacter = 700;
	
	/**
	 * Used only inside the constructor, as the source of myScriptureList.
	 */
	private ScriptureXMLParser myXMLParser;
	 
	/**
	 * Index into myScriptureList of the record on screen. After construction only the previous and
	 * next handlers change it, and hiding those buttons at the ends keeps it within 0 to listSize
	 * - 1.
	 */
	private int iterator;
	/**
	 * Set once in the constructor; onLoadNextScripture compares iterator + 1 with it to detect the
	 * last record.
	 */
	private int listSize;
	
	private Text ReferenceText;
	
	/**
	 * The text currently displayed, either a raw segment or its blanked form. Every mode rebuilds
	 * it from the stored segment, never from the previous blanked text.
	 */
	private String scripture_verse;
	private Text ScriptureText;
	
	/**
	 * Appended after every word by all four blanking helpers, so a blanked segment has two spaces
	 * between words and two trailing spaces.
	 */
	private String spaceBuffer = "  ";
	/**
	 * Navigation buttons that don't apply are parked at (-100, -100) instead of being detached, so
	 * their listeners and touch areas stay registered.
	 */
	private ButtonSprite PrevButton;
	private ButtonSprite HomeButton;
	private ButtonSprite NextButton;
	
	/**
	 * Mode buttons; the one showing tile 1 is the mode stored in current_percent_button.
	 */
	private ButtonSprite OneHundredButton;
	private ButtonSprite FirstLetterButton; 
	private ButtonSprite SeventyFiveButton;
	private ButtonSprite FiftyButton;
	private ButtonSprite TwentyFiveButton;
	
	/**
	 * Step through the segments of the current record; each is hidden off-screen when there is no
	 * segment in its direction.
	 */
	private ButtonSprite ScrollUpButton;
	private ButtonSprite ScrollDownButton;
	
	/**
	 * Index of the shown segment within the current record's scriptureStringList. The scroll
	 * handlers clamp it to 0 .. size - 1, and moving to another record resets it to 0.
	 */
	private int scripture_segment;
	/**
	 * Display mode: 0 full text, 1 first letters, 2, 3 and 4 the 75, 50 and 25 percent modes. The
	 * number equals the pMethod that TokenizeString takes, which lets OnArrow replay it.
	 */
	private int current_percent_button;
	
	/**
	 * Public constructor for the class.
	 * The number passed in the construction describes which scriptures to load.
	 * 
	 * @param pGame Selects which scriptures to load (1 to 5)
	 */
	public MemorizeItGame(int pGame)
	{
		// The cases differ only in the asset name. The file is opened from the app assets,
		// buffered, wrapped as a SAX InputSource and handed to the parser together with the
		// segment length. Only values 1 to 5 select an asset.
		switch(pGame)
		{
		case 1:
			/**********************************************************************************************************************
			 * Parse the Book Of Mormon xml
			 **********************************************************************************************************************/
			try
			{
				final InputStream inputStream = ResourceManager.getInstance().context.getAssets().open("BookOfMormon.xml");
				myXMLParser = new ScriptureXMLParser(new InputSource(new BufferedInputStream(inputStream)), this.maxCharacterSequence);
	    		    		
	    		myScriptureList = myXMLParser.getList();
			}
			catch  (final IOException e)
			{
			}
			break;
		case 2:
			
			/**********************************************************************************************************************
			 * Parse the New Testament xml
			 **********************************************************************************************************************/
			try
			{
				final InputStream inputStream = ResourceManager.getInstance().context.getAssets().open("NewTestament.xml");
				myXMLParser = new ScriptureXMLParser(new InputSource(new BufferedInputStream(inputStream)), this.maxCharacterSequence);
	    		
	    		myScriptureList = myXMLParser.getList();
			}
			catch  (final IOException e)
			{
			}
			break;
		case 3:
			
			/**********************************************************************************************************************
			 * Parse the Old Testament xml
			 **********************************************************************************************************************/
			try
			{
				final InputStream inputStream = ResourceManager.getInstance().context.getAssets().open("OldTestament.xml");
				myXMLParser = new ScriptureXMLParser(new InputSource(new BufferedInputStream(inputStream)), this.maxCharacterSequence);
	    		
	    		myScriptureList = myXMLParser.getList();
	    		
	    		
			}
			catch  (final IOException e)
			{
			}
			break;
		case 4:
		
			/**********************************************************************************************************************
			 * Parse the Doctrine & Covenants xml
			 **********************************************************************************************************************/
			try
			{
				final InputStream inputStream = ResourceManager.getInstance().context.getAssets().open("DoctrineAndCovenants.xml");
				myXMLParser = new ScriptureXMLParser(new InputSource(new BufferedInputStream(inputStream)), this.maxCharacterSequence);
	    		
	    		myScriptureList = myXMLParser.getList();
			}
			catch  (final IOException e)
			{
			}
			break;
		case 5:
	
			/**********************************************************************************************************************
			 * Parse the Articles Of Faith xml
			 **********************************************************************************************************************/
			try
			{
				final InputStream inputStream = ResourceManager.getInstance().context.getAssets().open("ArticlesOfFaith.xml");
				myXMLParser = new ScriptureXMLParser(new InputSource(new BufferedInputStream(inputStream)), this.maxCharacterSequence);
	    		myScriptureList = myXMLParser.getList();
			}
			catch  (final IOException e)
			{
			}
			break;
		}
		
		/**********************************************************************************************************************
		 * Initialize values
		 **********************************************************************************************************************/
		iterator = 0;
		// The list is assigned only in this constructor, so the cached size stays valid for the
		// scene's life.
		listSize = myScriptureList.size();
		scripture_segment = 0;
		current_percent_button = 0;
	}
	
	@Override
	public void onUnloadScene()
	{
		
	}
	
	/**********************************************************************************************************************
	 * This method builds/draws all the elements to the scene from ResourceManager
	 **********************************************************************************************************************/
	@Override
	public void onLoadScene()
	{
		// The base scene is set up first. The review resources are loaded before any Text or
		// ButtonSprite below reads fonts, texture regions or the click sound from ResourceManager.
		super.onLoadScene();
		ResourceManager.loadGameReviewResources();

		/**********************************************************************************************************************
		 * Draw the scripture references to the scene.
		 **********************************************************************************************************************/
		this.ReferenceText = new Text(0, 0, ResourceManager.fontGeorgia32, "REFERENCE: "+myScriptureList.get(iterator).reference, maxCharacterSequence,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		// RGB components in the 0 to 1 range; the scripture text uses the same colour.
		this.ReferenceText.setColor(0.153f, 0.290f, 0.455f);
		this.ReferenceText.setAutoWrap(AutoWrap.WORDS);
	    this.ReferenceText.setAutoWrapWidth(ResourceManager.getInstance().cameraWidth *.80f);
	    this.ReferenceText.setHorizontalAlign(HorizontalAlign.CENTER);
	    // Centering reads getWidth after auto-wrap is set, so it uses the wrapped block, capped at
	    // 80 percent of the camera width. The y position is one eighth of the camera height.
	    this.ReferenceText.setPosition((ResourceManager.getInstance().cameraWidth/2.0f)-(this.ReferenceText.getWidth()/2.0f), ResourceManager.getInstance().cameraHeight/8.0f);	    
	    this.attachChild(this.ReferenceText);
		
		/**********************************************************************************************************************
		 * Draw the scripture text to the center of the scene. Note it is wrapped by the ScriptureXMLParser into segments on
		 * loading from file. This defaults to a max segment length of 500 characters and can be changed in the xml constructors
		 **********************************************************************************************************************/
		scripture_verse = myScriptureList.get(iterator).scriptureStringList.get(0);
		// Starts on segment 0 of record 0, because the constructor set both iterator and
		// scripture_segment to 0.
		this.ScriptureText = new Text(0, 0, ResourceManager.fontGeorgia32, scripture_verse, maxScriptureCharacter,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());		
		this.ScriptureText.setColor(0.153f, 0.290f, 0.455f);
		this.ScriptureText.setAutoWrap(AutoWrap.WORDS);
	    this.ScriptureText.setAutoWrapWidth(ResourceManager.getInstance().cameraWidth *.75f);
	    this.ScriptureText.setHorizontalAlign(HorizontalAlign.LEFT);
	    // Placed at two eighths of the camera height, below the reference row. The scroll arrows
	    // later use this same y, plus the text's current width and height, to line up beside its
	    // left edge.
	    this.ScriptureText.setPosition((ResourceManager.getInstance().cameraWidth/2.0f)-(this.ScriptureText.getWidth()/2.0f), (ResourceManager.getInstance().cameraHeight/8.0f)*2.0f);	    
	    this.attachChild(this.ScriptureText);
		
	    /**********************************************************************************************************************
		 * Create the PREVIOUS button, hidden off screen until it is needed
		 **********************************************************************************************************************/
	    this.PrevButton = new ButtonSprite(-100, -100, ResourceManager.NavButtonTextureRegion.getTextureRegion(0), ResourceManager.NavButtonTextureRegion.getTextureRegion(0),
	    		ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		// Starts parked because record 0 has no predecessor. onLoadNextScripture brings it
		// on-screen, 100 px left of the home button, once a later record is shown.
		this.attachChild(this.PrevButton);
		this.PrevButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Button has been clicked
					if(!OptionsLayer.getInstance().isMuted())
						ResourceManager.clickSound.play();
					// Can't drop below 0, because this button is on-screen only while iterator is
					// above 0. onLoadNextScripture then redraws everything for the new record.
					iterator--;
					onLoadNextScripture();
			     }
			});
		// Attaching only draws the sprite; registering the touch area is what lets the scene
		// deliver taps to it.
		this.registerTouchArea(this.PrevButton);
		
		/**********************************************************************************************************************
		 * Draw the HOME button to the center of the scene
		 **********************************************************************************************************************/
	    this.HomeButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth/2.0f)-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2.0f),(ResourceManager.getInstance().cameraHeight/6.0f)*5.3f-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2.0f),
	    		ResourceManager.NavButtonTextureRegion.getTextureRegion(1), ResourceManager.NavButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Centered horizontally. Its y, cameraHeight / 6 * 5.3 minus half the nav texture height,
		// is shared with Previous and Next; for a 600 px camera height that is 530 minus half the
		// texture height.
		this.attachChild(this.HomeButton);
		this.HomeButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Home Button has been clicked
					if(!OptionsLayer.getInstance().isMuted())
						ResourceManager.clickSound.play();
					// Return to main menu scene
					SceneManager.getInstance().showMainMenu();
			     }
			});
		this.registerTouchArea(this.HomeButton);
	    
		/**********************************************************************************************************************
		 * Draw the NEXT button to the right of center in the scene
		 **********************************************************************************************************************/
		this.NextButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth/2.0f)-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2.0f)+100,(ResourceManager.getInstance().cameraHeight/6.0f)*5.3f-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2.0f),
	    		ResourceManager.NavButtonTextureRegion.getTextureRegion(2), ResourceManager.NavButtonTextureRegion.getTextureRegion(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Sits 100 px right of the home button and is on-screen from the start, unless the
		// one-record check below parks it.
		this.attachChild(this.NextButton);
		this.NextButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Button has been clicked
					// Progress to the NEXT Scripture
					if(!OptionsLayer.getInstance().isMuted())
						ResourceManager.clickSound.play();
					// Can't pass listSize - 1, because onLoadNextScripture parks this button when
					// the last record is reached.
					iterator++;
					onLoadNextScripture();
			     }
			});
		this.registerTouchArea(this.NextButton);
		// A one-record list has no next record.
		if(listSize == 1)
		{
			this.NextButton.setPosition(-100, -100);
		}

		
		/*************************************************************************************************************************/
		/**********************************************DRAWING PERCENT BUTTONS****************************************************/
		/*************************************************************************************************************************/
	    this.OneHundredButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth-125, 150, 
	    											ResourceManager.PercentButtonTextureRegion.getTextureRegion(0), ResourceManager.PercentButtonTextureRegion.getTextureRegion(1),
	    											ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// The mode buttons stack down the right edge, 125 px in from it, at y 150, 250, 350, 450
		// and 550: full, first letter, 75, 50, 25. Each button gets a pair of regions, normal then
		// highlighted.
		this.attachChild(this.OneHundredButton);
		// Tile 1 selects the second region given to the constructor, used here as the highlight.
		// Full text is the starting mode, which matches current_percent_button 0.
		this.OneHundredButton.setCurrentTileIndex(1);
		this.OneHundredButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Redraws the unaltered segment. Like the other mode handlers, it redraws first,
				// stores the mode number, then highlights only its own button.
				if(!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
					
			     	CompleteVerse();
			     	current_percent_button = 0;
					
					// Enable/Disable buttons based on the one clicked
			     	OneHundredButton.setCurrentTileIndex(1);
					FirstLetterButton.setCurrentTileIndex(0); 
					SeventyFiveButton.setCurrentTileIndex(0);
					FiftyButton.setCurrentTileIndex(0);
					TwentyFiveButton.setCurrentTileIndex(0);
			     }
			});
		this.registerTouchArea(this.OneHundredButton);
		
		
		this.FirstLetterButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth-125, 250, 
																ResourceManager.PercentButtonTextureRegion.getTextureRegion(8), ResourceManager.PercentButtonTextureRegion.getTextureRegion(9), 
																ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		this.attachChild(this.FirstLetterButton);
		this.FirstLetterButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(ButtonSprite pButtonSprite,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Button has been clicked
					if(!OptionsLayer.getInstance().isMuted())
						ResourceManager.clickSound.play();
					
					// Mode 1 keeps the first character of each word and blanks its remaining
					// letters.
					TokenizeString(1);
					current_percent_button = 1;
					
					// Enable/Disable buttons based on the one clicked
					OneHundredButton.setCurrentTileIndex(0);
					FirstLetterButton.setCurrentTileIndex(1); 
					SeventyFiveButton.setCurrentTileIndex(0);
					FiftyButton.setCurrentTileIndex(0);
					TwentyFiveButton.setCurrentTileIndex(0);
			     }
			});
		this.registerTouchArea(this.FirstLetterButton);
		
		
		this.SeventyFiveButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth-125, 350, 
				ResourceManager.PercentButtonTextureRegion.getTextureRegion(2), ResourceManager.PercentButtonTextureRegion.getTextureRegion(3),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		this.attachChild(this.SeventyFiveButton);
		this.SeventyFiveButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Button has been clicked
				if(!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
				
				// Mode 2 blanks every fourth word (4, 8, 12, ...), leaving about three quarters
				// readable.
				TokenizeString(2);
				current_percent_button = 2;
				
				// Enable/Disable buttons based on the one clicked
				OneHundredButton.setCurrentTileIndex(0);
				FirstLetterButton.setCurrentTileIndex(0); 
				SeventyFiveButton.setCurrentTileIndex(1);
				FiftyButton.setCurrentTileIndex(0);
				TwentyFiveButton.setCurrentTileIndex(0);
		     }
		});
		this.registerTouchArea(this.SeventyFiveButton);
		
		
		this.FiftyButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth-125, 450, 
				ResourceManager.PercentButtonTextureRegion.getTextureRegion(4), ResourceManager.PercentButtonTextureRegion.getTextureRegion(5),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		this.attachChild(this.FiftyButton);
		this.FiftyButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Button has been clicked
				if(!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
				
				// Mode 3 blanks every even-numbered word, leaving about half readable.
				TokenizeString(3);
				current_percent_button = 3;
				
				// Enable/Disable buttons based on the one clicked
				OneHundredButton.setCurrentTileIndex(0);
				FirstLetterButton.setCurrentTileIndex(0); 
				SeventyFiveButton.setCurrentTileIndex(0);
				FiftyButton.setCurrentTileIndex(1);
				TwentyFiveButton.setCurrentTileIndex(0);
		     }
		});
		this.registerTouchArea(this.FiftyButton);
		
		
		this.TwentyFiveButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth-125, 550, 
				ResourceManager.PercentButtonTextureRegion.getTextureRegion(6), ResourceManager.PercentButtonTextureRegion.getTextureRegion(7),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		this.attachChild(this.TwentyFiveButton);
		this.TwentyFiveButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Button has been clicked
				if(!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
				
				// Mode 4 keeps only every fourth word and blanks the rest, leaving about a quarter
				// readable.
				TokenizeString(4);
				current_percent_button = 4;
				
				// Enable/Disable buttons based on the one clicked
				OneHundredButton.setCurrentTileIndex(0);
				FirstLetterButton.setCurrentTileIndex(0); 
				SeventyFiveButton.setCurrentTileIndex(0);
				FiftyButton.setCurrentTileIndex(0);
				TwentyFiveButton.setCurrentTileIndex(1);
		     }
		});
		this.registerTouchArea(this.TwentyFiveButton);
		
		// Starts hidden because segment 0 is shown at load. UpdateScriptureArrows moves it to the
		// text's top-left whenever a later segment is shown.
		this.ScrollUpButton = new ButtonSprite(-100, -100, 
				ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(1), ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(1),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		this.attachChild(this.ScrollUpButton);
		this.ScrollUpButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
				// Decrement, then clamp. A click at segment 0 leaves it at 0, but OnArrow still
				// redraws.
				scripture_segment--;
				if(scripture_segment < 0)
				{
					scripture_segment = 0;
				}
					
				OnArrow();
		     }
		});
		this.registerTouchArea(this.ScrollUpButton);
		
		// At load scripture_segment is 0, so this reduces to whether the first record has more
		// than one segment. The position matches what UpdateScriptureArrows computes for the down
		// arrow: bottom-aligned with the text block, 100 px to its left.
		float[] leftArrowPosition;
		// if there are multiple segments
		if(myScriptureList.get(iterator).scriptureStringList.size() > 1
				// and another segment follows the current one
				&& (scripture_segment+1) < myScriptureList.get(iterator).scriptureStringList.size())
		{
			leftArrowPosition = new float[] {(ResourceManager.getInstance().cameraWidth/2.0f)-(ScriptureText.getWidth()/2.0f)-100, (ResourceManager.getInstance().cameraHeight/8.0f)*2.0f+ScriptureText.getHeight()-ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(1).getHeight()};
		}
		else
		{
			leftArrowPosition = new float[] {-100,-100};
		}
		
		this.ScrollDownButton = new ButtonSprite(leftArrowPosition[0], leftArrowPosition[1], 
				ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(0), ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(0),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		this.attachChild(this.ScrollDownButton);
		this.ScrollDownButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
				// Clamped to the last index; for a record of 3 segments, repeated clicks stop at
				// 2.
				scripture_segment++;
				if(scripture_segment >= myScriptureList.get(iterator).scriptureStringList.size())
				{
					scripture_segment = myScriptureList.get(iterator).scriptureStringList.size()-1;
				}
			     	
				OnArrow();
		     }
		});
		this.registerTouchArea(this.ScrollDownButton);
		
	}// END OF 'onLoadScene()'
	
	/**********************************************************************************************************************
	 * This method is called whenever the previous or next scripture button is clicked
	 **********************************************************************************************************************/
	private void onLoadNextScripture()
	{
		// at start of scriptures
		if(iterator == 0)
		{
			// Next is restored here as well, because it may have been parked on the last record.
			// With two records, stepping back from index 1 lands in this branch.
			this.PrevButton.setPosition(-100, -100);
			this.NextButton.setPosition((ResourceManager.getInstance().cameraWidth/2.0f)-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2.0f)+100,(ResourceManager.getInstance().cameraHeight/6.0f)*5.3f-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2.0f));
		}
		// else at end of scriptures
		else if((iterator+1) == listSize)
		{
			// Reached when iterator + 1 equals listSize; with 10 records, iterator 9 parks Next
			// and shows Previous.
			this.NextButton.setPosition(-100, -100);
			this.PrevButton.setPosition((ResourceManager.getInstance().cameraWidth/2.0f)-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2.0f)-100,(ResourceManager.getInstance().cameraHeight/6.0f)*5.3f-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2.0f));
		}
		// all is normal
		else
		{
			// Both buttons are repositioned, because either may have been parked at an end.
			this.PrevButton.setPosition((ResourceManager.getInstance().cameraWidth/2.0f)-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2.0f)-100,(ResourceManager.getInstance().cameraHeight/6.0f)*5.3f-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2.0f));
			this.NextButton.setPosition((ResourceManager.getInstance().cameraWidth/2.0f)-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2.0f)+100,(ResourceManager.getInstance().cameraHeight/6.0f)*5.3f-(ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2.0f));
		}
		
		this.ReferenceText.setText("REFERENCE: "+myScriptureList.get(iterator).reference);
		
		// A new record always opens on its first segment in full text, so segment and mode reset
		// before the text is drawn and the arrows are recomputed from them.
		scripture_segment = 0;
		current_percent_button = 0;
		
		scripture_verse = myScriptureList.get(iterator).scriptureStringList.get(0);
		this.ScriptureText.setText(scripture_verse);
		
		// Must follow setText, because the arrow positions depend on the new text's width and
		// height.
		UpdateScriptureArrows();
		
	 	// The highlight returns to the full-text button, matching current_percent_button 0.
	 	this.OneHundredButton.setCurrentTileIndex(1);
		this.FirstLetterButton.setCurrentTileIndex(0);
		this.SeventyFiveButton.setCurrentTileIndex(0);
		this.FiftyButton.setCurrentTileIndex(0);
		this.TwentyFiveButton.setCurrentTileIndex(0);
	}// END OF onLoadNextScripture()
	

	
	/**
	 * Shows the current segment unaltered and repositions the arrows. Used by the full-text button
	 * and by OnArrow in mode 0.
	 */
	private void CompleteVerse()
	{
     	this.scripture_verse = myScriptureList.get(iterator).scriptureStringList.get(scripture_segment);
     	this.ScriptureText.setText(scripture_verse);

     	UpdateScriptureArrows();
	}
	
	/**
	 * Rebuilds the text from the stored segment, so switching modes never compounds blanking.
	 * StringTokenizer with its default delimiters splits on whitespace, so tabs and newlines in
	 * the segment become the two-space buffer. word_count starts at 1 and restarts at each
	 * segment, so the every-second and every-fourth patterns are counted per segment. An empty or
	 * whitespace-only segment yields an empty string.
	 */
	private void TokenizeString(int pMethod)
	{
		String newString = "";
		int word_count = 1;
		this.scripture_verse = myScriptureList.get(iterator).scriptureStringList.get(scripture_segment);
		StringTokenizer st = new StringTokenizer(this.scripture_verse);
		while(st.hasMoreElements())
		{
			switch(pMethod)
			{
			case 1:
				newString = newString + removeAllLettersButFirst(st.nextElement().toString());
				break;
			case 2:
				newString = newString + SeventyFivePercent(st.nextElement().toString(),word_count);
				break;
			case 3:
				newString = newString + FiftyPercent(st.nextElement().toString(),word_count);
				break;
			case 4:
				newString = newString + TwentyFivePercent(st.nextElement().toString(),word_count);
				break;
			}
			word_count++;
		}

		// From here scripture_verse holds the blanked form, not the segment, until CompleteVerse
		// or a record change reloads it.
		this.scripture_verse = newString;
		this.ScriptureText.setText(this.scripture_verse);   	
		UpdateScriptureArrows();
	}
	
	/**
	 * Every letter after index 0 becomes an underscore, while digits and punctuation stay; for
	 * example "Behold," becomes "B_____," plus two spaces. Only index 0 is kept, so "(and" becomes
	 * "(___". Character.isLetter also counts letters outside the Latin alphabet.
	 */
	private String removeAllLettersButFirst(String pStr)
	{
		String newString = "";
		for(int i = 0; i < pStr.length(); i++)
		{
			char c = pStr.charAt(i);
			if(Character.isLetter(c) && i != 0)
			{
				newString = newString + "_";
			}
			else
			{
				newString = newString + c;
			}
		}
		newString = newString + spaceBuffer;
		return newString;
	}
	
	/**
	 * With words numbered from 1, only multiples of 4 are blanked; in an 8-word segment, words 4
	 * and 8 become underscores and six stay readable. Punctuation in a blanked word is kept, so
	 * "earth." becomes "_____.".
	 */
	private String SeventyFivePercent(String pStr, int pWordCount)
	{
		String newString = "";
		
		if(pWordCount % 4 == 0)
		{
			for(int i = 0; i < pStr.length(); i++)
			{
				char c = pStr.charAt(i);
				if(Character.isLetter(c))
				{
					newString = newString + "_";
				}
				else
				{
					newString = newString + c;
				}
			}
		}
		else
		{
			newString = pStr;
		}
		newString = newString + spaceBuffer;
		return newString;
	}
	
	/**
	 * Blanks even-numbered words; of words 1 to 5, words 2 and 4 are blanked and 1, 3 and 5 stay.
	 */
	private String FiftyPercent(String pStr, int pWordCount)
	{
		String newString = "";
		
		if(pWordCount % 2 == 0)
		{
			for(int i = 0; i < pStr.length(); i++)
			{
				char c = pStr.charAt(i);
				if(Character.isLetter(c))
				{
					newString = newString + "_";
				}
				else
				{
					newString = newString + c;
				}
			}
		}
		else
		{
			newString = pStr;
		}
		newString = newString + spaceBuffer;
		return newString;
	}
	
	/**
	 * The inverse of SeventyFivePercent: multiples of 4 stay and every other word is blanked, so
	 * an 8-word segment shows only words 4 and 8.
	 */
	private String TwentyFivePercent(String pStr, int pWordCount)
	{
		String newString = "";
		if(pWordCount % 4 == 0)
		{
			newString = pStr;
		}
		else
		{
			for(int i = 0; i < pStr.length(); i++)
			{
				char c = pStr.charAt(i);
				if(Character.isLetter(c))
				{
					newString = newString + "_";
				}
				else
				{
					newString = newString + c;
				}
			}
		}
		newString = newString + spaceBuffer;
		return newString;
	}
	
	/**
	 * Both arrows sit 100 px left of the text's left edge, computed from the camera centre and the
	 * current text width. Up aligns with the text's top at two eighths of the camera height, and
	 * down with its bottom minus the arrow height.
	 */
	private void UpdateScriptureArrows()
	{
		// Up shows from segment 1 onward, and down shows while a later segment exists; for a
		// 3-segment record, segment 0 shows only down, 1 shows both, and 2 shows only up.
		if(scripture_segment > 0)
		{
			this.ScrollUpButton.setPosition((ResourceManager.getInstance().cameraWidth/2.0f)-(ScriptureText.getWidth()/2.0f)-100, (ResourceManager.getInstance().cameraHeight/8.0f)*2.0f);
		}
		else
		{
			this.ScrollUpButton.setPosition(-100, -100);
		}
		
		// if there are multiple segments
		if(myScriptureList.get(iterator).scriptureStringList.size() > 1
			// and another segment follows the current one
			&& (scripture_segment+1) < myScriptureList.get(iterator).scriptureStringList.size())
		{
			this.ScrollDownButton.setPosition((ResourceManager.getInstance().cameraWidth/2.0f)-(ScriptureText.getWidth()/2.0f)-100, 
											(ResourceManager.getInstance().cameraHeight/8.0f)*2.0f+ScriptureText.getHeight()-ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(1).getHeight());
		}
		else
		{
			this.ScrollDownButton.setPosition(-100, -100);
		}
	}
	/**
	 * Called after a scroll handler has moved scripture_segment. It reloads that segment, then
	 * replays the stored mode so the chosen blanking carries over. The final setText happens
	 * inside CompleteVerse or TokenizeString, which recompute the arrows from the resulting text
	 * size.
	 */
	private void OnArrow()
	{
		this.scripture_verse = myScriptureList.get(iterator).scriptureStringList.get(scripture_segment);
     	
     	UpdateScriptureArrows();
     	
     	switch(current_percent_button)
     	{
     	case 0:
     		CompleteVerse();
			break;
		case 1:
			TokenizeString(1);
			break;
		case 2:
			TokenizeString(2);
			break;
		case 3:
			TokenizeString(3);
			break;
		case 4:
			TokenizeString(4);
			break;
     	}
	}
}
