/*
 * Draws the versus setup menu with libGDX. Each frame clears to near-black, then draws either the
 * map-choice screen or the players-choice screen, depending on whether Versus reports a chosen
 * map. The Versus buttons are drawn on top in a separate batch pass. All positions and sizes come
 * from the shared VersusHUDVars layout, and all three passes project through one screen-sized
 * orthographic camera. Because each pass opens and closes its own begin/end on the shared
 * SpriteBatch, the next pass can begin again. resize replaces the camera, recomputes the layout
 * and asks Versus to rebuild the buttons for whichever screen is active.
 */
package com.belbevik.dutywars_ww2.versus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.belbevik.dutywars_ww2.Button;
import com.belbevik.dutywars_ww2.MainAssets;
import com.belbevik.dutywars_ww2.RenderUtil;
import com.belbevik.dutywars_ww2.Util;
import com.belbevik.dutywars_ww2.game.Map;

public class VersusRenderer {

    /**
     * Source of all menu state: type and map cursors, the map list, the chosen and selected map,
     * the buttons and the screen controller. Rendering only reads it; resize is the one place that
     * asks it to rebuild buttons.
     */
    private Versus versus;
    /**
     * Replaced, not adjusted, in resize. Built with setToOrtho(false, ...), it is y-up with the
     * bottom-left corner at 0,0, so every hudVars coordinate is a screen position measured from
     * the bottom-left.
     */
    private OrthographicCamera menuCamera;
    /**
     * Shared by the screen pass and the button pass. A pass must end before the next one calls
     * begin.
     */
    SpriteBatch batch;
    private MainAssets assets;
    /**
     * The same object that versus.getHUDVars() returned. resize re-initialises it in place, so
     * this reference stays valid.
     */
    private VersusHUDVars hudVars;

    public VersusRenderer(Versus versus) {
        this.versus = versus;
        // setToOrtho centres the camera at half the width and half the height, and update computes
        // the combined matrix that the render passes load.
        this.menuCamera = new OrthographicCamera(Util.getScreenWidth(), Util.getScreenHeight());
        this.menuCamera.setToOrtho(false, Util.getScreenWidth(), Util.getScreenHeight());
        this.menuCamera.update();
        this.batch = new SpriteBatch();
        // Cached once from versus; resize does not fetch these again.
        this.assets = versus.getAssets();
        this.hudVars = versus.getHUDVars();
    }

    public float getMenuCameraPositionX() {
        return this.menuCamera.position.x;
    }

    public float getMenuCameraPositionY() {
        return this.menuCamera.position.y;
    }

    /**
     * The left edge is the camera centre minus half the viewport. Example: after setToOrtho with
     * 1280x720 the centre is 640,360, so the origin is 640 - 1280/2 = 0.
     */
    public float getMenuCameraOriginX() {
        return this.getMenuCameraPositionX() - this.getMenuCameraWidth() / 2;
    }

    public float getMenuCameraOriginY() {
        return this.getMenuCameraPositionY() - this.getMenuCameraHeight() / 2;
    }

    public float getMenuCameraWidth() {
        return this.menuCamera.viewportWidth;
    }

    public float getMenuCameraHeight() {
        return this.menuCamera.viewportHeight;
    }

