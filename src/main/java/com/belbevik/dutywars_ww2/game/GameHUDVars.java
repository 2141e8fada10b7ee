/*
 * Computes the positions and sizes of every HUD region from the screen metrics that Util reports.
 * These are the top bar, bottom tab strip, button columns, switch band, sound and speed menu,
 * statistics grid, unit info panels and end-of-game dialog. y grows upward, so a region placed
 * under another takes the upper one's y minus its own height. The constructor runs
 * initHUDVariables once. That method sets the background and title band first, because the later
 * helpers read bg_*, bg_title_* and close_tile_x. The statistics grid also divides by the game's
 * player count.
 */
package com.belbevik.dutywars_ww2.game;

import com.belbevik.dutywars_ww2.Util;

public class GameHUDVars {

    public float bg_width;
    public float bg_height;
    public float bg_x;
    public float bg_y;
    public float bg_title_width;
    public float bg_title_height;
    public float bg_title_x;
    public float bg_title_y;

    public float bottom_width;
    public float bottom_height;
    public float bottom_x;
    public float bottom_y;
    public float bottom_icon_size;
    public float bottom_tab_width;
    public float bottom_tab_height;
    public float bottom_tab_x;
    public float bottom_tab_y;
    public float bottom_tab_cell_icon;
    public float bottom_tab_cell_text;

    public float top_width;
    public float top_height;
    public float top_x;
    public float top_y;

    public float switch_width;
    public float switch_height;
    public float switch_x;
    public float switch_y;

    public float stat_cell_width;
    public float stat_cell_height;
    public float stat_row_header_width;
    public float stat_col_header_height;
    public float stat_icon_size;

    public float info_map_width;
    public float info_map_height;
    public float info_map_x;
    public float info_map_y;
    public float info_map_icon_size;

    public float info_scope_width;
    public float info_scope_height;
    public float info_scope_x;
    public float info_scope_y;
    public float info_scope_cell_size;
    public float info_scope_icon_size;

    public float info_type_width;
    public float info_type_height;
    public float info_type_x;
    public float info_type_y;
    public float info_type_cell_size;
    public float info_type_icon_size;

    public float info_attack_width;
    public float info_attack_height;
    public float info_attack_x;
    public float info_attack_y;
    public float info_attack_cell_size;
    public float info_attack_icon_size;

    public float info_description_width;
    public float info_description_height;
    public float info_description_x;
    public float info_description_y;

    public float menu_exit_x;
    public float menu_exit_y;

    float create_line;
    float create_col1;
    float create_col2;
    float create_col3;
    float create_col4;
    float create_col5;
    float create_col6;
    float create_col7;
    float create_col8;
    float create_col9;

    public float end_width;
    public float end_height;
    public float end_x;
    public float end_y;

    public float end_title_width;
    public float end_title_height;
    public float end_title_x;
    public float end_title_y;

    public float end_winners_tab_width;
    public float end_winners_tab_height;
    public float end_winners_tab_x;
    public float end_winners_tab_y;
    public float end_winners_tab_icon_size;

    public float end_text_width;
    public float end_text_height;
    public float end_text_x;
    public float end_text_y;

    public float end_score_width;
    public float end_score_height;
    public float end_score_x;
    public float end_score_y;
    public float end_score_icon_size;

    public float button_finish_game_x;
    public float button_finish_game_y;

    /**
     * Supplies the main assets, whose exit button's aspect ratio sizes the centred buttons, and
     * the player list that sets the statistics grid's cell size.
     */
    private Game game;

    float close_tile_x;
    float close_tile_y;
    float close_unit_x;
    float close_unit_y;
    float close_menu_x;
    float close_menu_y;

    float main_line;
    float main3_col1;
    float main3_col2;
    float main3_col3;
    float main2_col1;
    float main2_col2;
    float main4_col1;
    float main4_col2;
    float main4_col3;
    float main4_col4;

    float menu_help_x;
    float menu_help_y;

    float sound_title_x;
    float sound_title_y;
    float sound_title_width;
    float sound_title_height;

