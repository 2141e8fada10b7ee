/*
 * Holds the fixed list of campaign missions as blocks of static constants, and defines the Mission
 * object built from such data. Each block pairs an int id with dotted text values for name,
 * description and location, a list of army ids and a two-number position. Most blocks also carry
 * an empty leaderboard string. A Mission instance adds a map id, a score and a locked flag, all
 * set once in the constructor and read through getters. Army lists are packed into one '#'-joined
 * string by armiesToString and unpacked by stringToArmies; the two undo each other for any
 * non-empty list.
 */
package com.belbevik.dutywars_ww2.campaign;

public class Mission {

    /**
     * Every mission below follows the same block shape: id, name, description, location, an
     * optional leaderboard string, armies and position. Ids run from 1 to 25 in the order the
     * blocks appear, and none repeats.
     */
    public static final int BRITAIN_ID = 1;
    public static final String BRITAIN_NAME = "britain.name";
    public static final String BRITAIN_DESCRIPTION = "britain.description";
    public static final String BRITAIN_LOCATION = "britain.location";
    /**
     * Army lists here hold two or three army ids. toString reads the first two entries, so every
     * list needs at least two.
     */
    public static final int[] BRITAIN_ARMIES = {5,2};
    public static final int[] BRITAIN_POSITION = {4600,3640};

    public static final int TOBRUK_ID = 2;
    public static final String TOBRUK_NAME = "tobruk.name";
    public static final String TOBRUK_DESCRIPTION = "tobruk.description";
    public static final String TOBRUK_LOCATION = "tobruk.location";
    public static final int[] TOBRUK_ARMIES = {5,2};
    public static final int[] TOBRUK_POSITION = {5260,3030};

    public static final int PEARL_HARBOR_ID = 3;
    public static final String PEARL_HARBOR_NAME = "pearlharbor.name";
    public static final String PEARL_HARBOR_DESCRIPTION = "pearlharbor.description";
    public static final String PEARL_HARBOR_LOCATION = "pearlharbor.location";
    public static final int[] PEARL_HARBOR_ARMIES = {1,4};
    public static final int[] PEARL_HARBOR_POSITION = {330,2680};

    public static final int HONG_KONG_ID = 4;
    public static final String HONG_KONG_NAME = "hong_kong.name";
    public static final String HONG_KONG_DESCRIPTION = "hong_kong.description";
    public static final String HONG_KONG_LOCATION = "hong_kong.location";
    /**
     * Leaderboard strings begin with this block; the first three blocks declare none, and every
     * one declared is the empty string.
     */
    public static final String HONG_KONG_LEADERBOARD = "";
    public static final int[] HONG_KONG_ARMIES = {5,4};
    public static final int[] HONG_KONG_POSITION = {8050,2740};

    public static final int MIDWAY_ID = 5;
    public static final String MIDWAY_NAME = "midway.name";
    public static final String MIDWAY_DESCRIPTION = "midway.description";
    public static final String MIDWAY_LOCATION = "midway.location";
    public static final String MIDWAY_LEADERBOARD = "";
    public static final int[] MIDWAY_ARMIES = {1,4};
    public static final int[] MIDWAY_POSITION = {9830,2890};

    public static final int STALINGARD_ID = 6;
    public static final String STALINGRAD_NAME = "stalingrad.name";
    public static final String STALINGRAD_DESCRIPTION = "stalingrad.description";
    public static final String STALINGRAD_LOCATION = "stalingrad.location";
    public static final String STALINGRAD_LEADERBOARD = "";
    public static final int[] STALINGRAD_ARMIES = {3,2};
    public static final int[] STALINGRAD_POSITION = {5700,3560};

    public static final int GUADALCANAL_ID = 7;
    public static final String GUADALCANAL_NAME = "guadalcanal.name";
    public static final String GUADALCANAL_DESCRIPTION = "guadalcanal.description";
    public static final String GUADALCANAL_LOCATION = "guadalcanal.location";
    public static final String GUADALCANAL_LEADERBOARD = "";
    public static final int[] GUADALCANAL_ARMIES = {1,4};
    public static final int[] GUADALCANAL_POSITION = {9560,1740};

    public static final int EL_ALAMEIN_ID = 8;
    public static final String EL_ALAMEIN_NAME = "elalamein.name";
    public static final String EL_ALAMEIN_DESCRIPTION = "elalamein.description";
    public static final String EL_ALAMEIN_LOCATION = "elalamein.location";
    public static final String EL_ALAMEIN_LEADERBOARD = "";
    public static final int[] EL_ALAMEIN_ARMIES = {5,2};
    public static final int[] EL_ALAMEIN_POSITION = {5380,3000};

    public static final int CAPRI_ID = 9;
    public static final String CAPRI_NAME = "capri.name";
    public static final String CAPRI_DESCRIPTION = "capri.description";
    public static final String CAPRI_LOCATION = "capri.location";
    public static final String CAPRI_LEADERBOARD = "";
    public static final int[] CAPRI_ARMIES = {5,2};
    public static final int[] CAPRI_POSITION = {4880,3090};

