/*
 * Handles raw touches, scrolling and the back key for a GameScreen. touchDown records the first
 * hit, in the order HUD button, toggle, selector, map cell, in the screen's hud, audio, settings
 * or cameraController field. touchUp acts on whichever field is set and clears it, so each action
 * fires on release. BoardGestureListener reads paused and finished as drag-enabled flags, and
 * clears hud or cameraController when a pan starts.
 */
package app.render;

import app.layout.GameScreen;
import app.layout.LayoutMetrics;
import com.badlogic.gdx.InputAdapter;

public class TouchInputHandler extends InputAdapter {

    GameScreen scene;
    GameController rules;
    GameRenderer board;

    public TouchInputHandler(GameScreen scene) {
        this.scene = scene;
        this.rules = scene.getWorld();
        this.board = scene.getWorldRenderer();

        // Starts with dragging enabled and nothing pressed.
        resetSelection();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        if (rules.isIaPlaying()) {
            return false;
        }

        int yy = (int) LayoutMetrics.getViewHeight() - screenY;

        // The HUD, toggles and selectors are hit-tested with the HUD offset only. The map test
        // below also applies the map scale.
        float x = board.getHudLeft() + screenX;
        float y = board.getHudBottom() + yy;

        // Press a HUD button
        scene.hud = rules.findButtonAt(x, y);

        if (scene.hud != null) {
            scene.hud.press();

            // Holding a HUD button disables map panning and pinch until touchUp calls
            // resetSelection.
            disableDragging();
            return true;
        }

        // Press a toggle
        scene.audio = rules.findToggleAt(x, y);

        if (scene.audio != null) {
            scene.audio.onHover();
            return true;
        }

        // Press a selector
        scene.settings = rules.findSelectorAt(x, y);

        if (scene.settings != null) {
            scene.settings.onHover();
            return true;
        }

        // Enable building selection
        x = board.getMapLeft() + screenX * board.getMapScale();
        y = board.getMapBottom() + yy * board.getMapScale();

        // Only remembers the cell. Selection waits for touchUp, so a drag or a release elsewhere
        // cancels it.
        scene.cameraController = rules.findCellAt(x, y);

        // Touch registered?
        return scene.cameraController != null;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        int yy = (int) LayoutMetrics.getViewHeight() - screenY;

        // Release the pressed HUD button
        if (scene.hud != null) {
            // Runs the button's action before releasing it, then resetSelection re-enables
            // dragging.
            rules.handleButtonAction(scene.hud);
            scene.hud.release();

            resetSelection();
            return true;
        }

        // Release the pressed toggle
        if (scene.audio != null) {
            rules.handleToggle(scene.audio);

            scene.audio.onExit();
            // Toggles and selectors clear only their own field and leave the drag flags as
            // touchDown found them.
            scene.audio = null;
            return true;
        }

        // Release the pressed selector
        if (scene.settings != null) {
            rules.handleSpeedSelect(scene.settings);

            scene.settings.onExit();
            scene.settings = null;
            return true;
        }
        // Building selection
        else if (rules.isRunning() && scene.cameraController != null) {

            // Convert World position to Map position
            float x = board.getMapLeft() + screenX * board.getMapScale();
            float y = board.getMapBottom() + yy * board.getMapScale();

            // Select only if released over the same cell
            if (scene.cameraController.containsPoint(x, y)) {
                // Map coordinates are recomputed from the release point, so a release over a
                // different cell selects nothing.
                rules.handleCellSelect(scene.cameraController);
            }

            resetSelection();
            return true;
        }

        // Reached when nothing was pressed, or when there is a pending cell but the game is not
        // running. The reset still clears any stale cell.
        resetSelection();
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {

        // Positive amountY zooms out, and zero or negative zooms in. Returning false leaves the
        // event for other processors.
        if (amountY > 0) {
            board.zoomOut();
        } else {
            board.zoomIn();
        }

        return false;
    }

    @Override
    public boolean keyDown(int keycode) {

        // Android back key
        if (keycode == 4) {
            rules.closeMenu();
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
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    public void disableDragging() {
        scene.paused = false;
        scene.finished = false;
    }

    public void enableDragging() {
        scene.paused = true;
        scene.finished = true;
    }

    public void resetSelection() {
        enableDragging();
        scene.hud = null;
        scene.cameraController = null;
    }

}
