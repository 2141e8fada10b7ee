/*
 * Runs one match on a square board, holding the building, unit and cell grids (indexed by column
 * then row), the player list and a turn counter. A constructor fills the grids from map XML or
 * saved data, builds the layout and starts play through resumeGame and nextTurn. Taps go through
 * handleCellSelect or handleButtonAction, which select units or buildings, paint cell highlights
 * and rebuild the button lists that findButtonAt and its siblings hit-test. The state field names
 * the panel or phase on show, and libGDX Timer tasks delay counter-attacks, unit removal, turn
 * hand-over and the end screen.
 */
package app.render;

import app.layout.Button;
import app.layout.Button2;
import app.layout.Button3;
import app.layout.ButtonColumn;
import app.layout.Control;
import app.layout.GameAssets;
import app.layout.GameAssets2;
import app.layout.GameScreen;
import app.layout.ImageButton;
import app.layout.LayoutMetrics;
import app.layout.MainGame;
import app.layout.MapFiles;
import app.layout.MatchData;
import app.settings.MenuController;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.math.Vector2;
import game.building.Building;
import game.unit.Unit;
import com.badlogic.gdx.utils.XmlReader;

import java.util.ArrayList;

public class GameController {

	/**
	 * Builds a new match from a map file. The first entry of ctx becomes defaultPlayer and is
	 * taken out of the list, so players holds only the others. Buildings are loaded before units
	 * because spawnUnit reads the building grid to set each unit's rank.
	 */
	public GameController(GameScreen app, GameAssets assets, Match mapData, ArrayList<Player> ctx, int mode) {
		this.app = app;
		this.assets = assets;
		gameMode = mode;
		defaultPlayer = ctx.get(0);
		ctx.remove(0);
		players = ctx;
		this.mapData = mapData;
		// Any exception while reading the map is printed and swallowed, so construction still goes
		// on to build the layout and start the first turn.
		try {
			MapFiles map = new MapFiles(mapData.getType(), MapFiles.MAPS_DIR + mapData.getFile());
			System.out.println("INIT BUILDING");
			loadBuildings(map.getBuildingLayer());
			System.out.println("INIT SQUARE");
			createCells();
			System.out.println("INIT UNIT");
			loadUnits(map.getUnitLayer(), map.getPassengerLayer());
			// players that start without anything are out of the game
			for (Player player : this.players) {
				// removePlayer hands the player's buildings to defaultPlayer, clears its units
				// from the grid and starts the end sequence if at most one team is then active.
				if (player.units.isEmpty() && player.buildings.isEmpty())
					removePlayer(player);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// The layout must exist before showMainMenu, since every menu builder reads its button
		// positions from it.
		layout = new BoardLayout(this);
		showMainMenu();
		// resumeGame(0) sets turnIndex to -1, so the first nextTurn lands on index 0, the first
		// remaining player.
		resumeGame(0);
	}

	/**
	 * Rebuilds a saved match from MatchData with the same defaultPlayer split as the map
	 * constructor. Buildings are restored before units for the same rank lookup, and play resumes
	 * at the saved turn index.
	 */
	public GameController(GameScreen app, GameAssets assets, Match mapData, MatchData setup) {
		this.app = app;
		this.assets = assets;
		gameMode = setup.getType();
		defaultPlayer = (Player) setup.getPlayers().get(0);
		setup.getPlayers().remove(0);
		players = setup.getPlayers();
		this.mapData = mapData;
		restoreBuildings(setup);
		createCells();
		restoreUnits(setup);
		layout = new BoardLayout(this);
		showMainMenu();
		resumeGame(setup.getTurn());
	}

	/**
	 * Runs after the attacker's strike, with damage being the counter damage from calculateDamage.
	 * A defender at zero health is killed. Otherwise it strikes back only when all of these hold:
	 * it is exactly one cell away by Manhattan distance, attacker.canTargetUnit(defender) is true,
	 * it still has ammo and it has a single range. Half a second later the defender is reset, and
	 * the attacker is killed if the counter left it at zero health.
	 */
	private void resolveAttack(final Unit attacker, final Unit defender, int damage) {
		if (defender.getHealth() == 0) {
			killUnit(defender);
		} else if (Math.abs(attacker.getColumn() - defender.getColumn())
				+ Math.abs(attacker.getRow() - defender.getRow()) == 1 && attacker.canTargetUnit(defender)
				&& defender.getAmmo() > 0 && defender.hasSingleRange()) {
			// adjacent defender strikes back
			defender.attackUnit(attacker, damage, this);
			Timer.schedule(new Timer.Task() {

				@Override
				public void run() {
					defender.reset();
					if (attacker.getHealth() == 0)
						killUnit(attacker);
					cancel();
				}

			}, 0.5F);
		}
	}

	/**
	 * Advances every unit of every listed player by delta. defaultPlayer is not in players, so its
	 * units are not updated here.
	 */
	private void animateUnits(float delta) {
		for (Player player : players) {
			for (Unit unit : player.getUnits())
				unit.update(delta);
		}
	}

	/**
	 * Panel for a tile or a non-production building: only a close button, at the menu close
	 * position and 0.6 of the unit size.
	 */
	public void showTileMenu() {
		clearMenus();
		Vector2 pos = new Vector2(layout.menuCloseX, layout.menuCloseY);
		panelButtons.add(new Button(pos, 0.6F * LayoutMetrics.getUnitSize(), "close", getUiAssets().closeButton,
				getUiAssets().closeButtonPressed, getUiAssets().closeButton));
	}

	/**
	 * True when any active player's nation index is 2 or 4. noActivePlayer returns the exact
	 * opposite, and the pair decides the end sound, the reward and the exit screen.
	 */
	public boolean hasActivePlayer() {
		boolean result = false;
		for (Player player : getActivePlayers()) {
			if (player.getNation().getIndex() == 2 || player.getNation().getIndex() == 4)
				result = true;
		}
		return result;
	}

	/**
	 * Panel for indirect-fire units that are not boats. The owner gets info and drop, and drop is
	 * disabled while the unit is stopped or has no cell to unload on. Other players' units get
	 * info and move. The drop button must stay second in actionButtons, since it is disabled
	 * through index 1.
	 */
	public void showMoveMenu(Unit unit) {
		clearMenus();
		if (unit.getPlayer().equals(currentPlayer)) {
			Vector2 pos = new Vector2(layout.actionX3, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "info", getUiAssets().infoButton,
					getUiAssets().infoButtonPressed, getUiAssets().infoButton));
			pos = new Vector2(layout.actionX4, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "drop", getUiAssets().dropButton,
					getUiAssets().dropButtonPressed, getUiAssets().dropButtonDisabled));
			if (unit.isStopped() || !unit.hasUnloadTarget(this))
				actionButtons.get(1).disable();
		} else {
			Vector2 pos = new Vector2(layout.actionX3, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "info", getUiAssets().infoButton,
					getUiAssets().infoButtonPressed, getUiAssets().infoButton));
			pos = new Vector2(layout.actionX4, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "move", getUiAssets().moveButton,
					getUiAssets().moveButtonPressed, getUiAssets().moveButton));
		}
		Vector2 pos = new Vector2(layout.closeX, layout.closeY);
		panelButtons.add(new Button(pos, LayoutMetrics.getUnitSize() * 0.6F, "close", getUiAssets().closeButton,
				getUiAssets().closeButtonPressed, getUiAssets().closeButton));
	}

	/**
	 * The mode is the one given to the constructor or read from MatchData. The result gates the
	 * HUD commit, the defeat sound, saving progress and the exit screen.
	 */
	public boolean isVersusMode() {
		return gameMode == 2;
	}

	/**
	 * Creates a unit of the given type and puts it either on the grid or inside a unit already on
	 * that cell. Its rank is the building's defence when a building stands there, otherwise the
	 * tile's frame index. calculateDamage later cuts the damage the unit takes by rank/10; for
	 * example, rank 3 removes 30 percent.
	 */
	public Unit spawnUnit(int column, int row, Player owner, int type, Unit.Direction orientation) {
		Unit unit = Unit.createUnit(column, row, owner, type, orientation);
		// If the cell already holds a unit this one can load into, the new unit goes inside it and
		// is not added through addUnit. The passenger pass of loadUnits depends on this.
		if (getUnits()[column][row] != null && unit.canLoadInto(getUnits()[column][row]))
			getUnits()[column][row].loadInto(unit);
		else {
			getUnits()[column][row] = unit;
			owner.addUnit(unit);
		}
		Building building = getBuildings()[column][row];
		unit.setRank(building == null ? mapData.getTile(column, row).getFrameIndex() : building.getDefence());
		return unit;
	}

	/**
	 * True only when no active player has nation index 2 or 4, which includes the case where no
	 * player is active at all.
	 */
	public boolean noActivePlayer() {
		boolean result = true;
		for (Player player : getActivePlayers()) {
			if (player.getNation().getIndex() == 2 || player.getNation().getIndex() == 4)
				result = false;
		}
		return result;
	}

	/**
	 * Panel for units that are neither infantry nor indirect fire. The owner gets info and attack;
	 * other players' units get info, move and attack in the first three action slots.
	 */
	public void showAttackMenu(Unit unit) {
		clearMenus();
		Vector2 pos;
		if (unit.getPlayer().equals(currentPlayer)) {
			pos = new Vector2(layout.actionX3, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "info", getUiAssets().infoButton,
					getUiAssets().infoButtonPressed, getUiAssets().infoButton));
			pos = new Vector2(layout.actionX4, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "attack", getUiAssets().attackButton,
					getUiAssets().attackButtonPressed, getUiAssets().attackButton));
		} else {
			pos = new Vector2(layout.actionX0, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "info", getUiAssets().infoButton,
					getUiAssets().infoButtonPressed, getUiAssets().infoButton));
			pos = new Vector2(layout.actionX1, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "move", getUiAssets().moveButton,
					getUiAssets().moveButtonPressed, getUiAssets().moveButton));
			pos = new Vector2(layout.actionX2, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "attack", getUiAssets().attackButton,
					getUiAssets().attackButtonPressed, getUiAssets().attackButton));
		}
		pos = new Vector2(layout.closeX, layout.closeY);
		panelButtons.add(new Button(pos, LayoutMetrics.getUnitSize() * 0.6F, "close", getUiAssets().closeButton,
				getUiAssets().closeButtonPressed, getUiAssets().closeButton));
	}

	/**
	 * A carried unit can be dropped on any cell one orthogonal step away that the carried unit
	 * itself can reach. getCarried is dereferenced, so the unit must be carrying something.
	 * Example: a transport at (3,3) can drop onto (3,4) but not onto (4,4), which is at distance
	 * 2.
	 */
	public boolean canDropAt(Unit unit, int column, int row) {
		return Math.abs(unit.getColumn() - column) + Math.abs(unit.getRow() - row) == 1
				&& unit.getCarried().canReachTile(this, column, row);
	}

	/**
	 * The match is over when the active players span at most one team. Example: active players on
	 * teams 1, 1 and 2 make two teams, so play continues. Once team 2 has no active player, only
	 * team 1 remains and this returns true. It also returns true when no player is active.
	 */
	public boolean isGameOver() {
		ArrayList<Integer> remaining = new ArrayList<Integer>();
		for (Player player : players) {
			int team = player.getTeam();
			if (player.isActiveTurn() && !remaining.contains(team))
				remaining.add(Integer.valueOf(team));
		}
		return remaining.size() <= 1;
	}

	public void updateVersusHud() {
		if (isVersusMode())
			app.commit();
	}

	public boolean isEnded() {
		return state == GameState.END;
	}

	/**
	 * Drops the unit's passenger onto the target cell. The passenger takes the cell, the transport
	 * unloads at those coordinates, the passenger's rank is set from that cell and the selection
	 * ends. getCarried must be non-null; handleEmptyCell checks this before calling.
	 */
	public void moveUnit(Unit unit, int column, int row) {
		Unit passenger = unit.getCarried();
		getUnits()[column][row] = passenger;
		unit.unloadAt(column, row);
		Building building = getBuildings()[column][row];
		passenger.setRank(building == null ? mapData.getTile(column, row).getFrameIndex() : building.getDefence());
		deselectUnit();
	}

	/**
	 * Green-cell test used by highlightAllRanges: an orthogonal neighbour must hold a unit that
	 * this unit can load into.
	 */
	public boolean canLoadAt(Unit unit, int gridX, int gridY) {
		return Math.abs(unit.getColumn() - gridX) + Math.abs(unit.getRow() - gridY) == 1
				&& getUnits()[gridX][gridY] != null && unit.canLoadInto(getUnits()[gridX][gridY]);
	}

	/**
	 * Boards the unit into the unit at the given cell, first clearing the boarding unit's own cell
	 * so it leaves the grid. If the cell is empty or loading is refused, nothing moves, but the
	 * selection is still dropped.
	 */
	public void loadUnit(Unit unit, int column, int row) {
		Unit transport = getUnits()[column][row];
		if (transport != null && unit.canLoadInto(transport)) {
			getUnits()[unit.getColumn()][unit.getRow()] = null;
			transport.loadInto(unit);
		}
		deselectUnit();
	}

	public boolean isInfoState() {
		return state == GameState.INFO;
	}

	/**
	 * End-of-match sequence. After one second the exit menu is shown and state becomes END. The
	 * defeat sound plays in versus mode while a nation-2-or-4 player is active; the victory sound
	 * plays otherwise. In versus mode with no such player, progress is saved, the star task starts
	 * and the score is submitted. The launcher ad is shown in every case.
	 */
	public void playTurnEndSequence() {
		final Timer.Task countUpdate = new Timer.Task() {

			@Override
			public void run() {
				// Each run before the limit plays one star sound and counts it, so tickCount
				// climbs from zero to the tier weight of the reward; the run that finds the limit
				// reached cancels the task.
				if (tickCount == LayoutMetrics.getTierWeight(getPendingReward())) {
					cancel();
				} else {
					MainGame.playSound(getAssets().starSound);
					tickCount++;
				}
			}
		};
		Timer.schedule(new Timer.Task() {

			@Override
			public void run() {
				showExitMenu();
				state = GameState.END;
				cancel();
			}
		}, 1.0F);
		MainGame.playSound(isVersusMode() && hasActivePlayer() ? getAssets().defeatSound : getAssets().victorySound);
		updateVersusHud();
		if (isVersusMode() && noActivePlayer()) {
			saveBuildingProgress();
			tickCount = 0;
			// tickCount is reset first, so the repeating half-second task counts from zero even
			// when the sequence runs a second time.
			Timer.schedule(countUpdate, 0.5F, 0.5F, LayoutMetrics.getTierWeight(getPendingReward()));
			app.getGame().submitScore(mapData.getMissionId(), getPendingReward());
		}
		app.getGame().showLauncherAd();
	}

	public boolean isMenuState() {
		return state == GameState.MENU;
	}

	/**
	 * Leaves the match screen after the music stops. A finished versus match goes to screen
	 * mapData.getNumber() when the map is locked and no nation-2-or-4 player is active, and to
	 * screen 0 otherwise. A finished match in another mode opens settings, and an unfinished one
	 * returns to the menu.
	 */
	public void updateExitUi() {
		app.stopMusic();
		if (isEnded()) {
			if (isVersusMode()) {
				if (mapData.isLocked() && noActivePlayer())
					app.goToScreen(mapData.getNumber());
				else
					app.goToScreen(0);
			} else {
				app.showSettings();
			}
		} else {
			app.showMenu();
		}
	}

	/**
	 * Decides whether highlightAllRanges paints a cell red. The attacker needs ammo above zero.
	 * The Manhattan distance must be non-zero and lie between range[0] and range[1] inclusive. The
	 * cell must hold a unit whose canTargetUnit accepts the attacker. Example: an attacker at
	 * (4,4) with range {2,3} passes for a target at (4,6), at distance 2, but fails for (5,4), at
	 * distance 1.
	 */
	public boolean canAttackTarget(Unit attacker, int column, int row) {
		int distance = Math.abs(attacker.getColumn() - column) + Math.abs(attacker.getRow() - row);
		// A unit with more than one range can fire only if it has not moved this turn, i.e. all its
		// moves are still left.
		if (!attacker.hasSingleRange()
				&& attacker.getMovesLeft() != attacker.getMaxMove())
			return false;
		if (attacker.getAmmo() <= 0 || distance == 0 || distance > attacker.getRange()[1]
				|| distance < attacker.getRange()[0] || getUnits()[column][row] == null
				|| !getUnits()[column][row].canTargetUnit(attacker))
			return false;
		// Fixed attackers also need the target on the side they face. SOUTH needs a smaller row,
		// NORTH a larger row, WEST a smaller column and EAST a larger column.
		if (attacker.isFixed())
			if (attacker.getFacing() == Unit.Direction.SOUTH && attacker.getRow() > row)
				return true;
			else if (attacker.getFacing() == Unit.Direction.NORTH && attacker.getRow() < row)
				return true;
			else if (attacker.getFacing() == Unit.Direction.WEST && attacker.getColumn() > column)
				return true;
			else
				return attacker.getFacing() == Unit.Direction.EAST && attacker.getColumn() < column;
		return true;
	}

	/**
	 * Hands the turn to the next active player, or starts the end sequence if the match is over.
	 * Each call adds one to turnIndex and picks players[turnIndex mod size]. Inactive players are
	 * skipped by calling nextTurn again, and this stops because a match that is not over has
	 * active players on at least two teams. Example: with three players, turnIndex 4 becomes 5 and
	 * picks player 5 % 3 = 2.
	 */
	public void nextTurn() {
		if (isGameOver())
			playTurnEndSequence();
		else {
			int index = ++turnIndex;
			currentPlayer = players.get(index % players.size());
			if (currentPlayer.isActiveTurn()) {
				// Two seconds in, the board centres on the player again and control goes to
				// processTurn for a human or startIaTurn otherwise. A second task centres the
				// board after one second. Until then, state stays SWITCH with no buttons, because
				// enterSwitchState has emptied the menus.
				Timer.Task turnStart = new Timer.Task() {

					@Override
					public void run() {
						showMessage(currentPlayer.getPosition());
						if (currentPlayer.isHuman())
							processTurn();
						else
							startIaTurn();
						cancel();
					}
				};
				Timer.Task showLabel = new Timer.Task() {

					@Override
					public void run() {
						showMessage(currentPlayer.getPosition());
					}
				};
				enterSwitchState();
				// The first hand-over after resumeGame skips saving, since turnStarted starts
				// false. Every later hand-over calls saveState before the new player collects
				// income.
				if (turnStarted)
					app.saveState();
				else
					turnStarted = true;
				// Income from the player's buildings is added at the start of its turn. Then all
				// units are reset, and the current player's units standing on fitting own
				// buildings are healed and resupplied.
				currentPlayer.addGold(currentPlayer.sumBuildingIncome());
				refreshUnitStates(currentPlayer);
				Timer.schedule(turnStart, 2.0F);
				Timer.schedule(showLabel, 1.0F);
			} else {
				nextTurn();
			}
		}
	}

	public boolean isIaPlaying() {
		return state == GameState.IA_PLAYING;
	}

	public GameAssets getAssets() {
		return assets;
	}

	public boolean isRunning() {
		return state == GameState.RUNNING;
	}

	public ArrayList<Button> getActionButtons() {
		return actionButtons;
	}

	public boolean isStat() {
		return state == GameState.STAT;
	}

	public Building getBuilding(int column, int row) {
		return buildings[column][row];
	}

	/**
	 * Eliminates a player. Each building it owns is captured for defaultPlayer, each of its units
	 * on the grid is cleared, and the player is reset. If at most one team is then active, the end
	 * sequence starts. The player object itself stays in the players list.
	 */
	public void removePlayer(Player player) {
		for (int x = 0; x < getBoardSize(); x++) {
			for (int y = 0; y < getBoardSize(); y++) {
				Building building = getBuildings()[x][y];
				if (building != null && building.getOwner().equals(player))
					building.capture(defaultPlayer);
				Unit unit = getUnits()[x][y];
				if (unit != null && unit.getPlayer().equals(player))
					getUnits()[x][y] = null;
			}

		}

		player.reset();
		if (isGameOver())
			playTurnEndSequence();
	}

	public Building[][] getBuildings() {
		return buildings;
	}

	/**
	 * Clears the unit's cell at once, so later taps treat that cell as empty, and starts the
	 * unit's fade. One second later, the owner's elimination is checked.
	 */
	public void killUnit(final Unit unit) {
		getUnits()[unit.getColumn()][unit.getRow()] = null;
		unit.startFadeIn();
		Timer.schedule(new Timer.Task() {

			@Override
			public void run() {
				// The owner is eliminated only when it has neither a capital nor units left.
				if (!unit.getPlayer().hasCapital() && !unit.getPlayer().hasUnits())
					removePlayer(unit.getPlayer());
				cancel();
			}
		}, 1.0F);
	}

	public ArrayList<Button2> getToggles() {
		return toggles;
	}

	/**
	 * Moves a unit to a reachable cell. Each entry of getMovePaths is a list whose last element is
	 * an int[]{column,row} end, and the first path ending at the target is used. The old cell is
	 * cleared, the unit takes the target cell and its rank, and it animates along the path.
	 * Tapping the unit's own cell returns at once with the selection kept.
	 */
	public void moveAlongPath(Unit unit, int column, int row) {
		if (column == unit.getColumn() && row == unit.getRow())
			return;
		ArrayList path = new ArrayList();
		for (ArrayList pathList : unit.getMovePaths()) {
			int end[] = (int[]) pathList.get(pathList.size() - 1);
			if (end[0] == column && end[1] == row) {
				path = pathList;
				break;
			}
		}

		getUnits()[unit.getColumn()][unit.getRow()] = null;
		if (!path.isEmpty()) {
			getUnits()[column][row] = unit;
			Building building = getBuildings()[column][row];
			unit.setRank(building == null ? mapData.getTile(column, row).getFrameIndex() : building.getDefence());
			unit.moveAlongPath(path, this);
		}
		deselectUnit();
	}

	public Player getCurrentPlayer() {
		return currentPlayer;
	}

	/**
	 * Centres the world camera on the given position; nextTurn passes the current player's
	 * position.
	 */
	public void showMessage(Vector2 pos) {
		app.getWorldRenderer().centerMapOn(pos);
	}

	/**
	 * Rounds are full cycles through players, counted from 1. Example: with 3 players, turnIndex 0
	 * to 2 give round 1, and turnIndex 5 gives 5 / 3 + 1 = 2.
	 */
	public int getRound() {
		return turnIndex / players.size() + 1;
	}

	/**
	 * Resupplies same-player units one orthogonal step away. A neighbour gets fuel and ammo when
	 * this unit's type id is 7 and the neighbour is ground or fixed, or when the type id is 19 and
	 * the neighbour is an air unit; && binds tighter than ||, which gives those two cases. The
	 * unit is then halted and the selection reset.
	 */
	public void reloadUnit(Unit unit) {
		for (int x = 0; x < getBoardSize(); x++)
			for (int y = 0; y < getBoardSize(); y++) {
				if (Math.abs(unit.getColumn() - x) + Math.abs(unit.getRow() - y) == 1) {
					Unit replenish = getUnits()[x][y];
					if (replenish != null && replenish.getPlayer().equals(unit.getPlayer())
							&& (unit.getTypeId() == 7 && (replenish.isGround() || replenish.isFixed())
									|| unit.getTypeId() == 19 && replenish.isAirUnit()))
						replenish.restockFuelAmmo();
				}
				unit.halt();
			}

		unit.halt();
		resetSelection();
	}

	public ArrayList<Control> getPanelButtons() {
		return panelButtons;
	}

	/**
	 * Rebuilds the panel that fits the current state, at the start of a turn or after a panel
	 * closes. A finished match shows the exit menu and sets END. A non-human turn clears the menus
	 * and sets IA_PLAYING. A human turn picks a menu by selection (building, then unit, then tile,
	 * else main) and sets RUNNING. Unit menus follow onUnitTapped's choice.
	 */
	public void processTurn() {
		if (isGameOver()) {
			showExitMenu();
			state = GameState.END;
		} else if (!currentPlayer.isHuman()) {
			clearMenus();
			state = GameState.IA_PLAYING;
		} else {
			if (selectedBuilding != null)
				showBuildingMenu(selectedBuilding);
			else if (selectedUnit != null)
				if (selectedUnit.isInfantry())
					showCaptureMenu(selectedUnit);
				else if (selectedUnit.isIndirectFire())
					if (selectedUnit.isBoat())
						showReloadMenu(selectedUnit);
					else
						showMoveMenu(selectedUnit);
				else
					showAttackMenu(selectedUnit);
			else if (selectedTile != null)
				showTileMenu();
			else
				showMainMenu();
			state = GameState.RUNNING;
		}
	}

	public Player getDefaultPlayer() {
		return defaultPlayer;
	}

	/**
	 * state is set before currentPlayer.startIaTurn, so isIaPlaying already reports true while
	 * that call runs, and no buttons are left to hit.
	 */
	public void startIaTurn() {
		clearMenus();
		state = GameState.IA_PLAYING;
		currentPlayer.startIaTurn(this);
	}

	public BoardLayout getLayout() {
		return layout;
	}

	/**
	 * Selects the building under the marker and opens the panel for its kind. The assignment
	 * stores it in selectedBuilding, which buildUnit later reads. resetSelection runs first, so
	 * earlier highlights are cleared.
	 */
	public void onBuildingTapped(Marker marker) {
		resetSelection();
		marker.highlight();
		showBuildingMenu(selectedBuilding = getBuildings()[marker.getColumn()][marker.getRow()]);
	}

	public Unit getFocusedUnit() {
		return focusedUnit;
	}

	/**
	 * Selects the map tile under the marker and shows the tile panel, which has only a close
	 * button.
	 */
	public void onTileTapped(Marker marker) {
		resetSelection();
		marker.highlight();
		selectedTile = mapData.getTile(marker.getColumn(), marker.getRow());
		showTileMenu();
	}

	public GameAssets2 getUiAssets() {
		return app.getGame().getUiAssets();
	}

	/**
	 * Selects the unit under the marker, shows the panel for its kind and computes its move paths.
	 * findMovePaths must run before highlightAllRanges, because isOnPath reads the paths it
	 * builds. Ranges are painted only for the current player's idle units; other units get a panel
	 * but no painted cells. The marker must hold a unit, which handleOccupiedCell guarantees.
	 */
	public void onUnitTapped(Marker marker) {
		resetSelection();
		marker.highlight();
		selectedUnit = getUnits()[marker.getColumn()][marker.getRow()];
		focusedUnit = selectedUnit;
		if (selectedUnit.isInfantry())
			showCaptureMenu(selectedUnit);
		else if (selectedUnit.isIndirectFire())
			if (selectedUnit.isBoat())
				showReloadMenu(selectedUnit);
			else
				showMoveMenu(selectedUnit);
		else
			showAttackMenu(selectedUnit);
		selectedUnit.findMovePaths(this);
		if (selectedUnit.getPlayer().equals(currentPlayer) && selectedUnit.isIdle())
			highlightAllRanges(selectedUnit);
	}

	public Match getMapData() {
		return mapData;
	}

	/**
	 * Outlines in red every cell whose Manhattan distance lies within the unit's range. A fixed
	 * unit outlines only cells on the side it faces, using canAttackTarget's row and column tests.
	 * Ammo and targets are ignored here. Example: range {1,1} at (2,2) marks (1,2), (3,2), (2,1)
	 * and (2,3); a fixed unit facing EAST keeps only (3,2).
	 */
	public void highlightAttackRange(Unit unit) {
		if (unit != null)
			for (int i = 0; i < getBoardSize(); i++) {
				for (int j = 0; j < getBoardSize(); j++) {
					int distance = Math.abs(unit.getColumn() - i) + Math.abs(unit.getRow() - j);
					if (unit.getRange()[0] <= distance && distance <= unit.getRange()[1])
						if (unit.isFixed()) {
							// fixed units only fire in the direction they face
							if (unit.getFacing() == Unit.Direction.SOUTH && unit.getRow() > j)
								getCells()[i][j].markRedOutline();
							else if (unit.getFacing() == Unit.Direction.NORTH && unit.getRow() < j)
								getCells()[i][j].markRedOutline();
							else if (unit.getFacing() == Unit.Direction.WEST && unit.getColumn() > i)
								getCells()[i][j].markRedOutline();
							else if (unit.getFacing() == Unit.Direction.EAST && unit.getColumn() < i)
								getCells()[i][j].markRedOutline();
						} else {
							getCells()[i][j].markRedOutline();
						}
				}

			}
	}

	public float getBoardWidth() {
		return getBoardSize() * LayoutMetrics.getLargeUnit();
	}

	/**
	 * Fills green the cells where the carried unit can be dropped, as decided by canDropAt. This
	 * runs after the drop button is pressed.
	 */
	public void highlightDropTargets(Unit unit) {
		if (unit != null)
			for (int i = 0; i < getBoardSize(); i++) {
				for (int j = 0; j < getBoardSize(); j++)
					if (canDropAt(unit, i, j))
						getCells()[i][j].fillGreen();
			}
	}

	/**
	 * Clears marks on every cell, so a newly painted range never mixes with old colours.
	 */
	public void clearCellHighlights() {
		for (int i = 0; i < getBoardSize(); i++)
			for (int j = 0; j < getBoardSize(); j++)
				getCells()[i][j].clearMarks();
	}

	public int getBoardSize() {
		return mapData.getSize();
	}

	public void showUnitInfo(Unit unit) {
		focusedUnit = unit;
		showInfoPanel();
		state = GameState.INFO;
	}

	public float getBoardHeight() {
		return getBoardSize() * LayoutMetrics.getTextSize();
	}

	public void showMenu() {
		showSettingsMenu();
		state = GameState.MENU;
	}

	public Player getPlayerById(int id) {
		// Ids are matched against getOrder(). Both id 0 and an id with no match resolve to
		// defaultPlayer.
		if (id == 0)
			return defaultPlayer;
		for (Player player : players) {
			if (player.getOrder() == id)
				return player;
		}
		return defaultPlayer;
	}

	/**
	 * Outlines in blue each cell that ends one of the unit's move paths. The paths come from
	 * findMovePaths, which onUnitTapped runs.
	 */
	public void highlightMoveRange(Unit unit) {
		if (unit != null)
			for (int i = 0; i < getBoardSize(); i++)
				for (int j = 0; j < getBoardSize(); j++)
					if (isOnPath(unit, i, j))
						getCells()[i][j].markBlueOutline();

	}

	public ArrayList<Player> getPlayers() {
		return players;
	}

	public void showStats() {
		showStatMenu();
		state = GameState.STAT;
	}

	public ArrayList<ButtonColumn> getSelectors() {
		return selectors;
	}

	/**
	 * Paints one colour per cell, in priority order: blue for a path end, otherwise red for an
	 * attackable target, otherwise green for a unit it can board. handleCellSelect later reads
	 * these colours to decide what a tap does.
	 */
	public void highlightAllRanges(Unit unit) {
		if (unit != null)
			for (int i = 0; i < getBoardSize(); i++)
				for (int j = 0; j < getBoardSize(); j++)
					if (isOnPath(unit, i, j))
						getCells()[i][j].fillBlue();
					else if (canAttackTarget(unit, i, j))
						getCells()[i][j].fillRed();
					else if (canLoadAt(unit, i, j))
						getCells()[i][j].fillGreen();

	}

	/**
	 * The reward is the current round when no nation-2-or-4 player is active, and 0 otherwise.
	 * Example: with 2 players at turnIndex 6, the reward is 6 / 2 + 1 = 4.
	 */
	public int getPendingReward() {
		if (noActivePlayer())
			return getRound();
		else
			return 0;
	}

	/**
	 * turnIndex is set one below the given turn because nextTurn increments it before use.
	 * turnStarted is cleared, so this first hand-over does not save. Example: turn 7 sets
	 * turnIndex to 6, and nextTurn plays index 7.
	 */
	public void resumeGame(int turn) {
		state = GameState.RUNNING;
		turnIndex = turn - 1;
		turnStarted = false;
		nextTurn();
	}

	/**
	 * Puts an existing building object on the grid and lists it with its owner; createBuilding
	 * does the same for a newly made one.
	 */
	public void registerBuilding(Building building, Player owner) {
		getBuildings()[building.getColumn()][building.getRow()] = building;
		owner.addBuilding(building);
	}

	public Building getSelectedBuilding() {
		return selectedBuilding;
	}

	/**
	 * Pause between turns: all button lists are emptied, so findButtonAt returns null until
	 * processTurn or startIaTurn rebuilds the menus.
	 */
	public void enterSwitchState() {
		clearMenus();
		state = GameState.SWITCH;
	}

	/**
	 * Same placement rules as spawnUnit, for an existing unit object. The unit boards the unit
	 * already on its cell when allowed; otherwise it is put on the grid and added to the player.
	 * Either way, its rank is set from the cell.
	 */
	public void placeUnit(Unit hero, Player player) {
		if (getUnits()[hero.getColumn()][hero.getRow()] != null
				&& hero.canLoadInto(getUnits()[hero.getColumn()][hero.getRow()]))
			getUnits()[hero.getColumn()][hero.getRow()].loadInto(hero);
		else {
			getUnits()[hero.getColumn()][hero.getRow()] = hero;
			player.addUnit(hero);
		}
		Building building = getBuildings()[hero.getColumn()][hero.getRow()];
		hero.setRank(building == null ? mapData.getTile(hero.getColumn(), hero.getRow()).getFrameIndex() : building.getDefence());
	}

	public Tile getSelectedTile() {
		return selectedTile;
	}

	/**
	 * Tap on a cell that holds a building but no unit. A blue cell moves the selected unit there,
	 * a green cell drops its passenger there, and anything else selects the building.
	 */
	public void handleCellTap(Marker cell) {
		if (selectedUnit != null && cell.isBlue())
			moveAlongPath(selectedUnit, cell.getColumn(), cell.getRow());
		else if (selectedUnit != null && cell.isGreen())
			moveUnit(selectedUnit, cell.getColumn(), cell.getRow());
		else
			onBuildingTapped(cell);
	}

	/**
	 * Captures the building under the unit when its owner is on another team. Ownership passes to
	 * the unit's player, the capture sound plays and the unit halts. If the building is a capital
	 * and the former owner has no capital left, that player is eliminated. The selection is reset
	 * in every case.
	 */
	public void captureBuilding(Unit unit) {
		Building building = getBuildings()[unit.getColumn()][unit.getRow()];
		if (building != null && building.getOwner().getTeam() != unit.getPlayer().getTeam()) {
			Player prevOwner = building.getOwner();
			building.capture(unit.getPlayer());
			MainGame.playSound(getAssets().captureSound);
			unit.halt();
			if (building.isCapital() && !prevOwner.hasCapital())
				removePlayer(prevOwner);
		}
		resetSelection();
	}

	public Unit getSelectedUnit() {
		return selectedUnit;
	}

	/**
	 * Routes a pressed, enabled control by its name. "unit" controls are cast to UnitPriceTag and
	 * "unit_info" controls to UnitInfoPanel, so those names must only be given to those types.
	 * Unit actions do nothing without a selected unit, and reload also needs a boat. An unknown
	 * name is ignored.
	 */
	public void handleButtonAction(Control action) {
		if (action.isPressed() && action.isEnabled())
			if (action.getName().equals("menu"))
				showMenu();
			else if (action.getName().equals("stat"))
				showStats();
			else if (action.getName().equals("next"))
				nextTurn();
			else if (action.getName().equals("unit"))
				buildUnit((UnitPriceTag) action);
			else if (action.getName().equals("unit_info"))
				showUnitInfo(((UnitInfoPanel) action).getLabel().getUnit());
			else if (action.getName().equals("info")) {
				if (selectedUnit != null)
					showUnitInfo(selectedUnit);
			} else if (action.getName().equals("capture")) {
				if (selectedUnit != null)
					captureBuilding(selectedUnit);
			} else if (action.getName().equals("drop")) {
				if (selectedUnit != null) {
					clearCellHighlights();
					highlightDropTargets(selectedUnit);
				}
			} else if (action.getName().equals("reload")) {
				if (selectedUnit != null && selectedUnit.isBoat())
					reloadUnit(selectedUnit);
			} else if (action.getName().equals("move")) {
				if (selectedUnit != null) {
					clearCellHighlights();
					highlightMoveRange(selectedUnit);
				}
			} else if (action.getName().equals("attack")) {
				if (selectedUnit != null) {
					clearCellHighlights();
					highlightAttackRange(selectedUnit);
				}
			} else if (action.getName().equals("close"))
				closeMenu();
			else if (action.getName().equals("exit"))
				updateExitUi();
			else if (action.getName().equals("help"))
				app.getGame().openHelp();
	}

	/**
	 * calculateDamage runs before any health changes and returns {counter damage, damage dealt}.
	 * The attacker strikes with dmg[1] at once. Half a second later it halts, and resolveAttack
	 * decides between a kill and a counter using dmg[0]. If the cell is empty or the target's
	 * canTargetUnit rejects the attacker, only the deselection happens.
	 */
	public void attackTarget(final Unit attacker, int column, int row) {
		final Unit defender = getUnits()[column][row];
		if (defender != null && defender.canTargetUnit(attacker)) {
			final int dmg[] = calculateDamage(attacker, defender);
			attacker.attackUnit(defender, dmg[1], this);
			Timer.schedule(new Timer.Task() {

				@Override
				public void run() {
					attacker.halt();
					resolveAttack(attacker, defender, dmg[0]);
					cancel();
				}
			}, 0.5F);
		}
		deselectUnit();
	}

	public int getTickCount() {
		return tickCount;
	}

	/**
	 * The toggle's on state stands for muted. An on toggle is turned off and its channel unmuted,
	 * and music also restarts. An off toggle is turned on and its channel muted, and music also
	 * stops.
	 */
	public void handleToggle(Button2 toggle) {
		if (toggle.getName().equals("music"))
			if (toggle.isOn()) {
				toggle.turnOff();
				app.getGame().unmuteMusic();
				app.playMusic();
			} else {
				toggle.turnOn();
				app.getGame().muteMusic();
				app.stopMusic();
			}
		else if (toggle.getName().equals("sound"))
			if (toggle.isOn()) {
				toggle.turnOff();
				app.getGame().unmuteSound();
			} else {
				toggle.turnOn();
				app.getGame().muteSound();
			}
	}

	/**
	 * Resets the selection. For the STAT, MENU and INFO panels, it also lets processTurn rebuild
	 * the turn's menu and set the state again.
	 */
	public void closeMenu() {
		resetSelection();
		if (isStat() || isMenuState() || isInfoState())
			processTurn();
	}

	public Marker[][] getCells() {
		return cells;
	}

	/**
	 * Works only while the MENU panel is showing. The "user" group sets the static Unit.fastSpeed
	 * and the "robot" group sets Unit.slowSpeed, so every unit is affected; the level is also
	 * stored in the game. Indexes 0, 1 and 2 give 0.03, 0.06 and 0.09. Any other index only
	 * selects the button.
	 */
	public void handleSpeedSelect(Button3 button) {
		if (isMenuState())
			if (button.getGroup().getLabel().equals("user")) {
				button.select();
				switch (button.getGroup().getSelectedIndex()) {
				case 0:
					Unit.fastSpeed = 0.03F;
					app.getGame().setHumanSpeed(0);
					break;

				case 1:
					Unit.fastSpeed = 0.06F;
					app.getGame().setHumanSpeed(1);
					break;

				case 2:
					Unit.fastSpeed = 0.09F;
					app.getGame().setHumanSpeed(2);
					break;
				}
			} else if (button.getGroup().getLabel().equals("robot")) {
				button.select();
				System.out.println("Robot speed : " + button.getGroup().getSelectedIndex());
				switch (button.getGroup().getSelectedIndex()) {
				case 0:
					Unit.slowSpeed = 0.03F;
					app.getGame().setRobotSpeed(0);
					break;

				case 1:
					Unit.slowSpeed = 0.06F;
					app.getGame().setRobotSpeed(1);
					break;

				case 2:
					Unit.slowSpeed = 0.09F;
					app.getGame().setRobotSpeed(2);
					break;
				}
			}
	}

	/**
	 * Buys a unit at the selected building, which needs an empty cell and enough gold. Because the
	 * cell is empty, spawnUnit puts the new unit on the grid, so the lookup that follows finds it
	 * to halt it. The unit belongs to the building's owner, faces SOUTH, and costs what the
	 * pressed price tag shows.
	 */
	public void buildUnit(UnitPriceTag production) {
		if (selectedBuilding != null && getUnits()[selectedBuilding.getColumn()][selectedBuilding.getRow()] == null
				&& currentPlayer.getGold() >= production.getCost()) {
			currentPlayer.spendGold(production.getCost());
			spawnUnit(selectedBuilding.getColumn(), selectedBuilding.getRow(), selectedBuilding.getOwner(),
					production.getKind(), Unit.Direction.SOUTH);
			getUnits()[selectedBuilding.getColumn()][selectedBuilding.getRow()].halt();
			finishBuild();
		}
	}

	public GameState getState() {
		return state;
	}

	/**
	 * Board tap entry. An occupied cell goes to handleOccupiedCell, a cell with only a building
	 * goes to handleCellTap, and an empty cell goes to handleEmptyCell.
	 */
	public void handleCellSelect(Marker cell) {
		if (units[cell.getColumn()][cell.getRow()] != null)
			handleOccupiedCell(cell);
		else if (buildings[cell.getColumn()][cell.getRow()] != null)
			handleCellTap(cell);
		else
			handleEmptyCell(cell);
	}

	// returns { counter damage taken by the attacker, damage dealt to the defender }
	protected int[] calculateDamage(Unit attacker, Unit defender) {
		// Damage is the attacker's table entry, indexed by the defender's type id minus one. It is
		// scaled by the attacker's health out of 100 and cut by the defender's rank in tenths; the
		// counter uses the defender's health after that damage and the attacker's rank. Example:
		// table value 50, attacker health 100 and defender rank 3 give 50 - 15 = 35 dealt. A
		// defender table value of 40 at health 65 gives 26, and attacker rank 2 cuts it to 20.8,
		// truncated to 20, so the result is {20, 35}.
		int attackerHit = attacker.getDamageTable()[defender.getTypeId() - 1];
		float atkHpPct = (float) attacker.getHealth() / 100F;
		float defRankPct = (float) defender.getRank() / 10F;
		int atkPrefix = (int) ((float) attackerHit * atkHpPct);
		int atkDamage = (int) ((float) atkPrefix - (float) atkPrefix * defRankPct);
		int defenderHit = defender.getDamageTable()[attacker.getTypeId() - 1];
		float defHpPct = (float) (defender.getHealth() - atkDamage) / 100F;
		float atkRankPct = (float) attacker.getRank() / 10F;
		int defPrefix = (int) ((float) defenderHit * defHpPct);
		int defDamage = (int) ((float) defPrefix - (float) defPrefix * atkRankPct);
		return (new int[] { defDamage, atkDamage });
	}

	public Tile getMapTile(int column, int row) {
		return mapData.getTile(column, row);
	}

	/**
	 * Tap on a cell with neither a unit nor a building. Blue moves the selected unit there, green
	 * drops its passenger when it carries one, and anything else selects the tile.
	 */
	public void handleEmptyCell(Marker cell) {
		if (selectedUnit != null && cell.isBlue())
			moveAlongPath(selectedUnit, cell.getColumn(), cell.getRow());
		else if (selectedUnit != null && cell.isGreen() && selectedUnit.getCarried() != null)
			moveUnit(selectedUnit, cell.getColumn(), cell.getRow());
		else
			onTileTapped(cell);
	}

	/**
	 * Replaces the four lists with new empty ones instead of clearing them, so a list fetched
	 * earlier through a getter keeps its old buttons. The null check covers the time before a
	 * world renderer exists.
	 */
	public void clearMenus() {
		actionButtons = new ArrayList<Button>();
		panelButtons = new ArrayList<Control>();
		toggles = new ArrayList<Button2>();
		selectors = new ArrayList<ButtonColumn>();
		if (app.getWorldRenderer() != null)
			app.getWorldRenderer().centerHud();
	}

	/**
	 * Action buttons are checked before panel buttons. Within a dismissable action button, its
	 * info area is checked before the button itself, so a tap there returns the info control.
	 * Dismissable buttons are cast to UnitPriceTag. Returns null when nothing contains the point.
	 */
	public Control findButtonAt(float x, float y) {
		if (actionButtons != null) {
			for (Button button : actionButtons) {
				if (button.isDismissable()) {
					UnitPriceTag tag = (UnitPriceTag) button;
					if (tag.getInfo().contains(x, y))
						return tag.getInfo();
				}
				if (button.contains(x, y))
					return button;
			}
		}
		if (panelButtons != null) {
			for (Control control : panelButtons)
				if (control.contains(x, y))
					return control;
		}
		return null;
	}

	/**
	 * Tap on an occupied cell. Red attacks it with the selected unit, green boards the selected
	 * unit into it, and anything else selects the tapped unit instead.
	 */
	public void handleOccupiedCell(Marker cell) {
		if (selectedUnit != null && cell.isRed())
			attackTarget(selectedUnit, cell.getColumn(), cell.getRow());
		else if (selectedUnit != null && cell.isGreen())
			loadUnit(selectedUnit, cell.getColumn(), cell.getRow());
		else
			onUnitTapped(cell);
	}

	public Button2 findToggleAt(float x, float y) {
		if (toggles != null) {
			for (Button2 btn : toggles)
				if (btn.contains(x, y))
					return btn;
		}
		return null;
	}

	/**
	 * Stores the pending reward as the mission's score and unlocks the map by its number. For
	 * mission ids below 25, it also unlocks the next mission id.
	 */
	public void saveBuildingProgress() {
		app.getAssets().updateScore(mapData.getMissionId(), getPendingReward());
		app.getAssets().unlockMap(mapData.getNumber());
		if (mapData.getMissionId() < 25)
			app.getAssets().unlockMission(mapData.getMissionId() + 1);
	}

	/**
	 * Airport panel. The current player gets price tags for unit types 13, 14 and 15 plus a close
	 * button. The units made for the tags are created at (0,0) and never added to the grid. Anyone
	 * else gets only a close button at the menu close spot, and here it goes into actionButtons.
	 */
	public void showAirportMenu(Player player) {
		clearMenus();
		Vector2 pos;
		if (player.equals(currentPlayer)) {
			Unit.Direction facing = Unit.Direction.SOUTH;
			pos = new Vector2(layout.unitX0, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 13, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX1, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 14, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX2, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 15, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.closeX, layout.closeY);
			panelButtons.add(new Button(pos, LayoutMetrics.getUnitSize() * 0.6F, "close", getUiAssets().closeButton,
					getUiAssets().closeButtonPressed, getUiAssets().closeButton));
		} else {
			pos = new Vector2(layout.menuCloseX, layout.menuCloseY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize() * 0.6F, "close", getUiAssets().closeButton,
					getUiAssets().closeButtonPressed, getUiAssets().closeButton));
		}
	}

	/**
	 * Answers only while the settings panel is up, and searches every selector column's buttons.
	 */
	public Button3 findSelectorAt(float x, float y) {
		if (isMenuState() && selectors != null) {
			for (ButtonColumn selector : selectors) {
				for (Button3 btn : selector.getButtons())
					if (btn.contains(x, y))
						return btn;
			}
		}
		return null;
	}

	/**
	 * selectedBuilding survives only when both focusedUnit and selectedBuilding are set;
	 * focusedUnit is cleared afterwards either way. Highlights are cleared and the main menu is
	 * shown.
	 */
	public void resetSelection() {
		selectedUnit = null;
		selectedTile = null;
		if (focusedUnit == null || selectedBuilding == null)
			selectedBuilding = null;
		focusedUnit = null;
		clearCellHighlights();
		showMainMenu();
	}

	public Building createBuilding(int column, int row, Player owner, int type, int subtype) {
		Building building = Building.createBuilding(column, row, owner, type, subtype);
		owner.addBuilding(building);
		getBuildings()[column][row] = building;
		return building;
	}

	/**
	 * Scans from the highest column and row down and returns the first cell containing the point,
	 * so where cells overlap the later-indexed cell wins. Returns null off the board.
	 */
	public Marker findCellAt(float x, float y) {
		for (int i = mapData.getSize() - 1; i >= 0; i--) {
			for (int j = mapData.getSize() - 1; j >= 0; j--) {
				if (cells[i][j].containsPoint(x, y))
					return cells[i][j];
			}

		}

		return null;
	}

	/**
	 * Ends a purchase: forgets the building, clears highlights and returns to the main menu.
	 */
	public void finishBuild() {
		selectedBuilding = null;
		clearCellHighlights();
		showMainMenu();
	}

	/**
	 * Chooses the panel by building kind: factory, airport or shipyard. Any other building gets
	 * the plain tile panel. Each panel is given the owner, so prices appear only for the current
	 * player's own buildings.
	 */
	public void showBuildingMenu(Building building) {
		if (building.isFactory())
			showFactoryMenu(building.getOwner());
		else if (building.isAirport())
			showAirportMenu(building.getOwner());
		else if (building.isShipyard())
			showPortMenu(building.getOwner());
		else
			showTileMenu();
	}

	public int getTurnIndex() {
		return turnIndex;
	}

	/**
	 * Unlike resetSelection, this keeps selectedBuilding and selectedTile and clears only the unit
	 * selection, highlights and menu.
	 */
	public void deselectUnit() {
		selectedUnit = null;
		focusedUnit = null;
		clearCellHighlights();
		showMainMenu();
	}

	public void showExitMenu() {
		clearMenus();
		Vector2 pos = new Vector2(layout.exitMenuX, layout.exitMenuY);
		panelButtons.add(new ImageButton(pos, LayoutMetrics.getGapUnit(), "exit", getUiAssets().exitButton,
				getUiAssets().exitButtonPressed, getUiAssets().exitButton));
	}

	public Unit getUnitAt(int x, int y) {
		return units[x][y];
	}

	/**
	 * Per-frame entry: only unit animations are advanced.
	 */
	public void updateAnimation(float delta) {
		animateUnits(delta);
	}

	/**
	 * Factory panel. The current player gets price tags for unit types 1 to 9 in unit slots 0 to
	 * 8, each holding a fresh unit at (0,0) that is never placed on the grid, and a close button
	 * at the panel close spot. Anyone else gets only a close button at the menu close spot.
	 */
	public void showFactoryMenu(Player player) {
		clearMenus();
		app.getWorldRenderer().centerHud();
		Vector2 pos;
		if (player.equals(currentPlayer)) {
			Unit.Direction facing = Unit.Direction.SOUTH;
			pos = new Vector2(layout.unitX0, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 1, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX1, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 2, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX2, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 3, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX3, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 4, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX4, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 5, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX5, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 6, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX6, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 7, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX7, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 8, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX8, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 9, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.closeX, layout.closeY);
		} else {
			pos = new Vector2(layout.menuCloseX, layout.menuCloseY);
		}
		panelButtons.add(new Button(pos, LayoutMetrics.getUnitSize() * 0.6F, "close", getUiAssets().closeButton,
				getUiAssets().closeButtonPressed, getUiAssets().closeButton));
	}

	public Unit[][] getUnits() {
		return units;
	}

	/**
	 * Infantry panel. The owner gets info, capture and attack, with capture disabled when
	 * isBlockedByEnemy returns false; capture must stay second because it is disabled through
	 * index 1. Other players' infantry get info, move and attack.
	 */
	public void showCaptureMenu(Unit unit) {
		clearMenus();
		Vector2 pos;
		if (unit.getPlayer().equals(currentPlayer)) {
			pos = new Vector2(layout.actionX0, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "info", getUiAssets().infoButton,
					getUiAssets().infoButtonPressed, getUiAssets().infoButton));
			pos = new Vector2(layout.actionX1, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "capture", getUiAssets().captureButton,
					getUiAssets().captureButtonPressed, getUiAssets().captureButtonDisabled));
			if (!unit.isBlockedByEnemy(this))
				actionButtons.get(1).disable();
			pos = new Vector2(layout.actionX2, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "attack", getUiAssets().attackButton,
					getUiAssets().attackButtonPressed, getUiAssets().attackButton));
		} else {
			pos = new Vector2(layout.actionX0, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "info", getUiAssets().infoButton,
					getUiAssets().infoButtonPressed, getUiAssets().infoButton));
			pos = new Vector2(layout.actionX1, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "move", getUiAssets().moveButton,
					getUiAssets().moveButtonPressed, getUiAssets().moveButton));
			pos = new Vector2(layout.actionX2, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "attack", getUiAssets().attackButton,
					getUiAssets().attackButtonPressed, getUiAssets().attackButton));
		}
		pos = new Vector2(layout.closeX, layout.closeY);
		panelButtons.add(new Button(pos, LayoutMetrics.getUnitSize() * 0.6F, "close", getUiAssets().closeButton,
				getUiAssets().closeButtonPressed, getUiAssets().closeButton));
	}

	/**
	 * Builds a new list on each call. defaultPlayer is never in it, since it is not in players.
	 */
	public ArrayList<Player> getActivePlayers() {
		ArrayList<Player> active = new ArrayList<Player>();
		for (Player player : getPlayers()) {
			if (player.isActiveTurn())
				active.add(player);
		}

		return active;
	}

	/**
	 * Every unit of every listed player is reset. Only the active player's units can also heal 20
	 * and be resupplied, and only on a building that player owns: air units need an airport, naval
	 * units a shipyard, and ground units any building. && binds tighter than ||, giving those
	 * three alternatives.
	 */
	public void refreshUnitStates(Player active) {
		for (Player player : players) {
			for (Unit unit : player.getUnits()) {
				unit.reset();
				if (player.equals(active)) {
					// units standing on a fitting own building are healed and resupplied
					Building building = getBuildings()[unit.getColumn()][unit.getRow()];
					if (unit.isAirUnit() && building != null && building.getOwner().equals(active)
							&& building.isAirport() || unit.isNaval() && building != null
							&& building.getOwner().equals(active) && building.isShipyard()
							|| unit.isGround() && building != null && building.getOwner().equals(active)) {
						unit.heal(20);
						unit.restockFuelAmmo();
					}
				}
			}
		}

	}

	/**
	 * Unit info panel with only a close button at the alternate close spot; showUnitInfo sets
	 * INFO.
	 */
	public void showInfoPanel() {
		clearMenus();
		Vector2 pos = new Vector2(layout.altCloseX, layout.altCloseY);
		panelButtons.add(new Button(pos, 0.6F * LayoutMetrics.getUnitSize(), "close", getUiAssets().closeButton,
				getUiAssets().closeButtonPressed, getUiAssets().closeButton));
	}

	/**
	 * Each attribute is read as text and parsed, so a missing or non-numeric attribute throws a
	 * NumberFormatException, which the constructor's catch prints. The row attribute is passed as
	 * createBuilding's column argument and col as its row, the same order loadUnits uses.
	 * Afterwards, each player's active flag is set to the negation of hasCapital.
	 */
	public void loadBuildings(ArrayList<XmlReader.Element> buildingMap) {
		buildings = new Building[mapData.getSize()][mapData.getSize()];
		for (XmlReader.Element data : buildingMap) {
			int row = Integer.parseInt("" + data.getAttribute("row"));
			int col = Integer.parseInt("" + data.getAttribute("col"));
			int playerId = Integer.parseInt("" + data.getAttribute("player"));
			int type = Integer.parseInt("" + data.getAttribute("type"));
			int subtype = Integer.parseInt("" + data.getAttribute("subtype"));
			createBuilding(row, col, getPlayerById(playerId), type, subtype);
		}

		for (Player player : players) {
			player.setActive(!player.hasCapital());
		}

	}

	/**
	 * Default panel: menu, stat and next buttons in the first three action slots, which
	 * handleButtonAction turns into showMenu, showStats and nextTurn.
	 */
	public void showMainMenu() {
		clearMenus();
		Vector2 pos = new Vector2(layout.actionX0, layout.actionY);
		actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "menu", getUiAssets().menuButton,
				getUiAssets().menuButtonPressed, getUiAssets().menuButton));
		pos = new Vector2(layout.actionX1, layout.actionY);
		actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "stat", getUiAssets().statButton,
				getUiAssets().statButtonPressed, getUiAssets().statButton));
		pos = new Vector2(layout.actionX2, layout.actionY);
		actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "next", getUiAssets().buttonRegion0026,
				getUiAssets().buttonRegion0027, getUiAssets().buttonRegion0026));
	}

	/**
	 * Saved-game counterpart of loadBuildings. Each saved building goes into a fresh grid at its
	 * own coordinates under its stored owner, and the active flags are set the same way.
	 */
	public void restoreBuildings(MatchData setup) {
		buildings = new Building[mapData.getSize()][mapData.getSize()];
		for (Building building : setup.getBuildings())
			registerBuilding(building, building.getOwner());

		for (Player player : players) {
			player.setActive(!player.hasCapital());
		}

	}

	/**
	 * The music toggle is added first and the sound toggle second, and each is turned off when its
	 * channel is enabled, matching handleToggle's meaning of off. The speed columns labelled
	 * "user" and "robot", which handleSpeedSelect matches by label, start at Unit's current speed
	 * levels.
	 */
	public void showSettingsMenu() {
		clearMenus();
		Vector2 pos = new Vector2(layout.altCloseX, layout.altCloseY);
		panelButtons.add(new Button(pos, 0.6F * LayoutMetrics.getUnitSize(), "close", getUiAssets().closeButton,
				getUiAssets().closeButtonPressed, getUiAssets().closeButton));
		// The bundle is loaded from internal files each time the panel opens and supplies only the
		// two toggle captions; the speed labels come from the UI assets' strings.
		I18NBundle strings = I18NBundle.createBundle(Gdx.files.internal("bundles/string"));
		pos = new Vector2(layout.musicX, layout.musicY);
		toggles.add(new Button2(pos, layout.musicWidth, layout.musicHeight, "music", strings.get("settings.music"), app.getGame().getUiAssets().toggleOn, app.getGame().getUiAssets().toggleOnPressed,
						app.getGame().getUiAssets().toggleOff, app.getGame().getUiAssets().toggleOffPressed));
		if (MainGame.isMusicEnabled())
			toggles.get(0).turnOff();
		pos = new Vector2(layout.soundX, layout.soundY);
		toggles.add(new Button2(pos, layout.soundWidth, layout.soundHeight, "sound", strings.get("settings.effects"), app.getGame().getUiAssets().toggleOn, app.getGame().getUiAssets().toggleOnPressed,
						app.getGame().getUiAssets().toggleOff, app.getGame().getUiAssets().toggleOffPressed));
		if (MainGame.isSoundEnabled())
			toggles.get(1).turnOff();
		String labels[] = { getUiAssets().strings.get("settings.slow"), getUiAssets().strings.get("settings.normal"),
				getUiAssets().strings.get("settings.fast") };
		pos = new Vector2(layout.userX, layout.userY);
		selectors.add(new ButtonColumn(pos, layout.userWidth, layout.userHeight, "user", MenuController.SPEED_LABELS, labels,
				Unit.getFastSpeedLevel(), getUiAssets()));
		pos = new Vector2(layout.robotX, layout.robotY);
		selectors.add(new ButtonColumn(pos, layout.robotWidth, layout.robotHeight, "robot", MenuController.SPEED_LABELS, labels,
				Unit.getSlowSpeedLevel(), getUiAssets()));
		pos = new Vector2(layout.helpX, layout.helpY);
		panelButtons.add(new ImageButton(pos, LayoutMetrics.getGapUnit(), "help", getUiAssets().helpButton,
				getUiAssets().helpButtonPressed, getUiAssets().helpButton));
		pos = new Vector2(layout.exitX, layout.exitY);
		panelButtons.add(new ImageButton(pos, LayoutMetrics.getGapUnit(), "exit", getUiAssets().exitButton,
				getUiAssets().exitButtonPressed, getUiAssets().exitButton));
	}

	/**
	 * Creates one Marker per board cell, each given its column and row.
	 */
	public void createCells() {
		cells = new Marker[mapData.getSize()][mapData.getSize()];
		for (int i = 0; i < mapData.getSize(); i++) {
			for (int j = 0; j < mapData.getSize(); j++)
				cells[i][j] = new Marker(i, j);

		}

	}

	/**
	 * Panel for indirect-fire boats. The owner gets info, drop, reload and move. Drop is disabled
	 * while the boat is stopped or has no unload cell, and reload while it is stopped or has no
	 * carrier nearby; these index checks depend on drop being second and reload third. Other
	 * players' boats get info and move.
	 */
	public void showReloadMenu(Unit unit) {
		clearMenus();
		Vector2 pos;
		if (unit.getPlayer().equals(currentPlayer)) {
			pos = new Vector2(layout.actionX5, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "info", getUiAssets().infoButton,
					getUiAssets().infoButtonPressed, getUiAssets().infoButton));
			pos = new Vector2(layout.actionX6, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "drop", getUiAssets().dropButton,
					getUiAssets().dropButtonPressed, getUiAssets().dropButtonDisabled));
			pos = new Vector2(layout.actionX7, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "reload", getUiAssets().reloadButton,
					getUiAssets().reloadButtonPressed, getUiAssets().reloadButtonDisabled));
			if (unit.isStopped() || !unit.hasUnloadTarget(this))
				actionButtons.get(1).disable();
			if (unit.isStopped() || !unit.hasNearbyCarrier(this))
				actionButtons.get(2).disable();
			pos = new Vector2(layout.actionX8, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "move", getUiAssets().moveButton,
					getUiAssets().moveButtonPressed, getUiAssets().moveButton));
		} else {
			pos = new Vector2(layout.actionX3, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "info", getUiAssets().infoButton,
					getUiAssets().infoButtonPressed, getUiAssets().infoButton));
			pos = new Vector2(layout.actionX4, layout.actionY);
			actionButtons.add(new Button(pos, LayoutMetrics.getUnitSize(), "move", getUiAssets().moveButton,
					getUiAssets().moveButtonPressed, getUiAssets().moveButton));
		}
		pos = new Vector2(layout.closeX, layout.closeY);
		panelButtons.add(new Button(pos, LayoutMetrics.getUnitSize() * 0.6F, "close", getUiAssets().closeButton,
				getUiAssets().closeButtonPressed, getUiAssets().closeButton));
	}

	/**
	 * Fills a fresh unit grid in two passes, with the same row-as-column argument order as
	 * loadBuildings. Each unit's direction comes from its orientation attribute through
	 * Unit.directionFromIndex.
	 */
	public void loadUnits(ArrayList<XmlReader.Element> unitMap, ArrayList<XmlReader.Element> passengerMap) {
		units = new Unit[mapData.getSize()][mapData.getSize()];
		for (XmlReader.Element data : unitMap) {
			int row = Integer.parseInt("" + data.getAttribute("row"));
			int col = Integer.parseInt("" + data.getAttribute("col"));
			int playerId = Integer.parseInt("" + data.getAttribute("player"));
			int type = Integer.parseInt("" + data.getAttribute("type"));
			Unit.Direction facing = Unit.directionFromIndex(Integer.parseInt("" + data.getAttribute("orientation")));
			spawnUnit(row, col, getPlayerById(playerId), type, facing);
		}
		// passengers are loaded into the transports placed above
		for (XmlReader.Element data : passengerMap) {
			int row = Integer.parseInt("" + data.getAttribute("row"));
			int col = Integer.parseInt("" + data.getAttribute("col"));
			int playerId = Integer.parseInt("" + data.getAttribute("player"));
			int type = Integer.parseInt("" + data.getAttribute("type"));
			Unit.Direction facing = Unit.directionFromIndex(Integer.parseInt("" + data.getAttribute("orientation")));
			spawnUnit(row, col, getPlayerById(playerId), type, facing);
		}
	}

	/**
	 * Shipyard panel. The current player gets price tags for unit types 18, 17, 16 and 19, in that
	 * order. Anyone else gets only a close button.
	 */
	public void showPortMenu(Player player) {
		clearMenus();
		Vector2 pos;
		if (player.equals(currentPlayer)) {
			Unit.Direction facing = Unit.Direction.SOUTH;
			pos = new Vector2(layout.unitX0, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 18, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX1, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 17, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX2, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 16, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.unitX3, layout.unitY);
			actionButtons.add(new UnitPriceTag(pos, LayoutMetrics.getUnitSize(), "unit", Unit.createUnit(0, 0, player, 19, facing),
					app.getGame().getUiAssets().infoButton, app.getGame().getUiAssets().infoButtonPressed));
			pos = new Vector2(layout.closeX, layout.closeY);
		} else {
			pos = new Vector2(layout.menuCloseX, layout.menuCloseY);
		}
		panelButtons.add(new Button(pos, LayoutMetrics.getUnitSize() * 0.6F, "close", getUiAssets().closeButton,
				getUiAssets().closeButtonPressed, getUiAssets().closeButton));
	}

	/**
	 * Places each saved unit through placeUnit. A unit boards only a unit already on its cell, so
	 * a transport must come before its passengers in the saved list.
	 */
	public void restoreUnits(MatchData setup) {
		units = new Unit[mapData.getSize()][mapData.getSize()];
		for (Unit unit : setup.getUnits())
			placeUnit(unit, unit.getPlayer());
	}

	/**
	 * Stats panel with only a close button; showStats sets STAT.
	 */
	public void showStatMenu() {
		clearMenus();
		Vector2 pos = new Vector2(layout.altCloseX, layout.altCloseY);
		panelButtons.add(new Button(pos, 0.6F * LayoutMetrics.getUnitSize(), "close", getUiAssets().closeButton,
				getUiAssets().closeButtonPressed, getUiAssets().closeButton));
	}

	/**
	 * Compares the cell against the int[]{column,row} at the end of each move path.
	 */
	public boolean isOnPath(Unit unit, int column, int row) {
		for (ArrayList path : unit.getMovePaths()) {
			if (((int[]) path.get(path.size() - 1))[0] == column && ((int[]) path.get(path.size() - 1))[1] == row)
				return true;
		}
		return false;
	}

	/**
	 * The unit picked by the last board tap. Menu actions act on it, and deselectUnit and
	 * resetSelection clear it.
	 */
	private Unit selectedUnit;
	/**
	 * The unit whose details are shown. It is set on tap and by showUnitInfo, which can also point
	 * it at the unit of an info panel.
	 */
	private Unit focusedUnit;
	/**
	 * The four button lists are replaced by clearMenus, filled by the menu builders and read by
	 * the hit-test methods.
	 */
	private ArrayList<Button> actionButtons;
	private ArrayList<Control> panelButtons;
	private ArrayList<Button2> toggles;
	private ArrayList<ButtonColumn> selectors;
	private int gameMode;
	/**
	 * Star sounds played so far in the end sequence.
	 */
	private int tickCount = 0;
	/**
	 * False until the first hand-over after resumeGame, so that hand-over skips saveState.
	 */
	private boolean turnStarted;
	/**
	 * The first player given to the constructor, kept out of players. It receives buildings from
	 * eliminated players and is returned for unmatched ids.
	 */
	private Player defaultPlayer;
	private GameScreen app;
	private GameAssets assets;
	private ArrayList<Player> players;
	private Match mapData;
	private GameState state;
	/**
	 * The cells, buildings and units grids are all indexed [column][row] and are mapData.getSize()
	 * cells on each side.
	 */
	private Marker cells[][];
	private Building buildings[][];
	private Building selectedBuilding;
	private Unit units[][];
	private Player currentPlayer;
	/**
	 * Counts hand-overs. The current player is players[turnIndex % players.size()], and getRound
	 * is derived from it.
	 */
	private int turnIndex;
	private Tile selectedTile;
	private BoardLayout layout;

	/**
	 * SWITCH is set between turns, RUNNING during a human turn and IA_PLAYING during a non-human
	 * turn. MENU, STAT and INFO are set while those panels show, and END after the end sequence.
	 * closeMenu returns to processTurn only from MENU, STAT and INFO.
	 */
	public enum GameState {
		SWITCH,
		RUNNING,
		END,
		MENU,
		STAT,
		INFO,
		IA_PLAYING
	}

}
