package com.belbevik.dutywars_ww2.game.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

/**
 * City building; it is not one of the types for which canCreateUnit returns true.
 */
public class City extends Building {

    public static final String NAME = "building.city";

    public City(int i, int i1, Player player) {
        super(i, i1, player, CITY, CITY_MONEY, CITY_DEFENCE);
        // Computed after super has set owner, because getTexture goes through the owner's army.
        this.textureRatio = (float) getTexture().getRegionHeight() / (float) getTexture().getRegionWidth();
    }

    @Override
    public TextureRegion getTexture() {
        return owner.getArmy().getAssets().city;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isCity() {
        return true;
    }
}
