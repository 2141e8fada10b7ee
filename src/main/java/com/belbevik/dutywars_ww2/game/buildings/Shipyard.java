package com.belbevik.dutywars_ww2.game.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

/**
 * Shipyard building; its is-shipyard flag makes canCreateUnit return true.
 */
public class Shipyard extends Building {

    public static final String NAME = "building.shipyard";

    public Shipyard(int i, int i1, Player player) {
        super(i, i1, player, SHIPYARD, SHIPYARD_MONEY, SHIPYARD_DEFENCE);
        // Depends on owner being set by super, because the texture comes from the owner's army
        // assets.
        this.textureRatio = (float) getTexture().getRegionHeight() / (float) getTexture().getRegionWidth();
    }

    @Override
    public TextureRegion getTexture() {
        return owner.getArmy().getAssets().shipyard;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isShipyard() {
        return true;
    }
}
