/*
 * Draws the menu screen each frame from the state in MenuScreen and the rectangles in HudLayout.
 * uiCamera covers the whole view for backgrounds, titles, buttons and dialogs. hudCamera covers
 * only the strip below the subtitle bar and is moved up and down to scroll the save or map slot
 * lists. render draws the current mode (campaign, versus or editor) and then at most one pending
 * dialog. resize2 must run on size changes to rebuild the layout, both cameras and the mode's
 * controls.
 */
package app.game.ui;

import com.badlogic.gdx.graphics.GL20;
import java.text.MessageFormat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.layout.Control;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;
import app.layout.MatchData;
import app.layout.ToggleGroup;
import app.render.Match;

public class MenuScreen2 {
    
    private MenuScreen state;
    
    SpriteBatch spriteBatch;
    
    private HudLayout hud;
    
    private OrthographicCamera uiCamera;
    
    private OrthographicCamera hudCamera;
    
    private GameAssets2 assets;
    
    /**
     * Both cameras start with y up and centred at half the view size; assets and layout come from
     * the state, so the state must be set up before this is built.
     */
    public MenuScreen2(MenuScreen state) {
        super();
        this.state = state;
        uiCamera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        uiCamera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        uiCamera.update();
        hudCamera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        hudCamera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        hudCamera.update();
        
        spriteBatch = new SpriteBatch();
        
        assets = state.getAssets();
        hud = state.getLayout();
    }
    
    private void drawWorld(float delta) {
        spriteBatch.setProjectionMatrix(uiCamera.combined);
        spriteBatch.begin();
        DrawHelper.drawMap(spriteBatch, assets);
        // The top-centred image is drawn only on the main menu; the background map is drawn in
        // every mode.
        if (state.isMain()) {
            DrawHelper.drawImageTopCenter(spriteBatch, assets.menuRegion0049);
        }
        spriteBatch.end();
    }
    
    private void drawUnits(float delta) {
        spriteBatch.setProjectionMatrix(uiCamera.combined);
        spriteBatch.begin();
        for (Control button : state.getMainButtons()) {
            button.draw(spriteBatch);
        }
        spriteBatch.end();
    }
    
