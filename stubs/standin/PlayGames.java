// Stand-in for Google sign-in and Google Play games (sign-in client, leaderboards client), which are not on
// Maven Central. It keeps everything in memory: the signed-in state, the leaderboard last shown and the best
// score submitted to each leaderboard (the campaign submits rounds, so the lowest score is the best).
package standin;

import java.util.HashMap;
import java.util.Map;

public class PlayGames {

    /** getShownLeaderboard's value after showAllLeaderboards. */
    public static final int ALL = -1;
    /** getShownLeaderboard's value while no leaderboard was shown. */
    public static final int NONE = 0;

    private boolean signedIn;
    private int shownLeaderboard = NONE;
    private final Map<Integer, Integer> scores = new HashMap<Integer, Integer>();

    public boolean isSignedIn() {
        return signedIn;
    }

    public void signIn() {
        signedIn = true;
    }

    public void signOut() {
        signedIn = false;
    }

    public void showAllLeaderboards() {
        shownLeaderboard = ALL;
    }

    public void showLeaderboard(int leaderboard) {
        shownLeaderboard = leaderboard;
    }

    public void submitScore(int leaderboard, int score) {
        Integer best = scores.get(leaderboard);
        if (best == null || score < best) {
            scores.put(leaderboard, score);
        }
    }

    public int getShownLeaderboard() {
        return shownLeaderboard;
    }

    /** The best score submitted to this leaderboard, or 0 while none was. */
    public int getScore(int leaderboard) {
        Integer best = scores.get(leaderboard);
        return best == null ? 0 : best;
    }
}
