/*
 * Turns raw key and touch events into versus menu actions. A touch down finds the button under the
 * finger and presses it, and the matching touch up fires that button through Versus and releases
 * it. The chosen button is kept in screen.touchedButton, which ties each press to its release
 * across the two callbacks.
 */
package com.belbevik.dutywars_ww2.versus;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.belbevik.dutywars_ww2.Util;
import com.belbevik.dutywars_ww2.VersusScreen;

public class VersusInputHandler implements InputProcessor {
    VersusScreen screen;
    Versus versus;
    VersusRenderer renderer;
    public VersusInputHandler(VersusScreen screen) {
        this.screen = screen;
        versus = screen.getVersus();
        renderer =  screen.getRenderer();
        reset();
    }

    @Override
    public boolean keyDown(int keycode) {
        switch (keycode) {
            // The back key steps the versus menu back and consumes the event.
            case  Input.Keys.BACK:
                versus.back();
                return true;
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {

        // Input y grows downward; flipping it and adding the menu camera origin gives the upward-y
        // world coordinates that the button layout uses.
        y = (int) Util.getScreenHeight() - y;

        float originX = renderer.getMenuCameraOriginX();
        float originY = renderer.getMenuCameraOriginY();

        screen.touchedButton = versus.getTouchedButton(x + originX, y + originY);

        if (screen.touchedButton != null) {
            screen.touchedButton.press();
            return true;
        }

        return false;


    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        y = (int) Util.getScreenHeight() - y;

        // The action fires on release wherever the finger lifts, provided a button was pressed on
        // touch down.
        if (screen.touchedButton != null) {
            versus.touchButton(screen.touchedButton);
            screen.touchedButton.release();
            screen.touchedButton = null;
            return true;
        }
        // With no pressed button the event is not consumed, so other processors can handle it.
        reset();
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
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

    public void reset() {
        screen.touchedButton = null;
    }
}
