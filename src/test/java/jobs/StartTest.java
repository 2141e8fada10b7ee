package jobs;

import app.layout.MainMenuScreen;
import com.badlogic.gdx.Input;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1: the start opens the store, passes the loading screen and shows the main menu; BACK quits. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsMainMenuAndBackQuits() {
        GameRun run = new GameRun();
        try {
            assertEquals(45, run.game.getMaps(2).size() + run.game.getMaps(3).size() + run.game.getMaps(4).size()
                    + run.game.getMaps(5).size() + run.game.getMaps(1).size());
            run.waitForScreen(MainMenuScreen.class);
            run.key(Input.Keys.BACK);
            assertTrue(run.waitForExit());
        } finally {
            run.close();
        }
    }
}
