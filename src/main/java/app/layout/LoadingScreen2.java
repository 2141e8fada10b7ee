/*
 * Shows an animated loading indicator while game assets load, then opens the match. The new-game
 * constructor builds the player list from slot arrays; the resume constructor takes players, map
 * and mode from a save. Both then set up the camera, batch and bar sizes and call startEntities,
 * which starts a 0.2 s timer cycling the highlighted bar and queues sounds plus textures of
 * non-default nations. Each render polls state.updateLoading(): while it returns false the
 * indicator is drawn; once true, stop() loads the rest, the timer is cancelled, and the game
 * either resumes the save or starts a new match.
 */
package app.layout;

import com.badlogic.gdx.graphics.GL20;
import java.util.ArrayList;

import app.render.Match;
import app.render.Player;
import app.render.RobotPlayer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Timer;

public class LoadingScreen2 extends ScreenAdapter {
    private MainGame game;
    private GameAssets state;
    /**
     * Advances frame every 0.2 s; frame, always 0 to 5, picks which of the six bars is drawn
     * taller.
     */
    private Timer.Task frameTask;
    private float barWidth;
    private float barHeight;
    private float selectedHeight;
    private int frame = 0;
    private OrthographicCamera buffer;
    private SpriteBatch batch;
    private I18NBundle bundle;
    private Match level;
    private ArrayList<Player> entities;
    private int gameMode;
    private MatchData save;

    /**
     * tx, ty and c go to createEntities as its c, st and tile arrays, and gameMode is later
     * passed to showGame.
     */
    public LoadingScreen2(MainGame game, Match level_, int[] selectedNations, int[] tx, int[] ty, int[] c, int gameMode)
    {
        this.game = game;
        state = game.getAssets();
        save = null;
        entities = createEntities(selectedNations,tx,ty,c);
        level = level_;
        this.gameMode = gameMode;
        this.loadBundle();

        buffer = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        buffer.setToOrtho(false,LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());

        buffer.update();
        batch = new SpriteBatch();
        batch.setProjectionMatrix(buffer.combined);

        frameTask = new Timer.Task()
        {
            @Override
            public void run()
            {
                // Wraps after the sixth bar: 5 becomes 0.
                frame = (frame + 1) % 6;
            }
        };
        // Sizes come from the smaller view side; for an 800 by 480 view, 480 gives barWidth 34.29,
        // barHeight 12 and selectedHeight 19.2.
        barWidth = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 14f;
        barHeight = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 40f;
        selectedHeight = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 25f;
        startEntities();
    }

    public LoadingScreen2(MainGame game, MatchData save)
    {
        this.game = game;
        state = game.getAssets();
        this.save = save;
        // The resume path takes players, map and game mode from the save instead of building them.
        entities = this.save.getPlayers();
        level = this.save.getMap();
        gameMode = this.save.getType();
        this.loadBundle();

        buffer = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        buffer.setToOrtho(false,LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());

        buffer.update();
        batch = new SpriteBatch();
        batch.setProjectionMatrix(buffer.combined);

        frameTask = new Timer.Task()
        {
            @Override
            public void run()
            {
                frame = (frame + 1) % 6;
            }
        };
        barWidth = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 14f;
        barHeight = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 40f;
        selectedHeight = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 25f;
        startEntities();
    }
    /**
     * Runs once loading reports done: loadAll on the shared assets, then unit and world textures
     * for every player's nation. A GdxRuntimeException is logged and rethrown, so it leaves render
     * uncaught.
     */
    private void stop()
    {
        try
        {
            state.loadAll();


            for(Player e : entities)
            {
                e.getNation().getTextures().loadUnits();
                e.getNation().getTextures().loadWorld();

            }
        }
        catch(GdxRuntimeException e)
        {
            Gdx.app.error("LoadingScreen2", "Loading resources failed", e);
            throw e;
        }
    }

    private void startEntities()
    {
        // frameTask is scheduled here with 0.2f and 0.2f, and render(float) calls frameTask.cancel()
        // once loading completes.
        Timer.schedule(frameTask, 0.2f, 0.2f);
        state.queueSounds();


        for(Player e : entities)
        {
            // Default nations are skipped here, so only other nations' textures are queued.
            if(!e.getNation().isDefault())
            {
                e.getNation().getTextures().queueUnits();
                e.getNation().getTextures().queueWorld();
            }
        }
    }

