/*
 * Computes, once when built, every position and size the settings screen and its credits overlay
 * use, in screen units with y growing upward, so top rows sit at screen height minus their height.
 * In portrait the sections stack in one column; in landscape titles take a narrow left column and
 * the controls sit beside them. All values come from Util metrics and the aspect of one button
 * image. Settings reads the package-private fields directly while building its controls, so this
 * object must be complete before that happens.
 */
package com.belbevik.dutywars_ww2.settings;

import com.belbevik.dutywars_ww2.Util;

public class SettingsHUDVars {

    /**
     * Used only to reach the assets, so it must already hold them when this object is built.
     */
    private Settings settings;

    float back_x, back_y, title_x, title_y, title_width, title_height;
    float sound_title_x, sound_title_y, sound_title_width, sound_title_height;
    float music_checkbox_x, music_checkbox_y, music_checkbox_width, music_checkbox_height;
    float effects_checkbox_x, effects_checkbox_y, effects_checkbox_width, effects_checkbox_height;
    float speed_title_x, speed_title_y, speed_title_width, speed_title_height;
    float speed_subtitle_x, speed_subtitle_y, speed_subtitle_width, speed_subtitle_height;
    float speed_user_x, speed_user_y, speed_user_width, speed_user_height;
    float speed_robot_x, speed_robot_y, speed_robot_width, speed_robot_height;
    float help_x, help_y, credits_x, credits_y, log_x, log_y, leaderboard_x, leaderboard_y;

    float about_close_x, about_close_y, about_x, about_y, about_width, about_height;
    float about_title_x, about_title_y, about_title_width, about_title_height;
    float about_info_x, about_info_y, about_info_width, about_info_height;
    float web_x, web_y, google_x, google_y, facebook_x, facebook_y;

    public SettingsHUDVars(Settings mSettings){
        settings = mSettings;
        initHUDVariables();
    }

