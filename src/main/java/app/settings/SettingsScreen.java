/*
 * Draws a settings screen in up to three passes through one SpriteBatch: a full-screen panel
 * through mainScroller, then a lower strip confined by glViewport to the bottom innerHeight pixels
 * through settingsScroller, and, when the controller reports paused, an about overlay through the
 * main camera again. scrollSettings moves only the settings camera vertically, clamped so the list
 * cannot scroll above its start or far below its last bottom button. resize rebuilds both cameras,
 * recomputing the layout in between, and then asks the controller to rebuild its controls. The
 * getters turn each camera's centre and viewport size into a visible rectangle in world
 * coordinates.
 */
package app.settings;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.layout.Button2;
import app.layout.ButtonColumn;
import app.layout.Control;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;

public class SettingsScreen {

    /**
     * Shared controller that supplies the assets, the layout, every control list drawn here and
     * the paused flag that gates scrolling and the overlay.
     */
    private MenuController game;

    /**
     * Created once and reused by every pass; each pass sets its own projection matrix and wraps
     * its draws in its own begin/end pair.
     */
    SpriteBatch spriteBatch;

    /**
     * Covers the whole view; drawMainPanel and drawAboutPanel draw through it.
     */
    private OrthographicCamera mainScroller;
    /**
     * Only this camera is translated by scrollSettings, so scrolling moves the settings strip and
     * leaves the main panel still.
     */
    private OrthographicCamera settingsScroller;

    private GameAssets2 resources;
    /**
     * Held by reference, so values written by computeLayout in resize are seen on the next draw.
     */
    private MenuLayout layout;

    public SettingsScreen(MenuController game) {
        this.game = game;

        // Setup the viewport that will provide the translations for the graphics
        mainScroller = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        // setToOrtho with yDown false centres the camera on half the size, e.g. 1080 by 1920 gives
        // position (540, 960), so world (0, 0) is the bottom-left corner and y grows upward.
        mainScroller.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        // Recomputes the combined matrix; drawing reads combined, so it must be current before the
        // first render.
        mainScroller.update();

        // Until the first resize, this camera covers the full view height rather than the strip
        // below innerHeight.
        settingsScroller = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        settingsScroller.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        settingsScroller.update();

        // Provide the graphic rendering service
        spriteBatch = new SpriteBatch();

        // Pull into fields the required resources and layout descriptors
        resources = game.getSettings();
        // Both must be non-null; every draw method dereferences them without checks.
        layout = game.getLayout();
    }

    /**
     * Later draws cover earlier ones, so the map comes first, then the full-view background image,
     * then the top controls and finally the title.
     */
    private void drawMainPanel(float deltaTime) {
        spriteBatch.setProjectionMatrix( mainScroller.combined );
        spriteBatch.begin();

        // --- Draw the map
        DrawHelper.drawMap(spriteBatch, resources);

        // --- Draw the background image
        spriteBatch.draw( resources.menuRegion0009, 0, 0, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight() );

        // --- Draw each control
        for(Control control : game.getTopButtons()) {
            control.draw(spriteBatch);
        }

        // --- Draw the title
        DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize40Extra,
                resources.strings.get("main.settings"), layout.topOffset, layout.innerHeight, layout.viewWidth, layout.gap);

