/*
 * Drives the main menu by keeping a menu state (main, versus, campaign or editor) and rebuilding
 * the on-screen button lists whenever that state changes, so the renderer and input code read
 * fresh lists through the getters. A touch goes first to getTouchedButton, which resolves a screen
 * point to a button, and then to touchButton, which dispatches on the button's tag string to state
 * changes or controller calls. Modal dialogs, the delete confirmation and the new-map form, live
 * in dialogButtons, and while that list is non-empty it captures every touch. The new-map form
 * keeps its name, size and player count in fields and rebuilds a preview map after each change.
 * back() closes an open dialog before it leaves a state, and resume() rebuilds the buttons for the
 * current state.
 */
package com.belbevik.dutywars_ww2.main;

import com.badlogic.gdx.math.Vector2;
import com.belbevik.dutywars_ww2.Button;
import com.belbevik.dutywars_ww2.ButtonCircle;
import com.belbevik.dutywars_ww2.ButtonRectangle;
import com.belbevik.dutywars_ww2.DWController;
import com.belbevik.dutywars_ww2.MainAssets;
import com.belbevik.dutywars_ww2.MainScreen;
import com.belbevik.dutywars_ww2.MapFile;
import com.belbevik.dutywars_ww2.Save;
import com.belbevik.dutywars_ww2.ToggleButton;
import com.belbevik.dutywars_ww2.ToggleGroup;
import com.belbevik.dutywars_ww2.Util;
import com.belbevik.dutywars_ww2.game.GameObject;
import com.belbevik.dutywars_ww2.game.Map;
import com.belbevik.dutywars_ww2.game.Season;
import com.belbevik.dutywars_ww2.game.Tile;
import com.belbevik.dutywars_ww2.game.buildings.Building;

import java.util.ArrayList;

public class Main {

    public String message;

    /**
     * Set by a save's delete button. While it is non-null, the confirm button deletes this save
     * and back() only closes the dialog.
     */
    private Save saveToDelete = null;
    /**
     * Set by a map's delete button. confirm checks it only after saveToDelete, so at most one
     * pending deletion is acted on per confirm.
     */
    private Map mapToDelete = null;
    /**
     * Preview of the map being created, rebuilt by getResizedMap after every change in the new-map
     * form and read through getCreatedMap.
     */
    private Map createdMap;

    /**
     * These five lists are replaced with new empty lists by clearButtons. createMainButtons, the
     * two save-list builders and createMapEditorButtons call it first. createDeleteSaveButtons
     * instead adds to the current lists.
     */
    private ArrayList<Button> fixedButtons;
    private ArrayList<SaveButton> saveButtons;
    private ArrayList<MapButton> mapButtons;
    /**
     * A non-empty list means a dialog is open, and getTouchedButton then ignores every other list.
     */
    private ArrayList<Button> dialogButtons;
    /**
     * Only the new-map form adds a group here, and the code reads toggleGroups.get(0) as its tile
     * picker.
     */
    private ArrayList<ToggleGroup> toggleGroups;

    /**
     * Replaced by touchCampaign, touchVersus and touchMapEditor, and set to null by back() when
     * leaving the matching state.
     */
    private ArrayList<Save> campaignSaves = new ArrayList<>();
    private ArrayList<Save> versusSaves = new ArrayList<>();
    private ArrayList<Map> customMaps = new ArrayList<>();

    /**
     * True while the new-map form is open. The new_map button sets it and back() clears it.
     */
    private boolean createMap = false;
    private String createMapName = "";
    /**
     * Kept between 6 and 30 by touchMinus and touchPlus. back() resets it to 10 and resets the
     * name to empty, but leaves the player count unchanged.
     */
    private int createMapSize = 10;
    /**
     * Kept between 2 and 5 by touchPlayerMinus and touchPlayerPlus.
     */
    private int createMapPlayersAmount = 2;

    public MainHUDVars hudVars;
    private MainAssets assets;
    private MainScreen screen;
    private MainState state;

