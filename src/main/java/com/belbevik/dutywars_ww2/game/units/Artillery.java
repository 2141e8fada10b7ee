/*
 * Defines the artillery ground unit: the constructor passes Unit fixed stats with Kind.GROUND plus
 * the artillery fire and move assets. The texture getters read the owner's army assets on every
 * call, so they follow whoever the current owner is. Idle and fire sprites are chosen by
 * orientation, and both fall back to the HD texture.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class Artillery extends Unit {

    public static final String NAME = "artillery";
    public static final String DESC = "artillery_desc";

    public Artillery(int x, int y, Player player, Orientation orientation) {
        super(x, y, orientation, player, 8, Kind.GROUND, 6000, 3, ARTILLERY_ATTACK_SCOPE, 100, 12, 25, ARTILLERY_DMG, player.getArmy().getGameAssets().artillery_fire, player.getArmy().getGameAssets().artillery_move);
    }

    /**
     * Returns one still sprite per orientation; an unmatched orientation gets the HD texture from
     * getTexture.
     */
    public TextureRegion getTextureIdle(){
        switch (orientation){
            case SOUTH : return owner.getArmy().getAssets().artillery_S;
            case WEST : return owner.getArmy().getAssets().artillery_W;
            case NORTH : return owner.getArmy().getAssets().artillery_N;
            case EAST : return owner.getArmy().getAssets().artillery_E;
        }
        return getTexture();
    }

    /**
     * Picks the fire animation for the current orientation and takes its frame for stateTime, so
     * callers animate it by passing a growing elapsed time; the cast turns the animation's frame
     * into a TextureRegion.
     */
    public TextureRegion getTextureFire(float stateTime){
        switch (orientation){
            case SOUTH : return (TextureRegion)owner.getArmy().getAssets().artillery_S_fire.getKeyFrame(stateTime);
            case WEST : return (TextureRegion)owner.getArmy().getAssets().artillery_W_fire.getKeyFrame(stateTime);
            case NORTH : return (TextureRegion)owner.getArmy().getAssets().artillery_N_fire.getKeyFrame(stateTime);
            case EAST : return (TextureRegion)owner.getArmy().getAssets().artillery_E_fire.getKeyFrame(stateTime);
        }
        return getTexture();
    }

    public TextureRegion getTexture() {
        return owner.getArmy().getAssets().artillery_HD;
    }

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_artillery;
    }

    @Override
    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_artillery_pressed;
    }

    @Override
    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_artillery_disabled;
    }

    /**
     * The name and description are constant keys, the same for every army.
     */
    public String getDescription(){
        return DESC;
    }

    public String getName() {
        return NAME;
    }
}
