package game.unit;

import app.render.Player;
import graphics.Sprite;

public class Sniper extends Unit {
    public Sniper(int x, int y, Player p, Unit.Direction facing) {
        // p must be non-null, as its nation supplies both weapon resources; the stats arguments
        // are shared by every nation.
        super(x, y, facing, p, 3, Unit.MovementType.GROUND, 2000, 2, Unit.sniperPrimaryStats, 100, 15, 99, Unit.sniperSecondaryStats, p.getNation().getResources().sniperPrimary, p.getNation().getResources().sniperSecondary);
    }

    @Override
    public Sprite getSprite() {
        return GameContext.getInstance().getAssets().sniperSprite;
    }

    @Override
    public Sprite getBaseSprite() {
        return GameContext.getInstance().getAssets().sniperBase;
    }

    @Override
    public Sprite getCarrySprite() {
        return GameContext.getInstance().getAssets().sniperCarry;
    }

    @Override
    public String getDescription() {
        // The nation index comes from GameContext, not from this sniper's player, so all snipers
        // get the same key; values other than 1 to 5 give an empty string.
        int n = GameContext.getInstance().getNationIndex();
        switch (n) {
            case 1: return "sniper_desc.usa";
            case 2: return "sniper_desc.ger";
            case 3: return "sniper_desc.uss";
            case 4: return "sniper_desc.jap";
            case 5: return "sniper_desc.gbr";
            default: return "";
        }
    }

    @Override
    public String getName() {
        // Uses the same mapping and empty fallback as getDescription.
        int n = GameContext.getInstance().getNationIndex();
        switch (n) {
            case 1: return "sniper.usa";
            case 2: return "sniper.ger";
            case 3: return "sniper.uss";
            case 4: return "sniper.jap";
            case 5: return "sniper.gbr";
            default: return "";
        }
    }

    @Override
    public Sprite getFrontSprite() {
        return GameContext.getInstance().getAssets().sniperFront;
    }

    @Override
    public Sprite getFireSprite(float f) {
        // Frames are cast to Sprite; unlisted facings fall back to the front sprite, and a null
        // facing throws.
        switch (facing) {
            case SOUTH: return ((Sprite) GameContext.getInstance().getAssets().sniperFireSouth.getFrame(f));
            case WEST: return ((Sprite) GameContext.getInstance().getAssets().sniperFireWest.getFrame(f));
            case NORTH: return ((Sprite) GameContext.getInstance().getAssets().sniperFireNorth.getFrame(f));
            case EAST: return ((Sprite) GameContext.getInstance().getAssets().sniperFireEast.getFrame(f));
        }
        return getFrontSprite();
    }

    @Override
    public Sprite getCurrentSprite() {
        switch (facing) {
            case SOUTH: return GameContext.getInstance().getAssets().sniperSouth;
            case WEST: return GameContext.getInstance().getAssets().sniperWest;
            case NORTH: return GameContext.getInstance().getAssets().sniperNorth;
            case EAST: return GameContext.getInstance().getAssets().sniperEast;
        }
        return getFrontSprite();
    }
}
