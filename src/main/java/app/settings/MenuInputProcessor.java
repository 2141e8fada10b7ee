/*
 * Turns raw touches and keys into menu actions. touchDown converts the screen point, finds the
 * control under it and stores it in one of the host's shared fields, pressing a button or hovering
 * a toggle or slider knob. touchUp then activates whichever target is still stored and clears it.
 * A pan handled by MenuInputAdapter between the two can clear the target, so the release then does
 * nothing.
 */
package app.settings;

import com.badlogic.gdx.InputAdapter;

import app.layout.GameScreen2;
import app.layout.LayoutMetrics;

public class MenuInputProcessor extends InputAdapter {
  SettingsScreen stage;
  MenuController menu;
  GameScreen2 host;

  public MenuInputProcessor(GameScreen2 host) {
    this.host = host;
    this.menu = host.getWorldRenderer();
    this.stage = host.getStage();
    clearHoverTargets();
  }

  // Presses or hovers the control under the pointer.
  @Override
  public boolean touchDown(int screenX, int screenY, int pointer, int button) {
    // Screen y grows downward while layout y grows upward: with a view height of 800, screenY 100
    // becomes 700.
    int mouseY = (int) LayoutMetrics.getViewHeight() - screenY;
    float tx = stage.getMainLeft() + screenX;
    float ty = stage.getMainBottom() + mouseY;
    // Buttons are tested first, then toggles, then slider knobs, and the first hit ends the
    // search.
    host.menu = menu.findButtonAt(tx, ty);
    if (host.menu != null) {
      host.menu.press();
      return true;
    }
    host.panel = menu.findToggleAt(tx, ty);
    if (host.panel != null) {
      host.panel.onHover();
      return true;
    }
    host.hud = menu.findSliderKnobAt(tx, ty);
    if (host.hud != null) {
      host.hud.onHover();
      return true;
    }
    return false;
  }

  @Override
  public boolean mouseMoved(int screenX, int screenY) {
    return false;
  }

  // Activates and releases the control pressed before.
  @Override
  public boolean touchUp(int screenX, int screenY, int pointer, int button) {
    LayoutMetrics.getViewHeight();
    if (host.menu != null) {
      // The click handler runs before release and before the field is cleared, so it still
      // receives the pressed control.
      menu.onButtonClicked(host.menu);
      host.menu.release();
      host.menu = null;
      return true;
    } else if (host.panel != null) {
      menu.onToggleClicked(host.panel);
      host.panel.onExit();
      host.panel = null;
      return true;
    } else if (host.hud != null) {
      menu.onSliderChanged(host.hud);
      host.hud.onExit();
      host.hud = null;
      return true;
    } else {
      clearHoverTargets();

      return false;
    }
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
    // 4 is the Android back key
    if (keycode == 4) {
      menu.onBack();
      return true;
    }
    return false;
  }

  /**
   * Clears the button and toggle targets only; host.hud keeps its value.
   */
  public void clearHoverTargets() {
    host.menu = null;
    host.panel = null;
  }
}