    private void render() {
        Gdx.gl.glClearColor(5f/255f,5f/255f,5f/255f,1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Reset each frame so a camera replaced in resize is used.
        batch.setProjectionMatrix(buffer.combined);
        batch.begin();
        // The label spans the full width, centered, with its baseline one cap height above the
        // vertical middle.
        DrawHelper.drawLabelCenter(batch, game.getUiAssets().fontSize40Extra, game.getUiAssets().strings.get("game.launch"), 0,LayoutMetrics.getViewHeight()/2f + game.getUiAssets().fontSize40Extra.getCapHeight(), LayoutMetrics.getViewWidth(), game.getUiAssets().fontSize40Extra.getCapHeight());

        // Bars start at center minus three bar widths; at width 800 and barWidth 34.29, bar 0
        // starts at 297.14 and bar 5 at 468.57, so the row is centered.
        for(int i = 0; i < 6; i++)
        {

            if(i == frame)
            {
                DrawHelper.drawImageSquare(batch, game.getUiAssets().menuRegion0003, LayoutMetrics.getViewWidth()/2f - 3 * barWidth + i * barWidth, LayoutMetrics.getViewHeight()/2f - game.getUiAssets().fontSize40Extra.getCapHeight()*2, barWidth, game.getUiAssets().fontSize40Extra.getCapHeight(), selectedHeight);
            }
            else
            {
                DrawHelper.drawImageSquare(batch, game.getUiAssets().menuRegion0003, LayoutMetrics.getViewWidth()/2f - 3 * barWidth + i * barWidth, LayoutMetrics.getViewHeight()/2f - game.getUiAssets().fontSize40Extra.getCapHeight()*2, barWidth, game.getUiAssets().fontSize40Extra.getCapHeight(), barHeight);
            }
        }

        batch.end();
    }

    @Override
    public void show()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resize(int w, int h)
    {
        // The camera is rebuilt from LayoutMetrics sizes, while bar sizes follow the new window
        // size.
        buffer = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        buffer.setToOrtho(false,LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());

        buffer.update();

        barWidth = Math.min(w, h) / 14f;
        barHeight = Math.min(w, h) / 40f;
        selectedHeight = Math.min(w, h) / 25f;
    }

    @Override
    public void render(float f)
    {
        // While this returns false only the indicator is drawn; the switch to the match happens on
        // the frame it returns true.
        if(state.updateLoading())
        {

            stop();
            if(frameTask != null)
            {
                frameTask.cancel();
            }
            // A save means a resumed game; otherwise the freshly built players go to showGame.
            if(save != null)
            {
                // The save is passed to the map store's getSaveComplete before the resume screen
                // gets it.
                game.getMapStore().getSaveComplete(save);
                game.showResumeScreen(level, save);
            }
            else
            {
                game.showGame(level, entities, gameMode);
            }
        }
        else {
            render();
        }
    }

    @Override
    public void hide()
    {

    }

    @Override
    public void dispose()
    {
        batch.dispose();
    }

    /**
     * Slot 0's nation always comes first as a human Player with 0 for both st and tile, then one
     * player per id: c[i] equal to 1 gives a Player, any other value a RobotPlayer. For ids {2,3}
     * and c {1,0} the list holds three entries: slot 0, a human for slot 2 and a robot for slot 3.
     * c, st and tile are read up to ids.length; any exception is wrapped in a GdxRuntimeException.
     */
    public ArrayList<Player> createEntities(int[] ids, int[] c, int[] st, int[] tile)
    {
        try
        {
            ArrayList<Player> players = new ArrayList<Player>();

            players.add(new Player(game.getSlot(0).getNation(), 0, 0, 0, 1));

            for(int i = 0; i < ids.length; i++)
            {
                if(c[i] == 1)
                {
                    players.add(new Player(game.getSlot(ids[i]).getNation(), st[i], 0, tile[i], 1));
                }
                else
                {
                    players.add(new RobotPlayer(game.getSlot(ids[i]).getNation(), st[i], 0, tile[i], 1));
                }
            }
            return players;
        }
        catch(Exception e)
        {
            throw new GdxRuntimeException("Building players failed", e);
        }
    }

    public void loadBundle()
    {
        // Loads the internal bundles/string properties into an I18NBundle.
        bundle = I18NBundle.createBundle(Gdx.files.internal("bundles/string"));
    }
}
