/*
 * Starts a versus match in which a robot plays first against a human. It snapshots the robot's
 * unit positions and gold, then waits for the turn to come back to the human. It then checks that
 * at least one unit left its cell, and that the robot has more units and less gold.
 */
package jobs;

import app.layout.GameScreen;
import app.layout.MainMenuScreen;
import app.render.GameController;
import app.render.Match;
import app.render.Player;
import game.unit.Unit;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A robot plays its turn by itself (moves and builds) and hands the turn back to the human. */
@RunWith(RobolectricTestRunner.class)
public class RobotTurnTest {

    @Test
    public void robotTurnPlaysAndHandsBack() {
        GameRun run = new GameRun();
        try {
            run.waitForScreen(MainMenuScreen.class);
            run.run(() -> {
                run.game.setRobotSpeed(2);
                Match map = run.game.getMaps(2).get(0);
                // The map must be loaded before it is handed to launchSimpleCombat.
                map.load(run.game.getMenuItems(), run.game.getSlots());
                // versus setup: army 1 a robot playing first, army 2 a human
                run.game.launchSimpleCombat(map, new int[] {1, 2}, new int[] {2, 1}, new int[] {1, 2}, new int[] {1, 2});
            });
            GameController match = run.call(run.waitForScreen(GameScreen.class)::getWorld);
            // The first current player must be the robot; the assertion below fails otherwise.
            Player robot = run.call(match::getCurrentPlayer);
            assertFalse(robot.isHuman());
            ArrayList<String> before = run.call(() -> tiles(robot));
            int gold = run.call(robot::getGold);

            run.waitFor("the turn back to the human", () -> match.getCurrentPlayer().isHuman() && match.isRunning());
            // The turn index is 1 after the single hand-over.
            assertEquals(1, (int) run.call(match::getTurnIndex));
            ArrayList<String> after = run.call(() -> tiles(robot));
            // At least one position held before is absent afterwards.
            assertTrue("a unit moved", before.stream().anyMatch(tile -> !after.contains(tile)));
            // Building is judged by two signs together: a larger unit count and a lower gold
            // total.
            assertTrue("a unit was built", after.size() > before.size() && run.call(robot::getGold) < gold);
        } finally {
            run.close();
        }
    }

    private static ArrayList<String> tiles(Player player) {
        ArrayList<String> tiles = new ArrayList<>();
        // Records each unit as a "column,row" string, so positions compare by value.
        for (Unit unit : player.getUnits()) tiles.add(unit.getColumn() + "," + unit.getRow());
        return tiles;
    }
}
