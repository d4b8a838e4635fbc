/*
 * Checks the fade path of showScene. The transition layer becomes currentLayer at once, and its
 * first child's alpha rises while the old menu is still current. By about 1.1 s the new menu is
 * current with the layer still up. By about 2.2 s the layer is hidden and alpha is back at 0.
 */
package com.solvelin.ldsgames_spa;

import static com.solvelin.ldsgames_spa.Play.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SceneManager.showScene with a fade goes through the transition layer. */
@RunWith(RobolectricTestRunner.class)
public class FadeTransitionTest {
	@Test
	public void fadesInSwitchesFadesOutAndHides() {
		start();
		waitSeconds(3.1f);
		ScriptureMasteryGameMenu menu = ScriptureMasteryGameMenu.getInstance();
		SceneManager.getInstance().showScene(MemorizeItGameMenu.getInstance(), true);
		TransitionLayer layer = TransitionLayer.getInstance();
		assertSame(layer, SceneManager.getInstance().currentLayer);
		// Alpha at the start, compared after half a second to show the fade has begun.
		float alpha = layer.getChildByIndex(0).getAlpha();

		waitSeconds(0.5f);
		assertSame(menu, scene());
		assertTrue(layer.getChildByIndex(0).getAlpha() > alpha);
		waitSeconds(0.6f);
		assertSame(MemorizeItGameMenu.getInstance(), scene());
		assertTrue(SceneManager.getInstance().isLayerShown);
		waitSeconds(1.1f);
		assertFalse(SceneManager.getInstance().isLayerShown);
		assertEquals(0f, layer.getChildByIndex(0).getAlpha(), 0f);

		// The menu faded from answers again once it is back.
		back();
		assertSame(menu, scene());
		// Opening a hints menu shows that the returned menu takes taps again once the fade is
		// over.
		tap(area(scene(), 1));
		assertTrue(scene() instanceof ScriptureMasteryGameHintsMenu);
	}
}
