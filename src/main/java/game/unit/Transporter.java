/*
 * Defines an air unit with no fire sound that moves with the nation's bomber move sound. Its
 * sprites are read from the owner's nation textures on every call. Name and description keys vary
 * with the nation index, and any index outside 1 to 5 gives an empty key. getFireSprite defers to
 * getCurrentSprite, so no fire animation is ever shown for this unit.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Transporter extends Unit {
    public Transporter(int x, int y, Player p, Unit.Direction facing) {
        // Air unit with no fire sound (it never fires); p must be non-null because its
        // nation is read here.
        super(x, y, facing, p, 15, Unit.MovementType.AIR, 18000, 5, Unit.statTableV, 100, 0, 35, Unit.statTableO0, null, p.getNation().getAssets().bomberMoveSound);
    }

    @Override
    public TextureRegion getSprite() {
        return player.getNation().getTextures().unit15LabelC;
    }

    @Override
    public TextureRegion getBaseSprite() {
        return player.getNation().getTextures().unit15LabelB;
    }

    @Override
    public TextureRegion getCarrySprite() {
        return player.getNation().getTextures().unit15LabelA;
    }

    @Override
    public String getDescription() {
        // The text key depends on the owner's nation index; indices
        // outside 1 to 5 yield an empty key.
        int n = player.getNation().getIndex();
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
        // This uses the same mapping as getDescription: index 5 gives "transporter.gbr", and any
        // value outside 1 to 5 gives "".
        int n = player.getNation().getIndex();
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
    public TextureRegion getFrontSprite() {
        return player.getNation().getTextures().unit15Icon;
    }

    @Override
    public TextureRegion getFireSprite(float f) {
        // f is ignored, and the still facing frame stands in for a firing frame.
        return getCurrentSprite();
    }

    @Override
    public TextureRegion getCurrentSprite() {
        // A null facing throws in this switch; each of the four listed facings returns its own
        // still frame.
        switch (facing) {
            case SOUTH: return player.getNation().getTextures().unit15Frame1;
            case WEST: return player.getNation().getTextures().unit15Frame2;
            case NORTH: return player.getNation().getTextures().unit15Frame3;
            case EAST: return player.getNation().getTextures().unit15Frame4;
        }
        // This is reached only for a facing outside the four cases, and it returns the front icon.
        return getFrontSprite();
    }
}
