/*
 * Turns libGDX gesture callbacks into versus-screen navigation: horizontal flings switch worlds,
 * vertical flings switch levels, and a pan cancels whatever control is held in the shared
 * GameContext. The screen and renderer are read from the context once, at construction, so the
 * context must already hold them by then.
 */
package app.versus;

import app.layout.Control;
import app.layout.GameContext;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

/**
 * Input for the versus screen. Only longPress, fling and pan act; every other callback returns false.
 */
public class VersusInputHandler implements GestureDetector.GestureListener {

    GameContext context;
    VersusScreen screen;
    app.versus.VersusRenderer menu;

    public VersusInputHandler(GameContext context) {
        this.context = context;
        this.screen = context.getVersusScreen();
        this.menu = context.getVersusRenderer();
    }

    @Override
    public boolean longPress(float x, float y) {
        // Consumes long presses without doing anything, so they are reported as handled.
        return true;
    }

    @Override
    public boolean fling(float x, float y, int count) {
        // While a level is picked for setup, flings are ignored and the gesture is passed on.
        if(screen.getPendingLevel() != null)
            return false;

        // The larger velocity component picks the axis, and equal magnitudes fall to the vertical
        // branch. For example x = -300, y = 120 calls nextWorld, and x = 0, y = 200 calls
        // selectPreviousLevel.
        if (Math.abs(x) > Math.abs(y)) {
            if (x > 0) {
                screen.previousWorld();
                return true;
            } else if (x < 0) {
                screen.nextWorld();
                return true;
            }
        } else {
            if (y > 0) {
                screen.selectPreviousLevel();
                return true;
            } else if (y < 0) {
                screen.selectNextLevel();
                return true;
            }
        }

        // Reached only when the chosen component is exactly zero.
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        // A drag releases the pressed control and clears it, so a touch that turns into a pan does
        // not stay held.
        if(context.pressed != null) {
            Control widget = context.pressed;
            widget.release();

            context.pressed = null;

            return true;
        }

        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float x, float y) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public void pinchStop() {

    }

}
