package app.layout;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DrawHelper {

    /**
     * Draws the background texture for the current orientation, scaled to fit the view
     */
    public static void drawMap(SpriteBatch batch, GameAssets2 assets) {

        float x,y,width,height ;

        Texture texture = null ;
        // Portrait fills the view height, scales the width by the texture's proportions and
        // centres horizontally. Landscape fills the width and centres vertically. The image may
        // therefore be wider or taller than the view.
        if (LayoutMetrics.isPortrait())  {
            width = LayoutMetrics.getViewHeight() * ((float) assets.backgroundPortrait.getWidth() / assets.backgroundPortrait.getHeight()) ;
            height = LayoutMetrics.getViewHeight() ;
            x = LayoutMetrics.getViewWidth()/2.0f - width/2.0f ;
            y = 0 ;
            texture = assets.backgroundPortrait ;
        }
        else {
            width = LayoutMetrics.getViewWidth() ;
            height = LayoutMetrics.getViewWidth() * ((float) assets.backgroundLandscape.getHeight() / assets.backgroundLandscape.getWidth()) ;
            x = 0 ;
            y = LayoutMetrics.getViewHeight()/2.0f - height/2.0f ;
            texture = assets.backgroundLandscape ;
        }

        batch.draw(texture, x, y, width, height);

    }

    /**
     * Centres the element in the box on both axes. width and height describe the box; elemWidth
     * and elemHeight give the drawn size.
     */
    public static void drawImageCentered(SpriteBatch batch, TextureRegion elem, float x, float y,
                                         float width, float height,
                                         float elemWidth, float elemHeight) {

        batch.draw(elem, x + width/2.0f - elemWidth/2.0f,
                y + height/2.0f - elemHeight/2.0f,
                elemWidth, elemHeight);

    }

    /**
     * Centres only horizontally; the element is placed at y unchanged.
     */
    public static void drawImageCenterX(SpriteBatch batch, TextureRegion elem, float x, float y,
                                         float width, float height,
                                         float elemWidth, float elemHeight) {

        batch.draw(elem, x + width/2.0f - elemWidth/2.0f,
                y,
                elemWidth, elemHeight);

    }

    public static void drawImageTopCenter(SpriteBatch batch, TextureRegion elem) {

        // The smaller view dimension sets the width, so the image fits both orientations. Its
        // height follows elem.getRegionHeight() / elem.getRegionWidth(), and its top edge sits half a unit below the view's
        // top.
        float elemWidth = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());

        float elemHeight = elemWidth * ((float)elem.getRegionHeight() / elem.getRegionWidth());
        batch.draw(elem, LayoutMetrics.getViewWidth()/2.0f - elemWidth/2.0f,
                LayoutMetrics.getViewHeight() - elemHeight - LayoutMetrics.getHalfUnitSize(),
                elemWidth, elemHeight);
    }

    public static void drawLabelCenter(SpriteBatch batch,
                                       BitmapFont font, String s,
                                       float x, float y,
                                float width, float height ) {

        // y is offset by half the box height plus half of font.getCapHeight(). The left, centre and right
        // helpers differ only in the alignment value passed.
        font.draw(batch, s, x, y +
                 height/2.0f +
                        font.getCapHeight()/2.0f, width, 1, true);
    }

    public static void drawLabelLeft(SpriteBatch batch,
                                       BitmapFont font, String s,
                                       float x, float y,
                                       float width, float height ) {

        font.draw(batch, s, x, y +
                        height/2.0f +
                        font.getCapHeight()/2.0f, width, 8, true);
    }

    public static void drawLabelRight(SpriteBatch batch,
                                     BitmapFont font, String s,
                                     float x, float y,
                                     float width, float height ) {

        font.draw(batch, s, x, y +
                        height/2.0f +
                        font.getCapHeight()/2.0f, width, 16, true);
    }

    public static void drawLabelBelow(SpriteBatch batch,
                                BitmapFont font, String s,
                                float x, float y,
                                float width, float height ) {

        // Offsets by the full box height plus the full font.getCapHeight(), not the halves used by the other
        // label helpers.
        font.draw(batch, s, x, y +
                 height +
                        font.getCapHeight(), width, 1, true);
    }

    public static void drawImageSquare(SpriteBatch batch, TextureRegion elem, float x, float y,
                                       float width, float height,
                                       float elemWidth) {

        // Only the width is given; the height is elemWidth × elem.getRegionHeight() / elem.getRegionWidth(), e.g. 40 with a
        // ratio of 0.5 gives 20.
        float elemHeight = elemWidth * ((float)elem.getRegionHeight() / elem.getRegionWidth()) ;
        drawImageCentered(batch, elem, x, y, width, height, elemWidth, elemHeight) ;

    }

    public static void drawImageSquareTop(SpriteBatch batch, TextureRegion elem, float x, float y,
                                       float width, float height,
                                       float elemWidth) {

        // Same sizing as drawImageSquare, but placed through drawImageCenterX, so only x is
        // centred.
        float elemHeight = elemWidth * ((float)elem.getRegionHeight() / elem.getRegionWidth()) ;
        drawImageCenterX(batch, elem, x, y, width, height, elemWidth, elemHeight) ;

    }

}
