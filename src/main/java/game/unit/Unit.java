/*
 * Models one game unit as a drawable sprite: its stats, how it moves, how it fights, carrying
 * another unit, and how it is drawn. Moving is a two-phase flow. findMovePaths lists the tile
 * paths the unit can take. A chosen path goes to moveAlongPath, which commits the new tile, fuel
 * and moves at once and builds screen waypoints. update then calls moveStep each frame until the
 * last waypoint, where hasAnyAction picks IDLE or STOP. The fade, blink and spawn counters are
 * driven by libGDX Timer tasks and share one rule: 10 means finished and any lower value means an
 * animation is running. The speed settings are static and shared by every unit.
 */
package game.unit;

import java.util.ArrayList;

import game.building.Building;
import app.layout.GameAssets;
import app.layout.LayoutMetrics;
import app.layout.MainGame;
import app.render.GameController;
import app.render.Player;
import app.render.Sprite;
import app.render.Tile;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;

/**
 * Subclasses supply the sprites and the description, and createUnit maps the numeric type ids to
 * them. Many rules below test typeId directly, so a new subclass needs the same id here as in
 * createUnit.
 */
public abstract class Unit extends Sprite {
    
    /**
     * Only canMoveOnTerrain reads this to decide terrain rules; FIXED units also never turn and
     * always have rank 0.
     */
    public static enum MovementType { 
        
        GROUND, AIR, NAVAL, FIXED
    }

    
    /**
     * The declaration order matches getFacingIndex and directionFromIndex (SOUTH 0, WEST 1, NORTH
     * 2, EAST 3).
     */
    public static enum Direction { SOUTH, WEST, NORTH, EAST }
    
    /**
     * Per-step distance for units whose player is not human. It is 0 until setSlowSpeed runs, and
     * getSlowSpeedLevel reports 0 as level 0.
     */
    public static float slowSpeed;
    
    /**
     * Per-step distance for human players' units, set through setFastSpeed. Like slowSpeed it is
     * shared by every unit.
     */
    public static float fastSpeed;

    protected int typeId;
    protected MovementType moveType;
           
    protected Sound fireSound;
    
    protected Player player;
    
    /**
     * Spent one per attack; isAmmoLow compares it with getMaxAmmo rather than with a stored
     * maximum.
     */
    protected int ammo;
    
    /**
     * Reduced by one per tile moved. An air unit that ends a move with 0 fuel is removed through
     * board.killUnit.
     */
    protected int fuel;
        
    /**
     * Two entries, read as range[0] and range[1] by hasLongRange and hasSingleRange; other lengths
     * are not handled.
     */
    protected int[] range;
        
    /**
     * The unit held by this one, or null. Once loaded, the passenger is out of the player's unit
     * list and only comes back through unloadAt.
     */
    protected Unit carried;
        
    protected Direction facing;
        
    protected int health;
        
    protected int price;
    
    protected int maxMove;
    
    /**
     * The screen point the current move segment is heading for; always the head of waypoints while
     * moving.
     */
    private Vector2 target;
    
    /**
     * Reset to maxMove by reset, cut by path length in moveAlongPath, and set to 0 by halt.
     */
    private int movesLeft;
    
    protected Sound moveSound;
    
    /**
     * Counts from 1 to 10 while a hit animation runs; 10 means no animation.
     */
    private int blinkCounter = 10;
    
    protected int rank;
    
    /**
     * Runs from 0 to 10 after restockFuelAmmo and sets the spawn icon's height.
     */
    private int spawnCounter = 10;
    
    /**
     * The id returned by MainGame.playSound, kept so moveStep can stop this same sound instance.
     */
    private long moveStartTime;
    
    /**
     * reset gives IDLE, moveAlongPath gives MOVE, attackUnit gives FIRE, and halt gives STOP. The
     * drawing and update code branch on this value.
     */
    public static enum UnitState { IDLE, MOVE, FIRE, STOP }
    
    
    protected int[] damageTable;

    
    protected UnitState state;

    /**
     * Screen points for the start, each turn and the end of the current path. moveStep removes
     * them from the front as it reaches them.
     */
    private ArrayList<Vector2> waypoints;
    
    /**
     * Held only while a move animates: set in moveAlongPath and cleared in moveStep when the last
     * waypoint is reached.
     */
    private GameController board;
    
    /**
     * Each entry is a list of {column, row} tiles that starts at the unit's tile. It is null until
     * initPaths or findMovePaths runs.
     */
    private ArrayList<ArrayList<int[]>> movePaths;
    
    
    /**
     * Accumulates frame deltas while in FIRE and is passed to getFireSprite to pick the frame.
     */
    private float fireProgress = 0;
       
    /**
     * Counts from 1 to 10 during startFadeIn; drawUnit uses it as the divisor of the alpha.
     */
    private int fadeCounter = 10;

    

    public static final int[] statTableH = { 1, 1 };
    
    public static final int[] statTableI = { 1, 1 };
    
    public static final int[] statTableJ = { 2, 3 };
    
    public static final int[] statTableK = { 1, 1 };

    public static final int[] statTableL = { 1, 1 };

    public static final int[] statTableM = { 1, 1 };

    public static final int[] statTableN = { 0, 0 };

    public static final int[] statTableO = { 2, 4 };

    public static final int[] statTableP = { 1, 1 };

    public static final int[] statTableQ = { 1, 2 };

    public static final int[] statTableR = { 2, 5 };

    public static final int[] statTableS = { 1, 4 };
    
    public static final int[] statTableT = { 1, 1 };
    
    public static final int[] statTableU = { 1, 1 };
    
    public static final int[] statTableV = { 0, 0 };
    
    public static final int[] statTableW = { 0, 0 };
    
    public static final int[] statTableX = { 1, 1 };
    
    public static final int[] statTableY = { 2, 6 };
    
    public static final int[] statTableZ = {0, 0};

    public static final int[] statTableA0 =
        { 55, 45, 55, 12, 5, 2, 14, 15, 15, 2, 2, 5, 0, 0, 0, 2, 4, 4, 1 };

    public static final int[] statTableB0 = 
        { 65, 55, 65, 85, 55, 15, 75, 70, 65, 20, 20, 30, 0, 0, 0, 5, 15, 15, 3 };
    
