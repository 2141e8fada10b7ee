/*
 * Drives the settings screen by tapping real controls. The two toggles and two speed selectors are
 * changed, help and the about panel's links are checked through the VIEW intents they start, and
 * signing in and out is checked to enable and disable the leaderboard button. A second launcher on
 * the same store then checks that the choices were read back.
 */
package jobs;

import android.content.Intent;
import app.layout.Control;
import app.layout.GameScreen2;
import app.layout.MainMenuScreen;
import app.settings.MenuController;
import com.badlogic.gdx.math.Rectangle;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.PlayGames;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main menu "settings": toggles and speeds stored and read back at the next start; about, links, sign in, leaderboards, back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Taps the named control among the settings screen's buttons (the about panel's while it is open). */
    static void tap(GameRun run, MenuController menu, String name) {
        run.tapCentre(run.call(() -> {
            // While the about panel is open (paused), only its overlay buttons are searched.
            // Otherwise the search covers the top buttons, then the bottom buttons.
            List<Control> all = new ArrayList<>(menu.isPaused() ? menu.getOverlayButtons() : menu.getTopButtons());
            if (!menu.isPaused()) all.addAll(menu.getBottomButtons());
            for (Control c : all)
                if (c.getName().equals(name)) return c;
            throw new AssertionError("no control " + name);
        }));
    }

    /** Taps the centre of a toggle or a speed knob (their hit box is the bounds rectangle). */
    static void tapBox(GameRun run, Object widget) {
        Rectangle box = run.call(() -> {
            // getDeclaredField searches only the widget's own class, so the bounds field must be
            // declared there, not inherited.
            Field f = widget.getClass().getDeclaredField("bounds");
            f.setAccessible(true);
            return (Rectangle) f.get(widget);
        });
        // Taps the rectangle's centre in world coordinates.
        run.tapWorld(box.x + box.width / 2, box.y + box.height / 2);
    }

    static MenuController openSettings(GameRun run) {
        MainMenuScreen main = run.waitForScreen(MainMenuScreen.class);
        run.tapCentre(run.call(() -> {
            for (Control c : main.getMapController().getMainButtons())
                if (c.getName().equals("settings")) return c;
            throw new AssertionError("no settings button");
        }));
        return run.waitForScreen(GameScreen2.class).getWorldRenderer();
    }

    static void assertLink(GameRun run, String url) {
        // Takes the next activity the launcher started; it must be a VIEW intent for exactly this
        // address.
        Intent intent = shadowOf(run.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void settingsAreStoredAndServicesReached() {
        GameRun run = new GameRun();
        try {
            MenuController menu = openSettings(run);
            tapBox(run, menu.getToggles().get(0));
            tapBox(run, menu.getToggles().get(1));
            // Picks the third choice of the first selector and the first choice of the second; the
            // read-back checks indices 2 and 0.
            tapBox(run, menu.getSliders().get(0).getButtons().get(2));
            tapBox(run, menu.getSliders().get(1).getButtons().get(0));

            tap(run, menu, "help");
            assertLink(run, "https://example.com/help");
            tap(run, menu, "log");
            run.waitFor("leaderboard enabled", () -> run.launcher.getPlayGames().isSignedIn()
                    && menu.getBottomButtons().get(3).isEnabled());
            tap(run, menu, "leaderboard");
            // The settings leaderboard opens the combined board, not a single mission's.
            assertEquals(PlayGames.ALL, run.launcher.getPlayGames().getShownLeaderboard());
            // The same "log" button signs out when a player is signed in.
            tap(run, menu, "log");
            run.waitFor("leaderboard disabled", () -> !menu.getBottomButtons().get(3).isEnabled());
            assertFalse(run.launcher.getPlayGames().isSignedIn());

            tap(run, menu, "about");
            assertTrue(menu.isPaused());
            tap(run, menu, "web");
            assertLink(run, "https://example.com/");
            tap(run, menu, "facebook");
            assertLink(run, "https://example.com/facebook");
            tap(run, menu, "google");
            assertLink(run, "https://example.com/store");
            // The first exit closes the about panel; the second leaves settings for the main menu.
            tap(run, menu, "exit");
            assertFalse(menu.isPaused());
            tap(run, menu, "exit");
            run.waitForScreen(MainMenuScreen.class);
        } finally {
            run.close();
        }
        // The next start (a new launcher on the same store) reads the choices back.
        GameRun next = new GameRun();
        try {
            MenuController menu = openSettings(next);
            // Each toggle was tapped once, so both read back off; the selector indices match the
            // choices tapped above.
            assertFalse(menu.getToggles().get(0).isOn());
            assertFalse(menu.getToggles().get(1).isOn());
            assertEquals(2, menu.getSliders().get(0).getSelectedIndex());
            assertEquals(0, menu.getSliders().get(1).getSelectedIndex());
        } finally {
            next.close();
        }
    }
}