    private void tmxToXml(){
        MapFile.tmxToXml("omaha_beach.tmx");
    }

    /**
     * hudVars is built before any button because every button position is read from its fields.
     */
    public Main(MainScreen screen, MainAssets assets) {
        this.screen = screen;
        this.assets = assets;
        hudVars = new MainHUDVars(this);
        this.screen.getController();
        // Menu music starts only when the controller reports that music is enabled.
        if(DWController.isMusic()){
            this.screen.getController().startMenuMusic();
        }
        state = MainState.MAIN;
        // createMainButtons also allocates all the button lists through clearButtons.
        // getTouchedButton and the renderer depend on them being set.
        createMainButtons();
        if(isCreateMap()){
            createCreateMapButtons();
        }
    }

    public void createMainButtons(){
        clearButtons();
        // The tags given here are the strings that touchButton matches. Only the map editor button
        // has its own disabled image.
        fixedButtons.add(new ButtonRectangle(new Vector2(hudVars.versus_x, hudVars.versus_y), Util.getRectangleButtonHeight(), "versus", assets.button_versus, assets.button_versus_pressed, assets.button_versus));
        fixedButtons.add(new ButtonRectangle(new Vector2(hudVars.campaign_x, hudVars.campaign_y), Util.getRectangleButtonHeight(), "campaign", assets.button_campaign, assets.button_campaign_pressed, assets.button_campaign));
        fixedButtons.add(new ButtonRectangle(new Vector2(hudVars.map_editor_x, hudVars.map_editor_y), Util.getRectangleButtonHeight(), "map_editor", assets.button_map_editor, assets.button_map_editor_pressed, assets.button_map_editor_disabled));
        fixedButtons.add(new ButtonRectangle(new Vector2(hudVars.settings_x, hudVars.settings_y), Util.getRectangleButtonHeight(), "settings", assets.button_settings, assets.button_settings_pressed, assets.button_settings));
    }

    /**
     * Reads the stored campaignSaves list, so touchCampaign must fill it first. resume() relies on
     * the list kept from the last visit.
     */
    public void createCampaignSavesButtons(){
        clearButtons();
        fixedButtons.add(new ButtonRectangle(new Vector2(hudVars.new_game_x, hudVars.new_game_y), Util.getRectangleButtonHeight(), "new_campaign_game", assets.button_new_game, assets.button_new_game_pressed, assets.button_new_game));
        fixedButtons.add(new ButtonCircle(new Vector2(hudVars.back_x, hudVars.back_y), Util.getCircleButtonSize(), "exit", assets.button_back, assets.button_back_pressed, assets.button_back));
        System.out.println("lol:"+campaignSaves.size());
        for(int i=0; i < campaignSaves.size(); i++) {
            // Rows stack downward from save_y. Row i sits at save_y - i*(save_height + circle
            // button space), so with a height of 100 and a space of 20 the third row (i = 2) is
            // 240 below the first.
            saveButtons.add(new SaveButton(new Vector2(hudVars.save_x, hudVars.save_y - i*(hudVars.save_height+Util.getCircleButtonSpace())), hudVars.save_width, hudVars.save_height, campaignSaves.get(i), assets.button_save, assets.button_save_pressed, assets.button_close, assets.button_close_pressed));
        }
    }

    /**
     * Same layout as the campaign list, built from versusSaves, with the new-game button tagged
     * for a versus game.
     */
    public void createVersusSavesButtons(){
        clearButtons();
        fixedButtons.add(new ButtonRectangle(new Vector2(hudVars.new_game_x, hudVars.new_game_y), Util.getRectangleButtonHeight(), "new_versus_game", assets.button_new_game, assets.button_new_game_pressed, assets.button_new_game));
        fixedButtons.add(new ButtonCircle(new Vector2(hudVars.back_x, hudVars.back_y), Util.getCircleButtonSize(), "exit", assets.button_back, assets.button_back_pressed, assets.button_back));
        for(int i=0; i < versusSaves.size(); i++) {
            saveButtons.add(new SaveButton(new Vector2(hudVars.save_x, hudVars.save_y - i*(hudVars.save_height+Util.getCircleButtonSpace())), hudVars.save_width, hudVars.save_height, versusSaves.get(i), assets.button_save, assets.button_save_pressed, assets.button_close, assets.button_close_pressed));
        }
    }

