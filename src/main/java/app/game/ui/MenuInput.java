/*
 * Turns touch and key events on the menu into actions on the menu state. A touch down picks the
 * button under the finger, or else the tile, and the following touch up applies it. The picked
 * item is kept on the game object between the two events.
 */
package app.game.ui;

import com.badlogic.gdx.InputAdapter;

import app.layout.LayoutMetrics;
import app.layout.MainMenuScreen;

public class MenuInput extends InputAdapter {
    
    MainMenuScreen game;
    
    MenuScreen2 menu;
    
    MenuScreen state;
    
    public MenuInput(MainMenuScreen game) {
        super();
        this.game = game;
        state = game.getMapController();
        menu = game.getMapRenderer();
        resetSelection();
    }
    
    // Touch pressed.
    @Override
    public boolean touchDown(int iX, int iY, int i1, int i2) {
        state.title = "DOWN";
        int touchX = iX;
        // Screen y grows downward, so it is flipped against the view height and then offset by the
        // camera's bottom-left corner; on a 480-high view, y 100 becomes 380.
        int touchY = (int) LayoutMetrics.getViewHeight() - iY;
        float worldX = menu.getCameraLeft() + touchX;
        float worldY = menu.getCameraBottom() + touchY;
        // Buttons take priority, and tiles are searched only when no button was hit.
        game.toolPanel = state.findButtonAt(worldX, worldY);
        if (game.toolPanel != null) {
            game.toolPanel.press();
            return true;
        } else {
            game.propertyPanel = state.findTileAt(worldX, worldY);
            if (game.propertyPanel != null) {
                game.propertyPanel.onHover();
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean mouseMoved(int iX, int iY) {
        return false;
    }
    
    // Touch released.
    @Override
    public boolean touchUp(int iX, int iY, int i1, int i2) {
        // Each branch clears the stored item after applying it, so a release with no matching
        // press falls through to resetSelection.
        if (game.toolPanel != null) {
            state.handleButtonClick(game.toolPanel);
            game.toolPanel.release();
            game.toolPanel = null;
            return true;
        } else {
            if (game.propertyPanel != null) {
                state.selectTile(game.propertyPanel);
                game.propertyPanel.onExit();
                game.propertyPanel = null;
                return true;
            } else {
                resetSelection();
                return false;
            }
        }
    }
    
    @Override
    public boolean keyTyped(char iC) {
        return false;
    }
    
    @Override
    public boolean scrolled(float iAmountX, float iAmountY) {
        return false;
    }
    
    @Override
    public boolean touchDragged(int iX, int iY, int i1) {
        return false;
    }
    
    @Override
    public boolean keyUp(int i) {
        return false;
    }
    
    // Key pressed; 4 is the back key.
    @Override
    public boolean keyDown(int i) {
        if (i == 4) {
            state.goBack();
            return true;
        }
        return false;
    }
    
    public void requestRedraw() {
        game.paused = true;
    }
    
    /**
     * Clears the pressed button, but leaves propertyPanel as it is.
     */
    public void resetSelection() {
        requestRedraw();
        game.toolPanel = null;
    }
}