    float music_checkbox_x;
    float music_checkbox_y;
    float music_checkbox_width;
    float music_checkbox_height;

    float effects_checkbox_x;
    float effects_checkbox_y;
    float effects_checkbox_width;
    float effects_checkbox_height;

    float speed_title_x;
    float speed_title_y;
    float speed_title_width;
    float speed_title_height;

    float speed_subtitle_x;
    float speed_subtitle_y;
    float speed_subtitle_width;
    float speed_subtitle_height;

    float speed_user_x;
    float speed_user_y;
    float speed_user_width;
    float speed_user_height;

    float speed_robot_x;
    float speed_robot_y;
    float speed_robot_width;
    float speed_robot_height;

    public GameHUDVars(Game game){
        this.game = game;
        initHUDVariables();
    }

    public void initHUDVariables(){

        // Each close button sits 0.7 button sizes in from the right edge. The tile one is 1.5 -
        // 0.7 = 0.8 sizes above the bottom, inside the bottom bar of height 1.5 sizes. With size
        // 100 and width 1000 that gives x = 930 and y = 80.
        close_tile_x = Util.getScreenWidth() - Util.getCircleButtonSize() * 0.7f;
        close_tile_y = Util.getCircleButtonSize() * 1.5f - Util.getCircleButtonSize() * 0.7f;

        close_unit_x = Util.getScreenWidth() - Util.getCircleButtonSize() * 0.7f;
        // Same offset as the tile close button, lifted by the height of the buttons menu.
        close_unit_y = Util.getButtonsMenuHeight() + Util.getCircleButtonSize() * 1.5f - Util.getCircleButtonSize() * 0.7f;

        close_menu_x = Util.getScreenWidth() - Util.getCircleButtonSize() * 0.7f;
        // Placed 0.7 button sizes in from the top-right corner.
        close_menu_y = Util.getScreenHeight() - Util.getCircleButtonSize() * 0.7f;

        bg_x = 0;
        bg_width = Util.getScreenWidth();
        bg_height = Util.getScreenHeight();
        bg_y = 0;
        // The title band takes the top ninth of the screen in portrait and the top sixth in
        // landscape. A 1800-high portrait screen gives 200, and a 1080-high landscape one gives
        // 180.
        if(Util.isVertical()){
            bg_title_x = bg_x;
            bg_title_width = bg_width;
            bg_title_height = bg_height/9;
            bg_title_y = bg_y + bg_height - bg_title_height;
        }
        else{
            bg_title_x = bg_x;
            bg_title_width = bg_width;
            bg_title_height = bg_height/6;
            bg_title_y = bg_y + bg_height - bg_title_height;
        }

        // The order matters: bottom vars read close_tile_x, menu and info vars read bg_title_y,
        // and stat vars read bg_title_height, all set above.
        initTopVars();
        initBottomVars();
        initButtonVars();
        initSwitchVars();
        initMenuVars();
        initStatVars();
        initInfoVars();
        initEndGameVars();
    }

    private void initTopVars(){
        top_x = bg_x;
        top_width = bg_width;
        top_height = Util.getCircleButtonSpace();
        // Anchors the bar to the top edge, with a height of one circle-button space.
        top_y = Util.getScreenHeight() - top_height;
    }

    private void initBottomVars(){
        bottom_x = bg_x;
        bottom_width = bg_width;
        bottom_height = Util.getCircleButtonSize() * 1.5f;
        bottom_y = bg_y;
        // The left icon square spans one button space plus one tile width, and the tab strip fills
        // from there up to the tile close button.
        bottom_icon_size = Util.getCircleButtonSpace() + Util.getTileWidth();
        bottom_tab_x = bottom_x + bottom_icon_size;
        bottom_tab_width = close_tile_x - bottom_icon_size;
        bottom_tab_height = bottom_height/3;
        bottom_tab_y = bg_y;
        bottom_tab_cell_icon = bottom_tab_height;
        // The strip is two icon cells and two text cells. A 600-wide strip with a bottom height of
        // 150 has 50-high cells, so icon cells are 50 and text cells are (600 - 100) / 2 = 250.
        bottom_tab_cell_text = (bottom_tab_width - 2 * bottom_tab_cell_icon) / 2;
    }

