/*
 * Defines the bomber air unit: the constructor passes Unit fixed stats with Kind.AIR and the
 * bomber fire and move assets. Sprites are picked from the owner's army assets by orientation. The
 * name and description keys are chosen from the army type each time they are asked for, so one
 * class serves every army.
 */
package com.belbevik.dutywars_ww2.game.units;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belbevik.dutywars_ww2.game.Player;

public class Bomber extends Unit {

    /**
     * Keys are held in one pair per army type; getName and getDescription select the pair by the
     * same numbering.
     */
    private static final String NAME_USA = "bomber.usa";
    private static final String DESC_USA = "bomber_desc.usa";

    private static final String NAME_GER = "bomber.ger";
    private static final String DESC_GER = "bomber_desc.ger";

    private static final String NAME_USS = "bomber.uss";
    private static final String DESC_USS = "bomber_desc.uss";

    private static final String NAME_JAP = "bomber.jap";
    private static final String DESC_JAP = "bomber_desc.jap";

    private static final String NAME_GBR = "bomber.gbr";
    private static final String DESC_GBR = "bomber_desc.gbr";

    public Bomber(int x, int y, Player player, Orientation orientation) {
        super(x, y, orientation, player, 14, Kind.AIR, 22000, 4, BOMBER_ATTACK_SCOPE, 100, 5, 30, BOMBER_DMG, player.getArmy().getGameAssets().bomber_fire, player.getArmy().getGameAssets().bomber_move);
    }

    /**
     * Returns the still sprite for the facing direction; an orientation matching no case returns
     * the HD texture.
     */
    public TextureRegion getTextureIdle(){
        switch (orientation){
            case SOUTH : return owner.getArmy().getAssets().bomber_S;
            case WEST : return owner.getArmy().getAssets().bomber_W;
            case NORTH : return owner.getArmy().getAssets().bomber_N;
            case EAST : return owner.getArmy().getAssets().bomber_E;
        }
        return getTexture();
    }

    /**
     * Returns the frame for stateTime from the directional fire animation, so repeated calls with
     * rising time play it through.
     */
    public TextureRegion getTextureFire(float stateTime){
        switch (orientation){
            case SOUTH : return (TextureRegion)owner.getArmy().getAssets().bomber_S_fire.getKeyFrame(stateTime);
            case WEST : return (TextureRegion)owner.getArmy().getAssets().bomber_W_fire.getKeyFrame(stateTime);
            case NORTH : return (TextureRegion)owner.getArmy().getAssets().bomber_N_fire.getKeyFrame(stateTime);
            case EAST : return (TextureRegion)owner.getArmy().getAssets().bomber_E_fire.getKeyFrame(stateTime);
        }
        return getTexture();
    }

    public TextureRegion getTexture() {
        return owner.getArmy().getAssets().bomber_HD;
    }

    public TextureRegion getButtonTexture() {
        return owner.getArmy().getAssets().button_bomber;
    }

    @Override
    public TextureRegion getButtonPressedTexture() {
        return owner.getArmy().getAssets().button_bomber_pressed;
    }

    @Override
    public TextureRegion getButtonDisabledTexture() {
        return owner.getArmy().getAssets().button_bomber_disabled;
    }

    @Override
    public String getName() {
        // Type 1 gives "bomber.usa" and type 4 gives "bomber.jap"; any type outside 1 to 5 returns
        // an empty string.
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
        // Mirrors getName's mapping, so a type has a name key exactly when it has a description
        // key.
        switch (owner.getArmy().getType()) {
            case 1: return DESC_USA;
            case 2: return DESC_GER;
            case 3: return DESC_USS;
            case 4: return DESC_JAP;
            case 5: return DESC_GBR;
        }
        return "";
    }
}
