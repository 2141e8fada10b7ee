/*
 * Defines an air unit type whose name and description are picked by the owner's nation index and
 * whose sprites are picked by the inherited facing field. The constructor hands fixed stats and
 * the owner's fighter sounds to Unit. Every getter reads the owner's nation afresh through the
 * inherited player field, and the facing switches fall back to getFrontSprite.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Air unit. Its name and description strings depend on the owner's nation index.
 */
public class Fighter extends Unit{
	public Fighter(int x, int y, Player owner, Direction heading) {
		// Order must match Unit's constructor, and owner and its nation must be non-null because
		// the sounds are read here.
		super(x, y, heading, owner, 13, MovementType.AIR, 20000, 6, statTableT, 100, 10, 40, statTableM0, owner.getNation().getAssets().fighterFireSound, owner.getNation().getAssets().fighterMoveSound);
	}
	
	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit13LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit13LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit13LabelA;
	}
	
	/**
	 * Uses the owner's nation index. Indexes 1 to 5 map to suffixed
	 * strings, and every other value returns "".
	 */
	@Override
	public String getDescription() {
		switch(player.getNation().getIndex()) {
		case 1:
			return "fighter_desc.usa";
		case 2:
			return "fighter_desc.ger";
		case 3:
			return "fighter_desc.uss";
		case 4:
			return "fighter_desc.jap";
		case 5:
			return "fighter_desc.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public String getName() {
		// Index 1 gives "fighter.usa" and 5 gives "fighter.gbr"; any other value, 0 or negative
		// included, gives an empty string, as in getDescription.
		switch(player.getNation().getIndex()) {
		case 1:
			return "fighter.usa";
		case 2:
			return "fighter.ger";
		case 3:
			return "fighter.uss";
		case 4:
			return "fighter.jap";
		case 5:
			return "fighter.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit13Icon;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		switch(facing) {
			case NORTH:
				animation = player.getNation().getTextures().unit13AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit13AnimA;
				break;
			case WEST:	
				animation = player.getNation().getTextures().unit13AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit13AnimD;
				break;
			default:
				return getFrontSprite();
		}
		
		// The frame for t is picked by libGDX's Animation using its own frame duration and play
		// mode; a frame that is not a TextureRegion makes the cast throw ClassCastException.
		return(TextureRegion)animation.getKeyFrame(t);
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit13Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit13Frame1;
			case WEST:	
				return player.getNation().getTextures().unit13Frame2;
			case EAST:
				return player.getNation().getTextures().unit13Frame4;
			default:
				return getFrontSprite();
		}
	}
}
