/*
 * Holds the board's state: the campaign missions, the tappable HUD buttons, the mission widgets,
 * and the selected mission with its loaded Match. Which lists are filled sets the mode. The map
 * mode has next and exit buttons plus widgets. openLevel switches to the mission menu, with close,
 * start and leaderboard buttons and no widgets. Construction with a positive index opens a dialog
 * with only a close button. goBack unwinds these modes one step at a time, and the input handlers
 * drive everything through findButtonAt, findLevelAt, onButtonClicked and openLevel.
 */
package app.board;

import app.layout.Button;
import app.layout.Control;
import app.layout.GameAssets2;
import app.layout.GameSession;
import app.layout.ImageButton;
import app.layout.LayoutMetrics;
import app.render.Match;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BoardScreen {

	private GameSession game;

	private GameAssets2 config;
	private BoardLayout layout;

	// Campaign levels
	private ArrayList<MissionData> levels;

	private ArrayList<Control> buttons;
	private ArrayList<MissionWidget> levelButtons;

	private MissionData selectedLevel;

	private Match selectedProgress;

	private Match pendingProgress;

	public int stars;

	public BoardScreen(GameSession game, GameAssets2 config, int index) {
		this.game = game;
		this.config = config;
		// The navigation buttons read layout coordinates, so the layout must exist before
		// buildNavButtons.
		layout = new BoardLayout(this);

		buildNavButtons();

		// Missions must be loaded before buildLevelButtons and computeTotalStars iterate them.
		levels = game.getGame().getMissions();

		buildLevelButtons();

		// compute the total stars
		stars = computeTotalStars();

		// Opening with a pending Match replaces the map buttons with a dialog close button and
		// empties the widget list, so missions can't be tapped behind the dialog.
		if (index > 0) {
			pendingProgress = game.getGame().getMap(index);
			pendingProgress.load(game.getGame().getMenuItems(), game.getGame().getSlots());
			buildCloseButton();
		}
	}

	private void clearSelection() {
		selectedLevel = null;
	}

	/**
	 * A score above zero selects the alternate art, for both this background and the icon below.
	 */
	private TextureRegion getBackgroundFor(MissionData level) {
		return level.getScore() > 0 ? config.buttonRegion0031 : config.buttonRegion0029;
	}

	private TextureRegion getIconFor(MissionData level) {
		return level.getScore() > 0 ? config.buttonRegion0030 : config.buttonRegion0028;
	}

	/**
	 * Loads a fresh Match for the mission's difficulty each time, replacing any previously
	 * selected progress.
	 */
	private void selectLevel(MissionData level) {
		selectedLevel = level;

		selectedProgress = game.getGame().getMap(level.getDifficulty());
		selectedProgress.load(game.getGame().getMenuItems(), game.getGame().getSlots());
	}

	private void startLevel() {
		if (getSelectedLevel() != null) {
			game.startMatch(selectedProgress, getSelectedLevel().getUnlockIds());
		}
	}

	/**
	 * Buttons are identified by the name strings given in the build methods, and disabled buttons
	 * do nothing. "exit" and "close" both step back through goBack, while "next" centres the
	 * campaign on the last mission in the list.
	 */
	public void onButtonClicked(Control button) {
		if (button.isEnabled()) {
			if (button.getName().equals("exit")) {
				goBack();
			} else if (button.getName().equals("start")) {
				startLevel();
			} else if (button.getName().equals("close")) {
				goBack();
			} else if (button.getName().equals("next")) {
				game.getCampaign().centerOnMission(levels.get(levels.size() - 1));
			} else if (button.getName().equals("leaderboard")) {
				game.getGame().showLeaderboard(selectedLevel.getNumber());
			}
		}
	}

	public void openLevel(MissionWidget levelButton) {
		clearButtons();
		buildMenuButtons();

		selectLevel(levelButton.getMission());
	}

	/**
	 * One step back: a pending dialog is dismissed first, then a selected mission is cleared, and
	 * only with neither does the session leave the board. The first two cases rebuild the map
	 * buttons and widgets.
	 */
	public void goBack() {
		if (pendingProgress != null) {
			pendingProgress = null;
		} else if (selectedLevel == null) {
			game.leaveBoard();
			return;
		} else {
			clearSelection();
		}

		buildNavButtons();
		buildLevelButtons();
	}

	public void clearButtons() {
		buttons = new ArrayList<>();
	}

	public void clearLevelButtons() {
		levelButtons = new ArrayList<>();
	}

	public void buildNavButtons() {
		clearButtons();

		buttons.add(new Button(new Vector2(layout.nextButtonX, layout.nextButtonY), LayoutMetrics.getUnitSize(),
				"next", config.buttonRegion0026, config.buttonRegion0027, config.buttonRegion0026));
		buttons.add(new Button(new Vector2(layout.exitButtonX, layout.exitButtonY), LayoutMetrics.getUnitSize(),
				"exit", config.exitRegion, config.exitPressedRegion, config.exitRegion));
	}

	public void buildCloseButton() {
		clearButtons();
		clearLevelButtons();

		buttons.add(new Button(new Vector2(layout.dialogCloseX, layout.dialogCloseY), LayoutMetrics.getFineUnit(),
				"close", config.closeButton, config.closeButtonPressed, config.closeButton));
	}

	public void buildLevelButtons() {
		clearLevelButtons();

		// Each widget is placed at the first two entries of the mission's getPrerequisites()
		// array, with a fixed size of 48 in campaign world units.
		for (MissionData level : levels) {
			levelButtons.add(new MissionWidget(new Vector2(level.getPrerequisites()[0],
					level.getPrerequisites()[1]), 48.0F,
					level, getIconFor(level), getBackgroundFor(level)));
		}
	}

	public void buildMenuButtons() {
		clearButtons();
		clearLevelButtons();

		buttons.add(new Button(new Vector2(layout.closeButtonX, layout.closeButtonY),
				LayoutMetrics.getFineUnit(), "close",
				config.closeButton, config.closeButtonPressed, config.closeButton));

		ImageButton startButton = new ImageButton(new Vector2(layout.startButtonX, layout.startButtonY), LayoutMetrics.getGapUnit(), "start",
				config.buttonRegion0024, config.buttonRegion0025, config.buttonRegion0024);
		buttons.add(startButton);

		Control leaderboardButton = new Button(new Vector2(layout.leaderboardButtonX, layout.leaderboardButtonY),
				LayoutMetrics.getFineUnit(), "leaderboard",
				config.buttonRegion0081, config.buttonRegion0082, config.buttonRegion0083);
		buttons.add(leaderboardButton);
		// When not signed in, the button is still shown but disabled, and onButtonClicked ignores
		// disabled buttons.
		if (!game.getGame().isSignedIn()) leaderboardButton.disable();
	}

	public GameAssets2 getConfig() {
		return config;
	}

	public ArrayList<Control> getButtons() {
		return buttons;
	}

	public BoardLayout getLayout() {
		return layout;
	}

	public float getScrollLimitX() {
		return 5000;
	}

	public float getScrollLimitY() {
		return 10000;
	}

	public ArrayList<MissionWidget> getLevelButtons() {
		return levelButtons;
	}

	public ArrayList<MissionData> getLevels() {
		return levels;
	}

	public MissionData getSelectedLevel() {
		return selectedLevel;
	}

	public Match getSelectedProgress() {
		return selectedProgress;
	}

	/**
	 * Stars are the sum of getTierWeight over each mission's score.
	 */
	public int computeTotalStars() {
		int total = 0;

		for (MissionData level : levels) {
			System.out.println(level.getTitle() + " " + level.getScore());
			total += LayoutMetrics.getTierWeight(level.getScore());
		}

		return total;
	}

	/**
	 * Returns the first control in list order whose bounds contain the point, so earlier-added
	 * buttons win on overlap.
	 */
	public Control findButtonAt(float x, float y) {
		if (buttons != null) {
			for (Control button : buttons) {
				if (button.contains(x, y)) {
					return button;
				}
			}
		}
		return null;
	}

	public MissionWidget findLevelAt(float x, float y) {
		if (levelButtons != null) {
			for (MissionWidget level : levelButtons) {
				if (level.contains(x, y)) {
					return level;
				}
			}
		}
		return null;
	}

	public Match getPendingProgress() {
		return pendingProgress;
	}

	public void selectNextLevel() {
		// Mission numbers are treated as 1-based list positions and wrap around: with 10 missions,
		// next from 10 goes to 1.
		int index = selectedLevel.getNumber() == levels.size() ? 1 : selectedLevel.getNumber() + 1;
		selectLevel(levels.get(index - 1));
		game.getCampaign().centerOnMission(selectedLevel);
	}

	public void selectPreviousLevel() {
		// Wraps the other way: previous from mission 1 goes to the last mission.
		int index = selectedLevel.getNumber() == 1 ? levels.size() : selectedLevel.getNumber() - 1;
		selectLevel(levels.get(index - 1));
		game.getCampaign().centerOnMission(selectedLevel);
	}
}
