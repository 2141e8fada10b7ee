package app.render;

import java.util.ArrayList;

import app.layout.MapFiles;
import game.building.Building;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.XmlReader;

public class Match {

    public static final String[] modeKeys = { "versus.2p", "versus.3p", "versus.4p", "versus.5p", "versus.campaign", "versus.custom" };

    public static final int playerOrder[] = { 2, 3, 4, 5, 1, 6 };

    private Tile tiles[][];
    private Building units[][];

    private int size;
    private int turn;
    private int funds;
    private int income;
    private int limit;
    private int fuel;
    private int supplies;

    private int number;
    private String name;
    private String key;
    private int rank;
    private boolean ranked;
    private int seed;

    /**
     * The board stays null until load, setBoard or restoreBoard runs, so the board getters and
     * draw methods throw before then.
     */
    public Match(int number, String name, String key, int rank, boolean ranked, int seed) {
        this.number = number;
        this.name = name;
        this.key = key;
        this.rank = rank;
        this.ranked = ranked;
        this.seed = seed;
    }

    public int getFuel() { return fuel; }

    public Building getUnit(int x, int y) { return units[x][y]; }

    public Building[][] getUnits() { return units; }

    public int getFunds() { return funds; }

    public int getIncome() { return income; }

    public int getLimit() { return limit; }

    public int getSupplies() { return supplies; }

    public int getTurn() { return turn; }

    public int getSize() { return size; }

    public Tile getTile(int x, int y) { return tiles[x][y]; }

    public Tile[][] getTiles() { return tiles; }

    public boolean isRanked() { return ranked; }

    public String getName() { return name; }

    public int getSeed() { return seed; }

    public int getRank() { return rank; }

    public String getKey() { return key; }

    public int getNumber() { return number; }

    public void setFuel(int fuel) { this.fuel = fuel; }

    public void setUnit(int x, int y, Building unit) { units[x][y] = unit; }

    public void setFunds(int funds) { this.funds = funds; }

    public void setIncome(int income) { this.income = income; }

    public void setLimit(int limit) { this.limit = limit; }

    public void setSupplies(int supplies) { this.supplies = supplies; }

    public void setTurn(int turn) { this.turn = turn; }

    /**
     * size must equal both array dimensions, because drawing loops over size rather than the
     * arrays' lengths.
     */
    public void setBoard(int size, Tile[][] tiles, Building[][] units, int turn) {
        this.size = size;
        this.tiles = tiles;
        this.units = units;
        this.turn = turn;
    }

    @Override
    public String toString() {
        // For example "3. Alpha - 2 : true => 42".
        return number + ". " + name + " - " + rank + " : " + ranked + " => " + seed;
    }

    /**
     * Every cell must hold a tile, since tiles are drawn without a null check; units may be null.
     * Each unit is drawn after its own tile so it sits on top.
     */
    public void drawBoard(SpriteBatch batch, float offsetX, float offsetY, float blockSize) {
        // drawn back to front so nearer cells overlap farther ones
        for (int x = size - 1; x >= 0; x--)
        for (int y = size - 1; y >= 0; y--) {
            tiles[x][y].drawScaled(batch, offsetX, offsetY, blockSize, size);

            Building unit = units[x][y];
            if (unit != null) unit.renderSmall(batch, offsetX, offsetY, blockSize, size);
        }
    }

    public void drawTile(SpriteBatch batch, float size, int x, int y) {
        Tile tile = tiles[x][y];
        tile.draw(batch, size, null);
    }

    public void drawUnit(SpriteBatch batch, float size, int x, int y) {
        Building unit = units[x][y];
        if (unit != null) unit.render(batch, size, null);
    }

    /**
     * Builds the board from the map file named by key under MAPS_DIR. Any exception is printed and
     * swallowed, so the method returns normally even when size and the arrays were already
     * replaced and some cells still have no tile.
     */
    public void load(ArrayList<Theme> themes, ArrayList<Player> players) {
        try {
            MapFiles map = new MapFiles(getRank(), MapFiles.MAPS_DIR + key);
            size = map.getSize();
            tiles = new Tile[size][size];
            units = new Building[size][size];

            for (XmlReader.Element entry : map.getTileLayer()) {
                int x = Integer.parseInt(""+entry.getAttribute("row"));
                int y = Integer.parseInt(""+entry.getAttribute("col"));
                int lot = Integer.parseInt(""+entry.getAttribute("season"));
                int game = Integer.parseInt(""+entry.getAttribute("type"));
                int style = Integer.parseInt(""+entry.getAttribute("subtype"));

                // Season is 1-based, so season 1 picks themes.get(0). A later entry for the same
                // cell overwrites an earlier one, and cells with no entry stay null.
                tiles[x][y] = new Tile(x, y, themes.get(lot-1), game, style);
            }

            for (XmlReader.Element entry : map.getBuildingLayer()) {
                int x = Integer.parseInt(""+entry.getAttribute("row"));
                int y = Integer.parseInt(""+entry.getAttribute("col"));
                int id = Integer.parseInt(""+entry.getAttribute("player"));
                int game = Integer.parseInt(""+entry.getAttribute("type"));
                int style = Integer.parseInt(""+entry.getAttribute("subtype"));

                // Unlike season, the player value indexes players directly, so player 0 is
                // players.get(0).
                units[x][y] = Building.createBuilding(x, y, players.get(id), game, style);
            }

            setTurn(map.getPlayers());
            setFunds(map.getCapitals());
            setIncome(map.getCities());
            setLimit(map.getFactories());
            setFuel(map.getAirports());
            setSupplies(map.getShipyards());

            map.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses tiles the same way as load, but places buildings by their own row and column. Parse
     * and index errors are not caught here, and turn and the counters are left unchanged.
     */
    public void restoreBoard(int size, ArrayList<Theme> themes, ArrayList<XmlReader.Element> tilesData, ArrayList<Building> unitsData) {
        this.size = size;
        tiles = new Tile[size][size];
        units = new Building[size][size];

        for (XmlReader.Element entry : tilesData) {
            int x = Integer.parseInt(""+entry.getAttribute("row"));
            int y = Integer.parseInt(""+entry.getAttribute("col"));
            int lot = Integer.parseInt(""+entry.getAttribute("season"));
            int game = Integer.parseInt(""+entry.getAttribute("type"));
            int style = Integer.parseInt(""+entry.getAttribute("subtype"));

            tiles[x][y] = new Tile(x, y, themes.get(lot-1), game, style);
        }

        for (Building entry : unitsData) {
            units[entry.getRow()][entry.getColumn()] = entry;
        }

    }

}
