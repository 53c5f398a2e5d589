/*
 * Checks the pause menu opened by Back: Back again resumes, restart undoes a move and its bread,
 * the sound button saves while paused, resume closes the menu, Next opens an unlocked level, and
 * the menu button leads to level select.
 */
package com.melvivel.AWayToTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvivel.AWayToTreasure.GameBoardScreen.GameState;
import org.junit.Test;

public class PauseMenuTest extends GameHarness {

    @Test
    public void backPausesAndResumesAndTheButtonsWork() {
        GameBoardScreen board = board(2);
        back();
        assertEquals(GameState.PAUSE_MENU, board.state);
        back();
        assertEquals(GameState.NO, board.state);

        dragCell(5, 3, 6, 4);
        back();
        tap(540, 1252);
        assertEquals(GameState.NO, board.state);
        assertEquals(0, board.bread.getCollected());
        // The rock dragged from row 5, column 3 is back there, and bread is back to 0.
        assertEquals(board.TILE_ROCK, board.tileTypes[5][3]);

        back();
        tap(390, 868);
        assertTrue(game.getSaveData().getSaved());
        // The pause menu is still open after the sound button, so this tap resumes the game.
        tap(790, 1252);
        assertEquals(GameState.NO, board.state);

        // Levels 1 and 2 are recorded as won so that Next may open level 3.
        game.recordLevel(1, true, 3, 3, 1);
        game.recordLevel(2, true, 3, 4, 2);
        board(2);
        back();
        tap(690, 868);
        assertEquals(3, board.level);
        assertTrue(game.getScreen() == board);

        back();
        tap(290, 1252);
        assertTrue(game.getScreen() instanceof LevelSelectScreen);
    }
}
