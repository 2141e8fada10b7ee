/*
 * Drives the campaign through real input. Its helpers open the board from the main menu, tap
 * mission markers and named board buttons, and start mission 1. Each helper looks up a control
 * through run.call and then taps its centre. startMission1 chains these helpers, and the victory
 * test reuses it. The test checks the fresh board, the mission details and leaderboard, pan and
 * zoom, back to the menu, and the armies of the started match.
 */
package jobs;

import app.board.BoardScreen;
import app.board.CampaignScreen;
import app.board.MissionWidget;
import app.layout.Control;
import app.layout.GameScreen;
import app.layout.GameSession;
import app.layout.MainMenuScreen;
import app.render.Player;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The campaign board shows mission 1; its details, leaderboard, pan, zoom and back work; start opens its match. */
@RunWith(RobolectricTestRunner.class)
public class CampaignBoardTest {

    /** Taps "campaign" on the main menu (no campaign saves: straight to the board). */
    public static GameSession openBoard(GameRun run) {
        // Waits for the menu first, because its buttons are read only after it has become the
        // screen.
        MainMenuScreen menu = run.waitForScreen(MainMenuScreen.class);
        run.tapCentre(run.call(() -> {
            for (Control c : menu.getMapController().getMainButtons()) if (c.getName().equals("campaign")) return c;
            throw new AssertionError("no campaign button");
        }));
        return run.waitForScreen(GameSession.class);
    }

    /** Taps the marker of this mission on the world map, at its screen position under the map camera. */
    public static void tapMission(GameRun run, GameSession session, int number) {
        // Converts the marker's world position to the coordinates tapWorld takes: subtract the
        // camera's left or bottom edge, then divide by the zoom. For example, bounds x 300, left
        // edge 100 and zoom 2 give (300 + 24 - 100) / 2 = 112.
        float[] at = run.call(() -> {
            CampaignScreen view = session.getCampaign();
            for (MissionWidget w : session.getBoard().getLevelButtons())
                if (w.getMission().getNumber() == number) {
                    // The 24 moves the tap inside the marker, measured from the lower-left corner
                    // of its bounds.
                    float x = w.getBounds().x + 24, y = w.getBounds().y + 24;
                    return new float[] {(x - view.getLeftEdge()) / view.getZoom(), (y - view.getBottomEdge()) / view.getZoom()};
                }
            throw new AssertionError("no mission " + number + " on the map");
        });
        run.tapWorld(at[0], at[1]);
    }

    public static void tapButton(GameRun run, BoardScreen board, String name) {
        run.tapCentre(run.call(() -> {
            for (Control c : board.getButtons()) if (c.getName().equals(name)) return c;
            throw new AssertionError("no button " + name);
        }));
    }

    /** Opens the board, mission 1 and starts it; returns the match screen. */
    public static GameScreen startMission1(GameRun run) {
        GameSession session = openBoard(run);
        tapMission(run, session, 1);
        tapButton(run, session.getBoard(), "start");
        GameScreen screen = run.waitForScreen(GameScreen.class);
        // Waits until the world is running, so callers get a match whose first turn has begun.
        run.waitFor("the first turn", () -> screen.getWorld().isRunning());
        return screen;
    }

    @Test
    public void boardMissionLeaderboardPanZoomBackAndStart() {
        GameRun run = new GameRun();
        try {
            run.run(() -> run.game.logIn());
            GameSession session = openBoard(run);
            BoardScreen board = session.getBoard();
            CampaignScreen view = session.getCampaign();
            // A fresh profile shows only mission 1, with zero stars.
            assertEquals(1, (int) run.call(() -> board.getLevelButtons().size()));
            assertEquals(0, (int) run.call(() -> board.stars));

            tapMission(run, session, 1);
            assertEquals(1, (int) run.call(() -> board.getSelectedLevel().getNumber()));
            assertEquals(1, (int) run.call(() -> board.getSelectedProgress().getNumber()));
            tapButton(run, board, "leaderboard");
            // The leaderboard opened from a mission's details is that mission's number.
            assertEquals(1, run.launcher.getPlayGames().getShownLeaderboard());
            tapButton(run, board, "close");
            // Closing the details clears the selection.
            assertNull(run.call(board::getSelectedLevel));

            InputProcessor in = run.input();
            float x = run.call(view::getCenterX), y = run.call(view::getCenterY);
            // Dragging the pointer 100 left and 50 down on screen, where y grows downward, is
            // expected to move the view centre by +100 in x and +50 in y. The checks below allow 1
            // unit of error.
            run.run(() -> { in.touchDown(200, 600, 0, 0); in.touchDragged(100, 650, 0); in.touchUp(100, 650, 0, 0); });
            assertEquals(x + 100, run.call(view::getCenterX), 1);
            assertEquals(y + 50, run.call(view::getCenterY), 1);
            // One scroll notch is expected to leave the zoom at 1.02.
            run.run(() -> in.scrolled(0, 1));
            assertEquals(1.02f, run.call(view::getZoom), 0.001f);

            run.key(Input.Keys.BACK);
            run.waitForScreen(MainMenuScreen.class);

            GameScreen match = startMission1(run);
            // mission 1's armies: Britain (5) played by the user against Germany (2) played by the robot
            String players = run.call(() -> {
                String s = "";
                // Builds one token per player, its nation index followed by H for human or R for
                // robot, in player order.
                for (Player p : match.getWorld().getPlayers()) s += p.getNation().getIndex() + (p.isHuman() ? "H " : "R ");
                return s;
            });
            assertEquals("5H 2R ", players);
        } finally {
            // Closed in finally, so the run is released even when an assertion fails.
            run.close();
        }
    }
}
