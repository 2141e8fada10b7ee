package app.layout;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import building.Building;
import k1.s0_2;
import k1.t0_2;
import p0.a_2;
import game.unit.Unit;
import app.render.Match;
import app.render.Tile;

/**
 * Reads one map file into its header counts and four layer lists, and holds the static helpers
 * that create, validate, copy, commit, delete and save map files under MAPS_DIR.
 */
public class MapFiles {

    /**
     * Ends with the separator so a file name can be appended directly; TEMP_DIR nests inside it,
     * e.g. "maps/temp/" where the separator is "/".
     */
    public static final String MAPS_DIR = "maps"+File.separator ;
    public static final String TEMP_DIR = MAPS_DIR+"temp"+File.separator ;

    private int size ;
    private int players ;
    private int capitals;
    private int cities;
    private int factories;
    private int airports;
    private int shipyards;

    ArrayList<s0_2.a_2> tileLayer;
    ArrayList<s0_2.a_2> buildingLayer;
    ArrayList<s0_2.a_2> unitLayer;
    ArrayList<s0_2.a_2> passengerLayer;

    /**
     * Every header value goes through Integer.parseInt, so a missing or non-numeric value throws
     * NumberFormatException out of the constructor; nothing is caught here.
     */
    public MapFiles (int type, String key) {

        a_2 file ;
        // Type 6 resolves the key through a different lookup than every other type.
        if (type == 6) {
            file = i0.i_2.e.c(key) ;
        }
        else {
            file = i0.i_2.e.b(key) ;
        }

        s0_2 loader = new s0_2() ;
        s0_2.a_2 e = loader.o(file);
        size = Integer.parseInt(e.b("size"));
        players = Integer.parseInt(e.b("players"));
        capitals = Integer.parseInt(e.b("capitals"));
        cities = Integer.parseInt(e.b("cities"));
        factories = Integer.parseInt(e.b("factories"));
        airports = Integer.parseInt(e.b("airports"));
        shipyards = Integer.parseInt(e.b("shipyards"));

        // TILES
        s0_2.a_2 tiles =  e.c(0) ;

        tileLayer = new ArrayList<s0_2.a_2>() ;
        for(int i=0; i < tiles.d(); i++) {
            s0_2.a_2 t = tiles.c(i);
            tileLayer.add(t) ;
        }

        // BUILDINGS
        s0_2.a_2 bldgs =  e.c(1) ;

        buildingLayer = new ArrayList<s0_2.a_2>() ;
        for(int i=0; i < bldgs.d(); i++) {
            s0_2.a_2 t = bldgs.c(i);
            buildingLayer.add(t) ;
        }

        // UNITS
        s0_2.a_2 units =  e.c(2) ;

        unitLayer = new ArrayList<s0_2.a_2>() ;
        for(int i=0; i < units.d(); i++) {
            s0_2.a_2 t = units.c(i);
            unitLayer.add(t) ;
        }

        // PASSENGERS
        s0_2.a_2 passengers =  e.c(3) ;

        passengerLayer = new ArrayList<s0_2.a_2>() ;
        for(int i=0; i < passengers.d(); i++) {
            s0_2.a_2 t = passengers.c(i);
            passengerLayer.add(t) ;
        }

    }

    /**
     * Checks if String ends with .xml
     */
    public static boolean hasXmlExtension(String s) {
        String extension = "";
        // Only the text from the last dot is compared, case-sensitively: "a.b.xml" passes, while
        // "map.XML" and a name with no dot do not.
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

        // Repeats the constructor's parsing against the file in TEMP_DIR. Any exception, such as a
        // bad number or a missing layer, is shown to the player and yields false; true only when
        // every step completes.
        boolean result = false ;

        try {
            a_2 file = i0.i_2.e.c(TEMP_DIR+s) ;

            s0_2 loader = new s0_2() ;
            s0_2.a_2 e = loader.o(file);

            int tSize = Integer.parseInt(e.b("size"));
            int tPlayers = Integer.parseInt(e.b("players"));
            int tCapitals = Integer.parseInt(e.b("capitals"));
            int tCities = Integer.parseInt(e.b("cities"));
            int tFactories = Integer.parseInt(e.b("factories"));
            int tAirports = Integer.parseInt(e.b("airports"));
            int tShipyards= Integer.parseInt(e.b("shipyards"));

            // TILES
            s0_2.a_2 tiles =  e.c(0) ;

            ArrayList<s0_2.a_2> tileLayer = new ArrayList<s0_2.a_2>() ;
            for(int i=0; i < tiles.d(); i++) {
                s0_2.a_2 t = tiles.c(i);
                tileLayer.add(t) ;
            }

            // BUILDINGS
            s0_2.a_2 bldgs =  e.c(1) ;

            ArrayList<s0_2.a_2> buildingLayer = new ArrayList<s0_2.a_2>() ;
            for(int i=0; i < bldgs.d(); i++) {
                s0_2.a_2 t = bldgs.c(i);
                buildingLayer.add(t) ;
            }

            // UNITS
            s0_2.a_2 units =  e.c(2) ;

            ArrayList<s0_2.a_2> unitLayer = new ArrayList<s0_2.a_2>() ;
            for(int i=0; i < units.d(); i++) {
                s0_2.a_2 t = units.c(i);
                unitLayer.add(t) ;
            }

            // PASSENGERS
            s0_2.a_2 passengers =  e.c(3) ;

            ArrayList<s0_2.a_2> passengerLayer = new ArrayList<s0_2.a_2>() ;
            for(int i=0; i < passengers.d(); i++) {
                s0_2.a_2 t = passengers.c(i);
                passengerLayer.add(t) ;
            }

            result = true ;

        }
        catch(Exception e) {
            game.showMessage("Check format : "+e.toString()) ;
            e.printStackTrace();
        }

        return result ;
    }

