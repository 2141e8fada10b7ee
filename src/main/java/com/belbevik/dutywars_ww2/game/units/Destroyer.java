/*
 * Builds a naval unit of Kind.NAVAL that moves as well as fires, taking its pictures and text from
 * the owner's army. The constructor passes Unit its position, facing, owner, literal numbers, the
 * inherited DESTROYER constants, and the destroyer_fire and boat_move game-asset entries. All
 * getters read the inherited orientation and owner. The directional getters fall back to the HD
 * region when no case matches.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class Destroyer extends Unit {

    /**
     * Private, so outside code reaches these keys only through getName and getDescription on an
     * instance.
     */
    private static final String NAME = "destroyer";
    private static final String DESC = "destroyer_desc";

    public Destroyer(int x, int y, Player owner, Orientation orientation) {
        super(x, y, orientation, owner, 17, Kind.NAVAL, 18000, 5, DESTROYER_ATTACK_SCOPE, 100, 20, 40, DESTROYER_DMG, owner.getArmy().getGameAssets().destroyer_fire, owner.getArmy().getGameAssets().boat_move);
    }


    public TextureRegion getTextureIdle() {
        switch(this.orientation){
            case SOUTH:
                return owner.getArmy().getAssets().destroyer_S;
            case WEST:
                return owner.getArmy().getAssets().destroyer_W;
            case NORTH:
                return owner.getArmy().getAssets().destroyer_N;
            case EAST:
                return owner.getArmy().getAssets().destroyer_E;
        }
        return getTexture();
    }

    /**
     * Reads the animation for the current facing from this.owner, which is the same field as the
     * plain owner used elsewhere, and samples it with getKeyFrame at the given time.
     */
    public TextureRegion getTextureFire(float deltaTime) {
        switch(this.orientation){
            case SOUTH:
                TextureRegion S = this.owner.getArmy().getAssets().destroyer_S_fire.getKeyFrame(deltaTime);
                return S;
            case WEST:
                TextureRegion W = this.owner.getArmy().getAssets().destroyer_W_fire.getKeyFrame(deltaTime);
                return W;
            case NORTH:
                TextureRegion N = this.owner.getArmy().getAssets().destroyer_N_fire.getKeyFrame(deltaTime);
                return N;
            case EAST:
                TextureRegion E = this.owner.getArmy().getAssets().destroyer_E_fire.getKeyFrame(deltaTime);
                return E;
        }
        // Fallback for an orientation none of the cases cover. A null orientation throws
        // NullPointerException at the switch rather than getting here.
        return getTexture();
    }

    public TextureRegion getTexture() { return owner.getArmy().getAssets().destroyer_HD;}

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_destroyer;
    }

    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_destroyer_pressed;
    }

    public TextureRegion getButtonDisabledTexture() { return owner.getArmy().getAssets().button_destroyer_disabled;
    }

    public String getDescription() {
        return DESC;
    }

    public String getName() {
        return NAME;
    }

}
