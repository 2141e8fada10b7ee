/*
 * Stores the game's persistent data in an SQLite database on the device: key/value settings, the
 * map catalogue, campaign missions with their lock state and best score, and saved games split
 * across a header table and per-save player, building and unit rows. The framework calls onCreate
 * when the database is first created, which builds every table and seeds the fixed settings, maps
 * and missions inside one transaction. Callers must call open() before any instance method that
 * uses the db field; the seeding helpers instead take the database handed to onCreate. Saves are
 * written by save(), listed with their players and buildings by getSavesSummary, and completed
 * with units by getSaveComplete.
 */
package com.belbevik.dutywars_ww2.database;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import com.belbevik.dutywars_ww2.AndroidLauncher;
import com.belbevik.dutywars_ww2.DWController;
import com.belbevik.dutywars_ww2.Save;
import com.belbevik.dutywars_ww2.WebUtils;
import com.belbevik.dutywars_ww2.campaign.Mission;
import com.belbevik.dutywars_ww2.game.Map;
import com.belbevik.dutywars_ww2.game.Player;
import com.belbevik.dutywars_ww2.game.Robot;
import com.belbevik.dutywars_ww2.game.buildings.Building;
import com.belbevik.dutywars_ww2.game.units.Unit;

import java.sql.SQLException;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising DB_VERSION sends existing installs through onUpgrade, which is empty, so the tables
     * and seed rows that onCreate made stay as they were.
     */
    private static final String DB_NAME = "database0.db";
    private static final int DB_VERSION = 1;

    public static final String PARAM_TABLE = "param";
    public static final String PARAM_KEY = "key";
    public static final String PARAM_VALUE = "value";
    /**
     * The settings table has no key constraint, so each key is unique only because initParams
     * inserts it once; getParam reads just the first matching row.
     */
    public static final String PARAM_TABLE_CREATE = "CREATE TABLE " + PARAM_TABLE + " (" + PARAM_KEY + " TEXT, " + PARAM_VALUE + " TEXT); ";
    public static final String PARAM_TABLE_DROP = "DROP TABLE IF EXISTS " + PARAM_TABLE + ";";

    public static final String MAP_TABLE = "map";
    public static final String MAP_ID = "id";
    public static final String MAP_NAME = "name";
    public static final String MAP_FILE = "file";
    public static final String MAP_TYPE = "type";
    public static final String MAP_LOCK = "lock";
    public static final String MAP_MISSION_ID = "mission_id";
    /**
     * The CHECK limits lock to 0 or 1, so an insert or update with any other value fails; initMaps
     * and createMap put 0 in mission_id for maps with no campaign mission.
     */
    public static final String MAP_TABLE_CREATE = "CREATE TABLE " + MAP_TABLE + " (" + MAP_ID + " INTEGER PRIMARY KEY, " + MAP_NAME + " TEXT, " + MAP_FILE + " TEXT, " + MAP_TYPE + " INTEGER, " + MAP_LOCK + " INTEGER NOT NULL CHECK ("+MAP_LOCK+" IN (0,1)), "+MAP_MISSION_ID+" INTEGER); ";
    public static final String MAP_TABLE_DROP = "DROP TABLE IF EXISTS " + MAP_TABLE + ";";

    public static final String MISSION_TABLE = "mission";
    public static final String MISSION_ID = "id";
    public static final String MISSION_NAME = "name";
    public static final String MISSION_MAP_ID = "map_id";
    public static final String MISSION_DESC = "desc";
    public static final String MISSION_LOCATION = "location";
    public static final String MISSION_ARMIES = "armies";
    public static final String MISSION_SCORE = "score";
    public static final String MISSION_POSX = "x";
    public static final String MISSION_POSY = "y";
    public static final String MISSION_LOCK = "lock";
    /**
     * map_id references map(id), and initMaps runs first so every seeded map_id already exists.
     * armies holds the text made by Mission.armiesToString and read back by
     * Mission.stringToArmies; x and y hold the two position values.
     */
    public static final String MISSION_TABLE_CREATE = "CREATE TABLE " + MISSION_TABLE + " (" + MISSION_ID + " INTEGER PRIMARY KEY, " + MISSION_NAME + " TEXT, " + MISSION_MAP_ID + " INTEGER, " + MISSION_DESC + " TEXT, " + MISSION_LOCATION + " TEXT, " + MISSION_ARMIES + " TEXT, " + MISSION_SCORE + " INTEGER, " + MISSION_POSX + " INTEGER, " + MISSION_POSY + " INTEGER, " + MISSION_LOCK + " INTEGER NOT NULL CHECK ("+MISSION_LOCK+" IN (0,1)),FOREIGN KEY ("+MISSION_MAP_ID+") REFERENCES map("+MAP_ID+"));";
    public static final String MISSION_TABLE_DROP = "DROP TABLE IF EXISTS " + MISSION_TABLE + ";";

    public static final String SAVE_TABLE = "save";
    public static final String SAVE_ID = "id";
    public static final String SAVE_TYPE = "type";
    public static final String SAVE_MAP_ID = "map_id";
    public static final String SAVE_TURN = "turn";
    /**
     * AUTOINCREMENT gives each new save a fresh id of at least 1, which lets save() use id 0 to
     * mean not yet stored. getSavesSummary reads id, type, map_id and turn by index 0 to 3, so the
     * column order matters.
     */
    public static final String SAVE_TABLE_CREATE = "CREATE TABLE " + SAVE_TABLE + " (" + SAVE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + SAVE_TYPE + " INTEGER, " + SAVE_MAP_ID + " INTEGER, " + SAVE_TURN + " INTEGER);";
    public static final String SAVE_TABLE_DROP = "DROP TABLE IF EXISTS " + SAVE_TABLE + ";";

    public static final String SAVE_PLAYER_TABLE = "save_player";
    public static final String SAVE_PLAYER_SAVE_ID = "save_id";
    public static final String SAVE_PLAYER_POSITION = "position";
    public static final String SAVE_PLAYER_TYPE = "type";
    public static final String SAVE_PLAYER_ARMY = "army";
    public static final String SAVE_PLAYER_TEAM = "team";
    public static final String SAVE_PLAYER_MONEY = "money";
    public static final String SAVE_PLAYER_ALIVE = "alive";
    /**
     * With no primary key, a save's rows are grouped by save_id and replaced as a whole on each
     * save. getSavesSummary reads by index: position 1, type 2, army 3, team 4, money 5, alive 6.
     */
    public static final String SAVE_PLAYER_TABLE_CREATE = "CREATE TABLE " + SAVE_PLAYER_TABLE + " (" + SAVE_PLAYER_SAVE_ID + " INTEGER, " +  SAVE_PLAYER_POSITION + " INTEGER, " + SAVE_PLAYER_TYPE + " INTEGER, " + SAVE_PLAYER_ARMY + " INTEGER, " + SAVE_PLAYER_TEAM + " INTEGER, " + SAVE_PLAYER_MONEY + " INTEGER, " + SAVE_PLAYER_ALIVE + " INTEGER);";
    public static final String SAVE_PLAYER_TABLE_DROP = "DROP TABLE IF EXISTS " + SAVE_PLAYER_TABLE + ";";

    public static final String SAVE_BUILDING_TABLE = "save_building";
    public static final String SAVE_BUILDING_SAVE_ID = "save_id";
    public static final String SAVE_BUILDING_TYPE = "type";
    public static final String SAVE_BUILDING_SUBTYPE = "subtype";
    public static final String SAVE_BUILDING_ROW = "row";
    public static final String SAVE_BUILDING_COL = "col";
    public static final String SAVE_BUILDING_OWNER = "owner";
    /**
     * getSavesSummary reads by index: type 1, subtype 2, row 3, col 4, owner 5. owner holds the
     * owning player's order value, not a row id.
     */
    public static final String SAVE_BUILDING_TABLE_CREATE = "CREATE TABLE " + SAVE_BUILDING_TABLE + " (" + SAVE_BUILDING_SAVE_ID + " INTEGER, " + SAVE_BUILDING_TYPE + " INTEGER, " + SAVE_BUILDING_SUBTYPE + " INTEGER, " + SAVE_BUILDING_ROW + " INTEGER, " + SAVE_BUILDING_COL + " INTEGER, " + SAVE_BUILDING_OWNER + " INTEGER);";
    public static final String SAVE_BUILDING_TABLE_DROP = "DROP TABLE IF EXISTS " + SAVE_BUILDING_TABLE + ";";

    public static final String SAVE_UNIT_TABLE = "save_unit";
    public static final String SAVE_UNIT_SAVE_ID = "save_id";
    public static final String SAVE_UNIT_TYPE = "type";
    public static final String SAVE_UNIT_ROW = "row";
    public static final String SAVE_UNIT_COL = "col";
    public static final String SAVE_UNIT_OWNER = "owner";
    public static final String SAVE_UNIT_LIFE = "life";
    public static final String SAVE_UNIT_AMMO = "ammo";
    public static final String SAVE_UNIT_GAS = "gas";
    public static final String SAVE_UNIT_ORIENTATION = "orientation";
    /**
     * getSaveComplete reads by index: type 1, row 2, col 3, owner 4, life 5, ammo 6, gas 7,
     * orientation 8.
     */
    public static final String SAVE_UNIT_TABLE_CREATE = "CREATE TABLE " + SAVE_UNIT_TABLE + " (" + SAVE_UNIT_SAVE_ID + " INTEGER, " + SAVE_UNIT_TYPE + " INTEGER, " + SAVE_UNIT_ROW + " INTEGER, " + SAVE_UNIT_COL + " INTEGER, " + SAVE_UNIT_OWNER + " INTEGER, " + SAVE_UNIT_LIFE + " INTEGER, " + SAVE_UNIT_AMMO + " INTEGER, " + SAVE_UNIT_GAS + " INTEGER, " + SAVE_UNIT_ORIENTATION + " INTEGER);";
    public static final String SAVE_UNIT_TABLE_DROP = "DROP TABLE IF EXISTS " + SAVE_UNIT_TABLE +";";

    /**
     * Runs WebUtils.sendMail off the UI thread with the first two strings passed to execute; fewer
     * than two throws ArrayIndexOutOfBoundsException on the background thread. As an inner class
     * it needs a DatabaseHelper instance to be created.
     */
    public class SendMailAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... args) {
            WebUtils.sendMail(args[0], args[1]);
            return null;
        }
    }

    /**
     * Set by open() and used by every method that takes no database parameter; it stays null until
     * open() runs.
     */
    private SQLiteDatabase db;
    /**
     * Supplies the Context that locates the database file, and the showMessage call used when
     * table creation fails.
     */
    private AndroidLauncher launcher;

    public DatabaseHelper(AndroidLauncher launcher) {
        super(launcher.getContext(), DB_NAME, null, DB_VERSION);
        this.launcher = launcher;
    }

    /**
     * On first use getWritableDatabase creates the file and runs onCreate, so all seeding happens
     * inside this call on the calling thread.
     */
    public void open() {
        db = getWritableDatabase();
    }

    /**
     * Closes the handle obtained by open(); a call before open() does nothing because db is still
     * null.
     */
    @Override
    public void close() {
        if (db != null)
            db.close();
    }

    /**
     * Takes the database as a parameter because it runs from onCreate, before the field is
     * assigned. insert returns -1 on failure, and that is turned into a java.sql.SQLException so
     * onCreate skips setTransactionSuccessful.
     */
    public void addParam(SQLiteDatabase db, String key, String val) throws SQLException {
        ContentValues values = new ContentValues();
        values.put(PARAM_KEY, key);
        values.put(PARAM_VALUE, val);
        long id = db.insert(PARAM_TABLE, null, values);
        if (id == -1)
            throw new SQLException("Insert param error");
    }

    public String getParam(String key) {
        // Returned when no row has the key, so an unknown setting reads as "0".
        String result = "0";
        Cursor cursor = db.query(PARAM_TABLE, new String[] {PARAM_VALUE}, PARAM_KEY+" = ? ", new String[] {key+""}, null, null, null);
        // The break leaves after the first row, so a key stored twice yields only the value of the
        // first row returned.
        while (cursor.moveToNext()) {
            result = cursor.getString(0);
            break;
        }
        cursor.close();
        return result;
    }

    /**
     * Changes only rows that already exist: a key missing from the table is not created, and
     * getParam still returns "0" for it.
     */
    public void updateParam(String key, String newval) {
        ContentValues values = new ContentValues();
        values.put(PARAM_VALUE, newval);
        db.update(PARAM_TABLE, values, PARAM_KEY+" = ?", new String[]{key+""});
    }

    /**
     * The map's own id becomes the primary key, so a repeated id makes insert return -1 and this
     * method throw.
     */
    public void addMap(SQLiteDatabase db, Map map) throws SQLException {
        ContentValues values = new ContentValues();
        values.put(MAP_ID, map.getId());
        values.put(MAP_NAME, map.getName());
        values.put(MAP_FILE, map.getFile());
        values.put(MAP_TYPE, map.getType());
        if (map.isLocked()) {
            values.put(MAP_LOCK, 1);
        }
        else {
            values.put(MAP_LOCK, 0);
        }
        values.put(MAP_MISSION_ID, map.getLinkedMissionId());
        // The long result is widened to double; -1 converts exactly, so the comparison with -1f
        // still catches a failed insert.
        double id = db.insert(MAP_TABLE, null, values);
        if (id == -1f)
            throw new SQLException("Insert map error");
    }

    /**
     * Inserts an unlocked map with no id, so SQLite assigns one above the largest existing id; on
     * a fresh database with ids 1 to 45 the first created map gets 46. Returns that id, or 0 when
     * insert fails, and no seeded id is 0. The file is the name plus ".xml", so "desert" gives
     * "desert.xml".
     */
    public int createMap(String name) {
        ContentValues values = new ContentValues();
        values.put(MAP_NAME, name);
        values.put(MAP_FILE, name+".xml");
        // custom map type
        values.put(MAP_TYPE, 6);
        values.put(MAP_LOCK, 0);
        values.put(MAP_MISSION_ID, 0);
        int result = (int) db.insert(MAP_TABLE, null, values);
        if (result == -1)
            result = 0;
        return result;
    }

    /**
     * Removes only the map row; missions and saves that hold this id are left alone, and
     * checkMapSaves reports whether any save still points at it.
     */
    public void deleteMap(int id) {
        db.delete(MAP_TABLE,MAP_ID+"=?",new String[]{"" + id});
    }

    /**
     * Returns null when no row has the id; lock becomes a boolean by comparing it with 1.
     */
    public Map getMap(int id) {
        Map result = null;
        Cursor cursor = db.query(MAP_TABLE, new String[] {MAP_ID, MAP_NAME, MAP_FILE, MAP_TYPE, MAP_LOCK, MAP_MISSION_ID}, MAP_ID+" = ? ", new String[] {id+""}, null, null, null);
        while (cursor.moveToNext()) {
            result = new Map(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), (cursor.getInt(4)==1), cursor.getInt(5));
            break;
        }
        cursor.close();
        return result;
    }

    /**
     * Returns true when the name is free, meaning no stored name matches it ignoring case. Every
     * row is scanned in Java, so seeded names such as "map.britain" count as taken too.
     */
    public boolean checkMapName(String name) {
        boolean result = true;
        Cursor cursor = db.query(MAP_TABLE, new String[] {MAP_NAME}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String n = cursor.getString(0);
            if (n.equalsIgnoreCase(name)) {
                result = false;
                break;
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Type is not selected but passed to the constructor from the argument, so the indexes shift
     * compared with getMap: lock is 3 and mission_id is 4. No match gives an empty list.
     */
    public ArrayList<Map> getMapsByType(int type) {
        ArrayList<Map> result = new ArrayList<>();
        Cursor cursor = db.query(MAP_TABLE, new String[] {MAP_ID,MAP_NAME,MAP_FILE,MAP_LOCK,MAP_MISSION_ID}, MAP_TYPE+" = ?", new String[]{""+type}, null, null, null);
        while (cursor.moveToNext()) {
            Map map = new Map(cursor.getInt(0),cursor.getString(1),cursor.getString(2),type,cursor.getInt(3)==1,cursor.getInt(4));
            result.add(map);
        }
        cursor.close();
        return result;
    }

    /**
     * Writes 0, the unlocked value the CHECK allows; an unknown id updates no rows and raises
     * nothing.
     */
    public void unlockMap(Activity activity, int id) {
        ContentValues values = new ContentValues();
        values.put(MAP_LOCK,0);
        db.update(MAP_TABLE, values, MAP_ID+" = ?", new String[] {id+""});
    }

    /**
     * Like addMap, this runs against the onCreate database and throws when insert fails; the
     * position array needs at least two elements because indexes 0 and 1 are read.
     */
    public void addMission(SQLiteDatabase db, Mission mission) throws SQLException {
        ContentValues values = new ContentValues();
        values.put(MISSION_ID, mission.getId());
        values.put(MISSION_NAME, mission.getName());
        values.put(MISSION_MAP_ID, mission.getMapId());
        values.put(MISSION_DESC, mission.getDesc());
        values.put(MISSION_LOCATION, mission.getLocation());
        values.put(MISSION_ARMIES, Mission.armiesToString(mission.getArmies()));
        values.put(MISSION_SCORE, mission.getScore());
        values.put(MISSION_POSX, mission.getPosition()[0]);
        values.put(MISSION_POSY, mission.getPosition()[1]);
        if (mission.isLocked())
            values.put(MISSION_LOCK, 1);
        else
            values.put(MISSION_LOCK, 0);
        double id = db.insert(MISSION_TABLE, null, values);
        if (id == -1f)
            throw new SQLException("Insert mission error");
    }

    /**
     * Returns only missions stored with lock 0, each built with locked set to false. Any exception
     * is printed and an empty list returned, the same result as having no unlocked missions.
     */
    public ArrayList<Mission> getMissions(Activity activity) {
        try {
            ArrayList<Mission> result = new ArrayList<>();
            // lock is not selected because the WHERE clause fixes it at 0; columns 7 and 8 become
            // the position array.
            Cursor cursor = db.query(MISSION_TABLE, new String[]{MISSION_ID, MISSION_NAME, MISSION_MAP_ID, MISSION_DESC, MISSION_LOCATION, MISSION_ARMIES, MISSION_SCORE, MISSION_POSX, MISSION_POSY}, MISSION_LOCK + " = ?", new String[]{"0"}, null, null, null);
            System.out.println("AHA : " + cursor.getCount());
            while (cursor.moveToNext()) {
                System.out.println("CCC : " + cursor.getCount());
                Mission mission = new Mission(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3), cursor.getString(4), Mission.stringToArmies(cursor.getString(5)), cursor.getInt(6), new int[]{cursor.getInt(7), cursor.getInt(8)}, false);
                result.add(mission);
            }
            cursor.close();
            System.out.println("BBB : " + result.size());
            return result;
        } catch (Exception e) { e.printStackTrace(); return new ArrayList<>(); }
    }

    /**
     * Reads the stored score first, 0 when the id is missing, then writes only under the rule
     * below. Stored 120 and new 90 writes 90; stored 90 and new 120 keeps 90; a stored 0 takes any
     * new score.
     */
    public void updateMissionScore(Activity activity, int id_mission, int score) {
        int current_score = 0;
        Cursor cursor = db.query(MISSION_TABLE, new String[] {MISSION_SCORE}, MISSION_ID+" = ? ", new String[] {id_mission+""}, null, null, null);
        while (cursor.moveToNext()) {
            current_score = cursor.getInt(0);
            break;
        }
        cursor.close();
        // keep the lowest non-zero score
        if ((current_score==0)||(current_score>score)) {
            ContentValues values = new ContentValues();
            values.put(MISSION_SCORE, score);
            db.update(MISSION_TABLE, values, MISSION_ID + " = ?", new String[]{id_mission + ""});
        }
    }

    /**
     * Clears only the lock of the given id; nothing here picks the next mission, so the caller
     * passes its id.
     */
    public void unlockMission(int id_mission) {
        ContentValues values = new ContentValues();
        values.put(MISSION_LOCK,0);
        db.update(MISSION_TABLE, values, MISSION_ID+" = ?", new String[] {id_mission+""});
    }

    /**
     * Writes the whole game state in one transaction and returns the save id, or 0 after a toast
     * if anything throws. Id 0 gets a new header row. An existing id keeps its header, updates
     * only the turn, and has its player, building and unit rows deleted and rewritten, so after
     * success the stored rows match the Save's lists.
     */
    public int save(Activity activity, Save save) {
        int id;
        db.beginTransaction();
        try {
            // Mode and map are written only on the first save; later saves change only the turn.
            if (save.getId() == 0) {
                ContentValues values = new ContentValues();
                values.put(SAVE_TYPE, save.getMode());
                values.put(SAVE_MAP_ID, save.getMap().getId());
                values.put(SAVE_TURN, save.getTurn());
                // The id SQLite assigns is stamped on every child row below. It is not stored back
                // into the Save object here, so it reaches the caller only through the return
                // value.
                id = (int) db.insert(SAVE_TABLE, null, values);
            } else {
                // Old child rows are deleted before reinserting because those tables have no key
                // that would reject a second copy of a row.
                db.delete(SAVE_BUILDING_TABLE,SAVE_BUILDING_SAVE_ID+"=?",new String[]{""+save.getId()});
                db.delete(SAVE_UNIT_TABLE,SAVE_UNIT_SAVE_ID+"=?",new String[]{""+save.getId()});
                db.delete(SAVE_PLAYER_TABLE,SAVE_PLAYER_SAVE_ID+"=?",new String[]{""+save.getId()});
                ContentValues values = new ContentValues();
                values.put(SAVE_TURN, save.getTurn());
                db.update(SAVE_TABLE, values, SAVE_ID + " = ?", new String[]{"" + save.getId()});
                id = save.getId();
            }
            for (Player player : save.getPlayers()) {
                // alive is put as the string "0" or "1"; the column's INTEGER affinity stores it
                // as a number, which getSavesSummary reads with getInt.
                String alive = "0"; if (player.isAlive()) alive = "1";
                ContentValues values = new ContentValues();
                values.put(SAVE_PLAYER_SAVE_ID, id);
                // position stores the player's order, the same value buildings and units below use
                // to name their owner; getPlayerFromOrder maps it back on load.
                values.put(SAVE_PLAYER_POSITION, player.getOrder());
                values.put(SAVE_PLAYER_TYPE, player.getType());
                values.put(SAVE_PLAYER_ARMY, player.getArmy().getType());
                values.put(SAVE_PLAYER_TEAM, player.getTeam());
                values.put(SAVE_PLAYER_MONEY, player.getMoney());
                values.put(SAVE_PLAYER_ALIVE, alive);
                db.insert(SAVE_PLAYER_TABLE, null, values);
            }
            for (Building building : save.getBuildings()) {
                ContentValues values = new ContentValues();
                values.put(SAVE_BUILDING_SAVE_ID, id);
                // getOwner() is dereferenced, so a building with no owner throws, and the catch
                // rolls back the whole save.
                values.put(SAVE_BUILDING_OWNER, building.getOwner().getOrder());
                values.put(SAVE_BUILDING_TYPE, building.getType());
                values.put(SAVE_BUILDING_SUBTYPE, building.getSubtype());
                values.put(SAVE_BUILDING_ROW, building.getRow());
                values.put(SAVE_BUILDING_COL, building.getCol());
                db.insert(SAVE_BUILDING_TABLE, null, values);
            }
            for (Unit unit : save.getUnits()) {
                ContentValues values = new ContentValues();
                values.put(SAVE_UNIT_SAVE_ID, id);
                values.put(SAVE_UNIT_OWNER, unit.getOwner().getOrder());
                values.put(SAVE_UNIT_TYPE, unit.getType());
                values.put(SAVE_UNIT_ROW, unit.getRow());
                values.put(SAVE_UNIT_COL, unit.getCol());
                values.put(SAVE_UNIT_LIFE, unit.getLife());
                values.put(SAVE_UNIT_AMMO, unit.getAmmo());
                values.put(SAVE_UNIT_GAS, unit.getGas());
                values.put(SAVE_UNIT_ORIENTATION, unit.getOrientationValue());
                db.insert(SAVE_UNIT_TABLE, null, values);
            }
            // Marking success before endTransaction commits. In the catch path endTransaction runs
            // without the mark, which rolls back every delete and insert above.
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            db.endTransaction();
            AndroidLauncher.showToast(activity, "Save failed : " + e.toString());
            return 0;
        }

        return id;
    }

    /**
     * Builds a Save for each stored save of the given mode, with its players and buildings but no
     * units; getSaveComplete adds the units later. The inner JOIN leaves out saves whose map row
     * no longer exists.
     */
    public ArrayList<Save> getSavesSummary(DWController controller, int mode) {
        ArrayList<Save> saves = new ArrayList<>();
        // a.* yields id, type, map_id and turn at indexes 0 to 3; b.name follows at index 4 and is
        // not read.
        Cursor cursor = db.rawQuery("SELECT a.*, b.name FROM save AS a JOIN map AS b ON a.map_id=b.id WHERE a.type=?", new String[]{mode+""});
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            int type = cursor.getInt(1);
            int map_id = cursor.getInt(2);
            int turn = cursor.getInt(3);

            ArrayList<Player> players = new ArrayList<>();
            // Index 0 gets a fixed Player with the army of the controller's first player, so the
            // saved players follow from index 1; the arguments 0, 0, 0, 1 are passed as they
            // stand.
            players.add(0, new Player(controller.getPlayers().get(0).getArmy(), 0, 0, 0, 1));
            Cursor cursor2 = db.rawQuery("SELECT * FROM save_player WHERE save_id=?", new String[]{id + ""});
            while (cursor2.moveToNext()) {
                // Player type 1 rebuilds a Player and any other value a Robot. The army column
                // indexes the controller's player list to reuse its Army object, so it must be
                // below that list's size.
                if (cursor2.getInt(2)==1)
                    players.add(new Player(controller.getPlayers().get(cursor2.getInt(3)).getArmy(), cursor2.getInt(4), cursor2.getInt(5), cursor2.getInt(1), cursor2.getInt(6)));
                else
                    players.add(new Robot(controller.getPlayers().get(cursor2.getInt(3)).getArmy(), cursor2.getInt(4), cursor2.getInt(5), cursor2.getInt(1), cursor2.getInt(6)));
            }

            // getMap runs one more query per save; the JOIN above already guarantees the map row
            // exists.
            Save save = new Save(id, type, getMap(map_id), players, turn);

            Cursor cursor3 = db.rawQuery("SELECT * FROM save_building WHERE save_id=?", new String[]{save.getId() + ""});
            while (cursor3.moveToNext()) {
                // The owner is resolved through getPlayerFromOrder with the order stored at save
                // time, which is why the players are added to the Save before the buildings are
                // read.
                Building building = Building.createBuilding(cursor3.getInt(3), cursor3.getInt(4), save.getPlayerFromOrder(cursor3.getInt(5)), cursor3.getInt(1), cursor3.getInt(2));
                save.addBuilding(building);
            }
            cursor3.close();

            saves.add(save);

            // cursor2 stays open until the save is assembled, then closes once for each outer row.
            cursor2.close();
        }

        cursor.close();

        return saves;
    }

    /**
     * Second loading step for one save: adds its units after getSavesSummary has built the
     * players, because each owner is looked up by order among that save's players.
     */
    public void getSaveComplete(Activity activity, Save save) {
        Cursor cursor = db.rawQuery("SELECT * FROM save_unit WHERE save_id=?", new String[]{save.getId()+""});
        while (cursor.moveToNext()) {
            // Column 8 goes back through Unit.valueToOrientation. life, ammo and gas are set after
            // creation because createUnit receives only position, owner, type and orientation.
            Unit unit = Unit.createUnit(cursor.getInt(2),cursor.getInt(3), save.getPlayerFromOrder(cursor.getInt(4)),cursor.getInt(1), Unit.valueToOrientation(cursor.getInt(8)));
            unit.setLife(cursor.getInt(5));
            unit.setAmmo(cursor.getInt(6));
            unit.setGas(cursor.getInt(7));
            save.addUnit(unit);
        }
        cursor.close();
    }

    /**
     * Deletes the header and the rows of all three child tables in one transaction. An exception
     * is printed and, without the success mark, the finally block rolls it all back. A missing id
     * deletes nothing.
     */
    public void deleteSave(int id) {
        db.beginTransaction();
        try {
            db.delete(SAVE_TABLE,SAVE_ID+"=?",new String[]{id + ""});
            db.delete(SAVE_BUILDING_TABLE,SAVE_BUILDING_SAVE_ID+"=?",new String[]{id + ""});
            db.delete(SAVE_UNIT_TABLE,SAVE_UNIT_SAVE_ID+"=?",new String[]{id + ""});
            db.delete(SAVE_PLAYER_TABLE,SAVE_PLAYER_SAVE_ID+"=?",new String[]{id + ""});
            db.setTransactionSuccessful();
        } catch (Exception e) { e.printStackTrace(); }
        finally { db.endTransaction(); }
    }

    /**
     * Returns true when no save uses the map and false when at least one does; the loop walks
     * every matching row, but any single row decides it.
     */
    public boolean checkMapSaves(int id_map) {
        boolean result = true;
        Cursor cursor = db.query(SAVE_TABLE, new String[] {SAVE_ID}, SAVE_MAP_ID+" = ?", new String[]{""+id_map}, null, null, null, null);
        while (cursor.moveToNext()) {
            result = false;
        }
        cursor.close();
        return result;
    }

    /**
     * The framework calls this inside getWritableDatabase when the database is new. The parameter
     * shadows the field, which is still null, so the seeding helpers receive this handle
     * explicitly. A java.sql.SQLException from a seed insert is shown through launcher.showMessage
     * and skips setTransactionSuccessful, so the transaction ends without committing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        System.out.println("CREATE DB");
        db.beginTransaction();
        try {
            db.execSQL(PARAM_TABLE_CREATE);
            initParams(db);

// Table pour les détails maps (contient lockedListes et missions linkées)
            db.execSQL(MAP_TABLE_CREATE);
            initMaps(db);

// Table pour les missions (contient lockedList)
            db.execSQL(MISSION_TABLE_CREATE);
            initMissions(db);

// Tables des saves
            db.execSQL(SAVE_TABLE_CREATE);
            db.execSQL(SAVE_PLAYER_TABLE_CREATE);
            db.execSQL(SAVE_BUILDING_TABLE_CREATE);
            db.execSQL(SAVE_UNIT_TABLE_CREATE);

            db.setTransactionSuccessful();
        } catch (SQLException e) {
            launcher.showMessage("aha :"+e.toString());
            e.printStackTrace();
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * Seeds each setting once with "1"; updateParam can change these rows later but cannot add new
     * keys.
     */
    private void initParams(SQLiteDatabase db) throws SQLException {
        addParam(db, "music", "1");
        addParam(db, "sound", "1");
        addParam(db, "speed_human", "1");
        addParam(db, "speed_robot", "1");
    }

    /**
     * Seeds ids 1 to 45: 25 locked type-1 maps, each linked to the mission with the same id, then
     * unlocked maps of types 2 to 5 with mission id 0, five of each. Ids must not repeat, since
     * MAP_ID is the primary key, and must match the map_id values used in initMissions.
     */
    private void initMaps(SQLiteDatabase db) throws SQLException {
        System.out.println("initMaps...START");
            addMap( db, new Map(1, "map.britain", "britain.xml", 1, true, 1));
            addMap( db, new Map(2, "map.tobruk", "tobruk.xml", 1, true, 2));
            addMap( db, new Map(3, "map.pearl_harbor", "pearl_harbor.xml", 1, true, 3));
            addMap( db, new Map(4, "map.hong_kong", "hong_kong.xml", 1, true, 4));
            addMap( db, new Map(5, "map.midway", "midway.xml", 1, true, 5));
            addMap( db, new Map(6, "map.stalingrad", "stalingrad.xml", 1, true, 6));
            addMap( db, new Map(7, "map.guadalcanal", "guadalcanal.xml", 1, true, 7));
            addMap( db, new Map(8, "map.el_alamein", "el_alamein.xml", 1, true, 8));
            addMap( db, new Map(9, "map.capri", "capri.xml", 1, true, 9));
            addMap( db, new Map(10, "map.kursk", "kursk.xml", 1, true, 10));
            addMap( db, new Map(11, "map.husky", "husky.xml", 1, true, 11));
            addMap( db, new Map(12, "map.kharkov", "kharkov.xml", 1, true, 12));
            addMap( db, new Map(13, "maps.leningrad", "leningrad.xml", 1, true, 13));
            addMap( db, new Map(14, "map.crimea", "crimea.xml", 1, true, 14));
            addMap( db, new Map(15, "map.roma", "roma.xml", 1, true, 15));
            addMap( db, new Map(16, "map.omaha_beach", "omaha_beach.xml", 1, true, 16));
            addMap( db, new Map(17, "map.paris", "paris.xml", 1, true, 17));
            addMap( db, new Map(18, "map.market_garden", "market_garden.xml", 1, true, 18));
            addMap( db, new Map(19, "map.bulge", "bulge.xml", 1, true, 19));
            addMap( db, new Map(20, "map.luzon", "luzon.xml", 1, true, 20));
            addMap( db, new Map(21, "map.iwo_jima", "iwo_jima.xml", 1, true, 21));
            addMap( db, new Map(22, "map.vienna", "vienna.xml", 1, true, 22));
            addMap( db, new Map(23, "map.okinawa", "okinawa.xml", 1, true, 23));
            addMap( db, new Map(24, "map.berlin", "berlin.xml", 1, true, 24));
            addMap( db, new Map(25, "map.sakhalin", "sakhalin.xml", 1, true, 25));
            addMap( db, new Map(26, "map.dual", "dual.xml", 2, false, 0));
            addMap( db, new Map(27, "map.infinite", "infinite.xml", 2, false, 0));
            addMap( db, new Map(28, "map.plus", "plus.xml", 2, false, 0));
            addMap( db, new Map(29, "map.australia", "australia.xml", 2, false, 0));
            addMap( db, new Map(30, "map.unknown", "unknown.xml", 2, false, 0));
            addMap( db, new Map(31, "map.triangle", "triangle.xml", 3, false, 0));
            addMap( db, new Map(32, "map.poseidon", "poseidon.xml", 3, false, 0));
            addMap( db, new Map(33, "map.africa", "africa.xml", 3, false, 0));
            addMap( db, new Map(34, "map.maze", "maze.xml", 3, false, 0));
            addMap( db, new Map(35, "map.caribbean", "caribbean.xml", 3, false, 0));
            addMap( db, new Map(36, "map.square", "square.xml", 4, false, 0));
            addMap( db, new Map(37, "map.spiral", "spiral.xml", 4, false, 0));
            addMap( db, new Map(38, "map.rivers", "rivers.xml", 4, false, 0));
            addMap( db, new Map(39, "map.eight", "eight.xml", 4, false, 0));
            addMap( db, new Map(40, "map.america", "america.xml", 4, false, 0));
            addMap( db, new Map(41, "map.pentagon", "pentagon.xml", 5, false, 0));
            addMap( db, new Map(42, "map.europe", "europe.xml", 5, false, 0));
            addMap( db, new Map(43, "map.star", "star.xml", 5, false, 0));
            addMap( db, new Map(44, "map.islands", "islands.xml", 5, false, 0));
            addMap( db, new Map(45, "map.world", "world.xml", 5, false, 0));
        System.out.println("initMaps...END");
    }

    /**
     * Seeds missions 1 to 25, each pointing at the map with the same id and starting at score 0.
     * Only mission 1 is unlocked, so getMissions on a fresh database returns just that one.
     */
    private void initMissions(SQLiteDatabase db) throws SQLException {
        System.out.println("initMissions...START");
        addMission(db, new Mission(1, "britain.name", 1, "britain.description", "britain.location", Mission.BRITAIN_ARMIES, 0, Mission.BRITAIN_POSITION, false));
        addMission(db, new Mission(2, "tobruk.name", 2, "tobruk.description", "tobruk.location", Mission.TOBRUK_ARMIES, 0, Mission.TOBRUK_POSITION, true));
        addMission(db, new Mission(3, "pearlharbor.name", 3, "pearlharbor.description", "pearlharbor.location", Mission.PEARL_HARBOR_ARMIES, 0, Mission.PEARL_HARBOR_POSITION, true));
        addMission(db, new Mission(4, "hong_kong.name", 4, "hong_kong.description", "hong_kong.location", Mission.HONG_KONG_ARMIES, 0, Mission.HONG_KONG_POSITION, true));
        addMission(db, new Mission(5, "midway.name", 5, "midway.description", "midway.location", Mission.MIDWAY_ARMIES, 0, Mission.MIDWAY_POSITION, true));
        addMission(db, new Mission(6, "stalingrad.name", 6, "stalingrad.description", "stalingrad.location", Mission.STALINGRAD_ARMIES, 0, Mission.STALINGRAD_POSITION, true));
        addMission(db, new Mission(7, "guadalcanal.name", 7, "guadalcanal.description", "guadalcanal.location", Mission.GUADALCANAL_ARMIES, 0, Mission.GUADALCANAL_POSITION, true));
        addMission(db, new Mission(8, "elalamein.name", 8, "elalamein.description", "elalamein.location", Mission.EL_ALAMEIN_ARMIES, 0, Mission.EL_ALAMEIN_POSITION, true));
        addMission(db, new Mission(9, "capri.name", 9, "capri.description", "capri.location", Mission.CAPRI_ARMIES, 0, Mission.CAPRI_POSITION, true));
        addMission(db, new Mission(10, "kursk.name", 10, "kursk.description", "kursk.location", Mission.KURSK_ARMIES, 0, Mission.KURSK_POSITION, true));
        addMission(db, new Mission(11, "husky.name", 11, "husky.description", "husky.location", Mission.HUSKY_ARMIES, 0, Mission.HUSKY_POSITION, true));
        addMission(db, new Mission(12, "kharkov.name", 12, "kharkov.description", "kharkov.location", Mission.KHARKOV_ARMIES, 0, Mission.KHARKOV_POSITION, true));
        addMission(db, new Mission(13, "leningrad.name", 13, "leningrad.description", "leningrad.location", Mission.LENINGRAD_ARMIES, 0, Mission.LENINGRAD_POSITION, true));
        addMission(db, new Mission(14, "crimea.name", 14, "crimea.description", "crimea.location", Mission.CRIMEA_ARMIES, 0, Mission.CRIMEA_POSITION, true));
        addMission(db, new Mission(15, "roma.name", 15, "roma.description", "roma.location", Mission.ROMA_ARMIES, 0, Mission.ROMA_POSITION, true));
        addMission(db, new Mission(16, "omahabeach.name", 16, "omahabeach.description", "omahabeach.location", Mission.OMAHA_BEACH_ARMIES, 0, Mission.OMAHA_BEACH_POSITION, true));
        addMission(db, new Mission(17, "paris.name", 17, "paris.description", "paris.location", Mission.PARIS_ARMIES, 0, Mission.PARIS_POSITION, true));
        addMission(db, new Mission(18, "marketgarden.name", 18, "marketgarden.description", "marketgarden.location", Mission.MARKET_GARDEN_ARMIES, 0, Mission.MARKET_GARDEN_POSITION, true));
        addMission(db, new Mission(19, "bulge.name", 19, "bulge.description", "bulge.location", Mission.BULGE_ARMIES, 0, Mission.BULGE_POSITION, true));
        addMission(db, new Mission(20, "luzon.name", 20, "luzon.description", "luzon.location", Mission.LUZON_ARMIES, 0, Mission.LUZON_POSITION, true));
        addMission(db, new Mission(21, "iwojima.name", 21, "iwojima.description", "iwojima.location", Mission.IWO_JIMA_ARMIES, 0, Mission.IWO_JIMA_POSITION, true));
        addMission(db, new Mission(22, "vienna.name", 22, "vienna.description", "vienna.location", Mission.VIENNA_ARMIES, 0, Mission.VIENNA_POSITION, true));
        addMission(db, new Mission(23, "okinawa.name", 23, "okinawa.description", "okinawa.location", Mission.OKINAWA_ARMIES, 0, Mission.OKINAWA_POSITION, true));
        addMission(db, new Mission(24, "berlin.name", 24, "berlin.description", "berlin.location", Mission.BERLIN_ARMIES, 0, Mission.BERLIN_POSITION, true));
        addMission(db, new Mission(25, "sakhalin.name", 25, "sakhalin.description", "sakhalin.location", Mission.SAKHALIN_ARMIES, 0, Mission.SAKHALIN_POSITION, true));
        System.out.println("initMissions...END");
    }

    /**
     * Empty, so a higher DB_VERSION leaves existing tables and rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
