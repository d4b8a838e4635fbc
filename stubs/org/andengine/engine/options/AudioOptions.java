/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.engine.options;

public class AudioOptions {
	/** Sounds are only recorded here, so there is nothing to set up. */
	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}

	/**
	 * Ignored, unlike AndEngine, which then creates a MusicManager.
	 */
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}
}
