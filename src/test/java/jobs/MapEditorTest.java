package jobs;

import app.layout.Control;
import app.layout.EditorScreen;
import app.layout.MainMenuScreen;
import app.layout.MapFiles;
import app.render.Marker;
import app.render.Match;
import com.badlogic.gdx.utils.XmlReader;
import editor.MapEditor;
import editor.SelectionPanel;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A new custom map opens in the editor; tiles and a building drawn there are saved and read back the same; exit goes back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class MapEditorTest {

    /** Creates a custom map as the custom-maps menu does and waits for its editor. */
    public static MapEditor openEditor(GameRun run, String name, int size, int players) {
        run.waitForScreen(MainMenuScreen.class);
        run.run(() -> run.game.createMap(name, size, 1, 1, players));
        return run.waitForScreen(EditorScreen.class).getController();
    }

    /** The editor's main control or overlay control with this name (a layer button: "layer:KIND"). */
    public static Control control(GameRun run, MapEditor editor, String name) {
        return run.call(() -> {
            java.util.ArrayList<Control> all = new java.util.ArrayList<>(editor.getControls());
            all.addAll(editor.getMainControls());
            for (Control c : all)
                if (c.getName().equals(name) || c instanceof SelectionPanel
                        && ("layer:" + ((SelectionPanel) c).getSelection().getKind()).equals(name))
                    return c;
            throw new AssertionError("no control " + name);
        });
    }

    public static void tap(GameRun run, MapEditor editor, String name) {
        run.tapCentre(control(run, editor, name));
    }

    /** A tap on the centre of the board cell [row][col], at its screen position under the editor's camera. */
    public static void tapCell(GameRun run, MapEditor editor, int row, int col) {
        float[] at = run.call(() -> {
            editor.EditorScreen view = ((EditorScreen) run.game.getScreen()).getRenderer();
            Marker cell = editor.getCells()[row][col];
            float x = cell.getPosition().x + cell.getCellWidth() / 2, y = cell.getPosition().y + cell.getCellWidth() * 0.578125f / 2;
            return new float[] {(x - view.getLeftEdge()) / view.getZoom(), (y - view.getBottomEdge()) / view.getZoom()};
        });
        run.tapWorld(at[0], at[1]);
    }

    @Test
    public void drawSaveReadBackAndExit() {
        GameRun run = new GameRun();
        try {
            MapEditor editor = openEditor(run, "j10", 8, 2);
            // choose forest from the tile palette, draw it on two cells
            tap(run, editor, "choose");
            run.tapCentre(run.call(() -> editor.getPanels().get(0).getItems().get(1)));
            tapCell(run, editor, 5, 2);
            tapCell(run, editor, 4, 1);
            // the building layer draws the default capital of player 1
            tap(run, editor, "layer:BUILDING");
            tapCell(run, editor, 5, 3);
            tap(run, editor, "save");

            MapFiles file = new MapFiles(6, MapFiles.MAPS_DIR + "j10.xml");
            assertEquals(8, file.getSize());
            assertEquals(2, file.getPlayers());
            assertEquals(1, file.getCapitals());
            XmlReader.Element building = file.getBuildingLayer().get(0);
            assertEquals("5 3 1 1", building.get("row") + " " + building.get("col") + " " + building.get("player") + " " + building.get("type"));
            Match saved = run.call(() -> {
                Match m = run.game.getMaps(6).get(0);
                m.load(run.game.getMenuItems(), run.game.getSlots());
                return m;
            });
            for (int row = 0; row < 8; row++)
                for (int col = 0; col < 8; col++)
                    assertEquals(row + "," + col, editor.getMap().getTile(row, col).getTerrain(), saved.getTile(row, col).getTerrain());
            assertEquals(2, saved.getTile(5, 2).getTerrain());
            assertEquals(2, saved.getTile(4, 1).getTerrain());
            assertEquals(1, saved.getBuilding(5, 3).getType());

            tap(run, editor, "exit");
            run.waitForScreen(MainMenuScreen.class);
        } finally {
            run.close();
        }
    }
}
