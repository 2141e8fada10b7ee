/*
 * Defines the airport building, a Building drawn with buildingFrame4 of the owner's nation
 * textures whose isAirport returns true, so canCreateUnit accepts it.
 */
package game.building;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.render.Player;

public class Airport extends Building {

    public static final String NAME = "building.airport";

    public Airport(int i, int i1, Player player) {
        super(i, i1, player, AIRPORT, AIRPORT_MONEY, AIRPORT_DEFENCE);
        // Sets scale after super because getFrontSprite needs owner, which the Building
        // constructor assigns.
        this.scale = (float) getFrontSprite().getRegionHeight() / (float) getFrontSprite().getRegionWidth();
    }

    @Override
    public TextureRegion getFrontSprite() {
        return owner.getNation().getTextures().buildingFrame4;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isAirport() {
        return true;
    }
}
