/*
 * Holds up to four answer labels in button order and which index is correct, with -1 meaning none
 * set yet.
 */
package com.solvelin.ldsgames_spa;

import java.util.ArrayList;
import java.util.List;

public class ButtonOptions {
	
	List<String> buttonTextList = new ArrayList<String>();
	public int ButtonWithCorrectAnswer = -1;
	
	public void addButtonText(String pButtonText)
	{
		buttonTextList.add(pButtonText);
	}
	
	public void setCorrectAnswer(int pButtonWithCorrectAnswer)
	{
		ButtonWithCorrectAnswer = pButtonWithCorrectAnswer;
	}
}
