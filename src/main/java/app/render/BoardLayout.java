/*
 * Derives rectangles and anchor points for the screen's panels from the sizes LayoutMetrics
 * reports, and stores them in fields that renderers read directly. Coordinates are bottom-up with
 * the origin at the lower left: the header band sits at the top, and most rows are stacked
 * downward by subtracting heights. The constructor runs computeLayout once. It sets the
 * close-button anchors, the full-view panel and the header band, then calls the private helpers,
 * which read those fields and each other's results. Every value is read from LayoutMetrics at call
 * time, so the fields keep their old numbers until computeLayout runs again.
 */
package app.render;

import app.layout.LayoutMetrics;

public class BoardLayout {

    public float panelX;
    public float panelY;
    public float headerX;
    public float headerW;
    public float panelW;
    public float panelH;
    public float headerH;
    public float headerY;

    public float endTextX;
    public float endTextY;

    public float starH;

    public float endPanelW;

    public float hudX;
    public float hudW;
    public float hudH;
    public float hudY;

    public float nameX;
    public float statTopY;
    public float rowTextW;
    public float statCellWidth;
    public float statLabelWidth;
    public float iconX;
    public float statRightX;
    public float unitRowH;
    public float rowY;
    public float iconW;
    public float valueW;

    public float dayX;
    public float dayW;
    public float dayY;
    public float dayH;

    public float endTextW;
    public float endTextH;

    public float scoreW;
    public float scoreH;
    public float scoreX;
    public float scoreY;
    public float starOrigin;

    public float portraitX;
    public float portraitW;
    public float portraitY;
    public float typeY;
    public float infoNameX;
    public float infoNameW;
    public float portraitOrigin;
    public float actionIconX;
    public float typeX;
    public float infoNameH;
    public float infoNameOrigin;
    public float portraitH;
    public float ammoX;
    public float infoNameY;
    public float attackX;
    public float actionPanelY;

    public float actionPanelWidth;
    public float typeH;
    public float attackH;
    public float attackY;

    float menuCloseY;

    public float ammoYOffset;
    public float ammoW;
    public float ammoY;

    public float starW;
    public float starsTotalW;

    float closeX;
    float closeY;
    float altCloseX;
    float menuCloseX;

    public float exitMenuY;
    public float exitMenuX;

    float actionX8;
    float unitX6;
    float unitX7;
    float helpY;
    float robotX;
    float helpX;
    public float endTitleY;
    public float starsY;
    float altCloseY;

    /**
     * Used only for the exit button texture's aspect ratio and for the player count.
     */
    private GameController controller;

    public float exitX;
    public float exitY;

    public float endTitleH, endPanelY;
    public float endTitleW;
    float unitX3;
    float unitX4;
    float actionY;
    public float typeCellW;
    public float typeOrigin;
    public float attackCellW;
    public float endPanelH;
    public float endPanelX;
    public float attackOrigin;
    float actionX0;
    float actionX1;
    public float endTitleX;
    float actionX2;
    float actionX3;
    public float starsX;
    public float statLabelW;
    float actionX4;
    public float statCellH;
    public float statRowH;
    float actionX5;
    float actionX6;
    public float statCellW;
    float actionX7;
    public float statIconSize;
    float unitX5;
    float unitY;
    float unitX0;
    float unitX8;
    float unitX1;
    float unitX2;
    float musicWidth;
    float audioX;
    float audioH;
    float soundWidth;
    float speedW;
    float audioW;
    float musicX;
    float soundX;
    float robotY;
    float soundHeight;
    float musicY;
    float musicHeight;
    float soundY;
    float audioY;
    float speedX;
    float speedH;
    float speedY;
    float speedUserX;
    float speedUserH;
    float speedUserW;
    float speedUserY;
    float userWidth;
    float userHeight;
    float userX;
    float userY;
    float robotHeight;
    float robotWidth;

    public BoardLayout(GameController r) {
        controller = r;
        computeLayout();
    }

