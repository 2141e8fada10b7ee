package editor;

import app.layout.Button;
import app.layout.Control;
import app.layout.DrawHelper;
import app.layout.GameAssets;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;
import app.layout.ToggleGroup;
import game.unit.Unit;
import q0.j_2;
import r0.m_2;

/**
 * Draws the editor each frame. The map is drawn with mapView; the headers, menus and controls are
 * drawn with minimapView. Only resize touches minimapView, so panning and zoom never move those
 * passes.
 */
public class EditorScreen {
 private j_2 mapView;
 private j_2 minimapView;
 private MapEditor game;
 private GameAssets layout;
 private GameAssets2 skin;
 private LayoutComputer computer;
 
 m_2 batch;

 
 public EditorScreen(final MapEditor editor) { 
  try {
    game = editor;
    	
 mapView = new j_2(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
 mapView.b(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
 mapView.d();
 
 minimapView = new j_2(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
 minimapView.b(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
 minimapView.d();

 batch = new m_2();
 batch.E(mapView.f);
 skin = game.getSkin();
 layout = game.getLayout();
 computer = game.getLayoutComputer();
 // Runs last because it reads game and writes mapView, which are both set above.
 centerView();
  } catch (final Exception e) {
    // Setup errors are ignored.
  }
 }


 /**
  * Both views are replaced, not adjusted, and centerView is not called here.
  */
 public void resize(final int width, final int height) {
  this.mapView = new j_2(width, height);
  this.mapView.b(false, width, height);
  this.mapView.d();
  
  this.minimapView = new j_2(width, height);
  this.minimapView.b(false, width, height);
  this.minimapView.d();

  // The layout is recomputed before any controls are rebuilt below.
  this.computer.computeLayout();
  
  this.game.buildMainControls();
  
  // This priority (choosing, then exiting, then resizing) matches render; keep the two in the same
  // order.
  if(this.game.getEditState().isChoosing())
   this.game.refreshPanel();
  else if(this.game.isExiting())
   this.game.buildExitControls();
  else if(this.game.isResizing())
   this.game.buildResizeControls();
 }
 
 /**
  * Zoom stays within [0.5, 2] and moves in steps of 0.02. From 1.0, 25 calls reach the 0.5 floor.
  */
 public void zoomOut() {
  this.mapView.o = Math.max(this.mapView.o-0.02f, 0.5f);
  this.mapView.d();
 }
 
 public void zoomIn() {
  this.mapView.o = Math.min(this.mapView.o+0.02f, 2f);
  this.mapView.d();
 }
 
 /**
  * Puts the view centre at half the map's pixel size. A 640 x 480 map gives (320, 240).
  */
 public void centerView() {
   this.mapView.a.c = this.game.getPixelWidth()/2f;
   this.mapView.a.d = this.game.getPixelHeight()/2f;
   this.mapView.d();
 }
 
 public float getBaseWidth() {
  return this.mapView.k;
 }
 
 public float getLeftEdge() {
  return this.getViewX()-(this.getScaledHeight()/2f);
 }
 
 public float getBottomEdge() {
  return this.getViewY()-(this.getScaledWidth()/2f);
 }
 
 public float getViewX() {
  return this.mapView.a.c;
 }
 
 public float getViewY() {
  return this.mapView.a.d;
 }
 
 public float getBaseHeight() {
  return this.mapView.j;
 }
 
 public float getZoom() {
  return this.mapView.o;
 }
 
 public float getScaledWidth() {
  return this.getBaseWidth()*this.mapView.o;
 }
 
 public float getScaledHeight(){
  return this.getBaseHeight()*this.mapView.o;
 }
 
 public float getMinimapBaseWidth() {
  return this.minimapView.k;
 }
 
 public float getMinimapLeftEdge() {
  return this.getMinimapViewX()-(this.getMinimapBaseHeight()/2f);
 }
 
 public float getMinimapBottomEdge() {
  return this.getMinimapViewY()-(this.getMinimapBaseWidth()/2f);
 }
 
 public float getMinimapViewX() {
  return this.minimapView.a.c;
 }
 
 public float getMinimapViewY() {
  return this.minimapView.a.d;
 }
 
 public float getMinimapBaseHeight() {
  return this.minimapView.j;
 }
 
 /**
  * dx and dy are multiplied by the zoom before the move. At zoom 2, dx 10 becomes 20.
  */
 public void panCamera(float dx, float dy) {
     final float viewZoom = this.getZoom();
     final float panX = dx*viewZoom;
     final float panY = dy*viewZoom;
     // The x bounds are centred on half the text size. With text size 20 and a map 800 wide, x
     // stays within [-390, 410].
     float minScrollX = (LayoutMetrics.getTextSize()/2f)-(this.game.getPixelWidth()/2f);
     float maxScrollX = (LayoutMetrics.getTextSize()/2f)+(this.game.getPixelWidth()/2f);
     // The y bound runs from 0 up to the full pixel height.
     float maxScrollY = this.game.getPixelHeight();

     this.mapView.c(panX, panY);
  this.mapView.d();
     
     // Keep the view centre inside the map bounds.
     if(this.mapView.a.d < 0) {
      float deltaY = -this.mapView.a.d;
      this.mapView.c(0, deltaY);
     }
     
     if(this.mapView.a.d > maxScrollY) {
      float deltaY = maxScrollY-this.mapView.a.d;
      this.mapView.c(0, deltaY);
     }
     
     if(this.mapView.a.c < minScrollX) {
      float deltaX = minScrollX-this.mapView.a.c;
      this.mapView.c(deltaX, 0);
     }
     
     if(this.mapView.a.c > maxScrollX) {
      float deltaX = maxScrollX-this.mapView.a.c;
      this.mapView.c(deltaX, 0);
     }
     
     this.mapView.d();
 }

 public void render(float detla) {
     // Clears before any pass draws.
     i0.i_2.g.glClearColor(0.09803922f, 0.09803922f, 0.09803922f, 1f);
     i0.i_2.g.glClear(16384);
     // Order matters: the map first, then the main controls, then the panel for the current mode.
     drawMap(detla);
     drawObjects(detla);
  
     if(game.getEditState().isChoosing()) {
      switch (game.getEditState().getActiveSelector().getKind()) {
       case TILE -> drawHeader(detla, "editor.choose_tile");
       case BUILDING -> drawHeader(detla, "editor.choose_building");
       case UNIT -> drawHeader(detla, "editor.choose_unit");
       case PASSENGER -> drawHeader(detla, "editor.choose_passenger");
       // Any other kind gets no header.
       default -> {
       }
      }
     } else if(game.isExiting()) {
      drawExitPrompt(detla);
     } else if(game.isResizing()) {
      drawEditMenu(detla);
     }
     
     batch.E(this.minimapView.f);
 }
 
 public void drawHeader(float delta, String key) {
  batch.E(this.minimapView.f);
  // Each draw pass sets its projection, then brackets its drawing between m and y.
  batch.m();
  batch.x(this.skin.menuRegion0009, this.computer.chooseBackgroundX, this.computer.chooseBackgroundY, this.computer.chooseBackgroundWidth, this.computer.chooseBackgroundHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.fontSize40Extra, this.skin.strings.f(key), this.computer.chooseTitleX, this.computer.chooseTitleY, this.computer.chooseTitleWidth, this.computer.chooseTitleHeight);

  for (Control control : game.getControls()) {
    control.draw(batch);
  }

  for (ToggleGroup panel : game.getPanels()) {
   panel.draw(batch);
  }
  
  batch.y();
 }
 
 /**
  * Draws no m or y of its own, so call it only inside an open batch, as drawObjects does. The
  * inner size is 3/4 of a unit: a unit of 64 gives 48.
  */
 public void drawSelectedPreview() {
  switch (game.getEditState().getActiveSelector().getKind()) {
   case TILE:
    DrawHelper.drawImageSquare(batch, game.getEditState().getDefaultTile().getBackSprite(), this.computer.previewX, this.computer.previewY, LayoutMetrics.getUnitSize(), LayoutMetrics.getUnitSize(), (LayoutMetrics.getUnitSize()*3f)/4f);
    break;
   case BUILDING:
    DrawHelper.drawImageSquare(batch, game.getEditState().getDefaultBuilding().getBackSprite(), this.computer.previewX, this.computer.previewY, LayoutMetrics.getUnitSize(), LayoutMetrics.getUnitSize(), (LayoutMetrics.getUnitSize()*3f)/4f);
    break;
   case UNIT:
    DrawHelper.drawImageSquare(batch, game.getEditState().getDefaultUnit().getBackSprite(), this.computer.previewX, this.computer.previewY, LayoutMetrics.getUnitSize(), LayoutMetrics.getUnitSize(), (LayoutMetrics.getUnitSize()*3f)/4f);
    break;
   case PASSENGER:
    DrawHelper.drawImageSquare(batch, game.getEditState().getDefaultPassenger().getBackSprite(), this.computer.previewX, this.computer.previewY, LayoutMetrics.getUnitSize(), LayoutMetrics.getUnitSize(), (LayoutMetrics.getUnitSize()*3f)/4f);
    break;
   default:
    break;
  }
 }
 
 public void drawExitPrompt(float delta) {
  batch.E(this.minimapView.f);
  batch.m();
  batch.x(this.skin.menuRegion0009, this.computer.exitBackgroundX, this.computer.exitBackgroundY, this.computer.exitBackgroundWidth, this.computer.exitBackgroundHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.fontSize30Extra, this.skin.strings.f("editor.exit_no_save"), this.computer.exitTitleX, this.computer.exitTitleY, this.computer.exitTitleWidth, this.computer.exitTitleHeight);

  for (Control control : game.getControls()) {
    control.draw(batch);
  }
  
  batch.y();
 }
 
 public void drawObjects(float delta) {
  batch.E(this.minimapView.f);
  
  batch.m();
  
  // The bar is drawn only when main controls exist. Its height is unit plus half of half unit: 64
  // + 32/2 = 80.
  if(!this.game.getMainControls().isEmpty()) {
   batch.x(this.skin.menuRegion0009, 0, 0, LayoutMetrics.getViewWidth(), LayoutMetrics.getUnitSize()+(LayoutMetrics.getHalfUnitSize()/2f));
  }
  for (Button button : this.game.getMainControls()) {
    button.drawLabeled(batch, this.skin.fontSize25);
  }
  if (game.getEditState().isDrawing()) {
   this.drawSelectedPreview();
  }
  
  batch.y();
 }
 
 /**
  * Cells are walked from the highest index down to 0, so the lowest indices are drawn last. The
  * tile layer and the building layer are each skipped while their selector is disabled, but the
  * cell itself is always drawn.
  */
 public void drawTiles(final m_2 b2d, final float deltaTime) {
    for (int i = game.getMapSize() - 1; i >= 0; i--) {
      for (int j = game.getMapSize() - 1; j >= 0; j--) {
       if(game.getEditState().getTileSelector().isEnabled()) {
         game.getMap().drawTile(b2d, deltaTime, i, j);
       }
       game.getCells()[i][j].draw(b2d, deltaTime, layout);
       
       if(game.getEditState().getBuildingSelector().isEnabled()) {
         game.getMap().drawUnit(b2d, deltaTime, i, j); 
       }
      }
    }
 }
 
 public void drawEditMenu(float delta) {
  batch.E(this.minimapView.f);
  batch.m();
  batch.x(this.skin.menuRegion0009, this.computer.editBackgroundX, this.computer.editBackgroundY, this.computer.editBackgroundWidth, this.computer.editBackgroundHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.fontSize40Extra, this.skin.strings.f("editor.edit_map"), this.computer.editTitleX, this.computer.editTitleY, this.computer.editTitleWidth, this.computer.editTitleHeight);

  DrawHelper.drawLabel(batch, this.skin.fontSize30Extra, this.skin.strings.f("main.players"), this.computer.playersLabelX, this.computer.playersLabelY, this.computer.playersLabelWidth, this.computer.playersLabelHeight);
  // Each value is centred in the middle half of its cell. A cell 200 wide at x gives a label from
  // x+50 to x+150.
  DrawHelper.drawLabelCenter(batch, this.skin.valueFont, "" + game.getPlayerCount(), this.computer.playersValueX + this.computer.playersValueWidth/4f, this.computer.playersValueY, this.computer.playersValueWidth/2f, this.computer.playersValueHeight);

  DrawHelper.drawLabel(batch, this.skin.fontSize30Extra, this.skin.strings.f("main.size"), this.computer.sizeLabelX, this.computer.sizeLabelY, this.computer.sizeLabelWidth, this.computer.sizeLabelHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.valueFont, "" + game.getTargetSize(), this.computer.sizeValueX + this.computer.sizeValueWidth/4f, this.computer.sizeValueY, this.computer.sizeValueWidth/2f, this.computer.sizeValueHeight);

  // The offset row is split into an x half and a y half.
  DrawHelper.drawLabel(batch, this.skin.fontSize30Extra, this.skin.strings.f("editor.offset_x"), this.computer.offsetLabelX, this.computer.offsetLabelY, this.computer.offsetLabelWidth/2f, this.computer.offsetLabelHeight);
  DrawHelper.drawLabel(batch, this.skin.fontSize30Extra, this.skin.strings.f("editor.offset_y"), this.computer.offsetLabelX + this.computer.offsetLabelWidth/2f, this.computer.offsetLabelY, this.computer.offsetLabelWidth/2f, this.computer.offsetLabelHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.valueFont, "" + game.getOffsetX(), this.computer.offsetValueX, this.computer.offsetValueY, this.computer.offsetValueWidth/2f, this.computer.offsetValueHeight);
  DrawHelper.drawLabelCenter(batch, this.skin.valueFont, "" + game.getOffsetY(), this.computer.offsetValueX + this.computer.offsetValueWidth/2f, this.computer.offsetValueY, this.computer.offsetValueWidth/2f, this.computer.offsetValueHeight);

  DrawHelper.drawLabel(batch, this.skin.fontSize30Extra, this.skin.strings.f("main.tile"), this.computer.tileLabelX, this.computer.tileLabelY, this.computer.tileLabelWidth, this.computer.tileLabelHeight);
  game.getTilePreview().draw(batch, this.computer.tilePreviewX, this.computer.tilePreviewY, this.computer.tilePreviewSize);

  for (Control control : game.getControls()) {
    control.draw(batch);
  }

  for (ToggleGroup panel : game.getPanels()) {
   panel.draw(batch);
  }

  batch.y();
 }
 
 /**
  * Primary-layer units are drawn before secondary-layer ones in each cell. Both layers must span
  * mapSize in each direction, and null entries are skipped.
  */
 public void drawTileOverlays(final m_2 b2d, final float deltaTime) {
    for (int i = game.getMapSize() - 1; i >= 0; i--) {
      for (int j = game.getMapSize() - 1; j >= 0; j--) {
       if(game.getEditState().getUnitSelector().isEnabled()) {
         final Unit unit = game.getPrimaryLayer()[i][j];
         if (unit != null) {
          unit.draw(b2d, deltaTime);
         }
       }
       if(game.getEditState().getPassengerSelector().isEnabled()) {
         final Unit unit = game.getSecondaryLayer()[i][j];
         if (unit != null) {
          unit.draw(b2d, deltaTime);
         }
       }
      }
    }
 }

 public void drawMap(final float deltaTime) {
  batch.E(this.mapView.f);
  batch.m();
  this.drawTiles(batch, deltaTime);
  this.drawTileOverlays(batch, deltaTime);
  batch.y();
 }

 
 
}
