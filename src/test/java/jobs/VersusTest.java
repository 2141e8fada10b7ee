/*
 * Walks the versus flow from the main menu with GameRun taps. It steps to the three-player world,
 * picks a level, then taps slot widgets by their "kind:index" names and starts the match. The
 * player list of the started match is then checked against those choices. The named helper is
 * public so that other tests can look up controls the same way.
 */
package jobs;

import app.layout.Control;
import app.layout.GameContext;
import app.layout.GameScreen;
import app.layout.MainMenuScreen;
import app.render.Player;
import app.render.RobotPlayer;
import app.versus.VersusScreen;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Main menu "versus" -> setup: browse to a 3-player map, set the slots, start -> the match. */
@RunWith(RobolectricTestRunner.class)
public class VersusTest {

    /**
     * Scans in list order and returns the first control whose name matches exactly. If none
     * matches, it throws an AssertionError naming the control, so the test fails at the missing
     * widget rather than at a null.
     */
    public static Control named(List<? extends Control> controls, String name) {
        for (Control c : controls) if (c.getName().equals(name)) return c;
        throw new AssertionError("no control " + name);
    }

    @Test
    public void setUpSlotsAndStartMatch() {
        GameRun run = new GameRun();
        try {
            MainMenuScreen menu = run.waitForScreen(MainMenuScreen.class);
            run.tapCentre(named(run.call(() -> menu.getMapController().getMainButtons()), "versus"));
            VersusScreen versus = run.waitForScreen(GameContext.class).getVersusScreen();
            run.run(versus::nextWorld);   // 2 players -> 3 players
            run.run(versus::selectNextLevel);
            assertEquals(3, (int) run.call(() -> versus.getCurrentLevel().getPlayersAmount()));
            // The first lookup reads the widget list directly. Every tap after it fetches the list
            // again through run.call, so each lookup sees the widgets present after the previous
            // tap.
            run.tapCentre(named(versus.getWidgets(), "next"));
            run.tapCentre(named(run.call(versus::getWidgets), "part:2"));   // slot 3 stays out
            run.tapCentre(named(run.call(versus::getWidgets), "army:0"));   // army 1
            run.tapCentre(named(run.call(versus::getWidgets), "type:1"));   // robot
            run.tapCentre(named(run.call(versus::getWidgets), "team:0"));   // team 1
            run.tapCentre(named(run.call(versus::getWidgets), "start"));
            GameScreen match = run.waitForScreen(GameScreen.class);
            ArrayList<Player> players = run.call(() -> match.getWorld().getPlayers());
            // Only two players exist because slot 3 was tapped out. The first player is human,
            // with nation index 1 and team 1. The second player was switched to a robot, and the
            // assertion only requires that its team is not 1.
            assertEquals(2, players.size());
            assertFalse(players.get(0) instanceof RobotPlayer);
            assertTrue(players.get(1) instanceof RobotPlayer);
            assertEquals(1, players.get(0).getNation().getIndex());
            assertEquals(1, players.get(0).getTeam());
            assertNotEquals(1, players.get(1).getTeam());
        } finally {
            run.close();
        }
    }
}
