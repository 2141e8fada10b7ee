package harness;

import app.layout.MainGame;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.belbevik.dutywars_ww2.AndroidLauncher;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Starts the game as its users do: the AndroidLauncher activity under Robolectric, then its game
 * (getApplicationListener()) in the headless backend with a no-op GL, on a 1280x720 screen.
 * Input goes through the InputProcessor that the current screen sets.
 */
public class GameRun {
    public static final int WIDTH = 1280, HEIGHT = 720;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final MainGame game;
    private final HeadlessApplication app;
    private InputProcessor processor;
    private volatile boolean exited;
    /** The listener of the last text input dialog the game asked for (Gdx.input.getTextInput); answer it with input/canceled. */
    public volatile com.badlogic.gdx.Input.TextInputListener textInput;

    public GameRun() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        game = (MainGame) launcher.getApplicationListener();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("uncaught in " + thread.getName());
            error.printStackTrace();
        });
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 200;
        app = new HeadlessApplication(new ApplicationListener() {
            public void create() {
                Gdx.gl = Gdx.gl20 = Gdx.gl30 = NoopGL.create();
                final Graphics clock = Gdx.graphics;
                Gdx.graphics = new MockGraphics() {
                    public int getWidth() { return WIDTH; }
                    public int getHeight() { return HEIGHT; }
                    public int getBackBufferWidth() { return WIDTH; }
                    public int getBackBufferHeight() { return HEIGHT; }
                    public float getDeltaTime() { return clock.getDeltaTime(); }
                };
                Gdx.input = new MockInput() {
                    public void setInputProcessor(InputProcessor p) { processor = p; }
                    public InputProcessor getInputProcessor() { return processor; }
                    public void getTextInput(com.badlogic.gdx.Input.TextInputListener listener, String title, String text, String hint) { textInput = listener; }
                };
                game.create();
            }
            public void resize(int width, int height) { game.resize(width, height); }
            public void render() { game.render(); }
            public void pause() { game.pause(); }
            public void resume() { game.resume(); }
            public void dispose() { exited = true; }
        }, config);
    }

    /** Runs the call on the game thread and returns its result. */
    public <T> T call(Callable<T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        app.postRunnable(() -> {
            try { result.set(call.call()); } catch (Throwable t) { failure.set(t); }
            done.countDown();
        });
        try {
            if (!done.await(20, TimeUnit.SECONDS)) {
                AssertionError error = new AssertionError("game thread did not answer" + (exited ? " (the game has exited)" : ""));
                Thread.getAllStackTraces().forEach((thread, trace) -> {
                    if (thread.getName().startsWith("HeadlessApplication")) {
                        Throwable where = new Throwable("game thread");
                        where.setStackTrace(trace);
                        error.addSuppressed(where);
                    }
                });
                throw error;
            }
        } catch (InterruptedException e) { throw new AssertionError(e); }
        if (failure.get() != null) throw new AssertionError(failure.get());
        return result.get();
    }

    public void run(Runnable step) {
        call(() -> { step.run(); return null; });
    }

    /** Waits, frame by frame, until the condition (read on the game thread) holds. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!call(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    public <S extends Screen> S waitForScreen(Class<S> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(game.getScreen()));
        return type.cast(call(game::getScreen));
    }

    public InputProcessor input() {
        return call(() -> processor);
    }

    /** A tap at screen coordinates (y down), through the screen's InputProcessor. */
    public void tap(float x, float y) {
        run(() -> { processor.touchDown((int) x, (int) y, 0, 0); processor.touchUp((int) x, (int) y, 0, 0); });
    }

    /** A tap on a point given in world coordinates (y up, the screen's own units). */
    public void tapWorld(float x, float y) {
        tap(x, HEIGHT - y);
    }

    /** A tap on the centre of a widget that has position, width and height fields (a Control, a ToggleButton). */
    public void tapCentre(Object widget) {
        float[] box = call(() -> {
            float[] b = new float[4];
            String[] names = {"position", "width", "height"};
            for (int i = 0; i < 3; i++)
                for (Class<?> c = widget.getClass(); c != null; c = c.getSuperclass())
                    try {
                        java.lang.reflect.Field f = c.getDeclaredField(names[i]);
                        f.setAccessible(true);
                        Object v = f.get(widget);
                        if (i == 0) { b[0] = ((com.badlogic.gdx.math.Vector2) v).x; b[1] = ((com.badlogic.gdx.math.Vector2) v).y; }
                        else b[i + 1] = (Float) v;
                        break;
                    } catch (NoSuchFieldException e) { /* look in the superclass */ }
            return b;
        });
        tapWorld(box[0] + box[2] / 2, box[1] + box[3] / 2);
    }

    public void key(int keycode) {
        run(() -> { processor.keyDown(keycode); processor.keyUp(keycode); });
    }

    /** Waits until the game has exited (its loop no longer answers calls). */
    public boolean waitForExit() {
        long end = System.currentTimeMillis() + 10000;
        while (!exited && System.currentTimeMillis() < end) {
            try { Thread.sleep(10); } catch (InterruptedException e) { break; }
        }
        return exited;
    }

    public void close() {
        if (!exited) app.exit();
        waitForExit();
        controller.pause().stop().destroy();
    }
}
