/*
 * Computes the screen rectangles for the menu screens from the sizes LayoutMetrics reports, and
 * stores them in fields that the renderer reads while drawing. The constructor runs initHud at
 * once, and initHud must run again whenever the view size changes, because nothing is recomputed
 * on demand. initHud first derives a button aspect ratio and fills the title, subtitle and anchor
 * positions. It then passes that ratio to layoutButtons for the centred dialog box and to
 * layoutPanels for the map-creation panel. The origin is at the bottom left with y growing upward,
 * so each row below another is found by subtracting.
 */
package app.game.ui;

import app.layout.LayoutMetrics;

public class HudLayout {
    
    /**
     * Height of the size-value row; both layout branches set it equal to rowStep.
     */
    float rowSpacerA;
    
    float panelGap;
    
    float boardY;
    
    float boardWidth;
    
    float boardHeight;
    
    float boardX;
    
    float tilePickerHeight;
    
    float tilePickerWidth;
    
    float tilePickerY;
    
    float tilePickerX;
    
    float tileLabelY;
    
    float tileLabelX;
    
    float tileLabelHeight;
    
    float tileLabelWidth;
    
    float rowY6;
    
    float rowY5;
    
    float rowY4;
    
    public float closeButtonY;
    
    public float closeButtonX;
    
    float rowY3;
    
    public float playButtonHeight;
    
    public float playButtonWidth;
    
    float rowY2;
    
    float rowX6;
    
    float rowX5;
    
    float rowWidth6;
    
    float rowWidth5;
    
    float rowStep5;
    
    float rowWidth4;
    
    float rowStep4;
    
    float rowX4;
    
    float rowStep3;
    
    float rowWidth3;
    
    float rowStep2;
    
    float rowWidth2;
    
    float rowX3;
    
    float rowX2;
    
    float rowStep;
    
    float rowWidth;
    
    float rowX;
    
    public float scrollHeight;
    
    float panelHeight;
    
    public float scrollY;
    
    float panelWidth;
    
    public float textY;
    
    float panelY;
    
    public float textX;
    
    float rowTopY;
    
    public float scrollX;
    
    float panelX;
    
    float headerHeight;
    
    public float scrollWidth;
    
    float headerWidth;
    
    public float listHeight;
    
    public float listY;
    
    float headerBottom;
    
    public float listWidth;
    
    float headerX;
    
    public float listX;
    
    float closeY;
    
    public float playButtonY;
    
    float closeX;
    
    public float playButtonX;
    
    float statusY;
    
    float hudMarginX;
    
    float statusX;
    
    float hudBarHeight;
    
    float hudBottomY;
    
    float hudMidX;
    
    float hudLowY;
    
    float hudCenterX;
    
    float hudCenterY;
    
    float hudMinDimension;
    
    float hudTopRowY;
    
    float hudTopY;
    
    float hudLeftX;
    
    float hudRightX;
    
    float hudTopMidY;
    
    float hudMinorWidth;
    
    float hudRowY;
    
    float hudMinorX;
    
    /**
     * Bottom of the subtitle bar, three units below the top of the view; MenuScreen2 uses it as
     * the height of the scrolled slot area.
     */
    float hudMinorY;
    
    float hudRightEdge;
    
    float rowAnchorX;
    
    float titleWidth;
    
    float hudMinorHeight;
    
    float hudBottomRowY;
    
    float hudInnerHeight;
    
    float hudBottomEdge;
    
    float hudCenterMinorX;
    
    private MenuScreen menu;
    
    /**
     * Keeps the screen so initHud can read its assets and put any failure message into its title.
     */
    public HudLayout(MenuScreen menu) {
        super();
        this.menu = menu;
        
        initHud();
    }
    
