/*
 * Defines a ground unit with a single name and description key shared by all nations, while its
 * sprites and move sound come from the owner's nation. getFireSprite returns the current facing
 * frame, so the unit never shows a fire animation.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Truck extends Unit {
    public Truck(int x, int y, Player p, Unit.Direction facing) {
        // Ground unit with no fire sound (it never fires); p must be non-null since its
        // nation is read here.
        super(x, y, facing, p, 7, Unit.MovementType.GROUND, 5000, 4, Unit.statTableN, 100, 0, 35, Unit.statTableG0, null, p.getNation().getAssets().truckMoveSound);
    }

    @Override
    public TextureRegion getSprite() {
        return player.getNation().getTextures().unit7LabelC;
    }

    @Override
    public TextureRegion getBaseSprite() {
        return player.getNation().getTextures().unit7LabelB;
    }

    @Override
    public TextureRegion getCarrySprite() {
        return player.getNation().getTextures().unit7LabelA;
    }

    @Override
    public String getDescription() {
        // The key is fixed and does not depend on the nation index, unlike the nation-keyed units.
        return "truck_desc";
    }

    @Override
    public String getName() {
        return "truck";
    }

    @Override
    public TextureRegion getFrontSprite() {
        return player.getNation().getTextures().unit7Icon;
    }

    @Override
    public TextureRegion getFireSprite(float f) {
        // f is ignored, and the still facing frame is returned in place of a firing frame.
        return getCurrentSprite();
    }

    @Override
    public TextureRegion getCurrentSprite() {
        switch (facing) {
            case SOUTH: return player.getNation().getTextures().unit7Frame1;
            case WEST: return player.getNation().getTextures().unit7Frame2;
            case NORTH: return player.getNation().getTextures().unit7Frame3;
            case EAST: return player.getNation().getTextures().unit7Frame4;
        }
        // This covers only facings not listed above and returns the front icon.
        return getFrontSprite();
    }
}
