/*
 * Edits one game map in memory: tiles and buildings live in the Match, while units and the units
 * they carry live in two square arrays kept beside it, and a grid of Markers maps touches to
 * cells. Touch handlers hit-test through findControlAt, findCellAt and findElementAt, then route
 * to onControlClicked, applyEdit or onElementPressed. Those handlers change the defaults held in
 * the EditorController or paint the grids. After each such change a build method rebuilds the
 * button lists from the current mode and selection, so the lists are replaced rather than updated.
 * The resize screen works on a separate preview Match that each step rebuilds from the map, the
 * pending size, offsets and player count, and only confirm copies it back into the map and both
 * unit arrays. Every paint clears the saved flag, saveMap sets it, and goBack reads it to either
 * leave at once or ask for confirmation first.
 */
package editor;

import app.render.Marker;
import app.render.Match;
import app.render.Player;
import app.render.Sprite;
import app.render.Theme;
import app.render.Tile;

import game.building.Building;

import com.badlogic.gdx.math.Vector2;

import game.unit.Unit;

import java.util.ArrayList;

import com.badlogic.gdx.utils.XmlReader;

import app.layout.Button;
import app.layout.Control;
import app.layout.EditorScreen;
import app.layout.GameAssets;
import app.layout.GameAssets2;
import app.layout.ImageButton;
import app.layout.LayoutMetrics;
import app.layout.MapFiles;
import app.layout.ToggleButton;
import app.layout.ToggleGroup;

public class MapEditor {

  /**
   * Top-bar buttons of pencil mode: exit, save, params, the draw, choose and remove tools, and one
   * SelectionPanel per layer. findControlAt searches it only when controls is null or empty.
   */
  private ArrayList<Button>        mainControls;
  /**
   * Buttons of whichever overlay is open: a chooser, the exit prompt or the resize screen.
   * resetLists empties it, so in plain pencil mode it holds nothing and hit-testing falls through
   * to mainControls.
   */
  private ArrayList<Control>       controls;
  /**
   * Option grids; each chooser holds one group, and the resize screen holds the fill-tile group
   * that the step methods read at index 0.
   */
  private ArrayList<ToggleGroup>   panels;

  /**
   * One hit-test marker per map cell, indexed [row][column]; it must be rebuilt whenever the map
   * side changes, or findCellAt would index past or short of the board.
   */
  private Marker[][] cells;

  /**
   * Unit standing on each cell, indexed [line][column] with the same side as the map; null means
   * an empty cell.
   */
  private Unit[][] primaryLayer;
  /**
   * Unit carried by the unit on the same cell of primaryLayer; setPassenger fills a cell only when
   * the primary unit there accepts the passenger.
   */
  private Unit[][] secondaryLayer;

  /**
   * Candidate board of the resize screen, replaced by every step; it starts as the map object
   * itself.
   */
  private Match                  preview;
  private Match                       map;

  /**
   * Indexed by the player numbers stored in the map file and by the army button ids; entry 1 owns
   * the starting defaults.
   */
  private ArrayList<Player>   players;
  private EditorScreen             game;
  private GameAssets2             skin;

  private LayoutComputer            layout;
  /**
   * Holds the active layer, the tool (draw, choose or erase), the facing, and the default tile,
   * building, unit and passenger that painting copies.
   */
  private EditorController        editState;

  /**
   * True on start and after saving, false after any paint or confirmed resize; goBack uses it to
   * choose between leaving and showing the exit prompt.
   */
  private boolean saved;
  private EditorMode mode;

  /**
   * Pending resize values, reset from the map by enterResizeMode and read by the step methods,
   * rebuildPreview and applyResize. The steps clamp size to 6..30, each offset to plus or minus
   * (size - 1) as it stands at that step, and playerCount to 2..5.
   */
  private int      size;
  private int   offsetX;
  private int   offsetY;
  private int playerCount;


  public Match getMap() {
    return map;
  }



  /**
   * Order matters: the layout is built before any control builder reads its fields, the
   * EditorController exists before buildMainControls asks it for the active layer, and initMap
   * fills the unit arrays. The starting defaults belong to players.get(1), so the list needs at
   * least two entries, and the default tile uses the first menu item.
   */
  public MapEditor(EditorScreen game, GameAssets2 skin, Match map, ArrayList<Player> players, int playerCount) {

    this.game = game;
		this.skin = skin;
		this.map = map;
		System.out.println("map name : " + this.map.getName());
    this.players = players;
    // The map takes the requested player count before anything reads getPlayersAmount, such as the
    // army rows of the choosers.
    map.setPlayersAmount(playerCount);

    layout = new LayoutComputer(this);
    editState = new EditorController(skin,
                                     new Tile(-1, -1, this.game.getGame().getMenuItems().get(0), 1, 0),
                                     Building.createBuilding(-1, -1, players.get(1), 1, 0),
                                     Unit.createUnit(-1, -1, players.get(1), 1, Unit.Direction.SOUTH),
                                     Unit.createUnit(-1, -1, players.get(1), 1, Unit.Direction.SOUTH));

    initMap();
    buildMainControls();

    // A freshly opened map counts as saved, so backing out before any edit returns straight to the
    // menu.
    saved = true;
    mode = EditorMode.PENCIL;
  }


  /**
   * PENCIL paints and chooses, EXIT shows the leave-without-saving prompt, and RESIZE shows the
   * resize screen with its preview.
   */
  public enum EditorMode{
    PENCIL,
    EXIT,
    RESIZE;
  }


  /**
   * Replaces the marker grid with a size by size one in which each marker knows its row and
   * column; used when a resize is confirmed.
   */
  private void allocateCells(int size){

    cells = new Marker[size][size];
    for (int line = 0; line < size; line++){
      for (int column = 0; column < size; column++){
        cells[line][column] = new Marker(line, column);
      }
    }
  }

  private void shiftLayers(int size, int offsetX, int offsetY){

    Unit[][] unitLayer = new Unit[size][size];
    Unit[][] passengerLayer = new Unit[size][size];

    int column;
    int line;

    for (line = 0; line < size; line++){
      for (column = 0; column < size; column++){
        // The old side comes from map.getSize(), so this bounds check refers to the old board only
        // while the map still holds it.
        if (line >= offsetX && line < map.getSize() + offsetX && column >= offsetY && column < map.getSize() + offsetY){

          Unit unit = primaryLayer[line - offsetX][column - offsetY];
          if (unit != null){
            // A new Unit is built rather than the old one moved, so its stored position matches
            // its new cell.
            unitLayer[line][column] = Unit.createUnit(line, column, unit.getPlayer(), unit.getTypeId(), unit.getFacing());
          }
          Unit passenger = secondaryLayer[line - offsetX][column - offsetY];
          if (passenger != null){
            passengerLayer[line][column] = Unit.createUnit(line, column, passenger.getPlayer(), passenger.getTypeId(), passenger.getFacing());
          }
        }
      }
    }
    // Both arrays are swapped in only at the end, so the loops above read the old arrays
    // throughout.
    primaryLayer = unitLayer;
    secondaryLayer = passengerLayer;
  }


