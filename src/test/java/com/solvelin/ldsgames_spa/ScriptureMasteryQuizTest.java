/*
 * playQuiz picks a set and a level, then answers every question by looking up the shown clue in a
 * map built from the same asset the quiz reads. It taps the right choice, except at wrongQuestion,
 * where it taps the next choice round. Each answer is checked by its sound, and a wrong one also
 * by the toast naming the right answer. The test plays set 1 at level 1 with question 2 wrong and
 * expects 5 of 6.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xml.sax.InputSource;

/** Set, level, four-choice questions, results. */
@RunWith(RobolectricTestRunner.class)
public class ScriptureMasteryQuizTest {

	/** A set's quiz at level 1 (Seminary) or 2 (Missionary); every answer right but at wrongQuestion. */
	static void playQuiz(int setButton, String asset, int level, int wrongQuestion) throws Exception {
		tap(area(scene(), setButton));
		assertTrue(scene() instanceof ScriptureMasteryGameHintsMenu);
		assertEquals("[Seleccione un Nivel de Dominio de las Escrituras]", texts(scene()).toString());
		tap(area(scene(), level));
		assertTrue(scene() instanceof ScriptureMasteryGame);

		// The clue is the keyword, context or doctrine of the entry asked, at level 2 also its application.
		Map<String, String> answerOfClue = new HashMap<String, String>();
		// The number of parsed entries is also the number of questions asked.
		List<Scripture> entries = new ScriptureXMLParser(new InputSource(RuntimeEnvironment.getApplication().getAssets().open(asset)), 255).getList();
		for (Scripture s : entries) {
			// At level 1 the fourth slot repeats the keyword, so applications are left out. A clue
			// shared by two entries keeps the later entry's reference.
			for (String clue : Arrays.asList(s.keyword, s.context, s.doctrine, level == 2 ? s.application : s.keyword)) answerOfClue.put(clue, s.shortReference);
		}
		// Clears the menu taps' sounds, so each answer's check sees exactly one sound.
		sounds();
		for (int q = 1; q <= entries.size(); q++) {
			List<String> shown = texts(scene());
			assertEquals("Pregunta " + q + " de " + entries.size(), shown.get(0));
			String answer = answerOfClue.get(shown.get(1));
			List<String> choices = shown.subList(2, 6);
			// The four choices must differ, and one of them must be the answer.
			assertEquals(4, choices.stream().distinct().count());
			int right = choices.indexOf(answer);
			assertTrue(right >= 0);
			if (q == wrongQuestion) {
				// Taps the next choice round, for example choice 0 when the right one is 3.
				tap(area(scene(), (right + 1) % 4));
				assertEquals("Respuesta Anterior: " + answer, ShadowToast.getTextOfLatestToast());
				assertEquals(Collections.singletonList("sounds/wrong.mp3"), sounds());
			} else {
				tap(area(scene(), right));
				assertEquals(Collections.singletonList("sounds/correct.mp3"), sounds());
			}
		}
	}

	@Test
	public void quizCountsRightPicksAndShowsResults() throws Exception {
		start();
		waitSeconds(3.1f);
		playQuiz(1, "BookOfMormon_Spanish.xml", 1, 2);
		assertTrue(scene() instanceof GameResults);
		assertTrue(texts(scene()).contains("Tienes 5 de cada 6 preguntas correctas"));
	}
}
