/*
 * Defines an air unit type: its constructor passes fixed stats and the owner's bomber sounds to
 * Unit, its name and description follow the owner's nation index, and its sprites follow the
 * inherited facing field. Each getter looks the owner's nation up again on every call, and the
 * facing switches fall back to getFrontSprite.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Air unit. Its name and description strings depend on the owner's nation index.
 */
public class Bomber extends Unit{
	public Bomber(int x, int y, Player owner, Direction heading) {
		// Order must match Unit's constructor; a null owner or nation throws NullPointerException
		// while the sounds are read.
		super(x, y, heading, owner, 14, MovementType.AIR, 22000, 4, statTableU, 100, 5, 30, statTableN0, owner.getNation().getAssets().bomberFireSound, owner.getNation().getAssets().bomberMoveSound);
	}
	
	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit14LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit14LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit14LabelA;
	}
	
	/**
	 * Keyed on the owner's nation index, so each army's bomber shows its own
	 * string. Indexes outside 1 to 5 return an empty string.
	 */
	@Override
	public String getDescription() {
		switch(player.getNation().getIndex()) {
		case 1:
			return "bomber_desc.usa";
		case 2:
			return "bomber_desc.ger";
		case 3:
			return "bomber_desc.uss";
		case 4:
			return "bomber_desc.jap";
		case 5:
			return "bomber_desc.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public String getName() {
		// Example: nation index 4 gives "bomber.jap"; the cases match getDescription's one for
		// one, so a name and its description come from the same case for a given index.
		switch(player.getNation().getIndex()) {
		case 1:
			return "bomber.usa";
		case 2:
			return "bomber.ger";
		case 3:
			return "bomber.uss";
		case 4:
			return "bomber.jap";
		case 5:
			return "bomber.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit14Icon;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		switch(facing) {
			case NORTH:
				animation = player.getNation().getTextures().unit14AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit14AnimA;
				break;
			case WEST:	
				animation = player.getNation().getTextures().unit14AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit14AnimD;
				break;
			default:
				return getFrontSprite();
		}
		
		// The frame is chosen by libGDX's Animation from t and its own frame duration and play
		// mode; a frame that is not a TextureRegion makes the cast throw ClassCastException.
		return(TextureRegion)animation.getKeyFrame(t);
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit14Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit14Frame1;
			case WEST:	
				return player.getNation().getTextures().unit14Frame2;
			case EAST:
				return player.getNation().getTextures().unit14Frame4;
			default:
				return getFrontSprite();
		}
	}

}
