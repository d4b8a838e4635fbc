/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.opengl.font;

public class Font {
	private final float mSize;

	public Font(final float pSize) {
		this.mSize = pSize;
	}

	public float getSize() { return this.mSize; }

	/** No glyph texture to send or free. */
	public void load() { }
	public void unload() { }
}
