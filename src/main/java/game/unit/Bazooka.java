/*
 * Defines a ground unit type whose name and description are picked by the owner's nation index,
 * while its sprites are picked by the inherited facing field. Nothing is cached: each getter reads
 * the owner's nation through the inherited player field when called. The two facing switches fall
 * back to getFrontSprite outside the four compass cases.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Ground unit whose name and description vary with the owner's nation index.
 */
public class Bazooka extends Unit {
	
	public Bazooka(int x, int y, Player owner, Direction heading) {
		// Positional arguments in Unit's constructor order; the two sounds come from the owner's
		// nation assets, so owner and its nation must be non-null.
		super(x, y, heading, owner, 2, MovementType.GROUND, 3000, 2, statTableI, 100, 5, 99, statTableB0, owner.getNation().getAssets().bazookaFireSound, owner.getNation().getAssets().menMoveSound);
	}

	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit2LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit2LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit2LabelA;
	}
	
	/**
	 * Chosen by the owner's nation index. Indexes 1 to 5 each map to a
	 * suffixed string, and any other index, 0 included, gives an empty string.
	 */
	@Override
	public String getDescription() {
		switch(player.getNation().getIndex()) {
		case 1:
			return "bazooka_desc.usa";
		case 2:
			return "bazooka_desc.ger";
		case 3:
			return "bazooka_desc.uss";
		case 4:
			return "bazooka_desc.jap";
		case 5:
			return "bazooka_desc.gbr";
		default:
			return "";
		}
	}
	
	/**
	 * Same index mapping as getDescription without the _desc part: index 2 gives "bazooka.ger",
	 * and an index outside 1 to 5, negative ones included, gives an empty string.
	 */
	@Override
	public String getName() {
		switch(player.getNation().getIndex()) {
		case 1:
			return "bazooka.usa";
		case 2:
			return "bazooka.ger";
		case 3:
			return "bazooka.uss";
		case 4:
			return "bazooka.jap";
		case 5:
			return "bazooka.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit2Icon;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		switch(facing) {
			case NORTH:
				animation = player.getNation().getTextures().unit2AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit2AnimA;
				break;
			case WEST:	
				animation = player.getNation().getTextures().unit2AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit2AnimD;
				break;
			default:
				return getFrontSprite();
		}
		
		// libGDX's Animation picks the frame for time t from its own frame duration and play mode;
		// the cast throws ClassCastException if that frame is not a TextureRegion.
		return(TextureRegion)animation.getKeyFrame(t);
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit2Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit2Frame1;
			case WEST:	
				return player.getNation().getTextures().unit2Frame2;
			case EAST:
				return player.getNation().getTextures().unit2Frame4;
			default:
				return getFrontSprite();
		}
	}
}
