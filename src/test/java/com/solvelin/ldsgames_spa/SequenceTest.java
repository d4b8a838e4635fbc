/*
 * Opens each of the four sequence puzzles from their menu to check its tile count and
 * "placed/total" counter. It then solves the first puzzle by dragging every tile to its cell, and
 * checks the applause, the stopped clock, the results screen and the stored best time. prophetCell
 * gives the drop targets, tileShowing finds the tile to move, and dragTo joins them.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import java.util.List;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sequence puzzles, tried from their own menu. */
@RunWith(RobolectricTestRunner.class)
public class SequenceTest {
	/** The centre of a prophet cell: 2 rows of 8, numbered row by row. */
	static float[] prophetCell(int cell) {
		// Cells are 160 wide and 300 tall, starting at y 100, and this returns a cell's centre:
		// cell 9 is column 9 % 8 = 1 and row 9 / 8 = 1, so it gives (240, 550).
		return new float[] { 160 * (cell % 8) + 80, 100 + 300 * (cell / 8) + 150 };
	}

	/** The tile showing item number index. */
	static Sprite tileShowing(ITiledTextureRegion tiles, int index) {
		for (ITouchArea area : scene().getTouchAreas()) {
			// Every touch area is cast to Sprite, so the scene must register only sprites. Regions
			// are compared by identity, and the first match wins.
			if (((Sprite) area).getTextureRegion() == tiles.getTextureRegion(index)) return (Sprite) area;
		}
		throw new AssertionError("no tile " + index);
	}

	static void dragTo(Sprite tile, float[] target) {
		drag(tile.getX() + tile.getWidth() / 2, tile.getY() + tile.getHeight() / 2, target[0], target[1]);
	}

	@Test
	public void fourPuzzlesAndSolvingTheProphets() throws Exception {
		start();
		waitSeconds(3.1f);
		open("SequenceGameMenu");
		int[] tiles = { 16, 39, 27, 15 };
		for (int game = 0; game < 4; game++) {
			tap(area(scene(), 1 + game));
			assertTrue(scene() instanceof SequenceGame);
			assertEquals(tiles[game], scene().getTouchAreas().size());
			// The counter is the next-to-last text ("placed/total"); the last text is the clock
			// read further down.
			assertTrue(texts(scene()).get(texts(scene()).size() - 2).endsWith("/" + tiles[game]));
			back();
			assertSame(SequenceGameMenu.getInstance(), scene());
		}

		tap(area(scene(), 1));
		waitSeconds(2f);
		float elapsed = Float.parseFloat(texts(scene()).get(texts(scene()).size() - 1));
		assertTrue(elapsed >= 2f);
		sounds();
		for (int cell = 0; cell < 16; cell++) {
			Sprite tile = tileShowing(ResourceManager.prophetPicturesTextureRegion, cell);
			// A tile counts as placed when its corner sits 80 left of and 100 above the cell
			// centre, and only misplaced tiles are dragged. A shuffled tile may already sit right,
			// so the counter need only reach cell + 1.
			if (tile.getX() != prophetCell(cell)[0] - 80 || tile.getY() != prophetCell(cell)[1] - 100) dragTo(tile, prophetCell(cell));
			List<String> shown = texts(scene());
			int inPlace = Integer.parseInt(shown.get(shown.size() - 2).split("/")[0]);
			assertTrue(inPlace >= cell + 1);
		}
		assertEquals("16/16", texts(scene()).get(texts(scene()).size() - 2));
		assertEquals(List.of("sounds/applause.mp3"), sounds());
		String time = texts(scene()).get(texts(scene()).size() - 1);
		waitSeconds(2f);
		// The clock stops once the last tile is placed, so two more seconds leave its text
		// unchanged.
		assertEquals(time, texts(scene()).get(texts(scene()).size() - 1));
		waitSeconds(1.1f);
		// The results scene comes between 2 and 3.1 seconds after the last tile.
		assertTrue(scene() instanceof GameResults);
		assertEquals(List.of("Resultados", "You completed the puzzle in " + time + " seconds", "NEW BEST TIME  ~  CONGRATULATIONS!!!!",
				"Current Best Time: " + time + " seconds"), texts(scene()));
		assertEquals(Float.parseFloat(time), UserData.getInstance().getProphetSequenceMinTime(), 0.01f);
		tap(area(scene(), 1));
		assertSame(SequenceGameMenu.getInstance(), scene());
	}
}