    /**
     * The stat cell is 1.5 units wide and each row is a third of it. With unit 100, text size 40,
     * half unit 50 and view width 1000, statCellWidth is 150, unitRowH 50, statLabelWidth 90,
     * statRightX 930 - 90 = 840 and valueW (840 - 100) / 2 = 370.
     */
    private void layoutStats() {
        nameX = panelX;
        rowTextW = panelW;
        statCellWidth = LayoutMetrics.getUnitSize() * 1.5F;

        statTopY = panelY;
        statLabelWidth = LayoutMetrics.getTextSize() + LayoutMetrics.getHalfUnitSize();
        iconX = nameX + statLabelWidth;
        // Reads menuCloseX, which computeLayout sets before calling this method.
        statRightX = menuCloseX - statLabelWidth;
        unitRowH = statCellWidth / 3f;
        rowY = panelY;
        iconW = unitRowH;
        valueW = (statRightX - unitRowH * 2f) / 2f;
    }

    /**
     * Places slots on a pitch of one unit plus a half unit. With view width 1000, unit 100 and
     * half unit 50, actionX0 to actionX2 are 300, 450 and 600 around the centre. actionX3 and
     * actionX4 are 375 and 525, leaving a 50 gap around 500. actionX6 and actionX7 repeat those,
     * and actionX5 and actionX8 extend outward to 225 and 675.
     */
    private void layoutSides() {
        actionY = LayoutMetrics.getHalfUnitSize() / 4f;
        actionX1 = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getUnitSize() / 2f;
        actionX0 = actionX1 - LayoutMetrics.getHalfUnitSize() - LayoutMetrics.getUnitSize();
        actionX2 = actionX1 + LayoutMetrics.getHalfUnitSize() + LayoutMetrics.getUnitSize();

        actionX3 = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getHalfUnitSize() / 2f - LayoutMetrics.getUnitSize();
        actionX4 = LayoutMetrics.getViewWidth() / 2f + LayoutMetrics.getHalfUnitSize() / 2f;
        actionX6 = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getHalfUnitSize() / 2f - LayoutMetrics.getUnitSize();
        actionX7 = LayoutMetrics.getViewWidth() / 2f + LayoutMetrics.getHalfUnitSize() / 2f;
        actionX5 = actionX6 - LayoutMetrics.getHalfUnitSize() - LayoutMetrics.getUnitSize();
        actionX8 = actionX7 + LayoutMetrics.getHalfUnitSize() + LayoutMetrics.getUnitSize();
        unitY = LayoutMetrics.getHalfUnitSize() / 4f;

        // Nine positions start from a small left inset, each one pitch further along. With unit
        // 100 and half unit 50, unitX0 is 12.5 and unitX8 is 12.5 + 8 * 150 = 1212.5.
        unitX0 = LayoutMetrics.getHalfUnitSize() / 4f;
        unitX1 = unitX0 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        unitX2 = unitX1 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        unitX3 = unitX2 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        unitX4 = unitX3 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        unitX5 = unitX4 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        unitX6 = unitX5 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        unitX7 = unitX6 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
        unitX8 = unitX7 + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize();
    }

    private void layoutTiles() {
        // The board square is the smaller view side less half the half unit. For example, 1000 and
        // half unit 50 give 975. endPanelH and endPanelW are assigned together and always equal
        // here.
        endPanelH = this.endPanelW = Math.min(LayoutMetrics.getViewHeight(), LayoutMetrics.getViewWidth()) - LayoutMetrics.getHalfUnitSize() / 2f;
        this.endPanelX = LayoutMetrics.getViewWidth() / 2f - this.endPanelW / 2f;
        endPanelY = LayoutMetrics.getViewHeight() / 2f - this.endPanelH / 2f;
        endTitleW = this.endPanelW;
        // The title, stars, text and score rows are each a fifth of the square's height, stacked
        // downward from its top edge. With a 975 square at endPanelY 0, the rows start at 780,
        // 585, 390 and 195.
        endTitleH = this.endPanelH / 5;
        endTitleX = this.endPanelX;
        endTitleY = this.endPanelY + this.endPanelH - endTitleH;

        starsTotalW = this.endPanelW;
        starW = this.endPanelH / 5;
        this.starsX = this.endPanelX;
        starsY = endTitleY - starW;

        // starH is derived from the square's width, not from a row height.
        starH = this.endPanelW / 4f;
        this.endTextW = this.endPanelW;
        endTextH = this.endPanelH / 5;
        endTextX = this.starsX;
        endTextY = starsY - endTextH;
        scoreX = this.starsX;
        scoreW = this.endPanelW;
        scoreH = this.endPanelH / 5;
        scoreY = endTextY - scoreH;
        // Takes the smaller of the score row height and a sixth of the width, scaled by 4/5. A 975
        // square gives min(195, 162.5) * 0.8 = 130.
        starOrigin = Math.min(scoreH, this.endPanelW / 6f) * 4f / 5f;

        // Width over height of the exit button texture. exitMenuX centres a span of getGapUnit
        // times this ratio, so ratio 3 and gap unit 60 put it 90 left of centre.
        float mapWidth = (float) controller.getUiAssets().exitButton.getRegionWidth() / controller.getUiAssets().exitButton.getRegionHeight();
        exitMenuX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getGapUnit() * mapWidth / 2f;
        exitMenuY = this.endPanelY + LayoutMetrics.getHalfUnitSize() / 4f;
    }

