/*
 * Defines a naval unit type that hands fixed stats and the owner's destroyerFireSound and
 * boatMoveSound assets to Unit. Sprite getters go through the inherited player field to the
 * owner's nation textures. They pick still or firing frames by the inherited facing field and fall
 * back to getFrontSprite.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Naval unit. Sprite getters read the owner's nation assets on each call.
 */
public class Destroyer extends Unit{
	
	public Destroyer(int x, int y, Player owner, Direction heading) {
		// Positional arguments in Unit's constructor order; a null owner or nation throws
		// NullPointerException here.
		super(x, y, heading, owner, 17, MovementType.NAVAL, 18000, 5, statTableX, 100, 20, 40, statTableQ0, owner.getNation().getAssets().destroyerFireSound, owner.getNation().getAssets().boatMoveSound);
	}

	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit17LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit17LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit17LabelA;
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
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit17Icon;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		// Each compass case assigns animation before breaking and default returns at once, so the
		// getKeyFrame call below only runs with an animation chosen by facing.
		switch(facing) {
			case NORTH:
				animation = player.getNation().getTextures().unit17AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit17AnimA;
				break;
			case WEST:	
				animation = player.getNation().getTextures().unit17AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit17AnimD;
				break;
			default:
				return getFrontSprite();
		}
		
		// The cast throws ClassCastException if animation.getKeyFrame returns anything but a TextureRegion.
		return(TextureRegion)animation.getKeyFrame(t);
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit17Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit17Frame1;
			case WEST:	
				return player.getNation().getTextures().unit17Frame2;
			case EAST:
				return player.getNation().getTextures().unit17Frame4;
			default:
				return getFrontSprite();
		}
	}
}
