/*
 * Starts the game and checks that the splash scene shows the company logo as its sprite background
 * and is still up at 2.5 s. By 3.5 s the Scripture Mastery menu must have replaced it, with one
 * title text and five touch areas.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import org.andengine.entity.scene.background.SpriteBackground;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash, then the Scripture Mastery menu after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashThenScriptureMasteryMenu() {
		start();
		assertSame(SplashScene.getInstance(), scene());
		SpriteBackground logo = (SpriteBackground) scene().getBackground();
		assertSame(ResourceManager.CompanyLogoTextureRegion, logo.getSprite().getTextureRegion());

		waitSeconds(2.5f);
		assertSame(SplashScene.getInstance(), scene());
		waitSeconds(1f);
		assertSame(ScriptureMasteryGameMenu.getInstance(), scene());
		assertEquals("[Dominio de las Escrituras]", texts(scene()).toString());
		// options, Book of Mormon, New Testament, Doctrine and Covenants, All
		assertEquals(5, scene().getTouchAreas().size());
	}
}