    /**
     * The panel is inset half a half unit on every side, so an 800 by 480 view with half unit 40
     * gives a 760 by 440 panel at (20, 20).
     */
    @SuppressWarnings("AssignmentReplaceableWithOperator")
    private void layoutPanels(float aspect) {
        panelWidth = LayoutMetrics.getViewWidth() - (LayoutMetrics.getHalfUnitSize());
        panelHeight = LayoutMetrics.getViewHeight() - (LayoutMetrics.getHalfUnitSize());
        panelX = LayoutMetrics.getViewWidth() / 2f - panelWidth / 2f;
        panelY = LayoutMetrics.getViewHeight() / 2f - panelHeight / 2f;
        
        closeX = panelX + panelWidth - LayoutMetrics.getUnitSize() * 0.7f;
        closeY = panelY + panelHeight - LayoutMetrics.getUnitSize() * 0.7f;
        
        // gapUnit * aspect is the width of an item drawn gapUnit high, and half of it is
        // subtracted to centre that item; it sits a quarter half unit above the panel bottom.
        statusX = panelX + panelWidth / 2f - LayoutMetrics.getGapUnit() * aspect / 2f;
        statusY = (panelY + (LayoutMetrics.getHalfUnitSize() / 4f));
        
        // Portrait uses a single stack with a header one ninth of the panel. Because rowY5 counts
        // down from rowY2 rather than rowY4, the players rows on the left half and the size rows
        // on the right half share the same heights.
        if (LayoutMetrics.isPortrait()) {
            headerX = panelX;
            headerWidth = panelWidth;
            headerHeight = panelHeight / 9f;
            headerBottom = panelY + panelHeight - headerHeight;
            
            rowX = panelX + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth = panelWidth - (LayoutMetrics.getHalfUnitSize()) / 2f;
            // Example: panel 440 high, header about 48.9, gapUnit 60 and half unit 40 give rowStep
            // = (440 - 48.9 - 60 - 10) / 11, about 29.2.
            rowStep = (panelHeight - headerHeight - LayoutMetrics.getGapUnit() - (LayoutMetrics.getHalfUnitSize()) / 4f) / 11f;
            rowTopY = headerBottom - rowStep;
            
            rowX2 = panelX + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth2 = panelWidth - (LayoutMetrics.getHalfUnitSize()) / 2f;
            rowStep2 = rowStep;
            rowY2 = rowTopY - rowStep2;
            
            rowX3 = panelX + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth3 = (panelWidth / 2f) - (LayoutMetrics.getHalfUnitSize()) / 2f;
            rowStep3 = rowStep;
            rowY3 = rowY2 - rowStep3;
            
            rowX4 = panelX + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth4 = (panelWidth / 2f) - (LayoutMetrics.getHalfUnitSize()) / 2f;
            rowStep4 = rowStep;
            rowY4 = rowY3 - rowStep4;
            
            rowX5 = panelX + (panelWidth / 2f) + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth5 = (panelWidth / 2f) - (LayoutMetrics.getHalfUnitSize()) / 2f;
            rowStep5 = rowStep;
            rowY5 = rowY2 - rowStep5;
            
            rowX6 = panelX + (panelWidth / 2f) + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth6 = (panelWidth / 2f) - (LayoutMetrics.getHalfUnitSize()) / 2f;
            rowSpacerA = rowStep;
            rowY6 = rowY5 - rowSpacerA;
            
            // In portrait the tile label spans the full row width, one step below the size value.
            tileLabelX = rowX;
            tileLabelWidth = rowWidth;
            tileLabelHeight = rowStep;
            tileLabelY = rowY6 - tileLabelHeight;
            // The picker is one step below the label but raised half a half unit, so it overlaps
            // the label's bottom by that much.
            tilePickerY = (tileLabelY - rowStep) + LayoutMetrics.getHalfUnitSize() / 2f;
            tilePickerX = panelX + (LayoutMetrics.getHalfUnitSize());
            tilePickerWidth = panelWidth - 2f * (LayoutMetrics.getHalfUnitSize());
            tilePickerHeight = rowStep;
            boardX = panelX + 1.5f * (LayoutMetrics.getHalfUnitSize());
            boardWidth = panelWidth - 3f * (LayoutMetrics.getHalfUnitSize());
            // The board reaches five rows below tilePickerY in portrait, and four rows plus half a
            // half unit in landscape.
            boardHeight = rowStep * 5f;
            boardY = tilePickerY - boardHeight;
        } else {
            headerX = panelX;
            headerWidth = panelWidth;
            headerHeight = panelHeight / 8f;
            headerBottom = panelY + panelHeight - headerHeight;
            
            rowX = panelX + (LayoutMetrics.getHalfUnitSize()) / 4f;
            // Uses the same half-panel width as the size row.
            rowWidth = (panelWidth / 2f) - (LayoutMetrics.getHalfUnitSize()) / 2f;
            // Example: panel 440 high, header 55, gapUnit 60 and half unit 40 give rowStep = (440
            // - 55 - 60 - 40) / 6 = 47.5.
            rowStep = (panelHeight - headerHeight - LayoutMetrics.getGapUnit() - (LayoutMetrics.getHalfUnitSize())) / 6f;
            rowTopY = headerBottom - rowStep;
            
            rowX2 = panelX + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth2 = (panelWidth / 2f) - (LayoutMetrics.getHalfUnitSize()) / 2f;
            rowStep2 = rowStep;
            rowY2 = rowTopY - rowStep2;
            
            rowX3 = panelX + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth3 = (panelWidth / 2f) - (LayoutMetrics.getHalfUnitSize()) / 2f;
            rowStep3 = rowStep;
            rowY3 = rowY2 - rowStep3;
            
            // Value rows 4 and 6 are indented a further quarter half unit and are half a half unit
            // narrower than the label rows above them.
            rowX4 = rowX3 + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth4 = (panelWidth / 2f) - (LayoutMetrics.getHalfUnitSize());
            rowStep4 = rowStep;
            rowY4 = rowY3 - rowStep4;
            
            rowX5 = panelX + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth5 = (panelWidth / 2f) - (LayoutMetrics.getHalfUnitSize()) / 2f;
            rowStep5 = rowStep;
            rowY5 = rowY4 - rowStep5;
            
            rowX6 = rowX5 + (LayoutMetrics.getHalfUnitSize()) / 4f;
            rowWidth6 = (panelWidth / 2f) - (LayoutMetrics.getHalfUnitSize());
            rowSpacerA = rowStep;
            rowY6 = rowY5 - rowSpacerA;
            
            tileLabelX = panelX + (panelWidth / 2f) + (LayoutMetrics.getHalfUnitSize()) / 4f;
            tileLabelWidth = rowWidth5;
            tileLabelHeight = rowStep;
            // This makes tileLabelY equal to rowTopY, so the tile label lines up with the name
            // label, on the right half.
            tileLabelY = headerBottom - tileLabelHeight;
            tilePickerY = (tileLabelY - rowStep) + (LayoutMetrics.getHalfUnitSize()) / 2f;
            tilePickerX = panelX + (panelWidth / 2f) + (LayoutMetrics.getHalfUnitSize());
            tilePickerWidth = (panelWidth / 2f) - 2f * (LayoutMetrics.getHalfUnitSize());
            tilePickerHeight = rowStep;
            boardX = panelX + (panelWidth / 2f) + 1.5f * (LayoutMetrics.getHalfUnitSize());
            boardWidth = (panelWidth / 2f) - 3f * (LayoutMetrics.getHalfUnitSize());
            boardHeight = rowStep * 4f;
            boardY = tilePickerY - boardHeight - (LayoutMetrics.getHalfUnitSize()) / 2f;
        }
    }
    
