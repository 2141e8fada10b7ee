/*
 * Draws the campaign screen each frame, using an orthographic camera that pans and zooms over a
 * tiled world map and a fixed screen-space camera for panels, buttons and the star total. The
 * Campaign supplies the assets, the HUD layout values, the missions and the buttons, and its state
 * decides what render shows. An unlocked map takes priority, then a selected mission's details,
 * and otherwise the mission markers and score are drawn, with buttons always drawn on top. On
 * resize the cameras are rebuilt, keeping the map camera's position, the HUD layout is recomputed,
 * and the Campaign recreates the buttons for the active state.
 */
package com.belbevik.dutywars_ww2.campaign;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.belbevik.dutywars_ww2.Button;
import com.belbevik.dutywars_ww2.MainAssets;
import com.belbevik.dutywars_ww2.RenderUtil;
import com.belbevik.dutywars_ww2.Util;
import com.belbevik.dutywars_ww2.game.Map;

import java.text.MessageFormat;

public class CampaignRenderer {

    /**
     * Bounds for campaignCamera.zoom, which scales the visible world area: 0.5 shows half the
     * viewport's width of map, magnified, and 4 shows four times as much.
     */
    public static final float ZOOM_MIN = 0.5f;
    public static final float ZOOM_MAX = 4f;

    private Campaign campaign;
    private OrthographicCamera menuCamera;
    private OrthographicCamera campaignCamera;
    private OrthographicCamera missionCamera;
    /**
     * One batch shared by every render pass; each pass sets its own projection matrix before
     * begin, so the passes can switch between world and screen coordinates.
     */
    SpriteBatch batch;

    private MainAssets assets;
    private CampaignHUDVars hudVars;

    public CampaignRenderer(Campaign campaign) {
        this.campaign = campaign;

        // Setup menuCamera
        menuCamera = new OrthographicCamera(Util.getScreenWidth(), Util.getScreenHeight());
        // With y pointing up, the origin sits at the bottom-left and the camera is centred at half
        // the screen width and height, so screen-space HUD coordinates map one to one onto pixels.
        menuCamera.setToOrtho(false, Util.getScreenWidth(), Util.getScreenHeight());
        menuCamera.update();

        // Setup campaignCamera
        campaignCamera = new OrthographicCamera(Util.getScreenWidth(), Util.getScreenHeight());
        campaignCamera.setToOrtho(false, Util.getScreenWidth(), Util.getScreenHeight());
        campaignCamera.update();

        // Setup missionCamera
        missionCamera = new OrthographicCamera(Util.getScreenWidth(), Util.getScreenHeight());
        missionCamera.setToOrtho(false, Util.getScreenWidth(), Util.getScreenHeight());
        missionCamera.update();

        // Batch
        batch = new SpriteBatch();

        // Assets
        assets = this.campaign.getAssets();

        // HUD Variables
        hudVars = this.campaign.getHUDVars();

        // Starts centred on the last mission in the list; an empty mission list makes get(-1)
        // throw. This jump is not clamped to the map edges.
        pointCameraOnMission(this.campaign.getMissions().get(this.campaign.getMissions().size() - 1));
    }

    public float getCameraPositionX() { return campaignCamera.position.x; }
    public float getCameraPositionY() { return campaignCamera.position.y; }
    /**
     * The bottom-left corner of the visible world area. For example, position x 2000, viewport 800
     * and zoom 2 give a visible width of 1600 and an origin of 1200.
     */
    public float getCameraOriginX() { return getCameraPositionX() - getCameraZoomWidth()/2; }
    public float getCameraOriginY() { return getCameraPositionY() - getCameraZoomHeight()/2; }
    public float getCameraWidth() { return campaignCamera.viewportWidth; }
    public float getCameraHeight() { return campaignCamera.viewportHeight; }
    public float getCameraZoom() { return campaignCamera.zoom; }
    public float getCameraZoomWidth() { return getCameraWidth() * getCameraZoom(); }
    public float getCameraZoomHeight() { return getCameraHeight() * getCameraZoom(); }

