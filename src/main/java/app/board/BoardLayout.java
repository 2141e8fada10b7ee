/*
 * Computes on-screen positions and sizes for the board from LayoutMetrics. computeLayout places
 * the corner and navigation buttons, then computePanels stacks title, header, info, frame, detail,
 * stars and score rows, and computeDialog centres a square dialog. Portrait and landscape differ:
 * portrait divides the height into 18 rows and uses full-width rows, while landscape uses 12 rows
 * and splits into left and right halves. The constructor runs computeLayout at once, and
 * BoardScreen reads the resulting fields when it builds its buttons.
 */
package app.board;

import app.layout.LayoutMetrics;

/**
 * Handles layout calculations for board screen.
 */
public class BoardLayout {

	float nextButtonX;

	float nextButtonY;

	float closeButtonX;

	float closeButtonY;

	float startButtonX;

	float startButtonY;

	float exitButtonX;

	float exitButtonY;

	public float panelX;

	public float panelY;

	public float panelWidth;

	public float panelHeight;

	public float cornerButtonX;

	public float cornerButtonY;

	public float buttonSize;

	public float insetX;

	public float insetY;

	public float insetWidth;

	public float insetHeight;

	public float titleMargin;

	public float titleY;

	public float titleWidth;

	public float titleHeight;

	public float titlePaddingY;

	public float titlePaddingX;

	public float headerX;

	public float headerY;

	public float headerWidth;

	public float headerHeight;

	public float infoX;

	public float infoY;

	public float infoWidth;

	public float infoHeight;

	public float frameX;

	public float frameY;

	public float frameWidth;

	public float frameHeight;

	public float frameContentWidth;

	public float detailX;

	public float detailY;

	public float detailWidth;

	public float detailHeight;

	public float detailIconHeight;

	public float starsX;

	public float starsY;

	public float starsWidth;

	public float starsHeight;

	public float scoreX;

	public float scoreY;

	public float scoreWidth;

	public float scoreHeight;

	public float scoreLineHeight;

	public float leaderboardButtonX;

	public float leaderboardButtonY;

	public float dialogX;

	public float dialogY;

	public float dialogWidth;

	public float dialogHeight;

	public float dialogCloseX;

	public float dialogCloseY;

	public float dialogHeaderX;

	public float dialogHeaderY;

	public float dialogHeaderWidth;

	public float dialogHeaderHeight;

	public float dialogBodyX;

	public float dialogBodyY;

	public float dialogBodyWidth;

	public float dialogBodyHeight;

	public float frameInnerWidth;

	public float dialogFooterX;

	public float dialogFooterY;

	public float dialogFooterWidth;

	public float dialogFooterHeight;

	/**
	 * Read only for its config, which supplies the start button's aspect ratio.
	 */
	private BoardScreen screen;

	public BoardLayout(BoardScreen screen) {
		this.screen = screen;
		computeLayout();
	}

