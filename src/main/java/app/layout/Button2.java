package app.layout;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * An on/off switch with a label: the text on the left, in the width left over, and the switch
 * image, height high, at the right end. height also serves as the switch size.
 */
public class Button2 {

    protected Vector2 position ;
    protected float width ;
    protected float height ;
    protected String name ;
    protected String label ;
    protected TextureRegion offTexture ;
    protected TextureRegion offPressedTexture ;
    protected TextureRegion onTexture ;
    protected TextureRegion onPressedTexture ;
    protected Rectangle bounds ;
    protected boolean on = false ;
    protected boolean hovered = false ;
    protected boolean enabled = true ;

    public Button2(Vector2 position, float width, float height, String name, String label,
                   TextureRegion offTexture,
                   TextureRegion offPressedTexture,
                   TextureRegion onTexture,
                   TextureRegion onPressedTexture) {
        this.position = position ;
        this.width = width ;
        this.height = height ;
        this.name = name ;
        this.label = label ;
        this.offTexture = offTexture ;
        this.offPressedTexture = offPressedTexture ;
        this.onTexture = onTexture ;
        this.onPressedTexture = onPressedTexture ;

        // The hit area spans the full width and is height high, fixed from the position at
        // construction.
        this.bounds = new Rectangle(position.x, position.y, width, height) ;
    }

    public void turnOn() {
        on = true ;
    }

    public void turnOff() {
        on = false ;
    }

    public boolean isOn() {
        return on ;
    }

    public String getName() {
        return name ;
    }

    public boolean contains(float tx, float ty) {
        return bounds.contains(tx, ty) ;
    }

    public void onHover() {
        hovered = true ;
        MainGame.playSound(GameAssets2.switchSound);
    }

    public void onExit() {
        hovered = false ;
    }

    public boolean isEnabled() {
        return enabled ;
    }

    /**
     * Hover switches the label to the bold font and the switch to its pressed image.
     */
    public void draw(SpriteBatch batch, BitmapFont font, BitmapFont bold) {

        TextureRegion texture ;
        if (hovered) {
            DrawHelper.drawLabelLeft(batch, bold, label, position.x, position.y, width - height, height) ;
            texture = on ? onPressedTexture : offPressedTexture ;
        }
        else {
            DrawHelper.drawLabelLeft(batch, font, label, position.x, position.y, width - height, height) ;
            texture = on ? onTexture : offTexture ;
        }
        DrawHelper.drawImageSquare(batch, texture, position.x + width - height, position.y, height, height, height) ;
    }
}
