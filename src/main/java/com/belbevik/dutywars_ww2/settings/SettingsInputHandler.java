/*
 * Turns touches and the back key on the settings screen into widget presses. touchDown maps a
 * touch into menu-camera world coordinates, presses the first widget hit and stores it in the
 * screen's shared touched fields. touchUp then lets Settings act on that stored widget, releases
 * it and clears the field. The back key goes to Settings, and every other event is left unhandled.
 */
package com.belbevik.dutywars_ww2.settings;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.belbevik.dutywars_ww2.SettingsScreen;
import com.belbevik.dutywars_ww2.Util;

public class SettingsInputHandler implements InputProcessor {

	SettingsScreen screen;
	Settings settings;
	SettingsRenderer renderer;

	public SettingsInputHandler(SettingsScreen screen) {
		this.screen = screen;
		this.settings = screen.getSettings();
		this.renderer = screen.getRenderer();
		// Starts with no button or check box held.
		reset();
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			settings.back();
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

	// x and y screen coordinates start in the top left corner of the screen,
	// not in the bottom left (unlike OpenGL) > we need to do some math
	// Furthermore, the camera position may not be at the center of the screen
	// either!
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Flips y to a bottom-left origin and shifts by the camera's lower-left corner; e.g. with
		// height 800 and a 480x800 camera centred at (240, 400), a touch at (50, 100) becomes (50,
		// 700).
		int yy = (int) Util.getScreenHeight() - y;
		float touchX = renderer.getMenuCameraOriginX() + x;
		float touchY = renderer.getMenuCameraOriginY() + yy;

		// Buttons are tested before check boxes and radio buttons, so only the first widget hit is
		// pressed and held for touchUp.
		screen.touchedButton = settings.getTouchedButton(touchX, touchY);
		if (screen.touchedButton != null) {
			screen.touchedButton.press();
			return true;
		}

		screen.touchedCheckBox = settings.getTouchedCheckBox(touchX, touchY);
		if (screen.touchedCheckBox != null) {
			screen.touchedCheckBox.press();
			return true;
		}

		screen.touchedRadioButton = settings.getTouchedRadioButton(touchX, touchY);
		if (screen.touchedRadioButton != null) {
			screen.touchedRadioButton.press();
			return true;
		}

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		Util.getScreenHeight();

		// The held widget's action runs on release, not on press; clearing the field afterwards
		// stops a later touchUp from repeating it.
		if (screen.touchedButton != null) {
			settings.touchButton(screen.touchedButton);
			screen.touchedButton.release();
			screen.touchedButton = null;
			return true;
		}
		if (screen.touchedCheckBox != null) {
			settings.touchCheckBox(screen.touchedCheckBox);
			screen.touchedCheckBox.release();
			screen.touchedCheckBox = null;
			return true;
		}

		if (screen.touchedRadioButton != null) {
			settings.touchRadioButton(screen.touchedRadioButton);
			screen.touchedRadioButton.release();
			screen.touchedRadioButton = null;
			return true;
		}

		reset();
		return false;
	}

	public void reset() {
		screen.touchedButton = null;
		screen.touchedCheckBox = null;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
