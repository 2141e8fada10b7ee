package harness;

import app.layout.Control;
import app.layout.GameScreen;
import app.layout.LayoutMetrics;
import app.layout.MainMenuScreen;
import app.render.GameController;
import app.render.GameRenderer;
import app.render.Marker;
import app.render.Match;
import app.render.UnitPriceTag;

import java.util.ArrayList;

/** A versus match between two humans on a shipped map, played through the match screen's InputProcessor. */
public class Board {
    public final GameRun run;
    public final GameScreen screen;
    public final GameController game;

    /** Starts a map of the given type the way the versus setup does: slots 1 and 2, both human, teams 1 and 2. */
    public Board(GameRun run, int mapType, int index) {
        this.run = run;
        run.waitForScreen(MainMenuScreen.class);
        run.run(() -> {
            Match map = run.game.getMaps(mapType).get(index);
            map.load(run.game.getMenuItems(), run.game.getSlots());
            run.game.launchSimpleCombat(map, new int[]{1, 2}, new int[]{1, 1}, new int[]{1, 2}, new int[]{1, 2});
        });
        screen = run.waitForScreen(GameScreen.class);
        game = screen.getWorld();
        waitRunning();
    }

    public void waitRunning() {
        run.waitFor("a player's turn", game::isRunning);
    }

    /** Pans the map onto the cell, then taps the cell's centre on the screen. */
    public void tapCell(int column, int row) {
        float[] at = run.call(() -> {
            GameRenderer view = screen.getWorldRenderer();
            Marker cell = game.getCells()[column][row];
            view.centerMapOn(cell.getPosition());
            float x = cell.getPosition().x + cell.getCellWidth() / 2, y = cell.getPosition().y + LayoutMetrics.getLargeUnit() / 2;
            return new float[]{(x - view.getMapLeft()) / view.getMapScale(), (y - view.getMapBottom()) / view.getMapScale()};
        });
        run.tapWorld(at[0], at[1]);
    }

    /** The shown button with that name (a price tag's info area is "unit_info"). */
    public Control button(String name) {
        return run.call(() -> {
            ArrayList<Control> shown = new ArrayList<>(game.getPanelButtons());
            for (Control c : game.getActionButtons()) {
                shown.add(c);
                if (c instanceof UnitPriceTag) shown.add(((UnitPriceTag) c).getInfo());
            }
            for (Control c : shown) if (c.getName().equals(name)) return c;
            throw new AssertionError("no button " + name);
        });
    }

    public void tapButton(String name) {
        run.tapCentre(button(name));
    }
}
