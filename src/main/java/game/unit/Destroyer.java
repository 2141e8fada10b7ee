package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Naval unit. Sprite getters read the shared game assets on each call.
 */
public class Destroyer extends Unit{
	
	/**
	 * owner must be non-null, because the fire and move sounds come from its nation.
	 */
	public Destroyer(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 17, MovementType.NAVAL, 18000, 5, destroyerStatTable, 100, 20, 40, destroyerAttackTable, owner.getNation().getSounds().flakFireSound, owner.getNation().getSounds().shipMoveSound);
	}

	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().destroyerSprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().destroyerBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().destroyerCarrySprite;
	}
	
	@Override
	public String getDescription() {
		return "destroyer_desc";
	}
	
	@Override
	public String getName() {
		return "destroyer";
	}
	
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().destroyerFront;
	}
	
	/**
	 * The frame for t comes from the animation for the current facing. A facing outside the four
	 * compass points returns the still front sprite.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH:
				animation = Game.getInstance().getAssets().destroyerFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().destroyerFireSouth;
				break;
			case WEST:	
				animation = Game.getInstance().getAssets().destroyerFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().destroyerFireEast;
				break;
			default:
				return getFrontSprite();
		}
		
		// The cast throws ClassCastException if animation.a returns anything but an o_2.
		return(o_2)animation.a(t);
	}
	
	@Override
	public o_2 getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return Game.getInstance().getAssets().destroyerNorth;
			case SOUTH:
				return Game.getInstance().getAssets().destroyerSouth;
			case WEST:	
				return Game.getInstance().getAssets().destroyerWest;
			case EAST:
				return Game.getInstance().getAssets().destroyerEast;
			default:
				return getFrontSprite();
		}
	}
}
