/*
 * Computes the screen-space rectangles and icon sizes for the campaign HUD: the corner buttons and
 * score box, the full-screen mission detail panel, and the centred unlock dialog. Every value
 * comes from the screen size and the shared button size and spacing in Util. The y axis grows
 * upward, so a top edge is screen height minus a size. The mission panel is stacked from the top
 * edge down, each block's y taken from the block above it, and it switches between one column and
 * two half-width columns on Util.isVertical(). Results live only in fields; nothing is returned.
 */
package com.belbevik.dutywars_ww2.campaign;

import com.belbevik.dutywars_ww2.Util;

public class CampaignHUDVars {

    /**
     * Unlock dialog: a square box split top to bottom into title (1/5), map (3/5) and text (1/5)
     * bands, plus a close button anchored at its top-right corner.
     */
    public float unlock_x;
    public float unlock_y;
    public float unlock_width;
    public float unlock_height;
    public float unlock_title_x;
    public float unlock_title_y;
    public float unlock_title_width;
    public float unlock_title_height;
    public float unlock_map_x;
    public float unlock_map_y;
    public float unlock_map_width;
    public float unlock_map_height;
    public float unlock_map_icon_size;
    public float unlock_text_x;
    public float unlock_text_y;
    public float unlock_text_width;
    public float unlock_text_height;
    public float unlock_close_x;
    public float unlock_close_y;

    /**
     * Mission detail panel: each block is an x/y/width/height rectangle in screen pixels, with y
     * at the block's bottom edge.
     */
    public float mission_x;
    public float mission_y;
    public float mission_width;
    public float mission_height;
    public float mission_title_x;
    public float mission_title_y;
    public float mission_title_width;
    public float mission_title_height;
    public float mission_location_x;
    public float mission_location_y;
    public float mission_location_width;
    public float mission_location_height;
    public float mission_map_x;
    public float mission_map_y;
    public float mission_map_width;
    public float mission_map_height;
    public float mission_map_icon_size;
    public float mission_armies_x;
    public float mission_armies_y;
    public float mission_armies_width;
    public float mission_armies_height;
    public float mission_armies_icon_size;
    public float mission_fling_x;
    public float mission_fling_y;
    public float mission_fling_width;
    public float mission_fling_height;
    public float mission_fling_small_icon_size;
    public float mission_fling_big_icon_size;
    public float mission_leaderboard_x;
    public float mission_leaderboard_y;
    public float mission_description_x;
    public float mission_description_y;
    public float mission_description_width;
    public float mission_description_height;
    public float mission_score_x;
    public float mission_score_y;
    public float mission_score_width;
    public float mission_score_height;
    public float mission_score_icon_size;

    public float score_x;
    public float score_y;
    public float score_width;
    public float score_height;
    public float score_icon_size;
    public float score_icon_x;
    public float score_icon_y;

    /**
     * Button origins are package-private, unlike the public layout fields above.
     */
    float start_game_x;
    float start_game_y;
    float next_mission_x;
    float next_mission_y;
    float close_menu_x;
    float close_menu_y;
    float back_x;
    float back_y;

    private Campaign campaign;

    /**
     * Layout is computed at once, so the screen size and the campaign's assets must already be
     * available.
     */
    public CampaignHUDVars(Campaign campaign) {
        this.campaign = campaign;
        initHUDVariables();
    }