    /**
     * Creates map XML file and saves to files
     */
    public static void createMapFile(String key, int size, int season, int terrain, int numPlayers) {

        // The whole document is built in memory, and the file is written only after the last
        // element is closed. The key gets ".xml" appended here, unlike saveMap and deleteMap,
        // which use the key as given.
        StringWriter writer = new StringWriter();
        t0_2 xml = new t0_2(writer);
        try {
            ArrayList<Integer> playerUnits = new ArrayList<Integer>() ;
            playerUnits.add(0) ;

            // All counts stay zero because a new map has no buildings. All five attributes are
            // still written, because the loader parses each one and fails if any is missing.
            int[] buildingCounts = new int[] {0,0,0,0,0} ;      // 5 types of buildings

            xml.c("map") ;
            xml.a("size",size) ;
            xml.a("players",numPlayers) ;
            xml.a("capitals",buildingCounts[0]) ;
            xml.a("cities",buildingCounts[1]) ;
            xml.a("factories",buildingCounts[2]) ;
            xml.a("airports",buildingCounts[3]) ;
            xml.a("shipyards",buildingCounts[4]) ;

            xml.c("tileLayer") ;
            // Writes size × size tiles, row by row, all with the same season and terrain; a size
            // of 10 gives 100 tile elements.
            for (int row=0; row<size; row++) {
                for (int col=0; col<size; col++) {
                    xml.c("tile")
                            .a("row",row)
                            .a("col",col)
                            .a("season",season)
                            .a("type",terrain)
                            .a("subtype", 0) ;
                    xml.f() ;
                }
            }
            xml.f() ;                        // tileLayer

            // Empty layers are still written because the loader reads positions 1 to 3 regardless.
            xml.c("buildingLayer") ;
            xml.f() ;

            xml.c("unitLayer") ;
            xml.f() ;

            xml.c("passengerLayer") ;
            xml.f() ;

            xml.f() ;                        // map
        }
        catch (Exception e) {
            // A failure is only printed; whatever was buffered so far is still written to the file
            // below.
            e.printStackTrace();
        }

        String path = MAPS_DIR +key+".xml";
        a_2 file = i0.i_2.e.c(path) ;
        file.F(writer.toString(), false);

        System.out.println("FILE CREATED : "+file.s()) ;
    }

    // ----------------------------------------------------------------------------
    //    FILE handling for maps
    // ----------------------------------------------------------------------------

    /**
     * Deletes map file specified by key
     * @param key name of file
     */
    public static void deleteMap(String key) {
        // The key is used as the full file name, so it must already include the extension.
        String path = MAPS_DIR +key;
        a_2 f = i0.i_2.e.c(path) ;
        f.e() ;
    }

    /**
     * Deletes temp map file specified by key
     * @param key name of file
     */
    public static void deleteTempMap(String key) {
        String path = TEMP_DIR +key;
        a_2 f = i0.i_2.e.c(path) ;
        f.e() ;
    }

    /**
     * Copies source file "from" to temp file
     * @param from source directory of file
     * @param key name of file
     */
    public static void copyToTemp(String from, String key) {

        a_2 dest = i0.i_2.e.c(TEMP_DIR + key) ;

        // from is joined to the key without a separator, so it must end with one.
        a_2 source = i0.i_2.e.g(from + key) ;

        dest.d(source);
    }

