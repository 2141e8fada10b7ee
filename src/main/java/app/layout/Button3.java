package app.layout;

/**
 * A radio-style row with a square icon, margin wide, on the left and the text in the remaining
 * width. margin also serves as the row height.
 */
public class Button3 {

    protected f1.l_2 position ;
    protected float width ;
    protected float margin ;
    protected ButtonColumn group ;
    protected String label ;
    protected String text ;
    protected r0.o_2 offTexture ;
    protected r0.o_2 offSelectedTexture ;
    protected r0.o_2 onTexture ;
    protected r0.o_2 onSelectedTexture ;
    protected f1.k_2 bounds ;
    protected boolean selected = false ;
    protected boolean hovered = false ;

    public Button3(f1.l_2 position, float width, float margin, ButtonColumn group,
                   String label, String text,
                   r0.o_2 offTexture,
                   r0.o_2 offSelectedTexture,
                   r0.o_2 onTexture,
                   r0.o_2 onSelectedTexture) {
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

        // The hit area spans the full width and is margin high. It is fixed from the position at
        // construction.
        this.bounds = new f1.k_2(position.c, position.d, width, margin) ;
    }

    public void select() {
        // Clearing the whole group first keeps at most one selected button per column.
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
        return bounds.b(new f1.l_2(tx,ty)) ;
    }

    public void onHover() {
        hovered = true ;
        // The sound plays on every call, so it plays once per pointer entry only if callers call
        // this once.
        MainGame.playSound(GameAssets2.switchSound);
    }

    public void onExit() {
        hovered = false ;
    }

    /**
     * Does not need to be centered on x - just left origin
     */
    public void draw(r0.m_2 batch, r0.c_2 font, r0.c_2 bold) {

        String s = text ;
        // Hover switches the font to bold and the icon to its hover variant. The icon is 4/5 of
        // the margin wide, e.g. 40 for a margin of 50.
        if (hovered) {
            DrawHelper.drawLabelCenter(batch, bold, s,position.c + margin,
                    position.d,width - margin,margin) ;
            if (!selected) {
                DrawHelper.drawImageSquare(batch, offSelectedTexture, position.c, position.d, margin, margin, 4.0f*margin/5.0f);
            }
            else {
                DrawHelper.drawImageSquare(batch, onSelectedTexture, position.c, position.d, margin, margin, 4.0f*margin/5.0f);
            }
        }
        else {
            DrawHelper.drawLabelCenter(batch, font, s,position.c + margin,
                    position.d,width - margin,margin) ;
            if (!selected) {
                DrawHelper.drawImageSquare(batch, offTexture, position.c, position.d, margin, margin, 4.0f*margin/5.0f);
            }
            else {
                DrawHelper.drawImageSquare(batch, onTexture, position.c, position.d, margin, margin, 4.0f*margin/5.0f);
            }
        }
    }

    public void deselect() {
        selected = false ;
    }
}
