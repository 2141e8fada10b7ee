/*
 * Defines a naval unit whose name and description keys are fixed, while its sprites and move sound
 * still come from the owner's nation. getFireSprite hands back the current facing frame, so a
 * firing display shows the unit as it stands. Any facing outside the four handled ones falls back
 * to the front icon.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Lander extends Unit {
    public Lander(int x, int y, Player p, Unit.Direction facing) {
        // Naval unit with no fire sound (it never fires); p must be non-null since its
        // nation is read here.
        super(x, y, facing, p, 18, Unit.MovementType.NAVAL, 12000, 5, Unit.statTableW, 100, 0, 50, Unit.statTableR0, null, p.getNation().getAssets().landerMoveSound);
    }

    @Override
    public TextureRegion getSprite() {
        return player.getNation().getTextures().unit18LabelC;
    }

    @Override
    public TextureRegion getBaseSprite() {
        return player.getNation().getTextures().unit18LabelB;
    }

    @Override
    public TextureRegion getCarrySprite() {
        return player.getNation().getTextures().unit18LabelA;
    }

    @Override
    public String getDescription() {
        // The key is fixed, so landers of every nation share one description whatever the nation
        // index.
        return "lander_desc";
    }

    @Override
    public String getName() {
        return "lander";
    }

    @Override
    public TextureRegion getFrontSprite() {
        return player.getNation().getTextures().unit18Icon;
    }

    @Override
    public TextureRegion getFireSprite(float f) {
        // No fire animation is read here, and f is ignored; the still frame for the current facing
        // is reused.
        return getCurrentSprite();
    }

    @Override
    public TextureRegion getCurrentSprite() {
        switch (facing) {
            case SOUTH: return player.getNation().getTextures().unit18Frame1;
            case WEST: return player.getNation().getTextures().unit18Frame2;
            case NORTH: return player.getNation().getTextures().unit18Frame3;
            case EAST: return player.getNation().getTextures().unit18Frame4;
        }
        // This is reached only for a facing outside the four cases, and it shows the front icon.
        return getFrontSprite();
    }
}
