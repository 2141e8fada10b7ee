/*
 * Defines a unit type with MovementType.FIXED whose constructor passes fixed stats and the owner's
 * destroyer and infantry fire sounds to Unit. Its name and description are chosen by the owner's
 * nation index and its sprites by the inherited facing field, each read afresh on every call.
 * getFrontSprite is the fallback for facings outside the four compass cases.
 */
package game.unit;

import app.render.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Unit with MovementType.FIXED, whose name and description vary with the owner's nation index.
 */
public class Flak extends Unit{
	public Flak(int x, int y, Player owner, Direction heading) {
		// Positional arguments in Unit's constructor order; reading the sounds throws
		// NullPointerException for a null owner or nation.
		super(x, y, heading, owner, 12, MovementType.FIXED, 0, 0, statTableS, 100, 15, 0, statTableL0, owner.getNation().getAssets().destroyerFireSound, owner.getNation().getAssets().infantryFireSound);
	}
	
	@Override
	public TextureRegion getSprite() {
		return player.getNation().getTextures().unit12LabelC;
	}
	
	@Override
	public TextureRegion getBaseSprite() {
		return player.getNation().getTextures().unit12LabelB;
	}
	
	@Override
	public TextureRegion getCarrySprite() {
		return player.getNation().getTextures().unit12LabelA;
	}
	
	/**
	 * Chosen by this unit's owner's nation index. Only indexes 1 to 5 are
	 * mapped, and any other index gives an empty string.
	 */
	@Override
	public String getDescription() {
		switch(player.getNation().getIndex()) {
		case 1:
			return "flak_desc.usa";
		case 2:
			return "flak_desc.ger";
		case 3:
			return "flak_desc.uss";
		case 4:
			return "flak_desc.jap";
		case 5:
			return "flak_desc.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public String getName() {
		// Mirrors getDescription's cases without the _desc part: index 3 gives "flak.uss", and any
		// index outside 1 to 5 gives an empty string.
		switch(player.getNation().getIndex()) {
		case 1:
			return "flak.usa";
		case 2:
			return "flak.ger";
		case 3:
			return "flak.uss";
		case 4:
			return "flak.jap";
		case 5:
			return "flak.gbr";
		default:
			return "";
		}
	}
	
	@Override
	public TextureRegion getFrontSprite() {
		return player.getNation().getTextures().unit12Icon;
	}
	
	@Override
	public TextureRegion getFireSprite(float t) {
		Animation animation;
		
		switch(facing) {
			case NORTH: 
				animation = player.getNation().getTextures().unit12AnimC;
				break;
			case SOUTH:
				animation = player.getNation().getTextures().unit12AnimA;
				break;
			case WEST:
				animation = player.getNation().getTextures().unit12AnimB;
				break;
			case EAST:
				animation = player.getNation().getTextures().unit12AnimD;
				break;
			default:
				return getFrontSprite();
		}
		
		// libGDX's Animation chooses the frame for t from its frame duration and play mode;
		// anything but a TextureRegion makes this cast throw ClassCastException.
		return (TextureRegion)animation.getKeyFrame(t);		
	}
	
	@Override
	public TextureRegion getCurrentSprite() {
		switch(facing) {
			case NORTH:
				return player.getNation().getTextures().unit12Frame3;
			case SOUTH:
				return player.getNation().getTextures().unit12Frame1;
			case WEST:
				return player.getNation().getTextures().unit12Frame2;
			case EAST:
				return player.getNation().getTextures().unit12Frame4;
			default:
				return getFrontSprite();
		}
	}
}
