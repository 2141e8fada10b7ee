/*
 * Holds the shared state and drawing of map buildings: a type code, an owner, and money and
 * defence values fixed per type, plus a factory that builds the matching subclass. capture moves
 * ownership between players and starts a timer that advances capture_step, and render reads that
 * step each frame to wipe the new owner's sprite up over the old one. Subclasses supply
 * getFrontSprite and the is* flags, and set scale from their sprite once the base constructor has
 * stored owner.
 */
package game.building;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import app.layout.GameAssets;
import app.render.CountrySlot;
import app.render.Sprite;
import app.render.Player;

public abstract class Building extends Sprite {

    public static final int CAPITAL = 1;
    public static final int CAPITAL_MONEY = 3000;
    public static final int CAPITAL_DEFENCE = 4;

    public static final int CITY = 2;
    public static final int CITY_MONEY = 1000;
    public static final int CITY_DEFENCE = 3;

    public static final int FACTORY = 3;
    public static final int FACTORY_MONEY = 1000;
    public static final int FACTORY_DEFENCE = 3;

    public static final int AIRPORT = 4;
    public static final int AIRPORT_MONEY = 1000;
    public static final int AIRPORT_DEFENCE = 3;

    public static final int SHIPYARD = 5;
    public static final int SHIPYARD_MONEY = 1000;
    public static final int SHIPYARD_DEFENCE = 3;

    public static final String EXTRA_SUBTYPE = "subtype";
    public static final String EXTRA_PLAYER = "player";
    public static final String EXTRA_TYPE = "type";

    /**
     * Number of frames in the capture animation; capture_step equal to this value means no capture
     * is in progress.
     */
    public static final int CAPTURE_STEP = 10;

    protected int subtype;
    protected int type;
    protected Player owner;
    protected CountrySlot army;
    protected int money = 0;
    protected int defence = 0;
    private TextureRegion capture_texture;
    private int capture_step = CAPTURE_STEP;

    public Building(int i, int i1, Player p, int type, int money, int defence) {
        super(i, i1);
        this.type = type;
        this.owner = p;
        this.army = p.getNation();
        this.money = money;
        this.defence = defence;
        this.subtype = 0;
    }

    /**
     * Only type 1 uses subtype, which is passed to Capital. Type 0 and any code outside 1 to 5
     * return null, so callers must check the result.
     */
    public static Building createBuilding(int i, int i1, Player player, int type, int subtype) {
        switch (type){
            case 0 : return null;
            case 1 : return new Capital(i,i1,player, subtype);
            case 2 : return new City(i,i1,player);
            case 3 : return new Factory(i,i1,player);
            case 4 : return new Airport(i,i1,player);
            case 5 : return new Shipyard(i,i1,player);
        }
        return null;
    }


    /**
     * While a capture runs, this draws the old sprite whole and then a strip of the current one
     * cut from the bottom of its region. At capture_step 3 the source starts at 70 percent of the
     * region height, spans 30 percent and is drawn 30 percent as tall, so the new building rises
     * from the base.
     */
    public void render(SpriteBatch batch, float stateTime, GameAssets assets) {
        if(capture_step==CAPTURE_STEP) {
            batch.draw(getFrontSprite(), position.x, position.y, cellWidth, cellWidth * scale);
        }
        else{
            batch.draw(capture_texture, position.x, position.y, cellWidth, cellWidth * scale);
            batch.draw(new TextureRegion(getFrontSprite(),
                            0,
                            (int)(getFrontSprite().getRegionHeight()*(1-(float)capture_step/CAPTURE_STEP)),
                            getFrontSprite().getRegionWidth(),
                            (int)(getFrontSprite().getRegionHeight()*((float)capture_step/CAPTURE_STEP))),
                    position.x, position.y, cellWidth, cellWidth*scale*((float)capture_step/CAPTURE_STEP));
        }
    }

    /**
     * For example, map_width 200 and map_size 20 give 10-pixel cells; with cellWidth 64,
     * position.x 128 maps to x + 20 + 100 - 5, shifted by half the map width minus half a cell.
     */
    public void renderSmall(SpriteBatch batch, float x, float y, float map_width, int map_size) {
        float pixel_width = map_width/map_size;
        float ratio = pixel_width/cellWidth;

        float posX = x + position.x*ratio + (map_width/2) -(pixel_width/2);
        float posY = y + position.y*ratio;

        batch.draw(getFrontSprite(), posX, posY, pixel_width, pixel_width*scale);
    }

    @Override
    public TextureRegion getBackSprite(){
        return getFrontSprite();
    }

    public int getType(){return type;}
    public int getSubtype(){return subtype;}
    public Player getOwner(){return owner;}
    public int getMoney(){return money;}
    public int getDefence(){return defence;}

    public boolean canCreateUnit(){
        return isFactory() || isAirport() || isShipyard();
    }

    public boolean isCapital(){return false;}
    public boolean isCity(){return false;}
    public boolean isFactory(){return false;}
    public boolean isAirport(){return false;}
    public boolean isShipyard(){return false;}

    /**
     * capture_texture must be taken before owner changes, because getFrontSprite reads the owner's
     * nation; the building then moves from the old owner's list to the new one's. The timer fires
     * at once and then every 0.025 seconds. It cancels itself once capture_step reaches
     * CAPTURE_STEP, after which render draws the full sprite again.
     */
    public void capture(final Player player) {
        capture_step = 0;
        capture_texture = getFrontSprite();
        owner.removeBuilding(this);
        owner = player;
        owner.addBuilding(this);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                capture_step++;
                if(capture_step==CAPTURE_STEP)
                    cancel();
            }
        }, 0, 0.025f, CAPTURE_STEP);
    }

    /**
     * Joins the owner's order and the type with '#', so an airport held by the player of order 2
     * saves as "2#4".
     */
    public String save() {
        return owner.getOrder() + "#" + type;
    }
}
