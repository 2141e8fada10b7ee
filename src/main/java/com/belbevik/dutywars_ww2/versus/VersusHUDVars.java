/*
 * Computes and holds screen rectangles for the versus setup menus, in a coordinate system where y
 * grows upward. It covers the shared back, next and title positions, the map chooser and the
 * players table. The constructor stores the Versus reference and runs initHUDVariables. That
 * method places the shared elements first, because the map layout hangs below title_y. It then
 * fills the map and player fields with a portrait or landscape layout, chosen by Util.isVertical.
 * Callers read the public fields directly, and calling initHUDVariables again recomputes
 * everything from the current screen metrics.
 */
package com.belbevik.dutywars_ww2.versus;

import com.belbevik.dutywars_ww2.Util;

public class VersusHUDVars {

    /**
     * Each group holds an element's x and y (its lower-left corner), width and height, plus icon
     * sizes scaled from the screen or from the element.
     */
    public float map_type_x, map_type_y, map_type_width, map_type_height,
    map_type_fling_x, map_type_fling_y, map_type_fling_width, map_type_fling_height, map_type_fling_small_icon_size,
            map_type_fling_big_icon_size;
    public float map_fling_x, map_fling_y, map_fling_width, map_fling_height, map_fling_small_icon_size, map_fling_big_icon_size;

    public float map_name_x, map_name_y, map_name_width, map_name_height;

    public float map_map_x, map_map_y, map_map_width, map_map_height, map_map_icon_size;

    public float map_players_x, map_players_y, map_players_width, map_players_height, map_players_icon_size;

    public float map_buildings_x, map_buildings_y, map_buildings_width, map_buildings_height, map_buildings_icon_size;


    public float players_tab_x, players_tab_y, players_tab_width, players_tab_height;

    public float players_header_x, players_header_y, players_header_width, players_header_height,
            players_row_width, players_row_height;


    /**
     * Package-private positions shared by both menu pages; they are set before the map layout so
     * that map_type_fling_y can be derived from title_y.
     */
    float back_x, back_y, next_x, next_y, title_x, title_y, title_width, title_height, start_game_x, start_game_y;


    private Versus versus;

    /**
     * versus must be assigned before initHUDVariables runs, because the start-game placement reads
     * its assets.
     */
    public VersusHUDVars(Versus versus) {
        this.versus = versus;
        initHUDVariables();
    }
    public void initHUDVariables() {

        // Back sits in the top-left corner and next in the top-right, each inset by a quarter of
        // the circle button spacing, so a button's top edge is a quarter spacing below the screen
        // top.
        back_x = Util.getCircleButtonSpace()/4;
        back_y = Util.getScreenHeight() - Util.getCircleButtonSize() - Util.getCircleButtonSpace()/4;
        next_x = Util.getScreenWidth() - Util.getCircleButtonSize() - Util.getCircleButtonSpace()/4;
        next_y = Util.getScreenHeight() - Util.getCircleButtonSize() - Util.getCircleButtonSpace()/4;
        title_x = 0;
        // The title band fills the top ninth of the screen; for a 1920-pixel-tall screen
        // title_height is 213.3 and title_y is 1706.7.
        title_height = Util.getScreenHeight()/9;
        title_width = Util.getScreenWidth();
        title_y = Util.getScreenHeight() - title_height;

        initChooseMapVars();
        initChoosePlayersVars();
    }
    private void initChooseMapVars() {
        // Portrait: elements stack downward from title_y, each y being the previous element's y
        // minus its own height; with a height of 1920 the type fling strip spans 1600 to 1706.7
        // and the map type row starts at 1386.7.
        if (Util.isVertical()) {
            map_type_fling_width = Util.getScreenWidth() - Util.getCircleButtonSize() * 2;
            map_type_fling_height = Util.getScreenHeight()/18;
            map_type_fling_x = Util.getScreenWidth()/2 - map_type_fling_width/2;
            map_type_fling_y = title_y - map_type_fling_height;
            map_type_fling_small_icon_size = Util.getScreenWidth()/50;
            map_type_fling_big_icon_size = Util.getScreenWidth()/30;

            map_type_x = 0;
            map_type_width = Util.getScreenWidth();
            map_type_height = Util.getScreenHeight()/9;
            map_type_y = map_type_fling_y - map_type_height;

            map_fling_x = 0;
            map_fling_width = Util.getScreenWidth()/10;
            map_fling_height = map_type_fling_width;
            map_fling_y = Util.getScreenHeight()/2 - map_fling_height/2;
            map_fling_small_icon_size = Util.getScreenWidth()/50;
            map_fling_big_icon_size = Util.getScreenWidth()/30;

            // Name, map preview, players and buildings share one column inset on both sides by
            // map_fling_width, which keeps them clear of the left fling strip and leaves a
            // matching margin on the right.
            map_name_x = map_fling_width;
            map_name_width = Util.getScreenWidth() - map_name_x * 2;
            map_name_height = Util.getScreenHeight()/9;
            map_name_y = map_type_y - map_name_height;

            map_map_x = map_fling_width;
            map_map_width = Util.getScreenWidth() - map_map_x * 2;
            map_map_height = Util.getScreenHeight()*3/9;
            map_map_y = map_name_y - map_map_height;
            // The map icon is square, as wide as the column.
            map_map_icon_size = map_map_width;

            map_players_x = map_fling_width;
            map_players_width = Util.getScreenWidth() - map_players_x * 2;
            map_players_height = Util.getScreenHeight()/9;
            map_players_y = map_map_y - map_players_height;
            map_players_icon_size = map_players_height*3/5;

            map_buildings_x = map_fling_width;
            map_buildings_width = Util.getScreenWidth() - map_buildings_x * 2;
            map_buildings_height = Util.getScreenHeight()*1.5f/9;
            map_buildings_y = map_players_y - map_buildings_height;
            // height*4/2/5 equals 0.4 times the height, so a 320-pixel buildings row gets a
            // 128-pixel icon.
            map_buildings_icon_size = map_buildings_height*4/2/5;

        } else {
            //landscape
            map_type_fling_width = Util.getScreenHeight() - Util.getCircleButtonSize() * 4;
            // Landscape: sizes scale with screen height; the left half holds the name and map
            // preview below the type row, and the right half holds players and buildings, each
            // preceded by a gap of a twelfth of the screen height.
            map_type_fling_height = Util.getScreenHeight()/12;
            map_type_fling_x = Util.getScreenWidth()/2 - map_type_fling_width/2;
            map_type_fling_y = title_y - map_type_fling_height;
            map_type_fling_small_icon_size = Util.getScreenHeight()/50;
            map_type_fling_big_icon_size = Util.getScreenHeight()/30;

            map_type_x = 0;
            map_type_width = Util.getScreenWidth();
            map_type_height = Util.getScreenHeight()/12;
            map_type_y = map_type_fling_y - map_type_height;

            map_fling_x = 0;
            // The strip starts a quarter spacing above the bottom, and its top ends a quarter
            // spacing below the bottom of the back button.
            map_fling_y = Util.getCircleButtonSpace()/4;
            map_fling_width = Util.getScreenHeight()/10;
            map_fling_height = Util.getScreenHeight() - Util.getCircleButtonSize() - Util.getCircleButtonSpace()* 3/4;
            map_fling_small_icon_size = Util.getScreenHeight()/50;
            map_fling_big_icon_size = Util.getScreenHeight()/30;

            map_name_x = map_fling_width;
            map_name_width = Util.getScreenWidth()/2 - map_name_x * 2;
            map_name_height = Util.getScreenHeight()/6;
            map_name_y = map_type_y - map_name_height;

            map_map_x = map_fling_width;
            map_map_width = Util.getScreenWidth()/2 - map_map_x * 2;
            map_map_height = Util.getScreenHeight()*3/6;
            map_map_y = map_name_y - map_map_height;
            map_map_icon_size = map_map_width;

            map_players_x = Util.getScreenWidth()/2;
            map_players_width = Util.getScreenWidth()/2 - Util.getCircleButtonSpace()/2;
            map_players_height = Util.getScreenHeight()/6;
            // With a height of 1080 the players row is 180 tall and sits 90 below the map type
            // row.
            map_players_y = map_type_y - map_players_height - Util.getScreenHeight()/12;
            map_players_icon_size = map_players_height*3/5;

            map_buildings_x = Util.getScreenWidth()/2;
            map_buildings_width = Util.getScreenWidth()/2 - Util.getCircleButtonSpace()/2;
            map_buildings_height = Util.getScreenHeight()*1.5f/6;
            map_buildings_y = map_players_y - map_buildings_height - Util.getScreenHeight()/12;
            map_buildings_icon_size = map_buildings_height*4/2/5;

        }
    }