    /**
     * Draws a full-screen backdrop, the title in the top bar and the subtitle in the bar at
     * hudMinorY; the editor and versus menus follow the same pattern.
     */
    private void drawCampaignMenu(float delta) {
        spriteBatch.setProjectionMatrix(uiCamera.combined);
        spriteBatch.begin();
        spriteBatch.draw(assets.menuRegion0009, 0f, 0f, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize40Extra, assets.strings.get("main.campaign"), hud.rowAnchorX, hud.hudTopMidY, hud.titleWidth, hud.hudBarHeight);
        
        // -- Campaign mode
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize20Extra, assets.strings.get("main.campaign_save"), hud.hudMinorX, hud.hudMinorY, hud.hudMinorWidth, hud.hudMinorHeight);
        spriteBatch.end();
    }
    
    private void drawMapEditorMenu(float delta) {
        spriteBatch.setProjectionMatrix(uiCamera.combined);
        spriteBatch.begin();
        spriteBatch.draw(assets.menuRegion0009, 0f, 0f, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize40Extra, assets.strings.get("main.map_editor"), hud.rowAnchorX, hud.hudTopMidY, hud.titleWidth, hud.hudBarHeight);
        
        // -- Map editor
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize20Extra, assets.strings.get("main.custom_maps"), hud.hudMinorX, hud.hudMinorY, hud.hudMinorWidth, hud.hudMinorHeight);
        spriteBatch.end();
    }
    
    private void drawOverlays(float delta) {
        spriteBatch.setProjectionMatrix(uiCamera.combined);
        spriteBatch.begin();
        for (Control button : state.getActiveButtons()) {
            button.draw(spriteBatch);
        }
        for (ToggleGroup button : state.getTileGrids()) {
            button.draw(spriteBatch);
        }
        spriteBatch.end();
    }
    
    private void drawFigures(float delta) {
        // The viewport is narrowed to height hudMinorY so slots scrolled upward are clipped below
        // the subtitle. The full viewport is restored afterwards, or later uiCamera draws would be
        // squeezed into that strip.
        Gdx.gl.glViewport(0, 0, (int) LayoutMetrics.getViewWidth(), (int) hud.hudMinorY);
        spriteBatch.setProjectionMatrix(hudCamera.combined);
        spriteBatch.begin();
        for (MapSlot slot : state.getMapSlots()) {
            // Every map slot is drawn with the textures of the nation in slot 0 of the current
            // game.
            slot.drawSlot(spriteBatch, assets, state.getGame().getGame().getSlot(0).getNation().getTextures(), assets.fontSize20Extra, assets.fontSize25, assets.strings);
        }
        spriteBatch.end();
        Gdx.gl.glViewport(0, 0, (int) LayoutMetrics.getViewWidth(), (int) LayoutMetrics.getViewHeight());
    }
    
    private void drawMapOptions(float delta, Match figure) {
        spriteBatch.setProjectionMatrix(uiCamera.combined);
        spriteBatch.begin();
        // The dialog box uses the layoutButtons rectangle, with the map name in its top third and
        // the delete prompt in the third below.
        spriteBatch.draw(assets.menuRegion0009, hud.playButtonX, hud.playButtonY, hud.playButtonWidth, hud.playButtonHeight);
        
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize30Extra, figure.getName(), hud.listX, hud.listY, hud.listWidth, hud.listHeight);
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize20Extra, assets.strings.get("main.delete_map"), hud.scrollX, hud.scrollY, hud.scrollWidth, hud.scrollHeight);
        
        spriteBatch.end();
    }
    
    private void drawPanels(float delta) {
        Gdx.gl.glViewport(0, 0, (int) LayoutMetrics.getViewWidth(), (int) hud.hudMinorY);
        spriteBatch.setProjectionMatrix(hudCamera.combined);
        spriteBatch.begin();
        for (CampaignSlot slot : state.getSaveSlots()) {
            slot.drawSlot(spriteBatch, assets, assets.fontSize20Extra, assets.fontSize25, assets.strings);
        }
        spriteBatch.end();
        Gdx.gl.glViewport(0, 0, (int) LayoutMetrics.getViewWidth(), (int) LayoutMetrics.getViewHeight());
    }
    
    private void drawSaveOptions(float delta, MatchData user) {
        spriteBatch.setProjectionMatrix(uiCamera.combined);
        spriteBatch.begin();
        spriteBatch.draw(assets.menuRegion0009, hud.playButtonX, hud.playButtonY, hud.playButtonWidth, hud.playButtonHeight);
        // The id is turned into a string first, so MessageFormat inserts it as it is rather than
        // as a number with locale grouping, for example 1234 and not 1,234.
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize20Extra, MessageFormat.format(assets.strings.get("main.game"), new String[] { "" + user.getId() }), hud.listX, hud.listY, hud.listWidth, hud.listHeight);
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize25, assets.strings.get("main.delete_save"), hud.scrollX, hud.scrollY, hud.scrollWidth, hud.scrollHeight);
        spriteBatch.end();
    }
    
    private void drawVersusMenu(float delta) {
        spriteBatch.setProjectionMatrix(uiCamera.combined);
        spriteBatch.begin();
        spriteBatch.draw(assets.menuRegion0009, 0f, 0f, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize40Extra, assets.strings.get("main.versus"), hud.rowAnchorX, hud.hudTopMidY, hud.titleWidth, hud.hudBarHeight);
        
        // -- Versus menu
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize20Extra, assets.strings.get("main.versus_save"), hud.hudMinorX, hud.hudMinorY, hud.hudMinorWidth, hud.hudMinorHeight);
        spriteBatch.end();
    }
    
    public void resize2(int width, int height) {
        try {
            // initHud runs first because the new hudCamera height comes from the recomputed
            // hudMinorY; initHud reads LayoutMetrics, not width and height. The fresh cameras also
            // drop any scroll offset, so the lists return to the top.
            hud.initHud();
            uiCamera = new OrthographicCamera(width, height);
            uiCamera.setToOrtho(false, width, height);
            uiCamera.update();
            hudCamera = new OrthographicCamera(width, (int) hud.hudMinorY);
            hudCamera.setToOrtho(false, width, (int) hud.hudMinorY);
            hudCamera.update();
            // A pending delete dialog is rebuilt after its menu. In the editor, the create-map
            // dialog is rebuilt only when no map deletion is pending, the same priority render
            // uses.
            if (state.isCampaign()) {
                state.buildCampaignMenu();
                if (state.getPendingSave() != null) {
                    state.buildSaveDeleteConfirm();
                }
            } else if (state.isVersus()) {
                state.buildVersusMenu();
                if (state.getPendingSave() != null) {
                    state.buildSaveDeleteConfirm();
                }
            } else if (state.isEditor()) {
                state.buildEditorMenu();
                if (state.getPendingDeleteMap() != null) {
                    state.buildSaveDeleteConfirm();
                } else {
                    if (state.isCreatingMap()) {
                        state.buildMapCreateMenu();
                    }
                }
            } else {
                state.buildMainMenu();
            }
        } catch (Exception e) {
            state.title = "resize() : " + e.toString();
        }
    }
    
    public float getUiZoom() {
        return uiCamera.viewportHeight;
    }
    
    public float getCameraLeft() {
        // The camera position is its centre, so half the viewport is subtracted; an 800-wide view
        // centred at 400 gives a left edge of 0.
        return getCameraX() - getCameraWidth() / 2f;
    }
    
    public float getCameraBottom() {
        return getCameraY() - getUiZoom() / 2f;
    }
    
    public float getCameraX() {
        return uiCamera.position.x;
    }
    
    public float getCameraY() {
        return uiCamera.position.y;
    }
    
    public float getCameraWidth() {
        return uiCamera.viewportWidth;
    }
    
    public float getHudScale() {
        return hudCamera.viewportHeight;
    }
    
    /**
     * Same edge arithmetic for hudCamera, whose bottom moves as the lists scroll.
     */
    public float getUiLeft() {
        return getUiCameraX() - getUiCameraWidth() / 2f;
    }
    
    public float getUiBottom() {
        return getUiCameraY() - getHudScale() / 2f;
    }
    
    public float getUiCameraX() {
        return hudCamera.position.x;
    }
    
    public float getUiCameraY() {
        return hudCamera.position.y;
    }
    
    public float getUiCameraWidth() {
        return hudCamera.viewportWidth;
    }
    
    /**
     * maxY keeps the top of the list at the top of the strip. minY lets the camera go down until
     * its bottom edge is half a unit below the last slot's y. Example: strip 300, last slot y
     * -400, half unit 40 gives minY = -290, so the bottom edge reaches -440. A last slot at y of
     * at least a half unit makes minY equal maxY, and the list cannot move. The slot list must not
     * be empty.
     */
    public void scrollFigures(float distance) {
        if (state.getPendingDeleteMap() == null) {
            float maxY = getHudScale() / 2f;
            float minY = Math.min(getHudScale() / 2f, getHudScale() / 2f + state.getMapSlots().get(state.getMapSlots().size() - 1).getBounds().y - LayoutMetrics.getHalfUnitSize());
            // Moves first, then pulls the camera back into the range from minY to maxY.
            hudCamera.translate(0f, distance);
            hudCamera.update();
            if (hudCamera.position.y < minY) {
                hudCamera.translate(0f, minY - hudCamera.position.y);
            }
            if (hudCamera.position.y > maxY) {
                hudCamera.translate(0f, maxY - hudCamera.position.y);
            }
            hudCamera.update();
        }
    }
    
    /**
     * Same clamping as scrollFigures, for the save list; it does nothing while a save deletion is
     * pending.
     */
    public void scrollPanels(float distance) {
        if (state.getPendingSave() == null) {
            float maxY = getHudScale() / 2f;
            float minY = Math.min(getHudScale() / 2f, getHudScale() / 2f + state.getSaveSlots().get(state.getSaveSlots().size() - 1).getBounds().y - LayoutMetrics.getHalfUnitSize());
            hudCamera.translate(0f, distance);
            hudCamera.update();
            if (hudCamera.position.y < minY) {
                hudCamera.translate(0f, minY - hudCamera.position.y);
            }
            if (hudCamera.position.y > maxY) {
                hudCamera.translate(0f, maxY - hudCamera.position.y);
            }
            hudCamera.update();
        }
    }
    
    public void render(float delta) {
        
        Gdx.gl.glClearColor(0.003921569f, 0.003921569f, 0.003921569f, 1f);
        
        // Clears the color buffer.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // Layers go from the background map, to the mode menu and its scrolled slots, to the main
        // buttons, and last to any dialog, so the dialog covers the rest.
        drawWorld(delta);
        
        if (state.isCampaign()) {
            drawCampaignMenu(delta);
            drawPanels(delta);
        } else if (state.isVersus()) {
            drawVersusMenu(delta);
            drawPanels(delta);
        } else if (state.isEditor()) {
            drawMapEditorMenu(delta);
            drawFigures(delta);
        }
        
        drawUnits(delta);
        
        // Overlays are only drawn while a dialog is open.
        if (state.getPendingSave() != null) {
            // A pending save deletion wins over a map deletion, which wins over map creation.
            drawSaveOptions(delta, state.getPendingSave());
        } else {
            if (state.getPendingDeleteMap() != null) {
                drawMapOptions(delta, state.getPendingDeleteMap());
            } else {
                if (state.isCreatingMap()) {
                    drawCreateMap(delta);
                } else {
                    return;
                }
            }
        }
        
        drawOverlays(delta);
        
    }
    
    /**
     * Fills the layoutPanels rectangles with the name label and entered name, the players label
     * and count, the size label and value, the tile label and the draft board. Each value is drawn
     * in the middle half of its row: shifted in by a quarter of the row width and given half of
     * it.
     */
    public void drawCreateMap(float delta) {
        spriteBatch.setProjectionMatrix(uiCamera.combined);
        spriteBatch.begin();
        spriteBatch.draw(assets.menuRegion0009, hud.panelX, hud.panelY, hud.panelWidth, hud.panelHeight);
        
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize40Extra, assets.strings.get("main.create_map"), hud.headerX, hud.headerBottom, hud.headerWidth, hud.headerHeight);
        DrawHelper.drawLabelLeft(spriteBatch, assets.fontSize30Extra, assets.strings.get("main.name"), hud.rowX, hud.rowTopY, hud.rowWidth, hud.rowStep);
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize20Extra, "" + state.getMapName(), hud.rowX2, hud.rowY2, hud.rowWidth2, hud.rowStep2);
        DrawHelper.drawLabelLeft(spriteBatch, assets.fontSize30Extra, assets.strings.get("main.size"), hud.rowX5, hud.rowY5, hud.rowWidth5, hud.rowStep5);
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize20Extra, "" + state.getMapSize(), hud.rowX6 + (hud.rowWidth6) / 4f, hud.rowY6, (hud.rowWidth6) / 2f, hud.rowSpacerA);
        DrawHelper.drawLabelLeft(spriteBatch, assets.fontSize30Extra, assets.strings.get("main.players"), hud.rowX3, hud.rowY3, hud.rowWidth3, hud.rowStep3);
        DrawHelper.drawLabelCenter(spriteBatch, assets.fontSize20Extra, "" + state.getPlayerCount(), hud.rowX4 + (hud.rowWidth4) / 4f, hud.rowY4, (hud.rowWidth4) / 2f, hud.rowStep4);
        DrawHelper.drawLabelLeft(spriteBatch, assets.fontSize30Extra, assets.strings.get("main.tile"), hud.tileLabelX, hud.tileLabelY, hud.tileLabelWidth, hud.tileLabelHeight);
        
        // The board receives boardX, boardY and boardWidth; boardHeight is not passed.
        state.getDraftMap().drawBoard(spriteBatch, hud.boardX, hud.boardY, hud.boardWidth);
        spriteBatch.end();
    }
    
}
