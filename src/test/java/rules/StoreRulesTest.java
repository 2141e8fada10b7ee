/*
 * Boots the Android launcher under Robolectric for each test and checks rules of the game's map
 * store: which score is kept, what survives a restart, refused map names, and how speed levels map
 * to values. @Before builds the activity and takes the MainGame and its store; @After pauses,
 * stops and destroys it. onlyABetterScoreIsKept calls stop and start itself to stand in for a
 * later launch, so @After then tears down the second activity.
 */
package rules;

import app.layout.MainGame;
import com.belbevik.dutywars_ww2.AndroidLauncher;
import com.belbevik.dutywars_ww2.interfaces.DatabaseInterface;
import game.unit.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The store's rules (through the launcher) and the settings' speed levels. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    private ActivityController<AndroidLauncher> controller;
    private DatabaseInterface store;
    private MainGame game;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // The launcher's application listener is the MainGame, and the store is reached through
        // it.
        game = (MainGame) controller.get().getApplicationListener();
        store = game.getMapStore();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
    }

    private int score() {
        // Reads the score of the first mission in the store's list.
        return store.getMissions().get(0).getScore();
    }

    @Test
    public void onlyABetterScoreIsKept() {
        // A lower score counts as better: 15 does not replace 12, but 9 does.
        store.updateScore(1, 12);
        assertEquals(12, score());
        store.updateScore(1, 15);
        assertEquals(12, score());
        store.updateScore(1, 9);
        assertEquals(9, score());
        store.unlockMission(2);

        // A later start seeds the missions again and keeps the stored scores and locks.
        stop();
        start();
        assertEquals(9, score());
        assertEquals(2, store.getMissions().size());
    }

    @Test
    public void aTakenMapNameIsRefused() {
        // Free before creation; after it, the check refuses the same name in any letter case.
        assertTrue(store.checkMapName("Fox"));
        store.createMap("Fox");
        assertFalse(store.checkMapName("Fox"));
        assertFalse(store.checkMapName("fOX"));
        // Creating "fox" through the game after "Fox" exists still leaves a single map of type 6
        // in the store.
        game.createMap("fox", 1, 10, 10, 2);
        assertEquals(1, store.getMapsByType(6).size());
    }

    @Test
    public void speedLevelsMapToTheirValues() {
        // Indexed by level: 0 gives 0.03, 1 gives 0.06, 2 gives 0.09.
        float[] values = {0.03f, 0.06f, 0.09f};
        for (int level = 0; level < 3; level++) {
            game.setHumanSpeed(level);
            // Human and robot get opposite levels, so each pass also checks that one setting does
            // not overwrite the other; level 0 pairs fastSpeed 0.03 with slowSpeed 0.09.
            game.setRobotSpeed(2 - level);
            assertEquals(values[level], Unit.fastSpeed, 0f);
            assertEquals(values[2 - level], Unit.slowSpeed, 0f);
            // what the next start reads back from the store
            assertEquals(values[level], game.parseSpeed("speed_human"), 0f);
            assertEquals(values[2 - level], game.parseSpeed("speed_robot"), 0f);
            // The fast speed level reads back the level last given to setHumanSpeed.
            assertEquals(level, Unit.getFastSpeedLevel());
        }
    }
}
