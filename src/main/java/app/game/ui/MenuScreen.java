/*
 * Builds and drives the menu's screens: a main view, versus and campaign save lists, and a map
 * editor list with a map creation overlay. Each build method refills the control lists that the
 * renderer and input code read through the getters. findButtonAt hit-tests those lists so that
 * handleButtonClick can dispatch on the control's name. An overlay lives in activeButtons, and
 * while that list is non-empty it captures all hits; goBack removes the overlay before leaving a
 * screen. The creation overlay keeps a draft map that is rebuilt from size, player count and
 * selected tile after every change.
 */
package app.game.ui;

import game.building.Building;
import app.layout.Button;
import app.layout.Control;
import app.layout.GameAssets2;
import app.layout.ImageButton;
import app.layout.LayoutMetrics;
import app.layout.MainMenuScreen;
import app.layout.MapFiles;
import app.layout.MatchData;
import app.layout.ToggleButton;
import app.layout.ToggleGroup;
import app.render.Match;
import app.render.Sprite;
import app.render.Tile;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class MenuScreen {
    /**
     * MAIN is set in the constructor and whenever goBack leaves a sub-screen; the other three are
     * entered by versusButtonClicked, campaignButtonClicked and openMapEditor.
     */
    private enum MenuState { MAIN, VERSUS, CAMPAIGN, EDITOR }
    private MainMenuScreen game;
    private GameAssets2 assets;
    public HudLayout layout;
    private MenuState state;
    /**
     * Map chosen for deletion; while it is set, confirm deletes it and goBack just clears it.
     */
    private Match pendingDeleteMap = null;
    private ArrayList<MatchData> campaignSaves = new ArrayList<>();
    private ArrayList<Match> editorMaps = new ArrayList<>();
    /**
     * True while the map creation overlay is open; set by new_map and cleared only by goBack.
     */
    private boolean creatingMap = false;
    /**
     * Save chosen for deletion from a slot; the confirm branch reads its type to decide which list
     * to reload.
     */
    private MatchData pendingSave = null;
    /**
     * Only index 0 is ever read; it holds the tile picker built by buildMapCreateMenu, and its
     * selected tile feeds every draft rebuild.
     */
    private ArrayList<ToggleGroup> tileGrids;
    private String mapName = "";
    /**
     * Kept within 6 to 30 by the size buttons and reset to 10 by goBack.
     */
    private int mapSize = 10;
    private ArrayList<MatchData> versusSaves = new ArrayList<>();
    /**
     * Kept within 2 to 5 by the player buttons.
     */
    private int playerCount = 2;
    /**
     * Preview map for the creation overlay, replaced wholesale on each change rather than edited.
     */
    private Match draftMap;

    public boolean isCreatingMap() {
        return creatingMap;
    }

    /**
     * Disables rather than removes: findButtonAt still returns the control, but handleButtonClick
     * ignores it. Every active control with the name is affected, and nothing happens while the
     * list is null.
     */
    private void hideButtonNamed(String name) {
        if (activeButtons != null)
            for (Control button : activeButtons)
                if (button.getName().equals(name))
                    button.disable();
    }

    /**
     * Counterpart of hideButtonNamed, re-enabling every active control with the given name.
     */
    private void showButtonNamed(String name) {
        if (activeButtons != null)
            for (Control button : activeButtons)
                if (button.getName().equals(name))
                    button.enable();
    }

    /**
     * Fills every cell of a size by size layer with a new tile using the selected tile's theme,
     * terrain and variant, and leaves every building cell null. The file is named after the map,
     * so a name of lake gives lake.xml. Cells are indexed [y][x], and each tile receives its own
     * row and column.
     */
    private Match buildDraftMap(int size, Tile selectedTile, int playerCount) {
        Match map = new Match(0, mapName, mapName + ".xml", 6, false, 0);
        Tile[][] layer = new Tile[size][size];
        Building[][] buildings = new Building[size][size];
        for (int y=0;y<size;y++)
            for (int x=0; x<size; x++)
                layer[y][x] = new Tile(y, x, selectedTile.getTheme(), selectedTile.getTerrain(), selectedTile.getVariant());
        map.setBoard(size, layer, buildings, playerCount);
        return map;
    }

    /**
     * Reinitialises the layout, then rebuilds the current screen's controls. Any overlay is
     * re-added afterwards, because the build methods reset activeButtons through initLists. In the
     * editor, a pending map deletion is restored in preference to the creation overlay.
     */
    public void resume() {
        layout.initHud();
        if (isCampaign()) {
            buildCampaignMenu();
            if (getPendingSave() != null)
                buildSaveDeleteConfirm();
        } else if (isVersus()) {
            buildVersusMenu();
            if (getPendingSave() != null)
                buildSaveDeleteConfirm();
        } else if (isEditor()) {
            System.out.println("RESUME RESUME");
            buildEditorMenu();
            if (getPendingDeleteMap() != null)
                buildSaveDeleteConfirm();
            else if (isCreatingMap()) {
                System.out.println("AHAHAHAH");
                buildMapCreateMenu();
            }
        } else
            buildMainMenu();
    }

    /**
     * Only answers while the creation overlay is open; the first picker tile containing the point
     * wins, otherwise null.
     */
    public ToggleButton findTileAt(float x, float y) {
        if (isCreatingMap() && tileGrids != null)
            for (ToggleGroup grid: tileGrids)
                for (ToggleButton tile: grid.getItems())
                    if (tile.contains(x, y))
                        return tile;
        return null;
    }

    /**
     * An open overlay captures every hit: when activeButtons has entries, nothing behind it can be
     * returned. Otherwise main buttons are tested at the raw point, and slots at the point shifted
     * by the renderer's getUiLeft and getUiBottom.
     */
    public Control findButtonAt(float x, float y) {
        if (activeButtons != null && !activeButtons.isEmpty()) {
            for (Control button: activeButtons)
                if (button.contains(x, y))
                    return button;
        } else {
            if (mainButtons != null && !mainButtons.isEmpty())
                for (Control button : mainButtons)
                    if (button.contains(x, y))
                        return button;
            // A slot's delete button is tested before the slot body, so a hit on the button is not
            // taken as opening the save.
            if (saveSlots != null && !saveSlots.isEmpty()) {
                for (CampaignSlot slot : saveSlots) {
                    if (slot.getDeleteButton().contains(game.getMapRenderer().getUiLeft() + x, game.getMapRenderer().getUiBottom() + y))
                        return slot.getDeleteButton();
                    if (slot.contains(game.getMapRenderer().getUiLeft() + x, game.getMapRenderer().getUiBottom() + y)) return slot;
                }
            }
            // Same order as for save slots: delete, then export, then the slot itself.
            if (mapSlots != null && !mapSlots.isEmpty()) {
                for (MapSlot slot : mapSlots) {
                    if (slot.getDeleteButton().contains(game.getMapRenderer().getUiLeft() + x, game.getMapRenderer().getUiBottom() + y))
                        return slot.getDeleteButton();
                    if (slot.getExportButton().contains(game.getMapRenderer().getUiLeft() + x, game.getMapRenderer().getUiBottom() + y))
                        return slot.getExportButton();
                    if (slot.contains(game.getMapRenderer().getUiLeft() + x, game.getMapRenderer().getUiBottom() + y))
                        return slot;
                }
            }
        }
        return null;
    }

    /**
     * Loads versus saves (summary type 1) and restores each one's board from its map file. A save
     * whose restore throws only gets a printed trace and stays in the list. With no saves, the
     * menu skips the list and starts a new versus game directly.
     */
    public void versusButtonClicked() {
        ArrayList<MatchData> saves = game.getGame().getSavesSummary(1);
        for (MatchData save: saves) {
            try {
                MapFiles mapFiles = new MapFiles(save.getMap().getType(), MapFiles.MAPS_DIR + save.getMap().getFile() );
                save.getMap().restoreBoard(mapFiles.getSize(), game.getGame().getMenuItems(), mapFiles.getTileLayer(), save.getBuildings());
            } catch (Exception ex) { ex.printStackTrace(); }
        }
        if (!saves.isEmpty()) {
            state = MenuState.VERSUS;
            versusSaves = saves;
            buildVersusMenu();
        } else {
            game.getGame().showVersus();
        }
    }

    /**
     * Same flow as versusButtonClicked with summary type 2, falling back to showCampaign(0) when
     * there are no campaign saves.
     */
    public void campaignButtonClicked() {
        ArrayList<MatchData> saves = game.getGame().getSavesSummary(2);
        for (MatchData save: saves) {
            try {
                MapFiles mapFiles = new MapFiles(save.getMap().getType(), MapFiles.MAPS_DIR + save.getMap().getFile() );
                save.getMap().restoreBoard(mapFiles.getSize(), game.getGame().getMenuItems(), mapFiles.getTileLayer(), save.getBuildings());
            } catch (Exception ex) { ex.printStackTrace(); }
        }
        if (!saves.isEmpty()) {
            state = MenuState.CAMPAIGN;
            campaignSaves = saves;
            buildCampaignMenu();
        } else {
            game.getGame().showCampaign(0);
        }
    }

    public boolean isCampaign() {
        return state == MenuState.CAMPAIGN;
    }

    public boolean isMain() {
        return state == MenuState.MAIN;
    }
    public boolean isEditor() {
        return state == MenuState.EDITOR;
    }
    public boolean isVersus() {
        return state == MenuState.VERSUS;
    }

    /**
     * Unwinds one layer per call. An open confirmation or creation overlay is closed first and the
     * current screen stays. Otherwise the sub-screen's list is dropped and the main menu rebuilt,
     * and from the main menu the screen's resources are released instead.
     */
    public void goBack() {
        if (isCampaign()) {
            if (pendingSave != null) {
                pendingSave = null;
                // Emptying the overlay list lets findButtonAt reach the screen's buttons and slots
                // again.
                activeButtons = new ArrayList<>();
                return;
            }
            campaignSaves = null;
        } else if (isVersus()) {
            if (pendingSave != null) {
                pendingSave = null;
                activeButtons = new ArrayList<>();
                return;
            }
            versusSaves = null;
        } else  if (isEditor()) {
            if (pendingDeleteMap != null) {
                pendingDeleteMap  = null;
                activeButtons = new ArrayList<>();
                return;
            }
            if (isCreatingMap()) {
                // Name and size go back to their starting values of empty and 10.
                creatingMap = false;
                activeButtons = new ArrayList<>();
                mapName = "";
                mapSize = 10;
                return;
            }
            editorMaps = null;
        } else {
            game.releaseResources();
            return;
        }
        // Reached only from a sub-screen with no overlay open.
        state = MenuState.MAIN;
        buildMainMenu();
    }

    public void setMapName(String name) {
        mapName = name;
    }

    /**
     * Replaces all five lists with empty ones, so rebuilding a screen also drops any overlay and
     * tile picker.
     */
    public void initLists() {
        mainButtons = new ArrayList<>();
        saveSlots = new ArrayList<>();
        mapSlots = new ArrayList<>();
        activeButtons = new ArrayList<>();
        tileGrids = new ArrayList<>();
    }

    /**
     * Starts on the main screen, with music started first when it is enabled.
     */
    public MenuScreen(MainMenuScreen game, GameAssets2 assets) {
        this.game = game;
        this.assets = assets;
        layout = new HudLayout(this);
        if (game.getGame().isMusicEnabled())
            game.getGame().playMusic();
        state = MenuState.MAIN;
        buildMainMenu();
        if (isCreatingMap()) {
            buildMapCreateMenu();
        }
    }

    private ArrayList<Control> mainButtons;
    private ArrayList<CampaignSlot> saveSlots;
    private ArrayList<MapSlot> mapSlots;
    private ArrayList<Control> activeButtons;
    public String title;

    /**
     * Dispatches on the control's name; unknown names do nothing, and disabled controls are
     * ignored. The exit name is shared by the screens' exit buttons and the overlays' close
     * buttons, and goBack tells them apart by state.
     */
    public void handleButtonClick(Control button) {
        if (!button.isEnabled())
            return;
        if (button.getName().equals("versus")) {
            versusButtonClicked();
        } else if (button.getName().equals("campaign")) {
            campaignButtonClicked();
        } else if (button.getName().equals("settings")) {
            game.getGame().showSettings();
        } else if (button.getName().equals("exit")) {
            goBack();
        } else if (button.getName().equals("new_campaign_game")) {
            game.getGame().showCampaign(0);
        } else if (button.getName().equals("new_versus_game")) {
            game.getGame().showVersus();
        } else if (button.getName().equals("save")) {
            game.getGame().resumeGame(((CampaignSlot)button).getSave());
        } else if (button.getName().equals("save_delete")) {
            pendingSave = ((SaveSlotButton)button).getSlot().getSave();
            buildSaveDeleteConfirm();
        } else if (button.getName().equals("confirm")) {
            if (pendingSave != null) {
                game.getGame().deleteSave(pendingSave.getId());
                int saveType = pendingSave.getType();
                pendingSave = null;
                // The save's type decides which list is reloaded. A value of 2 reloads campaign
                // saves (getSavesSummary(2)); any other value reloads versus saves.
                if (saveType == 2)
                    campaignButtonClicked();
                else
                    versusButtonClicked();
            } else if (pendingDeleteMap != null) {
                game.getGame().deleteMap(pendingDeleteMap);
                pendingDeleteMap = null;
                openMapEditor();
            } else if (isCreatingMap()) {
                // Spaces are stripped before the empty test, so a name of only spaces is rejected
                // while one with inner spaces passes.
                if (mapName != null && !mapName.replaceAll(" ", "").isEmpty()) {
                    // A true result from checkMapName lets the map be created; false shows the
                    // already exists message.
                    if (game.getGame().getMapStore().checkMapName(mapName)) {
                        // The new map gets the picker's selected tile theme style and terrain,
                        // together with the current size and player count.
                        Tile selectedTile = (Tile) tileGrids.get(0).getSelected().getItem();
                        game.getGame().createMap(mapName, mapSize, selectedTile.getTheme().getStyle(), selectedTile.getTerrain(), playerCount);
                    } else {
                        game.getGame().showMessage("Map already exists");
                    }
                } else {
                    game.getGame().showMessage("Map name cannot be empty");
                }
            }
        } else if (button.getName().equals("map_editor")) {
            openMapEditor();
            // Ouvrir l'éditeur de map
        } else if (button.getName().equals("map_import")) {
            game.getGame().setPendingPanel(this);
        } else if (button.getName().equals("map")) {
            // Only maps for which checkMapSaves returns true can be opened; the rest show a
            // message. The same test guards deletion.
            if (game.getGame().checkMapSaves(((MapSlot)button).getMap().getNumber()))
                game.getGame().showLoadingScreen(((MapSlot)button).getMap());
            else
                game.getGame().showMessage(assets.strings.get("main.cant_edit_map"));
        } else if (button.getName().equals("new_map")) {
            // Setting the flag first makes findTileAt and selectTile answer on the picker built
            // next. That picker's selection supplies the tile for the first draft before the name
            // dialog opens.
            creatingMap = true;
            buildMapCreateMenu();
            Tile selectedTile = (Tile) tileGrids.get(0).getSelected().getItem();
            draftMap = buildDraftMap(mapSize, selectedTile, playerCount);
            showNameDialog();
        } else if (button.getName().equals("map_delete")) {
            // Passing the check only marks the map; deletion waits for confirm.
            if (game.getGame().checkMapSaves(((DeleteMapButton)button).getSlot().getMap().getNumber())) {
                pendingDeleteMap = ((DeleteMapButton)button).getSlot().getMap();
                buildSaveDeleteConfirm();
                // Confirmation de suppression de la map
            } else
                game.getGame().showMessage(assets.strings.get("main.cant_delete_map"));
        } else if (button.getName().equals("map_export")) {
            // Export is requested with the map's file name.
            game.getGame().exportMap(((MapExportButton)button).getSlot().getMap().getFile());

        } else if (button.getName().equals("player_plus"))
            increasePlayerCount();
        else if (button.getName().equals("player_minus"))
            decreasePlayerCount();
        else if (button.getName().equals("plus"))
            increaseMapSize();
        else if (button.getName().equals("minus"))
            decreaseMapSize();
    }

    /**
     * Opens the name dialog prefilled with the current map name.
     */
    public void showNameDialog() {
        game.showNameDialog(assets.strings.get("main.name_dialog_title"), mapName, "");
    }

    /**
     * Loads each map returned by getMaps(6) with the menu items and slots, then lists them; it
     * also refreshes the list after a map deletion.
     */
    public void openMapEditor() {
        state = MenuState.EDITOR;
        ArrayList<Match> maps = game.getGame().getMaps(6);
        for (Match map: maps)
            map.load(game.getGame().getMenuItems(), game.getGame().getSlots());
        System.out.println("MAP EDITOR SIZE : " + maps.size());
        editorMaps = maps;
        buildEditorMenu();
    }

    /**
     * Appends a close and a confirm control to activeButtons without clearing it, so the list must
     * already exist, as it does after any build method. The same pair serves both save and map
     * deletion.
     */
    public void buildSaveDeleteConfirm() {
        activeButtons.add(new Button(new Vector2(layout.closeButtonX, layout.closeButtonY),
                LayoutMetrics.getFineUnit(),"exit", assets.closeButton, assets.closeButtonPressed, assets.closeButton));
        activeButtons.add(new ImageButton(new Vector2(layout.textX, layout.textY),
                LayoutMetrics.getGapUnit(),"confirm", assets.buttonRegion0040, assets.buttonRegion0041, assets.newGameUp));
    }

    public void buildEditorMenu() {
        initLists();
        mainButtons.add(new ImageButton(new Vector2(layout.hudCenterY, layout.hudRowY),
                LayoutMetrics.getGapUnit(),"new_map", assets.newMapUp, assets.newMapDown, assets.newMapUp));
        mainButtons.add(new Button(new Vector2(layout.hudMarginX, layout.hudBottomRowY),
                LayoutMetrics.getUnitSize(),"exit", assets.exitRegion, assets.exitPressedRegion, assets.exitRegion));
        mainButtons.add(new Button(new Vector2(layout.hudRightEdge, layout.hudBottomEdge), LayoutMetrics.getUnitSize(),"map_import", assets.importUp, assets.importDown, assets.importUp));
        // Slots stack downwards from hudInnerHeight, each one panelGap plus half a unit below the
        // last. With hudInnerHeight 600, panelGap 20 and half unit 40, the first three sit at 600,
        // 540 and 480.
        for (int i = 0; i < editorMaps.size(); i++)
            mapSlots.add(new MapSlot(new Vector2(layout.hudCenterMinorX, layout.hudInnerHeight - i * (layout.panelGap + LayoutMetrics.getHalfUnitSize())), layout.hudMinDimension, layout.panelGap, editorMaps.get(i), assets));
    }

    /**
     * Opens the creation overlay and replaces any previous one and its tile picker. player_minus
     * starts hidden while the count is 2, which is the minimum. The size minus stays visible because
     * 10 is above the minimum of 6.
     */
    public void buildMapCreateMenu() {
        activeButtons = new ArrayList<>();
        tileGrids = new ArrayList<>();
        activeButtons.add(new Button(new Vector2(layout.closeX, layout.closeY),
                LayoutMetrics.getFineUnit(),"exit", assets.closeButton, assets.closeButtonPressed, assets.closeButton));
        Button playerMinusButton = new Button(new Vector2(layout.rowX4, layout.rowY4), LayoutMetrics.getFineUnit(),"player_minus", assets.buttonRegion0093, assets.buttonRegion0094, assets.buttonRegion0095);
        if (playerCount == 2)
            playerMinusButton.disable();
        activeButtons.add(playerMinusButton);
        activeButtons.add(new Button(new Vector2(layout.rowX4 + layout.rowWidth4 -
                LayoutMetrics.getFineUnit(), layout.rowY4), LayoutMetrics.getFineUnit(),
                "player_plus", assets.buttonRegion0088, assets.buttonRegion0089, assets.buttonRegion0095));
        activeButtons.add(new Button(new Vector2(layout.rowX6, layout.rowY6), LayoutMetrics.getFineUnit(),"minus", assets.buttonRegion0093, assets.buttonRegion0094, assets.buttonRegion0095));
        activeButtons.add(new Button(new Vector2(layout.rowX6 + layout.rowWidth6 -
                LayoutMetrics.getFineUnit(), layout.rowY6), LayoutMetrics.getFineUnit(), "plus", assets.buttonRegion0088, assets.buttonRegion0089, assets.buttonRegion0095));
        ArrayList<Sprite> tiles = new ArrayList<>();
        // Four fixed choices; the picker's selection decides the tile of every draft cell.
        tiles.add(new Tile(-1, -1, game.getGame().getMenuItems().get(0), 4, 0));
        tiles.add(new Tile(-1, -1, game.getGame().getMenuItems().get(0), 1, 0));
        tiles.add(new Tile(-1, -1, game.getGame().getMenuItems().get(1), 1, 0));
        tiles.add(new Tile(-1, -1, game.getGame().getMenuItems().get(2), 1, 0));
        tileGrids.add(new ToggleGroup(new Vector2(layout.tilePickerX, layout.tilePickerY),
                layout.tilePickerWidth, layout.tilePickerHeight, "tile", tiles, 1, 4, LayoutMetrics.getHalfUnitSize() / 4.0F, assets));
        activeButtons.add(new ImageButton(new Vector2(layout.statusX, layout.statusY), LayoutMetrics.getUnitSize(),"confirm", assets.buttonRegion0040, assets.buttonRegion0041, assets.buttonRegion0040));
    }

    /**
     * Clamps to 5. At 4, a press gives 5, disables player_plus and re-enables player_minus, then
     * the draft is rebuilt with the new count.
     */
    public void increasePlayerCount() {
        playerCount = Math.min(5, playerCount + 1);
        if (playerCount == 5)
            hideButtonNamed("player_plus");
        if (playerCount > 2)
            showButtonNamed("player_minus");
        Tile selectedTile = (Tile) tileGrids.get(0).getSelected().getItem();
        draftMap = buildDraftMap(mapSize, selectedTile, playerCount);
    }

    /**
     * Clamps to 2. From 3, a press gives 2 and disables player_minus, while player_plus is
     * re-enabled.
     */
    public void decreasePlayerCount() {
        playerCount = Math.max(2, playerCount - 1);
        if (playerCount == 2)
            hideButtonNamed("player_minus");
        if (playerCount < 5)
            showButtonNamed("player_plus");
        Tile selectedTile = (Tile) tileGrids.get(0).getSelected().getItem();
        draftMap = buildDraftMap(mapSize, selectedTile, playerCount);
    }

    /**
     * Same pattern for size, clamped at 30: from 29 a press gives 30 and disables plus.
     */
    public void increaseMapSize() {
        mapSize = Math.min(30, mapSize + 1);
        if (mapSize == 30)
            hideButtonNamed("plus");
        if (mapSize > 6)
            showButtonNamed("minus");
        Tile selectedTile = (Tile) tileGrids.get(0).getSelected().getItem();
        draftMap = buildDraftMap(mapSize, selectedTile, playerCount);
    }

    /**
     * Clamped at 6; reaching 6 disables minus, and any value under 30 re-enables plus.
     */
    public void decreaseMapSize() {
        mapSize = Math.max(6, mapSize - 1);
        if (mapSize == 6)
            hideButtonNamed("minus");
        if (mapSize < 30)
            showButtonNamed("plus");
        Tile selectedTile = (Tile) tileGrids.get(0).getSelected().getItem();
        draftMap = buildDraftMap(mapSize, selectedTile, playerCount);
    }

    /**
     * Selects the picked tile first so the rebuilt draft uses the new choice; outside the creation
     * overlay the call does nothing.
     */
    public void selectTile(ToggleButton button) {
        if (isCreatingMap()) {
            button.select();
            // Changer la tuile sélectionnée et mettre à jour la map de l'éditeur
            Tile selectedTile = (Tile) tileGrids.get(0).getSelected().getItem();
            draftMap = buildDraftMap(mapSize, selectedTile, playerCount);
        }
    }

    /**
     * Lays out a new game button, an exit button and one slot per versus save, stacked like the
     * editor's map slots. Versus saves use the same CampaignSlot type as campaign saves.
     */
    public void buildVersusMenu() {
        initLists();
        mainButtons.add(new ImageButton(new Vector2(layout.hudCenterY, layout.hudRowY),
                LayoutMetrics.getGapUnit(),"new_versus_game", assets.newGameUp, assets.newGameDown, assets.newGameUp));
        mainButtons.add(new Button(new Vector2(layout.hudMarginX, layout.hudBottomRowY),
                LayoutMetrics.getUnitSize(),"exit", assets.exitRegion, assets.exitPressedRegion, assets.exitRegion));
        for(int i = 0; i < versusSaves.size(); i++) {
            saveSlots.add(new CampaignSlot(new Vector2(layout.hudCenterMinorX, layout.hudInnerHeight - i * (layout.panelGap + LayoutMetrics.getHalfUnitSize())),
                    layout.hudMinDimension, layout.panelGap, versusSaves.get(i), assets.slotUp, assets.slotDown, assets.closeButton, assets.closeButtonPressed));
        }
    }

    /**
     * Mirrors buildVersusMenu with the campaign new game button and the campaign saves.
     */
    public void buildCampaignMenu() {
        initLists();
        mainButtons.add(new ImageButton(new Vector2(layout.hudCenterY, layout.hudRowY),
                LayoutMetrics.getGapUnit(),"new_campaign_game", assets.newGameUp, assets.newGameDown, assets.newGameUp));
        mainButtons.add(new Button(new Vector2(layout.hudMarginX, layout.hudBottomRowY),
                LayoutMetrics.getUnitSize(),"exit", assets.exitRegion, assets.exitPressedRegion, assets.exitRegion));
        System.out.println("lol:" + campaignSaves.size());
        for(int i = 0; i < campaignSaves.size(); i++) {
            saveSlots.add(new CampaignSlot(new Vector2(layout.hudCenterMinorX, layout.hudInnerHeight - i * (layout.panelGap + LayoutMetrics.getHalfUnitSize())),
                    layout.hudMinDimension, layout.panelGap, campaignSaves.get(i), assets.slotUp, assets.slotDown, assets.closeButton, assets.closeButtonPressed));
        }
    }

    /**
     * Four entry buttons; map_editor is the only one given a distinct third image.
     */
    public void buildMainMenu() {
        initLists();
        mainButtons.add(new ImageButton(new Vector2(layout.hudLeftX, layout.hudTopY),
                LayoutMetrics.getGapUnit(),"versus", assets.buttonRegion0032, assets.buttonRegion0033, assets.buttonRegion0032));
        mainButtons.add(new ImageButton(new Vector2(layout.hudRightX, layout.hudTopRowY),
                LayoutMetrics.getGapUnit(),"campaign", assets.campaignUp, assets.campaignDown, assets.campaignUp));
        mainButtons.add(new ImageButton(new Vector2(layout.hudCenterX, layout.hudLowY),
                LayoutMetrics.getGapUnit(),"map_editor", assets.mapEditorUp, assets.mapEditorDown, assets.mapEditorDisabled));
        mainButtons.add(new ImageButton(new Vector2(layout.hudMidX, layout.hudBottomY),
                LayoutMetrics.getGapUnit(),"settings", assets.settingsUp, assets.settingsDown, assets.settingsUp));
    }

    public GameAssets2 getAssets() {
        return assets;
    }

    public String getMapName() {
        return mapName;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public int getMapSize() {
        return mapSize;
    }

    public Match getDraftMap() {
        return draftMap;
    }

    /**
     * Returns the list itself, so additions by callers take part in hit testing.
     */
    public ArrayList<Control> getActiveButtons() {
        return activeButtons;
    }

    public ArrayList<Control> getMainButtons() {
        return mainButtons;
    }

    public HudLayout getLayout() {
        return layout;
    }

    public ArrayList<MapSlot> getMapSlots() {
        return mapSlots;
    }

    public Match getPendingDeleteMap() {
        return pendingDeleteMap;
    }

    /**
     * MenuInputAdapter reads this to decide whether a pan scrolls the save panels.
     */
    public ArrayList<CampaignSlot> getSaveSlots() {
        return saveSlots;
    }

    public MatchData getPendingSave() {
        return pendingSave;
    }

    public MainMenuScreen getGame() {
        return game;
    }

    /**
     * Index 0 is the tile picker while the creation overlay is open.
     */
    public ArrayList<ToggleGroup> getTileGrids() {
        return tileGrids;
    }
}
