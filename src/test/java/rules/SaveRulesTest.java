/*
 * Checks that a save written at a turn change restores the same match, and that the next turn
 * change rewrites that save instead of adding a second one. state turns a controller into text
 * (turn, players, units, buildings), so two matches compare with one string assertion. The test
 * first changes one unit and one player's gold, ends the turn so a save is written, records state,
 * then resumes through SavesTest and compares. It ends one more turn and checks that the save list
 * keeps one entry, with the same id and the turn one higher.
 */
package rules;

import app.layout.GameScreen;
import app.layout.MatchData;
import app.render.GameController;
import app.render.Player;
import game.building.Building;
import game.unit.Unit;
import harness.GameRun;
import jobs.SavesTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static jobs.VersusTest.named;
import static org.junit.Assert.assertEquals;

/** A save written at a turn change reads back as the same match; the next turn change rewrites that save. */
@RunWith(RobolectricTestRunner.class)
public class SaveRulesTest {

    /** Players (slot, army, team, gold, alive), their units, the buildings and whose turn it is. */
    static String state(GameController world) {
        // Starts with the turn index and the order of the player on turn, so restoring the wrong
        // player to move also fails.
        StringBuilder s = new StringBuilder("turn " + world.getTurnIndex() + " of " + world.getCurrentPlayer().getOrder());
        for (Player p : world.getPlayers()) {
            s.append("\nplayer ").append(p.getOrder()).append(' ').append(p.getNation().getIndex()).append(' ')
                    .append(p.getTeam()).append(' ').append(p.getGold()).append(' ').append(p.isActiveTurn());
            // Units are written in list order, so the comparison also requires them to come back
            // in the same order.
            for (Unit u : p.getUnits())
                s.append("\n unit ").append(u.getTypeId()).append(' ').append(u.getColumn()).append(',').append(u.getRow())
                        .append(' ').append(u.getHealth()).append(' ').append(u.getAmmo()).append(' ').append(u.getFuel())
                        .append(' ').append(u.getFacingIndex()).append(u.getCarried() == null ? "" : " carries " + u.getCarried().getTypeId());
        }
        // Walks the building grid column by column and skips empty cells; each building printed
        // needs an owner object, whose order is written.
        for (Building[] column : world.getBuildings())
            for (Building b : column)
                if (b != null)
                    s.append("\nbuilding ").append(b.getType()).append(' ').append(b.getSubtype()).append(' ')
                            .append(b.getColumn()).append(',').append(b.getRow()).append(" of ").append(b.getOwner().getOrder());
        return s.toString();
    }

    @Test
    public void saveAtTurnChangeReadsBackTheSameMatch() {
        GameRun run = new GameRun();
        try {
            GameScreen match = SavesTest.startMatch(run);
            run.run(() -> {
                GameController world = match.getWorld();
                Unit unit = world.getCurrentPlayer().getUnits().get(0);
                // These health, ammo, fuel and gold changes are made before the save, so the dump
                // shows whether the save carries each field.
                unit.setHealth(4);
                unit.setAmmo(1);
                unit.setFuel(7);
                world.getPlayers().get(1).addGold(123);
            });
            SavesTest.endTurn(run, match);
            // The save is written at the turn change, and the match is running again once it
            // completes.
            run.waitFor("the second turn", () -> match.getWorld().isRunning());
            String saved = run.call(() -> state(match.getWorld()));

            // Summary taken before resuming; its first entry supplies the turn and id compared at
            // the end.
            ArrayList<MatchData> saves = run.call(() -> run.game.getSavesSummary(1));
            GameScreen resumed = SavesTest.resume(run, match);
            assertEquals(saved, run.call(() -> state(resumed.getWorld())));

            run.tapCentre(named(run.call(() -> resumed.getWorld().getActionButtons()), "next"));
            // Polls until the first save's turn is one past the recorded one, the sign that the
            // turn change has rewritten it.
            run.waitFor("the next save", () -> run.game.getSavesSummary(1).get(0).getTurn() == saves.get(0).getTurn() + 1);
            assertEquals(1, (int) run.call(() -> run.game.getSavesSummary(1).size()));
            // Same count and same id: the save was updated in place rather than added.
            assertEquals(saves.get(0).getId(), (int) run.call(() -> run.game.getSavesSummary(1).get(0).getId()));
        } finally {
            run.close();
        }
    }
}
