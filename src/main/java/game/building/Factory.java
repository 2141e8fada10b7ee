/*
 * Defines the factory building, drawn with buildingFrame3 of the owner's nation textures, whose
 * isFactory returns true so canCreateUnit accepts it.
 */
package game.building;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.render.Player;

public class Factory extends Building {

    public static final String NAME = "building.factory";

    public Factory(int i, int i1, Player player) {
        super(i, i1, player, FACTORY, FACTORY_MONEY, FACTORY_DEFENCE);
        // Computed after super, once owner is set, since getFrontSprite reads the owner's nation.
        this.scale = (float) getFrontSprite().getRegionHeight() / (float) getFrontSprite().getRegionWidth();
    }

    @Override
    public TextureRegion getFrontSprite() {
        return owner.getNation().getTextures().buildingFrame3;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isFactory() {
        return true;
    }
}
