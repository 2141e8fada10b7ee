/*
 * Level button for one mission on the campaign map: it draws the normal button, then up to three
 * star icons over its upper part, as many as the tier weight of the mission's score.
 */
package app.board;

import com.badlogic.gdx.math.Vector2;

import app.layout.Button;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MissionWidget extends Button {

	private MissionData mission;
	private float starX, starYUpper, starYLower, starWidth, starHeight, starBottomY;

	public MissionData getMission() {
		return mission;
	}

	public MissionWidget(Vector2 position, float size, MissionData node, TextureRegion region, TextureRegion regionPressed) {
		super(position, size, "mission", region, regionPressed, null);

		mission = node;

		layoutStars();
	}

	private void layoutStars() {
		starX = position.x;
		starWidth = width / 3;
		starHeight = starWidth;
		// Outer stars sit at 6/8 of the height and the middle one at 7/8, which is higher in the
		// y-up map view; for a 60 by 60 button at y 200 that is 245 and 252.5.
		starYUpper = position.y + height * 6 / 8;
		starYLower = position.y + height * 7 / 8;
		starBottomY = starWidth;
	}

	public void drawStars(SpriteBatch batch, GameAssets2 assets)
	{
		super.draw(batch);

		for (int i = 0; i < 3; i++)
			if (LayoutMetrics.getTierWeight(mission.getScore()) > i)
				if (i == 1)
					DrawHelper.drawImageSquare(batch, assets.menuRegion0001, starX + i * starWidth, starYLower,
							starWidth, starHeight, starBottomY);
				else
					DrawHelper.drawImageSquare(batch, assets.menuRegion0001, starX + i * starWidth, starYUpper,
							starWidth, starHeight, starBottomY);
	}

}
