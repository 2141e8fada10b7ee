package app.layout;

import app.board.BoardInputHandler;
import app.board.BoardScreen;
import app.board.BoardTouchListener;
import app.board.CampaignScreen;
import app.board.MissionWidget;
import app.render.Match;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.input.GestureDetector;

/**
 * Screen that hosts the campaign board: the world map with its missions, and a mission's details.
 */
public class GameSession extends ScreenAdapter {

    private MainGame game;
    private BoardScreen board;
    private CampaignScreen campaign;
    public Control pressedButton;
    public MissionWidget pressedMission;
    public boolean panEnabled;
    public boolean pinchEnabled;

    /**
     * The board is built first, because the renderer reads it and the input handlers read both. A
     * positive index opens the board on the "map unlocked" dialog for that map.
     */
    public GameSession(MainGame game, int index) {
        this.game = game;
        this.board = new BoardScreen(this, game.getUiAssets(), index);
        this.campaign = new CampaignScreen(board);
        setupInput();
    }

    /**
     * The gesture detector is added first, so pans, pinches and flings are seen before the touch
     * and key handler. Catching the back key lets the handler step back instead of leaving the app.
     */
    private void setupInput() {
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(new GestureDetector(new BoardTouchListener(this)));
        multiplexer.addProcessor(new BoardInputHandler(this));
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(multiplexer);
    }

    @Override
    public void render(float delta) {
        campaign.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        campaign.resize(width, height);
    }

    public void startMatch(Match map, int[] armies) {
        game.startBattleWith(map, armies);
    }

    public void leaveBoard() {
        game.showMenu();
    }

    public MainGame getGame() {
        return game;
    }

    public BoardScreen getBoard() {
        return board;
    }

    public CampaignScreen getCampaign() {
        return campaign;
    }
}
