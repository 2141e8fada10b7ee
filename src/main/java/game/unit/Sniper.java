/*
 * Defines a ground unit whose sprites, sounds and text keys come from the owner's nation. Every
 * getter reads through the player on each call. Names and descriptions are keyed by nation index 1
 * to 5, with an empty key for any other index. Still frames and fire animation frames are chosen
 * by facing, and unlisted facings fall back to the front icon.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Sniper extends Unit {
    public Sniper(int x, int y, Player p, Unit.Direction facing) {
        // Arguments reach Unit's constructor by position. The move sound is the nation's
        // menMoveSound rather than a sniper-specific one, and p is dereferenced here, so it must
        // not be null.
        super(x, y, facing, p, 3, Unit.MovementType.GROUND, 2000, 2, Unit.statTableJ, 100, 15, 99, Unit.statTableC0, p.getNation().getAssets().sniperFireSound, p.getNation().getAssets().menMoveSound);
    }

    @Override
    public TextureRegion getSprite() {
        return player.getNation().getTextures().unit3LabelC;
    }

    @Override
    public TextureRegion getBaseSprite() {
        return player.getNation().getTextures().unit3LabelB;
    }

    @Override
    public TextureRegion getCarrySprite() {
        return player.getNation().getTextures().unit3LabelA;
    }

    @Override
    public String getDescription() {
        // The nation index comes from this sniper's player, so each army's snipers
        // get the same key; values other than 1 to 5 give an empty string.
        int n = player.getNation().getIndex();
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
        // This uses the same mapping as getDescription: index 4 gives "sniper.jap", and 0 gives
        // "".
        int n = player.getNation().getIndex();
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
    public TextureRegion getFrontSprite() {
        return player.getNation().getTextures().unit3Icon;
    }

    @Override
    public TextureRegion getFireSprite(float f) {
        // Frames are cast to TextureRegion; unlisted facings fall back to the front sprite, and a
        // null facing throws.
        switch (facing) {
            // f is handed unchanged to getKeyFrame; the animation's own settings decide which
            // frame that time selects.
            case SOUTH: return ((TextureRegion) player.getNation().getTextures().unit3AnimA.getKeyFrame(f));
            case WEST: return ((TextureRegion) player.getNation().getTextures().unit3AnimB.getKeyFrame(f));
            case NORTH: return ((TextureRegion) player.getNation().getTextures().unit3AnimC.getKeyFrame(f));
            case EAST: return ((TextureRegion) player.getNation().getTextures().unit3AnimD.getKeyFrame(f));
        }
        return getFrontSprite();
    }

    @Override
    public TextureRegion getCurrentSprite() {
        // The four still frames are ordered SOUTH, WEST, NORTH, EAST, as the A to D fire
        // animations are.
        switch (facing) {
            case SOUTH: return player.getNation().getTextures().unit3Frame1;
            case WEST: return player.getNation().getTextures().unit3Frame2;
            case NORTH: return player.getNation().getTextures().unit3Frame3;
            case EAST: return player.getNation().getTextures().unit3Frame4;
        }
        // Only facings outside the four cases reach this line, and they get the front icon.
        return getFrontSprite();
    }
}
