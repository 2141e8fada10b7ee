/*
 * Draws a round button for one Mission and lays up to three full stars, earned from its score,
 * over the button. Star sizes and positions are worked out once in the constructor from the
 * inherited position and size, then reused by each render call.
 */
package com.belbevik.dutywars_ww2.campaign;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.belbevik.dutywars_ww2.ButtonCircle;
import com.belbevik.dutywars_ww2.MainAssets;
import com.belbevik.dutywars_ww2.RenderUtil;
import com.belbevik.dutywars_ww2.Util;

public class MissionButton extends ButtonCircle {

    private float star_x, star_height, star_width, star_y1, star_icon_size, star_y2;
    private Mission mission;

    public MissionButton(Vector2 position, float size, Mission mission, TextureRegion icon, TextureRegion textureRegion) {
        super(position, size, "mission", icon, textureRegion, null);
        this.mission = mission;
        initHUDVars();
    }

    /**
     * Three stars share the button width. With width and height 90 at (0,0), the stars are 30 wide
     * at x 0, 30 and 60, with the outer ones at y 67.5 and the middle one at 78.75.
     */
    private void initHUDVars() {
        star_x = position.x;
        star_width = (width / 3f);
        star_height = star_width;
        star_y1 = position.y + (3f / 4f * height);
        star_y2 = position.y + (7f / 8f * height);
        star_icon_size = star_width;
    }

    public void render(SpriteBatch spriteBatch, MainAssets assets) {
        // The base button is drawn first so the stars land on top of it.
        super.render(spriteBatch);
        for (int j = 0; j < 3; j++) {
            // Star j appears only when the star count exceeds j, so a count of 2 draws the left
            // and middle stars. Counts above 3 still draw three.
            if (Util.getStarsAmount(mission.getScore()) > j) {
                // The middle star sits higher than the two outer ones
                if (j == 1) {
                    RenderUtil.drawTextureInCell(spriteBatch, assets.star_full, star_x + (j * star_width), star_y2, star_width, star_height, star_icon_size);
                } else {
                    RenderUtil.drawTextureInCell(spriteBatch, assets.star_full, star_x + (j * star_width), star_y1, star_width, star_height, star_icon_size);
                }
            }
        }
    }

    public Mission getMission(){
        return mission;
    }

    @Override
    public boolean isMissionButton() {
        return true;
    }
}