    /**
     * Overwrites every layout field from the current screen values, so calling it again picks up a
     * new screen size.
     */
    public void initHUDVariables() {
        // Centres a circle button horizontally, a quarter of the button spacing above the bottom
        // edge.
        next_mission_x = Util.getScreenWidth()/2 - Util.getCircleButtonSize()/2;
        next_mission_y = Util.getCircleButtonSpace()/4;

        // The origin sits 0.7 button sizes in from the top-right corner on both axes.
        close_menu_x = Util.getScreenWidth()-Util.getCircleButtonSize()*0.7f;
        close_menu_y = Util.getScreenHeight()-Util.getCircleButtonSize()*0.7f;

        //Back button at upper left corner
        back_x = Util.getCircleButtonSpace()/4;
        back_y = Util.getScreenHeight()-Util.getCircleButtonSize()-Util.getCircleButtonSpace()/4;

        //Score at upper right corner
        score_icon_size = Util.getCircleButtonSize();
        score_icon_x = Util.getScreenWidth()-score_icon_size-Util.getCircleButtonSpace()/4;
        score_icon_y = Util.getScreenHeight()-score_icon_size-Util.getCircleButtonSpace()/4;
        // Chained assignment: score_height becomes the icon size and the box is three icons wide,
        // directly left of the icon and sharing its y. For example, screen width 1080, button 100,
        // spacing 40 gives icon_x = 1080-100-10 = 970, score_width = 300 and score_x = 670.
        score_width = 3*(score_height = score_icon_size);
        score_y = score_icon_y;
        score_x = score_icon_x-score_width;

        // Order matters: initUnlockGameVars reads mission_map_width, which initMissionVars sets.
        initMissionVars();
        initUnlockGameVars();
    }

    private void initMissionVars() {
        // With a zero margin the width and height formulas below give the full screen; a nonzero
        // margin would shrink the panel evenly on both sides.
        mission_x = 0;
        mission_y = 0;
        mission_width = Util.getScreenWidth()-2*mission_x;
        mission_height = Util.getScreenHeight()-2*mission_y;

        // Portrait uses one column, with heights in eighteenths stacked downward: fling 1, title
        // 1, location 1, map 6, armies 2, then description (a quarter of the panel less half a
        // spacing), then score 1.
        if(Util.isVertical()) {
            //Always centered on screen
            mission_fling_x = Util.getCircleButtonSize()*0.8f;
            mission_fling_width = mission_width-2*mission_fling_x;
            mission_fling_height = mission_height/18;
            mission_fling_y = mission_y+mission_height-mission_fling_height;
            mission_fling_small_icon_size = Util.getScreenWidth()/50;
            mission_fling_big_icon_size = Util.getScreenWidth()/30;

            mission_title_x = mission_x;
            mission_title_width = mission_width;
            mission_title_height = mission_height/18;
            mission_title_y = mission_fling_y-mission_title_height;

            mission_location_x = mission_x;
            mission_location_width = mission_width;
            mission_location_height = mission_height/18;
            mission_location_y = mission_title_y-mission_location_height;

            mission_map_x = mission_x+Util.getCircleButtonSpace();
            mission_map_width = mission_width-2*mission_map_x;
            mission_map_height = 6*mission_height/18;
            mission_map_y = mission_location_y-mission_map_height;
            mission_map_icon_size = mission_map_width-2*Util.getCircleButtonSpace();

            mission_armies_x = mission_x;
            mission_armies_width = mission_width;
            mission_armies_height = 2*mission_height/18;
            // The armies band starts only three quarters of its height below the map's bottom, so
            // its top quarter overlaps the map.
            mission_armies_y = mission_map_y-3*mission_armies_height/4;
            mission_armies_icon_size = 4*mission_armies_height/5;

            mission_description_x = mission_armies_x+Util.getCircleButtonSpace()/4;
            mission_description_width = mission_width-Util.getCircleButtonSpace()/2;
            // mission_height*18/4/18 is just mission_height/4; for example, height 1800 gives 450
            // before half a spacing is taken off.
            mission_description_height = mission_height*18/4/18-Util.getCircleButtonSpace()/2;
            mission_description_y = mission_armies_y-mission_description_height-Util.getCircleButtonSpace()/4;

            mission_score_x = mission_x;
            mission_score_width = mission_width;
            mission_score_height = mission_height/18;
            mission_score_y = mission_description_y-mission_score_height;
            mission_score_icon_size = mission_score_height;
            // The leaderboard button sits at the right end of the score row, 0.7 button sizes in
            // from its right edge.
            mission_leaderboard_x = mission_score_x+mission_score_width-Util.getCircleButtonSize()*0.7f;
            mission_leaderboard_y = mission_score_y;
        } else {
            mission_fling_x = Util.getCircleButtonSize()*0.8f;
            mission_fling_width = mission_width-2*mission_fling_x;
            mission_fling_height = mission_height/12;
            mission_fling_y = mission_y+mission_height-mission_fling_height;
            mission_fling_small_icon_size = Util.getScreenHeight()/50;
            mission_fling_big_icon_size = Util.getScreenHeight()/30;

            mission_title_x = mission_x;
            mission_title_width = mission_width;
            mission_title_height = mission_height/12;
            mission_title_y = mission_fling_y-mission_title_height;

            mission_location_x = mission_x;
            mission_location_width = mission_width/2;
            mission_location_height = mission_height*2/12;
            mission_location_y = mission_title_y-mission_location_height;

            mission_map_x = mission_x+Util.getCircleButtonSpace()/4;
            mission_map_width = mission_width/2-2*mission_map_x;
            mission_map_height = 6*mission_height/12;
            mission_map_y = mission_location_y-mission_map_height;
            mission_map_icon_size = mission_map_width-Util.getCircleButtonSpace();

            mission_armies_x = mission_x+mission_width/2;
            mission_armies_width = mission_width/2;
            mission_armies_height = 2*mission_height/12;
            // Armies hangs from title_y, level with location in the left column.
            mission_armies_y = mission_title_y-mission_armies_height;
            mission_armies_icon_size = 4*mission_armies_height/5;

            mission_description_x = mission_x+mission_width/2+Util.getCircleButtonSpace()/4;
            mission_description_width = mission_width/2-Util.getCircleButtonSpace()/2;
            mission_description_height = 5*mission_height/12-Util.getCircleButtonSpace()/2;
            // Description is placed from location_y, but because armies and location share the
            // same height it lands directly under armies, a quarter spacing below.
            mission_description_y = mission_location_y-mission_description_height-Util.getCircleButtonSpace()/4;

            mission_score_x = mission_x+mission_width/2;
            mission_score_width = mission_width/2;
            mission_score_height = mission_height*1/12;
            mission_score_y = mission_description_y-mission_score_height;
            mission_score_icon_size = mission_score_height;
            mission_leaderboard_x = mission_score_x+mission_score_width-Util.getCircleButtonSize()*0.7f;
            mission_leaderboard_y = mission_score_y;
        }

        // The start button's width is the rectangle button height times its texture's aspect
        // ratio. For example, a 300x100 region gives ratio 3, so at height 80 the button is 240
        // wide and x = W/2 - 120.
        float ratio = (float)campaign.getAssets().button_start_game.getRegionWidth()/campaign.getAssets().button_start_game.getRegionHeight();
        start_game_x = Util.getScreenWidth()/2-Util.getRectangleButtonHeight()*ratio/2;
        start_game_y = Util.getCircleButtonSpace()/4;
    }

