/*
 * Turns raw libGDX input into editor actions in two steps. touchDown records which HUD button,
 * toggle or map square is under the finger on the shared screen object, and touchUp acts on that
 * recorded target. Pressing a HUD button also turns off the screen's pan and pinch flags until
 * reset.
 */
package com.belbevik.dutywars_ww2.editor;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.belbevik.dutywars_ww2.EditorScreen;
import com.belbevik.dutywars_ww2.Util;

public class EditorInputHandler implements InputProcessor {

    EditorScreen screen;
    Editor editor;
    EditorRenderer renderer;

    public EditorInputHandler(EditorScreen screen) {
        this.screen = screen;
        this.editor = screen.getEditor();
        this.renderer = screen.getRenderer();

        reset();
    }

    @Override
    public boolean keyDown(int keycode) {
        // The Android back key triggers the editor's back action and is consumed, and every other
        // key is passed on.
        if (keycode == Input.Keys.BACK) {
            editor.back();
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
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // libGDX reports y from the top edge, so it is flipped to the bottom-up coordinates the
        // HUD layout uses.
        screenY = (int)Util.getScreenHeight() - screenY;

        // HUD hits are tested in menu-camera space without zoom. Buttons take priority over
        // toggles, and toggles take priority over map squares.
        float menuX = renderer.getMenuCameraOriginX() + screenX;
        float menuY = renderer.getMenuCameraOriginY() + screenY;

        screen.touchedButton = editor.getTouchedButton(menuX, menuY);

        if (screen.touchedButton != null) {
            screen.touchedButton.press();
            disableGesture();
            return true;
        }

        screen.touchedToggle = editor.getTouchedToggleButton(menuX, menuY);

        if (screen.touchedToggle != null) {
            screen.touchedToggle.press();
            return true;
        }

        // Map squares use the level camera, so the pixel offset is scaled by the zoom: at zoom 2,
        // a touch 100 pixels in lands 200 units from the camera origin.
        float levelX = renderer.getCameraOriginX() + screenX * renderer.getCameraZoom();
        float levelY = renderer.getCameraOriginY() + screenY * renderer.getCameraZoom();

        screen.touchedSquare = editor.getTouchedSquare(levelX, levelY);

        if (screen.touchedSquare != null) {
            return true;
        }

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        screenY = (int)Util.getScreenHeight() - screenY;

        if (screen.touchedButton != null) {
            editor.touchButton(screen.touchedButton);
            screen.touchedButton.release();
            reset();
            return true;
        }

        if (screen.touchedToggle != null) {
            editor.touchToggleButton(screen.touchedToggle);
            screen.touchedToggle.release();
            screen.touchedToggle = null;
            return true;
        }

        // A square is changed only outside choose mode, and only if the finger is released over
        // the same square, so dragging off cancels the edit.
        if (!editor.getPencil().isChoose() && screen.touchedSquare != null) {
            float levelX = renderer.getCameraOriginX() + screenX * renderer.getCameraZoom();
            float levelY = renderer.getCameraOriginY() + screenY * renderer.getCameraZoom();

            if (screen.touchedSquare.isTouched(levelX, levelY)) {
                // Square under finger is the same -> User touched it
                editor.touchSquare(screen.touchedSquare);
            }

            reset();
            return true;
        }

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
        // Positive amounts zoom out, while zero or negative amounts zoom in. Returning false
        // leaves the event for other processors.
        if(amount > 0) {
            renderer.zoomOut();
        }
        else {
            renderer.zoomIn();
        }
        return false;
    }

    public void disableGesture() {
        screen.can_pan = false;
        screen.can_pinch = false;
    }

    public void enableGesture() {
        screen.can_pan = true;
        screen.can_pinch = true;
    }

    public void reset() {
        enableGesture();
        screen.touchedButton = null;
        screen.touchedToggle = null;
        screen.touchedSquare = null;
    }
}
