/*
 * Exercises the store through DatabaseInterface in a single harness run, and each step depends on
 * the ones before it. Params are read and updated, built-in maps are read, and a custom map is
 * created. Missions and maps are unlocked, then a save that uses the custom map is written, read
 * back in two stages and deleted. The map is deleted last, because checkMapSaves stays false while
 * a save still refers to it.
 */
package jobs;

import app.layout.MainMenuScreen;
import app.layout.MatchData;
import app.render.Match;
import app.render.Player;
import app.render.RobotPlayer;
import com.belbevik.dutywars_ww2.interfaces.DatabaseInterface;
import game.building.Building;
import game.unit.Unit;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The store's calls through DatabaseInterface as the launcher hands it to the game. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void storeKeepsParamsMapsMissionsAndSaves() {
        GameRun run = new GameRun();
        try {
            run.waitForScreen(MainMenuScreen.class);
            DatabaseInterface db = run.game.getMapStore();
            run.run(() -> {
                assertEquals("1", db.getParam("speed_robot"));
                db.updateParam("speed_robot", "2");
                assertEquals("2", db.getParam("speed_robot"));
                assertEquals(25, db.getMapsByType(1).size());
                assertEquals("map.tobruk", db.getMap(2).getName());

                // The new map comes back as type 6, with its file named after it plus ".xml". The
                // number check uses get(0) of type 6, which is right only because this fresh run
                // has no other custom map.
                Match custom = db.createMap("Delta");
                assertEquals(6, custom.getType());
                assertEquals("Delta.xml", custom.getFile());
                assertEquals(custom.getNumber(), db.getMapsByType(6).get(0).getNumber());

                // At the start the list holds a single mission. After unlockMission(2), index 1
                // holds mission 2, so missions are listed in number order as they are unlocked.
                assertEquals(1, db.getMissions().size());
                db.unlockMission(2);
                db.unlockMap(2);
                assertEquals(2, db.getMissions().get(1).getNumber());
                assertFalse(db.getMap(2).isLocked());

                // The unit pictures are loaded as for a match (LoadingScreen).
                run.game.getSlot(1).getNation().getTextures().queueUnits();
                run.game.getAssets().getLoader().finishLoading();
                run.game.getSlot(1).getNation().getTextures().loadUnits();
                ArrayList<Player> players = new ArrayList<>();
                // The third argument, 300, is read back as getGold of player 1 after the round
                // trip. The robot's 150 is not checked.
                players.add(new Player(run.game.getSlot(1).getNation(), 1, 300, 1, 1));
                players.add(new RobotPlayer(run.game.getSlot(2).getNation(), 2, 150, 2, 1));
                // The last argument, 7, is read back as getTurn of the loaded save. The match uses
                // the custom map, which is why checkMapSaves turns false below.
                MatchData save = new MatchData(0, 1, custom, players, 7);
                save.addBuilding(Building.createBuilding(3, 4, players.get(1), 1, 2));
                // The tank is placed at column 5 with type id 4, and its health is lowered to 6.
                // All three values are checked on the unit that is read back.
                Unit tank = Unit.createUnit(5, 6, players.get(0), 4, Unit.Direction.EAST);
                tank.setHealth(6);
                save.addUnit(tank);
                // The returned id is the one the loaded summary must carry, and deleteSave uses it
                // later.
                int id = db.saveGame(save);
                assertFalse(db.checkMapSaves(custom.getNumber()));

                // Players, gold and buildings are checked on the summary entry. The units are read
                // only after getSaveComplete has been called on that same object.
                MatchData loaded = db.getSavesSummary(run.game, 1).get(0);
                assertEquals(id, loaded.getId());
                assertEquals(7, loaded.getTurn());
                assertEquals(300, loaded.getPlayerById(1).getGold());
                assertTrue(loaded.getPlayerById(2) instanceof RobotPlayer);
                assertEquals(2, loaded.getBuildings().get(0).getSubtype());
                db.getSaveComplete(loaded);
                Unit back = loaded.getUnits().get(0);
                assertEquals(4, back.getTypeId());
                assertEquals(6, back.getHealth());
                assertEquals(5, back.getColumn());
                // The unit's owner must be the loaded save's own player 1, not the Player built
                // above, so loading links units to the players it creates.
                assertEquals(loaded.getPlayerById(1), back.getPlayer());

                // Deleting the save empties the summary list and turns checkMapSaves true again.
                // Only after that is the map deleted, and then getMap returns null for its number.
                db.deleteSave(id);
                assertTrue(db.getSavesSummary(run.game, 1).isEmpty());
                assertTrue(db.checkMapSaves(custom.getNumber()));
                db.deleteMap(custom.getNumber());
                assertNull(db.getMap(custom.getNumber()));
            });
        } finally {
            run.close();
        }
    }
}
