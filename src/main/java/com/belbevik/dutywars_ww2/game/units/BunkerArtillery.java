/*
 * Builds a stationary unit of Kind.FIXED whose pictures and text keys all come from the owning
 * player's army. The constructor passes Unit the position, facing and owner, a fixed row of
 * numbers, two inherited BUNKER_ARTILLERY constants and two entries from the army's game assets.
 * Every method reads the inherited orientation and owner fields and looks its asset up on each
 * call. Idle and firing pictures are chosen by orientation, and the HD region is the fallback.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class BunkerArtillery extends Unit {

    /**
     * Public, so the key can be read without an instance. getName returns this exact string, and
     * getDescription returns DESC the same way.
     */
    public static final String NAME = "bunker_artillery";
    public static final String DESC = "bunker_artillery_desc";

    public BunkerArtillery(int x, int y, Player owner, Orientation orientation) {
        super(x, y, orientation, owner, 11, Kind.FIXED, 0, 0, BUNKER_ARTILLERY_ATTACK_SCOPE, 100, 10, 0, BUNKER_ARTILLERY_DMG, owner.getArmy().getGameAssets().artillery_fire,owner.getArmy().getGameAssets().infantry_fire);
    }


    public TextureRegion getTextureIdle() {
        switch(this.orientation){
            case SOUTH:
                return owner.getArmy().getAssets().bunker_artillery_S;
            case WEST:
                return owner.getArmy().getAssets().bunker_artillery_W;
            case NORTH:
                return owner.getArmy().getAssets().bunker_artillery_N;
            case EAST:
                return owner.getArmy().getAssets().bunker_artillery_E;
        }
        // Reached only for an orientation outside the four cases. A null orientation throws
        // NullPointerException at the switch instead.
        return getTexture();
    }

    public TextureRegion getTextureFire(float deltaTime) {
        switch(this.orientation){
            case SOUTH:
                // getKeyFrame treats its argument as time since the animation started, so the
                // frame depends on the total time passed in.
                TextureRegion S = owner.getArmy().getAssets().bunker_artillery_S_fire.getKeyFrame(deltaTime);
                return S;
            case WEST:
                TextureRegion W = owner.getArmy().getAssets().bunker_artillery_W_fire.getKeyFrame(deltaTime);
                return W;
            case NORTH:
                TextureRegion N = owner.getArmy().getAssets().bunker_artillery_N_fire.getKeyFrame(deltaTime);
                return N;
            case EAST:
                TextureRegion E = owner.getArmy().getAssets().bunker_artillery_E_fire.getKeyFrame(deltaTime);
                return E;
        }
        return getTexture();
    }

    public String getName() {
        return NAME;
    }

    public TextureRegion getTexture() { return owner.getArmy().getAssets().bunker_artillery_HD;}

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_bunker_artillery;
    }

    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_bunker_artillery_pressed;
    }

    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_bunker_artillery_disabled;
    }

    public String getDescription() {
        return DESC;
    }


}
