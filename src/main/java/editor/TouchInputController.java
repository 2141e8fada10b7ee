/*
 * Turns touches, mouse-wheel scrolls and one key code into editor actions. touchDown tries
 * on-screen controls first, then panel elements, then map cells, and records the hit on the shared
 * host screen in editorView, panel or cursor. touchUp then completes whichever one was recorded
 * and clears it. The gesture listener reads and clears the same host fields and checks the
 * modified and selecting flags that disableInput and enableInput set.
 */
package editor;

import app.layout.Control;
import app.layout.EditorScreen;
import app.layout.LayoutMetrics;
import app.layout.ToggleButton;
import com.badlogic.gdx.InputAdapter;

public class TouchInputController extends InputAdapter {
    EditorScreen host;
    editor.EditorScreen input;
    MapEditor state;

    public TouchInputController(EditorScreen host) {
        this.host = host;
        this.state = host.getController();
        this.input = host.getRenderer();
        resetInput();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Screen y grows downward; flip it to the bottom-up layout space.
        int y = ((int) LayoutMetrics.getViewHeight()) - screenY;
        // Controls and elements are hit-tested in unzoomed screen units offset by the minimap
        // edges; cells further down use world units scaled by zoom.
        float x = this.input.getMinimapLeftEdge() + screenX;
        float y2 = this.input.getMinimapBottomEdge() + y;
        this.host.editorView = this.state.findControlAt(x, y2);
        Control actor = this.host.editorView;
        if (actor != null) {
            actor.press();
            // Holding a control clears modified and selecting, which turns off pan and pinch zoom
            // until resetInput runs.
            disableInput();
            return true;
        }
        this.host.panel = this.state.findElementAt(x, y2);
        ToggleButton element = this.host.panel;
        if (element != null) {
            element.onHover();
            return true;
        }
        // With leftEdge 100, zoom 2 and screenX 50, the cell test uses x2 = 200.
        float x2 = (this.input.getLeftEdge() + (screenX * this.input.getZoom()));
        float y3 = (this.input.getBottomEdge() + (y * this.input.getZoom()));
        this.host.cursor = this.state.findCellAt(x2, y3);
        return this.host.cursor != null;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        int y = ((int) LayoutMetrics.getViewHeight()) - screenY;
        Control actor = this.host.editorView;
        if (actor != null) {
            // A held control fires on release wherever the finger lifts, and resetInput then turns
            // pan and zoom back on.
            this.state.onControlClicked(actor);
            this.host.editorView.release();
            resetInput();
            return true;
        }
        ToggleButton element = this.host.panel;
        if (element != null) {
            this.state.onElementPressed(element);
            this.host.panel.onExit();
            this.host.panel = null;
            return true;
        }
        if (!this.state.getEditState().isChoosing() && this.host.cursor != null) {
            float x2 = (this.input.getLeftEdge() + (screenX * this.input.getZoom()));
            float y2 = (this.input.getBottomEdge() + (y * this.input.getZoom()));
            // The edit applies only when the release lands in the same cell marked on press; a
            // release outside that cell still consumes the event.
            if (this.host.cursor.containsPoint(x2, y2)) {
                this.state.applyEdit(this.host.cursor);
            }
            resetInput();
            return true;
        }
        resetInput();
        return false;
    }

    @Override
    public boolean keyTyped(char c) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // Both directions return false, which leaves the scroll unconsumed.
        if (amountY > 0.0f) {
            this.input.zoomIn();
            return false;
        }
        this.input.zoomOut();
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
        if (keycode == 4) {
            this.state.goBack();
            return true;
        }
        return false;
    }

    public void disableInput() {
        this.host.modified = false;
        this.host.selecting = false;
    }

    public void enableInput() {
        this.host.modified = true;
        this.host.selecting = true;
    }

    /**
     * The constructor calls this, so a new controller starts with pan and zoom on and nothing
     * picked.
     */
    public void resetInput() {
        enableInput();
        this.host.editorView = null;
        this.host.panel = null;
        this.host.cursor = null;
    }
}
