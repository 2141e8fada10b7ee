/*
 * Shows a waiting screen while the map editor's assets load, then opens the editor. On the first
 * render it draws once, queues the world assets and the non-default nations' unit and world
 * textures, and starts a timer that steps an animation index; on later renders it polls the asset
 * manager and keeps drawing until loading is complete. When it is, it fetches everything into the
 * assets and the player copies, stops the timer and switches to the editor with this map and those
 * copies.
 */
package app.layout;

import app.render.Match;
import app.render.Player;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

public class LoadingScreen implements Screen {
    private Match map;
    private float largeSize;
    private float smallSize;
    private MainGame controller;
    private OrthographicCamera viewport;
    private SpriteBatch batch;
    private GameAssets assets;
    private ArrayList<Player> slots;
    /**
     * False until the first render has queued the assets, so queuing happens exactly once.
     */
    private boolean loaded = false;
    private Timer.Task frameTask;
    /**
     * Index of the enlarged dot, from 0 to 5; the timer task advances it and wraps 5 back to 0.
     */
    private int frameIndex = 0;
    private float mediumSize;

    public LoadingScreen(MainGame mainGame, Match map) {
        this.controller = mainGame;
        this.assets = mainGame.getAssets();
        this.slots = createSlots();
        this.map = map;
        this.viewport = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        this.viewport.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        this.viewport.update();
        this.batch = new SpriteBatch();
        this.batch.setProjectionMatrix(viewport.combined);
        this.frameTask = new Timer.Task() {
            @Override
            public void run() {
                frameIndex = (frameIndex + 1) % 6;
            }
        };
        // Sizes scale with the shorter view side. At 1400 by 700 the base is 700, giving a cell
        // width of 50, small dots of 17.5 and an enlarged dot of 28.
        largeSize = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 14f;
        smallSize = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 40f;
        mediumSize = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 25f;
    }

    private void updateSlots() {
        assets.loadAll();
        // Called once polling reports that the queue has finished, because loadAll fetches through
        // AssetManager.get, which needs finished assets.
        for (Player slot : slots) {
            slot.getNation().getTextures().loadUnits();
            slot.getNation().getTextures().loadWorld();
        }
    }

    private void loadAssets() {
        System.out.println("Load assets");
        System.out.println("HEAP START " + Gdx.app.getJavaHeap());
        // Fires after 0.2 seconds and then every 0.2 seconds, so the enlarged dot moves one cell
        // five times a second and returns to the start every 1.2 seconds.
        Timer.schedule(frameTask, 0.2f, 0.2f);
        assets.queueSounds();
        for (Player slot : slots) {
            // Only non-default nations queue their textures here, while updateSlots calls the load
            // methods for every slot.
            if (!slot.getNation().isDefault()) {
                slot.getNation().getTextures().queueUnits();
                slot.getNation().getTextures().queueWorld();
            }
        }
    }

    private void drawFrame() {
        Gdx.gl.glClearColor(5 / 255f, 5 / 255f, 5 / 255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(viewport.combined);
        batch.begin();
        DrawHelper.drawLabelCenter(batch, controller.getUiAssets().fontSize40Extra, controller.getUiAssets().strings.get("editor.launch"), 0, LayoutMetrics.getViewHeight() / 2f + controller.getUiAssets().fontSize40Extra.getLineHeight(), LayoutMetrics.getViewWidth(), controller.getUiAssets().fontSize40Extra.getLineHeight());
        // Six cells of width largeSize start three cells left of the centre, so the row is
        // centred: with width 1400 and largeSize 50, cell 0 starts at 550 and cell 5 at 800. The
        // cell at frameIndex is drawn at mediumSize and the rest at smallSize.
        for (int frame = 0; frame < 6; frame++) {
            if (frame == frameIndex) {
                DrawHelper.drawImageSquare(batch, controller.getUiAssets().menuRegion0003, LayoutMetrics.getViewWidth() / 2f - 3f * largeSize + frame * largeSize, LayoutMetrics.getViewHeight() / 2f - 2f * controller.getUiAssets().fontSize40Extra.getLineHeight(), largeSize, controller.getUiAssets().fontSize40Extra.getLineHeight(), mediumSize);
            } else {
                DrawHelper.drawImageSquare(batch, controller.getUiAssets().menuRegion0003, LayoutMetrics.getViewWidth() / 2f - 3f * largeSize + frame * largeSize, LayoutMetrics.getViewHeight() / 2f - 2f * controller.getUiAssets().fontSize40Extra.getLineHeight(), largeSize, controller.getUiAssets().fontSize40Extra.getLineHeight(), smallSize);
            }
        }
        batch.end();
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height) {
        this.viewport = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        this.viewport.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        this.viewport.update();
        // The sizes use the window size passed in, while the rebuilt camera keeps the layout view
        // size.
        largeSize = Math.min(width, height) / 14f;
        smallSize = Math.min(width, height) / 40f;
        mediumSize = Math.min(width, height) / 25f;
    }

    @Override
    public void render(float delta) {
        if (loaded) {
            if (assets.updateLoading()) {
                updateSlots();
                if (frameTask != null) {
                    // Stops the repeating task before the screen is left; otherwise the timer
                    // would keep stepping the index after this screen is gone.
                    frameTask.cancel();
                }
                controller.showMapEditor(map, slots);
            } else {
                drawFrame();
            }
        } else {
            drawFrame();
            loadAssets();
            loaded = true;
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batch.dispose();
    }

    /**
     * Builds six new players that reuse the nations of game slots 0 to 5 and pass the slot index
     * as the fourth argument. If any step throws, for example because there are fewer than six
     * slots, the exception is swallowed and an empty list comes back, so the load loops do nothing
     * and the editor gets no players.
     */
    public ArrayList<Player> createSlots() {
        try {
            ArrayList<Player> copies = new ArrayList<Player>();
            copies.add(new Player(controller.getSlot(0).getNation(), 0, 0, 0, 1));
            copies.add(new Player(controller.getSlot(1).getNation(), 0, 0, 1, 1));
            copies.add(new Player(controller.getSlot(2).getNation(), 0, 0, 2, 1));
            copies.add(new Player(controller.getSlot(3).getNation(), 0, 0, 3, 1));
            copies.add(new Player(controller.getSlot(4).getNation(), 0, 0, 4, 1));
            copies.add(new Player(controller.getSlot(5).getNation(), 0, 0, 5, 1));
            return copies;
        } catch (Exception e) {
        }
        return new ArrayList<Player>();
    }
}
