/*
 * Draws the game's menu screens each frame with one SpriteBatch and two orthographic cameras. The
 * main camera stays fixed and draws the background, titles, fixed buttons and dialogs. The save
 * camera can scroll vertically and draws the save or map list into a viewport clipped at
 * hudVars.active_game_y. render paints layers back to front: background, then the mode panel and
 * its list, then fixed buttons, then at most one dialog. All mode flags, button lists and pending
 * deletions are read from the shared Main object. resize must run HUD initialisation before the
 * cameras are rebuilt, because the save camera's height comes from the HUD layout.
 */
package com.belbevik.dutywars_ww2.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.belbevik.dutywars_ww2.Button;
import com.belbevik.dutywars_ww2.MainAssets;
import com.belbevik.dutywars_ww2.RenderUtil;
import com.belbevik.dutywars_ww2.Save;
import com.belbevik.dutywars_ww2.ToggleGroup;
import com.belbevik.dutywars_ww2.Util;
import com.belbevik.dutywars_ww2.game.Map;

import java.text.MessageFormat;

/**
 * Holds no menu state of its own; every frame it reads the mode and the buttons from Main and
 * positions from MainHUDVars.
 */
public class MainRenderer {

    /**
     * Source of the mode flags, the button lists, the save or map pending deletion and the
     * create-map values read while drawing.
     */
    private Main main;

    // camera
    private OrthographicCamera mainCamera;
    /**
     * Scrolled only in y by moveSaveCamera and moveMapCamera. After resize its height is
     * active_game_y rather than the full screen height.
     */
    private OrthographicCamera saveCamera;

    // sprite batch
    SpriteBatch batch;

    // assets
    private MainAssets assets;

    // hud variables
    private MainHUDVars hudVars;

    /**
     * setToOrtho(false, w, h) makes y point up and centres each camera at (w/2, h/2), so world
     * units match screen pixels at start. Main must already supply its assets and HUD vars.
     */
    public MainRenderer(Main main) {
        // camera
        this.main = main;
        mainCamera = new OrthographicCamera(Util.getScreenWidth(), Util.getScreenHeight());
        mainCamera.setToOrtho(false, Util.getScreenWidth(), Util.getScreenHeight());
        mainCamera.update();
        saveCamera = new OrthographicCamera(Util.getScreenWidth(), Util.getScreenHeight());
        saveCamera.setToOrtho(false, Util.getScreenWidth(), Util.getScreenHeight());
        saveCamera.update();

        // sprite batch
        batch = new SpriteBatch();

        // assets
        assets = this.main.getAssets();

        // hud vars
        hudVars = this.main.getHUDVars();
    }

    /**************/
    // get MENU CAMERA POSITION - returns main camera's center position
    /**************/
    public float getMenuCameraPositionX() {
        // This is the camera centre, not its lower-left corner; the origin getters below derive
        // the corner from it.
        return mainCamera.position.x;
    }

    public float getMenuCameraPositionY() {
        return mainCamera.position.y;
    }

    public float getMenuCameraOriginX() {
        // The corner is the centre minus half the viewport, e.g. centre 640 with width 1280 gives
        // 0.
        return getMenuCameraPositionX() - getMenuCameraWidth() / 2;
    }

    public float getMenuCameraOriginY() {
        return getMenuCameraPositionY() - getMenuCameraHeight() / 2;
    }

    public float getMenuCameraWidth() {
        return mainCamera.viewportWidth;
    }

    public float getMenuCameraHeight() {
        return mainCamera.viewportHeight;
    }

