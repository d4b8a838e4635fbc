package com.solvelin.ldsgames_spa;

public class Quotes
{
	public String author;
	public String message;
	public String reference;
	
	public Quotes(String pAuthor, String pMessage, String pReference)
	{
		author = pAuthor;
		message = pMessage;
		reference = pReference;
	}
	
	/* --------------------
	 * Method: getMessage
	 * --------------------
	 * - Returns a string, reduced in character count 
	 * 		before the given max value
	 * 
	 * Parameters: max_length, max character count
	 * Returns: reduced string or original string
	 */
	public String getMessage(int max_length)
	{
		String return_string, tempString;
		int space_location;
		
		// Text longer than max_length ends at the last space at or before
		// max_length plus "...", or is cut hard without "..." when there is no space; e.g. "Be
		// still and know" with 10 gives "Be still...".
		if(message.length() > max_length)
		{
			space_location = message.lastIndexOf(' ', max_length);
			
			if(space_location != -1)
			{
				tempString = message.substring(0, space_location);
				return_string = tempString + "...";
			}
			else
			{
				return_string = message.substring(0, max_length);
			}
		}
		else
		{
			return_string = message;
		}
			
		return return_string;
	}
}
