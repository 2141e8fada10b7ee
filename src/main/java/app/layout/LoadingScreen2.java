package app.layout;

import java.util.ArrayList;

import app.render.Match;
import app.render.Player;
import app.render.RobotPlayer;
import i0.Gdx;
import i0.Screen;
import k1.q0_2;

public class LoadingScreen2 implements Screen {
    private MainGame game;
    private GameAssets state;
    private q0_2.a_2 frameTask;
    private float barWidth;
    private float barHeight;
    private float selectedHeight;
    private int frame = 0;
    private q0.j_2 buffer;
    private r0.m_2 batch;
    private k1.j_2 bundle;
    private Match level;
    private ArrayList<Player> entities;
    private int slot;
    private SaveData save;

    /**
     * tx, ty and c go to createEntities as its c, st and tile arrays, and ci becomes the slot
     * later passed to showResults.
     */
    public LoadingScreen2(MainGame game, Match level_, int[] selectedNations, int[] tx, int[] ty, int[] c, int ci)
    {
        this.game = game;
        state = game.getAssets();
        save = null;
        // Runs before level is set; createEntities only reads game, so this order holds.
        entities = createEntities(selectedNations,tx,ty,c);
        level = level_;
        slot = ci;
        this.loadBundle();

        // The buffer is sized from LayoutMetrics, not from any passed-in size.
        buffer = new q0.j_2(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        buffer.b(false,LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());

        buffer.d();
        batch = new r0.m_2();
        batch.E(buffer.f);

        frameTask = new q0_2.a_2()
        {
            @Override
            public void run()
            {
                // Wraps 0..5, one value per bar drawn in render(), so exactly one bar is
                // highlighted at a time.
                frame = (frame + 1) % 6;
            }
        };
        // Sizes come from the shorter side, e.g. 480x800 gives barWidth 34.3, barHeight 12,
        // selectedHeight 19.2.
        barWidth = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 14f;
        barHeight = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 40f;
        selectedHeight = Math.min(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight()) / 25f;
        startEntities();
    }

    public LoadingScreen2(MainGame game, SaveData save)
    {
        this.game = game;
        state = game.getAssets();
        this.save = save;
        // The resume path takes players, map and slot from the save instead of building them.
        entities = this.save.getPlayers();
        level = this.save.getMap();
        slot = this.save.getPlayer();
        this.loadBundle();

        buffer = new q0.j_2(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        buffer.b(false,LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());

        buffer.d();
        batch = new r0.m_2();
        batch.E(buffer.f);

        frameTask = new q0_2.a_2()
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
     * Called once updateLoading() reports done; every player's resources are finished and applied,
     * including nations skipped in startEntities().
     */
    private void stop()
    {
        try
        {
            state.loadAll();


            for(Player e : entities)
            {
                e.getNation().getResources().finishLoading();
                e.getNation().getResources().applyLoaded();

            }
        }
        catch(k1.i_2 e){}
    }

    private void startEntities()
    {
        // frameTask is scheduled here with 0.2f and 0.2f, and render(float) calls frameTask.a()
        // once loading completes.
        q0_2.d(frameTask, 0.2f, 0.2f);
        state.queueSounds();


        for(Player e : entities)
        {
            // Only nations not yet loaded are queued, so nations shared by several players are not
            // queued twice.
            if(!e.getNation().isLoaded())
            {
                e.getNation().getResources().startLoading();
                e.getNation().getResources().queueLoading();
            }
        }
    }

    private void render() {
        Gdx.g.glClearColor(5f/255f,5f/255f,5f/255f,1f);
        // 16384 is GL_COLOR_BUFFER_BIT; only the colour buffer is cleared.
        Gdx.g.glClear(16384);

        // Rebound every frame because resize() replaces buffer without touching batch.
        batch.E(buffer.f);
        batch.m();
        Draw.drawText(batch, game.getAudio().font, game.getAudio().strings.f("game.launch"), 0,LayoutMetrics.getViewHeight()/2f + game.getAudio().font.z(), LayoutMetrics.getViewWidth(), game.getAudio().font.z());

        for(int i = 0; i < 6; i++)
        {

            if(i == frame)
            {
                // Bars start 3 bar widths left of centre, so the six span the centre evenly; the
                // selected one uses selectedHeight.
                Draw.drawBar(batch, game.getAudio().barRegion, LayoutMetrics.getViewWidth()/2f - 3 * barWidth + i * barWidth, LayoutMetrics.getViewHeight()/2f - game.getAudio().font.z()*2, barWidth, game.getAudio().font.z(), selectedHeight);
            }
            else
            {
                Draw.drawBar(batch, game.getAudio().barRegion, LayoutMetrics.getViewWidth()/2f - 3 * barWidth + i * barWidth, LayoutMetrics.getViewHeight()/2f - game.getAudio().font.z()*2, barWidth, game.getAudio().font.z(), barHeight);
            }
        }

        batch.y();
    }

    @Override
    public void a()
    {

    }

    @Override
    public void b()
    {

    }

    @Override
    public void c()
    {

    }

    @Override
    public void resize(int w, int h)
    {
        buffer = new q0.j_2(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
        buffer.b(false,LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());

        buffer.d();

        // Unlike the buffer above, bar sizes follow the passed w and h.
        barWidth = Math.min(w, h) / 14f;
        barHeight = Math.min(w, h) / 40f;
        selectedHeight = Math.min(w, h) / 25f;
    }

    @Override
    public void render(float f)
    {
        // On the frame loading completes nothing is drawn; control goes straight to the next
        // screen.
        if(state.updateLoading())
        {

            stop();
            if(frameTask != null)
            {
                frameTask.a();
            }
            // A save means a resumed game; otherwise the freshly built players go to showResults.
            if(save != null)
            {
                game.getMapStore().select(save);
                game.showResumeScreen(level, save);
            }
            else
            {
                game.showResults(level, entities, slot);
            }
        }
        else {
            render();
        }
    }

    @Override
    public void f()
    {

    }

    public ArrayList<Player> createEntities(int[] ids, int[] c, int[] st, int[] tile)
    {
        try
        {
            ArrayList<Player> players = new ArrayList<Player>();

            // Slot 0's nation is always the first entry, ahead of any selected nation.
            players.add(new Player(game.getSlot(0).getNation(), 0, 0, 0, 1));

            for(int i = 0; i < ids.length; i++)
            {
                // Only 1 makes a human Player; any other value makes a RobotPlayer.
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
        catch(Exception e){}

        return new ArrayList<Player>();
    }

    public void loadBundle()
    {
        bundle = k1.j_2.b(Gdx.e.b("bundles/string"));
    }
}
