/*
 * Turns pinch and pan gestures into zoom and camera moves on the renderer taken from the host
 * screen. A pan first cancels whatever a touch left picked on the host (pressed control, cell
 * cursor, hovered panel element), even when the pan itself is then refused. Both gestures check
 * the host's selecting or modified flag. TouchInputController clears these while a control is
 * held, so zooming and panning stay off until it resets them.
 */
package editor;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

import app.layout.Control;
import app.layout.EditorScreen;
import app.layout.LayoutMetrics;
import app.layout.ToggleButton;
import app.render.Marker;

/**
 * Only pinch and pan act; every other callback returns false without doing anything.
 */
public class ControllerGestureListener implements GestureDetector.GestureListener {
    EditorScreen host;
    editor.EditorScreen input;
    MapEditor state;

    public ControllerGestureListener(EditorScreen host) {
        this.host = host;
        this.state = host.getController();
        this.input = host.getRenderer();
    }

    @Override
    public void pinchStop() {
    }

    @Override
    public boolean fling(float x, float y, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 start1, Vector2 start2, Vector2 end1, Vector2 end2) {
        // Zooming needs selecting to be set and the edit state not to be choosing; otherwise the
        // gesture is left unconsumed.
        if (!this.host.selecting || this.state.getEditState().isChoosing()) {
            return false;
        }
        // Clearing the cursor keeps the following touchUp from applying an edit to the cell that
        // was first touched.
        this.host.cursor = null;
        // Fingers that end closer together than they started call zoomIn; equal distances fall
        // through to zoomOut.
        if (start1.dst(start2) > end1.dst(end2)) {
            this.input.zoomIn();
        } else {
            this.input.zoomOut();
        }
        return true;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        LayoutMetrics.getViewHeight();
        Control control = this.host.editorView;
        if (control != null) {
            control.release();
            this.host.editorView = null;
        }
        Marker marker = this.host.cursor;
        if (marker != null) {
            marker.clearMarks();
            this.host.cursor = null;
        }
        ToggleButton element = this.host.panel;
        if (element != null) {
            element.onExit();
            this.host.panel = null;
        }
        // Panning also needs the pencil tool and a state that is not choosing.
        if (!this.host.modified || this.state.getEditState().isChoosing() || !this.state.isPencil()) {
            return false;
        }
        this.input.panCamera(-deltaX, deltaY);
        return true;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }
}
