/*
 * Turns pan gestures on the menu into scrolling of whichever slot list the menu screen shows. Each
 * pan first closes any open tool panel. It then checks that the touch lies below the layout's
 * hudMinorY line before passing the vertical delta to the renderer. The menu screen and renderer
 * are fetched once in the constructor.
 */
package app.game.ui;

import app.layout.LayoutMetrics;
import app.layout.MainMenuScreen;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

/**
 * Gesture handling for the menu. Only pan acts, by scrolling the save or map slot lists. Every other
 * callback except longPress returns false and leaves its event unhandled.
 */
public class MenuInputAdapter implements GestureDetector.GestureListener {

    MenuScreen menu;
    MenuScreen2 scroller;
    MainMenuScreen game;

    public MenuInputAdapter(MainMenuScreen game) {
        this.game = game;
        menu = game.getMapController();
        scroller = game.getMapRenderer();
    }

    @Override
    public void pinchStop() {

    }


    @Override
    public boolean fling(float x, float y, int pointer) {
        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return true;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float x, float y) {
        return false;
    }

    @Override
    public boolean panStop(float velocityX, float velocityY, int button, int count) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        // touch y grows downwards, the layout measures from the bottom
        float invertedY = LayoutMetrics.getViewHeight() - y;
        // Runs on every pan, even one that ends up unhandled, so any drag dismisses the tool
        // panel.
        if (game.toolPanel != null) {
            game.toolPanel.release();
            game.toolPanel = null;
        }
        // Save slots are checked first, so if both lists held entries only the panels would
        // scroll. Example: view height 800 and touch y 700 give invertedY 100, which scrolls when
        // hudMinorY is above 100.
        if (menu.getSaveSlots() != null && !menu.getSaveSlots().isEmpty() && invertedY < menu.getLayout().hudMinorY) {
            scroller.scrollPanels(deltaY * 1f);
            return true;
        }
        if (menu.getMapSlots() != null && !menu.getMapSlots().isEmpty() && invertedY < menu.getLayout().hudMinorY) {
            scroller.scrollFigures(deltaY * 1f);
            return true;
        }
        return false;
    }
}
