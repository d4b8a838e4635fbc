/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {
	private final int mWidth;
	private final int mHeight;
	protected final List<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() { return this.mWidth; }
	public int getHeight() { return this.mHeight; }

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) { this.mSources.add(pSource); }

	/**
	 * Only sets a flag; AndEngine's load queues the texture for upload to the GPU.
	 */
	public void load() { this.mLoadedToHardware = true; }
	public void unload() { this.mLoadedToHardware = false; }
	public boolean isLoadedToHardware() { return this.mLoadedToHardware; }
}
