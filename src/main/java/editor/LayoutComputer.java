/*
 * Computes the positions and sizes of the editor's boxes, rows and buttons from the view size and
 * the unit sizes in LayoutMetrics. It stores them in package-private float fields that other
 * classes read directly. computeLayout first sets the edge and column positions for unit-sized
 * buttons, then derives a width-to-height factor from one skin region and calls three region
 * methods that each fill their own fields. Each region method centres a box slightly smaller than
 * the view and stacks rows downward from its upper edge, with separate portrait and landscape
 * arrangements where they differ. Coordinates are bottom-up, so y shrinks as rows go down.
 */
package editor;

import app.layout.LayoutMetrics;

public class LayoutComputer {
    float bottomEdge;
    float bottomEdgeCopy;
    float bottomHeight;
    float bottomHeight2;
    float bottomLeft;
    float bottomLeft2;
    float bottomRowY;
    float bottomWidth;
    float bottomWidth2;
    float bottomY;
    float bottomY2;
    float cellHeight;
    float cellLeft;
    float cellRowY;
    float cellSpacing;
    float cellTopY;
    float cellWidth;
    float centerX;
    float contentHeight;
    float contentLeft;
    float contentTop;
    float contentWidth;
    float controlsBottom;
    float controlsRight;
    float gridBottom;
    float gridCellLeft;
    float gridCellY;
    float gridLeft;
    float gridRight;
    float gridTop;
    float headerHeight;
    float headerLeft;
    float headerWidth;
    float headerY;
    float innerLeft;
    float innerWidth;
    float labelHeight;
    float labelLeft;
    float labelTextHeight;
    float labelTextWidth;
    float labelTextY;
    float labelWidth;
    float labelX;
    float labelY;
    float lastHeight;
    float lastLeft;
    float lastWidth;
    float lastY;
    float leftColumnX;
    float leftOfCenterX;
    float listHeight;
    float listLeft;
    float listPromptY;
    float listTop;
    float listWidth;
    float outerLeftX;
    float outerRightX;
    /**
     * A quarter of getHalfUnitSize; the same small inset is repeated inline throughout the methods
     * below.
     */
    float padding;
    float panelBottom;
    float panelCenterX;
    float panelFirstRowY;
    float panelHeight;
    float panelLeft;
    float panelRight;
    float panelTop;
    float panelWidth;
    float rightColumnX;
    float rightEdge;
    float rightEdgeCopy;
    float rightOfCenterX;
    float rowBottomY;
    float rowHeight;
    float rowLeft;
    float editTitleWidth;
    float scrollLeft;
    float scrollY;
    /**
     * Read only through getSkin in computeLayout, for the region that sets the width factor.
     */
    private MapEditor owner;
    float barHeight;
    float topRowY;
    float squareWidth;
    float squareHeight;
    float summaryHeight;
    float rowX;
    float sideHeight;
    float rowWidth;
    float rowY;
    float sideHeight2;
    float sideLeft;
    float sideWidth;
    float sideWidth2;
    float sideX;
    float sideY2;
    float sideY;
    float squareSize;
    float titleX;
    float topPadding;

    /**
     * owner has to be set before computeLayout runs, because computeLayout reads the skin through
     * it; afterwards the fields hold the layout for the current view size.
     */
    public LayoutComputer(MapEditor controller) {
        this.owner = controller;
        computeLayout();
    }