    /**
     * The dialog box is twice as wide as it is high, with its width half a half unit short of the
     * shorter view side. For 800 by 480 with half unit 40 it is 460 by 230 at (170, 125). The list
     * label takes the top third and the scroll label the middle third, which leaves the bottom
     * third for the text item.
     */
    @SuppressWarnings("AssignmentReplaceableWithOperator")
    private void layoutButtons(float aspect) {
        playButtonWidth = Math.min(LayoutMetrics.getViewHeight(), LayoutMetrics.getViewWidth()) - (LayoutMetrics.getHalfUnitSize()) / 2f;
        playButtonHeight = playButtonWidth / 2f;
        playButtonX = LayoutMetrics.getViewWidth() / 2f - playButtonWidth / 2f;
        playButtonY = LayoutMetrics.getViewHeight() / 2f - playButtonHeight / 2f;
        
        // The close point sits 0.7 unit in from the dialog's top-right corner, the same rule
        // closeX and closeY use for the panel.
        closeButtonX = playButtonX + playButtonWidth - LayoutMetrics.getUnitSize() * 0.7f;
        closeButtonY = playButtonY + playButtonHeight - LayoutMetrics.getUnitSize() * 0.7f;
        
        listWidth = playButtonWidth;
        listHeight = playButtonHeight / 3f;
        listX = playButtonX;
        listY = playButtonY + playButtonHeight - listHeight;
        scrollWidth = listWidth;
        scrollHeight = playButtonHeight / 3f;
        scrollX = playButtonX;
        scrollY = listY - scrollHeight;
        textX = listX + listWidth / 2f - LayoutMetrics.getGapUnit() * aspect / 2f;
        textY = (playButtonY + (LayoutMetrics.getHalfUnitSize() / 4f));
    }
    
