/*
 * Builds a moving ground unit of Kind.GROUND with directional pictures from the owner's army
 * assets, and name and description keys selected by the army's integer type. The constructor
 * passes Unit the position, facing, owner, literal numbers, the inherited INFANTRY constants, and
 * the infantry_fire and men_move game-asset entries. Picture getters switch on the inherited
 * orientation and fall back to the HD region. The text getters switch on owner.getArmy().getType()
 * each time.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class Infantry extends Unit {


    /**
     * Per-army key pairs. Private, so they are read only through getName and getDescription.
     */
    private static final String NAME_USA = "infantry.usa";
    private static final String DESC_USA = "infantry_desc.usa";

    private static final String NAME_USS = "infantry.uss";
    private static final String DESC_USS = "infantry_desc.uss";

    private static final String NAME_GER = "infantry.ger";
    private static final String DESC_GER = "infantry_desc.ger";

    private static final String NAME_JAP = "infantry.jap";
    private static final String DESC_JAP = "infantry_desc.jap";

    private static final String NAME_GBR = "infantry.gbr";
    private static final String DESC_GBR = "infantry_desc.gbr";

    public Infantry(int x, int y, Player owner, Orientation orientation) {
        super(x, y, orientation, owner, 1, Kind.GROUND,1000,2,INFANTRY_ATTACK_SCOPE,100, 20, 99, INFANTRY_DMG, owner.getArmy().getGameAssets().infantry_fire, owner.getArmy().getGameAssets().men_move);
    }

    public TextureRegion getTextureIdle() {
        switch(this.orientation){
            case SOUTH:
                return owner.getArmy().getAssets().infantry_S;
            case WEST:
                return owner.getArmy().getAssets().infantry_W;
            case NORTH:
                return owner.getArmy().getAssets().infantry_N ;
            case EAST:
                return owner.getArmy().getAssets().infantry_E;
        }
        // Reached only when orientation matches none of the cases. A null orientation throws
        // NullPointerException at the switch instead.
        return getTexture();
    }

    /**
     * getKeyFrame uses the argument as time since the animation began, so the returned frame
     * depends on the total time supplied.
     */
    public TextureRegion getTextureFire(float deltaTime) {

        switch(this.orientation){
            case SOUTH:
                TextureRegion S = owner.getArmy().getAssets().infantry_S_fire.getKeyFrame(deltaTime);
                return S;
            case WEST:
                TextureRegion W = owner.getArmy().getAssets().infantry_W_fire.getKeyFrame(deltaTime);
                return W;
            case NORTH:
                TextureRegion N = owner.getArmy().getAssets().infantry_N_fire.getKeyFrame(deltaTime);
                return N;
            case EAST:
                TextureRegion E = owner.getArmy().getAssets().infantry_E_fire.getKeyFrame(deltaTime);
                return E;
        }
        return getTexture();
    }

    public TextureRegion getTexture() { return owner.getArmy().getAssets().infantry_HD;}

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_infantry;
    }

    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_infantry_pressed;
    }

    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_infantry_disabled;
    }

    /**
     * Type 1 returns "infantry.usa", 2 returns "infantry.ger", 3 returns "infantry.uss", 4 returns
     * "infantry.jap" and 5 returns "infantry.gbr". For example, type 4 gives "infantry.jap". Any
     * type outside 1 to 5 gives the empty string.
     */
    public String  getName() {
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
     * Uses the same type mapping as getName, with the DESC keys. For example, type 2 returns
     * "infantry_desc.ger" and an unknown type returns "". The annotation makes the compiler check
     * that a superclass method with this signature exists.
     */
    @Override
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
