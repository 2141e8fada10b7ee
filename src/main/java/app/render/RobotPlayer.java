/*
 * Plays a computer-controlled turn as a chain of libGDX Timer tasks that poll every 0.5 s instead
 * of blocking. startIaTurn records the board, recomputes stance and the air and naval flags, and
 * starts the play phase, which walks units by counter. Each unit either attacks in place, or moves
 * to its best-scoring tile and then tries one action in actWithUnit. Every move or action
 * schedules a polling task that ends in endUnitTurn, which clears busy and advances counter so the
 * play task can take the next unit. When counter passes the last unit, the create phase spends
 * gold at shuffled buildings, one building per tick, and then calls board.nextTurn.
 */
package app.render;

import game.building.Building;
import game.unit.Unit;
import game.unit.Unit.Direction;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class RobotPlayer extends Player {
	public RobotPlayer(CountrySlot c, int gold, int turn, int fog, int step) {
		super(c, gold, turn, fog, step);
	}

	/**
	 * Build list that createUnitAt uses for shipyards. Each type needs its gold threshold, and 18
	 * and 19 also need ATTACK stance, so in DEFENCE with 12000 gold the list is empty and nothing
	 * is built.
	 */
	private ArrayList<Integer> listAirUnitTypes() {
		ArrayList<Integer> canBuild = new ArrayList<Integer>();
		if (gold >= 12000 && this.countLanders() < 2 && this.stance == Stance.ATTACK)
			canBuild.add(18);
		if (gold >= 18000 && this.hasAir)
			canBuild.add(17);
		if (gold >= 28000)
			canBuild.add(16);
		if (gold >= 30000 && this.hasNaval && this.stance == Stance.ATTACK)
			canBuild.add(19);

		return canBuild;
	}

	/**
	 * Chooses the goal that chooseBestMove steers toward: indirect-fire units use the
	 * passenger-based choice, infantry prefer buildings, and all others prefer enemy units.
	 */
	private Sprite pickTarget(Unit u) {
		Sprite target;
		if (u.isIndirectFire()) {
			target = this.pickTransportTarget(u);
			return target;
		}

		if (u.isInfantry()) {
			target = this.chooseGroundTarget(u);
			return target;
		}

		target = this.chooseTarget(u);
		return target;
	}

	/**
	 * Rewards tiles that close in on the target. A long-range unit with ammo, a selectable target
	 * and a tile within its max range of it scores 15 when it is already in range and keeps 10
	 * otherwise. Every other case gives ten times the distance gained: from distance 6, a tile at
	 * distance 2 scores 40 and one at distance 8 scores -20. No target gives 0.
	 */
	private int scoreApproach(Unit u, Sprite t, int col, int row) {
		int score = 10;
		if (t != null) {
			int distToTarget = Math.abs(col - t.getColumn()) + Math.abs(row - t.getRow());
			int distFromCurrent = Math.abs(u.getColumn() - t.getColumn()) + Math.abs(u.getRow() - t.getRow());
			if (t.isSelectable() && u.hasLongRange() && distToTarget <= u.getRange()[1] && u.getAmmo() > 0) {
				if (distFromCurrent <= u.getRange()[1])
					score = 15;
			} else {
				score = (distFromCurrent - distToTarget) * 10;
			}
		} else
			score = 0;
		return score;
	}

	/**
	 * Uses the map tile's frame index as the terrain term; a position with no tile adds 0.
	 */
	private int terrainBonus(Unit u, int col, int row) {
		int score = 0;

		Tile needsFrame = this.board.getMapTile(col, row);
		if (needsFrame != null) {
			score += needsFrame.getFrameIndex();
		}
		return score;
	}

	/**
	 * With no passenger (isUnloaded), the goal is the tile nearest the closest own transport, or
	 * null when there is none. With a passenger, the goal is a carrier tile beside which the
	 * passenger could land: infantry passengers aim at the nearest building first and others at
	 * the nearest enemy unit first, each falling back to the other.
	 */
	private Sprite pickTransportTarget(Unit u) {
		Sprite target;
		if (u.isUnloaded()) {
			Unit transport = this.findNearestTransport(u);
			target = this.findReachableTileNear(u, transport);
		} else {
			if (u.getCarried().isInfantry()) {
				target = this.findNearestBuilding(u.getCarried());
				if (target == null) {
					target = this.findNearestEnemyUnit(u.getCarried());
				}
			} else {
				target = this.findNearestEnemyUnit(u.getCarried());
				if (target == null)
					target = this.findNearestBuilding(u.getCarried());
			}
			target = this.findTileNear(u, target);
		}
		return target;
	}

	/**
	 * Set on the first startIaTurn and reused on later turns.
	 */
	private GameController board;
	/**
	 * True while one unit's move or action is in progress; the play task skips ticks until
	 * endUnitTurn clears it.
	 */
	private boolean busy = false;
	private Timer.Task playTask;
	/**
	 * Index into units of the unit being played; only endUnitTurn advances it, and a decrement
	 * made beforehand keeps it in place.
	 */
	private int counter;

	private void setBoard(GameController b) {
		board = b;
	}

	/**
	 * Sets busy before anything is scheduled, so the play task cannot start another unit in the
	 * meantime. Fixed units never move: they attack the best tile in reach or end their turn.
	 * Other units move to the best tile, and finishMove then picks any follow-up action.
	 */
	private void playUnit(Unit u) {
		System.out.println("====> Unit plays : " + u + " (" + u.getColumn() + "," + u.getRow() + ")");
		System.out.println("COUNTER = " + counter);
		busy = true;
		board.showMessage(u.getPosition());
		if (u.isFixed()) {
			ArrayList<int[]> red = this.findAttackTiles(u);
			if (!red.isEmpty()) {
				int[] end = this.chooseBestAttack(u, red);
				this.startAttack(u, end[0], end[1]);
			} else {
				this.endUnitTurn(u);
			}
		} else {
			ArrayList<int[]> green = this.findMoveOptions(u);
			if (!green.isEmpty()) {
				int[] end = this.chooseBestMove(u, green);
				// Diagnostic only: it logs the candidate tiles when the chosen tile differs from
				// the unit's in both column and row and is occupied, and the move still goes
				// ahead.
				if (end[0] != u.getColumn() && end[1] != u.getRow() && this.board.getUnitAt(end[0], end[1]) != null) {
					System.out.println("==> BUG DETECTED !!");
					System.out.println("Unit : " + u + " , " + u.getColumn() + "-" + u.getRow());
					System.out.println("Destination : " + end[0] + "-" + end[1]);
					for (int[] tile : green) {
						System.out.println("Check => " + tile[0] + "-" + tile[1]);
					}
					System.out.println("==> END !!");
				}
				this.startMove(u, end[0], end[1]);
			} else {
				this.actWithUnit(u);
			}
		}
	}

	/**
	 * Shared by the attack, capture, drop, embark and reload tasks; busy keeps a single one
	 * running at a time, and finishAttack cancels whichever one is stored here.
	 */
	private Timer.Task actionTask;

	private void startAttack(final Unit u, int toColumn, int toRow) {
		board.attackTarget(u, toColumn, toRow);
		// The attack task polls every 0.5 s after its first run and stops only when finishAttack
		// cancels it.
		Timer.schedule(actionTask = new Timer.Task() {
			@Override
			public void run() {
				if (u.isStopped()) {
					// First checked at 1.5 s: a unit killed by the counter-attack (hit at 0.95 s) has
					// left units by 1.25 s, so the decrement keeps counter from advancing once
					// endUnitTurn runs.
					if (!u.isAlive())
						counter--;
					finishAttack(u);
				}
			}
		}, 1.5f, 0.5f);
	}

	/**
	 * Captures with the unit, then polls from 0 s every 0.5 s until the unit stops and ends its
	 * turn through finishAttack.
	 */
	private void startCapture(final Unit u) {
		System.out.println("START CAPTURE");
		board.captureBuilding(u);
		Timer.schedule(actionTask = new Timer.Task() {
			@Override
			public void run() {
				if (u.isStopped()) {
					finishAttack(u);
				}
			}
		}, 0.0f, 0.5f);
	}

	/**
	 * Drives unit production; finishCreatePhase cancels it.
	 */
	private Timer.Task createTask;
	/**
	 * Position in the shuffled buildings list; each tick tries one building.
	 */
	private int index;

	/**
	 * Gold falls with each purchase, so later buildings may get shorter lists; shuffling changes
	 * which building spends first.
	 */
	private void startCreatePhase() {
		System.out.println("ROBOT : Start create phase");
		index = 0;
		Collections.shuffle(buildings);
		Timer.schedule(createTask = new Timer.Task() {
			@Override
			public void run() {
				// Checked before any indexing, so an empty building list ends the phase on the
				// first tick.
				if (buildings.size() == 0 || index >= buildings.size()) {
					finishCreatePhase();
					return;
				}

				Building building = buildings.get(index);
				createUnitAt(building);
				index++;
			}

		}, 0.0f, 0.5f);
	}

	/**
	 * Same polling pattern as capture, started by moving the carrier to the chosen drop tile.
	 */
	private void startDrop(Unit u, int col, int row) {
		System.out.println("START DROP");
		board.moveUnit(u, col, row);
		Timer.schedule(actionTask = new Timer.Task() {
			@Override
			public void run() {
				if (u.isStopped()) {
					finishAttack(u);
				}
			}
		}, 0.0f, 0.5f);
	}

	/**
	 * Same polling pattern as capture, started by loading the unit at the chosen tile.
	 */
	private void startEmbark(Unit u, int col, int row) {
		System.out.println("START EMBARK");
		board.loadUnit(u, col, row);
		Timer.schedule(actionTask = new Timer.Task() {
			@Override
			public void run() {
				if (u.isStopped()) {
					finishAttack(u);
				}
			}
		}, 0.0f, 0.5f);
	}

	private Timer.Task moveTask;

	/**
	 * Has its own field because finishMove can go straight into actWithUnit, which stores a new
	 * actionTask; it polls isMoving rather than isStopped.
	 */
	private void startMove(final Unit u, int toColumn, int toRow) {
		System.out.println("START MOVE");
		board.moveAlongPath(u, toColumn, toRow);
		Timer.schedule(moveTask = new Timer.Task() {
			@Override
			public void run() {
				if (!u.isMoving()) {
					finishMove(u);
				}
			}
		}, 0.0f, 0.5f);
	}

	/**
	 * Drives the unit loop: each tick does nothing while busy, otherwise plays units[counter].
	 * Every path out of playUnit must reach endUnitTurn, which clears busy and advances counter,
	 * or the loop never moves on.
	 */
	private void startPlayPhase() {
		System.out.println("ROBOT : Start play phase");
		counter = 0;
		Timer.schedule(playTask = new Timer.Task() {
			@Override
			public void run() {
				if (busy)
					return;

				if (units.size() == 0 || counter >= units.size()) {
					finishPlayPhase();
					return;
				}

				Unit currentUnit = units.get(counter);
				// A unit that is not idle still goes through endUnitTurn, so counter advances past
				// it.
				if (currentUnit.isIdle()) {
					playUnit(currentUnit);
				} else {
					endUnitTurn(currentUnit);
				}
			}
		}, 0.0f, 0.5f);
	}

	/**
	 * Only boats reach this, from the branch of actWithUnit for units without long range.
	 */
	private void startReload(Unit u) {
		System.out.println("START RELOAD");
		board.reloadUnit(u);
		Timer.schedule(actionTask = new Timer.Task() {
			@Override
			public void run() {
				if (u.isStopped()) {
					finishAttack(u);
				}
			}
		}, 0.0f, 0.5f);
	}

	/**
	 * Chooses one action in priority order. Long-range units capture if blocked, otherwise attack
	 * only if they have not moved this turn (movesLeft equals maxMove), otherwise embark. Other
	 * units try capture, attack, drop (computed only for indirect-fire units that carry
	 * something), embark, then reload for boats. With no action, the turn ends at once.
	 */
	private void actWithUnit(Unit u) {
		System.out.println("ROBOT : UNIT ACTING");
		ArrayList<int[]> testRed, testGreen, testBlue = new ArrayList<int[]>();
		board.showMessage(u.getPosition());
		testRed = this.findAttackTiles(u);
		int[] end;
		testGreen = this.findEmbarkTiles(u);
		if (u.isIndirectFire() && !u.isUnloaded()) {
			testBlue = this.findDropTiles(u);
		}
		boolean canMove = false;
		boolean canAttack = false;

		if (u.hasLongRange()) {
			System.out.println("ROBOT : testRed = " + testRed.size());
			System.out.println("ROBOT : testGreen = " + testGreen.size());
			canMove = u.getMovesLeft() > 0;
			canAttack = u.getMovesLeft() == u.getMaxMove();

			if (u.isBlockedByEnemy(board)) {
				System.out.println("CAPTURE");
				this.startCapture(u);
				return;
			}

			if (!testRed.isEmpty() && canAttack) {
				end = this.chooseBestAttack(u, testRed);
				System.out.println("ATTACK : " + end[0] + "," + end[1]);
				this.startAttack(u, end[0], end[1]);
				return;
			} else if (!testGreen.isEmpty() && canMove) {
				System.out.println("EMBARK");
				end = this.chooseBestEmbark(u, testGreen);
				this.startEmbark(u, end[0], end[1]);
				// The decrement cancels the increment endUnitTurn makes when the embark task
				// finishes, so the next tick uses the same counter value.
				counter--;
				return;
			}
		} else {
			System.out.println("ROBOT : testRed = " + testRed.size());
			System.out.println("ROBOT : testGreen = " + testGreen.size());
			canMove = u.getMovesLeft() > 0;
			if (u.isBlockedByEnemy(board)) {
				System.out.println("CAPTURE");
				this.startCapture(u);
				return;
			}

			if (!testRed.isEmpty()) {
				end = this.chooseBestAttack(u, testRed);
				System.out.println("ATTACK : " + end[0] + "," + end[1]);
				this.startAttack(u, end[0], end[1]);
				return;
			} else if (!testBlue.isEmpty()) {
				System.out.println("DROP");
				end = this.chooseBestDrop(u, testBlue);
				this.startDrop(u, end[0], end[1]);
				return;
			} else if (!testGreen.isEmpty() && canMove) {
				System.out.println("EMBARK");
				end = this.chooseBestEmbark(u, testGreen);
				this.startEmbark(u, end[0], end[1]);
				counter--;
				return;
			} else if (u.isBoat()) {
				System.out.println("RELOAD");
				this.startReload(u);
				return;
			}
		}

		System.out.println("NOTHING");
		this.endUnitTurn(u);
	}

	/**
	 * DEFENCE when an own capital has an enemy unit within 3 tiles, otherwise ATTACK; it gates
	 * several build options and tile scores.
	 */
	public enum Stance {
		DEFENCE, ATTACK;
	}

	private Stance stance;
	private boolean hasAir;
	private boolean hasNaval;

	/**
	 * Recomputed at the start of each turn; a single threatened capital is enough for DEFENCE.
	 */
	private void updateStance() {
		this.stance = Stance.ATTACK;
		for (Building b : buildings) {
			if (b.isCapital() && isThreatened(b.getColumn(), b.getRow())) {
				this.stance = Stance.DEFENCE;
			}
		}

		this.hasAir = this.needsAir();
		this.hasNaval = this.needsNavy();
		System.out.println("MIND      ==> " + stance);
		System.out.println("AIR UNITS ==> " + hasAir);
	}

	/**
	 * True while the number of type 19 units is below twice countAirUnits(): with 1 of each, 1 < 2
	 * gives true. It sets hasNaval, which gates type 19 in the shipyard list.
	 */
	private boolean needsNavy() {
		int sea = this.countAirUnits();
		return this.countUnitsOfType(19) < sea * 2;
	}

	/**
	 * True while countLandTransports() is below twice the summed countAirUnits() of every player
	 * on another team; when that sum is 0 the result is false, since 0 < 0 fails. It sets hasAir.
	 */
	private boolean needsAir() {
		int air = this.countLandTransports();
		int otherAir = 0;
		for (Player ennemy : board.getPlayers()) {
			if (!this.isSameTeam(ennemy))
				otherAir += ennemy.countAirUnits();
		}

		return air < otherAir * 2;
	}

	/**
	 * Scans the board for the four tiles at distance exactly 1 from (col, row) and returns true at
	 * the first one the carried unit can reach; u must be carrying a unit.
	 */
	private boolean canReachAdjacent(Unit u, int col, int row) {
		System.out.println("CHECK TILE : " + col + "," + row);
		for (int c = 0; c < board.getBoardSize(); c++) {
			for (int r = 0; r < board.getBoardSize(); r++) {
				if (Math.abs(col - c) + Math.abs(row - r) == 1) {
					System.out.println("=> " + c + "," + r + u.getCarried().canReachTile(board, c, r));
					if (u.getCarried().canReachTile(board, c, r))
						return true;
				}
			}
		}

		return false;
	}

	/**
	 * Builds only when the building's tile holds no unit. Repeated ids in the list raise their
	 * odds: early in the game with 2500 gold the land list is [1, 1, 3, 3], so each type has a 1
	 * in 2 chance. The spawned unit's price is then deducted.
	 */
	private void createUnitAt(Building building) {
		ArrayList<Integer> buildList = new ArrayList<Integer>();
		if (board.getUnits()[building.getColumn()][building.getRow()] == null) {
			if (building.isFactory()) {
				buildList = this.getBuildListLand();
			} else if (building.isAirport()) {
				buildList = this.getFactoryUnitTypes();
			} else if (building.isShipyard()) {
				buildList = this.listAirUnitTypes();
			}

			Random rand = new Random();
			if (buildList.size() > 0) {
				board.showMessage(building.getPosition());
				int typeId = buildList.get(rand.nextInt(buildList.size()));
				if (typeId != 0) {
					Unit unit = board.spawnUnit(building.getColumn(), building.getRow(), this, typeId, Direction.SOUTH);
					System.out.println("ROBOT : create unit => " + unit);
					this.spendGold(unit.getPrice());
				}
			}
		}
	}

	/**
	 * Clears busy and advances counter, which is how the play loop moves on after every unit.
	 */
	private void endUnitTurn(Unit u) {
		System.out.println("END UNIT : " + u);
		busy = false;
		u.halt();
		counter++;
	}

	/**
	 * True when any unit not on this team stands within Manhattan distance 3 of (col, row), found
	 * by scanning every board tile.
	 */
	private boolean isThreatened(int col, int row) {
		for (int c = 0; c < board.getBoardSize(); c++) {
			for (int r = 0; r < board.getBoardSize(); r++) {
				int dist = Math.abs(col - c) + Math.abs(row - r);
				if (dist < 4) {
					Unit currentUnit = board.getUnitAt(c, r);
					if (currentUnit != null && !this.isSameTeam(currentUnit.getPlayer())) {
						if (dist < 4)
							return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Sums the approach, tile-occupant and terrain terms; chooseBestMove keeps the tile with the
	 * highest total.
	 */
	private int evaluateMove(Unit u, int[] tile, Sprite target) {
		int score = 0;
		score += this.scoreApproach(u, target, tile[0], tile[1]);
		score += this.scoreTileOccupant(u, tile[0], tile[1]);
		score += this.terrainBonus(u, tile[0], tile[1]);

		return score;
	}

	/**
	 * Units that are not indirect fire score -1. On a building the score is its defence, plus 4
	 * when its owner is on another team; elsewhere it is the tile's frame index.
	 */
	private int scoreDropTile(Unit u, int[] tile) {
		int score = -1;
		if (u.isIndirectFire()) {
			Building b = board.getBuilding(tile[0], tile[1]);
			if (b != null) {
				score = b.getDefence();
				if (!this.isSameTeam(b.getOwner()))
					score += 4;
			} else {
				score = board.getMapTile(tile[0], tile[1]).getFrameIndex();
			}
		}

		return score;
	}

	/**
	 * Ranks carriers by type, 15 over 18 over 7; any other type, or a tile without an
	 * indirect-fire unit, scores -1.
	 */
	private int scoreEmbarkTile(Unit u, int[] tile) {
		int score = -1;

		Unit unit = board.getUnitAt(tile[0], tile[1]);
		if (unit != null && unit.isIndirectFire()) {
			switch (unit.getTypeId()) {
			case 7:
				score = 1;
				break;
			case 18:
				score = 2;
				break;
			case 15:
				score = 3;
				break;
			}

		}
		return score;
	}

	/**
	 * Takes the second value calculateDamage returns for u against the tile's unit, and adds 100
	 * for an indirect-fire enemy that is carrying something, so such a target beats any plain
	 * value under 100.
	 */
	private int scoreAttackTile(Unit u, int[] tile) {
		int score = 0;

		Unit enemy = board.getUnitAt(tile[0], tile[1]);
		if (enemy != null) {
			int shot = board.calculateDamage(u, enemy)[1];
			score += shot;
			if (enemy.isIndirectFire() && !enemy.isUnloaded())
				score += 100;
		}

		return score;
	}

	/**
	 * Cancels the shared actionTask first so it stops polling once the turn ends.
	 */
	private void finishAttack(Unit u) {
		actionTask.cancel();
		this.endUnitTurn(u);
	}

	/**
	 * The create phase is the last step of the robot's turn, so the board moves on to the next
	 * turn here.
	 */
	private void finishCreatePhase() {
		createTask.cancel();
		System.out.println("ROBOT : Finish create phase");
		board.nextTurn();
	}

	/**
	 * initPaths runs before hasAnyAction and actWithUnit look at the unit in its new position.
	 */
	private void finishMove(Unit u) { // method called by moveTask
		moveTask.cancel();
		u.initPaths();
		if (u.hasAnyAction(board))
			this.actWithUnit(u);
		else
			this.endUnitTurn(u);
	}

	/**
	 * Production runs after movement, so factories that units left during play are free again;
	 * scoreTileOccupant gives -100 to own factories to move units off them.
	 */
	private void finishPlayPhase() {
		playTask.cancel();
		System.out.println("=======>>>>> START PLAY => ENDING");
		this.startCreatePhase();
	}

	/**
	 * Build list for airports in createUnitAt; type 15 also needs ATTACK stance and fewer than two
	 * from countTransporters().
	 */
	private ArrayList<Integer> getFactoryUnitTypes() {
		ArrayList<Integer> canBuild = new ArrayList<Integer>();
		if (gold >= 20000)
			canBuild.add(13);
		if (gold >= 22000)
			canBuild.add(14);
		if (gold >= 18000 && this.countTransporters() < 2 && this.stance == Stance.ATTACK)
			canBuild.add(15);
		return canBuild;
	}

	/**
	 * Finds one target per call and scores every candidate tile. The unit's own tile comes first
	 * and only a strictly higher score replaces the best, so staying put wins ties.
	 */
	private int[] chooseBestMove(Unit u, ArrayList<int[]> moveset) {
		final Sprite target = this.pickTarget(u);
		System.out.println(
				target != null ? "TARGET ==> " + u + " " + u.getColumn() + "-" + u.getRow() + "  => " + target + " "
						+ target.getColumn() + "-" + target.getRow() : "TARGET ==> " + u + " " + u.getColumn() + "-"
								+ u.getRow() + "  => " + target);

		// Stays empty only when no tile scores above -999.
		int[] bestPosition = new int[] {};
		int bestScore = -999;

		for (int[] tile : moveset) {

			int score = this.evaluateMove(u, tile, target);

			if (score > bestScore) {
				bestScore = score;
				bestPosition = tile;
			}
		}

		return bestPosition;
	}

	/**
	 * Same maximising loop over scoreDropTile; the earliest tile wins ties.
	 */
	private int[] chooseBestDrop(Unit u, ArrayList<int[]> moveset) {

		int[] bestPosition = new int[] {};
		int bestScore = -999;

		for (int[] tile : moveset) {

			int score = this.scoreDropTile(u, tile);

			if (score > bestScore) {
				bestScore = score;
				bestPosition = tile;
			}
		}

		return bestPosition;
	}

	/**
	 * Same maximising loop over scoreEmbarkTile; the earliest tile wins ties.
	 */
	private int[] chooseBestEmbark(Unit u, ArrayList<int[]> moveset) {

		int[] bestPosition = new int[] {};
		int bestScore = -999;

		for (int[] tile : moveset) {
			int score = this.scoreEmbarkTile(u, tile);

			if (score > bestScore) {
				bestScore = score;
				bestPosition = tile;
			}
		}

		return bestPosition;
	}

	/**
	 * Same maximising loop over scoreAttackTile; the earliest tile in scan order wins ties.
	 */
	private int[] chooseBestAttack(Unit u, ArrayList<int[]> moveset) {

		int[] bestPosition = new int[] {};
		int bestScore = -999;

		for (int[] tile : moveset) {

			int score = this.scoreAttackTile(u, tile);

			if (score > bestScore) {
				bestScore = score;
				bestPosition = tile;
			}
		}

		return bestPosition;
	}

	/**
	 * findMovePaths must run before isOnPath is queried. The unit's own tile is always the
	 * first entry, so the result is never empty.
	 */
	private ArrayList<int[]> findMoveOptions(Unit u) {
		u.findMovePaths(board);
		ArrayList<int[]> greenTiles = new ArrayList<int[]>();
		greenTiles.add(new int[] { u.getColumn(), u.getRow() });
		for (int column = 0; column < board.getBoardSize(); column++) {
			for (int row = 0; row < board.getBoardSize(); row++) {
				if (board.isOnPath(u, column, row)) {
					greenTiles.add(new int[] { column, row });
				}
			}
		}

		return greenTiles;
	}

	/**
	 * Scores the building on the tile, if any. Own non-capital buildings start at -100, which
	 * factories keep. Airports and shipyards keep it for units that are not air or naval in ATTACK
	 * and give 0 in DEFENCE; air or naval units there score missing health, plus max ammo when
	 * ammo is low, plus max fuel when fuel is under 10. An air unit at health 60 with fuel 5
	 * scores 40 plus its max fuel.
	 */
	private int scoreTileOccupant(Unit u, int col, int row) {
		int score = 0;
		Building b = board.getBuilding(col, row);
		if (b != null) {
			if (this.equals(b.getOwner())) {
				if (!b.isCapital()) {
					score = -100;
					if (b.isFactory()) {
						return score;
					} else if (b.isAirport()) {
						if (!u.isAirUnit()) {
							if (this.stance == Stance.ATTACK) {
								return score;
							} else {
								return 0;
							}
						} else {
							score = 0;
							if (u.isDamaged())
								score += (100 - u.getHealth());
							if (u.isAmmoLow())
								score += u.getMaxAmmo();
							if (u.getFuel() >= 10)
								return score;
							return score + u.getMaxFuel();
						}
					} else if (b.isShipyard()) {
						if (!u.isNaval()) {
							if (this.stance == Stance.ATTACK) {
								return score;
							} else {
								return 0;
							}
						} else {
							score = 0;
							if (u.isDamaged())
								score += (100 - u.getHealth());
							if (u.isAmmoLow())
								score += u.getMaxAmmo();
							if (u.getFuel() >= 10)
								return score;
							return score + u.getMaxFuel();
						}
					} else if (b.isCity()) {
						if (this.stance == Stance.DEFENCE) {
							score = 3;
						} else {
							score = 0;
						}
						if (!u.isGround()) {
							return score;
						}
						if (u.isDamaged()) {
							return score + (100 - u.getHealth());
						}
					} else
						return 0;
				} else { // head quarter
					// Own capital: -10 in ATTACK and +10 in DEFENCE, plus missing health for
					// damaged ground units.
					if (this.stance == Stance.ATTACK) {
						score = -10;
					} else {
						score = 10;
					}
					if (!u.isGround()) {
						return score;
					}
					if (u.isDamaged()) {
						return score + 100 - u.getHealth();
					}
				}
			} else if (!b.getOwner().isSameTeam(this)) {
				if (u.isInfantry())
					score += this.enemyValueAt(u, b.getColumn(), b.getRow());

				if (u.isIndirectFire())
					score -= 100;
			}
		}
		return score;
	}

	/**
	 * 1000 for an enemy capital, 200 for an enemy city, 300 for any other enemy building, 0
	 * otherwise.
	 */
	private int enemyValueAt(Unit u, int col, int row) {
		Building b = board.getBuilding(col, row);
		if (b == null)
			return 0;
		if (!this.isSameTeam(b.getOwner())) {
			if (b.isCapital())
				return 1000;
			else if (b.isCity())
				return 200;
			else
				return 300;
		}

		return 0;
	}

	private ArrayList<int[]> findDropTiles(Unit u) {
		ArrayList<int[]> blueTiles = new ArrayList<int[]>();
		for (int column = 0; column < board.getBoardSize(); column++) {
			for (int row = 0; row < board.getBoardSize(); row++) {
				if (board.canDropAt(u, column, row)) {
					blueTiles.add(new int[] { column, row });
				}
			}
		}

		return blueTiles;
	}

	/**
	 * Land list for factories. While turnIndex is below three times the player count, types 1, 2
	 * and 3 are added twice, which doubles their chance. Type 7 also needs ATTACK stance and fewer
	 * than two from countTrucks(), and type 9 needs hasAir.
	 */
	private ArrayList<Integer> getBuildListLand() {
		ArrayList<Integer> canBuild = new ArrayList<Integer>();

		if (gold >= 1000) {
			canBuild.add(1);
			if (board.getTurnIndex() < board.getPlayers().size() * 3)
				canBuild.add(1);
		}

		if (gold >= 3000) {
			canBuild.add(2);
			if (board.getTurnIndex() < board.getPlayers().size() * 3)
				canBuild.add(2);
		}

		if (gold >= 2000) {
			canBuild.add(3);
			if (board.getTurnIndex() < board.getPlayers().size() * 3)
				canBuild.add(3);
		}

		if (gold >= 4000) {
			canBuild.add(4);
		}

		if (gold >= 7000) {
			canBuild.add(5);
		}

		if (gold >= 16000) {
			canBuild.add(6);
		}

		if (gold >= 5000 && this.countTrucks() < 2 && this.stance == Stance.ATTACK)
			canBuild.add(7);

		if (gold >= 6000) {
			canBuild.add(8);
		}

		if (gold >= 6000 && this.hasAir) {
			canBuild.add(9);
		}
		return canBuild;
	}

	/**
	 * Infantry goals: the nearest enemy or neutral building first, then the nearest enemy unit. A
	 * goal more than twice maxMove away is replaced by a nearby own transport that stands closer
	 * to it.
	 */
	private Sprite chooseGroundTarget(Unit u) {
		Sprite target = this.findNearestBuilding(u);
		if (target == null)
			target = this.findNearestEnemyUnit(u);

		if (Math.abs(target.getColumn() - u.getColumn()) + Math.abs(target.getRow() - u.getRow()) > u.getMaxMove()
				* 2) {
			Unit transport = this.findBetterTransport(u, target);
			if (transport != null)
				target = transport;
		}
		return target;
	}

	/**
	 * Works like chooseGroundTarget but prefers enemy units over buildings.
	 */
	private Sprite chooseTarget(Unit u) {
		Sprite target = this.findNearestEnemyUnit(u);

		if (target == null)
			target = this.findNearestBuilding(u);

		if (Math.abs(target.getColumn() - u.getColumn()) + Math.abs(target.getRow() - u.getRow()) > u.getMaxMove()
				* 2) {
			Unit transport = this.findBetterTransport(u, target);
			if (transport != null)
				target = transport;
		}
		return target;
	}

	private ArrayList<int[]> findEmbarkTiles(Unit u) {
		ArrayList<int[]> greenTiles = new ArrayList<int[]>();
		for (int column = 0; column < board.getBoardSize(); column++) {
			for (int row = 0; row < board.getBoardSize(); row++) {
				if (board.canLoadAt(u, column, row)) {
					greenTiles.add(new int[] { column, row });
				}
			}
		}

		return greenTiles;
	}

	/**
	 * Picks the tile nearest the target, other than the target's own tile, that the carrier can
	 * move on and beside which the carried unit can reach a tile; ties keep the first tile
	 * scanned.
	 */
	private Tile findTileNear(Unit unit, Sprite target) {
		System.out.println("PASSENGER TARGET : " + target + "(" + target.getColumn() + "," + target.getRow() + ")");
		int min = 99;
		Tile bestTile = null;
		for (int column = 0; column < board.getBoardSize(); column++) {
			for (int row = 0; row < board.getBoardSize(); row++) {
				int dist = Math.abs(target.getColumn() - column) + Math.abs(target.getRow() - row);
				if (dist < min && dist > 0 && unit.canMoveOnTerrain(board.getMapTile(column, row))
						&& this.canReachAdjacent(unit, column, row)) {
					bestTile = board.getMapTile(column, row);
					min = dist;
				}
			}
		}
		return bestTile;
	}

	/**
	 * Returns null when no transport was found, otherwise the board tile nearest the target that u
	 * can move on.
	 */
	private Tile findReachableTileNear(Unit u, Sprite target) {
		int min = 99;
		Tile bestTile = null;
		if (target != null) {
			for (int column = 0; column < board.getBoardSize(); column++) {
				for (int row = 0; row < board.getBoardSize(); row++) {
					int dist = Math.abs(target.getColumn() - column) + Math.abs(target.getRow() - row);
					if (dist < min && min > 0 && u.canMoveOnTerrain(board.getMapTile(column, row))) {
						bestTile = board.getMapTile(column, row);
						min = dist;
					}
				}
			}
		}
		return bestTile;
	}

	/**
	 * Enemy buildings are scanned before neutral ones, and only a strictly smaller distance
	 * replaces the best, so an enemy building wins a tie with a neutral one; buildings 99 or more
	 * away are never picked.
	 */
	private Building findNearestBuilding(Unit u) {
		Building bestTarget = null;
		int min = 99;
		for (Player ennemy : board.getPlayers()) {
			if (!this.isSameTeam(ennemy)) {
				for (Building b : ennemy.getBuildings()) {
					int dist = Math.abs(u.getColumn() - b.getColumn()) + Math.abs(u.getRow() - b.getRow());
					if (dist < min) {
						bestTarget = b;
						min = dist;
					}
				}
			}
		}

		Player neutre = board.getDefaultPlayer();
		for (Building b : neutre.getBuildings()) {
			int dist = Math.abs(u.getColumn() - b.getColumn()) + Math.abs(u.getRow() - b.getRow());
			if (dist < min) {
				bestTarget = b;
				min = dist;
			}
		}

		return bestTarget;
	}

	/**
	 * Considers only enemy units for which canTargetUnit(u) holds; returns null when none is
	 * within 98 tiles.
	 */
	private Unit findNearestEnemyUnit(Unit u) {
		Unit bestTarget = null;
		int min = 99;
		for (Player ennemy : board.getPlayers()) {
			if (!this.isSameTeam(ennemy)) {
				for (Unit eu : ennemy.getUnits()) {
					int dist = Math.abs(u.getColumn() - eu.getColumn()) + Math.abs(u.getRow() - eu.getRow());
					if (dist < min && eu.canTargetUnit(u)) {
						bestTarget = eu;
						min = dist;
					}
				}
			}
		}

		return bestTarget;
	}

	/**
	 * Returns the nearest own unit that u can load into, at most maxMove away and strictly closer
	 * to the target than u is; null if there is none.
	 */
	private Unit findBetterTransport(Unit u, Sprite target) {
		Unit bestTarget = null;
		int min = 99;

		for (Unit transport : this.getUnits()) {
			if (u.canLoadInto(transport)) {
				int dist = Math.abs(u.getColumn() - transport.getColumn()) + Math.abs(u.getRow() - transport.getRow());
				if (dist < min && dist <= u.getMaxMove()) {
					int posTarget = Math.abs(u.getColumn() - target.getColumn())
							+ Math.abs(u.getRow() - target.getRow());
					int posTransTarget = Math.abs(transport.getColumn() - target.getColumn())
							+ Math.abs(transport.getRow() - target.getRow());
					if (posTarget > posTransTarget) {
						System.out.println(
								"UNIT=>TARGET(" + posTarget + ") - TRANSPORT=>TARGET(" + posTransTarget + ")");
						bestTarget = transport;
						min = dist;
					}
				}
			}
		}

		return bestTarget;
	}

	/**
	 * Returns the nearest own unit for which transport.canLoadInto(u) holds, with only the 99-tile
	 * cap on distance.
	 */
	private Unit findNearestTransport(Unit u) {
		Unit bestTarget = null;
		int min = 99;

		for (Unit transport : this.getUnits()) {
			if (transport.canLoadInto(u)) {
				int dist = Math.abs(u.getColumn() - transport.getColumn()) + Math.abs(u.getRow() - transport.getRow());
				if (dist < min) {
					bestTarget = transport;
					min = dist;
				}
			}
		}

		return bestTarget;
	}

	/**
	 * Lists every tile where board.canAttackTarget holds for u, in column-major scan order, which
	 * sets the tie-break order in chooseBestAttack.
	 */
	private ArrayList<int[]> findAttackTiles(Unit u) {
		ArrayList<int[]> redTiles = new ArrayList<int[]>();
		for (int column = 0; column < board.getBoardSize(); column++) {
			for (int row = 0; row < board.getBoardSize(); row++) {
				if (board.canAttackTarget(u, column, row)) {
					redTiles.add(new int[] { column, row });
				}
			}
		}

		return redTiles;
	}

	/**
	 * Keeps the board from the first call and refreshes stance and both flags each turn before any
	 * unit plays.
	 */
	@Override
	public void startIaTurn(GameController b) {
		System.out.println("=======>>>>> START PLAY");
		if (this.board == null)
			this.setBoard(b);
		this.updateStance();
		this.startPlayPhase();
	}

	@Override
	public int getDefaultStep() {
		return 2;
	}

	@Override
	public boolean isHuman() {
		return false;
	}

}
