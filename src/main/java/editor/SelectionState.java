/*
 * Describes one editor layer: its kind, fixed at construction, the string key for its label, with
 * the tile key as fallback, and whether the layer is shown. Every state starts enabled.
 */
package editor;

import app.layout.GameAssets2;

public class SelectionState {

	public enum SelectionKind
	{
	  TILE, BUILDING, UNIT, PASSENGER
	}
	
	private GameAssets2 assets;
	private SelectionKind kind;
	private boolean enabled;
	
	public SelectionState(SelectionKind kind, GameAssets2 assets) {
	 this.kind = kind;
	 this.enabled = true;
	 this.assets = assets;
	}
	
	public String getLabelKey() {
	 switch (kind) {
	  case BUILDING: return "editor.building";
	  case UNIT: return "editor.unit";
	  case PASSENGER: return "editor.passenger";
	  default: return "editor.tile";
	 }
	}
	
	public SelectionKind getKind() {
	 return this.kind;
	}
	
	public void disable() {
	 this.enabled = false;
	}
	
	public boolean isEnabled() {
	 return this.enabled;
	}
	
	public void enable() {
	 this.enabled = true;
	}
	
 
}
