/*
 * Runs a quiz of up to 25 rounds: show a quote and ask which of four names said it. The
 * constructor picks one of two XML assets by game number, parses it into a list of Quotes and
 * shuffles it. The first listSize entries of that list become the questions, taken in order.
 * onLoadScene builds the question counter, the quote text and a 2x2 grid of answer buttons. Each
 * button click scores the choice with onCheckAnswer, then either refills the same Text objects
 * through onLoadNextQuestion or hands numCorrect to GameResults. getButtonOptions writes the
 * shared fields correctAnswerButton and answerText, and onCheckAnswer reads them afterwards, so
 * their call order matters.
 */
package com.solvelin.ldsgames_spa;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.util.HorizontalAlign;
import org.xml.sax.InputSource;

public class FamousQuotesGame extends ManagedGameScene
{
	/**
	 * Character capacity given to every Text here, also used as the length limit passed to
	 * getMessage; setText with a longer string throws OutOfCharactersException.
	 */
	private int maxCharacterSequence = 275;
	
	private ButtonSprite Button1, Button2, Button3, Button4;
	private Text Button1Text, Button2Text, Button3Text, Button4Text, ClueText, QuestionNumberText;
	private String answerText;
	
	/**
	 * Game number: 6 loads InspirationalMessages.xml and 7 loads ProphetQuotes.xml; it is also
	 * passed on to GameResults.
	 */
	private int game;
	private int numCorrect;
	/**
	 * Zero-based index of the current question in the shuffled list; the screen shows iterator +
	 * 1.
	 */
	private int iterator;
	/**
	 * Number of rounds, capped at 25; it also bounds the indexes from which wrong-answer names are
	 * drawn.
	 */
	private int listSize;
	
	private MessageXMLParser myXMLParser;
	private List<Quotes> myMessageList;
	/**
	 * Button index 0-3 holding the right author for the question on screen, rewritten by every
	 * getButtonOptions call.
	 */
	private int correctAnswerButton;
	public FamousQuotesGame(int pGame)
	{
		game = pGame;
		if(game == 6)
		{
			InputStream inputStream;
			try {
				inputStream = ResourceManager.getInstance().context.getAssets().open("InspirationalMessages.xml");
				myXMLParser = new MessageXMLParser(new InputSource(new BufferedInputStream(inputStream)));
				myMessageList = myXMLParser.getList();
			} catch (IOException e) {}
		}
		else if(game == 7)
		{
			InputStream inputStream;
			try {
				inputStream = ResourceManager.getInstance().context.getAssets().open("ProphetQuotes.xml");
				myXMLParser = new MessageXMLParser(new InputSource(new BufferedInputStream(inputStream)));
				myMessageList = myXMLParser.getList();
			} catch (IOException e) {}
		}
		
		// A nanoTime seed gives a different question order each time a game object is built.
		long seed = System.nanoTime();
		Collections.shuffle(myMessageList, new Random(seed));
		
		iterator = 0;
		listSize = myMessageList.size();
		
		// For example, a file with 40 quotes gives 25 rounds, while one with 10 gives 10.
		if(listSize > 25)
		{
			listSize = 25;
		}
	}
	
