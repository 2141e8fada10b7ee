/*
 * Runs a tile-map editor session: it holds the map being edited, a square grid used for
 * hit-testing, separate unit and passenger grids loaded from the map's file, and a Pencil that
 * carries the current tool, layer and object to place. The screen finds what was touched with
 * getTouchedButton, getTouchedToggleButton or getTouchedSquare, then passes it to the matching
 * touch method, which dispatches on button tags, changes the pencil, the layers or the state, and
 * rebuilds the button lists. The state field switches between normal pencil editing, an exit
 * confirmation and a resize dialog; the choose menu is tracked by the pencil instead. The resize
 * dialog edits working values and a preview map, and only updateSize copies them into the real map
 * and grids. Edits clear the saved flag, save sets it, and back uses it to decide whether to leave
 * at once or ask first.
 */
package com.belbevik.dutywars_ww2.editor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.belbevik.dutywars_ww2.Button;
import com.belbevik.dutywars_ww2.ButtonCircle;
import com.belbevik.dutywars_ww2.ButtonRectangle;
import com.belbevik.dutywars_ww2.EditorScreen;
import com.belbevik.dutywars_ww2.GameAssets;
import com.belbevik.dutywars_ww2.MainAssets;
import com.belbevik.dutywars_ww2.MapFile;
import com.belbevik.dutywars_ww2.ToggleButton;
import com.belbevik.dutywars_ww2.ToggleGroup;
import com.belbevik.dutywars_ww2.Util;
import com.belbevik.dutywars_ww2.game.GameObject;
import com.belbevik.dutywars_ww2.game.Map;
import com.belbevik.dutywars_ww2.game.Player;
import com.belbevik.dutywars_ww2.game.Season;
import com.belbevik.dutywars_ww2.game.Square;
import com.belbevik.dutywars_ww2.game.Tile;
import com.belbevik.dutywars_ww2.game.buildings.Building;
import com.belbevik.dutywars_ww2.game.units.Unit;
import com.belbevik.dutywars_ww2.game.units.Unit.Orientation;

import java.util.ArrayList;

/**
 * Owns all editing state for one map; the players list is indexed by the integer ids found in the
 * map file and by the army tags, and its entry 1 supplies the default owner, so it needs at least
 * two entries.
 */
public class Editor {

	/**
	 * Column counts for the choose-menu toggle grids; the createChoose methods pick the vertical
	 * one when Util.isVertical() is true and the horizontal one otherwise.
	 */
	public static final int TOGGLE_COLUMNS_HORIZONTAL = 7;
	public static final int TOGGLE_COLUMNS_VERTICAL = 4;
	
	/**
	 * PENCIL is normal editing with the toolbar, EXIT the leave-without-saving confirmation and
	 * RESIZE the size and players dialog; the choose menu is not a state here but is read from
	 * pencil.isChoose().
	 */
	public enum EditorState {
		PENCIL,
		EXIT,
		RESIZE
	}
	
	
	private MainAssets mainAssets;
	private EditorScreen screen;
	private Map map;
	private ArrayList<Player> players;
	
	private EditorHUDVars hudVars;
	private Pencil pencil;
	
	/**
	 * One Square per cell, indexed [row][col], used only to find which cell a touch hit; it is
	 * rebuilt at the new size after a resize.
	 */
	private Square squareLayer[][];
	/**
	 * Units live here rather than in the Map; a null cell has no unit, and save writes this grid
	 * with the map.
	 */
	private Unit unitLayer[][];
	/**
	 * Same indexing as unitLayer; setPassenger fills a cell only when a unit already stands there
	 * and the passenger can embark in it.
	 */
	private Unit passengerLayer[][];
	
	/**
	 * Buttons of the open dialog or choose menu; while this list is non-empty getTouchedButton
	 * ignores fixedButtons.
	 */
	private ArrayList<Button> buttons;
	/**
	 * Toolbar of circular buttons shown during normal editing, rebuilt by createButtons after
	 * every toolbar change.
	 */
	private ArrayList<ButtonCircle> fixedButtons;
	/**
	 * Toggle grids of the open dialog or menu; the resize handlers read entry 0 as the fill tile
	 * for new cells.
	 */
	private ArrayList<ToggleGroup> toggleGroups;
	
	/**
	 * False after any edit, true after save or at start; back only asks for confirmation when it
	 * is false.
	 */
	private boolean saved;
	private EditorState state;
	