        spriteBatch.end();
    }

    /**
     * The camera built in resize has height innerHeight, matching the strip set here, so the strip
     * shows a band of the settings world that scrollSettings can slide up and down.
     */
    private void drawSettingsPanels(float deltaTime) {
        // --- Set the viewport to cover only the bottom section
        Gdx.gl.glViewport(
                0,
                0,
                (int)LayoutMetrics.getViewWidth(),
                (int)layout.innerHeight);
        spriteBatch.setProjectionMatrix( settingsScroller.combined );
        spriteBatch.begin();

        // --- Draw the audio controls
        for(Control control : game.getBottomButtons()) {
            control.draw(this.spriteBatch);
        }

        // --- Draw the title
        DrawHelper.drawLabelLeft(spriteBatch, resources.fontSize30Extra,
                resources.strings.get("settings.audio"), layout.labelWidth, layout.innerRight, layout.columnWidth, layout.rowHeight);
        // --- Draw each control
        for(Button2 b : game.getToggles()) {
            // Each toggle receives two fonts and chooses for itself how to use them.
            b.draw(spriteBatch, resources.fontSize20Extra, resources.fontSize25Extra);
        }

        // --- Draw the title
        DrawHelper.drawLabelLeft(spriteBatch, resources.fontSize30Extra,
                resources.strings.get("settings.speed"), layout.leftMargin, layout.buttonRight, layout.sideWidth, layout.buttonSize);
        // The two speed labels split remainingWidth into equal halves side by side; with
        // remainingWidth 600 the user label spans secondColumnX to +300 and the robot label starts
        // at secondColumnX + 300.
        DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize20Extra,
                resources.strings.get("settings.speed_user"), layout.secondColumnX, layout.lastX, layout.remainingWidth /2, layout.columnGap);
        DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize20Extra,
                resources.strings.get("settings.speed_robot"), layout.secondColumnX + layout.remainingWidth / 2, layout.lastX, layout.remainingWidth /2, layout.columnGap);

        // --- Draw each widget
        for(ButtonColumn b : game.getSliders()) {
            b.draw(spriteBatch, resources.fontSize20Extra, resources.fontSize25Extra);
        }

        // end flushes the batched sprites while the restricted viewport is still active; the
        // full-screen viewport is restored after it so the overlay and the next frame's main panel
        // draw over the whole screen.
        spriteBatch.end();

        // --- Reset the viewport to cover the full screen
        Gdx.gl.glViewport(
                0,
                0,
                (int)LayoutMetrics.getViewWidth(),
                (int)LayoutMetrics.getViewHeight());
    }

    public float getMainHeight() {
        return this.mainScroller.viewportHeight;
    }

    /**
     * Centre minus half the width; with x 540 and width 1080 the left edge is 0.
     */
    public float getMainLeft() {
        return getMainX() - getMainWidth() / 2;
    }

    /**
     * With y 960 and height 1920 the bottom edge is 0; the same formula holds for the settings
     * camera after scrolling.
     */
    public float getMainBottom() {
        return getMainY() - getMainHeight() / 2;
    }

    public float getMainX() {
        return this.mainScroller.position.x;
    }

    public float getMainY() {
        return this.mainScroller.position.y;
    }

    public float getMainWidth() {
        return this.mainScroller.viewportWidth;
    }

    public float getSettingsHeight() {
        return this.settingsScroller.viewportHeight;
    }

    public float getSettingsLeft() {
        return getSettingsX() - getSettingsWidth() / 2;
    }

    /**
     * Tracks scrolling: with height 800 and position.y moved from 400 to 50, the visible bottom
     * becomes -350.
     */
    public float getSettingsBottom() {
        return getSettingsY() - getSettingsHeight() / 2;
    }

    public float getSettingsX() {
        return this.settingsScroller.position.x;
    }

    public float getSettingsY() {
        return this.settingsScroller.position.y;
    }

    public float getSettingsWidth() {
        return this.settingsScroller.viewportWidth;
    }

    /**
     * Does nothing while paused, so the settings list cannot move under the about overlay.
     */
    public void scrollSettings(float delta) {
        if(!game.isPaused()) {
            float top = getSettingsHeight() / 2;
            // Reads the y of the last control in getBottomButtons; an empty list makes get(-1)
            // throw IndexOutOfBoundsException.
            float bottom = game.getBottomButtons().get(game.getBottomButtons().size() - 1).getBounds().y;
            // Lets the camera centre go low enough to reveal the last button plus half a unit,
            // never higher than top: height 800, bottom -300, half unit 50 gives min(400, 50) =
            // 50; if the last button sits above the half unit, the limit stays at 400 and no
            // downward scroll is possible.
            float bottomLimit = Math.min(getSettingsHeight() / 2,
                    getSettingsHeight() / 2 + bottom - LayoutMetrics.getHalfUnitSize());
            // Moves first and clamps afterwards, so a large delta still ends exactly on a limit
            // rather than being rejected.
            settingsScroller.translate(0, delta);
            settingsScroller.update();
            if (settingsScroller.position.y < bottomLimit) {
                settingsScroller.translate(0, bottomLimit - settingsScroller.position.y);
            }
            // bottomLimit is at most top because of the min above, so the two clamps cannot
            // contradict each other; with top 400 a position of 460 is pulled back to 400.
            if (settingsScroller.position.y > top) {
                settingsScroller.translate(0, top - settingsScroller.position.y);
            }
            // Needed after the clamps so combined reflects the corrected position used by the next
            // draw.
            settingsScroller.update();
        }
    }

    public void render(float deltaTime) {
        Gdx.gl.glClearColor(0.019607844F, 0.019607844F, 0.019607844F, 1);
        // Clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Settings strip is drawn after the main panel so it lies over the lower section; the
        // overlay comes last so it covers both.
        drawMainPanel(deltaTime);
        drawSettingsPanels(deltaTime);

        if(game.isPaused()) {
            drawAboutPanel(deltaTime);
        }
    }

    /**
     * Draws through the main camera with the full-screen viewport restored by drawSettingsPanels,
     * so the overlay ignores the settings scroll.
     */
    public void drawAboutPanel(float deltaTime) {
        spriteBatch.setProjectionMatrix( mainScroller.combined );
        spriteBatch.begin();

        // --- Draw the background
        spriteBatch.draw( resources.menuRegion0009, layout.titleX, layout.titleY, layout.titleWidth, layout.titleHeight );
        // Portrait stacks four heading and text pairs in one column of eight rows, each
        // contentHeight / 8: with contentHeight 800 the game heading sits at contentY + 700, its
        // text at + 600, down to the support text at contentY.
        if(LayoutMetrics.isPortrait()) {
            // --- Draw the title
            DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize40Extra,
                    resources.strings.get("settings.about"), layout.headerX, layout.headerY, layout.headerWidth, layout.headerPad);

            // --- Draw the game summary
            DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize20Extra,
                    resources.strings.get("settings.game"), layout.contentX, layout.contentY + 7 * layout.contentHeight / 8, layout.contentWidth, layout.contentHeight / 8);
            DrawHelper.drawLabelBelow(spriteBatch, resources.fontSize25,
                    resources.strings.get("settings.game_content"), layout.contentX, layout.contentY + 6 * layout.contentHeight / 8, layout.contentWidth, layout.contentHeight / 8);

            // --- Draw the history
            DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize20Extra,
                    resources.strings.get("settings.archives"), layout.contentX, layout.contentY + 5 * layout.contentHeight / 8, layout.contentWidth, layout.contentHeight / 8);
            DrawHelper.drawLabelBelow(spriteBatch, resources.fontSize25,
                    resources.strings.get("settings.archives_content"), layout.contentX, layout.contentY + 4 * layout.contentHeight / 8, layout.contentWidth, layout.contentHeight / 8);

            // --- Draw the audio info
            DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize20Extra,
                    resources.strings.get("settings.sounds"), layout.contentX, layout.contentY + 3 * layout.contentHeight / 8, layout.contentWidth, layout.contentHeight / 8);
            DrawHelper.drawLabelBelow(spriteBatch, resources.fontSize25,
                    resources.strings.get("settings.sounds_content"), layout.contentX, layout.contentY + 2 * layout.contentHeight / 8, layout.contentWidth, layout.contentHeight / 8);

            // --- Draw the support info
            DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize20Extra,
                    resources.strings.get("settings.support"), layout.contentX, layout.contentY + 1 * layout.contentHeight / 8, layout.contentWidth, layout.contentHeight / 8);
            DrawHelper.drawLabelBelow(spriteBatch, resources.fontSize25,
                    resources.strings.get("settings.support_content"), layout.contentX, layout.contentY, layout.contentWidth, layout.contentHeight / 8);
        } else {
            // --- Draw the title
            DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize40Extra,
                    resources.strings.get("settings.about"), layout.headerX, layout.headerY, layout.headerWidth, layout.headerPad);

            // --- Draw the game summary
            DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize20Extra,
                    resources.strings.get("settings.game"), layout.contentX, layout.contentY + 3 * layout.contentHeight / 4, layout.contentWidth / 2, layout.contentHeight / 4);
            // Landscape uses two columns of contentWidth / 2 and four rows of contentHeight / 4:
            // with width 1000 and height 400, game and history fill the left column at contentX
            // and audio and support the right at contentX + 500, rows at contentY + 300, + 200, +
            // 100 and + 0.
            DrawHelper.drawLabelBelow(spriteBatch, resources.fontSize25,
                    resources.strings.get("settings.game_content"), layout.contentX, layout.contentY + 2 * layout.contentHeight / 4, layout.contentWidth / 2, layout.contentHeight / 4);

            // --- Draw the history
            DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize20Extra,
                    resources.strings.get("settings.archives"), layout.contentX, layout.contentY + 1 * layout.contentHeight / 4, layout.contentWidth / 2, layout.contentHeight / 4);
            DrawHelper.drawLabelBelow(spriteBatch, resources.fontSize25,
                    resources.strings.get("settings.archives_content"), layout.contentX, layout.contentY, layout.contentWidth / 2, layout.contentHeight / 4);

            // --- Draw the audio info
            DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize20Extra,
                    resources.strings.get("settings.sounds"), layout.contentX + layout.contentWidth / 2, layout.contentY + 3 * layout.contentHeight / 4, layout.contentWidth / 2, layout.contentHeight / 4);
            DrawHelper.drawLabelBelow(spriteBatch, resources.fontSize25,
                    resources.strings.get("settings.sounds_content"), layout.contentX + layout.contentWidth / 2, layout.contentY + 2 * layout.contentHeight / 4, layout.contentWidth / 2, layout.contentHeight / 4);

            // --- Draw the support info
            DrawHelper.drawLabelCenter(spriteBatch, resources.fontSize20Extra,
                    resources.strings.get("settings.support"), layout.contentX + layout.contentWidth / 2, layout.contentY + 1 * layout.contentHeight / 4, layout.contentWidth / 2, layout.contentHeight / 4);
            DrawHelper.drawLabelBelow(spriteBatch, resources.fontSize25,
                    resources.strings.get("settings.support_content"), layout.contentX + layout.contentWidth / 2, layout.contentY, layout.contentWidth / 2, layout.contentHeight / 4);
        }

        // --- Draw each control
        for(Control control : game.getOverlayButtons()) {
            control.draw(spriteBatch);
        }

        // Overlay buttons are drawn inside the same batch pass, after the text, so they sit on top
        // of it.
        spriteBatch.end();
    }

    /**
     * Both cameras are replaced rather than resized, so any scroll offset is lost and the settings
     * strip starts again at its top position.
     */
    public void resize(int width, int height) {
        mainScroller = new OrthographicCamera(width, height);
        mainScroller.setToOrtho(false, width, height);
        mainScroller.update();

        // Must run before the settings camera is built, because that camera's height comes from
        // the new innerHeight.
        layout.computeLayout();

        // The cast drops the fractional part of innerHeight, the same value the glViewport call in
        // drawSettingsPanels uses for the strip height.
        settingsScroller = new OrthographicCamera(width, (int)layout.innerHeight);
        settingsScroller.setToOrtho(false, width, (int)layout.innerHeight);
        settingsScroller.update();

        // Controls are rebuilt after the layout is recomputed so their bounds match the new size;
        // overlay controls are rebuilt only while paused, the only time they are drawn.
        game.buildMenu();
        if(game.isPaused()) {
            game.buildOverlay();
        }
    }
}
