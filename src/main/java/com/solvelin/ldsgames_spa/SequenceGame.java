package com.solvelin.ldsgames_spa;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * Drag-and-drop ordering puzzle. Position i in tileList is grid cell i, and a tile is in place
 * when its index equals its position, so moving tiles means swapping list entries.
 */
public class SequenceGame extends ManagedGameScene {
	private float time;
	private int game;
	private boolean puzzle_complete;
	
	private List<Tile> tileList = new ArrayList<Tile>();
	private int pickup_cell=0;
	private int drop_cell=0;
	private int num_rows;
	private int num_colm;
	private int grid_orig_x;
	private int grid_orig_y;
	private int grid_label_width;
	private int grid_label_height;
	private int cell_width;
	private int cell_height;
	private boolean landscape_order;
	private Text statusText;
	private Text timeText;

	
	public SequenceGame(int pGame){
		super();
		// Create the right number of tiles and shuffle them
		game = pGame;
		puzzle_complete = false;
		
		// Each game sets its grid and tile count; any other value creates no tiles.
		if (game==8){
			num_rows = 2;
			num_colm = 8;
			grid_orig_x = 0;
			grid_orig_y = 100;
			grid_label_width = 0;
			grid_label_height = 50;
			cell_width = 160;
			cell_height = 300;
			// Landscape order numbers cells row by row (cell = row*num_colm + col). The other
			// games number them column by column (cell = col*num_rows + row).
			landscape_order = true;
			
			for (int i=0; i<16;i++){
				tileList.add(new Tile(i));
			}
		}else if (game==9){
			num_rows = 10;
			num_colm = 4;
			grid_orig_x = 40;
			grid_orig_y = 100;
			grid_label_width = 60;
			grid_label_height = 0;
			cell_width = 300;
			cell_height = 60;
			landscape_order = false;		
			
			// 39 tiles on a 10x4 grid leave the last cell, 39, without a tile.
			for (int i=0; i<39;i++){
				tileList.add(new Tile(i));
			}
		}else if (game==10){
			num_rows = 9;
			num_colm = 3;
			grid_orig_x = 155;
			grid_orig_y = 100;
			grid_label_width = 60;
			grid_label_height = 0;
			cell_width = 324;
			cell_height = 66;
			landscape_order = false;
			
			for (int i=0; i<27;i++){
				tileList.add(new Tile(i));
			}
		}else if (game==11){
			num_rows = 5;
			num_colm = 3;
			grid_orig_x = 100;
			grid_orig_y = 212;
			grid_label_width = 60;
			grid_label_height = 0;
			cell_width = 360;
			cell_height = 75;
			landscape_order = false;		
			
			for (int i=0; i<15;i++){
				tileList.add(new Tile(i));
			}
		}
			
		// Shuffle the order of the tiles
		// Get a seed for the random number generator
		long seed = System.nanoTime();
		// Shuffle the items in the array list
		Collections.shuffle(tileList, new Random(seed));

	}
	
