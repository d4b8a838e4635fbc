/*
 * Opens the main menu directly and expects three touch areas. Taps on the other games' places
 * change nothing, and the banner starts a view intent for the store page. The options layer opens
 * and closes, and area 1 leads to the Scripture Mastery menu.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main menu screen of the free edition. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void onlyScriptureMasteryRespondsAndTheBannerOpensTheStore() throws Exception {
		start();
		waitSeconds(3.1f);
		open("MainMenu");
		assertEquals("[Main Menu]", texts(scene()).toString());
		// options, Scripture Mastery, the pro banner
		assertEquals(3, scene().getTouchAreas().size());

		// Coordinates are in the 1280x800 camera space, and Play.touch scales them to the view.
		tap(1280 * 2 / 3, 800 / 3); // Who Said It, locked
		tap(1280 / 3, 800 * 3 / 4); // Memorize It, locked
		tap(1280 * 2 / 3, 800 * 3 / 4); // Sequence, locked
		assertSame(MainMenu.getInstance(), scene());

		tap(area(scene(), 2));
		// Robolectric records started activities instead of running them, so the intent can be
		// read back here.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.solvelin.ldsgamespro", store.getDataString());

		tap(area(scene(), 0));
		assertSame(OptionsLayer.getInstance(), SceneManager.getInstance().currentLayer);
		back();
		// The 1.5 s wait lets the options layer leave before the next tap reaches the scene.
		waitSeconds(1.5f);

		tap(area(scene(), 1));
		assertSame(ScriptureMasteryGameMenu.getInstance(), scene());
	}
}
