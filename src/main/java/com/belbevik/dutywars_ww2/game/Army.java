/*
 * Maps six numeric army codes to atlas names and wraps the matching ArmyAssets, exposing its logo,
 * icon, banner, defence and life texture regions. Only the two-argument constructor loads assets,
 * and every texture getter reads from them.
 */
package com.belbevik.dutywars_ww2.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.ArmyAssets;
import com.belbevik.dutywars_ww2.GameAssets;

public class Army {

    private int type;
    private GameAssets gameAssets;
    private ArmyAssets assets;

    public static final int GAI = 0;
    public static final String GAI_ATLAS = "gai";
    public static final int USA = 1;
    public static final String USA_ATLAS = "usa";
    public static final int GER = 2;
    public static final String GER_ATLAS = "ger";
    public static final int USS = 3;
    public static final String USS_ATLAS = "uss";
    public static final int JAP = 4;
    public static final String JAP_ATLAS = "jap";
    public static final int GBR = 5;
    public static final String GBR_ATLAS = "gbr";

    /**
     * Holds the six codes in ascending order from 0 to 5, so ARMIES[i] equals i and a code can
     * also serve as an index into this array.
     */
    public static final int[] ARMIES = {GAI, USA, GER, USS, JAP, GBR};

    public Army(GameAssets gameAssets, int type){
        this.gameAssets = gameAssets;
        this.type = type;
        // Each known code selects its own atlas name; any other value matches no case and leaves
        // assets unset.
        switch (this.type){
            case Army.GAI:
                assets = new ArmyAssets(gameAssets.getAssetManager(), GAI_ATLAS);
                break;
            case Army.USA:
                assets = new ArmyAssets(gameAssets.getAssetManager(), USA_ATLAS);
                break;
            case Army.GER:
                assets = new ArmyAssets(gameAssets.getAssetManager(), GER_ATLAS);
                break;
            case Army.USS:
                assets = new ArmyAssets(gameAssets.getAssetManager(), USS_ATLAS);
                break;
            case Army.JAP:
                assets = new ArmyAssets(gameAssets.getAssetManager(), JAP_ATLAS);
                break;
            case Army.GBR:
                assets = new ArmyAssets(gameAssets.getAssetManager(), GBR_ATLAS);
                break;
        }
    }

    public GameAssets getGameAssets() {
        return gameAssets;
    }

    /**
     * Sets only the type and leaves gameAssets and assets null, so only the type-based methods
     * apply to an instance built this way.
     */
    public Army(int type){
        this.type = type;
    }

    public boolean isGAI() {
        return (type == GAI);
    }

    public int getType() {
        return type;
    }

    public TextureRegion getLogoTexture(){
        return assets.logo;
    }

    public TextureRegion getIconTexture(){
        return assets.icon;
    }

    public TextureRegion getBannerTexture(){
        return isGAI()?getAssets().banner:assets.banner;
    }

    /**
     * The defence value is used directly as an array index, so it must lie within the bounds of
     * assets.defence.
     */
    public TextureRegion getDefenceTexture(int defence){
        return assets.defence[defence];
    }

    public TextureRegion getLifeTexture(int life){
        // Buckets life into eleven indices: zero or less gives 0, 1 to 100 gives the tens rounded
        // up (1 gives 1, 25 gives 24/10+1 = 3, 100 gives 10), and anything above 100 gives 10.
        int i = life <= 0 ? 0 : life <= 100 ? (life - 1) / 10 + 1 : 10;
        return assets.life[i];
    }

    public ArmyAssets getAssets() {
        return assets;
    }
}
