/*
 * Stores the game's settings, map catalogue, campaign missions and saved matches in one SQLite
 * file. When the file is first created, onCreate builds every table and seeds the settings and the
 * 45 built-in maps, while mission rows come only from resetMissions. The public methods all use
 * the handle that open() sets, so open() must run before them. A match is saved by saveGame as one
 * save row plus player, building and unit rows keyed by its id. Loading is two steps:
 * getSavesSummary rebuilds players and buildings, then getSaveComplete adds the units.
 */
package app.db;

import app.board.MissionData;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.belbevik.dutywars_ww2.AndroidLauncher;
import com.belbevik.dutywars_ww2.interfaces.DatabaseInterface;

import app.render.Match;
import app.render.Player;
import app.render.RobotPlayer;

import game.building.Building;

import game.unit.Unit;

import java.util.ArrayList;

import app.layout.MainGame;
import app.layout.MatchData;

public class GameDatabase extends SQLiteOpenHelper implements DatabaseInterface {
	/**
	 * Null until open() runs; every public query and update goes through it.
	 */
	private SQLiteDatabase database;
	/**
	 * Used only to show the failure message when saveGame throws.
	 */
	private Activity activity;
	
	
	public GameDatabase(Activity context) {
		// The version is fixed at 1, so SQLiteOpenHelper calls onCreate only when the file is
		// absent and never calls onUpgrade.
		super(context, "database0.db", null, 1);
		this.activity = context;
	}


