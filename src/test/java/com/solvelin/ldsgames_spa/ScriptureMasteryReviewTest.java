/*
 * Opens the set-1 review and checks it against BookOfMormon_Spanish.xml. The keyword shows first,
 * and each tab shows its own field. The verse tab stays chosen while Next walks to the first entry
 * with at least three segments. Up and Down step through the segments and hide at the ends. Next
 * and Prev hide at the last and first entries, and Home leads to the Scripture Mastery menu.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import java.util.List;

import org.andengine.entity.shape.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.InputSource;

/** The review's tabs, Next and Prev, the verse segments and Home. */
@RunWith(RobolectricTestRunner.class)
public class ScriptureMasteryReviewTest {
	/**
	 * Indexes of the review's touch areas in registration order.
	 */
	private static final int CONTEXT = 1, DOCTRINE = 2, APPLICATION = 3, VERSE = 4, PREV = 5, HOME = 6, NEXT = 7, UP = 8, DOWN = 9;

	private static boolean hidden(int area) {
		// A button standing at x -100 is taken as hidden.
		return ((RectangularShape) area(scene(), area)).getX() == -100;
	}

	private static String shown() {
		// Text 1 is the body under the tabs; text 0 is the reference line.
		return texts(scene()).get(1);
	}

	@Test
	public void tabsNavigationAndVerseSegments() throws Exception {
		// Parsed before start, since it needs only the application's assets.
		List<Scripture> entries = new ScriptureXMLParser(new InputSource(RuntimeEnvironment.getApplication().getAssets().open("BookOfMormon_Spanish.xml")), 500).getList();
		start();
		waitSeconds(3.1f);
		tap(area(scene(), 1));
		tap(area(scene(), 3));
		assertTrue(scene() instanceof ScriptureMasteryReview);
		assertEquals("REFERENCIA: " + entries.get(0).reference, texts(scene()).get(0));
		assertEquals(entries.get(0).keyword, shown());
		assertTrue(texts(scene()).containsAll(List.of("PALABRA CLAVE", "CONTEXTO", "DOCTRINA", "APLICACIÓN", "VERSÍCULO ESCRITURA")));
		// The first entry has no previous one, so Prev is hidden.
		assertTrue(hidden(PREV));

		tap(area(scene(), CONTEXT));
		assertEquals(entries.get(0).context, shown());
		tap(area(scene(), DOCTRINE));
		assertEquals(entries.get(0).doctrine, shown());
		tap(area(scene(), APPLICATION));
		assertEquals(entries.get(0).application, shown());
		tap(area(scene(), VERSE));
		assertEquals(entries.get(0).scripture, shown());
		// A verse in one segment needs neither Up nor Down.
		assertTrue(hidden(UP) && hidden(DOWN));

		// Walks to the long verse; the verse tab stays chosen.
		int longVerse = 0;
		while (entries.get(longVerse).scriptureStringList.size() < 3) longVerse++;
		for (int i = 0; i < longVerse; i++) tap(area(scene(), NEXT));
		assertFalse(hidden(PREV));
		assertEquals("REFERENCIA: " + entries.get(longVerse).reference, texts(scene()).get(0));
		List<String> segments = entries.get(longVerse).scriptureStringList;
		assertEquals(segments.get(0), shown());
		// At the first segment only Down shows, in the middle both show, and at the last only Up.
		assertTrue(hidden(UP) && !hidden(DOWN));
		tap(area(scene(), DOWN));
		assertEquals(segments.get(1), shown());
		assertTrue(!hidden(UP) && !hidden(DOWN));
		tap(area(scene(), DOWN));
		assertEquals(segments.get(2), shown());
		assertTrue(!hidden(UP) && hidden(DOWN));
		tap(area(scene(), UP));
		assertEquals(segments.get(1), shown());

		while (!hidden(NEXT)) tap(area(scene(), NEXT));
		assertEquals("REFERENCIA: " + entries.get(entries.size() - 1).reference, texts(scene()).get(0));
		while (!hidden(PREV)) tap(area(scene(), PREV));
		assertEquals("REFERENCIA: " + entries.get(0).reference, texts(scene()).get(0));

		tap(area(scene(), HOME));
		assertSame(ScriptureMasteryGameMenu.getInstance(), scene());
	}
}
