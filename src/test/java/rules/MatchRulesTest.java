/*
 * Plays scripted two-human matches on one fixed map and checks combat, movement ranges, capture
 * and match end, turn-start income and repair, building units, transport, and the in-game menu and
 * camera gestures. Each test goes through play, which opens a GameRun, builds a Board on it and
 * hands the lambda the controller plus both players, then closes the run even when an assertion
 * fails. Pieces are added with place, and cells are tapped through the Board, much as a player
 * would. Most game state is read or set inside run.call and run.run. Cell colours tell what the
 * selected unit may do: red for attackable targets, blue for reachable cells and green for a unit
 * to board.
 */
package rules;

import app.layout.Control;
import app.layout.GameContext;
import app.layout.MainGame;
import app.render.GameController;
import app.render.Player;
import app.render.UnitPriceTag;
import com.badlogic.gdx.InputProcessor;
import game.unit.Unit;
import harness.Board;
import harness.GameRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules a match rests on, played on the shipped 2-player map "australia" between two humans (USA first, GER second).
 * USA: shipyard (1,2), capital (2,2), factory (2,3), airport (4,2), soldier (3,2), light tank (3,3); mountain (4,3);
 * neutral cities (4,4) and (5,3); GER: capital (7,7), factory (7,6), shipyard (7,8); sea all round, beach inside it.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchRulesTest {

    /**
     * Callback for one test body; usa is the player on turn when the board is ready, ger the
     * second entry of the player list.
     */
    private interface Play { void on(Board board, GameController game, Player usa, Player ger); }

    /**
     * The finally block closes the run on failure too, so one failing test does not leave a game
     * running for the next.
     */
    private static void play(Play play) {
        GameRun run = new GameRun();
        try {
            Board board = new Board(run, 2, 3);
            // USA is read as the current player because it moves first; GER is taken by list
            // position, not by turn.
            play.on(board, board.game, run.call(board.game::getCurrentPlayer), run.call(() -> board.game.getPlayers().get(1)));
        } finally {
            run.close();
        }
    }

    /**
     * Spawns straight through the controller, facing south, with no gold spent and no build tap,
     * and returns the unit so its health, ammo or fuel can be watched later.
     */
    private static Unit place(Board board, Player owner, int type, int column, int row) {
        return board.run.call(() -> board.game.spawnUnit(column, row, owner, type, Unit.Direction.SOUTH));
    }

    /**
     * Selects the attacker, then requires the target cell to be marked red before the second tap,
     * so a target the rules do not offer fails at the assertion instead of turning the second tap
     * into a move.
     */
    private static void attack(Board board, int fromColumn, int fromRow, int column, int row) {
        board.tapCell(fromColumn, fromRow);
        assertTrue("target shown", board.run.call(() -> board.game.getCells()[column][row].isRed()));
        board.tapCell(column, row);
    }

    @Test
    public void damageFromTablesCounterAttackAndDeath() {
        play((board, game, usa, ger) -> {
            GameRun run = board.run;
            // soldier against soldier on the beach (no cover): 55; the counter at 45% health, less the plain's tenth: 21
            Unit soldier = run.call(() -> game.getUnitAt(3, 2)), enemy = place(board, ger, 1, 3, 1);
            attack(board, 3, 2, 3, 1);
            // Polls until both sides have settled: the enemy at 100 - 55 = 45, the attacker at 100
            // - 21 = 79 after the counter.
            run.waitFor("hit and counter", () -> enemy.getHealth() == 45 && soldier.getHealth() == 79);
            // a hit that leaves 0 health removes the unit, and it does not strike back
            Unit tank = run.call(() -> game.getUnitAt(3, 3)), weak = place(board, ger, 1, 3, 4);
            // Health 20 is less than the tank's hit, so the hit is lethal; health then reads 0 and
            // the tank keeps all 100 because a removed unit does not strike back.
            run.run(() -> weak.setHealth(20));
            attack(board, 3, 3, 3, 4);
            run.waitFor("the unit removed", () -> game.getUnitAt(3, 4) == null && !ger.getUnits().contains(weak));
            assertEquals(0, weak.getHealth());
            assertEquals(100, tank.getHealth());
            // artillery fires from 2 to 4 cells away, not at a neighbour, and a target out of reach cannot strike back
            Unit gun = place(board, usa, 8, 5, 2);
            // This GER unit stands next to the gun at (5,2); the far target at (7,2) is two cells
            // away, inside the 2 to 4 band.
            place(board, ger, 4, 6, 2);
            Unit far = place(board, ger, 1, 7, 2);
            board.tapCell(5, 2);
            // The neighbour's cell is not red once the gun is selected, so a cell one step away
            // cannot be shelled.
            assertFalse(run.call(() -> game.getCells()[6][2].isRed()));
            attack(board, 5, 2, 7, 2);
            // The far unit drops to 19, an 81 loss from full health; waiting for the gun to be
            // stopped shows that the shot used up its action.
            run.waitFor("the shell", () -> far.getHealth() == 19 && gun.isStopped());
            assertEquals(100, gun.getHealth());
        });
    }

    @Test
    public void moveRangesByTerrain() {
        play((board, game, usa, ger) -> {
            GameRun run = board.run;
            // Placed on the sea at (0,3), so it can start its route from open water.
            Unit destroyer = place(board, usa, 17, 0, 3);
            place(board, usa, 13, 5, 5);
            board.tapCell(3, 3); // light tank, 4 moves: beach yes; mountain, sea, occupied cells and 5 steps no
            assertEquals("[1,3 3,7]", reach(board, 1, 3, 3, 7));
            // Each cell is refused for its own reason: (4,3) is the mountain, (0,3) holds the
            // destroyer, (3,2) holds the soldier, and (3,8) lies five steps from (3,3).
            assertEquals("[]", reach(board, 4, 3, 0, 3, 3, 2, 3, 8));
            board.tapCell(3, 2); // soldier, 2 moves, climbs the mountain
            assertEquals("[4,3]", reach(board, 4, 3));
            board.tapCell(0, 3); // destroyer: sea and the own shipyard only
            // (1,3) is beach, open to the tank above but not to a ship, while (1,2) is USA's
            // shipyard.
            assertEquals("[0,8 1,2]", reach(board, 0, 8, 1, 2, 1, 3));
            board.tapCell(5, 5); // fighter flies over mountain and sea
            assertEquals("[4,3 9,5]", reach(board, 4, 3, 9, 5));
            board.tapCell(0, 3);
            // Select, then tap a blue cell, to issue the move; the move is animated, so the test
            // waits for it to end before reading fuel or the old cell.
            board.tapCell(0, 8);
            run.waitFor("the destroyer to sail", () -> game.getUnitAt(0, 8) == destroyer && !destroyer.isMoving());
            assertEquals(35, destroyer.getFuel());
            // The starting cell is empty once the move ends, so the unit is not left in two
            // places.
            assertNull(run.call(() -> game.getUnitAt(0, 3)));
        });
    }

    /** The cells among the given ones that the selected unit is shown it can move to. */
    private static String reach(Board board, int... cells) {
        // Reads cell colours inside run.call, like the rest of the game state in these tests.
        return board.run.call(() -> {
            StringBuilder shown = new StringBuilder();
            // Cells must be given as column,row pairs, so the loop steps by two.
            for (int i = 0; i < cells.length; i += 2)
                if (board.game.getCells()[cells[i]][cells[i + 1]].isBlue())
                    shown.append(shown.length() > 0 ? " " : "").append(cells[i]).append(',').append(cells[i + 1]);
            // Keeps the order of the arguments, e.g. reach(board, 1, 3, 3, 7) with both blue gives
            // "[1,3 3,7]", so expected strings list cells in the order asked.
            return "[" + shown + "]";
        });
    }

    @Test
    public void captureAndLosingTheLastCapitalEndsTheMatch() {
        play((board, game, usa, ger) -> {
            GameRun run = board.run;
            // A USA soldier on the neutral city at (5,3); the capture takes effect at once on the
            // button tap, with no wait needed.
            place(board, usa, 1, 5, 3);
            board.tapCell(5, 3);
            board.tapButton("capture");
            assertSame(usa, run.call(() -> game.getBuilding(5, 3).getOwner()));
            // Five buildings: the four USA ones in the class comment (shipyard, capital, factory,
            // airport) plus the city just taken.
            assertEquals(5, (int) run.call(() -> usa.getBuildings().size()));
            // Kept before the capital falls, to check afterwards that GER's unit leaves the board
            // while the object still reports alive.
            Unit gerSoldier = run.call(() -> game.getUnitAt(6, 7));
            place(board, usa, 1, 7, 7);
            board.tapCell(7, 7);
            board.tapButton("capture");
            // Taking GER's only capital ends the match; the end is awaited because it is not done
            // inside the tap.
            run.waitFor("the end of the match", game::isEnded);
            assertFalse(run.call(ger::isActiveTurn));
            assertNull(run.call(() -> game.getUnitAt(6, 7)));
            assertTrue(gerSoldier.isAlive());
            // GER's other buildings, such as the factory at (7,6), pass to the game's default
            // player rather than to USA.
            assertSame(game.getDefaultPlayer(), run.call(() -> game.getBuilding(7, 6).getOwner()));
            assertEquals(1, (int) run.call(() -> game.getActivePlayers().size()));
            board.tapButton("exit");
            // The exit button leaves the finished match for the GameContext screen.
            run.waitForScreen(GameContext.class);
        });
    }

    @Test
    public void turnStartGivesIncomeHealsAndRestocksOnOwnBuildings() {
        play((board, game, usa, ger) -> {
            GameRun run = board.run;
            assertEquals(6000, (int) run.call(usa::getGold));
            // Type 5 is put on USA's factory at (2,3); the soldier at (3,2) stands on no building,
            // so it serves as the control case.
            Unit onFactory = place(board, usa, 5, 2, 3), soldier = run.call(() -> game.getUnitAt(3, 2));
            run.run(() -> { onFactory.setHealth(50); onFactory.setAmmo(1); onFactory.setFuel(5); soldier.setHealth(50); soldier.setAmmo(1); });
            board.tapButton("next");
            run.waitFor("GER's turn", () -> game.getCurrentPlayer() == ger);
            assertEquals(5000, (int) run.call(ger::getGold));
            // Still 50 during GER's turn: a unit is repaired only when its owner's turn starts.
            assertEquals(50, onFactory.getHealth());
            // Lets GER's turn reach the running state before the next tap.
            board.waitRunning();
            board.tapButton("next");
            run.waitFor("USA's second turn", () -> game.getCurrentPlayer() == usa);
            // USA's gold rises from 6000 to 12000 across its turn change, a 6000 gain, and the
            // round count reaches 2.
            assertEquals(12000, (int) run.call(usa::getGold));
            assertEquals(2, (int) run.call(game::getRound));
            // On its own factory the unit gains 20 health (50 to 70), and its ammo (1 to 12) and
            // fuel (5 to 35) are refilled.
            assertEquals(70, onFactory.getHealth());
            assertEquals(12, onFactory.getAmmo());
            assertEquals(35, onFactory.getFuel());
            // Off any building the soldier keeps its 50 health and 1 ammo.
            assertEquals(50, soldier.getHealth());
            assertEquals(1, soldier.getAmmo());
        });
    }

    @Test
    public void buildingUnitsSpendsGold() {
        play((board, game, usa, ger) -> {
            GameRun run = board.run;
            board.tapCell(2, 3); // factory: 9 units, those above 6000 $ disabled
            assertEquals(9, (int) run.call(() -> game.getActionButtons().size()));
            // With USA's starting 6000 gold, the tag for type 5 is shown but disabled.
            assertFalse(run.call(() -> tag(game, 5).isEnabled()));
            board.tapButton("unit_info");
            assertTrue(run.call(game::isInfoState));
            // The info view opens on type 1.
            assertEquals(1, (int) run.call(() -> game.getFocusedUnit().getTypeId()));
            board.tapButton("close");
            // Closing the info view drops the selection, so the factory is tapped again to bring
            // back its price tags.
            board.tapCell(2, 3);
            run.tapCentre(run.call(() -> tag(game, 5)));
            // Tapping the disabled tag builds nothing, and the factory cell stays empty.
            assertNull(run.call(() -> game.getUnitAt(2, 3)));
            run.tapCentre(run.call(() -> tag(game, 3)));
            assertEquals(3, (int) run.call(() -> game.getUnitAt(2, 3).getTypeId()));
            // The new unit starts stopped, so it cannot act in the turn it was built.
            assertTrue(run.call(() -> game.getUnitAt(2, 3).isStopped()));
            // 6000 - 4000 means type 3 cost 2000.
            assertEquals(4000, (int) run.call(usa::getGold));
            // Extra gold so that the airport and shipyard tags are enabled.
            run.run(() -> usa.addGold(40000));
            board.tapCell(4, 2); // airport
            run.tapCentre(run.call(() -> tag(game, 14)));
            board.tapCell(1, 2); // shipyard
            run.tapCentre(run.call(() -> tag(game, 17)));
            assertEquals(14, (int) run.call(() -> game.getUnitAt(4, 2).getTypeId()));
            assertEquals(17, (int) run.call(() -> game.getUnitAt(1, 2).getTypeId()));
            // Gold is back to 4000 after the 40000 added, so types 14 and 17 together cost exactly
            // 40000.
            assertEquals(4000, (int) run.call(usa::getGold));
            // Five units: the starting soldier and light tank plus the three built here.
            assertEquals(5, (int) run.call(() -> usa.getUnits().size()));
        });
    }

    /**
     * Scans the action buttons of the current selection for the UnitPriceTag of the wanted type;
     * the AssertionError fails the test with the missing type named, instead of a null pointer
     * later.
     */
    private static UnitPriceTag tag(GameController game, int type) {
        for (Control c : game.getActionButtons())
            if (c instanceof UnitPriceTag && ((UnitPriceTag) c).getKind() == type) return (UnitPriceTag) c;
        throw new AssertionError("no price tag for unit " + type);
    }

    @Test
    public void transportLoadUnloadAndResupply() {
        play((board, game, usa, ger) -> {
            GameRun run = board.run;
            // The truck stands at (3,1), next to the soldier at (3,2).
            Unit truck = place(board, usa, 7, 3, 1), soldier = run.call(() -> game.getUnitAt(3, 2));
            board.tapCell(3, 2);
            // A green cell marks a unit the selected one can board.
            assertTrue(run.call(() -> game.getCells()[3][1].isGreen()));
            board.tapCell(3, 1);
            // Once loaded, the soldier is off the grid and held only as the truck's cargo.
            assertNull(run.call(() -> game.getUnitAt(3, 2)));
            assertSame(soldier, truck.getCarried());
            board.tapCell(3, 1);
            board.tapButton("drop");
            // After drop is tapped, the next cell tapped is where the cargo is set down; (4,1) is
            // next to the truck.
            board.tapCell(4, 1);
            assertSame(soldier, run.call(() -> game.getUnitAt(4, 1)));
            assertNull(truck.getCarried());
            // The unloaded soldier stays in USA's unit list, and both it and the truck have used
            // their action.
            assertTrue(run.call(() -> usa.getUnits().contains(soldier) && soldier.isStopped() && truck.isStopped()));
            // a truck next to its own tank restocks it; an empty truck's drop does nothing
            Unit tank = run.call(() -> game.getUnitAt(3, 3)), second = place(board, usa, 7, 3, 4);
            run.run(() -> { tank.setAmmo(2); tank.setFuel(3); });
            board.tapCell(3, 4);
            // The drop button is disabled while the truck is empty; tapping it anyway must leave
            // the truck selectable for reload.
            assertFalse(board.button("drop").isEnabled());
            board.tapButton("drop");
            board.tapCell(3, 4);
            board.tapButton("reload");
            // The tank next to the truck is refilled to the same 12 ammo and 35 fuel that a
            // factory gave at turn start.
            assertEquals(12, tank.getAmmo());
            assertEquals(35, tank.getFuel());
            assertTrue(second.isStopped());
        });
    }

    @Test
    public void inGameMenuSetsAudioAndSpeedsAndTheBoardPansAndZooms() {
        play((board, game, usa, ger) -> {
            GameRun run = board.run;
            board.tapButton("menu");
            assertTrue(run.call(game::isMenuState));
            assertTrue(MainGame.isMusicEnabled());
            // The first toggle turns music off, and the choice is stored as "0" under "music" in
            // the map store.
            run.tapCentre(run.call(() -> game.getToggles().get(0)));
            assertFalse(MainGame.isMusicEnabled());
            assertEquals("0", run.call(() -> run.game.getMapStore().getParam("music")));
            // The third button of the first selector is speed level 2, which sets Unit.fastSpeed
            // to 0.09 and stores "2" under "speed_human".
            run.tapCentre(run.call(() -> game.getSelectors().get(0).getButtons().get(2)));
            assertEquals(0.09f, Unit.fastSpeed, 0);
            assertEquals("2", run.call(() -> run.game.getMapStore().getParam("speed_human")));
            board.tapButton("close");
            board.tapButton("stat");
            assertTrue(run.call(game::isStat));
            board.tapButton("close");
            // Closing the stat view returns the match to the running state, which the board
            // gestures below rely on.
            assertTrue(run.call(game::isRunning));
            float x = run.call(board.screen.getWorldRenderer()::getMapX);
            InputProcessor input = run.input();
            // Drags 100 pixels right and scrolls one notch, all inside one run.run so they arrive
            // as one sequence.
            run.run(() -> { input.touchDown(600, 300, 0, 0); input.touchDragged(700, 300, 0); input.touchUp(700, 300, 0, 0); input.scrolled(0, 1); });
            // The map's x offset drops by the 100-pixel drag, within one pixel.
            assertEquals(x - 100, run.call(board.screen.getWorldRenderer()::getMapX), 1);
            assertEquals(1.02f, run.call(board.screen.getWorldRenderer()::getMapScale), 0.001);
        });
    }
}
