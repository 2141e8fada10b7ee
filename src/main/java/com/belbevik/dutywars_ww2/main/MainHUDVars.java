/*
 * Computes the screen-pixel rectangles of the main menu: four top-level buttons, title strip, back
 * and import corners, save panel, a delete-save dialog and a create-map dialog. Every value
 * derives from Util's screen size, orientation and button metrics, plus the aspect ratio of the
 * versus button texture from main's assets. The constructor fills everything at once through
 * initHUDVariables, which lays out the menu and then calls the two dialog helpers in turn.
 * Coordinates grow upward from the bottom edge, so each _x/_y pair is a lower-left corner.
 */
package com.belbevik.dutywars_ww2.main;

import com.belbevik.dutywars_ww2.Util;

public class MainHUDVars {

    /**
     * Most fields are package-private and are read directly by same-package code; each holds 0
     * until initHUDVariables assigns it.
     */
    float active_game_height;
    float active_game_width;
    float active_game_x;

    float active_game_y;
    float back_x;
    float back_y;
    float campaign_x;
    float campaign_y;
    float create_map_cancel_x;
    float create_map_cancel_y;
    float create_map_height;
    float create_map_ok_x;
    float create_map_ok_y;
    float create_map_title_height;
    float create_map_title_width;
    float create_map_title_x;
    float create_map_title_y;
    float create_map_width;
    float create_map_x;
    float create_map_y;
    /**
     * Only the delete-dialog values are public, so code outside this package can read them as
     * well.
     */
    public float delete_close_x;
    public float delete_close_y;
    public float delete_height;
    public float delete_ok_x;
    public float delete_ok_y;
    public float delete_text_height;
    public float delete_text_width;
    public float delete_text_x;
    public float delete_text_y;
    public float delete_title_height;
    public float delete_title_width;
    public float delete_title_x;
    public float delete_title_y;
    public float delete_width;
    public float delete_x;
    public float delete_y;
    float import_x;
    float import_y;
    float map_editor_x;
    float map_editor_y;
    float map_height;
    float map_width;
    float map_x;
    float map_y;
    float name_height;
    float name_title_height;
    float name_title_width;
    float name_title_x;
    float name_title_y;
    float name_width;
    float name_x;
    float name_y;
    float new_game_x;
    float new_game_y;
    float player_height;
    float player_title_height;
    float player_title_width;
    float player_title_x;
    float player_title_y;
    float player_width;
    float player_x;
    float player_y;
    float save_height;
    float save_width;
    float save_x;
    float save_y;
    float settings_x;
    float settings_y;
    float size_height;
    float size_title_height;
    float size_title_width;
    float size_title_x;
    float size_title_y;
    float size_width;
    float size_x;
    float size_y;
    float tile_height;
    float tile_title_height;
    float tile_title_width;
    float tile_title_x;
    float tile_title_y;
    float tile_width;
    float tile_x;
    float tile_y;
    float title_height;
    float title_width;
    float title_x;
    float title_y;
    float versus_x;
    float versus_y;
    private Main main;

    public MainHUDVars(Main main) {
        this.main = main;
        // Layout runs once here; if reading the versus texture fails, the exception is caught and
        // every field stays 0.
        initHUDVariables();
    }

