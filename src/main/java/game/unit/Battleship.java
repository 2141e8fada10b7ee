package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Naval unit. Sprites are looked up in the shared game assets on each call.
 */
public class Battleship extends Unit {
    /**
     * owner is dereferenced for its nation's sounds here, so a null owner throws
     * NullPointerException before the unit exists.
     */
    public Battleship(int x, int y, Player owner, Direction heading) {
        super(x, y, heading, owner, 16, MovementType.NAVAL, 28000, 4, battleshipStatTable, 100, 10, 35, battleshipAttackTable, owner.getNation().getSounds().navalGunSound, owner.getNation().getSounds().shipMoveSound);
    }

    @Override
    public o_2 getSprite() {
        return Game.getInstance().getAssets().battleshipSprite;
    }

    @Override
    public o_2 getBaseSprite() {
        return Game.getInstance().getAssets().battleshipBaseSprite;
    }

    @Override
    public o_2 getCarrySprite() {
        return Game.getInstance().getAssets().battleshipCarrySprite;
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
    public o_2 getFrontSprite() {
        return Game.getInstance().getAssets().battleshipFront;
    }

    /**
     * Picks the firing animation by facing and returns its frame for t. An unknown facing returns
     * the front sprite, so it never animates.
     */
    @Override
    public o_2 getFireSprite(float t) {
        a_2 animation;

        switch (facing) {
            case NORTH:
                animation = Game.getInstance().getAssets().battleshipFireNorth;
                break;
            case SOUTH:
                animation = Game.getInstance().getAssets().battleshipFireSouth;
                break;
            case WEST:
                animation = Game.getInstance().getAssets().battleshipFireWest;
                break;
            case EAST:
                animation = Game.getInstance().getAssets().battleshipFireEast;
                break;
            default:
                return getFrontSprite();
        }

        // If animation.a returns something other than an o_2, this cast fails at run time.
        return (o_2) animation.a(t);
    }

    /**
     * Mirrors getFireSprite's facing cases, so standing and firing agree on direction.
     */
    @Override
    public o_2 getCurrentSprite() {
        switch (this.facing) {
            case NORTH:
                return Game.getInstance().getAssets().battleshipNorth;
            case SOUTH:
                return Game.getInstance().getAssets().battleshipSouth;
            case WEST:
                return Game.getInstance().getAssets().battleshipWest;
            case EAST:
                return Game.getInstance().getAssets().battleshipEast;
            default:
                return getFrontSprite();
        }
    }
}
