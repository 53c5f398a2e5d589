/*
 * Wins level 1 with a single rock move, then checks the result saved to disk and shown in level
 * select, and each of the win screen's Replay, Menu and Next buttons.
 */
package com.melvivel.AWayToTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvivel.AWayToTreasure.GameBoardScreen.GameState;
import org.junit.Test;

public class WinScreenTest extends GameHarness {

    private void winLevel1() {
        board(1);
        dragCell(4, 2, 5, 3);
        assertTrue(game.getScreen() instanceof WinScreen);
    }

    @Test
    public void winIsRecordedAndReplayMenuNextWork() {
        winLevel1();
        // Reading config.json back shows the win was written as level 1, 3 stars, 1 move.
        LevelProgress saved = GameProgress.load().getLevels().get(0);
        assertEquals(1, saved.getLevel());
        assertEquals(3, saved.getStars());
        assertEquals(1, saved.getMoves());
        LevelSelectScreen select = (LevelSelectScreen) game.getTreasureState();
        StarCounter level1 = (StarCounter) select.levelItems.get(0);
        assertFalse("third star shown full", level1.starThree.visible);
        // Winning level 1 enables level 2's entry in level select.
        assertTrue("level 2 unlocked", ((StarCounter) select.levelItems.get(1)).enabled);

        GameBoardScreen board = (GameBoardScreen) game.getLevelState();
        // Replay brings back the same board at level 1, not yet won.
        tap(540, 868);
        assertTrue(game.getScreen() == board);
        assertEquals(GameState.NO, board.state);
        assertEquals(1, board.level);

        winLevel1();
        tap(290, 868);
        assertTrue(game.getScreen() instanceof LevelSelectScreen);

        winLevel1();
        tap(790, 868);
        // The board already holds level 2 even though HelpScreen is shown first.
        assertTrue("level 2 opens with its help", game.getScreen() instanceof HelpScreen);
        assertEquals(2, board.level);
    }
}
