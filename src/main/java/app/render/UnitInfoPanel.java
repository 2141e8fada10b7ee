/*
 * A small button captioned unit_info that is drawn with a UnitPriceTag and keeps a link back to
 * it; null is passed as its third image.
 */
package app.render;

import app.layout.Button;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class UnitInfoPanel extends Button {

    private UnitPriceTag label;

    public UnitInfoPanel(Vector2 pos, float unitSize, TextureRegion frame, TextureRegion x, UnitPriceTag label) {
        super(pos, unitSize, "unit_info", frame, x, null);

        this.label = label;
    }

    public UnitPriceTag getLabel() { return label; }

}