    /**
     * Adds to dialogButtons without clearing anything, so the dialog sits over the current list.
     * Save and map deletion share it, and confirm tells them apart by whether saveToDelete or
     * mapToDelete is set.
     */
    public void createDeleteSaveButtons(){
        dialogButtons.add(new ButtonCircle(new Vector2(hudVars.delete_close_x, hudVars.delete_close_y), Util.getSmallCircleButtonSize(), "exit", assets.button_close, assets.button_close_pressed, assets.button_close));
        dialogButtons.add(new ButtonRectangle(new Vector2(hudVars.delete_ok_x, hudVars.delete_ok_y), Util.getRectangleButtonHeight(), "confirm", assets.button_confirm, assets.button_confirm_pressed, assets.button_new_game));
    }

    public void createMapEditorButtons(){
        clearButtons();
        fixedButtons.add(new ButtonRectangle(new Vector2(hudVars.new_game_x, hudVars.new_game_y), Util.getRectangleButtonHeight(), "new_map", assets.button_new_map, assets.button_new_map_pressed, assets.button_new_map));
        fixedButtons.add(new ButtonCircle(new Vector2(hudVars.back_x, hudVars.back_y), Util.getCircleButtonSize(), "exit", assets.button_back, assets.button_back_pressed, assets.button_back));
        fixedButtons.add(new ButtonCircle(new Vector2(hudVars.import_x, hudVars.import_y), Util.getCircleButtonSize(), "map_import", assets.button_import, assets.button_import_pressed, assets.button_import));
        for(int i=0; i < customMaps.size(); i++) {
            mapButtons.add(new MapButton(new Vector2(hudVars.save_x, hudVars.save_y - i*(hudVars.save_height+Util.getCircleButtonSpace())), hudVars.save_width, hudVars.save_height, customMaps.get(i), assets));
        }
    }

    /**
     * Replaces dialogButtons but adds to toggleGroups. Callers clear toggleGroups first, the
     * new_map branch directly and resume through clearButtons, so that index 0 stays the tile
     * picker.
     */
    public void createCreateMapButtons(){
        dialogButtons = new ArrayList<>();

        dialogButtons.add(new ButtonCircle(new Vector2(hudVars.create_map_cancel_x, hudVars.create_map_cancel_y), Util.getSmallCircleButtonSize(), "exit", assets.button_close, assets.button_close_pressed, assets.button_close));

        // Starts disabled while the count is 2. touchPlayerPlus re-enables it once the count rises above 2.
        ButtonCircle minusPlayers = new ButtonCircle(new Vector2(hudVars.player_x, hudVars.player_y), Util.getSmallCircleButtonSize(), "player_minus", assets.button_minus, assets.button_minus_pressed, assets.button_minus_disabled);
        if(createMapPlayersAmount == 2)
            minusPlayers.disable();
        dialogButtons.add(minusPlayers);
        // The plus button sits at the right end of the player row: player_x + player_width minus
        // one small button width.
        dialogButtons.add(new ButtonCircle(new Vector2(hudVars.player_x+hudVars.player_width-Util.getSmallCircleButtonSize(), hudVars.player_y), Util.getSmallCircleButtonSize(), "player_plus", assets.button_plus, assets.button_plus_pressed, assets.button_minus_disabled));

        // The size buttons are built enabled, whatever the current size.
        dialogButtons.add(new ButtonCircle(new Vector2(hudVars.size_x, hudVars.size_y), Util.getSmallCircleButtonSize(), "minus", assets.button_minus, assets.button_minus_pressed, assets.button_minus_disabled));
        dialogButtons.add(new ButtonCircle(new Vector2(hudVars.size_x+hudVars.size_width-Util.getSmallCircleButtonSize(), hudVars.size_y), Util.getSmallCircleButtonSize(), "plus", assets.button_plus, assets.button_plus_pressed, assets.button_minus_disabled));

        ArrayList<GameObject> objects = new ArrayList<>();
        // Four template tiles with coordinates -1,-1, from three seasons and two tile types. The
        // checked one gives its season and type to getResizedMap and to the controller's
        // createMap.
        objects.add(new Tile(-1, -1, (Season) screen.getController().getSeasons().get(0), 4, 0));
        objects.add(new Tile(-1, -1, (Season) screen.getController().getSeasons().get(0), 1, 0));
        objects.add(new Tile(-1, -1, (Season) screen.getController().getSeasons().get(1), 1, 0));
        objects.add(new Tile(-1, -1, (Season) screen.getController().getSeasons().get(2), 1, 0));
        toggleGroups.add(new ToggleGroup(new Vector2(hudVars.tile_x, hudVars.tile_y), hudVars.tile_width, hudVars.tile_height, "tile", objects, 1, 4, Util.getCircleButtonSpace()/4.0f, assets));

        dialogButtons.add(new ButtonRectangle(new Vector2(hudVars.create_map_ok_x, hudVars.create_map_ok_y), Util.getCircleButtonSize(), "confirm", assets.button_confirm, assets.button_confirm_pressed, assets.button_confirm));
    }

