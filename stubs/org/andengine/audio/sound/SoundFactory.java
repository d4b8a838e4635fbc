/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		// Opened only to check that it exists; AndEngine loads it into a SoundPool.
		try (InputStream in = pContext.getAssets().open(path)) {
			return new Sound(pSoundManager, path);
		}
	}
}
