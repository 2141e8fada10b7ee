package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Ground unit. Its name and description follow the game's nation index.
 */
public class Infantry extends Unit{
		
	/**
	 * owner must be non-null, since its nation's sounds supply the fire and move sounds.
	 */
	public Infantry(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 1, MovementType.GROUND, 1000, 2, infantryStatTable, 100, 20, 99, infantryAttackTable, owner.getNation().getSounds().infantryFireSound, owner.getNation().getSounds().infantryMoveSound);
	}
	
	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().infantrySprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().infantryBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().infantryCarrySprite;
	}
	
	/**
	 * Chosen from the game's nation index, not this unit's owner. Indexes 1 to 5 map to suffixed
	 * strings, and any other index, 0 included, gives an empty string.
	 */
	@Override
	public String getDescription() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "infantry_desc.usa";
		case 2:
			return "infantry_desc.ger";
		case 3:
			return "infantry_desc.uss";
		case 4:
			return "infantry_desc.jap";
		case 5:
			return "infantry_desc.gbr";
		default:
			return "";
		}
	}
	
	/**
	 * Mirrors getDescription's mapping, so name and description are both empty for the same
	 * indexes.
	 */
	@Override
	public String getName() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "infantry.usa";
		case 2:
			return "infantry.ger";
		case 3:
			return "infantry.uss";
		case 4:
			return "infantry.jap";
		case 5:
			return "infantry.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().infantryFront;
	}
	
	/**
	 * The frame for t comes from the animation for the current facing. An unmatched facing returns
	 * the front sprite and does not animate.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH:
				animation = Game.getInstance().getAssets().infantryFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().infantryFireSouth;
				break;
			case WEST:	
				animation = Game.getInstance().getAssets().infantryFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().infantryFireEast;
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
				return Game.getInstance().getAssets().infantryNorth;
			case SOUTH:
				return Game.getInstance().getAssets().infantrySouth;
			case WEST:	
				return Game.getInstance().getAssets().infantryWest;
			case EAST:
				return Game.getInstance().getAssets().infantryEast;
			default:
				return getFrontSprite();
		}
	}
}
