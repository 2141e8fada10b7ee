/*
 * Defines a ground unit type whose constructor passes fixed stats and the owner's
 * infantryFireSound and menMoveSound assets to Unit. Its name and description are chosen by the
 * owner's nation index, and its sprites by the inherited facing field. Each getter reads the
 * owner's nation on every call, with getFrontSprite as the fallback for facings outside the four
 * compass cases.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Ground unit. Its name and description follow the owner's nation index.
 */
public class Infantry extends Unit{
		
	public Infantry(int x, int y, Player owner, Direction heading) {
		// Arguments are positional in Unit's constructor order; owner and its nation must be
		// non-null because the sounds are read here.
		super(x, y, heading, owner, 1, MovementType.GROUND, 1000, 2, statTableH, 100, 20, 99, statTableA0, owner.getNation().getAssets().infantryFireSound, owner.getNation().getAssets().menMoveSound);
	}
	
	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit1LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit1LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit1LabelA;
	}
	
	/**
	 * Chosen from this unit's owner's nation index. Indexes 1 to 5 map to suffixed
	 * strings, and any other index, 0 included, gives an empty string.
	 */
	@Override
	public String getDescription() {
		switch(player.getNation().getIndex()) {
		case 1:
			return "infantry_desc.usa";
		case 2:
			return "infantry_desc.ger";
		case 3:
			return "infantry_desc.uss";
		case 4:
			return "infantry_desc.jap";
		case 5:
			return "infantry_desc.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public String getName() {
		// Index 5 gives "infantry.gbr"; as in getDescription, an index outside 1 to 5 gives an
		// empty string.
		switch(player.getNation().getIndex()) {
		case 1:
			return "infantry.usa";
		case 2:
			return "infantry.ger";
		case 3:
			return "infantry.uss";
		case 4:
			return "infantry.jap";
		case 5:
			return "infantry.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit1Icon;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		switch(facing) {
			case NORTH:
				animation = player.getNation().getTextures().unit1AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit1AnimA;
				break;
			case WEST:	
				animation = player.getNation().getTextures().unit1AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit1AnimD;
				break;
			default:
				return getFrontSprite();
		}
		
		// libGDX's Animation picks the frame for t from its own frame duration and play mode; a
		// frame that is not a TextureRegion makes the cast throw ClassCastException.
		return(TextureRegion)animation.getKeyFrame(t);
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit1Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit1Frame1;
			case WEST:	
				return player.getNation().getTextures().unit1Frame2;
			case EAST:
				return player.getNation().getTextures().unit1Frame4;
			default:
				return getFrontSprite();
		}
	}
}
