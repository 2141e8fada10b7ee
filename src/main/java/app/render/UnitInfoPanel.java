package app.render;

import app.layout.Button;

public class UnitInfoPanel extends Button {

    private UnitPriceTag label;

    /**
     * Keeps the owning price tag; the last image is always null.
     */
    public UnitInfoPanel(f1.l_2 pos, float unitSize, r0.o_2 frame, r0.o_2 x, UnitPriceTag label) {
        super(pos, unitSize, "unit_info", frame, x, null);

        this.label = label;
    }

    public UnitPriceTag getLabel() { return label; }

}
