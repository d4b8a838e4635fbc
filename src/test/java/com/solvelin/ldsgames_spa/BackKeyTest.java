/*
 * Goes from the Scripture Mastery menu into the options layer, a hints menu, the game, the review
 * and the results. It presses Back each time and checks that it returns to the same menu instance.
 * Back on the main menu must then call System.exit, which trapExit catches.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back closes a layer, leaves menus, results, the quiz and the review, and exits the main menu. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void backGoesUpOneLevel() throws Exception {
		start();
		// After 3.1 s the current scene is the Scripture Mastery menu, which every later tap
		// depends on.
		waitSeconds(3.1f);
		ScriptureMasteryGameMenu menu = ScriptureMasteryGameMenu.getInstance();

		tap(area(scene(), 0));
		waitSeconds(1.2f);
		back();
		// Back with the options layer up closes it; the 1.5 s wait lets the layer finish leaving
		// before isLayerShown is read.
		waitSeconds(1.5f);
		assertFalse(SceneManager.getInstance().isLayerShown);
		assertSame(menu, scene());

		tap(area(scene(), 2));
		back();
		assertSame(menu, scene());

		tap(area(scene(), 4));
		tap(area(scene(), 2));
		assertTrue(scene() instanceof ScriptureMasteryGame);
		back();
		assertSame(menu, scene());

		tap(area(scene(), 3));
		tap(area(scene(), 3));
		assertTrue(scene() instanceof ScriptureMasteryReview);
		back();
		assertSame(menu, scene());

		// Question 0 never occurs, because questions count from 1, so every answer is right.
		ScriptureMasteryQuizTest.playQuiz(1, "BookOfMormon_Spanish.xml", 1, 0);
		assertTrue(scene() instanceof GameResults);
		back();
		assertSame(menu, scene());
		// Shown again and again, the menu keeps one set of its title and buttons.
		assertEquals(1, texts(menu).size());
		assertEquals(5, menu.getTouchAreas().size());

		open("MainMenu");
		// Left alone, System.exit would end the JVM; the trap turns it into a SecurityException,
		// and finally puts the old manager back.
		SecurityManager previous = trapExit();
		try {
			back();
			fail("Back on the main menu screen did not end the process");
		} catch (SecurityException e) {
			assertTrue(isExit(e));
		} finally {
			System.setSecurityManager(previous);
		}
	}
}
