package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Ground unit with fixed name and description strings.
 */
public class Halftrack extends Unit{
	
	
	/**
	 * Needs a non-null owner, since its nation's sounds are read here.
	 */
	public Halftrack(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 9, MovementType.GROUND, 6000, 4, halftrackStatTable, 100, 15, 30, halftrackAttackTable, owner.getNation().getSounds().halftrackFireSound, owner.getNation().getSounds().halftrackMoveSound);
	}

	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().halftrackSprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().halftrackBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().halftrackCarrySprite;
	}
	
	@Override
	public String getDescription() {
		return "halftrack_desc";
	}
	
	@Override
	public String getName() {
		return "halftrack";
	}
	
	// The south-facing sprite doubles as the front sprite.
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().halftrackSouth;
	}
	
	/**
	 * Returns the facing's animation frame for t. An unknown facing falls back to the front
	 * sprite, which is the south sprite.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH:
				animation = Game.getInstance().getAssets().halftrackFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().halftrackFireSouth;
				break;
			case WEST:	
				animation = Game.getInstance().getAssets().halftrackFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().halftrackFireEast;
				break;
			default:
				return getFrontSprite();
		}
		
		return(o_2)animation.a(t);
	}
	
	/**
	 * The default case also yields halftrackSouth through getFrontSprite. A facing outside the
	 * four compass points therefore looks the same as SOUTH.
	 */
	@Override
	public o_2 getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return Game.getInstance().getAssets().halftrackNorth;
			case SOUTH:
				return Game.getInstance().getAssets().halftrackSouth;
			case WEST:	
				return Game.getInstance().getAssets().halftrackWest;
			case EAST:
				return Game.getInstance().getAssets().halftrackEast;
			default:
				return getFrontSprite();
		}
	}

}
