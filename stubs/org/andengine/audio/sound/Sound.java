/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final String mAssetPath;
	private boolean mLoaded = true;

	Sound(final SoundManager pSoundManager, final String pAssetPath) {
		this.mSoundManager = pSoundManager;
		this.mAssetPath = pAssetPath;
	}

	public boolean isLoaded() { return this.mLoaded; }

	public void release() { this.mLoaded = false; }

	/**
	 * Only records the path; AndEngine's Sound plays through a SoundPool.
	 */
	public void play() {
		if (this.mLoaded) {
			this.mSoundManager.getPlayedSounds().add(this.mAssetPath);
		}
	}

	public void stop() {
	}
}
