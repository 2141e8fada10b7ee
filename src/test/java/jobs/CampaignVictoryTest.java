package jobs;

import app.board.MissionData;
import app.layout.GameScreen;
import app.layout.GameSession;
import app.render.GameController;
import app.render.Player;
import com.badlogic.gdx.Input;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Eliminating the last Axis player of mission 1 stores the score, unlocks mission 2 and the map, submits the score,
 *  deletes the save, shows an ad and goes back to the board with the "map unlocked" dialog. */
@RunWith(RobolectricTestRunner.class)
public class CampaignVictoryTest {

    /** Eliminates the players of these nations as the rules do (removePlayer), waits for the end and taps "exit". */
    public static GameSession endMatch(GameRun run, GameScreen screen, int... nations) {
        GameController world = screen.getWorld();
        run.run(() -> {
            for (Player p : new ArrayList<>(world.getPlayers()))
                for (int n : nations) if (p.getNation().getIndex() == n) world.removePlayer(p);
        });
        run.waitFor("the end of the match", world::isEnded);
        run.tapCentre(run.call(() -> world.getPanelButtons().get(0)));
        return run.waitForScreen(GameSession.class);
    }

    @Test
    public void winningMission1() {
        GameRun run = new GameRun();
        try {
            GameScreen screen = CampaignBoardTest.startMission1(run);
            run.run(screen::saveState);
            assertEquals(1, (int) run.call(() -> run.game.getSavesSummary(2).size()));

            GameSession board = endMatch(run, screen, 2);

            ArrayList<MissionData> missions = run.call(run.game::getMissions);
            assertEquals(2, missions.size());
            assertEquals(1, missions.get(0).getScore());
            assertFalse(run.call(() -> run.game.getMap(1).isLocked()));
            assertEquals(1, run.launcher.getPlayGames().getScore(1));
            assertEquals(0, (int) run.call(() -> run.game.getSavesSummary(2).size()));
            assertEquals(1, run.launcher.getAds().getShown());
            assertEquals(1, (int) run.call(() -> board.getBoard().getPendingProgress().getNumber()));
            assertEquals(3, board.getBoard().stars);
            run.key(Input.Keys.BACK);
            assertEquals(2, (int) run.call(() -> board.getBoard().getLevelButtons().size()));
        } finally {
            run.close();
        }
    }
}