    public void initHUDVariables() {
        try {

            // Each rectangular button below is sized as the rectangle button height times this
            // ratio, so all of them share the versus texture's shape. Example: a 300x100 region
            // gives 3, so a 100-high button is 300 wide.
            float versusRatio = (float) main.getAssets().button_versus.getRegionWidth() / (float) main.getAssets().button_versus.getRegionHeight();

            // Portrait stacks the four buttons in one centered column, with versus in the middle
            // and each next button one button height plus spacing lower. Example: 1080x1920,
            // button height 100, ratio 3, spacing 40 puts versus at (390, 910), campaign at y 770,
            // map editor at 630, settings at 490.
            if (Util.isVertical()) {
                versus_x = Util.getScreenWidth() / 2 - Util.getRectangleButtonHeight() * versusRatio / 2;
                versus_y = Util.getScreenHeight() / 2 - Util.getRectangleButtonHeight() / 2;

                campaign_x = Util.getScreenWidth() / 2 - Util.getRectangleButtonHeight() * versusRatio / 2;
                campaign_y = versus_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();

                map_editor_x = Util.getScreenWidth() / 2 - Util.getRectangleButtonHeight() * versusRatio / 2;
                map_editor_y = campaign_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();

                settings_x = Util.getScreenWidth() / 2 - Util.getRectangleButtonHeight() * versusRatio / 2;
                settings_y = map_editor_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();
            } else {
                // Landscape uses a 2x2 grid centered on the first and third quarters of the width,
                // with the lower row one button height plus spacing down. Example: 1920 wide with
                // the same metrics puts versus at x 330 and campaign at x 1290.
                versus_x = Util.getScreenWidth() / 4 - Util.getRectangleButtonHeight() * versusRatio / 2;
                versus_y = Util.getScreenHeight() / 2 - Util.getRectangleButtonHeight() / 2;

                campaign_x = Util.getScreenWidth() * 3 / 4 - Util.getRectangleButtonHeight() * versusRatio / 2;
                campaign_y = versus_y;

                map_editor_x = Util.getScreenWidth() / 4 - Util.getRectangleButtonHeight() * versusRatio / 2;
                map_editor_y = versus_y - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace();

                settings_x = Util.getScreenWidth() * 3 / 4 - Util.getRectangleButtonHeight() * versusRatio / 2;
                settings_y = map_editor_y;
            }

            // Because its y is the screen height minus its height, this full-width strip is pinned
            // to the top edge.
            title_x = 0;
            title_width = Util.getScreenWidth();
            title_height = Util.getCircleButtonSize();
            title_y = Util.getScreenHeight() - title_height;

            new_game_x = Util.getScreenWidth() / 2 - Util.getRectangleButtonHeight() * versusRatio / 2;
            new_game_y = title_y - Util.getCircleButtonSize();

            // Back and import are circle buttons inset a quarter spacing from the top-left and
            // top-right corners, and import reuses back's y.
            back_x = Util.getCircleButtonSpace() / 4;
            back_y = Util.getScreenHeight() - Util.getCircleButtonSize() - Util.getCircleButtonSpace() / 4;

            import_x = Util.getScreenWidth() - Util.getCircleButtonSize() - Util.getCircleButtonSpace() / 4;
            import_y = back_y;

            active_game_x = 0;
            active_game_width = Util.getScreenWidth();
            active_game_height = Util.getCircleButtonSize();
            active_game_y = new_game_y - active_game_height;

            // The panel is as wide as the shorter screen side less one spacing, centered, and
            // three circle sizes high, with its bottom two panel heights below the top. Example:
            // circle size 120 on a 1920-high screen gives height 360 and y 1200, so its top is 360
            // below the screen top.
            save_width = Math.min(Util.getScreenHeight(), Util.getScreenWidth()) - Util.getCircleButtonSpace();
            save_x = Util.getScreenWidth() / 2 - save_width / 2;
            save_height = Util.getCircleButtonSize() * 3;
            save_y = Util.getScreenHeight() - save_height * 2;

            // Both helpers run inside the try, so an exception from either is caught the same way,
            // and fields assigned before it keep their new values.
            initDeleteSaveVars(versusRatio);

            initCreateMapVars(versusRatio);

        } catch (Exception e) {
            // The failure is not rethrown; only its text reaches main.message, and fields not yet
            // assigned keep their earlier values.
            main.message = "initHUD : " + e.toString();
        }
    }

