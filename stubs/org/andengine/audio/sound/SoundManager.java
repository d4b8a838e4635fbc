/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

/** Keeps the names of the sounds played, in order, so that they can be observed. */
public class SoundManager {
	/**
	 * No SoundPool here, unlike AndEngine.
	 */
	private final List<String> mPlayed = new ArrayList<String>();

	public List<String> getPlayedSounds() { return this.mPlayed; }
}
