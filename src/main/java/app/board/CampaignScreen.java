/*
 * Renders the campaign map screen each frame and moves its map camera. render clears the screen,
 * draws the tiled map background, then exactly one layer chosen from the game's state, and finally
 * the game's buttons on top. Zoom, pan and centering methods change only mapCamera, and the edge
 * and size getters report what that camera or the HUD camera currently covers. resize rebuilds
 * both cameras and asks the game to rebuild the buttons that match its current state. Assets and
 * layout come from the BoardScreen passed to the constructor and are read here, not created.
 */
package app.board;

import com.badlogic.gdx.graphics.GL20;
import app.layout.Control;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;
import app.render.Match;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.Gdx;

import java.text.MessageFormat;

import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws the campaign map and its HUD. Map content uses mapCamera and HUD content uses hudCamera.
 * Every pass sets batch.setProjectionMatrix from one camera's combined, then draws between batch.begin() and batch.end().
 */
public class CampaignScreen {

	/**
	 * Owning game screen; it supplies buttons, levels, selection state, star count, assets and
	 * layout, and is queried again on every frame, so its state changes show up on the next
	 * render.
	 */
	private BoardScreen game;

	private OrthographicCamera mapCamera;
	private OrthographicCamera hudCamera;
	private OrthographicCamera stageCamera;
	/**
	 * One SpriteBatch is shared by every draw pass; each pass opens and closes it itself, so
	 * passes must not be called from inside another pass.
	 */
	SpriteBatch batch;

	private GameAssets2 assets;
	private BoardLayout layout;

	/**
	 * Called last in render, so the buttons sit above the map and any panel.
	 */
	private void renderOverlays(float deltaTime) { // overlays

		batch.setProjectionMatrix(hudCamera.combined);
		batch.begin();

		for (Control button : game.getButtons())
			button.draw(batch);

		batch.end();
	}

	private void drawBackground() // maps
	{

		batch.setProjectionMatrix(mapCamera.combined);
		batch.begin();

		// Tiles form 8 columns by 4 rows of 1250 units, 10000 by 5000 in all; i / 8 picks the row
		// counted from the top, so i = 0 lands at (0, 3750) and i = 31 at (8750, 0).
		for (int i = 0; i < 32; i++)
			batch.draw(assets.digitFrameRegions[i], i % 8 * 1250, (3 - i / 8) * 1250, 1250, 1250);

		batch.end();
	}

	private void drawUnlockOverlay(float deltaTime, Match match) {

		batch.setProjectionMatrix(hudCamera.combined);
		batch.begin();

		batch.draw(assets.menuRegion0009, layout.dialogX, layout.dialogY,
				layout.dialogWidth, layout.dialogHeight);

		DrawHelper.drawLabelCenter(batch, assets.fontSize20Extra,
				assets.strings.get("campaign.map_unlocked"),
				layout.dialogHeaderX, layout.dialogHeaderY,
				layout.dialogHeaderWidth, layout.dialogHeaderHeight);

		// The board comes from getPendingProgress() again, while the congratulation text takes its
		// name key from the match argument; render passes that same pending value for both.
		Match pending = game.getPendingProgress();
		pending.drawBoard(batch, layout.dialogBodyX, layout.dialogBodyY, layout.dialogBodyWidth);

		DrawHelper.drawLabelCenter(batch, assets.fontSize25,
				MessageFormat.format(assets.strings.get("campaign.map_unlocked_congrats"),
						assets.strings.get(match.getName())),
				layout.dialogFooterX, layout.dialogFooterY,
				layout.dialogFooterWidth, layout.dialogFooterHeight);

		batch.end();
	}

