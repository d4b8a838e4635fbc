/*
 * Builds the end-of-game results screen and records personal bests. One constructor takes a
 * correct/total score for game ids 1–7, and the other takes a finishing time for ids 8–11. Each
 * compares the result against the stored best in UserData, saves an improvement at once and
 * remembers whether one happened. onLoadScene, run later, reads those fields to pick the text
 * lines and messages, and the Continue button returns to the menu that matches the game id. Ids
 * outside these ranges get only the title and buttons, and Continue then goes to the main menu.
 */
package com.solvelin.ldsgames_spa;

import java.text.DecimalFormat;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;

public class GameResults extends ManagedMenuScene{
	
	private Text TitleText;
	private Text ResultsText;
	private Text ResultsText2;
	private Text CurrentHighScoreText;
	private ButtonSprite ContinueButton;
	private ButtonSprite OptionsButton;
	
	/**
	 * Game id chosen by the caller; it selects which stored record is read and written, which text
	 * layout is built and which menu Continue returns to.
	 */
	private int game;
	private int correct;
	private int total;
	/**
	 * Best score shown on screen: the stored best, or this run's score when it beat it; -1 for an
	 * id outside 1–7.
	 */
	private int level_high_score;
	private boolean newHighScore;
	/**
	 * Set only by the time constructor; the score fields keep their defaults there, and the time
	 * fields keep theirs in the score constructor.
	 */
	private float time;
	private float game_min_time;
	private boolean newMinTime;
	
	/**
	 * Each case reads the stored best for its game, and only a strictly greater score replaces it,
	 * so tying the record leaves newHighScore false. Example: stored 7, correct 9 → 9 is saved and
	 * shown; stored 9, correct 9 → nothing is saved.
	 */
	public GameResults(int pGame, int pCorrect, int pTotal) {
		super();
		game = pGame;
		correct = pCorrect;
		total = pTotal;
		newHighScore = false;
		switch (game) {
		case 1:
			level_high_score = UserData.getInstance().getMaxBMHighScore();
			if (level_high_score < correct) {
				level_high_score = correct;
				UserData.getInstance().setHighScore_BM(correct);
				newHighScore = true;
			}
			break;
		case 2:
			level_high_score = UserData.getInstance().getMaxNTHighScore();
			if (level_high_score < correct) {
				level_high_score = correct;
				UserData.getInstance().setHighScore_NT(correct);
				newHighScore = true;
			}
			break;
		case 3:
			level_high_score = UserData.getInstance().getMaxOTHighScore();
			if (level_high_score < correct) {
				level_high_score = correct;
				UserData.getInstance().setHighScore_OT(correct);
				newHighScore = true;
			}
			break;
		case 4:
			level_high_score = UserData.getInstance().getMaxDCHighScore();
			if (level_high_score < correct) {
				level_high_score = correct;
				UserData.getInstance().setHighScore_DC(correct);
				newHighScore = true;
			}
			break;
		case 5:
			level_high_score = UserData.getInstance().getMaxALLHighScore();
			if (level_high_score < correct) {
				level_high_score = correct;
				UserData.getInstance().setHighScore_ALL(correct);
				newHighScore = true;
			}
			break;
		case 6:
			level_high_score = UserData.getInstance().getMaxInspMsgHighScore();
			if (level_high_score < correct) {
				level_high_score = correct;
				UserData.getInstance().setInspMsgHighScore(correct);
				newHighScore = true;
			}
			break;
		case 7:
			level_high_score = UserData.getInstance().getMaxProphetQuoteHighScore();
			if (level_high_score < correct) {
				level_high_score = correct;
				UserData.getInstance().setProphetQuoteHighScore(correct);
				newHighScore = true;
			}
			break;
		default:
			// An unknown game id saves nothing and marks the record as -1.
			level_high_score = -1;
			break;
		}
	}
	
