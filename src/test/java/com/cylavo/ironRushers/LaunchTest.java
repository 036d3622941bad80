/*
 * Checks start-up. The first scene is the LoadingScene and texture 145 has no width yet; within
 * 3000 ms it hands over to MenuScene, by which time every texture id from 128 to 509 reports a
 * positive width.
 */
package com.cylavo.ironRushers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylavo.rotboy.menu.LoadingScene;
import com.cylavo.rotboy.menu.MenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import talroVel.opengl.ResourceManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LaunchTest {
	@Test
	public void theLoadingSceneLoadsEveryAtlasThenHandsOverToTheMainMenu() {
		GameHost host = new GameHost();
		assertTrue(host.scene() instanceof LoadingScene);
		assertFalse(ResourceManager.getTexture(145).getWidth() > 0);

		assertTrue(host.runUntil(MenuScene.class, 3000));
		for (int id = 128; id <= 509; id++) {
			assertTrue("texture " + id, ResourceManager.getTexture(id).getWidth() > 0);
		}
	}
}