    private void initButtonVars(){
        main_line = Util.getCircleButtonSpace()/4;
        // Three buttons are centred on the screen, with col2 centred and the others one size plus
        // one space away. With width 1000, size 100 and space 40, that gives 310, 450 and 590.
        main3_col2 = Util.getScreenWidth()/2 - Util.getCircleButtonSize()/2;
        main3_col1 = main3_col2 - Util.getCircleButtonSpace() - Util.getCircleButtonSize();
        main3_col3 = main3_col2 + Util.getCircleButtonSpace() + Util.getCircleButtonSize();
        // Two buttons straddle the centre with half a space each side: 380 and 520 for the numbers
        // above. The four-button row reuses these as col2 and col3 and adds 240 and 660 outside
        // them.
        main2_col1 = Util.getScreenWidth()/2 - Util.getCircleButtonSpace()/2 - Util.getCircleButtonSize();
        main2_col2 = Util.getScreenWidth()/2 + Util.getCircleButtonSpace()/2;
        main4_col2 = Util.getScreenWidth()/2 - Util.getCircleButtonSpace()/2 - Util.getCircleButtonSize();
        main4_col3 = Util.getScreenWidth()/2 + Util.getCircleButtonSpace()/2;
        main4_col1 = main4_col2 - Util.getCircleButtonSpace() - Util.getCircleButtonSize();
        main4_col4 = main4_col3 + Util.getCircleButtonSpace() + Util.getCircleButtonSize();

        // Create-screen columns start a quarter space from the left edge and step by one size plus
        // one space each.
        create_line = Util.getCircleButtonSpace()/4;
        create_col1 = Util.getCircleButtonSpace()/4;
        create_col2 = create_col1 + Util.getCircleButtonSize() + Util.getCircleButtonSpace();
        create_col3 = create_col2 + Util.getCircleButtonSize() + Util.getCircleButtonSpace();
        create_col4 = create_col3 + Util.getCircleButtonSize() + Util.getCircleButtonSpace();
        create_col5 = create_col4 + Util.getCircleButtonSize() + Util.getCircleButtonSpace();
        create_col6 = create_col5 + Util.getCircleButtonSize() + Util.getCircleButtonSpace();
        create_col7 = create_col6 + Util.getCircleButtonSize() + Util.getCircleButtonSpace();
        create_col8 = create_col7 + Util.getCircleButtonSize() + Util.getCircleButtonSpace();
        create_col9 = create_col8 + Util.getCircleButtonSize() + Util.getCircleButtonSpace();
    }

    private void initSwitchVars(){
        switch_x = bg_x;
        switch_width = bg_width;
        switch_height = Util.getCircleButtonSize() * 3;
        // A band three buttons high, centred vertically on the screen.
        switch_y = Util.getScreenHeight()/2 - switch_height/2;
    }

