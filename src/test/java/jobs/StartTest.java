/*
 * Runs one full game start through the GameRun harness. It checks the map counts in the store,
 * waits for the main menu, reads the menu's main buttons by name, then presses BACK and expects
 * the run to exit. The finally block closes the harness even when an assertion fails.
 */
package jobs;

import app.layout.Control;
import app.layout.MainMenuScreen;
import com.badlogic.gdx.Input;
import harness.GameRun;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start opens the store, passes the loading screen and shows the main menu; BACK quits. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsMainMenuAndBackQuits() {
        GameRun run = new GameRun();
        try {
            // Only map types 1 to 5 are summed. Type 6 holds the custom maps in the other tests,
            // so the 45 does not change when custom maps are added.
            assertEquals(45, run.game.getMaps(2).size() + run.game.getMaps(3).size() + run.game.getMaps(4).size()
                    + run.game.getMaps(5).size() + run.game.getMaps(1).size());
            MainMenuScreen menu = run.waitForScreen(MainMenuScreen.class);
            assertEquals("[versus, campaign, map_editor, settings]", run.call(() -> menu.getMapController().getMainButtons()
                    .stream().map(Control::getName).collect(Collectors.toList())).toString());
            run.key(Input.Keys.BACK);
            assertTrue(run.waitForExit());
        } finally {
            run.close();
        }
    }
}
