package app.game.ui;

import app.layout.Button;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * The delete button of a custom-map row ("map_delete"). It knows its row, so the menu can find the
 * map to delete.
 */
public class DeleteMapButton extends Button {

    private MapSlot slot;

    public DeleteMapButton(Vector2 position, float size, TextureRegion upTexture, TextureRegion downTexture,
                           MapSlot slot) {
        super(position, size, "map_delete", upTexture, downTexture, upTexture);
        this.slot = slot;
    }

    public MapSlot getSlot() {
        return slot;
    }
}
