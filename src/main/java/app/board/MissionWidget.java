package app.board;

import f1.l_2;

import app.layout.Button;
import app.layout.DrawHelper;
import app.layout.GameAssets2;
import app.layout.LayoutMetrics;

import r0.m_2;
import r0.o_2;

public class MissionWidget extends Button {

	private MissionData mission;
	private float starX, starYUpper, starYLower, starWidth, starHeight, starBottomY;

	public MissionData getMission() {
		return mission;
	}

	public MissionWidget(l_2 position, float size, MissionData node, o_2 region, o_2 regionPressed) {
		super(position, size, "mission", region, regionPressed, null);

		mission = node;

		layoutStars();
	}

	/**
	 * Three stars, each a third of the widget width, fill it edge to edge. The middle star sits at
	 * 7/8 of the height instead of 6/8, so height 80 gives +70 versus +60. Only the constructor
	 * calls this.
	 */
	private void layoutStars() {
		starX = position.c;
		starWidth = width / 3;
		starHeight = starWidth;
		starYUpper = position.d + height * 6 / 8;
		starYLower = position.d + height * 7 / 8;
		starBottomY = starWidth;
	}

	public void drawStars(m_2 batch, GameAssets2 assets)
	{
		// The button is drawn first so the stars land on top.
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
