/*
 * Routes libGDX input on the campaign screen: the back key calls campaign.back(), the wheel zooms
 * the renderer, and each touch is resolved on touchDown to a menu button or a map mission. The hit
 * is stored on the screen and pressed, with pan and pinch switched off. touchUp then fires it
 * through the campaign and releases it, and reset() clears the hit and re-enables gestures.
 */
package com.belbevik.dutywars_ww2.campaign;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.belbevik.dutywars_ww2.CampaignScreen;
import com.belbevik.dutywars_ww2.Util;

public class CampaignInputHandler implements InputProcessor {

    CampaignScreen screen;
    Campaign campaign;
    CampaignRenderer renderer;

    public CampaignInputHandler(CampaignScreen screen) {
        this.screen = screen;
        this.campaign = screen.getCampaign();
        this.renderer = screen.getRenderer();
        reset();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode==Input.Keys.BACK) {
            campaign.back();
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
    public boolean touchDown(int x, int y, int pointer, int button) {

        // libGDX reports y from the top, so it is flipped to the bottom-up y the cameras use.
        int iy = (int)Util.getScreenHeight()-y;

        // Buttons are tested first, in menu camera space (origin offset, no zoom), so a button
        // over a mission wins.
        screen.touchedButton = campaign.getTouchedButton(renderer.getMenuCameraOriginX()+x,renderer.getMenuCameraOriginY()+iy);
        if(screen.touchedButton!=null) {
            screen.touchedButton.press();
            disableGesture();
            return true;
        }

        // Missions use the map camera. For example, origin (500,200), zoom 2 and touch (100,50)
        // give (700,300).
        float cx = renderer.getCameraOriginX()+x*renderer.getCameraZoom();
        float cy = renderer.getCameraOriginY()+iy*renderer.getCameraZoom();
        screen.touchedMission = campaign.getTouchedMission(cx,cy);
        if(screen.touchedMission!=null) {
            screen.touchedMission.press();
            disableGesture();
            return true;
        }

        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {

        float screen_height = Util.getScreenHeight();

        // The action fires for whatever was pressed on touchDown, regardless of where the touch
        // lifts.
        if(screen.touchedButton!=null) {
            campaign.touchButton(screen.touchedButton);
            screen.touchedButton.release();
            reset();
            return true;
        }
        if(screen.touchedMission!=null) {
            campaign.touchMission(screen.touchedMission);
            screen.touchedMission.release();
            reset();
            return true;
        }

        reset();
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {

        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {

        // A positive amount zooms out and zero or negative zooms in; false is returned either way.
        if(amount>0) {
            renderer.zoomOut();
        } else {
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
        screen.touchedMission = null;
    }

}
