/*
 * Derives layout sizes from the screen size, read through Gdx.graphics on each call so values
 * follow resizes; most sizes scale from the unit size, and scalePoint turns grid points into
 * isometric screen positions.
 */
package app.layout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Gdx;

public class LayoutMetrics {
    
    public static float getViewWidth() { return Gdx.graphics.getWidth(); }
    public static float getViewHeight() { return Gdx.graphics.getHeight(); }

    // General cell size: a seventh of the shorter screen side
    public static float getUnitSize() {
        // A 1280x720 screen gives 720 / 7, about 102.9.
        return Math.min(getViewWidth(), getViewHeight()) / 7f;
    }

    // A twelfth of the longer screen side
    public static float getLargeUnit() {
        return Math.max(getViewWidth(), getViewHeight()) / 12f;
    }
    
    public static float getInsetUnit() {
        return getUnitSize() * 0.9f;
    }
    
    public static float getGapUnit() {
        return getUnitSize() * 9f/10f;
    }
    
    public static float getMarginUnit() {
        return getUnitSize() * 0.4f;
    }
    
    public static float getFineUnit() {
        return getUnitSize() * 0.6f;
    }
    
    // Layout position offsets
    public static float getHalfUnitSize() {
        return getUnitSize() / 2f;
    }
    public static float getCenterOffset() {
        // One unit plus a quarter unit, so a unit of 100 gives 125; getInnerOffset returns the
        // same value.
        return getUnitSize() + getHalfUnitSize() / 2f;
    }
    public static float getInnerOffset() {
        return getUnitSize() + getHalfUnitSize() / 2f;
    }

    public static float getSpareHeight() {
        // With height 720 and a unit near 102.9, this leaves about 591.4.
        return getViewHeight() - getCenterOffset();
    }
    
    public static float getTextSize() {
        return getLargeUnit() / 0.578125f;
    }
    
    // Maps a tier number to a weight from 3 down to 0
    public static int getTierWeight(int tier) {
        // Ranges are tested in order and the first match wins: 1-25 give 3, 26-50 give 2, 51-75
        // give 1, anything else gives 0.
        if (tier >= 1 && tier <= 25) return 3;
        else if (tier >= 21 && tier <= 50) return 2;
        else if (tier >= 41 && tier <= 75) return 1;
        return 0;
    }

    // Converts grid coordinates to isometric screen coordinates
    public static Vector2 scalePoint(Vector2 p) {
    
        // Returns a new vector and leaves p unchanged; grid point (2,1) maps to x = 0.5 text
        // sizes, y = 1.5 large units.
        return new Vector2((p.x - p.y) * (getTextSize() / 2f),
                              (p.x + p.y) * (getLargeUnit() / 2f));
    }
    
    public static boolean isPortrait() {
        // A square screen counts as portrait.
        return getViewHeight() >= getViewWidth();
    }
}
