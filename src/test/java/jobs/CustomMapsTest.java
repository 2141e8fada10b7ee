package jobs;

import app.game.ui.MenuScreen;
import app.layout.Control;
import app.layout.EditorScreen;
import app.layout.MainMenuScreen;
import app.layout.MapFiles;
import app.render.Match;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Main menu "map editor", "new map", a name through the name dialog, a tile and a player count, confirm: the map's file is written, its store row added and the editor opens. */
@RunWith(RobolectricTestRunner.class)
public class CustomMapsTest {

    /** Taps the control with this name among the menu's controls (the overlay's while one is open). */
    public static void tap(GameRun run, MenuScreen menu, String name) {
        run.tapCentre(run.call(() -> {
            List<Control> list = menu.getActiveButtons().isEmpty() ? menu.getMainButtons() : menu.getActiveButtons();
            for (Control c : list)
                if (c.getName().equals(name)) return c;
            throw new AssertionError("no control " + name);
        }));
    }

    /** From the main menu: "map editor", "new map" and the name typed into the name dialog. */
    public static MenuScreen startNewMap(GameRun run, String name) {
        MenuScreen menu = run.waitForScreen(MainMenuScreen.class).getMapController();
        tap(run, menu, "map_editor");
        tap(run, menu, "new_map");
        run.run(() -> run.textInput.input(name));
        return menu;
    }

    @Test
    public void createMapOpensEditor() {
        GameRun run = new GameRun();
        try {
            MenuScreen menu = startNewMap(run, "Alpha");
            run.tapCentre(run.call(() -> menu.getTileGrids().get(0).getItems().get(0)));
            tap(run, menu, "player_plus");
            tap(run, menu, "confirm");
            run.waitForScreen(EditorScreen.class);
            MapFiles file = run.call(() -> new MapFiles(6, "maps/Alpha.xml"));
            assertEquals(10, file.getSize());
            assertEquals(3, file.getPlayers());
            assertEquals("4", file.getTileLayer().get(99).getAttribute("type"));
            assertTrue(run.call(() -> run.game.getMaps(6).stream().map(Match::getName).anyMatch("Alpha"::equals)));
        } finally {
            run.close();
        }
    }
}
