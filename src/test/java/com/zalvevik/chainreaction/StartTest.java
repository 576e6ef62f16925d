/*
 * Checks that launching lands on the main menu with every asset loaded: a 34-pixel dot, 80-pixel
 * blast frames 1 to 4, the sounds, and a theme not yet playing.
 */
package com.zalvevik.chainreaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void launcherLoadsEveryAssetAndShowsTheMainMenu() {
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		assertEquals(34, Assets.dot.getWidth());
		for (int i = 1; i < 5; i++)
			assertEquals(80, Assets.bomb_blasts[i].getWidth());
		assertNotNull(Assets.click);
		assertNotNull(Assets.explode);
		assertNotNull(Assets.pop);
		assertTrue(Assets.theme != null && !Assets.theme.isPlaying());
	}
}