    public void render(float delta) {

        // Each colour channel is about 2% of full brightness with full alpha. Only the colour
        // buffer is cleared.
        Gdx.gl.glClearColor(0.019607843f, 0.019607843f, 0.019607843f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // A non-null chosen map means map selection is finished and the players screen is shown.
        // resize uses the same test to decide which button set to rebuild.
        if(versus.getChoosedMap() != null) {
            this.renderChoosePlayers(delta);
        } else {
            this.renderChooseMap(delta);
        }

        // The buttons come after the screen pass so they are drawn over it.
        this.renderButton(delta);
    }

    private void renderChooseMap(float delta) {

        // The projection is loaded before begin so every draw in this pass uses the menu camera.
        this.batch.setProjectionMatrix(this.menuCamera.combined);
        batch.begin();

        // The common background is drawn first, then mission_bg is stretched over the full Util
        // screen size on top of it.
        RenderUtil.drawBackground(batch, this.assets);
        this.batch.draw(assets.mission_bg, 0, 0, Util.getScreenWidth(), Util.getScreenHeight());

        RenderUtil.drawTextInCell(batch, this.assets.font_bigbig,
                this.assets.stringBundle.get("versus.choose_map"),
                this.hudVars.title_x,
                this.hudVars.title_y,
                this.hudVars.title_width,
                this.hudVars.title_height);

        // The type row is split into Map.TYPE.length equal cells with one bullet each, and only
        // the cursor's cell gets the big icon. Example: a width of 600 with 4 types gives 150-wide
        // cells at x offsets 0, 150, 300 and 450.
        for(int i=0; i < Map.TYPE.length; i++) {

            if(i == this.versus.getMapTypeCursor()) {
                RenderUtil.drawTextureInCell(batch, assets.bullet,
                        this.hudVars.map_type_fling_x + i*this.hudVars.map_type_fling_width/Map.TYPE.length,
                        this.hudVars.map_type_fling_y,
                        this.hudVars.map_type_fling_width/Map.TYPE.length,
                        this.hudVars.map_type_fling_height,
                        this.hudVars.map_type_fling_big_icon_size);
            } else {
                RenderUtil.drawTextureInCell(batch, assets.bullet,
                        this.hudVars.map_type_fling_x + i*this.hudVars.map_type_fling_width/Map.TYPE.length,
                        this.hudVars.map_type_fling_y,
                        this.hudVars.map_type_fling_width/Map.TYPE.length,
                        this.hudVars.map_type_fling_height,
                        this.hudVars.map_type_fling_small_icon_size);
            }
        }

        // The type label is looked up through TYPE_NAME at the type cursor, so the cursor must be
        // a valid index into that array.
        RenderUtil.drawTextInCell(batch, this.assets.font_big,
                this.assets.stringBundle.get(Map.TYPE_NAME[this.versus.getMapTypeCursor()]),
                this.hudVars.map_type_x,
                this.hudVars.map_type_y,
                this.hudVars.map_type_width,
                this.hudVars.map_type_height);

        // Map bullets stack upward from map_fling_y, with i = 0 at the bottom. The highlight test
        // reverses the index, so map cursor 0 is the top bullet. Example: 3 maps with cursor 0
        // highlight i = 2, at y + 2*(height/3). An empty list draws nothing, and the division by
        // size is only reached inside the loop.
        for(int i=0; i < this.versus.getMaps().size(); i++) {

            if((this.versus.getMaps().size()-1-i) == this.versus.getMapCursor()) {
                RenderUtil.drawTextureInCell(batch, assets.bullet,
                        this.hudVars.map_fling_x,
                        this.hudVars.map_fling_y +
                                i*(this.hudVars.map_fling_height/this.versus.getMaps().size()),
                        this.hudVars.map_fling_width,
                        this.hudVars.map_fling_height/this.versus.getMaps().size(),
                        this.hudVars.map_fling_big_icon_size);
            } else {
                RenderUtil.drawTextureInCell(batch, assets.bullet,
                        this.hudVars.map_fling_x,
                        this.hudVars.map_fling_y +
                                i*(this.hudVars.map_fling_height/this.versus.getMaps().size()),
                        this.hudVars.map_fling_width,
                        this.hudVars.map_fling_height/this.versus.getMaps().size(),
                        this.hudVars.map_fling_small_icon_size);
            }
        }

        // With no selected map the details area stays empty. A locked map shows placeholders
        // instead of its data.
        if (this.versus.getSelectedMap()!= null) {

            if(this.versus.getSelectedMap().isLocked()) {
                renderLockedMap(this.versus.getSelectedMap());
            } else {
                renderUnlockedMap(this.versus.getSelectedMap());
            }
        }

        this.batch.end();
    }

    /**
     * Draws the details for an open map: its name, a small rendering of the map, one figure per
     * player slot, and five building icons with their counts.
     */
    private void renderUnlockedMap(Map map) {

        // Maps of type 6 show their own name instead of a translated key
        if(map.getType() == 6) {
            RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                    map.getName(),
                    this.hudVars.map_name_x,
                    this.hudVars.map_name_y,
                    this.hudVars.map_name_width,
                    this.hudVars.map_name_height);
        } else {
            // For every other type, the stored name is used as a key into stringBundle.
            RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                    this.assets.stringBundle.get(map.getName()),
                    this.hudVars.map_name_x,
                    this.hudVars.map_name_y,
                    this.hudVars.map_name_width,
                    this.hudVars.map_name_height);
        }

        // Only a width is passed here, while the locked view also uses map_map_height for its lock
        // cell.
        map.renderSmall(batch,
                this.hudVars.map_map_x,
                this.hudVars.map_map_y,
                this.hudVars.map_map_width);