	/**
	 * Seeds four settings, each with the text "1"; getParam returns these strings and updateParam
	 * overwrites them.
	 */
	private void initParams(SQLiteDatabase database) {
		this.insertParam(database, "music", "1");
		this.insertParam(database, "sound", "1");
		this.insertParam(database, "speed_human", "1");
		this.insertParam(database, "speed_robot", "1");
	}
	
	
	/**
	 * Ids are given explicitly. Maps 1 to 25 are type 1, start locked and carry a mission id equal
	 * to their own number. Maps 26 to 45 are unlocked, have types 2 to 5 and mission id 0.
	 */
	private void initMaps(SQLiteDatabase database) {
		System.out.println("initMaps...START");
		
		this.insertMap(database, new Match(1, "map.britain", "britain.xml", 1, true, 1));
		this.insertMap(database, new Match(2, "map.tobruk", "tobruk.xml", 1, true, 2));
		this.insertMap(database, new Match(3, "map.pearl_harbor", "pearl_harbor.xml", 1, true, 3));
		this.insertMap(database, new Match(4, "map.hong_kong", "hong_kong.xml", 1, true, 4));
		this.insertMap(database, new Match(5, "map.midway", "midway.xml", 1, true, 5));
		this.insertMap(database, new Match(6, "map.stalingrad", "stalingrad.xml", 1, true, 6));
		this.insertMap(database, new Match(7, "map.guadalcanal", "guadalcanal.xml", 1, true, 7));
		this.insertMap(database, new Match(8, "map.el_alamein", "el_alamein.xml", 1, true, 8));
		this.insertMap(database, new Match(9, "map.capri", "capri.xml", 1, true, 9));
		this.insertMap(database, new Match(10, "map.kursk", "kursk.xml", 1, true, 10));
		this.insertMap(database, new Match(11, "map.husky", "husky.xml", 1, true, 11));
		this.insertMap(database, new Match(12, "map.kharkov", "kharkov.xml", 1, true, 12));
		this.insertMap(database, new Match(13, "maps.leningrad", "leningrad.xml", 1, true, 13));
		this.insertMap(database, new Match(14, "map.crimea", "crimea.xml", 1, true, 14));
		this.insertMap(database, new Match(15, "map.roma", "roma.xml", 1, true, 15));
		this.insertMap(database, new Match(16, "map.omaha_beach", "omaha_beach.xml", 1, true, 16));
		this.insertMap(database, new Match(17, "map.paris", "paris.xml", 1, true, 17));
		this.insertMap(database, new Match(18, "map.market_garden", "market_garden.xml", 1, true, 18));
		this.insertMap(database, new Match(19, "map.bulge", "bulge.xml", 1, true, 19));
		this.insertMap(database, new Match(20, "map.luzon", "luzon.xml", 1, true, 20));
		this.insertMap(database, new Match(21, "map.iwo_jima", "iwo_jima.xml", 1, true, 21));
		this.insertMap(database, new Match(22, "map.vienna", "vienna.xml", 1, true, 22));
		this.insertMap(database, new Match(23, "map.okinawa", "okinawa.xml", 1, true, 23));
		this.insertMap(database, new Match(24, "map.berlin", "berlin.xml", 1, true, 24));
		this.insertMap(database, new Match(25, "map.sakhalin", "sakhalin.xml", 1, true, 25));

		this.insertMap(database, new Match(26, "map.dual", "dual.xml", 2, false, 0));
		this.insertMap(database, new Match(27, "map.infinite", "infinite.xml", 2, false, 0));
		this.insertMap(database, new Match(28, "map.plus", "plus.xml", 2, false, 0));
		this.insertMap(database, new Match(29, "map.australia", "australia.xml", 2, false, 0));
		this.insertMap(database, new Match(30, "map.unknown", "unknown.xml", 2, false, 0));
		this.insertMap(database, new Match(31, "map.triangle", "triangle.xml", 3, false, 0));
		this.insertMap(database, new Match(32, "map.poseidon", "poseidon.xml", 3, false, 0));
		this.insertMap(database, new Match(33, "map.africa", "africa.xml", 3, false, 0));
		this.insertMap(database, new Match(34, "map.maze", "maze.xml", 3, false, 0));
		this.insertMap(database, new Match(35, "map.caribbean", "caribbean.xml", 3, false, 0));
		this.insertMap(database, new Match(36, "map.square", "square.xml", 4, false, 0));
		this.insertMap(database, new Match(37, "map.spiral", "spiral.xml", 4, false, 0));
		this.insertMap(database, new Match(38, "map.rivers", "rivers.xml", 4, false, 0));
		this.insertMap(database, new Match(39, "map.eight", "eight.xml", 4, false, 0));
		this.insertMap(database, new Match(40, "map.america", "america.xml", 4, false, 0));
		this.insertMap(database, new Match(41, "map.pentagon", "pentagon.xml", 5, false, 0));
		this.insertMap(database, new Match(42, "map.europe", "europe.xml", 5, false, 0));
		this.insertMap(database, new Match(43, "map.star", "star.xml", 5, false, 0));
		this.insertMap(database, new Match(44, "map.islands", "islands.xml", 5, false, 0));
		this.insertMap(database, new Match(45, "map.world", "world.xml", 5, false, 0));
		
		System.out.println("initMaps...END");
	}
		
	
	/**
	 * The third argument ends up in the mission's map_id column, so mission n points at map n.
	 * Only mission 1 passes false, which insertMission stores as lock 0, so at first getMissions
	 * returns just that mission.
	 */
	private void initMissions(SQLiteDatabase database) {
		System.out.println("initMissions...START");
		this.insertMission(database, new MissionData(1,  "britain.name", 1,  "britain.description", "britain.location", MissionData.mission1Armies, 0, MissionData.mission1Coords, false));
		this.insertMission(database, new MissionData(2,  "tobruk.name", 2,  "tobruk.description", "tobruk.location", MissionData.mission2Armies, 0, MissionData.mission2Coords, true));
		this.insertMission(database, new MissionData(3,  "pearlharbor.name", 3,  "pearlharbor.description", "pearlharbor.location", MissionData.mission3Armies, 0, MissionData.mission3Coords, true));
		this.insertMission(database, new MissionData(4,  "hong_kong.name", 4,  "hong_kong.description", "hong_kong.location", MissionData.mission4Armies, 0, MissionData.mission4Coords, true));
		this.insertMission(database, new MissionData(5,  "midway.name", 5,  "midway.description", "midway.location", MissionData.mission5Armies, 0, MissionData.mission5Coords, true));
		this.insertMission(database, new MissionData(6,  "stalingrad.name", 6,  "stalingrad.description", "stalingrad.location", MissionData.mission6Armies, 0, MissionData.mission6Coords, true));
		this.insertMission(database, new MissionData(7,  "guadalcanal.name", 7,  "guadalcanal.description", "guadalcanal.location", MissionData.mission7Armies, 0, MissionData.mission7Coords, true));
		this.insertMission(database, new MissionData(8,  "elalamein.name", 8,  "elalamein.description", "elalamein.location", MissionData.mission8Armies, 0, MissionData.mission8Coords, true));
		this.insertMission(database, new MissionData(9,  "capri.name", 9,  "capri.description", "capri.location", MissionData.mission9Armies, 0, MissionData.mission9Coords, true));
		this.insertMission(database, new MissionData(10,  "kursk.name", 10,  "kursk.description", "kursk.location", MissionData.mission10Armies, 0, MissionData.mission10Coords, true));
		this.insertMission(database, new MissionData(11,  "husky.name", 11,  "husky.description", "husky.location", MissionData.mission11Armies, 0, MissionData.mission11Coords, true));
		this.insertMission(database, new MissionData(12,  "kharkov.name", 12,  "kharkov.description", "kharkov.location", MissionData.mission12Armies, 0, MissionData.mission12Coords, true));
		this.insertMission(database, new MissionData(13,  "leningrad.name", 13,  "leningrad.description", "leningrad.location", MissionData.mission13Armies, 0, MissionData.mission13Coords, true));
		this.insertMission(database, new MissionData(14,  "crimea.name", 14,  "crimea.description", "crimea.location", MissionData.mission14Armies, 0, MissionData.mission14Coords, true));
		this.insertMission(database, new MissionData(15,  "roma.name", 15,  "roma.description", "roma.location", MissionData.mission15Armies, 0, MissionData.mission15Coords, true));
		this.insertMission(database, new MissionData(16,  "omahabeach.name", 16,  "omahabeach.description", "omahabeach.location", MissionData.mission16Armies, 0, MissionData.mission16Coords, true));
		this.insertMission(database, new MissionData(17,  "paris.name", 17,  "paris.description", "paris.location", MissionData.mission17Armies, 0, MissionData.mission17Coords, true));
		this.insertMission(database, new MissionData(18,  "marketgarden.name", 18,  "marketgarden.description", "marketgarden.location", MissionData.mission18Armies, 0, MissionData.mission18Coords, true));
		this.insertMission(database, new MissionData(19,  "bulge.name", 19,  "bulge.description", "bulge.location", MissionData.mission19Armies, 0, MissionData.mission19Coords, true));
		this.insertMission(database, new MissionData(20,  "luzon.name", 20,  "luzon.description", "luzon.location", MissionData.mission20Armies, 0, MissionData.mission20Coords, true));
		this.insertMission(database, new MissionData(21,  "iwojima.name", 21,  "iwojima.description", "iwojima.location", MissionData.mission21Armies, 0, MissionData.mission21Coords, true));
		this.insertMission(database, new MissionData(22,  "vienna.name", 22,  "vienna.description", "vienna.location", MissionData.mission22Armies, 0, MissionData.mission22Coords, true));
		this.insertMission(database, new MissionData(23,  "okinawa.name", 23,  "okinawa.description", "okinawa.location", MissionData.mission23Armies, 0, MissionData.mission23Coords, true));
		this.insertMission(database, new MissionData(24,  "berlin.name", 24,  "berlin.description", "berlin.location", MissionData.mission24Armies, 0, MissionData.mission24Coords, true));
		this.insertMission(database, new MissionData(25,  "sakhalin.name", 25,  "sakhalin.description", "sakhalin.location", MissionData.mission25Armies, 0, MissionData.mission25Coords, true));
		System.out.println("initMissions...END");
	}

	
	/**
	 * Needs open() first because it writes through the stored handle. Mission ids are primary keys
	 * and SQLiteDatabase.insert returns -1 on a conflict instead of throwing, so rows that already
	 * exist keep their lock and score, and only missing ids are added back.
	 */
	public void resetMissions() {
		Log.v("DUTY_WARS", "init missions again");
		this.initMissions(this.database);
	}
	
	
	/**
	 * Opens, and creates if needed, the writable handle that every other public method uses.
	 */
	public void open() {
		this.database = this.getWritableDatabase();
	}
	
	
	/**
	 * Writes the whole match in one transaction and returns the save id, or 0 on failure. A later
	 * call with the returned id updates that same save row.
	 */
	public int saveGame(MatchData matchData) {
		try {
			this.database.beginTransaction();

			// An id of 0 means not saved yet, which is safe because AUTOINCREMENT ids start at 1.
			int saveId = matchData.getId();
			
			long rowId;

			// Type and map are written only when the save is created; a resave changes only the
			// turn on the parent row.
			if(saveId == 0) {
				ContentValues cv = new ContentValues();
				cv.put("type", matchData.getType());
				cv.put("map_id", matchData.getMap().getNumber());
				cv.put("turn", matchData.getTurn());
				rowId = this.database.insert("save", null, cv);
				saveId = (int)rowId;
			} else {
				// Old child rows are removed before the new ones go in, so a resave replaces them
				// rather than adding to them. The parent row stays, so the id does not change.
				this.database.delete("save_building", "save_id=?", new String[] {"" + matchData.getId()});
				this.database.delete("save_unit", "save_id=?", new String[] {"" + matchData.getId()});
				this.database.delete("save_player", "save_id=?", new String[] {"" + matchData.getId()});
				ContentValues cv = new ContentValues();
				cv.put("turn", matchData.getTurn());
				this.database.update("save", cv, "id = ?", new String[] {"" + matchData.getId()});
			}

			for(Player player : matchData.getPlayers()) {
				// The alive column is taken from isActiveTurn, stored as "1" or "0".
				String alive = player.isActiveTurn() ? "1" : "0";
				ContentValues cv = new ContentValues();
				cv.put("save_id", saveId);
				// position holds getOrder(). Building and unit owner columns store the same
				// value, and loading resolves it through getPlayerById.
				cv.put("position", player.getOrder());
				// The type column holds getDefaultStep; getSavesSummary rebuilds a value of 1 as a
				// Player and any other value as a RobotPlayer.
				cv.put("type", player.getDefaultStep());
				cv.put("army", player.getNation().getIndex());
				cv.put("team", player.getTeam());
				cv.put("money", player.getGold());
				cv.put("alive", alive);
				this.database.insert("save_player", null, cv);
			}
			
			for(Building building : matchData.getBuildings()) {
				ContentValues cv = new ContentValues();
				cv.put("save_id", saveId);
				// The owner column holds the owner's getOrder value, the same number that the
				// player's position column holds.
				cv.put("owner", building.getOwner().getOrder());
				cv.put("type", building.getType());
				cv.put("subtype", building.getSubtype());
				cv.put("row", building.getRow());
				cv.put("col", building.getColumn());
				this.database.insert("save_building", null, cv);
			}

			for(Unit unit : matchData.getUnits()) {
				ContentValues cv = new ContentValues();
				cv.put("save_id", saveId);
				cv.put("owner", unit.getPlayer().getOrder());
				cv.put("type", unit.getTypeId());
				cv.put("row", unit.getRow());
				cv.put("col", unit.getColumn());
				cv.put("life", unit.getHealth());
				cv.put("ammo", unit.getAmmo());
				cv.put("gas", unit.getFuel());
				cv.put("orientation", unit.getFacingIndex());
				this.database.insert("save_unit", null, cv);
			}
			
			// Commits only after all player, building and unit rows are written, so a partial
			// match is never stored.
			this.database.setTransactionSuccessful();
			this.database.endTransaction();	
			return saveId;
		} catch (Exception e) {
			// Ending without setTransactionSuccessful rolls back every write since
			// beginTransaction, including a newly inserted save row, so the returned 0 matches
			// what is stored.
			this.database.endTransaction();
			AndroidLauncher.showMessage(activity, "Save failed : " + e.toString());
			return 0;
		}
	}
	
	
	/**
	 * Setting lock to 0 is the only change; an unknown id updates no rows.
	 */
	public void unlockMap(int map_id) {
		ContentValues cv = new ContentValues();
		cv.put("lock", 0);
		this.database.update("map", cv, "id = ?", new String[] {"" + map_id});
	}
	

