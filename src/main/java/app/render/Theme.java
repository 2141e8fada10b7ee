/*
 * Wraps one of three tile atlases, chosen by style, and compares themes by style alone. Style 1, 2
 * or 3 loads an atlas; any other style leaves sprites null.
 */
package app.render;

import app.layout.TileAtlas;
import com.badlogic.gdx.assets.AssetManager;

public class Theme {

    private int style;
    private TileAtlas sprites;

    public Theme(AssetManager assets, int style) {

        this.style = style;

        switch (style) {
            case 1: sprites = new TileAtlas(assets, "cla"); break;
            case 2: sprites = new TileAtlas(assets, "win"); break;
            case 3: sprites = new TileAtlas(assets, "des"); break;
        }

    }

    public TileAtlas getSprites() { return sprites; }

    public int getStyle() { return style; }

    @Override
    public boolean equals(Object other) {
        // A null or non-Theme argument throws inside the try, giving false.
        try
        {
            return ((Theme)other).getStyle() == style;
        } catch (Exception e) { }

        return false;
    }

}
