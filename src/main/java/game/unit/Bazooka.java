package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Ground unit whose name and description vary with the game's nation index.
 */
public class Bazooka extends Unit {
	
	/**
	 * Requires a non-null owner, because its nation's sounds are read while calling the
	 * superclass.
	 */
	public Bazooka(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 2, MovementType.GROUND, 3000, 2, bazookaStatTable, 100, 5, 99, bazookaAttackTable, owner.getNation().getSounds().bazookaFireSound, owner.getNation().getSounds().infantryMoveSound);
	}

	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().bazookaSprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().bazookaBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().bazookaCarrySprite;
	}
	
	/**
	 * Chosen by the game's nation index, not by this unit's owner. Indexes 1 to 5 each map to a
	 * suffixed string, and any other index, 0 included, gives an empty string.
	 */
	@Override
	public String getDescription() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "bazooka_desc.usa";
		case 2:
			return "bazooka_desc.ger";
		case 3:
			return "bazooka_desc.uss";
		case 4:
			return "bazooka_desc.jap";
		case 5:
			return "bazooka_desc.gbr";
		default:
			return "";
		}
	}
	
	/**
	 * Uses the same index mapping as getDescription, so names and descriptions stay paired. An
	 * unknown index yields "" for both.
	 */
	@Override
	public String getName() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "bazooka.usa";
		case 2:
			return "bazooka.ger";
		case 3:
			return "bazooka.uss";
		case 4:
			return "bazooka.jap";
		case 5:
			return "bazooka.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().bazookaFront;
	}
	
	/**
	 * Any facing outside the four compass points skips the animation and shows the still front
	 * sprite.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH:
				animation = Game.getInstance().getAssets().bazookaFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().bazookaFireSouth;
				break;
			case WEST:	
				animation = Game.getInstance().getAssets().bazookaFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().bazookaFireEast;
				break;
			default:
				return getFrontSprite();
		}
		
		return(o_2)animation.a(t);
	}
	
	@Override
	public o_2 getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return Game.getInstance().getAssets().bazookaNorth;
			case SOUTH:
				return Game.getInstance().getAssets().bazookaSouth;
			case WEST:	
				return Game.getInstance().getAssets().bazookaWest;
			case EAST:
				return Game.getInstance().getAssets().bazookaEast;
			default:
				return getFrontSprite();
		}
	}
}
