package app.layout;

import app.settings.MenuController;
import app.settings.MenuInputAdapter;
import app.settings.MenuInputProcessor;
import app.settings.SettingsScreen;

/**
 * Hosts the settings stage. Input handling is installed once, in the constructor.
 */
public class GameScreen2 implements i0.q_2 {

    private SettingsScreen stage ;

    public Control menu ;
    public Button2 panel ;
    public Button3 hud ;

    private float elapsed = 0f ;

    private MainGame game ;
    private MenuController assets ;
    private GameAssets2 settings ;

    private MenuInputAdapter inputProcessor;
    private MenuInputProcessor uiInput;

    public GameScreen2(MainGame game) {

        this.game = game ;
        this.settings = game.getAssets() ;

        // The field named assets holds the MenuController, and settings holds the game's
        // GameAssets2. getWorldRenderer returns the controller.
        this.assets = new MenuController(this,settings) ;
        this.stage = new SettingsScreen(assets) ;

        setupInput() ;

    }

    /**
     * Use input adapter combined with input mulitplexer so that touch events are processed first,
     * followed by key processing
     */
    private void setupInput() {

        i0.m_2 mp = new i0.m_2() ;
        inputProcessor = new MenuInputAdapter(this) ;
        uiInput = new MenuInputProcessor(this) ;
        // Swapping these two calls would reverse which processor sees events first.
        mp.i(new e1.a_2(inputProcessor)) ;
        mp.i(uiInput);
        i0.i_2.d.a(true);
        i0.i_2.d.c(mp) ;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

        assets.refresh() ;
    }

    @Override
    public void c() {

    }

    @Override
    public void d(int width, int height) {
        stage.resize(width, height);
    }

    @Override
    public void e(float delta) {

        // The stage receives the total time since the screen was created, not the per-frame delta.
        elapsed += delta ;
        stage.render(elapsed) ;
    }

    @Override
    public void f() {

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