    /**
     * The deltas are scaled by zoom so a drag of N screen pixels moves the map N pixels on screen
     * at any zoom: x = 10 at zoom 2 moves 20 world units.
     */
    public void moveCamera(float x, float y) {
        x = x * getCameraZoom();
        y = y * getCameraZoom();

        float worldWidth = getCameraWidth();
        float worldHeight = getCameraHeight();

        // These limits keep the visible rectangle inside the map. With viewport 800, zoom 2 and a
        // map 10000 wide, minX is 800 and maxX is 9200. If the visible width exceeds the map, minX
        // is larger than maxX, and because the max check runs last, x ends at maxX.
        float minX = worldWidth / 2 * getCameraZoom();
        float maxX = campaign.getMapWidth() - worldWidth / 2 * getCameraZoom();
        float minY = worldHeight / 2 * getCameraZoom();
        float maxY = campaign.getMapHeight() - worldHeight / 2 * getCameraZoom();

        campaignCamera.translate(x, y);
        campaignCamera.update();

        // Clamping runs after the move, y before x, and each line only pulls the centre back to
        // the edge it crossed.
        if (campaignCamera.position.y < minY) campaignCamera.translate(0, minY - campaignCamera.position.y);
        if (campaignCamera.position.y > maxY) campaignCamera.translate(0, maxY - campaignCamera.position.y);
        if (campaignCamera.position.x < minX) campaignCamera.translate(minX - campaignCamera.position.x, 0);
        if (campaignCamera.position.x > maxX) campaignCamera.translate(maxX - campaignCamera.position.x, 0);

        campaignCamera.update();
    }

    public void pointCamera(Vector2 point) {
        // The casts truncate toward zero, so the camera can stop up to just under one unit short
        // of the point on each axis; no map-edge clamping is applied here.
        int deltaX = (int)(point.x - campaignCamera.position.x);
        int deltaY = (int)(point.y - campaignCamera.position.y);

        campaignCamera.translate(deltaX, deltaY);
        campaignCamera.update();
    }

    public void pointCameraOnMission(Mission mission) {
        pointCamera(new Vector2(mission.getPosition()[0], mission.getPosition()[1]));
    }

    public void zoomIn() {
        // Each call changes zoom by 0.02, so going from the default 1 down to ZOOM_MIN takes 25
        // calls.
        campaignCamera.zoom = Math.max(campaignCamera.zoom - 0.02f, ZOOM_MIN);
        campaignCamera.update();
    }

    public void zoomOut() {
        campaignCamera.zoom = Math.min(campaignCamera.zoom + 0.02f, ZOOM_MAX);
        campaignCamera.update();
    }

    public float getMenuCameraPositionX() { return menuCamera.position.x; }
    public float getMenuCameraPositionY() { return menuCamera.position.y; }
    /**
     * The menu camera is never zoomed, so its origin uses the raw viewport size.
     */
    public float getMenuCameraOriginX() { return getMenuCameraPositionX() - getMenuCameraWidth()/2; }
    public float getMenuCameraOriginY() { return getMenuCameraPositionY() - getMenuCameraHeight()/2; }
    public float getMenuCameraWidth() { return menuCamera.viewportWidth; }
    public float getMenuCameraHeight() { return menuCamera.viewportHeight; }

    // Render Methods