    /**
     * Copy a temp map over top of an official map
     * @param key name of file
     */
    public static void commitTempMap(String key) {

        a_2 source = i0.i_2.e.c(TEMP_DIR + key) ;

        a_2 dest = i0.i_2.e.c(MAPS_DIR + key) ;

        // Copy before delete: deleting the temp file first would leave nothing to copy.
        source.d(dest);

        deleteTempMap(key) ;
    }

    // ----------------------------------------------------------------------------
    //    SAVE GAME STATE
    // ----------------------------------------------------------------------------

    public static void saveMap(Match map, Unit[][] units, Unit[][] passengers) {

        StringWriter writer = new StringWriter();
        t0_2 xml = new t0_2(writer);
        try {

            int size = map.getSize() ;
            int[] buildingCounts = new int[] {0,0,0,0,0} ;      // 5 types of buildings

            xml.c("map") ;

            // Buildings are counted before the header is written, because the counts go into the
            // map's attributes. Types 1 to 5 map to indices 0 to 4, in the header order capitals,
            // cities, factories, airports, shipyards. Any other type throws
            // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
            for (int i=0; i<map.getSize(); i++) {
                for (int j=0; j<map.getSize(); j++) {
                    Building building = map.getUnit(i,j) ;
                    if (building != null) {
                        int t = building.getType() ;
                        buildingCounts[t-1]++  ;
                    }
                }
            }
            int playerCount = map.getTurn() ;

            xml.a("size",size) ;
            xml.a("players",playerCount) ;
            xml.a("capitals",buildingCounts[0]) ;
            xml.a("cities",buildingCounts[1]) ;
            xml.a("factories",buildingCounts[2]) ;
            xml.a("airports",buildingCounts[3]) ;
            xml.a("shipyards",buildingCounts[4]) ;

            xml.c("tileLayer") ;
            for (int row=0; row<map.getSize(); row++) {
                for (int col = 0; col < map.getSize(); col++) {
                    Tile tile = map.getTile(row, col);
                    xml.c("tile")
                            .a("row",row)
                            .a("col",col)
                            .a("season",tile.getTheme().getId())
                            .a("type",tile.getTerrain())
                            .a("subtype", tile.getVariant()) ;
                    xml.f() ;
                }
            }
            xml.f() ;                        // tileLayer

            xml.c("buildingLayer") ;
            for (int row=0; row<map.getSize(); row++) {
                for (int col=0; col<map.getSize(); col++) {

                    Building building = map.getUnit(row, col);
                    if (building != null) {
                        xml.c("building")
                                .a("row",row)
                                .a("col",col)
                                .a("player",building.getOwner().getNation().getId())
                                .a("type",building.getType())
                                .a("subtype",building.getSubtype()) ;
                        xml.f() ;
                    }
                }
            }
            xml.f() ;                       // buildingLayer

            xml.c("unitLayer") ;
            for (int row=0; row<map.getSize(); row++) {
                for (int col=0; col<map.getSize(); col++) {
                    // units and passengers are indexed [row][col] and must be at least size by
                    // size.
                    Unit unit = units[row][col] ;
                    if (unit != null) {
                        xml.c("unit")
                                .a("row",row)
                                .a("col",col)
                                .a("player",unit.getOwner().getNation().getId())
                                .a("type",unit.getType())
                                .a("orientation",unit.getOrientation()) ;
                        xml.f() ;
                    }
                }
            }
            xml.f() ;                       // unitLayer

            xml.c("passengerLayer") ;
            for (int row=0; row<map.getSize(); row++) {
                for (int col=0; col<map.getSize(); col++) {

                    Unit unit = passengers[row][col] ;
                    if (unit != null) {
                        xml.c("passenger")
                                .a("row",row)
                                .a("col",col)
                                .a("player",unit.getOwner().getNation().getId())
                                .a("type",unit.getType())
                                .a("orientation",unit.getOrientation()) ;
                        xml.f() ;
                    }
                }
            }
            xml.f() ;

            xml.f() ;                        // map

        } catch (IOException e) {
            e.printStackTrace();
        }

        // No extension is appended; the match key is used as the file name.
        String path = MAPS_DIR +map.getKey();
        a_2 file = i0.i_2.e.c(path) ;
        file.F(writer.toString(), false);
    }

    /**
     * Drops the layer lists so their elements can be collected. The header counts stay, and the
     * layer getters return null afterwards.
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

    public ArrayList<s0_2.a_2> getBuildingLayer() {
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

    public ArrayList<s0_2.a_2> getPassengerLayer() {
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

    public ArrayList<s0_2.a_2> getTileLayer() {
        return tileLayer;
    }

    public ArrayList<s0_2.a_2> getUnitLayer() {
        return unitLayer;
    }
}