	private void drawMissionPanel(float deltaTime, MissionData levelData)
	{

		batch.setProjectionMatrix(hudCamera.combined);
		batch.begin();

		batch.draw(assets.menuRegion0009, layout.insetX, layout.insetY,
				layout.insetWidth, layout.insetHeight);

		// Draws 25 equal slots across titleWidth; slot number - 1 gets titlePaddingX and every
		// other slot titlePaddingY, so mission 3 marks index 2 at titleMargin + 2 * titleWidth /
		// 25.
		for (int i = 0; i < 25; i++)
			if (i == levelData.getNumber() - 1)
				DrawHelper.drawImageSquare(batch, assets.menuRegion0003,
						layout.titleMargin + i * layout.titleWidth / 25,
						layout.titleY, layout.titleWidth / 25, layout.titleHeight,
						layout.titlePaddingX);
			else
				DrawHelper.drawImageSquare(batch, assets.menuRegion0003,
						layout.titleMargin + i * layout.titleWidth / 25,
						layout.titleY, layout.titleWidth / 25, layout.titleHeight,
						layout.titlePaddingY);

		Match match = game.getSelectedProgress();
		match.drawBoard(batch, layout.frameX, layout.frameY, layout.frameWidth);

		DrawHelper.drawLabelCenter(batch, assets.fontSize20Extra,
				levelData.getNumber() + ". " + assets.strings.get(levelData.getTitle()),
				layout.headerX, layout.headerY,
				layout.headerWidth, layout.headerHeight);

		DrawHelper.drawLabelCenter(batch, assets.fontSize25,
				assets.strings.get(levelData.getDescription()),
				layout.infoX, layout.infoY,
				layout.infoWidth, layout.infoHeight);

		// Unlock ids are 1-based indexes into slideFrameRegions. With three ids, [0] and [2] take
		// a quarter of detailWidth each and [1] the right half; with any other count only [0] and
		// [1] are drawn, in halves, so fewer than two ids throws ArrayIndexOutOfBoundsException.
		if (levelData.getUnlockIds().length == 3) {
			DrawHelper.drawImageSquare(batch, assets.slideFrameRegions[levelData.getUnlockIds()[0] - 1],
					layout.detailX,
					layout.detailY,
					layout.detailWidth / 4, layout.detailHeight,
					layout.detailIconHeight);

			DrawHelper.drawImageSquare(batch, assets.slideFrameRegions[levelData.getUnlockIds()[2] - 1],
					layout.detailX + layout.detailWidth / 4,
					layout.detailY, layout.detailWidth / 4, layout.detailHeight,
					layout.detailIconHeight);

			DrawHelper.drawImageSquare(batch, assets.slideFrameRegions[levelData.getUnlockIds()[1] - 1],
					layout.detailX + layout.detailWidth / 2,
					layout.detailY, layout.detailWidth / 2, layout.detailHeight,
					layout.detailIconHeight);
		} else {
			DrawHelper.drawImageSquare(batch, assets.slideFrameRegions[levelData.getUnlockIds()[0] - 1],
					layout.detailX, layout.detailY,
					layout.detailWidth / 2, layout.detailHeight,
					layout.detailIconHeight);

			DrawHelper.drawImageSquare(batch, assets.slideFrameRegions[levelData.getUnlockIds()[1] - 1],
					layout.detailX + layout.detailWidth / 2, layout.detailY,
					layout.detailWidth / 2, layout.detailHeight,
					layout.detailIconHeight);
		}

		// 10: alignment flags passed to the font, text wraps within the width
		assets.fontSize20.draw(batch, assets.strings.get(levelData.getCodeName()), layout.starsX,
				layout.starsY + layout.starsHeight, layout.starsWidth, 10, true);

		// The score text fills the first third of the score row, and the stars start right after
		// it.
		DrawHelper.drawLabelCenter(batch, assets.fontSize25,
				assets.strings.get("campaign.score") + " " + levelData.getScore(),
				layout.scoreX, layout.scoreY,
				layout.scoreWidth / 3, layout.scoreHeight);

		// The number of stars equals getTierWeight(score), capped at three, each an eighth of
		// scoreWidth; a weight of 2 draws them at scoreX + scoreWidth/3 and scoreX + scoreWidth/3
		// + scoreWidth/8.
		for (int j = 0; j < 3; j++)
			if (LayoutMetrics.getTierWeight(levelData.getScore()) > j)
				DrawHelper.drawImageSquare(batch, assets.menuRegion0001,
						layout.scoreX + layout.scoreWidth / 3 + j * layout.scoreWidth / 8,
						layout.scoreY, layout.scoreWidth / 8, layout.scoreHeight,
						layout.scoreLineHeight);

		batch.end();
	}

