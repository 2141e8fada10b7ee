/*
 * Draws the versus screen with one camera and one SpriteBatch. render() clears the frame and draws
 * either the player-selection view, when the screen holds a pending level, or the map-selection
 * view. It then draws the screen's widgets in a further batch pass so they lie on top. Every
 * position is read from the shared VersusLayout fields, and most labels are looked up in the
 * assets' string table. resize() swaps in a new camera, recomputes the layout and rebuilds the
 * widgets, while the camera edge getters give the input handler its touch offsets.
 */
package app.versus;

import com.badlogic.gdx.graphics.GL20;
import app.layout.Control;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;

import app.render.Match;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class VersusRenderer {

    private VersusScreen                   host;
    private OrthographicCamera             camera;
    /**
     * Reused by every pass. Each pass sets the projection from the current camera before begin(),
     * so a camera replaced in resize() takes effect on the next frame.
     */
    SpriteBatch                            batch;
    private GameAssets2                screenData;
    private VersusLayout           layout;

    /**
     * Takes the assets and layout from the screen once, so the screen must create both first.
     * setToOrtho(false, …) gives a y-up view with its origin at the bottom-left and the camera
     * centred on the view.
     */
    public VersusRenderer(VersusScreen versusScreen) {
        this.host = versusScreen;
        this.camera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        this.camera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        this.camera.update();
        this.batch = new SpriteBatch();

        this.screenData = host.getAssets();
        this.layout = host.getLayout();
    }

    /**
     * Runs last in render(), so widgets cover the view's background and labels; later widgets in
     * host.getWidgets() draw over earlier ones.
     */
    private void renderUnits(float delta) {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        for (Control widget : host.getWidgets())
            widget.draw(batch);
        batch.end();
    }

    /**
     * The world index picks the highlighted cell and mode label, the level choice picks the
     * highlighted row, and the current level decides which detail block appears.
     */
    private void drawMapSelection(float delta) {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        DrawHelper.drawMap(batch, screenData);
        // Drawn after the map so the full-screen overlay covers it.
        batch.draw(screenData.menuRegion0009, 0, 0, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());

        DrawHelper.drawLabelCenter(batch, screenData.fontSize30Extra, screenData.strings.get("versus.choose_map"),
            layout.originX, layout.panelRight, layout.screenHeight, layout.sideWidth);

        // The cells split mapAreaWidth evenly. With four entries and a width of 800, each is 200
        // wide, at mapAreaX + 0, 200, 400 and 600.
        for (int index = 0; index < Match.playerOrder.length; index++) {
            // The chosen cell gets gapY rather than gapX as its last argument; gapY is the larger
            // value in both orientations (a thirtieth versus a fiftieth).
            if (index == host.getWorldIndex()) {
                DrawHelper.drawImageSquare(batch, screenData.menuRegion0003, layout.mapAreaX + index * layout.mapAreaWidth
                        / Match.playerOrder.length, layout.mapAreaY, layout.mapAreaWidth / Match.playerOrder.length, layout.rowHeight,
                        layout.gapY);
            } else {
                DrawHelper.drawImageSquare(batch, screenData.menuRegion0003, layout.mapAreaX + index * layout.mapAreaWidth
                        / Match.playerOrder.length, layout.mapAreaY, layout.mapAreaWidth / Match.playerOrder.length, layout.rowHeight,
                        layout.gapX);
            }
        }

        // getWorldIndex() must be a valid index into modeKeys.
        DrawHelper.drawLabelCenter(batch, screenData.fontSize20Extra, screenData.strings.get(Match.modeKeys[host.getWorldIndex()]),
            layout.zeroY, layout.menuY, layout.fullWidth, layout.menuBarHeight);

        // Rows stack upward from levelColumnY, so the list is drawn reversed: with five levels and
        // levelChoice 0, index 4, the top row, is highlighted. An empty list draws no rows, so the
        // division by its size never runs then.
        for (int index = 0; index < host.getLevels().size(); index++) {
            if (host.getLevels().size() - 1 - index == host.getLevelChoice()) {
                DrawHelper.drawImageSquare(batch, screenData.menuRegion0003, layout.levelColumnX, layout.levelColumnY + index * (layout.levelColumnHeight
                        / host.getLevels().size()), layout.levelColumnWidth, layout.levelColumnHeight / host.getLevels().size(), layout.selectedLevelIconSize);
            } else {
                DrawHelper.drawImageSquare(batch, screenData.menuRegion0003, layout.levelColumnX, layout.levelColumnY + index * (layout.levelColumnHeight
                        / host.getLevels().size()), layout.levelColumnWidth, layout.levelColumnHeight / host.getLevels().size(), layout.levelIconSize);
            }
        }

        // A locked level shows placeholder labels instead of its counts; with no current level the
        // detail area stays empty.
        if (host.getCurrentLevel() != null) {
            if (host.getCurrentLevel().isLocked()) {
                drawSideIcons(host.getCurrentLevel());
            } else {
                drawUnitDetails(host.getCurrentLevel());
            }
        }
        batch.end();
    }

    private void drawPlayerSelection(float delta) {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        DrawHelper.drawMap(batch, screenData);
        batch.draw(screenData.menuRegion0009, 0, 0, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());

        DrawHelper.drawLabelCenter(batch, screenData.fontSize30Extra, screenData.strings.get("versus.choose_players"),
            layout.originX, layout.panelRight, layout.screenHeight, layout.sideWidth);

        // Portrait puts the three headers side by side across the header row; landscape stacks
        // them in the left column, with army on top and team at the bottom.
        if (LayoutMetrics.isPortrait()) {
            DrawHelper.drawLabelCenter(batch, screenData.fontSize25, screenData.strings.get("versus.army"),
                layout.columnX, layout.columnY, layout.columnWidth / 3, layout.columnIconSize);
            DrawHelper.drawLabelCenter(batch, screenData.fontSize25, screenData.strings.get("versus.type"),
                layout.columnX + layout.columnWidth / 3, layout.columnY, layout.columnWidth / 3, layout.columnIconSize);
            DrawHelper.drawLabelCenter(batch, screenData.fontSize25, screenData.strings.get("versus.team"),
                layout.columnX + layout.columnWidth * 2 / 3, layout.columnY, layout.columnWidth / 3, layout.columnIconSize);
        } else {
            DrawHelper.drawLabelCenter(batch, screenData.fontSize25, screenData.strings.get("versus.army"),
                layout.columnX, layout.columnY + layout.columnIconSize * 2 / 3, layout.columnWidth, layout.columnIconSize / 3);
            DrawHelper.drawLabelCenter(batch, screenData.fontSize25, screenData.strings.get("versus.type"),
                layout.columnX, layout.columnY + layout.columnIconSize * 1 / 3, layout.columnWidth, layout.columnIconSize / 3);
            DrawHelper.drawLabelCenter(batch, screenData.fontSize25, screenData.strings.get("versus.team"),
                layout.columnX, layout.columnY, layout.columnWidth, layout.columnIconSize / 3);
        }
        batch.end();
    }

    /**
     * Uses the same layout as drawUnitDetails but shows question-mark labels and a fixed image
     * where the board would be, so a locked level reveals no details.
     */
    private void drawSideIcons(Match match) {
        DrawHelper.drawLabelCenter(batch, screenData.fontSize25, "????????",
            layout.menuLeftX, layout.menuRowY, layout.menuSecondWidth, layout.menuIconSize);

        DrawHelper.drawImageSquare(batch, screenData.menuRegion0048, layout.statsX, layout.statsY, layout.statsWidth,
            layout.statsIconSize, layout.statsRowWidth / 4);

        for (int index = 0; index < host.getSlotCount(); index++) {
            DrawHelper.drawImageSquare(batch, screenData.menuRegion0044, layout.detailX + index * (layout.detailWidth / host.getSlotCount()),
                layout.detailY, layout.detailWidth / host.getSlotCount(), layout.detailIconSize, layout.detailIconGap);
        }

        // Cell i sits at cardX + 2i × cardWidth/9, giving five cells with gaps across nine
        // columns. With cardWidth 900, the cells are 100 wide at offsets 0, 200, 400, 600 and 800,
        // with the image in the top half and the label in the bottom.
        for (int index = 0; index < 5; index++) {
            switch (index) {
            case 0:
                // Building textures always come from slot 0's nation.
                DrawHelper.drawImageSquare(batch, host.getContext().getGame().getSlot(0).getNation().getTextures().buildingFrame1,
                    layout.cardX + index * 2 * (layout.cardWidth / 9), layout.cardY + layout.cardHeight / 2, layout.cardWidth / 9,
                    layout.cardHeight / 2, layout.cardIconSize);
                break;
            case 1:
                DrawHelper.drawImageSquare(batch, host.getContext().getGame().getSlot(0).getNation().getTextures().buildingFrame2,
                    layout.cardX + index * 2 * (layout.cardWidth / 9), layout.cardY + layout.cardHeight / 2, layout.cardWidth / 9,
                    layout.cardHeight / 2, layout.cardIconSize);
                break;
            case 2:
                DrawHelper.drawImageSquare(batch, host.getContext().getGame().getSlot(0).getNation().getTextures().buildingFrame3,
                    layout.cardX + index * 2 * (layout.cardWidth / 9), layout.cardY + layout.cardHeight / 2, layout.cardWidth / 9,
                    layout.cardHeight / 2, layout.cardIconSize);
                break;
            case 3:
                DrawHelper.drawImageSquare(batch, host.getContext().getGame().getSlot(0).getNation().getTextures().buildingFrame4,
                    layout.cardX + index * 2 * (layout.cardWidth / 9), layout.cardY + layout.cardHeight / 2, layout.cardWidth / 9,
                    layout.cardHeight / 2, layout.cardIconSize);
                break;
            case 4:
                DrawHelper.drawImageSquare(batch, host.getContext().getGame().getSlot(0).getNation().getTextures().buildingFrame5,
                    layout.cardX + index * 2 * (layout.cardWidth / 9), layout.cardY + layout.cardHeight / 2, layout.cardWidth / 9,
                    layout.cardHeight / 2, layout.cardIconSize);
                break;
            }
            DrawHelper.drawLabelCenter(batch, screenData.fontSize25, "?",
                layout.cardX + index * 2 * (layout.cardWidth / 9), layout.cardY, layout.cardWidth / 9, layout.cardHeight / 2);
        }
    }

    private void drawUnitDetails(Match match) {
        // Type 6 names are drawn as given; every other type's name is used as a key into the
        // string table.
        if (match.getType() == 6) {
            DrawHelper.drawLabelCenter(batch, screenData.fontSize25, match.getName(),
                layout.menuLeftX, layout.menuRowY, layout.menuSecondWidth, layout.menuIconSize);
        } else {
            DrawHelper.drawLabelCenter(batch, screenData.fontSize25, screenData.strings.get(match.getName()),
                layout.menuLeftX, layout.menuRowY, layout.menuSecondWidth, layout.menuIconSize);
        }

        // The match draws its own board into the stats area.
        match.drawBoard(batch, layout.statsX, layout.statsY, layout.statsWidth);

        for (int index = 0; index < host.getSlotCount(); index++) {
            DrawHelper.drawImageSquare(batch, screenData.menuRegion0044, layout.detailX + index * (layout.detailWidth / host.getSlotCount()),
                layout.detailY, layout.detailWidth / host.getSlotCount(), layout.detailIconSize, layout.detailIconGap);
        }

        // The five building counts use the same cells as drawSideIcons, at multiples 0, 2, 4, 6
        // and 8 of cardWidth/9.
        DrawHelper.drawImageSquare(batch, host.getContext().getGame().getSlot(0).getNation().getTextures().buildingFrame1,
            layout.cardX + layout.cardWidth / 9 * 0, layout.cardY + layout.cardHeight / 2, layout.cardWidth / 9, layout.cardHeight / 2,
            layout.cardIconSize);
        DrawHelper.drawLabelCenter(batch, screenData.fontSize25, "" + host.getCurrentLevel().getCapitals(),
            layout.cardX + layout.cardWidth / 9 * 0, layout.cardY, layout.cardWidth / 9, layout.cardHeight / 2);

        DrawHelper.drawImageSquare(batch, host.getContext().getGame().getSlot(0).getNation().getTextures().buildingFrame2,
            layout.cardX + layout.cardWidth / 9 * 2, layout.cardY + layout.cardHeight / 2, layout.cardWidth / 9, layout.cardHeight / 2,
            layout.cardIconSize);
        DrawHelper.drawLabelCenter(batch, screenData.fontSize25, "" + host.getCurrentLevel().getCities(),
            layout.cardX + layout.cardWidth / 9 * 2, layout.cardY, layout.cardWidth / 9, layout.cardHeight / 2);

        DrawHelper.drawImageSquare(batch, host.getContext().getGame().getSlot(0).getNation().getTextures().buildingFrame3,
            layout.cardX + layout.cardWidth / 9 * 4, layout.cardY + layout.cardHeight / 2, layout.cardWidth / 9, layout.cardHeight / 2,
            layout.cardIconSize);
        DrawHelper.drawLabelCenter(batch, screenData.fontSize25, "" + host.getCurrentLevel().getFactories(),
            layout.cardX + layout.cardWidth / 9 * 4, layout.cardY, layout.cardWidth / 9, layout.cardHeight / 2);

        DrawHelper.drawImageSquare(batch, host.getContext().getGame().getSlot(0).getNation().getTextures().buildingFrame4,
            layout.cardX + layout.cardWidth / 9 * 6, layout.cardY + layout.cardHeight / 2, layout.cardWidth / 9, layout.cardHeight / 2,
            layout.cardIconSize);
        DrawHelper.drawLabelCenter(batch, screenData.fontSize25, "" + host.getCurrentLevel().getAirports(),
            layout.cardX + layout.cardWidth / 9 * 6, layout.cardY, layout.cardWidth / 9, layout.cardHeight / 2);

        DrawHelper.drawImageSquare(batch, host.getContext().getGame().getSlot(0).getNation().getTextures().buildingFrame5,
            layout.cardX + layout.cardWidth / 9 * 8, layout.cardY + layout.cardHeight / 2, layout.cardWidth / 9, layout.cardHeight / 2,
            layout.cardIconSize);
        DrawHelper.drawLabelCenter(batch, screenData.fontSize25, "" + host.getCurrentLevel().getShipyards(),
            layout.cardX + layout.cardWidth / 9 * 8, layout.cardY, layout.cardWidth / 9, layout.cardHeight / 2);
    }

    /**
     * Returns the camera's viewport height; getCenteredY halves it to find the bottom edge.
     */
    public float getIconSize() {
        return camera.viewportHeight;
    }

    /**
     * Left edge of the camera's view in world units: position.x minus half the viewport width.
     * After setToOrtho, an 800-wide camera sits at x 400, giving 0. The input handler adds this to
     * touch x.
     */
    public float getCenteredX() {
        return getViewportWidth() - getLayoutHeight()/2;
    }

    /**
     * Bottom edge, found the same way from the y position and the viewport height.
     */
    public float getCenteredY() {
        return getViewportHeight() - getIconSize()/2;
    }

    public float getViewportWidth() {
        return camera.position.x;
    }

    public float getViewportHeight() {
        return camera.position.y;
    }

    public float getLayoutHeight() {
        return camera.viewportWidth;
    }

    /**
     * The clear colour is 5/255 on each channel, fully opaque.
     */
    public void render(float delta) {
        Gdx.gl.glClearColor(5.0f / 255.0f, 5.0f / 255.0f, 5.0f / 255.0f, 1.0f);
        // colour buffer bit
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // A pending level switches to the player-selection view; otherwise the map-selection view
        // is shown.
        if (host.getPendingLevel() != null) {
            drawPlayerSelection(delta);
        } else {
            drawMapSelection(delta);
        }
        renderUnits(delta);
    }

    /**
     * The new camera uses the window's pixel size, while layout.update() reads LayoutMetrics
     * rather than these arguments. Afterwards the screen rebuilds the widgets of whichever view is
     * active.
     */
    public void resize(int width, int height) {
        camera = new OrthographicCamera(width, height);
        camera.setToOrtho(false, width, height);
        camera.update();
        layout.update();
        if (host.getPendingLevel() != null) {
            host.rebuildWidgets();
        } else {
            host.buildMenuWidgets();
        }
    }
}