    private void initMenuVars(){

        // Width-to-height ratio of the button_exit_game region; multiplying the rectangle button
        // height by it gives the button width used to centre the help and exit buttons.
        float sound_toggle_ratio = (float) game.getMainAssets().button_exit_game.getRegionWidth() / (float) game.getMainAssets().button_exit_game.getRegionHeight();

        // Portrait stacks the rows downward from the title. Sound title, the music and effects
        // checkboxes side by side, speed title, subtitle, then the user and robot speed boxes side
        // by side. Heights are eighths or sixteenths of the content height.
        if(Util.isVertical()){
            sound_title_x = Util.getCircleButtonSize();
            sound_title_height = Util.getContentHeight()/8;
            sound_title_width = Util.getScreenWidth();
            sound_title_y = bg_title_y - sound_title_height;
            // Two half-width boxes leave three gaps: left, between and right. Width 1000 and space
            // 40 give (1000 - 120) / 2 = 440, with x at 40 and 520.
            music_checkbox_width = (Util.getScreenWidth() - 3 * Util.getCircleButtonSpace())/2;
            music_checkbox_height = Util.getContentHeight()/16;
            music_checkbox_x = Util.getCircleButtonSpace();
            music_checkbox_y = sound_title_y - music_checkbox_height;
            effects_checkbox_width = music_checkbox_width;
            effects_checkbox_height = music_checkbox_height;
            effects_checkbox_x = music_checkbox_x + music_checkbox_width + Util.getCircleButtonSpace();
            effects_checkbox_y = sound_title_y - effects_checkbox_height;
            speed_title_x = Util.getCircleButtonSize();
            speed_title_height = Util.getContentHeight()/8;
            speed_title_width = Util.getScreenWidth();
            speed_title_y = music_checkbox_y - speed_title_height;
            speed_subtitle_x = 0;
            speed_subtitle_height = Util.getContentHeight()/16;
            speed_subtitle_width = Util.getScreenWidth();
            speed_subtitle_y = speed_title_y - speed_subtitle_height;
            speed_user_width = (Util.getScreenWidth() - 3 * Util.getCircleButtonSpace())/2;
            speed_user_height = 3 * Util.getContentHeight()/16;
            speed_user_x = Util.getCircleButtonSpace();
            speed_user_y = speed_subtitle_y - speed_user_height;
            speed_robot_width = (Util.getScreenWidth() - 3 * Util.getCircleButtonSpace())/2;
            speed_robot_height = 3 * Util.getContentHeight()/16;
            speed_robot_x = speed_user_x + speed_user_width + Util.getCircleButtonSpace();
            speed_robot_y = speed_subtitle_y - speed_robot_height;

        }
        else{
            // Landscape puts each title in a left column 2.5 button sizes wide and lays its
            // controls out to the right on the same row. Row heights are tenths of the content
            // height.
            sound_title_x = Util.getCircleButtonSpace();
            sound_title_height = Util.getContentHeight()/10;
            sound_title_width = Util.getCircleButtonSize()*2.5f;
            sound_title_y = bg_title_y - sound_title_height;
            // Width left after the title column, minus three gaps, is split evenly between the two
            // checkboxes.
            music_checkbox_width = (Util.getScreenWidth() - sound_title_x - sound_title_width - 3 * Util.getCircleButtonSpace())/2;
            music_checkbox_height = Util.getContentHeight()/10;
            music_checkbox_x = sound_title_x + sound_title_width + Util.getCircleButtonSpace();
            music_checkbox_y = sound_title_y;
            effects_checkbox_width = music_checkbox_width;
            effects_checkbox_height = music_checkbox_height;
            effects_checkbox_x = music_checkbox_x + music_checkbox_width + Util.getCircleButtonSpace();
            effects_checkbox_y = music_checkbox_y;
            speed_title_x = Util.getCircleButtonSpace();
            speed_title_height = Util.getContentHeight()/10;
            speed_title_width = Util.getCircleButtonSize()*2.5f;
            // An extra half space separates the speed row from the sound row.
            speed_title_y = sound_title_y - speed_title_height - Util.getCircleButtonSpace()/2;
            speed_subtitle_x = speed_title_x + speed_title_width + Util.getCircleButtonSpace();
            speed_subtitle_height = Util.getContentHeight()/10;
            speed_subtitle_width = Util.getScreenWidth() - Util.getCircleButtonSpace() - speed_subtitle_x;
            speed_subtitle_y = speed_title_y;
            speed_user_width = (Util.getScreenWidth() - speed_title_x - speed_title_width - 3 * Util.getCircleButtonSpace())/2;
            speed_user_height = 3 * Util.getContentHeight()/10;
            speed_user_x = speed_title_x + speed_title_width + Util.getCircleButtonSpace();
            speed_user_y = speed_title_y - speed_user_height;
            speed_robot_width = (Util.getScreenWidth() - speed_title_x - speed_title_width - 3 * Util.getCircleButtonSpace())/2;
            speed_robot_height = 3 * Util.getContentHeight()/10;
            speed_robot_x = speed_user_x + speed_user_width + Util.getCircleButtonSpace();
            // In landscape the subtitle shares speed_title_y, so the robot box lines up with the
            // user box.
            speed_robot_y = speed_subtitle_y - speed_robot_height;
        }

        // The help button is centred horizontally and placed one rectangle-button height plus one
        // space below the speed boxes.
        menu_help_x = Util.getScreenWidth()/2 - Util.getRectangleButtonHeight() * sound_toggle_ratio /2;
        menu_help_y = speed_user_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();

        menu_exit_x = Util.getScreenWidth()/2 - Util.getRectangleButtonHeight() * sound_toggle_ratio /2;
        // Sits a quarter space above the bottom edge.
        menu_exit_y = Util.getCircleButtonSpace()/4;
    }

