/*
 * Opens the first Memorize It verse and taps each mask button in turn, comparing the start of the
 * shown text. Masked words turn into underscores of the same length, all words are joined by two
 * spaces, and a trailing comma stays after its mask.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.MemorizeItTest.*;
import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MemorizeItGame's masks: first letters, every fourth word, every second word, only every fourth. */
@RunWith(RobolectricTestRunner.class)
public class MemorizeItMaskingTest {
	/**
	 * Taps a mask button and returns Text 1 of the scene, the verse as masked.
	 */
	private static String maskWith(int button) {
		tap(area(scene(), button));
		return texts(scene()).get(1);
	}

	@Test
	public void masksCountWordsFromOneAndKeepPunctuation() throws Exception {
		start();
		waitSeconds(3.1f);
		open("MemorizeItGameMenu");
		tap(area(scene(), 1));
		String verse = texts(scene()).get(1);
		assertTrue(verse.startsWith("Nephi told his father that he would go and do what the Lord had asked, because"));

		assertTrue(maskWith(FIRST_LETTER).startsWith("N____  t___  h__  f_____  t___  h_  w____  g_  a__  d_  w___  t__  L___  h__  a____,  b______  "));
		// Counting words from 1, SEVENTY_FIVE blanks words 4, 8, 12 and 16 (father, go, the,
		// because), while FIFTY blanks every even word.
		assertTrue(maskWith(SEVENTY_FIVE).startsWith("Nephi  told  his  ______  that  he  would  __  and  do  what  ___  Lord  had  asked,  _______  "));
		assertTrue(maskWith(FIFTY).startsWith("Nephi  ____  his  ______  that  __  would  __  and  __  what  ___  Lord  ___  asked,  _______  "));
		String quarter = maskWith(TWENTY_FIVE);
		// TWENTY_FIVE keeps only words 4, 8, 12 and 16; "asked," becomes five underscores plus the
		// comma.
		assertTrue(quarter.startsWith("_____  ____  ___  father  ____  __  _____  go  ___  __  ____  the  ____  ___  _____,  because  "));
		assertTrue(quarter.endsWith("  "));
		// FULL gives back the unmasked verse exactly.
		assertEquals(verse, maskWith(FULL));
	}
}
