/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Checks that each source, with its spacing and padding, fits inside the atlas border. */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final int extra = 2 * this.mTextureAtlasSourcePadding + this.mTextureAtlasSourceSpacing;
		// Checks each source alone; AndEngine packs all together, so sources that fit one by one
		// but not jointly fail there and pass here.
		for (final S source : pSources) {
			if (source.getTextureWidth() + extra > pTextureAtlas.getWidth() - 2 * this.mTextureAtlasBorderSpacing
					|| source.getTextureHeight() + extra > pTextureAtlas.getHeight() - 2 * this.mTextureAtlasBorderSpacing) {
				throw new TextureAtlasBuilderException("Could not build: '" + source + "' into: '" + pTextureAtlas.getClass().getSimpleName() + "'.");
			}
		}
	}
}
