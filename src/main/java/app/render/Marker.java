/*
 * Holds the overlay state of one board cell and draws at most one overlay image for it. A
 * highlight wins over any fill, and a fill wins over an outline. The mark methods only set state,
 * clearMarks resets all three so nothing is drawn, and drawMarker reads the state each time it is
 * called.
 */
package app.render;

import app.layout.GameAssets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Marker extends Sprite {

    /**
     * Checked first in drawMarker, so while it is true the fill and outline are kept but not
     * shown.
     */
    protected boolean highlighted = false;

    public enum Fill {
        NOTHING,
        BLUE,
        RED,
        GREEN
    }

    public enum Outline {
        NOTHING,
        BLUE,
        RED
    }

    /**
     * Fill and outline are stored separately, so setting one leaves the other in place; an outline
     * is drawn only while the fill is NOTHING.
     */
    private Fill fill = Fill.NOTHING;
    private Outline line = Outline.NOTHING;

    public Marker(int x, int y) {
        super(x, y);
    }

    /**
     * These test only the fill, so a blue or red outline does not count.
     */
    public boolean isBlue() { return fill == Fill.BLUE; }
    public boolean isGreen() { return fill == Fill.GREEN; }
    public boolean isRed() { return fill == Fill.RED; }

    public void clearMarks() {
        highlighted = false;
        fill = Fill.NOTHING;
        line = Outline.NOTHING;
    }

    public void markBlueOutline() { line = Outline.BLUE; }

    public void markRedOutline() { line = Outline.RED; }

    public void highlight() { highlighted = true; }

    public void fillBlue() { fill = Fill.BLUE; }

    public void fillGreen() { fill = Fill.GREEN; }

    public void fillRed() { fill = Fill.RED; }

    /**
     * Draws into the cell rectangle taken from the inherited position and cell size. With no
     * highlight, fill NOTHING and outline NOTHING, it returns without drawing.
     */
    public void drawMarker(SpriteBatch batch, float size, GameAssets assets) {
        TextureRegion image = null;

        if (highlighted) {
            image = assets.highlight;

            batch.draw(image, position.x, position.y, cellWidth, cellHeight);
        } else {
            // a fill takes precedence over an outline
            switch (fill) {
                case NOTHING:
                    switch (line) {
                        case BLUE:
                            image = assets.blueOutline;
                            break;
                        case RED:
                            image = assets.redOutline;

                            batch.draw(image, position.x, position.y, cellWidth, cellHeight);
                            return;
                        default:
                            return;
                    }
                    break;
                case BLUE:
                    image = assets.blueFill;
                    break;
                case RED:
                    image = assets.redFill;

                    batch.draw(image, position.x, position.y, cellWidth, cellHeight);
                    return;
                case GREEN:
                    image = assets.greenFill;

                    batch.draw(image, position.x, position.y, cellWidth, cellHeight);
                    return;
                default:
                    return;
            }

            batch.draw(image, position.x, position.y, cellWidth, cellHeight);
        }
    }

    @Override
    public TextureRegion getFrontSprite() { return null; }

    @Override
    public TextureRegion getBackSprite() { return getFrontSprite(); }

    @Override
    public String getName() { return null; }

}
