/*
 * Defines a ground unit whose sprites, sounds and text keys all come from the owning player's
 * nation. Each sprite getter goes through the nation's textures on every call rather than keeping
 * its own copy. getName and getDescription turn the nation index into a text key. The two facing
 * switches pick either a still frame or a frame of a fire animation for SOUTH, WEST, NORTH or
 * EAST.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Jeep extends Unit {
    /**
     * Arguments reach Unit's constructor by position, so their order must match it. p is
     * dereferenced here to fetch both jeep sounds, so a null player throws before Unit is built.
     */
    public Jeep(int x, int y, Player p, Unit.Direction facing) {
        super(x, y, facing, p, 4, Unit.MovementType.GROUND, 4000, 5, Unit.statTableK, 100, 25, 40, Unit.statTableD0, p.getNation().getAssets().jeepFireSound, p.getNation().getAssets().jeepMoveSound);
    }

    @Override
    public TextureRegion getSprite() {
        return player.getNation().getTextures().unit4LabelC;
    }

    @Override
    public TextureRegion getBaseSprite() {
        return player.getNation().getTextures().unit4LabelB;
    }

    @Override
    public TextureRegion getCarrySprite() {
        return player.getNation().getTextures().unit4LabelA;
    }

    @Override
    public String getDescription() {
        // Keyed by the owner's nation index, so each army's jeeps show their own
        // text; indices outside 1 to 5 give an empty key.
        int n = player.getNation().getIndex();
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
        // This uses the same index mapping as getDescription: index 3 gives "jeep.uss", while 0 or
        // 6 give "".
        int n = player.getNation().getIndex();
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
    public TextureRegion getFrontSprite() {
        return player.getNation().getTextures().unit4Icon;
    }

    @Override
    public TextureRegion getFireSprite(float f) {
        // Unlisted facings fall back to the front sprite; a null facing throws. The cast assumes
        // fire frames are TextureRegions.
        switch (facing) {
            // f goes unchanged to getKeyFrame, so the animation's own frame timing and play mode
            // decide which frame is returned.
            case SOUTH: return ((TextureRegion) player.getNation().getTextures().unit4AnimA.getKeyFrame(f));
            case WEST: return ((TextureRegion) player.getNation().getTextures().unit4AnimB.getKeyFrame(f));
            case NORTH: return ((TextureRegion) player.getNation().getTextures().unit4AnimC.getKeyFrame(f));
            case EAST: return ((TextureRegion) player.getNation().getTextures().unit4AnimD.getKeyFrame(f));
        }
        return getFrontSprite();
    }

    @Override
    public TextureRegion getCurrentSprite() {
        // The four still frames follow the same SOUTH, WEST, NORTH, EAST order as the A to D fire
        // animations.
        switch (facing) {
            case SOUTH: return player.getNation().getTextures().unit4Frame1;
            case WEST: return player.getNation().getTextures().unit4Frame2;
            case NORTH: return player.getNation().getTextures().unit4Frame3;
            case EAST: return player.getNation().getTextures().unit4Frame4;
        }
        // This is reached only for a facing outside the four cases; a null facing throws in the
        // switch above instead.
        return getFrontSprite();
    }
}
