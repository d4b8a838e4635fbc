/*
 * Checks, without Robolectric, that both XML parsers stop collecting at the first tag they do not
 * know. It also checks how Scripture cuts a verse into segments, and how Scripture and Quotes
 * shorten text to a width. xml() wraps an inline string as the InputSource the parsers take.
 */
package com.solvelin.ldsgames_spa;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.xml.sax.InputSource;

/** The parsers, and how Scripture and Quotes cut their text. */
public class TextRulesTest {
	private static InputSource xml(String text) {
		return new InputSource(new StringReader(text));
	}

	@Test
	public void scriptureParserKeepsEntriesUntilAnUnknownTag() {
		// Parsing ends at the unknown NOTE tag, so Moroni is dropped although it is well formed. A
		// SCRIPTURE holding only a KEYWORD still counts.
		List<Scripture> list = new ScriptureXMLParser(xml("<BOOKOFMORMON>"
				+ "<SCRIPTURE Reference=\"Alma 37:6\" ShortReference=\"Al. 37:6\"><KEYWORD>small things</KEYWORD>"
				+ "<CONTEXT>c</CONTEXT><DOCTRINE>d</DOCTRINE><APPLICATION>a</APPLICATION><VERSE>one two three</VERSE></SCRIPTURE>"
				+ "<SCRIPTURE Reference=\"Ether 12:27\" ShortReference=\"Eth. 12:27\"><KEYWORD>weakness</KEYWORD></SCRIPTURE>"
				+ "<NOTE>stops here</NOTE>"
				+ "<SCRIPTURE Reference=\"Moroni 7:45\" ShortReference=\"Moro. 7:45\"></SCRIPTURE></BOOKOFMORMON>"), 8).getList();
		assertEquals(2, list.size());
		Scripture first = list.get(0);
		assertEquals("Alma 37:6", first.reference);
		assertEquals("Al. 37:6", first.shortReference);
		assertEquals("small things", first.keyword);
		// The 8 given to the parser acts as the verse's cut width: "one two " fills it, and
		// "three" goes to a second segment.
		assertEquals(Arrays.asList("one two...", "... three"), first.scriptureStringList);
		assertEquals("weakness", list.get(1).keyword);
	}

	@Test
	public void messageParserCarriesTheAuthorUntilAnUnknownTag() {
		// One Quotes is made per MESSAGE, each taking the name of its enclosing AUTHOR. The
		// unknown QUOTE tag ends parsing before author C.
		List<Quotes> list = new MessageXMLParser(xml("<PROPHET_QUOTES><AUTHOR name=\"A\"><MESSAGE reference=\"r1\">m1</MESSAGE>"
				+ "<MESSAGE reference=\"r2\">m2</MESSAGE></AUTHOR><AUTHOR name=\"B\"><MESSAGE reference=\"r3\">m3</MESSAGE></AUTHOR>"
				+ "<QUOTE/><AUTHOR name=\"C\"><MESSAGE reference=\"r4\">m4</MESSAGE></AUTHOR></PROPHET_QUOTES>")).getList();
		assertEquals(3, list.size());
		assertEquals("A m2 r2", list.get(1).author + " " + list.get(1).message + " " + list.get(1).reference);
		assertEquals("B", list.get(2).author);
	}

	@Test
	public void versesAreCutIntoSegmentsAtSpaces() {
		Scripture s = new Scripture("r", "s");
		// At width 10, "In the beg" is cut back to its last space, "beginning " likewise, and
		// "God" fits. Inner segments get dots on both sides.
		s.setScripture("In the beginning God", 10);
		assertEquals(Arrays.asList("In the...", "... beginning...", "... God"), s.scriptureStringList);

		Scripture noSpaces = new Scripture("r", "s");
		// Without a space, a segment is cut hard at the width. Text exactly as long as the width
		// stays one segment without dots.
		noSpaces.setScripture("abcdefghij", 4);
		assertEquals(Arrays.asList("abcd...", "...efgh...", "...ij"), noSpaces.scriptureStringList);

		Scripture exact = new Scripture("r", "s");
		exact.setScripture("abcd", 4);
		assertEquals(Arrays.asList("abcd"), exact.scriptureStringList);
	}

	@Test
	public void longTextIsShortenedAtTheLastSpace() {
		Scripture s = new Scripture("r", "s");
		s.setScripture("Be still and know", 100);
		s.setKeyword("Be still and know");
		s.setContext("Bestillandknow");
		s.setDoctrine("Be still");
		s.setApplication("Be still and");
		// Text longer than the width is cut at the last space within its first 10 characters and
		// given "...". With no space it is cut hard, without dots. Text that fits comes back
		// whole, 12 of 12 included.
		assertEquals("Be still...", s.getScripture(10));
		assertEquals("Be still...", s.getKeyword(10));
		assertEquals("Bestilland", s.getContext(10));
		assertEquals("Be still", s.getDoctrine(10));
		assertEquals("Be still and", s.getApplication(12));
		assertEquals("Be still...", new Quotes("a", "Be still and know", "r").getMessage(10));
		assertEquals("Be still", new Quotes("a", "Be still", "r").getMessage(10));
		assertEquals("Bestilland", new Quotes("a", "Bestillandknow", "r").getMessage(10));
	}
}
