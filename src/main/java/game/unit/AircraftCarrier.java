package game.unit;

import app.render.Player;
import r0.o_2;

/**
 * Naval unit. Every sprite getter reads the shared game assets on each call, so the assets must be
 * loaded before any getter runs.
 */
public class AircraftCarrier extends Unit {
    /**
     * owner must not be null, because its nation's sounds are read during construction. Heading
     * goes to the superclass ahead of owner, unlike this constructor's parameter order.
     */
    public AircraftCarrier(int x, int y, Player owner, Direction heading) {
        super(x, y, heading, owner, 19, MovementType.NAVAL, 30000, 4, aircraftCarrierStatTable, 100, 0, 35, aircraftCarrierAttackTable, owner.getNation().getSounds().navalGunSound, owner.getNation().getSounds().shipMoveSound);
    }

    @Override
    public o_2 getSprite() {
        return Game.getInstance().getAssets().aircraftCarrierSprite;
    }

    @Override
    public o_2 getBaseSprite() {
        return Game.getInstance().getAssets().aircraftCarrierBaseSprite;
    }

    @Override
    public o_2 getCarrySprite() {
        return Game.getInstance().getAssets().aircraftCarrierCarrySprite;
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
    public o_2 getFrontSprite() {
        return Game.getInstance().getAssets().aircraftCarrierFront;
}

    // The carrier has no fire animation and keeps its standing sprite.
    @Override
    public o_2 getFireSprite(float t) {
        // t is ignored, so every moment of a firing shows the same sprite as standing still.
        return getCurrentSprite();
    }

    /**
     * Any facing other than the four compass points falls back to the front sprite.
     */
    @Override
    public o_2 getCurrentSprite() {
        switch (this.facing) {
            case NORTH:
                return Game.getInstance().getAssets().aircraftCarrierNorth;
            case SOUTH:
                return Game.getInstance().getAssets().aircraftCarrierSouth;
            case WEST:
                return Game.getInstance().getAssets().aircraftCarrierWest;
            case EAST:
                return Game.getInstance().getAssets().aircraftCarrierEast;
            default:
                return getFrontSprite();
        }
    }
}
