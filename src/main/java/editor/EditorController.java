/*
 * Holds the map editor's input state: which of three modes is on, which of four selection layers
 * the user is choosing from, the current default tile, building, unit and passenger to place, and
 * the unit facing. The four SelectionState objects are built once in the constructor; the
 * use*Selector methods only repoint activeSelector at one of them, so a layer's enabled flag
 * persists across switches. Callers read this state through the is*, get* and getActiveSelector
 * methods.
 */
package editor;

import app.layout.GameAssets2;
import app.render.Tile;
import editor.SelectionState.SelectionKind;
import game.building.Building;
import game.unit.Unit;

public class EditorController {
 private EditorMode mode;
 /**
  * Only ever assigned one of the four selector fields below, never a separate object.
  */
 private SelectionState activeSelector;

 private Tile defaultTile;
 private Building defaultBuilding;
 private Unit defaultUnit;
 private Unit defaultPassenger;
 
 private SelectionState tileSelector;
 private SelectionState buildingSelector;
 private SelectionState unitSelector;
 private SelectionState passengerSelector;
 /**
  * Starts at SOUTH and changes only through rotateFacing.
  */
 private Unit.Direction facing;
 
 public EditorController(GameAssets2 assets, Tile defaultTile, Building defaultBuilding, Unit defaultUnit, Unit defaultPassenger) {
  this.tileSelector = new SelectionState(SelectionKind.TILE, assets);
  this.buildingSelector = new SelectionState(SelectionKind.BUILDING, assets);
  this.unitSelector = new SelectionState(SelectionKind.UNIT, assets);
  this.passengerSelector = new SelectionState(SelectionKind.PASSENGER, assets);

  // The selectors must exist first, since useTileSelector copies the tileSelector reference; run
  // earlier, it would leave activeSelector null. A new editor starts in draw mode on the tile
  // layer.
  this.setDrawMode();
  this.useTileSelector();

  this.setDefaultTile(defaultTile);
  System.out.println("DEFAULT TILE : "+defaultTile);
  this.setDefaultBuilding(defaultBuilding);
  System.out.println("DEFAULT BUILDING : "+defaultBuilding);
  this.setDefaultUnit(defaultUnit);
  this.facing = Unit.Direction.SOUTH;
  System.out.println("DEFAULT UNIT : "+defaultUnit);
  this.setDefaultPassenger(defaultPassenger);
  System.out.println("DEFAULT PASSENGER : "+defaultPassenger);
 }
 
 public void setChooseMode() {
  this.mode = EditorMode.CHOOSE;
 }
 
 public void setDrawMode() {
  this.mode = EditorMode.DRAW;
 }
 
 public void setEraseMode() {
  this.mode = EditorMode.ERASE;
 }
 
 public SelectionState getBuildingSelector() {
  return buildingSelector;
 }

 public Building getDefaultBuilding() {
  return defaultBuilding;
 }
 
 public SelectionState getActiveSelector() {
  return activeSelector;
 }

 public Unit.Direction getFacing() {
  return facing;
 }

 public Unit getDefaultPassenger() {
  return defaultPassenger;
 }
 
 public Tile getDefaultTile() {
  return defaultTile;
 }
 
 public Unit getDefaultUnit() {
  return defaultUnit;
 }
 
 public SelectionState getPassengerSelector() {
  return passengerSelector;
 }
 
 public SelectionState getTileSelector() {
  return tileSelector;
 }
 
 public SelectionState getUnitSelector() {
  return unitSelector;
 }
 
 public boolean isChoosing() {
  return this.mode == EditorMode.CHOOSE;
 }
 
 public boolean isDrawing() {
  return this.mode == EditorMode.DRAW;
 }
 
 public boolean isErasing() {
  return this.mode == EditorMode.ERASE;
 }
 
 public void setDefaultBuilding(Building defaultBuilding) {
  this.defaultBuilding = defaultBuilding;
 }
 
 public void setDefaultPassenger(Unit defaultPassenger) {
  this.defaultPassenger = defaultPassenger;
 }
 
 public void setDefaultTile(Tile defaultTile) {
  this.defaultTile = defaultTile;
 }
 
 public void setDefaultUnit(Unit defaultUnit) {
  this.defaultUnit = defaultUnit;
 }

 public void useBuildingSelector() {
  this.activeSelector = buildingSelector;
 }

 public void usePassengerSelector() {
  this.activeSelector = passengerSelector;
 }
 
 public void useTileSelector() {
  this.activeSelector = tileSelector;
 }
 
 public void useUnitSelector() {
  this.activeSelector = unitSelector;
 }
 
 /**
  * Only one mode holds at a time, so isDrawing, isChoosing and isErasing never return true
  * together.
  */
 private enum EditorMode {
  DRAW, CHOOSE, ERASE
 };
 
 public void rotateFacing() {
  // Steps SOUTH to WEST to NORTH to EAST and back to SOUTH, so four calls restore the starting
  // facing.
  switch(this.facing) {
   case SOUTH:
     this.facing = Unit.Direction.WEST;
     break;
   case WEST:
     this.facing = Unit.Direction.NORTH;
     break;
   case NORTH:
     this.facing = Unit.Direction.EAST;
     break;
   case EAST:
     this.facing = Unit.Direction.SOUTH;
     break;
  }
  System.out.println(this.facing);
 }

}
