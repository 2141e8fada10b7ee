/*
 * Turns raw touch, key and scroll events on the board into button presses, mission openings, back
 * navigation and zoom. touchDown hit-tests HUD buttons first and then mission widgets, stores the
 * hit on the shared GameSession and presses it. touchUp acts on whichever item is stored, releases
 * it and clears both. While something is pressed, endDrag turns off pan and pinch so the gesture
 * listener does not scroll, and resetDrag turns them back on. The constructor caches the board and
 * campaign from the session, so the session must already hold both.
 */
package app.board;

import app.layout.GameSession;
import app.layout.LayoutMetrics;

import com.badlogic.gdx.InputAdapter;

public class BoardInputHandler extends InputAdapter {
    GameSession game;

    BoardScreen screen;
    CampaignScreen campaign;

    public BoardInputHandler(GameSession game) {
        this.game = game;
        this.screen = game.getBoard();
        this.campaign = game.getCampaign();

        resetDrag();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Screen Y grows downward, so subtracting it from the view height gives the bottom-up Y
        // that layout positions use; with a view height of 800, screenY 100 becomes 700.
        int originalY = (int) LayoutMetrics.getViewHeight() - screenY;

        // HUD buttons are tested before missions so a button drawn over the map wins. If neither
        // is hit, the method returns false without calling endDrag, so panning stays enabled.
        if ((game.pressedButton = screen.findButtonAt(
                campaign.getHudLeftEdge() + screenX,
                campaign.getHudBottomEdge() + originalY

        )) != null) {
            game.pressedButton.press();
        } else {
            // Mission widgets live in campaign world space: the screen offset is scaled by zoom
            // and added to the visible edge, so left edge 200, zoom 2 and screenX 50 give world X
            // 300.
            if ((game.pressedMission = screen.findLevelAt(
                    campaign.getLeftEdge() + screenX * campaign.getZoom(),
                    campaign.getBottomEdge() + originalY * campaign.getZoom()
            )) != null) {
                game.pressedMission.press();
            } else {
                return false;
            }
        }

        endDrag();
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        int originalY = (int) LayoutMetrics.getViewHeight() - screenY;

        if (game.pressedButton != null) {
            screen.onButtonClicked(game.pressedButton);
            game.pressedButton.release();
            resetDrag();

            return true;
        } else if (game.pressedMission != null) {
            // openLevel swaps the button set to the mission menu and empties the widget list, so
            // the released widget is no longer hit-testable.
            screen.openLevel(game.pressedMission);
            game.pressedMission.release();

            resetDrag();

            return true;
        }

        // Reached when a pan or pinch has already cleared the pressed item, so gestures must still
        // be turned back on here.
        resetDrag();
        return false;
    }


    @Override
    public boolean keyDown(int keycode) {
        // 4 is the back key
        if (keycode == 4) {
            screen.goBack();
            return true;
        }

        return false;
    }

    @Override
    public boolean touchDragged(int keycode, int character, int key) {
        return false;
    }


    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean keyTyped(char amount) {
        return false;
    }

    @Override
    public boolean keyUp(int interval) {
        return false;
    }

    @Override
    public boolean scrolled(float x, float y) {
        // Any non-positive y, including zero, zooms out; false is returned even after zooming.
        if (y > 0)
            campaign.zoomIn();
        else
            campaign.zoomOut();
        return false;
    }

    public void endDrag() {
        game.panEnabled = false;
        game.pinchEnabled = false;
    }

    public void beginDrag() {
        game.panEnabled = true;
        game.pinchEnabled = true;
    }

    /**
     * Called after every release so a later touch starts with gestures on and no stale pressed
     * button or mission.
     */
    public void resetDrag() {
        beginDrag();
        game.pressedButton = null;
        game.pressedMission = null;
    }
}
