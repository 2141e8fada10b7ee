package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Ground unit. Its sprite getters fetch from the shared game assets every time rather than keeping
 * a copy.
 */
public class Artillery extends Unit{	
	
	
	/**
	 * owner must be non-null, since its nation's sounds supply both the fire and the move sound.
	 */
	public Artillery(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 8, MovementType.GROUND, 6000, 3, artilleryStatTable, 100, 12, 25, artilleryAttackTable, owner.getNation().getSounds().artilleryFireSound, owner.getNation().getSounds().artilleryMoveSound);
		
	}

	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().artillerySprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().artilleryBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().artilleryCarrySprite;
	}
	
	@Override
	public String getDescription() {
		return "artillery_desc";
	}
	
	@Override
	public String getName() {
		return "artillery";
	}
	
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().artilleryFront;
	}
	
	/**
	 * The frame for time t comes from the animation for the current facing. A facing outside the
	 * four compass points gets the still front sprite instead.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH:
				animation = Game.getInstance().getAssets().artilleryFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().artilleryFireSouth;
				break;
			case WEST:	
				animation = Game.getInstance().getAssets().artilleryFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().artilleryFireEast;
				break;
			default:
				return getFrontSprite();
		}
		
		// The cast throws ClassCastException if animation.a returns anything that is not an o_2.
		return(o_2)animation.a(t);
	}
	
	@Override
	public o_2 getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return Game.getInstance().getAssets().artilleryNorth;
			case SOUTH:
				return Game.getInstance().getAssets().artillerySouth;
			case WEST:	
				return Game.getInstance().getAssets().artilleryWest;
			case EAST:
				return Game.getInstance().getAssets().artilleryEast;
			default:
				return getFrontSprite();
		}
	}

}
