/*
 * Handles the gesture side of board input: dragging scrolls the campaign, pinching zooms, and a
 * horizontal fling steps between missions while one is selected. It shares state with
 * BoardInputHandler through GameSession: pan and pinch are gated by the session's panEnabled and
 * pinchEnabled flags. Any pan releases and clears a pending pressed button or mission, so lifting
 * the finger after a drag triggers no click in touchUp. Panning scrolls only while no mission is
 * selected.
 */
package app.board;

import app.layout.GameSession;
import app.layout.LayoutMetrics;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

public class BoardTouchListener implements GestureDetector.GestureListener {
    GameSession game;

    BoardScreen screen;
    CampaignScreen campaign;

    public BoardTouchListener(GameSession game) {
        this.game = game;
        this.screen = game.getBoard();
        this.campaign = game.getCampaign();
    }

    @Override
    public void pinchStop() {

    }

    @Override
    public boolean longPress(float x, float y) {
        // Consumes long presses without acting on them.
        return true;
    }

    @Override
    public boolean touchDown(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean pan(float stageX, float stageY, float deltaX, float deltaY) {
        float originalY = LayoutMetrics.getViewHeight() - stageY;

        if (game.pressedButton != null) {
            game.pressedButton.release();
            game.pressedButton = null;
        }
        if (game.pressedMission != null) {
            game.pressedMission.release();
            game.pressedMission = null;
        }

        if (game.panEnabled && screen.getSelectedLevel() == null) {
            // deltaX is negated while deltaY is passed unchanged, matching the flip of screen Y
            // into the bottom-up coordinates used in touchDown.
            campaign.panBy(-deltaX, deltaY);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean tap(float screenX, float screenY, int pointerCount, int button) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 pointer1, Vector2 pointer2, Vector2 initialPointer1, Vector2 initialPointer2) {
        if (game.pinchEnabled) {
            // Clears the pressed mission so touchUp does not open it after the pinch.
            game.pressedMission = null;

            // Every callback zooms in when the current pair's dst() exceeds the initial pair's, and
            // zooms out otherwise.
            if (pointer1.dst(pointer2) > initialPointer1.dst(initialPointer2))
                campaign.zoomIn();
            else campaign.zoomOut();
            return true;
        }

        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // Acts only with a mission selected and a mostly horizontal fling. A positive velocityX
        // goes to the previous mission and a negative one to the next, while zero falls through to
        // false.
        if (screen.getSelectedLevel() != null && Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 0) {
                screen.selectPreviousLevel();
                return true;
            } else if (velocityX < 0) {
                screen.selectNextLevel();
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean zoom(float x, float y) {
        return false;
    }
}