	@Override
	public void onLoadScene()
	{
		super.onLoadScene();
		
		ResourceManager.loadFamousQuotesGameResources();
		
		// Reset before getButtonOptions below picks the real index for the first question.
		correctAnswerButton = -1;
		String questionStr = "Question " + Integer.toString(iterator + 1) + " out of " + Integer.toString(listSize);
		QuestionNumberText = new Text(0, 0, ResourceManager.fontGeorgia32, questionStr, maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Centers the counter horizontally: with a camera width of 800 and a text width of 300, x
		// = 400 - 150 = 250, and y sits at one eighth of the height.
		QuestionNumberText.setPosition((ResourceManager.getInstance().cameraWidth / 2) - (QuestionNumberText.getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 8));
		QuestionNumberText.setColor(0,0,0);	
		attachChild(QuestionNumberText);
		
		ClueText = new Text(0, 0, ResourceManager.fontGeorgia32, getNextClueText(), maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		ClueText.setColor(0,0,0);
		// Wrapping at 70% of the camera width breaks long quotes into lines; the centering below
		// uses getWidth after wrapping, so these setters must come before setPosition.
		ClueText.setAutoWrap(AutoWrap.WORDS);
		ClueText.setAutoWrapWidth(ResourceManager.getInstance().cameraWidth * 0.7f);
		ClueText.setHorizontalAlign(HorizontalAlign.CENTER);
		ClueText.setPosition((ResourceManager.getInstance().cameraWidth / 2) - (ClueText.getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 4));
		attachChild(ClueText);
		
		// Buttons form a 2x2 grid centered on x = width/3 and 2*width/3, with tops at height/6
		// times 3.5 and 4.5; a 480-high camera puts them at 280 and 360.
		Button1 = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 3) - (ResourceManager.ButtonTextureRegion2.getTextureRegion(0).getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 6) * 3.5f, ResourceManager.ButtonTextureRegion2.getTextureRegion(0), ResourceManager.ButtonTextureRegion2.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(Button1);			
		Button1.setOnClickListener(new ButtonSprite.OnClickListener()
        {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				// The index advances before the check, so with 25 rounds the 25th click makes
				// iterator 25 and ends the game. onCheckAnswer must run before onLoadNextQuestion
				// because the reload overwrites correctAnswerButton and answerText.
				iterator++;
				if(iterator < listSize)
				{
					onCheckAnswer(0);
					onLoadNextQuestion();
				}
				else
				{
					onCheckAnswer(0);
					showResultsPage();
				}
			}             
        });
		registerTouchArea(Button1);
		
		// Same handler as Button1 with index 1, placed at the top right.
		Button2 = new ButtonSprite(((ResourceManager.getInstance().cameraWidth / 3) * 2) - (ResourceManager.ButtonTextureRegion2.getTextureRegion(0).getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 6) * 3.5f, ResourceManager.ButtonTextureRegion2.getTextureRegion(0), ResourceManager.ButtonTextureRegion2.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(Button2);
		Button2.setOnClickListener(new ButtonSprite.OnClickListener()
        {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				iterator++;
				if(iterator < listSize)
				{
					onCheckAnswer(1);
					onLoadNextQuestion();
				}
				else
				{
					onCheckAnswer(1);
					showResultsPage();
				}
			}             
        });
		registerTouchArea(Button2);

		// Index 2, bottom left.
		Button3 = new ButtonSprite((ResourceManager.getInstance().cameraWidth / 3) - (ResourceManager.ButtonTextureRegion2.getTextureRegion(0).getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 6) * 4.5f, ResourceManager.ButtonTextureRegion2.getTextureRegion(0), ResourceManager.ButtonTextureRegion2.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(Button3);
		Button3.setOnClickListener(new ButtonSprite.OnClickListener()
        {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				iterator++;
				if(iterator < listSize)
				{
					onCheckAnswer(2);
					onLoadNextQuestion();
				}
				else
				{
					onCheckAnswer(2);
					showResultsPage();
				}
			}             
        });
		registerTouchArea(Button3);
		
		// Index 3, bottom right.
		Button4 = new ButtonSprite(((ResourceManager.getInstance().cameraWidth / 3) * 2) - (ResourceManager.ButtonTextureRegion2.getTextureRegion(0).getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 6) * 4.5f, ResourceManager.ButtonTextureRegion2.getTextureRegion(0), ResourceManager.ButtonTextureRegion2.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(Button4);
		Button4.setOnClickListener(new ButtonSprite.OnClickListener()
        {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				iterator++;
				if(iterator < listSize)
				{
					onCheckAnswer(3);
					onLoadNextQuestion();
				}
				else
				{
					onCheckAnswer(3);
					showResultsPage();
				}
			}             
        });
		registerTouchArea(Button4);
		
		// Options for the first question; getButtonOptions always adds exactly four labels, in
		// button order.
		ButtonOptions bo = getButtonOptions();
		if(bo.buttonTextList.size() == 4)
		{
			Button1Text = new Text(0, 0, ResourceManager.fontGeorgia28, bo.buttonTextList.get(0), maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			// Label centered over its button: y = button top + region height/2 - text height/2,
			// and x uses the same thirds as the button.
			Button1Text.setPosition((ResourceManager.getInstance().cameraWidth / 3) - (Button1Text.getWidth()/2), ((ResourceManager.getInstance().cameraHeight / 6) * 3.5f) + (ResourceManager.ButtonTextureRegion2.getHeight() / 2) - (Button1Text.getHeight()/2));
			Button1Text.setColor(0,0,0);
			attachChild(Button1Text);
	
			Button2Text = new Text(0, 0, ResourceManager.fontGeorgia28, bo.buttonTextList.get(1), maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			Button2Text.setPosition(((ResourceManager.getInstance().cameraWidth / 3) * 2) - (Button2Text.getWidth()/2), ((ResourceManager.getInstance().cameraHeight / 6) * 3.5f) + (ResourceManager.ButtonTextureRegion2.getHeight() / 2) - (Button2Text.getHeight()/2));
			Button2Text.setColor(0,0,0);									
			attachChild(Button2Text);
	
			Button3Text = new Text(0, 0, ResourceManager.fontGeorgia28, bo.buttonTextList.get(2), maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			Button3Text.setPosition((ResourceManager.getInstance().cameraWidth / 3) - (Button3Text.getWidth()/2), ((ResourceManager.getInstance().cameraHeight / 6) * 4.5f) + (ResourceManager.ButtonTextureRegion2.getHeight() / 2) - (Button3Text.getHeight()/2));
			Button3Text.setColor(0,0,0);
			attachChild(Button3Text);
	
			Button4Text = new Text(0, 0, ResourceManager.fontGeorgia28, bo.buttonTextList.get(3), maxCharacterSequence, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			Button4Text.setPosition(((ResourceManager.getInstance().cameraWidth / 3) * 2) - (Button4Text.getWidth()/2), ((ResourceManager.getInstance().cameraHeight / 6) * 4.5f) + (ResourceManager.ButtonTextureRegion2.getHeight() / 2) - (Button4Text.getHeight()/2));
			Button4Text.setColor(0,0,0);
			attachChild(Button4Text);
		}
	}
	
	/**
	 * Builds the four choices for the question at iterator. It draws three distinct wrong authors
	 * at random from the first listSize entries and puts the real author at a random slot. The
	 * loop only ends once it finds three authors that differ from the current one and from each
	 * other, so those entries must hold at least four distinct authors.
	 */
	private ButtonOptions getButtonOptions()
	{
		String[] buttonIndex = new String[3];
		ButtonOptions bo = new ButtonOptions();
		
		for(int j = 0; j < 3; j++)
			buttonIndex[j] = "";

		int i = 0;
		Random generator = new Random();
		while(i < 3)
		{
			// The slots start as empty strings so equals can compare against them before they are
			// filled.
			boolean foundDuplicate = false;
			int temp = generator.nextInt(listSize); 
			for(int j = 0; j < 3; j++)
			{
					if(buttonIndex[j].equals(myMessageList.get(temp).author))
					{
						foundDuplicate = true;
					}
			}
			// A candidate is kept only if it is neither the right author nor already chosen;
			// otherwise the draw repeats without advancing i.
			if(!myMessageList.get(temp).author.equals(myMessageList.get(iterator).author) && !foundDuplicate)
			{
				buttonIndex[i] = myMessageList.get(temp).author;
				i++;
			}
		}
		
		
		// If this picks 2, the loop below fills slots as [wrong0, wrong1, right, wrong2].
		correctAnswerButton = generator.nextInt(4);
		bo.setCorrectAnswer(correctAnswerButton);
		i = 0;
	
		for(int x = 0; x < 4; x++)
		{
			if(x == correctAnswerButton)
			{
				bo.addButtonText(myMessageList.get(iterator).author);
				// Saved with its reference so a wrong answer on this question can reveal it after
				// the screen has moved on.
				answerText = myMessageList.get(iterator).author + " (" + myMessageList.get(iterator).reference + ")";
			}
			else
			{
				bo.addButtonText(buttonIndex[i]);
				i++;
			}
		}
						
		return bo;
	}
	
	/**
	 * Compares the pressed index with correctAnswerButton from the most recent getButtonOptions. A
	 * match plays the correct sound unless muted and adds one to numCorrect; a miss plays the
	 * wrong sound and shows the right answer.
	 */
	private void onCheckAnswer(int buttonNumber)
	{
		if(buttonNumber == correctAnswerButton)
		{
			if(!OptionsLayer.getInstance().isMuted())
				ResourceManager.correctAnswer.play();
			numCorrect += 1;
		}
		else
		{
			if(!OptionsLayer.getInstance().isMuted())
				ResourceManager.wrongAnswer.play();
			// answerText still describes the question just answered, because the next
			// getButtonOptions has not yet run.
			LDSGames.MakeToast("<b>Previous answer:</b> " + answerText);
		}
	}
	

	/**
	 * Refreshes the existing labels, quote and counter for the new iterator value, re-centering
	 * each because its width changes with the text.
	 */
	private void onLoadNextQuestion() 
	{		
		// If any new string exceeds the 275-character capacity, setText throws and the updates
		// after it in this block are skipped.
		try{
			ButtonOptions bo = getButtonOptions();
					
			if(bo.buttonTextList.size() == 4)
			{
				Button1Text.setText(bo.buttonTextList.get(0));
				Button1Text.setPosition((ResourceManager.getInstance().cameraWidth / 3) - (Button1Text.getWidth()/2), ((ResourceManager.getInstance().cameraHeight / 6) * 3.5f) + (ResourceManager.ButtonTextureRegion2.getHeight() / 2) - (Button1Text.getHeight()/2));
	
				Button2Text.setText(bo.buttonTextList.get(1));
				Button2Text.setPosition(((ResourceManager.getInstance().cameraWidth / 3) * 2) - (Button2Text.getWidth()/2), ((ResourceManager.getInstance().cameraHeight / 6) * 3.5f) + (ResourceManager.ButtonTextureRegion2.getHeight() / 2) - (Button2Text.getHeight()/2));
	
				Button3Text.setText(bo.buttonTextList.get(2));
				Button3Text.setPosition((ResourceManager.getInstance().cameraWidth / 3) - (Button3Text.getWidth()/2), ((ResourceManager.getInstance().cameraHeight / 6) * 4.5f) + (ResourceManager.ButtonTextureRegion2.getHeight() / 2) - (Button3Text.getHeight()/2));
	
				Button4Text.setText(bo.buttonTextList.get(3));
				Button4Text.setPosition(((ResourceManager.getInstance().cameraWidth / 3) * 2) - (Button4Text.getWidth()/2), ((ResourceManager.getInstance().cameraHeight / 6) * 4.5f) + (ResourceManager.ButtonTextureRegion2.getHeight() / 2) - (Button4Text.getHeight()/2));
			}
									
			ClueText.setText(getNextClueText());
			ClueText.setPosition((ResourceManager.getInstance().cameraWidth / 2) - (ClueText.getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 4));
					
			String questionStr = "Question " + Integer.toString(iterator + 1) + " out of " + Integer.toString(listSize);
			QuestionNumberText.setText(questionStr);
			QuestionNumberText.setPosition((ResourceManager.getInstance().cameraWidth / 2) - (QuestionNumberText.getWidth() / 2), (ResourceManager.getInstance().cameraHeight / 8));
		}
		catch (OutOfCharactersException e)
		{
	
		}
											
	}

	
	/**
	 * Returns the quote at iterator, with getMessage given the same 275 limit the Text objects
	 * hold.
	 */
	private String getNextClueText()
	{
		return myMessageList.get(iterator).getMessage(maxCharacterSequence);
	}

	/**
	 * Passes the game number, the score and the round count to the results scene.
	 */
	private void showResultsPage()
	{
		SceneManager.getInstance().showScene(new GameResults(game, numCorrect, listSize));
    }
	

	/**
	 * Frees the resources loaded at the start of onLoadScene.
	 */
	@Override
	public void onUnloadScene()
	{
		ResourceManager.unloadFamousQuotesGameResources();
	}
}