    private void initUnlockGameVars() {

        // The dialog is a square whose side is the shorter screen side less half a spacing,
        // centred. For example, 1080x1920 with spacing 40 gives side 1060, x = 10 and y = 960-530
        // = 430.
        unlock_width = Math.min(Util.getScreenHeight(), Util.getScreenWidth())-Util.getCircleButtonSpace()/2;
        unlock_height = unlock_width;
        unlock_x = Util.getScreenWidth()/2-unlock_width/2;
        unlock_y = Util.getScreenHeight()/2-unlock_height/2;

        unlock_close_x = unlock_x+unlock_width-Util.getCircleButtonSize()*0.7f;
        unlock_close_y = unlock_y+unlock_height-Util.getCircleButtonSize()*0.7f;

        unlock_title_x = unlock_x;
        unlock_title_width = unlock_width;
        unlock_title_height = unlock_height/5;
        unlock_title_y = unlock_y+unlock_height-unlock_title_height;

        unlock_map_x = unlock_x;
        unlock_map_width = unlock_width;
        unlock_map_height = unlock_height*3/5;
        unlock_map_y = unlock_title_y-unlock_map_height;
        // This is sized from the mission panel's map width, not from the unlock box, so
        // initMissionVars must run first.
        unlock_map_icon_size = mission_map_width-Util.getCircleButtonSpace();

        unlock_text_x = unlock_x;
        unlock_text_width = unlock_width;
        unlock_text_height = unlock_height/5;
        unlock_text_y = unlock_map_y-unlock_text_height;
    }
}
