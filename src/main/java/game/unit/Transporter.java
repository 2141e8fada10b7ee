package game.unit;

import app.render.Player;
import graphics.Sprite;

public class Transporter extends Unit {
    public Transporter(int x, int y, Player p, Unit.Direction facing) {
        // Air unit using the nation's unarmed primary resource; p must be non-null because its
        // nation is read here.
        super(x, y, facing, p, 15, Unit.MovementType.AIR, 18000, 5, Unit.transporterPrimaryStats, 100, 0, 35, Unit.transporterSecondaryStats, p.getNation().getResources().unarmedPrimary, p.getNation().getResources().transporterSecondary);
    }

    @Override
    public Sprite getSprite() {
        return GameContext.getInstance().getAssets().transporterSprite;
    }

    @Override
    public Sprite getBaseSprite() {
        return GameContext.getInstance().getAssets().transporterBase;
    }

    @Override
    public Sprite getCarrySprite() {
        return GameContext.getInstance().getAssets().transporterCarry;
    }

    @Override
    public String getDescription() {
        // The text key depends on the GameContext nation index, not the owner's nation; indices
        // outside 1 to 5 yield an empty key.
        int n = GameContext.getInstance().getNationIndex();
        switch (n) {
            case 1: return "transporter_desc.usa";
            case 2: return "transporter_desc.ger";
            case 3: return "transporter_desc.uss";
            case 4: return "transporter_desc.jap";
            case 5: return "transporter_desc.gbr";
            default: return "";
        }
    }

    @Override
    public String getName() {
        // Same mapping as getDescription.
        int n = GameContext.getInstance().getNationIndex();
        switch (n) {
            case 1: return "transporter.usa";
            case 2: return "transporter.ger";
            case 3: return "transporter.uss";
            case 4: return "transporter.jap";
            case 5: return "transporter.gbr";
            default: return "";
        }
    }

    @Override
    public Sprite getFrontSprite() {
        return GameContext.getInstance().getAssets().transporterFront;
    }

    @Override
    public Sprite getFireSprite(float f) {
        // Without a firing animation, firing shows the directional sprite.
        return getCurrentSprite();
    }

    @Override
    public Sprite getCurrentSprite() {
        // Unlisted facings fall back to the front sprite.
        switch (facing) {
            case SOUTH: return GameContext.getInstance().getAssets().transporterSouth;
            case WEST: return GameContext.getInstance().getAssets().transporterWest;
            case NORTH: return GameContext.getInstance().getAssets().transporterNorth;
            case EAST: return GameContext.getInstance().getAssets().transporterEast;
        }
        return getFrontSprite();
    }
}