    /**
     * Replaces every list rather than clearing it, so any list a caller got earlier from a getter
     * keeps its old contents.
     */
    public void clearButtons(){
        fixedButtons = new ArrayList<>();
        saveButtons = new ArrayList<>();
        mapButtons = new ArrayList<>();
        dialogButtons = new ArrayList<>();
        toggleGroups = new ArrayList<>();
    }

    /**
     * Returns the topmost button under the point, or null if none is hit. An open dialog is tested
     * exclusively, so touches cannot reach the buttons behind it.
     */
    public Button getTouchedButton(float x, float y){
        if(dialogButtons != null && !dialogButtons.isEmpty()){
            for(Button b : dialogButtons){
                if(b.isTouched(x, y))
                    return b;
            }
        } else {
            // Fixed buttons are tested in plain screen coordinates.
            if(fixedButtons != null && !fixedButtons.isEmpty()){
                for(Button b : fixedButtons){
                    if(b.isTouched(x, y))
                        return b;
                }
            }
            if(saveButtons != null && !saveButtons.isEmpty()){
                for(SaveButton b : saveButtons){
                    // Save and map rows are tested in the save camera's coordinates, so the point
                    // is shifted by that camera's origin. The small delete button is tested before
                    // its row, so a touch landing on both goes to the delete button.
                    if(b.getDeleteButton().isTouched(x+screen.getRenderer().getSaveCameraOriginX(), y+screen.getRenderer().getSaveCameraOriginY()))
                        return b.getDeleteButton();
                    if(b.isTouched(x+screen.getRenderer().getSaveCameraOriginX(), y+screen.getRenderer().getSaveCameraOriginY()))
                        return b;
                }
            }
            if(mapButtons != null && !mapButtons.isEmpty()){
                for(MapButton b : mapButtons){
                    if(b.getDeleteButton().isTouched(x+screen.getRenderer().getSaveCameraOriginX(), y+screen.getRenderer().getSaveCameraOriginY()))
                        return b.getDeleteButton();
                    // The export button is also tested before the map row, for the same reason as
                    // the delete button.
                    if(b.getExportButton().isTouched(x+screen.getRenderer().getSaveCameraOriginX(), y+screen.getRenderer().getSaveCameraOriginY()))
                        return b.getExportButton();
                    if(b.isTouched(x+screen.getRenderer().getSaveCameraOriginX(), y+screen.getRenderer().getSaveCameraOriginY()))
                        return b;
                }
            }
        }
        return null;
    }

