/*
 * Defines the city building, drawn with buildingFrame2 of the owner's nation textures and flagged
 * by isCity.
 */
package game.building;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.render.Player;

public class City extends Building {

    public static final String NAME = "building.city";

    public City(int i, int i1, Player player) {
        super(i, i1, player, CITY, CITY_MONEY, CITY_DEFENCE);
        // Height over width of the sprite, which render multiplies by cellWidth to keep the aspect
        // ratio.
        this.scale = (float) getFrontSprite().getRegionHeight() / (float) getFrontSprite().getRegionWidth();
    }

    @Override
    public TextureRegion getFrontSprite() {
        return owner.getNation().getTextures().buildingFrame2;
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
