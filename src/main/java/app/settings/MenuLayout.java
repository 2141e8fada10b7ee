/*
 * Computes the positions and sizes of every settings-menu control and of the about dialog, in a
 * space where y grows upward from the bottom of the view. computeLayout runs from the constructor
 * and picks a portrait or a landscape arrangement; in each, rows are placed top-down with every y
 * derived from the row above: toggles, then speed sliders, then icon buttons. MenuController reads
 * the package-private fields when it creates controls, so the layout must exist before buildMenu
 * runs.
 */
package app.settings;

import app.layout.LayoutMetrics;

public class MenuLayout {
  float exitX;
  float exitY;

  float gap;

  float secondColumnX;
  float topOffset;

  float remainingWidth;

  // toggles
  float musicX;
  float musicY;
  float musicToggleWidth;
  float musicToggleHeight;

  float soundX;
  float soundY;
  float soundToggleWidth;
  float soundToggleHeight;

  float rowHeight;
  float columnWidth;

  float leftMargin;
  float buttonSize;

  float userX;
  float userY;
  float userWidth;
  float userHeight;

  float sideWidth;
  float columnGap;
  float viewWidth;

  float robotX;
  float robotY;
  float robotWidth;
  float robotHeight;

  float innerRight;
  float buttonRight;
  float lastX;

  float helpX;
  float helpY;
  float logX;
  float logY;
  float leaderboardX;
  float leaderboardY;
  float aboutX;
  float aboutY;
  float innerHeight;
  float labelWidth;

  float titleX;
  float titleY;
  float titleWidth;
  float titleHeight;

  float headerX;
  float headerY;
  float headerWidth;
  float headerPad;

  float contentX;
  float contentY;
  float contentWidth;
  float contentHeight;

  float iconX;
  float iconY;

  // menu bar
  float webX;
  float webY;
  float googleX;
  float googleY;
  float facebookX;
  float facebookY;

  private MenuController menu;

  public MenuLayout(MenuController menu) {
    this.menu = menu;
    computeLayout();
  }

