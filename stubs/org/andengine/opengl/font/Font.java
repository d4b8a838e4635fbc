/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.opengl.font;

public class Font {
	private final float mSize;
	private final int mColor;
	private boolean mLoaded;

	public Font(final float pSize, final int pColor) {
		this.mSize = pSize;
		this.mColor = pColor;
	}

	public float getSize() { return this.mSize; }

	public void load() { this.mLoaded = true; }
	public void unload() { this.mLoaded = false; }
}
