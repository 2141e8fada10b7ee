package app.layout;

import app.render.Match;
import app.versus.VersusInputHandler;
import app.versus.VersusInputHandler2;
import app.versus.VersusRenderer;
import app.versus.VersusScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.input.GestureDetector;

/**
 * Screen that hosts the versus setup: map choice, then player choice, then the match.
 */
public class GameContext extends ScreenAdapter {

    private MainGame game;
    private VersusScreen versusScreen;
    private VersusRenderer versusRenderer;
    public Control pressed;

    /**
     * The model is built first, because the renderer reads it and the input handlers read both.
     */
    public GameContext(MainGame game) {
        this.game = game;
        this.versusScreen = new VersusScreen(this, game.getUiAssets());
        this.versusRenderer = new VersusRenderer(versusScreen);
        setupInput();
    }

    /**
     * The gesture detector is added first, so flings and pans are seen before the touch and key
     * handler. Catching the back key lets the handler step back instead of leaving the app.
     */
    private void setupInput() {
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(new GestureDetector(new VersusInputHandler(this)));
        multiplexer.addProcessor(new VersusInputHandler2(this));
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(multiplexer);
    }

    @Override
    public void render(float delta) {
        versusRenderer.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        versusRenderer.resize(width, height);
    }

    public void startVersusGame(Match map, int[] armies, int[] types, int[] teams, int[] playerIds) {
        game.launchSimpleCombat(map, armies, types, teams, playerIds);
    }

    public void exit() {
        game.showMenu();
    }

    public MainGame getGame() {
        return game;
    }

    public VersusScreen getVersusScreen() {
        return versusScreen;
    }

    public VersusRenderer getVersusRenderer() {
        return versusRenderer;
    }
}
