package com.solvelin.ldsgames_spa;

import java.util.ArrayList;
import java.util.List;

public class Scripture
{
	public String scripture;
	public List<String> scriptureStringList = new ArrayList<String>();
	public String reference, shortReference;
	public String keyword;
	public String application;
	public String doctrine;
	public String context;
	
	public Scripture(String pReference, String pShortReference)
	{
		reference = pReference;
		shortReference = pShortReference;
	}
	
	/* ---------------------
	 * Method: setScripture
	 * ---------------------
	 * - Sets the scripture, then breaks it
	 * 		down into a list of strings
	 */
	public void setScripture(String pScripture, int maxScriptureCharacter)
	{
		scripture = pScripture;
		int space_location, i = 0;
		String tempString;
		
		// Chunks are appended to scriptureStringList without clearing it, so each call adds to
		// earlier ones.
		tempString = scripture;
		
		// maxScriptureCharacter must be positive, or no chunk is removed and the loop does not
		// end. A remainder exactly that long fits and is not split again.
		while(tempString.length() > maxScriptureCharacter)
		{
			space_location = tempString.lastIndexOf(' ', maxScriptureCharacter);
			
			// A space at index 0 would not shorten the remaining text
			if(space_location > 0)
			{
				if(i > 0)
				{
					scriptureStringList.add("..." + tempString.substring(0, space_location) + "...");
				}
				else
				{
					scriptureStringList.add(tempString.substring(0, space_location) + "...");
				}
				
				// The remainder keeps its leading space, so later chunks start with "... "; e.g.
				// "In the beginning God" with 10 gives "In the...", "... beginning...", "... God".
				tempString = tempString.substring(space_location);	
			}
			else
			{
				if(i > 0)
				{
					scriptureStringList.add("..." + tempString.substring(0, maxScriptureCharacter) + "...");
				}
				else
				{
					scriptureStringList.add(tempString.substring(0, maxScriptureCharacter) + "...");
				}
				
				// With no usable space the text is cut hard at maxScriptureCharacter.
				tempString = tempString.substring(maxScriptureCharacter);
			}
	
			i++;
		}
		
		// Only the last chunk has no trailing "..."; every chunk after the first starts with
		// "...".
		if(i > 0)
		{
			scriptureStringList.add("..." + tempString);
		}
		else
		{
			scriptureStringList.add(tempString);
		}
	}
	
	/* --------------------
	 * Method: getScripture
	 * --------------------
	 * - Returns a string, reduced in character count 
	 * 		before the given max value
	 * 
	 * Parameters: max_length, max character count
	 * Returns: reduced string or original string
	 */
	public String getScripture(int max_length)
	{
		String return_string, tempString;
		int space_location;
		
		// scripture must be set first. Text longer than max_length ends at the last space at or
		// before max_length plus "...", so the result can be up to three characters over; without
		// a space it is cut hard with no "...".
		if(scripture.length() > max_length)
		{
			space_location = scripture.lastIndexOf(' ', max_length);
			
			if(space_location != -1)
			{
				tempString = scripture.substring(0, space_location);
				return_string = tempString + "...";
			}
			else
			{
				return_string = scripture.substring(0, max_length);
			}
		}
		else
		{
			return_string = scripture;
		}
			
		return return_string;
	}
	
	/* --------------------
	 * Method: setKeyword
	 * --------------------
	 * - Sets the keyword
	 * 
	 * Parameters: pKeyword, Keyword to be set
	 */
	public void setKeyword(String pKeyword)
	{
		keyword = pKeyword;
	}
	
	/* --------------------
	 * Method: getKeyword
	 * --------------------
	 * - Returns a string, reduced in character count 
	 * 		before the given max value
	 * 
	 * Parameters: max_length, max character count
	 * Returns: reduced string or original string
	 */
	public String getKeyword(int max_length)
	{
		String return_string, tempString;
		int space_location;
		
		// keyword must be set first; truncated the same way as getScripture.
		if(keyword.length() > max_length)
		{
			space_location = keyword.lastIndexOf(' ', max_length);
			
			if(space_location != -1)
			{
				tempString = keyword.substring(0, space_location);
				return_string = tempString + "...";
			}
			else
			{
				return_string = keyword.substring(0, max_length);
			}
		}
		else
		{
			return_string = keyword;
		}
		
		return return_string;
	}
	
	/* -----------------------
	 * Method: setApplication
	 * -----------------------
	 * - Sets the application
	 * 
	 * Parameters: pApplication, Application to be set
	 * 
	 */
	public void setApplication(String pApplication)
	{
		application = pApplication;
	}
	
	
	/* -----------------------
	 * Method: getApplication
	 * -----------------------
	 * - Returns a string, reduced in character count 
	 * 		before the given max value
	 * 
	 * Parameters: max_length, max character count
	 * Returns: reduced string or original string
	 */
	public String getApplication(int max_length)
	{
		String return_string, tempString;
		int space_location;
		
		// application must be set first; truncated the same way as getScripture.
		if(application.length() > max_length)
		{
			space_location = application.lastIndexOf(' ', max_length);
			
			if(space_location != -1)
			{
				tempString = application.substring(0, space_location);
				return_string = tempString + "...";
			}
			else
			{
				return_string = application.substring(0, max_length);
			}
		}
		else
		{
			return_string = application;
		}
		
		return return_string;
	}
	
	/* ----------------------
	 * Method: setDoctrine
	 * ----------------------
	 * - Sets the doctrine
	 */
	public void setDoctrine(String pDoctrine)
	{
		doctrine = pDoctrine;
	}
	
	/* ----------------------
	 * Method: getDoctrine
	 * ----------------------
	 * - Returns a string, reduced in character count 
	 * 		before the given max value
	 * 
	 * Parameters: max_length, max character count
	 * Returns: reduced string or original string
	 */
	public String getDoctrine(int max_length)
	{
		String return_string, tempString;
		int space_location;
		
		// doctrine must be set first; truncated the same way as getScripture.
		if(doctrine.length() > max_length)
		{
			space_location = doctrine.lastIndexOf(' ', max_length);
			
			if(space_location != -1)
			{
				tempString = doctrine.substring(0, space_location);
				return_string = tempString + "...";
			}
			else
			{
				return_string = doctrine.substring(0, max_length);
			}
		}
		else
		{
			return_string = doctrine;
		}
		
		return return_string;
	}
	
	/* ---------------------
	 * Method: setContext
	 * ---------------------
	 * - Sets the context
	 */
	 
	public void setContext(String pContext)
	{
		context = pContext;
	}
	
	/* ---------------------
	 * Method: getContext
	 * ---------------------
	 * - Returns a string, reduced in character count 
	 * 		before the given max value
	 * 
	 * Parameters: max_length, max character count
	 * Returns: reduced string or original string
	 */
	public String getContext(int max_length)
	{
		String return_string, tempString;
		int space_location;
		
		// context must be set first; truncated the same way as getScripture.
		if(context.length() > max_length)
		{
			space_location = context.lastIndexOf(' ', max_length);
			
			if(space_location != -1)
			{
				tempString = context.substring(0, space_location);
				return_string = tempString + "...";
			}
			else
			{
				return_string = context.substring(0, max_length);
			}
		}
		else
		{
			return_string = context;
		}
		
		return return_string;	
	}

}
