/*
 * Computes and holds the screen-space positions and sizes for the map editor's HUD: the corner and
 * centred circle buttons, the choose panel, the exit dialog and the resize dialog. Every value is
 * derived from Util's screen size and circle-button size and spacing, with y growing upward, so
 * the back button lands near the top edge. The constructor stores the editor and then runs
 * initHUDVariables. That method places the fixed buttons, measures the confirm button's aspect
 * ratio from the editor's assets and passes that ratio to the exit and resize layouts.
 */
package com.belbevik.dutywars_ww2.editor;

import com.belbevik.dutywars_ww2.Util;

public class EditorHUDVars {

    // State Buttons variables
    float back_x;
    float back_y;
    float save_x;
    float save_y;
    float resize_button_x;
    float resize_button_y;
    float layer_y;
    float layer_building_x;
    float layer_unit_x;
    float layer_tile_x;
    float layer_passenger_x;
    float state_y;
    float state_choose_x;
    float state_draw_x;
    float state_erase_x;

    // ChooseMode variables
    float choose_x;
    float choose_y;
    float choose_width;
    float choose_height;
    float choose_close_x;
    float choose_close_y;
    float square_title_x;
    float square_title_y;
    float square_title_width;
    float square_title_height;
    float choose_buttons_x;
    float choose_buttons_y;
    float choose_buttons_width;
    float choose_buttons_height;
    float choose_toggle_x;
    float choose_toggle_y;
    float choose_toggle_width;
    float choose_toggle_height;
    float orientation_button_x;
    float orientation_button_y;

    // ExitMode Variables
    float exit_x;
    float exit_y;
    float exit_width;
    float exit_height;
    float exit_close_x;
    float exit_close_y;
    float exit_confirm_x;
    float exit_confirm_y;
    float exit_text_x;
    float exit_text_y;
    float exit_text_width;
    float exit_text_height;

    // ResizeMode Variables
    float resize_x;
    float resize_y;
    float resize_width;
    float resize_height;
    float resize_cancel_x;
    float resize_cancel_y;
    float resize_ok_x;
    float resize_ok_y;
    float resize_title_x;
    float resize_title_y;
    float resize_title_width;
    float resize_title_height;
    float player_title_x;
    float player_title_y;
    float player_title_width;
    float player_title_height;
    float player_x;
    float player_y;
    float player_width;
    float player_height;
    float size_title_x;
    float size_title_y;
    float size_title_width;
    float size_title_height;
    float size_x;
    float size_y;
    float size_width;
    float size_height;
    float offset_title_x;
    float offset_title_y;
    float offset_title_width;
    float offset_title_height;
    float offset_x;
    float offset_y;
    float offset_width;
    float offset_height;
    float tile_title_x;
    float tile_title_y;
    float tile_title_width;
    float tile_title_height;
    float tile_x;
    float tile_y;
    float tile_width;
    float tile_height;
    float map_x;
    float map_y;
    float map_width;
    float map_height;

    // Instance fields
    private Editor editor;

    /**
     * The editor must be stored before initHUDVariables runs, because the layout reads the confirm
     * button region from its main assets, so those assets must already be loaded when this object
     * is built.
     */
    public EditorHUDVars(Editor editor) {
        this.editor = editor;

        initHUDVariables();
    }