    private void initChoosePlayersVars() {
        if (Util.isVertical()) {
            // Portrait: the table is two thirds of the screen height, centered, and as wide as the
            // screen minus two circle buttons.
            players_tab_height = Util.getScreenHeight()*6/9;
            players_tab_width = Util.getScreenWidth() - Util.getCircleButtonSize() * 2;
            players_tab_x = Util.getScreenWidth()/2 - players_tab_width/2;
            players_tab_y = Util.getScreenHeight()/2 - players_tab_height/2;

            players_header_height = 1*players_tab_height/6;
            players_header_width = players_tab_width;
            players_header_x = players_tab_x;
            // The header takes the top sixth of the table, and the five sixths below it form the
            // row area.
            players_header_y = players_tab_y + 5 * players_tab_height/6;

            players_row_height = players_tab_height - players_header_height;
        } else {
            // Landscape: the header becomes a left column, a sixth of the table width and three
            // quarters of its height, anchored at the table's bottom-left; rows are a quarter of
            // the table height and fill the width to the header's right.
            players_tab_height = Util.getScreenHeight()*4/6;
            players_tab_width = Util.getScreenWidth() - Util.getCircleButtonSize() * 2;
            players_tab_x = Util.getScreenWidth()/2 - players_tab_width/2;
            players_tab_y = Util.getScreenHeight()/2 - players_tab_height/2;

            players_header_height = 3 * players_tab_height /4;
            players_header_width = players_tab_width/6;
            players_header_x = players_tab_x;
            players_header_y = players_tab_y;

            players_row_height = players_tab_height/4;
            players_row_width = players_tab_width - players_header_width;
        }

        // Width-to-height ratio of the start-game texture region, so the button keeps its
        // proportions when drawn at the rectangle button height.
        float aspectRatio = ((float)versus.getAssets().button_start_game.getRegionWidth()/versus.getAssets().button_start_game.getRegionHeight());

        // Centers the button horizontally: a 300x100 region (ratio 3) at a 120 button height gives
        // a 360-wide button, so x is half the screen width minus 180.
        start_game_x = Util.getScreenWidth()/2 - Util.getRectangleButtonHeight() * aspectRatio/2;
        start_game_y = Util.getCircleButtonSpace()/4;
    }
}
