package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Air unit. Its name and description strings depend on the game's nation index.
 */
public class Bomber extends Unit{
	/**
	 * owner must be non-null, since the bomber's attack and move sounds come from its nation.
	 */
	public Bomber(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 14, MovementType.AIR, 22000, 4, bomberStatTable, 100, 5, 30, bomberAttackTable, owner.getNation().getSounds().bomberAttackSound, owner.getNation().getSounds().bomberMoveSound);
	}
	
	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().bomberSprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().bomberBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().bomberCarrySprite;
	}
	
	/**
	 * Keyed on the game-wide nation index rather than the owner, so every bomber shows the same
	 * string. Indexes outside 1 to 5 return an empty string.
	 */
	@Override
	public String getDescription() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "bomber_desc.usa";
		case 2:
			return "bomber_desc.ger";
		case 3:
			return "bomber_desc.uss";
		case 4:
			return "bomber_desc.jap";
		case 5:
			return "bomber_desc.gbr";
		default:
			return "";
		}
	}
	
	/**
	 * Uses the same 1 to 5 mapping as getDescription, so both return "" together for an unmapped
	 * index.
	 */
	@Override
	public String getName() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "bomber.usa";
		case 2:
			return "bomber.ger";
		case 3:
			return "bomber.uss";
		case 4:
			return "bomber.jap";
		case 5:
			return "bomber.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().bomberFront;
	}
	
	/**
	 * Returns the facing's animation frame at t. A facing outside the four compass points falls
	 * back to the still front sprite.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH:
				animation = Game.getInstance().getAssets().bomberFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().bomberFireSouth;
				break;
			case WEST:	
				animation = Game.getInstance().getAssets().bomberFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().bomberFireEast;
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
				return Game.getInstance().getAssets().bomberNorth;
			case SOUTH:
				return Game.getInstance().getAssets().bomberSouth;
			case WEST:	
				return Game.getInstance().getAssets().bomberWest;
			case EAST:
				return Game.getInstance().getAssets().bomberEast;
			default:
				return getFrontSprite();
		}
	}

}
