/*
 * Runs a study screen for one scripture collection, read from an XML asset chosen by the
 * constructor's selection number into a list of Scripture entries. The constructor loads the list,
 * and onLoadScene then builds the text, the five field buttons, the navigation buttons and the
 * scroll arrows. Three fields hold the shared state: iterator picks the entry, currentBtnNum picks
 * which of its five fields is shown, and scripture_segment picks the page of verse text. Every
 * handler that changes one of them redraws the text and then calls UpdateScriptureArrows, so the
 * arrows always match the state. A button is hidden by moving it to (-100,-100) rather than
 * detaching it.
 */
package com.solvelin.ldsgames_spa;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.util.HorizontalAlign;
import org.xml.sax.InputSource;

public class ScriptureMasteryReview extends ManagedGameScene {
	
    /**
     * Parser for the chosen asset; only its list is read after construction.
     */
    private ScriptureXMLParser myXMLParser;
    /**
     * Entries in asset order. Index iterator selects the one on screen.
     */
    private List<Scripture> myScriptureList;
	/**
	 * Character limit passed both to the parser and to every Text here, as its capacity and as the
	 * argument of the getKeyword/getContext/getDoctrine/getApplication calls, so these uses should
	 * be changed together.
	 */
	private int maxCharacterSequence = 500;
    
    private Text ReferenceText;
    /**
     * Shared display area. Whichever field button is selected writes its text here.
     */
    private Text ScriptureText;
    
    private ButtonSprite KeywordButton;
    private Text KeywordText;
    
    private ButtonSprite ContextButton;
    private Text ContextText;
    
    private ButtonSprite DoctrinalButton;
    private Text DoctrinalText;
    
    private ButtonSprite ApplicationButton;
    private Text ApplicationText;
    
    private ButtonSprite VerseButton;
    private Text VerseText;
    
    private ButtonSprite HomeButton;
    private ButtonSprite NextButton;
    private ButtonSprite PrevButton;
    
    private ButtonSprite ScrollUpButton;
    private ButtonSprite ScrollDownButton;
    
    /**
     * Index into myScriptureList of the shown entry, from 0 to listSize - 1. The Prev and Next
     * handlers move it by one before calling onLoadNextScripture.
     */
    private int iterator;
    /**
     * Cached once in the constructor. onLoadNextScripture compares against it to decide which
     * navigation buttons show.
     */
    private int listSize;
    /**
     * Selected field, from 1 (keyword) to 5 (verse text). It starts at 1 to match the keyword
     * button that onLoadScene marks as selected.
     */
    private int currentBtnNum = 1;
    /**
     * Page index into the current entry's scriptureStringList. It is reset to 0 whenever the entry
     * changes or the verse field is chosen.
     */
    private int scripture_segment;
	
	/**
	 * selection 1 to 5 picks the Book of Mormon, New Testament, Old Testament, Doctrine and
	 * Covenants, or all-scriptures asset. Each case opens the asset, wraps it in a buffered SAX
	 * InputSource and keeps the parsed list.
	 */
	public ScriptureMasteryReview(int selection){

        switch(selection){
            case 1: try {
                    InputStream mInputStream = ResourceManager.getInstance().context.getAssets().open("BookOfMormon_Spanish.xml");
                    myXMLParser = new ScriptureXMLParser(new InputSource(new BufferedInputStream(mInputStream)), maxCharacterSequence);
                    myScriptureList = myXMLParser.getList();
                    } catch (IOException e1) { } break;
            case 2: try {
                    InputStream mInputStream = ResourceManager.getInstance().context.getAssets().open("NewTestament_Spanish.xml");
                    myXMLParser = new ScriptureXMLParser(new InputSource(new BufferedInputStream(mInputStream)), maxCharacterSequence);
                    myScriptureList = myXMLParser.getList();
                   } catch (IOException e1) { } break;
            case 3: try {
                    InputStream mInputStream = ResourceManager.getInstance().context.getAssets().open("OldTestament.xml");
                    myXMLParser = new ScriptureXMLParser(new InputSource(new BufferedInputStream(mInputStream)), maxCharacterSequence);
                    myScriptureList = myXMLParser.getList();
                 } catch (IOException e1) { } break;
            case 4: try {
                    InputStream mInputStream = ResourceManager.getInstance().context.getAssets().open("DoctrineAndCovenants_Spanish.xml");
                    myXMLParser = new ScriptureXMLParser(new InputSource(new BufferedInputStream(mInputStream)), maxCharacterSequence);
                    myScriptureList = myXMLParser.getList();
                   } catch (IOException e1) { } break;
            case 5: try {
                    InputStream mInputStream = ResourceManager.getInstance().context.getAssets().open("AllScriptures_Spanish.xml");
                    myXMLParser = new ScriptureXMLParser(new InputSource(new BufferedInputStream(mInputStream)), maxCharacterSequence);
                    myScriptureList = myXMLParser.getList();
                  } catch (IOException e1) { } break;
        }
        
        // Every screen starts at the first entry and its first page.
        iterator = 0;
        listSize = myScriptureList.size();
        scripture_segment = 0;
        
		// Loads the textures and fonts that onLoadScene reads from ResourceManager.
		ResourceManager.loadGameReviewResources();
	}
		