    /**
     * Fills the content box, inset by half of getHalfUnitSize on each side, with a header band at
     * its upper edge, a summary row under it and a list below. For an 800 by 480 view with a half
     * unit of 40, this gives contentWidth 760, contentLeft 20, contentHeight 440 and contentTop
     * 20.
     */
    private void layoutWideRows() {
        this.contentWidth = LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize();
        this.contentLeft = (LayoutMetrics.getViewWidth() / 2.0f) - (this.contentWidth / 2.0f);
        this.contentHeight = LayoutMetrics.getViewHeight() - LayoutMetrics.getHalfUnitSize();
        this.contentTop = (LayoutMetrics.getViewHeight() / 2.0f) - (this.contentHeight / 2.0f);
        // controlsRight and controlsBottom lie 0.7 unit inside the box's right and upper edges;
        // both orientations share them.
        this.controlsRight = (this.contentLeft + this.contentWidth) - (LayoutMetrics.getUnitSize() * 0.7f);
        this.controlsBottom = (this.contentTop + this.contentHeight) - (LayoutMetrics.getUnitSize() * 0.7f);
        if (LayoutMetrics.isPortrait()) {
            this.headerWidth = this.contentWidth;
            this.headerLeft = this.contentLeft;
            // Portrait: the header is an eighth of the height, the summary has the same height
            // directly below it, and the list fills down to half a unit above contentTop, which
            // leaves room for the orientation button.
            this.headerHeight = this.contentHeight / 8.0f;
            this.headerY = (this.contentTop + this.contentHeight) - this.headerHeight;
            this.rowX = this.headerLeft;
            this.rowWidth = this.headerWidth;
            this.summaryHeight = this.headerHeight;
            this.rowY = this.headerY - this.headerHeight;
            this.listLeft = this.headerLeft;
            this.listWidth = this.headerWidth;
            this.listHeight = (this.rowY - this.contentTop) - (LayoutMetrics.getHalfUnitSize());
            this.listTop = this.contentTop + (LayoutMetrics.getHalfUnitSize());
            this.listPromptY = (this.contentTop + (LayoutMetrics.getHalfUnitSize() / 4.0f));
            // Subtracting half the inset unit centres an item of that width on the box's vertical
            // centre line.
            this.titleX = (this.contentLeft + (this.contentWidth / 2.0f)) - (LayoutMetrics.getInsetUnit() / 2.0f);
            return;
        }
        // Landscape: the header takes a sixth of the height, the summary row is indented a half
        // unit on the left, and the list is indented a half unit on both sides.
        this.headerWidth = this.contentWidth;
        this.headerLeft = this.contentLeft;
        this.headerHeight = this.contentHeight / 6.0f;
        this.headerY = (this.contentTop + this.contentHeight) - this.headerHeight;
        this.rowX = this.headerLeft + (LayoutMetrics.getHalfUnitSize());
        // The summary row spans two thirds of the box less two half units, leaving the right part
        // for the title.
        this.rowWidth = ((this.contentWidth * 2.0f) / 3.0f) - (LayoutMetrics.getHalfUnitSize() * 2.0f);
        this.summaryHeight = this.headerHeight;
        this.rowY = this.headerY - this.summaryHeight;
        this.listLeft = this.contentLeft + (LayoutMetrics.getHalfUnitSize());
        this.listWidth = this.contentWidth - (LayoutMetrics.getHalfUnitSize() * 2.0f);
        this.listHeight = this.rowY - this.contentTop;
        this.listTop = this.contentTop;
        this.listPromptY = this.rowY;
        // titleX starts at the row's right edge, moves right by half of what the row leaves of
        // contentWidth, then moves left by half the inset unit. Continuing the 800 by 480 example,
        // rowX is 60 and rowWidth is about 426.7, so titleX is about 653.3 minus half the inset
        // unit.
        this.titleX = (this.rowX + this.rowWidth + ((this.contentWidth - this.rowWidth) / 2.0f)) - (LayoutMetrics.getInsetUnit() / 2.0f);
    }

    /**
     * Lays out a bar 2.5 units tall, centred in the view and as wide as the view's shorter side
     * less half of getHalfUnitSize. halfSize is the skin factor from computeLayout and sizes one
     * centred item.
     */
    private void layoutNarrowRows(float halfSize) {
        this.squareSize = Math.min(LayoutMetrics.getViewHeight(), LayoutMetrics.getViewWidth()) - ((LayoutMetrics.getHalfUnitSize()) / 2.0f);
        this.barHeight = LayoutMetrics.getUnitSize() * 2.5f;
        this.gridLeft = (LayoutMetrics.getViewWidth() / 2.0f) - (this.squareSize / 2.0f);
        this.gridTop = (LayoutMetrics.getViewHeight() / 2.0f) - (this.barHeight / 2.0f);
        this.gridRight = (this.gridLeft + this.squareSize) - (LayoutMetrics.getUnitSize() * 0.7f);
        this.gridBottom = (this.gridTop + this.barHeight) - (LayoutMetrics.getUnitSize() * 0.7f);
        // scrollLeft centres an item gapUnit times halfSize wide: with gapUnit 20 and a factor of
        // 4, the item is 80 wide and starts 40 left of the view's centre.
        this.scrollLeft = (LayoutMetrics.getViewWidth() / 2.0f) - ((LayoutMetrics.getGapUnit() * halfSize) / 2.0f);
        this.scrollY = this.gridTop + (LayoutMetrics.getHalfUnitSize() / 4.0f);
        this.squareWidth = this.squareSize;
        // The gridTop terms cancel, so squareHeight equals barHeight minus 0.7 unit plus gapUnit.
        this.squareHeight = (this.gridBottom - this.scrollY) + (LayoutMetrics.getHalfUnitSize() / 4.0f) + LayoutMetrics.getGapUnit();
        this.gridCellLeft = this.gridLeft;
        this.gridCellY = this.gridTop + (LayoutMetrics.getHalfUnitSize() / 2.0f);
    }