        // The player row is split into getMapPlayers() equal cells. The count comes from versus,
        // not from the map argument. With zero players the loop body, and its division, never
        // runs.
        for(int i=0; i < this.versus.getMapPlayers(); i++) {
            RenderUtil.drawTextureInCell(batch, assets.human_alive,
                    this.hudVars.map_players_x +
                            i*(this.hudVars.map_players_width/this.versus.getMapPlayers()),
                    this.hudVars.map_players_y,
                    this.hudVars.map_players_width/this.versus.getMapPlayers(),
                    this.hudVars.map_players_height,
                    this.hudVars.map_players_icon_size);
        }

        // The building row has 9 columns: icons sit in the even columns 0, 2, 4, 6 and 8, the odd
        // columns are gaps, icons fill the top half and counts the bottom half. Example: a width
        // of 450 gives 50-wide columns at offsets 0, 100, 200, 300 and 400. The textures come from
        // player 0's army assets.
        RenderUtil.drawTextureInCell(batch,
                versus.getScreen()
                        .getController().getPlayer(0)
                        .getArmy().getAssets().capital,
                this.hudVars.map_buildings_x + 0*(this.hudVars.map_buildings_width/9f),
                this.hudVars.map_buildings_y + this.hudVars.map_buildings_height/2f,
                this.hudVars.map_buildings_width/9f,
                this.hudVars.map_buildings_height/2f,
                this.hudVars.map_buildings_icon_size);

