/*
 * Drives the versus setup screen with taps on named widgets and checks which setups may start a
 * match. A one-player map is refused with a toast; three players reduced to one team get their
 * teams drawn again; an automatic army takes the one left free; a locked campaign map does not
 * start until unlocked. openSetup moves from the main menu to the setup screen, and tap finds a
 * widget by name with VersusTest.named and taps its centre.
 */
package rules;

import app.layout.GameContext;
import app.layout.GameScreen;
import app.layout.MainMenuScreen;
import app.layout.MapFiles;
import app.render.Player;
import app.versus.VersusScreen;
import android.os.Looper;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static jobs.VersusTest.named;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Versus setup rules: at least two players of two teams start; a locked campaign map does not. */
@RunWith(RobolectricTestRunner.class)
public class VersusRulesTest {

    /**
     * Waits for the main menu first, so showVersus is not called during start-up.
     */
    static VersusScreen openSetup(GameRun run) {
        run.waitForScreen(MainMenuScreen.class);
        run.run(run.game::showVersus);
        return run.waitForScreen(GameContext.class).getVersusScreen();
    }

    static void tap(GameRun run, VersusScreen versus, String name) {
        run.tapCentre(named(run.call(versus::getWidgets), name));
    }

    @Test
    public void startNeedsTwoPlayersOfTwoTeams() {
        GameRun run = new GameRun();
        try {
            // a map for one player only: start refused with a message
            run.run(() -> { MapFiles.createMapFile("solo", 6, 1, 1, 1); run.game.getMapStore().createMap("solo"); });
            VersusScreen versus = openSetup(run);
            run.run(versus::previousWorld);   // custom maps
            tap(run, versus, "next");
            tap(run, versus, "start");
            // Runs the main looper so the posted toast is shown before its text is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(run.game.getUiAssets().strings.get("versus.not_enough_players"), ShadowToast.getTextOfLatestToast());
            // The refusal keeps the setup screen; no match screen opens.
            assertSame(GameContext.class, run.call(run.game::getScreen).getClass());

            // three slots on teams 1, 1, 2; the third leaving makes one team, so the teams are drawn again;
            // the last two cannot leave
            run.run(versus::cancelOrExit);
            run.run(versus::nextWorld);
            run.run(versus::nextWorld);   // 3 players
            tap(run, versus, "next");
            tap(run, versus, "team:0");
            tap(run, versus, "team:1");
            tap(run, versus, "team:2");
            tap(run, versus, "part:2");
            // Only the third slot leaves; the tap asking slot 1 to leave is refused, since two
            // slots are the minimum.
            tap(run, versus, "part:1");
            tap(run, versus, "start");
            GameScreen match = run.waitForScreen(GameScreen.class);
            ArrayList<Player> players = run.call(() -> match.getWorld().getPlayers());
            assertEquals(2, players.size());
            // The remaining two players are on different teams, so the drawn teams give a match
            // that is not over from the start.
            assertNotEquals(players.get(0).getTeam(), players.get(1).getTeam());
            assertFalse(run.call(() -> match.getWorld().isGameOver()));
        } finally {
            run.close();
        }
    }

    @Test
    public void automaticArmyAvoidsArmiesChosenLater() {
        GameRun run = new GameRun();
        try {
            // slot 1 is left automatic while slots 2 to 5 take armies 1 to 4: only army 5 is left,
            // on every start
            for (int round = 0; round < 3; round++) {
                VersusScreen versus = openSetup(run);
                for (int i = 0; i < 3; i++) run.run(versus::nextWorld);   // 5 players
                tap(run, versus, "next");
                // Slots 1 to 4 take armies 1 to 4 after slot 0, so the automatic slot must avoid
                // choices made after its own.
                for (int slot = 1; slot < 5; slot++) tap(run, versus, "army:" + slot);
                tap(run, versus, "start");
                GameScreen match = run.waitForScreen(GameScreen.class);
                ArrayList<Player> players = run.call(() -> match.getWorld().getPlayers());
                assertEquals(5, players.get(0).getNation().getIndex());
                // Back to the main menu, which the next round's openSetup waits for.
                run.run(run.game::showMenu);
            }
        } finally {
            run.close();
        }
    }

    @Test
    public void lockedCampaignMapCannotStart() {
        GameRun run = new GameRun();
        try {
            VersusScreen versus = openSetup(run);
            for (int i = 0; i < 4; i++) run.run(versus::nextWorld);   // campaign maps, all locked at first
            tap(run, versus, "next");
            // Tapping next on a locked map leaves no pending level, so the setup does not go on.
            assertNull(run.call(versus::getPendingLevel));

            // Unlocks the map by the number of the level now shown.
            run.run(() -> run.game.getMapStore().unlockMap(versus.getCurrentLevel().getNumber()));
            run.run(versus::previousWorld);
            // Stepping out of the group and back re-selects the campaign maps before next and
            // start are tried again.
            run.run(versus::nextWorld);
            tap(run, versus, "next");
            tap(run, versus, "start");
            run.waitForScreen(GameScreen.class);
        } finally {
            run.close();
        }
    }
}
