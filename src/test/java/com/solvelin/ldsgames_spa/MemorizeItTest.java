/*
 * Opens the Memorize It menu and checks that each of its five set buttons shows the expected first
 * reference, with Back returning to the menu. It then checks set 1 against the entries parsed from
 * the BookOfMormon.xml asset. It goes with Next to the first verse that has more than one segment,
 * masks by first letter, and moves Down and Up between segments. Finally it uses Prev and Home.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;

/** Memorize It, tried from its own menu. */
@RunWith(RobolectricTestRunner.class)
public class MemorizeItTest {
	/**
	 * Indexes of the game scene's touch areas in registration order; MemorizeItMaskingTest imports
	 * them too.
	 */
	static final int PREV = 0, HOME = 1, NEXT = 2, FULL = 3, FIRST_LETTER = 4, SEVENTY_FIVE = 5, FIFTY = 6, TWENTY_FIVE = 7, UP = 8, DOWN = 9;

	@Test
	public void fiveSetsMaskingNavigationAndScrolling() throws Exception {
		start();
		waitSeconds(3.1f);
		open("MemorizeItGameMenu");
		assertTrue(texts(scene()).contains("Memorize It!"));
		String[] firstReferences = { "1 Nephi 3:7", "Matthew 5:14-16", "Genesis 1:26-27", "Doctrine and Covenants 1:37-38", "Articles of Faith 1:1" };
		for (int set = 1; set <= 5; set++) {
			tap(area(scene(), set));
			assertEquals("REFERENCE: " + firstReferences[set - 1], texts(scene()).get(0));
			back();
			assertSame(MemorizeItGameMenu.getInstance(), scene());
		}

		// Reads the same asset the game shows, so the expectations follow the data and not fixed
		// text.
		List<Scripture> entries = new ScriptureXMLParser(new InputSource(RuntimeEnvironment.getApplication().getAssets().open("BookOfMormon.xml")), 500).getList();
		tap(area(scene(), 1));
		assertEquals(entries.get(0).scripture, texts(scene()).get(1));

		int longVerse = 0;
		while (entries.get(longVerse).scriptureStringList.size() < 2) longVerse++;
		for (int i = 0; i < longVerse; i++) tap(area(scene(), NEXT));
		assertEquals("REFERENCE: " + entries.get(longVerse).reference, texts(scene()).get(0));
		tap(area(scene(), FIRST_LETTER));
		tap(area(scene(), DOWN));
		String second = texts(scene()).get(1);
		String segment = entries.get(longVerse).scriptureStringList.get(1);
		// Later segments begin with an ellipsis and a space. The masked form keeps the ellipsis
		// followed by two spaces and then the first letter of the next word, which is the
		// segment's character 4.
		assertTrue(segment.startsWith("... "));
		assertTrue(second.startsWith("...  " + segment.charAt(4) + "_"));
		// Characters 4 to 19 of the segment must not appear in clear text once it is masked.
		assertFalse(second.contains(segment.substring(4, 20)));
		tap(area(scene(), UP));
		// Up brings back the first segment, with its first word shown as its initial, three
		// underscores and the separator.
		assertTrue(texts(scene()).get(1).startsWith(entries.get(longVerse).scriptureStringList.get(0).charAt(0) + "___  "));

		tap(area(scene(), PREV));
		assertEquals("REFERENCE: " + entries.get(longVerse - 1).reference, texts(scene()).get(0));
		// The previous entry is shown unmasked, so the chosen mask does not carry over to another
		// verse.
		assertEquals(entries.get(longVerse - 1).scripture, texts(scene()).get(1));
		tap(area(scene(), HOME));
		assertSame(ScriptureMasteryGameMenu.getInstance(), scene());
	}
}