    /**
     * Fills the panel box, which is the same inset box as the content box, with a title row at its
     * upper edge and a stack of equal-height cells below it. halfSize plays the same role as in
     * layoutNarrowRows.
     */
    private void layoutHeaderRows(float halfSize) {
        this.panelWidth = LayoutMetrics.getViewWidth() - (LayoutMetrics.getHalfUnitSize());
        this.panelLeft = (LayoutMetrics.getViewWidth() / 2.0f) - (this.panelWidth / 2.0f);
        this.panelHeight = LayoutMetrics.getViewHeight() - (LayoutMetrics.getHalfUnitSize());
        this.panelTop = (LayoutMetrics.getViewHeight() / 2.0f) - (this.panelHeight / 2.0f);
        this.panelRight = (this.panelLeft + this.panelWidth) - (LayoutMetrics.getUnitSize() * 0.7f);
        this.panelBottom = (this.panelTop + this.panelHeight) - (LayoutMetrics.getUnitSize() * 0.7f);
        this.panelCenterX = (this.panelLeft + (this.panelWidth / 2.0f)) - ((LayoutMetrics.getGapUnit() * halfSize) / 2.0f);
        this.panelFirstRowY = this.panelTop + (LayoutMetrics.getHalfUnitSize() / 4.0f);
        if (LayoutMetrics.isPortrait()) {
            this.editTitleWidth = this.panelWidth;
            this.rowLeft = this.panelLeft;
            // Portrait puts the first two cell rows in two half-width columns and the rest at full
            // width, under a title row a ninth of the panel tall.
            this.rowHeight = this.panelHeight / 9.0f;
            this.rowBottomY = (this.panelTop + this.panelHeight) - this.rowHeight;
            this.innerLeft = this.rowLeft + (LayoutMetrics.getHalfUnitSize() / 4.0f);
            this.innerWidth = (this.panelWidth / 2.0f) - (LayoutMetrics.getHalfUnitSize() / 2.0f);
            // The divisor 11 matches the stack below: six single-cell rows (cellTopY, cellRowY,
            // sideY, sideY2, bottomY, bottomY2) plus a five-cell last block.
            this.cellHeight = (((this.panelHeight - this.rowHeight) - LayoutMetrics.getGapUnit()) - (LayoutMetrics.getHalfUnitSize() / 4.0f)) / 11.0f;
            this.cellTopY = this.rowBottomY - this.cellHeight;
            this.cellLeft = this.innerLeft;
            this.cellWidth = this.innerWidth;
            this.cellSpacing = this.cellHeight;
            this.cellRowY = this.cellTopY - this.cellHeight;
            this.labelLeft = (this.panelLeft + (this.panelWidth / 2.0f)) + (LayoutMetrics.getHalfUnitSize() / 4.0f);
            this.labelWidth = (this.panelWidth / 2.0f) - (LayoutMetrics.getHalfUnitSize() / 2.0f);
            this.labelHeight = this.cellHeight;
            this.labelY = this.cellTopY;
            this.labelX = this.labelLeft;
            this.labelTextWidth = this.labelWidth;
            this.labelTextHeight = this.labelHeight;
            this.labelTextY = this.cellRowY;
            this.sideLeft = this.panelLeft + (LayoutMetrics.getHalfUnitSize() / 4.0f);
            this.sideWidth = this.panelWidth - (LayoutMetrics.getHalfUnitSize() / 2.0f);
            this.sideHeight = this.cellHeight;
            this.sideY = this.labelTextY - this.sideHeight;
            this.sideX = this.sideLeft;
            this.sideWidth2 = this.panelWidth - (LayoutMetrics.getHalfUnitSize() / 2.0f);
            this.sideHeight2 = this.cellHeight;
            this.sideY2 = this.sideY - this.sideHeight2;
            this.bottomLeft = this.innerLeft;
            this.bottomWidth = this.panelWidth - (LayoutMetrics.getHalfUnitSize() / 2.0f);
            this.bottomHeight = this.cellHeight;
            this.bottomY = this.sideY2 - this.bottomHeight;
            this.bottomLeft2 = this.panelLeft + (LayoutMetrics.getHalfUnitSize());
            this.bottomWidth2 = this.panelWidth - ((LayoutMetrics.getHalfUnitSize()) * 2.0f);
            this.bottomHeight2 = this.cellHeight;
            // bottomY2 sits half of getHalfUnitSize higher than a plain next row would.
            this.bottomY2 = (this.bottomY - this.bottomHeight2) + (LayoutMetrics.getHalfUnitSize() / 2.0f);
            this.lastLeft = this.panelLeft + (LayoutMetrics.getHalfUnitSize() * 1.5f);
            this.lastWidth = this.panelWidth - ((LayoutMetrics.getHalfUnitSize()) * 3.0f);
            this.lastHeight = this.cellHeight * 5.0f;
            this.lastY = this.bottomY2 - this.lastHeight;
            return;
        }
        this.editTitleWidth = this.panelWidth;
        this.rowLeft = this.panelLeft;
        this.rowHeight = this.panelHeight / 6.0f;
        this.rowBottomY = (this.panelTop + this.panelHeight) - this.rowHeight;
        this.innerLeft = this.rowLeft + (LayoutMetrics.getHalfUnitSize() / 4.0f);
        this.innerWidth = (this.panelWidth / 2.0f) - (LayoutMetrics.getHalfUnitSize() / 2.0f);
        // Landscape splits the stack into two columns six cells deep, hence the divisor 6. The
        // left column has six single rows down to sideY2; the right column has two rows and a
        // four-cell last block.
        this.cellHeight = ((this.panelHeight - this.rowHeight) - LayoutMetrics.getGapUnit()) - (LayoutMetrics.getHalfUnitSize());
        this.cellHeight /= 6.0f;
        this.cellTopY = this.rowBottomY - this.cellHeight;
        this.cellLeft = this.innerLeft + (LayoutMetrics.getHalfUnitSize() / 4.0f);
        this.cellWidth = (this.panelWidth / 2.0f) - (LayoutMetrics.getHalfUnitSize());
        this.cellSpacing = this.cellHeight;
        this.cellRowY = this.cellTopY - this.cellHeight;
        this.labelLeft = this.panelLeft + (LayoutMetrics.getHalfUnitSize() / 4.0f);
        this.labelWidth = (this.panelWidth / 2.0f) - (LayoutMetrics.getHalfUnitSize() / 2.0f);
        this.labelHeight = this.cellHeight;
        this.labelY = this.cellRowY - this.cellHeight;
        this.labelX = this.labelLeft + (LayoutMetrics.getHalfUnitSize() / 4.0f);
        this.labelTextWidth = (this.panelWidth / 2.0f) - (LayoutMetrics.getHalfUnitSize());
        this.labelTextHeight = this.cellHeight;
        this.labelTextY = this.labelY - this.cellHeight;
        this.sideLeft = this.panelLeft + (LayoutMetrics.getHalfUnitSize() / 4.0f);
        this.sideWidth = this.labelWidth;
        this.sideHeight = this.cellHeight;
        this.sideY = this.labelTextY - this.cellHeight;
        this.sideX = this.sideLeft;
        this.sideWidth2 = (this.panelWidth / 2.0f) - (LayoutMetrics.getHalfUnitSize() / 2.0f);
        this.sideHeight2 = this.cellHeight;
        this.sideY2 = this.sideY - this.cellHeight;
        // The right column starts again at the top, so bottomY sits level with cellTopY.
        this.bottomLeft = (this.labelLeft + (this.panelWidth / 2.0f)) + (LayoutMetrics.getHalfUnitSize() / 4.0f);
        this.bottomWidth = this.labelWidth;
        this.bottomHeight = this.cellHeight;
        this.bottomY = this.rowBottomY - this.cellHeight;
        this.bottomLeft2 = (this.panelLeft + (this.panelWidth / 2.0f)) + (LayoutMetrics.getHalfUnitSize());
        this.bottomWidth2 = (this.panelWidth / 2.0f) - ((LayoutMetrics.getHalfUnitSize()) * 2.0f);
        this.bottomHeight2 = this.cellHeight;
        this.bottomY2 = (this.bottomY - this.cellHeight) + (LayoutMetrics.getHalfUnitSize() / 2.0f);
        this.lastLeft = (this.panelLeft + (this.panelWidth / 2.0f)) + ((LayoutMetrics.getHalfUnitSize()) * 2.0f);
        this.lastWidth = (this.panelWidth / 2.0f) - ((LayoutMetrics.getHalfUnitSize()) * 4.0f);
        this.lastHeight = this.cellHeight * 4.0f;
        // lastY is lowered by the same half of getHalfUnitSize that bottomY2 was raised by.
        this.lastY = (this.bottomY2 - this.lastHeight) - (LayoutMetrics.getHalfUnitSize() / 2.0f);
    }