    /**
     * Disabled buttons are ignored. Tags that match no branch do nothing.
     */
    public void touchButton(Button b){
        if(b.isEnabled()) {
            if (b.getTag().equals("versus"))
                touchVersus();
            else if (b.getTag().equals("campaign"))
                touchCampaign();
            else if (b.getTag().equals("settings"))
                screen.getController().toSettingsScreen();
            else if (b.getTag().equals("exit"))
                back();
            else if (b.getTag().equals("new_campaign_game"))
                screen.getController().toCampaignScreen(0);
            else if (b.getTag().equals("new_versus_game"))
                screen.getController().toVersusScreen();
            else if (b.getTag().equals("save"))
                screen.getController().loadResumeGameScreen(((SaveButton)b).getSave());
            else if (b.getTag().equals("save_delete")) {
                // Only records the target and opens the confirmation. The deletion itself happens
                // on confirm.
                saveToDelete = ((SaveDeleteButton) b).getSaveButton().getSave();
                createDeleteSaveButtons();
            } else if (b.getTag().equals("confirm")) {
                // confirm serves three dialogs, tried in order: pending save deletion, pending map
                // deletion, then the new-map form.
                if(saveToDelete != null) {
                    screen.getController().deleteSave(saveToDelete.getId());
                    // mode 2 is campaign, otherwise versus
                    if (saveToDelete.getMode() == 2) {
                        // Cleared before the list is rebuilt so the deletion is not repeated, and
                        // so that back() leaves the state instead of closing a dialog.
                        saveToDelete = null;
                        touchCampaign();
                    } else {
                        saveToDelete = null;
                        touchVersus();
                    }
                } else if (mapToDelete != null) {
                    screen.getController().deleteMap(mapToDelete);
                    mapToDelete = null;
                    touchMapEditor();
                } else if (isCreateMap()){
                    // Spaces are removed before the emptiness test, so a name such as "   "
                    // becomes "" and is rejected.
                    if(createMapName == null || createMapName.replaceAll(" ", "").isEmpty())
                        screen.getController().showMessage("Map name cannot be empty");
                    else {
                        // A true result lets creation go ahead. A false result is reported as a
                        // name that already exists.
                        if (screen.getController().getDatabaseInterface().checkMapName(createMapName)) {
                            Tile tile = (Tile) toggleGroups.get(0).getChecked().getObject();
                            screen.getController().createMap(createMapName, createMapSize, tile.getSeason().getType(), tile.getType(), createMapPlayersAmount);
                        } else
                            screen.getController().showMessage("Map already exists");
                    }
                }
            } else if (b.getTag().equals("map_editor")) {
                touchMapEditor();
            } else if (b.getTag().equals("map_import")) {
                screen.getController().openImportFolder(this);
            } else if (b.getTag().equals("map")) {
                // A true result from checkMapSaves lets the map open in the editor. Otherwise a
                // localized message is shown.
                if(screen.getController().checkMapSaves(((MapButton) b).getMap().getId())) {
                    screen.getController().loadMapEditorScreen(((MapButton) b).getMap());
                } else {
                    screen.getController().showMessage(assets.stringBundle.get("main.cant_edit_map"));
                }
            } else if (b.getTag().equals("new_map")) {
                // Order matters here. The flag is set and the toggle groups are cleared, the form
                // is built so that toggleGroups.get(0) exists, the preview is made from its
                // checked tile, and only then does the name input open.
                createMap = true;
                toggleGroups = new ArrayList<>();
                createCreateMapButtons();
                createdMap = getResizedMap(createMapSize, ((Tile)toggleGroups.get(0).getChecked().getObject()), createMapPlayersAmount);
                touchEditName();
            } else if (b.getTag().equals("map_delete")) {
                // Deletion uses the same checkMapSaves test as editing, and is refused with a
                // message when it fails.
                if(screen.getController().checkMapSaves(((MapDeleteButton) b).getMapButton().getMap().getId())) {
                    mapToDelete = ((MapDeleteButton) b).getMapButton().getMap();
                    createDeleteSaveButtons();
                } else {
                    screen.getController().showMessage(assets.stringBundle.get("main.cant_delete_map"));
                }
            } else if(b.getTag().equals("map_export")){
                // Export is passed the map's file name from the row's map.
                screen.getController().exportMap(((MapExportButton)b).getMapButton().getMap().getFile());
            } else if (b.getTag().equals("player_plus")) {
                touchPlayerPlus();
            } else if (b.getTag().equals("player_minus")) {
                touchPlayerMinus();
            } else if (b.getTag().equals("plus")) {
                touchPlus();
            } else if(b.getTag().equals("minus")){
                touchMinus();
            }
        }
    }

