/*
 * Computes every position and size the versus renderer uses from the current LayoutMetrics view
 * size, with separate formulas for portrait and landscape. update() first sets the title band and
 * panelRight. layoutMap then stacks the map-selection rows downward from panelRight, and
 * layoutPanels sizes the player-selection list. Results are plain public fields that the renderer
 * reads directly, so update() must run again whenever the view size or orientation changes.
 */
package app.versus;

import app.layout.LayoutMetrics;

/**
 * Versus screen layout: panel sizes and positions for map / player selection views.
 */
public class VersusLayout {

    float sidePadding;
    float topRowY;
    float bottomRowY;
    float rightRowY;
    /**
     * Bottom of the title band: view height minus sideWidth, e.g. 900 − 100 = 800. The
     * map-selection rows hang below it.
     */
    float panelRight;
    float mapOffsetX;
    float mapOffsetY;
    float originX;
    /**
     * Holds the view width; the renderer uses it as the width of the title band.
     */
    float screenHeight;
    float sideWidth;

    public float mapAreaX;  public float mapAreaY;  public float mapAreaWidth;
    public float rowHeight; public float gapX;     public float gapY;
    public float zeroY;     public float fullWidth;

    public float menuBarHeight; public float levelColumnX;
    public float menuY;       public float levelColumnY;   public float menuRowY;
    public float levelColumnWidth;  public float levelColumnHeight;
    public float levelIconSize;    public float selectedLevelIconSize;

    public float detailX; public float detailY; public float detailWidth;
    public float detailIconSize; public float detailIconGap;

    public float menuLeftX; public float menuSecondWidth; public float menuIconSize;

    public float statsX; public float statsY; public float statsWidth;
    public float statsIconSize; public float statsRowWidth;

    public float cardX; public float cardY; public float cardWidth;
    public float cardHeight; public float cardIconSize;

    public float listX; public float listY; public float listWidth; public float listHeight;
    public float columnX; public float columnY; public float columnWidth;
    public float columnIconSize; public float columnTextWidth; public float columnTextHeight;

    /**
     * Supplies the button region whose aspect ratio sets mapOffsetX.
     */
    private VersusScreen host;

    /**
     * update() reads host.getAssets(), so the screen's assets must exist before this constructor
     * runs.
     */
    public VersusLayout(VersusScreen versusScreen) {
        this.host = versusScreen;
        update();
    }

    /**
     * In portrait each row is placed from the bottom of the one above (menuY, menuRowY, statsY,
     * detailY, cardY), so changing one height shifts every row below it.
     */
    private void layoutMap() {
        if (LayoutMetrics.isPortrait()) {
            mapAreaWidth = LayoutMetrics.getViewWidth() - 2 * LayoutMetrics.getUnitSize();
            rowHeight    = LayoutMetrics.getViewHeight() / 18;
            mapAreaX     = LayoutMetrics.getViewWidth() / 2 - mapAreaWidth / 2;
            mapAreaY     = panelRight - rowHeight;
            gapX         = LayoutMetrics.getViewWidth() / 50;
            gapY         = LayoutMetrics.getViewWidth() / 30;
            zeroY        = 0;
            fullWidth    = LayoutMetrics.getViewWidth();
            menuBarHeight = LayoutMetrics.getViewHeight() / 9;
            menuY        = mapAreaY - menuBarHeight;
            levelColumnX = 0;
            levelColumnWidth = LayoutMetrics.getViewWidth() / 10;
            levelColumnHeight = mapAreaWidth;
            // Portrait centres the level column vertically; landscape starts it at a small bottom
            // padding instead.
            levelColumnY = LayoutMetrics.getViewHeight() / 2 - levelColumnHeight / 2;
            levelIconSize = LayoutMetrics.getViewWidth() / 50;
            selectedLevelIconSize = LayoutMetrics.getViewWidth() / 30;
            menuLeftX    = levelColumnWidth;
            menuSecondWidth = LayoutMetrics.getViewWidth() - menuLeftX * 2;
            menuIconSize = LayoutMetrics.getViewHeight() / 9;
            menuRowY     = menuY - menuIconSize;
            statsX       = levelColumnWidth;
            statsWidth   = LayoutMetrics.getViewWidth() - statsX * 2;
            statsIconSize = LayoutMetrics.getViewHeight() * 3 / 9;
            statsY       = menuRowY - statsIconSize;
            statsRowWidth = statsWidth;
            detailX      = levelColumnWidth;
            detailWidth  = LayoutMetrics.getViewWidth() - detailX * 2;
            detailIconSize = LayoutMetrics.getViewHeight() / 9;
            detailY      = statsY - detailIconSize;
            detailIconGap = detailIconSize * 3 / 5;
            cardX        = levelColumnWidth;
            cardWidth    = LayoutMetrics.getViewWidth() - cardX * 2;
            cardHeight   = LayoutMetrics.getViewHeight() * 1.5f / 9;
            cardY        = detailY - cardHeight;
        } else {
            // Landscape example with a view height of 900: rowHeight 75, mapAreaY 800 − 75 = 725,
            // menuY 650, menuRowY 650 − 150 = 500, statsY 500 − 450 = 50.
            mapAreaWidth = LayoutMetrics.getViewHeight() - 4 * LayoutMetrics.getUnitSize();
            rowHeight    = LayoutMetrics.getViewHeight() / 12;
            mapAreaX     = LayoutMetrics.getViewWidth() / 2 - mapAreaWidth / 2;
            mapAreaY     = panelRight - rowHeight;
            gapX         = LayoutMetrics.getViewHeight() / 50;
            gapY         = LayoutMetrics.getViewHeight() / 30;
            zeroY        = 0;
            fullWidth    = LayoutMetrics.getViewWidth();
            menuBarHeight = LayoutMetrics.getViewHeight() / 12;
            menuY        = mapAreaY - menuBarHeight;
            levelColumnX = 0;
            levelColumnY = LayoutMetrics.getHalfUnitSize() / 4;
            levelColumnWidth = LayoutMetrics.getViewHeight() / 10;
            levelColumnHeight = LayoutMetrics.getViewHeight() - LayoutMetrics.getUnitSize() - LayoutMetrics.getHalfUnitSize() * 3 / 4;
            levelIconSize = LayoutMetrics.getViewHeight() / 50;
            selectedLevelIconSize = LayoutMetrics.getViewHeight() / 30;
            menuLeftX    = levelColumnWidth;
            menuSecondWidth = LayoutMetrics.getViewWidth() / 2 - menuLeftX * 2;
            menuIconSize = LayoutMetrics.getViewHeight() / 6;
            menuRowY     = menuY - menuIconSize;
            statsX       = levelColumnWidth;
            statsWidth   = LayoutMetrics.getViewWidth() / 2 - statsX * 2;
            statsIconSize = LayoutMetrics.getViewHeight() * 3 / 6;
            statsY       = menuRowY - statsIconSize;
            statsRowWidth = statsWidth;
            // In landscape the detail and card panels fill the right half of the view. They hang
            // from menuY with a gap of a twelfth of the height each, independent of the stats
            // column. With height 900, detailY = 650 − 150 − 75 = 425 and cardY = 425 − 225 − 75 =
            // 125.
            detailX      = LayoutMetrics.getViewWidth() / 2;
            detailWidth  = LayoutMetrics.getViewWidth() / 2 - LayoutMetrics.getHalfUnitSize() / 2;
            detailIconSize = LayoutMetrics.getViewHeight() / 6;
            detailY      = menuY - detailIconSize - LayoutMetrics.getViewHeight() / 12;
            detailIconGap = detailIconSize * 3 / 5;
            cardX        = LayoutMetrics.getViewWidth() / 2;
            cardWidth    = LayoutMetrics.getViewWidth() / 2 - LayoutMetrics.getHalfUnitSize() / 2;
            cardHeight   = LayoutMetrics.getViewHeight() * 1.5f / 6;
            cardY        = detailY - cardHeight - LayoutMetrics.getViewHeight() / 12;
        }
        // Shared by both orientations: 0.4 × cardHeight, e.g. 225 → 90.
        cardIconSize = cardHeight * 4 / 2 / 5;
    }

