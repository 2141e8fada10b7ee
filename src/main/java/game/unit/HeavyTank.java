package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Ground unit whose name and description strings depend on the game's nation index.
 */
public class HeavyTank extends Unit{
	
	/**
	 * owner must be non-null, because its nation's sounds are dereferenced here.
	 */
	public HeavyTank(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 6, MovementType.GROUND, 16000, 4, heavyTankStatTable, 100, 9, 30, heavyTankAttackTable, owner.getNation().getSounds().heavyTankFireSound, owner.getNation().getSounds().heavyTankMoveSound);
	}

	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().heavyTankSprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().heavyTankBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().heavyTankCarrySprite;
	}
	
	/**
	 * Keyed on the game-wide nation index, not on the owner, so all heavy tanks share one string.
	 * Indexes other than 1 to 5 return "".
	 */
	@Override
	public String getDescription() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "heavytank_desc.usa";
		case 2:
			return "heavytank_desc.ger";
		case 3:
			return "heavytank_desc.uss";
		case 4:
			return "heavytank_desc.jap";
		case 5:
			return "heavytank_desc.gbr";
		default:
			return "";
		}
	}
	
	/**
	 * Uses the same mapping as getDescription. An unmapped index leaves both empty.
	 */
	@Override
	public String getName() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "heavytank.usa";
		case 2:
			return "heavytank.ger";
		case 3:
			return "heavytank.uss";
		case 4:
			return "heavytank.jap";
		case 5:
			return "heavytank.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().heavyTankFront;
	}
	
	/**
	 * Returns the firing frame at t for the current facing. A facing outside the four compass
	 * points returns the still front sprite.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH:
				animation = Game.getInstance().getAssets().heavyTankFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().heavyTankFireSouth;
				break;
			case WEST:	
				animation = Game.getInstance().getAssets().heavyTankFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().heavyTankFireEast;
				break;
			default:
				return getFrontSprite();
		}
		
		// Throws ClassCastException if animation.a returns anything other than an o_2.
		return(o_2)animation.a(t);
	}
	
	@Override
	public o_2 getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return Game.getInstance().getAssets().heavyTankNorth;
			case SOUTH:
				return Game.getInstance().getAssets().heavyTankSouth;
			case WEST:	
				return Game.getInstance().getAssets().heavyTankWest;
			case EAST:
				return Game.getInstance().getAssets().heavyTankEast;
			default:
				return getFrontSprite();
		}
	}

}
