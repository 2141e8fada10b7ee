/*
 * Plays a short two-human match through taps on board cells and buttons. A second player's soldier
 * is spawned next to the first player's tank. The tank is selected, moved and made to attack, and
 * then the turn is ended. Each step waits on the world's state before asserting.
 */
package jobs;

import app.render.GameController;
import app.render.Player;
import game.unit.Unit;
import harness.Board;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A short play between two humans: select a unit and see its ranges, move it, attack, end the turn. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    @Test
    public void selectMoveAttackEndTurn() {
        GameRun run = new GameRun();
        try {
            Board board = new Board(run, 2, 0);
            GameController game = board.game;
            Player first = run.call(game::getCurrentPlayer), second = run.call(() -> game.getPlayers().get(1));
            // an enemy soldier placed as the map loader places units
            Unit enemy = run.call(() -> game.spawnUnit(4, 4, second, 1, Unit.Direction.SOUTH));
            // The tank comes from the board's own setup at cell 2,2.
            Unit tank = run.call(() -> game.getUnitAt(2, 2));

            board.tapCell(2, 2);
            assertSame(tank, run.call(game::getSelectedUnit));
            // Selecting a unit marks reachable cells blue; the mountain at 3,2 stays unmarked.
            assertTrue("reachable cell shown", run.call(() -> game.getCells()[3][4].isBlue()));
            assertFalse("mountain not reachable", run.call(() -> game.getCells()[3][2].isBlue()));

            board.tapCell(3, 4);
            // Movement is animated, so the test polls until the tank stands on its target and has
            // stopped moving.
            run.waitFor("the tank to arrive", () -> game.getUnitAt(3, 4) == tank && !tank.isMoving());
            assertNull(run.call(() -> game.getUnitAt(2, 2)));

            // Tapping the tank again at its new cell selects it. The enemy one cell away is then
            // marked red.
            board.tapCell(3, 4);
            assertTrue("enemy in range shown", run.call(() -> game.getCells()[4][4].isRed()));
            board.tapCell(4, 4);
            // light tank against a soldier on plain: 75 less a tenth for the plain
            run.waitFor("the hit", () -> enemy.getHealth() == 33 && tank.isStopped());

            board.tapButton("next");
            run.waitFor("the other player's turn", () -> game.getCurrentPlayer() == second);
            // The second player is expected to hold 4000 gold when its turn starts.
            assertEquals(4000, (int) run.call(second::getGold));
            board.waitRunning();
            // After one hand-over the round is still 1, and the player order is unchanged.
            assertEquals(1, (int) run.call(game::getRound));
            assertSame(first, run.call(() -> game.getPlayers().get(0)));
        } finally {
            run.close();
        }
    }
}