    public static final int KURSK_ID = 10;
    public static final String KURSK_NAME = "kursk.name";
    public static final String KURSK_DESCRIPTION = "kursk.description";
    public static final String KURSK_LOCATION = "kursk.location";
    public static final String KURSK_LEADERBOARD = "";
    public static final int[] KURSK_ARMIES = {3,2};
    public static final int[] KURSK_POSITION = {5470,3690};

    public static final int HUSKY_ID = 11;
    public static final String HUSKY_NAME = "husky.name";
    public static final String HUSKY_DESCRIPTION = "husky.description";
    public static final String HUSKY_LOCATION = "husky.location";
    public static final String HUSKY_LEADERBOARD = "";
    /**
     * A three-army list keeps all three ids through armiesToString and stringToArmies, but
     * toString prints only the first two.
     */
    public static final int[] HUSKY_ARMIES = {1,2,5};
    public static final int[] HUSKY_POSITION = {4960,3190};

    public static final int KHARKOV_ID = 12;
    public static final String KHARKOV_NAME = "kharkov.name";
    public static final String KHARKOV_DESCRIPTION = "kharkov.description";
    public static final String KHARKOV_LOCATION = "kharkov.location";
    public static final String KHARKOV_LEADERBOARD = "";
    public static final int[] KHARKOV_ARMIES = {3,2};
    public static final int[] KHARKOV_POSITION = {5470,3590};

    public static final int LENINGRAD_ID = 13;
    public static final String LENINGRAD_NAME = "leningrad.name";
    public static final String LENINGRAD_DESCRIPTION = "leningrad.description";
    public static final String LENINGRAD_LOCATION = "leningrad.location";
    public static final String LENINGRAD_LEADERBOARD = "";
    public static final int[] LENINGRAD_ARMIES = {3,2};
    public static final int[] LENINGRAD_POSITION = {5110,3910};

    public static final int CRIMEA_ID = 14;
    public static final String CRIMEA_NAME = "crimea.name";
    public static final String CRIMEA_DESCRIPTION = "crimea.description";
    public static final String CRIMEA_LOCATION = "crimea.location";
    public static final String CRIMEA_LEADERBOARD = "";
    public static final int[] CRIMEA_ARMIES = {3,2};
    public static final int[] CRIMEA_POSITION = {5400,3440};

    public static final int ROMA_ID = 15;
    public static final String ROMA_NAME = "roma.name";
    public static final String ROMA_DESCRIPTION = "roma.description";
    public static final String ROMA_LOCATION = "roma.location";
    public static final String ROMA_LEADERBOARD = "";
    public static final int[] ROMA_ARMIES = {1,2,5};
    public static final int[] ROMA_POSITION = {4930,3320};

    public static final int OMAHA_BEACH_ID = 16;
    public static final String OMAHA_BEACH_NAME = "omahabeach.name";
    public static final String OMAHA_BEACH_DESCRIPTION = "omahabeach.description";
    public static final String OMAHA_BEACH_LOCATION = "omahabeach.location";
    public static final String OMAHA_BEACH_LEADERBOARD = "";
    public static final int[] OMAHA_BEACH_ARMIES = {1,2};
    public static final int[] OMAHA_BEACH_POSITION = {4570,3580};

    public static final int PARIS_ID = 17;
    public static final String PARIS_NAME = "paris.name";
    public static final String PARIS_DESCRIPTION = "paris.description";
    public static final String PARIS_LOCATION = "paris.location";
    public static final String PARIS_LEADERBOARD = "";
    public static final int[] PARIS_ARMIES = {1,2};
    public static final int[] PARIS_POSITION = {4650,3560};

    public static final int MARKET_GARDEN_ID = 18;
    public static final String MARKET_GARDEN_NAME = "marketgarden.name";
    public static final String MARKET_GARDEN_DESCRIPTION = "marketgarden.description";
    public static final String MARKET_GARDEN_LOCATION = "marketgarden.location";
    public static final String MARKET_GRADEN_LEADERBOARD = "";
    public static final int[] MARKET_GARDEN_ARMIES = {1,2,5};
    public static final int[] MARKET_GARDEN_POSITION = {4730,3650};

    public static final int BULGE_ID = 19;
    public static final String BULGE_NAME = "bulge.name";
    public static final String BULGE_DESCRIPTION = "bulge.description";
    public static final String BULGE_LOCATION = "bulge.location";
    public static final String BULGE_LEADERBOARD = "";
    public static final int[] BULGE_ARMIES = {1,2};
    public static final int[] BULGE_POSITION = {4730,3580};

    public static final int LUZON_ID = 20;
    public static final String LUZON_NAME = "luzon.name";
    public static final String LUZON_DESCRIPTION = "luzon.description";
    public static final String LUZON_LOCATION = "luzon.location";
    public static final String LUZON_LEADERBOARD = "";
    public static final int[] LUZON_ARMIES = {1,4};
    public static final int[] LUZON_POSITION = {8310,2570};


