package editor;

import f1.l_2;

import app.layout.Control;
import layout.EditorScreen;
import app.layout.LayoutMetrics;
import app.layout.ToggleButton;
import app.render.Marker;

/**
 * Only d and f act; every other callback returns false without doing anything.
 */
public class ControllerGestureListener implements e1.a_2.b_2 {
    EditorScreen host;
    EditorCamera input;
    MapEditor state;

    public ControllerGestureListener(EditorScreen host) {
        this.host = host;
        this.state = host.getController();
        this.input = host.getRenderer();
    }

    @Override
    public void a() {
    }

    @Override
    public boolean b(float x, float y, int button) {
        return false;
    }

    @Override
    public boolean c(float x, float y) {
        return false;
    }

    @Override
    public boolean d(l_2 start1, l_2 start2, l_2 end1, l_2 end2) {
        // Refused while selecting is off, which happens while a control is held down, or while an
        // edit is busy.
        if (!this.host.selecting || this.state.getEditState().isBusy()) {
            return false;
        }
        this.host.cursor = null;
        // When the start pair's value is larger than the end pair's, zoomIn is used; equal values
        // go to zoomOut.
        if (start1.a(start2) > end1.a(end2)) {
            this.input.zoomIn();
        } else {
            this.input.zoomOut();
        }
        return true;
    }

    @Override
    public boolean e(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean f(float x, float y, float deltaX, float deltaY) {
        LayoutMetrics.getViewHeight();
        // Any drag first releases the pressed control, clears the marker and exits the panel, even
        // when panning is then refused below.
        Control control = this.host.editorView;
        if (control != null) {
            control.onRelease();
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
        if (!this.host.modified || this.state.getEditState().isBusy() || !this.state.isPencil()) {
            return false;
        }
        // Only deltaX is negated; flipping either sign reverses panning on that axis.
        this.input.panCamera(-deltaX, deltaY);
        return true;
    }

    @Override
    public boolean g(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean h(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean i(float x, float y, int count, int button) {
        return false;
    }
}
