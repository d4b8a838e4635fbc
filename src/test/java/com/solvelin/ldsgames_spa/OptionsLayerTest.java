/*
 * Drives the options layer from the Scripture Mastery menu. Opened, it sits at x 0; closed, it has
 * moved left by at least optionsWidth. Audio toggles mute, which is checked through the sounds the
 * game records. The records button is tile 1 and does nothing while there are no records, turns to
 * tile 0 once there is one, and resets storage when tapped. Main Menu leads to the Scripture
 * Mastery menu, and Exit calls System.exit.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import java.util.Collections;

import org.andengine.entity.sprite.ButtonSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The options layer slides in and out, mutes, resets the records, goes home and exits. */
@RunWith(RobolectricTestRunner.class)
public class OptionsLayerTest {
	/**
	 * Indexes into the layer's own touch areas, which are separate from the scene's.
	 */
	private static final int HIGH_SCORES = 0, EXIT = 1, MAIN_MENU = 2, AUDIO = 3, CLOSE = 4;

	private static OptionsLayer openOptions() {
		tap(area(scene(), 0));
		waitSeconds(1.2f);
		assertTrue(SceneManager.getInstance().isLayerShown);
		// After 1.2 s the layer has fully slid in.
		assertEquals(0f, OptionsLayer.getInstance().getX(), 0f);
		return OptionsLayer.getInstance();
	}

	private static void close(OptionsLayer layer) {
		tap(area(layer, CLOSE));
		waitSeconds(1.2f);
		assertFalse(SceneManager.getInstance().isLayerShown);
		assertTrue(layer.getX() <= -ResourceManager.getInstance().optionsWidth);
	}

	@Test
	public void slidesMutesResetsGoesHomeAndExits() {
		start();
		waitSeconds(3.1f);
		OptionsLayer layer = openOptions();
		assertEquals("[OPCIONES]", texts(layer).toString());
		// Opening plays the click sound; sounds() also clears the list for the next check.
		assertEquals(Collections.singletonList("sounds/click.mp3"), sounds());

		// No records yet: the reset button is inactive.
		ButtonSprite highScores = (ButtonSprite) area(layer, HIGH_SCORES);
		assertEquals(1, highScores.getCurrentTileIndex());
		tap(highScores);
		assertFalse(UserData.getInstance().isThereHighScores());

		tap(area(layer, AUDIO));
		assertTrue(layer.isMuted());
		close(layer);
		// Muted, the walk through a set and a level into the game must play no sound at all.
		tap(area(scene(), 1));
		tap(area(scene(), 1));
		tap(area(scene(), 0));
		assertTrue(scene() instanceof ScriptureMasteryGame);
		assertEquals(Collections.emptyList(), sounds());
		back();

		// One stored score and one stored time make records exist, so on the next opening the
		// reset button should show tile 0.
		UserData.getInstance().setHighScore_BM(4);
		UserData.getInstance().setOTSequenceMinTime(20f);
		layer = openOptions();
		tap(area(layer, AUDIO));
		assertFalse(layer.isMuted());
		// highScores is still the button found at the first opening, so this also shows that the
		// layer keeps its buttons between openings.
		assertEquals(0, highScores.getCurrentTileIndex());
		tap(highScores);
		assertEquals(1, highScores.getCurrentTileIndex());
		// A fresh UserData confirms that the reset reached storage.
		UserData restarted = new UserData();
		restarted.init(RuntimeEnvironment.getApplication());
		assertFalse(restarted.isThereHighScores());
		close(layer);
		// With sound on again, closing plays the click.
		assertEquals(Collections.singletonList("sounds/click.mp3"), sounds());

		tap(area(scene(), 2));
		assertTrue(scene() instanceof ScriptureMasteryGameHintsMenu);
		layer = openOptions();
		tap(area(layer, MAIN_MENU));
		assertSame(ScriptureMasteryGameMenu.getInstance(), scene());

		SecurityManager previous = trapExit();
		try {
			// Exit ends the process through System.exit, which is trapped here as a
			// SecurityException.
			tap(area(layer, EXIT));
			fail("the exit button did not end the process");
		} catch (SecurityException e) {
			assertTrue(isExit(e));
		} finally {
			System.setSecurityManager(previous);
		}
	}
}
