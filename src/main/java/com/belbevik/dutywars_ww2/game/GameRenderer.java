/*
 * Draws every frame of a match with a libGDX SpriteBatch and manages the cameras that frame uses.
 * render clears the screen and draws the world first: map tiles and buildings, then square
 * overlays, then units, all through the pannable, zoomable world camera. It then draws the overlay
 * for the current game state in screen space through the menu camera, and draws bottom buttons
 * through a separate camera that only scrolls horizontally. Layout rectangles come from the shared
 * GameHUDVars object, and text comes from the MainAssets string bundle. resize rebuilds all three
 * cameras and asks the game to recreate the buttons for its current state.
 */
package com.belbevik.dutywars_ww2.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.belbevik.dutywars_ww2.Button;
import com.belbevik.dutywars_ww2.ButtonCircle;
import com.belbevik.dutywars_ww2.CheckBox;
import com.belbevik.dutywars_ww2.GameAssets;
import com.belbevik.dutywars_ww2.MainAssets;
import com.belbevik.dutywars_ww2.RadioGroup;
import com.belbevik.dutywars_ww2.RenderUtil;
import com.belbevik.dutywars_ww2.Util;
import com.belbevik.dutywars_ww2.game.buildings.Building;
import com.belbevik.dutywars_ww2.game.units.Unit;

/**
 * The batch's projection matrix is switched between the three cameras before each begin, so each
 * render helper draws in the coordinate space of the camera active at that moment.
 */
public class GameRenderer {

    /**
     * Upper bound for worldCamera.zoom; zoomOut clamps to it, and at 2.0 twice the viewport width
     * of world is visible.
     */
    public static final float ZOOM_MAX = 2.0f;
    /**
     * Lower bound for worldCamera.zoom; zoomIn clamps to it, and at 0.5 half the viewport width of
     * world is visible.
     */
    public static final float ZOOM_MIN = 0.5f;
    /**
     * Source of all state read while drawing: players, layers, selection, buttons and the current
     * state.
     */
    private Game game;
    /**
     * Pans and zooms over the map; moveCamera, pointCamera, centerCamera and the zoom methods
     * change only this camera.
     */
    private OrthographicCamera worldCamera;
    /**
     * Never moved after setup, so its coordinates match the screen; used for the HUD, the menus
     * and the fixed buttons.
     */
    private OrthographicCamera menuCamera;
    /**
     * Scrolls only along x through moveButtonCamera, so the bottom row of buttons can be wider
     * than the screen.
     */
    private OrthographicCamera buttonCamera;
    /**
     * Shared by every render method; the render helpers that take it as a parameter expect begin
     * to have been called already.
     */
    SpriteBatch batch;
    /**
     * Cached from the game and used for fonts and the string bundle.
     */
    private MainAssets mainAssets;
    /**
     * Cached game textures such as banners, menu icons and stars.
     */
    private GameAssets assets;
    /**
     * The same layout object the game returns from getHUDVars; resize calls initHUDVariables on it
     * before buttons are rebuilt.
     */
    private GameHUDVars hudVars;



    /**
     * Builds the three cameras at screen size and points the batch at the world camera. Assets are
     * read from the game before centerCamera is called, and centerCamera needs the map size. Any
     * exception thrown during this setup is caught and discarded, so fields set after the failing
     * step stay null.
     */
    public GameRenderer(Game game) {
        super();
        try{
            this.game = game;

            // crée les caméras sur la base de la taille de l'écran et les centre
            worldCamera = new OrthographicCamera(Util.getScreenWidth(), Util.getScreenHeight());
            // setToOrtho with yDown false puts the origin at the bottom-left and the camera
            // position at half the width and height.
            worldCamera.setToOrtho(false, Util.getScreenWidth(), Util.getScreenHeight());
            worldCamera.update();
            menuCamera = new OrthographicCamera(Util.getScreenWidth(), Util.getScreenHeight());
            menuCamera.setToOrtho(false, Util.getScreenWidth(), Util.getScreenHeight());
            menuCamera.update();
            buttonCamera = new OrthographicCamera(Util.getScreenWidth(), Util.getScreenHeight());
            buttonCamera.setToOrtho(false, Util.getScreenWidth(), Util.getScreenHeight());
            buttonCamera.update();

            // crée le spriteBatch de rendu et utilise la caméra du monde
            batch = new SpriteBatch();
            // SpriteBatch uses camera.combined, which is why each camera's update must run before
            // its matrix is read.
            batch.setProjectionMatrix(worldCamera.combined);

            // initialise quelques références aux Assets
            mainAssets = game.getMainAssets();
            // hudVars must be set here because resize calls initHUDVariables on it without a null
            // check.
            assets = game.getAssets();
            hudVars = game.getHUDVars();
            
            // recentre la caméra du monde au centre du niveau
            centerCamera();

        } catch(Exception e){}
    }

    /**
     * Replaces the cameras rather than resizing them, so any pan or zoom on the world camera is
     * lost. The new cameras are centred on half the new size, not on the map. The batch projection
     * is not touched here because every render pass sets it again before drawing.
     */
    public void resize(int width, int height){
        // crée les caméras sur la base de la taille de l'écran et les centre
        worldCamera = new OrthographicCamera(width, height);
        // Example: a resize to 1080 by 1920 leaves the camera at (540, 960) with zoom 1.
        worldCamera.setToOrtho(false, width, height);
        worldCamera.update();
        menuCamera = new OrthographicCamera(width, height);
        menuCamera.setToOrtho(false, width, height);
        menuCamera.update();
        buttonCamera = new OrthographicCamera(width, height);
        buttonCamera.setToOrtho(false, width, height);
        buttonCamera.update();
        // Layout values are recomputed before buttons are rebuilt, because button creation in the
        // game may read them.
        hudVars.initHUDVariables();

        // recrée les boutons selon l'état du jeu
        if(game.isRunning()){
            // While the robot plays no buttons are shown, so nothing is rebuilt in that case.
            if(!game.isRobotPlaying()){
                // Selection priority matches renderHUD: unit first, then building, then no tile.
                // Selecting again rebuilds that selection's buttons for the new size.
                if(game.getSelectedUnit() != null){
                    // The selected unit is reselected through the square at its own row and column
                    // of the square layer.
                    game.selectUnit(game.getSquareLayer()[game.getSelectedUnit().getRow()][game.getSelectedUnit().getCol()]);
                } else if(game.getSelectedBuilding() != null){
                    // A selected building is reselected the same way, through the square at its
                    // row and column.
                    game.selectBuilding(game.getSquareLayer()[game.getSelectedBuilding().getRow()][game.getSelectedBuilding().getCol()]);
                }else if(game.getSelectedTile() == null){
                    // With only a bare tile selected, none of these branches runs and no buttons
                    // are recreated.
                    game.createMainButtons();
                }
                /* else sur un terrain vierge */
            }
        } else if(game.isMenu()){
            // States outside running are checked in this order, and only the first match rebuilds
            // its buttons.
            game.createMenuButtons();
        } else if(game.isStat()){
            game.createStatButtons();
        } else if(game.isInfo()){
            game.createInfoButtons();
        }
        else if(game.isEnded()){
            game.createEndGameButtons();
        }
    }

