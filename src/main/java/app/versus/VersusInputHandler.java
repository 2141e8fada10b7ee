package app.versus;

import app.layout.Control;
import app.layout.GameContext;

import f1.l_2;

/**
 * Input for the versus screen. Only c, b and f act; every other callback returns false.
 */
public class VersusInputHandler implements e1.a_2.b_2 {

    GameContext context;
    VersusScreen screen;
    app.versus.VersusRenderer menu;

    public VersusInputHandler(GameContext context) {
        this.context = context;
        this.screen = context.getVersusScreen();
        this.menu = context.getVersusRenderer();
    }

    @Override
    public boolean c(float x, float y) {
        return true;
    }

    @Override
    public boolean b(float x, float y, int count) {
        // While a level is being set up, world and level switching is blocked.
        if(screen.getPendingLevel() != null)
            return false;

        // The larger of |x| and |y| picks the axis. Positive x goes to the previous world and
        // negative x to the next; positive y goes to the previous level and negative y to the
        // next.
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

        return false;
    }

    @Override
    public boolean f(float x, float y, float deltaX, float deltaY) {
        // Releases the control pressed earlier, clears it and reports the event as handled.
        if(context.pressedControl != null) {
            Control widget = context.pressedControl;
            widget.release();

            context.pressedControl = null;

            return true;
        }

        return false;
    }

    @Override
    public boolean d(l_2 initialPointer1, l_2 initialPointer2, l_2 pointer1, l_2 pointer2) {
        return false;
    }

    @Override
    public boolean i(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean h(float x, float y) {
        return false;
    }

    @Override
    public boolean g(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean e(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public void a() {

    }

}
