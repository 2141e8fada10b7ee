/*
 * Builds an air unit of Kind.AIR whose pictures come from the owner's army assets and whose name
 * and description keys depend on the army's integer type. The constructor passes Unit the
 * position, facing, owner, literal numbers, the inherited FIGHTER constants, and the fighter_fire
 * and fighter_move entries. Picture getters switch on the inherited orientation. getName and
 * getDescription switch on owner.getArmy().getType(), so both are looked up fresh on every call.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class Fighter extends Unit {

    /**
     * Five key pairs, one for each army type handled in getName and getDescription.
     */
    private static final String NAME_USA = "fighter.usa";
    private static final String DESC_USA = "fighter_desc.usa";

    private static final String NAME_USS = "fighter.uss";
    private static final String DESC_USS = "fighter_desc.uss";

    private static final String NAME_GER = "fighter.ger";
    private static final String DESC_GER = "fighter_desc.ger";

    private static final String NAME_JAP = "fighter.jap";
    private static final String DESC_JAP = "fighter_desc.jap";

    private static final String NAME_GBR = "fighter.gbr";
    private static final String DESC_GBR = "fighter_desc.gbr";

    public Fighter(int x, int y, Player owner, Orientation orientation) {
        super(x, y, orientation,owner, 13, Kind.AIR,20000,6, FIGHTER_ATTACK_SCOPE, 100, 10, 40, FIGHTER_DMG, owner.getArmy().getGameAssets().fighter_fire, owner.getArmy().getGameAssets().fighter_move);
    }

    public TextureRegion getTextureIdle() {
        switch(this.orientation){
            case SOUTH:
                return owner.getArmy().getAssets().fighter_S;
            case WEST:
                return owner.getArmy().getAssets().fighter_W;
            case NORTH:
                return owner.getArmy().getAssets().fighter_N;
            case EAST:
                return owner.getArmy().getAssets().fighter_E;
        }
        // Used only when orientation matches no case. A null orientation throws at the switch
        // instead.
        return getTexture();
    }

    /**
     * getKeyFrame picks the frame for the given elapsed time, so the same argument yields the same
     * frame.
     */
    public TextureRegion getTextureFire(float deltaTime) {
        switch(this.orientation){
            case SOUTH:
                TextureRegion S = owner.getArmy().getAssets().fighter_S_fire.getKeyFrame(deltaTime);
                return S;
            case WEST:
                TextureRegion W = owner.getArmy().getAssets().fighter_W_fire.getKeyFrame(deltaTime);
                return W;
            case NORTH:
                TextureRegion N = owner.getArmy().getAssets().fighter_N_fire.getKeyFrame(deltaTime);
                return N;
            case EAST:
                TextureRegion E = owner.getArmy().getAssets().fighter_E_fire.getKeyFrame(deltaTime);
                return E;
        }
        return getTexture();
    }

    public TextureRegion getTexture() { return owner.getArmy().getAssets().fighter_HD;}

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_fighter;
    }

    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_fighter_pressed;
    }

    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_fighter_disabled;
    }

    /**
     * Maps the army type to a key. Type 1 gives NAME_USA, 2 gives NAME_GER, 3 gives NAME_USS, 4
     * gives NAME_JAP and 5 gives NAME_GBR. For example, type 3 returns "fighter.uss". Any other
     * value, such as 0 or 6, returns the empty string.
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
     * Uses the same type-to-suffix mapping as getName, so name and description always agree. For
     * example, type 5 returns "fighter_desc.gbr" and an unknown type returns the empty string.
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
