package app.render;

import app.layout.LayoutMetrics;

/**
 * Holds every board coordinate and size, all derived from LayoutMetrics and the controller.
 * computeLayout rewrites the whole set, never part of it.
 */
public class BoardLayout {

    public float originX;
    public float originY;
    public float leftX;
    public float topY;
    public float viewWidth;
    public float viewHeight;
    public float cellSize;
    public float headerTopY;

    public float iconLeftX;
    public float iconTopY;

    public float menuTopY;

    public float tileSize;

    public float hudLeftX;
    public float hudTopY;
    public float hudMargin;
    public float hudRightX;

    public float statLeftX;
    public float statTopY;
    public float statWidth;
    public float statCellWidth;
    public float statLabelWidth;
    public float statLabelEndX;
    public float statRightX;
    public float statIconWidth;
    public float statIconY;
    public float statGapX;
    public float statSpacing;

    public float headerLeftX;
    public float headerHeight;
    public float headerCenterX;
    public float headerSpacing;

    public float pieceWidth;
    public float pieceGap;

    public float tileWidth;
    public float tileUnit;
    public float tileTopY;
    public float tileLeftX;
    public float tileSize2;

    public float actionLeftX;
    public float actionHeight;
    public float actionGapX;
    public float actionSlotWidth;
    public float actionLabelX;
    public float actionSpacing;
    public float actionLabelWidth;
    public float actionIconX;
    public float actionIconX2;
    public float actionIconY;
    public float actionGapX2;
    public float actionIconSize;
    public float actionLabelY;
    public float actionLabelEndX;
    public float actionPanelX;
    public float actionPanelY;

    public float actionPanelWidth;
    public float actionPanelHeight;
    public float actionPanelGap;
    public float actionPanelMidX;

    float buttonWidth;

    public float bottomTextX;
    public float bottomTextY;
    public float actionRowGap;

    public float tileInset2;
    public float tileHeight2;

    float upperY;
    float leftStartX;
    float lowerY;
    float bottomRowTopY;

    public float mapOffsetX;
    public float mapScaleX;

    float sideRightX;
    float stripX7;
    float stripX8;
    float bottomMoneyX;
    float bottomBarRightX;
    float bottomLabelX;
    public float tileRightX;
    public float tileX2;
    float rightEdgeX;

    private GameController controller;

    public float bottomCenterX;
    public float bottomGap;

    public float tileInset, tileRowX;
    public float tileBottomSize;
    float stripX4;
    float stripX5;
    float labelOffsetX;
    public float actionPanelPadding;
    public float actionPanelPadding2;
    public float actionPanelPad2;
    public float tileRowSize;
    public float iconRowY;
    public float actionIconSize2;
    float leftPanelX;
    float centerPanelX;
    public float iconRowY2;
    float rightPanelX;
    float topPanelY;
    public float tileRowY;
    public float playerLabelWidth;
    float bottomPanelY;
    public float playerRowHeight;
    public float playerRowGap;
    float leftColumnX;
    float sideTopY;
    public float playerButtonWidth;
    float sideBottomY;
    public float playerIconSize;
    float stripX6;
    float sideGap;
    float stripStartX;
    float stripEndX;
    float stripX2;
    float stripX3;
    float bottomSlotSpacing;
    float bottomSlotWidth;
    float bottomPanelHeight;
    float bottomSlotGap;
    float bottomSlotTopY;
    float bottomRowHeight;
    float bottomMoneyWidth;
    float bottomTextRight;
    float bottomLabelY;
    float bottomIconGap;
    float bottomIconY;
    float bottomIconInset;
    float bottomIconX;
    float bottomRowY;
    float bottomStatX;
    float bottomStatInset;
    float bottomStatY;
    float bottomStatOffset;
    float bottomPanelInset;
    float bottomPanelX;
    float ladderLeftX;
    float bottomInsetLeft;
    float bottomBarGap;
    float bottomBarWidth;
    float bottomBarX;
    float bottomLabelInset;
    float bottomLabelWidth;

    /**
     * The constructor already reads the controller's style logo and player list, so both must be
     * available here.
     */
    public BoardLayout(GameController r) {
        controller = r;
        computeLayout();
    }