	/**
	 * Builds the whole screen for entry 0 with the keyword field selected. The arrows are not
	 * positioned here; they stay at their hidden spot until a verse view calls
	 * UpdateScriptureArrows.
	 */
	@Override
	public void onLoadScene() {
		super.onLoadScene();
		
		
		// The reference line wraps at 80% of the camera width. Its x is half the camera width
		// minus half the text's width, so with an 800 px camera and 600 px text it lands at x =
		// 100.
		ReferenceText = new Text(0,0,ResourceManager.fontGeorgia32,"REFERENCIA: " + myScriptureList.get(iterator).reference , maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		ReferenceText.setColor(0.153f,0.29f,0.455f);
		ReferenceText.setAutoWrap(AutoWrap.WORDS);
	    ReferenceText.setAutoWrapWidth(ResourceManager.getInstance().cameraWidth*0.8f);
		ReferenceText.setHorizontalAlign(HorizontalAlign.CENTER);
	    ReferenceText.setPosition(ResourceManager.getInstance().cameraWidth/2f - ReferenceText.getWidth()/2f ,ResourceManager.getInstance().cameraHeight/8f);
	    attachChild(ReferenceText);
	    
	    // The first draw reads the keyword field directly. Later switches go through
	    // getKeyword(maxCharacterSequence) in setToggleButton.
	    ScriptureText = new Text(0,0,ResourceManager.fontGeorgia26,myScriptureList.get(iterator).keyword , maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    ScriptureText.setColor(0.153f,0.29f,0.455f);
	    ScriptureText.setAutoWrap(AutoWrap.WORDS);
	    ScriptureText.setAutoWrapWidth(ResourceManager.getInstance().cameraWidth*0.75f);
	    ScriptureText.setHorizontalAlign(HorizontalAlign.CENTER);
	    // Placed at a quarter of the camera height, just below the reference at an eighth.
	    // UpdateScriptureArrows uses the same y for the up arrow.
	    ScriptureText.setPosition(ResourceManager.getInstance().cameraWidth/2f - ScriptureText.getWidth()/2f ,(ResourceManager.getInstance().cameraHeight/8f)*2f);
	    attachChild(ScriptureText);
	    
        // The first field row sits at 3.75/6 = 62.5% of the camera height. Its three centres are
        // at 23.5%, 50% and 76.5% of the width. The button's x and y subtract half the texture
        // size so the button centres on that point. Tile 0 is the normal look and tile 1 the
        // selected look.
        KeywordButton = new ButtonSprite(((ResourceManager.getInstance().cameraWidth/10f)*2.35f) - ResourceManager.ButtonTextureRegion.getTextureRegion(0).getWidth()/2f, (ResourceManager.getInstance().cameraHeight/6f)*3.75f - ResourceManager.ButtonTextureRegion.getTextureRegion(0).getHeight()/2f , ResourceManager.ButtonTextureRegion.getTextureRegion(0), ResourceManager.ButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(KeywordButton);
		// Marks keyword as the starting field, in line with currentBtnNum = 1.
		KeywordButton.setCurrentTileIndex(1);
	    // Each field button plays the click sound unless OptionsLayer reports mute, then passes
	    // its number, 1 to 5, to setToggleButton.
	    KeywordButton.setOnClickListener(new ButtonSprite.OnClickListener() {	
	   		   @Override
	   		   public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	   			   	//Sound
					if (!OptionsLayer.getInstance().isMuted()){
						ResourceManager.clickSound.play();
					}
	   			    setToggleButton(1);
	   		   }	   
	    });
	    // Without registering the touch area the scene would not send touches to the click
	    // listener.
	    registerTouchArea(KeywordButton);
	    
	    // The label centres on the same point as its button. It is attached after the button, so
	    // it draws on top.
	    KeywordText = new Text(0,0,ResourceManager.fontGeorgia20,"PALABRA CLAVE" , maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    KeywordText.setColor(0,0,0);
	    KeywordText.setPosition((( ResourceManager.getInstance().cameraWidth/10f) * 2.35f) - KeywordText.getWidth()/2f,(ResourceManager.getInstance().cameraHeight/6f)*3.75f - KeywordText.getHeight()/2f);
	    attachChild(KeywordText);
	    
        ContextButton = new ButtonSprite( (ResourceManager.getInstance().cameraWidth/2f) - ResourceManager.ButtonTextureRegion.getTextureRegion(0).getWidth()/2f, (ResourceManager.getInstance().cameraHeight/6f)*3.75f - ResourceManager.ButtonTextureRegion.getTextureRegion(0).getHeight()/2f , ResourceManager.ButtonTextureRegion.getTextureRegion(0), ResourceManager.ButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(ContextButton);
		ContextButton.setOnClickListener(new ButtonSprite.OnClickListener() {	
	   		   @Override
	   		   public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					//Sound
					if (!OptionsLayer.getInstance().isMuted()){
						ResourceManager.clickSound.play();
					}
	   			    setToggleButton(2);
	   		   }	   
	    });
	    registerTouchArea(ContextButton);
	    
	    ContextText = new Text(0,0,ResourceManager.fontGeorgia20,"CONTEXTO" , maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    ContextText.setColor(0,0,0);
	    ContextText.setPosition((ResourceManager.getInstance().cameraWidth/2f) - ContextText.getWidth()/2f,(ResourceManager.getInstance().cameraHeight/6f)*3.75f - ContextText.getHeight()/2f);
	    attachChild(ContextText);
	    
        DoctrinalButton = new ButtonSprite(((ResourceManager.getInstance().cameraWidth/10f)*7.65f) - ResourceManager.ButtonTextureRegion.getTextureRegion(0).getWidth()/2f, (ResourceManager.getInstance().cameraHeight/6f)*3.75f - ResourceManager.ButtonTextureRegion.getTextureRegion(0).getHeight()/2f , ResourceManager.ButtonTextureRegion.getTextureRegion(0), ResourceManager.ButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(DoctrinalButton);
		DoctrinalButton.setOnClickListener(new ButtonSprite.OnClickListener() {	
	   		   @Override
	   		   public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					//Sound
					if (!OptionsLayer.getInstance().isMuted()){
						ResourceManager.clickSound.play();
					}		   			    
					setToggleButton(3);
	   		   }	   
	    });
	    registerTouchArea(DoctrinalButton);
	    
	    DoctrinalText = new Text(0,0,ResourceManager.fontGeorgia20,"DOCTRINA" , maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    DoctrinalText.setColor(0,0,0);
	    DoctrinalText.setPosition((( ResourceManager.getInstance().cameraWidth/10f) * 7.65f) - DoctrinalText.getWidth()/2f,(ResourceManager.getInstance().cameraHeight/6f)*3.75f - DoctrinalText.getHeight()/2f);
	    attachChild(DoctrinalText);
	    
	    // The second row sits at 4.5/6 = 75% of the height. Its two centres are at 1.10/3 ≈ 36.7%
	    // and 1.90/3 ≈ 63.3% of the width.
	    ApplicationButton = new ButtonSprite(((ResourceManager.getInstance().cameraWidth/3f)*1.10f) - ResourceManager.ButtonTextureRegion.getTextureRegion(0).getWidth()/2f, (ResourceManager.getInstance().cameraHeight/6f)*4.5f - ResourceManager.ButtonTextureRegion.getTextureRegion(0).getHeight()/2f , ResourceManager.ButtonTextureRegion.getTextureRegion(0), ResourceManager.ButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(ApplicationButton);
		ApplicationButton.setOnClickListener(new ButtonSprite.OnClickListener() {	
	   		   @Override
	   		   public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					//Sound
					if (!OptionsLayer.getInstance().isMuted()){
						ResourceManager.clickSound.play();
					}	   			    
					setToggleButton(4);
	   		   }	   
	    });
	    registerTouchArea(ApplicationButton);
	    
	    ApplicationText = new Text(0,0,ResourceManager.fontGeorgia20,"APLICACIÓN" , maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    ApplicationText.setColor(0,0,0);
	    ApplicationText.setPosition((( ResourceManager.getInstance().cameraWidth/3f) * 1.10f ) - ApplicationText.getWidth()/2f,(ResourceManager.getInstance().cameraHeight/6f)*4.5f - ApplicationText.getHeight()/2f);
	    attachChild(ApplicationText);
	    
	    VerseButton = new ButtonSprite(((ResourceManager.getInstance().cameraWidth/3f)*1.90f) - ResourceManager.ButtonTextureRegion.getTextureRegion(0).getWidth()/2f, (ResourceManager.getInstance().cameraHeight/6f)*4.5f - ResourceManager.ButtonTextureRegion.getTextureRegion(0).getHeight()/2f , ResourceManager.ButtonTextureRegion.getTextureRegion(0), ResourceManager.ButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(VerseButton);
		VerseButton.setOnClickListener(new ButtonSprite.OnClickListener() {	
	   		   @Override
	   		   public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					//Sound
					if (!OptionsLayer.getInstance().isMuted()){
						ResourceManager.clickSound.play();
					}		   			    
					setToggleButton(5);
	   		   }	   
	    });
	    registerTouchArea(VerseButton);
	    
	    VerseText = new Text(0,0,ResourceManager.fontGeorgia20,"VERSÍCULO ESCRITURA" , maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	    VerseText.setColor(0,0,0);
	    VerseText.setPosition((( ResourceManager.getInstance().cameraWidth/3f) * 1.90f ) - VerseText.getWidth()/2f,(ResourceManager.getInstance().cameraHeight/6f)*4.5f - VerseText.getHeight()/2f);
	    attachChild(VerseText);
	    

	    // Starts hidden because entry 0 has no previous entry. onLoadNextScripture places it 100
	    // px left of centre on the navigation row.
	    PrevButton = new ButtonSprite(-100, -100, ResourceManager.NavButtonTextureRegion.getTextureRegion(0), ResourceManager.NavButtonTextureRegion.getTextureRegion(0), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(PrevButton);
		PrevButton.setOnClickListener(new ButtonSprite.OnClickListener() {	
	   		   @Override
	   		   public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					//Sound
					if (!OptionsLayer.getInstance().isMuted()){
						ResourceManager.clickSound.play();
					}
					// Steps back one entry. It stays in range only because onLoadNextScripture
					// hides this button on index 0.
					iterator -= 1;
	   			    onLoadNextScripture();
	   		   }	   
	    });
	    registerTouchArea(PrevButton);
		
        // Centred on the navigation row at 5.3/6 ≈ 88% of the camera height.
        HomeButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth/2f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2f, (ResourceManager.getInstance().cameraHeight/6f)*5.3f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2f , ResourceManager.NavButtonTextureRegion.getTextureRegion(1), ResourceManager.NavButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(HomeButton);
		HomeButton.setOnClickListener(new ButtonSprite.OnClickListener() {	
	   		   @Override
	   		   public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					//Sound
					if (!OptionsLayer.getInstance().isMuted()){
						ResourceManager.clickSound.play();
					}
	   			    SceneManager.getInstance().showMainMenu();
	   		   }	   
	    });
	    registerTouchArea(HomeButton);
	    
	    // 100 px right of the Home button's x, on the same row. This is the same spot
	    // onLoadNextScripture restores it to.
	    NextButton = new ButtonSprite((ResourceManager.getInstance().cameraWidth/2f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2f)+ 100f, (ResourceManager.getInstance().cameraHeight/6f)*5.3f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2f , ResourceManager.NavButtonTextureRegion.getTextureRegion(2), ResourceManager.NavButtonTextureRegion.getTextureRegion(2), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(NextButton);
		NextButton.setOnClickListener(new ButtonSprite.OnClickListener() {	
	   		   @Override
	   		   public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					//Sound
					if (!OptionsLayer.getInstance().isMuted()){
						ResourceManager.clickSound.play();
					}
					// Steps forward one entry. It stays in range because onLoadNextScripture hides
					// this button on the last index.
					iterator += 1;
	   			    onLoadNextScripture();
	   		   }	   
	    });
	    registerTouchArea(NextButton);
	    // A one-entry list has no next entry.
	    if (listSize == 1){
	    	NextButton.setPosition(-100,-100);
	    }
	    
        // Both scroll arrows start hidden. Only UpdateScriptureArrows places them, and only while
        // the verse field (5) is selected.
        ScrollUpButton = new ButtonSprite(-100, -100,
        ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(1),
        ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(1),
        ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        attachChild(ScrollUpButton);
        ScrollUpButton.setOnClickListener(new ButtonSprite.OnClickListener() {	
	   		   @Override
	   		  public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					//Sound
					if (!OptionsLayer.getInstance().isMuted()){
						ResourceManager.clickSound.play();
					}
					// Clamped at the first page. For example, with segment 0 it goes to -1 and is
					// set back to 0.
					scripture_segment--;
	   		   		if (scripture_segment <0){
	   		   			scripture_segment = 0;
	   		   		}
	   		   		OnArrow();
	   		   }	   
	    });
	    registerTouchArea(ScrollUpButton);  
        
        ScrollDownButton = new ButtonSprite(-100, -100 ,
        ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(0),
        ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(0),
        ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        attachChild(ScrollDownButton);
        ScrollDownButton.setOnClickListener(new ButtonSprite.OnClickListener() {	
	   		   @Override
	   		   public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					//Sound
					if (!OptionsLayer.getInstance().isMuted()){
						ResourceManager.clickSound.play();
					}
					// Clamped at the last page. For example, with 3 pages, segment 2 goes to 3 and
					// is set back to 2.
					scripture_segment++;
	   		   		if (scripture_segment >= myScriptureList.get(iterator).scriptureStringList.size()){
	   		   			scripture_segment = myScriptureList.get(iterator).scriptureStringList.size() - 1;
	   		   		}
	   		   		OnArrow();
	   		   }	   
	    });
	    registerTouchArea(ScrollDownButton);
	    
	}
	
	/**
	 * Records the chosen field, shows tile 1 on its button and tile 0 on the other four, then
	 * fills ScriptureText from the current entry. A number outside 1 to 5 still becomes
	 * currentBtnNum, but it changes no button and no text. It always ends by refreshing the
	 * arrows, which hide for every field but 5.
	 */
	private void setToggleButton(int buttonNum){
		currentBtnNum = buttonNum;	
		switch(buttonNum){
		
			case 1: 
				KeywordButton.setCurrentTileIndex(1);
				ContextButton.setCurrentTileIndex(0);
				DoctrinalButton.setCurrentTileIndex(0);
				ApplicationButton.setCurrentTileIndex(0);
				VerseButton.setCurrentTileIndex(0);
				ScriptureText.setText(myScriptureList.get(iterator).getKeyword(maxCharacterSequence));
				break;
	        
			case 2:
				KeywordButton.setCurrentTileIndex(0);
				ContextButton.setCurrentTileIndex(1);
				DoctrinalButton.setCurrentTileIndex(0);
				ApplicationButton.setCurrentTileIndex(0);
				VerseButton.setCurrentTileIndex(0);
				ScriptureText.setText(myScriptureList.get(iterator).getContext(maxCharacterSequence));
				break;
	            
				case 3:
					KeywordButton.setCurrentTileIndex(0);
					ContextButton.setCurrentTileIndex(0);
					DoctrinalButton.setCurrentTileIndex(1);
					ApplicationButton.setCurrentTileIndex(0);
					VerseButton.setCurrentTileIndex(0);
					ScriptureText.setText(myScriptureList.get(iterator).getDoctrine(maxCharacterSequence));
					break;
					
				case 4:
					KeywordButton.setCurrentTileIndex(0);
					ContextButton.setCurrentTileIndex(0);
					DoctrinalButton.setCurrentTileIndex(0);
					ApplicationButton.setCurrentTileIndex(1);
					VerseButton.setCurrentTileIndex(0);
					ScriptureText.setText(myScriptureList.get(iterator).getApplication(maxCharacterSequence));
					break;
					
				case 5:
					// Choosing the verse field always opens on its first page.
					scripture_segment = 0;	
					KeywordButton.setCurrentTileIndex(0);
					ContextButton.setCurrentTileIndex(0);
					DoctrinalButton.setCurrentTileIndex(0);
					ApplicationButton.setCurrentTileIndex(0);
					VerseButton.setCurrentTileIndex(1);
					ScriptureText.setText(myScriptureList.get(iterator).scriptureStringList.get(scripture_segment));
					break;
	            
			// Reached for any other number. Buttons and text keep their previous state.
			default: break;
	                
		}
		
        UpdateScriptureArrows();
        
	}
	
	/**
	 * Runs after Prev or Next has changed iterator. It first fixes which navigation buttons show,
	 * then redraws the reference and the selected field of the new entry. With listSize 5, index 0
	 * shows only Next, index 4 shows only Prev, and indexes 1 to 3 show both.
	 */
	private void onLoadNextScripture(){
		
		// On the first entry Prev is hidden and Next shown, and on the last Next is hidden and Prev
		// shown. Any inner index shows both.
		if (iterator == 0){
			PrevButton.setPosition(-100,-100);
			NextButton.setPosition(ResourceManager.getInstance().cameraWidth/2f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2f + 100f , (ResourceManager.getInstance().cameraHeight/6f)*5.3f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2f);
		}
		else if (iterator+1 == listSize){
			NextButton.setPosition(-100,-100);
			PrevButton.setPosition(ResourceManager.getInstance().cameraWidth/2f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2f - 100f, (ResourceManager.getInstance().cameraHeight/6f)*5.3f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2f);
		}
		else {
			PrevButton.setPosition(ResourceManager.getInstance().cameraWidth/2f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2f - 100f, (ResourceManager.getInstance().cameraHeight/6f)*5.3f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2f);
			NextButton.setPosition(ResourceManager.getInstance().cameraWidth/2f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getWidth()/2f + 100f , (ResourceManager.getInstance().cameraHeight/6f)*5.3f - ResourceManager.NavButtonTextureRegion.getTextureRegion(0).getHeight()/2f);
		}
		
		
    	// Drops the page index of the previous entry, which could be past the end of the new
    	// entry's page list.
    	scripture_segment = 0; 
    	ReferenceText.setText( "REFERENCIA: " + myScriptureList.get(iterator).reference );
		// Keeps the same field selected, so moving between entries does not change the view.
		setToggleButton(currentBtnNum);
		UpdateScriptureArrows();
		
	}
		
	
	
	/**
	 * Nothing is released when the scene unloads.
	 */
	@Override
	public void onUnloadScene() {}
	
	/**
	 * Shows the page that the scroll handlers have just clamped. It then moves the arrows again,
	 * because their placement depends on the new text size.
	 */
	private void OnArrow(){
		
		ScriptureText.setText(myScriptureList.get(iterator).scriptureStringList.get(scripture_segment));
    	UpdateScriptureArrows(); 		
		
	}
	
	
	/**
	 * Shows each arrow only in the verse view, and only when there is a page in that direction.
	 * Both arrows use x = half camera width - half text width - 100, so an 800 px camera with 400
	 * px text gives x = 100.
	 */
	private void UpdateScriptureArrows(){
		
		// The up arrow sits level with the top of the text area, at a quarter of the camera
		// height.
		if (scripture_segment > 0 && currentBtnNum == 5){
	        ScrollUpButton.setPosition(ResourceManager.getInstance().cameraWidth/2f - ScriptureText.getWidth()/2f - 100f , (ResourceManager.getInstance().cameraHeight/8f)*2f);
		}
		else {
			ScrollUpButton.setPosition(-100,-100);
		}
		// Shown only when another page follows. With 3 pages, segment 1 shows it (2 < 3) and
		// segment 2 hides it. Its y puts the arrow's bottom edge level with the bottom of the
		// text.
		if (myScriptureList.get(iterator).scriptureStringList.size() > 1 && (scripture_segment+1) < myScriptureList.get(iterator).scriptureStringList.size() && currentBtnNum == 5){
				ScrollDownButton.setPosition(ResourceManager.getInstance().cameraWidth/2f - ScriptureText.getWidth()/2f - 100f, (ResourceManager.getInstance().cameraHeight/8f)*2f +
				ScriptureText.getHeight() - ResourceManager.ScrollArrowsTextureRegion.getTextureRegion(1).getHeight());
		}
		else {
			ScrollDownButton.setPosition(-100,-100);
		}
		
    	
	}

}
