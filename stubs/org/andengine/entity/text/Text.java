/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/**
 * A string with a fixed character capacity. Its size is a plain measure: every character is half
 * the font size wide and a line is the font size high, lines broken at words when auto-wrapped.
 */
public class Text extends RectangularShape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;
	private AutoWrap mAutoWrap = AutoWrap.NONE;
	private float mAutoWrapWidth;
	private HorizontalAlign mHorizontalAlign = HorizontalAlign.LEFT;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	/**
	 * Ignores the vertex buffer manager; AndEngine uses it for a buffer sized to the character
	 * maximum.
	 */
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public CharSequence getText() { return this.mText; }

	public void setText(final CharSequence pText) throws OutOfCharactersException {
		if (pText.length() > this.mCharactersMaximum) {
			throw new OutOfCharactersException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + pText.length() + "'.");
		}
		this.mText = pText;
		this.measure();
	}

	public void setAutoWrap(final AutoWrap pAutoWrap) {
		this.mAutoWrap = pAutoWrap;
		this.measure();
	}

	public void setAutoWrapWidth(final float pAutoWrapWidth) {
		this.mAutoWrapWidth = pAutoWrapWidth;
		this.measure();
	}

	/**
	 * Only stored, as nothing is drawn; AndEngine's Text uses it to place each line.
	 */
	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
		this.mHorizontalAlign = pHorizontalAlign;
	}

	private void measure() {
		final float charWidth = this.mFont.getSize() / 2f;
		final boolean wrap = this.mAutoWrap == AutoWrap.WORDS && this.mAutoWrapWidth > 0;
		float widest = 0;
		int lines = 0;
		for (final String line : this.mText.toString().split("\n", -1)) {
			float lineWidth = 0;
			for (final String word : line.split(" ", -1)) {
				final float wordWidth = word.length() * charWidth;
				if (wrap && lineWidth > 0 && lineWidth + charWidth + wordWidth > this.mAutoWrapWidth) {
					widest = Math.max(widest, lineWidth);
					lines++;
					lineWidth = wordWidth;
				} else {
					lineWidth += (lineWidth > 0 ? charWidth : 0) + wordWidth;
				}
			}
			widest = Math.max(widest, lineWidth);
			lines++;
		}
		this.mWidth = widest;
		this.mHeight = lines * this.mFont.getSize();
	}
}
