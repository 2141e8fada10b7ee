package app.render;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.layout.GameAssets;
import app.layout.ThemeTextures;

public class CountrySlot {

    /**
     * Valid slot indices. Any other value leaves textures null, and every frame getter would then
     * throw.
     */
    public final static int[] INDICES = {0, 1, 2, 3, 4, 5};
    private int index;
    private ThemeTextures textures;
    private GameAssets assets;

    public CountrySlot(GameAssets assets, int cc) {
        this.assets = assets;
        index = cc;

        // Index 0 is the default slot, as isDefault reports.
        switch (cc) {
            case 0:
                textures = new ThemeTextures(assets.getLoader(), "gai");
                break;
            case 1:
                textures = new ThemeTextures(assets.getLoader(), "usa");
                break;
            case 2:
                textures = new ThemeTextures(assets.getLoader(), "ger");
                break;
            case 3:
                textures = new ThemeTextures(assets.getLoader(), "uss");
                break;
            case 4:
                textures = new ThemeTextures(assets.getLoader(), "jap");
                break;
            case 5:
                textures = new ThemeTextures(assets.getLoader(), "gbr");
                break;
        }
    }

    public ThemeTextures getTextures() {
        return textures;
    }

    public TextureRegion getPanel() {
        return (isDefault() ? getTextures() : textures).coreFrameA;
    }

    /**
     * index is not range-checked. A value outside effectFrames throws
     * ArrayIndexOutOfBoundsException.
     */
    public TextureRegion getPanelAt(int index) {
        return textures.effectFrames[index];
    }

    public GameAssets getAssets() {
        return assets;
    }

    public TextureRegion getHeader() {
        return textures.coreFrameC;
    }

    public TextureRegion getSlotPanel(int value) {
        int index;

        // Buckets value by tens. Zero or less gives 0, 1 to 10 gives 1, 91 to 100 gives 10, and
        // anything above gives 10. frameStrip has the 11 entries.
        if (value <= 0) {
            index = 0;
        } else if (value <= 100) {
            index = (value - 1) / 10 + 1;
        } else {
            index = 10;
        }

        return textures.frameStrip[index];
    }

    public TextureRegion getFooter() {
        return textures.coreFrameB;
    }

    public int getIndex() {
        return index;
    }

    public boolean isDefault() {
        return index == 0;
    }

}