	/**
	 * Once lock is 0 the mission passes the lock filter in getMissions.
	 */
	public void unlockMission(int mission_id) {
		ContentValues cv = new ContentValues();
		cv.put("lock", 0);
		this.database.update("mission", cv, "id = ?", new String[] {"" + mission_id});
	}
	

	/**
	 * Keeps the lowest nonzero score. For example, a stored 120 with a new 90 becomes 90, while a
	 * new 150 keeps 120. A stored 0 is always replaced.
	 */
	public void updateScore(int mission_id, int score) {
		Cursor cursor = this.database.query("mission", new String[] {"score"}, "id = ? ", new String[] {"" + mission_id}, null, null, null);
		
		int oldScore = 0;
		
		// A missing mission row leaves oldScore at 0; the update that follows then matches no row.
		if(cursor.moveToNext()) {
			oldScore = cursor.getInt(0);
		}
		
		cursor.close();
		
		if(oldScore == 0 || oldScore > score) {
			ContentValues cv = new ContentValues();
			cv.put("score", score);
			this.database.update("mission", cv, "id = ?", new String[] {"" + mission_id});
		}
	}	


	/**
	 * Only updates keys that already exist; an unknown key adds no row.
	 */
	public void updateParam(String key, String value) {
		ContentValues cv = new ContentValues();
		cv.put("value", value);
		this.database.update("param", cv, "key = ?", new String[] {"" + key});
	}	
	
	
	/**
	 * Stores lock as 1 or 0 to satisfy the table's CHECK constraint, and writes the explicit id so
	 * missions can refer to it.
	 */
	public void insertMap(SQLiteDatabase database, Match map) {
		try {
			database.beginTransaction();
						
			ContentValues cv = new ContentValues();
			cv.put("id", map.getNumber());
			cv.put("name", map.getName());
			cv.put("file", map.getFile());
			cv.put("type", map.getType());
			cv.put("lock", map.isLocked() ? 1 : 0);
			cv.put("mission_id", map.getMissionId());
			
			database.insert("map", null, cv);
			
			database.setTransactionSuccessful();
			database.endTransaction();					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Columns are filled by position to match getMissions, which rebuilds MissionData in the same
	 * order. That is why getDifficulty goes to map_id, getCodeName to desc and getDescription to
	 * location.
	 */
	public void insertMission(SQLiteDatabase database, MissionData mission) {
		try {
			database.beginTransaction();
						
			ContentValues cv = new ContentValues();
			cv.put("id", mission.getNumber());
			cv.put("name", mission.getTitle());
			cv.put("map_id", mission.getDifficulty());
			cv.put("desc", mission.getCodeName());
			cv.put("location", mission.getDescription());
			// The int array is stored as one text value and turned back into ints with
			// MissionData.splitInts when read.
			cv.put("armies", MissionData.joinInts(mission.getUnlockIds()));
			cv.put("score", mission.getScore());
			// getPrerequisites must have at least two entries; index 0 becomes x and index 1
			// becomes y.
			cv.put("x", mission.getPrerequisites()[0]);
			cv.put("y", mission.getPrerequisites()[1]);
			cv.put("lock", mission.isBonus() ? 1 : 0);
			
			database.insert("mission", null, cv);
			
			database.setTransactionSuccessful();
			database.endTransaction();					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	


	@Override
	public void close() {
		// Closes only the handle set by open(); a null check allows close before open.
		if(this.database != null) {
			this.database.close();
		}
	}
	

	/**
	 * Runs without a transaction, and the param table has no unique key, so repeating a key adds a
	 * second row. getParam then reads whichever row the cursor returns first.
	 */
	public void insertParam(SQLiteDatabase database, String key, String value) {
		try {
			ContentValues cv = new ContentValues();
			cv.put("key", key);
			cv.put("value", value);
			database.insert("param", null, cv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	// Returns true when no map has this name (case-insensitive).
	public boolean checkMapName(String name) {
		// Every name is read and compared in Java so that equalsIgnoreCase decides the match,
		// rather than SQL collation.
		Cursor cursor = this.database.query("map", new String[] {"name"}, 
				null, null, null, null, null);
		
		boolean found = false;
		
		while(cursor.moveToNext()) {
			if(cursor.getString(0).equalsIgnoreCase(name)) {
				found = true;
				break;
			}
		}
		
		cursor.close();

		return !found;
	}


	/**
	 * Returns true when no save row refers to this map id.
	 */
	public boolean checkMapSaves(int mapId) {
		Cursor cursor = this.database.query("save", new String[] {"id"}, 
				"map_id = ?", new String[] {"" + mapId}, null, null, null, null);
		
		boolean unused = true;
		
		// The loop stops on the first row; finding any row is enough to mark the map as in use.
		while(cursor.moveToNext()) {
			unused = false;
			break;
		}
		
		cursor.close();
		return unused;
	}


	/**
	 * Custom maps are type 6, unlocked and without a mission. The file name is derived from the
	 * name, e.g. "desert" gives "desert.xml". Returns the new map, or null on failure.
	 */
	public Match createMap(String name) {
		try {
			this.database.beginTransaction();
						
			ContentValues cv = new ContentValues();
			cv.put("name", name);
			cv.put("file", name + ".xml");
			cv.put("type", 6);
			cv.put("lock", 0);
			cv.put("mission_id", 0);
			
			// The map id is an INTEGER PRIMARY KEY without an explicit value, so SQLite assigns
			// the next rowid, for example 46 after the seeded maps. insert returns -1 on failure.
			int mapId = (int)this.database.insert("map", null, cv);
			
			this.database.setTransactionSuccessful();
			this.database.endTransaction();
			
			// The row is read back after the commit; getMap returns null for an id of -1.
			return this.getMap(mapId);	
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * Deletes only the map row. Mission and save rows with this map_id stay, and the inner join in
	 * getSavesSummary leaves those saves out of its list.
	 */
	public void deleteMap(int id) {
		this.database.delete("map", "id=?", new String[] {"" + id});
	}
	
	
	/**
	 * Deletes the parent and all child rows together; on an exception, ending without success
	 * rolls back every delete.
	 */
	public void deleteSave(int saveId) {
		try {
	        this.database.beginTransaction();
	        this.database.delete("save", "id=?", new String[] {"" + saveId});
	        this.database.delete("save_building", "save_id=?", new String[] {"" + saveId});
	        this.database.delete("save_unit", "save_id=?", new String[] {"" + saveId});
	        this.database.delete("save_player", "save_id=?", new String[] {"" + saveId});
	        this.database.setTransactionSuccessful();
	        this.database.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			this.database.endTransaction();
		}
	}


	/**
	 * Returns null when no row has this id; a stored lock of 1 becomes locked = true.
	 */
	public Match getMap(int param) {
		Cursor cursor = this.database.query("map", 
				new String[] {"id", "name", "file", "type", "lock", "mission_id"}, 
				"id = ? ", new String[] {"" + param}, null, null, null);
		
		Match map = null;
		
		if(cursor.moveToNext()) {
			map = new Match(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), cursor.getInt(4) == 1, cursor.getInt(5));
		}
		
		cursor.close();
		
		return map;
	}
	

	/**
	 * The type is not read from the row; the argument passed in is used for every result.
	 */
	public ArrayList<Match> getMapsByType(int type) {
		ArrayList<Match> maps = new ArrayList<Match>();
		
		Cursor cursor = this.database.query("map", 
				new String[] {"id", "name", "file", "lock", "mission_id"}, 
				"type = ?", new String[] {"" + type}, null, null, null);
		
		while(cursor.moveToNext()) {
			System.out.println("MAP MAP MAP");
			Match map = new Match(cursor.getInt(0), cursor.getString(1), cursor.getString(2), type, cursor.getInt(3) == 1, cursor.getInt(4));
			maps.add(map);
		}
		
		cursor.close();
		
		return maps;
	}


	/**
	 * Each table is created before it is seeded. The settings and maps are filled here, and
	 * missions are left empty.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		System.out.println("CREATE DB");
		database.execSQL("CREATE TABLE param (key TEXT, value TEXT); ");
		this.initParams(database);
		database.execSQL("CREATE TABLE map (id INTEGER PRIMARY KEY, name TEXT, file TEXT, type INTEGER, lock INTEGER NOT NULL CHECK (lock IN (0,1)), mission_id INTEGER); ");
		this.initMaps(database);
		
		// Missions are filled later through resetMissions()
		database.execSQL("CREATE TABLE mission (id INTEGER PRIMARY KEY, name TEXT, map_id INTEGER, desc TEXT, location TEXT, armies TEXT, score INTEGER, x INTEGER, y INTEGER, lock INTEGER NOT NULL CHECK (lock IN (0,1)),FOREIGN KEY (map_id) REFERENCES map(id));");
		
	    // The loaders read these tables with SELECT * and fixed column indices, so the column
	    // order here must match those indices.
	    database.execSQL("CREATE TABLE save (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type INTEGER, map_id INTEGER, turn INTEGER);");
	    database.execSQL("CREATE TABLE save_player (save_id INTEGER, position INTEGER, type INTEGER, army INTEGER, team INTEGER, money INTEGER, alive INTEGER);");
	    database.execSQL("CREATE TABLE save_building (save_id INTEGER, type INTEGER, subtype INTEGER, row INTEGER, col INTEGER, owner INTEGER);");
	    database.execSQL("CREATE TABLE save_unit (save_id INTEGER, type INTEGER, row INTEGER, col INTEGER, owner INTEGER, life INTEGER, ammo INTEGER, gas INTEGER, orientation INTEGER);");
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}


	/**
	 * Returns only missions whose lock is 0. The bonus flag is rebuilt as false, since locked rows
	 * never get here.
	 */
	public ArrayList<MissionData> getMissions() {
		try {
			ArrayList<MissionData> missions = new ArrayList<MissionData>();
			Cursor cursor = this.database.query("mission", 
					new String[] {"id", "name", "map_id", "desc", "location", "armies", "score", "x", "y"}, 
					"lock = ?", new String[] {"0"}, null, null, null);
			
			System.out.println("AHA : " + cursor.getCount());
			
			while(cursor.moveToNext()) {
				System.out.println("CCC : " + cursor.getCount());
				// Arguments mirror insertMission's column mapping, with x and y packed back into a
				// two-element array.
				missions.add(new MissionData(cursor.getInt(0),
						cursor.getString(1),
						cursor.getInt(2),
						cursor.getString(3),
						cursor.getString(4),
						MissionData.splitInts(cursor.getString(5)),
						cursor.getInt(6),
						new int[] {cursor.getInt(7), cursor.getInt(8)},
						false));
			}
			
			cursor.close();
			
			System.out.println("BBB : " + missions.size());
			return missions;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure yields an empty list rather than null, so callers can iterate without a
			// check.
			return new ArrayList<MissionData>();
		}
	}


	/**
	 * A missing key gives "0", so an absent setting reads as off.
	 */
	public String getParam(String key) {
		Cursor cursor = this.database.query("param", new String[] {"value"}, 
				"key = ? ", new String[] {"" + key}, null, null, null);
		
		String value = "0";
		
		if(cursor.moveToNext()) {
			value = cursor.getString(0);
		}
		
		cursor.close();
		
		return value;
	}


	/**
	 * Adds the saved units to a match returned by getSavesSummary. Each owner order is resolved
	 * through getPlayerById, so the match's players must already be present.
	 */
	public void getSaveComplete(MatchData matchData) {
		Cursor unitCursor = this.database.rawQuery("SELECT * FROM save_unit WHERE save_id=?", new String[] {"" + matchData.getId()});
		while(unitCursor.moveToNext()) {
			// Reads by position: index 3 is col, 2 is row, 4 is owner, 1 is type and 8 is
			// orientation. Column comes before row in createUnit's arguments.
			Unit unit = Unit.createUnit(unitCursor.getInt(3), unitCursor.getInt(2), matchData.getPlayerById(unitCursor.getInt(4)), unitCursor.getInt(1), Unit.directionFromIndex(unitCursor.getInt(8)));
			unit.setHealth(unitCursor.getInt(5));
			unit.setAmmo(unitCursor.getInt(6));
			unit.setFuel(unitCursor.getInt(7));
			matchData.addUnit(unit);
		}
		unitCursor.close();
	}


	/**
	 * Builds one MatchData per save of the given mode with its players and buildings. Units are
	 * left for getSaveComplete.
	 */
	public ArrayList<MatchData> getSavesSummary(MainGame game, int mode) {
		ArrayList<MatchData> list = new ArrayList<MatchData>();
		// The inner join leaves out saves whose map row has been deleted; b.name is selected but
		// never read.
		Cursor cursor = this.database.rawQuery("SELECT a.*, b.name FROM save AS a JOIN map AS b ON a.map_id=b.id WHERE a.type=?", new String[] {"" + mode});
		
		while(cursor.moveToNext()) {
			int saveId = cursor.getInt(0);
			int type = cursor.getInt(1);
			int mapId = cursor.getInt(2);
			int turn = cursor.getInt(3);
			
			ArrayList<Player> players = new ArrayList<Player>();
			
			// An extra player is put at index 0 before the saved ones. It uses slot 0's nation,
			// zeros for the middle values and 1 as the last argument.
			players.add(0, new Player(game.getSlots().get(0).getNation(), 0, 0, 0, 1));
			
			Cursor playerCursor = this.database.rawQuery("SELECT * FROM save_player WHERE save_id=?", new String[] {"" + saveId});
			
			while(playerCursor.moveToNext()) {
				// Index 2 is the stored type and index 3 is the army, used as an index into
				// game.getSlots(). The values after it are team, money, position and alive.
				if(playerCursor.getInt(2) == 1) {
					players.add(new Player(game.getSlots().get(playerCursor.getInt(3)).getNation(), 
							playerCursor.getInt(4), playerCursor.getInt(5), playerCursor.getInt(1), 
							playerCursor.getInt(6)));
				} else {
					players.add(new RobotPlayer(game.getSlots().get(playerCursor.getInt(3)).getNation(), 
							playerCursor.getInt(4), playerCursor.getInt(5), playerCursor.getInt(1), 
							playerCursor.getInt(6)));
				}
			}
			
			// The map is loaded by id, so the match gets null if that map's row is gone.
			MatchData matchData = new MatchData(saveId, type, this.getMap(mapId), players, turn);
			
			Cursor buildingCursor = this.database.rawQuery("SELECT * FROM save_building WHERE save_id=?", new String[] {"" + matchData.getId()});
			while(buildingCursor.moveToNext()) {
				// Reads by position: index 4 is col, 3 is row, 5 is owner order, 1 is type and 2
				// is subtype.
				matchData.addBuilding(Building.createBuilding(buildingCursor.getInt(4), buildingCursor.getInt(3), matchData.getPlayerById(buildingCursor.getInt(5)), buildingCursor.getInt(1), buildingCursor.getInt(2)));
			}
			buildingCursor.close();
			
			list.add(matchData);
			
			playerCursor.close();
		}
		
		cursor.close();
		
		return list;
	}
	
}
