/*
 * Holds the state of one match around its Match: an id, a type, the player list, building and unit
 * lists, and a turn count. Lists are kept by reference, so any other holder of them sees the
 * additions and changes.
 */
package app.layout;

import java.util.ArrayList;

import game.building.Building;
import game.unit.Unit;
import app.render.Match;
import app.render.Player;

/**
 * Data structure for maintaining meta-data about {@link Match}.
 */
public class MatchData {

    private int id ;
    private int type ;

    private Match map ;
    private ArrayList<Player> players;

    private ArrayList<Building> buildings ;

    private ArrayList<Unit> units ;

    private int turn ;        // total number of player turns

    /**
     * Starts with empty building and unit lists for addBuilding and addUnit to fill.
     */
    public MatchData(int id, int type, Match map, ArrayList<Player> players,
                     int turn) {
        this.id = id;
        this.type = type;
        this.map = map;
        this.players = players;
        this.buildings = new ArrayList<Building>() ;
        this.units = new ArrayList<Unit>() ;
        this.turn = turn ;
    }

    /**
     * Keeps the given lists themselves, so addBuilding and addUnit also grow the caller's lists.
     */
    public MatchData(int id, int type, Match map, ArrayList<Player> players,
                     ArrayList<Building> buildings,
                     ArrayList<Unit> units,
                     int turn) {
        this.id = id;
        this.type = type;
        this.map = map;
        this.players = players;
        this.buildings = buildings ;
        this.units = units ;
        this.turn = turn ;
    }

    public void addBuilding(Building building) {
        buildings.add(building) ;
    }

    public void addUnit(Unit unit) {
        units.add(unit) ;
    }

    public ArrayList<Building> getBuildings() {
        return buildings ;
    }

    /**
     * Integer division rounds down, so with three players turns 20 and 21 both give 11.
     */
    public int getRoundLength() {
        // Needs at least two players; with one, the divisor is zero and this throws
        // ArithmeticException. E.g. turn 20 with 3 players gives 20 / 2 + 1 = 11.
        return turn / (players.size() - 1) + 1;
    }

    public int getId() {
        return id ;
    }

    public Match getMap() {
        return this.map ;
    }

    public int getType() {
        return this.type ;
    }

    /**
     * Matches on each player's getOrder value, not list position. Returns the first match, or null
     * if no player has that order.
     */
    public Player getPlayerById(int id) {
        Player player = null ;
        for (Player p : players) {
            if (p.getOrder() == id) {
                player = p ;
                break ;
            }
        }
        return player ;
    }

    public ArrayList<Player> getPlayers() {
        return this.players;
    }

    public int getTurn() {
        return this.turn;
    }

    public ArrayList<Unit> getUnits() {
        return this.units ;
    }
}
