/*
 * Describes one selectable map and, once filled, owns its square grids of tiles and buildings
 * indexed [x][y]. load reads the map file through MapFiles, restoreBoard rebuilds the grids from
 * saved tile elements and building objects, and setBoard installs grids built elsewhere. One of
 * these must run before any getter or draw method that indexes the grids. drawBoard renders the
 * whole board scaled into one block, while drawTile and drawBuilding render single cells at full
 * size. The building counters change only through load or their setters.
 */
package app.render;

import java.util.ArrayList;

import app.layout.MapFiles;
import game.building.Building;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.XmlReader;

public class Match {

    /**
     * Index-aligned with playerOrder: both hold six entries, so the key at index i pairs with the
     * number at the same index, e.g. versus.2p with 2.
     */
    public static final String[] modeKeys = { "versus.2p", "versus.3p", "versus.4p", "versus.5p", "versus.campaign", "versus.custom" };

    public static final int playerOrder[] = { 2, 3, 4, 5, 1, 6 };

    /**
     * Both grids are size by size; x comes from a map entry's row attribute and y from its col
     * attribute.
     */
    private Tile tiles[][];
    private Building buildings[][];

    private int size;
    private int playersAmount;
    private int capitals;
    private int cities;
    private int factories;
    private int airports;
    private int shipyards;

    private int number;
    private String name;
    private String file;
    private int type;
    private boolean locked;
    private int missionId;

    public Match(int number, String name, String file, int type, boolean locked, int missionId) {
        this.number = number;
        this.name = name;
        this.file = file;
        this.type = type;
        this.locked = locked;
        this.missionId = missionId;
    }

    public int getAirports() { return airports; }

    public Building getBuilding(int x, int y) { return buildings[x][y]; }

    public Building[][] getBuildings() { return buildings; }

    public int getCapitals() { return capitals; }

    public int getCities() { return cities; }

    public int getFactories() { return factories; }

    public int getShipyards() { return shipyards; }

    public int getPlayersAmount() { return playersAmount; }

    public int getSize() { return size; }

    public Tile getTile(int x, int y) { return tiles[x][y]; }

    public Tile[][] getTiles() { return tiles; }

    public boolean isLocked() { return locked; }

    public String getName() { return name; }

    public int getMissionId() { return missionId; }

    public int getType() { return type; }

    public String getFile() { return file; }

    public int getNumber() { return number; }

    public void setAirports(int airports) { this.airports = airports; }

    public void setBuilding(int x, int y, Building building) { buildings[x][y] = building; }

    public void setCapitals(int capitals) { this.capitals = capitals; }

    public void setCities(int cities) { this.cities = cities; }

    public void setFactories(int factories) { this.factories = factories; }

    public void setShipyards(int shipyards) { this.shipyards = shipyards; }

    public void setPlayersAmount(int playersAmount) { this.playersAmount = playersAmount; }

    /**
     * Stores the given arrays themselves, so later changes by the caller show here; the building
     * counters are left as they were.
     */
    public void setBoard(int size, Tile[][] tiles, Building[][] buildings, int playersAmount) {
        this.size = size;
        this.tiles = tiles;
        this.buildings = buildings;
        this.playersAmount = playersAmount;
    }

    @Override
    public String toString() {
        // Example: number 3, name Delta, type 1, unlocked, mission 0 gives "3. Delta - 1 : false
        // => 0".
        return number + ". " + name + " - " + type + " : " + locked + " => " + missionId;
    }

    /**
     * Every cell must hold a tile, since tiles are drawn without a null check; buildings may be null.
     * Each building is drawn after its own tile so it sits on top.
     */
    public void drawBoard(SpriteBatch batch, float offsetX, float offsetY, float blockSize) {
        // drawn back to front so nearer cells overlap farther ones
        for (int x = size - 1; x >= 0; x--)
        for (int y = size - 1; y >= 0; y--) {
            tiles[x][y].drawScaled(batch, offsetX, offsetY, blockSize, size);

            Building building = buildings[x][y];
            if (building != null) building.renderSmall(batch, offsetX, offsetY, blockSize, size);
        }
    }

