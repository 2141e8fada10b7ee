package app.render;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.layout.GameAssets;
import app.layout.ThemeTextures;

public class CountrySlot {

    /**
     * Valid slot indices. Any other value leaves country null, and every frame getter would then
     * throw.
     */
    public final static int[] INDICES = {0, 1, 2, 3, 4, 5};
    private int index;
    private ThemeTextures country;
    private GameAssets source;

    public CountrySlot(GameAssets src, int cc) {
        source = src;
        index = cc;

        // Index 0 is the default slot, as isDefault reports.
        switch (cc) {
            case 0:
                country = new ThemeTextures(source.getLoader(), "gai");
                break;
            case 1:
                country = new ThemeTextures(source.getLoader(), "usa");
                break;
            case 2:
                country = new ThemeTextures(source.getLoader(), "ger");
                break;
            case 3:
                country = new ThemeTextures(source.getLoader(), "uss");
                break;
            case 4:
                country = new ThemeTextures(source.getLoader(), "jap");
                break;
            case 5:
                country = new ThemeTextures(source.getLoader(), "gbr");
                break;
        }
    }

    public ThemeTextures getCountry() {
        return country;
    }

    public TextureRegion getPanel() {
        return (isDefault() ? getCountry() : country).coreFrameA;
    }

    /**
     * index is not range-checked. A value outside effectFrames throws
     * ArrayIndexOutOfBoundsException.
     */
    public TextureRegion getPanelAt(int index) {
        return country.effectFrames[index];
    }

    public GameAssets getSource() {
        return source;
    }

    public TextureRegion getHeader() {
        return country.coreFrameC;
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

        return country.frameStrip[index];
    }

    public TextureRegion getFooter() {
        return country.coreFrameB;
    }

    public int getIndex() {
        return index;
    }

    public boolean isDefault() {
        return index == 0;
    }

}
