package app.layout;

import world.Sprite;

/**
 * One cell in a ToggleGroup: a highlight chosen from hover and selection state, with the item's
 * sprite drawn on top.
 */
public class ToggleButton {
    protected f1.l_2 position;
    protected float width;
    protected float height;
    protected ToggleGroup group;
    protected Sprite itemData;
    protected r0.o_2 offTexture;
    protected r0.o_2 offSelectedTexture;
    protected r0.o_2 onTexture;
    protected f1.k_2 bounds;
    protected boolean selected = false;
    protected boolean hovered = false;
    protected boolean enabled = true ;

    public ToggleButton(f1.l_2 position, float width, float height,
                        ToggleGroup group, Sprite itemData,
                        r0.o_2 offTexture,
                        r0.o_2 offSelectedTexture,
                        r0.o_2 onTexture) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.group = group;
        this.itemData = itemData;
        this.offTexture = offTexture;
        this.offSelectedTexture = offSelectedTexture;
        this.onTexture = onTexture;

        this.bounds = new f1.k_2(position.c, position.d, width, this.height);
    }

    public void select() {
        // Clearing the group first keeps at most one item selected.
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
        return bounds.b(new f1.l_2(tx,ty));
    }

    public void onHover() {
        hovered = true;
        MainGame.playSound(GameAssets2.switchSound);
    }

    public void onExit() {
        hovered = false;
    }

    public void draw(r0.m_2 batch) {

        // When hovered, offTexture is drawn, or onTexture if selected. When not hovered,
        // offSelectedTexture is drawn only if selected, so an unselected, unhovered button draws
        // no highlight. A disabled button skips the highlight but still draws its sprite.
        if (enabled) {
            if (hovered) {
                if (!selected) {
                    batch.x(offTexture, position.c, position.d, width, height);
                } else {
                    batch.x(onTexture, position.c, position.d, width, height);
                }
            }
            else {
                if (selected) {
                    batch.x(offSelectedTexture, position.c, position.d, width, height);
                }
            }
        }

        r0.o_2 frontSprite = itemData.getBackSprite() ;

        // The sprite spans the full cell width with its height from its proportions. It is placed
        // at the cell's y rather than centred vertically.
        DrawHelper.drawImageSquareTop(batch, frontSprite, position.c, position.d,
                width, height,
                width) ;

    }

    public void deselect() {
        selected = false;
    }
}
