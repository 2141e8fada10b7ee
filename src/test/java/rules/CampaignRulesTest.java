/*
 * Checks campaign scoring with helpers borrowed from CampaignBoardTest and CampaignVictoryTest.
 * One test starts mission 1, ends it through endMatch, and checks that no progress was recorded
 * anywhere. The other writes round counts straight into the store and reads the star total from
 * the campaign board.
 */
package rules;

import app.board.MissionData;
import app.layout.GameScreen;
import app.layout.GameSession;
import com.belbevik.dutywars_ww2.interfaces.DatabaseInterface;
import harness.GameRun;
import jobs.CampaignBoardTest;
import jobs.CampaignVictoryTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The campaign's rules: a lost mission unlocks nothing; the score kept is the fewest rounds, and stars follow it. */
@RunWith(RobolectricTestRunner.class)
public class CampaignRulesTest {

    @Test
    public void losingUnlocksNothing() {
        GameRun run = new GameRun();
        try {
            GameScreen screen = CampaignBoardTest.startMission1(run);
            // After this end, the asserts below find the mission list, its score, the lock on map
            // 1, the launcher's score for mission 1 and the board's pending progress all left at
            // their starting state.
            GameSession board = CampaignVictoryTest.endMatch(run, screen, 5);

            ArrayList<MissionData> missions = run.call(run.game::getMissions);
            assertEquals(1, missions.size());
            assertEquals(0, missions.get(0).getScore());
            assertTrue(run.call(() -> run.game.getMap(1).isLocked()));
            assertEquals(0, run.launcher.getPlayGames().getScore(1));
            assertNull(run.call(board.getBoard()::getPendingProgress));
        } finally {
            run.close();
        }
    }

    /** Fewer rounds is better: a worse score is not kept, a better one replaces it; 1-25 rounds give 3 stars,
     *  26-50 give 2, 51-75 give 1, more give none. */
    @Test
    public void scoreKeepsFewestRoundsAndStarsFollowIt() {
        GameRun run = new GameRun();
        try {
            DatabaseInterface store = run.game.getMapStore();
            // 60 is worse than the 40 already kept, so it is dropped; the next check sees 40. Then
            // 25 is better and replaces it.
            run.run(() -> { store.updateScore(1, 40); store.updateScore(1, 60); });
            assertEquals(40, run.call(run.game::getMissions).get(0).getScore());
            run.run(() -> store.updateScore(1, 25));
            assertEquals(25, run.call(run.game::getMissions).get(0).getScore());

            // Pairs of mission number and rounds at the star edges. With mission 1 at 25, the
            // board's total is 3 for 25, 2 for 26, 1 for 75 and 0 for 76, which makes 6.
            int[][] more = {{2, 26}, {3, 75}, {4, 76}};
            // Each mission is unlocked before its score is written, so the board counts all four.
            for (int[] m : more) run.run(() -> { store.unlockMission(m[0]); store.updateScore(m[0], m[1]); });
            GameSession session = CampaignBoardTest.openBoard(run);
            assertEquals(3 + 2 + 1 + 0, session.getBoard().stars);
        } finally {
            run.close();
        }
    }
}
