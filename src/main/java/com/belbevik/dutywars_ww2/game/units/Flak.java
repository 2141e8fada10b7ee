/*
 * Builds a stationary unit of Kind.FIXED with directional pictures taken from the owner's army
 * assets, and name and description keys picked by the army's integer type. The constructor passes
 * Unit the position, facing, owner, literal numbers, the inherited FLAK constants, and the
 * destroyer_fire and infantry_fire game-asset entries. Picture getters switch on the inherited
 * orientation and fall back to the HD region. The text getters switch on owner.getArmy().getType()
 * each time they are called.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class Flak extends Unit {

    /**
     * One name and description key per army type case below. Private, so they are reached only
     * through the getters.
     */
    private static final String NAME_USA = "flak.usa";
    private static final String DESC_USA = "flak_desc.usa";

    private static final String NAME_USS = "flak.uss";
    private static final String DESC_USS = "flak_desc.uss";

    private static final String NAME_GER = "flak.ger";
    private static final String DESC_GER = "flak_desc.ger";

    private static final String NAME_JAP = "flak.jap";
    private static final String DESC_JAP = "flak_desc.jap";

    private static final String NAME_GBR = "flak.gbr";
    private static final String DESC_GBR = "flak_desc.gbr";

    public Flak(int x, int y, Player owner, Orientation orientation) {
        super(x, y, orientation, owner, 12,Kind.FIXED, 0, 0, FLAK_ATTACK_SCOPE, 100, 15, 0, FLAK_DMG, owner.getArmy().getGameAssets().destroyer_fire, owner.getArmy().getGameAssets().infantry_fire);
    }

    public TextureRegion getTextureIdle() {
        switch(this.orientation){
            case SOUTH:
                return owner.getArmy().getAssets().flak_S;
            case WEST:
                return owner.getArmy().getAssets().flak_W;
            case NORTH:
                return owner.getArmy().getAssets().flak_N;
            case EAST:
                return owner.getArmy().getAssets().flak_E;
        }
        // Only reached for an orientation outside the four cases. A null orientation throws
        // NullPointerException before this.
        return getTexture();
    }

    /**
     * The float is used by getKeyFrame as time into the animation. A per-frame step passed
     * unchanged would keep selecting early frames.
     */
    public TextureRegion getTextureFire(float deltaTime) {

        switch(this.orientation){
            case SOUTH:
                TextureRegion S = owner.getArmy().getAssets().flak_S_fire.getKeyFrame(deltaTime);
                return S;
            case WEST:
                TextureRegion W = owner.getArmy().getAssets().flak_W_fire.getKeyFrame(deltaTime);
                return W;
            case NORTH:
                TextureRegion N = owner.getArmy().getAssets().flak_N_fire.getKeyFrame(deltaTime);
                return N;
            case EAST:
                TextureRegion E = owner.getArmy().getAssets().flak_E_fire.getKeyFrame(deltaTime);
                return E;
        }
        return getTexture();
    }

    public TextureRegion getTexture() { return owner.getArmy().getAssets().flak_HD;}

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_flak;
    }

    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_flak_pressed;
    }

    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_flak_disabled;
    }

    /**
     * Type 1 gives "flak.usa", 2 gives "flak.ger", 3 gives "flak.uss", 4 gives "flak.jap" and 5
     * gives "flak.gbr". Every other type returns the empty string. For example, type 2 returns
     * "flak.ger".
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
     * Same mapping as getName, using the DESC constants. For example, type 4 returns
     * "flak_desc.jap" and an unlisted type returns "".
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