	/**
	 * Rows are stacked downward from the top: each Y is the Y of the row above minus the row's own
	 * height, so only the title is anchored to the top edge.
	 */
	private void computePanels() {
		// number of rows the screen height is divided into
		float f = LayoutMetrics.isPortrait() ? 18.0f : 12.0f;

		insetX = 0.0f;
		insetY = 0.0f;
		// With zero insets the working area is the whole view.
		insetWidth = LayoutMetrics.getViewWidth() - (insetX * 2.0f);
		insetHeight = LayoutMetrics.getViewHeight() - (insetY * 2.0f);

		titleMargin = LayoutMetrics.getUnitSize() * 0.8f;
		titleWidth = insetWidth - (titleMargin * 2.0f);
		// One row tall; in portrait with a view height of 1800 that is 1800 / 18 = 100.
		titleHeight = insetHeight / f;
		titleY = (insetY + insetHeight) - titleHeight;

		// Uses the view width in portrait and the view height in landscape as the base for both
		// paddings.
		titlePaddingY = (LayoutMetrics.isPortrait() ? LayoutMetrics.getViewWidth() : LayoutMetrics.getViewHeight()) / 50.0f;
		titlePaddingX = (LayoutMetrics.isPortrait() ? LayoutMetrics.getViewWidth() : LayoutMetrics.getViewHeight()) / 30.0f;

		headerX = insetX;
		headerWidth = insetWidth;
		headerHeight = insetHeight / f;
		headerY = titleY - headerHeight;

		infoX = insetX;
		// In landscape the info area takes the left half of the width and is two rows tall.
		infoWidth = insetWidth / (LayoutMetrics.isPortrait() ? 1 : 2);
		infoHeight = (insetHeight * (LayoutMetrics.isPortrait() ? 1.0f : 2.0f)) / f;
		infoY = headerY - infoHeight;

		frameX = insetX + (LayoutMetrics.getHalfUnitSize() / (LayoutMetrics.isPortrait() ? 1 : 4));
		// frameX is subtracted twice so the frame keeps equal margins on both sides of its column.
		frameWidth = (insetWidth / (LayoutMetrics.isPortrait() ? 1 : 2)) - (frameX * 2.0f);
		frameHeight = (insetHeight * 6.0f) / f;
		frameY = infoY - frameHeight;
		frameContentWidth = frameWidth - (LayoutMetrics.getHalfUnitSize() * (LayoutMetrics.isPortrait() ? 2.0f : 1.0f));

		detailX = insetX + (LayoutMetrics.isPortrait() ? 0 : insetWidth / 2.0f);
		detailWidth = insetWidth / (LayoutMetrics.isPortrait() ? 1 : 2);
		detailHeight = (insetHeight * 2.0f) / f;
		// In landscape the detail row sits in the right half directly under the header. In
		// portrait its bottom is three quarters of its height below frameY, so its top overlaps
		// the frame by a quarter of its height.
		detailY = LayoutMetrics.isPortrait() ? frameY - (3.0f * detailHeight / 4.0f) : headerY - detailHeight;
		detailIconHeight = (detailHeight * 4.0f) / 5.0f;

		starsX = detailX + (LayoutMetrics.getHalfUnitSize() / 4.0f);
		starsWidth = (insetWidth / (LayoutMetrics.isPortrait() ? 1 : 2)) - (LayoutMetrics.getHalfUnitSize() / 2.0f);
		// Portrait gives 4.5 rows and landscape 5 rows, less a small margin; with a height of 1800
		// in portrait that is 1800 * 18 / 4 / 18 = 450 before the margin.
		starsHeight = (LayoutMetrics.isPortrait() ? (insetHeight * 18.0f) / 4.0f : insetHeight * 5.0f) / f - (LayoutMetrics.getHalfUnitSize() / 2.0f);
		starsY = ((LayoutMetrics.isPortrait() ? detailY : infoY) - starsHeight) - (LayoutMetrics.getHalfUnitSize() / 4.0f);

		scoreX = insetX + (LayoutMetrics.isPortrait() ? 0 : insetWidth / 2);
		scoreWidth = insetWidth / (LayoutMetrics.isPortrait() ? 1 : 2);
		scoreHeight = insetHeight / f;
		scoreY = starsY - scoreHeight;
		scoreLineHeight = scoreHeight;

		// Right-aligned inside the score row, 0.7 unit in from its right edge, on the same
		// baseline.
		this.leaderboardButtonX = (scoreX + scoreWidth) - (LayoutMetrics.getUnitSize() * 0.7f);
		this.leaderboardButtonY = scoreY;

		// Reads the screen's config, so BoardScreen must set config before creating its layout.
		// Scaling the gap unit by this width/height ratio centers the start button horizontally.
		float controlAspectRatio = screen.getConfig().buttonRegion0024.getRegionWidth()
				/ (float) screen.getConfig().buttonRegion0024.getRegionHeight();
		startButtonY = LayoutMetrics.getHalfUnitSize() / 4.0f;
		// With a view width of 1000, a gap unit of 100 and an aspect ratio of 2, the button is 200
		// wide and X = 500 - 100 = 400.
		startButtonX = (LayoutMetrics.getViewWidth() / 2.0f) - ((LayoutMetrics.getGapUnit() * controlAspectRatio) / 2.0f);

	}

