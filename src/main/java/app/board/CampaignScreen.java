package app.board;

import app.layout.Control;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;
import app.render.Match;

import f1.l_2;

import i0.i_2;

import java.text.MessageFormat;

import q0.j_2;

import r0.m_2;

/**
 * Draws the campaign map and its HUD. Map content uses mapCamera and HUD content uses hudCamera.
 * Every pass sets batch.E from one camera's f, then draws between batch.m() and batch.y().
 */
public class CampaignScreen {

	private BoardScreen game;

	private j_2 mapCamera;
	private j_2 hudCamera;
	private j_2 stageCamera;
	m_2 batch;

	private GameAssets2 assets;
	private BoardLayout layout;

	private void renderOverlays(float deltaTime) { // overlays

		batch.E(hudCamera.f);
		batch.m();

		for (Control button : game.getButtons())
			button.draw(batch);

		batch.y();
	}

	private void drawBackground() // maps
	{

		batch.E(mapCamera.f);
		batch.m();

		// 32 tiles of 1250 units, laid out in 8 columns and 4 rows with the first row on top. For
		// example, i=0 sits at (0, 3750) and i=31 at (8750, 0), so the tiles cover 10000 by 5000.
		for (int i = 0; i < 32; i++)
			batch.x(assets.digitFrameRegions[i], i % 8 * 1250, (3 - i / 8) * 1250, 1250, 1250);

		batch.y();
	}

	private void drawUnlockOverlay(float deltaTime, Match match) {

		batch.E(hudCamera.f);
		batch.m();

		batch.x(assets.menuRegion0009, layout.unlockBackgroundX, layout.unlockBackgroundY,
				layout.unlockBackgroundWidth, layout.unlockBackgroundHeight);

		DrawHelper.drawLabelCenter(batch, assets.fontSize20Extra,
				assets.strings.f("campaign.map_unlocked"),
				layout.unlockTitleX, layout.unlockTitleY,
				layout.unlockTitleWidth, layout.unlockTitleHeight);

		// In render both pending and match come from getPendingProgress(). The board is drawn from
		// one and the name is read from the other.
		Match pending = game.getPendingProgress();
		pending.drawBoard(batch, layout.unlockMapX, layout.unlockMapY, layout.unlockMapSize);

		DrawHelper.drawLabelCenter(batch, assets.fontSize25,
				MessageFormat.format(assets.strings.f("campaign.map_unlocked_congrats"),
						assets.strings.f(match.getName())),
				layout.unlockCongratsX, layout.unlockCongratsY,
				layout.unlockCongratsWidth, layout.unlockCongratsHeight);

		batch.y();
	}