    /**
     * Lays out a centered dialog half as high as it is wide, split into thirds: title on top, text
     * in the middle, ok button in the bottom third. Example: shorter side 1080 and spacing 40 on a
     * 1080x1920 screen give 1060x530 at (10, 695).
     */
    private void initDeleteSaveVars(float versusRatio) {
        delete_width = Math.min(Util.getScreenHeight(), Util.getScreenWidth()) - Util.getCircleButtonSpace() / 2;
        delete_height = delete_width / 2;
        delete_x = Util.getScreenWidth() / 2 - delete_width / 2;
        delete_y = Util.getScreenHeight() / 2 - delete_height / 2;

        // Close
        delete_close_x = delete_x + delete_width - Util.getCircleButtonSize() * 0.7f;
        // The origin lies 0.7 circle sizes inside the top-right corner, so a button drawn at
        // circle size overhangs both edges by 0.3 of that size.
        delete_close_y = delete_y + delete_height - Util.getCircleButtonSize() * 0.7f;

        // Title
        delete_title_width = delete_width;
        delete_title_height = delete_height / 3;
        delete_title_x = delete_x;
        delete_title_y = delete_y + delete_height - delete_title_height;

        // Text
        delete_text_width = delete_width;
        delete_text_height = delete_height / 3;
        delete_text_x = delete_x;
        delete_text_y = delete_title_y - delete_text_height;

        // Ok Button
        delete_ok_x = delete_x + delete_width / 2 - Util.getRectangleButtonHeight() * versusRatio / 2;
        // Centered by subtracting half the ratio-derived button width, and lifted a quarter
        // spacing off the dialog bottom.
        delete_ok_y = delete_y + Util.getCircleButtonSpace() / 4;
    }

