/*
 * Draws each frame of the game through one SpriteBatch and three orthographic cameras: mapCamera
 * for the board (terrain, buildings, cell markers and units), hudCamera for fixed panels and panel
 * buttons, and uiCamera for the action buttons, which scroll sideways. render clears the screen,
 * draws the map, then picks the panels for the controller's current state. Every render method
 * other than render itself sets a projection matrix and wraps its drawing in begin/end; the draw
 * helpers expect a batch that is already begun. resize rebuilds the cameras and the layout, then
 * asks the controller to show the current panel again. The pan and zoom methods keep the map
 * camera inside fixed bounds.
 */
package app.render;

import com.badlogic.gdx.graphics.GL20;
import app.layout.Button;
import app.layout.Button2;
import app.layout.ButtonColumn;
import app.layout.Control;
import app.layout.DrawHelper;
import app.layout.GameAssets;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;
import com.badlogic.gdx.math.Vector2;
import game.building.Building;
import game.unit.Unit;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameRenderer {

    /**
     * Controller that supplies players, board arrays, selection, buttons and state. Every draw
     * reads it afresh, so the screen follows the controller on each frame.
     */
    private GameController game;
    // cameras: position, viewportWidth/viewportHeight, zoom, combined matrix
    private OrthographicCamera mapCamera;
    /**
     * Fixed camera for panels, stat screens and panel buttons. Nothing here moves it after setup.
     */
    private OrthographicCamera hudCamera;
    /**
     * Camera for the action button strip. Only clampHudScroll and centerHud move it, and only
     * along x.
     */
    private OrthographicCamera uiCamera;
    /**
     * Shared by every draw method. Whichever method last set the projection matrix decides the
     * coordinate space the next draws use.
     */
    SpriteBatch batch;

    private GameAssets2 uiAssets;
    private GameAssets assets;

    /**
     * Rectangles in hud coordinates. The draw methods read its fields on every call, so after
     * resize calls computeLayout the new values show on the next frame.
     */
    private BoardLayout layout;

    /**
     * Order matters: the batch takes the map camera's matrix only after that camera is set up, and
     * resetMapCamera needs game and mapCamera in place. An exception from any step ends
     * construction and is passed on to the caller.
     */
    public GameRenderer(GameController game) {
        try {
            this.game = game;

            // setToOrtho(false, ...) makes y point up and centres the camera at half the width and
            // height, so (0,0) is the bottom-left of the view; update rebuilds the combined matrix
            // that the batch reads.
            this.mapCamera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
            mapCamera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
            mapCamera.update();

            this.hudCamera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
            hudCamera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
            hudCamera.update();

            this.uiCamera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
            uiCamera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
            uiCamera.update();

            batch = new SpriteBatch();
            // Until a render method sets a different matrix, drawing uses map coordinates.
            batch.setProjectionMatrix(mapCamera.combined);

            // These references are kept for the renderer's lifetime. If the controller later swaps
            // in new asset objects, this renderer does not see them.
            this.uiAssets = this.game.getUiAssets();
            this.assets = this.game.getAssets();


            // resetMapCamera below reads board sizes from game, so the controller must already
            // hold its board when the renderer is built.
            this.layout = this.game.getLayout();


            resetMapCamera();
        } catch (final Exception e) {
            // Wrapping in RuntimeException lets checked exceptions pass out without a throws
            // clause on the constructor.
            throw new RuntimeException(e);
        }
    }

    /**
     * Landscape stats table. There is one row per player, and the last player in getPlayers sits
     * on the bottom row. With three players, i=0 draws player 2 at panelY and i=2 draws player 0
     * at panelY + 2*statRowH. The header row at headerY - statCellH labels seven columns after the
     * statLabelW label column: team, five building frames and money.
     */
    private void drawStatsColumn(SpriteBatch batch, float deltaTime) {

        for (int i = 0; i < game.getPlayers().size(); i++) {
            // The nation footer fills the label cell and identifies the row's player.
            DrawHelper.drawImageSquare(this.batch, game.getPlayers().get(game.getPlayers().size() - 1 - i).getNation().getFooter(),
                    layout.panelX,
                    layout.panelY + (i) * layout.statRowH,
                    layout.statLabelW,
                    layout.statRowH,
                    layout.statIconSize);


            // A half-size sprite chosen by pickSprite is placed from the cell's horizontal middle
            // and the row's vertical middle, so it overlaps the footer image.
            DrawHelper.drawImageSquare(batch, game.getPlayers().get(game.getPlayers().size() - 1 - i).pickSprite(uiAssets),
                    layout.panelX + layout.statCellW / 2,
                    layout.panelY + (i) * layout.statRowH + layout.statRowH / 2,
                    layout.statIconSize / 2,
                    layout.statCellH / 2,
                    layout.statIconSize / 2);

        }

        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize25,
                uiAssets.strings.get("game.team"),
                layout.panelX + layout.statLabelW + 0 * layout.statCellW,
                layout.headerY - layout.statCellH,
                layout.statCellW,
                layout.statCellH);

        // Header column k, for k from 1 to 5, shows the default player's buildingFrame k. The
        // value under it comes from countBuildingsByType()[k-1]. For example, column 3 at panelX +
        // statLabelW + 3*statCellW pairs frame3 with index 2.
        DrawHelper.drawImageSquare(batch, game.getDefaultPlayer().getNation().getTextures().buildingFrame1,
                layout.panelX + layout.statLabelW + 1 * layout.statCellW,
                layout.headerY - layout.statCellH,
                layout.statCellW,
                layout.statCellH,
                layout.statIconSize);

        DrawHelper.drawImageSquare(batch, game.getDefaultPlayer().getNation().getTextures().buildingFrame2,
                layout.panelX + layout.statLabelW + 2 * layout.statCellW,
                layout.headerY - layout.statCellH,
                layout.statCellW,
                layout.statCellH,
                layout.statIconSize);

        DrawHelper.drawImageSquare(batch, game.getDefaultPlayer().getNation().getTextures().buildingFrame3,
                layout.panelX + layout.statLabelW + 3 * layout.statCellW,
                layout.headerY - layout.statCellH,
                layout.statCellW,
                layout.statCellH,
                layout.statIconSize);

        DrawHelper.drawImageSquare(batch, game.getDefaultPlayer().getNation().getTextures().buildingFrame4,
                layout.panelX + layout.statLabelW + 4 * layout.statCellW,
                layout.headerY - layout.statCellH,
                layout.statCellW,
                layout.statCellH,
                layout.statIconSize);


        DrawHelper.drawImageSquare(batch, game.getDefaultPlayer().getNation().getTextures().buildingFrame5,
                layout.panelX + layout.statLabelW + 5 * layout.statCellW,
                layout.headerY - layout.statCellH,
                layout.statCellW,
                layout.statCellH,
                layout.statIconSize);

        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize25,
                uiAssets.strings.get("game.money"),
                layout.panelX + layout.statLabelW + 6 * layout.statCellW,
                layout.headerY - layout.statCellH,
                layout.statCellW,
                layout.statCellH);


        // Second pass over the players with the same reversed index, so each value lines up with
        // the footer row the first loop drew.
        for (int i = 0; i < game.getPlayers().size(); i++) {

            // Numbers become text by concatenating with "". Column 0 holds the team.
            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(game.getPlayers().size() - 1 - i).getTeam() + "",
                    layout.panelX + layout.statLabelW + 0 * layout.statCellW,
                    layout.panelY + (i) * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );

            // countBuildingsByType is called again for each column, so it runs five times per
            // player per frame and needs an array of at least five entries.
            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(game.getPlayers().size() - 1 - i).countBuildingsByType()[0] + "",
                    layout.panelX + layout.statLabelW + 1 * layout.statCellW,
                    layout.panelY + (i) * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );


            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(game.getPlayers().size() - 1 - i).countBuildingsByType()[1] + "",
                    layout.panelX + layout.statLabelW + 2 * layout.statCellW,
                    layout.panelY + (i) * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );


            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(game.getPlayers().size() - 1 - i).countBuildingsByType()[2] + "",
                    layout.panelX + layout.statLabelW + 3 * layout.statCellW,
                    layout.panelY + (i) * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );


            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(game.getPlayers().size() - 1 - i).countBuildingsByType()[3] + "",
                    layout.panelX + layout.statLabelW + 4 * layout.statCellW,
                    layout.panelY + (i) * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );


            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(game.getPlayers().size() - 1 - i).countBuildingsByType()[4] + "",
                    layout.panelX + layout.statLabelW + 5 * layout.statCellW,
                    layout.panelY + (i) * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );


            // Money goes in the last column, number 6, under the header that reads from
            // "game.money".
            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(game.getPlayers().size() - 1 - i).getGold() + "",
                    layout.panelX + layout.statLabelW + 6 * layout.statCellW,
                    layout.panelY + (i) * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );
        }
    }

    /**
     * Portrait stats table, the transpose of drawStatsColumn: rows are stats and players are
     * columns in list order. Row 7 holds player footers, row 6 team, rows 5 to 1 building frames 1
     * to 5, and row 0 money. For example, player i=2's gold lands at x = panelX + statLabelW +
     * 2*statCellW, y = panelY.
     */
    private void drawStatsGrid(SpriteBatch batch, float deltaTime) {

        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize25,
                uiAssets.strings.get("game.team"),
                layout.panelX,
                layout.panelY + 6 * layout.statRowH,
                layout.statLabelW,
                layout.statRowH
        );

        // Building frame k goes on row 6-k, so frame1 is on top and frame5 is just above money.
        DrawHelper.drawImageSquare(batch, game.getDefaultPlayer().getNation().getTextures().buildingFrame1,
                layout.panelX,
                layout.panelY + 5 * layout.statRowH,
                layout.statLabelW,
                layout.statRowH,
                layout.statIconSize
        );

        DrawHelper.drawImageSquare(batch, game.getDefaultPlayer().getNation().getTextures().buildingFrame2,
                layout.panelX,
                layout.panelY + 4 * layout.statRowH,
                layout.statLabelW,
                layout.statRowH,
                layout.statIconSize
        );

        DrawHelper.drawImageSquare(batch, game.getDefaultPlayer().getNation().getTextures().buildingFrame3,
                layout.panelX,
                layout.panelY + 3 * layout.statRowH,
                layout.statLabelW,
                layout.statRowH,
                layout.statIconSize
        );


        DrawHelper.drawImageSquare(batch, game.getDefaultPlayer().getNation().getTextures().buildingFrame4,
                layout.panelX,
                layout.panelY + 2 * layout.statRowH,
                layout.statLabelW,
                layout.statRowH,
                layout.statIconSize
        );


        DrawHelper.drawImageSquare(batch, game.getDefaultPlayer().getNation().getTextures().buildingFrame5,
                layout.panelX,
                layout.panelY + 1 * layout.statRowH,
                layout.statLabelW,
                layout.statRowH,
                layout.statIconSize
        );


        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize25,
                uiAssets.strings.get("game.money"),
                layout.panelX,
                layout.panelY + 0 * layout.statRowH,
                layout.statLabelW,
                layout.statRowH
        );

        // Header row 7 gets the player's footer with the pickSprite icon on top. The icon uses the
        // same half-cell offsets as in the landscape table.
        for (int i = 0; i < game.getPlayers().size(); i++) {

            DrawHelper.drawImageSquare(this.batch, game.getPlayers().get(i).getNation().getFooter(),
                    layout.panelX + layout.statLabelW + i * layout.statCellW,
                    layout.panelY + 7 * layout.statRowH,
                    layout.statCellW,
                    layout.statCellH,
                    layout.statIconSize
            );

            DrawHelper.drawImageSquare(batch, game.getPlayers().get(i).pickSprite(uiAssets),
                    layout.panelX + layout.statLabelW + i * layout.statCellW + layout.statCellW / 2,
                    layout.panelY + 7 * layout.statRowH + layout.statRowH / 2,
                    layout.statIconSize / 2,
                    layout.statCellH / 2,
                    layout.statIconSize / 2
            );
        }


        // Values are filled in column by column. Each row index matches the label drawn on that
        // row above.
        for (int i = 0; i < game.getPlayers().size(); i++) {

            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(i).getTeam() + "",
                    layout.panelX + layout.statLabelW + i * layout.statCellW,
                    layout.panelY + 6 * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );

            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(i).countBuildingsByType()[0] + "",
                    layout.panelX + layout.statLabelW + i * layout.statCellW,
                    layout.panelY + 5 * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );


            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(i).countBuildingsByType()[1] + "",
                    layout.panelX + layout.statLabelW + i * layout.statCellW,
                    layout.panelY + 4 * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );

            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(i).countBuildingsByType()[2] + "",
                    layout.panelX + layout.statLabelW + i * layout.statCellW,
                    layout.panelY + 3 * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );


            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(i).countBuildingsByType()[3] + "",
                    layout.panelX + layout.statLabelW + i * layout.statCellW,
                    layout.panelY + 2 * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );


            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(i).countBuildingsByType()[4] + "",
                    layout.panelX + layout.statLabelW + i * layout.statCellW,
                    layout.panelY + 1 * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );

            DrawHelper.drawLabelCenter(
                    batch,
                    uiAssets.fontSize25,
                    game.getPlayers().get(i).getGold() + "",
                    layout.panelX + layout.statLabelW + i * layout.statCellW,
                    layout.panelY + 0 * layout.statRowH,
                    layout.statCellW,
                    layout.statRowH
            );
        }
    }

    /**
     * Bottom strip shown while the computer plays. It is full width and 1.5 unit sizes high, with
     * the current player's nation footer in a square at the left and the "game.robot_playing" text
     * centred across the whole strip. It draws on the batch field, which renderGame has already
     * begun.
     */
    public void drawRobotTurn(float deltaTime, Player currentPlayer) {
        batch.draw(game.getAssets().background,
                0,
                0,
                LayoutMetrics.getViewWidth(),
                LayoutMetrics.getUnitSize() * 1.5f
        );
        DrawHelper.drawImageSquare(batch, currentPlayer.getNation().getFooter(),
                0,
                0,
                LayoutMetrics.getUnitSize() * 1.5f,
                LayoutMetrics.getUnitSize() * 1.5f,
                LayoutMetrics.getUnitSize()
        );

        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize20Extra,
                uiAssets.strings.get("game.robot_playing"),
                0,
                0,
                LayoutMetrics.getViewWidth(),
                LayoutMetrics.getUnitSize() * 1.5f
        );
    }

    /**
     * Info strip for a selected building: background, sprite, translated name, then one stat row
     * with defence and money next to their icons. Every y position adds animOffset, so the whole
     * strip moves as one piece.
     */
    public void drawHumanRow(SpriteBatch batch, float deltaTime, Building building) {

        // The strip rises by the inner offset only when the building can create a unit and its
        // owner is the current player. With an inner offset of 20, the background grows to 1.5
        // unit sizes + 20 and the sprite's y becomes halfUnit/2 + 20.
        float animOffset = (building.canCreateUnit() &&
                building.getOwner().equals(game.getCurrentPlayer()))
                ? LayoutMetrics.getInnerOffset() : 0f;

        // The default nation uses the shared background texture. Every other nation uses its own
        // panel texture.
        batch.draw(building.getOwner().getNation().isDefault() ? game.getAssets().background : building.getOwner().getNation().getPanel(),
                0,
                0,
                LayoutMetrics.getViewWidth(),
                LayoutMetrics.getUnitSize() * 1.5f + animOffset
        );

        // Height is cell width times scale, so a scale of 1.5 draws the sprite one and a half
        // cells tall.
        batch.draw(building.getFrontSprite(),
                LayoutMetrics.getHalfUnitSize() / 2,
                LayoutMetrics.getHalfUnitSize() / 2 + animOffset,
                building.getCellWidth(),
                building.getCellWidth() * building.getScale()
        );

        // The building's name is a key into the strings table. The name row sits two stat rows
        // above rowY.
        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize20Extra,
                uiAssets.strings.get(building.getName()),
                layout.nameX,
                layout.rowY + animOffset + 2 * layout.unitRowH,
                layout.rowTextW,
                layout.unitRowH
        );

        // row1
        DrawHelper.drawImageSquare(batch, assets.unitRegion2,
                layout.iconX,
                layout.rowY + animOffset + 0.5f * layout.unitRowH,
                layout.iconW,
                layout.unitRowH,
                layout.iconW
        );
        // The stat row sits at rowY + 0.5*unitRowH, halfway between the two rows drawBotRow uses
        // at rowY and rowY + unitRowH.
        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize25,
                building.getDefence() + "",
                layout.iconX + layout.iconW,
                layout.rowY + animOffset + 0.5f * layout.unitRowH,
                layout.valueW,
                layout.unitRowH
        );

        // The second icon starts after the first icon and its value cell: iconX + iconW + valueW.
        DrawHelper.drawImageSquare(batch, assets.unitRegion1,
                layout.iconX + layout.iconW + layout.valueW,
                layout.rowY + animOffset + 0.5f * layout.unitRowH,
                layout.iconW,
                layout.unitRowH,
                layout.iconW
        );
        // Money is in the last value cell, at iconX + 2*iconW + valueW, with the same half-row y
        // as defence.
        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize25,
                building.getMoney() + "",
                layout.iconX + layout.iconW * 2 + layout.valueW,
                animOffset + layout.rowY + 0.5f * layout.unitRowH,
                layout.valueW,
                layout.unitRowH
        );
    }

    /**
     * Info strip for a selected tile. It never has an offset, always uses the shared background,
     * and shows a single stat: getFrameIndex next to the unitRegion2 icon.
     */
    public void drawRobotRow(SpriteBatch batch, float deltaTime, Tile tile) {

        batch.draw(game.getAssets().background,
                0,
                0,
                LayoutMetrics.getViewWidth(),
                LayoutMetrics.getUnitSize() * 1.5f
        );

        // Sprite height follows the same cell width times scale rule as the building and unit
        // strips.
        batch.draw(tile.getFrontSprite(),
                LayoutMetrics.getHalfUnitSize() / 2,
                LayoutMetrics.getHalfUnitSize() / 2,
                tile.getCellWidth(),
                tile.getCellWidth() * tile.getScale()
        );

        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize20Extra,
                uiAssets.strings.get(tile.getName()),
                layout.nameX,
                layout.rowY + 2 * layout.unitRowH,
                layout.rowTextW,
                layout.unitRowH
        );

        // row1
        DrawHelper.drawImageSquare(batch, assets.unitRegion2,
                layout.iconX,
                layout.rowY + 0.5f * layout.unitRowH,
                layout.iconW,
                layout.unitRowH,
                layout.iconW
        );
        // The value sits right of the icon at rowY + 0.5*unitRowH, where drawHumanRow puts its
        // single row.
        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize25,
                tile.getFrameIndex() + "",
                layout.iconX + layout.iconW,
                layout.rowY + 0.5f * layout.unitRowH,
                layout.valueW,
                layout.unitRowH
        );
    }

    /**
     * Info strip for a selected unit. Unlike the building strip, it is always raised by the inner
     * offset. It has two stat rows: rank and health at rowY + unitRowH, and ammo and fuel at rowY.
     */
    public void drawBotRow(SpriteBatch batch, float deltaTime, Unit unit) {

        float animOffset = LayoutMetrics.getInnerOffset();

        // Units have no default-nation case; the owner's panel texture is always used.
        batch.draw(unit.getPlayer().getNation().getPanel(),
                0,
                0,
                LayoutMetrics.getViewWidth(),
                LayoutMetrics.getUnitSize() * 1.5f + animOffset
        );

        batch.draw(unit.getFrontSprite(),
                LayoutMetrics.getHalfUnitSize() / 2,
                LayoutMetrics.getHalfUnitSize() / 2 + animOffset,
                unit.getCellWidth(),
                unit.getCellWidth() * unit.getScale()
        );

        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize20Extra,
                uiAssets.strings.get(unit.getName()),
                layout.nameX,
                layout.rowY + animOffset + 2 * layout.unitRowH,
                layout.rowTextW,
                layout.unitRowH
        );

        // row1
        DrawHelper.drawImageSquare(batch, assets.unitRegion2,
                layout.iconX,
                layout.rowY + animOffset + layout.unitRowH,
                layout.iconW,
                layout.unitRowH,
                layout.iconW
        );
        // Rank is next to unitRegion2, the same icon the building strip pairs with defence.
        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize25,
                unit.getRank() + "",
                layout.iconX + layout.iconW,
                layout.rowY + animOffset + layout.unitRowH,
                layout.valueW,
                layout.unitRowH
        );

        DrawHelper.drawImageSquare(batch, assets.unitRegion3,
                layout.iconX + layout.iconW + layout.valueW,
                layout.rowY + animOffset + layout.unitRowH,
                layout.iconW,
                layout.unitRowH,
                layout.iconW
        );
        // Health uses the right-hand pair of cells in the upper row.
        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize25,
                unit.getHealth() + "",
                layout.iconX + layout.iconW * 2 + layout.valueW,
                layout.rowY + animOffset + layout.unitRowH,
                layout.valueW,
                layout.unitRowH
        );


        // row2
        DrawHelper.drawImageSquare(batch, assets.unitRegion4,
                layout.iconX,
                layout.rowY + animOffset,
                layout.iconW,
                layout.unitRowH,
                layout.iconW
        );
        // The lower row starts at rowY with no half-row shift. Ammo goes on the left.
        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize25,
                unit.getAmmo() + "",
                layout.iconX + layout.iconW,
                layout.rowY + animOffset,
                layout.valueW,
                layout.unitRowH
        );

        DrawHelper.drawImageSquare(batch, assets.unitRegion5,
                layout.iconX + layout.iconW + layout.valueW,
                layout.rowY + animOffset,
                layout.iconW,
                layout.unitRowH,
                layout.iconW
        );
        // Fuel takes the right-hand value cell of the lower row.
        DrawHelper.drawLabelCenter(
                batch,
                uiAssets.fontSize25,
                unit.getFuel() + "", layout.iconX + layout.iconW * 2 + layout.valueW,
                layout.rowY + animOffset,
                layout.valueW,
                layout.unitRowH
        );
    }

    /**
     * Draws cell markers from the highest index down to 0, with columns in the outer loop. Cells
     * drawn later cover earlier ones where they overlap, so index 0 ends up on top. Null cells are
     * skipped.
     */
    public void drawTiles(SpriteBatch batch, float deltaTime) {
        for (int column = game.getCells().length - 1; column >= 0; column--) {
            for (int row = game.getCells().length - 1; row >= 0; row--) {
                if (game.getCells()[column][row] != null) {
                    game.getCells()[column][row].drawMarker(batch, deltaTime, assets);
                }
            }
        }
    }

    /**
     * Stats screen in hud space: panel background, "game.stats" title, then the grid or the column
     * table depending on screen orientation.
     */
    public void renderStats(float deltaTime) {

        batch.setProjectionMatrix(hudCamera.combined);
        batch.begin();

        batch.draw(assets.terrainRegion7,
                layout.panelX,
                layout.panelY,
                layout.panelW,
                layout.panelH
        );

        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize40Extra,
                uiAssets.strings.get("game.stats"),
                layout.headerX,
                layout.headerY,
                layout.headerW,
                layout.headerH
        );


        // Portrait gives players columns. Landscape gives players rows.
        if (LayoutMetrics.isPortrait()) {
            drawStatsGrid(batch, deltaTime);
        } else {
            drawStatsColumn(batch, deltaTime);
        }

        batch.end();
    }

    /**
     * Banner shown on a day change. The current nation's header fills a dayH square at the left,
     * and the day label fills the rest. With dayW 600 and dayH 100, the label box starts at dayX +
     * 100 and is 500 wide.
     */
    public void renderDaySwitch(float deltaTime) {
        batch.setProjectionMatrix(hudCamera.combined);
        batch.begin();

        batch.draw(
                game.getCurrentPlayer().getNation().getPanel(),
                layout.dayX,
                layout.dayY,
                layout.dayW,
                layout.dayH
        );

        DrawHelper.drawImageSquare(batch, game.getCurrentPlayer().getNation().getHeader(),
                layout.dayX,
                layout.dayY,
                layout.dayH,
                layout.dayH,
                layout.dayH
        );

        // Text is the translated "game.day" followed by a space and the round number.
        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize40Extra,
                uiAssets.strings.get("game.day") + " " + game.getRound(),
                layout.dayX + layout.dayH,
                layout.dayY,
                layout.dayW - layout.dayH,
                layout.dayH
        );
        batch.end();

    }

    /**
     * Top bar for the current player. Nothing is drawn when there is no current player. It shows
     * the nation panel, the header square, gold centred across the full bar, and the day
     * right-aligned.
     */
    public void drawHeader(SpriteBatch batch, float deltaTime) {
        if (game.getCurrentPlayer() != null) {

            batch.draw(
                    game.getCurrentPlayer().getNation().getPanel(),
                    layout.hudX,
                    layout.hudY,
                    layout.hudW,
                    layout.hudH
            );

            DrawHelper.drawImageSquare(batch, game.getCurrentPlayer().getNation().getHeader(),
                    layout.hudX,
                    layout.hudY,
                    layout.hudH,
                    layout.hudH,
                    layout.hudH
            );

            DrawHelper.drawLabelCenter(batch,
                    uiAssets.fontSize25,
                    game.getCurrentPlayer().getGold() + " $",
                    layout.hudX,
                    layout.hudY,
                    layout.hudW,
                    layout.hudH
            );

            // The trailing space keeps the right-aligned day text off the bar's edge.
            DrawHelper.drawLabelRight(batch,
                    uiAssets.fontSize25,
                    uiAssets.strings.get("game.day") + " " + game.getRound() + " ",
                    layout.hudX,
                    layout.hudY,
                    layout.hudW,
                    layout.hudH
            );
        }
    }

    /**
     * Draws units player by player in list order, so a later player's unit covers an earlier one
     * where they overlap.
     */
    public void drawUnits(SpriteBatch batch, float deltaTime) {
        for (Player player : game.getPlayers()) {
            for (Unit unit : player.getUnits()) {
                unit.drawUnit(batch, deltaTime, assets);
            }
        }
    }

    /**
     * Draw order is terrain with buildings, then cell markers, then units, so units appear on top
     * of everything else on the board.
     */
    public void renderMap(float deltaTime) {
        batch.setProjectionMatrix(mapCamera.combined);
        batch.begin();
        drawGrid(batch, deltaTime);
        drawTiles(batch, deltaTime);
        drawUnits(batch, deltaTime);
        batch.end();
    }

    public void centerHud() {
        // Half the viewport width is the smallest x clampHudScroll allows, so this shows the left
        // end of the button strip.
        uiCamera.position.x = getHudWidth() / 2;
        uiCamera.update();
    }

    /**
     * Builds new cameras sized to the window. The new map camera starts at zoom 1, centred on half
     * the window, so the earlier pan and zoom are lost.
     */
    public void resize(int width, int height) {
        float w = width;
        float h = height;

        mapCamera = new OrthographicCamera(w, h);
        mapCamera.setToOrtho(false, w, h);
        mapCamera.update();

        hudCamera = new OrthographicCamera(w, h);
        hudCamera.setToOrtho(false, w, h);
        hudCamera.update();

        uiCamera = new OrthographicCamera(w, h);
        uiCamera.setToOrtho(false, w, h);
        uiCamera.update();


        // Layout is recomputed after the cameras are replaced, so anything that reads them during
        // the update sees the new sizes.
        layout.computeLayout();

        // The controller's current panel is requested again so it is set up against the new
        // layout. While the computer plays nothing is requested. Otherwise the priority is unit,
        // then building, and the main menu opens only when nothing, not even a tile, is selected.
        if (game.isRunning()) {
            if (!game.isIaPlaying()) {
                if (game.getSelectedUnit() != null) {
                    // The selected unit's column and row index into getCells to find the cell
                    // passed back as if it had just been tapped.
                    game.onUnitTapped(game.getCells()[game.getSelectedUnit().getColumn()][game.getSelectedUnit().getRow()]);
                } else if (game.getSelectedBuilding() != null) {
                    game.onBuildingTapped(game.getCells()[game.getSelectedBuilding().getColumn()][game.getSelectedBuilding().getRow()]);
                } else if (game.getSelectedTile() == null) {
                    game.showMainMenu();
                }
            }
        } else if (game.isMenuState()) {
            // The non-running states are checked in a fixed order: menu, stat, info, ended.
            game.showSettingsMenu();
        } else if (game.isStat()) {
            game.showStatMenu();
        } else if (game.isInfoState()) {
            game.showInfoPanel();
        } else if (game.isEnded()) {
            game.showExitMenu();
        }
    }

    /**
     * Each step changes zoom by 0.02, clamped to [0.5, 2]. From 0.51 one step in gives max(0.49, 0.5)
     * = 0.5. zoomOut mirrors this at the upper bound.
     */
    public void zoomIn() {
        mapCamera.zoom = Math.max(mapCamera.zoom - 0.02f, 0.5f);
        mapCamera.update();
    }

    public void zoomOut() {
        // Zoom cannot rise above 2, so the view shows at most twice the viewport in each
        // direction.
        mapCamera.zoom = Math.min(mapCamera.zoom + 0.02f, 2f);
        mapCamera.update();
    }

    /**
     * Puts the camera at half getBoardHeight on x and half getBoardWidth on y. Zoom is left as it
     * is.
     */
    public void resetMapCamera() {
        mapCamera.position.x = game.getBoardHeight() / 2;
        mapCamera.position.y = game.getBoardWidth() / 2;
        mapCamera.update();
    }

    /**
     * Returns the ui camera's viewport height. getHudBottom uses it as the view height.
     */
    public float getHudScale() {
        return uiCamera.viewportHeight;
    }

    /**
     * Left edge of the visible ui area. uiCamera's zoom is never changed here, so half the
     * viewport width is enough: position 400 with width 800 gives 0.
     */
    public float getHudLeft() {
        return getHudX() - getHudWidth() / 2;
    }

    /**
     * Bottom edge, worked out the same way from the viewport height.
     */
    public float getHudBottom() {
        return getHudY() - getHudScale() / 2;
    }

    public float getHudX() {
        return uiCamera.position.x;
    }

    public float getHudY() {
        return uiCamera.position.y;
    }

    public float getHudWidth() {
        return uiCamera.viewportWidth;
    }

    public float getMapZoom() {
        return mapCamera.viewportHeight;
    }

    /**
     * Uses the zoomed width, so the edge follows zoom: position 500, viewport 800 and zoom 1.5
     * give 500 - 600 = -100.
     */
    public float getMapLeft() {
        return getMapX() - getMapScaledWidth() / 2;
    }

    /**
     * Bottom edge of the visible map, from the scaled height that getMapScaledHeight returns.
     */
    public float getMapBottom() {
        return getMapY() - getMapScaledHeight() / 2;
    }

    public float getMapX() {
        return mapCamera.position.x;
    }

    public float getMapY() {
        return mapCamera.position.y;
    }

    public float getMapWidth() {
        return mapCamera.viewportWidth;
    }

    public float getMapScale() {
        return mapCamera.zoom;
    }

    /**
     * Height uses getMapZoom, which reads viewportHeight, while width uses viewportWidth; both are scaled by the same zoom
     * factor. Example: viewportWidth 800 at zoom 1.5 gives 1200.
     */
    public float getMapScaledHeight() {
        return getMapZoom() * mapCamera.zoom;
    }

    /**
     * Visible map width in world units: 800 at zoom 0.5 gives 400.
     */
    public float getMapScaledWidth() {
        return getMapWidth() * mapCamera.zoom;
    }

    /**
     * Moves the ui camera by dx, then clamps x to [minX, maxX]. The list of action buttons must
     * not be empty, because the last one is read with get(size - 1).
     */
    public void clampHudScroll(float dx) {
        float minX = getHudWidth() / 2;
        // scrolling stops once the last action button is in view
        float maxBtnX = game.getActionButtons().get(game.getActionButtons().size() - 1).getBounds().x;
        // maxX is never below minX, so a strip that already fits on screen cannot scroll. With hud
        // width 800, last button x 1500, unit size 100 and half unit 50: 1500 + 100 + 12.5 - 400 =
        // 1212.5.
        float maxX = Math.max(
                getHudWidth() / 2,
                maxBtnX + LayoutMetrics.getUnitSize() + LayoutMetrics.getHalfUnitSize() / 4 - getHudWidth() / 2
        );
        uiCamera.translate(dx, 0);
        uiCamera.update();
        // The clamp comes after the translate, so one large drag ends exactly at the bound and
        // never past it.
        if (uiCamera.position.x < minX) uiCamera.translate(minX - uiCamera.position.x, 0);
        if (uiCamera.position.x > maxX) uiCamera.translate(maxX - uiCamera.position.x, 0);
        uiCamera.update();
    }

    /**
     * Pans the map. Deltas are multiplied by the zoom factor so a drag keeps its screen distance
     * at any zoom: at zoom 2, a 10-unit drag moves the camera 20.
     */
    public void dragMap(float dx, float dy) {
        dx *= getMapScale();
        dy *= getMapScale();
        // x may range from textSize/2 - boardHeight/2 to textSize/2 + boardHeight/2. With
        // boardHeight 1000 and textSize 40, that is [-480, 520].
        float minX = LayoutMetrics.getTextSize() / 2 - game.getBoardHeight() / 2;
        float maxX = LayoutMetrics.getTextSize() / 2 + game.getBoardHeight() / 2;
        // y may range from 0 to getBoardWidth.
        float maxY = game.getBoardWidth();
        mapCamera.translate(dx, dy);
        mapCamera.update();
        // Each axis is clamped separately after the move, so a diagonal drag that hits one bound
        // still slides along the other axis.
        if (mapCamera.position.y < 0) mapCamera.translate(0, 0 - mapCamera.position.y);
        if (mapCamera.position.y > maxY) mapCamera.translate(0, maxY - mapCamera.position.y);
        if (mapCamera.position.x < minX) mapCamera.translate(minX - mapCamera.position.x, 0);
        if (mapCamera.position.x > maxX) mapCamera.translate(maxX - mapCamera.position.x, 0);
        mapCamera.update();
    }

    /**
     * Moves the camera so the point lands at the view centre. Each offset is cast to int, which
     * truncates toward zero: a camera at 10.0 and a point at 15.7 give a shift of 5, leaving the
     * camera at 15.0.
     */
    public void centerMapOn(Vector2 point) {
        float getViewCenterX = point.x;
        mapCamera.translate(((int) (getViewCenterX - mapCamera.position.x)), ((int) (point.y - mapCamera.position.y)));
        mapCamera.update();
    }

    /**
     * Per-frame entry point. It clears the screen, draws the map, then draws the panels for the
     * controller's state. Action and panel buttons are drawn in every state except IA_PLAYING and
     * SWITCH.
     */
    public void render(float deltaTime) {
        // Colour components are byte values divided by 255, giving the 0 to 1 range glClearColor
        // takes. Alpha 255/255 is fully opaque.
        Gdx.gl.glClearColor(25f / 255f, 25f / 255f, 25f / 255f, 255f / 255f);
        // color buffer bit
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The map is drawn before every state's panels, so the panels cover it.
        renderMap(deltaTime);


        switch (game.getState()) {

            case RUNNING:
                renderGame(deltaTime);
                drawOverlays(deltaTime);
                break;
            case IA_PLAYING:
                renderGame(deltaTime);
                break;
            case MENU:
                renderMenu(deltaTime);
                drawOverlays(deltaTime);
                break;
            case STAT:
                renderStats(deltaTime);
                drawOverlays(deltaTime);
                break;
            case INFO:
                // If the info state has no focused unit, the menu is closed and nothing more is
                // drawn this frame.
                if (game.getFocusedUnit() != null) {
                    renderInfo(deltaTime, game.getFocusedUnit());
                    drawOverlays(deltaTime);
                } else {
                    game.closeMenu();
                }

                break;
            case SWITCH:
                renderDaySwitch(deltaTime);
                break;
            case END:
                renderEndScreen(deltaTime);
                drawOverlays(deltaTime);
                break;
        }

        // Ends with the hud matrix set on the batch, whatever the state drew.
        batch.setProjectionMatrix(hudCamera.combined);
    }

    /**
     * Two batch passes: action buttons in the scrolling ui space, then panel buttons in the fixed
     * hud space. Each camera gets its own begin/end around its matrix.
     */
    public void drawOverlays(float deltaTime) {
        batch.setProjectionMatrix(uiCamera.combined);
        batch.begin();

        for (Button button : game.getActionButtons()) {
            button.draw(batch, uiAssets.fontSize25);
        }
        batch.end();

        batch.setProjectionMatrix(hudCamera.combined);
        batch.begin();
        for (Control panelButton : game.getPanelButtons()) {
            panelButton.draw(batch);
        }
        batch.end();
    }

    /**
     * End screen: panel, title, the active players' footers spread in equal slots, a solo or multi
     * message, and in versus mode the score with up to three images.
     */
    public void renderEndScreen(float deltaTime) {
        this.batch.setProjectionMatrix(hudCamera.combined);
        this.batch.begin();

        batch.draw(assets.terrainRegion7,
                layout.endPanelX,
                layout.endPanelY,
                layout.endPanelW,
                layout.endPanelH
        );

        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize20Extra,
                uiAssets.strings.get("game.end"),
                layout.endTitleX,
                layout.endTitleY,
                layout.endTitleW,
                layout.endTitleH
        );

        // Each active player gets starsTotalW divided by the player count. With three players and
        // 600 total, the slots start at starsX, starsX + 200 and starsX + 400, each 200 wide. With
        // no active players the loop does not run.
        for (int i = 0; i < game.getActivePlayers().size(); i++) {
            DrawHelper.drawImageSquare(batch, game.getActivePlayers().get(i).getNation().getFooter(),
                    layout.starsX + i * layout.starsTotalW / game.getActivePlayers().size(),
                    layout.starsY,
                    layout.starsTotalW / game.getActivePlayers().size(),
                    layout.starW,
                    layout.starH
            );
        }

        // More than one active player shows "game.end_text_multi". One or zero shows
        // "game.end_text_solo".
        if (game.getActivePlayers().size() > 1) {
            DrawHelper.drawLabelCenter(batch,
                    uiAssets.fontSize25,
                    uiAssets.strings.get("game.end_text_multi"),
                    layout.endTextX,
                    layout.endTextY,
                    layout.endTextW,
                    layout.endTextH
            );

        } else {
            DrawHelper.drawLabelCenter(batch,
                    uiAssets.fontSize25,
                    uiAssets.strings.get("game.end_text_solo"),
                    layout.endTextX,
                    layout.endTextY,
                    layout.endTextW,
                    layout.endTextH
            );
        }

        if (game.isVersusMode()) {
            // The score label takes the left half of the score box. Its text is the translated
            // "game.score" plus getPendingReward.
            DrawHelper.drawLabelCenter(batch,
                    uiAssets.fontSize25,
                    uiAssets.strings.get("game.score") + " " + game.getPendingReward(),
                    layout.scoreX,
                    layout.scoreY,
                    layout.scoreW / 2,
                    layout.scoreH
            );

            // The right half holds three slots, each scoreW/6 wide, and one image is drawn for
            // each slot below getTickCount. A tick count of 2 draws at scoreX + scoreW/2 and
            // scoreX + scoreW/2 + scoreW/6. Counts of 3 or more fill all three.
            for (int i = 0; i < 3; i++) {
                if (i < game.getTickCount()) {
                    DrawHelper.drawImageSquare(batch, assets.loadingTexture,
                            layout.scoreX + layout.scoreW / 2 + i * layout.scoreW / 6,
                            layout.scoreY,
                            layout.scoreW / 6,
                            layout.scoreH,
                            layout.starOrigin
                    );
                }
            }
        }
        this.batch.end();
    }

    /**
     * Running-game hud: the header bar, then either the computer-turn strip or one selection
     * strip. The unit strip wins over the building strip, and the building strip over the tile
     * strip. Nothing extra is drawn when nothing is selected.
     */
    public void renderGame(float deltaTime) {
        batch.setProjectionMatrix(hudCamera.combined);
        batch.begin();
        drawHeader(batch, deltaTime);

        if (game.isIaPlaying()) {
            drawRobotTurn(deltaTime, game.getCurrentPlayer());

        } else {
            if (game.getSelectedUnit() != null) {
                drawBotRow(batch, deltaTime, game.getSelectedUnit());
            } else if (game.getSelectedBuilding() != null) {
                drawHumanRow(batch, deltaTime, game.getSelectedBuilding());
            } else if (game.getSelectedTile() != null) {
                drawRobotRow(batch, deltaTime, game.getSelectedTile());
            }
        }
        batch.end();
    }

    /**
     * Info panel for one unit: name, portrait, max move with its icon, range, category icon,
     * overlay sprites and wrapped description text.
     */
    public void renderInfo(float deltaTime, Unit unit) {
        batch.setProjectionMatrix(hudCamera.combined);
        batch.begin();

        batch.draw(assets.terrainRegion7,
                layout.panelX,
                layout.panelY,
                layout.panelW,
                layout.panelH
        );

        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize20Extra,
                uiAssets.strings.get(unit.getName()),
                layout.headerX,
                layout.headerY,
                layout.headerW,
                layout.headerH
        );

        DrawHelper.drawImageSquare(batch, unit.getFrontSprite(),
                layout.portraitX,
                layout.portraitY,
                layout.portraitW,
                layout.portraitH,
                layout.portraitOrigin
        );

        DrawHelper.drawImageSquare(batch, assets.unitRegion13,
                layout.infoNameX,
                layout.infoNameY,
                layout.infoNameW,
                layout.infoNameH,
                layout.infoNameOrigin
        );
        // Each value sits in the cell right after its icon. Max move is in cell 1 after the
        // unitRegion13 icon.
        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize25,
                unit.getMaxMove() + "",
                layout.infoNameX + 1 * layout.infoNameW,
                layout.infoNameY,
                layout.infoNameW,
                layout.infoNameH
        );


        DrawHelper.drawImageSquare(batch, assets.unitRegion12,
                layout.infoNameX + 2 * layout.infoNameW,
                layout.infoNameY,
                layout.infoNameW,
                layout.infoNameH,
                layout.infoNameOrigin
        );
        // Range shows getRange()[0] and [1] joined by " - ", so an array of {1, 3} reads "1 - 3".
        // The array needs at least two entries.
        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize25,
                unit.getRange()[0] + " - " + unit.getRange()[1],
                layout.infoNameX + 3 * layout.infoNameW,
                layout.infoNameY,
                layout.infoNameW,
                layout.infoNameH
        );

        // The label covers three type cells. The category icon takes the fourth, at typeX +
        // 3*typeCellW.
        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize25,
                uiAssets.strings.get("game.type"),
                layout.typeX,
                layout.typeY,
                layout.typeCellW * 3f,
                layout.typeH
        );

        DrawHelper.drawImageSquare(batch, unit.getCategoryIcon(assets),
                layout.typeX + 3 * layout.typeCellW,
                layout.typeY,
                layout.typeCellW,
                layout.typeH,
                layout.typeOrigin
        );

        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize25,
                uiAssets.strings.get("game.attack"),
                layout.attackX,
                layout.attackY,
                layout.attackCellW * 3f,
                layout.attackH
        );

        // Overlay sprites start in the fourth attack cell, after the three-cell label. Sprite i
        // goes at attackX + (i+3)*attackCellW. getOverlaySprites is called again on each pass and
        // for each draw.
        for (int i = 0; i < unit.getOverlaySprites(assets).length; i++) {
            DrawHelper.drawImageSquare(batch, unit.getOverlaySprites(assets)[i],
                    layout.attackX + (i + 3) * layout.attackCellW,
                    layout.attackY,
                    layout.attackCellW,
                    layout.attackH,
                    layout.attackOrigin
            );
        }


        // wrapped text, aligned left and top (10)
        uiAssets.fontSize20.draw(batch,
                uiAssets.strings.get(unit.getDescription()),
                layout.ammoX,
                layout.ammoY + layout.ammoYOffset,
                layout.ammoW,
                10,
                true
        );

        batch.end();
    }

    /**
     * For each position, from the highest index down to 0, draws the map's terrain tile and then
     * any building on it, so a building always covers its own tile. Both loop bounds come from
     * getBuildings().length.
     */
    public void drawGrid(SpriteBatch batch, float deltaTime) {
        for (int column = game.getBuildings().length - 1; column >= 0; column--) {
            for (int row = game.getBuildings().length - 1; row >= 0; row--) {
                game.getMapData().drawTile(batch, deltaTime, column, row);
                if (game.getBuildings()[column][row] != null) {
                    game.getBuildings()[column][row].render(batch, deltaTime, assets);
                }
            }
        }
    }

    /**
     * Settings menu in hud space: panel, "game.menu" title, audio label with the toggles, speed
     * label with two column headings, then the selectors.
     */
    public void renderMenu(float deltaTime) {
        batch.setProjectionMatrix(hudCamera.combined);
        batch.begin();

        batch.draw(assets.terrainRegion7,
                layout.panelX,
                layout.panelY,
                layout.panelW,
                layout.panelH
        );

        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize40Extra,
                uiAssets.strings.get("game.menu"),
                layout.headerX,
                layout.headerY,
                layout.headerW,
                layout.headerH
        );

        DrawHelper.drawLabelLeft(batch,
                uiAssets.fontSize30Extra,
                uiAssets.strings.get("settings.audio"),
                layout.audioX,
                layout.audioY,
                layout.audioW,
                layout.audioH
        );
        // Each toggle draws itself with the two fonts passed here, using its own stored position.
        for (Button2 toggle : game.getToggles()) {
            toggle.draw(batch, uiAssets.fontSize20Extra, uiAssets.fontSize25Extra);
        }


        DrawHelper.drawLabelLeft(batch,
                uiAssets.fontSize30Extra,
                uiAssets.strings.get("settings.speed"),
                layout.speedX,
                layout.speedY,
                layout.speedW,
                layout.speedH
        );

        // The user speed heading takes the left half of speedUserW, and the robot heading the
        // right half that starts at speedUserX + speedUserW/2.
        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize20Extra,
                uiAssets.strings.get("settings.speed_user"),
                layout.speedUserX,
                layout.speedUserY,
                layout.speedUserW / 2f,
                layout.speedUserH
        );
        DrawHelper.drawLabelCenter(batch,
                uiAssets.fontSize20Extra,
                uiAssets.strings.get("settings.speed_robot"),
                layout.speedUserX + layout.speedUserW / 2f,
                layout.speedUserY,
                layout.speedUserW / 2f,
                layout.speedUserH
        );


        // Selectors draw after the headings and use the same pair of fonts as the toggles.
        for (ButtonColumn selector : game.getSelectors()) {
            selector.draw(batch, uiAssets.fontSize20Extra, uiAssets.fontSize25Extra);
        }
        batch.end();
    }
}
