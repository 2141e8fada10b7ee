package app.board;

import app.layout.GameSession;
import app.layout.LayoutMetrics;

import f1.l_2;

/**
 * Gesture callbacks for the board; only pan, pinch and fling act, and the rest report unhandled or
 * do nothing.
 */
public class BoardTouchListener implements e1.a_2.b_2 {
    GameSession game;

    BoardScreen screen;
    CampaignScreen campaign;

    public BoardTouchListener(GameSession game) {
        this.game = game;
        this.screen = game.getBoard();
        this.campaign = game.getCampaign();
    }

    @Override
    public void a() {

    }

    @Override
    public boolean c(float x, float y) {
        return true;
    }

    @Override
    public boolean e(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean i(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean f(float stageX, float stageY, float deltaX, float deltaY) {
        float originalY = LayoutMetrics.getViewHeight() - stageY;

        // A pan cancels any pending press, so lifting the finger afterwards clicks nothing.
        if (game.pressedButton != null) {
            game.pressedButton.release();
            game.pressedButton = null;
        }
        if (game.pressedMission != null) {
            game.pressedMission.release();
            game.pressedMission = null;
        }

        // Panning needs gestures enabled and no level open; an open level consumes horizontal
        // flings instead.
        if (game.panEnabled && screen.getSelectedLevel() == null) {
            campaign.panBy(-deltaX, deltaY);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean g(float screenX, float screenY, int pointerCount, int button) {
        return false;
    }

    @Override
    public boolean d(l_2 pointer1, l_2 pointer2, l_2 initialPointer1, l_2 initialPointer2) {
        if (game.pinchEnabled) {
            // Dropping the pressed mission stops the pinch's touch-up from opening a level.
            game.pressedMission = null;

            // Every callback zooms in when the current pair's a() exceeds the initial pair's, and
            // zooms out otherwise.
            if (pointer1.a(pointer2) > initialPointer1.a(initialPointer2))
                campaign.zoomIn();
            else campaign.zoomOut();
            return true;
        }

        return false;
    }

    @Override
    public boolean b(float velocityX, float velocityY, int button) {
        // Only flings that are mostly horizontal and made with a level open count. Positive
        // velocityX goes to the previous level and negative to the next.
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
    public boolean h(float x, float y) {
        return false;
    }
}
