package game.unit;

import app.render.Player;
import graphics.Sprite;

public class Truck extends Unit {
    public Truck(int x, int y, Player p, Unit.Direction facing) {
        // Ground unit with the nation's unarmed primary resource; p must be non-null since its
        // nation is read here.
        super(x, y, facing, p, 7, Unit.MovementType.GROUND, 5000, 4, Unit.truckPrimaryStats, 100, 0, 35, Unit.truckSecondaryStats, p.getNation().getResources().unarmedPrimary, p.getNation().getResources().truckSecondary);
    }

    @Override
    public Sprite getSprite() {
        return GameContext.getInstance().getAssets().truckSprite;
    }

    @Override
    public Sprite getBaseSprite() {
        return GameContext.getInstance().getAssets().truckBase;
    }

    @Override
    public Sprite getCarrySprite() {
        return GameContext.getInstance().getAssets().truckCarry;
    }

    @Override
    public String getDescription() {
        // Fixed keys, independent of the nation index.
        return "truck_desc";
    }

    @Override
    public String getName() {
        return "truck";
    }

    @Override
    public Sprite getFrontSprite() {
        return GameContext.getInstance().getAssets().truckFront;
    }

    @Override
    public Sprite getFireSprite(float f) {
        // Firing reuses the directional sprite.
        return getCurrentSprite();
    }

    @Override
    public Sprite getCurrentSprite() {
        // Unlisted facings fall back to the front sprite; a null facing throws.
        switch (facing) {
            case SOUTH: return GameContext.getInstance().getAssets().truckSouth;
            case WEST: return GameContext.getInstance().getAssets().truckWest;
            case NORTH: return GameContext.getInstance().getAssets().truckNorth;
            case EAST: return GameContext.getInstance().getAssets().truckEast;
        }
        return getFrontSprite();
    }
}
