/*
 * Handles gestures on the settings screen: a pan either cancels the control currently pressed or
 * scrolls the settings content. It shares host.menu, host.panel and host.hud with
 * MenuInputProcessor, which sets them on touch down. Gestures other than pan and long press return
 * false, so other handlers may take them.
 */
package app.settings;

import com.badlogic.gdx.input.GestureDetector;

import com.badlogic.gdx.math.Vector2;

import app.layout.GameScreen2;

public class MenuInputAdapter implements GestureDetector.GestureListener {
  SettingsScreen stage;
  MenuController menu;
  GameScreen2 host;

  public MenuInputAdapter(GameScreen2 host) {
    this.host = host;
    this.menu = host.getWorldRenderer();
    this.stage = host.getStage();
  }

  // Always consumes the gesture.
  @Override
  public boolean longPress(float x, float y) {
    return true;
  }

  @Override
  public boolean touchDown(float x, float y, int pointer, int button) {
    return false;
  }

  @Override
  public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
    return false;
  }

  @Override
  public void pinchStop() {

  }

  @Override
  public boolean pan(float x, float y, float deltaX, float deltaY) {
    // Only one pressed target is handled per pan event, button first; clearing it here keeps
    // touchUp from activating it, and later pan events scroll.
    if (host.menu != null) {
      host.menu.release();
      host.menu = null;
      return true;
    } else if (host.panel != null) {
      host.panel.onExit();
      host.panel = null;
      return true;
    } else if (host.hud != null) {
      host.hud.onExit();
      host.hud = null;
      return true;
    } else {

      // The vertical drag distance is used unscaled and the horizontal component is dropped.
      float amountY = 1f * deltaY;

      stage.scrollSettings(amountY);
      return true;
    }
  }

  @Override
  public boolean fling(float velocityX, float velocityY, int button) {
    return false;
  }

  @Override
  public boolean zoom(float initialDistance, float distance) {
    return false;
  }

  @Override
  public boolean tap(float x, float y, int pointer, int button) {

    return false;
  }

  @Override
  public boolean panStop(float x, float y, int pointer, int button) {
    return false;
  }

}
