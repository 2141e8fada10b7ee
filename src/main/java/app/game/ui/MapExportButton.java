package app.game.ui;

import app.layout.Button;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * The export button of a custom-map row ("map_export"). It knows its row, so the menu can find the
 * map to export.
 */
public class MapExportButton extends Button {

    private MapSlot slot;

    public MapExportButton(Vector2 position, float size, TextureRegion upTexture, TextureRegion downTexture,
                           MapSlot slot) {
        super(position, size, "map_export", upTexture, downTexture, upTexture);
        this.slot = slot;
    }

    public MapSlot getSlot() {
        return slot;
    }
}
