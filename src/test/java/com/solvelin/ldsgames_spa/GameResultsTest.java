/*
 * Plays the set-4 quiz at level 2 with every answer right and checks all four results texts. A
 * fresh UserData must then read the stored record of 16, and Continue must lead back to the
 * Scripture Mastery menu.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The results of a quiz, the stored record, and Continue. */
@RunWith(RobolectricTestRunner.class)
public class GameResultsTest {
	@Test
	public void newRecordIsShownStoredAndKept() throws Exception {
		start();
		waitSeconds(3.1f);
		ScriptureMasteryQuizTest.playQuiz(4, "AllScriptures_Spanish.xml", 2, 0);
		assertEquals("[Resultados, Tienes 16 de cada 16 preguntas correctas, NUEVO RÉCORD  ~  FELICIDADES!!!!, Actual Récord: 16]",
				texts(scene()).toString());

		// What a restarted game reads back.
		UserData restarted = new UserData();
		// A new UserData initialised from the application reads what was stored, so this checks
		// persistence and not only the in-memory singleton.
		restarted.init(RuntimeEnvironment.getApplication());
		assertEquals(16, restarted.getMaxALLHighScore());

		tap(area(scene(), 1));
		assertSame(ScriptureMasteryGameMenu.getInstance(), scene());
	}
}
