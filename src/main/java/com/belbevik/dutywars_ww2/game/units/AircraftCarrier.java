/*
 * Defines the aircraft carrier unit: the constructor passes Unit fixed stat values with
 * Kind.NAVAL, and the getters pick textures from the owner's army assets by orientation. Unlike
 * the other units here, it has no firing animation of its own.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class AircraftCarrier extends Unit {

    public static final String NAME = "aircraft_carrier";
    public static final String DESC = "aircraft_carrier_desc";

    /**
     * Passes battleship_fire and boat_move from the army's game assets, the same pair Battleship
     * passes, so the two ships share those assets.
     */
    public AircraftCarrier(int x, int y, Player player, Orientation orientation) {
        super(x, y, orientation, player, 19, Kind.NAVAL, 30000, 4, AIRCRAFT_CARRIER_ATTACK_SCOPE, 100, 0, 35, AIRCRAFT_CARRIER_DMG, player.getArmy().getGameAssets().battleship_fire, player.getArmy().getGameAssets().boat_move);
    }

    /**
     * Maps each of the four orientations to its directional sprite; an orientation that matches no
     * case falls back to the single HD texture from getTexture.
     */
    public TextureRegion getTextureIdle(){
        switch (orientation){
            case SOUTH : return owner.getArmy().getAssets().aircraft_carrier_S;
            case WEST : return owner.getArmy().getAssets().aircraft_carrier_W;
            case NORTH : return owner.getArmy().getAssets().aircraft_carrier_N;
            case EAST : return owner.getArmy().getAssets().aircraft_carrier_E;
        }
        return getTexture();
    }

    /**
     * Ignores stateTime and returns the idle frame, so a firing carrier shows the same still
     * sprite as a standing one.
     */
    public TextureRegion getTextureFire(float stateTime){
        return getTextureIdle();
    }

    public TextureRegion getTexture() {
        return owner.getArmy().getAssets().aircraft_carrier_HD;
    }

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_aircraft_carrier;
    }

    @Override
    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_aircraft_carrier_pressed;
    }

    @Override
    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_aircraft_carrier_disabled;
    }

    /**
     * Returns one fixed key whatever the owner's army, unlike Bazooka and Bomber, which vary
     * theirs by army type.
     */
    public String getDescription(){
        return DESC;
    }

    public String getName() {return NAME;}
}
