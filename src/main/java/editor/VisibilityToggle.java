/*
 * A button with the fixed id "visibility" and no checked image that keeps a link back to its
 * SelectionPanel, reachable through getOwner.
 */
package editor;

import app.layout.Button;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class VisibilityToggle extends Button {
 private SelectionPanel owner;
 
 public VisibilityToggle(Vector2 p, float size, TextureRegion up, TextureRegion down, SelectionPanel owner) {
  super(p, size, "visibility", up, down, null);
  this.owner = owner;
 }

 public SelectionPanel getOwner() {
  return owner;
 }
 
}