    /**************/
    // RENDER
    /**************/
    public void render(float delta) {
        // clear screen
        Gdx.gl.glClearColor(1 / 255.0f, 1 / 255.0f, 1 / 255.0f, 1);
        // Only the colour buffer is cleared, to a near-black colour.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // background
        renderBackground(delta);

        // save
        if(main.isCampaign()) {
            // The panel is drawn before the list so the save buttons appear over the panel
            // background.
            renderCampaignSave(delta);
            renderSaveButton(delta);
        } else if(main.isVersus()) {
            renderVersusSave(delta);
            renderSaveButton(delta);
        } else if(main.isEditor()) {
            // Editor mode shows custom maps in the same scrollable area, using map buttons instead
            // of save buttons.
            renderCustomMap(delta);
            renderMapButton(delta);
        }

        // button
        renderButton(delta);

        // delete save
        if(main.getSaveToDelete() != null) {
            // The else-if chain shows at most one dialog: a pending save deletion wins over a map
            // deletion, which wins over map creation. Dialogs are drawn after the fixed buttons so
            // they cover them.
            renderSaveToDelete(delta, main.getSaveToDelete());
            renderDialogButton(delta);
        }

        // delete map
        else if(main.getMapToDelete() != null) {
            renderMapToDelete(delta, main.getMapToDelete());
            renderDialogButton(delta);
        }

        // create map
        else if(main.isCreateMap()) {
            renderCreateMap(delta);
            renderDialogButton(delta);
        }
    }

