/*
 * Builds a vertical stack of Button3 rows that share one width and an equal slice of the total
 * height. It also acts as the group each button calls back to, so selecting one clears the others,
 * and callers read the choice back by index with getSelectedIndex.
 */
package app.layout;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;

public class ButtonColumn {

    protected Vector2 position;
    protected float width;
    protected float height;
    protected String label;

    private ArrayList<Button3> buttons;
    private int count;
    private float buttonHeight ;

    public ButtonColumn(Vector2 position, float width, float height, String label,
                        String[] items, String[] values, int selectedIndex,
                        GameAssets2 assets) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.label = label;
        this.count = items.length ;
        // items must not be empty: with zero items this float division gives infinity and the
        // later get(selectedIndex) throws. values must be at least as long as items.
        this.buttonHeight = height/count ;

        buttons = new ArrayList<Button3>() ;

        // Create buttons - and position them from top to bottom vertically
        for (int i=0; i<this.count; i++) {
            // Index 0 goes at the top: y = position.y + (count - i - 1) × buttonHeight, so with 3
            // items of 100, item 0 sits at +200.
            Vector2 p = new Vector2(position.x
                    ,position.y + ((this.count - i - 1)*buttonHeight) ) ;
            Button3 b = new Button3(p, this.width, buttonHeight, this, items[i], values[i],
                    assets.radioOff, assets.radioOffHover, assets.radioOn, assets.radioOnHover);
            buttons.add(b) ;
        }

        // selectedIndex must be a valid index. Going through select makes the initial choice the
        // only selected button.
        buttons.get(selectedIndex).select() ;
    }

    public ArrayList<Button3> getButtons() {
        return buttons ;
    }

    public int getSelectedIndex() {
        // Returns the first selected index, or 0 when none is selected, so an empty selection
        // reads the same as choosing the top row.
        int result = 0 ;
        for (int i=0; i<count; i++) {
            if (buttons.get(i).isSelected()) {
                result = i ;
                break ;
            }
        }
        return result ;
    }

    public String getLabel() {
        return label ;
    }

    public void draw(SpriteBatch batch, BitmapFont font, BitmapFont bold) {

        for (Button3 item : buttons) {
            item.draw(batch, font, bold) ;
        }
    }

    public void deselectAll() {

        for (Button3 item : buttons) {
            item.deselect() ;
        }
    }
}
