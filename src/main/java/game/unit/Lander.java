package game.unit;

import app.render.Player;
import graphics.Sprite;

public class Lander extends Unit {
    public Lander(int x, int y, Player p, Unit.Direction facing) {
        // Naval unit with the nation's unarmed primary resource; p must be non-null since its
        // nation is read here.
        super(x, y, facing, p, 18, Unit.MovementType.NAVAL, 12000, 5, Unit.landerPrimaryStats, 100, 0, 50, Unit.landerSecondaryStats, p.getNation().getResources().unarmedPrimary, p.getNation().getResources().landerSecondary);
    }

    @Override
    public Sprite getSprite() {
        return GameContext.getInstance().getAssets().landerSprite;
    }

    @Override
    public Sprite getBaseSprite() {
        return GameContext.getInstance().getAssets().landerBase;
    }

    @Override
    public Sprite getCarrySprite() {
        return GameContext.getInstance().getAssets().landerCarry;
    }

    @Override
    public String getDescription() {
        // Name and description keys are fixed, whatever the nation index.
        return "lander_desc";
    }

    @Override
    public String getName() {
        return "lander";
    }

    @Override
    public Sprite getFrontSprite() {
        return GameContext.getInstance().getAssets().landerFront;
    }

    @Override
    public Sprite getFireSprite(float f) {
        // No firing animation: firing shows the directional sprite.
        return getCurrentSprite();
    }

    @Override
    public Sprite getCurrentSprite() {
        // Unlisted facings fall back to the front sprite.
        switch (facing) {
            case SOUTH: return GameContext.getInstance().getAssets().landerSouth;
            case WEST: return GameContext.getInstance().getAssets().landerWest;
            case NORTH: return GameContext.getInstance().getAssets().landerNorth;
            case EAST: return GameContext.getInstance().getAssets().landerEast;
        }
        return getFrontSprite();
    }
}
