package app.game.ui;

import app.layout.Control;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;
import app.layout.ThemeTextures;
import app.render.Match;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * One row of the custom-map list: the map's board, its name, player count and size, with a delete
 * button in the top right corner and an export button in the bottom right corner. Pressing the row
 * opens the map in the editor ("map").
 */
public class MapSlot extends Control {

    private Match map;
    private DeleteMapButton deleteButton;
    private MapExportButton exportButton;

    public MapSlot(Vector2 position, float width, float height, Match map, GameAssets2 assets) {
        super(position, width, height, "map", assets.slotUp, assets.slotDown, assets.slotUp);
        this.map = map;
        // Both buttons sit 0.7 unit in from the right edge, one in each corner.
        deleteButton = new DeleteMapButton(new Vector2(position.x + width - 0.7f * LayoutMetrics.getUnitSize(),
                position.y + height - 0.7f * LayoutMetrics.getUnitSize()), LayoutMetrics.getFineUnit(),
                assets.closeButton, assets.closeButtonPressed, this);
        exportButton = new MapExportButton(new Vector2(position.x + width - 0.7f * LayoutMetrics.getUnitSize(),
                position.y + 0.1f * LayoutMetrics.getUnitSize()), LayoutMetrics.getFineUnit(),
                assets.exportUp, assets.exportDown, this);
    }

    public Match getMap() {
        return map;
    }

    public DeleteMapButton getDeleteButton() {
        return deleteButton;
    }

    public MapExportButton getExportButton() {
        return exportButton;
    }

    /**
     * Draws the row, the map's board on its left, then its name, its player count (after a capital
     * of the given nation) and its size on its right, and the two buttons on top.
     */
    public void drawSlot(SpriteBatch batch, GameAssets2 assets, ThemeTextures nation, BitmapFont titleFont,
                         BitmapFont textFont, I18NBundle strings) {
        draw(batch);
        float margin = LayoutMetrics.getHalfUnitSize() / 2f;
        float previewWidth = height - 2f * margin;
        map.drawBoard(batch, position.x + margin, position.y + height / 4f, previewWidth);
        float textX = position.x + previewWidth + 2f * margin;
        float textWidth = width - previewWidth - 3f * margin - 0.7f * LayoutMetrics.getUnitSize();
        float rowHeight = (height - 2f * margin) / 3f;
        DrawHelper.drawLabelLeft(batch, titleFont, map.getName(), textX, position.y + margin + 2f * rowHeight,
                textWidth, rowHeight);
        batch.draw(nation.buildingFrame1, textX, position.y + margin + rowHeight, rowHeight, rowHeight);
        DrawHelper.drawLabelLeft(batch, textFont, strings.get("main.players") + " : " + map.getPlayersAmount(),
                textX + rowHeight + margin, position.y + margin + rowHeight, textWidth - rowHeight - margin, rowHeight);
        DrawHelper.drawLabelLeft(batch, textFont, strings.get("main.size") + " : " + map.getSize() + " x " + map.getSize(),
                textX, position.y + margin, textWidth, rowHeight);
        deleteButton.draw(batch);
        exportButton.draw(batch);
    }
}
