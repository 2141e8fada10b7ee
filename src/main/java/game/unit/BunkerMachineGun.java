package game.unit;

import app.render.Player;
import r0.a_2;
import r0.o_2;

/**
 * Unit with MovementType.FIXED, and fixed name and description strings that do not vary by nation.
 */
public class BunkerMachineGun extends Unit{
	
	/**
	 * owner is dereferenced for its nation's sounds, so it must be non-null.
	 */
	public BunkerMachineGun(int x, int y, Player owner, Direction heading) {
		super(x, y, heading, owner, 10, MovementType.FIXED, 0, 0, bunkerMachineGunStatTable, 100, 20, 0, bunkerMachineGunAttackTable, owner.getNation().getSounds().machineGunSound, owner.getNation().getSounds().infantryFireSound);
	}
	
	@Override
	public o_2 getSprite() {
		return Game.getInstance().getAssets().bunkerMachineGunSprite;
	}
	
	@Override
	public o_2 getBaseSprite() {
		return Game.getInstance().getAssets().bunkerMachineGunBaseSprite;
	}
	
	@Override
	public o_2 getCarrySprite() {
		return Game.getInstance().getAssets().bunkerMachineGunCarrySprite;
	}
	
	@Override
	public String getDescription() {
		return "bunker_machine_gun_desc";
	}
	
	@Override
	public String getName() {
		return "bunker_machine_gun";
	}
	
	@Override
	public o_2 getFrontSprite() {
		return Game.getInstance().getAssets().bunkerMachineGunFront;
	}
	
	/**
	 * Selects the firing animation by facing and returns its frame for t. An unknown facing gets
	 * the still front sprite.
	 */
	@Override
	public o_2 getFireSprite(float t) {
		a_2 animation;
		
		switch(facing) {
			case NORTH: 
				animation = Game.getInstance().getAssets().bunkerMachineGunFireNorth;
				break;
			case SOUTH:
				animation = Game.getInstance().getAssets().bunkerMachineGunFireSouth;
				break;
			case WEST:
				animation = Game.getInstance().getAssets().bunkerMachineGunFireWest;
				break;
			case EAST:
				animation = Game.getInstance().getAssets().bunkerMachineGunFireEast;
				break;
			default:
				return getFrontSprite();
		}
		
		// The cast fails at run time if animation.a yields something other than an o_2.
		return (o_2)animation.a(t);		
	}
	
	/**
	 * Falls back to the front sprite for any facing other than the four compass points.
	 */
	@Override
	public o_2 getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return Game.getInstance().getAssets().bunkerMachineGunNorth;
			case SOUTH:
				return Game.getInstance().getAssets().bunkerMachineGunSouth;
			case WEST:
				return Game.getInstance().getAssets().bunkerMachineGunWest;
			case EAST:
				return Game.getInstance().getAssets().bunkerMachineGunEast;
			default:
				return getFrontSprite();
		}
	}
}