    private void layoutPanels() {
        if (LayoutMetrics.isPortrait()) {
            listHeight   = LayoutMetrics.getViewHeight() * 6 / 9;
            listWidth    = LayoutMetrics.getViewWidth() - 2 * LayoutMetrics.getUnitSize();
            listX        = LayoutMetrics.getViewWidth() / 2 - listWidth / 2;
            listY        = LayoutMetrics.getViewHeight() / 2 - listHeight / 2;
            columnIconSize = listHeight * 1 / 6;
            columnWidth  = listWidth;
            columnX      = listX;
            // The portrait header row is the top sixth of the list. With listHeight 600, columnY =
            // listY + 500 and columnIconSize is 100.
            columnY      = listY + listHeight * 5 / 6;
            columnTextWidth = listHeight - columnIconSize;
        } else {
            listHeight   = LayoutMetrics.getViewHeight() * 4 / 6;
            listWidth    = LayoutMetrics.getViewWidth() - 2 * LayoutMetrics.getUnitSize();
            listX        = LayoutMetrics.getViewWidth() / 2 - listWidth / 2;
            listY        = LayoutMetrics.getViewHeight() / 2 - listHeight / 2;
            // The landscape header column is the left sixth of the list width and three quarters
            // of its height; the renderer splits that height into thirds.
            columnIconSize = listHeight * 3 / 4;
            columnWidth  = listWidth / 6;
            columnX      = listX;
            columnY      = listY;
            columnTextWidth = listHeight / 4;
            columnTextHeight = listWidth - columnWidth;
        }
        float mapTextureRatio = (float) host.getAssets().buttonRegion0024.getRegionWidth() / (float) host.getAssets().buttonRegion0024.getRegionHeight();
        // Centres horizontally a region as tall as the gap unit at its texture's aspect ratio. For
        // example, ratio 2 and gap unit 50 give a 100-wide region starting 50 left of centre.
        mapOffsetX = LayoutMetrics.getViewWidth() / 2 - LayoutMetrics.getGapUnit() * mapTextureRatio / 2;
        mapOffsetY = LayoutMetrics.getHalfUnitSize() / 4;
    }

    public void update() {
        // Base values are set first because layoutMap reads panelRight; running layoutMap without
        // them would use the previous size's value.
        sidePadding = LayoutMetrics.getHalfUnitSize() / 4;
        topRowY     = LayoutMetrics.getViewHeight() - LayoutMetrics.getUnitSize() - LayoutMetrics.getHalfUnitSize() / 4;
        bottomRowY  = LayoutMetrics.getViewWidth()  - LayoutMetrics.getUnitSize() - LayoutMetrics.getHalfUnitSize() / 4;
        rightRowY   = LayoutMetrics.getViewHeight() - LayoutMetrics.getUnitSize() - LayoutMetrics.getHalfUnitSize() / 4;
        originX     = 0;
        sideWidth   = LayoutMetrics.getViewHeight() / 9;
        screenHeight = LayoutMetrics.getViewWidth();
        panelRight  = LayoutMetrics.getViewHeight() - sideWidth;
        layoutMap();
        layoutPanels();
    }
}