    /**
     * Recomputes every layout field from the current Util values, so calling it again lays out the
     * whole HUD afresh.
     */
    public void initHUDVariables() {
        // Back sits in the top-left corner and save in the top-right, each inset by a quarter
        // spacing, and resize stacks under save with another quarter-spacing gap. For a 1000x600
        // screen with button size 100 and spacing 40, back is at (10, 490), save at (890, 490) and
        // resize at (890, 380).
        back_x = Util.getCircleButtonSpace() / 4;
        back_y = Util.getScreenHeight() - Util.getCircleButtonSize() - Util.getCircleButtonSpace() / 4;
        save_x = Util.getScreenWidth() - Util.getCircleButtonSize() - Util.getCircleButtonSpace() / 4;
        save_y = back_y;
        resize_button_x = save_x;
        resize_button_y = back_y - Util.getCircleButtonSize()- Util.getCircleButtonSpace() / 4;
        layer_y = Util.getCircleButtonSpace()/4;
        // Layer buttons spread outward from the centre: building and unit are split by one spacing
        // around the screen middle, and tile and passenger each sit one button plus one spacing
        // further out. With the numbers above this gives tile 240, building 380, unit 520 and
        // passenger 660.
        layer_building_x = Util.getScreenWidth() / 2 - Util.getCircleButtonSpace() / 2 - Util.getCircleButtonSize();
        layer_unit_x = Util.getScreenWidth() / 2 + Util.getCircleButtonSpace() / 2;
        layer_tile_x = layer_building_x - Util.getCircleButtonSpace() - Util.getCircleButtonSize();
        layer_passenger_x = layer_unit_x + Util.getCircleButtonSpace() + Util.getCircleButtonSize();
        state_y = layer_y + Util.getCircleButtonSize() + Util.getCircleButtonSpace() / 2;
        // The middle state button is centred on the screen, and the other two sit one button plus
        // one spacing to either side, giving 310, 450 and 590 in the example.
        state_choose_x = Util.getScreenWidth() / 2 - Util.getCircleButtonSize() / 2;
        state_draw_x = state_choose_x - Util.getCircleButtonSpace() - Util.getCircleButtonSize();
        state_erase_x = state_choose_x + Util.getCircleButtonSpace() + Util.getCircleButtonSize();


        // Width over height of the confirm texture region, with the cast preventing integer
        // division, so a 200x80 region gives 2.5. The dialogs multiply the rectangle button height
        // by it to get the drawn button width.
        float buttonConfirmRatio = (float)editor.getMainAssets().button_confirm.getRegionWidth() /
                editor.getMainAssets().button_confirm.getRegionHeight();

        initChooseHUDVars();
        initExitHUDVars(buttonConfirmRatio);
        initResizeVars(buttonConfirmRatio);
    }

    /**
     * The choose panel fills the screen less half a spacing on each side, and its close button is
     * inset 0.7 button sizes from the top-right corner.
     */
    private void initChooseHUDVars() {
        choose_width = Util.getScreenWidth() - Util.getCircleButtonSpace();
        choose_x = Util.getScreenWidth() / 2 - choose_width / 2;
        choose_height = Util.getScreenHeight() - Util.getCircleButtonSpace();
        choose_y = Util.getScreenHeight() / 2 - choose_height / 2;
        choose_close_x = choose_x + choose_width - (Util.getCircleButtonSize() * 0.7f);
        choose_close_y = choose_y + choose_height - (Util.getCircleButtonSize() * 0.7f);

        // Portrait: the title takes the top eighth, and the button row below it has the same
        // height, so a 560-high panel gives two 70-high rows. The toggle area fills the rest down
        // to one spacing above the panel bottom, which leaves a strip for the orientation button a
        // quarter spacing up.
        if(Util.isVertical()) {
            float choose_width2 = choose_width;
            square_title_width = choose_width2;
            float choose_x2 = choose_x;
            square_title_x = choose_x2;
            square_title_height = choose_height/8;
            square_title_y = choose_y + choose_height - square_title_height;
            float buttons_width = choose_width2;
            choose_buttons_x = choose_x2;
            choose_buttons_width = buttons_width;
            float buttons_height = square_title_height;
            choose_buttons_height = buttons_height;
            choose_buttons_y = square_title_y - buttons_height;
            float toggle_width = choose_width2;
            choose_toggle_x = choose_x2;
            choose_toggle_width = toggle_width;
            float toggle_height = choose_buttons_y - choose_y - Util.getCircleButtonSpace();
            choose_toggle_height = toggle_height;
            float choose_y2 = choose_y;
            choose_toggle_y = choose_y2 + Util.getCircleButtonSpace();
            orientation_button_y = choose_y2 + Util.getCircleButtonSpace()/4;
            orientation_button_x = choose_x + (choose_width/2) - (Util.getMediumCircleButtonSize() / 2);
        }
        else {
            // Landscape: the title takes the top sixth. The button row spans two thirds of the
            // width less one spacing on each side, starting one spacing in. The toggle area runs
            // from below the button row to the panel bottom. The orientation button shares the
            // button row's y and sits past the row's right end, offset by half the width the row
            // leaves unused.
            float choose_width2 = choose_width;
            square_title_width = choose_width2;
            float choose_x2 = choose_x;
            square_title_x = choose_x2;
            square_title_height = choose_height/6;
            square_title_y = choose_y + choose_height - square_title_height;
            float buttons_width = choose_width2*2/3 - Util.getCircleButtonSpace()*2;
            choose_buttons_x = choose_x2 + Util.getCircleButtonSpace();
            choose_buttons_width = buttons_width;
            float buttons_height = square_title_height;
            choose_buttons_height = buttons_height;
            choose_buttons_y = square_title_y - buttons_height;
            float toggle_width = choose_width2 - Util.getCircleButtonSpace()*2;
            choose_toggle_x = choose_x2 + Util.getCircleButtonSpace();
            choose_toggle_width = toggle_width;
            float toggle_height = choose_buttons_y - choose_y;
            choose_toggle_height = toggle_height;
            float choose_y2 = choose_y;
            choose_toggle_y = choose_y2;
            orientation_button_y = choose_buttons_y;
            orientation_button_x = choose_buttons_x + choose_buttons_width + ((choose_width - choose_buttons_width)/2) - (Util.getMediumCircleButtonSize() / 2);
        }
    }

