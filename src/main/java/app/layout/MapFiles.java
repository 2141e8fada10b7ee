/*
 * Reads a map XML file into its header counts and four layers of raw elements. Static helpers
 * validate a file in the temp folder, write a blank map, save a running match, and copy or delete
 * map files. The reader and both writers share one layout: a root carrying size, players and five
 * building counts, followed by the tile, building, unit and passenger layers in that order. Files
 * live under maps/ in local storage; maps/temp/ stages a map until commitTempMap copies it over
 * the one in maps/.
 */
package app.layout;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import game.building.Building;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;
import com.badlogic.gdx.files.FileHandle;
import game.unit.Unit;
import app.render.Match;
import app.render.Tile;

public class MapFiles {

    /**
     * Built with the platform separator, so on Windows the prefix ends in a backslash rather than
     * a slash.
     */
    public static final String MAPS_DIR = "maps"+File.separator ;
    public static final String TEMP_DIR = MAPS_DIR+"temp"+File.separator ;

    /**
     * Header values copied from the root's attributes; they are not checked against what the
     * layers hold.
     */
    private int size ;
    private int players ;
    private int capitals;
    private int cities;
    private int factories;
    private int airports;
    private int shipyards;

    /**
     * Child elements of each layer in file order, kept as parsed; clear sets them to null.
     */
    ArrayList<XmlReader.Element> tileLayer;
    ArrayList<XmlReader.Element> buildingLayer;
    ArrayList<XmlReader.Element> unitLayer;
    ArrayList<XmlReader.Element> passengerLayer;

    public MapFiles (int type, String key) {

        FileHandle file ;
        // type 6 reads key from local storage; any other value reads it from the internal files
        // packaged with the app.
        if (type == 6) {
            file = Gdx.files.local(key) ;
        }
        else {
            file = Gdx.files.internal(key) ;
        }

        XmlReader loader = new XmlReader() ;
        XmlReader.Element e = loader.parse(file);
        // Integer.parseInt throws NumberFormatException on non-numeric text, so a bad header stops
        // construction and no object is returned.
        size = Integer.parseInt(e.getAttribute("size"));
        players = Integer.parseInt(e.getAttribute("players"));
        capitals = Integer.parseInt(e.getAttribute("capitals"));
        cities = Integer.parseInt(e.getAttribute("cities"));
        factories = Integer.parseInt(e.getAttribute("factories"));
        airports = Integer.parseInt(e.getAttribute("airports"));
        shipyards = Integer.parseInt(e.getAttribute("shipyards"));

        // TILES
        XmlReader.Element tiles =  e.getChild(0) ;

        tileLayer = new ArrayList<XmlReader.Element>() ;
        for(int i=0; i < tiles.getChildCount(); i++) {
            XmlReader.Element t = tiles.getChild(i);
            tileLayer.add(t) ;
        }

        // BUILDINGS
        XmlReader.Element bldgs =  e.getChild(1) ;

        buildingLayer = new ArrayList<XmlReader.Element>() ;
        for(int i=0; i < bldgs.getChildCount(); i++) {
            XmlReader.Element t = bldgs.getChild(i);
            buildingLayer.add(t) ;
        }

        // UNITS
        XmlReader.Element units =  e.getChild(2) ;

        unitLayer = new ArrayList<XmlReader.Element>() ;
        for(int i=0; i < units.getChildCount(); i++) {
            XmlReader.Element t = units.getChild(i);
            unitLayer.add(t) ;
        }

        // PASSENGERS
        XmlReader.Element passengers =  e.getChild(3) ;

        passengerLayer = new ArrayList<XmlReader.Element>() ;
        for(int i=0; i < passengers.getChildCount(); i++) {
            XmlReader.Element t = passengers.getChild(i);
            passengerLayer.add(t) ;
        }

    }

    /**
     * Checks if String ends with .xml
     */
    public static boolean hasXmlExtension(String s) {
        String extension = "";
        // Only the part from the last dot is compared, and case matters: map.xml and a.b.xml pass,
        // map.XML and map.xml.bak fail, and a name with no dot returns false before substring.
        int i = s.lastIndexOf(".") ;
        if (i < 0) {
            return false ;
        }
        extension = s.substring(i);
        return extension.equals(".xml") ;
    }

