/*
 * Defines a ground unit whose sprites, fire and move sounds, and text keys follow the owner's
 * nation. The constructor fixes the unit's numbers and sound choices once. The getters read the
 * nation's textures on every call. getName and getDescription map nation indices 1 to 5 to
 * suffixed keys. The facing switches choose between four still frames and four fire animations,
 * with the front icon as fallback.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LightTank extends Unit {
    public LightTank(int x, int y, Player p, Unit.Direction facing) {
        // Arguments reach Unit's constructor by position, so their order must match it. Both
        // sounds are read from p's nation here, so p must not be null.
        super(x, y, facing, p, 5, Unit.MovementType.GROUND, 7000, 4, Unit.statTableL, 100, 12, 35, Unit.statTableE0, p.getNation().getAssets().lightTankFireSound, p.getNation().getAssets().lightTankMoveSound);
    }

    @Override
    public TextureRegion getSprite() {
        return player.getNation().getTextures().unit5LabelC;
    }

    @Override
    public TextureRegion getBaseSprite() {
        return player.getNation().getTextures().unit5LabelB;
    }

    @Override
    public TextureRegion getCarrySprite() {
        return player.getNation().getTextures().unit5LabelA;
    }

    @Override
    public String getDescription() {
        // Keyed by the owner's nation index, so each army's light tanks
        // share one text; indices outside 1 to 5 give an empty key.
        int n = player.getNation().getIndex();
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
        // This uses the same mapping as getDescription: for example, index 2 yields
        // "lighttank.ger", and any other value yields "".
        int n = player.getNation().getIndex();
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
    public TextureRegion getFrontSprite() {
        return player.getNation().getTextures().unit5Icon;
    }

    @Override
    public TextureRegion getFireSprite(float f) {
        // f goes straight to getKeyFrame. The cast assumes fire frames are TextureRegions;
        // unlisted facings fall back to the front sprite and a null facing throws.
        switch (facing) {
            case SOUTH: return ((TextureRegion) player.getNation().getTextures().unit5AnimA.getKeyFrame(f));
            case WEST: return ((TextureRegion) player.getNation().getTextures().unit5AnimB.getKeyFrame(f));
            case NORTH: return ((TextureRegion) player.getNation().getTextures().unit5AnimC.getKeyFrame(f));
            case EAST: return ((TextureRegion) player.getNation().getTextures().unit5AnimD.getKeyFrame(f));
        }
        return getFrontSprite();
    }

    @Override
    public TextureRegion getCurrentSprite() {
        // A null facing throws here just as in getFireSprite. Each listed facing maps to one of
        // the nation's four still frames.
        switch (facing) {
            case SOUTH: return player.getNation().getTextures().unit5Frame1;
            case WEST: return player.getNation().getTextures().unit5Frame2;
            case NORTH: return player.getNation().getTextures().unit5Frame3;
            case EAST: return player.getNation().getTextures().unit5Frame4;
        }
        // This fallback covers only facings not named above and returns the icon used by
        // getFrontSprite.
        return getFrontSprite();
    }
}
