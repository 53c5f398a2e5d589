/*
 * Checks that leaving HelpScreen, by a tap or by Back, opens the shared board at the level the
 * help was set to. The first path goes through level select, where 135, 1485 opens level 1's help;
 * the second sets level 10 directly and finds a board holding 4 bread.
 */
package com.melvivel.AWayToTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class HelpScreenTest extends GameHarness {

    @Test
    public void tapOrBackOpensTheBoardAtItsLevel() {
        game.setState(game.getTreasureState());
        tap(135, 1485);
        tap(540, 960);
        GameBoardScreen board = (GameBoardScreen) game.getLevelState();
        assertSame(board, game.getScreen());
        assertEquals(1, board.level);

        HelpScreen help = (HelpScreen) game.getHelpState();
        help.setLevel(10);
        game.setState(help);
        render(1);
        back();
        assertSame(board, game.getScreen());
        assertEquals(10, board.level);
        assertEquals(4, board.bread.getTotal());
    }
}
