package app.game.ui;

import app.layout.Button;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * The delete button of a save row ("save_delete"). It knows its row, so the menu can find the
 * save to delete.
 */
public class SaveSlotButton extends Button {

    private CampaignSlot slot;

    public SaveSlotButton(Vector2 position, float size, TextureRegion upTexture, TextureRegion downTexture,
                          CampaignSlot slot) {
        super(position, size, "save_delete", upTexture, downTexture, upTexture);
        this.slot = slot;
    }

    public CampaignSlot getSlot() {
        return slot;
    }
}
