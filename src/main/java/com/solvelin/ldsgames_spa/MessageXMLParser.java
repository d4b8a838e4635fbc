/*
 * Parses a quotes XML document with SAX as soon as the object is built, and collects one Quotes
 * per MESSAGE element for getList. startElement keeps the latest AUTHOR name and the MESSAGE
 * reference in shared fields. characters gathers text into tmpValue, and endElement of MESSAGE
 * builds the entry from all three. Each message takes the name of the nearest AUTHOR start tag
 * before it. Parse failures are swallowed, so the list keeps the messages finished before the
 * error.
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

public class MessageXMLParser extends DefaultHandler
{
	private String tmpValue = "";  
	private String tmpReference = "";
	private String tmpAuthor = "";
	
	private List<Quotes> quotes = new ArrayList<Quotes>();
	
	private InputSource quotesXMLFile;
	
	public MessageXMLParser(InputSource inputSource)
	{
		super();
		quotesXMLFile = inputSource;
		parseDocument();
	}
	
	public List<Quotes> getList()
	{
		return quotes;
	}  
	
	private void parseDocument()
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		
		// Do not resolve external entities; parsing continues if the parser lacks these features
		try
		{
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (ParserConfigurationException e) {}
		catch (SAXException se) {}
		
		try
		{
			SAXParser parser = factory.newSAXParser();
	
			// The handler is this object, so SAX calls the three callbacks below during this call;
			// an exception from them ends parsing here.
			parser.parse(quotesXMLFile,this);  
			}
		catch (ParserConfigurationException e) {}
		catch (SAXException se) {}
		catch (IOException ie) {}  
	}
	
	@Override
	public void startElement(String uri, String localName,String qName, Attributes attributes) throws SAXException  
	{
		if (qName.equalsIgnoreCase("INSPIRATIONAL_MESSAGES"))
		{
			tmpValue = "";  
		}
		else if (qName.equalsIgnoreCase("PROPHET_QUOTES"))
		{
			tmpValue = "";
		}
		else if (qName.equalsIgnoreCase("AUTHOR"))
		{
			tmpAuthor = attributes.getValue("name");
			tmpValue = "";
		}
		else if (qName.equalsIgnoreCase("MESSAGE"))
		{
			tmpValue = "";
			tmpReference = attributes.getValue("reference");
		}
		else
		{
			// Names are matched case-insensitively on qName, and any other element stops the whole
			// parse.
			throw(new SAXException("Unexpected start tag: '" + qName + "'."));
		}
	}

	public void characters(char[] pCharacters, int pStart, int pLength) throws SAXException
	{
		// SAX may deliver one text node in several chunks, so they are appended rather than
		// assigned.
		tmpValue +=  new String(pCharacters, pStart, pLength);
	}
	
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		if (qName.equalsIgnoreCase("INSPIRATIONAL_MESSAGES"))
		{
			tmpValue = "";  
		}
		else if (qName.equalsIgnoreCase("PROPHET_QUOTES"))
		{
			tmpValue = "";
		}
		else if (qName.equalsIgnoreCase("AUTHOR"))
		{

		}
		else if (qName.equalsIgnoreCase("MESSAGE"))
		{
			// Whitespace inside MESSAGE is kept, and reference is null when the attribute is
			// absent.
			quotes.add(new Quotes(tmpAuthor, tmpValue, tmpReference));  
			tmpValue = "";
			tmpReference = "";
		}
	}	  
}