    /**
     * Each call recomputes everything from the current LayoutMetrics values and overwrites the
     * results of earlier calls.
     */
    public void computeLayout() {
        this.padding = (LayoutMetrics.getHalfUnitSize() / 4.0f);
        // bottomEdge and rightEdge place a unit-sized button against the view's upper and right
        // edges, a quarter of getHalfUnitSize in; bottomRowY is the slot one unit plus that
        // padding below.
        this.bottomEdge = (LayoutMetrics.getViewHeight() - LayoutMetrics.getUnitSize()) - (LayoutMetrics.getHalfUnitSize() / 4.0f);
        this.rightEdge = (LayoutMetrics.getViewWidth() - LayoutMetrics.getUnitSize()) - (LayoutMetrics.getHalfUnitSize() / 4.0f);
        this.bottomEdgeCopy = this.bottomEdge;
        this.rightEdgeCopy = this.rightEdge;
        this.bottomRowY = (this.bottomEdgeCopy - LayoutMetrics.getUnitSize()) - (LayoutMetrics.getHalfUnitSize() / 4.0f);
        this.topPadding = LayoutMetrics.getHalfUnitSize() / 4.0f;
        // leftColumnX and rightColumnX place two unit-wide buttons on either side of the centre
        // line, getHalfUnitSize apart, and the outer pair adds one more button on each side. With
        // a view width of 800, unit 80 and half unit 40, this gives left 300, right 420, outer
        // left 180 and outer right 540.
        this.leftColumnX = (LayoutMetrics.getViewWidth() / 2.0f) - (LayoutMetrics.getHalfUnitSize() / 2.0f);
        this.leftColumnX -= LayoutMetrics.getUnitSize();
        this.rightColumnX = (LayoutMetrics.getViewWidth() / 2.0f) + (LayoutMetrics.getHalfUnitSize() / 2.0f);
        this.outerLeftX = (this.leftColumnX - LayoutMetrics.getHalfUnitSize()) - LayoutMetrics.getUnitSize();
        this.outerRightX = (this.rightColumnX + LayoutMetrics.getHalfUnitSize()) + LayoutMetrics.getUnitSize();
        this.topRowY = (this.topPadding + LayoutMetrics.getUnitSize()) + (LayoutMetrics.getHalfUnitSize() / 2.0f);
        // centerX centres one unit-wide button; leftOfCenterX and rightOfCenterX are its
        // neighbours a half unit away on each side (240 and 480 in the same example).
        this.centerX = (LayoutMetrics.getViewWidth() / 2.0f) - (LayoutMetrics.getUnitSize() / 2.0f);
        this.leftOfCenterX = (this.centerX - LayoutMetrics.getHalfUnitSize()) - LayoutMetrics.getUnitSize();
        this.rightOfCenterX = this.centerX + LayoutMetrics.getHalfUnitSize() + LayoutMetrics.getUnitSize();
        // Aspect ratio of the skin's title image, used to size the centered gap rows.
        float insetUnit = this.owner.getSkin().buttonRegion0040.getRegionWidth();
        float width = this.owner.getSkin().buttonRegion0040.getRegionHeight();
        // factor is the region's width over its height, so a region 160 by 40 gives 4. The two
        // methods that take it multiply gapUnit by it to get the width of a centred item.
        float factor = insetUnit / width;
        // The three methods write separate fields and read only LayoutMetrics and factor, so their
        // order does not matter.
        layoutWideRows();
        layoutNarrowRows(factor);
        layoutHeaderRows(factor);
    }
}
