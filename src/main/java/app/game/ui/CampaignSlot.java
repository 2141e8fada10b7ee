package app.game.ui;

import java.text.MessageFormat;

import app.layout.Control;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;
import app.layout.MatchData;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * One row of a save list: the save's map preview and its title, with a delete button in the top
 * right corner. Pressing the row resumes the save ("save"); its delete button asks to delete it.
 */
public class CampaignSlot extends Control {

    private MatchData save;
    private SaveSlotButton deleteButton;

    public CampaignSlot(Vector2 position, float width, float height, MatchData save,
                        TextureRegion upTexture, TextureRegion downTexture,
                        TextureRegion closeUp, TextureRegion closeDown) {
        super(position, width, height, "save", upTexture, downTexture, upTexture);
        this.save = save;
        // The delete button sits 0.7 unit in from the top right corner, like a dialog's close button.
        deleteButton = new SaveSlotButton(new Vector2(position.x + width - 0.7f * LayoutMetrics.getUnitSize(),
                position.y + height - 0.7f * LayoutMetrics.getUnitSize()), LayoutMetrics.getFineUnit(),
                closeUp, closeDown, this);
    }

    public MatchData getSave() {
        return save;
    }

    public SaveSlotButton getDeleteButton() {
        return deleteButton;
    }

    /**
     * Draws the row, the board of the save's map on its left (its board is rebuilt when the list
     * is loaded), the title with the save number and the map name on its right, then the delete
     * button on top.
     */
    public void drawSlot(SpriteBatch batch, GameAssets2 assets, BitmapFont titleFont, BitmapFont textFont,
                         I18NBundle strings) {
        draw(batch);
        float margin = LayoutMetrics.getHalfUnitSize() / 2f;
        float previewWidth = height - 2f * margin;
        save.getMap().drawBoard(batch, position.x + margin, position.y + height / 4f, previewWidth);
        float textX = position.x + previewWidth + 2f * margin;
        float textWidth = width - previewWidth - 3f * margin - 0.7f * LayoutMetrics.getUnitSize();
        DrawHelper.drawLabelLeft(batch, titleFont, MessageFormat.format(strings.get("main.game"), "" + save.getId()),
                textX, position.y + height / 2f, textWidth, height / 2f - margin);
        // A custom map (type 6) shows its name as typed; the shipped maps' names are bundle keys.
        DrawHelper.drawLabelLeft(batch, textFont, save.getMap().getType() == 6 ? save.getMap().getName() : strings.get(save.getMap().getName()),
                textX, position.y + margin, textWidth, height / 2f - margin);
        deleteButton.draw(batch);
    }
}
