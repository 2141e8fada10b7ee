/*
 * Checks the map editor's rules with the tap helpers from MapEditorTest. pick and has read the
 * editor's panels and controls. describe turns the whole map into a string so that two editor
 * states can be compared. reopen leaves the editor and loads the stored map again. draws counts
 * the images the editor's renderer draws. Each test builds a small map, edits it through taps, and
 * checks the layers, the saved file or the text that describe produces.
 */
package rules;

import app.layout.EditorScreen;
import app.layout.MainMenuScreen;
import app.layout.MapFiles;
import app.render.Match;
import app.render.Tile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import editor.MapEditor;
import editor.SelectionPanel;
import game.building.Building;
import game.unit.Unit;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static jobs.MapEditorTest.control;
import static jobs.MapEditorTest.openEditor;
import static jobs.MapEditorTest.tap;
import static jobs.MapEditorTest.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The map editor's rules: erase, layer visibility, owner and facing, resize, and the map file round trip. */
@RunWith(RobolectricTestRunner.class)
public class MapEditorRulesTest {

    /** Opens the palette of the active layer and picks its item at this index. */
    private static void pick(GameRun run, MapEditor editor, int index) {
        // The index is counted within the first panel's items, which the choose tap opens for the
        // active layer.
        tap(run, editor, "choose");
        run.tapCentre(run.call(() -> editor.getPanels().get(0).getItems().get(index)));
    }

    private static boolean has(GameRun run, MapEditor editor, String name) {
        // A control counts as present when it appears in either the layer controls or the main
        // controls.
        return run.call(() -> editor.getControls().stream().anyMatch(c -> c.getName().equals(name))
                || editor.getMainControls().stream().anyMatch(c -> c.getName().equals(name)));
    }

    /** Every tile, building, unit and passenger of the editor's map, as text. */
    private static String describe(GameRun run, MapEditor editor) {
        return run.call(() -> {
            // Starts with size/players. Then, for each cell in row order, it appends the tile's
            // style, terrain and variant. A building adds B with nation index, type and subtype.
            // Each unit adds U with nation index, type id and facing, primary before secondary.
            StringBuilder out = new StringBuilder(editor.getMapSize() + "/" + editor.getMap().getPlayersAmount());
            for (int row = 0; row < editor.getMapSize(); row++)
                for (int col = 0; col < editor.getMapSize(); col++) {
                    Tile t = editor.getMap().getTile(row, col);
                    out.append(" ").append(t.getTheme().getStyle()).append(t.getTerrain()).append(t.getVariant());
                    Building b = editor.getMap().getBuilding(row, col);
                    if (b != null) out.append(" B").append(b.getOwner().getNation().getIndex()).append(b.getType()).append(b.getSubtype());
                    for (Unit u : new Unit[] {editor.getPrimaryLayer()[row][col], editor.getSecondaryLayer()[row][col]})
                        if (u != null) out.append(" U").append(u.getPlayer().getNation().getIndex()).append(":").append(u.getTypeId()).append(":").append(u.getFacingIndex());
                }
            return out.toString();
        });
    }

    /** Leaves the editor for the menu, then opens the stored map again as the custom-maps list does. */
    private static MapEditor reopen(GameRun run, MapEditor editor) {
        tap(run, editor, "exit");
        run.waitForScreen(MainMenuScreen.class);
        run.run(() -> {
            // Takes the first type-6 map, so the caller must have stored only one custom map.
            // Loading it with the menu items and slots before showing the loading screen follows
            // the path that opens an existing map.
            Match map = run.game.getMaps(6).get(0);
            map.load(run.game.getMenuItems(), run.game.getSlots());
            run.game.showLoadingScreen(map);
        });
        return run.waitForScreen(EditorScreen.class).getController();
    }