	/**
	 * Working values of the resize dialog, reset by openResizeDialog: size is clamped to 6..30,
	 * players to 2..5, and each offset to -(size-1)..size-1.
	 */
	private int resizeSize, resizeOffsetX, resizeOffsetY, resizePlayers;
	/**
	 * Preview map rebuilt from the working values on each resize button press; updateSize copies
	 * its size, tiles and buildings into map.
	 */
	private Map resizedMap;
	
	
	/**
	 * The order matters: hudVars and pencil must exist before createButtons, which reads HUD
	 * positions and pencil state, and initLayers needs the map whose players amount is set first.
	 */
	public Editor(EditorScreen screen, MainAssets mainAssets, Map map, ArrayList<Player> players, int players_amount) {
		this.screen = screen;
		this.mainAssets = mainAssets;
		
		this.map = map;
		System.out.println("map name : "+ this.map.getName());
		this.players = players;
		this.map.setPlayersAmount(players_amount);
		
		hudVars = new EditorHUDVars(this);
		
		// Initialize Pencil default parameters
		Tile tile = new Tile(-1, -1, (Season) this.screen.getController().getSeasons().get(0), 1, 0);
		Building building = Building.createBuilding(-1, -1, players.get(1), 1, 0);
		Unit unit = Unit.createUnit(-1, -1, players.get(1), 1, Orientation.SOUTH);
		Unit passenger = Unit.createUnit(-1, -1, players.get(1), 1, Orientation.SOUTH);
		pencil = new Pencil(this.mainAssets, tile, building, unit, passenger);
		
		// Initialize the map
		this.initLayers();
		
		// Initialize the buttons
		this.createButtons();
		
		// Starting as saved lets the user leave straight away if nothing is changed.
		saved = true;
		
		state = EditorState.PENCIL;
	}

	
	/**
	 * Builds one Square per cell of the map and then reads units and passengers from the map's
	 * file; any exception from reading or parsing is printed and swallowed, so the editor still
	 * opens with whatever unit and passenger grids were assigned before the failure.
	 */
	public void initLayers() {
		// Initialize the square layer
		squareLayer = new Square[map.getSize()][map.getSize()];
		for (int x = 0; x < map.getSize(); x++) {
			for (int y = 0; y < map.getSize(); y++) {
				squareLayer[x][y] = new Square(x, y);
			}
		}
		
		// Initialize the unit layer
		try {
			// The file path is MapFile.FOLDER joined directly with the map's file name.
			MapFile mapFile = new MapFile(map.getType(), MapFile.FOLDER + map.getFile());
			this.initUnitLayer(mapFile.getUnitLayer(), mapFile.getPassengerLayer());
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	/**
	 * Each XML element gives row, col, player, type and orientation attributes; the "" + prefix
	 * turns an attribute into a String for Integer.parseInt, and player is used as an index into
	 * players. A later element with the same row and col replaces an earlier one, and a
	 * non-numeric value or a row or col outside the map throws, which initLayers catches.
	 */
	public void initUnitLayer(ArrayList<Element> unitLayer, ArrayList<Element> passengerLayer) {
		// Initialize the unit layer
		this.unitLayer = new Unit[map.getSize()][map.getSize()];
		for (Element element : unitLayer) {
			// Get the new unit
			int row = Integer.parseInt("" + element.getAttribute("row"));
			int col = Integer.parseInt("" + element.getAttribute("col"));
			int owner_id = Integer.parseInt("" + element.getAttribute("player"));
			int type = Integer.parseInt("" + element.getAttribute("type"));
			Orientation orientation = Unit.valueToOrientation(Integer.parseInt("" + element.getAttribute("orientation")));
			// Add the new unit to the unit layer
			this.unitLayer[row][col] = Unit.createUnit(row, col, players.get(owner_id), type, orientation);
		}
		
		// Initialize the passenger layer
		this.passengerLayer = new Unit[map.getSize()][map.getSize()];
		for (Element element : passengerLayer) {
			// Get the new passenger
			System.out.println(element);
			int row = Integer.parseInt("" + element.getAttribute("row"));
			int col = Integer.parseInt("" + element.getAttribute("col"));
			int owner_id = Integer.parseInt("" + element.getAttribute("player"));
			int type = Integer.parseInt("" + element.getAttribute("type"));
			Orientation orientation = Unit.valueToOrientation(Integer.parseInt("" + element.getAttribute("orientation")));
			// Add the new passenger to the passenger layer
			this.passengerLayer[row][col] = Unit.createUnit(row, col, players.get(owner_id), type, orientation);
		}
	}

	
	/**
	 * Resets every list, so any dialog buttons disappear and getTouchedButton falls back to the
	 * toolbar; the toolbar order is exit, save and params, then the pencil mode and layer buttons.
	 */
	public void createButtons() {
		this.clearButtons();
		
		Vector2 position;
		
		// Add the exit button
		position = new Vector2(hudVars.back_x, hudVars.back_y);
		fixedButtons.add(new ButtonCircle(position, Util.getCircleButtonSize(),
				"exit", mainAssets.button_back, mainAssets.button_back_pressed,
				mainAssets.button_back));
		
		// Add the save button
		position = new Vector2(hudVars.save_x, hudVars.save_y);
		fixedButtons.add(new ButtonCircle(position, Util.getCircleButtonSize(),
				"save", mainAssets.button_map_save, mainAssets.button_map_save_pressed,
				mainAssets.button_map_save_disabled));
		
		// Add the resize button
		position = new Vector2(hudVars.resize_button_x, hudVars.resize_button_y);
		fixedButtons.add(new ButtonCircle(position, Util.getCircleButtonSize(),
				"params", mainAssets.button_map_params, mainAssets.button_map_params_pressed,
				mainAssets.button_map_params_disabled));
		
		
		// Add the pencil buttons
		this.createPencilButtons();
	}
	
	
	/**
	 * Appends to fixedButtons without clearing it, so it relies on createButtons having cleared
	 * the lists first. In erase mode the erase button is disabled; otherwise the draw button is
	 * disabled and a choose button is added, so the disabled button always marks the active mode
	 * and touchButton ignores a press on it.
	 */
	public void createPencilButtons() {
		Vector2 position;
		
		// Add the pencil draw button
		position = new Vector2(hudVars.state_draw_x, hudVars.state_y);
		ButtonCircle draw_button = new ButtonCircle(position, Util.getCircleButtonSize(), "draw",
				mainAssets.button_map_pencil, mainAssets.button_map_pencil_pressed,
				mainAssets.button_map_pencil_disabled);
		
		// Add the pencil erase button
		position = new Vector2(hudVars.state_erase_x, hudVars.state_y);
		ButtonCircle erase_button = new ButtonCircle(position, Util.getCircleButtonSize(), "remove",
				mainAssets.button_map_eraser, mainAssets.button_map_eraser_pressed,
				mainAssets.button_map_eraser_disabled);
		
		// Choose which button should be enabled/disabled
		if (pencil.isErase()) {
			erase_button.disable();
		}
		else {
			draw_button.disable();
			// Add the pencil choose button if needed
			position = new Vector2(hudVars.state_choose_x, hudVars.state_y);
			fixedButtons.add(new ButtonCircle(position, Util.getCircleButtonSize(), "choose",
					mainAssets.button_empty, mainAssets.button_empty_pressed,
					mainAssets.button_empty_disabled));
		}
		
		// Add the buttons to the fixed ArrayList
		fixedButtons.add(draw_button);
		// The tile layer gets no erase button, matching touchSquare, whose erase branch has no
		// tile case.
		if (pencil.getCurrentLayer().getType() != Layer.LayerType.TILE) {
			fixedButtons.add(erase_button);
		}
		
		
		// Add the layer buttons
		
		// Tile layer button
		position = new Vector2(hudVars.layer_tile_x, hudVars.layer_y);
		// Each LayerButton wraps one of the pencil's Layer objects and carries a visibility button
		// that getTouchedButton checks separately.
		ButtonCircle tile_layer_button = new LayerButton(position,
				Util.getCircleButtonSize(), "layer", pencil.getTileLayer(),
				mainAssets.button_classic, mainAssets.button_classic_pressed,
				mainAssets.button_classic_disabled, mainAssets);
		
		// Building layer button
		position = new Vector2(hudVars.layer_building_x, hudVars.layer_y);
		ButtonCircle building_layer_button = new LayerButton(position,
				Util.getCircleButtonSize(), "layer", pencil.getBuildingLayer(),
				mainAssets.button_building, mainAssets.button_building_pressed,
				mainAssets.button_building_disabled, mainAssets);
		
		// Unit layer button
		position = new Vector2(hudVars.layer_unit_x, hudVars.layer_y);
		ButtonCircle unit_layer_button = new LayerButton(position,
				Util.getCircleButtonSize(), "layer", pencil.getUnitLayer(),
				mainAssets.button_unit, mainAssets.button_unit_pressed,
				mainAssets.button_unit_disabled, mainAssets);
		
		// Passenger layer button
		position = new Vector2(hudVars.layer_passenger_x, hudVars.layer_y);
		ButtonCircle passenger_layer_button = new LayerButton(position,
				Util.getCircleButtonSize(), "layer", pencil.getPassengerLayer(),
				mainAssets.button_passenger, mainAssets.button_passenger_pressed,
				mainAssets.button_passenger_disabled, mainAssets);
		
		// Only the button of the current layer is disabled, so pressing it again does nothing.
		switch (pencil.getCurrentLayer().getType()) {
		case TILE:
			tile_layer_button.disable();
			break;
		case BUILDING:
			building_layer_button.disable();
			break;
		case UNIT:
			unit_layer_button.disable();
			break;
		case PASSENGER:
			passenger_layer_button.disable();
			break;
		default:
			break;
		}
		fixedButtons.add(tile_layer_button);
		fixedButtons.add(building_layer_button);
		fixedButtons.add(unit_layer_button);
		fixedButtons.add(passenger_layer_button);
	}
	
	
	/**
	 * clearButtons empties the toolbar as well, so only close and confirm respond; close carries
	 * the "exit" tag, which back() turns into closing this dialog, while confirm leaves the editor
	 * through screen.back() without saving.
	 */
	public void createExitButtons() {
		this.clearButtons();
		
		Vector2 position;
		
		// Add close button
		position = new Vector2(hudVars.exit_close_x, hudVars.exit_close_y);
		buttons.add(new ButtonCircle(position, Util.getSmallCircleButtonSize(),
				"exit", mainAssets.button_close, mainAssets.button_close_pressed,
				mainAssets.button_close));
		
		// Add confirm button
		position = new Vector2(hudVars.exit_confirm_x, hudVars.exit_confirm_y);
		buttons.add(new ButtonRectangle(position, Util.getRectangleButtonHeight(),
				"confirm", mainAssets.button_confirm, mainAssets.button_confirm_pressed,
				mainAssets.button_confirm));
	}
	
	
	/**
	 * Replaces the dialog buttons and toggle groups but keeps fixedButtons, which getTouchedButton
	 * then ignores because buttons is non-empty. The limit checks read the map, not the working
	 * values, because openResizeDialog sets those only after this call; the offset buttons start
	 * enabled since offsets reset to 0.
	 */
	public void createResizeButtons() {
		// Initialize the buttons array list
		buttons = new ArrayList<Button>();
		// Initialize the toggle group
		toggleGroups = new ArrayList<ToggleGroup>();
		
		Vector2 position;
		
		// Cancel button
		position = new Vector2(hudVars.resize_cancel_x, hudVars.resize_cancel_y);
		buttons.add(new ButtonCircle(position, Util.getSmallCircleButtonSize(),
				"exit", mainAssets.button_close, mainAssets.button_close_pressed,
				mainAssets.button_close));
		
		// Player minus button
		position = new Vector2(hudVars.player_x, hudVars.player_y);
		ButtonCircle player_minus_button = new ButtonCircle(position, Util.getSmallCircleButtonSize(), "player_minus", mainAssets.button_minus, mainAssets.button_minus_pressed, mainAssets.button_minus_disabled);
		if (map.getPlayersAmount() == 2) {
			player_minus_button.disable();
		}
		buttons.add(player_minus_button);
		
		// Player plus button
		position = new Vector2(hudVars.player_x + hudVars.player_width - Util.getSmallCircleButtonSize(), hudVars.player_y);
		ButtonCircle player_plus_button = new ButtonCircle(position, Util.getSmallCircleButtonSize(), "player_plus", mainAssets.button_plus, mainAssets.button_plus_pressed, mainAssets.button_minus_disabled);
		if (map.getPlayersAmount() == 5) {
			player_plus_button.disable();
		}
		buttons.add(player_plus_button);
		
		// Minus button
		position = new Vector2(hudVars.size_x, hudVars.size_y);
		ButtonCircle minus_button = new ButtonCircle(position, Util.getSmallCircleButtonSize(), "minus", mainAssets.button_minus, mainAssets.button_minus_pressed, mainAssets.button_minus_disabled);
		if (map.getSize() == 6) {
			minus_button.disable();
		}
		buttons.add(minus_button);

		// Plus button
		position = new Vector2(hudVars.size_x + hudVars.size_width - Util.getSmallCircleButtonSize(), hudVars.size_y);
		ButtonCircle plus_button = new ButtonCircle(position, Util.getSmallCircleButtonSize(), "plus", mainAssets.button_plus, mainAssets.button_plus_pressed, mainAssets.button_minus_disabled);
		if (map.getSize() == 30) {
			plus_button.disable();
		}
		buttons.add(plus_button);
		
		// X Minus button
		position = new Vector2(hudVars.offset_x + Util.getCircleButtonSpace()/4, hudVars.offset_y);
		buttons.add(new ButtonCircle(position, Util.getSmallCircleButtonSize(), "offsetx_minus", mainAssets.button_minus, mainAssets.button_minus_pressed, mainAssets.button_minus_disabled));
		
		// X Plus button
		position = new Vector2(hudVars.offset_x + hudVars.offset_width/2 - Util.getSmallCircleButtonSize() - Util.getCircleButtonSpace()/4, hudVars.offset_y);
		buttons.add(new ButtonCircle(position, Util.getSmallCircleButtonSize(), "offsetx_plus", mainAssets.button_plus, mainAssets.button_plus_pressed, mainAssets.button_minus_disabled));
		
		// Y Minus button
		position = new Vector2(hudVars.offset_x + hudVars.offset_width/2 + Util.getCircleButtonSpace()/4, hudVars.offset_y);
		buttons.add(new ButtonCircle(position, Util.getSmallCircleButtonSize(), "offsety_minus", mainAssets.button_minus, mainAssets.button_minus_pressed, mainAssets.button_minus_disabled));
		
		// Y Plus button
		position = new Vector2(hudVars.offset_x + hudVars.offset_width - Util.getSmallCircleButtonSize() - Util.getCircleButtonSpace()/4, hudVars.offset_y);
		buttons.add(new ButtonCircle(position, Util.getSmallCircleButtonSize(), "offsety_plus", mainAssets.button_plus, mainAssets.button_plus_pressed, mainAssets.button_minus_disabled));
		
		// Create new tiles array list with the choices for the new squares
		ArrayList<GameObject> tiles = new ArrayList<GameObject>();
		tiles.add(new Tile(-1, -1, (Season) this.screen.getController().getSeasons().get(0), 4, 0));
		tiles.add(new Tile(-1, -1, (Season) this.screen.getController().getSeasons().get(0), 1, 0));
		tiles.add(new Tile(-1, -1, (Season) this.screen.getController().getSeasons().get(1), 1, 0));
		tiles.add(new Tile(-1, -1, (Season) this.screen.getController().getSeasons().get(2), 1, 0));
		// Create a toggle group and add it to the 'toggleGroups' array
		position = new Vector2(hudVars.tile_x, hudVars.tile_y);
		toggleGroups.add(new ToggleGroup(position, hudVars.tile_width, hudVars.tile_height,
				"tile", tiles, 0, 4, Util.getCircleButtonSpace()/4, mainAssets));
		
		// Confirm button
		position = new Vector2(hudVars.resize_ok_x, hudVars.resize_ok_y);
		buttons.add(new ButtonRectangle(position, Util.getCircleButtonSize(), "confirm",
				mainAssets.button_confirm, mainAssets.button_confirm_pressed,
				mainAssets.button_confirm));
	}
	
	
	/**
	 * Season buttons are tagged "season:1" to "season:3", and touchSeason uses that digit minus
	 * one as the index into the controller's seasons. They sit centred at 1/6, 3/6 and 5/6 of the
	 * row; with x 0, width 600 and size 60 their left edges are 70, 270 and 470.
	 */
	public void createChooseTileButton() {
		// Initialize the buttons array list
		buttons = new ArrayList<Button>();
		// Initialize the toggle group
		toggleGroups = new ArrayList<ToggleGroup>();
		
		Vector2 position;
		
		// Cancel button
		position = new Vector2(hudVars.choose_close_x, hudVars.choose_close_y);
		buttons.add(new ButtonCircle(position, Util.getSmallCircleButtonSize(),
				"exit", mainAssets.button_close, mainAssets.button_close_pressed,
				mainAssets.button_close));
		
		
		// Add the season buttons
		position = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width/6 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position2 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*3/6 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position3 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*5/6 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		
		ButtonCircle season_button_1 = new ButtonCircle(position, Util.getMediumCircleButtonSize(), "season:1",
				mainAssets.button_classic, mainAssets.button_classic_pressed, mainAssets.button_classic_disabled);
		ButtonCircle season_button_2 = new ButtonCircle(position2, Util.getMediumCircleButtonSize(), "season:2",
				mainAssets.button_winter, mainAssets.button_winter_pressed, mainAssets.button_winter_disabled);
		ButtonCircle season_button_3 = new ButtonCircle(position3, Util.getMediumCircleButtonSize(), "season:3",
				mainAssets.button_desert, mainAssets.button_desert_pressed, mainAssets.button_desert_disabled);
		
		// The button matching the current tile's season type is disabled; a type outside 1 to 3
		// leaves all three enabled.
		switch (pencil.getCurrentTile().getSeason().getType()) {
		case 1:
			season_button_1.disable();
			break;
		case 2:
			season_button_2.disable();
			break;
		case 3:
			season_button_3.disable();
			break;
		}
		
		buttons.add(season_button_1);
		buttons.add(season_button_2);
		buttons.add(season_button_3);
		
		
		// The checked index comes from getCheckedTilePosition, which must follow the same order
		// that initTileButtons builds.
		if (Util.isVertical()) {
			this.initTileButtons(pencil.getCurrentTile().getSeason(), this.getCheckedTilePosition(pencil.getCurrentTile()), TOGGLE_COLUMNS_VERTICAL);
		}
		else {
			this.initTileButtons(pencil.getCurrentTile().getSeason(), this.getCheckedTilePosition(pencil.getCurrentTile()), TOGGLE_COLUMNS_HORIZONTAL);
		}
		
		
		// Orientation button
		position = new Vector2(hudVars.orientation_button_x, hudVars.orientation_button_y);
		ButtonCircle orientation_button = new ButtonCircle(position, Util.getMediumCircleButtonSize(), "orientation",
				mainAssets.button_orientation, mainAssets.button_orientation_pressed, mainAssets.button_orientation_disabled);
		// => There is no orientation for tiles
		orientation_button.disable();
		buttons.add(orientation_button);
	}

	/**
	 * Appends to toggleGroups, so the caller must have reset it first. The 20 tiles go in a fixed
	 * order: types 1 to 5 at indices 0 to 4, type 6 with subtypes 1 to 6 at 5 to 10, and type 7
	 * with subtypes 1 to 9 at 11 to 19.
	 */
	private void initTileButtons(Season season, int checked_position, int columns) {
		// Create a new tiles array list
		ArrayList<GameObject> tiles = new ArrayList<GameObject>();
		tiles.add(new Tile(-1, -1, season, 1, 0));
		tiles.add(new Tile(-1, -1, season, 2, 0));
		tiles.add(new Tile(-1, -1, season, 3, 0));
		tiles.add(new Tile(-1, -1, season, 4, 0));
		tiles.add(new Tile(-1, -1, season, 5, 0));
		tiles.add(new Tile(-1, -1, season, 6, 1));
		tiles.add(new Tile(-1, -1, season, 6, 2));
		tiles.add(new Tile(-1, -1, season, 6, 3));
		tiles.add(new Tile(-1, -1, season, 6, 4));
		tiles.add(new Tile(-1, -1, season, 6, 5));
		tiles.add(new Tile(-1, -1, season, 6, 6));
		tiles.add(new Tile(-1, -1, season, 7, 1));
		tiles.add(new Tile(-1, -1, season, 7, 2));
		tiles.add(new Tile(-1, -1, season, 7, 3));
		tiles.add(new Tile(-1, -1, season, 7, 4));
		tiles.add(new Tile(-1, -1, season, 7, 5));
		tiles.add(new Tile(-1, -1, season, 7, 6));
		tiles.add(new Tile(-1, -1, season, 7, 7));
		tiles.add(new Tile(-1, -1, season, 7, 8));
		tiles.add(new Tile(-1, -1, season, 7, 9));
		
		// Create a toggle group and add it to the 'toggleGroups' array
		Vector2 toggle_position = new Vector2(hudVars.choose_toggle_x, hudVars.choose_toggle_y);
		toggleGroups.add(new ToggleGroup(toggle_position, hudVars.choose_toggle_width, hudVars.choose_toggle_height,
				"tile", tiles, checked_position, columns, Util.getCircleButtonSpace()/4, mainAssets));
	}
	
	
	
	/**
	 * Six army buttons tagged "army:0" to "army:5" are centred at odd twelfths of the row, and the
	 * one matching the current building owner's army type is disabled. initBuildingButtons resets
	 * toggleGroups itself, so this method only resets buttons.
	 */
	public void createChooseBuildingButton() {
		// Initialize the buttons array list
		buttons = new ArrayList<Button>();
		
		Vector2 position;
		
		// Cancel button
		position = new Vector2(hudVars.choose_close_x, hudVars.choose_close_y);
		buttons.add(new ButtonCircle(position, Util.getSmallCircleButtonSize(),
				"exit", mainAssets.button_close, mainAssets.button_close_pressed,
				mainAssets.button_close));
		
		
		// Add the army buttons
		position = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width/12 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position2 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*3/12 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position3 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*5/12 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position4 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*7/12 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position5 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*9/12 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position6 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*11/12 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		
		ButtonCircle army_button_1 = new ButtonCircle(position, Util.getMediumCircleButtonSize(), "army:0",
				mainAssets.button_p0, mainAssets.button_p0_pressed, mainAssets.button_p0_disabled);
		ButtonCircle army_button_2 = new ButtonCircle(position2, Util.getMediumCircleButtonSize(), "army:1",
				mainAssets.button_p1, mainAssets.button_p1_pressed, mainAssets.button_p1_disabled);
		ButtonCircle army_button_3 = new ButtonCircle(position3, Util.getMediumCircleButtonSize(), "army:2",
				mainAssets.button_p2, mainAssets.button_p2_pressed, mainAssets.button_p2_disabled);
		ButtonCircle army_button_4 = new ButtonCircle(position4, Util.getMediumCircleButtonSize(), "army:3",
				mainAssets.button_p3, mainAssets.button_p3_pressed, mainAssets.button_p3_disabled);
		ButtonCircle army_button_5 = new ButtonCircle(position5, Util.getMediumCircleButtonSize(), "army:4",
				mainAssets.button_p4, mainAssets.button_p4_pressed, mainAssets.button_p4_disabled);
		ButtonCircle army_button_6 = new ButtonCircle(position6, Util.getMediumCircleButtonSize(), "army:5",
				mainAssets.button_p5, mainAssets.button_p5_pressed, mainAssets.button_p5_disabled);
		
		switch (pencil.getCurrentBuilding().getOwner().getArmy().getType()) {
		case 0:
			army_button_1.disable();
			break;
		case 1:
			army_button_2.disable();
			break;
		case 2:
			army_button_3.disable();
			break;
		case 3:
			army_button_4.disable();
			break;
		case 4:
			army_button_5.disable();
			break;
		case 5:
			army_button_6.disable();
			break;
		default:
			break;
		}
		
		buttons.add(army_button_1);
		buttons.add(army_button_2);
		buttons.add(army_button_3);
		// The first three army buttons are always added and each further players amount adds one:
		// two players show army:0 to army:2, five players show all six.
		if (map.getPlayersAmount() >= 3) {
			buttons.add(army_button_4);
			if (map.getPlayersAmount() >= 4) {
				buttons.add(army_button_5);
				if (map.getPlayersAmount() >= 5) {
					buttons.add(army_button_6);
				}
			}
		}
		
		
		if (Util.isVertical()) {
			this.initBuildingButtons(pencil.getCurrentBuilding().getOwner(), this.getCheckedBuildingPosition(pencil.getCurrentBuilding()), TOGGLE_COLUMNS_VERTICAL);
		}
		else {
			this.initBuildingButtons(pencil.getCurrentBuilding().getOwner(), this.getCheckedBuildingPosition(pencil.getCurrentBuilding()), TOGGLE_COLUMNS_HORIZONTAL);
		}
		
		
		// Orientation button
		position = new Vector2(hudVars.orientation_button_x, hudVars.orientation_button_y);
		ButtonCircle orientation_button = new ButtonCircle(position, Util.getMediumCircleButtonSize(), "orientation",
				mainAssets.button_orientation, mainAssets.button_orientation_pressed, mainAssets.button_orientation_disabled);
		// => There is no orientation for buildings
		orientation_button.disable();
		buttons.add(orientation_button);
	}

	
	/**
	 * Nine buildings in a fixed order: types 1 to 5 with subtype 0 at indices 0 to 4, then type 1
	 * with subtypes 1 to 4 at 5 to 8, which getCheckedBuildingPosition mirrors.
	 */
	private void initBuildingButtons(Player player, int checked_position, int columns) {
		// Initialize the toggle group
		toggleGroups = new ArrayList<ToggleGroup>();
		
		// Create a new buildings array list
		ArrayList<GameObject> buildings = new ArrayList<GameObject>();
		buildings.add(Building.createBuilding(-1, -1, player, 1, 0));
		buildings.add(Building.createBuilding(-1, -1, player, 2, 0));
		buildings.add(Building.createBuilding(-1, -1, player, 3, 0));
		buildings.add(Building.createBuilding(-1, -1, player, 4, 0));
		buildings.add(Building.createBuilding(-1, -1, player, 5, 0));
		buildings.add(Building.createBuilding(-1, -1, player, 1, 1));
		buildings.add(Building.createBuilding(-1, -1, player, 1, 2));
		buildings.add(Building.createBuilding(-1, -1, player, 1, 3));
		buildings.add(Building.createBuilding(-1, -1, player, 1, 4));
		
		// Create a toggle group and add it to the 'toggleGroups' array
		Vector2 toggle_position = new Vector2(hudVars.choose_toggle_x, hudVars.choose_toggle_y);
		toggleGroups.add(new ToggleGroup(toggle_position, hudVars.choose_toggle_width, hudVars.choose_toggle_height, "building", buildings, checked_position, columns, Util.getCircleButtonSpace()/4, mainAssets));
	}
	
	
	/**
	 * Unlike the building menu, the army buttons here are tagged "army:1" to "army:5", centred at
	 * odd tenths of the row, and the orientation button stays enabled because units have one.
	 */
	public void createChooseUnitButton() {
		// Initialize the buttons array list
		buttons = new ArrayList<Button>();
		
		Vector2 position;
		
		// Cancel button
		position = new Vector2(hudVars.choose_close_x, hudVars.choose_close_y);
		buttons.add(new ButtonCircle(position, Util.getSmallCircleButtonSize(),
				"exit", mainAssets.button_close, mainAssets.button_close_pressed,
				mainAssets.button_close));
		
		
		// Add the army buttons
		position = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width/10 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position2 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*3/10 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position3 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*5/10 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position4 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*7/10 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position5 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*9/10 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		
		ButtonCircle army_button_1 = new ButtonCircle(position, Util.getMediumCircleButtonSize(), "army:1",
				mainAssets.button_p1, mainAssets.button_p1_pressed, mainAssets.button_p1_disabled);
		ButtonCircle army_button_2 = new ButtonCircle(position2, Util.getMediumCircleButtonSize(), "army:2",
				mainAssets.button_p2, mainAssets.button_p2_pressed, mainAssets.button_p2_disabled);
		ButtonCircle army_button_3 = new ButtonCircle(position3, Util.getMediumCircleButtonSize(), "army:3",
				mainAssets.button_p3, mainAssets.button_p3_pressed, mainAssets.button_p3_disabled);
		ButtonCircle army_button_4 = new ButtonCircle(position4, Util.getMediumCircleButtonSize(), "army:4",
				mainAssets.button_p4, mainAssets.button_p4_pressed, mainAssets.button_p4_disabled);
		ButtonCircle army_button_5 = new ButtonCircle(position5, Util.getMediumCircleButtonSize(), "army:5",
				mainAssets.button_p5, mainAssets.button_p5_pressed, mainAssets.button_p5_disabled);
		
		switch (pencil.getCurrentUnit().getOwner().getArmy().getType()) {
		case 1:
			army_button_1.disable();
			break;
		case 2:
			army_button_2.disable();
			break;
		case 3:
			army_button_3.disable();
			break;
		case 4:
			army_button_4.disable();
			break;
		case 5:
			army_button_5.disable();
			break;
		default:
			break;
		}
		
		buttons.add(army_button_1);
		buttons.add(army_button_2);
		// The first two army buttons are always added and each players amount from 3 to 5 adds one
		// more, so the count of army buttons equals the players amount.
		if (map.getPlayersAmount() >= 3) {
			buttons.add(army_button_3);
			if (map.getPlayersAmount() >= 4) {
				buttons.add(army_button_4);
				if (map.getPlayersAmount() >= 5) {
					buttons.add(army_button_5);
				}
			}
		}
		
		
		if (Util.isVertical()) {
			this.initUnitButtons(pencil.getCurrentUnit().getOwner(), this.getCheckedUnitPosition(pencil.getCurrentUnit()), TOGGLE_COLUMNS_VERTICAL);
		}
		else {
			this.initUnitButtons(pencil.getCurrentUnit().getOwner(), this.getCheckedUnitPosition(pencil.getCurrentUnit()), TOGGLE_COLUMNS_HORIZONTAL);
		}
		
		
		// Orientation button
		position = new Vector2(hudVars.orientation_button_x, hudVars.orientation_button_y);
		ButtonCircle orientation_button = new ButtonCircle(position, Util.getMediumCircleButtonSize(), "orientation",
				mainAssets.button_orientation, mainAssets.button_orientation_pressed, mainAssets.button_orientation_disabled);
		buttons.add(orientation_button);
	}

	
	/**
	 * Nineteen units of types 1 to 19 in order, so the index is type minus one, as
	 * getCheckedUnitPosition expects; each preview is created with the pencil's current
	 * orientation, which is why touchOrientation rebuilds the menu.
	 */
	private void initUnitButtons(Player player, int checked_position, int columns) {
		// Initialize the toggle group
		toggleGroups = new ArrayList<ToggleGroup>();
		
		// Create a new units array list
		ArrayList<GameObject> units = new ArrayList<GameObject>();
		units.add(Unit.createUnit(-1, -1, player, 1, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 2, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 3, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 4, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 5, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 6, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 7, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 8, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 9, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 10, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 11, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 12, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 13, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 14, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 15, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 16, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 17, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 18, pencil.getCurrentOrientation()));
		units.add(Unit.createUnit(-1, -1, player, 19, pencil.getCurrentOrientation()));
		
		// Create a toggle group and add it to the 'toggleGroups' array
		Vector2 toggle_position = new Vector2(hudVars.choose_toggle_x, hudVars.choose_toggle_y);
		toggleGroups.add(new ToggleGroup(toggle_position, hudVars.choose_toggle_width, hudVars.choose_toggle_height, "building", units, checked_position, columns, Util.getCircleButtonSpace()/4, mainAssets));
	}
	
	
	/**
	 * Builds the same army row and enabled orientation button as the unit menu, but reads and
	 * updates the pencil's passenger instead of its unit.
	 */
	public void createChoosePassengerButton() {
		// Initialize the buttons array list
		buttons = new ArrayList<Button>();
		
		Vector2 position;
		
		// Cancel button
		position = new Vector2(hudVars.choose_close_x, hudVars.choose_close_y);
		buttons.add(new ButtonCircle(position, Util.getSmallCircleButtonSize(),
				"exit", mainAssets.button_close, mainAssets.button_close_pressed,
				mainAssets.button_close));
		
		
		// Add the army buttons
		position = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width/10 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position2 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*3/10 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position3 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*5/10 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position4 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*7/10 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		Vector2 position5 = new Vector2(hudVars.choose_buttons_x + hudVars.choose_buttons_width*9/10 - Util.getMediumCircleButtonSize()/2, hudVars.choose_buttons_y);
		
		ButtonCircle army_button_1 = new ButtonCircle(position, Util.getMediumCircleButtonSize(), "army:1",
				mainAssets.button_p1, mainAssets.button_p1_pressed, mainAssets.button_p1_disabled);
		ButtonCircle army_button_2 = new ButtonCircle(position2, Util.getMediumCircleButtonSize(), "army:2",
				mainAssets.button_p2, mainAssets.button_p2_pressed, mainAssets.button_p2_disabled);
		ButtonCircle army_button_3 = new ButtonCircle(position3, Util.getMediumCircleButtonSize(), "army:3",
				mainAssets.button_p3, mainAssets.button_p3_pressed, mainAssets.button_p3_disabled);
		ButtonCircle army_button_4 = new ButtonCircle(position4, Util.getMediumCircleButtonSize(), "army:4",
				mainAssets.button_p4, mainAssets.button_p4_pressed, mainAssets.button_p4_disabled);
		ButtonCircle army_button_5 = new ButtonCircle(position5, Util.getMediumCircleButtonSize(), "army:5",
				mainAssets.button_p5, mainAssets.button_p5_pressed, mainAssets.button_p5_disabled);
		
		switch (pencil.getCurrentPassenger().getOwner().getArmy().getType()) {
		case 1:
			army_button_1.disable();
			break;
		case 2:
			army_button_2.disable();
			break;
		case 3:
			army_button_3.disable();
			break;
		case 4:
			army_button_4.disable();
			break;
		case 5:
			army_button_5.disable();
			break;
		default:
			break;
		}
		
		buttons.add(army_button_1);
		buttons.add(army_button_2);
		if (map.getPlayersAmount() >= 3) {
			buttons.add(army_button_3);
			if (map.getPlayersAmount() >= 4) {
				buttons.add(army_button_4);
				if (map.getPlayersAmount() >= 5) {
					buttons.add(army_button_5);
				}
			}
		}
		
		
		if (Util.isVertical()) {
			this.initPassengerButtons(pencil.getCurrentPassenger().getOwner(), this.getCheckedPassengerPosition(pencil.getCurrentPassenger()), TOGGLE_COLUMNS_VERTICAL);
		}
		else {
			this.initPassengerButtons(pencil.getCurrentPassenger().getOwner(), this.getCheckedPassengerPosition(pencil.getCurrentPassenger()), TOGGLE_COLUMNS_HORIZONTAL);
		}
		
		
		// Orientation button
		position = new Vector2(hudVars.orientation_button_x, hudVars.orientation_button_y);
		ButtonCircle orientation_button = new ButtonCircle(position, Util.getMediumCircleButtonSize(), "orientation",
				mainAssets.button_orientation, mainAssets.button_orientation_pressed, mainAssets.button_orientation_disabled);
		buttons.add(orientation_button);
	}

	
	/**
	 * Twelve passenger types in order: 1 to 9 at indices 0 to 8, then 13, 14 and 15 at 9 to 11;
	 * types 10 to 12 are not offered.
	 */
	private void initPassengerButtons(Player player, int checked_position, int columns) {
		// Initialize the toggle group
		toggleGroups = new ArrayList<ToggleGroup>();
		
		// Create a new units array list
		ArrayList<GameObject> passengers = new ArrayList<GameObject>();
		passengers.add(Unit.createUnit(-1, -1, player, 1, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 2, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 3, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 4, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 5, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 6, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 7, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 8, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 9, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 13, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 14, pencil.getCurrentOrientation()));
		passengers.add(Unit.createUnit(-1, -1, player, 15, pencil.getCurrentOrientation()));
		
		// Create a toggle group and add it to the 'toggleGroups' array
		Vector2 toggle_position = new Vector2(hudVars.choose_toggle_x, hudVars.choose_toggle_y);
		toggleGroups.add(new ToggleGroup(toggle_position, hudVars.choose_toggle_width, hudVars.choose_toggle_height, "building", passengers, checked_position, columns, Util.getCircleButtonSpace()/4, mainAssets));
	}
	
	
	/**
	 * Fresh empty lists rather than null, so later code can iterate them without null checks.
	 */
	public void clearButtons() {
		fixedButtons = new ArrayList<ButtonCircle>();
		buttons = new ArrayList<Button>();
		toggleGroups = new ArrayList<ToggleGroup>();
	}
	
	
	/**
	 * Dialog or menu buttons take precedence; the toolbar is searched only when no dialog buttons
	 * exist. For a layer button its visibility button is tested first, so a touch on the overlap
	 * toggles visibility instead of switching layer. The first match in list order wins, and null
	 * means nothing was hit.
	 */
	public Button getTouchedButton(float x, float y) {
		if (buttons == null || buttons.isEmpty()) {
			if (fixedButtons != null && !fixedButtons.isEmpty()) {
				// Fixed buttons
				for (ButtonCircle button : fixedButtons) {
					if (button.isLayerButton()) {
						// Visibility button
						LayerButton layer_button = (LayerButton) button;
						if (layer_button.getVisibilityButton().isTouched(x, y)) {
							return layer_button.getVisibilityButton();
						}
					}
					// Other button
					if (button.isTouched(x, y)) {
						return button;
					}
				}
			}
		}
		else {
			// Dialog and menu buttons
			for (Button button : buttons) {
				if (button.isTouched(x, y)) {
					return button;
				}
			}
		}
		return null;
	}

	/**
	 * Dispatches on the button tag and ignores disabled buttons. "confirm" means leaving the
	 * editor in the exit dialog or applying the resize in the resize dialog. Army and season tags
	 * carry a single digit after the prefix, so "army:3" parses to 3 and "season:2" to 2.
	 */
	public void touchButton(Button button) {
		System.out.println("TOUCH : "+ button.getTag());
		if (button.isEnabled()) {
			if (button.getTag().equals("exit")) {
				this.back();
			}
			else if (button.getTag().equals("save")) {
				this.save();
			}
			else if (button.getTag().equals("params")) {
				this.openResizeDialog();
			}
			else if (button.getTag().equals("confirm")) {
				// Confirming the exit dialog leaves without saving; confirming a resize changes
				// the map, so saved is cleared.
				if (this.isExit()) {
					this.screen.back();
				}
				else if (this.isResize()) {
					this.updateSize();
					saved = false;
				}
			}
			else if (button.getTag().equals("params")) {
				System.out.println("PARAMS");
			}
			else if (button.getTag().equals("layer")) {
				// Change the current layer
				switch (((LayerButton) button).getLayer().getType()) {
				case TILE:
					pencil.toTileLayer();
					break;
				case BUILDING:
					pencil.toBuildingLayer();
					break;
				case UNIT:
					pencil.toUnitLayer();
					break;
				case PASSENGER:
					pencil.toPassengerLayer();
					break;
				}
				this.createButtons();
			}
			else if (button.getTag().equals("visibility")) {
				// Flips the wrapped layer's visibility, then rebuilds the toolbar so the buttons
				// reflect the new state.
				Layer layer = ((LayerVisibilityButton) button).getLayerButton().getLayer();
				if (layer.isVisibile()) {
					layer.hide();
				}
				else {
					layer.show();
				}
				this.createButtons();
			}
			else if (button.getTag().equals("draw")) {
				this.touchDraw();
			}
			else if (button.getTag().equals("choose")) {
				this.touchChoose();
			}
			else if (button.getTag().equals("remove")) {
				this.touchErase();
			}
			else if (button.getTag().equals("player_plus")) {
				this.touchPlayerPlus();
			}
			else if (button.getTag().equals("player_minus")) {
				this.touchPlayerMinus();
			}
			else if (button.getTag().equals("plus")) {
				this.touchPlus();
			}
			else if (button.getTag().equals("minus")) {
				this.touchMinus();
			}
			else if (button.getTag().equals("offsetx_plus")) {
				this.touchOffsetXPlus();
			}
			else if (button.getTag().equals("offsetx_minus")) {
				this.touchOffsetXMinus();
			}
			else if (button.getTag().equals("offsety_plus")) {
				this.touchOffsetYPlus();
			}
			else if (button.getTag().equals("offsety_minus")) {
				this.touchOffsetYMinus();
			}
			else if (button.getTag().equals("orientation")) {
				this.touchOrientation();
			}
			else if (button.getTag().substring(0, 5).equals("army:")) {
				this.touchArmy(Integer.parseInt(button.getTag().substring(5, 6)));
			}
			else if (button.getTag().substring(0, 7).equals("season:")) {
				this.touchSeason(Integer.parseInt(button.getTag().substring(7, 8)));
			}
		}
	}
	
	
	/**
	 * Rebuilds the toolbar so the draw button turns disabled and the choose button appears.
	 */
	public void touchDraw() {
		pencil.draw();
		this.createButtons();
	}
	
	
	/**
	 * openChooseMenu sets choose mode again and builds the menu for the current layer.
	 */
	public void touchChoose() {
		pencil.choose();
		this.openChooseMenu();
	}
	
	
	/**
	 * Rebuilds the toolbar so the erase button turns disabled and the choose button is dropped.
	 */
	public void touchErase() {
		pencil.erase();
		this.createButtons();
	}
	
	
	/**
	 * Replaces the pencil's object with a new one owned by players.get(player_order) that keeps
	 * the old type, subtype or orientation, then rebuilds the same menu so the new owner's button
	 * is disabled and the previews are recreated for that owner. The tile layer has no case
	 * because its menu shows no army buttons.
	 */
	public void touchArmy(int player_order) {
		System.out.println("army : "+ player_order);
		switch (pencil.getCurrentLayer().getType()) {
		case BUILDING:
			pencil.setCurrentBuilding(Building.createBuilding(-1, -1, players.get(player_order), pencil.getCurrentBuilding().getType(), pencil.getCurrentBuilding().getSubtype()));
			this.createChooseBuildingButton();
			break;
		case UNIT:
			pencil.setCurrentUnit(Unit.createUnit(-1, -1, players.get(player_order), pencil.getCurrentUnit().getType(), pencil.getCurrentOrientation()));
			this.createChooseUnitButton();
			break;
		case PASSENGER:
			pencil.setCurrentPassenger(Unit.createUnit(-1, -1, players.get(player_order), pencil.getCurrentPassenger().getType(), pencil.getCurrentOrientation()));
			this.createChoosePassengerButton();
			break;
		}
	}
	
	
	/**
	 * season_type is 1-based, so "season:3" picks seasons index 2; type and subtype are kept and
	 * the tile menu is rebuilt in the new season.
	 */
	public void touchSeason(int season_type) {
		System.out.println("season : "+ season_type);
		pencil.setCurrentTile(new Tile(-1, -1, (Season) screen.getController().getSeasons().get(season_type-1), pencil.getCurrentTile().getType(), pencil.getCurrentTile().getSubtype()));
		this.createChooseTileButton();
	}
	
	
	/**
	 * Rebuilding the menu recreates the unit or passenger previews with the new orientation.
	 */
	public void touchOrientation() {
		// Update the orientation
		pencil.updateOrientation();
		
		// Refresh the choose menu UI
		this.openChooseMenu();
	}
	
	
	/**
	 * The name is only changed when it differs, is not blank after removing spaces and the
	 * database check accepts it; the old file is deleted before renaming, so the map exists on
	 * disk again only after the next save, which the cleared saved flag prompts.
	 */
	public void updateMapName(String map_name) {
		// Update the map
		if (!map.getName().equals(map_name) && !map_name.replaceAll(" ", "").isEmpty() && screen.getController().getDatabaseInterface().checkMapName(map_name)) {
			MapFile.delete(map.getFile());
			map.updateName(map_name);
			saved = false;
		}
	}
	
	
	
	/**
	 * Lowers the player count, clamped at 2; reaching 2 disables the minus button and any value
	 * below 5 re-enables plus, so 3 becomes 2 with minus disabled and plus enabled. The preview is
	 * then rebuilt with the checked fill tile from toggle group 0, which exists only while the
	 * resize dialog is open.
	 */
	public void touchPlayerMinus() {
		// Update the player selection
		resizePlayers = Math.max(2, resizePlayers-1);
		
		// Update the state of the minus buttons
		if (resizePlayers == 2) {
			this.disableButton("player_minus");
		}
		
		// Enable the plus button if needed
		if (resizePlayers < 5) {
			this.enableButton("player_plus");
		}
		
		// Update the resized map
		resizedMap = this.getResizedMap(resizeSize, resizeOffsetX, resizeOffsetY, (Tile) toggleGroups.get(0).getChecked().getObject(), resizePlayers);
	}

	/**
	 * Mirror of touchPlayerMinus, clamped at 5, which disables plus and re-enables minus above 2.
	 */
	public void touchPlayerPlus() {
		// Update the players selection
		resizePlayers = Math.min(5, resizePlayers+1);
		
		// Update the state of the plus buttons
		if (resizePlayers == 5) {
			this.disableButton("player_plus");
		}
		
		// Enable the minus button if needed
		if (resizePlayers > 2) {
			this.enableButton("player_minus");
		}
		
		// Update the resized map
		resizedMap = this.getResizedMap(resizeSize, resizeOffsetX, resizeOffsetY, (Tile) toggleGroups.get(0).getChecked().getObject(), resizePlayers);
	}
	
	
	/**
	 * Shrinks the working size, clamped at 6, and rebuilds the preview with the players amount the
	 * previous preview already holds.
	 */
	public void touchMinus() {
		// Update the size
		resizeSize = Math.max(6, resizeSize-1);
		
		// Update the state of the minus buttons
		if (resizeSize == 6) {
			this.disableButton("minus");
		}
		
		// Enable the plus button if needed
		if (resizeSize < 30) {
			this.enableButton("plus");
		}
		
		// Update the resized map
		resizedMap = this.getResizedMap(resizeSize, resizeOffsetX, resizeOffsetY, (Tile) toggleGroups.get(0).getChecked().getObject(), resizedMap.getPlayersAmount());
	}

	/**
	 * Grows the working size, clamped at 30; from 29 it becomes 30, plus is disabled and minus
	 * re-enabled.
	 */
	public void touchPlus() {
		// Update the size
		resizeSize = Math.min(30, resizeSize+1);
		
		// Update the state of the plus buttons
		if (resizeSize == 30) {
			this.disableButton("plus");
		}
		
		// Enable the minus button if needed
		if (resizeSize > 6) {
			this.enableButton("minus");
		}
		
		// Update the resized map
		resizedMap = this.getResizedMap(resizeSize, resizeOffsetX, resizeOffsetY, (Tile) toggleGroups.get(0).getChecked().getObject(), resizedMap.getPlayersAmount());
	}
	
	
	/**
	 * The X offset shifts the old map down the rows of the new one: with size 10 it ranges from -9
	 * to 9, and offset 2 puts old row 0 at new row 2, with rows 0 and 1 filled with the default
	 * tile.
	 */
	public void touchOffsetXPlus() {
		// Update X offset
		resizeOffsetX = Math.min(resizeSize-1, resizeOffsetX+1);
		System.out.println("TEST : "+ resizeOffsetX);
		
		// Update the state of the plus buttons
		if (resizeOffsetX == resizeSize-1) {
			this.disableButton("offsetx_plus");
		}
		
		// Enable the minus button if needed
		if (resizeOffsetX > -(resizeSize-1)) {
			this.enableButton("offsetx_minus");
		}
		
		// Update the resized map
		resizedMap = this.getResizedMap(resizeSize, resizeOffsetX, resizeOffsetY, (Tile) toggleGroups.get(0).getChecked().getObject(), resizedMap.getPlayersAmount());
	}

	/**
	 * Mirror of touchOffsetXPlus, clamped at -(size-1); reaching that bound disables minus, and
	 * plus is re-enabled below size-1.
	 */
	public void touchOffsetXMinus() {
		// Update X offset
		resizeOffsetX = Math.max(-(resizeSize-1), resizeOffsetX-1);
		
		// Update the state of the minus buttons
		if (resizeOffsetX == -(resizeSize-1)) {
			this.disableButton("offsetx_minus");
		}
		
		// Enable the plus button if needed
		if (resizeOffsetX < resizeSize-1) {
			this.enableButton("offsetx_plus");
		}
		
		// Update the resized map
		resizedMap = this.getResizedMap(resizeSize, resizeOffsetX, resizeOffsetY, (Tile) toggleGroups.get(0).getChecked().getObject(), resizedMap.getPlayersAmount());
	}
	
	
	/**
	 * Same rule as the X offset but for columns; reaching size-1 disables plus.
	 */
	public void touchOffsetYPlus() {
		// Update Y offset
		resizeOffsetY = Math.min(resizeSize-1, resizeOffsetY+1);
		
		// Update the state of the plus buttons
		if (resizeOffsetY == resizeSize-1) {
			this.disableButton("offsety_plus");
		}
		
		// Enable the minus button if needed
		if (resizeOffsetY > -(resizeSize-1)) {
			this.enableButton("offsety_minus");
		}
		
		// Update the resized map
		resizedMap = this.getResizedMap(resizeSize, resizeOffsetX, resizeOffsetY, (Tile) toggleGroups.get(0).getChecked().getObject(), resizedMap.getPlayersAmount());
	}

	/**
	 * Mirror of touchOffsetYPlus for the lower bound -(size-1).
	 */
	public void touchOffsetYMinus() {
		// Update Y offset
		resizeOffsetY = Math.max(-(resizeSize-1), resizeOffsetY-1);
		
		// Update the state of the minus buttons
		if (resizeOffsetY == -(resizeSize-1)) {
			this.disableButton("offsety_minus");
		}
		
		// Enable the plus button if needed
		if (resizeOffsetY < resizeSize-1) {
			this.enableButton("offsety_plus");
		}
		
		// Update the resized map
		resizedMap = this.getResizedMap(resizeSize, resizeOffsetX, resizeOffsetY, (Tile) toggleGroups.get(0).getChecked().getObject(), resizedMap.getPlayersAmount());
	}
	
	
	/**
	 * Searches only the dialog buttons, never the toolbar, and disables every button with the tag.
	 */
	private void disableButton(String tag) {
		if (buttons != null) {
			for (Button button : buttons) {
				if (button.getTag().equals(tag)) {
					button.disable();
				}
			}
		}
	}
	
	
	/**
	 * Counterpart of disableButton; it enables every dialog button carrying the tag.
	 */
	private void enableButton(String tag) {
		if (buttons != null) {
			for (Button button : buttons) {
				if (button.getTag().equals(tag)) {
					button.enable();
				}
			}
		}
	}
	
	
	/**
	 * Toggle grids respond only in the choose menu or the resize dialog; the first toggle hit
	 * across all groups is returned, or null.
	 */
	public ToggleButton getTouchedToggleButton(float x, float y) {
		if (pencil.isChoose() || this.isResize()) {
			if (toggleGroups != null) {
				for (ToggleGroup toggleGroup : toggleGroups) {
					for (ToggleButton button : toggleGroup.getButtons()) {
						if (button.isTouched(x, y)) {
							return button;
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * In the choose menu the toggle's own object becomes the pencil's current object and back()
	 * closes the menu into draw mode. In the resize dialog only the checked toggle changes, and
	 * the new fill tile reaches the preview the next time a resize button rebuilds it.
	 */
	public void touchToggleButton(ToggleButton toggleButton) {
		// Update the toggle buttons states
		toggleButton.check();
		
		// Update the pencil
		if (this.isPencil() && pencil.isChoose()) {
			switch (pencil.getCurrentLayer().getType()) {
			case TILE:
				pencil.setCurrentTile((Tile) toggleButton.getObject());
				break;
			case BUILDING:
				pencil.setCurrentBuilding((Building) toggleButton.getObject());
				break;
			case UNIT:
				pencil.setCurrentUnit((Unit) toggleButton.getObject());
				break;
			case PASSENGER:
				pencil.setCurrentPassenger((Unit) toggleButton.getObject());
				break;
			}
			this.back();
		}
	}

	
	/**
	 * Scans from the highest row and column downward, so when more than one square reports a touch
	 * the one with the highest indices wins; null means the touch missed the map.
	 */
	public Square getTouchedSquare(float x, float y) {
		// Check the squares from the last one to the first one
		for (int row = map.getSize()-1; row >= 0; row--) {
			for (int col = map.getSize()-1; col >= 0; col--) {
				if (squareLayer[row][col].isTouched(x, y)) {
					System.out.println("TOUCH : "+ squareLayer[row][col]);
					return squareLayer[row][col];
				}
			}
		}
		return null;
	}
	
	/**
	 * Cells change only in the pencil state; in choose mode neither branch runs. Drawing passes
	 * the pencil's object to the setters, which copy or check it, and erasing passes null, with no
	 * case for tiles.
	 */
	public void touchSquare(Square square) {
		if (!this.isExit() && !this.isResize()) {
			if (pencil.isDraw()) {
				switch (pencil.getCurrentLayer().getType()) {
				case TILE:
					this.setTile(square.getRow(), square.getCol(), pencil.getCurrentTile());
					break;
				case BUILDING:
					this.setBuilding(square.getRow(), square.getCol(), pencil.getCurrentBuilding());
					break;
				case UNIT:
					this.setUnit(square.getRow(), square.getCol(), pencil.getCurrentUnit());
					break;
				case PASSENGER:
					this.setPassenger(square.getRow(), square.getCol(), pencil.getCurrentPassenger());
					break;
				}
			}
			else if (pencil.isErase()) {
				switch (pencil.getCurrentLayer().getType()) {
				case BUILDING:
					this.setBuilding(square.getRow(), square.getCol(), null);
					break;
				case UNIT:
					this.setUnit(square.getRow(), square.getCol(), null);
					break;
				case PASSENGER:
					this.setPassenger(square.getRow(), square.getCol(), null);
					break;
				}
			}
		}
	}
	
	
	/**
	 * The menu's buttons and toggle grid replace the dialog list while the toolbar stays in place
	 * but is ignored by getTouchedButton.
	 */
	public void openChooseMenu() {
		pencil.choose();
		switch (pencil.getCurrentLayer().getType()) {
		case TILE:
			this.createChooseTileButton();
			break;
		case BUILDING:
			this.createChooseBuildingButton();
			break;
		case UNIT:
			this.createChooseUnitButton();
			break;
		case PASSENGER:
			this.createChoosePassengerButton();
			break;
		}
	}
	
	/**
	 * Returns the pencil to draw mode and restores the toolbar, which also empties the menu's
	 * buttons and toggle groups.
	 */
	public void closeChooseMenu() {
		pencil.draw();
		this.createButtons();
	}
	
	
	
	/**
	 * Closes whichever overlay is open, in the order choose menu, exit dialog, resize dialog; with
	 * none open it leaves when saved and otherwise asks through the exit dialog.
	 */
	public void back() {
		System.out.println("BACK");
		if (pencil.isChoose()) {
			this.closeChooseMenu();
		}
		else if (this.isExit()) {
			this.closeExitDialog();
		}
		else if (this.isResize()) {
			this.closeResizeDialog();
		}
		else {
			if (saved) {
				this.screen.back();
			}
			else {
				this.openExitDialog();
			}
		}
	}
	
	
	/**
	 * Switching state first makes the "confirm" tag leave the editor.
	 */
	private void openExitDialog() {
		state = EditorState.EXIT;
		this.createExitButtons();
	}
	
	/**
	 * Returning to the pencil state also rebuilds the toolbar and drops the dialog buttons.
	 */
	private void closeExitDialog() {
		state = EditorState.PENCIL;
		this.createButtons();
	}
	
	
	/**
	 * The working values are reset after the buttons are built, and the preview starts as the live
	 * map object itself until the first adjustment rebuilds it.
	 */
	private void openResizeDialog() {
		state = EditorState.RESIZE;
		this.createResizeButtons();
		
		// Initialize the map size
		resizeSize = map.getSize();
		resizeOffsetX = 0;
		resizeOffsetY = 0;
		resizedMap = map;
		resizePlayers = resizedMap.getPlayersAmount();
	}
	
	/**
	 * Discards the working values without touching the map; they are reset next time the dialog
	 * opens.
	 */
	private void closeResizeDialog() {
		state = EditorState.PENCIL;
		this.createButtons();
	}
	
	
	/**
	 * Units, passengers and pencil objects owned by a player whose order exceeds the new count are
	 * dropped or reset first; buildings were already filtered in getResizedMap. The grids are then
	 * shifted using the old size from map, so map.updateMap must run last.
	 */
	private void updateSize() {
		// Update player amount (if needed)
		if (map.getPlayersAmount() != resizePlayers) {
			// Check army selection for buildings
			if (pencil.getCurrentBuilding().getOwner().getOrder() > resizePlayers) {
				// When the player count changes, a pencil object owned by a player whose order
				// is above the new count is reset to a type-1 object owned by players.get(1).
				Building building = Building.createBuilding(-1, -1, players.get(1), 1, 0);
				pencil.setCurrentBuilding(building);
			}
			// Check army selection for units
			if (pencil.getCurrentUnit().getOwner().getOrder() > resizePlayers) {
				Unit unit = Unit.createUnit(-1, -1, players.get(1), 1, pencil.getCurrentOrientation());
				pencil.setCurrentUnit(unit);
			}
			// Check army selection for passengers
			if (pencil.getCurrentPassenger().getOwner().getOrder() > resizePlayers) {
				Unit unit = Unit.createUnit(-1, -1, players.get(1), 1, Orientation.SOUTH);
				pencil.setCurrentPassenger(unit);
			}
			
			// Erase all units and passengers owned by deleted players
			for (int i = map.getSize()-1; i >= 0; i--) {
				for (int j = map.getSize()-1; j >= 0; j--) {
					Unit unit = unitLayer[i][j];
					Unit passenger = passengerLayer[i][j];
					
					// Check units
					if (unit != null && unit.getOwner().getOrder() > resizePlayers) {
						unitLayer[i][j] = null;
					}
					// Check passengers
					if (passenger != null && passenger.getOwner().getOrder() > resizePlayers) {
						passengerLayer[i][j] = null;
					}
				}
			}
		}
		
		// Update the layers size
		this.updateSquareLayer(resizedMap.getSize());
		this.updateUnitsLayer(resizedMap.getSize(), resizeOffsetX, resizeOffsetY);
		
		
		// Update the map
		map.updateMap(resizedMap.getSize(), resizedMap.getTiles(), resizedMap.getBuildings(), resizePlayers);
		
		// Close the resize dialog
		this.closeResizeDialog();
	}

	
	
	// Get the resized map without modifying the map object
	private Map getResizedMap(int size, int offset_x, int offset_y, Tile default_tile, int players_amount) {
		System.out.println("SIZE : "+ size);
		System.out.println("TILE : "+ default_tile);
		Map resized_map = new Map(map.getId(), map.getName(), map.getFile(), 6, false, 0);
		
		Tile tiles[][] = new Tile[size][size];
		Building buildings[][] = new Building[size][size];
		
		for (int x1 = 0; x1 < size; x1++) {
			for (int y1 = 0; y1 < size; y1++) {
				if (x1 >= offset_x && x1 < map.getSize()+offset_x && y1 >= offset_y && y1 < map.getSize()+offset_y) {
					Tile tile = map.getTile(x1-offset_x, y1-offset_y);
					tiles[x1][y1] = new Tile(x1, y1, tile.getSeason(), tile.getType(), tile.getSubtype());
					Building building = map.getBuilding(x1-offset_x, y1-offset_y);
					if (building != null && building.getOwner().getOrder() <= players_amount) {
						buildings[x1][y1] = Building.createBuilding(x1, y1, building.getOwner(), building.getType(), building.getSubtype());
						System.out.println("KKKL : "+ building.getOwner().getOrder() +" - "+ players_amount);
					}
				}
				else {
					tiles[x1][y1] = new Tile(x1, y1, default_tile.getSeason(), default_tile.getType(), default_tile.getSubtype());
				}
			}
		}
		
		resized_map.updateMap(size, tiles, buildings, players_amount);
		
		return resized_map;
	}
	
	/**
	 * Square objects carry their own row and column, so a new grid is built rather than resizing
	 * the old one.
	 */
	private void updateSquareLayer(int size) {
		// Update the square layer
		squareLayer = new Square[size][size];
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				squareLayer[x][y] = new Square(x, y);
			}
		}
	}
	
	
	/**
	 * Uses the same offset mapping as getResizedMap, reading the old size from map, and recreates
	 * each unit and passenger with its new row and column so their stored positions match their
	 * cells.
	 */
	private void updateUnitsLayer(int size, int offset_x, int offset_y) {
		// Recreate the units layers with the new size
		Unit units[][] = new Unit[size][size];
		Unit passengers[][] = new Unit[size][size];
		
		// Fill the new units layer with units from the old one (if possible)
		for (int row = 0; row < size; row++) {
			for (int col = 0; col < size; col++) {
				if (row >= offset_x && row < map.getSize()+offset_x && col >= offset_y && col < map.getSize()+offset_y) {
					// Add the unit
					Unit unit = unitLayer[row-offset_x][col-offset_y];
					if (unit != null) {
						units[row][col] = Unit.createUnit(row, col, unit.getOwner(), unit.getType(), unit.getOrientation());
					}
					// Add the passenger
					Unit passenger = passengerLayer[row-offset_x][col-offset_y];
					if (passenger != null) {
						passengers[row][col] = Unit.createUnit(row, col, passenger.getOwner(), passenger.getType(), passenger.getOrientation());
					}
				}
			}
		}
		// Update the units layer
		unitLayer = units;
		passengerLayer = passengers;
	}
	
	
	public int getResizeSize() {
		return resizeSize;
	}

	
	
	public int getMapSize() {
		return map.getSize();
	}
	
	/**
	 * Map width in pixels is size times tile width, so 10 cells of width 64 give 640.
	 */
	public float getMapWidth() {
		return this.getMapSize()*Util.getTileWidth();
	}

	public float getMapHeight() {
		return this.getMapSize()*Util.getTileHeight();
	}
	
	
	
	
	/**
	 * Rebuilds the toolbar and reopens whichever overlay was active; reopening the resize dialog
	 * resets its working values to the map's current ones.
	 */
	public void resume() {
		this.createButtons();
		
		if (this.isExit()) {
			this.openExitDialog();
		}
		else if (this.isResize()) {
			this.openResizeDialog();
		}
		else if (pencil.isChoose()) {
			this.openChooseMenu();
		}
	}
	
	
	public ArrayList<ButtonCircle> getFixedButtons() {
		return fixedButtons;
	}
	
	public ArrayList<Button> getButtons() {
		return buttons;
	}
	
	public ArrayList<ToggleGroup> getToggleGroups() {
		return toggleGroups;
	}
	
	public MainAssets getMainAssets() {
		return mainAssets;
	}
	
	public GameAssets getGameAssets() {
		return screen.getController().getGameAssets();
	}
	
	public EditorScreen getScreen() {
		return screen;
	}

	public EditorHUDVars getHUDVars() {
		return hudVars;
	}
	
	
	public Square[][] getSquareLayer() {
		return squareLayer;
	}
	
	public Unit[][] getUnitLayer() {
		return unitLayer;
	}
	
	public Unit[][] getPassengerLayer() {
		return passengerLayer;
	}
	
	public Map getMap() {
		return map;
	}

	
	/**
	 * Edits the existing Tile object in place rather than storing the pencil's tile, so the
	 * pencil's tile is never shared with the map.
	 */
	public void setTile(int row, int col, Tile tile) {
		map.getTile(row, col).edit(tile.getSeason(), tile.getType(), tile.getSubtype());
		saved = false;
	}
	
	/**
	 * Stores a new Building built from the pencil's values at this cell, so later pencil changes
	 * do not affect placed buildings.
	 */
	public void setBuilding(int row, int col, Building building) {
		if (building == null) {
			map.setBuilding(row, col, null);
		}
		else {
			map.setBuilding(row, col, Building.createBuilding(row, col, building.getOwner(), building.getType(), building.getSubtype()));
		}
		saved = false;
	}

	/**
	 * A unit is placed only if canBeOnTile accepts the cell's tile; saved is cleared even when it
	 * is rejected.
	 */
	public void setUnit(int row, int col, Unit unit) {
		if (unit == null) {
			unitLayer[row][col] = null;
		}
		else {
			Tile tile = map.getTile(row, col);
			if (unit.canBeOnTile(tile)) {
				unitLayer[row][col] = Unit.createUnit(row, col, unit.getOwner(), unit.getType(), unit.getOrientation());
			}
		}
		saved = false;
	}

	/**
	 * A passenger needs a unit in the same cell that it can embark in; erasing only clears the
	 * passenger cell.
	 */
	public void setPassenger(int row, int col, Unit passenger) {
		if (passenger == null) {
			passengerLayer[row][col] = null;
		}
		else {
			Unit unit = unitLayer[row][col];
			if (unit != null && passenger.canEmbarkIn(unit)) {
				passengerLayer[row][col] = Unit.createUnit(row, col, passenger.getOwner(), passenger.getType(), passenger.getOrientation());
			}
		}
		saved = false;
	}
	
	
	/**
	 * Mirrors the order in initTileButtons: type 6 with subtype 3 gives 5, then 4 + 3 = 7; type 7
	 * with subtype 2 gives 6, then 10 + 2 = 12.
	 */
	private int getCheckedTilePosition(Tile tile) {
		int checked_position = tile.getType()-1;
		if (checked_position == 5 && tile.getSubtype() > 0) {
			checked_position = 4+tile.getSubtype();
		}
		else if (checked_position == 6 && tile.getSubtype() > 0) {
			checked_position = 10+tile.getSubtype();
		}
		return checked_position;
	}
	
	/**
	 * Type 1 with subtype s maps to 4 + s, so subtype 2 gives index 6, where initBuildingButtons
	 * put that building; other types give type minus one.
	 */
	private int getCheckedBuildingPosition(Building building) {
		int checked_position = building.getType()-1;
		if (checked_position == 0 && building.getSubtype() > 0) {
			checked_position = (4+building.getSubtype())+checked_position;
		}
		return checked_position;
	}
	
	/**
	 * Unit types 1 to 19 sit at indices 0 to 18 in initUnitButtons.
	 */
	private int getCheckedUnitPosition(Unit unit) {
		return unit.getType()-1;
	}
	
	/**
	 * Types 1 to 9 map to 0 to 8 and later types shift by four to skip the gap, so type 14 maps to
	 * 10.
	 */
	private int getCheckedPassengerPosition(Unit passenger) {
		if (passenger.getType() <= 9) {
			return passenger.getType()-1;
		}
		else {
			return passenger.getType()-4;
		}
	}

	
	public Pencil getPencil() {
		return pencil;
	}


	public boolean isExit() {
		return state == EditorState.EXIT;
	}
	
	public boolean isResize() {
		return state == EditorState.RESIZE;
	}
	
	public boolean isPencil() {
		return state == EditorState.PENCIL;
	}
	
	
	/**
	 * Writes the map together with the unit and passenger grids, then marks the session saved so
	 * back leaves without asking.
	 */
	public void save() {
		// Save the map
		System.out.println("TEST : "+ map.getSize());
		MapFile.mapToXml(map, unitLayer, passengerLayer);
		saved = true;
	}


	/**
	 * Holds the map itself right after openResizeDialog and a rebuilt preview after any size,
	 * offset or player change.
	 */
	public Map getResizedMap() {
		return resizedMap;
	}


	public int getResizePlayers() {
		return resizePlayers;
	}


	public int getResizeOffsetX() {
		return resizeOffsetX;
	}


	public int getResizeOffsetY() {
		return resizeOffsetY;
	}
	
}