	/**
	 * Uses mapCamera, so level buttons are placed in map coordinates and scroll and scale with the
	 * map.
	 */
	private void drawNodes(float deltaTime) // levels
	{

		batch.setProjectionMatrix(mapCamera.combined);
		batch.begin();

		for (MissionWidget node : game.getLevelButtons())
			node.drawStars(batch, assets);

		batch.end();
	}

	/**
	 * The star total stays fixed on screen under hudCamera: an icon in the corner button slot and
	 * the count, right-aligned, inside the panel box.
	 */
	private void drawStars(float deltaTime) // stars
	{

		batch.setProjectionMatrix(hudCamera.combined);
		batch.begin();

		DrawHelper.drawImageSquare(batch, assets.menuRegion0001,
				layout.cornerButtonX,
				layout.cornerButtonY,
				layout.buttonSize, layout.buttonSize,
				2 * layout.buttonSize / 3);

		// game.stars + "" passes a String, so MessageFormat inserts the count as is instead of
		// number-formatting it: 1234 stays 1234, not 1,234.
		DrawHelper.drawLabelRight(batch, assets.fontSize20Extra,
				MessageFormat.format(assets.strings.get("campaign.stars"), game.stars + ""),
				layout.panelX, layout.panelY,
				layout.panelWidth, layout.panelHeight);

		batch.end();
	}

	public void zoomOut() {
		// Each call moves zoom by 0.02 and clamps it to 0.5..4.0, so 0.51 goes to 0.5, not 0.49. update()
		// follows every change to zoom.
		mapCamera.zoom = Math.max(mapCamera.zoom - 0.02f, 0.5f);
		mapCamera.update();
	}

	/**
	 * Counterpart of zoomOut: 3.99 becomes 4.0, not 4.01.
	 */
	public void zoomIn() {
		mapCamera.zoom = Math.min(mapCamera.zoom + 0.02f, 4.0f);
		mapCamera.update();
	}

	public float getBaseWidth() {
		return mapCamera.viewportHeight;
	}

	/**
	 * An OrthographicCamera's position is its view centre, so each edge is the centre minus half
	 * the visible extent.
	 */
	public float getLeftEdge() {
		return getCenterX() - getScaledHeight() / 2;
	}

	public float getBottomEdge() {
		return getCenterY() - getScaledWidth() / 2;
	}

	public float getCenterX() {
		return mapCamera.position.x;
	}

	public float getCenterY() {
		return mapCamera.position.y;
	}

	public float getBaseHeight() {
		return mapCamera.viewportWidth;
	}

	public float getZoom() {
		return mapCamera.zoom;
	}

	/**
	 * The visible world extent is the viewport size times zoom; a 1280-unit viewport at zoom 1.5
	 * covers 1920 units.
	 */
	public float getScaledWidth() {
		return getBaseWidth() * getZoom();
	}

	public float getScaledHeight() {
		return getBaseHeight() * getZoom();
	}

	public float getHudWidth() {
		return hudCamera.viewportHeight;
	}

	/**
	 * The HUD camera is never zoomed, so its edges use the raw viewport size.
	 */
	public float getHudLeftEdge() {
		return getHudCenterX() - getHudHeight() / 2;
	}

	public float getHudBottomEdge() {
		return getHudCenterY() - getHudWidth() / 2;
	}

	public float getHudCenterX() {
		return hudCamera.position.x;
	}

	public float getHudCenterY() {
		return hudCamera.position.y;
	}

	public float getHudHeight() {
		return hudCamera.viewportWidth;
	}