        // The counts are read from versus.getSelectedMap(), which is the map argument when this
        // method is called from renderChooseMap. The empty-string concatenation turns the number
        // into text.
        RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                "" + this.versus.getSelectedMap().getCapitalAmount(),
                this.hudVars.map_buildings_x + 0*(this.hudVars.map_buildings_width/9f),
                this.hudVars.map_buildings_y,
                this.hudVars.map_buildings_width/9f,
                this.hudVars.map_buildings_height/2f);

        // Column 2 holds the city icon, directly above its count.
        RenderUtil.drawTextureInCell(batch,
                this.versus.getScreen()
                        .getController().getPlayer(0)
                        .getArmy().getAssets().city,
                this.hudVars.map_buildings_x + 2*(this.hudVars.map_buildings_width/9f),
                this.hudVars.map_buildings_y + this.hudVars.map_buildings_height/2f,
                this.hudVars.map_buildings_width/9f,
                this.hudVars.map_buildings_height/2f,
                this.hudVars.map_buildings_icon_size);

        RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                "" + this.versus.getSelectedMap().getCityAmount(),
                this.hudVars.map_buildings_x + 2*(this.hudVars.map_buildings_width/9f),
                this.hudVars.map_buildings_y,
                this.hudVars.map_buildings_width/9f,
                this.hudVars.map_buildings_height/2f);

        // Column 4 holds the factory icon and its count.
        RenderUtil.drawTextureInCell(batch,
                this.versus.getScreen()
                        .getController().getPlayer(0)
                        .getArmy().getAssets().factory,
                this.hudVars.map_buildings_x + 4*(this.hudVars.map_buildings_width/9f),
                this.hudVars.map_buildings_y + this.hudVars.map_buildings_height/2f,
                this.hudVars.map_buildings_width/9f,
                this.hudVars.map_buildings_height/2f,
                this.hudVars.map_buildings_icon_size);

        RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                "" + this.versus.getSelectedMap().getFactoryAmount(),
                this.hudVars.map_buildings_x + 4*(this.hudVars.map_buildings_width/9f),
                this.hudVars.map_buildings_y,
                this.hudVars.map_buildings_width/9f,
                this.hudVars.map_buildings_height/2f);

        // Column 6 holds the airport icon and its count.
        RenderUtil.drawTextureInCell(batch,
                this.versus.getScreen()
                        .getController().getPlayer(0)
                        .getArmy().getAssets().airport,
                this.hudVars.map_buildings_x + 6*(this.hudVars.map_buildings_width/9f),
                this.hudVars.map_buildings_y + this.hudVars.map_buildings_height/2f,
                this.hudVars.map_buildings_width/9f,
                this.hudVars.map_buildings_height/2f,
                this.hudVars.map_buildings_icon_size);

        RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                "" + this.versus.getSelectedMap().getAirportAmount(),
                this.hudVars.map_buildings_x + 6*(this.hudVars.map_buildings_width/9f),
                this.hudVars.map_buildings_y,
                this.hudVars.map_buildings_width/9f,
                this.hudVars.map_buildings_height/2f);

        // Column 8, the last of the 9, holds the shipyard icon and its count.
        RenderUtil.drawTextureInCell(batch,
                this.versus.getScreen()
                        .getController().getPlayer(0)
                        .getArmy().getAssets().shipyard,
                this.hudVars.map_buildings_x + 8*(this.hudVars.map_buildings_width/9f),
                this.hudVars.map_buildings_y + this.hudVars.map_buildings_height/2f,
                this.hudVars.map_buildings_width/9f,
                this.hudVars.map_buildings_height/2f,
                this.hudVars.map_buildings_icon_size);

        RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                "" + this.versus.getSelectedMap().getShipyardAmount(),
                this.hudVars.map_buildings_x + 8*(this.hudVars.map_buildings_width/9f),
                this.hudVars.map_buildings_y,
                this.hudVars.map_buildings_width/9f,
                this.hudVars.map_buildings_height/2f);

    }

    /**
     * Draws the details for a locked map: the name, the map and the building counts are hidden,
     * while the player figures and the building icons still appear in the same places as in the
     * open view.
     */
    private void renderLockedMap(Map map) {

        RenderUtil.drawTextInCell(batch, this.assets.font_medium, "????????",
                this.hudVars.map_name_x,
                this.hudVars.map_name_y,
                this.hudVars.map_name_width,
                this.hudVars.map_name_height);

        // A lock texture fills the map cell, drawn at a quarter of map_map_icon_size.
        RenderUtil.drawTextureInCell(batch, assets.locked,
                this.hudVars.map_map_x,
                this.hudVars.map_map_y,
                this.hudVars.map_map_width,
                this.hudVars.map_map_height,
                this.hudVars.map_map_icon_size/4f);

        // The player row is drawn the same way as in the open view, from versus.getMapPlayers().
        for(int i=0; i < this.versus.getMapPlayers(); i++) {
            RenderUtil.drawTextureInCell(batch, assets.human_alive,
                    this.hudVars.map_players_x +
                            i*(this.hudVars.map_players_width/this.versus.getMapPlayers()),
                    this.hudVars.map_players_y,
                    this.hudVars.map_players_width/this.versus.getMapPlayers(),
                    this.hudVars.map_players_height,
                    this.hudVars.map_players_icon_size);
        }

        // i*2 steps through columns 0, 2, 4, 6 and 8 of the 9-column building row, matching the
        // open layout. The switch picks the texture for each column in the order capital, city,
        // factory, airport, shipyard.
        for(int i = 0; i<5; i++) {

            switch (i) {
                case 0:
                    RenderUtil.drawTextureInCell(batch,
                            versus.getScreen()
                                    .getController().getPlayer(0)
                                    .getArmy().getAssets().capital,
                            this.hudVars.map_buildings_x + i*2*(this.hudVars.map_buildings_width/9f),
                            this.hudVars.map_buildings_y + this.hudVars.map_buildings_height/2f,
                            this.hudVars.map_buildings_width/9f,
                            this.hudVars.map_buildings_height/2f,
                            this.hudVars.map_buildings_icon_size);
                    break;
                case 1:
                    RenderUtil.drawTextureInCell(batch,
                            versus.getScreen()
                                    .getController().getPlayer(0)
                                    .getArmy().getAssets().city,
                            this.hudVars.map_buildings_x + i*2*(this.hudVars.map_buildings_width/9f),
                            this.hudVars.map_buildings_y + this.hudVars.map_buildings_height/2f,
                            this.hudVars.map_buildings_width/9f,
                            this.hudVars.map_buildings_height/2f,
                            this.hudVars.map_buildings_icon_size);
                    break;
                case 2:
                    RenderUtil.drawTextureInCell(batch,
                            versus.getScreen()
                                    .getController().getPlayer(0)
                                    .getArmy().getAssets().factory,
                            this.hudVars.map_buildings_x + i*2*(this.hudVars.map_buildings_width/9f),
                            this.hudVars.map_buildings_y + this.hudVars.map_buildings_height/2f,
                            this.hudVars.map_buildings_width/9f,
                            this.hudVars.map_buildings_height/2f,
                            this.hudVars.map_buildings_icon_size);
                    break;
                case 3:
                    RenderUtil.drawTextureInCell(batch,
                            versus.getScreen()
                                    .getController().getPlayer(0)
                                    .getArmy().getAssets().airport,
                            this.hudVars.map_buildings_x + i*2*(this.hudVars.map_buildings_width/9f),
                            this.hudVars.map_buildings_y + this.hudVars.map_buildings_height/2f,
                            this.hudVars.map_buildings_width/9f,
                            this.hudVars.map_buildings_height/2f,
                            this.hudVars.map_buildings_icon_size);
                    break;
                case 4:
                    RenderUtil.drawTextureInCell(batch,
                            versus.getScreen()
                                    .getController().getPlayer(0)
                                    .getArmy().getAssets().shipyard,
                            this.hudVars.map_buildings_x + i*2*(this.hudVars.map_buildings_width/9f),
                            this.hudVars.map_buildings_y + this.hudVars.map_buildings_height/2f,
                            this.hudVars.map_buildings_width/9f,
                            this.hudVars.map_buildings_height/2f,
                            this.hudVars.map_buildings_icon_size);
                    break;
            }

            // This runs for every i after the switch, so each icon gets a question mark in place
            // of its count.
            RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                    "?",
                    this.hudVars.map_buildings_x + i*2*(this.hudVars.map_buildings_width/9f),
                    this.hudVars.map_buildings_y,
                    this.hudVars.map_buildings_width/9f,
                    this.hudVars.map_buildings_height/2f);
        }

    }

    /**
     * Draws the players-choice screen: the same backgrounds as the map screen, a title, and three
     * column headers for army, type and team.
     */
    private void renderChoosePlayers(float delta) {

        this.batch.setProjectionMatrix(this.menuCamera.combined);
        batch.begin();

        RenderUtil.drawBackground(batch, this.assets);
        this.batch.draw(assets.mission_bg, 0, 0, Util.getScreenWidth(), Util.getScreenHeight());

        RenderUtil.drawTextInCell(batch, this.assets.font_bigbig,
                this.assets.stringBundle.get("versus.choose_players"),
                this.hudVars.title_x,
                this.hudVars.title_y,
                this.hudVars.title_width,
                this.hudVars.title_height);

        // In vertical mode the headers sit side by side in thirds of the width. Otherwise they
        // stack in thirds of the height, army at the top. Example: a height of 300 puts army at
        // y+200, type at y+100 and team at y.
        if (Util.isVertical()) {
            RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                    this.assets.stringBundle.get("versus.army"),
                    this.hudVars.players_header_x,
                    this.hudVars.players_header_y,
                    this.hudVars.players_header_width / 3,
                    this.hudVars.players_header_height);

            RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                    this.assets.stringBundle.get("versus.type"),
                    this.hudVars.players_header_x + this.hudVars.players_header_width/3,
                    this.hudVars.players_header_y,
                    this.hudVars.players_header_width / 3,
                    this.hudVars.players_header_height);

            RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                    this.assets.stringBundle.get("versus.team"),
                    this.hudVars.players_header_x + this.hudVars.players_header_width*2/3,
                    this.hudVars.players_header_y,
                    this.hudVars.players_header_width / 3,
                    this.hudVars.players_header_height);
        } else {
            RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                    this.assets.stringBundle.get("versus.army"),
                    this.hudVars.players_header_x,
                    this.hudVars.players_header_y + this.hudVars.players_header_height*2/3,
                    this.hudVars.players_header_width,
                    this.hudVars.players_header_height/3);

            RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                    this.assets.stringBundle.get("versus.type"),
                    this.hudVars.players_header_x,
                    this.hudVars.players_header_y + this.hudVars.players_header_height*1/3,
                    this.hudVars.players_header_width,
                    this.hudVars.players_header_height/3);

            RenderUtil.drawTextInCell(batch, this.assets.font_medium,
                    this.assets.stringBundle.get("versus.team"),
                    this.hudVars.players_header_x,
                    this.hudVars.players_header_y,
                    this.hudVars.players_header_width,
                    this.hudVars.players_header_height/3);
        }

            // The pass ends here so renderButton can begin its own pass on the same batch.
            this.batch.end();
    }

    /**
     * Each button draws itself into the shared batch, in list order, so later buttons are drawn
     * over earlier ones.
     */
    private void renderButton(float delta) {

        this.batch.setProjectionMatrix(this.menuCamera.combined);
        this.batch.begin();

        for(Button button : this.versus.getButtons()) {
            button.render(this.batch);
        }

        this.batch.end();
    }

    /**
     * Rebuilds everything that depends on the screen size. The camera is recreated from the new
     * size, the layout is refreshed, and then only the button set for the current screen is
     * recreated, using the same chosen-map test as render.
     */
    public void resize(int width, int height) {

        // The new camera replaces the old one, so the getMenuCamera getters report the new size
        // and centre from now on.
        this.menuCamera = new OrthographicCamera(width, height);
        this.menuCamera.setToOrtho(false, width, height);
        this.menuCamera.update();

        // The layout is refreshed in place before the buttons are recreated.
        this.hudVars.initHUDVariables();

        if(versus.getChoosedMap() != null) {
            this.versus.createChoosePlayersButtons();
        } else {
            this.versus.createChooseMapButtons();
        }
    }
}
