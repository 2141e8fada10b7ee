/*
 * Checks the custom-map rules by driving the menu and the launcher through GameRun. Results are
 * read from toasts, from the type-6 map list and from the files under maps/. storeMap writes a
 * map's file and store row directly, so each test can start with known custom maps. importFile
 * feeds a chosen file back through Robolectric's activity result, and the toast and store checks
 * that follow depend on that result being handled first.
 */
package rules;

import app.game.ui.MapSlot;
import app.game.ui.MenuScreen;
import app.layout.MainMenuScreen;
import app.layout.MapFiles;
import app.layout.MatchData;
import app.render.Match;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import harness.GameRun;
import jobs.CustomMapsTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The custom maps' rules: name checks, size and player bounds, the in-use check on delete, import checks, export. */
@RunWith(RobolectricTestRunner.class)
public class CustomMapRulesTest {

    /**
     * The main looper is idled first, so a toast posted to it has been shown before ShadowToast
     * matches the exact message text.
     */
    private static boolean shown(String message) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.showedToast(message);
    }

    /**
     * True when any type-6 map has exactly this name; the comparison is case-sensitive.
     */
    private static boolean stored(GameRun run, String name) {
        return run.call(() -> run.game.getMaps(6).stream().anyMatch(m -> m.getName().equals(name)));
    }

    /** Writes a new custom map's file and store row, as MainGame.createMap does, without opening the editor. */
    private static Match storeMap(GameRun run, String name) {
        // The file is written before the store row, with size 8. The import test later reads that
        // size back from a copy of this file.
        return run.call(() -> {
            MapFiles.createMapFile(name, 8, 1, 1, 2);
            return run.game.getMapStore().createMap(name);
        });
    }

    /** The row of the custom-map list showing this map. */
    private static MapSlot row(GameRun run, MenuScreen menu, String name) {
        // get() throws if no row shows this map, so a missing row fails the test at this point.
        return run.call(() -> menu.getMapSlots().stream().filter(s -> s.getMap().getName().equals(name)).findFirst().get());
    }

    @Test
    public void emptyAndTakenNamesRefused() {
        GameRun run = new GameRun();
        try {
            MenuScreen menu = run.waitForScreen(MainMenuScreen.class).getMapController();
            CustomMapsTest.tap(run, menu, "map_editor");
            CustomMapsTest.tap(run, menu, "new_map");
            Input.TextInputListener dialog = run.textInput;
            // A name of only spaces is refused, and the dialog is opened again with a new
            // listener, which is why the next input goes through run.textInput.
            run.run(() -> dialog.input("   "));
            assertTrue(shown("Map name cannot be empty"));
            assertNotSame("the dialog is asked again", dialog, run.textInput);
            // A built-in type-2 name is refused even in upper case, so the taken-name check does
            // not depend on case.
            String taken = run.call(() -> run.game.getMaps(2).get(0).getName().toUpperCase());
            run.run(() -> run.textInput.input(taken));
            assertTrue(shown("Map already exists"));
            // After both refusals the menu's map name is still empty, so the confirm tap shows the
            // empty-name toast again and no custom map is created.
            assertEquals("", run.call(menu::getMapName));
            // Clearing the recorded toasts makes the next check pass only on a toast shown after
            // the confirm tap.
            ShadowToast.reset();
            CustomMapsTest.tap(run, menu, "confirm");
            assertTrue(shown("Map name cannot be empty"));
            assertTrue(run.call(() -> run.game.getScreen() instanceof MainMenuScreen && run.game.getMaps(6).isEmpty()));
        } finally {
            run.close();
        }
    }

    @Test
    public void sizeAndPlayersStayInBounds() {
        GameRun run = new GameRun();
        try {
            MenuScreen menu = CustomMapsTest.startNewMap(run, "Bounds");
            // Size stops at 6 on the way down, and 25 plus taps stop at 30. The draft map follows
            // the same bound.
            for (int i = 0; i < 6; i++) CustomMapsTest.tap(run, menu, "minus");
            assertEquals(6, (int) run.call(menu::getMapSize));
            for (int i = 0; i < 25; i++) CustomMapsTest.tap(run, menu, "plus");
            assertEquals(30, (int) run.call(menu::getMapSize));
            assertEquals(30, (int) run.call(() -> menu.getDraftMap().getSize()));
            // One minus tap already gives 2 players, the floor. Four plus taps stop at 5, and a
            // last minus sets the draft map to 4.
            CustomMapsTest.tap(run, menu, "player_minus");
            assertEquals(2, (int) run.call(menu::getPlayerCount));
            for (int i = 0; i < 4; i++) CustomMapsTest.tap(run, menu, "player_plus");
            assertEquals(5, (int) run.call(menu::getPlayerCount));
            CustomMapsTest.tap(run, menu, "player_minus");
            assertEquals(4, run.call(() -> menu.getDraftMap().getPlayersAmount()).intValue());

            // closed and opened again at 4 players: fewer players can still be set, and the tile
            // picker shown is the one that takes the taps
            CustomMapsTest.tap(run, menu, "exit");
            // The reopened dialog starts again from the previous 4 players, so one minus tap gives
            // 3.
            CustomMapsTest.tap(run, menu, "new_map");
            CustomMapsTest.tap(run, menu, "player_minus");
            assertEquals(3, (int) run.call(menu::getPlayerCount));
            // The last grid in getTileGrids is taken as the visible one. Its first item must
            // become selected when tapped.
            run.tapCentre(run.call(() -> menu.getTileGrids().get(menu.getTileGrids().size() - 1).getItems().get(0)));
            assertTrue(run.call(() -> menu.getTileGrids().get(menu.getTileGrids().size() - 1).getItems().get(0).isSelected()));
        } finally {
            run.close();
        }
    }

    @Test
    public void deleteAfterConfirmRefusedWhileSaveUsesMap() {
        GameRun run = new GameRun();
        try {
            MenuScreen menu = run.waitForScreen(MainMenuScreen.class).getMapController();
            // Kept gets a save that refers to it and Gone gets none, so the two delete attempts
            // must take different paths.
            Match kept = storeMap(run, "Kept");
            storeMap(run, "Gone");
            // A save with no players is enough to mark Kept as in use.
            run.run(() -> run.game.getMapStore().saveGame(new MatchData(0, 1, kept, new ArrayList<>(), 1)));
            CustomMapsTest.tap(run, menu, "map_editor");
            // Both delete and edit of a map that a save uses are refused, each with its own string
            // from the UI assets.
            run.tapCentre(row(run, menu, "Kept").getDeleteButton());
            assertTrue(shown(run.call(() -> run.game.getUiAssets().strings.get("main.cant_delete_map"))));
            run.tapCentre(row(run, menu, "Kept"));
            assertTrue(shown(run.call(() -> run.game.getUiAssets().strings.get("main.cant_edit_map"))));
            // A delete tap only asks first; Gone stays stored until the confirm tap.
            run.tapCentre(row(run, menu, "Gone").getDeleteButton());
            assertTrue(stored(run, "Gone"));
            CustomMapsTest.tap(run, menu, "confirm");
            assertFalse(stored(run, "Gone"));
            assertFalse(run.call(() -> Gdx.files.local("maps/Gone.xml").exists()));
            assertTrue(stored(run, "Kept"));
            // Kept's file and row survive, and the list is rebuilt to a single row. The screen
            // stays on the main menu.
            assertTrue(run.call(() -> Gdx.files.local("maps/Kept.xml").exists() && menu.getMapSlots().size() == 1));
            assertTrue(run.call(() -> run.game.getScreen() instanceof MainMenuScreen));
        } finally {
            run.close();
        }
    }

    /** Picks this file in the import picker that "import" opens; the launcher hands it to MainGame.importMap. */
    private static void importFile(GameRun run, MenuScreen menu, File file) {
        // The import tap must start a GET_CONTENT picker for a result. The chosen file's URI is
        // handed back with RESULT_OK.
        CustomMapsTest.tap(run, menu, "map_import");
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(run.launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(run.launcher).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The empty run call gives the harness one pass to handle the result before the caller
        // checks toasts and the store.
        run.run(() -> { });
    }

    @Test
    public void importChecksExtensionAndFormat() throws Exception {
        GameRun run = new GameRun();
        try {
            MenuScreen menu = run.waitForScreen(MainMenuScreen.class).getMapController();
            CustomMapsTest.tap(run, menu, "map_editor");
            File folder = Files.createTempDirectory("picked").toFile();
            // Three inputs: a .txt file refused by extension, an .xml file refused by format, and
            // a good copy of a stored map.
            File text = new File(folder, "plain.txt"), broken = new File(folder, "broken.xml"), good = new File(folder, "Picked.xml");
            Files.writeString(text.toPath(), "<map/>");
            Files.writeString(broken.toPath(), "<map size=\"8\"><tileLayer/></map>");
            storeMap(run, "Source");
            // The good file is a copy of the map file that storeMap wrote, but saved under the
            // name Picked. The imported map takes its name from the file.
            run.run(() -> Gdx.files.local("maps/Source.xml").copyTo(Gdx.files.absolute(good.getPath())));
            importFile(run, menu, text);
            assertTrue(shown("Import error : wrong file extension"));
            importFile(run, menu, broken);
            assertTrue(shown("Import error : wrong file format"));
            // Refused files add no row and leave no copy in maps/temp.
            assertFalse(stored(run, "plain") || stored(run, "broken"));
            assertFalse(run.call(() -> Gdx.files.local("maps/temp/broken.xml").exists()));
            importFile(run, menu, good);
            assertTrue(shown("Import done !"));
            assertTrue(stored(run, "Picked"));
            // The imported file, now under maps/, reads back with the copied map's size of 8.
            assertEquals(8, (int) run.call(() -> new MapFiles(6, "maps/Picked.xml").getSize()));
            assertTrue(run.call(() -> menu.getMapSlots().stream().anyMatch(s -> s.getMap().getName().equals("Picked"))));
        } finally {
            run.close();
        }
    }

    @Test
    public void exportCopiesMapFileOut() throws Exception {
        GameRun run = new GameRun();
        try {
            MenuScreen menu = run.waitForScreen(MainMenuScreen.class).getMapController();
            storeMap(run, "Exported");
            CustomMapsTest.tap(run, menu, "map_editor");
            run.tapCentre(row(run, menu, "Exported").getExportButton());
            assertTrue(shown("Export done !"));
            // The exported file in the launcher's export folder must match the local map file's
            // text exactly.
            File out = new File(run.launcher.getExportFolder(), "Exported.xml");
            assertEquals(run.call(() -> Gdx.files.local("maps/Exported.xml").readString()), Files.readString(out.toPath()));
        } finally {
            run.close();
        }
    }
}