    private void initStatVars(){
        if(Util.isVertical()){
            // Portrait: eight rows share the space under the title, and each player gets one
            // column of the width left after the row header. With zero players the float
            // division gives Infinity, not an exception.
            stat_cell_height = (bg_height - bg_title_height) / 8f;
            stat_row_header_width = (float) bg_width / 6f;
            stat_cell_width = ((float) bg_width - stat_row_header_width) / (float) game.getPlayers().size();
            stat_col_header_height = stat_cell_height;
            stat_icon_size = 4f * Math.min(stat_row_header_width, stat_col_header_height) / 5f;
        }
        else {
            // Landscape uses eight equal columns, with the first as the row header. A header band
            // one sixth of the height under the title comes next, and the player rows share the
            // rest. Screen 1600 x 900 with title 150 and 4 players gives cells 200 wide, a header
            // band 125 high and rows (750 - 125) / 4 = 156.25 high.
            stat_cell_width = (float) bg_width / 8f;
            stat_row_header_width = stat_cell_width;
            stat_col_header_height = (bg_height - bg_title_height) / 6f;
            stat_cell_height = ((float) bg_height - bg_title_height - stat_col_header_height) / (float) game.getPlayers().size();
            // Icons take 80% of the smaller header dimension so they fit both the row header and
            // the column header.
            stat_icon_size = 4f * Math.min(stat_row_header_width, stat_col_header_height) / 5f;
        }
    }

