package app.game.ui;

import app.layout.LayoutMetrics;
import app.layout.MainMenuScreen;

import f1.l_2;

/**
 * Gesture handling for the menu. Only f acts, by scrolling the save or map slot lists. Every other
 * callback except c returns false and leaves its event unhandled.
 */
public class MenuInputAdapter implements e1.a_2.b_2 {

    MenuScreen menu;
    MenuScreen2 scroller;
    MainMenuScreen game;

    public MenuInputAdapter(MainMenuScreen game) {
        this.game = game;
        menu = game.getMapController();
        scroller = game.getMapRenderer();
    }

    @Override
    public void a() {

    }


    @Override
    public boolean b(float x, float y, int pointer) {
        return false;
    }

    @Override
    public boolean e(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean c(float x, float y) {
        return true;
    }

    @Override
    public boolean d(l_2 initialPointer1, l_2 initialPointer2, l_2 pointer1, l_2 pointer2) {
        return false;
    }

    @Override
    public boolean g(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean h(float x, float y) {
        return false;
    }

    @Override
    public boolean i(float velocityX, float velocityY, int button, int count) {
        return false;
    }

    @Override
    public boolean f(float x, float y, float deltaX, float deltaY) {
        // touch y grows downwards, the layout measures from the bottom
        float invertedY = LayoutMetrics.getViewHeight() - y;
        // Any drag first dismisses an open tool panel, whether or not it goes on to scroll.
        if (game.toolPanel != null) {
            game.toolPanel.release();
            game.toolPanel = null;
        }
        // Scrolls only when the drag is below hudMinorY and the list is non-empty. Save slots are
        // checked before map slots, and a scroll consumes the event.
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
