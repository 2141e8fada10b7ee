package com.belbevik.dutywars_ww2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.belbevik.dutywars_ww2.interfaces.AdsInterface;
import com.belbevik.dutywars_ww2.interfaces.FileInterface;
import com.belbevik.dutywars_ww2.interfaces.GooglePlayInterface;
import com.belbevik.dutywars_ww2.interfaces.WebInterface;

import app.db.GameDatabase;
import app.layout.MainGame;
import app.layout.MapFiles;

import java.io.File;

import standin.Ads;
import standin.PlayGames;

/**
 * The Android activity: it opens the store, builds MainGame with the store and itself as the
 * platform objects and hands the game to libGDX. Sign-in, leaderboards and scores go to the
 * Google Play stand-in, the ad to the ad stand-in.
 */
public class AndroidLauncher extends AndroidApplication implements GooglePlayInterface,
        WebInterface, AdsInterface, FileInterface {

    private static final int IMPORT_REQUEST = 1;

    private GameDatabase db;
    private MainGame game;
    private final PlayGames playGames = new PlayGames();
    private final Ads ads = new Ads();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store opens first: MainGame's constructor reads the settings from it.
        db = new GameDatabase(this);
        db.open();
        db.resetMissions();
        game = new MainGame(db, this, this, this, this);
        initialize(game, new AndroidApplicationConfiguration());
        game.markInitialized();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        db.close();
    }

    /**
     * Shows a toast; callable from any thread (the store calls it from the game thread).
     */
    public static void showMessage(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    // FileInterface

    public void showMessage(String message) {
        showMessage(this, message);
    }

    public String getExportFolder() {
        return getExternalFilesDir(null).getAbsolutePath() + File.separator;
    }

    public boolean checkPermission() {
        return true;
    }

    public void getPermission() {
    }

    /**
     * Lets the user pick a file; onActivityResult copies it into MapFiles.TEMP_DIR and hands its
     * name to MainGame.importMap on the game thread.
     */
    public void importFile() {
        runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, IMPORT_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != IMPORT_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String name = uri.getLastPathSegment();
        Cursor cursor = getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        final String fileName = name.substring(name.lastIndexOf('/') + 1);
        try {
            Gdx.files.local(MapFiles.TEMP_DIR + fileName).write(getContentResolver().openInputStream(uri), false);
        } catch (Exception e) {
            showMessage("Import error : " + e.getMessage());
            return;
        }
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                game.importMap(fileName);
            }
        });
    }

    // WebInterface: plain placeholder addresses, opened by the device's browser

    public void web() {
        openUrl("https://example.com/");
    }

    public void facebook() {
        openUrl("https://example.com/facebook");
    }

    public void googlePlay() {
        openUrl("https://example.com/store");
    }

    public void help() {
        openUrl("https://example.com/help");
    }

    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // GooglePlayInterface: the leaderboard index is the mission id

    public boolean isSignedIn() {
        return playGames.isSignedIn();
    }

    public void logIn() {
        playGames.signIn();
        returnToGame();
    }

    public void logOut() {
        playGames.signOut();
        returnToGame();
    }

    /**
     * As when the Google Play sign-in activity hands back to this one: the game resumes, and its
     * screen rebuilds its controls from the new signed-in state (GameScreen2.resume).
     */
    private void returnToGame() {
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                game.resume();
            }
        });
    }

    public void getAllLeaderboards() {
        playGames.showAllLeaderboards();
    }

    public void getLeaderboard(int leaderboard) {
        playGames.showLeaderboard(leaderboard);
    }

    public void submitScore(int leaderboard, int score) {
        playGames.submitScore(leaderboard, score);
    }

    public PlayGames getPlayGames() {
        return playGames;
    }

    // AdsInterface

    public void showLauncherAd() {
        ads.show();
    }

    public Ads getAds() {
        return ads;
    }
}