    public static final int[] statTableC0 =
        { 55, 45, 60, 12, 5, 2, 14, 15, 15, 2, 2, 5, 0, 0, 0, 2, 4, 4, 1 };
    
    public static final int[] statTableD0 =
        { 65, 55, 60, 55, 10, 5, 15, 15, 15, 5, 5, 10, 0, 0, 0, 2, 6, 6, 1 };

    public static final int[] statTableE0 =
        { 75, 70, 75, 85, 55, 25, 75, 70, 65, 20, 20, 30, 0, 0, 0, 10, 20, 20, 5 };

    public static final int[] statTableF0 =
        { 105, 95, 105, 90, 70, 55, 85, 90, 90, 40, 40, 50, 0, 0, 0, 20, 30, 30, 10};

    public static final int[] statTableG0 =
        { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    
    public static final int[] statTableH0 =
        { 90, 85, 85, 80, 70, 45, 70, 75, 80, 25, 25, 40, 0, 0, 0, 30, 50, 50, 15 };

    
    public static final int[] statTableI0 =
        { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 70, 60, 65, 0, 0, 0, 0 };
    
    public static final int[] statTableJ0 =
        { 65, 55, 60, 55, 10, 5, 15, 15, 15, 4, 4, 10, 0, 0, 0, 3, 6, 6, 2 };
    
    public static final int[] statTableK0 =
        { 90, 85, 85, 80, 70, 45, 70, 75, 80, 25, 25, 40, 0, 0, 0, 30, 50, 50, 20 };

    
    public static final int[] statTableL0 =
        { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 85, 75, 80, 0, 0, 0, 0 };
    
    public static final int[] statTableM0 =
        { 80, 80, 80, 70, 60, 50, 65, 70, 70, 20, 20, 30, 55, 70, 70, 35, 45, 55, 25 };

    public static final int[] statTableN0 =
        { 120, 120, 120, 110, 105, 95, 105, 105, 105, 40, 40, 50, 0, 0, 0, 75, 80, 90, 50 };

    public static final int[] statTableO0 =
        { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    
    public static final int[] statTableP0 =
        { 90, 90, 90, 85, 80, 60, 80, 85, 80, 35, 35, 45, 0, 0, 0, 65, 75, 85, 50 };
   
    public static final int[] statTableQ0 =
        { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 80, 70, 75, 0, 0, 0, 0 };

    public static final int[] statTableR0 =
        { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    public static final int[] statTableS0 =
        { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    
        
    /**
     * The parameters map, in order, to typeId, moveType, price (r), maxMove (m), range (t), health
     * (h), ammo (d), fuel (g) and damageTable (dam).
     */
    public Unit(int x, int y, Direction f, Player owner, int id, MovementType mt, 
            int r, int m, int[] t, int 
            h, int d, int g, int[] dam, 
            Sound fs, Sound ms) {
        super(x, y);
        
        typeId = id;
        moveType = mt;
        player = owner;
        price = r;
        maxMove = m;
        range = t;
        health = h;
        ammo = d;
        fuel = g;
        damageTable = dam;
        fireSound = fs;
        moveSound = ms;
        facing = f;
        
        // reset must follow the field assignments, since it copies maxMove into movesLeft.
        reset();
        // The scale comes from getCurrentSprite, which subclasses define.
        updateSpriteScale();

    }
    
    /**
     * Adds one new path: a copy of path plus the tile (cx, cy). The input path is left untouched.
     * The copy is shallow, which is enough because no tile array is ever changed.
     */
    private void extendPath(GameController board, ArrayList<int[]> path, int cx,
            int cy) {
        ArrayList<int[]> copy = (ArrayList<int[]>) path.clone();
        // Tiles off the board, or ones canReachTile rejects, add nothing. Tiles already on the
        // path are not excluded, so a path may step back onto a tile it passed, and several paths
        // may end on the same tile.
        if ((cx < 0 || cx >= board.getBoardSize() || cy < 0
                || cy >= board.getBoardSize())
                || (!canReachTile(board, cx, cy))) {
            return;
        }
        copy.add(new int[] { cx, cy });
        movePaths.add(copy);
    }
    
    /**
     * Any id outside 1 to 19 returns null, so callers get no unit rather than an exception.
     */
    public static Unit createUnit(int x, int y, Player owner, int id,
            Direction facing) {
        switch (id) {
            case 1:
                return new Infantry(x, y, owner, facing);
            case 2:
                return new Bazooka(x, y, owner, facing);
            case 3:
                return new Sniper(x, y, owner, facing);
            case 4:
                return new Jeep(x, y, owner, facing);
            case 5:
                return new LightTank(x, y, owner, facing);
            case 6:
                return new HeavyTank(x, y, owner, facing);
            case 7:
                return new Truck(x, y, owner, facing);
            case 8:
                return new Artillery(x, y, owner, facing);
            case 9:
                return new Halftrack(x, y, owner, facing);
            case 10:
                return new BunkerMachineGun(x, y, owner, facing);
            case 11:
                return new BunkerArtillery(x, y, owner, facing);
            case 12:
                return new Flak(x, y, owner, facing);
            case 13:
                return new Fighter(x, y, owner, facing);
            case 14:
                return new Bomber(x, y, owner, facing);
            case 15:
                return new Transporter(x, y, owner, facing);
            case 16:
                return new Battleship(x, y, owner, facing);
            case 17:
                return new Destroyer(x, y, owner, facing);
            case 18:
                return new Lander(x, y, owner, facing);
            case 19:
                return new AircraftCarrier(x, y, owner, facing);
            }
            return null;
    }
    
    private boolean isSpawning() {
        return spawnCounter < 10;
    }
    
    /**
     * Exact float comparison works because setFastSpeed only ever stores these same literals. Any
     * other value, including the initial 0, reports level 0.
     */
    public static int getFastSpeedLevel() {
        if (fastSpeed == 0.06F) {
            return 1;
        } else if (fastSpeed == 0.09F) {
            return 2;
        }
        return 0;
    }
    
    /**
     * All the status icons are cellWidth/4 squares. This one and the other two low-supply icons
     * sit at the top-left, inset by cellWidth/6.
     */
    private void drawLowAmmoIcon(SpriteBatch sb, float stateTime,
            GameAssets assets) {
        TextureRegion ammo = (TextureRegion) assets.attackAnimation.getKeyFrame(stateTime);
        sb.draw(ammo,
                    position.x + cellWidth / 6,
                    position.y + cellHeight - cellWidth / 4,
                    cellWidth / 4, cellWidth / 4);

    }
    
    private void drawLowAmmoFuelIcon(SpriteBatch sb, float stateTime,
            GameAssets assets) {
        TextureRegion fuel = (TextureRegion) assets.sailAnimation.getKeyFrame(stateTime);
        sb.draw(fuel,
                    position.x + cellWidth / 6,
                    position.y + cellHeight - cellWidth / 4, cellWidth / 4,
                    cellWidth / 4);
    }
    
    private void drawLowFuelIcon(SpriteBatch sb, float stateTime,
            GameAssets assets) {
        TextureRegion fuel = (TextureRegion) assets.walkAnimation.getKeyFrame(stateTime);
        sb.draw(fuel,
                    position.x + cellWidth / 6,
                    position.y + cellHeight - cellWidth / 4, cellWidth / 4,
                    cellWidth / 4);
    }
    
    /**
     * Drawn at the top-right corner, mirroring the top-left inset. It shows the passenger's carry
     * sprite.
     */
    private void drawCarriedIcon(SpriteBatch sb, float stateTime,
            GameAssets assets) {
        TextureRegion carry = getCarried().getCarrySprite();
        sb.draw(carry,
                position.x - cellWidth / 6 + cellWidth - cellWidth / 4,
                position.y + cellHeight - cellWidth / 4, cellWidth / 4,
                cellWidth / 4);

    }
    
    /**
     * The y offset grows with spawnCounter: at 0 the icon sits at the tile's bottom, and at 9 it
     * is 0.45 of cellHeight higher.
     */
    private void drawSpawnIcon(SpriteBatch sb, float stateTime,
            GameAssets assets) {
        TextureRegion spawn = assets.terrainRegion8;
        sb.draw(spawn,
                    position.x + cellWidth / 4,
                    position.y + cellHeight / 2 * (spawnCounter / 10f), cellWidth / 2,
                    cellWidth / 2);

    }
    
    /**
     * Each call returns one fixed step; moveStep does not use the frame delta. Units of human
     * players use fastSpeed and all others use slowSpeed. Before scaling, NORTH is +y, SOUTH is
     * -y, EAST is +x and WEST is -x.
     */
    private Vector2 getMoveDelta() {
        float speed;
        if (player.isHuman()) {
            speed = fastSpeed;
        } else {
            speed = slowSpeed;
        }
        switch (facing) {
            case NORTH:
                return LayoutMetrics.scalePoint(new Vector2(0, speed));
            case SOUTH:
                return LayoutMetrics.scalePoint(new Vector2(0, -speed));
            case EAST:
                return LayoutMetrics.scalePoint(new Vector2(speed, 0));
            case WEST:
                return LayoutMetrics.scalePoint(new Vector2(-speed, 0));
        }
        // Only a null facing gets here, and the switch would already have thrown on that. So this
        // return is never taken.
        return new Vector2(position.x, position.y);
    }
    
    public static int getSlowSpeedLevel() {
        if (slowSpeed == 0.06F) {
            return 1;
        } else if (slowSpeed == 0.09F) {
            return 2;
        }
        return 0;
    }
    
    private void addFireProgress(float delta) {
        fireProgress += delta;
    }
    
    /**
     * Levels 0, 1 and 2 give 0.03, 0.06 and 0.09 per step. Any other level leaves the speed
     * unchanged.
     */
    public static void setFastSpeed(int level) {

        switch (level) {
            case 0:
                fastSpeed = 0.03F;
                break;
            case 1:
                fastSpeed = 0.06F;
                break;
            case 2:
                fastSpeed = 0.09F;
                break;
        }
    }

    /**
     * Needs moveAlongPath to have run first, since it uses board, target and waypoints. Each call
     * either advances one fixed step or, once the next step would pass the target, snaps onto the
     * target and moves to the next waypoint.
     */
    private void moveStep(float delta) {
        if (!player.isHuman()) {
            board.showMessage(position);
        }

        boolean targetReached = isPastTarget(position, target);
        if (targetReached) {
            // Snapping stops the small overshoot a fixed step would leave. position now refers to
            // the same Vector2 as the waypoint just removed.
            position = target;
            waypoints.remove(0);
            if (waypoints.isEmpty()) {
                // Out of fuel after the last step, an air unit is stopped and killed. Any other
                // unit stays selectable (IDLE) only while hasAnyAction finds something left to do.
                if (isAirUnit() && fuel == 0) {
                    halt();
                    board.killUnit(this);
                } else {
                    if (hasAnyAction(board)) {
                        state = UnitState.IDLE;
                    } else {
                        halt();
                    }
                }
                
                MainGame.stopSound(getMoveSound(), moveStartTime);

                // Dropping the board reference marks the move as finished; a new move must go
                // through moveAlongPath again.
                board = null;
            } else {
                target = waypoints.get(0);
                faceTowards(target);
            }
        } else {
            Vector2 delt = getMoveDelta();
            position.x += delt.x;
            position.y += delt.y;
        }
        
    }
    
    public static void setSlowSpeed(int level) {
        switch (level) {
            case 0:
                slowSpeed = 0.03F;
                break;
            case 1:
                slowSpeed = 0.06F;
                break;
            case 2:
                slowSpeed = 0.09F;
                break;
        }

    }
    
    /**
     * Draw calls use cellWidth * scale as the height, so a sprite keeps its aspect ratio at cell
     * width. For example, a 32×48 region gives scale 1.5.
     */
    private void updateSpriteScale() {
        scale = (float) this.getCurrentSprite().getRegionHeight() / (float) this.getCurrentSprite().getRegionWidth();
    }

    /**
     * Inverse of getFacingIndex; any index outside 0 to 3 falls back to SOUTH.
     */
    public static Direction directionFromIndex(int i) {
        switch (i) {
            case 0:
                return Direction.SOUTH;
            case 1:
                return Direction.WEST;
            case 2:
                return Direction.NORTH;
            case 3:
                return Direction.EAST;
            default:
                return Direction.SOUTH;
        }
    }
    
    private boolean isDamageAnimating() {
        return blinkCounter < 10;
    }
    
    private boolean isFadingIn() {
        return fadeCounter < 10;
    }
    
    /**
     * Only holders whose isIndirectFire is true, with something on board, qualify. The whole board
     * is scanned, and the first tile where board.canDropAt accepts this unit ends the search.
     */
    public boolean hasUnloadTarget(GameController board) {
        if (isIndirectFire() && carried != null) {
            for (int i = 0; i < board.getBoardSize(); i++) {
                for (int j = 0; j < board.getBoardSize(); j++) {
                    if (board.canDropAt(this, i, j)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isUnloaded() {
        return carried == null;
    }

    /**
     * Asks whether this unit can board other. Other must be a non-null unit with isIndirectFire
     * true, hold nothing, and belong to the same player. Ground units may board id 18 (Lander);
     * infantry (ids 1 to 3) may board any such holder; air units may board only id 19
     * (AircraftCarrier). Naval and fixed units never board.
     */
    public boolean canLoadInto(Unit other) {
        if (other == null || !other.isIndirectFire()
                || !other.isUnloaded()
                || !getPlayer().equals(other.getPlayer())) {
            return false;
        }
        if (isGround()) {
            if (other.getTypeId() == 18) {
                return true;
            }
            if (isInfantry()) {
                return true;
            }
            return false;
        } else if (isAirUnit()) {
            if (other.getTypeId() == 19) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Units are compared by team, not by player, so two players on one team are not enemies.
     */
    public boolean isEnemyOf(Unit other) {
        return player.getTeam() != other.getPlayer().getTeam();
    }

    public boolean canReachTile(GameController board, int x, int y) {
        // a building of type 5 can be entered whatever the terrain below it
        return (board.getUnitAt(x, y) == null && 
                (canMoveOnTerrain(board.getMapData().getTile(x, y)) 
                        || (board.getBuildings()[x][y] != null
                            && board.getBuildings()[x][y].getType() == 5)));
      }

    /**
     * These ids are Infantry, Bazooka and Sniper in createUnit. Being infantry widens terrain
     * access, boarding and the building check.
     */
    public boolean isInfantry() {
        return typeId == 1 
                || typeId == 2 
                || typeId == 3;
    }
    
    /**
     * Only ids 7 and 19 can return true. Id 7 looks for a same-player ground unit, and id 19 for a
     * same-player air unit, on one of the four tiles at Manhattan distance 1. Every tile of the
     * board is tested for that distance.
     */
    public boolean hasNearbyCarrier(GameController board) {
        if (typeId == 7) {
            for (int i = 0; i < board.getBoardSize(); i++) {
                for (int j = 0; j < board.getBoardSize(); j++) {
                    if (Math.abs(this.getColumn() - i) + Math.abs(this.getRow() - j) == 1) {
                        Unit nearby = board.getUnits()[i][j];
                        if (nearby != null && nearby.isGround() && this.getPlayer().equals(board.getUnits()[i][j].getPlayer())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        else if (typeId == 19) {
            for (int i = 0; i < board.getBoardSize(); i++) {
                for (int j = 0; j < board.getBoardSize(); j++) {
                    if (Math.abs(this.getColumn() - i) + Math.abs(this.getRow() - j) == 1) {
                        Unit nearby = board.getUnits()[i][j];
                        if (nearby != null && nearby.isAirUnit() && this.getPlayer().equals(board.getUnits()[i][j].getPlayer())) {
                            return true;
                        }
                    }
                }
            }
        }
        
        return false;
    }
    
    public boolean isFixed() {
        return moveType == MovementType.FIXED;
    }
        
    /**
     * Changes facing only when the target differs on both axes; a target in a straight line keeps
     * the current facing. The scale is recomputed either way.
     */
    public void faceTowards(Vector2 i) {
        if (i.x > position.x && i.y > position.y) {
            facing = Direction.EAST;
        } else if (i.x < position.x && i.y < position.y) {
            facing = Direction.WEST;
        } else if (i.x < position.x && i.y > position.y) {
            facing = Direction.NORTH;
        } else if (i.x > position.x && i.y < position.y) {
            facing = Direction.SOUTH;
        }
        updateSpriteScale();
    }
    
    public boolean isGround() {
        return moveType == MovementType.GROUND;
    }
       
    public boolean isDamaged() {
        return health < 100;
    }

    public boolean isIdle() {
        return state == UnitState.IDLE;
    }
 
    /**
     * Starts at 1 and rises every 0.025 s. At 10 (about 0.2 s) the unit is taken off its player's
     * list and the task cancels. While it runs, drawUnit uses alpha 1/fadeCounter, so the sprite
     * fades from 1/2 toward 1/9 opacity before removal.
     */
    public void startFadeIn() {
        fadeCounter = 1;
        Timer.schedule(
                new Timer.Task() {

            @Override
            public void run() {
                fadeCounter++;
                if (fadeCounter == 10) {
                    notifyRemoved();
                    cancel();
                }
            }
        }, 0, 0.025F, 10
        );
    }
    
    /**
     * Low means at most a fifth of the maximum. For example, with a maximum of 12 the limit is
     * 2.4, so ammo of 2 or less is low. Types with a maximum of 0 are never low.
     */
    public boolean isAmmoLow() {
        return ammo <= getMaxAmmo() / 5f && getMaxAmmo() > 0;
    }
  
            
    public void initPaths() {
        movePaths = new ArrayList<>();
    }
    
    /**
     * Same rule as isAmmoLow: with a maximum of 35 the limit is 7, so fuel of 7 or less counts as
     * low.
     */
    public boolean isFuelLow() {
        return fuel <= getMaxFuel() / 5f && getMaxFuel() > 0;
    }
    
    /**
     * The passenger gets the tile and the matching screen point, is stopped for the turn, and
     * rejoins the player's unit list. The carrier halts even when it held nothing.
     */
    public void unloadAt(int x, int y) {
        if (carried != null) {
            carried.position = LayoutMetrics.scalePoint(new Vector2(x, y));
            carried.setColumn(x);
            carried.setRow(y);
            carried.halt();
            getPlayer().addUnit(carried);
            carried = null;
        }
        halt();
    }
        
    public boolean isMoving() {
        return state == UnitState.MOVE;
    }
    
    public int getAmmo() {
        return ammo;
    }
    
    public boolean isNaval() {
        return moveType == MovementType.NAVAL;
    }

    public int[] getRange() {
        return range;
    }
                
    public boolean isBoat() {
        return typeId == 7 || typeId == 19;
    }
              
    /**
     * The damage is deferred: health only drops when the counter reaches 10, after about 0.4 s of
     * 0.05 s ticks. Code that reads health straight after this call still sees the old value.
     */
    public void receiveDamage(final int amount) {
        blinkCounter = 1;
        Timer.schedule(
                new Timer.Task() {

            @Override
            public void run() {
                blinkCounter++;
                if (blinkCounter == 10) {
                    damage(amount);
                    cancel();
                }
            }
        }, 0, 0.05F, 10
        );
    }

    public abstract TextureRegion getSprite();
    
    /**
     * The x difference is tested before y, so a diagonal step counts as EAST or WEST. A
     * zero-length step yields null: two null steps count as straight, while one null step next to
     * a real one counts as a turn.
     */
    public boolean isStraightPath(Vector2 a, Vector2 b, Vector2 c) {
        Direction direction1, direction2;
        if (b.x > a.x) {
            direction1 = Direction.EAST;
        } else if (b.x < a.x) {
            direction1 = Direction.WEST;
        } else if (b.y > a.y) {
            direction1 = Direction.NORTH;
        } else if (b.y < a.y) {
            direction1 = Direction.SOUTH;
        } else {
            direction1 = null;
        }
        if (c.x > b.x) {
            direction2 = Direction.EAST;
        } else if (c.x < b.x) {
            direction2 = Direction.WEST;
        } else if (c.y > b.y) {
            direction2 = Direction.NORTH;
        } else if (c.y < b.y) {
            direction2 = Direction.SOUTH;
        } else {
            direction2 = null;
        }
        return direction1 == direction2;
    }
    
    public abstract TextureRegion getBaseSprite();

    public boolean isStopped() {
        return state == UnitState.STOP;
    }
    
    public abstract TextureRegion getCarrySprite();

    public boolean isIndirectFire() {
        return typeId == 7 || typeId == 15
                || typeId == 18
                || typeId == 19;
    }

    /**
     * Units with isIndirectFire true get an empty array. Those with isLandTransport true get five
     * regions for id 13 and one for the rest. Everyone else gets four.
     */
    public TextureRegion[] getOverlaySprites(GameAssets assets) {

        TextureRegion[] sprites = new TextureRegion[0];

        if (isIndirectFire()) {
            return sprites;
        } else if (isLandTransport()) {
            if (typeId == 13) {
                sprites = new TextureRegion[] { assets.unitRegion7,
                        assets.unitRegion8, assets.unitRegion9,
                        assets.unitRegion10, assets.unitRegion11 };
            } else {
                sprites = new TextureRegion[] { assets.unitRegion9 };

            }

        } else {
            sprites = new TextureRegion[] { assets.unitRegion7, assets.unitRegion8,
                    assets.unitRegion10, assets.unitRegion11 };
        }

        return sprites;

    }
        
    /**
     * True when the minimum is at least 1 and the maximum exceeds 1. For example, {2, 3} and {1,
     * 2} qualify, while {1, 1} and {0, 0} do not.
     */
    public boolean hasLongRange() {
        return range[0] >= 1 && range[1] > 1;

    }

    public int[] getDamageTable() {
        return damageTable;
    }

    /**
     * The path runs from the unit's tile to the destination and must not be empty. The tile, the
     * passenger's tile, fuel and movesLeft are all committed now, before any animation. So the
     * board logic sees the unit at its destination while it is still drawn travelling.
     */
    public void moveAlongPath(ArrayList<int[]> path, GameController board) {
        this.board = board;
        moveStartTime = MainGame.playSound(getMoveSound());
        setColumn(path.get(path.size() - 1)[0]);
        setRow(path.get(path.size() - 1)[1]);
        if (carried != null) {
            carried.setColumn(path.get(path.size() - 1)[0]);
            carried.setRow(path.get(path.size() - 1)[1]);
        }
        // A path of n tiles costs n − 1 fuel and moves, because its first entry is the start tile.
        fuel -= path.size() - 1;
        movesLeft -= (path.size() - 1);

        waypoints = new ArrayList<>();

        Vector2 current = new Vector2(path.get(0)[0], path.get(0)[1]);
        waypoints.add(LayoutMetrics.scalePoint(current));

        // Only tiles where the direction changes become waypoints. For example,
        // (0,0),(1,0),(2,0),(2,1) keeps (2,0) and drops (1,0), giving the waypoints (0,0), (2,0)
        // and (2,1).
        for (int i = 1; i < path.size() - 1; i++) {
            Vector2 from = new Vector2(path.get(i - 1)[0], 
                                             path.get(i - 1)[1]);
            Vector2 mid = new Vector2(path.get(i)[0], path.get(i)[1]);
            Vector2 next = new Vector2(path.get(i + 1)[0], 
                                             path.get(i + 1)[1]);
            if (!isStraightPath(from, mid, next)) {
                waypoints.add(LayoutMetrics.scalePoint(mid));
            }
        }

        Vector2 end = 
                new Vector2(path.get(path.size() - 1)[0], 
                               path.get(path.size() - 1)[1]);
        waypoints.add(LayoutMetrics.scalePoint(end));

        // The first target is the starting point itself. moveStep reaches it at once, drops it and
        // then aims at the next waypoint.
        target = waypoints.get(0);
        state = UnitState.MOVE;
    }

    public int getRank() {
        return rank;
    }
    
    /**
     * Also starts the spawn icon: spawnCounter goes from 0 to 10 in 0.025 s ticks, and isSpawning
     * is true until it gets there.
     */
    public void restockFuelAmmo() {
        fuel = getMaxFuel();
        ammo = getMaxAmmo();
        spawnCounter = 0;
        Timer.schedule(
                new Timer.Task() {

            @Override
            public void run() {
                spawnCounter++;
                if (spawnCounter == 10) {
                    cancel();
                }
            }
        }, 0, 0.025F, 10
        );
    }
    
    public abstract String getDescription();

    public void notifyRemoved() {
        player.removeUnit(this);
    }

    public int getFuel() {
        return fuel;
    }
    
    /**
     * STOP units are tinted gray and IDLE units are drawn in full colour. In either state a
     * running fade takes priority over a hit blink. MOVE draws only the sprite, and FIRE only the
     * fire frame, with no status icons.
     */
    public void drawUnit(SpriteBatch sb, float stateTime, GameAssets assets) {
        Color oldColor;
        float r;
        float g;
        float b;
        int amount;
        switch (state) {
            case STOP:
                if (isFadingIn()) {
                    // In libGDX, getColor returns the batch's own Color object, which setColor
                    // then changes. That is why r, g and b are copied out first. The restore uses
                    // alpha 1, not whatever alpha the batch had before.
                    oldColor = sb.getColor();
                    r = oldColor.r;
                    g = oldColor.g;
                    b = oldColor.b;
                    amount = fadeCounter;
                    sb.setColor(r, g, b, 1 / (float) amount);
                    sb.draw(getCurrentSprite(), position.x,
                                position.y, cellWidth,
                                cellWidth * scale);
                    sb.setColor(oldColor.r, oldColor.g, 
                            oldColor.b, 1);
                    drawStatusIcons(sb, stateTime, assets);

                } else if (isDamageAnimating()) {
                    // On odd ticks the sprite is drawn at alpha 1/blinkCounter (1, 1/3, … 1/9). On
                    // even ticks it is drawn at full opacity in the state's usual tint, which
                    // produces the blink.
                    if (blinkCounter % 2 == 1) {
                        oldColor = sb.getColor();
                        r = oldColor.r;
                        g = oldColor.g;
                        b = oldColor.b;
                        amount = blinkCounter;
                        sb.setColor(r, g, b, 1 / (float) amount);
                        sb.draw(getCurrentSprite(), position.x,
                                    position.y, cellWidth,
                                    cellWidth * scale);
                        sb.setColor(oldColor.r, oldColor.g, 
                                oldColor.b, 1);

                        drawStatusIcons(sb, stateTime, assets);
                    } else {
                        // cpy keeps the original colour, because setting GRAY would change the
                        // object getColor returned.
                        oldColor = sb.getColor().cpy();
                        sb.setColor(Color.GRAY);

                        sb.draw(getCurrentSprite(), position.x,
                                    position.y, cellWidth,
                                    cellWidth * scale);

                        sb.setColor(oldColor);
                        drawStatusIcons(sb, stateTime, assets);
                        
                    }
                } else {
                    oldColor = sb.getColor().cpy();
                    sb.setColor(Color.GRAY);

                    sb.draw(getCurrentSprite(), position.x,
                                position.y, cellWidth,
                                cellWidth * scale);

                    sb.setColor(oldColor);
                    drawStatusIcons(sb, stateTime, assets);
                }
                break;
            case IDLE:
                if (isFadingIn()) {
                    oldColor = sb.getColor();
                    r = oldColor.r;
                    g = oldColor.g;
                    b = oldColor.b;
                    amount = fadeCounter;
                    sb.setColor(r, g, b, 1 / (float) amount);
                    sb.draw(getCurrentSprite(), position.x,
                                position.y, cellWidth,
                                cellWidth * scale);
                    sb.setColor(oldColor.r, oldColor.g, 
                            oldColor.b, 1);

                    drawStatusIcons(sb, stateTime, assets);

                } else if (isDamageAnimating()) {
                    if (blinkCounter % 2 == 1) {
                        oldColor = sb.getColor();
                        r = oldColor.r;
                        g = oldColor.g;
                        b = oldColor.b;
                        amount = blinkCounter;
                        sb.setColor(r, g, b, 1 / (float) amount);
                        sb.draw(getCurrentSprite(), position.x,
                                    position.y, cellWidth,
                                    cellWidth * scale);
                        sb.setColor(oldColor.r, oldColor.g, 
                                oldColor.b, 1);

                        drawStatusIcons(sb, stateTime, assets);
                    } else {
                       
                        sb.draw(getCurrentSprite(), position.x,
                                    position.y, cellWidth,
                                    cellWidth * scale);
                        
                        drawStatusIcons(sb, stateTime, assets);
                    }
                } else {
                    sb.draw(getCurrentSprite(), position.x,
                                position.y, cellWidth,
                                cellWidth * scale);
                    drawStatusIcons(sb, stateTime, assets);
                }
                break;
            case FIRE:
                // The fire frame is drawn with its own height/width ratio, not with scale, because
                // fire frames may differ in shape from the standing sprite.
                sb.draw(getFireSprite(fireProgress),
                            position.x, position.y, cellWidth,
                            cellWidth * ((float) getFireSprite(fireProgress)
                                    .getRegionHeight()
                                    / (float) getFireSprite(fireProgress).getRegionWidth()));
                break;
            case MOVE:
                sb.draw(getCurrentSprite(), position.x, position.y, cellWidth,
                        cellWidth * scale);
                break;
            default:
                break;
        }
    }
    
    /**
     * Places rank at the bottom-left and health at the bottom-right, with a passenger icon at the
     * top-right. Only one top-left icon is shown: spawning comes first, then low fuel and ammo
     * together, then low fuel, then low ammo.
     */
    protected void drawStatusIcons(SpriteBatch sb, float stateTime,
            GameAssets assets) {
                
        TextureRegion rank = player.getNation().getPanelAt(this.rank);
        sb.draw(rank, position.x + cellWidth / 6,
                    position.y, cellWidth / 4, cellWidth / 4);
        TextureRegion health = player.getNation().getSlotPanel(this.health);
        sb.draw(health, position.x - cellWidth / 6 + cellWidth - cellWidth / 4,
                    position.y, cellWidth / 4, cellWidth / 4);
        if (carried != null) {
            drawCarriedIcon(sb, stateTime, assets);
        }
        if (isSpawning()) {
            drawSpawnIcon(sb, stateTime, assets);
        } else if (isFuelLow() && isAmmoLow()) {
            drawLowAmmoFuelIcon(sb, stateTime, assets);
        } else if (isFuelLow()) {
            drawLowFuelIcon(sb, stateTime, assets);
        } else if (isAmmoLow()) {
            drawLowAmmoIcon(sb, stateTime, assets);
        }
        
    }

    public int getHealth() {
        return health;
    }
    
    /**
     * Ids 7, 15, 18 and 19 and any unlisted id return 0. With a maximum of 0, isAmmoLow is never
     * true.
     */
    public int getMaxAmmo() {
        switch (typeId) {
            case 1:
                return 20;
            case 2:
                return 5;
            case 3:
                return 15;
            case 4:
                return 25;
            case 5:
                return 12;
            case 6:
                return 9;
            case 8:
                return 12;
            case 9:
                return 15;
            case 10:
                return 20;
            case 11:
                return 10;
            case 12:
                return 15;
            case 13:
                return 10;
            case 14:
                return 5;
            case 16:
                return 10;
            case 17:
                return 20;
        }
        return 0;
    }
    
    /**
     * Ids 10, 11 and 12 and any unlisted id return 0, so isFuelLow is never true for them.
     */
    public int getMaxFuel() {
        switch (typeId) {
            case 1:
                return 99;
            case 2:
                return 99;
            case 3:
                return 99;
            case 4:
                return 40;
            case 5:
                return 35;
            case 6:
                return 30;
            case 7:
                return 35;
            case 8:
                return 25;
            case 9:
                return 30;
            case 13:
                return 40;
            case 14:
                return 30;
            case 15:
                return 35;
            case 16:
                return 35;
            case 17:
                return 40;
            case 18:
                return 50;
            case 19:
                return 35;
        }
        return 0;
    }
    
    public int getMovesLeft() {
        return movesLeft;
    }
    
    /**
     * Each tile costs one move and one fuel, so the smaller of the two limits reach. For example,
     * 6 moves with 3 fuel gives 3 tiles.
     */
    public int getReachableMoves() {
        return Math.min(movesLeft, fuel);
    }
    
    public void drawInPlace(SpriteBatch sb, float stateTime) {
        sb.draw(getCurrentSprite(), position.x, position.y,
                cellWidth, cellWidth * scale);

    }
        
    public int getMaxMove() {
        return maxMove;
    }
        
    public void setAmmo(int ammo) {
        this.ammo = ammo;
    }
    
    public Direction getFacing() {
        return facing;
    }
    
    public void setFuel(int amount) {
        fuel = amount;
    }
    
    /**
     * Inverse of directionFromIndex, so a facing stored as an index comes back unchanged.
     */
    public int getFacingIndex() {
        switch (facing) {
            case SOUTH:
                return 0;
            case WEST:
                return 1;
            case NORTH:
                return 2;
            case EAST:
                return 3;
        }
        return 0;
    }
    
    public void setHealth(int amount) {
        health = amount;
    }
    
    public Player getPlayer() {
        return player;
    }
        
    /**
     * Ends the unit's turn: it can no longer move, and drawUnit shows it gray.
     */
    public void halt() {
        state = UnitState.STOP;
        movesLeft = 0;
    }
    
    @Override
    public TextureRegion getBackSprite() {
        return getCurrentSprite();
    }
    
    public Unit getCarried() {
        return carried;
    }

    /**
     * Only MOVE and FIRE advance anything. Nothing in this method leaves FIRE, so fireProgress
     * keeps growing until the state is changed elsewhere.
     */
    public void update(float delta) {
        
        switch (state) {
        case IDLE:
            
            break;
        case MOVE:
                moveStep(delta);
            break;

        case FIRE:
            addFireProgress(delta);
            break;
        case STOP:
            
            break;
        default:
        }        
        
        
    }
        
    public int getPrice() {
        return price;
    }

    /**
     * Air and fixed units always get rank 0, whatever amount is passed.
     */
    public void setRank(int amount) {
        rank = (isAirUnit() || isFixed()) ? 0 : amount;
    }
    
    @Override
    public boolean isSelectable() {
        return true;
    }

    public Sound getFireSound() {

        return fireSound;
    }
    
    public Sound getMoveSound() {

        return moveSound;
    }

    public abstract TextureRegion getFireSprite(float progress);
    
    public abstract TextureRegion getCurrentSprite();
    
    public int getTypeId() {
        return typeId;
    }

    // Grows every path by one tile per remaining move, starting from the unit's own tile.
    public void findMovePaths(GameController board) {
        // Paths grow one tile per pass, and only paths of the current length are extended.
        // Iterating a clone keeps the paths added in a pass from being extended again in that same
        // pass. For example, with 2 reachable moves, pass 1 makes up to 4 two-tile paths and pass
        // 2 up to 16 three-tile paths; all of them are kept.
        initPaths();
        ArrayList<int[]> start = new ArrayList<>();
        start.add(new int[] { column, row });
        movePaths.add(start);
        int remaining = getReachableMoves();
        int length = 1;
        for (; remaining > 0; remaining--) {
            for (ArrayList<int[]> path : (ArrayList<ArrayList<int[]>>) movePaths.clone()) {
                if (path.size() == length) {
                    int[] last = path.get(path.size() - 1);
                    extendPath(board, path, last[0] + 1, last[1]);
                    extendPath(board, path, last[0] - 1, last[1]);
                    extendPath(board, path, last[0], last[1] + 1);
                    extendPath(board, path, last[0], last[1] - 1);
                }
            }
            length++;
        }
        // Drops the one-tile start path, so every remaining path has at least one step. With 0
        // reachable moves the list ends up empty.
        movePaths.remove(0);
    }

    /**
     * The checks run in order, so infantry gets its icon before the air, naval and fixed checks.
     * Any unit matching none of them gets unitRegion8.
     */
    public TextureRegion getCategoryIcon(GameAssets assets) {
        if (isInfantry()) {
            return assets.unitRegion7;
        }
        if (isAirUnit()) {
            return assets.unitRegion9;
        }
        if (isNaval()) {
            return assets.unitRegion10;
        }
        if (isFixed()) {
            return assets.unitRegion11;
        }
        return assets.unitRegion8;
    }
    
    public ArrayList<ArrayList<int[]>> getMovePaths() {
        return movePaths;
    }
    
    /**
     * Health is capped at 100, the same value isDamaged treats as full.
     */
    public void heal(int amount) {
        health = Math.min(health + amount, 100);
    }
    
    public void damage(int amount) {
        health = Math.max(health - amount, 0);
    }
    
    /**
     * Here this unit is the holder and other is the passenger, so the check is
     * other.canLoadInto(this). The passenger ends its turn, leaves the player's list and takes
     * this unit's tile. If the check fails, nothing changes.
     */
    public void loadInto(Unit other) {
        if (other.canLoadInto(this)) {
            other.halt();
            carried = other;
            getPlayer().removeUnit(other);
            carried.setColumn(column);
            carried.setRow(row);
        }
    }

    /**
     * Starts a fresh turn: the unit is selectable again with its full move allowance.
     */
    public void reset() {
        state = UnitState.IDLE;
        movesLeft = maxMove;
    }
    
    /**
     * Fixed units keep their facing but still recompute scale. Cases where both axes differ are
     * tested first, then straight lines. A target at the unit's own position leaves the facing
     * unchanged.
     */
    public void turnToward(Vector2 target) {

        if (!isFixed()) {
                if (target.x > position.x && target.y > position.y) {
                    facing = Direction.EAST;
                } else if (target.x < position.x && target.y < position.y) {
                    facing = Direction.WEST;
                } else if (target.x < position.x && target.y > position.y) {
                    facing = Direction.NORTH;
                } else if (target.x > position.x && target.y < position.y) {
                    facing = Direction.SOUTH;
                } else if (target.x > position.x && target.y == position.y) {
                    facing = Direction.EAST;
                } else if (target.x < position.x && target.y == position.y) {
                    facing = Direction.WEST;
                } else if (target.x == position.x && target.y < position.y) {
                    facing = Direction.SOUTH;
                } else if (target.x == position.x && target.y > position.y) {
                    facing = Direction.NORTH;
                }
        }
        updateSpriteScale();
    }
    
    public boolean isAirUnit() {
        return moveType == MovementType.AIR;
    }
    
    /**
     * Spends one ammo without checking it; hasAttackTarget is what requires ammo above 0. The
     * victim's health only drops when its blink animation ends.
     */
    public void attackUnit(Unit victim, int damage, GameController board) {
        turnToward(victim.getPosition());
        fireProgress = 0;
        ammo--;
        state = UnitState.FIRE;
        MainGame.playSound(getFireSound());
        victim.receiveDamage(damage);

    }
    
    public boolean isAlive() {
        return health > 0;
    }

    /**
     * Units with isIndirectFire true, or with no ammo, never have a target. Otherwise the whole
     * board is scanned, and the first tile board.canAttackTarget accepts ends the search.
     */
    public boolean hasAttackTarget(GameController board) {
        if (!isIndirectFire() && ammo > 0) {
            for (int i = 0; i < board.getBoardSize(); i++) {
                for (int j = 0; j < board.getBoardSize(); j++) {
                    if (board.canAttackTarget(this, i, j)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    public boolean isLandTransport() {
        return (typeId == 9 || typeId == 17
                || typeId == 13 || typeId == 12);
    }
    
    /**
     * Holders with isIndirectFire true and teammates are never targets. Air units can only hit
     * units whose isLandTransport is true. Everyone else can hit any unit whose isLandTransport is
     * false, plus id 13. For example, a ground unit cannot hit id 12 but can hit id 13.
     */
    public boolean canTargetUnit(Unit other) {
        if (other == null || other.isIndirectFire()
                || !isEnemyOf(other)) {
            return false;
        }
        if (isAirUnit()) {
            if (other.isLandTransport()) {
                return true;
            }
            return false;
        } else {
            if (!other.isLandTransport()
                    || other.getTypeId() == 13) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports whether one more step along the current facing would reach or pass target on both
     * axes at once. moveStep uses this to decide when to snap instead of stepping.
     */
    public boolean isPastTarget(Vector2 current, Vector2 target) {
        Vector2 delta = getMoveDelta();
        switch (facing) {
            case NORTH:
                return current.x + delta.x <= target.x 
                        && current.y + delta.y >= target.y;
            case SOUTH:
                return current.x + delta.x >= target.x 
                        && current.y + delta.y <= target.y;
            case EAST:
                return current.x + delta.x >= target.x 
                        && current.y + delta.y >= target.y;
            case WEST:
                return current.x + delta.x <= target.x
                        && current.y + delta.y <= target.y;

        }
        return true;

    }
    
    /**
     * Air units ignore terrain. Naval units need sea, and fixed units need tiles that are neither
     * river nor sea. Ground units never enter sea, and only infantry may enter mountains or river.
     */
    public boolean canMoveOnTerrain(Tile t) {
        switch (moveType) {
            case AIR:
                return true;
            case NAVAL:
                return t.isSea();
            case FIXED:
                return !t.isRiver() && !t.isSea();
            case GROUND:
                if (t.isSea()) {
                    return false;
                }
                return (!t.isMountains() && !t.isRiver()) || isInfantry();
        }
        return false;
    }
    
    /**
     * True only for infantry standing on a building that belongs to a different team.
     */
    public boolean isBlockedByEnemy(GameController board) {
        Building building = board.getBuildings()[this.getColumn()][this.getRow()];
        return isInfantry() && building != null && !building.getOwner().isSameTeam(this.getPlayer());
    }

    public boolean hasSingleRange() {
        return range[0] == 1 && range[1] == 1;
    }
    
    /**
     * Decides whether a unit that has just finished moving stays IDLE. Long-range units count only
     * the building check and remaining moves. Single-range units also count an attack target. All
     * others count an unload spot or an adjacent unit found by hasNearbyCarrier. In each case,
     * movesLeft above 0 also counts.
     */
    public boolean hasAnyAction(GameController board) {
        if (hasLongRange()) {
            if (isBlockedByEnemy(board)) {
                return true;
            }
            return movesLeft > 0;
        }
        else if (hasSingleRange()) {
            if (isBlockedByEnemy(board) || hasAttackTarget(board)) {
                return true;
            }
            return movesLeft > 0;           
        }
        else {
            if (hasUnloadTarget(board) || hasNearbyCarrier(board))  {
                return true;
            }
            return movesLeft > 0;
        }

    }
}