  /**
   * Builds a new Match of the given side from the current map, using the same offset rule as
   * shiftLayers. Cells over the old board copy its tile and, subject to the player check, its
   * building, and the rest get a copy of the fill tile. Example with map side 6, size 8 and both
   * offsets 1: cells 1..6 on each axis copy old cells 0..5, and rows and columns 0 and 7 take the
   * fill tile. The map itself is left unchanged.
   */
  private Match rebuildPreview(int size, int offsetX, int offsetY, Tile tile, int playerCount){

    System.out.println("SIZE : " + size);
    System.out.println("TILE : " + tile);
    Match preview = new Match(map.getNumber(), map.getName(), map.getFile(), 6, false, 0);
    Tile[][] presetTiles = new Tile[size][size];
    Building[][] presetBuildings = new Building[size][size];

    int column;
    int line;

    for (line = 0; line < size; line++){
      for (column = 0; column < size; column++){
        if (line >= offsetX && line < map.getSize() + offsetX && column >= offsetY && column < map.getSize() + offsetY){
          Tile refTile = map.getTile(line - offsetX, column - offsetY);

          // Tiles are copied field by field, so the preview does not share tile objects with the
          // map.
          presetTiles[line][column] = new Tile(line, column, refTile.getTheme(), refTile.getTerrain(), refTile.getVariant());
          Building building = map.getBuilding(line - offsetX, column - offsetY);
          // A building is kept only if its owner's slot number (the player written to the file)
          // is no larger than the chosen player count. With playerCount 3, a building of player 4
          // is dropped from the preview.
          if (building != null && building.getOwner().getNation().getIndex() <= playerCount){
            presetBuildings[line][column] = Building.createBuilding(line, column, building.getOwner(), building.getType(), building.getSubtype());
            System.out.println("KKKL : " + building.getOwner().getOrder() + " - " + playerCount);
          }
        }
        else{
          // Cells with no old tile underneath get the fill tile chosen in the resize panel and
          // carry no building.
          presetTiles[line][column] = new Tile(line, column, tile.getTheme(), tile.getTerrain(), tile.getVariant());
        }
      }
    }

    // The player steps pass the playerCount field here, while the size and offset steps pass
    // preview.getPlayersAmount().
    preview.setBoard(size, presetTiles, presetBuildings, playerCount);
    return preview;
  }

  /**
   * Lays out nine building options for one owner and puts them in a new panel list. Types 1 to 5
   * with subtype 0 occupy positions 0 to 4, then type 1 with subtypes 1 to 4 occupies positions 5
   * to 8. buildingFrame must follow this order, since defaultSelected is a position in it.
   */
  private void addBuildingPanel(Player player, int defaultSelected, int unitTilesPerRow){

    // panels is replaced, so this group is the only one findElementAt can hit.
    panels = new ArrayList<>();
    ArrayList<Sprite> tiles = new ArrayList<>();

    tiles.add(Building.createBuilding(-1, -1, player, 1, 0));
    tiles.add(Building.createBuilding(-1, -1, player, 2, 0));
    tiles.add(Building.createBuilding(-1, -1, player, 3, 0));
    tiles.add(Building.createBuilding(-1, -1, player, 4, 0));
    tiles.add(Building.createBuilding(-1, -1, player, 5, 0));


    tiles.add(Building.createBuilding(-1, -1, player, 1, 1));
    tiles.add(Building.createBuilding(-1, -1, player, 1, 2));
    tiles.add(Building.createBuilding(-1, -1, player, 1, 3));
    tiles.add(Building.createBuilding(-1, -1, player, 1, 4));
    
    panels.add(new ToggleGroup(new Vector2(layout.listLeft, layout.listTop), layout.listWidth, layout.listHeight,
                               "building", tiles, defaultSelected, unitTilesPerRow, LayoutMetrics.getHalfUnitSize()/4, skin));
  }



  /**
   * Twelve passenger options for the player, each facing editState's current direction: types 1 to
   * 9 at positions 0 to 8, then types 13, 14 and 15 at positions 9 to 11. passengerFrame maps a
   * type back into this order.
   */
  private void addPassengerPanel(Player player, int defaultSelected, int unitTilesPerRow){

    panels = new ArrayList<>();
    ArrayList<Sprite> tiles = new ArrayList<>();
    // The facing is read when the panel is built, which is why rotateSelection rebuilds the
    // chooser.
    tiles.add(Unit.createUnit(-1, -1, player, 1, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 2, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 3, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 4, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 5, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 6, editState.getFacing()));

    tiles.add(Unit.createUnit(-1, -1, player, 7, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 8, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 9, editState.getFacing()));

    tiles.add(Unit.createUnit(-1, -1, player, 13, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 14, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 15, editState.getFacing()));
    
    panels.add(new ToggleGroup(new Vector2(layout.listLeft, layout.listTop), layout.listWidth, layout.listHeight,
                               "building", tiles, defaultSelected, unitTilesPerRow, LayoutMetrics.getHalfUnitSize()/4, skin));
  }

  /**
   * Twenty tile options for one theme: terrains 1 to 5 at positions 0 to 4, terrain 6 with
   * variants 1 to 6 at positions 5 to 10, and terrain 7 with variants 1 to 9 at positions 11 to
   * 19. tileFrame follows this order.
   */
  private void addTilePanel(Theme theme, int defaultSelected, int unitTilesPerLine){

    // Unlike the other panel builders, this one appends to panels without replacing it, so
    // buildTileControls clears the list first.
    ArrayList<Sprite> tiles = new ArrayList<>();
    tiles.add(new Tile(-1, -1, theme, 1, 0));
    tiles.add(new Tile(-1, -1, theme, 2, 0));
    tiles.add(new Tile(-1, -1, theme, 3, 0));
    tiles.add(new Tile(-1, -1, theme, 4, 0));
    tiles.add(new Tile(-1, -1, theme, 5, 0));

    tiles.add(new Tile(-1, -1, theme, 6, 1));
    tiles.add(new Tile(-1, -1, theme, 6, 2));
    tiles.add(new Tile(-1, -1, theme, 6, 3));
    tiles.add(new Tile(-1, -1, theme, 6, 4));
    tiles.add(new Tile(-1, -1, theme, 6, 5));
    tiles.add(new Tile(-1, -1, theme, 6, 6));

    tiles.add(new Tile(-1, -1, theme, 7, 1));
    tiles.add(new Tile(-1, -1, theme, 7, 2));
    tiles.add(new Tile(-1, -1, theme, 7, 3));
    tiles.add(new Tile(-1, -1, theme, 7, 4));
    tiles.add(new Tile(-1, -1, theme, 7, 5));
    tiles.add(new Tile(-1, -1, theme, 7, 6));
    tiles.add(new Tile(-1, -1, theme, 7, 7));
    tiles.add(new Tile(-1, -1, theme, 7, 8));
    tiles.add(new Tile(-1, -1, theme, 7, 9));
    
    panels.add(new ToggleGroup(new Vector2(layout.listLeft, layout.listTop), layout.listWidth, layout.listHeight,
                               "tile", tiles, defaultSelected, unitTilesPerLine, LayoutMetrics.getHalfUnitSize()/4, skin));
  }

  /**
   * Nineteen unit options, types 1 to 19 at positions 0 to 18, all with the current facing;
   * unitFrame is therefore just the type minus one.
   */
  private void addUnitPanel(Player player, int defaultSelected, int unitTilesPerRow){

    panels = new ArrayList<>();
    ArrayList<Sprite> tiles = new ArrayList<>();
    tiles.add(Unit.createUnit(-1, -1, player, 1, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 2, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 3, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 4, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 5, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 6, editState.getFacing()));

    tiles.add(Unit.createUnit(-1, -1, player, 7, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 8, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 9, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 10, editState.getFacing()));

    tiles.add(Unit.createUnit(-1, -1, player, 11, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 12, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 13, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 14, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 15, editState.getFacing()));

    tiles.add(Unit.createUnit(-1, -1, player, 16, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 17, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 18, editState.getFacing()));
    tiles.add(Unit.createUnit(-1, -1, player, 19, editState.getFacing()));
    
    panels.add(new ToggleGroup(new Vector2(layout.listLeft, layout.listTop), layout.listWidth, layout.listHeight,
                               "building", tiles, defaultSelected, unitTilesPerRow, LayoutMetrics.getHalfUnitSize()/4, skin));
  }



  /**
   * Switches to the leave prompt; buildExitControls also clears mainControls, so only the close
   * and confirm buttons remain clickable.
   */
  private void enterExitMode(){

    mode = EditorMode.EXIT;
    buildExitControls();
  }