    /**
     * Lays out a near full-screen form with a half-spacing margin on every side. Cancel sits at
     * the top-right like the delete dialog's close, and ok is centered at the bottom. All rows
     * below share one height, taken from the space left after the title and the ok button.
     */
    private void initCreateMapVars(float versusRatio) {
        create_map_width = Util.getScreenWidth() - Util.getCircleButtonSpace();
        create_map_x = Util.getScreenWidth() / 2 - create_map_width / 2;
        create_map_height = Util.getScreenHeight() - Util.getCircleButtonSpace();
        create_map_y = Util.getScreenHeight() / 2 - create_map_height / 2;

        create_map_cancel_x = create_map_x + create_map_width - Util.getCircleButtonSize() * 0.7f;
        create_map_cancel_y = create_map_y + create_map_height - Util.getCircleButtonSize() * 0.7f;

        create_map_ok_x = create_map_x + create_map_width / 2 - Util.getRectangleButtonHeight() * versusRatio / 2;
        create_map_ok_y = create_map_y + Util.getCircleButtonSpace() / 4;

        // Portrait uses one column under a title a ninth of the dialog high, then eleven equal
        // rows. These are name title, name, then player and size titles and fields side by side in
        // the two halves, tile title, tile, and a map five rows high. Example: an 1880-high dialog
        // with button height 100 and spacing 40 gives a title of about 208.9 and rows of about
        // 141.9.
        if (Util.isVertical()) {
            create_map_title_width = create_map_width;
            create_map_title_x = create_map_x;
            create_map_title_height = create_map_height / 9;
            create_map_title_y = create_map_y + create_map_height - create_map_title_height;

            name_title_x = create_map_title_x + (Util.getCircleButtonSpace() / 4);
            name_title_width = create_map_width - (Util.getCircleButtonSpace() / 2);
            // The divisor 11 matches the rows stacked below. If the row count changes without it,
            // the map runs into the ok button or leaves a gap.
            name_title_height = (create_map_height - create_map_title_height - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace() / 4) / 11;
            name_title_y = create_map_title_y - name_title_height;

            name_x = name_title_x;
            name_width = create_map_width - (Util.getCircleButtonSpace() / 2);
            name_height = name_title_height;
            name_y = name_title_y - name_height;

            player_title_x = create_map_x + (Util.getCircleButtonSpace() / 4);
            player_title_width = create_map_width / 2 - (Util.getCircleButtonSpace() / 2);
            player_title_height = name_title_height;
            player_title_y = name_y - player_title_height;

            player_x = player_title_x;
            player_width = create_map_width / 2 - (Util.getCircleButtonSpace() / 2);
            player_height = name_title_height;
            player_y = player_title_y - player_height;

            size_title_x = create_map_x + create_map_width / 2 + (Util.getCircleButtonSpace() / 4);
            size_title_width = create_map_width / 2 - (Util.getCircleButtonSpace() / 2);
            size_title_height = name_title_height;
            size_title_y = player_title_y;

            size_x = size_title_x;
            size_width = create_map_width / 2 - (Util.getCircleButtonSpace() / 2);
            size_height = name_title_height;
            size_y = size_title_y - size_height;

            tile_title_x = name_title_x;
            tile_title_width = name_title_width;
            tile_title_height = size_height;
            tile_title_y = size_y - tile_title_height;
            tile_x = create_map_x + (Util.getCircleButtonSpace());
            tile_width = create_map_width - (Util.getCircleButtonSpace() * 2);
            tile_height = name_title_height;
            // Raising the tile by half a spacing makes it overlap the bottom of its title row; the
            // map hangs directly below it.
            tile_y = tile_title_y - tile_height + Util.getCircleButtonSpace() / 2;

            map_x = create_map_x + Util.getCircleButtonSpace() * 1.5f;
            map_width = create_map_width - (Util.getCircleButtonSpace() * 3);
            map_height = name_title_height * 5;
            map_y = tile_y - map_height;

        } else {
            // Landscape uses two columns under a title an eighth of the dialog high, and the left
            // column stacks six equal rows. Example: a 1920x1080 screen with the same metrics
            // gives a 1040-high dialog, a 130 title, and rows of (1040 - 130 - 100 - 40) / 6,
            // about 128.3.
            create_map_title_width = create_map_width;
            create_map_title_x = create_map_x;
            create_map_title_height = create_map_height / 8;
            create_map_title_y = create_map_y + create_map_height - create_map_title_height;

            name_title_x = create_map_title_x + (Util.getCircleButtonSpace() / 4);
            name_title_width = create_map_width / 2 - (Util.getCircleButtonSpace() / 2);
            name_title_height = (create_map_height - create_map_title_height - Util.getRectangleButtonHeight() - Util.getCircleButtonSpace()) / 6;
            name_title_y = create_map_title_y - name_title_height;

            name_x = name_title_x;
            name_width = create_map_width / 2 - (Util.getCircleButtonSpace() / 2);
            name_height = name_title_height;
            name_y = name_title_y - name_height;

            player_title_x = create_map_x + (Util.getCircleButtonSpace() / 4);
            player_title_width = create_map_width / 2 - (Util.getCircleButtonSpace() / 2);
            player_title_height = name_title_height;
            player_title_y = name_y - player_title_height;

            // Player and size fields are indented a further quarter spacing and are half a spacing
            // narrower than their titles.
            player_x = player_title_x + (Util.getCircleButtonSpace() / 4);
            player_width = create_map_width / 2 - (Util.getCircleButtonSpace());
            player_height = name_title_height;
            player_y = player_title_y - player_height;

            size_title_x = create_map_x + (Util.getCircleButtonSpace() / 4);
            size_title_width = create_map_width / 2 - (Util.getCircleButtonSpace() / 2);
            size_title_height = name_title_height;
            size_title_y = player_y - size_title_height;

            size_x = size_title_x + (Util.getCircleButtonSpace() / 4);
            size_width = create_map_width / 2 - (Util.getCircleButtonSpace());
            size_height = name_title_height;
            size_y = size_title_y - size_height;

            // The right column starts a quarter spacing right of the dialog's middle. It holds
            // tile title, tile and a map 4 rows high.
            tile_title_x = create_map_x + create_map_width / 2 + (Util.getCircleButtonSpace() / 4);
            tile_title_width = size_title_width;
            tile_title_height = name_title_height;
            // The right column starts at the dialog's top, level with the name title, rather than
            // following the left column's rows.
            tile_title_y = create_map_title_y - tile_title_height;
            tile_x = create_map_x + create_map_width / 2 + (Util.getCircleButtonSpace());
            tile_width = create_map_width / 2 - (Util.getCircleButtonSpace() * 2);
            tile_height = name_title_height;
            tile_y = tile_title_y - tile_height + Util.getCircleButtonSpace() / 2;

            map_x = create_map_x + create_map_width / 2 + Util.getCircleButtonSpace() * 1.5f;
            map_width = create_map_width / 2 - (Util.getCircleButtonSpace() * 3);
            map_height = name_title_height * 4;
            // Unlike portrait, the map drops an extra half spacing below the tile.
            map_y = tile_y - map_height - Util.getCircleButtonSpace() / 2;

        }
    }

}