    public void drawTile(SpriteBatch batch, float size, int x, int y) {
        Tile tile = tiles[x][y];
        // No assets are passed; Tile.draw does not read them.
        tile.draw(batch, size, null);
    }

    public void drawBuilding(SpriteBatch batch, float size, int x, int y) {
        Building building = buildings[x][y];
        if (building != null) building.render(batch, size, null);
    }

    /**
     * Builds the board from this map's file under MAPS_DIR. Any exception is printed and
     * swallowed, so the method returns normally even when size and the arrays were already
     * replaced and some cells still have no tile.
     */
    public void load(ArrayList<Theme> themes, ArrayList<Player> players) {
        try {
            // The path is MAPS_DIR followed directly by the file name.
            MapFiles map = new MapFiles(getType(), MapFiles.MAPS_DIR + file);
            size = map.getSize();
            tiles = new Tile[size][size];
            buildings = new Building[size][size];

            for (XmlReader.Element entry : map.getTileLayer()) {
                // Each attribute is turned into text by concatenation before parsing, so a
                // non-numeric value throws NumberFormatException, which the catch below swallows.
                int x = Integer.parseInt(""+entry.getAttribute("row"));
                int y = Integer.parseInt(""+entry.getAttribute("col"));
                int lot = Integer.parseInt(""+entry.getAttribute("season"));
                int game = Integer.parseInt(""+entry.getAttribute("type"));
                int style = Integer.parseInt(""+entry.getAttribute("subtype"));

                // Season is 1-based: season 1 takes themes.get(0). A later entry for the same cell
                // replaces the earlier tile.
                tiles[x][y] = new Tile(x, y, themes.get(lot-1), game, style);
            }

            for (XmlReader.Element entry : map.getBuildingLayer()) {
                int x = Integer.parseInt(""+entry.getAttribute("row"));
                int y = Integer.parseInt(""+entry.getAttribute("col"));
                int id = Integer.parseInt(""+entry.getAttribute("player"));
                int game = Integer.parseInt(""+entry.getAttribute("type"));
                int style = Integer.parseInt(""+entry.getAttribute("subtype"));

                // The player attribute indexes players directly, so id 0 takes the first player in
                // the list.
                buildings[x][y] = Building.createBuilding(x, y, players.get(id), game, style);
            }

            // The counters are set only after both layers parse; a failure earlier leaves the old
            // counts alongside the new grids.
            setPlayersAmount(map.getPlayers());
            setCapitals(map.getCapitals());
            setCities(map.getCities());
            setFactories(map.getFactories());
            setAirports(map.getAirports());
            setShipyards(map.getShipyards());

            // Called only after every value has been copied out of map.
            map.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses tiles the same way as load, but places buildings by their own row and column. Parse
     * and index errors are not caught here, and playersAmount and the counters are left unchanged.
     */
    public void restoreBoard(int size, ArrayList<Theme> themes, ArrayList<XmlReader.Element> tilesData, ArrayList<Building> buildingsData) {
        this.size = size;
        tiles = new Tile[size][size];
        buildings = new Building[size][size];

        for (XmlReader.Element entry : tilesData) {
            int x = Integer.parseInt(""+entry.getAttribute("row"));
            int y = Integer.parseInt(""+entry.getAttribute("col"));
            int lot = Integer.parseInt(""+entry.getAttribute("season"));
            int game = Integer.parseInt(""+entry.getAttribute("type"));
            int style = Integer.parseInt(""+entry.getAttribute("subtype"));

            tiles[x][y] = new Tile(x, y, themes.get(lot-1), game, style);
        }

        for (Building entry : buildingsData) {
            // Each building goes to the cell given by its own row and column; a later building on
            // the same cell replaces the earlier one.
            buildings[entry.getRow()][entry.getColumn()] = entry;
        }

    }

}
