/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.entity.text;

public enum AutoWrap {
	/**
	 * AndEngine also has LETTERS and CJK.
	 */
	NONE, WORDS
}
