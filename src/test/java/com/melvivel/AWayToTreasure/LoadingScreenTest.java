/*
 * Checks what a fresh start leaves: the menu showing, every asset loaded, and a save file written
 * with default values.
 */
package com.melvivel.AWayToTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoadingScreenTest extends GameHarness {

    @Test
    public void loadsEveryAssetThenOpensTheMenuAndWritesDefaultSave() {
        assertTrue(game.getScreen() instanceof MenuScreen);
        // The 58 files LoadingScreen queues, and the font's page.
        assertEquals(59, game.getStage().getLoadedAssets());
        assertTrue(config().exists());
        GameProgress saved = GameProgress.load();
        // getSaved is the mute flag that MenuScreenTest sets, so a fresh save is unmuted and lists
        // no levels.
        assertFalse(saved.getSaved());
        assertEquals(0, saved.getLevelCount());
    }
}
