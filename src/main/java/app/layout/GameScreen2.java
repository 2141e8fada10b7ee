/*
 * Acts as the screen for a settings view: it wires up input, forwards resize to the SettingsScreen
 * and drives its render with the total elapsed time. The MenuController, built from the game's UI
 * assets, is refreshed on resume.
 */
package app.layout;

import app.settings.MenuController;
import app.settings.MenuInputAdapter;
import app.settings.MenuInputProcessor;
import app.settings.SettingsScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.input.GestureDetector;

public class GameScreen2 extends ScreenAdapter {

    private SettingsScreen stage ;

    public Control menu ;
    public Button2 panel ;
    public Button3 hud ;

    /**
     * Running total of seconds since the screen was created, passed to render instead of the
     * per-frame delta.
     */
    private float elapsed = 0f ;

    private MainGame game ;
    private MenuController assets ;
    private GameAssets2 settings ;

    private MenuInputAdapter inputProcessor;
    private MenuInputProcessor uiInput;

    public GameScreen2(MainGame game) {

        this.game = game ;
        this.settings = game.getUiAssets() ;

        // The controller is built first because SettingsScreen takes it in its constructor.
        this.assets = new MenuController(this,settings) ;
        this.stage = new SettingsScreen(assets) ;

        setupInput() ;

    }

    /**
     * Use input adapter combined with input mulitplexer so that touch events are processed first,
     * followed by key processing
     */
    private void setupInput() {

        InputMultiplexer mp = new InputMultiplexer() ;
        inputProcessor = new MenuInputAdapter(this) ;
        uiInput = new MenuInputProcessor(this) ;
        // InputMultiplexer offers each event to its processors in the order they were added and
        // stops at the first one that returns true, so events the gesture detector handles never
        // reach uiInput.
        mp.addProcessor(new GestureDetector(inputProcessor)) ;
        mp.addProcessor(uiInput);
        // Catching the back key delivers it to the processors instead of letting Android close the
        // activity.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(mp) ;
    }

    @Override
    public void show() {

    }

    @Override
    public void resume() {

        assets.refresh() ;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height) {
        stage.resize(width, height);
    }

    @Override
    public void render(float delta) {

        elapsed += delta ;
        stage.render(elapsed) ;
    }

    @Override
    public void hide() {

    }

    public void returnToMenu() {
        game.showMenu() ;
    }

    public MainGame getGame()  {
        return game ;
    }

    public SettingsScreen getStage() {
        return stage ;
    }

    public MenuController getWorldRenderer() {
        return assets ;
    }
}