    // Fonctions servant pour le déplacement de la caméra par le user

    public float getCameraPositionX(){ return worldCamera.position.x; }
    /**
     * World-space getters; position is the camera centre, not its bottom-left corner.
     */
    public float getCameraPositionY(){ return worldCamera.position.y; }
    /**
     * Left edge of the visible world. Example: position 500, viewport 800, zoom 0.5 gives a
     * visible width of 400 and an origin of 300.
     */
    public float getCameraOriginX(){ return getCameraPositionX() - (getCameraZoomWidth() / 2); }
    /**
     * Bottom edge of the visible world, from the centre minus half the zoomed height.
     */
    public float getCameraOriginY(){ return getCameraPositionY() - (getCameraZoomHeight() / 2); }
    public float getCameraWidth(){ return worldCamera.viewportWidth; }
    public float getCameraHeight(){ return worldCamera.viewportHeight; }
    public float getCameraZoom(){ return worldCamera.zoom; }
    /**
     * Visible world width: with a viewport of 800 at ZOOM_MAX, 1600 world units fit on screen.
     */
    public float getCameraZoomWidth(){ return getCameraWidth() * worldCamera.zoom; }
    public float getCameraZoomHeight(){ return getCameraHeight() * worldCamera.zoom; }

    // Fonction qui permet de déplacer la caméra en fonction du scrolling de l'écran par le user
    public void moveCamera(float xMove, float yMove){
        // The drag delta is scaled by zoom, so at zoom 2 a 10-pixel drag moves the camera 20 world
        // units, and the map follows the finger at any zoom.
        xMove = xMove * getCameraZoom();
        yMove = yMove * getCameraZoom();

        // The x limits are centred on half a tile. Example: tile width 64 and map width 1280 give
        // minX -608 and maxX 672, so x may range over one map width around that point.
        float minX = (Util.getTileWidth() / 2f) - (game.getMapWidth() / 2f);
        float maxX = (Util.getTileWidth() / 2f) + (game.getMapWidth() / 2f);
        // The y limits run from 0 to the full map height, measured at the camera centre, not at
        // its edges.
        float maxY = game.getMapHeight();

        // The camera is moved first and then pushed back inside the limits. The second update
        // applies the correction before the next frame reads combined.
        worldCamera.translate(xMove, yMove);
        worldCamera.update();

        // Each axis is clamped on its own, so a diagonal drag against one limit still slides along
        // the other axis.
        if(worldCamera.position.y < 0) worldCamera.translate(0, 0 - worldCamera.position.y);
        if(worldCamera.position.y > maxY) worldCamera.translate(0, maxY - worldCamera.position.y);
        if(worldCamera.position.x < minX) worldCamera.translate(minX - worldCamera.position.x, 0);
        if(worldCamera.position.x > maxX) worldCamera.translate(maxX - worldCamera.position.x, 0);
        worldCamera.update();
    }

    /**
     * Moves the camera centre onto a world point, such as a unit during the robot's turn. No
     * limits are applied here, unlike moveCamera.
     */
    public void pointCamera(Vector2 point){
        // The casts truncate toward zero. Example: target x 100.7 and position 50.2 give a move of
        // 50, leaving the camera at 100.2.
        int xMove = (int)(point.x - worldCamera.position.x);
        int yMove = (int)(point.y - worldCamera.position.y);

        worldCamera.translate(xMove, yMove);
        worldCamera.update();
    }

    /**
     * Sets the camera position directly to the middle of the map's width and height. Zoom is left
     * unchanged.
     */
    public void centerCamera(){
        worldCamera.position.x = game.getMapWidth() / 2f;
        worldCamera.position.y = game.getMapHeight() / 2f;
        worldCamera.update();
    }

    /**
     * Steps zoom down by 0.02 per call. Example: 0.51 would become 0.49 and is clamped to
     * ZOOM_MIN.
     */
    public void zoomIn(){
        // Math.max keeps the result at or above ZOOM_MIN.
        worldCamera.zoom = Math.max(worldCamera.zoom - 0.02f, ZOOM_MIN);
        worldCamera.update();
    }

    /**
     * Steps zoom up by 0.02 per call. Math.min keeps it at or below ZOOM_MAX.
     */
    public void zoomOut(){
        worldCamera.zoom = Math.min(worldCamera.zoom + 0.02f, ZOOM_MAX);
        worldCamera.update();
    }

    // Fonctions servant pour le déplacement de la caméra des boutons par le user

    public float getButtonCameraPositionX(){ return buttonCamera.position.x; }
    /**
     * Button-camera getters for screen-space hit tests on the scrollable button row; zoom is never
     * changed on this camera.
     */
    public float getButtonCameraPositionY(){ return buttonCamera.position.y; }
    /**
     * Left edge of the visible button strip: when the camera is at rest the position is half the
     * width and the origin is 0.
     */
    public float getButtonCameraOriginX(){ return getButtonCameraPositionX() - (getButtonCameraWidth() / 2); }
    public float getButtonCameraOriginY(){ return getButtonCameraPositionY() - (getButtonCameraHeight() / 2); }
    public float getButtonCameraWidth(){ return buttonCamera.viewportWidth; }
    public float getButtonCameraHeight(){ return buttonCamera.viewportHeight; }

    // Fonction qui permet de déplacer la caméra en fonction du scrolling de l'écran par le user (boutons)
    public void moveButtonCamera(float xMove){
        // minX stops the strip from scrolling right of its starting place, where the left edge is
        // at 0.
        float minX = getButtonCameraWidth() / 2;
        // maxX lets the last button's right edge plus a quarter of the button spacing reach the
        // screen's right edge. Example: width 800, last x 1500, size 100, space 40 give max(400,
        // 1210) = 1210. The button list must hold at least one entry, because the last one is
        // read.
        float maxX = Math.max(getButtonCameraWidth() / 2, game.getBottomButtons().get(game.getBottomButtons().size()-1).getPosition().x + Util.getCircleButtonSize() + (Util.getCircleButtonSpace() / 4f) - getButtonCameraWidth() / 2);

        // Only x is translated; y stays at its setToOrtho value.
        buttonCamera.translate(xMove, 0);
        buttonCamera.update();

        // When all buttons fit, maxX equals minX, so any horizontal move is undone.
        if(buttonCamera.position.x < minX) buttonCamera.translate(minX - buttonCamera.position.x, 0);
        if(buttonCamera.position.x > maxX) buttonCamera.translate(maxX - buttonCamera.position.x, 0);
        buttonCamera.update();
    }

