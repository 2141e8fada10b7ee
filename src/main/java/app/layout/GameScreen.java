/*
 * Runs one match as a libGDX screen: each constructor builds a GameController, from a fresh player
 * list or from a MatchData save, and a GameRenderer over it, then installs gesture and touch
 * input. Every frame, time and animation advance only while the controller is running or the AI is
 * playing, and the renderer draws with the accumulated time. Lifecycle hooks forward to the
 * controller: pause shows its menu and resume processes a turn. saveState gathers players,
 * buildings, units and turn index into a MatchData and keeps the id that game.saveGame returns,
 * which commit later passes to game.deleteSave.
 */
package app.layout;

import java.util.ArrayList;

import app.render.BoardGestureListener;
import app.render.GameController;
import app.render.GameRenderer;
import app.render.Marker;
import app.render.Match;
import app.render.Player;
import app.render.TouchInputHandler;
import game.building.Building;
import com.badlogic.gdx.input.GestureDetector;
import game.unit.Unit;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.belbevik.dutywars_ww2.interfaces.DatabaseInterface;

public class GameScreen extends ScreenAdapter {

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

    /**
     * 0 for a new game or the save's id when resumed; replaced by the id returned from each
     * game.saveGame call and used by commit.
     */
    private int saveId = 0;
    public Control hud;
    private int gameMode = 0;
    /**
     * Seconds summed only over frames where the controller is running or the AI is playing, so the
     * time handed to the renderer stands still otherwise.
     */
    private float elapsed = 0;

    public GameScreen(MainGame game, Match level, ArrayList<Player> players, int gameMode) {
        this.game = game;
        this.stage = game.getAssets();

        // playMusic() checks the same flag again and then calls stage.backgroundMusic.play() after
        // game.stopMusic().
        if(game.isMusicEnabled()) {
            game.stopMusic();
            playMusic();
        }

        // The controller receives this screen, so it can call back into navigation, music and
        // saving methods here.
        this.world = new GameController(this,stage, level, players, gameMode);
        this.worldRenderer = new GameRenderer(this.world);

        // --- Handler Initialization ---
        initInput();

        // A new game starts at saveId 0 with the given game mode; the resume constructor
        // takes both from the save.
        saveId = 0;
        this.gameMode = gameMode;
    }

    public GameScreen(MainGame game, Match level, MatchData save) {
        this.game = game;
        this.stage = game.getAssets();

        if(game.isMusicEnabled()) {
            game.stopMusic();
            playMusic();
        }

        this.world = new GameController(this,stage, level, save);
        this.worldRenderer = new GameRenderer(this.world);

        // --- Handler Initialization ---
        initInput();
        saveId = save.getId();
        this.gameMode = save.getType();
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
        multiplexer.addProcessor(new GestureDetector(gestureListener));
        // An InputMultiplexer offers each event to its processors in order and stops at the first
        // that returns true, so gestures the detector consumes never reach the touch handler.
        multiplexer.addProcessor(this.keyListener);

        // Input settings, then install the multiplexer
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(multiplexer);
    }

    // ------------------------------------------------------------------------
    // Screen Overrides
    // ------------------------------------------------------------------------

    @Override
    public void show() {}

    @Override
    public void resume() {
        this.world.processTurn();
    }

    @Override
    public void pause() {
        this.world.showMenu();
    }

    @Override
    public void resize(int w, int h) {
        worldRenderer.resize(w, h);
    }

    @Override
    public void render(float delta) {
        // Either condition keeps animation going, so AI turns still animate while the controller
        // is not running.
        if(world.isRunning() || world.isIaPlaying())
        {
            elapsed += delta;
            world.updateAnimation(delta);
        }

        // Render the world
        worldRenderer.render(elapsed);
    }

    @Override
    public void hide() {}

    // ------------------------------------------------------------------------
    // Saving & Accessors
    // ------------------------------------------------------------------------
    public void commit() {
        // With saveId still 0, as for a new game never saved, deleteSave receives 0.
        game.deleteSave(saveId);
    }

    public MainGame getGame() { return game; }
    public DatabaseInterface getAssets() { return game.getMapStore(); }
    public GameController getWorld() { return world; }
    public GameRenderer getWorldRenderer() { return worldRenderer; }
    public void saveState()
    {
        System.out.println("SAVE : " + world);
        ArrayList<Player> players = world.getPlayers();

        ArrayList<Building> buildings = new ArrayList<>();
        for(Player p : players)
        {
            buildings.addAll(p.getBuildings());
        }

        // The default player's buildings are added on their own; its units are not collected below.
        buildings.addAll(this.world.getDefaultPlayer().getBuildings());

        ArrayList<Unit> units = new ArrayList<>();

        for (Player p : players) {
            for (Unit u : p.getUnits()) {
                units.add(u);
                // A carried unit is added right after its carrier, so a carrier holding one unit
                // contributes two entries.
                if(u.getCarried() != null)
                {
                    units.add(u.getCarried());
                }
            }
        }

        // The turn index is stored so a resumed game continues on the same turn.
        MatchData save = new MatchData(saveId, gameMode, world.getMapData(), players, buildings, units, world.getTurnIndex());
        saveId = game.saveGame(save);
    }

    public void playMusic() {

        // Plays only while music is enabled in the game settings; stopMusic stops without
        // checking.
        if(game.isMusicEnabled()) {
            stage.backgroundMusic.play();
        }
    }

    public void stopMusic() {
        stage.backgroundMusic.stop();
    }

    // ------------------------------------------------------------------------
    // Game Flow/Navigation
    // ------------------------------------------------------------------------

    public void goToScreen(int levelId) {
        game.showCampaign(levelId);
    }

    public void showMenu() {
        game.showMenu();
    }

    public void showSettings() {
        game.showVersus();
    }
}
