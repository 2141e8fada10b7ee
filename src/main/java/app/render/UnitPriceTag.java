package app.render;

import app.layout.Button;
import app.layout.DrawHelper;
import app.layout.LayoutMetrics;
import game.unit.Unit;

public class UnitPriceTag extends Button {

    private UnitInfoPanel info;

    private float labelX;
    private float labelY;

    private Unit unit;

    public UnitPriceTag(f1.l_2 position, float unitSize, String caption, Unit unit, r0.o_2 frame, r0.o_2 x) {
        super(position, unitSize, caption, unit.getCarrySprite(), unit.getBaseSprite(), unit.getSprite());

        this.unit = unit;

        // The price is unit.getVisionRange(), which getCost also returns. Affordability is checked
        // only here, so later gold changes do not re-enable the tag.
        if (unit.getPlayer().getGold() < unit.getVisionRange()) disable();

        // layout must run first, because createInfo places the panel at labelX and labelY.
        layout();
        createInfo(frame, x);
    }

    private void layout() {
        labelX = position.c + width - LayoutMetrics.getMarginUnit() * 3.0F / 4.0F;
        labelY = position.d - LayoutMetrics.getMarginUnit() / 4.0F;
    }

    public int getCost() { return unit.getVisionRange(); }

    public int getKind() { return unit.getTypeId(); }

    public Unit getUnit() { return unit; }

    @Override
    public void draw(r0.m_2 batch, r0.c_2 font) {
        super.drawButton(batch);

        // For a price of 300 this reads "300 $".
        String text = unit.getVisionRange() + " $";

        DrawHelper.drawLabelLeft(batch, font, text, position.c, position.d + height * 3 / 4, width * 5 / 4, height / 2);

        info.drawButton(batch);
    }

    public void createInfo(r0.o_2 frame, r0.o_2 x) {
        f1.l_2 pos = new f1.l_2(labelX, labelY);

        info = new UnitInfoPanel(pos, LayoutMetrics.getMarginUnit(), frame, x, this);
    }

    public UnitInfoPanel getInfo() { return info; }

    @Override
    public boolean isDismissable() { return true; }

}
