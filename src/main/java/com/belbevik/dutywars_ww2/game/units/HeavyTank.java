/*
 * Builds a moving ground unit of Kind.GROUND with directional pictures from the owner's army
 * assets, and name and description keys chosen by the army's integer type. The constructor passes
 * Unit the position, facing, owner, literal numbers, the inherited HEAVY_TANK constants, and the
 * heavy_tank_fire and heavy_tank_move entries. Picture getters switch on the inherited orientation
 * and fall back to the HD region. The text getters switch on owner.getArmy().getType() on every
 * call, so nothing is cached.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class HeavyTank extends Unit {

    /**
     * Five key pairs matching the five army types the switches below recognise.
     */
    private static final String NAME_USA = "heavytank.usa";
    private static final String DESC_USA = "heavytank_desc.usa";

    private static final String NAME_USS = "heavytank.uss";
    private static final String DESC_USS = "heavytank_desc.uss";

    private static final String NAME_GER = "heavytank.ger";
    private static final String DESC_GER = "heavytank_desc.ger";

    private static final String NAME_JAP = "heavytank.jap";
    private static final String DESC_JAP = "heavytank_desc.jap";

    private static final String NAME_GBR = "heavytank.gbr";
    private static final String DESC_GBR = "heavytank_desc.gbr";

    public HeavyTank(int x, int y, Player owner, Orientation orientation) {
        super(x, y, orientation,owner, 6, Kind.GROUND,16000, 4, HEAVY_TANK_ATTACK_SCOPE, 100, 9, 30, HEAVY_TANK_DMG,owner.getArmy().getGameAssets().heavy_tank_fire, owner.getArmy().getGameAssets().heavy_tank_move);
    }

    public TextureRegion getTextureIdle() {
        switch(this.orientation){
            case SOUTH:
                return owner.getArmy().getAssets().heavy_tank_S;
            case WEST:
                return owner.getArmy().getAssets().heavy_tank_W;
            case NORTH:
                return owner.getArmy().getAssets().heavy_tank_N;
            case EAST:
                return owner.getArmy().getAssets().heavy_tank_E;
        }
        // Used only if orientation is none of the four cases. A null orientation fails at the
        // switch with NullPointerException.
        return getTexture();
    }

    /**
     * Passes the time straight to getKeyFrame, which selects the frame by elapsed time and the
     * animation's play mode.
     */
    public TextureRegion getTextureFire(float deltaTime) {

        switch(this.orientation){
            case SOUTH:
                TextureRegion S = owner.getArmy().getAssets().heavy_tank_S_fire.getKeyFrame(deltaTime);
                return S;
            case WEST:
                TextureRegion W = owner.getArmy().getAssets().heavy_tank_W_fire.getKeyFrame(deltaTime);
                return W;
            case NORTH:
                TextureRegion N = owner.getArmy().getAssets().heavy_tank_N_fire.getKeyFrame(deltaTime);
                return N;
            case EAST:
                TextureRegion E = owner.getArmy().getAssets().heavy_tank_E_fire.getKeyFrame(deltaTime);
                return E;
        }
        return getTexture();
    }

    public TextureRegion getTexture() { return owner.getArmy().getAssets().heavy_tank_HD;}

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_heavy_tank;
    }

    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_heavy_tank_pressed;
    }

    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_heavy_tank_disabled;
    }

    /**
     * Maps type 1 to "heavytank.usa", 2 to "heavytank.ger", 3 to "heavytank.uss", 4 to
     * "heavytank.jap" and 5 to "heavytank.gbr". For example, type 1 returns "heavytank.usa". Any
     * other type gives the empty string, so callers should expect "".
     */
    public String getName() {
        switch(owner.getArmy().getType()){
            case 1:
                return NAME_USA;
            case 3:
                return NAME_USS;
            case 2:
                return NAME_GER;
            case 4:
                return NAME_JAP;
            case 5:
                return NAME_GBR;
            default:
                return "";
        }
    }

    /**
     * Mirrors getName with the DESC constants. For example, type 3 returns "heavytank_desc.uss",
     * while type 0 returns "".
     */
    public String getDescription() {
        switch(owner.getArmy().getType()){
            case 1:
                return DESC_USA;
            case 3:
                return DESC_USS;
            case 2:
                return DESC_GER;
            case 4:
                return DESC_JAP;
            case 5:
                return DESC_GBR;
            default:
                return "";
        }
    }
}
