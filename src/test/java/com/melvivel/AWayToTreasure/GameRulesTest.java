/*
 * Checks three rules: when recordLevel replaces a saved result, that a diagonal swipe on level 21
 * moves nothing, and that spending the last bread on the winning move still wins.
 */
package com.melvivel.AWayToTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameRulesTest extends GameHarness {

    @Test
    public void recordLevelKeepsMoreStarsOrAsManyInFewerMoves() {
        // The same LevelProgress object is updated in place: 18 moves lose to 15 at equal stars, 1
        // star loses to 2 even in 5 moves, 12 moves beat 15 at equal stars, and 3 stars win even
        // with 20 moves.
        game.recordLevel(1, true, 2, 30, 15);
        LevelProgress level = game.getSaveData().getLevels().get(0);
        game.recordLevel(1, true, 2, 30, 18);
        assertEquals(15, level.getMoves());
        game.recordLevel(1, true, 1, 30, 5);
        assertEquals(2, level.getStars());
        game.recordLevel(1, true, 2, 30, 12);
        assertEquals(12, level.getMoves());
        game.recordLevel(1, true, 3, 30, 20);
        assertEquals(3, level.getStars());
        // Reloading from config.json shows the last result was written out, and repeated records
        // for level 1 keep a single entry.
        assertEquals(20, GameProgress.load().getLevels().get(0).getMoves());
        assertEquals(1, game.getSaveData().getLevelCount());
    }

    @Test
    public void swipeOnTheTieBetweenDirectionsMovesNothing() {
        GameBoardScreen board = board(21);
        press(cellX(5), cellY(5));
        // From 990, 930 the finger moves 180 left and 360 down; the ice stays at row 5, column 5
        // and no bread is spent.
        dragTo(cellX(4), cellY(7));
        release(cellX(4), cellY(7));
        assertEquals(board.TILE_ICE, board.tileTypes[5][5]);
        assertEquals(0, board.bread.getCollected());
    }

    @Test
    public void runningOutOfBreadOnTheWinningMoveStillWins() {
        GameBoardScreen board = board(2);
        // These four drags spend all of level 2's bread, and the last one opens the way to the
        // treasure.
        dragCell(7, 4, 6, 3);
        tap(cellX(3), cellY(6));
        dragCell(6, 3, 7, 4);
        dragCell(5, 3, 6, 4);
        dragCell(4, 3, 5, 2);
        assertEquals(board.bread.getTotal(), board.bread.getCollected());
        assertTrue(game.getScreen() instanceof WinScreen);
    }
}
