/*
 * Draws one cell of a ToggleGroup grid: it tracks hover and selection, hit-tests a fixed
 * rectangle, and draws a highlight texture under the item's back sprite. select clears the whole
 * group first, so selecting a cell turns off any other selected cell.
 */
package app.layout;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import app.render.Sprite;

public class ToggleButton {
    protected Vector2 position;
    protected float width;
    protected float height;
    protected ToggleGroup group;
    protected Sprite itemData;
    protected TextureRegion offTexture;
    protected TextureRegion offSelectedTexture;
    protected TextureRegion onTexture;
    protected Rectangle bounds;
    protected boolean selected = false;
    protected boolean hovered = false;
    /**
     * Nothing in this class sets it to false; when it is false, draw skips the highlight but still
     * draws the sprite.
     */
    protected boolean enabled = true ;

    public ToggleButton(Vector2 position, float width, float height,
                        ToggleGroup group, Sprite itemData,
                        TextureRegion offTexture,
                        TextureRegion offSelectedTexture,
                        TextureRegion onTexture) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.group = group;
        this.itemData = itemData;
        this.offTexture = offTexture;
        this.offSelectedTexture = offSelectedTexture;
        this.onTexture = onTexture;

        this.bounds = new Rectangle(position.x, position.y, width, this.height);
    }

    public void select() {
        group.deselectAll();
        selected = true;
    }

    public Sprite getItem() {
        return itemData;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean contains(float tx, float ty) {
        return bounds.contains(new Vector2(tx,ty));
    }

    public void onHover() {
        hovered = true;
        MainGame.playSound(GameAssets2.switchSound);
    }

    public void onExit() {
        hovered = false;
    }

    public void draw(SpriteBatch batch) {

        // Texture choice: hovered and unselected uses offTexture, hovered and selected uses
        // onTexture, selected without hover uses offSelectedTexture, and neither draws no
        // highlight.
        if (enabled) {
            if (hovered) {
                if (!selected) {
                    batch.draw(offTexture, position.x, position.y, width, height);
                } else {
                    batch.draw(onTexture, position.x, position.y, width, height);
                }
            }
            else {
                if (selected) {
                    batch.draw(offSelectedTexture, position.x, position.y, width, height);
                }
            }
        }

        TextureRegion backSprite = itemData.getBackSprite() ;

        // The sprite is scaled to the full cell width, keeps its aspect ratio and sits on the
        // cell's bottom edge; e.g. width 64 and a 128 × 64 region give a 64 × 32 image at
        // position.y.
        DrawHelper.drawImageSquareTop(batch, backSprite, position.x, position.y,
                width, height,
                width) ;

    }

    public void deselect() {
        selected = false;
    }
}