    /**
     * The exit dialog's width is the shorter screen side less half a spacing, so it fits in either
     * orientation, and it is 2.5 buttons tall and centred. On 1000x600 with size 100 and spacing
     * 40, this gives width 580, height 250 and origin (210, 175). The text area's height reaches
     * from the confirm button up to the close button, plus one rectangle button height and a
     * quarter spacing.
     */
    private void initExitHUDVars(float buttonConfirmRatio) {
        exit_width = Math.min(Util.getScreenHeight(), Util.getScreenWidth()) - Util.getCircleButtonSpace() / 2;
        exit_height = Util.getCircleButtonSize() * 2.5f;
        exit_x = Util.getScreenWidth() / 2 - exit_width / 2;
        exit_y = Util.getScreenHeight() / 2 - exit_height / 2;
        exit_close_x = exit_x + exit_width - (Util.getCircleButtonSize() * 0.7f);
        exit_close_y = exit_y + exit_height - (Util.getCircleButtonSize() * 0.7f);
        exit_confirm_x = Util.getScreenWidth() / 2 - (Util.getRectangleButtonHeight() * buttonConfirmRatio)/2;
        exit_confirm_y = exit_y + Util.getCircleButtonSpace() / 4;
        exit_text_width = exit_width;
        exit_text_height = exit_close_y - exit_confirm_y + Util.getCircleButtonSpace()/4 + Util.getRectangleButtonHeight();
        exit_text_x = exit_x;
        exit_text_y = exit_y + Util.getCircleButtonSpace()/2;
    }

