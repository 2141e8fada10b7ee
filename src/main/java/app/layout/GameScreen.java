package app.layout;

import java.util.ArrayList;

import app.render.BoardGestureListener;
import app.render.GameController;
import app.render.GameRenderer;
import app.render.Marker;
import app.render.Match;
import app.render.Player;
import app.render.TouchInputHandler;
import building.Building;
import e1.a_2;
import game.unit.Unit;
import i0.Gdx;
import i0.InputMultiplexer;
import i0.Screen;
import store.Assets;

public class GameScreen implements Screen {

    private MainGame game;
    private GameAssets stage;
    private GameController world;
    private GameRenderer worldRenderer;

    // Central touch/key handler
    private TouchInputHandler keyListener;

    // Input Controllers
    private BoardGestureListener gestureListener;
    public Marker cameraController;

    // State & HUD flags
    public boolean finished;
    public boolean paused;
    public Button2 audio;
    public Button3 settings;

    private int saveId = 0;
    public Control hud;
    private int score = 0;
    private float elapsed = 0;

    public GameScreen(MainGame game, Match level, ArrayList<Player> players, int level_number) {
        this.game = game;
        this.stage = game.getAssets();

        // enableDebug() checks the same flag again and then calls stage.music.h() after
        // game.stopMusic().
        if(game.isMusicEnabled()) {
            game.stopMusic();
            enableDebug();
        }

        this.world = new GameController(this,stage, level, players, level_number);
        this.worldRenderer = new GameRenderer(this.world);

        // --- Handler Initialization ---
        initInput();

        // A new game starts at saveId 0 and score holds the level number; the resume constructor
        // takes both from the save.
        saveId = 0;
        this.score = level_number;
    }

    public GameScreen(MainGame game, Match level, SaveData save) {
        this.game = game;
        this.stage = game.getAssets();

        if(game.isMusicEnabled()) {
            game.stopMusic();
            enableDebug();
        }

        this.world = new GameController(this,stage, level, save);
        this.worldRenderer = new GameRenderer(this.world);

        // --- Handler Initialization ---
        initInput();
        saveId = save.getTurn();
        this.score = save.getPlayer();
    }

    // ------------------------------------------------------------------------
    // Input Initialization
    // ------------------------------------------------------------------------

    /**
     * Sets up the input multiplexer for gestures and touch/key handling.
     */
    private void initInput() {
        InputMultiplexer multiplexer = new InputMultiplexer();

        // Initialize controllers
        this.gestureListener = new BoardGestureListener(this);

        // Initialize the comprehensive handler
        this.keyListener = new TouchInputHandler(this);

        // Setup the InputMultiplexer: Gestures first, then key/touch handling
        multiplexer.i(new a_2(gestureListener));
        multiplexer.i(this.keyListener);

        // Input settings, then install the multiplexer
        Gdx.d.a(true);
        Gdx.d.c(multiplexer);
    }

    // ------------------------------------------------------------------------
    // Screen Overrides
    // ------------------------------------------------------------------------

    @Override
    public void a() {}

    @Override
    public void b() {
        this.world.processTurn();
    }

    @Override
    public void c() {
        this.world.showMenu();
    }

    @Override
    public void resize(int w, int h) {
        worldRenderer.resize(w, h);
    }

    @Override
    public void render(float delta) {
        // elapsed only advances while the game runs or the AI plays, so the renderer gets a frozen
        // time otherwise.
        if(world.isRunning() || world.isIaPlaying())
        {
            elapsed += delta;
            world.updateAnimation(delta);
        }

        // Render the world
        worldRenderer.render(elapsed);
    }

    @Override
    public void f() {}

    // ------------------------------------------------------------------------
    // Saving & Accessors
    // ------------------------------------------------------------------------
    public void commit() {
        // Uses the id returned by the last saveState(), or the constructor's value if never saved.
        game.setCurrentMap(saveId);
    }

    public MainGame getGame() { return game; }
    public Assets getAssets() { return game.getMapStore(); }
    public GameController getWorld() { return world; }
    public GameRenderer getWorldRenderer() { return worldRenderer; }
    public void saveState()
    {
        System.out.println("SAVE : " + world);
        ArrayList<Player> players = world.getPlayers();

        ArrayList<Building> buildings = new ArrayList<>();
        for(Player p : players)
        {
            buildings.addAll(p.getUnits());
        }

        // The default player's units are added on their own; its heroes are not collected below.
        buildings.addAll(this.world.getDefaultPlayer().getUnits());

        ArrayList<Unit> units = new ArrayList<>();

        for (Player p : players) {
            for (Unit u : p.getHeroes()) {
                units.add(u);
                // A carried unit is listed right after its carrier; a null carried unit adds
                // nothing.
                if(u.getCarried() != null)
                {
                    units.add(u.getCarried());
                }
            }
        }

        SaveData save = new SaveData(saveId, score, world.getMapData(), players, buildings, units, world.getTurnIndex());
        // The returned id replaces saveId, so later saves and commit() use it.
        saveId = game.getUnitIndex(save);
    }

    public void enableDebug() {

        if(game.isMusicEnabled()) {
            stage.music.h();
        }
    }

    public void stopMusic() {
        stage.music.stop();
    }

    // ------------------------------------------------------------------------
    // Game Flow/Navigation
    // ------------------------------------------------------------------------

    public void goToScreen(int levelId) {
        game.showLevel(levelId);
    }

    public void showMenu() {
        game.showMenu();
    }

    public void showSettings() {
        game.showOptions();
    }
}
