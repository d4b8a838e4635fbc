/*
 * Parses a scripture XML document with SAX into a list of Scripture objects as soon as it is
 * constructed. The parser calls startElement, characters and endElement in document order. A
 * SCRIPTURE start tag creates the object being filled, and characters collects text into a shared
 * buffer. The end tags of CONTEXT, DOCTRINE, APPLICATION, KEYWORD and VERSE copy that buffer into
 * the matching field, and the SCRIPTURE end tag appends the finished object to the list that
 * getList returns.
 */
package com.solvelin.ldsgames_spa;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ScriptureXMLParser extends DefaultHandler {

	// XML File
	private InputSource scriptureXMLFile;

	// Our parsed list of scriptures
	private List<Scripture> scriptures;

	// temporary nextScripture that we're creating
	private Scripture nextScripture;
	/**
	 * Text gathered since the last reset; every recognized start tag clears it, so whitespace
	 * between tags is dropped.
	 */
	private String tmpValue = "";
	/**
	 * Passed unchanged with each verse's text to setScripture.
	 */
	private int maxScriptureCharacter;

	public ScriptureXMLParser(InputSource inputSource, int pMaxScriptureCharacter) {
		super();
		maxScriptureCharacter = pMaxScriptureCharacter;
		scriptures = new ArrayList<Scripture>();
		scriptureXMLFile = inputSource;
		// Parsing runs inside the constructor, so the list is complete once construction returns.
		parseDocument();
	}

	public List<Scripture> getList() {
		return scriptures;
	}

	private void parseDocument() {
		// parse
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			SAXParser sp = spf.newSAXParser();
			// A parse error ends parsing without being reported, and the list keeps the scriptures
			// finished before it.
			sp.parse(scriptureXMLFile, this);
		} catch (ParserConfigurationException e) {
		} catch (SAXException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * Triggered when the start of tag is found.
	 * 
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Create a new nextScripture object when the start tag is found
		if (qName.equalsIgnoreCase("BOOKOFMORMON")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("OLDTESTAMENT")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("NEWTESTAMENT")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("DOCTRINEANDCOVENANTS")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("ARTICLESOFFAITH")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("ALLSCRIPTURES")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("SCRIPTURE")) {
			// Reference and ShortReference come from this tag's attributes; the child tags then
			// fill in its other fields.
			nextScripture = new Scripture(attributes.getValue("Reference"),
					attributes.getValue("ShortReference"));
			
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("CONTEXT")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("DOCTRINE")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("APPLICATION")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("KEYWORD")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("VERSE")) {
			tmpValue = "";
		} else {
			// Any tag not listed here stops the whole parse.
			throw new SAXException("Unexpected start tag: '" + qName + "'.");
		}
	}// end of start Element

	/**
	 * Called to get tag characters
	 */
	@Override
	public void characters(char[] pCharacters, int pStart, int pLength)
			throws SAXException {
		// SAX may split one text node across several calls, so each piece is appended rather than
		// assigned.
		tmpValue += new String(pCharacters, pStart, pLength);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// close tag

		if (qName.equalsIgnoreCase("BOOKOFMORMON")) {
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("SCRIPTURE")) {
			scriptures.add(nextScripture);

		} else if (qName.equalsIgnoreCase("CONTEXT")) {
			nextScripture.setContext(tmpValue);
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("DOCTRINE")) {
			nextScripture.setDoctrine(tmpValue);
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("APPLICATION")) {
			nextScripture.setApplication(tmpValue);
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("KEYWORD")) {
			nextScripture.setKeyword(tmpValue);
			tmpValue = "";
		} else if (qName.equalsIgnoreCase("VERSE")) {
			// The verse text is stored together with the character limit given to the constructor.
			nextScripture.setScripture(tmpValue, maxScriptureCharacter);
			tmpValue = "";
		}

	}
}
