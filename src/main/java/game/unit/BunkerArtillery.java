/*
 * Defines a unit type with MovementType.FIXED whose constructor passes fixed stats and two sounds
 * from the owner's nation assets to Unit. Sprite getters switch on the inherited facing field to
 * return a still frame or a firing animation frame at time t, with getFrontSprite as the fallback.
 * The name and description are fixed strings.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Unit with MovementType.FIXED. Its sprites come from the owner's nation assets on every call.
 */
public class BunkerArtillery extends Unit{
	
	public BunkerArtillery(int x, int y, Player owner, Direction heading) {
		// Arguments must follow Unit's constructor order; the two sound arguments are the
		// artillery fire sound and the infantry fire sound, and reading them throws
		// NullPointerException for a null owner or nation.
		super(x, y, heading, owner, 11, MovementType.FIXED, 0, 0, statTableR, 100, 10, 0, statTableK0, owner.getNation().getAssets().artilleryFireSound, owner.getNation().getAssets().infantryFireSound);
	}
	
	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit11LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit11LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit11LabelA;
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
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit11Icon;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		// A null facing throws NullPointerException here, before any texture is read.
		switch(facing) {
			case NORTH: 
				animation = player.getNation().getTextures().unit11AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit11AnimA;
				break;
			case WEST:
				animation = player.getNation().getTextures().unit11AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit11AnimD;
				break;
			default:
				return getFrontSprite();
		}
		
		// Throws ClassCastException if animation.getKeyFrame returns anything other than a TextureRegion.
		return (TextureRegion)animation.getKeyFrame(t);		
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit11Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit11Frame1;
			case WEST:
				return player.getNation().getTextures().unit11Frame2;
			case EAST:
				return player.getNation().getTextures().unit11Frame4;
			default:
				return getFrontSprite();
		}
	}

}
