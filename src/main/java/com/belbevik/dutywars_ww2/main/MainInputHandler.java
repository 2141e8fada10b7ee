/*
 * Handles main-menu input as a libGDX InputProcessor. The back key calls main.back(). A touch is
 * hit-tested on touch down, and the pressed control is stored on the shared MainScreen. On touch
 * up that control is passed to main, released and cleared.
 */
package com.belbevik.dutywars_ww2.main;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.belbevik.dutywars_ww2.MainScreen;
import com.belbevik.dutywars_ww2.Util;

public class MainInputHandler implements InputProcessor {

    MainScreen screen;
    Main main;
    MainRenderer renderer;

    public MainInputHandler(MainScreen screen) {
        this.screen = screen;
        main = screen.getMain();
        renderer = screen.getRenderer();
        // renderer is fetched only once, here, so the screen must already have its renderer when
        // this handler is built.
        reset();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            main.back();
            return true;
        }

        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        main.message = "DOWN";

        // libGDX reports y from the top edge; flipping it matches the HUD's bottom-up layout.
        // Example: on a 1920-high screen, a touch at y 100 becomes 1820.
        y = (int) Util.getScreenHeight() - y;

        float touchX = renderer.getMenuCameraOriginX() + x;
        float touchY = renderer.getMenuCameraOriginY() + y;

        // Buttons take priority over toggles: a toggle is searched for only when no button is hit.
        screen.touchedButton = main.getTouchedButton(touchX, touchY);
        if (screen.touchedButton != null) {
            screen.touchedButton.press();
            return true;
        }

        screen.touchedToggle = main.getTouchedToggleButton(touchX, touchY);
        if (screen.touchedToggle != null) {
            screen.touchedToggle.press();
            return true;
        }

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // The stored control fires wherever the finger lifts, since the release coordinates are
        // never checked.
        if (screen.touchedButton != null) {
            main.touchButton(screen.touchedButton);
            screen.touchedButton.release();
            screen.touchedButton = null;
            return true;
        }

        if (screen.touchedToggle != null) {
            main.touchToggleButton(screen.touchedToggle);
            screen.touchedToggle.release();
            screen.touchedToggle = null;
            return true;
        }

        // Reached only when nothing was pressed; it re-enables panning and clears the stored
        // button.
        reset();
        return false;
    }

    public void disableGesture() {
        screen.can_pan = false;
    }

    public void enableGesture() {
        screen.can_pan = true;
    }

    public void reset() {
        enableGesture();

        screen.touchedButton = null;

    }

}