    private void layoutStats() {
        statLeftX = originX;
        statWidth = viewWidth;
        // A stat cell is one and a half units wide and its icon takes a third of that. With unit
        // 100, the cell is 150 and the icon 50.
        statCellWidth = LayoutMetrics.getUnitSize() * 1.5F;

        statTopY = originY;
        statLabelWidth = LayoutMetrics.getTextSize() + LayoutMetrics.getHalfUnitSize();
        statLabelEndX = statLeftX + statLabelWidth;
        // Reads bottomRowTopY, which computeLayout sets before calling this method.
        statRightX = bottomRowTopY - statLabelWidth;
        statIconWidth = statCellWidth / 3f;
        statIconY = originY;
        statGapX = statIconWidth;
        // Splits what remains after two icons into two equal gaps. For example, statRightX 800 and
        // icon 50 give a spacing of 350.
        statSpacing = (statRightX - statIconWidth * 2f) / 2f;
    }

    private void layoutSides() {
        labelOffsetX = LayoutMetrics.getHalfUnitSize() / 4f;
        // Centres a one-unit panel, with the side panels one and a half units either side. View
        // width 1000, unit 100 and half unit 50 give left 300, centre 450 and right 600.
        centerPanelX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getUnitSize() / 2f;
        leftPanelX = centerPanelX - LayoutMetrics.getHalfUnitSize() - LayoutMetrics.getUnitSize();
        rightPanelX = centerPanelX + LayoutMetrics.getHalfUnitSize() + LayoutMetrics.getUnitSize();

        topPanelY = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getHalfUnitSize() / 2f - LayoutMetrics.getUnitSize();
        bottomPanelY = LayoutMetrics.getViewWidth() / 2f + LayoutMetrics.getHalfUnitSize() / 2f;
        sideTopY = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getHalfUnitSize() / 2f - LayoutMetrics.getUnitSize();
        sideBottomY = LayoutMetrics.getViewWidth() / 2f + LayoutMetrics.getHalfUnitSize() / 2f;
        leftColumnX = sideTopY - LayoutMetrics.getHalfUnitSize() - LayoutMetrics.getUnitSize();
        sideRightX = sideBottomY + LayoutMetrics.getHalfUnitSize() + LayoutMetrics.getUnitSize();
        sideGap = LayoutMetrics.getHalfUnitSize() / 4f;

        // Each strip stop advances by one unit plus a half unit. With unit 100 and half unit 50,
        // the stops run 12.5, 162.5, 312.5 and on to 1212.5 after eight steps.
        stripStartX = LayoutMetrics.getHalfUnitSize() / 4f;
        stripX2 = stripStartX + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        stripX3 = stripX2 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        stripX4 = stripX3 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        stripX5 = stripX4 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        stripX6 = stripX5 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        stripX7 = stripX6 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        stripX8 = stripX7 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        stripEndX = stripX8 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
    }

    private void layoutTiles() {
        // The board square is the smaller view side less half the half unit. For example, 1000 and
        // half unit 50 give 975. tileRowSize and tileSize are assigned together and always equal
        // here.
        tileRowSize = this.tileSize = Math.min(LayoutMetrics.getViewHeight(), LayoutMetrics.getViewWidth()) - LayoutMetrics.getHalfUnitSize() / 2f;
        // Centres the square on the view width. The next line centres it on the view height.
        this.iconRowY = LayoutMetrics.getViewWidth() / 2f - this.tileSize / 2f;
        tileRowX = LayoutMetrics.getViewHeight() / 2f - this.tileRowSize / 2f;
        tileBottomSize = this.tileSize;
        // A fifth of the square serves as the inset, the piece gap and the tile unit. With 975
        // that is 195.
        tileInset = this.tileRowSize / 5;
        iconRowY2 = this.iconRowY;
        tileRightX = this.tileRowX + this.tileRowSize - tileInset;

        tileHeight2 = this.tileSize;
        tileInset2 = this.tileRowSize / 5;
        this.tileRowY = this.iconRowY;
        tileX2 = tileRightX - tileInset2;

        menuTopY = this.tileSize / 4f;
        this.pieceWidth = this.tileSize;
        pieceGap = this.tileRowSize / 5;
        iconLeftX = this.tileRowY;
        iconTopY = tileX2 - pieceGap;
        tileTopY = this.tileRowY;
        tileWidth = this.tileSize;
        tileUnit = this.tileRowSize / 5;
        tileLeftX = iconTopY - tileUnit;
        // Takes four fifths of the smaller of the tile unit and a sixth of the square. For
        // example, 195 and 162.5 give 130.
        tileSize2 = Math.min(tileUnit, this.tileSize / 6f) * 4f / 5f;

        // The cast makes the logo ratio a floating-point division. A zero divisor gives an
        // infinite or NaN width rather than an exception.
        float mapWidth = (float) controller.getStyle().logo.c() / controller.getStyle().logo.b();
        // Left edge of a span gapUnit times the ratio wide, centred on the view width. View 1000,
        // gap unit 20 and ratio 2 give 480.
        mapScaleX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getGapUnit() * mapWidth / 2f;
        mapOffsetX = this.tileRowX + LayoutMetrics.getHalfUnitSize() / 4f;
    }