    /**
     * Puts the strip back at its start, with the left edge at 0, for example after a new set of
     * buttons is created.
     */
    public void resetButtonCamera(){
        buttonCamera.position.x = getButtonCameraWidth() / 2;
        buttonCamera.update();
    }

    /**
     * Rendu de l'écran de jeu selon son état
     */
    public void render(float runTime) {
        // efface l'écran
        Gdx.gl.glClearColor(0.09803922f, 0.09803922f, 0.09803922f, 1f);
        // Only the colour buffer is cleared; the later passes overdraw the world with overlays in
        // screen space.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Dessine le monde
        renderWorld(runTime);

        // The world is always drawn first, so every state overlay appears on top of the map. After
        // the switch, the batch is left on the menu camera so callers that draw afterwards use
        // screen coordinates.
        switch(game.getState()){
            case RUNNING:
                renderHUD(runTime);
                renderButton(runTime);
                break;
            // During the robot's turn the HUD is drawn but no buttons are, so no input controls
            // appear.
            case IA_PLAYING:
                renderHUD(runTime);
                break;
            case MENU:
                renderMenu(runTime);
                renderButton(runTime);
                break;
            case STAT:
                renderStat(runTime);
                renderButton(runTime);
                break;
            case INFO:
                // If no unit is set for the info screen, game.back is called to leave the state,
                // and nothing is drawn over the world this frame.
                if(game.getInfoUnit() != null){
                    renderInfo(runTime, game.getInfoUnit());
                    renderButton(runTime);
                } else {
                    game.back();
                }
                break;
            // The day-change banner has no buttons.
            case SWITCH:
                renderSwitch(runTime);
                break;
            case END:
                renderEndGame(runTime);
                renderButton(runTime);
                break;
        }
        // Remet la caméra du menu par défaut
        batch.setProjectionMatrix(menuCamera.combined);
    }

    /**
     * Dessine les éléments présents sur le monde
     */
    public void renderWorld(float runTime){
        // Utilise la caméra du monde
        batch.setProjectionMatrix(worldCamera.combined);

        // One begin/end covers all three layers, which is why the helpers do not call begin
        // themselves.
        batch.begin();

        // Dessine les éléments du monde
        renderMap(batch, runTime);
        // Drawing order sets stacking: squares cover tiles and buildings, and units, drawn last,
        // cover both.
        renderSquare(batch, runTime);
        renderUnit(batch, runTime);
        batch.end();
    }

    /**
     * Draws the per-cell overlays from the square layer; null cells are skipped. Must run between
     * batch.begin and batch.end.
     */
    public void renderSquare(SpriteBatch batch, float runTime){
        // Affiche les cases en parcourant le tableau en ordre inverse
        for(int i = game.getSquareLayer().length-1; i >= 0; i--) {
            // Both loops count down, so cells with smaller indices are drawn later and overlap
            // neighbours drawn before them.
            for(int j = game.getSquareLayer().length-1; j >= 0; j--) {
                // Null entries mean no overlay on that cell.
                if(game.getSquareLayer()[i][j] != null){
                    game.getSquareLayer()[i][j].render(batch, runTime, assets);
                }
            }
        }
    }
    
	/**
	 * For each cell, counting down as in renderSquare, the tile is drawn and then any building on
	 * it. A building therefore covers its own tile, and cells drawn later can overlap it.
	 */
	public void renderMap(SpriteBatch batch, float runTime){
        // Affiche les tiles et les bâtiments en parcourant le tableau en ordre inverse
        for(int i = game.getBuildingLayer().length-1; i >= 0; i--) {
            // The inner bound is read from the building layer's outer length, the same value as
            // the row count.
            for(int j= game.getBuildingLayer().length-1; j >= 0; j--) {
                //dessine le tile de la map
                game.getMap().renderTile(batch, runTime, i, j);

                //dessine l'éventuel bâtiment sur ce tile
                if(game.getBuildingLayer()[i][j] != null)
                    game.getBuildingLayer()[i][j].render(batch, runTime, assets);
            }
        }
    }

    /**
     * Draws units player by player in list order, so units of later players are drawn over those
     * of earlier players where they overlap.
     */
    public void renderUnit(SpriteBatch batch, float runTime){
        // Affiche les unités de chaque joueur
        for(Player player : game.getPlayers()){
            // Each unit renders itself from the shared game assets.
            for(Unit unit : player.getUnits()){
                unit.render(batch, runTime, assets);
            }
        }
    }

    /**
     * Draws in screen space. The top banner is always drawn; the bottom area shows either the
     * robot's banner or the panel for the current selection.
     */
    public void renderHUD(float runTime){
        // Utilise la caméra du menu
        batch.setProjectionMatrix(menuCamera.combined);
        // renderOpponentPlaying and the renderSelected methods draw inside this begin/end and do
        // not open their own.
        batch.begin();

        // Dessine la bande top du joueur
        renderTopScreen(batch, runTime);

        // Dessine la bande de l'adversaire si tour du robot
        if(game.isRobotPlaying()){
            //Tour du robot
            renderOpponentPlaying(runTime, game.getCurrentPlayer());
        }else{

            // Dessine l'élément sélectionné
            if(game.getSelectedUnit() != null){
                // Only one panel is shown, chosen in the order unit, building, tile; this matches
                // the button rebuild order in resize.
                renderSelectedUnit(batch, runTime, game.getSelectedUnit());
            } else if(game.getSelectedBuilding() != null){
                renderSelectedBuilding(batch, runTime, game.getSelectedBuilding());
            } else if(game.getSelectedTile() != null){
                renderSelectedTile(batch, runTime, game.getSelectedTile());
            }
        }

        batch.end();
    }

    /**
     * Draws the two groups of buttons with different cameras and leaves the batch on the menu
     * camera.
     */
    public void renderButton(float runTime){
        // Utilise la caméra des boutons
        batch.setProjectionMatrix(buttonCamera.combined);
        // Scrollable bottom buttons use the button camera, so moveButtonCamera shifts them
        // horizontally.
        batch.begin();
        // Each round button draws its own label with the medium font.
        for(ButtonCircle button : game.getBottomButtons()) {
            button.render(batch, mainAssets.font_medium);
        }
        // The batch is ended before the projection changes, so buttons from each group are flushed
        // with their own matrix.
        batch.end();
        // Utilise la caméra du menu pour les boutons fixes
        batch.setProjectionMatrix(menuCamera.combined);
        // Fixed buttons use the menu camera and stay in place while the bottom strip scrolls.
        batch.begin();
        for(Button button : game.getFixedButtons()) {
            button.render(batch);
        }
        batch.end();
    }

