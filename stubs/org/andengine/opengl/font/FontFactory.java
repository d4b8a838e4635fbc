/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {
	/** The font file must exist; no glyphs are drawn. */
	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final TextureOptions pTextureOptions, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		// Ignores texture size, options, anti-aliasing and color, with which AndEngine draws the
		// glyphs.
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			return new Font(pSize);
		} catch (final IOException e) {
			throw new RuntimeException("native typeface cannot be made: " + pAssetPath, e);
		}
	}
}