    /**
     * Fetches the campaign saves (mode 2) and loads each save's map file to set up its map with
     * that save's buildings.
     */
    public void touchCampaign(){
        ArrayList<Save> campaignSaves = screen.getController().getSavesSummary(2);
        for (Save s : campaignSaves) {
            // A save whose map fails to load is printed and skipped, so one bad file does not stop
            // the list from opening.
            try {
                MapFile mapFile = new MapFile(s.getMap().getType(), MapFile.FOLDER + s.getMap().getFile());
                s.getMap().initMap(mapFile.getSize(), screen.getController().getSeasons(), mapFile.getTileLayer(), s.getBuildings());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no saves, the menu goes straight to a new campaign and stays in its current state.
        // Otherwise the fetched list replaces the field and the rows are built.
        if(campaignSaves == null || campaignSaves.isEmpty())
            screen.getController().toCampaignScreen(0);
        else {
            state = MainState.CAMPAIGN;
            this.campaignSaves = campaignSaves;
            createCampaignSavesButtons();
        }
    }

    /**
     * Mirrors touchCampaign for mode 1 saves. With none, the versus setup screen opens directly.
     */
    public void touchVersus(){
        ArrayList<Save> versusSaves = screen.getController().getSavesSummary(1);
        for (Save s : versusSaves) {
            try {
                MapFile mapFile = new MapFile(s.getMap().getType(), MapFile.FOLDER + s.getMap().getFile());
                s.getMap().initMap(mapFile.getSize(), screen.getController().getSeasons(), mapFile.getTileLayer(), s.getBuildings());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(versusSaves == null || versusSaves.isEmpty())
            screen.getController().toVersusScreen();
        else {
            state = MainState.VERSUS;
            this.versusSaves = versusSaves;
            createVersusSavesButtons();
        }
    }

    /**
     * Without permission, the controller is asked for it and the state does not change, so the
     * user must touch the button again after granting it.
     */
    public void touchMapEditor(){
        if(screen.getController().checkPermission()) {
            state = MainState.EDITOR;

            // type 6 is custom maps
            ArrayList<Map> maps = screen.getController().getMapsByType(6);
            // Custom maps are set up from the stored seasons and players rather than from a file,
            // unlike the saves in touchCampaign.
            for (Map m : maps) {
                m.initMap(screen.getController().getSeasons(), screen.getController().getPlayers());
            }
            System.out.println("MAP EDITOR SIZE : " + maps.size());
            this.customMaps = maps;
            createMapEditorButtons();
        } else {
            screen.getController().getPermission();
        }
    }

    public void touchEditName(){
        // Opens a text input prefilled with the current name.
        screen.openTextInput(assets.stringBundle.get("main.name_dialog_title"), createMapName, "");
    }

    /**
     * Clamps at 6. For example, 7 goes to 6, which disables minus. Any size under 30 re-enables
     * plus, and the preview is rebuilt at the new size.
     */
    public void touchMinus(){
        createMapSize = Math.max(6, (createMapSize-1));
        if(createMapSize == 6)
            disableButton("minus");
        if(createMapSize < 30)
            enableButton("plus");
        createdMap = getResizedMap(createMapSize, ((Tile)toggleGroups.get(0).getChecked().getObject()), createMapPlayersAmount);
    }

    /**
     * Clamps at 30. For example, 29 goes to 30, which disables plus. Any size above 6 re-enables
     * minus.
     */
    public void touchPlus(){
        createMapSize = Math.min(30, (createMapSize+1));
        if(createMapSize == 30)
            disableButton("plus");
        if(createMapSize > 6)
            enableButton("minus");
        createdMap = getResizedMap(createMapSize, ((Tile)toggleGroups.get(0).getChecked().getObject()), createMapPlayersAmount);
    }

    /**
     * Player count floor is 2. Reaching it disables player_minus, and any count under 5 re-enables
     * player_plus.
     */
    public void touchPlayerMinus(){
        createMapPlayersAmount = Math.max(2, (createMapPlayersAmount-1));
        if(createMapPlayersAmount == 2)
            disableButton("player_minus");
        if(createMapPlayersAmount < 5)
            enableButton("player_plus");
        createdMap = getResizedMap(createMapSize, ((Tile)toggleGroups.get(0).getChecked().getObject()), createMapPlayersAmount);
    }

    /**
     * Player count ceiling is 5. For example, 4 goes to 5, which disables player_plus. Any count
     * above 2 re-enables player_minus.
     */
    public void touchPlayerPlus(){
        createMapPlayersAmount = Math.min(5, (createMapPlayersAmount+1));
        if(createMapPlayersAmount == 5)
            disableButton("player_plus");
        if(createMapPlayersAmount > 2)
            enableButton("player_minus");
        createdMap = getResizedMap(createMapSize, ((Tile)toggleGroups.get(0).getChecked().getObject()), createMapPlayersAmount);
    }

    /**
     * Searches dialogButtons only and changes every button carrying the tag.
     */
    private void disableButton(String tag){
        if(dialogButtons != null) {
            for (Button b : dialogButtons) {
                if (b.getTag().equals(tag))
                    b.disable();
            }
        }
    }

    private void enableButton(String tag){
        if(dialogButtons != null) {
            for (Button b : dialogButtons) {
                if (b.getTag().equals(tag))
                    b.enable();
            }
        }
    }

    /**
     * Toggle buttons answer only while the new-map form is open.
     */
    public ToggleButton getTouchedToggleButton(float x, float y){
        if(isCreateMap() && toggleGroups != null) {
            for(ToggleGroup g : toggleGroups) {
                for (ToggleButton b : g.getButtons()) {
                    if(b.isTouched(x, y))
                        return b;
                }
            }
        }
        return null;
    }

    /**
     * The preview is rebuilt after check() so it uses the tile just chosen.
     */
    public void touchToggleButton(ToggleButton b){
        if(isCreateMap()) {
            b.check();
            createdMap = getResizedMap(createMapSize, ((Tile)toggleGroups.get(0).getChecked().getObject()), createMapPlayersAmount);
        }
    }

    /**
     * Only stores the name. The preview map keeps the old name until the next rebuild.
     */
    public void updateCreateMapName(String name){
        this.createMapName = name;
    }

    /**
     * Unwinds one layer per call: an open dialog is closed first, then the state is left for the
     * main menu. In the main state the screen exits.
     */
    public void back(){
        if(isCampaign()){
            if(saveToDelete != null){
                saveToDelete = null;
                dialogButtons = new ArrayList<>();
            } else {
                campaignSaves = null;
                state = MainState.MAIN;
                createMainButtons();
            }
        } else if(isVersus()){
            if(saveToDelete != null){
                saveToDelete = null;
                dialogButtons = new ArrayList<>();
            } else {
                versusSaves = null;
                state = MainState.MAIN;
                createMainButtons();
            }
        } else if(isEditor()){
            if(mapToDelete != null){
                mapToDelete = null;
                dialogButtons = new ArrayList<>();
            } else if(isCreateMap()) {
                // Closing the new-map form keeps the editor list but resets name and size.
                createMap = false;
                dialogButtons = new ArrayList<>();
                createMapName = "";
                createMapSize = 10;
            } else {
                customMaps = null;
                state = MainState.MAIN;
                createMainButtons();
            }
        } else {
            screen.exit();
        }
    }

    /**
     * HUD positions are recomputed first because every builder reads them. The buttons are then
     * rebuilt from the stored lists and any open dialog is reopened.
     */
    public void resume(){
        hudVars.initHUDVariables();
        if(isCampaign()){
            createCampaignSavesButtons();
            if(getSaveToDelete() != null) {
                createDeleteSaveButtons();
            }
        } else if(isVersus()){
            createVersusSavesButtons();
            if(getSaveToDelete() != null) {
                createDeleteSaveButtons();
            }
        } else if(isEditor()){
            System.out.println("RESUME RESUME");
            createMapEditorButtons();
            // A pending map deletion is reopened in preference to the new-map form.
            if(getMapToDelete() != null) {
                createDeleteSaveButtons();
            } else if(isCreateMap()) {
                System.out.println("AHAHAHAH");
                createCreateMapButtons();
            }
        } else {
            createMainButtons();
        }
    }

    public MainAssets getAssets() {
        return assets;
    }

    public MainHUDVars getHUDVars() {
        return hudVars;
    }

    public ArrayList<Button> getFixedButtons() {
        return fixedButtons;
    }

    public ArrayList<SaveButton> getSaveButtons() {
        return saveButtons;
    }

    public ArrayList<MapButton> getMapButtons() {
        return mapButtons;
    }

    public ArrayList<Button> getDialogButtons() {
        return dialogButtons;
    }

    public ArrayList<ToggleGroup> getToggleGroups() {
        return toggleGroups;
    }

    public ArrayList<Save> getCampaignSaves() {
        return campaignSaves;
    }

    public ArrayList<Save> getVersusSaves() {
        return versusSaves;
    }

    public ArrayList<Map> getCustomMaps() {
        return customMaps;
    }

    public Save getSaveToDelete() {
        return saveToDelete;
    }

    public Map getMapToDelete() {
        return mapToDelete;
    }

    public MainScreen getScreen() {
        return screen;
    }

    public boolean isCreateMap() {
        return createMap;
    }

    public int getCreateMapSize() {
        return createMapSize;
    }

    public int getCreateMapPlayersAmount() {
        return createMapPlayersAmount;
    }

    public String getCreateMapName() {
        return createMapName;
    }

    public boolean isMain(){
        return state == MainState.MAIN;
    }

    public boolean isVersus(){
        return state == MainState.VERSUS;
    }

    public boolean isCampaign(){
        return state == MainState.CAMPAIGN;
    }

    public boolean isEditor(){
        return state == MainState.EDITOR;
    }

    /**
     * Builds a custom map (type 6) with id 0, named after the current name plus ".xml". Every cell
     * is a copy of the template tile at its own coordinates, so size 10 gives 100 tiles, and the
     * building grid is left with every cell null.
     */
    private Map getResizedMap(int size, Tile tile, int playersAmount){
        Map map = new Map(0, createMapName, createMapName+".xml", 6, false, 0);
        Tile tiles[][] = new Tile[size][size];
        Building buildings[][] = new Building[size][size];
        for(int i=0; i<size; i++){
            for(int j=0; j<size; j++){
                tiles[i][j] = new Tile(i, j, tile.getSeason(), tile.getType(), tile.getSubtype());
            }
        }
        map.updateMap(size, tiles, buildings, playersAmount);
        return map;
    }

    public Map getCreatedMap() {
        return createdMap;
    }

    /**
     * Menu states tested by isMain, isVersus, isCampaign and isEditor. back() and resume() branch
     * on them.
     */
    private enum MainState{
        MAIN,
        VERSUS,
        CAMPAIGN,
        EDITOR}
}