    /**
     * Checks file format is correct.
     * The map in the temp folder is run through the code for loading a map
     * to make sure all tags are correct
     */
    public static boolean checkMapFormat(MainGame game, String s) {

        // Stays false unless every step below completes without throwing.
        boolean result = false ;

        try {
            // Always reads from maps/temp/ in local storage, wherever the map will end up.
            FileHandle file = Gdx.files.local(TEMP_DIR+s) ;

            XmlReader loader = new XmlReader() ;
            XmlReader.Element e = loader.parse(file);

            // The parsed values are discarded. Running the same parse steps as the constructor is
            // the check, so any exception they raise marks the file as malformed.
            int tSize = Integer.parseInt(e.getAttribute("size"));
            int tPlayers = Integer.parseInt(e.getAttribute("players"));
            int tCapitals = Integer.parseInt(e.getAttribute("capitals"));
            int tCities = Integer.parseInt(e.getAttribute("cities"));
            int tFactories = Integer.parseInt(e.getAttribute("factories"));
            int tAirports = Integer.parseInt(e.getAttribute("airports"));
            int tShipyards= Integer.parseInt(e.getAttribute("shipyards"));

            // TILES
            XmlReader.Element tiles =  e.getChild(0) ;

            ArrayList<XmlReader.Element> tileLayer = new ArrayList<XmlReader.Element>() ;
            for(int i=0; i < tiles.getChildCount(); i++) {
                XmlReader.Element t = tiles.getChild(i);
                tileLayer.add(t) ;
            }

            // BUILDINGS
            XmlReader.Element bldgs =  e.getChild(1) ;

            ArrayList<XmlReader.Element> buildingLayer = new ArrayList<XmlReader.Element>() ;
            for(int i=0; i < bldgs.getChildCount(); i++) {
                XmlReader.Element t = bldgs.getChild(i);
                buildingLayer.add(t) ;
            }

            // UNITS
            XmlReader.Element units =  e.getChild(2) ;

            ArrayList<XmlReader.Element> unitLayer = new ArrayList<XmlReader.Element>() ;
            for(int i=0; i < units.getChildCount(); i++) {
                XmlReader.Element t = units.getChild(i);
                unitLayer.add(t) ;
            }

            // PASSENGERS
            XmlReader.Element passengers =  e.getChild(3) ;

            ArrayList<XmlReader.Element> passengerLayer = new ArrayList<XmlReader.Element>() ;
            for(int i=0; i < passengers.getChildCount(); i++) {
                XmlReader.Element t = passengers.getChild(i);
                passengerLayer.add(t) ;
            }

            result = true ;

        }
        catch(Exception e) {
            // The exception text is shown to the player and the stack trace is logged; the method
            // then returns false.
            game.showMessage("Check format : "+e.toString()) ;
            e.printStackTrace();
        }

        return result ;
    }

