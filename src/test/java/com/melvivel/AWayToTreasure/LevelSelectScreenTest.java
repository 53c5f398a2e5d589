/*
 * Checks level select: a locked level ignores taps, an unlocked one opens its help, Back and the
 * top-left button return to the menu, and a short swipe turns to the next page of levels.
 */
package com.melvivel.AWayToTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelSelectScreenTest extends GameHarness {

    @Test
    public void opensUnlockedLevelsPagesAndReturns() {
        LevelSelectScreen select = (LevelSelectScreen) game.getTreasureState();
        game.setState(select);

        tap(405, 1485);
        assertTrue("level 2 is locked", game.getScreen() instanceof LevelSelectScreen);
        tap(135, 1485);
        assertTrue(game.getScreen() instanceof HelpScreen);

        game.setState(select);
        back();
        assertTrue(game.getScreen() instanceof MenuScreen);

        game.setState(select);
        // A 30-unit drag to the left is enough to turn the page; level 21, at index 20, then sits
        // at x 0 and shows 21.
        press(900, 1000);
        dragTo(870, 1000);
        release(870, 1000);
        StarCounter level21 = (StarCounter) select.levelItems.get(20);
        assertEquals(0, level21.getSprite().getX(), 0);
        assertEquals(21, level21.getCount());

        tap(95, 1825);
        assertTrue(game.getScreen() instanceof MenuScreen);
    }
}