    private void layoutActions() {
        // Width of the column the action panels share
        float columnWidth;

        // Portrait stacks the portrait, name, type and attack rows down the full width. Landscape
        // puts the portrait and name on the left half and the type and attack rows on the right
        // half, directly below the header band. With view height 1800, portrait rows begin at
        // 1000, 800, 600 and 400. In landscape the portrait begins at 600 and the type and attack
        // rows at 1200 and 900.
        if (LayoutMetrics.isPortrait()) {
            this.portraitX = panelX;
            this.portraitW = panelW;
            // Reads headerH and headerY, so computeLayout must set both before this runs.
            this.portraitH = headerH * 3f;
            this.portraitY = headerY - portraitH;
            this.portraitOrigin = portraitW * 4 / 5f;
            this.infoNameX = portraitX + LayoutMetrics.getHalfUnitSize() / 4f;
            // Panel width less the left inset on both sides.
            this.actionIconX = panelW - infoNameX * 2f;
            this.infoNameH = headerH;
            this.infoNameY = portraitY - headerH;
            this.infoNameW = actionIconX / 4f;
            this.infoNameOrigin = infoNameW;
            this.typeX = panelX;
            this.actionPanelWidth = panelW;
            this.typeH = headerH;
            this.typeY = infoNameY - headerH;
            this.typeCellW = panelW / 8f;
            this.typeOrigin = Math.min(headerH, typeCellW) * 4f / 5f;
            this.attackX = panelX;
            this.actionPanelY = panelW;
            this.attackH = headerH;
            this.attackY = typeY - attackH;
            this.attackCellW = panelW / 8f;
            this.attackOrigin = Math.min(headerH, attackCellW) * 4f / 5f;
            this.ammoX = panelX + LayoutMetrics.getHalfUnitSize() / 4f;
            columnWidth = panelW;
        } else {
            this.portraitX = panelX;
            this.portraitW = panelW / 2f;
            this.portraitH = headerH * 3f;
            this.portraitY = headerY - portraitH;
            this.portraitOrigin = portraitW * 4f / 5f;
            this.infoNameX = portraitX + LayoutMetrics.getHalfUnitSize() / 4f;
            this.actionIconX = panelW / 2f - infoNameX;
            this.infoNameH = headerH;
            this.infoNameY = portraitY - headerH;
            this.infoNameW = actionIconX / 4f;
            this.infoNameOrigin = infoNameW;
            this.typeX = panelX + panelW / 2f;
            this.actionPanelWidth = panelW / 2f;
            this.typeH = headerH;
            this.typeY = headerY - headerH;
            this.typeCellW = actionPanelWidth / 8f;
            this.typeOrigin = Math.min(headerH, typeCellW) * 4f / 5f;
            this.attackX = panelX + panelW / 2f;
            this.actionPanelY = panelW / 2f;
            this.attackH = headerH;
            this.attackY = typeY - attackH;
            // actionPanelY holds panelW / 2 in this branch, so attackCellW equals typeCellW.
            this.attackCellW = actionPanelY / 8f;
            this.attackOrigin = Math.min(headerH, attackCellW) * 4f / 5f;
            this.ammoX = panelX + panelW / 2f + LayoutMetrics.getHalfUnitSize() / 4f;
            columnWidth = panelW / 2f;
        }

        // The ammo row spans the column less a quarter half unit on each side. Its y sits two
        // header heights, less half a half unit, below attackY, minus a further quarter half unit
        // gap. Portrait with header 200 and half unit 50 gives ammoYOffset 375 and ammoY 400 - 375
        // - 12.5 = 12.5.
        this.ammoW = columnWidth - LayoutMetrics.getHalfUnitSize() / 2f;
        this.ammoYOffset = headerH * 2f - LayoutMetrics.getHalfUnitSize() / 2f;
        this.ammoY = attackY - ammoYOffset - LayoutMetrics.getHalfUnitSize() / 4f;
    }

