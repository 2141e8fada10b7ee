/*
 * Defines the capital building, whose subtype chooses both its sprite from the owner's nation
 * textures and its name key, with CLASSIC as the default look.
 */
package game.building;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.render.Player;

public class Capital extends Building {

    public static final String NAME = "building.capital";

    public static final String NAME_EIFFEL = "building.eiffel";
    public static final String NAME_BRANDEBOURG = "building.brandebourg";
    public static final String NAME_COLISSEUM = "building.colisseum";
    public static final String NAME_BIG_BEN = "building.big_ben";

    public static final int CLASSIC = 0;
    public static final int EIFFEL = 1;
    public static final int BRANDENBURG = 2;
    public static final int COLISSEUM = 3;
    public static final int BIG_BEN = 4;

    public Capital(int i, int i1, Player p, int subtype) {
        super(i, i1, p, CAPITAL, CAPITAL_MONEY, CAPITAL_DEFENCE);
        // Subtype is stored before scale is computed because getFrontSprite switches on it; with
        // the lines swapped, the capital would be sized from the classic frame, since super sets
        // subtype to 0.
        this.subtype = subtype;
        this.scale = (float) getFrontSprite().getRegionHeight() / (float) getFrontSprite().getRegionWidth();
    }

    @Override
    public TextureRegion getFrontSprite() {
        // Subtypes 0 to 4 map to frames 1, 6, 7, 8 and 9; any other subtype reuses the classic
        // frame.
        switch (subtype){
            case CLASSIC : return owner.getNation().getTextures().buildingFrame1;
            case EIFFEL : return owner.getNation().getTextures().buildingFrame6;
            case BRANDENBURG : return owner.getNation().getTextures().buildingFrame7;
            case COLISSEUM : return owner.getNation().getTextures().buildingFrame8;
            case BIG_BEN : return owner.getNation().getTextures().buildingFrame9;
        }
        return owner.getNation().getTextures().buildingFrame1;
    }

    @Override
    public String getName() {
        // Mirrors the sprite switch, so an unknown subtype shows the classic frame under the plain
        // capital key.
        switch (subtype){
            case CLASSIC : return NAME;
            case EIFFEL : return NAME_EIFFEL;
            case BRANDENBURG : return NAME_BRANDEBOURG;
            case COLISSEUM : return NAME_COLISSEUM;
            case BIG_BEN : return NAME_BIG_BEN;
        }
        return NAME;
    }



    @Override
    public boolean isCapital() {
        return true;
    }
}