	/**
	 * Deltas are scaled by zoom so a drag moves the map the same screen distance at any zoom: 10
	 * units at zoom 2 moves the camera 20.
	 */
	public void panBy(float deltaX, float deltaY) {
		deltaX *= getZoom();
		deltaY *= getZoom();

		// The bounds keep the view centre at least half a visible extent away from 0 and from the
		// game's scroll limits, so no area past the map edge shows.
		float minX = 0 + getScaledHeight() / 2;
		float maxX = game.getScrollLimitY() - getScaledHeight() / 2;

		float minY = 0 + getScaledWidth() / 2;
		float maxY = game.getScrollLimitX() - getScaledWidth() / 2;

		mapCamera.translate(deltaX, deltaY);
		mapCamera.update();

		// Clamping runs after the move; if the map is smaller than the view, min exceeds max and
		// the later max check wins, leaving the centre at maxY or maxX.
		if (mapCamera.position.y < minY) {
			mapCamera.translate(0, minY - mapCamera.position.y);
		}

		if (mapCamera.position.y > maxY) {
			mapCamera.translate(0, maxY - mapCamera.position.y);
		}

		if (mapCamera.position.x < minX) {
			mapCamera.translate(minX - mapCamera.position.x, 0);
		}

		if (mapCamera.position.x > maxX) {
			mapCamera.translate(maxX - mapCamera.position.x, 0);
		}

		// A second update() is needed because the clamping translates above change the position
		// after the first one.
		mapCamera.update();
	}

	public void centerOnPoint(Vector2 target) {
		// The casts drop each offset's fraction toward zero, so the camera can land up to a unit
		// short: moving from x 100 to 350.7 translates by 250 and ends at 350.
		mapCamera.translate((int) (target.x - mapCamera.position.x),
				(int) (target.y - mapCamera.position.y));
		mapCamera.update();
	}

	/**
	 * The mission's first two prerequisite values serve as the map point, so prerequisites must
	 * hold at least two entries.
	 */
	public void centerOnMission(MissionData node) {
		centerOnPoint(new Vector2(node.getPrerequisites()[0], node.getPrerequisites()[1]));
	}

	public void render(float deltaTime) {
		// Frame order is clear, background, one state layer, buttons; each later pass draws over
		// the earlier ones.
		Gdx.gl.glClearColor(0.003921569f, 0.003921569f, 0.003921569f, 1.0f);
		// color buffer bit
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		drawBackground();

		// A pending unlock takes priority over a selected mission; only with neither are level
		// nodes and the star total shown.
		if (game.getPendingProgress() != null) {
			drawUnlockOverlay(deltaTime, game.getPendingProgress());
		} else if (game.getSelectedLevel() != null) {
			drawMissionPanel(deltaTime, game.getSelectedLevel());
		} else {
			drawNodes(deltaTime);
			drawStars(deltaTime);
		}

		renderOverlays(deltaTime);
	}

	public CampaignScreen(BoardScreen g) {
		game = g;

		// All three cameras start with the same view size from LayoutMetrics, and
		// setToOrtho(false, ...) gives a y-up view with the origin at the bottom-left corner.
		hudCamera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		hudCamera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		hudCamera.update();

		mapCamera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		mapCamera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		mapCamera.update();

		stageCamera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		stageCamera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		stageCamera.update();

		batch = new SpriteBatch();

		assets = game.getConfig();
		layout = game.getLayout();
		// The map opens centred on the last entry of getLevels(); on an empty list get(-1) throws
		// here.
		centerOnMission(game.getLevels().get(game.getLevels().size() - 1));
	}

	public void resize(int width, int height) {
		// The map center is carried over to the rebuilt camera, but zoom is not. The HUD camera is
		// rebuilt from scratch.
		float viewX = mapCamera.position.x;
		float viewY = mapCamera.position.y;

		mapCamera = new OrthographicCamera(width, height);
		mapCamera.setToOrtho(false, width, height);
		mapCamera.position.x = viewX;
		mapCamera.position.y = viewY;
		mapCamera.update();

		hudCamera = new OrthographicCamera(width, height);
		hudCamera.setToOrtho(false, width, height);
		hudCamera.update();

		layout.computeLayout();

		// Buttons are rebuilt for the current state: menu buttons with a selected mission,
		// navigation plus level buttons when nothing is selected or pending, and a close button
		// when only an unlock is pending.
		if (game.getSelectedLevel() != null)
			game.buildMenuButtons();
		else if (game.getPendingProgress() == null) {
			game.buildNavButtons();
			game.buildLevelButtons();
		} else
			game.buildCloseButton();
	}

}
