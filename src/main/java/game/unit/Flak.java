package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Unit with MovementType.FIXED, whose name and description vary with the game's nation index.
 */
public class Flak extends Unit{
	/**
	 * owner must not be null, because its nation's sounds are read during construction.
	 */
	public Flak(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 12, MovementType.FIXED, 0, 0, flakStatTable, 100, 15, 0, flakAttackTable, owner.getNation().getSounds().flakFireSound, owner.getNation().getSounds().infantryFireSound);
	}
	
	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().flakSprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().flakBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().flakCarrySprite;
	}
	
	/**
	 * Chosen by the game's nation index rather than this unit's owner. Only indexes 1 to 5 are
	 * mapped, and any other index gives an empty string.
	 */
	@Override
	public String getDescription() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "flak_desc.usa";
		case 2:
			return "flak_desc.ger";
		case 3:
			return "flak_desc.uss";
		case 4:
			return "flak_desc.jap";
		case 5:
			return "flak_desc.gbr";
		default:
			return "";
		}
	}
	
	/**
	 * Follows the same 1 to 5 mapping as getDescription, so the two stay paired.
	 */
	@Override
	public String getName() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "flak.usa";
		case 2:
			return "flak.ger";
		case 3:
			return "flak.uss";
		case 4:
			return "flak.jap";
		case 5:
			return "flak.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().flakFront;
	}
	
	/**
	 * Picks the firing animation for the facing and returns its frame at t. An unmatched facing
	 * skips the animation and shows the front sprite.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH: 
				animation = Game.getInstance().getAssets().flakFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().flakFireSouth;
				break;
			case WEST:
				animation = Game.getInstance().getAssets().flakFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().flakFireEast;
				break;
			default:
				return getFrontSprite();
		}
		
		return (o_2)animation.a(t);		
	}
	
	@Override
	public o_2 getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return Game.getInstance().getAssets().flakNorth;
			case SOUTH:
				return Game.getInstance().getAssets().flakSouth;
			case WEST:
				return Game.getInstance().getAssets().flakWest;
			case EAST:
				return Game.getInstance().getAssets().flakEast;
			default:
				return getFrontSprite();
		}
	}
}
