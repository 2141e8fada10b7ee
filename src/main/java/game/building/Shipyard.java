/*
 * Defines the shipyard building, drawn with buildingFrame5 of the owner's nation textures, whose
 * isShipyard returns true so canCreateUnit accepts it.
 */
package game.building;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.render.Player;

public class Shipyard extends Building {

    public static final String NAME = "building.shipyard";

    public Shipyard(int i, int i1, Player player) {
        super(i, i1, player, SHIPYARD, SHIPYARD_MONEY, SHIPYARD_DEFENCE);
        // Uses the sprite's height-to-width ratio so render draws it cellWidth wide at its natural
        // proportions.
        this.scale = (float) getFrontSprite().getRegionHeight() / (float) getFrontSprite().getRegionWidth();
    }

    @Override
    public TextureRegion getFrontSprite() {
        return owner.getNation().getTextures().buildingFrame5;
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
