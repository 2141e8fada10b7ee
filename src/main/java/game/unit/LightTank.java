package game.unit;

import app.render.Player;
import graphics.Sprite;

public class LightTank extends Unit {
    public LightTank(int x, int y, Player p, Unit.Direction facing) {
        // p must be non-null; only the two weapon resources depend on its nation, all other
        // arguments are fixed.
        super(x, y, facing, p, 5, Unit.MovementType.GROUND, 7000, 4, Unit.lightTankPrimaryStats, 100, 12, 35, Unit.lightTankSecondaryStats, p.getNation().getResources().lightTankPrimary, p.getNation().getResources().lightTankSecondary);
    }

    @Override
    public Sprite getSprite() {
        return GameContext.getInstance().getAssets().lightTankSprite;
    }

    @Override
    public Sprite getBaseSprite() {
        return GameContext.getInstance().getAssets().lightTankBase;
    }

    @Override
    public Sprite getCarrySprite() {
        return GameContext.getInstance().getAssets().lightTankCarry;
    }

    @Override
    public String getDescription() {
        // Keyed by the GameContext nation index rather than the owner's nation, so all light tanks
        // share one text; indices outside 1 to 5 give an empty key.
        int n = GameContext.getInstance().getNationIndex();
        switch (n) {
            case 1: return "lighttank_desc.usa";
            case 2: return "lighttank_desc.ger";
            case 3: return "lighttank_desc.uss";
            case 4: return "lighttank_desc.jap";
            case 5: return "lighttank_desc.gbr";
            default: return "";
        }
    }

    @Override
    public String getName() {
        // Same nation mapping as getDescription.
        int n = GameContext.getInstance().getNationIndex();
        switch (n) {
            case 1: return "lighttank.usa";
            case 2: return "lighttank.ger";
            case 3: return "lighttank.uss";
            case 4: return "lighttank.jap";
            case 5: return "lighttank.gbr";
            default: return "";
        }
    }

    @Override
    public Sprite getFrontSprite() {
        return GameContext.getInstance().getAssets().lightTankFront;
    }

    @Override
    public Sprite getFireSprite(float f) {
        // f goes straight to getFrame. The cast assumes fire frames are Sprites; unlisted facings
        // fall back to the front sprite and a null facing throws.
        switch (facing) {
            case SOUTH: return ((Sprite) GameContext.getInstance().getAssets().lightTankFireSouth.getFrame(f));
            case WEST: return ((Sprite) GameContext.getInstance().getAssets().lightTankFireWest.getFrame(f));
            case NORTH: return ((Sprite) GameContext.getInstance().getAssets().lightTankFireNorth.getFrame(f));
            case EAST: return ((Sprite) GameContext.getInstance().getAssets().lightTankFireEast.getFrame(f));
        }
        return getFrontSprite();
    }

    @Override
    public Sprite getCurrentSprite() {
        switch (facing) {
            case SOUTH: return GameContext.getInstance().getAssets().lightTankSouth;
            case WEST: return GameContext.getInstance().getAssets().lightTankWest;
            case NORTH: return GameContext.getInstance().getAssets().lightTankNorth;
            case EAST: return GameContext.getInstance().getAssets().lightTankEast;
        }
        return getFrontSprite();
    }
}