    @Test
    public void eraseRemovesOnlyTheActiveLayersPieceAndUnsavedExitAsks() {
        GameRun run = new GameRun();
        try {
            // Opens a map named "erase" of size 8 with 2 players. The resize test's size and
            // player checks show that this is the argument order.
            MapEditor editor = openEditor(run, "erase", 8, 2);
            tap(run, editor, "layer:BUILDING");
            // The building and the infantry at (5,3) are placed with the layer's default piece.
            // Only the truck is picked from the palette.
            tapCell(run, editor, 5, 2);
            tap(run, editor, "layer:UNIT");
            tapCell(run, editor, 5, 3);
            pick(run, editor, 6); // truck
            tapCell(run, editor, 4, 1);
            tap(run, editor, "layer:PASSENGER");
            tapCell(run, editor, 4, 1);
            tapCell(run, editor, 5, 3); // an infantry carries no passenger
            assertNotNull(editor.getSecondaryLayer()[4][1]);
            assertNull(editor.getSecondaryLayer()[5][3]);

            // In remove mode each tap clears only the active layer's piece at that cell. Removing
            // the passenger leaves the truck, and removing the unit leaves the building next to
            // it.
            tap(run, editor, "remove");
            tapCell(run, editor, 4, 1);
            assertNull(editor.getSecondaryLayer()[4][1]);
            assertNotNull(editor.getPrimaryLayer()[4][1]);
            tap(run, editor, "layer:UNIT");
            tapCell(run, editor, 5, 3);
            assertNull(editor.getPrimaryLayer()[5][3]);
            assertNotNull(editor.getMap().getBuilding(5, 2));
            tap(run, editor, "layer:BUILDING");
            tapCell(run, editor, 5, 2);
            assertNull(editor.getMap().getBuilding(5, 2));
            // tiles cannot be erased: no remove button, and a tap leaves the tile
            tap(run, editor, "layer:TILE");
            assertFalse(has(run, editor, "remove"));
            tapCell(run, editor, 5, 2);
            // The tile keeps its terrain 1 after the tap.
            assertEquals(1, editor.getMap().getTile(5, 2).getTerrain());
            // leaving an unsaved map asks first
            tap(run, editor, "exit");
            // Exiting an unsaved map sets isExiting, and the menu appears only after the confirm
            // tap.
            assertTrue(editor.isExiting());
            tap(run, editor, "confirm");
            run.waitForScreen(MainMenuScreen.class);
        } finally {
            run.close();
        }
    }

    @Test
    public void hiddenLayersAreNotDrawn() {
        GameRun run = new GameRun();
        try {
            MapEditor editor = openEditor(run, "layers", 8, 2);
            tap(run, editor, "layer:BUILDING");
            tapCell(run, editor, 5, 2);
            tap(run, editor, "layer:UNIT");
            pick(run, editor, 6); // truck
            tapCell(run, editor, 4, 1);
            tap(run, editor, "layer:PASSENGER");
            tapCell(run, editor, 4, 1);
            // Each layer's toggle hides that layer, and the draw count must drop every time.
            // Hiding the tile layer removes exactly 64 images, one for each cell of the 8 by 8
            // board.
            int all = draws(run);
            int left = all;
            for (String layer : new String[] {"TILE", "BUILDING", "UNIT", "PASSENGER"}) {
                run.tapCentre(((SelectionPanel) control(run, editor, "layer:" + layer)).getToggle());
                int now = draws(run);
                if (layer.equals("TILE")) assertEquals(left - 64, now);
                else assertTrue(layer, now < left);
                left = now;
            }
            // With all four layers hidden nothing is drawn. Toggling them back must restore the
            // first count exactly.
            assertEquals(0, left);
            for (String layer : new String[] {"TILE", "BUILDING", "UNIT", "PASSENGER"})
                run.tapCentre(((SelectionPanel) control(run, editor, "layer:" + layer)).getToggle());
            assertEquals(all, draws(run));
        } finally {
            run.close();
        }
    }

    /** The number of images the editor's renderer draws for the board and its pieces. */
    private static int draws(GameRun run) {
        return run.call(() -> {
            // The one-element array lets the anonymous batch add to the count. Only the
            // five-argument region draw is counted, and it draws nothing.
            int[] count = {0};
            SpriteBatch batch = new SpriteBatch() {
                @Override
                public void draw(TextureRegion region, float x, float y, float width, float height) { count[0]++; }
            };
            // The fully qualified name is needed because the imported EditorScreen is the
            // app.layout screen, and its renderer is a different class.
            editor.EditorScreen view = ((EditorScreen) run.game.getScreen()).getRenderer();
            view.drawTiles(batch, 0);
            view.drawTileOverlays(batch, 0);
            // The batch is created only for counting, so it is disposed of inside the same call.
            batch.dispose();
            return count[0];
        });
    }