	/**
	 * Square dialog whose side is the shorter view dimension minus a quarter unit, split into
	 * header, body and footer of 1/5, 3/5 and 1/5. For an 800×1280 view with a half unit of 40,
	 * the side is 780, dialogX is 10, dialogY is 250, the header is 156, the body 468 and the
	 * footer 156.
	 */
	private void computeDialog() {
		dialogWidth = Math.min(LayoutMetrics.getViewHeight(), LayoutMetrics.getViewWidth()) - (LayoutMetrics.getHalfUnitSize() / 2.0f);
		this.dialogHeight = dialogWidth;
		dialogX = (LayoutMetrics.getViewWidth() / 2.0f) - (dialogWidth / 2.0f);
		dialogY = (LayoutMetrics.getViewHeight() / 2.0f) - (this.dialogHeight / 2.0f);
		dialogCloseX = (dialogX + dialogWidth) - (LayoutMetrics.getUnitSize() * 0.7f);
		dialogCloseY = (dialogY + this.dialogHeight) - (LayoutMetrics.getUnitSize() * 0.7f);
		dialogHeaderX = dialogX;
		dialogHeaderY = ((dialogY + this.dialogHeight) - (this.dialogHeight / 5.0f));
		dialogHeaderWidth = dialogWidth;
		dialogHeaderHeight = this.dialogHeight / 5.0f;
		dialogBodyX = dialogX;
		dialogBodyHeight = (this.dialogHeight * 3.0f) / 5.0f;
		dialogBodyY = dialogHeaderY - dialogBodyHeight;
		dialogBodyWidth = dialogWidth;
		// Depends on frameWidth, so computePanels must run before this method.
		frameInnerWidth = frameWidth - (LayoutMetrics.getHalfUnitSize());
		dialogFooterX = dialogX;
		dialogFooterHeight = this.dialogHeight / 5.0f;
		dialogFooterY = dialogBodyY - dialogFooterHeight;
		dialogFooterWidth = dialogWidth;
	}

	/**
	 * Rerunning this overwrites every field from the current LayoutMetrics values.
	 */
	public void computeLayout() {
		nextButtonX = (LayoutMetrics.getViewWidth() / 2.0f) - (LayoutMetrics.getUnitSize() / 2.0f);
		nextButtonY = LayoutMetrics.getHalfUnitSize() / 4.0f;
		closeButtonX = LayoutMetrics.getViewWidth() - (LayoutMetrics.getUnitSize() * 0.7f);
		closeButtonY = LayoutMetrics.getViewHeight() - (LayoutMetrics.getUnitSize() * 0.7f);
		exitButtonX = LayoutMetrics.getHalfUnitSize() / 4.0f;
		// Top-left corner: one unit below the top, less a small margin.
		exitButtonY = LayoutMetrics.getViewHeight() - LayoutMetrics.getUnitSize() - LayoutMetrics.getHalfUnitSize() / 4.0f;
		buttonSize = LayoutMetrics.getUnitSize();
		panelWidth = buttonSize * 3;
		panelHeight = buttonSize;
		cornerButtonX = (LayoutMetrics.getViewWidth() - buttonSize) - (LayoutMetrics.getHalfUnitSize() / 4.0f);
		cornerButtonY = LayoutMetrics.getViewHeight() - buttonSize - LayoutMetrics.getHalfUnitSize() / 4.0f;
		// The three-button panel sits immediately to the left of the top-right corner button, on
		// the same row.
		panelX = cornerButtonX - panelWidth;
		panelY = cornerButtonY;
		computePanels();
		computeDialog();
	}
}
