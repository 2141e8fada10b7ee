package app.layout;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * The base of every tappable widget: a named rectangle at a position with up, down and disabled
 * images, a press state and an enabled state.
 */
public abstract class Control {

    protected Vector2 position ;
    protected float width ;
    protected float height ;
    protected String name ;
    protected TextureRegion upTexture ;
    protected TextureRegion downTexture ;
    protected TextureRegion disabledTexture ;
    protected boolean pressed = false ;
    protected boolean enabled = true ;

    protected Control(Vector2 position, float width, float height, String name,
                      TextureRegion upTexture,
                      TextureRegion downTexture,
                      TextureRegion disabledTexture) {
        this.position = position ;
        this.width = width ;
        this.height = height ;
        this.name = name ;
        this.upTexture = upTexture ;
        this.downTexture = downTexture ;
        this.disabledTexture = disabledTexture ;
    }

    public String getName() {
        return name ;
    }

    /**
     * The hit area is the rectangle from the position, width wide and height high.
     */
    public boolean contains(float x, float y) {
        return x >= position.x && x <= position.x + width
                && y >= position.y && y <= position.y + height ;
    }

    public void press() {
        pressed = true ;
        MainGame.playSound(GameAssets2.touchSound);
    }

    public void release() {
        pressed = false ;
    }

    public boolean isPressed() {
        return pressed ;
    }

    public boolean isEnabled() {
        return enabled ;
    }

    public void enable() {
        enabled = true ;
    }

    public void disable() {
        enabled = false ;
    }

    public Vector2 getBounds() {
        return position ;
    }

    public boolean isDismissable() {
        return false ;
    }

    public boolean isPanel() {
        return false ;
    }

    /**
     * A disabled control draws its disabled image (its up image when it has none), a pressed one
     * its down image.
     */
    public void draw(SpriteBatch batch) {
        TextureRegion texture = upTexture ;
        if (!enabled) {
            if (disabledTexture != null) {
                texture = disabledTexture ;
            }
        }
        else if (pressed && downTexture != null) {
            texture = downTexture ;
        }
        batch.draw(texture, position.x, position.y, width, height) ;
    }
}