	private void drawMissionPanel(float deltaTime, MissionData levelData)
	{

		batch.E(hudCamera.f);
		batch.m();

		batch.x(assets.menuRegion0009, layout.missionBackgroundX, layout.missionBackgroundY,
				layout.missionBackgroundWidth, layout.missionBackgroundHeight);

		// 25 equal tiles span progressWidth. The mission number is 1-based, so mission 1 gets the
		// filled width on tile 0 and every other tile gets the empty width.
		for (int i = 0; i < 25; i++)
			if (i == levelData.getNumber() - 1)
				DrawHelper.drawImageSquare(batch, assets.menuRegion0003,
						layout.progressX + i * layout.progressWidth / 25,
						layout.progressY, layout.progressWidth / 25, layout.progressTileHeight,
						layout.progressFilledTileWidth);
			else
				DrawHelper.drawImageSquare(batch, assets.menuRegion0003,
						layout.progressX + i * layout.progressWidth / 25,
						layout.progressY, layout.progressWidth / 25, layout.progressTileHeight,
						layout.progressEmptyTileWidth);

		Match match = game.getSelectedProgress();
		match.drawBoard(batch, layout.missionMapX, layout.missionMapY, layout.missionMapSize);

		DrawHelper.drawLabelCenter(batch, assets.fontSize20Extra,
				levelData.getNumber() + ". " + assets.strings.f(levelData.getTitle()),
				layout.missionTitleX, layout.missionTitleY,
				layout.missionTitleWidth, layout.missionTitleHeight);

		DrawHelper.drawLabelCenter(batch, assets.fontSize25,
				assets.strings.f(levelData.getDescription()),
				layout.missionDescriptionX, layout.missionDescriptionY,
				layout.missionDescriptionWidth, layout.missionDescriptionHeight);

		// Unlock ids are 1-based indexes into slideFrameRegions. With three ids, the third id is
		// drawn in the second quarter and the second id at the half mark. Otherwise only the first
		// two are read, so fewer than two ids throws.
		if (levelData.getUnlockIds().length == 3) {
			DrawHelper.drawImageSquare(batch, assets.slideFrameRegions[levelData.getUnlockIds()[0] - 1],
					layout.missionStarsX,
					layout.missionStarsY,
					layout.missionStarsWidth / 4, layout.missionStarsHeight,
					layout.missionStarsOffset);

			DrawHelper.drawImageSquare(batch, assets.slideFrameRegions[levelData.getUnlockIds()[2] - 1],
					layout.missionStarsX + layout.missionStarsWidth / 4,
					layout.missionStarsY, layout.missionStarsWidth / 4, layout.missionStarsHeight,
					layout.missionStarsOffset);

			DrawHelper.drawImageSquare(batch, assets.slideFrameRegions[levelData.getUnlockIds()[1] - 1],
					layout.missionStarsX + layout.missionStarsWidth / 2,
					layout.missionStarsY, layout.missionStarsWidth / 2, layout.missionStarsHeight,
					layout.missionStarsOffset);
		} else {
			DrawHelper.drawImageSquare(batch, assets.slideFrameRegions[levelData.getUnlockIds()[0] - 1],
					layout.missionStarsX, layout.missionStarsY,
					layout.missionStarsWidth / 2, layout.missionStarsHeight,
					layout.missionStarsOffset);

			DrawHelper.drawImageSquare(batch, assets.slideFrameRegions[levelData.getUnlockIds()[1] - 1],
					layout.missionStarsX + layout.missionStarsWidth / 2, layout.missionStarsY,
					layout.missionStarsWidth / 2, layout.missionStarsHeight,
					layout.missionStarsOffset);
		}

		// 10: alignment flags passed to the font, text wraps within the width
		assets.fontSize20.m(batch, assets.strings.f(levelData.getCodeName()), layout.missionNumberX,
				layout.missionNumberY + layout.missionNumberHeight, layout.missionNumberWidth, 10, true);

		// The score text takes the first third of the row. Up to three stars, each width/8 wide,
		// follow it, one for each tier weight above j.
		DrawHelper.drawLabelCenter(batch, assets.fontSize25,
				assets.strings.f("campaign.score") + " " + levelData.getScore(),
				layout.missionScoreX, layout.missionScoreY,
				layout.missionScoreWidth / 3, layout.missionScoreHeight);

		for (int j = 0; j < 3; j++)
			if (LayoutMetrics.getTierWeight(levelData.getScore()) > j)
				DrawHelper.drawImageSquare(batch, assets.menuRegion0001,
						layout.missionScoreX + layout.missionScoreWidth / 3 + j * layout.missionScoreWidth / 8,
						layout.missionScoreY, layout.missionScoreWidth / 8, layout.missionScoreHeight,
						layout.missionScoreStarDepth);

		batch.y();
	}

	private void drawNodes(float deltaTime) // levels
	{

		batch.E(mapCamera.f);
		batch.m();

		for (MissionWidget node : game.getLevelButtons())
			node.drawStars(batch, assets);

		batch.y();
	}

	private void drawStars(float deltaTime) // stars
	{

		batch.E(hudCamera.f);
		batch.m();

		DrawHelper.drawImageSquare(batch, assets.menuRegion0001,
				layout.campaignStarIconX,
				layout.campaignStarIconY,
				layout.campaignStarIconSize, layout.campaignStarIconSize,
				2 * layout.campaignStarIconSize / 3);

		// stars is passed as a String, so MessageFormat inserts it without number grouping; 1234
		// stays "1234".
		DrawHelper.drawLabelRight(batch, assets.fontSize20Extra,
				MessageFormat.format(assets.strings.f("campaign.stars"), game.stars + ""),
				layout.campaignStarLabelX, layout.campaignStarLabelY,
				layout.campaignStarLabelWidth, layout.campaignStarLabelHeight);

		batch.y();
	}

	public void zoomOut() {
		// Each call moves o by 0.02 and clamps it to 0.5..4.0, so 0.51 goes to 0.5, not 0.49. d()
		// follows every change to o.
		mapCamera.o = Math.max(mapCamera.o - 0.02f, 0.5f);
		mapCamera.d();
	}

	public void zoomIn() {
		mapCamera.o = Math.min(mapCamera.o + 0.02f, 4.0f);
		mapCamera.d();
	}

	public float getBaseWidth() {
		return mapCamera.k;
	}

	public float getLeftEdge() {
		return getCenterX() - getScaledHeight() / 2;
	}

	public float getBottomEdge() {
		return getCenterY() - getScaledWidth() / 2;
	}

	public float getCenterX() {
		return mapCamera.a.c;
	}

