/*
 * Draws the map editor each frame and moves its view. Two orthographic cameras share one
 * SpriteBatch: mapView, which pans and zooms, projects the map grid, while minimapView is never
 * moved and projects the bottom bar and the menu overlays. render runs the passes in order (map,
 * then bar, then at most one overlay chosen from the editor state), and each pass sets its
 * projection before its own begin/end pair. resize rebuilds both cameras, then asks the editor to
 * recompute layout and rebuild the controls for its current state.
 */
package editor;

import com.badlogic.gdx.graphics.GL20;
import app.layout.Button;
import app.layout.Control;
import app.layout.DrawHelper;
import app.layout.GameAssets;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;
import app.layout.ToggleGroup;
import game.unit.Unit;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class EditorScreen {
 /**
  * Moved by panCamera, zoomIn, zoomOut and centerView; resize replaces it with a fresh camera, so
  * zoom goes back to 1 and the position to the viewport's centre.
  */
 private OrthographicCamera mapView;
 /**
  * Never panned or zoomed, so controls drawn through it stay fixed on screen.
  */
 private OrthographicCamera minimapView;
 private MapEditor game;
 private GameAssets layout;
 private GameAssets2 skin;
 private LayoutComputer computer;
 
 /**
  * Shared by every draw pass; libGDX allows only one open begin/end pair on a batch at a time.
  */
 SpriteBatch batch;

 
 public EditorScreen(final MapEditor editor) { 
  try {
    game = editor;
    	
 mapView = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
 mapView.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
 mapView.update();
 
 minimapView = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
 minimapView.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
 minimapView.update();

 batch = new SpriteBatch();
 batch.setProjectionMatrix(mapView.combined);
 skin = game.getSkin();
 layout = game.getAssets();
 computer = game.getLayout();
 // Runs last because it reads the map's pixel size through game, which must be assigned first.
 centerView();
  } catch (final Exception e) {
    // Setup errors stop construction.
    throw new IllegalStateException(e);
  }
 }


 public void resize(final int width, final int height) {
  // Both cameras are rebuilt at the new window size; setToOrtho centres each on its own viewport,
  // so the map view loses its earlier pan and zoom.
  this.mapView = new OrthographicCamera(width, height);
  this.mapView.setToOrtho(false, width, height);
  this.mapView.update();
  
  this.minimapView = new OrthographicCamera(width, height);
  this.minimapView.setToOrtho(false, width, height);
  this.minimapView.update();

  // Layout is recomputed before any control is rebuilt, so the rebuilt controls read the new
  // metrics.
  this.computer.computeLayout();
  
  this.game.buildMainControls();
  
  // Only one overlay's controls are rebuilt, checked in the same order render uses: choose mode
  // first, then exit, then resize.
  if(this.game.getEditState().isChoosing())
   this.game.refreshPanel();
  else if(this.game.isExiting())
   this.game.buildExitControls();
  else if(this.game.isResizing())
   this.game.buildResizeControls();
 }
 
 public void zoomOut() {
  // Steps the zoom factor down by 0.02 and floors it at 0.5; from 0.51 it lands on 0.5, not 0.49.
  this.mapView.zoom = Math.max(this.mapView.zoom-0.02f, 0.5f);
  this.mapView.update();
 }
 
 public void zoomIn() {
  // Steps the zoom factor up by 0.02, capped at 2; in libGDX a zoom above 1 makes the camera show
  // more of the world.
  this.mapView.zoom = Math.min(this.mapView.zoom+0.02f, 2f);
  this.mapView.update();
 }
 
 public void centerView() {
   // Centres on the map's pixel midpoint: a 1024 by 768 map puts the camera at (512, 384).
   this.mapView.position.x = this.game.getPixelWidth()/2f;
   this.mapView.position.y = this.game.getPixelHeight()/2f;
   this.mapView.update();
 }
 
 public float getBaseWidth() {
  return this.mapView.viewportHeight;
 }
 
 public float getLeftEdge() {
  return this.getViewX()-(this.getScaledHeight()/2f);
 }
 
 public float getBottomEdge() {
  return this.getViewY()-(this.getScaledWidth()/2f);
 }
 
 public float getViewX() {
  return this.mapView.position.x;
 }
 
 public float getViewY() {
  return this.mapView.position.y;
 }
 
 public float getBaseHeight() {
  return this.mapView.viewportWidth;
 }
 
 public float getZoom() {
  return this.mapView.zoom;
 }
 
 public float getScaledWidth() {
  return this.getBaseWidth()*this.mapView.zoom;
 }
 
 public float getScaledHeight(){
  return this.getBaseHeight()*this.mapView.zoom;
 }
 
 public float getMinimapBaseWidth() {
  return this.minimapView.viewportHeight;
 }
 
 public float getMinimapLeftEdge() {
  return this.getMinimapViewX()-(this.getMinimapBaseHeight()/2f);
 }
 
 public float getMinimapBottomEdge() {
  return this.getMinimapViewY()-(this.getMinimapBaseWidth()/2f);
 }
 
 public float getMinimapViewX() {
  return this.minimapView.position.x;
 }
 
 public float getMinimapViewY() {
  return this.minimapView.position.y;
 }
 
 public float getMinimapBaseHeight() {
  return this.minimapView.viewportWidth;
 }
 
 public void panCamera(float dx, float dy) {
     // The drag is scaled by zoom: at zoom 2 a 10 pixel drag moves the camera 20 units.
     final float viewZoom = this.getZoom();
     final float panX = dx*viewZoom;
     final float panY = dy*viewZoom;
     // The horizontal centre range is textSize/2 plus or minus half the map width; with a text
     // size of 20 and a 640 pixel map that is -310 to 330. Vertically the range is 0 to the map
     // height.
     float minScrollX = (LayoutMetrics.getTextSize()/2f)-(this.game.getPixelWidth()/2f);
     float maxScrollX = (LayoutMetrics.getTextSize()/2f)+(this.game.getPixelWidth()/2f);
     float maxScrollY = this.game.getPixelHeight();

     // The full move is applied first, then each bound pulls the centre back; a centre at y = -15
     // is translated up by 15 to sit on 0.
     this.mapView.translate(panX, panY);
  this.mapView.update();
     
     // Keep the view centre inside the map bounds.
     if(this.mapView.position.y < 0) {
      float deltaY = -this.mapView.position.y;
      this.mapView.translate(0, deltaY);
     }
     
     if(this.mapView.position.y > maxScrollY) {
      float deltaY = maxScrollY-this.mapView.position.y;
      this.mapView.translate(0, deltaY);
     }
     
     if(this.mapView.position.x < minScrollX) {
      float deltaX = minScrollX-this.mapView.position.x;
      this.mapView.translate(deltaX, 0);
     }
     
     if(this.mapView.position.x > maxScrollX) {
      float deltaX = maxScrollX-this.mapView.position.x;
      this.mapView.translate(deltaX, 0);
     }
     
     // A second update is needed because the clamps move the camera after the first one.
     this.mapView.update();
 }

 public void render(float delta) {
     // Clears to a dark grey before any pass, since each frame redraws everything.
     Gdx.gl.glClearColor(0.09803922f, 0.09803922f, 0.09803922f, 1f);
     Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
     drawMap(delta);
     drawObjects(delta);
  
     // At most one overlay is drawn, choose mode taking precedence over exit and exit over resize;
     // when none applies only the map and bar show.
     if(game.getEditState().isChoosing()) {
      switch (game.getEditState().getActiveSelector().getKind()) {
       case TILE -> drawHeader(delta, "editor.choose_tile");
       case BUILDING -> drawHeader(delta, "editor.choose_building");
       case UNIT -> drawHeader(delta, "editor.choose_unit");
       case PASSENGER -> drawHeader(delta, "editor.choose_passenger");
       default -> {
       }
      }
     } else if(game.isExiting()) {
      drawExitPrompt(delta);
     } else if(game.isResizing()) {
      drawEditMenu(delta);
     }
     
     batch.setProjectionMatrix(this.minimapView.combined);
 }
 
 public void drawHeader(float delta, String key) {
  batch.setProjectionMatrix(this.minimapView.combined);
  // Each draw pass sets its projection, then brackets its drawing between begin and end.
  batch.begin();
  // Background first, then the title, then controls and panels, so each later item is drawn over
  // the earlier ones.
  batch.draw(this.skin.menuRegion0009, this.computer.contentLeft, this.computer.contentTop, this.computer.contentWidth, this.computer.contentHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.fontSize40Extra, this.skin.strings.get(key), this.computer.headerLeft, this.computer.headerY, this.computer.headerWidth, this.computer.headerHeight);

  for (Control control : game.getControls()) {
    control.draw(batch);
  }

  for (ToggleGroup panel : game.getPanels()) {
   panel.draw(batch);
  }
  
  batch.end();
 }
 
 /**
  * Draws no begin or end of its own, so call it only inside an open batch, as drawObjects does. The
  * inner size is 3/4 of a unit: a unit of 64 gives 48.
  */
 public void drawSelectedPreview() {
  switch (game.getEditState().getActiveSelector().getKind()) {
   case TILE:
    DrawHelper.drawImageSquare(batch, game.getEditState().getDefaultTile().getBackSprite(), this.computer.centerX, this.computer.topRowY, LayoutMetrics.getUnitSize(), LayoutMetrics.getUnitSize(), (LayoutMetrics.getUnitSize()*3f)/4f);
    break;
   case BUILDING:
    DrawHelper.drawImageSquare(batch, game.getEditState().getDefaultBuilding().getBackSprite(), this.computer.centerX, this.computer.topRowY, LayoutMetrics.getUnitSize(), LayoutMetrics.getUnitSize(), (LayoutMetrics.getUnitSize()*3f)/4f);
    break;
   case UNIT:
    DrawHelper.drawImageSquare(batch, game.getEditState().getDefaultUnit().getBackSprite(), this.computer.centerX, this.computer.topRowY, LayoutMetrics.getUnitSize(), LayoutMetrics.getUnitSize(), (LayoutMetrics.getUnitSize()*3f)/4f);
    break;
   case PASSENGER:
    DrawHelper.drawImageSquare(batch, game.getEditState().getDefaultPassenger().getBackSprite(), this.computer.centerX, this.computer.topRowY, LayoutMetrics.getUnitSize(), LayoutMetrics.getUnitSize(), (LayoutMetrics.getUnitSize()*3f)/4f);
    break;
   default:
    break;
  }
 }
 
 public void drawExitPrompt(float delta) {
  batch.setProjectionMatrix(this.minimapView.combined);
  batch.begin();
  // Same layering as drawHeader but without panels; the prompt box and its label use the layout
  // computer's grid metrics.
  batch.draw(this.skin.menuRegion0009, this.computer.gridLeft, this.computer.gridTop, this.computer.squareSize, this.computer.barHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.fontSize30Extra, this.skin.strings.get("editor.exit_no_save"), this.computer.gridCellLeft, this.computer.gridCellY, this.computer.squareWidth, this.computer.squareHeight);

  for (Control control : game.getControls()) {
    control.draw(batch);
  }
  
  batch.end();
 }
 
 public void drawObjects(float delta) {
  batch.setProjectionMatrix(this.minimapView.combined);
  
  batch.begin();
  
  // The bar is drawn only when main controls exist; its height is the unit size plus half of the
  // half-unit size, so 64 and 32 give 80.
  if(!this.game.getMainControls().isEmpty()) {
   batch.draw(this.skin.menuRegion0009, 0, 0, LayoutMetrics.getViewWidth(), LayoutMetrics.getUnitSize()+(LayoutMetrics.getHalfUnitSize()/2f));
  }
  for (Button button : this.game.getMainControls()) {
    button.draw(batch, this.skin.fontSize25);
  }
  // The placement preview shows only in draw mode, and it is drawn inside this pass's open batch,
  // as drawSelectedPreview requires.
  if (game.getEditState().isDrawing()) {
   this.drawSelectedPreview();
  }
  
  batch.end();
 }
 
 public void drawTiles(final SpriteBatch b2d, final float deltaTime) {
    // Both indices run from the top down to 0, so cell [0][0] is drawn last and overlaps its
    // higher-indexed neighbours.
    for (int i = game.getMapSize() - 1; i >= 0; i--) {
      for (int j = game.getMapSize() - 1; j >= 0; j--) {
       // Per cell the order is tile, then marker, then building, so a building covers its cell's
       // marker; a disabled layer is skipped, but markers always draw.
       if(game.getEditState().getTileSelector().isEnabled()) {
         game.getMap().drawTile(b2d, deltaTime, i, j);
       }
       game.getCells()[i][j].drawMarker(b2d, deltaTime, layout);
       
       if(game.getEditState().getBuildingSelector().isEnabled()) {
         game.getMap().drawBuilding(b2d, deltaTime, i, j); 
       }
      }
    }
 }
 
 public void drawEditMenu(float delta) {
  batch.setProjectionMatrix(this.minimapView.combined);
  batch.begin();
  batch.draw(this.skin.menuRegion0009, this.computer.panelLeft, this.computer.panelTop, this.computer.panelWidth, this.computer.panelHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.fontSize40Extra, this.skin.strings.get("editor.edit_map"), this.computer.rowLeft, this.computer.rowBottomY, this.computer.editTitleWidth, this.computer.rowHeight);

  DrawHelper.drawLabelLeft(batch, this.skin.fontSize30Extra, this.skin.strings.get("main.players"), this.computer.innerLeft, this.computer.cellTopY, this.computer.innerWidth, this.computer.cellHeight);
  // The value sits in the middle half of its cell: a 200 wide cell gives a 100 wide label starting
  // 50 in.
  DrawHelper.drawLabelCenter(batch, this.skin.fontSize20Extra, "" + game.getPlayerCount(), this.computer.cellLeft + this.computer.cellWidth/4f, this.computer.cellRowY, this.computer.cellWidth/2f, this.computer.cellSpacing);

  DrawHelper.drawLabelLeft(batch, this.skin.fontSize30Extra, this.skin.strings.get("main.size"), this.computer.labelLeft, this.computer.labelY, this.computer.labelWidth, this.computer.labelHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.fontSize20Extra, "" + game.getPendingSize(), this.computer.labelX + this.computer.labelTextWidth/4f, this.computer.labelTextY, this.computer.labelTextWidth/2f, this.computer.labelTextHeight);

  // The offset row is split into an x half and a y half.
  DrawHelper.drawLabelLeft(batch, this.skin.fontSize30Extra, this.skin.strings.get("editor.offset_x"), this.computer.sideLeft, this.computer.sideY, this.computer.sideWidth/2f, this.computer.sideHeight);
  DrawHelper.drawLabelLeft(batch, this.skin.fontSize30Extra, this.skin.strings.get("editor.offset_y"), this.computer.sideLeft + this.computer.sideWidth/2f, this.computer.sideY, this.computer.sideWidth/2f, this.computer.sideHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.fontSize20Extra, "" + game.getOffsetX(), this.computer.sideX, this.computer.sideY2, this.computer.sideWidth2/2f, this.computer.sideHeight2);
  DrawHelper.drawLabelCenter(batch, this.skin.fontSize20Extra, "" + game.getOffsetY(), this.computer.sideX + this.computer.sideWidth2/2f, this.computer.sideY2, this.computer.sideWidth2/2f, this.computer.sideHeight2);

  DrawHelper.drawLabelLeft(batch, this.skin.fontSize30Extra, this.skin.strings.get("main.tile"), this.computer.bottomLeft, this.computer.bottomY, this.computer.bottomWidth, this.computer.bottomHeight);
  // The preview board is drawn before the controls and panels, so they stay on top of it.
  game.getPreview().drawBoard(batch, this.computer.lastLeft, this.computer.lastY, this.computer.lastWidth);

  for (Control control : game.getControls()) {
    control.draw(batch);
  }

  for (ToggleGroup panel : game.getPanels()) {
   panel.draw(batch);
  }

  batch.end();
 }
 
 public void drawTileOverlays(final SpriteBatch b2d, final float deltaTime) {
    // Runs only after drawTiles has finished every cell, so units and passengers cover all tiles
    // and buildings; within a cell the passenger layer is drawn after the primary layer.
    for (int i = game.getMapSize() - 1; i >= 0; i--) {
      for (int j = game.getMapSize() - 1; j >= 0; j--) {
       if(game.getEditState().getUnitSelector().isEnabled()) {
         final Unit unit = game.getPrimaryLayer()[i][j];
         // Cells without a unit hold null and are skipped.
         if (unit != null) {
          unit.drawInPlace(b2d, deltaTime);
         }
       }
       if(game.getEditState().getPassengerSelector().isEnabled()) {
         final Unit unit = game.getSecondaryLayer()[i][j];
         if (unit != null) {
          unit.drawInPlace(b2d, deltaTime);
         }
       }
      }
    }
 }

 public void drawMap(final float deltaTime) {
  // Uses the panning map camera; both passes share this one begin/end pair.
  batch.setProjectionMatrix(this.mapView.combined);
  batch.begin();
  this.drawTiles(batch, deltaTime);
  this.drawTileOverlays(batch, deltaTime);
  batch.end();
 }

 
 
}
