/*
 * Draws a shop button for one unit, with its price text and an attached info panel. The
 * constructor disables the tag when the owner cannot pay, computes the panel's anchor, then builds
 * the panel, which keeps a reference back to this tag.
 */
package app.render;

import app.layout.Button;
import app.layout.DrawHelper;
import app.layout.LayoutMetrics;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import game.unit.Unit;

public class UnitPriceTag extends Button {

    private UnitInfoPanel info;

    private float labelX;
    private float labelY;

    private Unit unit;

    public UnitPriceTag(Vector2 position, float unitSize, String caption, Unit unit, TextureRegion frame, TextureRegion x) {
        // The button's three images come from the unit, while frame and x are passed on to the
        // info panel.
        super(position, unitSize, caption, unit.getCarrySprite(), unit.getBaseSprite(), unit.getSprite());

        this.unit = unit;

        // The price is unit.getPrice(), which getCost also returns. Affordability is checked
        // only here, so later gold changes do not re-enable the tag.
        if (unit.getPlayer().getGold() < unit.getPrice()) disable();

        // Must run before createInfo, which reads labelX and labelY.
        layout();
        createInfo(frame, x);
    }

    private void layout() {
        labelX = position.x + width - LayoutMetrics.getMarginUnit() * 3.0F / 4.0F;
        labelY = position.y - LayoutMetrics.getMarginUnit() / 4.0F;
    }

    public int getCost() { return unit.getPrice(); }

    public int getKind() { return unit.getTypeId(); }

    public Unit getUnit() { return unit; }

    @Override
    public void draw(SpriteBatch batch, BitmapFont font) {
        super.draw(batch);

        String text = unit.getPrice() + " $";

        // The price text is left-aligned in a box starting at three quarters of the height, 5/4 of
        // the width wide and half the height tall.
        DrawHelper.drawLabelLeft(batch, font, text, position.x, position.y + height * 3 / 4, width * 5 / 4, height / 2);

        // Drawn last so the info panel sits over the button and its text.
        info.draw(batch);
    }

    public void createInfo(TextureRegion frame, TextureRegion x) {
        Vector2 pos = new Vector2(labelX, labelY);

        info = new UnitInfoPanel(pos, LayoutMetrics.getMarginUnit(), frame, x, this);
    }

    public UnitInfoPanel getInfo() { return info; }

    @Override
    public boolean isDismissable() { return true; }

}
