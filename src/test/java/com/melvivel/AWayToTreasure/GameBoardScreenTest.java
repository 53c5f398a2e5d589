/*
 * Drives GameBoardScreen through the harness's touch helpers and checks how moving rocks, sliding
 * ice and the hammer change tileTypes, spend bread and lead to the win or game-over screen.
 * tileTypes is indexed [row][column], so a press at cellX(3), cellY(5), which is 630, 930, lands
 * on row 5, column 3. Each test opens its level with board, which reuses the one GameBoardScreen
 * that getLevelState returns.
 */
package com.melvivel.AWayToTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvivel.AWayToTreasure.ItemActor.ItemState;
import org.junit.Test;

public class GameBoardScreenTest extends GameHarness {

    @Test
    public void draggedRockMovesOntoThePathAndCostsOneBreadOnRelease() {
        GameBoardScreen board = board(2);
        press(cellX(3), cellY(5));
        dragTo(cellX(4), cellY(6));
        // While the finger is still down the rock already sits on row 6, column 4, but no bread is
        // spent until the finger lifts.
        assertEquals(board.TILE_ROCK, board.tileTypes[6][4]);
        assertEquals(0, board.bread.getCollected());
        release(cellX(4), cellY(6));
        assertEquals(1, board.bread.getCollected());
        assertEquals(1, board.starsCollected);
    }

    @Test
    public void nextLevelsFirstPressOnTheLastSelectedCellPicksUpItsRock() {
        GameBoardScreen board = board(1);
        // Level 1 is won in one move, 790, 868 picks Next, and level 2 opens behind its help
        // screen, which the tap at 540, 960 closes, as WinScreenTest and HelpScreenTest show.
        dragCell(4, 2, 5, 3);
        tap(790, 868);
        tap(540, 960);
        assertTrue(game.getScreen() == board);
        assertEquals(2, board.level);
        // This first press falls on row 5, column 3, the cell level 1's drag ended on, and it must
        // still pick up level 2's rock there.
        dragCell(5, 3, 6, 4);
        assertEquals(board.TILE_ROCK, board.tileTypes[6][4]);
        assertEquals(1, board.bread.getCollected());
    }

    @Test
    public void swipeSlidesIceAlongThePath() {
        GameBoardScreen board = board(21);
        // The press is at 990, 930 and the finger ends 390 units to the left on the same row; the
        // ice starts at row 5, column 5 and slides to column 1.
        press(cellX(5), cellY(5));
        dragTo(700, cellY(5));
        release(600, cellY(5));
        assertEquals(board.TILE_ICE, board.tileTypes[5][1]);
        assertEquals(1, board.bread.getCollected());
    }

    @Test
    public void hammerSmashesBrickGroupForTwoBread() {
        // Levels 1 to 9 are marked won so that, once level 10 is won, Next can open level 11.
        for (int level = 1; level <= 9; level++) {
            game.recordLevel(level, true, 3, 5, 1);
        }
        GameBoardScreen board = board(10);
        // The press at 590, 200 grabs the hammer; dragging it to row 3, column 2 marks the tile at
        // [3][1] SUCCESS before release.
        press(590, 200);
        dragTo(cellX(2), cellY(3));
        assertEquals(ItemState.SUCCESS, board.boardTiles[3][1].getState());
        release(cellX(2), cellY(3));
        assertEquals(2, board.bread.getCollected());
        for (int column = 1; column <= 3; column++) {
            assertTrue(board.tileTypes[3][column] != board.TILE_BRICK);
        }
        // One frame after the hit the board is still shown; 30 more frames open WinScreen.
        render(1);
        assertTrue("the hit plays out first", game.getScreen() == board);
        render(30);
        assertTrue(game.getScreen() instanceof WinScreen);
        tap(790, 868);
        assertEquals(11, board.level);
        assertEquals("the next board's hammer starts at home", 500, board.hammer.getSprite().getX(), 0);
        assertEquals(110, board.hammer.getSprite().getY(), 0);
    }

    @Test
    public void tappingTheHammerAfterAHitSpendsNoMoreBread() {
        GameBoardScreen board = board(13);
        press(590, 200);
        dragTo(cellX(1), cellY(4));
        release(cellX(1), cellY(4));
        assertEquals(2, board.bread.getCollected());
        // 150 frames let the hit play out before the hammer is tapped again.
        render(150);
        tap(590, 200);
        assertEquals(2, board.bread.getCollected());
        assertTrue(game.getScreen() == board);
    }

    @Test
    public void reachingTheTreasureCountsStarsAndOpensTheWinScreen() {
        GameBoardScreen board = board(1);
        dragCell(4, 2, 5, 3);
        assertEquals(3, board.starsCollected);
        assertTrue(game.getScreen() instanceof WinScreen);
    }

    @Test
    public void spendingTheLastBreadWithoutTreasureOpensGameOver() {
        loseLevel2();
        assertTrue(game.getScreen() instanceof GameOverScreen);
    }
}