    public void initHUDVariables(){
        // Width-to-height ratio of the versus button image; every rectangle button is treated as
        // rectangleButtonHeight times this ratio wide.
        float ratioButton = (float) settings.getAssets().button_versus.getRegionWidth() / settings.getAssets().button_versus.getRegionHeight();
        // Back button sits a quarter of the button spacing in from the left and top edges.
        back_x = Util.getCircleButtonSpace()/4;
        back_y = Util.getScreenHeight() - Util.getCircleButtonSize() -Util.getCircleButtonSpace()/4;
        title_x = 0;
        title_height = Util.getActionBarHeight();
        title_width = Util.getScreenWidth();
        title_y = Util.getScreenHeight() - Util.getActionBarHeight();

        // Each row's y is the previous row's y minus its own height, stacking rows downward with
        // no gaps; with content height 800 this gives sound title 100, checkboxes 50, speed title
        // 100, subtitle 50 and radio groups 150.
        if(Util.isVertical()) {
            sound_title_x = Util.getCircleButtonSize();
            sound_title_height = Util.getContentHeight() / (float) 8;
            sound_title_width = Util.getScreenWidth();
            sound_title_y = title_y - sound_title_height;

            // Two equal columns with three gaps (left margin, middle, right margin): width 1080
            // and spacing 60 give (1080-180)/2 = 450, so the second column starts at 60+450+60 =
            // 570.
            music_checkbox_width = (Util.getScreenWidth() - Util.getCircleButtonSpace() * 3) / (float)2;
            music_checkbox_height = Util.getContentHeight()/(float)16;
            music_checkbox_x = Util.getCircleButtonSpace();
            music_checkbox_y = sound_title_y - music_checkbox_height;
            effects_checkbox_width = music_checkbox_width;
            effects_checkbox_height = music_checkbox_height;
            effects_checkbox_x = music_checkbox_x + effects_checkbox_width + Util.getCircleButtonSpace();
            effects_checkbox_y = sound_title_y - effects_checkbox_height;

            speed_title_x = Util.getCircleButtonSize();
            speed_title_height = Util.getContentHeight() / (float) 8;
            speed_title_width = Util.getScreenWidth();
            speed_title_y = music_checkbox_y - speed_title_height;

            speed_subtitle_x = 0;
            speed_subtitle_height = Util.getContentHeight() / (float) 16;
            speed_subtitle_width = Util.getScreenWidth();
            speed_subtitle_y = speed_title_y - speed_subtitle_height;

            speed_user_width = (Util.getScreenWidth() - Util.getCircleButtonSpace() * 3) / (float)2;
            speed_user_height = Util.getContentHeight() * 3/(float)16;
            speed_user_x = Util.getCircleButtonSpace();
            speed_user_y = speed_subtitle_y - speed_user_height;
            speed_robot_width = (Util.getScreenWidth() - Util.getCircleButtonSpace() * 3) / (float)2;
            speed_robot_height = Util.getContentHeight()*3/(float)16;
            speed_robot_x = speed_user_x + speed_user_width + Util.getCircleButtonSpace();
            speed_robot_y = speed_subtitle_y - speed_robot_height;

            // Centres each rectangle button: height 100, ratio 3 and width 1080 give 540-150 =
            // 390. The four buttons then stack below the user group, each one button height plus
            // one spacing lower.
            help_x = Util.getScreenWidth() / 2 - Util.getRectangleButtonHeight()*ratioButton / 2;
            help_y = speed_user_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();
            credits_x = Util.getScreenWidth() / 2 - Util.getRectangleButtonHeight()*ratioButton / 2;
            credits_y = help_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();
            log_x = Util.getScreenWidth() / 2 - Util.getRectangleButtonHeight()*ratioButton / 2;
            log_y = credits_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();
            leaderboard_x = Util.getScreenWidth() / 2 - Util.getRectangleButtonHeight()*ratioButton / 2;
            leaderboard_y = log_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();
        }else{
            // Landscape: titles get a left column 2.5 circle-button sizes wide, and the checkboxes
            // share the sound title's row.
            sound_title_x = Util.getCircleButtonSpace();
            sound_title_height = Util.getContentHeight() / (float) 10;
            sound_title_width = Util.getCircleButtonSize() * 2.5f;
            sound_title_y = title_y - sound_title_height;

            music_checkbox_width = (Util.getScreenWidth() - sound_title_x - sound_title_width - Util.getCircleButtonSpace() * 3) / (float)2;
            music_checkbox_height = Util.getContentHeight()/(float)10;
            music_checkbox_x = sound_title_x + sound_title_width + Util.getCircleButtonSpace();
            music_checkbox_y = sound_title_y;
            effects_checkbox_width = music_checkbox_width;
            effects_checkbox_height = music_checkbox_height;
            effects_checkbox_x = music_checkbox_x + effects_checkbox_width + Util.getCircleButtonSpace();
            effects_checkbox_y = music_checkbox_y;

            speed_title_x = Util.getCircleButtonSpace();
            speed_title_height = Util.getContentHeight() / (float) 10;
            speed_title_width = Util.getCircleButtonSize() * 2.5f;
            // Leaves half a spacing between the sound row and the speed row.
            speed_title_y = sound_title_y - speed_title_height - Util.getCircleButtonSpace()/2;

            speed_subtitle_x = speed_title_x + speed_title_width + Util.getCircleButtonSpace();
            speed_subtitle_height = Util.getContentHeight() / (float) 10;
            speed_subtitle_width = Util.getScreenWidth() - Util.getCircleButtonSpace() - speed_subtitle_x;
            speed_subtitle_y = speed_title_y;

            // The same three-gap split as the checkboxes, but of the width left after the title
            // column.
            speed_user_width = (Util.getScreenWidth() - speed_title_x - speed_title_width - Util.getCircleButtonSpace() * 3) / (float)2;
            speed_user_height = Util.getContentHeight() *3/(float)10;
            speed_user_x  = speed_title_x + speed_title_width + Util.getCircleButtonSpace();
            speed_user_y  = speed_title_y - speed_user_height;
            speed_robot_width = (Util.getScreenWidth() - speed_title_x - speed_title_width - Util.getCircleButtonSpace() * 3) / (float)2;
            speed_robot_height= Util.getContentHeight()*3/(float)10;
            speed_robot_x  = speed_user_x + speed_user_width + Util.getCircleButtonSpace();
            speed_robot_y  = speed_subtitle_y - speed_robot_height;

            // Two button columns centred at a quarter and three quarters of the width; help and
            // log share the top row, credits and leaderboard sit one button height plus spacing
            // below.
            help_x = Util.getScreenWidth() /(float)4 - Util.getRectangleButtonHeight()*ratioButton / 2;
            help_y = speed_user_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();
            credits_x = Util.getScreenWidth() /(float)4 - Util.getRectangleButtonHeight()*ratioButton / 2;
            credits_y = help_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();
            log_x = (Util.getScreenWidth()*3) /(float)4 - Util.getRectangleButtonHeight()*ratioButton / 2;
            log_y = help_y;
            leaderboard_x = (Util.getScreenWidth()*3) /(float)4 - Util.getRectangleButtonHeight()*ratioButton / 2;
            leaderboard_y = log_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();
        }

        // The overlay panel is the screen minus one spacing in each dimension and is centred,
        // leaving half a spacing of margin on every side.
        about_width = Util.getScreenWidth()-Util.getCircleButtonSpace();
        about_x = Util.getScreenWidth()/2 - about_width/2;
        about_height = Util.getScreenHeight()-Util.getCircleButtonSpace();
        about_y = Util.getScreenHeight()/2 - about_height/2;

        // Close button is placed 0.7 circle-button sizes in from the panel's top-right corner.
        about_close_x = about_x + about_width - Util.getCircleButtonSize()*0.7f;
        about_close_y = about_y + about_height - Util.getCircleButtonSize()*0.7f;

        // Portrait: the title takes the top eighth, the social row sits one title height below it,
        // and the info area takes the bottom six eighths, so the three fill the panel.
        if(Util.isVertical()){
            about_title_width = about_width;
            about_title_x = about_x;
            about_title_height = about_height / 8;
            about_title_y = about_y + about_height -  about_title_height;
            // Three circle buttons centred as a row: google in the middle, web one size plus one
            // spacing to its left, facebook the same distance to its right.
            web_x = Util.getScreenWidth()/2 - Util.getCircleButtonSize()/2 - Util.getCircleButtonSpace() - Util.getCircleButtonSize();
            web_y = about_title_y - about_title_height;
            google_x = Util.getScreenWidth()/2 - Util.getCircleButtonSize()/2;
            google_y = web_y;
            facebook_x = Util.getScreenWidth()/2 + Util.getCircleButtonSize()/2 + Util.getCircleButtonSpace();
            facebook_y =web_y;
            about_info_x = about_x;
            about_info_y = about_y;
            about_info_width = about_width;
            about_info_height = about_height * 6 / 8;
        }else{
            about_title_width = about_width;
            about_title_x = about_x;
            about_title_height = about_height / 6;
            about_title_y = about_y + about_height -  about_title_height;
            web_x = Util.getScreenWidth()/2 - Util.getCircleButtonSize()/2 - Util.getCircleButtonSpace() - Util.getCircleButtonSize();
            web_y = about_title_y - about_title_height;
            google_x = Util.getScreenWidth()/2 - Util.getCircleButtonSize()/2;
            google_y = web_y;
            facebook_x = Util.getScreenWidth()/2 + Util.getCircleButtonSize()/2 + Util.getCircleButtonSpace();
            facebook_y =web_y;
            about_info_x = about_x;
            about_info_y = about_y;
            about_info_width = about_width;
            about_info_height = about_height * 4 / 6;
        }
    }

}
