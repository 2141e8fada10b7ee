package rules;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The robot's choices, in a two-robot match on the first 2-player map (8x8; army 1's capital at
 * 1,1, factory at 1,2, airport at 3,1; army 2's capital at 6,6, factory at 6,5; neutral cities at
 * 3,3 and 4,2). Each test empties the board during the first day banner and sets its own pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotPlayerTest {

    private GameRun run;
    private GameController match;
    private Player robot, enemy;

    /** Starts the match as the versus setup does, at the fastest robot speed; then, on the game thread, empties the board and runs the setup. */
    private void start(Runnable setup) {
        run.waitForScreen(MainMenuScreen.class);
        run.run(() -> {
            run.game.setRobotSpeed(2);
            Match map = run.game.getMaps(2).get(0);
            map.load(run.game.getMenuItems(), run.game.getSlots());
            run.game.launchSimpleCombat(map, new int[] {1, 2}, new int[] {2, 2}, new int[] {1, 2}, new int[] {1, 2});
        });
        GameScreen screen = run.waitForScreen(GameScreen.class);
        run.run(() -> {
            match = screen.getWorld();
            robot = match.getPlayers().get(0);
            enemy = match.getPlayers().get(1);
            for (Player player : match.getPlayers()) {
                for (Unit unit : player.getUnits()) match.getUnits()[unit.getColumn()][unit.getRow()] = null;
                player.getUnits().clear();
            }
            setup.run();
        });
    }

    private Unit place(Player owner, int type, int column, int row) {
        return match.spawnUnit(column, row, owner, type, Unit.Direction.SOUTH);
    }

    private void waitForTurn(int turn) {
        run.waitFor("turn " + turn, () -> match.getTurnIndex() == turn);
    }

    @Test
    public void buildsWhatItsGoldBuysAtAFreeFactory() {
        run = new GameRun();
        try {
            Unit[] bunker = new Unit[1];
            start(() -> {
                robot.spendGold(robot.getGold() - 1000);
                bunker[0] = place(enemy, 10, 6, 5);
            });
            waitForTurn(1);
            // 1000 buys infantry only: at the factory, none at the airport
            Unit built = run.call(() -> match.getUnitAt(1, 2));
            assertSame(robot, built.getPlayer());
            assertEquals(1, built.getTypeId());
            assertNull(run.call(() -> match.getUnitAt(3, 1)));
            assertEquals(0, (int) run.call(robot::getGold));
            // an occupied factory builds nothing
            int gold = run.call(enemy::getGold);
            waitForTurn(2);
            assertEquals(1, (int) run.call(() -> enemy.getUnits().size()));
            assertSame(bunker[0], run.call(() -> match.getUnitAt(6, 5)));
            assertEquals(gold, (int) run.call(enemy::getGold));
        } finally {
            run.close();
        }
    }

    @Test
    public void attacksUnitsInReach() {
        run = new GameRun();
        try {
            Unit[] unit = new Unit[3];
            start(() -> {
                unit[0] = place(robot, 5, 4, 4);
                unit[0].setHealth(5);
                unit[1] = place(robot, 8, 7, 0);
                place(enemy, 6, 4, 5);
                unit[2] = place(enemy, 4, 7, 2);
            });
            waitForTurn(1);
            // the weak tank attacks the adjacent heavy tank and dies from its counter-attack; the
            // next unit still plays: the artillery fires from where it stands
            assertEquals(0, (int) run.call(unit[0]::getHealth));
            assertTrue(run.call(unit[2]::getHealth) < 100);
            assertEquals("7,0", run.call(() -> unit[1].getColumn() + "," + unit[1].getRow()));
        } finally {
            run.close();
        }
    }

    @Test
    public void movesInfantryOntoABuildingAndCapturesIt() {
        run = new GameRun();
        try {
            Unit[] infantry = new Unit[1];
            start(() -> {
                infantry[0] = place(robot, 1, 3, 5);
                place(enemy, 10, 7, 7);
            });
            waitForTurn(1);
            assertEquals("3,3", run.call(() -> infantry[0].getColumn() + "," + infantry[0].getRow()));
            assertSame(robot, run.call(() -> match.getBuilding(3, 3).getOwner()));
        } finally {
            run.close();
        }
    }
}