    /**
     * Creates map XML file and saves to files
     */
    public static void createMapFile(String key, int size, int season, int terrain, int numPlayers) {

        // The XML is built in memory first. The file is written only after the try block, and the
        // catch only logs, so whatever text was already built still gets written.
        StringWriter writer = new StringWriter();
        XmlWriter xml = new XmlWriter(writer);
        try {
            ArrayList<Integer> playerUnits = new ArrayList<Integer>() ;
            playerUnits.add(0) ;

            // A new map has no buildings, so all five header counts are written as 0.
            int[] buildingCounts = new int[] {0,0,0,0,0} ;      // 5 types of buildings

            xml.element("map") ;
            xml.attribute("size",size) ;
            xml.attribute("players",numPlayers) ;
            xml.attribute("capitals",buildingCounts[0]) ;
            xml.attribute("cities",buildingCounts[1]) ;
            xml.attribute("factories",buildingCounts[2]) ;
            xml.attribute("airports",buildingCounts[3]) ;
            xml.attribute("shipyards",buildingCounts[4]) ;

            xml.element("tileLayer") ;
            // Writes size × size tile elements in row-major order, all with the same season and
            // type and with subtype 0; e.g. size 10 gives 100 tiles.
            for (int row=0; row<size; row++) {
                for (int col=0; col<size; col++) {
                    xml.element("tile")
                            .attribute("row",row)
                            .attribute("col",col)
                            .attribute("season",season)
                            .attribute("type",terrain)
                            .attribute("subtype", 0) ;
                    // Each opened element must be popped to close it; without the pop, the next
                    // tile would nest inside this one.
                    xml.pop() ;
                }
            }
            xml.pop() ;                        // tileLayer

            // Empty layers are still written so the reader finds children 1 to 3 by position.
            xml.element("buildingLayer") ;
            xml.pop() ;

            xml.element("unitLayer") ;
            xml.pop() ;

            xml.element("passengerLayer") ;
            xml.pop() ;

            xml.pop() ;                        // map
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // .xml is appended to key here, and false means any existing file is overwritten.
        String path = MAPS_DIR +key+".xml";
        FileHandle file = Gdx.files.local(path) ;
        file.writeString(writer.toString(), false);

        System.out.println("FILE CREATED : "+file.path()) ;
    }

    // ----------------------------------------------------------------------------
    //    FILE handling for maps
    // ----------------------------------------------------------------------------

    /**
     * Deletes map file specified by key
     * @param key name of file
     */
    public static void deleteMap(String key) {
        // Unlike createMapFile, this adds no extension, so key must be the full file name, such as
        // name.xml.
        String path = MAPS_DIR +key;
        FileHandle f = Gdx.files.local(path) ;
        f.delete() ;
    }

    /**
     * Deletes temp map file specified by key
     * @param key name of file
     */
    public static void deleteTempMap(String key) {
        String path = TEMP_DIR +key;
        FileHandle f = Gdx.files.local(path) ;
        f.delete() ;
    }

    /**
     * Copies the map file MAPS_DIR + key out to the export folder "from"
     * @param from export folder
     * @param key name of file
     */
    public static void copyToTemp(String from, String key) {

        // Copies the local file maps/key to the absolute path from + key, so from must end with a
        // separator, e.g. a folder path ending in / followed by map.xml.
        FileHandle dest = Gdx.files.local(MAPS_DIR + key) ;

        FileHandle source = Gdx.files.absolute(from + key) ;

        dest.copyTo(source);
    }

    /**
     * Copy a temp map over top of an official map
     * @param key name of file
     */
    public static void commitTempMap(String key) {

        FileHandle source = Gdx.files.local(TEMP_DIR + key) ;

        FileHandle dest = Gdx.files.local(MAPS_DIR + key) ;

        // The copy comes first and the delete second, so the temp file is removed only after
        // copyTo returns; copyTo overwrites the file already in maps/.
        source.copyTo(dest);

        deleteTempMap(key) ;
    }

    // ----------------------------------------------------------------------------
    //    SAVE GAME STATE
    // ----------------------------------------------------------------------------

    public static void saveMap(Match map, Unit[][] units, Unit[][] passengers) {

        StringWriter writer = new StringWriter();
        XmlWriter xml = new XmlWriter(writer);
        try {

            // Buildings are counted by type before the root attributes are written. Types must run
            // from 1 to 5, with 1 mapping to capitals through 5 to shipyards, e.g. type 2 adds to
            // cities.
            int size = map.getSize() ;
            int[] buildingCounts = new int[] {0,0,0,0,0} ;      // 5 types of buildings

            xml.element("map") ;

            for (int i=0; i<map.getSize(); i++) {
                for (int j=0; j<map.getSize(); j++) {
                    Building building = map.getBuilding(i,j) ;
                    if (building != null) {
                        int t = building.getType() ;
                        // A type outside 1 to 5 throws ArrayIndexOutOfBoundsException. The
                        // IOException catch does not handle it, so it leaves saveMap before any
                        // file is written.
                        buildingCounts[t-1]++  ;
                    }
                }
            }
            int playerCount = map.getPlayersAmount() ;

            xml.attribute("size",size) ;
            xml.attribute("players",playerCount) ;
            xml.attribute("capitals",buildingCounts[0]) ;
            xml.attribute("cities",buildingCounts[1]) ;
            xml.attribute("factories",buildingCounts[2]) ;
            xml.attribute("airports",buildingCounts[3]) ;
            xml.attribute("shipyards",buildingCounts[4]) ;

            xml.element("tileLayer") ;
            for (int row=0; row<map.getSize(); row++) {
                for (int col = 0; col < map.getSize(); col++) {
                    // Tile fields are written under the same attribute names createMapFile uses:
                    // season from the theme's style, type from the terrain, subtype from the
                    // variant.
                    Tile tile = map.getTile(row, col);
                    xml.element("tile")
                            .attribute("row",row)
                            .attribute("col",col)
                            .attribute("season",tile.getTheme().getStyle())
                            .attribute("type",tile.getTerrain())
                            .attribute("subtype", tile.getVariant()) ;
                    xml.pop() ;
                }
            }
            xml.pop() ;                        // tileLayer

            xml.element("buildingLayer") ;
            for (int row=0; row<map.getSize(); row++) {
                for (int col=0; col<map.getSize(); col++) {

                    Building building = map.getBuilding(row, col);
                    if (building != null) {
                        // player stores the index of the owner's nation.
                        xml.element("building")
                                .attribute("row",row)
                                .attribute("col",col)
                                .attribute("player",building.getOwner().getNation().getIndex())
                                .attribute("type",building.getType())
                                .attribute("subtype",building.getSubtype()) ;
                        xml.pop() ;
                    }
                }
            }
            xml.pop() ;                       // buildingLayer

            xml.element("unitLayer") ;
            for (int row=0; row<map.getSize(); row++) {
                for (int col=0; col<map.getSize(); col++) {
                    // units and passengers are indexed [row][col] and must be at least size ×
                    // size, or the lookup throws.
                    Unit unit = units[row][col] ;
                    if (unit != null) {
                        xml.element("unit")
                                .attribute("row",row)
                                .attribute("col",col)
                                .attribute("player",unit.getPlayer().getNation().getIndex())
                                .attribute("type",unit.getTypeId())
                                .attribute("orientation",unit.getFacingIndex()) ;
                        xml.pop() ;
                    }
                }
            }
            xml.pop() ;                       // unitLayer

            xml.element("passengerLayer") ;
            for (int row=0; row<map.getSize(); row++) {
                for (int col=0; col<map.getSize(); col++) {

                    Unit unit = passengers[row][col] ;
                    if (unit != null) {
                        xml.element("passenger")
                                .attribute("row",row)
                                .attribute("col",col)
                                .attribute("player",unit.getPlayer().getNation().getIndex())
                                .attribute("type",unit.getTypeId())
                                .attribute("orientation",unit.getFacingIndex()) ;
                        xml.pop() ;
                    }
                }
            }
            xml.pop() ;

            xml.pop() ;                        // map

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path uses map.getFile() as it is, without adding .xml, and overwrites any existing
        // file.
        String path = MAPS_DIR +map.getFile();
        FileHandle file = Gdx.files.local(path) ;
        file.writeString(writer.toString(), false);
    }

    /**
     * Drops the four layer lists so their elements can be collected. The header counts stay, and
     * the layer getters return null afterwards.
     */
    public void clear() {
        tileLayer = null ;
        buildingLayer = null ;
        unitLayer = null ;
        passengerLayer = null ;
    }

    public int getAirports() {
        return airports;
    }

    /**
     * These getters return the lists this object holds, not copies.
     */
    public ArrayList<XmlReader.Element> getBuildingLayer() {
        return buildingLayer;
    }

    public int getCapitals() {
        return capitals;
    }

    public int getCities() {
        return cities;
    }

    public int getFactories() {
        return factories;
    }

    public ArrayList<XmlReader.Element> getPassengerLayer() {
        return passengerLayer;
    }

    public int getPlayers() {
        return players;
    }

    public int getShipyards() {
        return shipyards;
    }

    public int getSize() {
        return size;
    }

    public ArrayList<XmlReader.Element> getTileLayer() {
        return tileLayer;
    }

    public ArrayList<XmlReader.Element> getUnitLayer() {
        return unitLayer;
    }
}
