/*
 * Declares sign-in control and status, and leaderboard display and score submission, with each
 * leaderboard picked by an int.
 */
package com.belbevik.dutywars_ww2.interfaces;

public interface GooglePlayInterface {

    void getAllLeaderboards();

    void getLeaderboard(int leaderboard);

    boolean isSignedIn();

    void logIn();

    void logOut();

    void submitScore(int leaderboard, int score);

}