	/**
	 * Lower is better here, so the check is time < stored. A negative stored minimum counts as no
	 * time recorded yet, so that run always becomes the record. Example: stored -1, time 42.3 →
	 * 42.3 is saved; stored 40, time 42.3 → unchanged.
	 */
	public GameResults(int pGame, float pTime) {
		super();
		game = pGame;
		time = pTime;
		newMinTime = false;
		switch (game) {
		case 8:
			game_min_time = UserData.getInstance().getProphetSequenceMinTime();
			if (time < game_min_time || game_min_time < 0.0) {
				game_min_time = time;
				UserData.getInstance().setProphetSequenceMinTime(time);
				newMinTime = true;
			}
			break;
		case 9:
			game_min_time = UserData.getInstance().getOTSequenceMinTime();
			if (time < game_min_time || game_min_time < 0.0) {
				game_min_time = time;
				UserData.getInstance().setOTSequenceMinTime(time);
				newMinTime = true;
			}
			break;
		case 10:
			game_min_time = UserData.getInstance().getNTSequenceMinTime();
			if (time < game_min_time || game_min_time < 0.0) {
				game_min_time = time;
				UserData.getInstance().setNTSequenceMinTime(time);
				newMinTime = true;
			}
			break;
		case 11:
			game_min_time = UserData.getInstance().getBMSequenceMinTime();
			if (time < game_min_time || game_min_time < 0.0) {
				game_min_time = time;
				UserData.getInstance().setBMSequenceMinTime(time);
				newMinTime = true;
			}
			break;
		// Unknown ids save nothing and leave game_min_time at 0.
		default:	
			break;
		}
	}

