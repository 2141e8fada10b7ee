/*
 * Draws one radio-style option row: a square icon on the left and the text filling the rest of the
 * width, both sized from margin, which serves as the row height. Selection is exclusive within its
 * ButtonColumn because select first asks the column to clear every button. Hover only changes the
 * font and textures picked in draw, and plays a sound when it starts.
 */
package app.layout;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Button3 {

    protected Vector2 position ;
    protected float width ;
    protected float margin ;
    protected ButtonColumn group ;
    protected String label ;
    protected String text ;
    protected TextureRegion offTexture ;
    protected TextureRegion offSelectedTexture ;
    protected TextureRegion onTexture ;
    protected TextureRegion onSelectedTexture ;
    /**
     * Hit area set once at construction from position and a width × margin box; it copies
     * position's x and y, so changing position later does not move the hit area.
     */
    protected Rectangle bounds ;
    protected boolean selected = false ;
    protected boolean hovered = false ;

    public Button3(Vector2 position, float width, float margin, ButtonColumn group,
                   String label, String text,
                   TextureRegion offTexture,
                   TextureRegion offSelectedTexture,
                   TextureRegion onTexture,
                   TextureRegion onSelectedTexture) {
        this.position = position ;
        this.width = width ;
        this.margin = margin ;
        this.group = group ;
        this.label = label ;
        this.text = text ;
        this.offTexture = offTexture ;
        this.offSelectedTexture = offSelectedTexture ;
        this.onTexture = onTexture ;
        this.onSelectedTexture = onSelectedTexture ;

        this.bounds = new Rectangle(position.x, position.y, width, margin) ;
    }

    /**
     * Clearing the whole group before setting this flag leaves this button as the only selected
     * one in its column, even if it was already on.
     */
    public void select() {
        group.deselectAll() ;
        selected = true ;
    }

    public ButtonColumn getGroup() {
        return group ;
    }

    public boolean isSelected() {
        return selected ;
    }

    public boolean contains(float tx, float ty) {
        return bounds.contains(new Vector2(tx,ty)) ;
    }

    /**
     * Plays the switch sound on every call, so repeated calls while the pointer stays inside
     * repeat the sound.
     */
    public void onHover() {
        hovered = true ;
        MainGame.playSound(GameAssets2.switchSound);
    }

    public void onExit() {
        hovered = false ;
    }

    /**
     * Does not need to be centered on x - just left origin
     */
    public void draw(SpriteBatch batch, BitmapFont font, BitmapFont bold) {

        String s = text ;
        if (hovered) {
            // The label box starts one margin to the right of the icon square; e.g. width 300 and
            // margin 60 give a box 240 wide and 60 high at x + 60.
            DrawHelper.drawLabelCenter(batch, bold, s,position.x + margin,
                    position.y,width - margin,margin) ;
            if (!selected) {
                // The icon is four fifths of the square's side and centred in the margin × margin
                // square at the left, e.g. 48 wide in a 60 square; its height follows the region's
                // aspect ratio.
                DrawHelper.drawImageSquare(batch, offSelectedTexture, position.x, position.y, margin, margin, 4.0f*margin/5.0f);
            }
            else {
                DrawHelper.drawImageSquare(batch, onSelectedTexture, position.x, position.y, margin, margin, 4.0f*margin/5.0f);
            }
        }
        else {
            DrawHelper.drawLabelCenter(batch, font, s,position.x + margin,
                    position.y,width - margin,margin) ;
            if (!selected) {
                DrawHelper.drawImageSquare(batch, offTexture, position.x, position.y, margin, margin, 4.0f*margin/5.0f);
            }
            else {
                DrawHelper.drawImageSquare(batch, onTexture, position.x, position.y, margin, margin, 4.0f*margin/5.0f);
            }
        }
    }

    public void deselect() {
        selected = false ;
    }
}
