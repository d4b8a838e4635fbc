/*
 * Plays a full Who Said It round from its menu, using the quote assets to tell which of the four
 * shown authors is right. The first answer is tapped wrong and the other 24 right, then the toast,
 * sounds, results text and saved high score are checked. The menu's second game is then checked to
 * show a quote from InspirationalMessages.xml in a round counted out of 6.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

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

/** Who Said It, tried from its own menu; at most 25 questions a round. */
@RunWith(RobolectricTestRunner.class)
public class WhoSaidItTest {
	private static Map<String, Quotes> quoteOfMessage(String asset) throws Exception {
		Map<String, Quotes> quotes = new HashMap<String, Quotes>();
		for (Quotes q : new MessageXMLParser(new InputSource(RuntimeEnvironment.getApplication().getAssets().open(asset))).getList()) {
			// Keyed by message text, so a repeated message keeps only its last entry; the round
			// finds each shown quote by its exact text.
			quotes.put(q.message, q);
		}
		return quotes;
	}

	@Test
	public void prophetQuotesRoundOfTwentyFiveAndInspirationalMessages() throws Exception {
		Map<String, Quotes> prophetQuotes = quoteOfMessage("ProphetQuotes.xml");
		// More than 25 quotes are needed to fill a round of 25.
		assertTrue(prophetQuotes.size() > 25);
		start();
		waitSeconds(3.1f);
		open("FamousQuotesGameMenu");
		assertTrue(texts(scene()).contains("Who Said It?"));
		tap(area(scene(), 1));
		assertTrue(scene() instanceof FamousQuotesGame);
		sounds();
		for (int q = 1; q <= 25; q++) {
			List<String> shown = texts(scene());
			assertEquals("Question " + q + " out of 25", shown.get(0));
			Quotes quote = prophetQuotes.get(shown.get(1));
			// Texts 2 to 5 are the four answers, in the order of touch areas 0 to 3.
			int right = shown.subList(2, 6).indexOf(quote.author);
			assertEquals(4, shown.subList(2, 6).stream().distinct().count());
			if (q == 1) {
				// (right + 1) % 4 is always another answer (3 gives 0), and the answers were just
				// shown to be distinct, so this answer is wrong.
				tap(area(scene(), (right + 1) % 4));
				assertEquals("Previous answer: " + quote.author + " (" + quote.reference + ")", ShadowToast.getTextOfLatestToast());
				assertEquals(Collections.singletonList("sounds/wrong.mp3"), sounds());
			} else {
				tap(area(scene(), right));
				assertEquals(Collections.singletonList("sounds/correct.mp3"), sounds());
			}
		}
		assertTrue(scene() instanceof GameResults);
		// The score is 24 because only the first answer was wrong.
		assertTrue(texts(scene()).containsAll(List.of("Tienes 24 de cada 25 preguntas correctas", "Actual Récord: 24")));
		assertEquals(24, UserData.getInstance().getMaxProphetQuoteHighScore());
		tap(area(scene(), 1));
		assertSame(FamousQuotesGameMenu.getInstance(), scene());

		tap(area(scene(), 2));
		assertEquals("Question 1 out of 6", texts(scene()).get(0));
		assertTrue(quoteOfMessage("InspirationalMessages.xml").containsKey(texts(scene()).get(1)));
	}
}