	@Override
	public void onLoadScene() {
		// Called before any text or button is built, because they take their fonts and texture
		// regions from ResourceManager.
		ResourceManager.loadGameResultsResources();
		
		setBackground(new Background(0.0f,0.0f,0.0f));
		
		TitleText = new Text(0, 0, ResourceManager.fontGeorgia72Yellow, "Resultados", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		// Each text is created at 0,0 first because its width is only known after creation. It is
		// then centred with x = cameraWidth/2 − width/2, so a 400-wide text on a 1280-wide camera
		// lands at x = 440. Rows sit at 1/14, 3/11, 5/11 and 7/11 of the camera height.
		TitleText.setPosition(ResourceManager.getInstance().cameraWidth/2f-TitleText.getWidth()/2f, ResourceManager.getInstance().cameraHeight/14f);
		TitleText.setColor(0.949f, 0.8392f, 0.2941f);
		attachChild(TitleText);
		
		switch (game) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			ResultsText = new Text(0, 0, ResourceManager.fontGeorgia32Yellow, "Tienes " + Integer.toString(correct) + " de cada " + Integer.toString(total) + " preguntas correctas", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			ResultsText.setPosition(ResourceManager.getInstance().cameraWidth/2f-ResultsText.getWidth()/2f, ResourceManager.getInstance().cameraHeight/11f*3f);
			ResultsText.setColor(0.949f, 0.8392f, 0.2941f);
			attachChild(ResultsText);

			// The cast to double comes before the division, so 3 of 10 gives 0.3 rather than
			// integer 0. If total is 0 the result is NaN or infinity, which fails every comparison
			// below, so the final else gives "Fantástico!".
			double percent_correct = (double) correct/total;
			String resultsMessage;
			// A new record overrides the percentage messages. Otherwise the bands are exactly 1.0,
			// under 0.25, under 0.5, under 0.75 and the rest; for example 3 of 10 = 0.3 → "Cada
			// Vez Mejor!" and 9 of 10 = 0.9 → "Fantástico!".
			if (newHighScore) {
				resultsMessage = "NUEVO RÉCORD  ~  FELICIDADES!!!!";
			}  else {
				if (percent_correct == 1.0)
					resultsMessage = "Perfecto!";
				else if (percent_correct < 0.25)
					resultsMessage = "Buen Intento. Sigue Practicando.";
				else if (percent_correct < 0.5)
					resultsMessage = "Cada Vez Mejor!";
				else if (percent_correct < 0.75)
					resultsMessage = "Gran Trabajo!";
				else
					resultsMessage = "Fantástico!";
			}
			
			ResultsText2 = new Text(0, 0, ResourceManager.fontGeorgia32Yellow, resultsMessage, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			ResultsText2.setPosition(ResourceManager.getInstance().cameraWidth/2f-ResultsText2.getWidth()/2f, ResourceManager.getInstance().cameraHeight/11f*5f);
			ResultsText2.setColor(0.949f, 0.8392f, 0.2941f);
			attachChild(ResultsText2);
			
			// level_high_score already includes this run if it set the record.
			CurrentHighScoreText = new Text(0, 0, ResourceManager.fontGeorgia32Yellow, "Actual Récord: " + Integer.toString(level_high_score), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			CurrentHighScoreText.setPosition(ResourceManager.getInstance().cameraWidth/2f-CurrentHighScoreText.getWidth()/2f, ResourceManager.getInstance().cameraHeight/11f*7f);
			CurrentHighScoreText.setColor(0.949f, 0.8392f, 0.2941f);
			attachChild(CurrentHighScoreText);
			break;
		case 8:
		case 9:
		case 10:
		case 11:
			// The pattern #.## shows at most two decimals and drops trailing zeros, so 7.0 prints
			// as "7" and 12.5 as "12.5".
			DecimalFormat df = new DecimalFormat("#.##");
			ResultsText = new Text(0, 0, ResourceManager.fontGeorgia32Yellow, "You completed the puzzle in " + df.format(time) + " seconds", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			ResultsText.setPosition(ResourceManager.getInstance().cameraWidth/2f-ResultsText.getWidth()/2f, ResourceManager.getInstance().cameraHeight/11f*3f);
			ResultsText.setColor(0.949f, 0.8392f, 0.2941f);
			attachChild(ResultsText);
			String resultsMessage2;
			// Any time that did not beat the stored one gets the same message; there are no bands
			// as there are for scores.
			if (newMinTime) {
				resultsMessage2 = "NEW BEST TIME  ~  CONGRATULATIONS!!!!";
			}  else {
				resultsMessage2 = "Good Try.  Keep Practicing.";
			}
			
			ResultsText2 = new Text(0, 0, ResourceManager.fontGeorgia32Yellow, resultsMessage2, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			ResultsText2.setPosition(ResourceManager.getInstance().cameraWidth/2f-ResultsText2.getWidth()/2f, ResourceManager.getInstance().cameraHeight/11f*5f);
			ResultsText2.setColor(0.949f, 0.8392f, 0.2941f);
			attachChild(ResultsText2);
			
			// game_min_time already holds this run's time when it set the record.
			CurrentHighScoreText = new Text(0, 0, ResourceManager.fontGeorgia32Yellow, "Current Best Time: " + df.format(game_min_time) + " seconds", ResourceManager.getInstance().engine.getVertexBufferObjectManager());
			CurrentHighScoreText.setPosition(ResourceManager.getInstance().cameraWidth/2f-CurrentHighScoreText.getWidth()/2f, ResourceManager.getInstance().cameraHeight/11f*7f);
			CurrentHighScoreText.setColor(0.949f, 0.8392f, 0.2941f);
			attachChild(CurrentHighScoreText);
		}
		
		// Anchored at the bottom left: 25 px from the left edge, with its top placed the unpressed
		// frame's height plus 30 px above the bottom edge. Frame 0 is the normal image and frame 1
		// the pressed one.
		OptionsButton = new ButtonSprite(25, ResourceManager.getInstance().cameraHeight-(ResourceManager.optionsButtonTextureRegion.getTextureRegion(0).getHeight()+30), ResourceManager.optionsButtonTextureRegion.getTextureRegion(0), ResourceManager.optionsButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(OptionsButton);
		OptionsButton.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
				// Opens the options layer over this scene; while a layer is shown, the activity's
				// back key hides it first.
				SceneManager.getInstance().showOptionsLayer(false);
			}
		});
		// The scene passes touches to the button only after its area is registered; without this
		// the click listener would never run.
		registerTouchArea(OptionsButton);
		
		ContinueButton = new ButtonSprite(ResourceManager.getInstance().cameraWidth/2f-ResourceManager.ContinueButtonTextureRegion.getTextureRegion(0).getWidth()/2f, ResourceManager.getInstance().cameraHeight/11f*9f, ResourceManager.ContinueButtonTextureRegion.getTextureRegion(0), ResourceManager.ContinueButtonTextureRegion.getTextureRegion(1), ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		attachChild(ContinueButton);
		ContinueButton.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!OptionsLayer.getInstance().isMuted())
					ResourceManager.clickSound.play();
				// game was fixed by the constructor, so ids 1–5, 6–7 and 8–11 each return to their
				// own game menu.
				switch (game) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					SceneManager.getInstance().showScene(ScriptureMasteryGameMenu.getInstance(), false);
					break;
				case 6:
				case 7:
					SceneManager.getInstance().showScene(FamousQuotesGameMenu.getInstance(), false);
					break;
				case 8:
				case 9:
				case 10:
				case 11:
					SceneManager.getInstance().showScene(SequenceGameMenu.getInstance(), false);
					break;
				default:
					SceneManager.getInstance().showMainMenu();
					break;
				}
			}
		});
		registerTouchArea(ContinueButton);
	}

	/**
	 * The remaining lifecycle hooks do nothing, because all building happens in onLoadScene.
	 */
	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// Returning null supplies no loading-screen scene.
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}
}