  /**
   * Opens the resize screen with pending values taken from the map: its side, zero offsets and its
   * player count.
   */
  private void enterResizeMode(){

    mode = EditorMode.RESIZE;
    buildResizeControls();

    size = map.getSize();
    offsetX = 0;
    offsetY = 0;
    // Because preview is the map object itself at this point, confirming without any step hands
    // the map its own board back.
    preview = map;
    playerCount = preview.getPlayersAmount();
  }

  /**
   * Returns to painting and restores the top bar; pending resize values stay as they are until the
   * next enterResizeMode resets them.
   */
  private void enterPencilMode(){

    mode = EditorMode.PENCIL;
    buildMainControls();
  }

  private void refreshPencilMode(){

    mode = EditorMode.PENCIL;
    buildMainControls();
  }

  /**
   * Calls disable() on every control in controls whose name equals id, so onControlClicked then
   * ignores it; nothing happens when controls is null. The step methods call it when a value
   * reaches its bound.
   */
  private void showControl(String id){

    if(controls != null)
      for (Control control : controls){
        if(control.getName().equals(id))
          control.disable();
      }
  }

  /**
   * Calls enable() on every control in controls named id, so it reacts to clicks again; nothing
   * happens when controls is null.
   */
  private void hideControl(String id){

    if(controls != null)
      for (Control control : controls){
        if(control.getName().equals(id))
          control.enable();
      }
  }

  // position of the building in the building panel
  private int buildingFrame(Building building){

    // Type 1 with a subtype above 0 sits after the five base types: subtype 2 gives 0 + 4 + 2 = 6,
    // matching addBuildingPanel, while type 3 with subtype 0 gives 2.
    int index = building.getType() - 1;
    if (index == 0 && building.getSubtype() > 0)
      index += 4 + building.getSubtype();
    return index;
  }



  // position of the passenger in the passenger panel
  private int passengerFrame(Unit passenger){

    // Types 1 to 9 map to positions 0 to 8. Higher types skip over 10 to 12, so type 14 gives 14 -
    // 4 = 10, matching addPassengerPanel.
    int index = passenger.getTypeId();
    if (passenger.getTypeId() <= 9)
      index --;
    else
      index -= 4;
    return index;
  }

  // position of the tile in the tile panel
  private int tileFrame(Tile unit){

    // Terrains 1 to 5 give 0 to 4. Terrain 6 with variant v gives v + 4, so variant 1 is 5 and
    // variant 6 is 10. Terrain 7 gives 6 + 4 + v, so variant 1 is 11 and variant 9 is 19, all
    // matching addTilePanel. A variant of 0 on terrain 6 or 7 gives 5 or 6.
    int index = unit.getTerrain() - 1;
    if (index == 5 && unit.getVariant() > 0)
      index = unit.getVariant() + 4;
    else if (index == 6 && unit.getVariant() > 0)
      index += 4 + unit.getVariant();

    return index;
  }

  /**
   * The position in addUnitPanel is the type minus one; for example, type 12 is at 11.
   */
  private int unitFrame(Unit unit){

    int index = unit.getTypeId() - 1;
    return index;
  }


  /**
   * Commits the resize screen. When the player count changed, defaults and units owned by dropped
   * players are replaced or removed. Then the markers, the unit arrays and the map board take the
   * preview's side and offsets, and pencil mode returns.
   */
  private void applyResize(){

    // Nothing is dropped when only the size or the offsets changed.
    if (map.getPlayersAmount() != playerCount){

      // A default whose owner's cap exceeds the new player count is handed to players.get(1), so
      // later drawing does not use that owner.
      if (editState.getDefaultBuilding().getOwner().getOrder() > playerCount){
        Building building = Building.createBuilding(-1, -1, players.get(1), 1, 0);
        editState.setDefaultBuilding(building);
      }
      if (editState.getDefaultUnit().getPlayer().getOrder() > playerCount){
        Unit unit = Unit.createUnit(-1, -1, players.get(1), 1, editState.getFacing());
        editState.setDefaultUnit(unit);
      }
      if (editState.getDefaultPassenger().getPlayer().getOrder() > playerCount){
        Unit unit = Unit.createUnit(-1, -1, players.get(1), 1, Unit.Direction.SOUTH);
        editState.setDefaultPassenger(unit);
      }

      // drop the units of the players that no longer take part
      for (int line = map.getSize() - 1; line >= 0; line --)
        for (int column = map.getSize() - 1; column >= 0; column --){
          // Both arrays still have the old side here, so indexing up to map.getSize() stays in
          // range.
          Unit unit = primaryLayer[line][column];
          Unit passenger = secondaryLayer[line][column];

          if (unit != null && unit.getPlayer().getOrder() > playerCount){
            primaryLayer[line][column] = null;
          }
          if (passenger != null && passenger.getPlayer().getOrder() > playerCount){
            secondaryLayer[line][column] = null;
          }
        }
    }
    // Order matters: shiftLayers reads the old size from map, so map.setBoard must come last.
    allocateCells(preview.getSize());
    // The marker grid has already been rebuilt at the preview side, so findCellAt covers the new
    // board once it is set.
    shiftLayers(preview.getSize(), offsetX, offsetY);
    // Tiles and buildings come straight from the preview, which has already applied the offsets,
    // the fill tile and the building player check.
    map.setBoard(preview.getSize(), preview.getTiles(), preview.getBuildings(), playerCount);

    refreshPencilMode();
  }

  public int getMapSize() {
    return map.getSize();
  }

  /**
   * The board's side in cells times a layout metric; width and height use different metrics, so
   * the two need not match on screen.
   */
  public float getPixelWidth() {
    return getMapSize() * LayoutMetrics.getTextSize();
  }

  public float getPixelHeight() {
    return getMapSize() * LayoutMetrics.getLargeUnit();
  }

  public Unit[][] getSecondaryLayer() {
    return secondaryLayer;
  }

  public EditorController getEditState() {
    return editState;
  }

  public int getOffsetX() {
    return offsetX;
  }

  public int getOffsetY() {
    return offsetY;
  }

  public int getPlayerCount() {
    return playerCount;
  }

  /**
   * Side being set on the resize screen, not the map's current side.
   */
  public int getPendingSize() {
    return size;
  }

  public Match getPreview() {
    return preview;
  }

  public Marker[][] getCells() {
    return cells;
  }

  public ArrayList<ToggleGroup> getPanels() {
    return panels;
  }

  /**
   * Returns the touched control, or null. Overlay controls are searched whenever controls has
   * entries; only when it is null or empty are the top-bar buttons searched, so an open overlay
   * shields the top bar.
   */
  public Control findControlAt(float optionX, float optionY) {

    if (controls != null && !controls.isEmpty())
      for (Control control : controls) {
        if (control.contains(optionX, optionY))
          return control;
      }
    else if (mainControls != null && !mainControls.isEmpty()) {
      for (Button control : mainControls) {
        // A layer panel also owns a toggle that is tested before the panel itself, so a touch on
        // the toggle returns the toggle rather than the layer button.
        if (control.isPanel()){
          control = (SelectionPanel) control;
          if (((SelectionPanel) control).getToggle().contains(optionX, optionY))
            return ((SelectionPanel) control).getToggle();
        }
        if (control.contains(optionX, optionY))
          return control;
      }
    }
    return null;
  }



  /**
   * Scans from the last row and column down to 0 and returns the first marker that holds the
   * point, so if markers overlap, the one with higher indices wins. It relies on cells having the
   * map's side.
   */
  public Marker findCellAt(float optionX, float optionY) {

    for (int row = map.getSize() - 1; row >= 0; row--)
      for (int column = map.getSize() - 1; column >= 0; column--) {

        if (cells[row][column].containsPoint(optionX, optionY)) {
          System.out.println("TOUCH : " + cells[row][column]);
          return cells[row][column];
        }
      }
    return null;
  }



  /**
   * Options answer touches only while choosing or on the resize screen; at other times this
   * returns null even if a panel list is still filled.
   */
  public ToggleButton findElementAt(float optionX, float optionY) {

    if ((editState.isChoosing() || isResizing()) && panels != null)
      for (ToggleGroup panel : panels)
        for (ToggleButton option : panel.getItems())
          if (option.contains(optionX, optionY))
            return option;
    return null;
  }