    /**
     * The resize dialog uses the same margins as the choose panel. Cancel sits in the top-right
     * corner, and OK is centred along the bottom with its width taken from the confirm aspect
     * ratio.
     */
    private void initResizeVars(float buttonConfirmRatio) {
        resize_width = Util.getScreenWidth() - Util.getCircleButtonSpace();
        resize_x = Util.getScreenWidth() / 2 - resize_width / 2;
        resize_height = Util.getScreenHeight() - Util.getCircleButtonSpace();
        resize_y = Util.getScreenHeight() / 2 - resize_height / 2;
        resize_cancel_x = resize_x + resize_width - (Util.getCircleButtonSize() * 0.7f);
        resize_cancel_y = resize_y + resize_height - (Util.getCircleButtonSize() * 0.7f);
        resize_ok_x = resize_x + resize_width/2 - (Util.getRectangleButtonHeight() * buttonConfirmRatio)/2;
        resize_ok_y = resize_y + Util.getCircleButtonSpace() / 4;
        // Portrait: the title takes the top ninth, and the remaining height is split into eleven
        // rows. Player and size sit side by side in half-width columns, each a title row over a
        // field row. Below them come offset (two rows) and tile (two rows), each across the full
        // width, and then a map area five rows tall.
        if(Util.isVertical()) {
            resize_title_width = resize_width;
            resize_title_x = resize_x;
            resize_title_height = resize_height/9;
            resize_title_y = resize_y + resize_height - resize_title_height;
            player_title_x = resize_title_x + Util.getCircleButtonSpace()/4;
            player_title_width = resize_width/2 - Util.getCircleButtonSpace()/2;
            // For a 960-high panel with 80-high rectangle buttons and spacing 40, the title is
            // 106.7 high and each row is (960 - 106.7 - 80 - 10) / 11, about 69.4.
            player_title_height = (resize_height - resize_title_height - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace()/4)/11;
            player_title_y = resize_title_y - player_title_height;
            player_x = player_title_x;
            player_width = player_title_width;
            player_height = player_title_height;
            player_y = player_title_y - player_height;
            size_title_x = resize_x + resize_width/2 + Util.getCircleButtonSpace()/4;
            size_title_width = resize_width/2 - Util.getCircleButtonSpace()/2;
            size_title_height = player_title_height;
            size_title_y = player_title_y;
            size_x = size_title_x;
            size_width = size_title_width;
            size_height = size_title_height;
            size_y = player_y;
            offset_title_x = resize_x + Util.getCircleButtonSpace()/4;
            offset_title_width = resize_width - Util.getCircleButtonSpace()/2;
            offset_title_height = player_title_height;
            offset_title_y = size_y - offset_title_height;
            offset_x = offset_title_x;
            offset_width = resize_width - Util.getCircleButtonSpace()/2;
            offset_height = player_title_height;
            offset_y = offset_title_y - offset_height;

            tile_title_x = player_title_x;
            tile_title_width = resize_width - Util.getCircleButtonSpace()/2;
            tile_title_height = player_title_height;
            tile_title_y = offset_y - tile_title_height;
            // The tile field and the map are inset further from the panel sides, by one and then
            // one and a half spacings. The tile field is also raised half a spacing into its title
            // row.
            tile_x = resize_x + Util.getCircleButtonSpace();
            tile_width = resize_width - Util.getCircleButtonSpace()*2;
            tile_height = player_title_height;
            tile_y = tile_title_y - tile_height + Util.getCircleButtonSpace()/2;
            map_x = resize_x + Util.getCircleButtonSpace()*1.5f;
            map_width = resize_width - Util.getCircleButtonSpace()*3;
            map_height = player_title_height*5;
            map_y = tile_y - map_height;
        }
        else {
            // Landscape: the title takes the top sixth, and the rest forms six rows. The left
            // column fills all six with player, size and offset, each a title row over a field
            // row, and the player and size fields are indented a further quarter spacing. The
            // right column starts again under the title with the tile title and tile field,
            // followed by a map area four rows tall, dropped another half spacing.
            resize_title_width = resize_width;
            resize_title_x = resize_x;
            resize_title_height = resize_height/6;
            resize_title_y = resize_y + resize_height - resize_title_height;
            player_title_x = resize_title_x + Util.getCircleButtonSpace()/4;
            player_title_width = resize_width/2 - Util.getCircleButtonSpace()/2;
            player_title_height = (resize_height - resize_title_height - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace())/6;
            player_title_y = resize_title_y - player_title_height;
            player_x = player_title_x + Util.getCircleButtonSpace()/4;
            player_width = resize_width/2 - Util.getCircleButtonSpace()/1;
            player_height = player_title_height;
            player_y = player_title_y - player_height;
            size_title_x = resize_x + Util.getCircleButtonSpace()/4;
            size_title_width = resize_width/2 - Util.getCircleButtonSpace()/2;
            size_title_height = player_title_height;
            size_title_y = player_y - size_title_height;
            size_x = size_title_x + Util.getCircleButtonSpace()/4;
            size_width = resize_width/2 - Util.getCircleButtonSpace()/1;
            size_height = player_title_height;
            size_y = size_title_y - size_height;
            offset_title_x = resize_x + Util.getCircleButtonSpace()/4;
            offset_title_width = size_title_width;
            offset_title_height = player_title_height;
            offset_title_y = size_y - offset_title_height;
            offset_x = offset_title_x;
            offset_width = resize_width/2 - Util.getCircleButtonSpace()/2;
            offset_height = player_title_height;
            offset_y = offset_title_y - offset_height;

            // Shifting the size title's x by half the panel width makes the right column mirror
            // the left column's quarter-spacing inset.
            tile_title_x = size_title_x + resize_width/2 + Util.getCircleButtonSpace()/4;
            tile_title_width = size_title_width;
            tile_title_height = player_title_height;
            tile_title_y = resize_title_y - tile_title_height;
            tile_x = resize_x + resize_width/2 + Util.getCircleButtonSpace();
            tile_width = resize_width/2 - Util.getCircleButtonSpace()*2;
            tile_height = player_title_height;
            tile_y = tile_title_y - tile_height + Util.getCircleButtonSpace()/2;
            map_x = resize_x + resize_width/2 + Util.getCircleButtonSpace()*2;
            map_width = resize_width/2 - Util.getCircleButtonSpace()*4;
            map_height = player_title_height*4;
            map_y = tile_y - map_height - Util.getCircleButtonSpace()/2;
        }

    }
}
