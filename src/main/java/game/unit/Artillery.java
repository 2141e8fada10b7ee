/*
 * Defines a ground unit type whose sprites are chosen from the owner's nation textures and the
 * inherited facing field. getCurrentSprite returns the still frame for a facing, and getFireSprite
 * returns the frame of that facing's firing animation at time t. Both fall back to getFrontSprite
 * for any facing outside the four compass cases.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Ground unit. Its sprite getters fetch from the owner's nation assets every time rather than keeping
 * a copy.
 */
public class Artillery extends Unit{	
	
	
	public Artillery(int x, int y, Player owner, Direction heading) {
		// Stats go to Unit positionally, in its constructor's order; the two sounds are taken from
		// the owner's nation assets, so owner and its nation must be non-null here.
		super(x, y, heading, owner, 8, MovementType.GROUND, 6000, 3, statTableO, 100, 12, 25, statTableH0, owner.getNation().getAssets().artilleryFireSound, owner.getNation().getAssets().artilleryMoveSound);
		
	}

	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit8LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit8LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit8LabelA;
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
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit8Icon;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		// Animation letters pair with the still frames of getCurrentSprite: NORTH is AnimC with
		// Frame3, SOUTH AnimA with Frame1, WEST AnimB with Frame2, EAST AnimD with Frame4.
		switch(facing) {
			case NORTH:
				animation = player.getNation().getTextures().unit8AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit8AnimA;
				break;
			case WEST:	
				animation = player.getNation().getTextures().unit8AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit8AnimD;
				break;
			default:
				return getFrontSprite();
		}
		
		// The cast throws ClassCastException if animation.getKeyFrame returns anything that is not a TextureRegion.
		return(TextureRegion)animation.getKeyFrame(t);
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit8Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit8Frame1;
			case WEST:	
				return player.getNation().getTextures().unit8Frame2;
			case EAST:
				return player.getNation().getTextures().unit8Frame4;
			default:
				return getFrontSprite();
		}
	}

}