    private void layoutBottom() {
        float mapWidth = (float) controller.getUiAssets().exitButton.getRegionWidth() / controller.getUiAssets().exitButton.getRegionHeight();

        // Portrait stacks the audio label, the music and sound pair, the speed label, the speed
        // choice row and the user and robot pair downward from headerY. Landscape puts the audio
        // and speed labels in a left column 2.5 units wide, with their controls on the same rows
        // to the right.
        if (LayoutMetrics.isPortrait()) {
            this.audioX = LayoutMetrics.getUnitSize();
            this.audioH = LayoutMetrics.getSpareHeight() / 8f;
            this.audioW = LayoutMetrics.getViewWidth();
            // Rows stack downward from headerY. Each y is the previous one less its inset.
            this.audioY = headerY - audioH;
            // Two equal boxes with half-unit margins and gap. View width 1000 and half unit 50
            // give width 425, at x 50 and 525.
            this.musicWidth = (LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.musicHeight = LayoutMetrics.getSpareHeight() / 16f;
            this.musicX = LayoutMetrics.getHalfUnitSize();
            this.musicY = this.audioY - musicHeight;
            this.soundWidth = musicWidth;
            this.soundHeight = musicHeight;
            this.soundX = musicX + musicWidth + LayoutMetrics.getHalfUnitSize();
            this.soundY = this.audioY - soundHeight;
            this.speedX = LayoutMetrics.getUnitSize();
            this.speedH = LayoutMetrics.getSpareHeight() / 8f;
            this.speedW = LayoutMetrics.getViewWidth();
            this.speedY = musicY - speedH;
            this.speedUserX = 0f;
            this.speedUserH = LayoutMetrics.getSpareHeight() / 16f;
            this.speedUserW = LayoutMetrics.getViewWidth();
            this.speedUserY = speedY - speedUserH;
            this.userWidth = (LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.userHeight = LayoutMetrics.getSpareHeight() * 3f / 16f;
            this.userX = LayoutMetrics.getHalfUnitSize();
            this.userY = speedUserY - userHeight;
            this.robotWidth = (LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.robotHeight = LayoutMetrics.getSpareHeight() * 3f / 16f;
        } else {
            this.audioX = LayoutMetrics.getHalfUnitSize();
            this.audioH = LayoutMetrics.getSpareHeight() / 10f;
            this.audioW = LayoutMetrics.getUnitSize() * 2.5f;
            this.audioY = headerY - audioH;
            // The same pairing sits to the right of the label column. audioX 50, audioW 250 and
            // view width 1000 give width 275, at x 350 and 675.
            this.musicWidth = (LayoutMetrics.getViewWidth() - audioX - audioW - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.musicHeight = LayoutMetrics.getSpareHeight() / 10f;
            this.musicX = audioX + audioW + LayoutMetrics.getHalfUnitSize();
            this.musicY = this.audioY;
            this.soundWidth = musicWidth;
            this.soundHeight = musicHeight;
            this.soundX = musicX + musicWidth + LayoutMetrics.getHalfUnitSize();
            this.soundY = musicY;
            this.speedX = LayoutMetrics.getHalfUnitSize();
            this.speedH = LayoutMetrics.getSpareHeight() / 10f;
            this.speedW = LayoutMetrics.getUnitSize() * 2.5f;
            // The speed row sits half a half unit lower than a plain stack would put it.
            this.speedY = this.audioY - speedH - LayoutMetrics.getHalfUnitSize() / 2f;
            this.speedUserX = speedX + speedW + LayoutMetrics.getHalfUnitSize();
            this.speedUserH = LayoutMetrics.getSpareHeight() / 10f;
            this.speedUserW = LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize() - speedUserX;
            this.speedUserY = speedY;
            this.userWidth = (LayoutMetrics.getViewWidth() - speedX - speedW - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.userHeight = LayoutMetrics.getSpareHeight() * 3f / 10f;
            this.userX = speedX + speedW + LayoutMetrics.getHalfUnitSize();
            this.userY = speedY - userHeight;
            this.robotWidth = (LayoutMetrics.getViewWidth() - speedX - speedW - LayoutMetrics.getHalfUnitSize() * 3f) / 2f;
            this.robotHeight = LayoutMetrics.getSpareHeight() * 3f / 10f;
        }

        // The robot box sits a half unit right of the user box. Both branches give the two boxes
        // equal heights, so their bottoms align.
        this.robotX = userX + userWidth + LayoutMetrics.getHalfUnitSize();
        this.robotY = speedUserY - robotHeight;
        // Same centring as exitMenuX, so the label and the map span share a left edge.
        this.helpX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getGapUnit() * mapWidth / 2f;
        // helpY sits getGapUnit plus a half unit below the bottom of the user box. exitY keeps the
        // exit anchor a quarter half unit above the bottom edge.
        this.helpY = userY - LayoutMetrics.getGapUnit() - LayoutMetrics.getHalfUnitSize();
        this.exitX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getGapUnit() * mapWidth / 2f;
        this.exitY = LayoutMetrics.getHalfUnitSize() / 4f;
    }

    private void layoutPlayers() {
        // Portrait lays players out as columns to the right of a label column a sixth of the width
        // wide, with rows an eighth of the area below the header. Landscape makes players rows
        // under a header row a sixth of that area tall. Width 1200 with 4 players gives statCellW
        // (1200 - 200) / 4 = 250. The division is done in float, so zero players yields Infinity
        // instead of an exception.
        if (LayoutMetrics.isPortrait()) {
            this.statRowH = (panelH - headerH) / 8f;
            statLabelW = panelW / 6f;
            this.statCellW = (panelW - statLabelW) / controller.getPlayers().size();
            statCellH = statRowH;
            statIconSize = Math.min(statLabelW, statCellH) * 4f / 5f;
        } else {
            this.statCellW = panelW / 8f;
            this.statLabelW = statCellW;
            this.statCellH = (panelH - headerH) / 6f;
            this.statRowH = (panelH - headerH - statCellH) / controller.getPlayers().size();
            statIconSize = Math.min(statLabelW, statCellH) * 4f / 5f;
        }
    }

    /**
     * Band 3 units tall across the full width, centred vertically. Unit 100 and view height 1600
     * give y 650.
     */
    private void layoutHeader() {
        dayX = panelX;
        dayW = panelW;
        dayH = LayoutMetrics.getUnitSize() * 3f;
        dayY = LayoutMetrics.getViewHeight() / 2f - dayH / 2f;
    }

    /**
     * Strip a half unit tall along the top edge.
     */
    private void layoutHud() {
        hudX = panelX;
        hudW = panelW;
        hudH = LayoutMetrics.getHalfUnitSize();
        hudY = LayoutMetrics.getViewHeight() - hudH;
    }

    public void computeLayout() {
        // Close anchors sit 0.7 units in from the right edge. With unit 100, menuCloseY is 150 -
        // 70 = 80, closeY is getInnerOffset + 80 and altCloseY is 70 below the top.
        menuCloseX = LayoutMetrics.getViewWidth() - LayoutMetrics.getUnitSize() * 0.7f;
        menuCloseY = LayoutMetrics.getUnitSize() * 1.5f - LayoutMetrics.getUnitSize() * 0.7f;
        closeX = LayoutMetrics.getViewWidth() - LayoutMetrics.getUnitSize() * 0.7f;
        closeY = LayoutMetrics.getInnerOffset() + LayoutMetrics.getUnitSize() * 1.5f - LayoutMetrics.getUnitSize() * 0.7f;
        altCloseX = LayoutMetrics.getViewWidth() - LayoutMetrics.getUnitSize() * 0.7f;
        altCloseY = LayoutMetrics.getViewHeight() - LayoutMetrics.getUnitSize() * 0.7f;

        this.panelX = 0;
        this.panelW = LayoutMetrics.getViewWidth();
        this.panelH = LayoutMetrics.getViewHeight();
        this.panelY = 0;

        if (LayoutMetrics.isPortrait()) {
            this.headerX = panelX;
            this.headerW = panelW;
            // For example, view height 1800 gives a cell of 200 in portrait and 300 in landscape,
            // so headerY is 1600 or 1500.
            this.headerH = panelH / 9f;
        } else {
            this.headerX = panelX;
            this.headerW = panelW;
            this.headerH = panelH / 6f;
        }

        this.headerY = panelY + panelH - headerH;

        // Order matters: layoutActions and layoutBottom read headerH and headerY set above.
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