    private void initInfoVars(){
        // Portrait stacks everything at full width under the title. The map is three title
        // heights, the scope, type and attack rows are one each, and the description is two title
        // heights minus margins.
        if(Util.isVertical()){
            info_map_x = bg_x;
            info_map_width = bg_width;
            info_map_height = 3 * bg_title_height;
            info_map_y = bg_title_y - info_map_height;
            // Scales from the map width, not its height.
            info_map_icon_size = 4 * info_map_width / 5;

            info_scope_x = bg_x + Util.getCircleButtonSpace()/4;
            // Subtracting twice the x inset keeps equal quarter-space margins on both sides, since
            // bg_x is 0.
            info_scope_width = bg_width - 2 * info_scope_x;
            info_scope_height = bg_title_height;
            info_scope_y = info_map_y - info_scope_height;
            info_scope_cell_size = info_scope_width / 4;
            info_scope_icon_size = info_scope_cell_size;

            info_type_x = bg_x;
            info_type_width = bg_width;
            info_type_height = bg_title_height;
            info_type_y = info_scope_y - info_type_height;
            info_type_cell_size = info_type_width / 8;
            // Eight cells per row, with icons at 80% of the smaller of row height and cell width.
            info_type_icon_size = 4 * Math.min(info_type_height, info_type_cell_size) / 5;

            info_attack_x = bg_x;
            info_attack_width = bg_width;
            info_attack_height = bg_title_height;
            info_attack_y = info_type_y - info_attack_height;
            info_attack_cell_size = info_attack_width / 8;
            info_attack_icon_size = 4 * Math.min(info_attack_height, info_attack_cell_size) / 5;

            info_description_x = bg_x + Util.getCircleButtonSpace()/4;
            info_description_width = bg_width - Util.getCircleButtonSpace()/2;
            info_description_height = 2* bg_title_height - Util.getCircleButtonSpace()/2;
            // Leaves a quarter-space gap under the attack row.
            info_description_y = info_attack_y - info_description_height - Util.getCircleButtonSpace() / 4;
        }
        else {
            // Landscape splits the screen. The map and scope fill the left half, while type,
            // attack and description fill the right half, starting just under the title.
            info_map_x = bg_x;
            info_map_width = bg_width/2;
            info_map_height = 3 * bg_title_height;
            info_map_y = bg_title_y - info_map_height;
            info_map_icon_size = 4 * info_map_width / 5;

            info_scope_x = bg_x + Util.getCircleButtonSpace()/4;
            // Only the left margin is inset here, so the scope reaches the centre line.
            info_scope_width = bg_width / 2 - info_scope_x;
            info_scope_height = bg_title_height;
            info_scope_y = info_map_y - info_scope_height;
            info_scope_cell_size = info_scope_width / 4;
            info_scope_icon_size = info_scope_cell_size;

            info_type_x = bg_x + bg_width/2;
            info_type_width = bg_width / 2;
            info_type_height = bg_title_height;
            info_type_y = bg_title_y - info_type_height;
            info_type_cell_size = info_type_width / 8;
            info_type_icon_size = 4 * Math.min(info_type_height, info_type_cell_size) / 5;

            info_attack_x = bg_x + bg_width / 2;
            info_attack_width = bg_width / 2;
            info_attack_height = bg_title_height;
            info_attack_y = info_type_y - info_attack_height;
            info_attack_cell_size = info_attack_width / 8;
            info_attack_icon_size = 4 * Math.min(info_attack_height, info_attack_cell_size) / 5;

            info_description_x = bg_x + bg_width/2 + Util.getCircleButtonSpace()/4;
            info_description_width = bg_width / 2  - Util.getCircleButtonSpace()/2;
            info_description_height = 2* bg_title_height - Util.getCircleButtonSpace()/2;
            // Same vertical arithmetic as portrait, with the width limited to the right half.
            info_description_y = info_attack_y - info_description_height - Util.getCircleButtonSpace() / 4;
        }

    }

    private void initEndGameVars(){
        // The dialog is a square whose side is the shorter screen dimension minus half a space,
        // centred. A 1000 x 1800 screen with space 40 gives side 980 at x = 10 and y = 410.
        end_width = Math.min(Util.getScreenHeight(), Util.getScreenWidth()) - Util.getCircleButtonSpace() / 2;
        end_height = end_width;
        end_x = Util.getScreenWidth()/2 - end_width/2;
        end_y = Util.getScreenHeight()/2 - end_height/2;

        end_title_width = end_width;
        // The square is cut into fifths. Title, winners, text and score stack down from the top,
        // leaving the bottom fifth for the finish button.
        end_title_height = end_height/5;
        end_title_x = end_x;
        end_title_y = end_y + end_height - end_title_height;

        end_winners_tab_width = end_width;
        end_winners_tab_height = end_height/5;
        end_winners_tab_x = end_x;
        end_winners_tab_y = end_title_y - end_winners_tab_height;
        // Winner icons are a quarter of the row width, so four fit across.
        end_winners_tab_icon_size = end_winners_tab_width / 4;

        end_text_width = end_width;
        end_text_height = end_height/5;
        end_text_x = end_x;
        end_text_y = end_winners_tab_y - end_text_height;

        end_score_x = end_x;
        end_score_width = end_width;
        end_score_height = end_height/5;
        end_score_y = end_text_y - end_score_height;
        // Icons take 80% of the smaller of row height and one sixth of the width.
        end_score_icon_size = 4 * Math.min(end_score_height, end_score_width / 6) / 5;

        float menu_exit_ratio = (float) game.getMainAssets().button_exit_game.getRegionWidth() / (float) game.getMainAssets().button_exit_game.getRegionHeight();

        // Centred with the same width calculation as the menu buttons, a quarter space above the
        // dialog's bottom edge.
        button_finish_game_x = Util.getScreenWidth()/2 - Util.getRectangleButtonHeight() * menu_exit_ratio / 2;
        button_finish_game_y = end_y + Util.getCircleButtonSpace()/4;
    }

}