	@Override
	public void onLoadScene() {
		super.onLoadScene();
		final DecimalFormat df = new DecimalFormat("#.##");
		// Load resources
		ResourceManager.loadSequenceGameResources();

		// Set the background of the scene
		this.setBackground(new Background(0, 0, 0));

		// Add cell backgrounds and texts to the scene
		int textNum=1;

		if (landscape_order){
			for (int r = 0; r < num_rows; r++) {
				for (int c = 0; c < num_colm; c++) {
					// Tile coords in pixels on the screen
					float tl_x =grid_orig_x+ cell_width * c;
					float tl_y =grid_orig_y+ cell_height * r;

					// Add rectangle behind each picture
					Rectangle tempRect = new Rectangle(tl_x, tl_y, cell_width,
							cell_height, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
					
					// alternate light and dark backgrounds
				    if ((r + c) % 2 == 0 ){
				    	tempRect.setColor(0.863f, 0.863f, 0.863f);
				    }else{
				    	tempRect.setColor(0.663f, 0.663f, 0.663f);
				    }
				    attachChild(tempRect);
					
					// Add the text
					Text tempText = new Text(0, 0,
							ResourceManager.fontGeorgia20,
							Integer.toString(textNum) , 2, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
					// The number is centred across the cell and within the grid_label_height strip
					// at its top. Sprites start below that strip.
					tempText.setPosition(cell_width / 2f + tl_x - tempText.getWidth() / 2,
							grid_label_height / 2f + tl_y
									- tempText.getHeight() / 2);
					// Attach the text to the scene
					this.attachChild(tempText);
					textNum++;
				}// end for each col
			}// end for each row
		}else{
			for (int c = 0; c < num_colm; c++) {
				for (int r = 0; r < num_rows; r++) {
					// Skips cells past the last tile, so game 9 draws no background or number for
					// cell 39.
					if (textNum<=tileList.size()){
						// Tile coords in pixels on the screen
						float tl_x =grid_orig_x+ cell_width * c;
						float tl_y =grid_orig_y+ cell_height * r;
						
						
						// Add rectangle behind each picture
						Rectangle tempRect = new Rectangle(tl_x, tl_y, cell_width,
								cell_height, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
						
						// alternate light and dark backgrounds
					    if ((r + c) % 2 == 0 ){
							tempRect.setColor(0.863f, 0.863f, 0.863f);
					    }else{
					    	tempRect.setColor(0.663f, 0.663f, 0.663f);
					    }
					    attachChild(tempRect);

						// Add the text
						Text tempText = new Text(0, 0,
								ResourceManager.fontGeorgia20,
								Integer.toString(textNum) , 2, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
						// The number is centred in the grid_label_width strip at the cell's left
						// and vertically in the cell. Sprites start right of that strip.
						tempText.setPosition(grid_label_width / 2f + tl_x - tempText.getWidth() / 2,
								cell_height / 2f + tl_y
										- tempText.getHeight() / 2);
						// Attach the text to the scene
						this.attachChild(tempText);
						textNum++;
					}
				}// end for each row
			}// end for each col
		}
		// Add the sprites based on which game
		if (game == 8) {
			for (int i = 0; i < tileList.size(); i++) {
				// Tile coords in pixels on the screen
				final int cal_col;
				final int cal_row;
				
				// Row-major cell to grid: i = 10 with 8 columns gives ratio 1.25, row 1, col
				// round(0.25*8) = 2.
				float ratio = (float) i / num_colm;
				cal_row = (int) ratio;
				cal_col = Math.round((ratio - cal_row) * num_colm);
				
				Sprite tempSprite = new Sprite(grid_orig_x+grid_label_width + cell_width
						* cal_col, grid_orig_y+grid_label_height + cell_height * cal_row,
						ResourceManager.prophetPicturesTextureRegion.getTextureRegion(tileList.get(i)
								.getIndex()),ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(
							TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// Move the sprite when it is touched
						if (pSceneTouchEvent.isActionMove()) {
							// Bring tile to the front
							if (this.getZIndex() != 1) {
								// reset the ZIndexes of the other sprites on top
								resetSpriteZIndex();
								// All tiles drop to z-index 0 first, so only the dragged one sits
								// above the rest. Later move events skip this because its z-index
								// stays 1.
								this.setZIndex(1);
								SequenceGame.this.sortChildren();
							}
							// Centres the sprite under the finger rather than keeping the grab
							// offset.
							this.setPosition(
									pSceneTouchEvent.getX()- this.getWidth() / 2,
									pSceneTouchEvent.getY()- this.getHeight() / 2);
						} else if (pSceneTouchEvent.isActionDown()) {
							// The pickup cell comes from where the finger touched down, not from a
							// stored cell of the sprite.
							pickup_cell = getCell(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
						} else if (pSceneTouchEvent.isActionUp()) {
							drop_cell = getCell(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							// Must run before checkAnswer, which reads the swapped list.
							handleTileDrop();
							// Results appear 3 seconds after the winning drop, with the elapsed
							// time.
							if (checkAnswer()) {
								SequenceGame.this.registerUpdateHandler(
									new TimerHandler(3f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											SceneManager.getInstance().showScene(new GameResults(game,time));
										}
									}));
							}
						}
						return true;
					}
				};// end sprite
				this.attachChild(tempSprite);
				// Register the sprite as a touch area so it is listened for
				// touches
				this.registerTouchArea(tempSprite);
				tileList.get(i).setSprite(tempSprite);
			}// end of tileList

		} else if (game == 9) {
			for (int i = 0; i < tileList.size(); i++) {
				// Tile coords in pixels on the screen
				final int cal_col;
				final int cal_row;
				
				// Column-major cell to grid: i = 13 with 10 rows gives ratio 1.3, col 1, row
				// round(0.3*10) = 3. The float fraction comes out as 0.29999995, so truncating
				// instead of rounding would give row 2.
				float ratio = (float) i / num_rows;
				cal_col = (int) ratio;
				cal_row = Math.round((ratio - cal_col) * num_rows);
				
				Sprite tempSprite = new Sprite(grid_orig_x+grid_label_width + cell_width
						* cal_col, grid_orig_y+grid_label_height + cell_height * cal_row,
						ResourceManager.oldTestamentTextureRegion.getTextureRegion(tileList.get(i)
								.getIndex()),ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(
							TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// Move the sprite when it is touched
						if (pSceneTouchEvent.isActionMove()) {
							// Bring tile to the front
							if (this.getZIndex() != 1) {
								// reset the ZIndexes of the other sprites on top
								resetSpriteZIndex();
								this.setZIndex(1);
								SequenceGame.this.sortChildren();
							}
							this.setPosition(
									pSceneTouchEvent.getX()- this.getWidth() / 2,
									pSceneTouchEvent.getY()- this.getHeight() / 2);
						} else if (pSceneTouchEvent.isActionDown()) {
							pickup_cell = getCell(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
						} else if (pSceneTouchEvent.isActionUp()) {
							drop_cell = getCell(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							handleTileDrop();
							if (checkAnswer()) {
								SequenceGame.this.registerUpdateHandler(
									new TimerHandler(3f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											SceneManager.getInstance().showScene(new GameResults(game,time));
										}
									}));
							}
						}
						return true;
					}
				};// end sprite
				this.attachChild(tempSprite);
				// Register the sprite as a touch area so it is listened for
				// touches
				this.registerTouchArea(tempSprite);
				tileList.get(i).setSprite(tempSprite);
			}// end of tileList
		} else if (game == 10) {
			for (int i = 0; i < tileList.size(); i++) {
				// Tile coords in pixels on the screen
				final int cal_col;
				final int cal_row;
				
				float ratio = (float) i / num_rows;
				cal_col = (int) ratio;
				cal_row = Math.round((ratio - cal_col) * num_rows);
				
				Sprite tempSprite = new Sprite(grid_orig_x+grid_label_width + cell_width
						* cal_col, grid_orig_y+grid_label_height + cell_height * cal_row,
						ResourceManager.newTestamentTextureRegion.getTextureRegion(tileList.get(i)
								.getIndex()),ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(
							TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// Move the sprite when it is touched
						if (pSceneTouchEvent.isActionMove()) {
							// Bring tile to the front
							if (this.getZIndex() != 1) {
								// reset the ZIndexes of the other sprites on top
								resetSpriteZIndex();
								this.setZIndex(1);
								SequenceGame.this.sortChildren();
							}
							this.setPosition(
									pSceneTouchEvent.getX()- this.getWidth() / 2,
									pSceneTouchEvent.getY()- this.getHeight() / 2);
						} else if (pSceneTouchEvent.isActionDown()) {
							pickup_cell = getCell(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
						} else if (pSceneTouchEvent.isActionUp()) {
							drop_cell = getCell(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							handleTileDrop();
							if (checkAnswer()) {
								SequenceGame.this.registerUpdateHandler(
									new TimerHandler(3f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											SceneManager.getInstance().showScene(new GameResults(game,time));
										}
									}));
							}
						}
						return true;
					}
				};// end sprite
				this.attachChild(tempSprite);
				// Register the sprite as a touch area so it is listened for
				// touches
				this.registerTouchArea(tempSprite);
				tileList.get(i).setSprite(tempSprite);
			}// end of tileList
		} else if (game == 11) {
			for (int i = 0; i < tileList.size(); i++) {
				// Tile coords in pixels on the screen
				final int cal_col;
				final int cal_row;
				
				float ratio = (float) i / num_rows;
				cal_col = (int) ratio;
				cal_row = Math.round((ratio - cal_col) * num_rows);
				
				Sprite tempSprite = new Sprite(grid_orig_x+grid_label_width + cell_width
						* cal_col, grid_orig_y+grid_label_height + cell_height * cal_row,
						ResourceManager.BookOfMormonTextureRegion.getTextureRegion(tileList.get(i)
								.getIndex()),ResourceManager.getInstance().engine.getVertexBufferObjectManager()) {
					@Override
					public boolean onAreaTouched(
							TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// Move the sprite when it is touched
						if (pSceneTouchEvent.isActionMove()) {
							// Bring tile to the front
							if (this.getZIndex() != 1) {
								// reset the ZIndexes of the other sprites on top
								resetSpriteZIndex();
								this.setZIndex(1);
								SequenceGame.this.sortChildren();
							}
							this.setPosition(
									pSceneTouchEvent.getX()- this.getWidth() / 2,
									pSceneTouchEvent.getY()- this.getHeight() / 2);
						} else if (pSceneTouchEvent.isActionDown()) {
							pickup_cell = getCell(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
						} else if (pSceneTouchEvent.isActionUp()) {
							drop_cell = getCell(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							handleTileDrop();
							if (checkAnswer()) {
								SequenceGame.this.registerUpdateHandler(
									new TimerHandler(3f, new ITimerCallback() {
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											SceneManager.getInstance().showScene(new GameResults(game,time));
										}
									}));
							}
						}
						return true;
					}
				};// end sprite
				this.attachChild(tempSprite);
				// Register the sprite as a touch area so it is listened for
				// touches

				this.registerTouchArea(tempSprite);
				tileList.get(i).setSprite(tempSprite);
			}// end of tileList
		}
		// checkAnswer, called below, writes to statusText, so both texts must exist first. If the
		// shuffle leaves every tile in place, that call already marks the puzzle complete.
		statusText = new Text(0f,0f,ResourceManager.fontGeorgia32Yellow,"00/00",25, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		
		statusText.setPosition(ResourceManager.getInstance().cameraWidth-statusText.getWidth()-100, ResourceManager.getInstance().cameraHeight-50-statusText.getHeight()/2);
		attachChild(statusText);
		
		timeText = new Text(0f,0f,ResourceManager.fontGeorgia32Yellow,"0:00",25, ResourceManager.getInstance().engine.getVertexBufferObjectManager());

		timeText.setPosition(ResourceManager.getInstance().cameraWidth/2f-timeText.getWidth()/2, ResourceManager.getInstance().cameraHeight-50-timeText.getHeight()/2);
		attachChild(timeText);

		// Initialize the status text
		checkAnswer();
		
		// Register the update handler so that it is listened for updates
		// for the timer
		registerUpdateHandler(new IUpdateHandler(){
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (!puzzle_complete){
					// The timer stops once checkAnswer marks the puzzle complete. "#.##" shows
					// 12.3456 seconds as 12.35.
					time=time+pSecondsElapsed;
				}
				timeText.setText(df.format(time));
			}

			public void reset() {}
		});
	}// end onLoadScene
	
	private boolean checkAnswer(){
		int num_correct=0;
		for (int i=0;i<tileList.size();i++){
			if (tileList.get(i).getIndex()==i){
				num_correct++;
			}
		}
		// Update the status text
		String tmpStatus = Integer.toString(num_correct) + "/" + Integer.toString(tileList.size());
		statusText.setText(tmpStatus);
		// Repositioned after every update because the width changes with the text. This keeps the
		// right edge 100 px from the camera edge.
		statusText.setPosition(ResourceManager.getInstance().cameraWidth-statusText.getWidth()-100, ResourceManager.getInstance().cameraHeight-50-statusText.getHeight()/2);

		// When the puzzle is first complete stop the timer and applaud; later drops report no new
		// win, so the results are shown once.
		if (num_correct == tileList.size() && !puzzle_complete){
			puzzle_complete=true;
			// Play the sound 
			if (!OptionsLayer.getInstance().isMuted()){
				ResourceManager.Applause.play();
			}
			
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Snaps the dragged tile to the drop cell and the tile already there to the pickup cell, using
	 * the same cell-to-grid conversion as the initial placement. If both cells are the same, the
	 * tile just snaps back.
	 */
	private void handleTileDrop() {
		// Place the pickup tile at its new drop location and move the drop
		// tile to the pickup location
		int cal_row;
		int cal_col;
		float ratio;
		if (landscape_order){
			ratio = (float) drop_cell / num_colm;
			cal_row = (int) ratio;
			cal_col = Math.round((ratio - cal_row) * num_colm);
			tileList.get(pickup_cell).setPosition(grid_orig_x+grid_label_width + cell_width
					* cal_col, grid_orig_y+grid_label_height + cell_height * cal_row);  
	
			ratio = (float) pickup_cell / num_colm;
			cal_row = (int) ratio;
			cal_col = Math.round((ratio - cal_row) * num_colm);
		
			tileList.get(drop_cell).setPosition(grid_orig_x+grid_label_width + cell_width
					* cal_col, grid_orig_y+grid_label_height + cell_height * cal_row);  

		}else{
			ratio = (float) drop_cell / num_rows;
			cal_col = (int) ratio;
			cal_row = Math.round((ratio - cal_col) * num_rows);
			
			tileList.get(pickup_cell).setPosition(grid_orig_x+grid_label_width + cell_width
					* cal_col, grid_orig_y+grid_label_height + cell_height * cal_row);  

			ratio = (float) pickup_cell / num_rows;
			cal_col = (int) ratio;
			cal_row = Math.round((ratio - cal_col) * num_rows);
			
			tileList.get(drop_cell).setPosition(grid_orig_x+grid_label_width + cell_width
					* cal_col, grid_orig_y+grid_label_height + cell_height * cal_row);  
		}

		// The swap comes after placement because the positions above are looked up by the pre-swap
		// list. Afterwards list position equals cell again for both tiles.
		Collections.swap(tileList, pickup_cell, drop_cell);

	}
	
	/**
	 * Maps a screen point to a cell number. Points off the grid clamp to the nearest edge, so a
	 * point below the grid gives the last row.
	 */
	private int getCell(float pX, float pY){
		// Calculate the column of the pointer
		int col = (int) ((pX-grid_orig_x) / cell_width);
		// Calculate the row of the pointer
		int row = (int) ((pY-grid_orig_y) / cell_height);
		if (col < 0) {
			col = 0;
		}
		if (row < 0) {
			row = 0;
		}
		if (col >= num_colm) {
			col = num_colm - 1;
		}
		if (row >= num_rows) {
			row = num_rows - 1;
		}
		int cell;
		if (landscape_order){
			cell = num_colm*row + col;
		}else{
			cell = num_rows*col+row;
		}
		// Clamp to the last tile when the pointer is over a cell without a tile
		if (cell >= tileList.size()) {

			// In game 9 this turns cell 39, which has no tile, into 38.
			cell = tileList.size() - 1;
		}
		return cell;
	}

	/**
	 * Lets the next dragged tile be the only one raised.
	 */
	private void resetSpriteZIndex(){
		// reset the ZIndexes of the other objects
		for (int i = 0; i < tileList.size(); i++) {
			tileList.get(i).setZIndex(0);
		}   
	}
	
	/**
	 * Releases what onLoadScene loaded.
	 */
	@Override
	public void onUnloadScene() {
		ResourceManager.unloadSequenceGameResources();
	}
}
