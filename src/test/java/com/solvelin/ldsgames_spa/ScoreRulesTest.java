/*
 * Shows GameResults instances directly and reads their texts. Grading messages must follow the
 * share of right answers, a score counts as a record only if strictly above the stored one, and a
 * time counts as a best only if strictly below it. Results of type 12 must store nothing. The
 * second test checks UserData's reset through fresh instances read back from storage.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GameResults' record and best-time rules and messages, and UserData's reset. */
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest {
	private static List<String> results(GameResults results) {
		SceneManager.getInstance().showScene(results);
		// Texts 1 to 3 are the score or time line, the message, and the record line; text 0 is the
		// title.
		return texts(scene()).subList(1, 4);
	}

	private static UserData restarted() {
		UserData data = new UserData();
		data.init(RuntimeEnvironment.getApplication());
		return data;
	}

	@Test
	public void onlyAStrictlyBetterResultIsARecord() {
		start();
		UserData data = UserData.getInstance();
		data.setHighScore_NT(10);
		// With the NT record at 10, a perfect 10 of 10 only equals it, so it gets the grade
		// message and no record.
		assertEquals("Perfecto!", results(new GameResults(2, 10, 10)).get(1));
		assertEquals("Buen Intento. Sigue Practicando.", results(new GameResults(2, 2, 10)).get(1));
		assertEquals("Cada Vez Mejor!", results(new GameResults(2, 4, 10)).get(1));
		assertEquals("Gran Trabajo!", results(new GameResults(2, 7, 10)).get(1));
		assertEquals("Fantástico!", results(new GameResults(2, 3, 4)).get(1));
		// 11 of 12 beats 10, so the new-record line appears and 11 is stored.
		assertEquals(List.of("Tienes 11 de cada 12 preguntas correctas", "NUEVO RÉCORD  ~  FELICIDADES!!!!", "Actual Récord: 11"),
				results(new GameResults(2, 11, 12)));
		assertEquals(11, restarted().getMaxNTHighScore());

		data.resetHighScores();
		// Type 12 results are only constructed, never shown, and still leave no record behind.
		new GameResults(12, 5, 5);
		new GameResults(12, 5f);
		assertFalse(restarted().isThereHighScores());

		// After the reset there is no best time, so 40 s is a new best, stored as the BM time.
		assertEquals(List.of("You completed the puzzle in 40 seconds", "NEW BEST TIME  ~  CONGRATULATIONS!!!!", "Current Best Time: 40 seconds"),
				results(new GameResults(11, 40f)));
		// A second 40 s and 55.5 s are not strictly below 40, so no best; 39.75 is, and it is
		// shown with its decimals.
		assertEquals("Good Try.  Keep Practicing.", results(new GameResults(11, 40f)).get(1));
		assertEquals("Good Try.  Keep Practicing.", results(new GameResults(11, 55.5f)).get(1));
		assertEquals("Current Best Time: 39.75 seconds", results(new GameResults(11, 39.75f)).get(2));
		assertEquals(39.75f, restarted().getBMSequenceMinTime(), 0f);
	}

	@Test
	public void resetClearsEveryScoreAndTime() {
		// UserData needs only the application, so this test runs without start.
		UserData data = restarted();
		assertFalse(data.isThereHighScores());
		data.setNTSequenceMinTime(12f);
		assertTrue(data.isThereHighScores());
		// A time of -1 counts as no time, so after this the InspMsg score alone makes records
		// exist.
		data.setNTSequenceMinTime(-1f);
		data.setInspMsgHighScore(3);
		assertTrue(data.isThereHighScores());
		data.resetHighScores();
		assertFalse(data.isThereHighScores());
		assertEquals(0, restarted().getMaxInspMsgHighScore());
		// After the reset, scores read 0 and times read -1.
		assertEquals(-1f, restarted().getNTSequenceMinTime(), 0f);
	}
}
