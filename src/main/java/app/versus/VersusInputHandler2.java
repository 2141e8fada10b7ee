/*
 * Turns touches and the back key into actions on the versus screen. A touch-down maps the pointer
 * into world coordinates, asks the screen for the widget there and stores it in the context's
 * shared pressed field. The next touch-up passes that widget to the screen's click handler and
 * clears it. Other events return false, leaving them unhandled.
 */
package app.versus;

import app.layout.GameContext;
import app.layout.LayoutMetrics;

import com.badlogic.gdx.InputAdapter;

public class VersusInputHandler2 extends InputAdapter {


	GameContext host;
	VersusScreen screen;
	VersusRenderer layout;

	/**
	 * The screen and renderer are looked up only once, so both must already be on the context when
	 * this runs.
	 */
	public VersusInputHandler2(GameContext host) {
		this.host = host;
		screen = host.getVersusScreen();
		layout = host.getVersusRenderer();
		clearSelection();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// screen y grows downwards, world y upwards
		int equalizedY = (int) LayoutMetrics.getViewHeight() - screenY;
		float adjustedX = layout.getCenteredX() + screenX;
		float adjustedY = layout.getCenteredY() + equalizedY;

		host.pressed = screen.widgetAt(adjustedX, adjustedY);
		if (host.pressed != null) {
			host.pressed.press();
			return true;
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		float adjustedY = LayoutMetrics.getViewHeight() - screenY;
		if (host.pressed != null) {
			// The click fires on release wherever the pointer ends up; only after that is the
			// widget released and forgotten.
			screen.handleClick(host.pressed);
			host.pressed.release();
			host.pressed = null;
			return true;
		}
		clearSelection();
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		// 4 is the back key
		if (keycode == 4) {
			screen.cancelOrExit();
			return true;
		}
		return false;
	}

	public void clearSelection() {
		host.pressed = null;
	}

}
