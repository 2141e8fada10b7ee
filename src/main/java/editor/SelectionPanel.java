package editor;

import app.layout.Button;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;

import f1.l_2;

import r0.c_2;
import r0.m_2;
import r0.o_2;

/**
 * A selector button with a label and a visibility toggle beside it.
 */
public class SelectionPanel extends Button {
 private SelectionState selection;
 private VisibilityToggle toggle;
 private float labelX, labelY;
 private GameAssets2 assets;
 
 public SelectionPanel(l_2 p, float size, String id, SelectionState selection, o_2 up, o_2 down, o_2 check, GameAssets2 assets) {
  super(p, size, id, up, down, check);
  this.assets = assets;
  this.selection = selection;
  // Must run before createToggle, which places the toggle at labelX and labelY.
  this.layoutLabel();
  o_2 up2, down2;
  // The toggle sprites are picked from the enabled flag once, when the panel is built.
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
   // The label point is set half a margin in from the right edge: x + size - margin/2.
   this.labelX = position.c+size-(LayoutMetrics.getMarginUnit()/2);
   this.labelY = position.d+LayoutMetrics.getUnitSize()-LayoutMetrics.getMarginUnit()+((LayoutMetrics.getMarginUnit()/4));
 }
 
 @Override
 public boolean hasLabel() {
  return true;
 }
 
 @Override
 public void drawLabeled(m_2 batch, c_2 font) {
  super.draw(batch);
  // The label spans 1.5 x size, starting size/4 to the left, so it is centred on the button. Size
  // 80 at x runs from x-20 to x+100.
  DrawHelper.drawLabelCenter(batch, font, assets.strings.f(selection.getLabelKey()), position.c-(size/4f), position.d-((LayoutMetrics.getHalfUnitSize()/6f)), (size*6f)/4f, font.x());
  toggle.draw(batch);
 }
 
 public void createToggle(o_2 up, o_2 down) {
  l_2 p = new l_2(labelX, labelY);
  this.toggle = new VisibilityToggle(p, LayoutMetrics.getMarginUnit(), up, down, this);
 }

 public SelectionState getSelection() {
  return selection;
 }

 public VisibilityToggle getToggle() {
  return toggle;
 }
 
}
