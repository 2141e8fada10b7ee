/*
 * Turns libGDX gestures into HUD scrolling, map dragging and zoom for a GameScreen, sharing its
 * hud, cameraController, paused and finished fields with TouchInputHandler. That handler's
 * touchDown and touchUp set paused and finished as drag-enabled flags. A pan here clears a pending
 * HUD press or cell, so a drag never ends as a tap.
 */
package app.render;

import app.layout.GameScreen;
import app.layout.LayoutMetrics;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;

/**
 * Only pan and pinch can consume a gesture. Every other gesture returns false.
 */
public class BoardGestureListener implements GestureListener {

    GameScreen scene;
    GameController rules;
    GameRenderer board;

    public BoardGestureListener(GameScreen scene) {
        this.scene = scene;

        this.rules = scene.getWorld();
        this.board = scene.getWorldRenderer();
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float x, float y, int count) {
        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float dx, float dy) {

        // While isIaPlaying is true no pan is consumed, so neither the HUD nor the map moves.
        if (rules.isIaPlaying()) {
            return false;
        }

        // Screen y grows downward. Flipping it against the view height matches the bottom-up
        // layout, so the HUD strip is where yy is below getInnerOffset.
        float yy = LayoutMetrics.getViewHeight() - y;

        // Release the pressed HUD button
        if (scene.hud != null) {
            scene.hud.release();
            scene.hud = null;
        }

        // Drop the pending cell selection
        if (scene.cameraController != null) {
            scene.cameraController = null;
        }

        if (yy < LayoutMetrics.getInnerOffset() && rules.getSelectedBuilding() != null && rules.getActionButtons().size() > 4) {
            // HUD Scroll
            scene.paused = false;
            // Clearing paused keeps the rest of this drag from panning the map even if the finger
            // leaves the strip. dx is negated so the content follows the finger.
            board.clampHudScroll(-dx);
            return true;
        }

        if (scene.paused && rules.isRunning()) {
            // Map Pan
            board.dragMap(-dx, dy);
            return true;
        }

        return false;
    }

    @Override
    public boolean pinch(Vector2 a1, Vector2 b1, Vector2 a2, Vector2 b2) {

        if (rules.isRunning()) {

            if (scene.finished) {

                scene.cameraController = null;

                // a1 and b1 are the starting finger positions and a2 and b2 the current ones.
                // Fingers that moved together, giving a shorter current distance, zoom out.
                if (a1.dst(b1) > a2.dst(b2)) {
                    board.zoomOut();
                } else {
                    board.zoomIn();
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public void pinchStop() {

    }

}
