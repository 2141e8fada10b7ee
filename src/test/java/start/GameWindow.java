package start;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.belbevik.dutywars_ww2.AndroidLauncher;

import javax.swing.JOptionPane;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.glfw.GLFW;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command, not a test (its name does not end in Test, so a plain "mvn test" skips it).
 * Robolectric is the Android host: it builds the AndroidLauncher activity, which opens the store
 * and builds the game; the game is then shown in a desktop (LWJGL3) window until the window is
 * closed. Run it with: mvn -B test -Dtest=GameWindow -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class GameWindow {

    @Test
    public void show() {
        System.setProperty("java.awt.headless", "false");
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("WW2 Strategy");
        config.setWindowedMode(1280, 720);
        config.setForegroundFPS(60);
        // Blocks until the window is closed.
        new Lwjgl3Application(controller.get().getApplicationListener(), config) {
            // The desktop input cancels every text dialog; ask for the text as the phone's dialog does.
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DefaultLwjgl3Input(window) {
                    @Override
                    public void getTextInput(TextInputListener listener, String title, String text, String hint) {
                        String answer = JOptionPane.showInputDialog(title, text);
                        if (answer == null) listener.canceled(); else listener.input(answer);
                    }

                    // The desktop has no back key; Escape stands for the phone's.
                    @Override
                    public int getGdxKeyCode(int lwjglKeyCode) {
                        if (lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE) return Input.Keys.BACK;
                        return super.getGdxKeyCode(lwjglKeyCode);
                    }
                };
            }
        };
        controller.pause().stop().destroy();
    }
}
