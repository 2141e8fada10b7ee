/*
 * Defines the battleship naval unit: the constructor passes Unit fixed stats with Kind.NAVAL and
 * the shared battleship_fire and boat_move assets. Every texture getter looks up the owner's army
 * assets at call time. Still and firing sprites are picked by orientation, and the HD texture
 * serves as the fallback and the detail image.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class Battleship extends Unit {

    public static final String NAME = "battleship";
    public static final String DESC = "battleship_desc";

    public Battleship(int x, int y, Player player, Orientation orientation) {
        // AircraftCarrier passes these same two game assets, so a change to them affects both
        // ships.
        super(x, y, orientation, player, 16, Kind.NAVAL, 28000, 4, BATTLESHIP_ATTACK_SCOPE, 100, 10, 35, BATTLESHIP_DMG, player.getArmy().getGameAssets().battleship_fire, player.getArmy().getGameAssets().boat_move);
    }

    /**
     * Chooses the still sprite for the facing direction; any orientation outside the four cases
     * returns the HD texture instead.
     */
    public TextureRegion getTextureIdle(){
        switch (orientation){
            case SOUTH : return owner.getArmy().getAssets().battleship_S;
            case WEST : return owner.getArmy().getAssets().battleship_W;
            case NORTH : return owner.getArmy().getAssets().battleship_N;
            case EAST : return owner.getArmy().getAssets().battleship_E;
        }
        return getTexture();
    }

    /**
     * Selects the directional fire animation and returns the frame for stateTime, so the frame
     * shown advances as the caller's elapsed time grows.
     */
    public TextureRegion getTextureFire(float stateTime){
        switch (orientation){
            case SOUTH : return (TextureRegion)owner.getArmy().getAssets().battleship_S_fire.getKeyFrame(stateTime);
            case WEST : return (TextureRegion)owner.getArmy().getAssets().battleship_W_fire.getKeyFrame(stateTime);
            case NORTH : return (TextureRegion)owner.getArmy().getAssets().battleship_N_fire.getKeyFrame(stateTime);
            case EAST : return (TextureRegion)owner.getArmy().getAssets().battleship_E_fire.getKeyFrame(stateTime);
        }
        return getTexture();
    }

    public TextureRegion getTexture() {
        return owner.getArmy().getAssets().battleship_HD;
    }

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_battleship;
    }

    @Override
    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_battleship_pressed;
    }

    @Override
    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_battleship_disabled;
    }

    /**
     * Both keys are fixed and do not depend on the owner's army.
     */
    public String getDescription(){
        return DESC;
    }

    public String getName() {
        return NAME;
    }
}