	public float getCenterY() {
		return mapCamera.a.d;
	}

	public float getBaseHeight() {
		return mapCamera.j;
	}

	public float getZoom() {
		return mapCamera.o;
	}

	public float getScaledWidth() {
		return getBaseWidth() * getZoom();
	}

	public float getScaledHeight() {
		return getBaseHeight() * getZoom();
	}

	public float getHudWidth() {
		return hudCamera.k;
	}

	public float getHudLeftEdge() {
		return getHudCenterX() - getHudHeight() / 2;
	}

	public float getHudBottomEdge() {
		return getHudCenterY() - getHudWidth() / 2;
	}

	public float getHudCenterX() {
		return hudCamera.a.c;
	}

	public float getHudCenterY() {
		return hudCamera.a.d;
	}

	public float getHudHeight() {
		return hudCamera.j;
	}

	public void panBy(float deltaX, float deltaY) {
		// Deltas are scaled by zoom first, so at zoom 2 a delta of 10 moves 20.
		deltaX *= getZoom();
		deltaY *= getZoom();

		// The bounds keep half the scaled extent inside 0..limit. For example, a limit of 5000
		// with an extent of 1000 allows centers from 500 to 4500.
		float minX = 0 + getScaledHeight() / 2;
		float maxX = game.getScrollLimitY() - getScaledHeight() / 2;

		float minY = 0 + getScaledWidth() / 2;
		float maxY = game.getScrollLimitX() - getScaledWidth() / 2;

		// The move is applied first and each axis is pulled back afterwards. If the view is wider
		// than the limit, the min check fires and then the max check, so the max bound wins.
		mapCamera.c(deltaX, deltaY);
		mapCamera.d();

		if (mapCamera.a.d < minY) {
			mapCamera.c(0, minY - mapCamera.a.d);
		}

		if (mapCamera.a.d > maxY) {
			mapCamera.c(0, maxY - mapCamera.a.d);
		}

		if (mapCamera.a.c < minX) {
			mapCamera.c(minX - mapCamera.a.c, 0);
		}

		if (mapCamera.a.c > maxX) {
			mapCamera.c(maxX - mapCamera.a.c, 0);
		}

		mapCamera.d();
	}

	public void centerOnPoint(l_2 target) {
		// The offset is truncated toward zero, so a difference of 10.7 moves 10 and the center can
		// end up less than one unit short. Unlike panBy, no scroll limits are applied here.
		mapCamera.c((int) (target.c - mapCamera.a.c),
				(int) (target.d - mapCamera.a.d));
		mapCamera.d();
	}

	public void centerOnMission(MissionData node) {
		// The first two prerequisites entries are taken as x and y, so fewer than two throws.
		centerOnPoint(new l_2(node.getPrerequisites()[0], node.getPrerequisites()[1]));
	}

	public void render(float deltaTime) {
		i_2.g.glClearColor(0.003921569f, 0.003921569f, 0.003921569f, 1.0f);
		// color buffer bit
		i_2.g.glClear(16384);

		// The background is drawn first and the overlays last, so buttons draw over everything. A
		// pending unlock takes precedence over a selected level. Nodes and the star count draw
		// only when neither is set.
		drawBackground();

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

		hudCamera = new j_2(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		hudCamera.b(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		hudCamera.d();

		mapCamera = new j_2(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		mapCamera.b(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		mapCamera.d();

		stageCamera = new j_2(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		stageCamera.b(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		stageCamera.d();

		batch = new m_2();

		assets = game.getConfig();
		layout = game.getLayout();
		// The screen starts centered on the last entry of getLevels(). An empty list throws here.
		centerOnMission(game.getLevels().get(game.getLevels().size() - 1));
	}

	public void resize(int width, int height) {
		// The map center is carried over to the rebuilt camera, but o is not. The HUD camera is
		// rebuilt from scratch.
		float viewX = mapCamera.a.c;
		float viewY = mapCamera.a.d;

		mapCamera = new j_2(width, height);
		mapCamera.b(false, width, height);
		mapCamera.a.c = viewX;
		mapCamera.a.d = viewY;
		mapCamera.d();

		hudCamera = new j_2(width, height);
		hudCamera.b(false, width, height);
		hudCamera.d();

		// computeLayout runs before the buttons are rebuilt. The button set depends on the current
		// state: a selected level comes first, then the case with no pending unlock, and otherwise
		// the close button.
		layout.computeLayout();

		if (game.getSelectedLevel() != null)
			game.buildMenuButtons();
		else if (game.getPendingProgress() == null) {
			game.buildNavButtons();
			game.buildLevelButtons();
		} else
			game.buildCloseButton();
	}

}
