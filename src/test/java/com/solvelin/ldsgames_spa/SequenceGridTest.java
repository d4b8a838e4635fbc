/*
 * Drags tiles in two Sequence puzzles and checks which cell each drop lands in, with the picked
 * tile and the target tile trading positions. A drop outside the grid counts as the nearest edge
 * cell, and a drop on the empty last cell goes to the cell before it.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SequenceGame's cell mapping: drops off the grid clamp to its edges, the empty cell to the last tile. */
@RunWith(RobolectricTestRunner.class)
public class SequenceGridTest {
	private static Sprite tileAt(float x, float y) {
		for (ITouchArea area : scene().getTouchAreas()) {
			// Every touch area is cast to Sprite; the test fails if no tile sits exactly at the
			// point.
			Sprite tile = (Sprite) area;
			if (tile.getX() == x && tile.getY() == y) return tile;
		}
		throw new AssertionError("no tile at " + x + "," + y);
	}

	/** Drags the tile at (fromX, fromY) to a point and checks that it swapped with the tile at (toX, toY). */
	private static void dropSwaps(float fromX, float fromY, float pointX, float pointY, float toX, float toY) {
		Sprite picked = tileAt(fromX, fromY);
		Sprite other = tileAt(toX, toY);
		// The press starts 10 px inside the tile's corner, so it lands on the tile.
		drag(fromX + 10, fromY + 10, pointX, pointY);
		assertEquals(toX, picked.getX(), 0f);
		assertEquals(toY, picked.getY(), 0f);
		assertEquals(fromX, other.getX(), 0f);
		assertEquals(fromY, other.getY(), 0f);
	}

	@Test
	public void dropsClampToTheGridAndSkipTheEmptyCell() throws Exception {
		start();
		waitSeconds(3.1f);
		open("SequenceGameMenu");
		tap(area(scene(), 1));
		// Prophets, 2 rows of 8 cells 160x300, tiles 50 px below each cell's top at y 100.
		dropSwaps(160, 450, 1279, 799, 1120, 450);
		// (1,1) is above the grid, so it clamps to row 0; x 1 is column 0 with its tile at x 0.
		dropSwaps(480, 150, 1, 1, 0, 150);
		back();

		tap(area(scene(), 2));
		// Old Testament, 4 columns of 10 cells 300x60 from x 40, tiles 60 px right of each cell's left;
		// cell 39 has no tile, so a drop there goes to cell 38.
		dropSwaps(100, 100, 1090, 670, 1000, 580);
		// (39,99) lies left of and above the grid and clamps to cell 0, whose tile is at
		// (100,100).
		dropSwaps(400, 160, 39, 99, 100, 100);
	}
}
