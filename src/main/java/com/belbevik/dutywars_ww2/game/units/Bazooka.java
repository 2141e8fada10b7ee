/*
 * Defines the bazooka ground unit, whose sprites come from the owner's army assets by orientation
 * and whose name and description keys depend on the army type. The constructor passes Unit fixed
 * stats with Kind.GROUND and the bazooka_fire and men_move assets. Both key lookups read
 * owner.getArmy().getType() on every call rather than storing a result.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class Bazooka extends Unit {

    /**
     * Keys come in one name and description pair for each army type, from 1 to 5.
     */
    private static final String NAME_USA = "bazooka.usa";
    private static final String DESC_USA = "bazooka_desc.usa";

    private static final String NAME_GER = "bazooka.ger";
    private static final String DESC_GER = "bazooka_desc.ger";

    private static final String NAME_USS = "bazooka.uss";
    private static final String DESC_USS = "bazooka_desc.uss";

    private static final String NAME_JAP = "bazooka.jap";
    private static final String DESC_JAP = "bazooka_desc.jap";

    private static final String NAME_GBR = "bazooka.gbr";
    private static final String DESC_GBR = "bazooka_desc.gbr";

    public Bazooka(int x, int y,Player player, Orientation orientation) {
        super(x, y, orientation, player, 2, Kind.GROUND, 3000, 2, BAZOOKA_ATTACK_SCOPE, 100, 5, 99, BAZOOKA_DMG, player.getArmy().getGameAssets().bazooka_fire, player.getArmy().getGameAssets().men_move);
    }

    /**
     * Returns the still sprite for each of the four orientations; an unmatched orientation gets
     * the HD texture.
     */
    public TextureRegion getTextureIdle(){
        switch (orientation){
            case SOUTH : return owner.getArmy().getAssets().bazooka_S;
            case WEST : return owner.getArmy().getAssets().bazooka_W;
            case NORTH : return owner.getArmy().getAssets().bazooka_N;
            case EAST : return owner.getArmy().getAssets().bazooka_E;
        }
        return getTexture();
    }

    /**
     * Takes the frame for stateTime from the fire animation of the current facing, with the HD
     * texture as the fallback.
     */
    public TextureRegion getTextureFire(float stateTime){
        switch (orientation){
            case SOUTH : return (TextureRegion)owner.getArmy().getAssets().bazooka_S_fire.getKeyFrame(stateTime);
            case WEST : return (TextureRegion)owner.getArmy().getAssets().bazooka_W_fire.getKeyFrame(stateTime);
            case NORTH : return (TextureRegion)owner.getArmy().getAssets().bazooka_N_fire.getKeyFrame(stateTime);
            case EAST : return (TextureRegion)owner.getArmy().getAssets().bazooka_E_fire.getKeyFrame(stateTime);
        }
        return getTexture();
    }

    public TextureRegion getTexture() {
        return owner.getArmy().getAssets().bazooka_HD;
    }

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_bazooka;
    }

    @Override
    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_bazooka_pressed;
    }

    @Override
    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_bazooka_disabled;
    }

    @Override
    public String getName() {
        // Maps army type 1 to 5 onto its key, so type 3 returns "bazooka.uss". Any other type
        // returns an empty string.
        switch (owner.getArmy().getType()) {
            case 1: return NAME_USA;
            case 2: return NAME_GER;
            case 3: return NAME_USS;
            case 4: return NAME_JAP;
            case 5: return NAME_GBR;
        }
        return "";
    }

    @Override
    public String getDescription() {
        // Uses the same type numbering as getName, so type 5 gives "bazooka_desc.gbr"; unknown
        // types also give an empty string.
        switch (owner.getArmy().getType()){
            case 1 : return DESC_USA;
            case 2 : return DESC_GER;
            case 3 : return DESC_USS;
            case 4 : return DESC_JAP;
            case 5 : return DESC_GBR;
        }
        return "";
    }
}
