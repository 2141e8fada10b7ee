/*
 * Defines a ground unit type that passes fixed stats and the owner's halftrack sounds to Unit, and
 * reads its sprites from the owner's nation textures on each call. Because getFrontSprite returns
 * the still frame unit9Frame1, the default branch of both facing switches ends on that frame.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Halftrack extends Unit{
	
	
	public Halftrack(int x, int y, Player owner, Direction heading) {
		// Argument order must match Unit's constructor; owner and its nation must be non-null
		// since the sounds are read here.
		super(x, y, heading, owner, 9, MovementType.GROUND, 6000, 4, statTableP, 100, 15, 30, statTableI0, owner.getNation().getAssets().halftrackFireSound, owner.getNation().getAssets().halftrackMoveSound);
	}

	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit9LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit9LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit9LabelA;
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
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit9Frame1;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		switch(facing) {
			case NORTH:
				animation = player.getNation().getTextures().unit9AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit9AnimA;
				break;
			case WEST:	
				animation = player.getNation().getTextures().unit9AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit9AnimD;
				break;
			default:
				// Falls back to a still frame, unit9Frame1, rather than a firing animation frame.
				return getFrontSprite();
		}
		
		return(TextureRegion)animation.getKeyFrame(t);
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit9Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit9Frame1;
			case WEST:	
				return player.getNation().getTextures().unit9Frame2;
			case EAST:
				return player.getNation().getTextures().unit9Frame4;
			default:
				// Default and SOUTH both return unit9Frame1.
				return getFrontSprite();
		}
	}

}
