/*
 * Loses level 2 again and again through loseLevel2 and checks each game-over choice: Next stays
 * put while level 3 is locked, Replay resets the same board, and Menu and Back both lead to level
 * select. getLevelState hands back one shared GameBoardScreen, so the board from the first loss is
 * the one the later asserts compare against.
 */
package com.melvivel.AWayToTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvivel.AWayToTreasure.GameBoardScreen.GameState;
import org.junit.Test;

public class GameOverScreenTest extends GameHarness {

    @Test
    public void replayMenuBackAndNextOnlyWhenUnlocked() {
        GameBoardScreen board = loseLevel2();
        assertTrue(game.getScreen() instanceof GameOverScreen);
        tap(790, 868);
        assertTrue("level 3 is locked", game.getScreen() instanceof GameOverScreen);
        tap(540, 868);
        assertTrue(game.getScreen() == board);
        assertEquals(GameState.NO, board.state);
        assertEquals(0, board.bread.getCollected());

        loseLevel2();
        tap(290, 868);
        assertTrue(game.getScreen() instanceof LevelSelectScreen);

        loseLevel2();
        back();
        assertTrue(game.getScreen() instanceof LevelSelectScreen);

        // Recording levels 1 and 2 as won unlocks level 3, so Next now opens it.
        game.recordLevel(1, true, 3, 3, 1);
        game.recordLevel(2, true, 3, 4, 2);
        loseLevel2();
        tap(790, 868);
        assertTrue(game.getScreen() == board);
        assertEquals(3, board.level);
    }
}
