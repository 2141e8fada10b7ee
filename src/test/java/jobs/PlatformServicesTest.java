package jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.layout.MainMenuScreen;
import app.render.Match;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's services: a message, a leaderboard, a submitted score, an ad, the export folder and an import. */
@RunWith(RobolectricTestRunner.class)
public class PlatformServicesTest {

    @Test
    public void launcherServesTheGame() throws Exception {
        GameRun run = new GameRun();
        try {
            MainMenuScreen menu = run.waitForScreen(MainMenuScreen.class);
            run.run(() -> {
                run.game.showMessage("Hello");
                run.game.showLeaderboard(3);
                run.game.submitScore(3, 12);
                run.game.showLauncherAd();
            });
            // The toast is posted to the main looper, so it is visible only after idling.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Hello", ShadowToast.getTextOfLatestToast());
            assertEquals(3, run.launcher.getPlayGames().getShownLeaderboard());
            assertEquals(12, run.launcher.getPlayGames().getScore(3));
            assertEquals(1, run.launcher.getAds().getShown());
            // The export path must end with a separator, because file names are appended to it.
            assertTrue(run.call(run.game::getExportPath).endsWith(File.separator));

            // Import: the picker's file is copied into maps/temp and handed to MainGame.importMap.
            run.run(() -> run.game.setPendingPanel(menu.getMapController()));
            shadowOf(Looper.getMainLooper()).idle();
            // Setting the pending panel makes the launcher start a content picker for a result.
            // The intent it started is captured here so a result can be answered to it.
            Intent picker = shadowOf(run.launcher).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            // The map is expected under the name Echo, taken from the picked file's name, not from
            // the resource's name dual.xml.
            File picked = new File(Files.createTempDirectory("pick").toFile(), "Echo.xml");
            Files.copy(getClass().getResourceAsStream("/maps/dual.xml"), picked.toPath());
            shadowOf(run.launcher).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            // Polls because the map list changes only after the result has been handled.
            run.waitFor("imported map", () -> run.game.getMaps(6).stream().map(Match::getName).anyMatch("Echo"::equals));
            // Idled again so the completion toast is posted before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Import done !", ShadowToast.getTextOfLatestToast());
        } finally {
            run.close();
        }
    }
}