    public void render(float delta) {

        Gdx.gl.glClearColor(1 / 255f, 1 / 255f, 1 / 255f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The map is always drawn first, underneath. Only one of the overlay branches runs, and an
        // unlocked map wins over a selected mission.
        renderMap();
        if (campaign.getUnlockedMap() != null)
            renderMapUnlocked(delta, campaign.getUnlockedMap());
        else if (campaign.getSelectedMission() != null)
            renderMission(delta, campaign.getSelectedMission());
        else {
            renderMissionButton(delta);
            renderScore(delta);
        }

        // Buttons come last so they sit on top in every state.
        renderButton(delta);
    }

    private void renderMap() {
        batch.setProjectionMatrix(campaignCamera.combined);
        batch.begin();

        // 32 tiles of 1250 units form 8 columns by 4 rows, a 10000 by 5000 world. The row is
        // flipped so tile 0 is at the top-left: i = 9 gives column 1, row 3 - 1 = 2, and is drawn
        // at (1250, 2500).
        for (int i=0; i<32; i++) {
            batch.draw(assets.world_map[i], (i%8)*1250, (3-i/8)*1250, 1250, 1250);
        }

        batch.end();
    }

    private void renderMission(float delta, Mission mission) {
        batch.setProjectionMatrix(menuCamera.combined);
        batch.begin();

        // Draw Backgrond
        batch.draw(assets.mission_bg, hudVars.mission_x, hudVars.mission_y, hudVars.mission_width, hudVars.mission_height);

        // Draw Bullets
        for (int i=0; i<25; i++) {
            // Mission ids are treated as 1-based: the slot at index id-1 of the 25 gets the big
            // icon. Id 3 highlights slot 2 at x + 2 * width / 25.
            if (i == mission.getId()-1) {
                RenderUtil.drawTextureInCell(batch, assets.bullet, hudVars.mission_fling_x + i * hudVars.mission_fling_width / 25f, hudVars.mission_fling_y, hudVars.mission_fling_width / 25f, hudVars.mission_fling_height, hudVars.mission_fling_big_icon_size);
            } else {
                RenderUtil.drawTextureInCell(batch, assets.bullet, hudVars.mission_fling_x + i * hudVars.mission_fling_width / 25f, hudVars.mission_fling_y, hudVars.mission_fling_width / 25f, hudVars.mission_fling_height, hudVars.mission_fling_small_icon_size);
            }
        }

        // Draw Small Map
        campaign.getSelectedMissionMap().renderSmall(batch, hudVars.mission_map_x, hudVars.mission_map_y, hudVars.mission_map_width);

        // Draw Title
        RenderUtil.drawTextInCell(batch, assets.font_big, mission.getId()+". "+assets.stringBundle.get(mission.getName()), hudVars.mission_title_x, hudVars.mission_title_y, hudVars.mission_title_width, hudVars.mission_title_height);

        // Draw Location
        RenderUtil.drawTextInCell(batch, assets.font_medium, assets.stringBundle.get(mission.getLocation()), hudVars.mission_location_x, hudVars.mission_location_y, hudVars.mission_location_width, hudVars.mission_location_height);

        // Draw Armies
        if (mission.getArmies().length == 3) {
            // With three armies the cells are a quarter, a quarter and a half of the width, drawn
            // in the order 0, 2, 1, so armies[1] keeps the right half just as in the two-army
            // layout. Army values are 1-based indexes into armies_logo.
            RenderUtil.drawTextureInCell(batch, assets.armies_logo[mission.getArmies()[0]-1], hudVars.mission_armies_x, hudVars.mission_armies_y, hudVars.mission_armies_width/4, hudVars.mission_armies_height, hudVars.mission_armies_icon_size);
            RenderUtil.drawTextureInCell(batch, assets.armies_logo[mission.getArmies()[2]-1], hudVars.mission_armies_x + hudVars.mission_armies_width/4, hudVars.mission_armies_y, hudVars.mission_armies_width/4, hudVars.mission_armies_height, hudVars.mission_armies_icon_size);
            RenderUtil.drawTextureInCell(batch, assets.armies_logo[mission.getArmies()[1]-1], hudVars.mission_armies_x+hudVars.mission_armies_width/2, hudVars.mission_armies_y, hudVars.mission_armies_width/2, hudVars.mission_armies_height, hudVars.mission_armies_icon_size);
        } else {
            RenderUtil.drawTextureInCell(batch, assets.armies_logo[mission.getArmies()[0]-1], hudVars.mission_armies_x, hudVars.mission_armies_y, hudVars.mission_armies_width/2, hudVars.mission_armies_height, hudVars.mission_armies_icon_size);
            RenderUtil.drawTextureInCell(batch, assets.armies_logo[mission.getArmies()[1]-1], hudVars.mission_armies_x+hudVars.mission_armies_width/2, hudVars.mission_armies_y, hudVars.mission_armies_width/2, hudVars.mission_armies_height, hudVars.mission_armies_icon_size);
        }

        //Draw Description
        assets.font_small.draw(batch, assets.stringBundle.get(mission.getDesc()), hudVars.mission_description_x, hudVars.mission_description_y + hudVars.mission_description_height, hudVars.mission_description_width, 10, true);

        // Draw Score
        RenderUtil.drawTextInCell(batch, assets.font_medium, assets.stringBundle.get("campaign.score")+" "+mission.getScore(), hudVars.mission_score_x, hudVars.mission_score_y, hudVars.mission_score_width/3, hudVars.mission_score_height);
        // The first third of the score area holds the text, and each star takes an eighth of the
        // width after it. Only as many stars as getStarsAmount returns are drawn: a result of 2
        // draws at i = 0 and 1 and leaves the third slot empty.
        for (int i=0; i<3; i++) {
            if (Util.getStarsAmount(mission.getScore()) > i)
                RenderUtil.drawTextureInCell(batch, assets.star_full, hudVars.mission_score_x + hudVars.mission_score_width/3 + i*hudVars.mission_score_width/8, hudVars.mission_score_y, hudVars.mission_score_width/8, hudVars.mission_score_height, hudVars.mission_score_icon_size);
        }

        batch.end();
    }

    /**
     * The title text uses the map argument, while the small map preview is taken from
     * campaign.getUnlockedMap(); render passes that same object, so both describe one map.
     */
    private void renderMapUnlocked(float delta, Map map) {

        batch.setProjectionMatrix(menuCamera.combined);
        batch.begin();

            // Draw Backgrond
            batch.draw(assets.mission_bg, hudVars.unlock_x, hudVars.unlock_y, hudVars.unlock_width, hudVars.unlock_height);

            // Draw Title
            RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle.get("campaign.map_unlocked"), hudVars.unlock_title_x, hudVars.unlock_title_y, hudVars.unlock_title_width, hudVars.unlock_title_height);

            // Draw Small Map
            campaign.getUnlockedMap().renderSmall(batch, hudVars.unlock_map_x, hudVars.unlock_map_y, hudVars.unlock_map_width);

            // Draw Congrats
            RenderUtil.drawTextInCell(batch, assets.font_medium, MessageFormat.format(assets.stringBundle.get("campaign.map_unlocked_congrats"), assets.stringBundle.get(map.getName())), hudVars.unlock_text_x, hudVars.unlock_text_y, hudVars.unlock_text_width, hudVars.unlock_text_height);

        batch.end();
    }