    private void layoutActions() {
        // Width of the column the action panels share
        float columnWidth;

        // Portrait gives the action area the full view width. Landscape gives it half and moves
        // the icon and panel columns to the right half.
        if (LayoutMetrics.isPortrait()) {
            this.actionLeftX = originX;
            this.actionHeight = viewWidth;
            // Reads cellSize and headerTopY, so computeLayout must set both before this runs.
            this.actionIconSize = cellSize * 3f;
            this.actionGapX = headerTopY - actionIconSize;
            this.actionLabelWidth = actionHeight * 4 / 5f;
            this.actionLabelX = actionLeftX + LayoutMetrics.getHalfUnitSize() / 4f;
            this.actionIconX = viewWidth - actionLabelX * 2f;
            this.actionIconY = cellSize;
            this.actionLabelEndX = actionGapX - cellSize;
            this.actionSpacing = actionIconX / 4f;
            this.actionGapX2 = actionSpacing;
            this.actionIconX2 = originX;
            this.actionPanelWidth = viewWidth;
            this.actionPanelHeight = cellSize;
            this.actionSlotWidth = actionLabelEndX - cellSize;
            this.actionPanelPadding = viewWidth / 8f;
            // Icons take four fifths of the smaller of the cell size and an eighth of the panel
            // width, so they fit both ways.
            this.actionPanelPadding2 = Math.min(cellSize, actionPanelPadding) * 4f / 5f;
            this.actionPanelX = originX;
            this.actionPanelY = viewWidth;
            this.actionPanelGap = cellSize;
            this.actionPanelMidX = actionSlotWidth - actionPanelGap;
            this.actionPanelPad2 = viewWidth / 8f;
            this.actionIconSize2 = Math.min(cellSize, actionPanelPad2) * 4f / 5f;
            this.actionLabelY = originX + LayoutMetrics.getHalfUnitSize() / 4f;
            columnWidth = viewWidth;
        } else {
            this.actionLeftX = originX;
            this.actionHeight = viewWidth / 2f;
            this.actionIconSize = cellSize * 3f;
            this.actionGapX = headerTopY - actionIconSize;
            this.actionLabelWidth = actionHeight * 4f / 5f;
            this.actionLabelX = actionLeftX + LayoutMetrics.getHalfUnitSize() / 4f;
            this.actionIconX = viewWidth / 2f - actionLabelX;
            this.actionIconY = cellSize;
            this.actionLabelEndX = actionGapX - cellSize;
            this.actionSpacing = actionIconX / 4f;
            this.actionGapX2 = actionSpacing;
            this.actionIconX2 = originX + viewWidth / 2f;
            this.actionPanelWidth = viewWidth / 2f;
            this.actionPanelHeight = cellSize;
            this.actionSlotWidth = headerTopY - cellSize;
            this.actionPanelPadding = actionPanelWidth / 8f;
            this.actionPanelPadding2 = Math.min(cellSize, actionPanelPadding) * 4f / 5f;
            this.actionPanelX = originX + viewWidth / 2f;
            this.actionPanelY = viewWidth / 2f;
            this.actionPanelGap = cellSize;
            this.actionPanelMidX = actionSlotWidth - actionPanelGap;
            this.actionPanelPad2 = actionPanelY / 8f;
            this.actionIconSize2 = Math.min(cellSize, actionPanelPad2) * 4f / 5f;
            this.actionLabelY = originX + viewWidth / 2f + LayoutMetrics.getHalfUnitSize() / 4f;
            columnWidth = viewWidth / 2f;
        }

        // columnWidth carries the chosen branch's column width into the shared rows below.
        this.bottomTextY = columnWidth - LayoutMetrics.getHalfUnitSize() / 2f;
        this.bottomTextX = cellSize * 2f - LayoutMetrics.getHalfUnitSize() / 2f;
        this.actionRowGap = actionPanelMidX - bottomTextX - LayoutMetrics.getHalfUnitSize() / 4f;
    }

