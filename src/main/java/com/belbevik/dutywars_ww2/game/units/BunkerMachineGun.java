/*
 * Builds a fixed-position unit with Kind.FIXED that draws everything from its owner's army assets.
 * The constructor passes Unit the coordinates, facing, owner, a row of literal numbers, the
 * inherited BUNKER_MACHINE_GUN scope and damage constants, and the jeep_fire and infantry_fire
 * game-asset entries. The methods share only the inherited orientation and owner fields. Each
 * picture getter switches on orientation to pick among four directional regions or animations, and
 * falls back to the HD region.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class BunkerMachineGun extends Unit {

    /**
     * Public constant returned unchanged by getName. Nothing in this class resolves or changes the
     * string.
     */
    public static final String NAME = "bunker_machine_gun";
    public static final String DESC = "bunker_machine_gun_desc";

    public BunkerMachineGun(int x, int y, Player owner, Orientation orientation) {
        super(x, y, orientation, owner, 10, Kind.FIXED, 0, 0, BUNKER_MACHINE_GUN_ATTACK_SCOPE, 100, 20, 0, BUNKER_MACHINE_GUN_DMG, owner.getArmy().getGameAssets().jeep_fire,owner.getArmy().getGameAssets().infantry_fire);
    }

    public TextureRegion getTextureIdle() {
        switch(this.orientation){
            case SOUTH:
                return owner.getArmy().getAssets().bunker_machine_gun_S;
            case WEST:
                return owner.getArmy().getAssets().bunker_machine_gun_W;
            case NORTH:
                return owner.getArmy().getAssets().bunker_machine_gun_N;
            case EAST:
                return owner.getArmy().getAssets().bunker_machine_gun_E;
        }
        return getTexture();
    }

    /**
     * The float is handed straight to getKeyFrame as the animation's state time, so passing a
     * running total advances the frames; the same value always gives the same frame.
     */
    public TextureRegion getTextureFire(float deltaTime) {

        switch(this.orientation){
            case SOUTH:
                TextureRegion S = owner.getArmy().getAssets().bunker_machine_gun_S_fire.getKeyFrame(deltaTime);
                return S;
            case WEST:
                TextureRegion W = owner.getArmy().getAssets().bunker_machine_gun_W_fire.getKeyFrame(deltaTime);
                return W;
            case NORTH:
                TextureRegion N = owner.getArmy().getAssets().bunker_machine_gun_N_fire.getKeyFrame(deltaTime);
                return N;
            case EAST:
                TextureRegion E = owner.getArmy().getAssets().bunker_machine_gun_E_fire.getKeyFrame(deltaTime);
                return E;
        }
        // Only hit if orientation is none of the four handled constants. A null orientation fails
        // earlier, at the switch.
        return getTexture();
    }

    public String getName() {
        return NAME;
    }

    public TextureRegion getTexture() { return owner.getArmy().getAssets().bunker_machine_gun_HD;}

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_bunker_machine_gun;
    }

    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_bunker_machine_gun_pressed;
    }

    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_bunker_machine_gun_disabled;
    }

    public String getDescription() {
        return DESC;
    }


}
