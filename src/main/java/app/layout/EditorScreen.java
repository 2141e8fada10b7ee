/*
 * Runs the map editor as a libGDX screen. The constructor builds a MapEditor controller and an
 * editor.EditorScreen renderer around the given match and players, then routes input through a
 * gesture detector and a key handler that both receive this screen. Each frame advances a running
 * clock for the renderer, and hiding the screen lets the controller react before the next screen
 * takes over.
 */
package app.layout;

import app.render.Marker;
import app.render.Match;
import app.render.Player;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import editor.ControllerGestureListener;
import editor.MapEditor;
import editor.TouchInputController;

import java.util.ArrayList;

public class EditorScreen implements Screen {

    private MapEditor controller;
    private editor.EditorScreen renderer;
    private MainGame game;
    private GameAssets assets;
    /**
     * Total seconds since this screen was built; the renderer gets this sum, not the per-frame
     * delta, so three 0.016-second frames pass it 0.048.
     */
    private float stateTime = 0;
    public Control editorView;
    public Marker cursor;
    public ToggleButton panel;
    private TouchInputController keyHandler;
    public boolean modified;
    private ControllerGestureListener touchHandler;
    public boolean selecting;

    public EditorScreen(MainGame mainGame, Match map, ArrayList<Player> players) {
        this.game = mainGame;
        this.assets = game.getAssets();
        this.controller = new MapEditor(this, game.getUiAssets(), map, players, map.getPlayersAmount());
        this.renderer = new editor.EditorScreen(controller);
        setupInput();
    }


    private void setupInput() {
        InputMultiplexer multiplexer = new InputMultiplexer();
        touchHandler = new ControllerGestureListener(this);
        keyHandler = new TouchInputController(this);
        // The multiplexer offers each event to processors in the order added, so the gesture
        // detector sees it first and the key handler only gets events the detector leaves
        // unhandled.
        multiplexer.addProcessor(new GestureDetector(touchHandler));
        multiplexer.addProcessor(keyHandler);
        // Keeps the Android back key from leaving the app so that it reaches the processors above.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(multiplexer);
    }

    @Override
    public void show() {}

    @Override
    public void hide() {
        // Game.setScreen calls hide on the outgoing screen, so this runs whenever another screen,
        // such as the menu from returnToMenu, replaces the editor.
        controller.reactToMode();
    }

    @Override
    public void pause() {}

    @Override
    public void resize(int width, int height) {
        renderer.resize(width, height);
    }

    @Override
    public void render(float delta) {
        stateTime += delta;
        renderer.render(stateTime);
    }

    @Override
    public void resume() {}

    @Override
    public void dispose() {}

    public void returnToMenu (){
        game.showMenu();
    }

    public MapEditor getController() {
        return controller;
    }

    public MainGame getGame() {
        return game;
    }

    public editor.EditorScreen getRenderer() {
        return renderer;
    }
    
}
