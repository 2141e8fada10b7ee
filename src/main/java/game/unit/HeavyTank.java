/*
 * Defines a ground unit type whose constructor passes fixed stats and the owner's heavy tank
 * sounds to Unit. Its name and description are chosen by the owner's nation index, and its sprites
 * by the inherited facing field. Each getter reads the owner's nation anew on every call, and the
 * facing switches fall back to getFrontSprite.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Ground unit whose name and description strings depend on the owner's nation index.
 */
public class HeavyTank extends Unit{
	
	public HeavyTank(int x, int y, Player owner, Direction heading) {
		// Order must match Unit's constructor; a null owner or nation throws NullPointerException
		// while the sounds are read.
		super(x, y, heading, owner, 6, MovementType.GROUND, 16000, 4, statTableM, 100, 9, 30, statTableF0, owner.getNation().getAssets().heavyTankFireSound, owner.getNation().getAssets().heavyTankMoveSound);
	}

	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit6LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit6LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit6LabelA;
	}
	
	/**
	 * Keyed on the owner's nation index, so each army's heavy tanks share one string.
	 * Indexes other than 1 to 5 return "".
	 */
	@Override
	public String getDescription() {
		switch(player.getNation().getIndex()) {
		case 1:
			return "heavytank_desc.usa";
		case 2:
			return "heavytank_desc.ger";
		case 3:
			return "heavytank_desc.uss";
		case 4:
			return "heavytank_desc.jap";
		case 5:
			return "heavytank_desc.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public String getName() {
		// Same cases as getDescription without the _desc part: index 1 gives "heavytank.usa", and
		// any index outside 1 to 5 gives an empty string.
		switch(player.getNation().getIndex()) {
		case 1:
			return "heavytank.usa";
		case 2:
			return "heavytank.ger";
		case 3:
			return "heavytank.uss";
		case 4:
			return "heavytank.jap";
		case 5:
			return "heavytank.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit6Icon;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		switch(facing) {
			case NORTH:
				animation = player.getNation().getTextures().unit6AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit6AnimA;
				break;
			case WEST:	
				animation = player.getNation().getTextures().unit6AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit6AnimD;
				break;
			default:
				return getFrontSprite();
		}
		
		// Throws ClassCastException if animation.getKeyFrame returns anything other than a TextureRegion.
		return(TextureRegion)animation.getKeyFrame(t);
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		// Example: facing SOUTH returns unit6Frame1, the still counterpart of unit6AnimA used by
		// getFireSprite, and a null facing throws NullPointerException.
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit6Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit6Frame1;
			case WEST:	
				return player.getNation().getTextures().unit6Frame2;
			case EAST:
				return player.getNation().getTextures().unit6Frame4;
			default:
				return getFrontSprite();
		}
	}

}
