package app.layout;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * A rectangular button, size high, its width taken from the up image's proportions.
 */
public class ImageButton extends Control {

    public ImageButton(Vector2 position, float size, String name,
                       TextureRegion upTexture,
                       TextureRegion downTexture,
                       TextureRegion disabledTexture) {
        super(position, size * upTexture.getRegionWidth() / upTexture.getRegionHeight(), size, name,
                upTexture, downTexture, disabledTexture) ;
    }
}
