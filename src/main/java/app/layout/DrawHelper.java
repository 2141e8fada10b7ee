package app.layout;

public class DrawHelper {

    /**
     * Draws the background texture for the current orientation, scaled to fit the view
     */
    public static void drawMap(r0.m_2 batch, GameAssets2 assets) {

        float x,y,width,height ;

        q0.m_2 texture = null ;
        // Portrait fills the view height, scales the width by the texture's proportions and
        // centres horizontally. Landscape fills the width and centres vertically. The image may
        // therefore be wider or taller than the view.
        if (LayoutMetrics.isPortrait())  {
            width = LayoutMetrics.getViewHeight() * ((float) assets.backgroundPortrait.N() / assets.backgroundPortrait.K()) ;
            height = LayoutMetrics.getViewHeight() ;
            x = LayoutMetrics.getViewWidth()/2.0f - width/2.0f ;
            y = 0 ;
            texture = assets.backgroundPortrait ;
        }
        else {
            width = LayoutMetrics.getViewWidth() ;
            height = LayoutMetrics.getViewWidth() * ((float) assets.backgroundLandscape.K() / assets.backgroundLandscape.N()) ;
            x = 0 ;
            y = LayoutMetrics.getViewHeight()/2.0f - height/2.0f ;
            texture = assets.backgroundLandscape ;
        }

        batch.w(texture, x, y, width, height);

    }

    /**
     * Centres the element in the box on both axes. width and height describe the box; elemWidth
     * and elemHeight give the drawn size.
     */
    public static void drawImageCentered(r0.m_2 batch, r0.o_2 elem, float x, float y,
                                         float width, float height,
                                         float elemWidth, float elemHeight) {

        batch.x(elem, x + width/2.0f - elemWidth/2.0f,
                y + height/2.0f - elemHeight/2.0f,
                elemWidth, elemHeight);

    }

    /**
     * Centres only horizontally; the element is placed at y unchanged.
     */
    public static void drawImageCenterX(r0.m_2 batch, r0.o_2 elem, float x, float y,
                                         float width, float height,
                                         float elemWidth, float elemHeight) {

        batch.x(elem, x + width/2.0f - elemWidth/2.0f,
                y,
                elemWidth, elemHeight);

    }

    public static void drawImageTopCenter(r0.m_2 batch, r0.o_2 elem) {

        // The smaller view dimension sets the width, so the image fits both orientations. Its
        // height follows elem.b() / elem.c(), and its top edge sits half a unit below the view's
        // top.
        float elemWidth = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());

        float elemHeight = elemWidth * ((float)elem.b() / elem.c());
        batch.x(elem, LayoutMetrics.getViewWidth()/2.0f - elemWidth/2.0f,
                LayoutMetrics.getViewHeight() - elemHeight - LayoutMetrics.getHalfUnitSize(),
                elemWidth, elemHeight);
    }

    public static void drawLabelCenter(r0.m_2 batch,
                                       r0.c_2 font, String s,
                                       float x, float y,
                                float width, float height ) {

        // y is offset by half the box height plus half of font.z(). The left, centre and right
        // helpers differ only in the alignment value passed.
        font.m(batch, s, x, y +
                 height/2.0f +
                        font.z()/2.0f, width, 1, true);
    }

    public static void drawLabelLeft(r0.m_2 batch,
                                       r0.c_2 font, String s,
                                       float x, float y,
                                       float width, float height ) {

        font.m(batch, s, x, y +
                        height/2.0f +
                        font.z()/2.0f, width, 8, true);
    }

    public static void drawLabelRight(r0.m_2 batch,
                                     r0.c_2 font, String s,
                                     float x, float y,
                                     float width, float height ) {

        font.m(batch, s, x, y +
                        height/2.0f +
                        font.z()/2.0f, width, 16, true);
    }

    public static void drawLabelBelow(r0.m_2 batch,
                                r0.c_2 font, String s,
                                float x, float y,
                                float width, float height ) {

        // Offsets by the full box height plus the full font.z(), not the halves used by the other
        // label helpers.
        font.m(batch, s, x, y +
                 height +
                        font.z(), width, 1, true);
    }

    public static void drawImageSquare(r0.m_2 batch, r0.o_2 elem, float x, float y,
                                       float width, float height,
                                       float elemWidth) {

        // Only the width is given; the height is elemWidth × elem.b() / elem.c(), e.g. 40 with a
        // ratio of 0.5 gives 20.
        float elemHeight = elemWidth * ((float)elem.b() / elem.c()) ;
        drawImageCentered(batch, elem, x, y, width, height, elemWidth, elemHeight) ;

    }

    public static void drawImageSquareTop(r0.m_2 batch, r0.o_2 elem, float x, float y,
                                       float width, float height,
                                       float elemWidth) {

        // Same sizing as drawImageSquare, but placed through drawImageCenterX, so only x is
        // centred.
        float elemHeight = elemWidth * ((float)elem.b() / elem.c()) ;
        drawImageCenterX(batch, elem, x, y, width, height, elemWidth, elemHeight) ;

    }

}
