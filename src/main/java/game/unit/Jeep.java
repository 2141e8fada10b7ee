package game.unit;

import app.render.Player;
import graphics.Sprite;

public class Jeep extends Unit {
    public Jeep(int x, int y, Player p, Unit.Direction facing) {
        // p must be non-null: its nation supplies the weapon resources, while the numeric stats
        // are the same for every nation.
        super(x, y, facing, p, 4, Unit.MovementType.GROUND, 4000, 5, Unit.jeepPrimaryStats, 100, 25, 40, Unit.jeepSecondaryStats, p.getNation().getResources().jeepPrimary, p.getNation().getResources().jeepSecondary);
    }

    @Override
    public Sprite getSprite() {
        return GameContext.getInstance().getAssets().jeepSprite;
    }

    @Override
    public Sprite getBaseSprite() {
        return GameContext.getInstance().getAssets().jeepBase;
    }

    @Override
    public Sprite getCarrySprite() {
        return GameContext.getInstance().getAssets().jeepCarry;
    }

    @Override
    public String getDescription() {
        // Keyed by the GameContext nation index, not this unit's owner, so every jeep shows the
        // same text; indices outside 1 to 5 give an empty key.
        int n = GameContext.getInstance().getNationIndex();
        switch (n) {
            case 1: return "jeep_desc.usa";
            case 2: return "jeep_desc.ger";
            case 3: return "jeep_desc.uss";
            case 4: return "jeep_desc.jap";
            case 5: return "jeep_desc.gbr";
            default: return "";
        }
    }

    @Override
    public String getName() {
        // Same mapping as getDescription, including the empty key.
        int n = GameContext.getInstance().getNationIndex();
        switch (n) {
            case 1: return "jeep.usa";
            case 2: return "jeep.ger";
            case 3: return "jeep.uss";
            case 4: return "jeep.jap";
            case 5: return "jeep.gbr";
            default: return "";
        }
    }

    @Override
    public Sprite getFrontSprite() {
        return GameContext.getInstance().getAssets().jeepFront;
    }

    @Override
    public Sprite getFireSprite(float f) {
        // Unlisted facings fall back to the front sprite; a null facing throws. The cast assumes
        // fire frames are Sprites.
        switch (facing) {
            case SOUTH: return ((Sprite) GameContext.getInstance().getAssets().jeepFireSouth.getFrame(f));
            case WEST: return ((Sprite) GameContext.getInstance().getAssets().jeepFireWest.getFrame(f));
            case NORTH: return ((Sprite) GameContext.getInstance().getAssets().jeepFireNorth.getFrame(f));
            case EAST: return ((Sprite) GameContext.getInstance().getAssets().jeepFireEast.getFrame(f));
        }
        return getFrontSprite();
    }

    @Override
    public Sprite getCurrentSprite() {
        switch (facing) {
            case SOUTH: return GameContext.getInstance().getAssets().jeepSouth;
            case WEST: return GameContext.getInstance().getAssets().jeepWest;
            case NORTH: return GameContext.getInstance().getAssets().jeepNorth;
            case EAST: return GameContext.getInstance().getAssets().jeepEast;
        }
        return getFrontSprite();
    }
}