  public Unit[][] getPrimaryLayer() {
    return primaryLayer;
  }

  /**
   * Creates the marker grid, then reads the unit and passenger layers from the map's file. Any
   * exception is printed and swallowed, and any layer still null then becomes an empty array of
   * the map's side, so an unreadable file opens with no units.
   */
  public void initMap(){

    cells = new Marker[map.getSize()][map.getSize()];
    for (int row = 0; row < map.getSize(); row++){
      for (int column = 0; column < map.getSize(); column++){
        cells[row][column] = new Marker(row, column);
      }
    }

    try {

      // The file path is MapFiles.MAPS_DIR followed by the map's file name.
      MapFiles fileInput = new MapFiles(map.getType(), MapFiles.MAPS_DIR + map.getFile());

      loadLayers(fileInput.getUnitLayer(), fileInput.getPassengerLayer());

    } catch (Exception e) {
      e.printStackTrace();
      // A layer that loadLayers already created is kept, even if only part of it was filled before
      // the failure.
      if (primaryLayer == null)
        primaryLayer = new Unit[map.getSize()][map.getSize()];
      if (secondaryLayer == null)
        secondaryLayer = new Unit[map.getSize()][map.getSize()];
    }
  }


  /**
   * Rebuilds both arrays from XML records that carry row, col, player, type and orientation, with
   * row as the first index. player is an index into players, so a file value of 2 means
   * players.get(2). A non-numeric field, or a row, col or player out of range, throws, and initMap
   * catches it.
   */
  public void loadLayers(ArrayList<XmlReader.Element> unitLayer, ArrayList<XmlReader.Element> passengerLayer){

    primaryLayer = new Unit[map.getSize()][map.getSize()];
    for (XmlReader.Element record : unitLayer){
      // Appending an empty string turns the attribute into text for parseInt.
      int x = Integer.parseInt(record.get("row") + "");
      int y = Integer.parseInt(record.get("col") + "");
      int playerId = Integer.parseInt(record.get("player") + "");
      int typeId = Integer.parseInt(record.get("type") + "");
      Unit.Direction orientation = Unit.directionFromIndex(Integer.parseInt(record.get("orientation") + ""));
      primaryLayer[x][y] = Unit.createUnit(x, y, players.get(playerId), typeId, orientation);
    }

    secondaryLayer = new Unit[map.getSize()][map.getSize()];
    for (XmlReader.Element record : passengerLayer){
      System.out.println(record);
      int x = Integer.parseInt(record.get("row") + "");
      int y = Integer.parseInt(record.get("col") + "");
      int playerId = Integer.parseInt(record.get("player") + "");
      int typeId = Integer.parseInt(record.get("type") + "");
      Unit.Direction orientation = Unit.directionFromIndex(Integer.parseInt(record.get("orientation") + ""));
      secondaryLayer[x][y] = Unit.createUnit(x, y, players.get(playerId), typeId, orientation);
    }
  }

  public boolean isExiting(){

    return mode == EditorMode.EXIT;
  }

  public boolean isPencil(){

    return mode == EditorMode.PENCIL;
  }

  public boolean isResizing(){

    return mode == EditorMode.RESIZE;
  }

  /**
   * Enters choose mode and rebuilds the option panel and its buttons for the active layer;
   * rotateSelection also calls it to redraw the options with the new facing.
   */
  public void refreshPanel(){

    editState.setChooseMode();

    switch (editState.getActiveSelector().getKind()){

      case TILE:
        buildTileControls();
        break;

      case BUILDING:
        buildBuildingControls();
        break;

      case UNIT:
        buildUnitControls();
        break;

      case PASSENGER:
        buildPassengerControls();
        break;
    }
  }


  /**
   * Back handling, in priority order: an open chooser closes first; next, the exit prompt or the
   * resize screen falls back to pencil, discarding pending resize values; otherwise a saved map
   * returns to the menu and an unsaved one opens the exit prompt.
   */
  public void goBack() {

    System.out.println("BACK");

    if (editState.isChoosing())
      cancelSelection();
    else {
      if (isExiting())
        enterPencilMode();
      else if(isResizing()){

        // The preview is dropped without touching the map.
        refreshPencilMode();
      }
      else if (saved)
        game.returnToMenu();
      else
        enterExitMode();
    }
  }


  /**
   * Replaces all three lists with empty ones; callers then refill only what their mode shows.
   */
  public void resetLists(){

    mainControls = new ArrayList<>();
    controls = new ArrayList<>();
    panels = new ArrayList<>();
  }


  /**
   * Leaves choose mode for draw mode, and rebuilding the top bar also resets controls and panels,
   * which closes the chooser.
   */
  public void cancelSelection(){

    editState.setDrawMode();
    buildMainControls();
  }

  /**
   * Rebuilds every list for the current state: first the top bar, then whichever overlay is active
   * on top of it. Entering resize this way resets the pending values from the map.
   */
  public void reactToMode(){

    buildMainControls();
    if (isExiting())
      enterExitMode();
    else if (isResizing()){
      enterResizeMode();
    }
    else if (editState.isChoosing())
      refreshPanel();
  }


  /**
   * Writes the map board and both unit arrays through MapFiles; saved is set only if that call
   * returns normally.
   */
  public void saveMap() {

    System.out.println("TEST : " + map.getSize());
    MapFiles.saveMap(map, primaryLayer, secondaryLayer);
    saved = true;
  }


  /**
   * Places a fresh building at the cell, taking the template's owner, type and subtype, or clears
   * the cell for null, so the panel sprite itself is not placed.
   */
  public void setBuilding(int line, int column, Building type) {

    if (type == null){
      map.setBuilding(line, column, null);
    }
    else{
      map.setBuilding(line, column, Building.createBuilding(line, column, type.getOwner(), type.getType(), type.getSubtype()));
    }

    saved = false;
  }


  /**
   * Rebuilds the top bar from scratch; resetLists also empties controls and panels, so any open
   * overlay closes.
   */
  public void buildMainControls(){

    resetLists();
    mainControls.add(new Button(new Vector2(layout.padding, layout.bottomEdge), LayoutMetrics.getUnitSize(),
        "exit", skin.exitRegion, skin.exitPressedRegion, skin.exitRegion));
    mainControls.add(new Button(new Vector2(layout.rightEdge, layout.bottomEdgeCopy), LayoutMetrics.getUnitSize(),
        "save", skin.saveRegion, skin.savePressedRegion, skin.saveDisabledRegion));
    mainControls.add(new Button(new Vector2(layout.rightEdgeCopy, layout.bottomRowY), LayoutMetrics.getUnitSize(),
        "params", skin.paramsRegion, skin.paramsPressedRegion, skin.paramsDisabledRegion));
    // Which tool and layer buttons appear depends on the current tool and the active layer.
    buildLayerControls();
  }

  /**
   * Clears the passenger for null. Otherwise a copy is stored only if a primary unit stands on the
   * cell and the template can load into it, and a refused passenger leaves the cell as it was.
   * saved is cleared in every case.
   */
  public void setPassenger(int line, int column, Unit type) {

    if (type == null)
      secondaryLayer[line][column] = null;
    else {
      Unit unit = primaryLayer[line][column];
      if (unit != null && type.canLoadInto(unit))
        secondaryLayer[line][column] = Unit.createUnit(line, column, type.getPlayer(), type.getTypeId(), type.getFacing());
    }
    saved = false;
  }


