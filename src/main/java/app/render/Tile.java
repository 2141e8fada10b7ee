/*
 * Represents one board cell's terrain and picks its texture region from the theme's atlas by
 * terrain, variant and, for sea, the cell's row and column. The constructor and configure both
 * derive scale, the region's height-to-width ratio, from the chosen region, so both need a theme
 * with sprites and a terrain and variant that map to a region. draw renders the cell at full size,
 * and drawScaled fits it into a square of blockSize split into tileNum cells per side.
 */
package app.render;

import app.layout.GameAssets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Tile extends Sprite {

    private Theme theme;
    private int terrain;
    private int variant;

    public Tile(int x, int y, Theme theme, int terrain, int variant) {
        super(x, y);

        this.theme = theme;
        this.terrain = terrain;
        this.variant = variant;

        // Example: a region 64 wide and 48 high gives scale 0.75, so draw uses a height of 0.75
        // cell widths.
        scale = (float)getFrontSprite().getRegionHeight() / getFrontSprite().getRegionWidth();
    }

    /**
     * Terrain 1 gives 1, 2 gives 2, 5 gives 4, and every other terrain gives 0.
     */
    public int getFrameIndex() {
        int frame = 0;

        switch (terrain) {
            case 1:
                frame = 1;
                break;
            case 2:
                frame = 2;
                break;
            case 5:
                frame = 4;
                break;
        }

        return frame;
    }

    public Theme getTheme() { return theme; }

    public int getTerrain() { return terrain; }

    public int getVariant() { return variant; }

    public boolean isMountains() { return terrain == 5; }

    public boolean isSea() { return terrain == 4; }

    public boolean isRiver() { return terrain == 6; }

    public void configure(Theme theme, int terrain, int variant) {
        this.theme = theme;
        this.terrain = terrain;
        this.variant = variant;

        // Recomputed because a new terrain or variant can pick a region with different
        // proportions.
        scale = (float)getFrontSprite().getRegionHeight() / getFrontSprite().getRegionWidth();
    }

    @Override
    public String getName() {
        String name = null;

        switch (terrain) {
            case 1:
                name = "tile.plain";
                break;
            case 2:
                name = "tile.forest";
                break;
            case 3:
                name = "tile.beach";
                break;
            case 4:
                name = "tile.sea";
                break;
            case 5:
                name = "tile.mountains";
                break;
            case 6:
                name = "tile.river";
                break;
            case 7:
                name = "tile.road";
                break;
        }

        return name;
    }

    @Override
    public TextureRegion getFrontSprite() {
        // Terrains outside 1 to 7 return null, which the constructor and configure cannot divide
        // by.
        switch (terrain) {
            case 1:
                return theme.getSprites().region0001;
            case 2:
                return theme.getSprites().region0002;
            case 3:
                return theme.getSprites().region0003;
            case 4:
                // sea cells on the first row or column use edge images
                if (column == 0 && row == 0) {
                    return theme.getSprites().region0021;
                }
                if (row == 0) {
                    return theme.getSprites().region0022;
                }
                if (column == 0) {
                    return theme.getSprites().region0023;
                }
                return theme.getSprites().region0004;
            case 5:
                return theme.getSprites().region0005;
            case 6:
                // River variants 1 to 6 each have their own image.
                switch (variant) {
                    case 1:
                        return theme.getSprites().region0006;
                    case 2:
                        return theme.getSprites().region0007;
                    case 3:
                        return theme.getSprites().region0008;
                    case 4:
                        return theme.getSprites().region0009;
                    case 5:
                        return theme.getSprites().region0010;
                    case 6:
                        return theme.getSprites().region0011;
                    default:
                        break;
                }
                // other river variants use the road images
                break;
            // Roads go straight to the variant switch below.
            case 7:
                break;
            default:
                return null;
        }

        // Shared by roads and by river variants outside 1 to 6; variants 1 to 9 each have one
        // image, and anything else returns null.
        switch (variant) {
            case 1:
                return theme.getSprites().region0014;
            case 2:
                return theme.getSprites().region0015;
            case 3:
                return theme.getSprites().region0016;
            case 4:
                return theme.getSprites().region0017;
            case 5:
                return theme.getSprites().region0018;
            case 6:
                return theme.getSprites().region0019;
            case 7:
                return theme.getSprites().region0012;
            case 8:
                return theme.getSprites().region0013;
            case 9:
                return theme.getSprites().region0020;
            default:
                break;
        }

        return null;
    }

    @Override
    public TextureRegion getBackSprite() { return getFrontSprite(); }

    public void draw(SpriteBatch batch, float size, GameAssets assets) {
        TextureRegion image = getFrontSprite();

        // Drawn a quarter of a cell height below the position, one cell wide and as tall as the
        // region's ratio gives, so a region taller than wide reaches above its cell.
        batch.draw(image, position.x, position.y - cellHeight * 0.25f, cellWidth, cellWidth * scale);
    }

    public void drawScaled(SpriteBatch batch, float offsetX, float offsetY, float blockSize, int tileNum) {
        TextureRegion image = getFrontSprite();

        // This local factor maps board coordinates into the block and hides the field, which stays
        // the aspect ratio. Example: blockSize 400, tileNum 10 and cellWidth 80 give 0.5 and a
        // cell 40 wide, and x gains 200 minus 20, so 180 beyond offsetX plus half the position.
        float scale = blockSize / tileNum / cellWidth;

        float posX = offsetX + position.x * scale;
        float posY = offsetY + position.y * scale;

        float size = blockSize / tileNum;
        float sizeX = posX + blockSize / 2 - size / 2;
        float sizeY = posY - cellHeight * 0.25f * scale;

        batch.draw(image, sizeX, sizeY, size, size * this.scale);
    }

}
