package app.layout;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * A square button, size wide and size high.
 */
public class Button extends Control {

    public Button(Vector2 position, float size, String name,
                  TextureRegion upTexture,
                  TextureRegion downTexture,
                  TextureRegion disabledTexture) {
        super(position, size, size, name, upTexture, downTexture, disabledTexture) ;
    }

    /**
     * A plain button has no text, so the font goes unused; subclasses that carry a label draw it.
     */
    public void draw(SpriteBatch batch, BitmapFont font) {
        draw(batch) ;
    }
}
