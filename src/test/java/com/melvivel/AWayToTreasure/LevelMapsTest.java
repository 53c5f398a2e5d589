/*
 * Loads each of levels 1 to 40 through setLevel, without showing the board, and checks that every
 * map has 9 rows of 6 tiles, exactly one start and one treasure, starts unfinished and gives some
 * bread.
 */
package com.melvivel.AWayToTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvivel.AWayToTreasure.GameBoardScreen.GameState;
import org.junit.Test;

public class LevelMapsTest extends GameHarness {

    @Test
    public void everyMapLoadsAFullBoardWithOneStartAndOneTreasure() {
        GameBoardScreen board = (GameBoardScreen) game.getLevelState();
        for (int level = 1; level <= 40; level++) {
            board.setLevel(level);
            int starts = 0;
            int treasures = 0;
            for (int[] row : board.tileTypes) {
                // The width is checked row by row as the tiles are counted; 6 columns of 180 units
                // fill the 1080-wide board that cellX lays out.
                assertEquals(6, row.length);
                for (int type : row) {
                    starts += type == board.TILE_START ? 1 : 0;
                    treasures += type == board.TILE_FINISH ? 1 : 0;
                }
            }
            assertEquals("level " + level, 9, board.tileTypes.length);
            assertEquals("level " + level, 1, starts);
            assertEquals("level " + level, 1, treasures);
            assertEquals("level " + level + " is not won at load", GameState.NO, board.state);
            assertTrue(board.bread.getTotal() > 0);
        }
    }
}