    public void initHud() {
        try {
            float aspect;
            // The cast keeps the division in floating point, since the region sizes are integers;
            // a 3 by 2 region gives 1.5 and not 1.
            aspect = (float) menu.getAssets().buttonRegion0032.getRegionWidth() / menu.getAssets().buttonRegion0032.getRegionHeight();
            
            // Portrait places four anchors on the centre line, each gapUnit plus a half unit below
            // the one before. Landscape puts them on two rows, at a quarter and at three quarters
            // of the width.
            if (LayoutMetrics.isPortrait()) {
                hudLeftX = (LayoutMetrics.getViewWidth() / 2f) - ((LayoutMetrics.getGapUnit() * aspect) / 2f);
                hudTopY = (LayoutMetrics.getViewHeight() / 2f) - ((LayoutMetrics.getGapUnit()) / 2f);
                hudRightX = (LayoutMetrics.getViewWidth() / 2f) - ((LayoutMetrics.getGapUnit() * aspect) / 2f);
                hudTopRowY = hudTopY - (LayoutMetrics.getGapUnit()) - (LayoutMetrics.getHalfUnitSize());
                hudCenterX = (LayoutMetrics.getViewWidth() / 2f) - ((LayoutMetrics.getGapUnit() * aspect) / 2f);
                hudLowY = hudTopRowY - (LayoutMetrics.getGapUnit()) - (LayoutMetrics.getHalfUnitSize());
                hudMidX = (LayoutMetrics.getViewWidth() / 2f) - ((LayoutMetrics.getGapUnit() * aspect) / 2f);
                hudBottomY = hudLowY - (LayoutMetrics.getGapUnit()) - (LayoutMetrics.getHalfUnitSize());
            } else {
                hudLeftX = (LayoutMetrics.getViewWidth() / 4f) - ((LayoutMetrics.getGapUnit() * aspect) / 2f);
                hudTopY = (LayoutMetrics.getViewHeight() / 2f) - ((LayoutMetrics.getGapUnit()) / 2f);
                hudRightX = (LayoutMetrics.getViewWidth() * 3f / 4f) - ((LayoutMetrics.getGapUnit() * aspect) / 2f);
                hudTopRowY = hudTopY;
                hudCenterX = (LayoutMetrics.getViewWidth() / 4f) - ((LayoutMetrics.getGapUnit() * aspect) / 2f);
                hudLowY = hudTopY - (LayoutMetrics.getGapUnit()) - (LayoutMetrics.getHalfUnitSize());
                hudMidX = (LayoutMetrics.getViewWidth() * 3f / 4f) - ((LayoutMetrics.getGapUnit() * aspect) / 2f);
                hudBottomY = hudLowY;
            }
            rowAnchorX = 0f;
            titleWidth = LayoutMetrics.getViewWidth();
            hudBarHeight = LayoutMetrics.getUnitSize();
            // The title bar is one unit tall at the very top, and the subtitle bar is one unit
            // tall, starting one unit further down. With unit 60 and height 480, the title spans
            // 420 to 480 and the subtitle spans 300 to 360.
            hudTopMidY = LayoutMetrics.getViewHeight() - hudBarHeight;
            hudCenterY = (LayoutMetrics.getViewWidth() / 2f) - ((LayoutMetrics.getGapUnit() * aspect) / 2f);
            hudRowY = hudTopMidY - LayoutMetrics.getUnitSize();
            hudMarginX = (LayoutMetrics.getHalfUnitSize()) / 4f;
            hudBottomRowY = LayoutMetrics.getViewHeight() - LayoutMetrics.getUnitSize() - (LayoutMetrics.getHalfUnitSize()) / 4f;
            hudRightEdge = LayoutMetrics.getViewWidth() - LayoutMetrics.getUnitSize() - (LayoutMetrics.getHalfUnitSize()) / 4f;
            hudBottomEdge = hudBottomRowY;
            hudMinorX = 0f;
            hudMinorWidth = LayoutMetrics.getViewWidth();
            hudMinorHeight = LayoutMetrics.getUnitSize();
            hudMinorY = hudRowY - hudMinorHeight;
            hudMinDimension = Math.min(LayoutMetrics.getViewHeight(), LayoutMetrics.getViewWidth()) - (LayoutMetrics.getHalfUnitSize());
            hudCenterMinorX = (LayoutMetrics.getViewWidth() / 2f) - hudMinDimension / 2f;
            panelGap = 3f * (LayoutMetrics.getUnitSize());
            hudInnerHeight = LayoutMetrics.getViewHeight() - 2f * panelGap;
            
            // Both helpers need aspect to centre their text item, so it is computed once and
            // passed in.
            layoutButtons(aspect);
            layoutPanels(aspect);
        } catch (Exception e) {
            menu.title = "initHUD : " + e.toString();
        }
    }
    
}
