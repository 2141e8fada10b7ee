/*
 * A button for one selection layer that also draws the layer's name beneath itself and owns a
 * small VisibilityToggle near its top right corner. The toggle's position comes from layoutLabel,
 * and its icons from whether the layer was enabled when the panel was built.
 */
package editor;

import app.layout.Button;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SelectionPanel extends Button {
 private SelectionState selection;
 private VisibilityToggle toggle;
 private float labelX, labelY;
 private GameAssets2 assets;
 
 public SelectionPanel(Vector2 p, float size, String id, SelectionState selection, TextureRegion up, TextureRegion down, TextureRegion check, GameAssets2 assets) {
  super(p, size, id, up, down, check);
  this.assets = assets;
  this.selection = selection;
  // Must run before createToggle, which places the toggle at labelX and labelY.
  this.layoutLabel();
  TextureRegion up2, down2;
  // The icons reflect the enabled state only at construction; later enable or disable calls do not
  // swap them here.
  if(selection.isEnabled()) {
   up2 = assets.buttonRegion0159;
   down2 = assets.buttonRegion0160;
  } else {
   up2 = assets.buttonRegion0161;
   down2 = assets.buttonRegion0162;
  }
  this.createToggle(up2, down2);
 }
 
 private void layoutLabel() {
   this.labelX = position.x+width-(LayoutMetrics.getMarginUnit()/2);
   this.labelY = position.y+LayoutMetrics.getUnitSize()-LayoutMetrics.getMarginUnit()+((LayoutMetrics.getMarginUnit()/4));
 }
 
 @Override
 public boolean isPanel() {
  return true;
 }
 
 @Override
 public void draw(SpriteBatch batch, BitmapFont font) {
  super.draw(batch);
  // The label spans 1.5 times the button width, starting a quarter width to the left: a 64 wide
  // button gives a 96 wide label from x - 16.
  DrawHelper.drawLabelCenter(batch, font, assets.strings.get(selection.getLabelKey()), position.x-(width/4f), position.y-((LayoutMetrics.getHalfUnitSize()/6f)), (width*6f)/4f, font.getLineHeight());
  toggle.draw(batch);
 }
 
 public void createToggle(TextureRegion up, TextureRegion down) {
  Vector2 p = new Vector2(labelX, labelY);
  this.toggle = new VisibilityToggle(p, LayoutMetrics.getMarginUnit(), up, down, this);
 }

 public SelectionState getSelection() {
  return selection;
 }

 public VisibilityToggle getToggle() {
  return toggle;
 }
 
}
