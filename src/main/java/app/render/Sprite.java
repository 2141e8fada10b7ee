/*
 * Base for map objects placed on a grid cell. The constructor turns column and row into a map
 * position through LayoutMetrics.scalePoint, sizes the cell from the text size and builds a
 * diamond polygon for hit tests; subclasses supply the textures and name. position and bounds are
 * fixed at construction, so setColumn and setRow change only the stored indices. scale stays 0
 * unless a subclass assigns it.
 */
package app.render;

import app.layout.LayoutMetrics;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

public abstract class Sprite {

    protected int column, row;
    protected Vector2 position;
    protected float scale;
    protected float cellWidth;
    protected float cellHeight;
    protected Polygon bounds;

    public Sprite(int col, int row) {
        this.column = col;
        this.row = row;

        // Convert tile grid position to map position
        position = LayoutMetrics.scalePoint(new Vector2(col, row));

        // Cell footprint: text-sized width, height at a fixed ratio of it
        float texWidth = LayoutMetrics.getTextSize();
        // For example, a text size of 64 gives a cell 64 wide and 37 tall.
        float texHeight = 0.578125f * texWidth;

        cellWidth = texWidth;
        cellHeight = texHeight;

        float hlw = (cellWidth) / 2f;
        float hlh = (cellHeight) / 2f;

        // Diamond-shaped hit area spanning the cell
        float[] left = {position.x, position.y + hlh};
        float[] bottom = {position.x + hlw, position.y + cellHeight};
        float[] right = {position.x + cellWidth, position.y + hlh};
        float[] top = {position.x + hlw, position.y};

        // Vertices go left, bottom, right, top at the midpoints of the cell's edges, so the
        // diamond is inscribed in the cell box that starts at position.
        bounds = new Polygon(new float[]{left[0], left[1], bottom[0], bottom[1], right[0], right[1], top[0], top[1]});
    }

    public abstract TextureRegion getBackSprite();

    public abstract TextureRegion getFrontSprite();

    public abstract String getName();

    public boolean containsPoint(float x, float y) {
        return bounds.contains(new Vector2(x, y));
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public float getScale() {
        return scale;
    }

    public float getCellWidth() {
        return cellWidth;
    }

    public void setColumn(int c) {
        column = c;
    }

    public void setRow(int r) {
        row = r;
    }

    public Vector2 getPosition() {
        return position;
    }

    public boolean isSelectable() {
        return false;
    }

}