  public void computeLayout() {
    // Width-to-height ratio of one atlas region; subtracting getGapUnit() * iconRatio / 2 from a
    // center x centers an icon of height getGapUnit() at that ratio. Example: ratio 1.5, gap unit
    // 40, view width 480 give portrait helpX 240 - 30 = 210.
    float iconRatio = (float) menu.getSettings().buttonRegion0032.getRegionWidth() / menu.getSettings().buttonRegion0032.getRegionHeight();

    // top left button
    exitX = LayoutMetrics.getHalfUnitSize() / 4f;
    // Places the unit-sized exit button a quarter of a half unit in from the top and left edges.
    exitY = LayoutMetrics.getViewHeight() - LayoutMetrics.getUnitSize() - LayoutMetrics.getHalfUnitSize() / 4f;

    topOffset = 0f;

    gap = LayoutMetrics.getCenterOffset();

    viewWidth = LayoutMetrics.getViewWidth();
    innerHeight = LayoutMetrics.getViewHeight() - LayoutMetrics.getCenterOffset();


    // Portrait stacks everything in one full-width column, with row heights taken as eighths and
    // sixteenths of the spare height.
    if (LayoutMetrics.isPortrait()) {
      labelWidth = LayoutMetrics.getUnitSize();
      rowHeight = LayoutMetrics.getSpareHeight() / 8f;
      columnWidth = LayoutMetrics.getViewWidth();
      innerRight = innerHeight - rowHeight;

      // The two toggles share the width left after three half-unit gaps (left, middle, right):
      // view 480 and half unit 20 give (480 - 60) / 2 = 210, music at x 20, sound at 250, ending
      // at 460.
      musicToggleWidth = (LayoutMetrics.getViewWidth() - 3 * LayoutMetrics.getHalfUnitSize()) / 2f;
      musicToggleHeight = LayoutMetrics.getSpareHeight() / 16f;
      musicX = LayoutMetrics.getHalfUnitSize();
      // Portrait hangs the toggles below innerRight; landscape puts their bottom edge on it.
      musicY = innerRight - musicToggleHeight;

      soundToggleWidth = musicToggleWidth;
      soundToggleHeight = musicToggleHeight;
      soundX = musicX + soundToggleWidth + LayoutMetrics.getHalfUnitSize();
      soundY = innerRight - soundToggleHeight;

      leftMargin = LayoutMetrics.getUnitSize();
      buttonSize = LayoutMetrics.getSpareHeight() / 8f;

      sideWidth = LayoutMetrics.getViewWidth();
      // buttonRight and lastX hold y values: the slider row's top lies one buttonSize and one
      // columnGap below the toggles.
      buttonRight = musicY - buttonSize;

      secondColumnX = 0;

      columnGap = LayoutMetrics.getSpareHeight() / 16f;

      remainingWidth = LayoutMetrics.getViewWidth();
      lastX = buttonRight - columnGap;

      userWidth = (LayoutMetrics.getViewWidth() - 3 * LayoutMetrics.getHalfUnitSize()) / 2f;
      userHeight = 3 * LayoutMetrics.getSpareHeight() / 16f;
      userX = LayoutMetrics.getHalfUnitSize();
      userY = lastX - userHeight;

      robotWidth = (LayoutMetrics.getViewWidth() - 3 * LayoutMetrics.getHalfUnitSize()) / 2f;
      robotHeight = 3 * LayoutMetrics.getSpareHeight() / 16f;
      robotX = userX + userWidth + LayoutMetrics.getHalfUnitSize();
      robotY = lastX - robotHeight;

      // help, about and log share one centered column, each one gap unit plus a half unit below
      // the previous.
      helpX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getGapUnit() * iconRatio / 2f;
      helpY = userY - LayoutMetrics.getGapUnit() - LayoutMetrics.getHalfUnitSize();

      aboutX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getGapUnit() * iconRatio / 2f;
      aboutY = helpY - LayoutMetrics.getGapUnit() - LayoutMetrics.getHalfUnitSize();

      logX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getGapUnit() * iconRatio / 2f;
      logY = aboutY - LayoutMetrics.getGapUnit() - LayoutMetrics.getHalfUnitSize();

      // Only the center is set here; the shared step after the branches subtracts half the icon
      // width.
      leaderboardX = LayoutMetrics.getViewWidth() / 2f;
    } else {
      labelWidth = LayoutMetrics.getHalfUnitSize();
      rowHeight = LayoutMetrics.getSpareHeight() / 10f;
      columnWidth = 2.5f * LayoutMetrics.getUnitSize();
      innerRight = innerHeight - rowHeight;

      // The left column of labelWidth plus columnWidth is kept free: view 800, unit 40, half unit
      // 20 give (800 - 20 - 100 - 60) / 2 = 310 per toggle.
      musicToggleWidth = (LayoutMetrics.getViewWidth() - labelWidth - columnWidth - 3 * LayoutMetrics.getHalfUnitSize()) / 2f;
      musicToggleHeight = LayoutMetrics.getSpareHeight() / 10f;
      musicX = labelWidth + columnWidth + LayoutMetrics.getHalfUnitSize();
      musicY = innerRight;

      soundToggleWidth = musicToggleWidth;
      soundToggleHeight = musicToggleHeight;
      soundX = musicX + soundToggleWidth + LayoutMetrics.getHalfUnitSize();
      soundY = innerRight;

      leftMargin = LayoutMetrics.getHalfUnitSize();
      buttonSize = LayoutMetrics.getSpareHeight() / 10f;

      sideWidth = 2.5f * LayoutMetrics.getUnitSize();
      buttonRight = innerRight - buttonSize - LayoutMetrics.getHalfUnitSize() / 2;

      secondColumnX = leftMargin + sideWidth + LayoutMetrics.getHalfUnitSize();

      columnGap = LayoutMetrics.getSpareHeight() / 10f;

      remainingWidth = LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize() - secondColumnX;
      lastX = buttonRight;

      userWidth = (LayoutMetrics.getViewWidth() - leftMargin - sideWidth - 3 * LayoutMetrics.getHalfUnitSize()) / 2f;
      userHeight = 3 * LayoutMetrics.getSpareHeight() / 10f;
      userX = leftMargin + sideWidth + LayoutMetrics.getHalfUnitSize();
      userY = buttonRight - userHeight;

      robotWidth = (LayoutMetrics.getViewWidth() - leftMargin - sideWidth - 3 * LayoutMetrics.getHalfUnitSize()) / 2f;
      robotHeight = 3 * LayoutMetrics.getSpareHeight() / 10f;
      robotX = userX + userWidth + LayoutMetrics.getHalfUnitSize();
      robotY = lastX - robotHeight;

      // Icons form a two-by-two grid: help above about centered at a quarter of the width, log
      // level with help and leaderboard below it at three quarters.
      helpX = LayoutMetrics.getViewWidth() / 4f - LayoutMetrics.getGapUnit() * iconRatio / 2f;
      helpY = userY - LayoutMetrics.getGapUnit() - LayoutMetrics.getHalfUnitSize();

      aboutX = LayoutMetrics.getViewWidth() / 4f - LayoutMetrics.getGapUnit() * iconRatio / 2f;
      aboutY = helpY - LayoutMetrics.getGapUnit() - LayoutMetrics.getHalfUnitSize();

      logX = 3f * LayoutMetrics.getViewWidth() / 4f - LayoutMetrics.getGapUnit() * iconRatio / 2f;
      logY = helpY;

      leaderboardX = 3f * LayoutMetrics.getViewWidth() / 4f;
    }

    // Applied to the leaderboardX of either branch; leaderboardY follows logY, so in portrait it
    // is the fourth stacked row and in landscape it sits under log.
    leaderboardX = leaderboardX - LayoutMetrics.getGapUnit() * iconRatio / 2f;
    leaderboardY = logY - LayoutMetrics.getGapUnit() - LayoutMetrics.getHalfUnitSize();


    // dialog boxes
    titleWidth = LayoutMetrics.getViewWidth() - LayoutMetrics.getHalfUnitSize();
    titleHeight = LayoutMetrics.getViewHeight() - LayoutMetrics.getHalfUnitSize();
    // Centering leaves half a half unit of margin on each side: view 480 and half unit 20 give
    // width 460 and titleX 10.
    titleX = LayoutMetrics.getViewWidth() / 2f - titleWidth / 2f;
    titleY = LayoutMetrics.getViewHeight() / 2f - titleHeight / 2f;

    //  close button
    iconX = titleX + titleWidth - 0.7f * LayoutMetrics.getUnitSize();
    // The close icon is inset 0.7 unit from the dialog's top-right corner on both axes.
    iconY = titleY + titleHeight - 0.7f * LayoutMetrics.getUnitSize();

    if (LayoutMetrics.isPortrait()) {
      headerWidth = titleWidth;
      headerX = titleX;
      // headerPad is an eighth of the dialog height here and a sixth in landscape; the header sits
      // one pad below the top, the link row one more pad below, and content keeps the rest, 6/8 or
      // 4/6.
      headerPad = (float) titleHeight / 8f;
      headerY = titleY + titleHeight - headerPad;

      // google is centered with a width of one unit, web is one unit wide with a half-unit gap to
      // its left, and facebook starts a half unit right of google's right edge; landscape uses the
      // same x values.
      webX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getUnitSize() / 2f - LayoutMetrics.getHalfUnitSize()
          - LayoutMetrics.getUnitSize();
      webY = headerY - headerPad;

      googleX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getUnitSize() / 2f;
      googleY = webY;

      facebookX = LayoutMetrics.getViewWidth() / 2f + LayoutMetrics.getUnitSize() / 2f + LayoutMetrics.getHalfUnitSize();
      facebookY = webY;


      contentX = titleX;
      contentY = titleY;
      contentWidth = titleWidth;
      contentHeight = titleHeight * 6f / 8f;
    } else {
      headerWidth = titleWidth;
      headerX = titleX;
      headerPad = (float) titleHeight / 6f;
      headerY = titleY + titleHeight - headerPad;

      webX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getUnitSize() / 2f - LayoutMetrics.getHalfUnitSize()
          - LayoutMetrics.getUnitSize();
      webY = headerY - headerPad;

      googleX = LayoutMetrics.getViewWidth() / 2f - LayoutMetrics.getUnitSize() / 2f;
      googleY = webY;

      facebookX = LayoutMetrics.getViewWidth() / 2f + LayoutMetrics.getUnitSize() / 2f + LayoutMetrics.getHalfUnitSize();
      facebookY = webY;

      contentX = titleX;
      contentY = titleY;
      contentWidth = titleWidth;
      contentHeight = titleHeight * 4f / 6f;
    }
  }
}
