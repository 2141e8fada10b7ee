/*
 * Builds a moving ground unit of Kind.GROUND whose pictures come from the owner's army assets and
 * whose text keys are fixed. The constructor passes Unit the position, facing, owner, literal
 * numbers, the inherited HALFTRACK constants, and the halftrack_fire and halftrack_move entries.
 * Picture getters switch on the inherited orientation. When no case matches, they fall back to
 * getTexture.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class Halftrack extends Unit {

    /**
     * Single key pair shared by every army, unlike the per-army keys of some other units.
     */
    private static final String NAME = "halftrack";
    private static final String DESC = "halftrack_desc";

    public Halftrack(int x, int y, Player owner, Orientation orientation) {
        super(x, y, orientation,owner, 9, Kind.GROUND,6000, 4, HALFTRACK_ATTACK_SCOPE, 100, 15, 30, HALFTRACK_DMG,owner.getArmy().getGameAssets().halftrack_fire, owner.getArmy().getGameAssets().halftrack_move);
    }

    public TextureRegion getTextureIdle() {
        switch(this.orientation){
            case SOUTH:
                return owner.getArmy().getAssets().halftrack_S;
            case WEST:
                return owner.getArmy().getAssets().halftrack_W;
            case NORTH:
                return owner.getArmy().getAssets().halftrack_N;
            case EAST:
                return owner.getArmy().getAssets().halftrack_E;
        }
        return getTexture();
    }

    /**
     * getKeyFrame returns the frame for the given state time, so the picture advances only as the
     * value passed in grows.
     */
    public TextureRegion getTextureFire(float deltaTime) {

        switch(this.orientation){
            case SOUTH:
                TextureRegion S = owner.getArmy().getAssets().halftrack_S_fire.getKeyFrame(deltaTime);
                return S;
            case WEST:
                TextureRegion W = owner.getArmy().getAssets().halftrack_W_fire.getKeyFrame(deltaTime);
                return W;
            case NORTH:
                TextureRegion N = owner.getArmy().getAssets().halftrack_N_fire.getKeyFrame(deltaTime);
                return N;
            case EAST:
                TextureRegion E = owner.getArmy().getAssets().halftrack_E_fire.getKeyFrame(deltaTime);
                return E;
        }
        // Reached only for an unmatched orientation. A null orientation throws at the switch.
        return getTexture();
    }

    /**
     * Returns the south-facing idle region, not an HD one. As a result, the fallbacks above and
     * the SOUTH idle case give the same picture.
     */
    public TextureRegion getTexture() { return owner.getArmy().getAssets().halftrack_S;}

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_halftrack;
    }

    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_halftrack_pressed;
    }

    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_halftrack_disabled;
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESC;
    }

}