    public static final int IWO_JIMA_ID = 21;
    public static final String IWO_JIMA_NAME = "iwojima.name";
    public static final String IWO_JIMA_DESCRIPTION = "iwojima.description";
    public static final String IWO_JIMA_LOCATION = "iwojima.location";
    public static final String IWO_JIMA_LEADERBOARD = "";
    public static final int[] IWO_JIMA_ARMIES = {1,4};
    public static final int[] IWO_JIMA_POSITION = {8750,2826};

    public static final int VIENNA_ID = 22;
    public static final String VIENNA_NAME = "vienna.name";
    public static final String VIENNA_DESCRIPTION = "vienna.description";
    public static final String VIENNA_LOCATION = "vienna.location";
    public static final String VIENNA_LEADERBOARD = "";
    public static final int[] VIENNA_ARMIES = {3,2};
    public static final int[] VIENNA_POSITION = {4950,3540};

    public static final int OKINAWA_ID = 23;
    public static final String OKINAWA_NAME = "okinawa.name";
    public static final String OKINAWA_DESCRIPTION = "okinawa.description";
    public static final String OKINAWA_LOCATION = "okinawa.location";
    public static final String OKINAWA_LEADERBOARD = "";
    public static final int[] OKINAWA_ARMIES = {1,4};
    public static final int[] OKINAWA_POSITION = {8390,2870};

    public static final int BERLIN_ID = 24;
    public static final String BERLIN_NAME = "berlin.name";
    public static final String BERLIN_DESCRIPTION = "berlin.description";
    public static final String BERLIN_LOCATION = "berlin.location";
    public static final String BERLIN_LEADERBOARD = "";
    public static final int[] BERLIN_ARMIES = {1,2,3};
    public static final int[] BERLIN_POSITION = {4860,3660};

    public static final int SAKHALIN_ID = 25;
    public static final String SAKHALIN_NAME = "sakhalin.name";
    public static final String SAKHALIN_DESCRIPTION = "sakhalin.description";
    public static final String SAKHALIN_LOCATION = "sakhalin.location";
    public static final String SAKHALIN_LEADERBOARD = "";
    public static final int[] SAKHALIN_ARMIES = {3,4};
    public static final int[] SAKHALIN_POSITION = {8600,3610};

    /**
     * Per-instance state mirrors the constant blocks above (id, name, description, location,
     * armies, position) and adds map_id, score and locked, which have no constant counterpart.
     */
    private int id;
    private String name, desc, location;
    private int[] armies;
    private int map_id;
    private int score;
    private int[] position;
    private boolean locked;

    /**
     * Stores each argument exactly as given, with no checks. The armies and position arrays are
     * kept by reference, so later changes to the caller's arrays show through getArmies and
     * getPosition.
     */
    public Mission(int id, String name, int map_id, String desc, String location, int[] armies, int score, int[] position, boolean locked) {
        this.id = id;
        this.name = name;
        this.map_id = map_id;
        this.desc = desc;
        this.location = location;
        this.armies = armies;
        this.score = score;
        this.position = position;
        this.locked = locked;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String getDesc() { return desc; }

    /**
     * MissionButton turns this score into a star count through Util.getStarsAmount each time it
     * renders.
     */
    public int getScore() { return score; }

    /**
     * locked is fixed at construction; no method in this class changes it.
     */
    public boolean isLocked() {
        return locked;
    }

    public int getMapId() { return map_id; }

    public String getLocation() { return location; }

    public int[] getArmies() { return armies; }

    // Army ids are stored as one string, joined with '#'
    public static String armiesToString(int[] armies){
        // Builds the result by appending. For example {1,2,5} becomes "1#2#5", a single id {3}
        // becomes "3", and an empty array returns the empty string.
        String s = "";
        for (int i : armies){
            // A separator goes in front of every id except the first. An int always adds at least
            // one character, so s is non-empty after the first pass and the check holds from then
            // on.
            if(!s.isEmpty()) s = s + "#";
            s = s + i;
        }
        return s;
    }

    /**
     * Reverses armiesToString, so "1#2#5" yields {1,2,5}. Each part must parse as a decimal int.
     * An empty string, a leading '#' or a doubled '#' leaves an empty part, and Integer.parseInt
     * then throws NumberFormatException. Trailing '#' characters are dropped by split and cause no
     * error, so "1#2#" yields {1,2}.
     */
    public static int[] stringToArmies(String s){
        // Writes the raw input and then the number of parts to standard output on every call.
        System.out.println("ARMIES : " + s);
        String[] parts = s.split("#");
        // The array is sized to the part count, and ids keep the order they had in the string.
        int[] armies = new int[parts.length];
        System.out.println(parts.length);
        for(int i = 0;i<parts.length;i++){
            armies[i] = Integer.parseInt(parts[i]);
        }
        return armies;
    }

    public int[] getPosition() { return position; }

    @Override
    public String toString(){
        // The first two army ids are joined with no separator, so armies {1,4} print as "14". An
        // armies array shorter than two throws ArrayIndexOutOfBoundsException here.
        return id + ". " + name + " " + map_id + " " + desc + " " + location + " " + armies[0] + armies[1] + " : " + locked ;
    }


}
