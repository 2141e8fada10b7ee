/*
 * Defines a naval unit type whose constructor passes fixed stats and the owner's
 * battleshipFireSound and boatMoveSound assets to Unit. Sprite getters read the owner's nation
 * textures on each call. getCurrentSprite and getFireSprite both switch on the inherited facing
 * field, one returning a still frame and the other a firing animation frame at time t, and both
 * fall back to getFrontSprite.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Naval unit. Sprites are looked up in the owner's nation assets on each call.
 */
public class Battleship extends Unit {
    public Battleship(int x, int y, Player owner, Direction heading) {
        // The argument order must match Unit's constructor; reading the sounds here throws
        // NullPointerException if owner or its nation is null.
        super(x, y, heading, owner, 16, MovementType.NAVAL, 28000, 4, statTableY, 100, 10, 35, statTableP0, owner.getNation().getAssets().battleshipFireSound, owner.getNation().getAssets().boatMoveSound);
    }

    @Override
    public TextureRegion getSprite() {
        return player.getNation().getTextures().unit16LabelC;
    }

    @Override
    public TextureRegion getBaseSprite() {
        return player.getNation().getTextures().unit16LabelB;
    }

    @Override
    public TextureRegion getCarrySprite() {
        return player.getNation().getTextures().unit16LabelA;
    }

    @Override
    public String getDescription() {
        return "battleship_desc";
    }

    @Override
    public String getName() {
        return "battleship";
    }

    @Override
    public TextureRegion getFrontSprite() {
        return player.getNation().getTextures().unit16Icon;
    }

    @Override
    public TextureRegion getFireSprite(float t) {
        Animation animation;

        // A null facing makes this switch throw NullPointerException, since switching on a null
        // enum does so before any case is tried.
        switch (facing) {
            case NORTH:
                animation = player.getNation().getTextures().unit16AnimC;
                break;
            case SOUTH:
                animation = player.getNation().getTextures().unit16AnimA;
                break;
            case WEST:
                animation = player.getNation().getTextures().unit16AnimB;
                break;
            case EAST:
                animation = player.getNation().getTextures().unit16AnimD;
                break;
            default:
                return getFrontSprite();
        }

        // If animation.getKeyFrame returns something other than a TextureRegion, this cast fails at run time.
        return (TextureRegion) animation.getKeyFrame(t);
    }

    @Override
    public TextureRegion getCurrentSprite() {
        // Example: facing EAST returns unit16Frame4, and getFireSprite for EAST draws from
        // unit16AnimD, the same pairing of letters and numbers that the other facings follow.
        switch (this.facing) {
            case NORTH:
                return player.getNation().getTextures().unit16Frame3;
            case SOUTH:
                return player.getNation().getTextures().unit16Frame1;
            case WEST:
                return player.getNation().getTextures().unit16Frame2;
            case EAST:
                return player.getNation().getTextures().unit16Frame4;
            default:
                return getFrontSprite();
        }
    }
}