    @Test
    public void ownerAndFacingOfPieces() {
        GameRun run = new GameRun();
        try {
            MapEditor editor = openEditor(run, "owner", 8, 2);
            tap(run, editor, "layer:BUILDING");
            tap(run, editor, "choose");
            // On a 2-player map the army buttons reach index 2 but not index 3, so the buttons
            // follow the map's player count.
            assertTrue(has(run, editor, "army:0") && has(run, editor, "army:2"));
            assertFalse(has(run, editor, "army:3")); // only the map's players
            tap(run, editor, "army:2");
            // The building is placed with owner 2, and the saved file must show player 2 and type
            // 2 for it.
            run.tapCentre(run.call(() -> editor.getPanels().get(0).getItems().get(1))); // city
            tapCell(run, editor, 5, 2);
            tap(run, editor, "layer:UNIT");
            tap(run, editor, "choose");
            // After two orientation taps and owner 2, the unit from item 0 is saved as player 2,
            // type 1 and orientation 2.
            tap(run, editor, "orientation");
            tap(run, editor, "orientation"); // south, west, north
            tap(run, editor, "army:2");
            run.tapCentre(run.call(() -> editor.getPanels().get(0).getItems().get(0)));
            tapCell(run, editor, 5, 3);
            tap(run, editor, "save");

            MapFiles file = new MapFiles(6, MapFiles.MAPS_DIR + "owner.xml");
            assertEquals("2 2", file.getBuildingLayer().get(0).get("player") + " " + file.getBuildingLayer().get(0).get("type"));
            assertEquals("2 1 2", file.getUnitLayer().get(0).get("player") + " " + file.getUnitLayer().get(0).get("type")
                    + " " + file.getUnitLayer().get(0).get("orientation"));
        } finally {
            run.close();
        }
    }

    @Test
    public void resizeKeepsItsBoundsAndDropsRemovedPlayers() {
        GameRun run = new GameRun();
        try {
            // A 6-cell, 3-player map. The building at (3,1) keeps the default owner, while the
            // building at (3,2) and the unit at (4,1) belong to army 3. Army 3's pieces are the
            // ones the later resize must remove.
            MapEditor editor = openEditor(run, "resize", 6, 3);
            tap(run, editor, "layer:BUILDING");
            tapCell(run, editor, 3, 1);
            tap(run, editor, "choose");
            tap(run, editor, "army:3");
            tap(run, editor, "exit");
            tapCell(run, editor, 3, 2);
            tap(run, editor, "layer:UNIT");
            tap(run, editor, "choose");
            tap(run, editor, "army:3");
            tap(run, editor, "exit");
            tapCell(run, editor, 4, 1);
            tap(run, editor, "save");
            editor = reopen(run, editor);
            // An unchanging copy of the reopened editor, for use inside the run.call lambdas.
            MapEditor ed = editor;

            // bounds: players 2 to 5, size 6 to 30, offsets within +-(size - 1)
            tap(run, ed, "params");
            // Two minus taps stop at 2. Four plus taps then reach 5, and player_plus is disabled
            // there.
            for (String name : new String[] {"player_minus", "player_minus", "player_plus", "player_plus", "player_plus", "player_plus"})
                tap(run, ed, name);
            assertEquals(5, ed.getPlayerCount());
            assertFalse(control(run, ed, "player_plus").isEnabled());
            for (int i = 0; i < 30; i++) tap(run, ed, "plus");
            assertEquals(30, ed.getPendingSize());
            for (int i = 0; i < 30; i++) tap(run, ed, "minus");
            assertEquals(6, ed.getPendingSize());
            assertFalse(control(run, ed, "minus").isEnabled());
            // Eight taps each way stop at 5 and -5, that is size minus 1 for a size-6 map. The
            // exit tap then cancels everything, and the size stays 6.
            for (int i = 0; i < 8; i++) { tap(run, ed, "offsetx_plus"); tap(run, ed, "offsety_minus"); }
            assertEquals("5 -5", ed.getOffsetX() + " " + ed.getOffsetY());
            tap(run, ed, "exit"); // cancelled: nothing changes
            assertEquals(6, ed.getMapSize());

            // 3 players to 2, size 7, shifted one row: player 3's pieces go, the rest move
            tap(run, ed, "params");
            tap(run, ed, "player_minus");
            tap(run, ed, "plus");
            tap(run, ed, "offsetx_plus");
            // Shifting down one row moves (3,1) to (4,1). Army 3's building would have moved to
            // (4,2) and its unit to (5,1), and both are gone after the players drop from 3 to 2.
            tap(run, ed, "confirm");
            assertEquals(7, ed.getMapSize());
            assertEquals(2, ed.getMap().getPlayersAmount());
            assertNotNull(ed.getMap().getBuilding(4, 1));
            assertEquals(4, ed.getMap().getTile(0, 3).getTerrain()); // the new row is filled with sea
            assertNull(ed.getMap().getBuilding(4, 2));
            assertNull(ed.getPrimaryLayer()[5][1]);

            // 2 players to 3: the chosen unit of player 2, still in the map, keeps its owner
            tap(run, ed, "layer:UNIT");
            tap(run, ed, "choose");
            tap(run, ed, "army:2");
            tap(run, ed, "exit");
            tap(run, ed, "params");
            tap(run, ed, "player_plus");
            tap(run, ed, "confirm");
            // The palette's chosen unit for player 2 keeps owner order 2 when the map grows back
            // to 3 players.
            assertEquals(2, (int) run.call(() -> ed.getEditState().getDefaultUnit().getPlayer().getOrder()));
        } finally {
            run.close();
        }
    }