    private void renderButton(float delta) {
        batch.setProjectionMatrix(menuCamera.combined);
        batch.begin();

        for (Button button : campaign.getButtons())
            button.render(batch);

        batch.end();
    }

    private void renderScore(float delta) {
        batch.setProjectionMatrix(menuCamera.combined);
        batch.begin();

        RenderUtil.drawTextureInCell(batch, assets.star_full, hudVars.score_icon_x, hudVars.score_icon_y, hudVars.score_icon_size, hudVars.score_icon_size, hudVars.score_icon_size*2/3);
        // The count is passed as a String, so MessageFormat inserts it as-is rather than applying
        // locale number formatting such as grouping separators.
        RenderUtil.drawTextInCellRight(batch, assets.font_big, MessageFormat.format(assets.stringBundle.get("campaign.stars"), ""+campaign.stars), hudVars.score_x, hudVars.score_y, hudVars.score_width, hudVars.score_height);

        batch.end();
    }

    private void renderMissionButton(float delta) {
        // Mission markers use the campaign camera, so unlike the other overlays they pan and zoom
        // with the map.
        batch.setProjectionMatrix(campaignCamera.combined);
        batch.begin();

        for (MissionButton button : campaign.getMissionButtons())
            button.render(batch, assets);

        batch.end();
    }

    // END Render Methods

    public void resize(int width, int height) {

        // The position is saved first because a new camera starts centred on the new viewport.
        // Zoom is not carried over, so the replacement camera returns to the default zoom of 1.
        float cameraPositionX = campaignCamera.position.x;
        float cameraPositionY = campaignCamera.position.y;

        // Setup & Update campaignCamera
        campaignCamera = new OrthographicCamera(width, height);
        campaignCamera.setToOrtho(false, width, height);
        campaignCamera.position.x = cameraPositionX;
        campaignCamera.position.y = cameraPositionY;
        campaignCamera.update();

        // Setup & Update menuCamera
        menuCamera = new OrthographicCamera(width, height);
        // The menu camera is simply recentred on the new size, keeping HUD coordinates equal to
        // pixels.
        menuCamera.setToOrtho(false, width, height);
        menuCamera.update();

        // Update HUD Variables
        hudVars.initHUDVariables();

        // Update Buttons
        if (campaign.getSelectedMission() != null)
            campaign.createMissionDetailsButtons();
        else if (campaign.getUnlockedMap() == null) {
            // Main and mission buttons are rebuilt only when no mission is selected and no map is
            // unlocked, the state in which render draws the mission markers and score.
            campaign.createMainButtons();
            campaign.createMissionButtons();
        } else
            campaign.createMapUnlockedButtons();
    }
}
