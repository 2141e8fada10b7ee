/*
 * Defines a unit type with MovementType.FIXED: the constructor passes fixed stats with the owner's
 * jeep and infantry fire sounds to Unit, and the getters read the owner's nation textures on each
 * call. getCurrentSprite returns a still frame and getFireSprite a firing animation frame at time
 * t. Both are chosen by the inherited facing field and both fall back to getFrontSprite.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BunkerMachineGun extends Unit{
	
	public BunkerMachineGun(int x, int y, Player owner, Direction heading) {
		// Argument order must match Unit's constructor; owner and its nation must be non-null
		// since the sounds are read here.
		super(x, y, heading, owner, 10, MovementType.FIXED, 0, 0, statTableQ, 100, 20, 0, statTableJ0, owner.getNation().getAssets().jeepFireSound, owner.getNation().getAssets().infantryFireSound);
	}
	
	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit10LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit10LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit10LabelA;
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
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit10Icon;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		switch(facing) {
			case NORTH: 
				animation = player.getNation().getTextures().unit10AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit10AnimA;
				break;
			case WEST:
				animation = player.getNation().getTextures().unit10AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit10AnimD;
				break;
			default:
				return getFrontSprite();
		}
		
		// The cast fails at run time if animation.getKeyFrame yields something other than a TextureRegion.
		return (TextureRegion)animation.getKeyFrame(t);		
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		// Example: facing NORTH gives unit10Frame3, the still counterpart of unit10AnimC in
		// getFireSprite.
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit10Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit10Frame1;
			case WEST:
				return player.getNation().getTextures().unit10Frame2;
			case EAST:
				return player.getNation().getTextures().unit10Frame4;
			default:
				return getFrontSprite();
		}
	}
}
