package editor;

import app.layout.Button;

import f1.l_2;

import r0.o_2;

/**
 * Every toggle shares the id "visibility", so the owner is what tells them apart.
 */
public class VisibilityToggle extends Button {
 private SelectionPanel owner;
 
 public VisibilityToggle(l_2 p, float size, o_2 up, o_2 down, SelectionPanel owner) {
  super(p, size, "visibility", up, down, null);
  this.owner = owner;
 }

 public SelectionPanel getOwner() {
  return owner;
 }
 
}
