package app.layout;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;

import app.render.Sprite;

/**
 * Grid of selectable items, laid out in rows with a fixed number of columns.
 */
public class ToggleGroup {

    protected Vector2 position;
    protected float width;
    protected float height;
    protected String label;
    private ArrayList<ToggleButton> items;
    private float itemWidth ;
    private float itemHeight ;

    public ToggleGroup(Vector2 position, float width, float height,
                      String label, ArrayList<Sprite> items,
                      int selectedIndex, int cols, float padding, GameAssets2 assets) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.label = label;

        // Columns share the width left after the gaps: a width of 400, 3 columns and padding 20
        // give (400 - 40) / 3 = 120 wide, and a height of 120 × 0.578125 = 69.375.
        this.itemWidth = (width - ((cols - 1)*padding)) / cols ;
        this.itemHeight = itemWidth*0.578125f;

        this.items = new ArrayList<ToggleButton>() ;

        // Create buttons - and position them in a grid, left to right and top to bottom
        for (int i=0; i<items.size(); i++) {
            // Rows fill downward from the top edge. Row r sits at position.y + height - (r + 1) ×
            // (itemHeight + 4 × padding), so vertical gaps are four times the horizontal ones.
            Vector2 p = new Vector2(position.x + ((itemWidth + padding)*(i%cols))
                    ,position.y + this.height - (( (i/cols) + 1)*(itemHeight+(padding*4.0f))) ) ;
            // The parameter items shadows the field, so buttons must be added through this.items.
            ToggleButton b = new ToggleButton(p, itemWidth, itemHeight, this, items.get(i),
                    assets.itemHover, assets.itemSelected, assets.itemHoverSelected);
            this.items.add(b) ;
        }

        // A negative selectedIndex leaves nothing selected; otherwise it must be below
        // items.size().
        if (selectedIndex >= 0) {
            this.items.get(selectedIndex).select() ;
        }
    }

    public ArrayList<ToggleButton> getItems() {
        return this.items ;
    }

    public ToggleButton getSelected() {
        // Returns null when nothing is selected.
        ToggleButton result = null ;
        for (ToggleButton item : items) {
            if (item.isSelected()) {
                result = item ;
                break ;
            }
        }
        return result ;
    }

    public void draw(SpriteBatch batch) {

        for (ToggleButton item : items) {
            item.draw(batch) ;
        }
    }

    public void deselectAll() {

        for (ToggleButton item : items) {
            item.deselect() ;
        }
    }
}