    // Dessine la bande top du joueur (logo, argent et jour)
    public void renderTopScreen(SpriteBatch batch, float runTime){
        // Nothing is drawn when there is no current player. The banner fills the whole top band;
        // the logo sits in a square cell as tall as the band at its left end.
        if(game.getCurrentPlayer() != null) {
            //bandeau du drapeau
            batch.draw(game.getCurrentPlayer().getArmy().getBannerTexture(), hudVars.top_x, hudVars.top_y, hudVars.top_width, hudVars.top_height);

            // Logo de l'armée, cadre carré de la hauteur de la bande
            RenderUtil.drawTextureInCell(batch, game.getCurrentPlayer().getArmy().getLogoTexture(),
                    hudVars.top_x, hudVars.top_y, hudVars.top_height,
                    hudVars.top_height, hudVars.top_height);

            // argent du joueur
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium,
                    game.getCurrentPlayer().getMoney() + " $",
                    hudVars.top_x, hudVars.top_y, hudVars.top_width,
                    hudVars.top_height);

            // texte du jour placé à droite
            RenderUtil.drawTextInCellRight(batch, mainAssets.font_medium,
                    mainAssets.stringBundle.get("game.day") + " " + game.getDay() + " ",
                    hudVars.top_x, hudVars.top_y, hudVars.top_width,
                    hudVars.top_height);
        }
    }

    /**
     * Bottom panel for a bare tile: a generic banner 1.5 button sizes tall, the tile image, its
     * name on the third row and its defence value. No button menu height is added.
     */
    public void renderSelectedTile(SpriteBatch batch, float runTime, Tile tile){
        // Dessine les images
        //Bandeau du bas
        batch.draw(game.getAssets().banner, 0, 0, Util.getScreenWidth(), Util.getCircleButtonSize()*1.5f);

        //image du tile, dessinée sans cadre car hauteur non standard
        batch.draw(tile.getTexture(), Util.getCircleButtonSpace()/2f, Util.getCircleButtonSpace()/2f, tile.getWidth(), tile.getWidth()*tile.getTextureRatio());

        // Dessine le nom de l'élément sélectionné
        RenderUtil.drawTextInCell(batch, mainAssets.font_big, mainAssets.stringBundle.get(tile.getName()),
                hudVars.bottom_x, hudVars.bottom_tab_y + hudVars.bottom_tab_height*2, hudVars.bottom_width, hudVars.bottom_tab_height);

        // Dessine la défense
        RenderUtil.drawTextureInCell(batch, assets.menu_shield,
                hudVars.bottom_tab_x, hudVars.bottom_tab_y + hudVars.bottom_tab_height*0.5f, hudVars.bottom_tab_cell_icon, hudVars.bottom_tab_height,
                hudVars.bottom_tab_cell_icon);
        // Defence sits on a row raised half a tab height, with the icon cell first and the text
        // cell right after it.
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, tile.getDefence() + "",
                hudVars.bottom_tab_x + hudVars.bottom_tab_cell_icon, hudVars.bottom_tab_y + hudVars.bottom_tab_height*0.5f, hudVars.bottom_tab_cell_text,
                hudVars.bottom_tab_height);
    }

    /**
     * Same panel as for a tile, plus generated money. Everything is raised by the button menu
     * height only when the building can create units and belongs to the current player, since only
     * then does a row of unit buttons sit below the panel.
     */
    public void renderSelectedBuilding(SpriteBatch batch, float runTime, Building building){
        // Dessine les images
        float buttonsMenuHeight = 0;
        // Example: an enemy factory gives buttonsMenuHeight 0, so its panel sits at the screen
        // bottom like a tile panel.
        if(building.canCreateUnit() && building.getOwner().equals(game.getCurrentPlayer())) buttonsMenuHeight = Util.getButtonsMenuHeight();

        //Bandeau du bas
        if(building.getOwner().getArmy().isGAI()){
            // Buildings owned by the army reported by isGAI use the generic banner; others use
            // their owner's army banner.
            batch.draw(game.getAssets().banner, 0, 0, Util.getScreenWidth(), Util.getCircleButtonSize()*1.5f + buttonsMenuHeight);
        }else{
            batch.draw(building.getOwner().getArmy().getBannerTexture(), 0, 0, Util.getScreenWidth(), Util.getCircleButtonSize()*1.5f + buttonsMenuHeight);
        }

        //image du bâtiment, dessinée sans cadre car hauteur non standard
        batch.draw(building.getTexture(), Util.getCircleButtonSpace()/2f, Util.getCircleButtonSpace()/2f+buttonsMenuHeight, building.getWidth(), building.getWidth()*building.getTextureRatio());

        // Dessine le nom de l'élément sélectionné
        RenderUtil.drawTextInCell(batch, mainAssets.font_big, mainAssets.stringBundle.get(building.getName()),
                hudVars.bottom_x, hudVars.bottom_tab_y +buttonsMenuHeight+ hudVars.bottom_tab_height*2, hudVars.bottom_width, hudVars.bottom_tab_height);

        // Dessine la défense
        RenderUtil.drawTextureInCell(batch, assets.menu_shield,
                hudVars.bottom_tab_x, hudVars.bottom_tab_y+buttonsMenuHeight + hudVars.bottom_tab_height*0.5f, hudVars.bottom_tab_cell_icon, hudVars.bottom_tab_height,
                hudVars.bottom_tab_cell_icon);
        // Defence uses the first icon and text cell pair, and money uses the second pair starting
        // at icon plus text width.
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, building.getDefence() + "",
                hudVars.bottom_tab_x + hudVars.bottom_tab_cell_icon, hudVars.bottom_tab_y +buttonsMenuHeight+ hudVars.bottom_tab_height*0.5f, hudVars.bottom_tab_cell_text,
                hudVars.bottom_tab_height);

        // Dessine l'argent généré
        RenderUtil.drawTextureInCell(batch, assets.menu_dollar,
                hudVars.bottom_tab_x + hudVars.bottom_tab_cell_icon + hudVars.bottom_tab_cell_text, hudVars.bottom_tab_y+buttonsMenuHeight + hudVars.bottom_tab_height*0.5f, hudVars.bottom_tab_cell_icon, hudVars.bottom_tab_height,
                hudVars.bottom_tab_cell_icon);
        // Money text starts at two icon widths plus one text width, to the right of the dollar
        // icon.
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, building.getMoney() + "",
                hudVars.bottom_tab_x + hudVars.bottom_tab_cell_icon *2 + hudVars.bottom_tab_cell_text, buttonsMenuHeight + hudVars.bottom_tab_y + hudVars.bottom_tab_height*0.5f, hudVars.bottom_tab_cell_text,
                hudVars.bottom_tab_height);
    }

    /**
     * Unit panel is always raised by the button menu height, because a unit selection always has a
     * button row below it. Stats form a two-by-two grid: defence and life on the upper row, ammo
     * and gas on the lower row.
     */
    public void renderSelectedUnit(SpriteBatch batch, float runTime, Unit unit){
        // Dessine les images
        float buttonsMenuHeight = Util.getButtonsMenuHeight();

        //Bandeau du bas
        batch.draw(unit.getOwner().getArmy().getBannerTexture(), 0, 0, Util.getScreenWidth(), Util.getCircleButtonSize()*1.5f + buttonsMenuHeight);
        //Image unit
        batch.draw(unit.getTexture(), Util.getCircleButtonSpace()/2f, Util.getCircleButtonSpace()/2f+buttonsMenuHeight, unit.getWidth(), unit.getWidth()*unit.getTextureRatio());

        // Dessine le nom de l'élément sélectionné
        RenderUtil.drawTextInCell(batch, mainAssets.font_big, mainAssets.stringBundle.get(unit.getName()),
                hudVars.bottom_x, hudVars.bottom_tab_y +buttonsMenuHeight+ hudVars.bottom_tab_height*2, hudVars.bottom_width, hudVars.bottom_tab_height);

        //première ligne : défense et vie
        RenderUtil.drawTextureInCell(batch, assets.menu_shield,
                hudVars.bottom_tab_x, hudVars.bottom_tab_y+buttonsMenuHeight + hudVars.bottom_tab_height, hudVars.bottom_tab_cell_icon, hudVars.bottom_tab_height,
                hudVars.bottom_tab_cell_icon);
        // Columns are icon, text, icon, text. Example: icon 40 and text 80 put them at offsets 0,
        // 40, 120 and 160 from bottom_tab_x.
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, unit.getDefence() + "",
                hudVars.bottom_tab_x + hudVars.bottom_tab_cell_icon, hudVars.bottom_tab_y+buttonsMenuHeight + hudVars.bottom_tab_height, hudVars.bottom_tab_cell_text,
                hudVars.bottom_tab_height);

        // Life icon starts one icon width plus one text width in, matching the money column of the
        // building panel.
        RenderUtil.drawTextureInCell(batch, assets.menu_life,
                hudVars.bottom_tab_x + hudVars.bottom_tab_cell_icon + hudVars.bottom_tab_cell_text , hudVars.bottom_tab_y+buttonsMenuHeight + hudVars.bottom_tab_height, hudVars.bottom_tab_cell_icon, hudVars.bottom_tab_height,
                hudVars.bottom_tab_cell_icon);
        // Life value fills the fourth column, after two icons and one text cell.
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, unit.getLife() + "",
                hudVars.bottom_tab_x + hudVars.bottom_tab_cell_icon * 2 + hudVars.bottom_tab_cell_text, hudVars.bottom_tab_y+buttonsMenuHeight + hudVars.bottom_tab_height, hudVars.bottom_tab_cell_text,
                hudVars.bottom_tab_height);


        //deuxième ligne : munitions et carburant
        RenderUtil.drawTextureInCell(batch, assets.menu_ammo,
                hudVars.bottom_tab_x, buttonsMenuHeight + hudVars.bottom_tab_y, hudVars.bottom_tab_cell_icon, hudVars.bottom_tab_height,
                hudVars.bottom_tab_cell_icon);
        // The lower row sits at bottom_tab_y, one tab height under the defence and life row.
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, unit.getAmmo() + "",
                hudVars.bottom_tab_x + hudVars.bottom_tab_cell_icon, buttonsMenuHeight + hudVars.bottom_tab_y, hudVars.bottom_tab_cell_text,
                hudVars.bottom_tab_height);

        RenderUtil.drawTextureInCell(batch, assets.menu_gas,
                hudVars.bottom_tab_x + hudVars.bottom_tab_cell_icon + hudVars.bottom_tab_cell_text, buttonsMenuHeight + hudVars.bottom_tab_y, hudVars.bottom_tab_cell_icon, hudVars.bottom_tab_height,
                hudVars.bottom_tab_cell_icon);
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, unit.getGas() + "",
                hudVars.bottom_tab_x + hudVars.bottom_tab_cell_icon * 2 + hudVars.bottom_tab_cell_text, buttonsMenuHeight + hudVars.bottom_tab_y, hudVars.bottom_tab_cell_text,
                hudVars.bottom_tab_height);
    }

    /**
     * Settings overlay: background, title, audio heading with checkboxes, then a speed heading
     * with two sub-headings and the radio groups. Checkboxes and radio groups place themselves.
     */
    public void renderMenu(float runTime){
        batch.setProjectionMatrix(menuCamera.combined);
        batch.begin();

        //Fond bg
        batch.draw(assets.menu_bg, hudVars.bg_x, hudVars.bg_y,  hudVars.bg_width,  hudVars.bg_height);

        //title
        RenderUtil.drawTextInCell(batch, mainAssets.font_giant, mainAssets.stringBundle.get("game.menu"),
                hudVars.bg_title_x, hudVars.bg_title_y, hudVars.bg_title_width, hudVars.bg_title_height);

        //titre audio
        RenderUtil.drawTextInCellLeft(batch, mainAssets.font_bigbig, mainAssets.stringBundle.get("settings.audio"),
                hudVars.sound_title_x, hudVars.sound_title_y, hudVars.sound_title_width, hudVars.sound_title_height);

        // Dessine les checkboxes music and sound
        for(CheckBox checkBox : game.getCheckBoxes()) {
            // Two fonts are passed, presumably so each checkbox can use the gray one for one of
            // its states.
            checkBox.render(batch, mainAssets.font_big, mainAssets.font_big_gray);
        }

        // Dessine les titres de vitesse
        RenderUtil.drawTextInCellLeft(batch, mainAssets.font_bigbig, mainAssets.stringBundle.get("settings.speed"),
                hudVars.speed_title_x, hudVars.speed_title_y, hudVars.speed_title_width, hudVars.speed_title_height);
        // The subtitle band is split into halves: the user speed label is on the left, the robot
        // speed label on the right.
        RenderUtil.drawTextInCell(batch, mainAssets.font_big, mainAssets.stringBundle.get("settings.speed_user"),
                hudVars.speed_subtitle_x, hudVars.speed_subtitle_y, hudVars.speed_subtitle_width/2, hudVars.speed_subtitle_height);
        RenderUtil.drawTextInCell(batch, mainAssets.font_big, mainAssets.stringBundle.get("settings.speed_robot"),
                hudVars.speed_subtitle_x + hudVars.speed_subtitle_width/2, hudVars.speed_subtitle_y, hudVars.speed_subtitle_width/2, hudVars.speed_subtitle_height);

        // Dessine les boutons radio de vitesse
        for(RadioGroup radioGroup : game.getRadioGroups()) {
            // Radio groups draw after the labels, so they appear above the text beneath them.
            radioGroup.render(batch, mainAssets.font_big, mainAssets.font_big_gray);
        }

        batch.end();
    }

    /**
     * Statistics overlay; the table is transposed by orientation: players are columns when the
     * screen is vertical and rows otherwise.
     */
    public void renderStat(float runTime){
        batch.setProjectionMatrix(menuCamera.combined);
        batch.begin();
        //Fond bg
        batch.draw(assets.menu_bg, hudVars.bg_x, hudVars.bg_y,  hudVars.bg_width,  hudVars.bg_height);

        //title
        RenderUtil.drawTextInCell(batch, mainAssets.font_giant, mainAssets.stringBundle.get("game.stats"),
                hudVars.bg_title_x, hudVars.bg_title_y, hudVars.bg_title_width, hudVars.bg_title_height);

        // Both layouts share the background and title drawn above.
        if( Util.isVertical() ) {
            renderStatVertical(batch, runTime);
        } else {
            renderStatHorizontal(batch, runTime);
        }

        batch.end();
    }

    // Dessine le tableau de Stats en mode vertical
    private void renderStatVertical(SpriteBatch batch, float runTime) {
        // En-tête de la ligne des équipes
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, mainAssets.stringBundle.get("game.team"),
                hudVars.bg_x, hudVars.bg_y + 6 * hudVars.stat_cell_height, hudVars.stat_row_header_width, hudVars.stat_cell_height);

        // En-têtes des lignes : types de bâtiments
        //===============
        //capitale
        RenderUtil.drawTextureInCell(batch, game.getGaiaPlayer().getArmy().getAssets().capital,
                hudVars.bg_x, hudVars.bg_y + 5 * hudVars.stat_cell_height, hudVars.stat_row_header_width, hudVars.stat_cell_height,
                hudVars.stat_icon_size);

        //ville
        RenderUtil.drawTextureInCell(batch, game.getGaiaPlayer().getArmy().getAssets().city,
                hudVars.bg_x, hudVars.bg_y + 4 * hudVars.stat_cell_height, hudVars.stat_row_header_width, hudVars.stat_cell_height,
                hudVars.stat_icon_size);

        //factory
        RenderUtil.drawTextureInCell(batch, game.getGaiaPlayer().getArmy().getAssets().factory,
                hudVars.bg_x, hudVars.bg_y + 3 * hudVars.stat_cell_height, hudVars.stat_row_header_width, hudVars.stat_cell_height,
                hudVars.stat_icon_size);

        //airport
        RenderUtil.drawTextureInCell(batch, game.getGaiaPlayer().getArmy().getAssets().airport,
                hudVars.bg_x, hudVars.bg_y + 2 * hudVars.stat_cell_height, hudVars.stat_row_header_width, hudVars.stat_cell_height,
                hudVars.stat_icon_size);

        //shipyard
        RenderUtil.drawTextureInCell(batch, game.getGaiaPlayer().getArmy().getAssets().shipyard,
                hudVars.bg_x, hudVars.bg_y + 1 * hudVars.stat_cell_height, hudVars.stat_row_header_width, hudVars.stat_cell_height,
                hudVars.stat_icon_size);

        //money
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, mainAssets.stringBundle.get("game.money"),
                hudVars.bg_x, hudVars.bg_y + 0 * hudVars.stat_cell_height, hudVars.stat_row_header_width, hudVars.stat_cell_height);

        //===============

        // Dessine les drapeaux et ligne des joueurs
        for (int i=0 ; i<game.getPlayers().size() ; i++){
            // Vertical layout rows from bottom to top: 0 money, 1 shipyard, 2 airport, 3 factory,
            // 4 city, 5 capital, 6 team, 7 flags. Player i's column starts at bg_x + row header +
            // i × cell width; for example 20 + 100 + 2×80 = 280.
            RenderUtil.drawTextureInCell(batch, game.getPlayers().get(i).getArmy().getIconTexture(),
                    hudVars.bg_x + hudVars.stat_row_header_width + i*hudVars.stat_cell_width, hudVars.bg_y + 7 * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_col_header_height, hudVars.stat_icon_size);
            // A second, half-size texture sits in the upper-right quarter of the flag cell, offset
            // by half a cell on each axis.
            RenderUtil.drawTextureInCell(batch, game.getPlayers().get(i).getTexture(mainAssets),
                    hudVars.bg_x + hudVars.stat_row_header_width + i*hudVars.stat_cell_width + hudVars.stat_cell_width/2,
                    hudVars.bg_y+7*hudVars.stat_cell_height + hudVars.stat_cell_height/2, hudVars.stat_icon_size/2, hudVars.stat_col_header_height/2,
                    hudVars.stat_icon_size/2);
        }

        // écrit les chiffres
        for (int i=0 ; i<game.getPlayers().size() ; i++) {
            //affiche les team ID
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(i).getTeam() + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + i * hudVars.stat_cell_width, hudVars.bg_y + 6 * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);

            //affiche les bâtiments des joueurs
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(i).getBuildingsAmount()[0] + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + i * hudVars.stat_cell_width, hudVars.bg_y + 5 * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);
            // getBuildingsAmount indices 0 to 4 match rows 5 down to 1, so index 1 is the city
            // row; the array must hold at least five entries.
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(i).getBuildingsAmount()[1] + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + i * hudVars.stat_cell_width, hudVars.bg_y + 4 * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(i).getBuildingsAmount()[2] + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + i * hudVars.stat_cell_width, hudVars.bg_y + 3 * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(i).getBuildingsAmount()[3] + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + i * hudVars.stat_cell_width, hudVars.bg_y + 2 * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(i).getBuildingsAmount()[4] + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + i * hudVars.stat_cell_width, hudVars.bg_y + 1 * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);

            //affiche l'argent des joueurs
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(i).getMoney() + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + i * hudVars.stat_cell_width, hudVars.bg_y + 0 * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);

        }
    }

    // Dessine le tableau de Stats en mode horizontal
    private void renderStatHorizontal(SpriteBatch batch, float runTime) {
        // Dessine les drapeaux et lignes des joueurs
        for (int i=0 ; i<game.getPlayers().size() ; i++){
            // Horizontal layout reverses players so player 0 is on the top row: row i shows player
            // size−1−i. With three players, row 0 at the bottom shows player 2.
            RenderUtil.drawTextureInCell(batch, game.getPlayers().get(game.getPlayers().size()-1-i).getArmy().getIconTexture(),
                    hudVars.bg_x, hudVars.bg_y + i*hudVars.stat_cell_height,
                    hudVars.stat_row_header_width, hudVars.stat_cell_height, hudVars.stat_icon_size);
            // As in the vertical table, a half-size texture is drawn in the upper-right quarter of
            // the first cell of each row.
            RenderUtil.drawTextureInCell(batch, game.getPlayers().get(game.getPlayers().size()-1-i).getTexture(mainAssets),
                    hudVars.bg_x + hudVars.stat_cell_width/2,
                    hudVars.bg_y+i*hudVars.stat_cell_height + hudVars.stat_cell_height/2, hudVars.stat_icon_size/2, hudVars.stat_col_header_height/2,
                    hudVars.stat_icon_size/2);
        }

        //première colonne (équipe)
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, mainAssets.stringBundle.get("game.team"),
                hudVars.bg_x + hudVars.stat_row_header_width + 0 * hudVars.stat_cell_width, hudVars.bg_title_y - hudVars.stat_col_header_height,
                hudVars.stat_cell_width, hudVars.stat_col_header_height);

        // En-têtes des colonnes : types de bâtiments
        //===============
        //capitale
        RenderUtil.drawTextureInCell(batch, game.getGaiaPlayer().getArmy().getAssets().capital,
                hudVars.bg_x + hudVars.stat_row_header_width + 1 * hudVars.stat_cell_width, hudVars.bg_title_y - hudVars.stat_col_header_height,
                hudVars.stat_cell_width, hudVars.stat_col_header_height,
                hudVars.stat_icon_size);

        //ville
        RenderUtil.drawTextureInCell(batch, game.getGaiaPlayer().getArmy().getAssets().city,
                hudVars.bg_x + hudVars.stat_row_header_width + 2 * hudVars.stat_cell_width, hudVars.bg_title_y - hudVars.stat_col_header_height,
                hudVars.stat_cell_width, hudVars.stat_col_header_height,
                hudVars.stat_icon_size);

        //factory
        RenderUtil.drawTextureInCell(batch, game.getGaiaPlayer().getArmy().getAssets().factory,
                hudVars.bg_x + hudVars.stat_row_header_width + 3 * hudVars.stat_cell_width, hudVars.bg_title_y - hudVars.stat_col_header_height,
                hudVars.stat_cell_width, hudVars.stat_col_header_height,
                hudVars.stat_icon_size);

        //airport
        RenderUtil.drawTextureInCell(batch, game.getGaiaPlayer().getArmy().getAssets().airport,
                hudVars.bg_x + hudVars.stat_row_header_width + 4 * hudVars.stat_cell_width, hudVars.bg_title_y - hudVars.stat_col_header_height,
                hudVars.stat_cell_width, hudVars.stat_col_header_height,
                hudVars.stat_icon_size);

        //shipyard
        RenderUtil.drawTextureInCell(batch, game.getGaiaPlayer().getArmy().getAssets().shipyard,
                hudVars.bg_x + hudVars.stat_row_header_width + 5 * hudVars.stat_cell_width, hudVars.bg_title_y - hudVars.stat_col_header_height,
                hudVars.stat_cell_width, hudVars.stat_col_header_height,
                hudVars.stat_icon_size);

        //money
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, mainAssets.stringBundle.get("game.money"),
                hudVars.bg_x + hudVars.stat_row_header_width + 6 * hudVars.stat_cell_width, hudVars.bg_title_y - hudVars.stat_col_header_height,
                hudVars.stat_cell_width, hudVars.stat_col_header_height);

        //===============


        // écrit les chiffres
        for (int i=0 ; i<game.getPlayers().size() ; i++) {
            //affiche les team ID
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(game.getPlayers().size()-1-i).getTeam() + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + 0 * hudVars.stat_cell_width, hudVars.bg_y + i * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);

            //affiche les bâtiments des joueurs
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(game.getPlayers().size()-1-i).getBuildingsAmount()[0] + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + 1 * hudVars.stat_cell_width, hudVars.bg_y + i * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);
            // Columns are 0 team, 1 to 5 building counts in the order capital, city, factory,
            // airport, shipyard, and 6 money. Column headers sit just under the title at
            // bg_title_y minus the header height.
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(game.getPlayers().size()-1-i).getBuildingsAmount()[1] + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + 2 * hudVars.stat_cell_width, hudVars.bg_y + i * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(game.getPlayers().size()-1-i).getBuildingsAmount()[2] + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + 3 * hudVars.stat_cell_width, hudVars.bg_y + i * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(game.getPlayers().size()-1-i).getBuildingsAmount()[3] + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + 4 * hudVars.stat_cell_width, hudVars.bg_y + i * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(game.getPlayers().size()-1-i).getBuildingsAmount()[4] + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + 5 * hudVars.stat_cell_width, hudVars.bg_y + i * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);

            //affiche l'argent des joueurs
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, game.getPlayers().get(game.getPlayers().size()-1-i).getMoney() + "",
                    hudVars.bg_x + hudVars.stat_row_header_width + 6 * hudVars.stat_cell_width, hudVars.bg_y + i * hudVars.stat_cell_height,
                    hudVars.stat_cell_width, hudVars.stat_cell_height);

        }
    }

    /**
     * Unit information sheet: name, a large image, move and attack ranges, unit type, the types it
     * can attack and a wrapped description. Called only when render finds a non-null info unit.
     */
    public void renderInfo(float runTime, Unit unit){
        batch.setProjectionMatrix(menuCamera.combined);
        batch.begin();

        //Fond bg
        batch.draw(assets.menu_bg, hudVars.bg_x, hudVars.bg_y, hudVars.bg_width, hudVars.bg_height);

        //titre
        RenderUtil.drawTextInCell(batch, mainAssets.font_big, mainAssets.stringBundle.get(unit.getName()),
                hudVars.bg_title_x, hudVars.bg_title_y, hudVars.bg_title_width, hudVars.bg_title_height);

        //image unit
        RenderUtil.drawTextureInCell(batch, unit.getTexture(), hudVars.info_map_x, hudVars.info_map_y, hudVars.info_map_width, hudVars.info_map_height,
                hudVars.info_map_icon_size);

        // Portées de déplacement et d'attaque
        RenderUtil.drawTextureInCell(batch, assets.unit_move_scope, hudVars.info_scope_x, hudVars.info_scope_y, hudVars.info_scope_cell_size, hudVars.info_scope_height,
                hudVars.info_scope_icon_size);
        // The scope row has four equal cells: move icon, move value, attack icon, attack range.
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, unit.getMoveScope() + "", hudVars.info_scope_x + hudVars.info_scope_cell_size*1, hudVars.info_scope_y, hudVars.info_scope_cell_size,
                hudVars.info_scope_height);
        RenderUtil.drawTextureInCell(batch, assets.unit_attack_scope, hudVars.info_scope_x + hudVars.info_scope_cell_size*2, hudVars.info_scope_y, hudVars.info_scope_cell_size, hudVars.info_scope_height,
                hudVars.info_scope_icon_size);
        // Attack scope is read as a two-value range and shown as "min - max", so the array needs
        // at least two entries.
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, unit.getAttackScope()[0] + " - " + unit.getAttackScope()[1],
                hudVars.info_scope_x + hudVars.info_scope_cell_size*3, hudVars.info_scope_y, hudVars.info_scope_cell_size, hudVars.info_scope_height);

        //affiche le type
            //libellé du type sur trois cellules
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, mainAssets.stringBundle.get("game.type"),
             hudVars.info_type_x, hudVars.info_type_y, hudVars.info_type_cell_size*3, hudVars.info_type_height);
            // puis cellule de l'icône
        RenderUtil.drawTextureInCell(batch, unit.getTypeTexture(assets),
                hudVars.info_type_x + hudVars.info_type_cell_size*3, hudVars.info_type_y, hudVars.info_type_cell_size, hudVars.info_type_height,
                hudVars.info_type_icon_size);

        //attaque
        RenderUtil.drawTextInCell(batch, mainAssets.font_medium, mainAssets.stringBundle.get("game.attack"),
                hudVars.info_attack_x, hudVars.info_attack_y, hudVars.info_attack_cell_size*3, hudVars.info_attack_height);

            // puis les icônes des types attaquables
        for(int i=0 ; i<unit.getCanAttackTypeTexture(assets).length ; i++){
            // The label takes three cells, so the i-th attackable-type icon goes in cell i+3; for
            // example the first icon lands in the fourth cell.
            RenderUtil.drawTextureInCell(batch, unit.getCanAttackTypeTexture(assets)[i],
                    hudVars.info_attack_x + (i+3) * hudVars.info_attack_cell_size, hudVars.info_attack_y, hudVars.info_attack_cell_size, hudVars.info_attack_height,
                    hudVars.info_attack_icon_size);
        }

        // Affiche la description de l'unité
        mainAssets.font_small.draw(batch, mainAssets.stringBundle.get(unit.getDescription()), hudVars.info_description_x, hudVars.info_description_y + hudVars.info_description_height,
                hudVars.info_description_width, 10, true);

        // BitmapFont draws from the top of the text, so adding the height puts the description at
        // the top of its box. Wrapping is on, at the description width.
        batch.end();
    }

    /**
     * Day-change banner: army banner, a square logo cell as tall as the banner, and the day text
     * centred in the remaining width. The current player is read without a null check, so one must
     * be set in this state.
     */
    public void renderSwitch(float runTime){
        batch.setProjectionMatrix(menuCamera.combined);
        batch.begin();

        //bandeau du drapeau
        batch.draw(game.getCurrentPlayer().getArmy().getBannerTexture(), hudVars.switch_x, hudVars.switch_y, hudVars.switch_width, hudVars.switch_height);

        // logo de l'armée, cadre carré
        RenderUtil.drawTextureInCell(batch, game.getCurrentPlayer().getArmy().getLogoTexture(), hudVars.switch_x, hudVars.switch_y, hudVars.switch_height, hudVars.switch_height,
                hudVars.switch_height);

        //label
        RenderUtil.drawTextInCell(batch, mainAssets.font_giant, mainAssets.stringBundle.get("game.day") + " " + game.getDay(),
                                    hudVars.switch_x + hudVars.switch_height, hudVars.switch_y, hudVars.switch_width - hudVars.switch_height,
                hudVars.switch_height);

        batch.end();
    }

    /**
     * End screen: background, title, one flag per winner, a solo or multi text, and in campaign
     * mode the score plus up to three stars.
     */
    public void renderEndGame(float runTime){
        batch.setProjectionMatrix(menuCamera.combined);
        batch.begin();

        //Fond bg
        batch.draw(assets.menu_bg, hudVars.end_x, hudVars.end_y,  hudVars.end_width,  hudVars.end_height);

        //titre
        RenderUtil.drawTextInCell(batch, mainAssets.font_big, mainAssets.stringBundle.get("game.end"),
                hudVars.end_title_x, hudVars.end_title_y, hudVars.end_title_width, hudVars.end_title_height);

        // affiche les drapeaux des joueurs gagnants
        for (int i=0 ; i<game.getWinners().size() ; i++){
            // Winner flags split the row evenly. Example: a width of 600 with two winners gives
            // 300-wide cells at offsets 0 and 300.
            RenderUtil.drawTextureInCell(batch, game.getWinners().get(i).getArmy().getIconTexture(),
                    hudVars.end_winners_tab_x + i*hudVars.end_winners_tab_width/game.getWinners().size(), hudVars.end_winners_tab_y,
                    hudVars.end_winners_tab_width/game.getWinners().size(), hudVars.end_winners_tab_height, hudVars.end_winners_tab_icon_size);
        }

        // texte selon le nombre de gagnants
        if(game.getWinners().size() > 1 ) {
            // The multi text is used only for more than one winner; with zero or one winner the
            // solo text is shown.
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, mainAssets.stringBundle.get("game.end_text_multi"),
                    hudVars.end_text_x, hudVars.end_text_y, hudVars.end_text_width, hudVars.end_text_height);
        } else {
            // The flag loop above draws nothing with zero winners, but this text is still drawn.
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, mainAssets.stringBundle.get("game.end_text_solo"),
                    hudVars.end_text_x, hudVars.end_text_y, hudVars.end_text_width, hudVars.end_text_height);
        }

        // score et étoiles en mode campagne
        if (game.isCampaignMode()) {
            // Score text fills the left half of the score row; the stars share the right half in
            // three slots, each a sixth of the row.
            RenderUtil.drawTextInCell(batch, mainAssets.font_medium, mainAssets.stringBundle.get("game.score") + " " + game.getScore(),
                    hudVars.end_score_x, hudVars.end_score_y, hudVars.end_score_width / 2f, hudVars.end_score_height);
            // Only stars below getShowingStar are drawn. Example: 2 draws stars at +w/2 and
            // +w/2+w/6, and the third slot stays empty.
            for (int i = 0; i < 3; i++) {
                // Empty star slots draw nothing at all.
                if (i < game.getShowingStar()) {
                    RenderUtil.drawTextureInCell(batch, assets.star_full,
                            hudVars.end_score_x + hudVars.end_score_width / 2f + (i * hudVars.end_score_width / 6f), hudVars.end_score_y, hudVars.end_score_width / 6f, hudVars.end_score_height,
                            hudVars.end_score_icon_size);
                }
            }
        }

        batch.end();
    }

    // Dessine le bandeau du bas pendant le tour du robot
    public void renderOpponentPlaying(float runTime, Player player){
        // Bandeau du bas

        batch.draw(game.getAssets().banner, 0, 0, Util.getScreenWidth(), Util.getCircleButtonSize()*1.5f);

        // Drawn inside renderHUD's begin/end with the menu camera. The player's army icon is drawn
        // in a square cell at the left of a generic banner 1.5 button sizes tall.
        RenderUtil.drawTextureInCell(batch, player.getArmy().getIconTexture(),
                0, 0, Util.getCircleButtonSize()*1.5f, Util.getCircleButtonSize()*1.5f,
                Util.getCircleButtonSize());

        // The robot-playing text is centred across the whole screen width, so it can overlap the
        // icon on narrow screens.
        RenderUtil.drawTextInCell(batch, mainAssets.font_big, mainAssets.stringBundle.get("game.robot_playing"), 0, 0, Util.getScreenWidth(),
                Util.getCircleButtonSize()*1.5f);
    }

}
