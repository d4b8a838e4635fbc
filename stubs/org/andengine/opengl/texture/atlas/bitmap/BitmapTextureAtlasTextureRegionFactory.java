/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Makes regions from PNG assets under its base path, sized from each PNG's header. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static String getAssetBasePath() { return sAssetBasePath; }

	public static void setAssetBasePath(final String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final IBitmapTextureAtlasSource source = addAsset(pAtlas, pContext, pAssetPath);
		return new TextureRegion(pAtlas, source.getTextureWidth(), source.getTextureHeight());
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final IBitmapTextureAtlasSource source = addAsset(pAtlas, pContext, pAssetPath);
		return new TiledTextureRegion(pAtlas, source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
	}

	private static IBitmapTextureAtlasSource addAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		final int width;
		final int height;
		// Takes the size only from a PNG's IHDR header as big-endian ints, while AndEngine decodes
		// the whole bitmap and so takes any format the platform decodes.
		try (InputStream in = pContext.getAssets().open(path)) {
			final DataInputStream data = new DataInputStream(in);
			data.skipBytes(16); // PNG signature, IHDR length and type
			width = data.readInt();
			height = data.readInt();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + path, e);
		}
		final IBitmapTextureAtlasSource source = new IBitmapTextureAtlasSource() {
			@Override public int getTextureWidth() { return width; }
			@Override public int getTextureHeight() { return height; }
			@Override public String toString() { return path; }
		};
		pAtlas.addTextureAtlasSource(source);
		return source;
	}
}