    @Test
    public void mapFileReadsBackTheSame() {
        GameRun run = new GameRun();
        try {
            MapEditor editor = openEditor(run, "trip", 8, 3);
            tap(run, editor, "choose");
            tap(run, editor, "season:2");
            // Season 2 is chosen before item 12, so the tile is stored with that season's style.
            run.tapCentre(run.call(() -> editor.getPanels().get(0).getItems().get(12))); // road, variant 2
            tapCell(run, editor, 5, 2);
            tap(run, editor, "layer:BUILDING");
            pick(run, editor, 6); // capital, variant 2
            tapCell(run, editor, 4, 1);
            pick(run, editor, 4); // shipyard
            tapCell(run, editor, 5, 3);
            tap(run, editor, "layer:UNIT");
            tap(run, editor, "choose");
            tap(run, editor, "orientation");
            run.tapCentre(run.call(() -> editor.getPanels().get(0).getItems().get(6))); // truck, facing west
            // The truck at (6,2) is then given a default passenger on the passenger layer.
            tapCell(run, editor, 6, 2);
            tap(run, editor, "layer:PASSENGER");
            tapCell(run, editor, 6, 2);
            tap(run, editor, "save");
            String before = describe(run, editor);
            String text = Gdx.files.local(MapFiles.MAPS_DIR + "trip.xml").readString();

            MapFiles file = new MapFiles(6, MapFiles.MAPS_DIR + "trip.xml");
            // The file reports size 8, 3 players, one capital and one shipyard, and counts no
            // cities, factories or airports.
            assertEquals("8 3 1 0 0 0 1", file.getSize() + " " + file.getPlayers() + " " + file.getCapitals() + " " + file.getCities()
                    + " " + file.getFactories() + " " + file.getAirports() + " " + file.getShipyards());
            MapEditor again = reopen(run, editor);
            // The reopened map must produce the same describe text as before. The substrings check
            // the road tile, the capital and the truck with its passenger.
            assertEquals(before, describe(run, again));
            assertTrue(before.contains(" 272") && before.contains(" B112") && before.contains(" U1:7:1 U1:1:0"));
            tap(run, again, "save");
            // Saving the reopened map without changes must write the same file text, character for
            // character.
            assertEquals(text, Gdx.files.local(MapFiles.MAPS_DIR + "trip.xml").readString());
        } finally {
            run.close();
        }
    }
}