  /**
   * Builds the building chooser: a close button, one army button per allowed owner, the building
   * panel opened at the default's position, and a disabled orientation button.
   */
  public void buildBuildingControls(){

    controls = new ArrayList<>();
    controls.add(new Button(new Vector2(layout.controlsRight, layout.controlsBottom), LayoutMetrics.getFineUnit(),
        "exit", skin.closeButton, skin.closeButtonPressed, skin.closeButton));

    // Six army buttons, 0 to 5, sit centred at the odd twelfths of the row: button k is at rowX +
    // rowWidth * (2k + 1) / 12 minus half a button, so button 2 is at five twelfths.
    Control button0 = new Button(new Vector2(layout.rowX + layout.rowWidth / 12.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:0", skin.buttonRegion0131, skin.buttonRegion0129, skin.buttonRegion0130);
    Control button1 = new Button(new Vector2(layout.rowX + layout.rowWidth * 3.0f / 12.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:1", skin.buttonRegion0114, skin.buttonRegion0115, skin.buttonRegion0116);
    Control button2 = new Button(new Vector2(layout.rowX + layout.rowWidth * 5.0f / 12.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:2", skin.buttonRegion0117, skin.buttonRegion0118, skin.buttonRegion0119);
    Control button3 = new Button(new Vector2(layout.rowX + layout.rowWidth * 7.0f / 12.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:3", skin.buttonRegion0120, skin.buttonRegion0121, skin.buttonRegion0122);
    Control button4 = new Button(new Vector2(layout.rowX + layout.rowWidth * 9.0f / 12.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:4", skin.buttonRegion0123, skin.buttonRegion0124, skin.buttonRegion0125);
    Control button5 = new Button(new Vector2(layout.rowX + layout.rowWidth * 11.0f / 12.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:5", skin.buttonRegion0126, skin.buttonRegion0127, skin.buttonRegion0128);


    // Only the button of the default building's nation gets disable().
    switch (editState.getDefaultBuilding().getOwner().getNation().getIndex()) {

      case 0:
        button0.disable();
        break;
      case 1:
        button1.disable();
        break;
      case 2:
        button2.disable();
        break;
      case 3:
        button3.disable();
        break;
      case 4:
        button4.disable();
        break;
      case 5:
        button5.disable();
        break;
    }

    controls.add(button0);
    controls.add(button1);
    controls.add(button2);

    // Buttons 0 to 2 are always offered, and each further one needs a larger player count, so with
    // 4 players buttons 0 to 4 appear.
    if (map.getPlayersAmount() >= 3) {
      controls.add(button3);
      if (map.getPlayersAmount() >= 4) {
        controls.add(button4);
        if (map.getPlayersAmount() >= 5) {
          controls.add(button5);
        }
      }
    }

    // Four options per row in portrait and seven in landscape; the preselected option is the
    // current default's position.
    if (LayoutMetrics.isPortrait())
      addBuildingPanel(editState.getDefaultBuilding().getOwner(), buildingFrame(editState.getDefaultBuilding()), 4);
    else
      addBuildingPanel(editState.getDefaultBuilding().getOwner(), buildingFrame(editState.getDefaultBuilding()), 7);
    Control button = new Button(new Vector2(layout.titleX, layout.listPromptY), LayoutMetrics.getInsetUnit(),
				"orientation", skin.buttonRegion0171, skin.buttonRegion0172, skin.buttonRegion0173);
    button.disable();
    controls.add(button);
  }

  /**
   * Reconfigures the existing tile in place with the template's theme, terrain and variant; there
   * is no erase path for tiles.
   */
  public void setTile(int line, int column, Tile type) {

    map.getTile(line, column).configure(type.getTheme(), type.getTerrain(), type.getVariant());
    saved = false;
  }



  /**
   * Works like the building chooser, but the army row starts at 1 and is spaced in tenths: button
   * k sits at rowX + rowWidth * (2k - 1) / 10, so button 1 is at one tenth and button 5 at nine
   * tenths. The orientation button stays enabled so passengers can be turned.
   */
  public void buildPassengerControls(){

    controls = new ArrayList<>();
    controls.add(new Button(new Vector2(layout.controlsRight, layout.controlsBottom), LayoutMetrics.getFineUnit(),
        "exit", skin.closeButton, skin.closeButtonPressed, skin.closeButton));

    Control button1 = new Button(new Vector2(layout.rowX + layout.rowWidth / 10.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:1", skin.buttonRegion0114, skin.buttonRegion0115, skin.buttonRegion0116);
    Control button2 = new Button(new Vector2(layout.rowX + layout.rowWidth * 3.0f / 10.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:2", skin.buttonRegion0117, skin.buttonRegion0118, skin.buttonRegion0119);
    Control button3 = new Button(new Vector2(layout.rowX + layout.rowWidth * 5.0f / 10.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:3", skin.buttonRegion0120, skin.buttonRegion0121, skin.buttonRegion0122);
    Control button4 = new Button(new Vector2(layout.rowX + layout.rowWidth * 7.0f / 10.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:4", skin.buttonRegion0123, skin.buttonRegion0124, skin.buttonRegion0125);
    Control button5 = new Button(new Vector2(layout.rowX + layout.rowWidth * 9.0f / 10.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:5", skin.buttonRegion0126, skin.buttonRegion0127, skin.buttonRegion0128);

    // There is no case for 0, so a default passenger whose nation index is 0 leaves every army
    // button enabled.
    switch (editState.getDefaultPassenger().getPlayer().getNation().getIndex()) {

      case 1:
        button1.disable();
        break;
      case 2:
        button2.disable();
        break;
      case 3:
        button3.disable();
        break;
      case 4:
        button4.disable();
        break;
      case 5:
        button5.disable();
        break;
    }

    // With 2 players only buttons 1 and 2 appear.
    controls.add(button1);
    controls.add(button2);

    if (map.getPlayersAmount() >= 3) {
      controls.add(button3);
      if (map.getPlayersAmount() >= 4) {
        controls.add(button4);
        if (map.getPlayersAmount() >= 5) {
          controls.add(button5);
        }
      }
    }

    if (LayoutMetrics.isPortrait())
      addPassengerPanel(editState.getDefaultPassenger().getPlayer(), passengerFrame(editState.getDefaultPassenger()), 4);
    else
      addPassengerPanel(editState.getDefaultPassenger().getPlayer(), passengerFrame(editState.getDefaultPassenger()), 7);
    Control button = new Button(new Vector2(layout.titleX, layout.listPromptY), LayoutMetrics.getInsetUnit(),
				"orientation", skin.buttonRegion0171, skin.buttonRegion0172, skin.buttonRegion0173);
    controls.add(button);
  }



  /**
   * Clears the unit for null. Otherwise the template is copied onto the cell only if it can move
   * on that cell's tile, and a refused cell is left unchanged. Clearing a unit leaves any
   * passenger on the same cell in secondaryLayer.
   */
  public void setUnit(int line, int column, Unit type) {

    if (type == null)
      primaryLayer[line][column] = null;
    else if (type.canMoveOnTerrain(map.getTile(line, column)))
      primaryLayer[line][column] = Unit.createUnit(line, column, type.getPlayer(), type.getTypeId(), type.getFacing());

    // saved is cleared even when the placement was refused.
    saved = false;
  }


  /**
   * Builds the tile chooser: three season buttons at one, three and five sixths of the row, the
   * tile panel for the default's theme, and a disabled orientation button.
   */
  public void buildTileControls(){

    controls = new ArrayList<>();
    // Cleared here because addTilePanel only appends.
    panels = new ArrayList<>();
    controls.add(new Button(new Vector2(layout.controlsRight, layout.controlsBottom), LayoutMetrics.getFineUnit(),
        "exit", skin.closeButton, skin.closeButtonPressed, skin.closeButton));

    Control button1 = new Button(new Vector2(layout.rowX + layout.rowWidth / 6.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "season:1", skin.buttonRegion0135, skin.buttonRegion0136, skin.buttonRegion0137);
    Control button2 = new Button(new Vector2(layout.rowX + layout.rowWidth * 3.0f / 6.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "season:2", skin.buttonRegion0165, skin.buttonRegion0166, skin.buttonRegion0167);
    Control button3 = new Button(new Vector2(layout.rowX + layout.rowWidth * 5.0f / 6.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "season:3", skin.buttonRegion0168, skin.buttonRegion0169, skin.buttonRegion0170);

    // The default tile's theme style picks which season button is disabled as the current one; a
    // style outside 1 to 3 disables none.
    switch (editState.getDefaultTile().getTheme().getStyle()) {

      case 1:
        button1.disable();
        break;
      case 2:
        button2.disable();
        break;
      case 3:
        button3.disable();
        break;
    }

    controls.add(button1);
    controls.add(button2);
    controls.add(button3);

    if (LayoutMetrics.isPortrait())
      addTilePanel(editState.getDefaultTile().getTheme(), tileFrame(editState.getDefaultTile()), 4);
    else
      addTilePanel(editState.getDefaultTile().getTheme(), tileFrame(editState.getDefaultTile()), 7);

    Control button = new Button(new Vector2(layout.titleX, layout.listPromptY), LayoutMetrics.getInsetUnit(),
				"orientation", skin.buttonRegion0171, skin.buttonRegion0172, skin.buttonRegion0173);
    button.disable();
    controls.add(button);
  }


  /**
   * Gives the active layer's default the same type owned by players.get(armyId) and rebuilds that
   * chooser; on the tile layer nothing changes. A building keeps its subtype, while units and
   * passengers take the current facing.
   */
  public void onArmySelected(int armyId){

    System.out.println("army : " + armyId);
    switch (editState.getActiveSelector().getKind()){

      case BUILDING:
        editState.setDefaultBuilding(Building.createBuilding(-1, -1, players.get(armyId),
            editState.getDefaultBuilding().getType(), editState.getDefaultBuilding().getSubtype()));
        buildBuildingControls();
        break;

      case UNIT:
        editState.setDefaultUnit(Unit.createUnit(-1, -1, players.get(armyId),
            editState.getDefaultUnit().getTypeId(), editState.getFacing()));
        buildUnitControls();
        break;

      case PASSENGER:
        editState.setDefaultPassenger(Unit.createUnit(-1, -1, players.get(armyId),
            editState.getDefaultPassenger().getTypeId(), editState.getFacing()));
        buildPassengerControls();
        break;
    }
  }


  /**
   * Unit chooser, built like the passenger chooser with five army buttons, the unit panel and an
   * enabled orientation button.
   */
  public void buildUnitControls(){

    controls = new ArrayList<>();
    controls.add(new Button(new Vector2(layout.controlsRight, layout.controlsBottom), LayoutMetrics.getFineUnit(),
        "exit", skin.closeButton, skin.closeButtonPressed, skin.closeButton));

    Control button1 = new Button(new Vector2(layout.rowX + layout.rowWidth / 10.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:1", skin.buttonRegion0114, skin.buttonRegion0115, skin.buttonRegion0116);
    Control button2 = new Button(new Vector2(layout.rowX + layout.rowWidth * 3.0f / 10.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:2", skin.buttonRegion0117, skin.buttonRegion0118, skin.buttonRegion0119);
    Control button3 = new Button(new Vector2(layout.rowX + layout.rowWidth * 5.0f / 10.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:3", skin.buttonRegion0120, skin.buttonRegion0121, skin.buttonRegion0122);
    Control button4 = new Button(new Vector2(layout.rowX + layout.rowWidth * 7.0f / 10.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:4", skin.buttonRegion0123, skin.buttonRegion0124, skin.buttonRegion0125);
    Control button5 = new Button(new Vector2(layout.rowX + layout.rowWidth * 9.0f / 10.0f - LayoutMetrics.getInsetUnit() / 2,
                                                layout.rowY), LayoutMetrics.getInsetUnit(),
        "army:5", skin.buttonRegion0126, skin.buttonRegion0127, skin.buttonRegion0128);

    switch (editState.getDefaultUnit().getPlayer().getNation().getIndex()) {

      case 1:
        button1.disable();
        break;
      case 2:
        button2.disable();
        break;
      case 3:
        button3.disable();
        break;
      case 4:
        button4.disable();
        break;
      case 5:
        button5.disable();
        break;
    }

    controls.add(button1);
    controls.add(button2);

    if (map.getPlayersAmount() >= 3) {
      controls.add(button3);
      if (map.getPlayersAmount() >= 4) {
        controls.add(button4);
        if (map.getPlayersAmount() >= 5) {
          controls.add(button5);
        }
      }
    }

    if (LayoutMetrics.isPortrait())
      addUnitPanel(editState.getDefaultUnit().getPlayer(), unitFrame(editState.getDefaultUnit()), 4);
    else
      addUnitPanel(editState.getDefaultUnit().getPlayer(), unitFrame(editState.getDefaultUnit()), 7);
    Control button = new Button(new Vector2(layout.titleX, layout.listPromptY), LayoutMetrics.getInsetUnit(),
				"orientation", skin.buttonRegion0171, skin.buttonRegion0172, skin.buttonRegion0173);
    controls.add(button);
  }

  /**
   * Dispatches a click by control name. Disabled controls are ignored, which is how
   * current-selection buttons and step buttons at their bound stay inert. The first matching
   * branch wins.
   */
  public void onControlClicked(Control control) {

    System.out.println("TOUCH : " + control.getName());
    if (control.isEnabled()) {
      if (control.getName().equals("exit")) {
        goBack();
      }
      else if (control.getName().equals("save")) {
        saveMap();
      }
      else if (control.getName().equals("params")) {

        enterResizeMode();
      }
      else if (control.getName().equals("confirm")) {
        // On the exit prompt, confirm leaves without saving; on the resize screen it commits the
        // preview and marks the map unsaved.
        if (isExiting()) {
          game.returnToMenu();
        }
        else if (isResizing()){
          applyResize();
          saved = false;
        }
      }
      else if (control.getName().equals("params")) {
        System.out.println("PARAMS");
      }
      else if (control.getName().equals("layer")) {

        // The layer button's selection kind picks the active layer, and the top bar is rebuilt so
        // the disabled button moves to that layer.
        switch (((SelectionPanel) control).getSelection().getKind()){

          case TILE:
            editState.useTileSelector();
            break;
          case BUILDING:
            editState.useBuildingSelector();
            break;
          case UNIT:
            editState.useUnitSelector();
            break;
          case PASSENGER:
            editState.usePassengerSelector();
            break;
        }
        buildMainControls();
      }

      else if (control.getName().equals("visibility")) {

        // Flips the enabled state of the selection that owns the toggle, then redraws the top bar.
        SelectionState selectionState = ((VisibilityToggle)control).getOwner().getSelection();
        if (selectionState.isEnabled())
          selectionState.disable();
        else
          selectionState.enable();
        buildMainControls();
      }
      else if (control.getName().equals("draw")) {
        onDrawClicked();
      }
      else if (control.getName().equals("choose")) {
        onChooseClicked();
      }
      else if (control.getName().equals("remove")) {
        onRemoveClicked();
      }
      else if (control.getName().equals("player_plus")) {
        increasePlayers();
      }
      else if (control.getName().equals("player_minus")) {
        decreasePlayers();
      }
      else if (control.getName().equals("plus")) {
        increaseSize();
      }
      else if (control.getName().equals("minus")) {
        decreaseSize();
      }
      else if (control.getName().equals("offsetx_plus")) {
        increaseOffsetX();
      }
      else if (control.getName().equals("offsetx_minus")) {
        decreaseOffsetX();
      }
      else if (control.getName().equals("offsety_plus")) {
        increaseOffsetY();
      }
      else if (control.getName().equals("offsety_minus")) {
        decreaseOffsetY();
      }

      else if (control.getName().equals("orientation")) {
        rotateSelection();
      }
      else if (control.getName().substring(0, 5).equals("army:")) {
        onArmySelected(Integer.parseInt(control.getName().substring(5, 6)));
      }
      else if (control.getName().substring(0, 7).equals("season:")) {
        onSeasonSelected(Integer.parseInt(control.getName().substring(7, 8)));
      }
    }
  }

  /**
   * The exit prompt: resetLists clears the top bar and panels, leaving only a close button and a
   * confirm image button.
   */
  public void buildExitControls(){

    resetLists();
    controls.add(new Button(new Vector2(layout.gridRight, layout.gridBottom), LayoutMetrics.getFineUnit(),
        "exit", skin.closeButton, skin.closeButtonPressed, skin.closeButton));
    controls.add(new ImageButton(new Vector2(layout.scrollLeft, layout.scrollY), LayoutMetrics.getGapUnit(),
        "confirm", skin.buttonRegion0040, skin.buttonRegion0041, skin.buttonRegion0040));
  }

  /**
   * Opens the chooser for the active layer; refreshPanel sets choose mode again itself.
   */
  public void onChooseClicked(){

    editState.setChooseMode();
    refreshPanel();
  }


  /**
   * Adds tool and layer buttons to mainControls, which must already exist. The current tool's
   * button is disabled: remove while erasing, otherwise draw. The choose button is offered only
   * outside erase mode.
   */
  public void buildLayerControls(){

    Button draw = new Button(new Vector2(layout.leftOfCenterX, layout.topRowY), LayoutMetrics.getUnitSize(),
        "draw", skin.buttonRegion0161, skin.buttonRegion0162, skin.buttonRegion0163);
    Button remove = new Button(new Vector2(layout.rightOfCenterX, layout.topRowY), LayoutMetrics.getUnitSize(),
        "remove", skin.removeRegion, skin.removePressedRegion, skin.removeDisabledRegion);
    if (editState.isErasing())
      remove.disable();
    else {
      draw.disable();
      mainControls.add(new Button(new Vector2(layout.centerX, layout.topRowY), LayoutMetrics.getUnitSize(),
          "choose", skin.buttonRegion0157, skin.buttonRegion0158, skin.buttonRegion0159));
    }

    mainControls.add(draw);
    // The remove button is left out on the tile layer, in line with applyEdit having no erase case
    // for tiles.
    if (editState.getActiveSelector().getKind() != SelectionState.SelectionKind.TILE)
      mainControls.add(remove);

    // One SelectionPanel per layer, all named "layer", each bound to its selector so that a click
    // can tell which layer was picked.
    Button buttonLayer1 = new SelectionPanel(new Vector2(layout.outerLeftX, layout.topPadding),
        LayoutMetrics.getUnitSize(), "layer", editState.getTileSelector(),
        skin.buttonRegion0135, skin.buttonRegion0136, skin.buttonRegion0137, skin);
    Button buttonLayer2 = new SelectionPanel(new Vector2(layout.leftColumnX, layout.topPadding),
        LayoutMetrics.getUnitSize(), "layer", editState.getBuildingSelector(),
        skin.buttonRegion0138, skin.buttonRegion0139, skin.buttonRegion0140, skin);
    Button buttonLayer3 = new SelectionPanel(new Vector2(layout.rightColumnX, layout.topPadding),
        LayoutMetrics.getUnitSize(), "layer", editState.getUnitSelector(),
        skin.buttonRegion0141, skin.buttonRegion0142, skin.buttonRegion0143, skin);
    Button buttonLayer4 = new SelectionPanel(new Vector2(layout.outerRightX, layout.topPadding),
        LayoutMetrics.getUnitSize(), "layer", editState.getPassengerSelector(),
        skin.buttonRegion0144, skin.buttonRegion0145, skin.buttonRegion0146, skin);

    switch (editState.getActiveSelector().getKind()){

      case TILE:
        buttonLayer1.disable();
        break;
      case BUILDING:
        buttonLayer2.disable();
        break;
      case UNIT:
        buttonLayer3.disable();
        break;
      case PASSENGER:
        buttonLayer4.disable();
        break;
    }

    mainControls.add(buttonLayer1);
    mainControls.add(buttonLayer2);
    mainControls.add(buttonLayer3);
    mainControls.add(buttonLayer4);
  }

  /**
   * Returns to draw mode and redraws the top bar, which re-enables remove and disables draw.
   */
  public void onDrawClicked(){

    editState.setDrawMode();
    buildMainControls();
  }


  /**
   * Resize screen: close, player minus and plus, size minus and plus, four offset buttons, the
   * fill-tile panel and confirm. The initial disabled states read the map, which matches the
   * pending values because enterResizeMode copies them from it.
   */
  public void buildResizeControls(){

    controls = new ArrayList<>();
    panels = new ArrayList<>();

    controls.add(new Button(new Vector2(layout.panelRight, layout.panelBottom), LayoutMetrics.getFineUnit(),
        "exit", skin.closeButton, skin.closeButtonPressed, skin.closeButton));

    Control buttonP1 = new Button(new Vector2(layout.cellLeft, layout.cellRowY),
        LayoutMetrics.getFineUnit(), "player_minus", skin.buttonRegion0093, skin.buttonRegion0094, skin.buttonRegion0095);
    // In the resize screen a button gets disable() when its value sits at its bound and enable() when
    // it leaves it. The step methods below keep that in sync.
    if (map.getPlayersAmount() == 2)
      buttonP1.disable();
    controls.add(buttonP1);
    Control buttonP2 = new Button(new Vector2(layout.cellLeft + layout.cellWidth - LayoutMetrics.getFineUnit(), layout.cellRowY),
        LayoutMetrics.getFineUnit(), "player_plus", skin.buttonRegion0088, skin.buttonRegion0089, skin.buttonRegion0095);
    if (map.getPlayersAmount() == 5)
      buttonP2.disable();
    controls.add(buttonP2);

    Control button1 = new Button(new Vector2(layout.labelX, layout.labelTextY),
        LayoutMetrics.getFineUnit(), "minus", skin.buttonRegion0093, skin.buttonRegion0094, skin.buttonRegion0095);
    if (map.getSize() == 6)
      button1.disable();
    controls.add(button1);
    Control button2 = new Button(new Vector2(layout.labelX + layout.labelTextWidth - LayoutMetrics.getFineUnit(), layout.labelTextY),
        LayoutMetrics.getFineUnit(), "plus", skin.buttonRegion0088, skin.buttonRegion0089, skin.buttonRegion0095);
    if (map.getSize() == 30)
      button2.disable();
    controls.add(button2);

    // The offset buttons start enabled, since both offsets start at 0, away from their bounds of
    // plus or minus (size - 1).
    controls.add(new Button(new Vector2(layout.sideX + LayoutMetrics.getHalfUnitSize() / 4, layout.sideY2),
        LayoutMetrics.getFineUnit(), "offsetx_minus", skin.buttonRegion0093, skin.buttonRegion0094, skin.buttonRegion0095));
    controls.add(new Button(new Vector2(layout.sideX + layout.sideWidth2 / 2 - LayoutMetrics.getFineUnit() - LayoutMetrics.getHalfUnitSize() / 4, layout.sideY2),
        LayoutMetrics.getFineUnit(), "offsetx_plus", skin.buttonRegion0088, skin.buttonRegion0089, skin.buttonRegion0095));
    controls.add(new Button(new Vector2(layout.sideX + layout.sideWidth2 / 2 + LayoutMetrics.getHalfUnitSize() / 4, layout.sideY2),
        LayoutMetrics.getFineUnit(), "offsety_minus", skin.buttonRegion0093, skin.buttonRegion0094, skin.buttonRegion0095));
    controls.add(new Button(new Vector2(layout.sideX + layout.sideWidth2 - LayoutMetrics.getFineUnit() - LayoutMetrics.getHalfUnitSize() / 4, layout.sideY2),
        LayoutMetrics.getFineUnit(), "offsety_plus", skin.buttonRegion0088, skin.buttonRegion0089, skin.buttonRegion0095));

    // Fill tiles: terrain 4 and then terrain 1 of the first menu item, then terrain 1 of the
    // second and of the third; option 0 starts selected.
    ArrayList<Sprite> tiles = new ArrayList<>();
    tiles.add(new Tile(-1, -1, game.getGame().getMenuItems().get(0), 4, 0));
    tiles.add(new Tile(-1, -1, game.getGame().getMenuItems().get(0), 1, 0));
    tiles.add(new Tile(-1, -1, game.getGame().getMenuItems().get(1), 1, 0));
    tiles.add(new Tile(-1, -1, game.getGame().getMenuItems().get(2), 1, 0));
    panels.add(new ToggleGroup(new Vector2(layout.bottomLeft2, layout.bottomY2), layout.bottomWidth2, layout.bottomHeight2,
                               "tile", tiles, 0, 4, LayoutMetrics.getHalfUnitSize()/4, skin));

    controls.add(new ImageButton(new Vector2(layout.panelCenterX, layout.panelFirstRowY), LayoutMetrics.getUnitSize(),
        "confirm", skin.buttonRegion0040, skin.buttonRegion0041, skin.buttonRegion0040));
  }

  /**
   * Switches to erase mode; the rebuilt top bar then disables remove and drops choose.
   */
  public void onRemoveClicked(){

    editState.setEraseMode();
    buildMainControls();
  }

  /**
   * Shrinks the pending side by one, not below 6, updates the bound buttons, and rebuilds the
   * preview with the selected fill tile. From 7 the result is size 6, with minus disabled and plus
   * enabled.
   */
  public void decreaseSize() {
    size = Math.max(6, size - 1);
    if (size == 6)
      showControl("minus");
    if (size < 30)
      hideControl("plus");

    // The fill tile is whichever resize-panel option is selected now, so a new fill choice shows
    // only after the next step.
    preview = rebuildPreview(size, offsetX, offsetY, (Tile) panels.get(0).getSelected().getItem(), preview.getPlayersAmount());
  }


  public void decreaseOffsetX() {

    offsetX = Math.max(-(size - 1), offsetX - 1);
    if (offsetX == -(size - 1))
      showControl("offsetx_minus");
    if (offsetX < size - 1)
      hideControl("offsetx_plus");

    preview = rebuildPreview(size, offsetX, offsetY, (Tile) panels.get(0).getSelected().getItem(), preview.getPlayersAmount());
  }

  public ArrayList<Control> getControls() {
    return controls;
  }


  public void increaseOffsetX() {

    offsetX = Math.min(size - 1, offsetX + 1);
    System.out.println("TEST : " + offsetX);
    if (offsetX == size - 1)
      showControl("offsetx_plus");
    if (offsetX > -(size - 1))
      hideControl("offsetx_minus");

    preview = rebuildPreview(size, offsetX, offsetY, (Tile) panels.get(0).getSelected().getItem(), preview.getPlayersAmount());
  }

  /**
   * Same as decreaseOffsetX, but for columns.
   */
  public void decreaseOffsetY() {

    offsetY = Math.max(-(size - 1), offsetY - 1);
    if (offsetY == -(size - 1))
      showControl("offsety_minus");
    if (offsetY < size - 1)
      hideControl("offsety_plus");

    preview = rebuildPreview(size, offsetX, offsetY, (Tile) panels.get(0).getSelected().getItem(), preview.getPlayersAmount());
  }


  /**
   * Same as increaseOffsetX, but for columns.
   */
  public void increaseOffsetY() {

    offsetY = Math.min(size - 1, offsetY + 1);
    if (offsetY == size - 1)
      showControl("offsety_plus");
    if (offsetY > -(size - 1))
      hideControl("offsety_minus");

    preview = rebuildPreview(size, offsetX, offsetY, (Tile) panels.get(0).getSelected().getItem(), preview.getPlayersAmount());
  }


  /**
   * Turns the default facing and redraws the chooser so the options show the new direction.
   */
  public void rotateSelection(){

    editState.rotateFacing();
    refreshPanel();
  }

  /**
   * Lowers the pending player count, not below 2, and rebuilds the preview with it, so buildings
   * of higher-numbered owners vanish from the preview at once; units are removed only on confirm.
   */
  public void decreasePlayers() {

    playerCount = Math.max(2, playerCount - 1);
    if (playerCount == 2)
      showControl("player_minus");
    if (playerCount < 5)
      hideControl("player_plus");

    preview = rebuildPreview(size, offsetX, offsetY, (Tile) panels.get(0).getSelected().getItem(), playerCount);
  }

  public ArrayList<Button> getMainControls() {
    return mainControls;
  }

  /**
   * Raises the pending player count, up to 5; for example, going from 4 to 5 disables plus and
   * re-enables minus.
   */
  public void increasePlayers() {

    playerCount = Math.min(5, playerCount + 1);
    if (playerCount == 5)
      showControl("player_plus");
    if (playerCount > 2)
      hideControl("player_minus");

    preview = rebuildPreview(size, offsetX, offsetY, (Tile) panels.get(0).getSelected().getItem(), playerCount);
  }

  public GameAssets getAssets() {
    return game.getGame().getAssets();
  }

  /**
   * Grows the pending side by one, up to 30, with the same bound handling as decreaseSize.
   */
  public void increaseSize() {

    size = Math.min(30, size + 1);
    if (size == 30)
      showControl("plus");
    if (size > 6)
      hideControl("minus");

    preview = rebuildPreview(size, offsetX, offsetY, (Tile) panels.get(0).getSelected().getItem(), preview.getPlayersAmount());
  }

  public LayoutComputer getLayout() {
    return layout;
  }

  /**
   * Keeps the default tile's terrain and variant but takes theme id - 1 from the menu items, so
   * season 1 is the first theme, then redraws the tile chooser.
   */
  public void onSeasonSelected(int id){

    System.out.println("season : " + id);
    editState.setDefaultTile(new Tile(-1, -1, game.getGame().getMenuItems().get(id - 1),
        editState.getDefaultTile().getTerrain(), editState.getDefaultTile().getVariant()));
    buildTileControls();
  }

  public GameAssets2 getSkin() {
    return skin;
  }


  /**
   * Applies the current tool to a touched cell: draw places the active layer's default, and erase
   * clears a building, unit or passenger.
   */
  public void applyEdit(Marker touched){

    // Touches are ignored on the exit prompt and on the resize screen.
    if (!isExiting() && !isResizing()) {

      if (editState.isDrawing()) {

        switch (editState.getActiveSelector().getKind()) {

          case TILE:
            setTile(touched.getColumn(), touched.getRow(), editState.getDefaultTile());
            break;

          case BUILDING:
            setBuilding(touched.getColumn(), touched.getRow(), editState.getDefaultBuilding());
            break;

          case UNIT:
            setUnit(touched.getColumn(), touched.getRow(), editState.getDefaultUnit());
            break;

          case PASSENGER:
            setPassenger(touched.getColumn(), touched.getRow(), editState.getDefaultPassenger());
            break;
        }
      }

      else if (editState.isErasing()) {

        // There is no tile case: tiles can be repainted but not erased.
        switch (editState.getActiveSelector().getKind()) {

          case BUILDING:
            setBuilding(touched.getColumn(), touched.getRow(), null);
            break;

          case UNIT:
            setUnit(touched.getColumn(), touched.getRow(), null);
            break;

          case PASSENGER:
            setPassenger(touched.getColumn(), touched.getRow(), null);
            break;
        }
      }
    }
  }


  /**
   * Marks the touched option selected. While choosing in pencil mode, the option becomes the
   * active layer's default, and goBack then closes the chooser because choose mode is still on. On
   * the resize screen only the selection changes, and the next step reads it as the fill tile.
   */
  public void onElementPressed(ToggleButton element) {

    element.select();
    if (isPencil() && editState.isChoosing()) {

      switch (editState.getActiveSelector().getKind()) {

        case TILE:
          editState.setDefaultTile((Tile) element.getItem());
          break;

        case BUILDING:
          editState.setDefaultBuilding((Building) element.getItem());
          break;

        case UNIT:
          editState.setDefaultUnit((Unit) element.getItem());
          break;

        case PASSENGER:
          editState.setDefaultPassenger((Unit) element.getItem());
          break;
      }
      goBack();
    }
  }
}