    private void layoutBottom() {
        float mapWidth = (float) controller.getStyle().logo.c() / controller.getStyle().logo.b();

        // Portrait measures the bottom bands in eighths and sixteenths of the spare height,
        // landscape in tenths. For example, a spare height of 160 gives a portrait panel of 20 and
        // insets of 10.
        if (LayoutMetrics.isPortrait()) {
            this.bottomSlotWidth = LayoutMetrics.getUnitSize();
            this.bottomPanelHeight = LayoutMetrics.getSpareHeight() / 8f;
            this.bottomRowHeight = LayoutMetrics.getViewWidth();
            // Rows stack downward from headerTopY. Each y is the previous one less its inset.
            this.bottomRowY = headerTopY - bottomPanelHeight;
            this.bottomSlotSpacing = (LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.bottomIconInset = LayoutMetrics.getSpareHeight() / 16f;
            this.bottomMoneyWidth = LayoutMetrics.getHalfUnitSize();
            this.bottomIconY = this.bottomRowY - bottomIconInset;
            this.bottomSlotGap = bottomSlotSpacing;
            this.bottomIconGap = bottomIconInset;
            this.bottomTextRight = bottomMoneyWidth + bottomSlotSpacing + LayoutMetrics.getHalfUnitSize();
            this.bottomIconX = this.bottomRowY - bottomIconGap;
            this.bottomStatX = LayoutMetrics.getUnitSize();
            this.bottomStatInset = LayoutMetrics.getSpareHeight() / 8f;
            this.bottomSlotTopY = LayoutMetrics.getViewWidth();
            this.bottomStatY = bottomIconY - bottomStatInset;
            this.bottomStatOffset = 0f;
            this.bottomPanelInset = LayoutMetrics.getSpareHeight() / 16f;
            this.bottomPanelX = LayoutMetrics.getViewWidth();
            this.ladderLeftX = bottomStatY - bottomPanelInset;
            this.bottomInsetLeft = (LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.bottomBarGap = LayoutMetrics.getSpareHeight() * 3f / 16f;
            this.bottomBarWidth = LayoutMetrics.getHalfUnitSize();
            this.bottomBarX = ladderLeftX - bottomBarGap;
            this.bottomLabelWidth = (LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.bottomLabelInset = LayoutMetrics.getSpareHeight() * 3f / 16f;
        } else {
            this.bottomSlotWidth = LayoutMetrics.getHalfUnitSize();
            this.bottomPanelHeight = LayoutMetrics.getSpareHeight() / 10f;
            this.bottomRowHeight = LayoutMetrics.getUnitSize() * 2.5f;
            this.bottomRowY = headerTopY - bottomPanelHeight;
            // Landscape removes the slot and row widths and three half units before halving the
            // remainder.
            this.bottomSlotSpacing = (LayoutMetrics.getViewWidth() - bottomSlotWidth - bottomRowHeight - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.bottomIconInset = LayoutMetrics.getSpareHeight() / 10f;
            this.bottomMoneyWidth = bottomSlotWidth + bottomRowHeight + LayoutMetrics.getHalfUnitSize();
            this.bottomIconY = this.bottomRowY;
            this.bottomSlotGap = bottomSlotSpacing;
            this.bottomIconGap = bottomIconInset;
            this.bottomTextRight = bottomMoneyWidth + bottomSlotSpacing + LayoutMetrics.getHalfUnitSize();
            this.bottomIconX = bottomIconY;
            this.bottomStatX = LayoutMetrics.getHalfUnitSize();
            this.bottomStatInset = LayoutMetrics.getSpareHeight() / 10f;
            this.bottomSlotTopY = LayoutMetrics.getUnitSize() * 2.5f;
            this.bottomStatY = this.bottomRowY - bottomStatInset - LayoutMetrics.getHalfUnitSize() / 2f;
            this.bottomStatOffset = bottomStatX + bottomSlotTopY + LayoutMetrics.getHalfUnitSize();
            this.bottomPanelInset = LayoutMetrics.getSpareHeight() / 10f;
            this.bottomPanelX = LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize() - bottomStatOffset;
            this.ladderLeftX = bottomStatY;
            this.bottomInsetLeft = (LayoutMetrics.getViewWidth() - bottomStatX - bottomSlotTopY - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.bottomBarGap = LayoutMetrics.getSpareHeight() * 3f / 10f;
            this.bottomBarWidth = bottomStatX + bottomSlotTopY + LayoutMetrics.getHalfUnitSize();
            this.bottomBarX = bottomStatY - bottomBarGap;
            this.bottomLabelWidth = (LayoutMetrics.getViewWidth() - bottomStatX - bottomSlotTopY - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.bottomLabelInset = LayoutMetrics.getSpareHeight() * 3f / 10f;
        }

        this.bottomBarRightX = bottomBarWidth + bottomInsetLeft + LayoutMetrics.getHalfUnitSize();
        this.bottomLabelY = ladderLeftX - bottomLabelInset;
        // Same centring as mapScaleX, so the label and the map span share a left edge.
        this.bottomLabelX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getGapUnit() * mapWidth / 2f;
        this.bottomMoneyX = bottomBarX - LayoutMetrics.getGapUnit() - LayoutMetrics.getHalfUnitSize();
        this.bottomCenterX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getGapUnit() * mapWidth / 2f;
        this.bottomGap = LayoutMetrics.getHalfUnitSize() / 4f;
    }

    private void layoutPlayers() {
        if (LayoutMetrics.isPortrait()) {
            this.playerRowGap = (viewHeight - cellSize) / 8f;
            // Buttons share the width evenly across players. The division is in float, so an empty
            // player list gives an infinite or NaN width rather than an exception.
            this.playerButtonWidth = (viewWidth - playerRowGap) / controller.getPlayers().size();
            playerLabelWidth = viewWidth / 6f;
            playerRowHeight = playerRowGap;
            // Icons are four fifths of the smaller of label width and row height.
            playerIconSize = Math.min(playerLabelWidth, playerRowHeight) * 4f / 5f;
        } else {
            this.playerButtonWidth = viewWidth / 8f;
            this.playerLabelWidth = playerButtonWidth;
            this.playerRowHeight = (viewHeight - cellSize) / 6f;
            this.playerRowGap = (viewHeight - cellSize - playerRowHeight) / controller.getPlayers().size();
            playerIconSize = Math.min(playerLabelWidth, playerRowHeight) * 4f / 5f;
        }
    }

    private void layoutHeader() {
        headerLeftX = originX;
        headerHeight = viewWidth;
        headerSpacing = LayoutMetrics.getUnitSize() * 3f;
        // Centres a three-unit span on the view height.
        headerCenterX = LayoutMetrics.getViewHeight() / 2f - headerSpacing / 2f;
    }

    private void layoutHud() {
        hudLeftX = originX;
        hudTopY = viewWidth;
        hudMargin = LayoutMetrics.getHalfUnitSize();
        hudRightX = LayoutMetrics.getViewHeight() - hudMargin;
    }

    /**
     * Recomputes every field from the current LayoutMetrics values. The constructor runs it once.
     */
    public void computeLayout() {
        // Must be set before layoutStats, which reads it.
        bottomRowTopY = LayoutMetrics.getViewWidth() - LayoutMetrics.getUnitSize() * 0.7f;
        buttonWidth = LayoutMetrics.getUnitSize() * 1.5f - LayoutMetrics.getUnitSize() * 0.7f;
        upperY = LayoutMetrics.getViewWidth() - LayoutMetrics.getUnitSize() * 0.7f;
        leftStartX = LayoutMetrics.getInnerOffset() + LayoutMetrics.getUnitSize() * 1.5f - LayoutMetrics.getUnitSize() * 0.7f;
        lowerY = LayoutMetrics.getViewWidth() - LayoutMetrics.getUnitSize() * 0.7f;
        rightEdgeX = LayoutMetrics.getViewHeight() - LayoutMetrics.getUnitSize() * 0.7f;

        this.originX = 0;
        this.viewWidth = LayoutMetrics.getViewWidth();
        this.viewHeight = LayoutMetrics.getViewHeight();
        this.originY = 0;

        if (LayoutMetrics.isPortrait()) {
            this.leftX = originX;
            this.topY = viewWidth;
            // For example, view height 1800 gives a cell of 200 in portrait and 300 in landscape,
            // so headerTopY is 1600 or 1500.
            this.cellSize = viewHeight / 9f;
        } else {
            this.leftX = originX;
            this.topY = viewWidth;
            this.cellSize = viewHeight / 6f;
        }

        this.headerTopY = originY + viewHeight - cellSize;

        // Order matters: layoutActions and layoutBottom read cellSize and headerTopY set above.
        layoutHud();
        layoutStats();
        layoutSides();
        layoutHeader();
        layoutBottom();
        layoutPlayers();
        layoutActions();
        layoutTiles();
    }

}
