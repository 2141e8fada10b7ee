package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Unit with MovementType.FIXED. Its sprites come from the shared game assets on every call.
 */
public class BunkerArtillery extends Unit{
	
	/**
	 * owner must not be null, because its nation's sounds are read here.
	 */
	public BunkerArtillery(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 11, MovementType.FIXED, 0, 0, bunkerArtilleryStatTable, 100, 10, 0, bunkerArtilleryAttackTable, owner.getNation().getSounds().artilleryFireSound, owner.getNation().getSounds().infantryFireSound);
	}
	
	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().bunkerArtillerySprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().bunkerArtilleryBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().bunkerArtilleryCarrySprite;
	}
	
	@Override
	public String getDescription() {
		return "bunker_artillery_desc";
	}
	
	@Override
	public String getName() {
		return "bunker_artillery";
	}
	
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().bunkerArtilleryFront;
	}
	
	/**
	 * The frame for t comes from the animation for the current facing. An unmatched facing returns
	 * the front sprite, which does not animate.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH: 
				animation = Game.getInstance().getAssets().bunkerArtilleryFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().bunkerArtilleryFireSouth;
				break;
			case WEST:
				animation = Game.getInstance().getAssets().bunkerArtilleryFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().bunkerArtilleryFireEast;
				break;
			default:
				return getFrontSprite();
		}
		
		// Throws ClassCastException if animation.a returns anything other than an o_2.
		return (o_2)animation.a(t);		
	}
	
	/**
	 * The same four facings as getFireSprite, with the same front-sprite fallback.
	 */
	@Override
	public o_2 getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return Game.getInstance().getAssets().bunkerArtilleryNorth;
			case SOUTH:
				return Game.getInstance().getAssets().bunkerArtillerySouth;
			case WEST:
				return Game.getInstance().getAssets().bunkerArtilleryWest;
			case EAST:
				return Game.getInstance().getAssets().bunkerArtilleryEast;
			default:
				return getFrontSprite();
		}
	}

}