    /**************/
    // RENDER BACKGROUND
    /**************/
    private void renderBackground(float delta) {
        // apply the main camera
        batch.setProjectionMatrix(mainCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // background
        RenderUtil.drawBackground(batch, assets);
        // main title
        if(main.isMain())
            RenderUtil.drawMainTitle(batch, assets.title);
        // sprite batch ends drawing
        batch.end();
    }

    /**************/
    // RENDER BUTTONS
    /**************/
    private void renderButton(float delta) {
        // apply the main camera
        batch.setProjectionMatrix(mainCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // Fixed buttons are drawn after the mode panel and list so they stay on top of both.
        for (Button button : main.getFixedButtons()) {
            // button
            button.render(batch);
        }
        // sprite batch ends drawing
        batch.end();
    }

    /**************/
    // RENDER CAMPAIGN SAVE
    /**************/
    private void renderCampaignSave(float delta) {
        // apply the main camera
        batch.setProjectionMatrix(mainCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // background
        batch.draw(assets.mission_bg, 0, 0, Util.getScreenWidth(), Util.getScreenHeight());
        // title
        RenderUtil.drawTextInCell(batch, assets.font_giant, assets.stringBundle.get("main.campaign"),
                hudVars.title_x, hudVars.title_y, hudVars.title_width, hudVars.title_height);
        // save title
        RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle.get("main.campaign_save"),
                hudVars.active_game_x, hudVars.active_game_y, hudVars.active_game_width, hudVars.active_game_height);
        // sprite batch ends drawing
        batch.end();
    }

    /**************/
    // RENDER VERSUS SAVE
    /**************/
    private void renderVersusSave(float delta) {
        // apply the main camera
        batch.setProjectionMatrix(mainCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // background
        batch.draw(assets.mission_bg, 0, 0, Util.getScreenWidth(), Util.getScreenHeight());
        // title
        RenderUtil.drawTextInCell(batch, assets.font_giant, assets.stringBundle.get("main.versus"),
                hudVars.title_x, hudVars.title_y, hudVars.title_width, hudVars.title_height);
        // save title
        RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle.get("main.versus_save"),
                hudVars.active_game_x, hudVars.active_game_y, hudVars.active_game_width, hudVars.active_game_height);
        // sprite batch ends drawing
        batch.end();
    }

    /**************/
    // RENDER MAP
    /**************/
    private void renderCustomMap(float delta) {
        // apply the main camera
        batch.setProjectionMatrix(mainCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // background
        batch.draw(assets.mission_bg, 0, 0, Util.getScreenWidth(), Util.getScreenHeight());
        // title
        RenderUtil.drawTextInCell(batch, assets.font_giant, assets.stringBundle.get("main.map_editor"),
                hudVars.title_x, hudVars.title_y, hudVars.title_width, hudVars.title_height);
        // maps title
        RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle.get("main.custom_maps"),
                hudVars.active_game_x, hudVars.active_game_y, hudVars.active_game_width, hudVars.active_game_height);
        // The batch is closed here because renderMapButton next changes the viewport and
        // projection.
        batch.end();
    }

    /**************/
    // RENDER SAVE BUTTON
    /**************/
    private void renderSaveButton(float delta) {
        // cut if outside the frame bound
        Gdx.gl.glViewport(0, 0, (int)Util.getScreenWidth(), (int)hudVars.active_game_y);
        // camera
        batch.setProjectionMatrix(saveCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // save buttons
        for (SaveButton button : main.getSaveButtons()) {
            // Drawn while the GL viewport is cut to height active_game_y, so buttons scrolled
            // above the list area are clipped. The viewport is restored to full screen afterwards
            // so later layers draw normally.
            button.render(batch, assets, assets.font_big, assets.font_medium, assets.stringBundle);
        }
        // sprite batch ends drawing
        batch.end();
        // reset default view port
        Gdx.gl.glViewport(0, 0, (int)Util.getScreenWidth(), (int)Util.getScreenHeight());
    }

    /**************/
    // RENDER MAP BUTTON
    /**************/
    private void renderMapButton(float delta) {
        // cut if outside the frame bound
        Gdx.gl.glViewport(0, 0, (int)Util.getScreenWidth(), (int)hudVars.active_game_y);
        // camera
        batch.setProjectionMatrix(saveCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // map buttons
        for (MapButton button : main.getMapButtons()) {
            // Besides the menu assets, each map button gets the army assets of player 0 from the
            // screen's controller. Main's screen must therefore have a controller with a player at
            // index 0 while in editor mode.
            button.render(batch, assets, main.getScreen().getController().getPlayer(0).getArmy().getAssets(), assets.font_big, assets.font_medium, assets.stringBundle);
        }
        // sprite batch ends drawing
        batch.end();
        // reset default view port
        Gdx.gl.glViewport(0, 0, (int)Util.getScreenWidth(), (int)Util.getScreenHeight());
    }

    /**************/
    // RENDER SAVE TO DELETE
    /**************/
    private void renderSaveToDelete(float delta, Save save) {
        // apply the main camera
        batch.setProjectionMatrix(mainCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // background
        batch.draw(assets.mission_bg, hudVars.delete_x, hudVars.delete_y, hudVars.delete_width, hudVars.delete_height);
        // title
        RenderUtil.drawTextInCell(batch, assets.font_big,
                MessageFormat.format(assets.stringBundle.get("main.game"), save.getId() + ""),
                hudVars.delete_title_x, hudVars.delete_title_y, hudVars.delete_title_width, hudVars.delete_title_height);
        // subtitle
        RenderUtil.drawTextInCell(batch, assets.font_medium, assets.stringBundle.get("main.delete_save"),
                hudVars.delete_text_x, hudVars.delete_text_y, hudVars.delete_text_width, hudVars.delete_text_height);
        // sprite batch ends drawing
        batch.end();
    }

    /**************/
    // RENDER MAP TO DELETE
    /**************/
    private void renderMapToDelete(float delta, Map map) {
        // apply the main camera
        batch.setProjectionMatrix(mainCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // background
        batch.draw(assets.mission_bg, hudVars.delete_x, hudVars.delete_y, hudVars.delete_width, hudVars.delete_height);
        // title
        RenderUtil.drawTextInCell(batch, assets.font_bigbig, map.getName(),
                hudVars.delete_title_x, hudVars.delete_title_y, hudVars.delete_title_width, hudVars.delete_title_height);
        // subtitle
        RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle.get("main.delete_map"),
                hudVars.delete_text_x, hudVars.delete_text_y, hudVars.delete_text_width, hudVars.delete_text_height);
        // sprite batch ends drawing
        batch.end();
    }

    /**************/
    // RENDER DIALOG BUTTON
    /**************/
    private void renderDialogButton(float delta) {
        // apply the main camera
        batch.setProjectionMatrix(mainCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // button
        for (Button button : main.getDialogButtons()) {
            // The dialog's plain buttons and its toggle groups share one begin/end pair, and the
            // toggle groups are drawn last.
            button.render(batch);
        }
        for (ToggleGroup group : main.getToggleGroups()) {
            group.render(batch);
        }
        // sprite batch ends drawing
        batch.end();
    }

    /**************/
    // RENDER CREATE MAP
    /**************/
    public void renderCreateMap(float delta) {
        // apply the main camera
        batch.setProjectionMatrix(mainCamera.combined);
        // sprite batch begins drawing
        batch.begin();
        // background
        batch.draw(assets.mission_bg, hudVars.create_map_x, hudVars.create_map_y, hudVars.create_map_width, hudVars.create_map_height);
        // title
        RenderUtil.drawTextInCell(batch, assets.font_giant, assets.stringBundle.get("main.create_map"),
                hudVars.create_map_title_x, hudVars.create_map_title_y, hudVars.create_map_title_width, hudVars.create_map_title_height);

        // name
        RenderUtil.drawTextInCellLeft(batch, assets.font_bigbig, assets.stringBundle.get("main.name"),
                hudVars.name_title_x, hudVars.name_title_y, hudVars.name_title_width, hudVars.name_title_height);
        // Concatenating "" turns the value into a String, so a null name would be drawn as the
        // text "null".
        RenderUtil.drawTextInCell(batch, assets.font_big, main.getCreateMapName() + "",
                hudVars.name_x, hudVars.name_y, hudVars.name_width, hudVars.name_height);

        // size
        RenderUtil.drawTextInCellLeft(batch, assets.font_bigbig, assets.stringBundle.get("main.size"),
                hudVars.size_title_x, hudVars.size_title_y, hudVars.size_title_width, hudVars.size_title_height);
        // The value is centred in the middle half of the size cell. For size_x 100 and size_width
        // 400 the text cell starts at 200 and is 200 wide, leaving room on both sides.
        RenderUtil.drawTextInCell(batch, assets.font_big, main.getCreateMapSize() + "",
                hudVars.size_x + hudVars.size_width / 4, hudVars.size_y, hudVars.size_width / 2, hudVars.size_height);

        // players
        RenderUtil.drawTextInCellLeft(batch, assets.font_bigbig, assets.stringBundle.get("main.players"),
                hudVars.player_title_x, hudVars.player_title_y, hudVars.player_title_width, hudVars.player_title_height);
        // Uses the same middle-half layout as the size value, inside the player cell.
        RenderUtil.drawTextInCell(batch, assets.font_big, main.getCreateMapPlayersAmount() + "",
                hudVars.player_x + hudVars.player_width / 4, hudVars.player_y, hudVars.player_width / 2, hudVars.player_height);

        // tile
        RenderUtil.drawTextInCellLeft(batch, assets.font_bigbig, assets.stringBundle.get("main.tile"),
                hudVars.tile_title_x, hudVars.tile_title_y, hudVars.tile_title_width, hudVars.tile_title_height);
        // The map preview is drawn inside the open batch at map_x, map_y, and only its width is
        // passed.
        main.getCreatedMap().renderSmall(batch, hudVars.map_x, hudVars.map_y, hudVars.map_width);

        // sprite batch ends drawing
        batch.end();
    }

    /**************/
    // get SAVE CAMERA POSITION - returns save camera's center position
    /**************/
    public float getSaveCameraPositionX() {
        // The centre y starts at half the camera height and only decreases while the list is
        // scrolled.
        return saveCamera.position.x;
    }

    public float getSaveCameraPositionY() {
        return saveCamera.position.y;
    }

    public float getSaveCameraOriginX() {
        // Gives the world x of the visible list area's left edge. Callers can add it to a screen
        // coordinate to hit-test scrolled buttons.
        return getSaveCameraPositionX() - getSaveCameraWidth() / 2;
    }

    public float getSaveCameraOriginY() {
        return getSaveCameraPositionY() - getSaveCameraHeight() / 2;
    }

    public float getSaveCameraWidth() {
        return saveCamera.viewportWidth;
    }

    public float getSaveCameraHeight() {
        return saveCamera.viewportHeight;
    }

    /**************/
    // DRAG SAVE
    /**************/
    public void moveSaveCamera(float delta) {
        // Dragging is ignored while a delete dialog is open, so the list stays still behind it.
        if(main.getSaveToDelete() == null) {
            // limits
            float top = getSaveCameraHeight() / 2;
            // Needs at least one save button, since the index is size() - 1; the last button is
            // taken as the lowest one in the list.
            float lastY = main.getSaveButtons().get(main.getSaveButtons().size() - 1).getPosition().y;
            // Example: height 600, lastY -400, spacing 100 gives bottom = min(300, 300 - 400 -
            // 100) = -200, so the centre may range from 300 down to -200. When every button fits,
            // bottom equals top and the list cannot move.
            float bottom = Math.min(getSaveCameraHeight() / 2, getSaveCameraHeight() / 2 + lastY - Util.getCircleButtonSpace());
            // move camera
            saveCamera.translate(0, delta);
            // The drag is applied first and then clamped, so a large delta cannot overshoot either
            // limit.
            saveCamera.update();
            // lock to bottom
            if(saveCamera.position.y < bottom) {
                // Clamps to the bottom limit so the last button cannot scroll past the bottom
                // spacing.
                saveCamera.translate(0, bottom - saveCamera.position.y);
            }
            // lock to top
            if(saveCamera.position.y > top) {
                // Clamps to the top so the list cannot scroll above its first row. Since bottom <=
                // top, one clamp never undoes the other.
                saveCamera.translate(0, top - saveCamera.position.y);
            }
            // update
            saveCamera.update();
        }
    }

    /**************/
    // DRAG MAP
    /**************/
    public void moveMapCamera(float delta) {
        // Same limits as moveSaveCamera but measured on the map buttons. It moves the same
        // saveCamera, so both lists share one scroll position.
        if(main.getMapToDelete() == null) {
            // limits
            float top = getSaveCameraHeight() / 2;
            // Needs at least one map button, since the index is size() - 1.
            float lastY = main.getMapButtons().get(main.getMapButtons().size() - 1).getPosition().y;
            // Gives the same range as the save list: when the maps fit within the area, bottom
            // equals top and no scrolling happens.
            float bottom = Math.min(getSaveCameraHeight() / 2, getSaveCameraHeight() / 2 + lastY - Util.getCircleButtonSpace());
            // move camera
            saveCamera.translate(0, delta);
            // As in moveSaveCamera, the drag is applied first and then clamped.
            saveCamera.update();
            // lock to bottom
            if(saveCamera.position.y < bottom) {
                // Clamps to the bottom limit taken from the last map button.
                saveCamera.translate(0, bottom - saveCamera.position.y);
            }
            // lock to top
            if(saveCamera.position.y > top) {
                // Clamps to the top so the first map stays at the top of the area.
                saveCamera.translate(0, top - saveCamera.position.y);
            }
            // update
            saveCamera.update();
        }
    }

    /*******************************************************************************
     * RESIZE
     ******************************************************************************/

    public void resize(int width, int height) {
        // Any exception is caught and stored as text in main.message rather than thrown out of
        // resize.
        try {
            // update hud variables
            hudVars.initHUDVariables();
            // cameras
            mainCamera = new OrthographicCamera(width, height);
            // Rebuilt at the new size, so the main camera is again centred with world units equal
            // to pixels.
            mainCamera.setToOrtho(false, width, height);
            mainCamera.update();
            // The height matches the viewport height that renderSaveButton and renderMapButton
            // set, so this must follow initHUDVariables. A new camera also resets any scroll to
            // the top.
            saveCamera = new OrthographicCamera(width, (int)hudVars.active_game_y);
            saveCamera.setToOrtho(false, width, (int)hudVars.active_game_y);
            saveCamera.update();
            // buttons
            if(main.isCampaign()) {
                // Buttons are rebuilt because their positions depend on the new HUD values; any
                // open delete dialog's buttons are rebuilt after the list.
                main.createCampaignSavesButtons();
                if(main.getSaveToDelete() != null)
                    main.createDeleteSaveButtons();
            } else if(main.isVersus()) {
                main.createVersusSavesButtons();
                if(main.getSaveToDelete() != null)
                    main.createDeleteSaveButtons();
            } else if(main.isEditor()) {
                main.createMapEditorButtons();
                // The map delete dialog also uses createDeleteSaveButtons. A create-map dialog is
                // rebuilt only when no deletion is pending.
                if(main.getMapToDelete() != null)
                    main.createDeleteSaveButtons();
                else if(main.isCreateMap())
                    main.createCreateMapButtons();
            } else {
                // Any state that is not campaign, versus or editor gets the main menu buttons.
                main.createMainButtons();
            }
        } catch(Exception e) {
            // The exception text is prefixed with the method name so it can be shown through
            // main.message.
            main.message = "resize() : " + e.toString();
        }
    }

}
