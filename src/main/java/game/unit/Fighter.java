package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Air unit. Its name and description strings depend on the game's nation index.
 */
public class Fighter extends Unit{
	/**
	 * owner must be non-null, since its nation supplies the attack and move sounds.
	 */
	public Fighter(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 13, MovementType.AIR, 20000, 6, fighterStatTable, 100, 10, 40, fighterAttackTable, owner.getNation().getSounds().fighterAttackSound, owner.getNation().getSounds().fighterMoveSound);
	}
	
	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().fighterSprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().fighterBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().fighterCarrySprite;
	}
	
	/**
	 * Uses the game-wide nation index, not the owner's nation. Indexes 1 to 5 map to suffixed
	 * strings, and every other value returns "".
	 */
	@Override
	public String getDescription() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "fighter_desc.usa";
		case 2:
			return "fighter_desc.ger";
		case 3:
			return "fighter_desc.uss";
		case 4:
			return "fighter_desc.jap";
		case 5:
			return "fighter_desc.gbr";
		default:
			return "";
		}
	}
	
	/**
	 * Shares getDescription's index mapping, so an unmapped index leaves both strings empty.
	 */
	@Override
	public String getName() {
		switch(Game.getInstance().getNationIndex()) {
		case 1:
			return "fighter.usa";
		case 2:
			return "fighter.ger";
		case 3:
			return "fighter.uss";
		case 4:
			return "fighter.jap";
		case 5:
			return "fighter.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().fighterFront;
	}
	
	/**
	 * Returns the animation frame for t for the current facing. Any other facing gets the still
	 * front sprite.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH:
				animation = Game.getInstance().getAssets().fighterFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().fighterFireSouth;
				break;
			case WEST:	
				animation = Game.getInstance().getAssets().fighterFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().fighterFireEast;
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
				return Game.getInstance().getAssets().fighterNorth;
			case SOUTH:
				return Game.getInstance().getAssets().fighterSouth;
			case WEST:	
				return Game.getInstance().getAssets().fighterWest;
			case EAST:
				return Game.getInstance().getAssets().fighterEast;
			default:
				return getFrontSprite();
		}
	}
}
