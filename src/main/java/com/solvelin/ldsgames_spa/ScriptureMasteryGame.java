/*
 * Runs a multiple-choice quiz scene in which each question shows a clue taken from one scripture
 * entry, plus four buttons labelled with short references, one of which names that entry. The
 * constructor parses the chosen XML asset into a list and shuffles it. onLoadScene builds the
 * labels and buttons once. Each click scores the choice, then either refills the same Text objects
 * for the next entry or, after the last one, opens the results scene. The field iterator is the
 * shared cursor into the shuffled list, read by getButtonOptions and getNextClueText, while
 * correctAnswerButton and answerText carry the right answer from getButtonOptions to
 * onCheckAnswer.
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

public class ScriptureMasteryGame extends ManagedGameScene {
	// ===========================================================
	// Fields
	// ===========================================================
	private ButtonSprite Button1;
	private ButtonSprite Button2;
	private ButtonSprite Button3;
	private ButtonSprite Button4;
	private Text Button1Text;
	private Text Button2Text;
	private Text Button3Text;
	private Text Button4Text;
	private Text ClueText;
	private Text QuestionNumberText;
	/**
	 * Short reference of the current question's entry, kept so onCheckAnswer can show it after a
	 * wrong pick.
	 */
	private String answerText;
	/**
	 * Index 0 to 3 of the button that holds the right reference; set by getButtonOptions and
	 * compared against the clicked button in onCheckAnswer.
	 */
	private int correctAnswerButton;
	/**
	 * Also the fixed capacity of every Text built here, so later setText calls with a longer
	 * string throw OutOfCharactersException.
	 */
	private int maxCharacterSequence = 255; //this is the "max" number of characters allowed in text boxes
	/**
	 * Count of right answers, handed to GameResults when the last question is answered.
	 */
	private int numCorrect = 0;
	private int standard_works;
	private int level;
	/**
	 * Position of the current question in the shuffled list; it starts at 0 and each click
	 * advances it by one.
	 */
	private int iterator;
	private int listSize;
	private ScriptureXMLParser myXMLParser;
	private List<Scripture> myScriptureList;
	// ===========================================================
	// Constructors
	// ===========================================================
	public ScriptureMasteryGame(int game, int plevel) {

		standard_works = game;
		level = plevel;
		// The values 1 to 5 each open a different XML asset; the parser also receives the
		// character limit.
		switch (standard_works) {
		case 1: // Book of Mormon
			try {
				InputStream inputStream = ResourceManager.getInstance()
						.context.getAssets().open("BookOfMormon_Spanish.xml");
				myXMLParser = new ScriptureXMLParser(new InputSource(
						new BufferedInputStream(inputStream)),
						maxCharacterSequence);
				myScriptureList = myXMLParser.getList();
			} catch (IOException e) {
			}
			break;
		case 2: // New Testament
			try {
				InputStream inputStream = ResourceManager.getInstance()
						.context.getAssets().open("NewTestament_Spanish.xml");
				myXMLParser = new ScriptureXMLParser(new InputSource(
						new BufferedInputStream(inputStream)),
						maxCharacterSequence);
				myScriptureList = myXMLParser.getList();
			} catch (IOException e) {
			}
			break;
		case 3: // Old Testament
			try {
				InputStream inputStream = ResourceManager.getInstance()
						.context.getAssets().open("OldTestament.xml");
				myXMLParser = new ScriptureXMLParser(new InputSource(
						new BufferedInputStream(inputStream)),
						maxCharacterSequence);
				myScriptureList = myXMLParser.getList();
			} catch (IOException e) {
			}
			break;
		case 4: // Doctrine & Covenants
			try {
				InputStream inputStream = ResourceManager
						.getInstance().context.getAssets()
						.open("DoctrineAndCovenants_Spanish.xml");
				myXMLParser = new ScriptureXMLParser(new InputSource(
						new BufferedInputStream(inputStream)),
						maxCharacterSequence);
				myScriptureList = myXMLParser.getList();
			} catch (IOException e) {
			}
			break;
		case 5: // All Scriptures
			try {
				InputStream inputStream = ResourceManager.getInstance()
						.context.getAssets().open("AllScriptures_Spanish.xml");
				myXMLParser = new ScriptureXMLParser(new InputSource(
						new BufferedInputStream(inputStream)),
						maxCharacterSequence);
				myScriptureList = myXMLParser.getList();
			} catch (IOException e) {
			}
			break;
		}
		long seed = System.nanoTime(); // This line makes the questions and
										// multiple choice answers "random"
		Collections.shuffle(myScriptureList, new Random(seed));
		iterator = 0;
		// Cached count used for the question counter, the end-of-game test in the click handlers
		// and the random range for distractors.
		listSize = myScriptureList.size();

	}
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void onLoadScene() {
		// The base scene setup runs before this scene loads its own resources.
		super.onLoadScene();
		ResourceManager.loadScriptureMasteryGameResources();
		// Reset before getButtonOptions picks the real index further down.
		correctAnswerButton = -1;
		String questionStr;
		// The counter is 1-based, so iterator 0 in a 10-entry list reads "Pregunta 1 de 10".
		questionStr = "Pregunta " + Integer.toString(iterator + 1) + " de "
				+ Integer.toString(listSize);
		QuestionNumberText = new Text(
				0,
				0,
				ResourceManager.fontGeorgia32,
				questionStr,
				maxCharacterSequence,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Centred horizontally by subtracting half the text width from the camera midpoint, then
		// placed one eighth of the way down.
		QuestionNumberText.setPosition(
				(ResourceManager.getInstance().cameraWidth / 2f)
						- (QuestionNumberText.getWidth() / 2),
				ResourceManager.getInstance().cameraHeight / 8f);
		QuestionNumberText.setColor(0f, 0f, 0f);
		attachChild(QuestionNumberText);

		// Built with the full capacity so onLoadNextQuestion can reuse this object for every later
		// clue.
		ClueText = new Text(
				0,
				0,
				ResourceManager.fontGeorgia32,
				getNextClueText(),
				maxCharacterSequence,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		ClueText.setColor(0f, 0f, 0f);
		ClueText.setAutoWrap(AutoWrap.WORDS);
		// Wrapping is set before positioning, so getWidth in the next call measures the wrapped
		// block and not one long line.
		ClueText.setAutoWrapWidth(ResourceManager.getInstance().cameraWidth * 0.7f);
		ClueText.setHorizontalAlign(HorizontalAlign.CENTER);
		ClueText.setPosition(ResourceManager.getInstance().cameraWidth / 2f
						- ClueText.getWidth() / 2,
				ResourceManager.getInstance().cameraHeight / 4f);
		attachChild(ClueText);

		// Buttons form a 2x2 grid centred on one third and two thirds of the camera width, with
		// rows at 3.5/6 and 4.5/6 of its height. With a height of 480 the rows start at y=280 and
		// y=360.
		Button1 = new ButtonSprite(
				(ResourceManager.getInstance().cameraWidth / 3f)
						- (ResourceManager.ButtonTextureRegion
								.getTextureRegion(0).getWidth() / 2),
				(ResourceManager.getInstance().cameraHeight / 6f) * 3.5f,
				ResourceManager.ButtonTextureRegion.getTextureRegion(0),
				ResourceManager.ButtonTextureRegion.getTextureRegion(1),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(Button1);
		Button1.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// iterator is advanced first, but onCheckAnswer still compares against
				// correctAnswerButton from the question just answered. Only onLoadNextQuestion
				// uses the new index. Once iterator reaches listSize, the final answer is scored
				// and the results page replaces the next question.
				iterator++;
				if (iterator < listSize) {
					onCheckAnswer(0);
					onLoadNextQuestion();
				} else {
					onCheckAnswer(0);
					showResultsPage();
				}
			}
		});
		registerTouchArea(Button1);

		// Same handler as Button1, reporting index 1.
		Button2 = new ButtonSprite(
				((ResourceManager.getInstance().cameraWidth / 3f) * 2)
						- ((ResourceManager.ButtonTextureRegion
								.getTextureRegion(0).getWidth()) / 2),
				(ResourceManager.getInstance().cameraHeight / 6f) * 3.5f,
				ResourceManager.ButtonTextureRegion.getTextureRegion(0),
				ResourceManager.ButtonTextureRegion.getTextureRegion(1),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(Button2);
		Button2.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				iterator++;
				if (iterator < listSize) {
					onCheckAnswer(1);
					onLoadNextQuestion();
				} else {
					onCheckAnswer(1);
					showResultsPage();
				}
			}
		});
		registerTouchArea(Button2);

		// Same handler, reporting index 2; bottom-left cell of the grid.
		Button3 = new ButtonSprite(
				(ResourceManager.getInstance().cameraWidth / 3f)
						- (ResourceManager.ButtonTextureRegion
								.getTextureRegion(0).getWidth() / 2),
				(ResourceManager.getInstance().cameraHeight / 6f) * 4.5f,
				ResourceManager.ButtonTextureRegion.getTextureRegion(0),
				ResourceManager.ButtonTextureRegion.getTextureRegion(1),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(Button3);
		Button3.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				iterator++;
				if (iterator < listSize) {
					onCheckAnswer(2);
					onLoadNextQuestion();
				} else {
					onCheckAnswer(2);
					showResultsPage();
				}
			}
		});

		registerTouchArea(Button3);

		// Same handler, reporting index 3; bottom-right cell of the grid.
		Button4 = new ButtonSprite(
				((ResourceManager.getInstance().cameraWidth / 3f) * 2)
						- ((ResourceManager.ButtonTextureRegion
								.getTextureRegion(0).getWidth()) / 2),
				(ResourceManager.getInstance().cameraHeight / 6f) * 4.5f,
				ResourceManager.ButtonTextureRegion.getTextureRegion(0),
				ResourceManager.ButtonTextureRegion.getTextureRegion(1),
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(Button4);
		Button4.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				iterator++;
				if (iterator < listSize) {
					onCheckAnswer(3);
					onLoadNextQuestion();
				} else {
					onCheckAnswer(3);
					showResultsPage();
				}
			}
		});

		registerTouchArea(Button4);

		// This call also sets correctAnswerButton and answerText for the first question.
		ButtonOptions bo = getButtonOptions();
		if (bo.buttonTextList.size() == 4) {
			
			Button1Text = new Text(
					0,
					0,
					ResourceManager.fontGeorgia28,
					bo.buttonTextList.get(0), maxCharacterSequence,
					ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			// Each label is centred on its button: row top plus half the button height minus half
			// the text height. With a row at 280, a 60-pixel button and a 30-pixel label, the
			// label sits at y=295.
			Button1Text.setPosition((ResourceManager.getInstance().cameraWidth / 3f)
					        - (Button1Text.getWidth() / 2),
					(ResourceManager.getInstance().cameraHeight / 6f) * 3.5f
							+ (ResourceManager.ButtonTextureRegion.getHeight() / 2)
							- (Button1Text.getHeight() / 2));
			Button1Text.setColor(0f, 0f, 0f);
			attachChild(Button1Text);
			
			Button2Text = new Text(0, 0,
					ResourceManager.fontGeorgia28,
					bo.buttonTextList.get(1), maxCharacterSequence,
					ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			Button2Text.setPosition(((ResourceManager.getInstance().cameraWidth / 3f) * 2)
					                 - (Button2Text.getWidth() / 2),
					(ResourceManager.getInstance().cameraHeight / 6f) * 3.5f
							+ (ResourceManager.ButtonTextureRegion.getHeight() / 2)
							- (Button2Text.getHeight() / 2));
			Button2Text.setColor(0f, 0f, 0f);
			attachChild(Button2Text);
			
			Button3Text = new Text(0, 0,
					ResourceManager.fontGeorgia28,
					bo.buttonTextList.get(2), maxCharacterSequence,
					ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			Button3Text.setPosition((ResourceManager.getInstance().cameraWidth / 3f)
								    - (Button3Text.getWidth() / 2),
					(ResourceManager.getInstance().cameraHeight / 6f) * 4.5f
							+ (ResourceManager.ButtonTextureRegion.getHeight() / 2)
							- (Button3Text.getHeight() / 2));
			Button3Text.setColor(0f, 0f, 0f);
			attachChild(Button3Text);
			
			Button4Text = new Text(0, 0,
					ResourceManager.fontGeorgia28,
					bo.buttonTextList.get(3), maxCharacterSequence,
					ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			Button4Text.setPosition(((ResourceManager.getInstance().cameraWidth / 3f) * 2)
							        - (Button4Text.getWidth() / 2),
					(ResourceManager.getInstance().cameraHeight / 6f) * 4.5f
							+ (ResourceManager.ButtonTextureRegion.getHeight() / 2)
							- (Button4Text.getHeight() / 2));
			Button4Text.setColor(0f, 0f, 0f);
			attachChild(Button4Text);
			
		}

	}
	/**
	 * Builds the four labels for the current question. Three distractors are chosen as distinct
	 * random indices other than iterator, and the right reference is placed at a random slot. The
	 * list must hold at least four entries for the selection loop to finish.
	 */
	private ButtonOptions getButtonOptions() {
		// Select 3 random buttons
		int numButtons = 3;
		int[] buttonIndex = new int[numButtons];
		ButtonOptions bo = new ButtonOptions();
		for (int i = 0; i < numButtons; i++)
			buttonIndex[i] = -1;
		Random generator = new Random();
		int i = 0;
		int j;
		while (i < numButtons) {
			boolean foundDuplicate = false;
			// Draws until a candidate is neither a slot already filled nor the current question;
			// rejected draws leave i unchanged and simply retry.
			int temp = generator.nextInt(listSize);
			for (j = 0; j < numButtons; j++) {
				if (buttonIndex[j] == temp) {
					foundDuplicate = true;
				}
			}
			if (temp != iterator && foundDuplicate == false) {
				buttonIndex[i] = temp;
				i++;
			}
		}
		// Set the 1 correct button
		correctAnswerButton = generator.nextInt(4);
		bo.setCorrectAnswer(correctAnswerButton);

		// Populate the buttons
		i = 0;
		// Distractors fill the other slots in drawn order. For example, with correct slot 2 and
		// buttonIndex {7, 3, 9}, the labels are entries 7, 3, the current entry, then 9.
		for (int x = 0; x < 4; x++) {
			if (x == correctAnswerButton) {
				bo.addButtonText(myScriptureList.get(iterator).shortReference);
				answerText = myScriptureList.get(iterator).shortReference;
			} else {
				bo.addButtonText(myScriptureList.get(buttonIndex[i]).shortReference);
				i++;
			}
		}
		return bo;
	}
	/**
	 * Plays a sound unless the options layer is muted, and counts a match toward the score. A miss
	 * shows a toast with the right reference, because the next question will already be on screen
	 * when the player reads it.
	 */
	private void onCheckAnswer(int buttonNumber) {
		if (buttonNumber == correctAnswerButton) {
			if (!OptionsLayer.getInstance().isMuted())
				ResourceManager.correctAnswer.play();
			numCorrect += 1;
		} else {
			if (!OptionsLayer.getInstance().isMuted())
				ResourceManager.wrongAnswer.play();
			LDSGames.MakeToast("<b>Respuesta Anterior:</b> " + answerText);
		}
	}
	private void onLoadNextQuestion() {
		// The catch covers labels or clues longer than the Text capacity. When it fires, any
		// update after the failing setText is skipped for this question.
		try {
			ButtonOptions bo = getButtonOptions();
			
			// getButtonOptions always adds four labels, so this guard always passes.
			if (bo.buttonTextList.size() == 4) {
				// Adjust Button1Text
				Button1Text.setText(bo.buttonTextList.get(0));
				Button1Text.setPosition((ResourceManager.getInstance().cameraWidth / 3f)
						- (Button1Text.getWidth() / 2),
						(ResourceManager.getInstance().cameraHeight / 6f) * 3.5f
								+ (ResourceManager.ButtonTextureRegion.getHeight() / 2)
								- (Button1Text.getHeight() / 2));
				// Adjust Button2Text
				Button2Text.setText(bo.buttonTextList.get(1));
				Button2Text.setPosition(((ResourceManager.getInstance().cameraWidth / 3f) * 2)
						- (Button2Text.getWidth() / 2),
						(ResourceManager.getInstance().cameraHeight / 6f) * 3.5f
								+ (ResourceManager.ButtonTextureRegion.getHeight() / 2)
								- (Button2Text.getHeight() / 2));
				// Adjust Button3Text
				Button3Text.setText(bo.buttonTextList.get(2));
				Button3Text.setPosition((ResourceManager.getInstance().cameraWidth / 3f)
						- (Button3Text.getWidth() / 2),
						(ResourceManager.getInstance().cameraHeight / 6f) * 4.5f
								+ (ResourceManager.ButtonTextureRegion.getHeight() / 2)
								- (Button3Text.getHeight() / 2));
				// Adjust Button4Text
				Button4Text.setText(bo.buttonTextList.get(3));
				Button4Text.setPosition(((ResourceManager.getInstance().cameraWidth / 3f) * 2)
						- (Button4Text.getWidth() / 2),
						(ResourceManager.getInstance().cameraHeight / 6f) * 4.5f
								+ (ResourceManager.ButtonTextureRegion.getHeight() / 2)
								- (Button4Text.getHeight() / 2));
			}
			
			// Adjust Clue Text
			ClueText.setText(getNextClueText());
			// The clue is recentred after setText because its wrapped width changes with every
			// clue.
			ClueText.setPosition(ResourceManager.getInstance().cameraWidth / 2f
					- ClueText.getWidth() / 2,
				         			ResourceManager.getInstance().cameraHeight / 4f);
			
			// Adjust Question Number Text
			String questionStr = "Pregunta " + Integer.toString(iterator + 1)
					+ " de " + Integer.toString(listSize);
			// Refreshed last with the advanced iterator, so it shows the number of the question
			// now on screen.
			QuestionNumberText.setText(questionStr);
			QuestionNumberText.setPosition(
					(ResourceManager.getInstance().cameraWidth / 2f)
							- (QuestionNumberText.getWidth() / 2),
					ResourceManager.getInstance().cameraHeight / 8f);
		} catch (OutOfCharactersException e) {

		}

	}
	/**
	 * Picks which field of the current entry serves as the clue. Level 1 chooses keyword, context
	 * or doctrine with equal odds of one in three. Any other level draws from six values, so
	 * keyword and context each have one chance in six, and doctrine and application each have two
	 * in six.
	 */
	private String getNextClueText() {
		String tempString = "";
		Random generator = new Random();
		int hint_num;
		switch (level) {
		case 1:
			hint_num = generator.nextInt(3);
			if (hint_num == 0) {
				tempString = myScriptureList.get(iterator).keyword;
			} else if (hint_num == 1) {
				tempString = myScriptureList.get(iterator).context;
			} else if (hint_num == 2) {
				tempString = myScriptureList.get(iterator).doctrine;
			} else {
				tempString = myScriptureList.get(iterator).doctrine;
			}
			break;
		default:
			hint_num = generator.nextInt(6);
			if (hint_num == 0) {
				tempString = myScriptureList.get(iterator).keyword;
			} else if (hint_num == 1) {
				tempString = myScriptureList.get(iterator).context;
			} else if (hint_num == 2) {
				tempString = myScriptureList.get(iterator).doctrine;
			} else if (hint_num == 3) {
				tempString = myScriptureList.get(iterator).doctrine;
			} else if (hint_num == 4) {
				tempString = myScriptureList.get(iterator).application;
			} else if (hint_num == 5) {
				tempString = myScriptureList.get(iterator).application;
			} else {
				tempString = myScriptureList.get(iterator).application;
			}
			break;
		}

		return tempString;
	}
	/**
	 * Hands the game choice, score and total to the results scene, which replaces this one.
	 */
	private void showResultsPage() {
		SceneManager.getInstance().showScene(
				new GameResults(standard_works, numCorrect, listSize));
	}
	@Override
	public void onUnloadScene() {
		// Releases the resources that onLoadScene loaded.
		ResourceManager.unloadScriptureMasteryGameResources();

	}
}
