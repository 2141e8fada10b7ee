package com.belbevik.dutywars_ww2.game.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

/**
 * Factory building; its is-factory flag makes canCreateUnit return true.
 */
public class Factory extends Building {

    public static final String NAME = "building.factory";

    public Factory(int i, int i1, Player player) {
        super(i, i1, player, FACTORY, FACTORY_MONEY, FACTORY_DEFENCE);
        // Needs owner from super, since getTexture reads the owner's army. Sets the drawn height
        // relative to width.
        this.textureRatio = (float) getTexture().getRegionHeight() / (float) getTexture().getRegionWidth();
    }

    @Override
    public TextureRegion getTexture() {
        return owner.getArmy().getAssets().factory;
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
