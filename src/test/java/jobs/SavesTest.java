package jobs;

import app.game.ui.MenuScreen;
import app.layout.GameContext;
import app.layout.GameScreen;
import app.layout.MainMenuScreen;
import app.versus.VersusScreen;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static jobs.VersusTest.named;
import static org.junit.Assert.assertEquals;

/** A versus match is saved at its turn change, listed in the main menu, resumed there, deleted after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SavesTest {

    /** Starts a versus match on the first 2-player map with two humans, at its first turn. */
    public static GameScreen startMatch(GameRun run) {
        run.waitForScreen(MainMenuScreen.class);
        run.run(run.game::showVersus);
        VersusScreen versus = run.waitForScreen(GameContext.class).getVersusScreen();
        run.tapCentre(named(run.call(versus::getWidgets), "next"));
        run.tapCentre(named(run.call(versus::getWidgets), "start"));
        GameScreen match = run.waitForScreen(GameScreen.class);
        run.waitFor("the first turn", () -> match.getWorld().isRunning());
        return match;
    }

    /** Ends the turn with the match's "next" button and waits for the save. */
    public static void endTurn(GameRun run, GameScreen match) {
        run.tapCentre(named(run.call(() -> match.getWorld().getActionButtons()), "next"));
        run.waitFor("the save", () -> run.game.getSavesSummary(1).size() == 1);
    }

    static MenuScreen versusSaves(GameRun run) {
        run.run(run.game::showMenu);
        MenuScreen menu = run.waitForScreen(MainMenuScreen.class).getMapController();
        run.tapCentre(named(run.call(menu::getMainButtons), "versus"));
        return menu;
    }

    /** Main menu, "versus", taps the only save listed; returns the match it resumes. */
    public static GameScreen resume(GameRun run, GameScreen match) {
        MenuScreen menu = versusSaves(run);
        assertEquals(1, (int) run.call(() -> menu.getSaveSlots().size()));
        run.tapCentre(menu.getSaveSlots().get(0));
        run.waitFor("the resumed match", () -> run.game.getScreen() instanceof GameScreen && run.game.getScreen() != match);
        GameScreen resumed = (GameScreen) run.call(run.game::getScreen);
        run.waitFor("the resumed turn", () -> resumed.getWorld().isRunning());
        return resumed;
    }

    @Test
    public void savedAtTurnChangeListedResumedAndDeleted() {
        GameRun run = new GameRun();
        try {
            GameScreen match = startMatch(run);
            endTurn(run, match);
            int turn = run.call(() -> match.getWorld().getTurnIndex());

            GameScreen resumed = resume(run, match);
            assertEquals(turn, (int) run.call(() -> resumed.getWorld().getTurnIndex()));

            MenuScreen again = versusSaves(run);
            run.tapCentre(again.getSaveSlots().get(0).getDeleteButton());
            run.tapCentre(named(run.call(again::getActiveButtons), "confirm"));
            assertEquals(0, (int) run.call(() -> run.game.getSavesSummary(1).size()));
        } finally {
            run.close();
        }
    }
}
