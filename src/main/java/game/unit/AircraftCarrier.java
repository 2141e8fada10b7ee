/*
 * Describes a naval unit type: the constructor hands fixed stats and two sounds to Unit, and the
 * getters answer sprite and text queries. Sprites are read through the inherited player field from
 * the owner's nation textures. getCurrentSprite picks one of four icons by the inherited facing
 * field, and getFireSprite reuses that choice.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Naval unit. Every sprite getter reads the owner's nation assets on each call, so the assets must be
 * loaded before any getter runs.
 */
public class AircraftCarrier extends Unit {
    public AircraftCarrier(int x, int y, Player owner, Direction heading) {
        // Arguments are positional and must follow Unit's constructor order. Both sounds are read
        // from the owner's nation assets here, so a null owner or nation throws
        // NullPointerException; the fire sound is the same one Battleship passes.
        super(x, y, heading, owner, 19, MovementType.NAVAL, 30000, 4, statTableZ, 100, 0, 35, statTableS0, owner.getNation().getAssets().battleshipFireSound, owner.getNation().getAssets().boatMoveSound);
    }

    @Override
    public TextureRegion getSprite() {
        return player.getNation().getTextures().upgradeLabel2;
    }

    @Override
    public TextureRegion getBaseSprite() {
        return player.getNation().getTextures().upgradeLabel1;
    }

    @Override
    public TextureRegion getCarrySprite() {
        return player.getNation().getTextures().upgradeLabel0;
    }

    @Override
    public String getDescription() {
        return "aircraft_carrier_desc";
    }

    @Override
    public String getName() {
        return "aircraft_carrier";
    }

    @Override
    public TextureRegion getFrontSprite() {
        return player.getNation().getTextures().upgradeIcon4;
}

    // The carrier has no fire animation and keeps its standing sprite.
    @Override
    public TextureRegion getFireSprite(float t) {
        return getCurrentSprite();
    }

    @Override
    public TextureRegion getCurrentSprite() {
        switch (this.facing) {
            case NORTH:
                return player.getNation().getTextures().upgradeIcon2;
            case SOUTH:
                return player.getNation().getTextures().upgradeIcon0;
            case WEST:
                return player.getNation().getTextures().upgradeIcon1;
            case EAST:
                return player.getNation().getTextures().upgradeIcon3;
            default:
                return getFrontSprite();
        }
    }
}
