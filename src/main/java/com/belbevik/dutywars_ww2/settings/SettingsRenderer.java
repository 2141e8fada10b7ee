/*
 * Draws the settings screen each frame in three layers and owns the two orthographic cameras they
 * use. A fixed camera covers the whole screen for the background, title, fixed buttons and the
 * about dialog. A second camera scrolls vertically over the list of buttons, check boxes and radio
 * groups, which is drawn inside a viewport cut off below the title. Layout comes from the HUD
 * variables and widgets held by Settings. resize rebuilds the cameras, recomputes those variables
 * and recreates the buttons, in that order.
 */
package com.belbevik.dutywars_ww2.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.belbevik.dutywars_ww2.Button;
import com.belbevik.dutywars_ww2.CheckBox;
import com.belbevik.dutywars_ww2.MainAssets;
import com.belbevik.dutywars_ww2.RadioGroup;
import com.belbevik.dutywars_ww2.RenderUtil;
import com.belbevik.dutywars_ww2.Util;

public class SettingsRenderer {

	private Settings settings;

	/**
	 * Whole-screen camera; nothing here moves it, so after setToOrtho its lower-left corner stays
	 * at (0, 0).
	 */
	private OrthographicCamera mainCamera;
	/**
	 * Camera for the scrolling settings list; only its y changes, through moveSettingsCamera.
	 */
	private OrthographicCamera settingsCamera;

	SpriteBatch batch;
	private MainAssets assets;
	private SettingsHUDVars hudVars;

	public SettingsRenderer(Settings settings) {
		this.settings = settings;

		mainCamera = new OrthographicCamera(Util.getScreenWidth(),
				Util.getScreenHeight());
		mainCamera.setToOrtho(false, Util.getScreenWidth(),
				Util.getScreenHeight());
		mainCamera.update();

		settingsCamera = new OrthographicCamera(Util.getScreenWidth(),
				Util.getScreenHeight());
		settingsCamera.setToOrtho(false, Util.getScreenWidth(),
				Util.getScreenHeight());
		settingsCamera.update();

		batch = new SpriteBatch();
		this.assets = this.settings.getAssets();
		this.hudVars = this.settings.getHUDVars();
	}

	public float getMenuCameraPositionX() {
		return mainCamera.position.x;
	}

	public float getMenuCameraPositionY() {
		return mainCamera.position.y;
	}

	/**
	 * World x of the camera's left edge: position minus half the viewport width, so a 480-wide
	 * camera centred at 240 gives 0.
	 */
	public float getMenuCameraOriginX() {
		return getMenuCameraPositionX() - getMenuCameraWidth() / 2f;
	}

	public float getMenuCameraOriginY() {
		return getMenuCameraPositionY() - getMenuCameraHeight() / 2f;
	}

	public float getMenuCameraWidth() {
		return mainCamera.viewportWidth;
	}

	public float getMenuCameraHeight() {
		return mainCamera.viewportHeight;
	}

	public float getSettingsCameraPositionX() {
		return settingsCamera.position.x;
	}

	public float getSettingsCameraPositionY() {
		return settingsCamera.position.y;
	}

	public float getSettingsCameraOriginX() {
		return getSettingsCameraPositionX() - getSettingsCameraWidth() / 2f;
	}

	public float getSettingsCameraOriginY() {
		return getSettingsCameraPositionY() - getSettingsCameraHeight() / 2f;
	}

	public float getSettingsCameraWidth() {
		return settingsCamera.viewportWidth;
	}

	public float getSettingsCameraHeight() {
		return settingsCamera.viewportHeight;
	}

	/**
	 * Scrolls the list by delta and keeps it in range; does nothing while the about dialog is
	 * open.
	 */
	public void moveSettingsCamera(float delta) {
		if (!settings.isAbout()) {
			// The upper limit is the centre that setToOrtho sets, so the list cannot scroll above
			// its first row.
			float maxSettingsY = getSettingsCameraHeight() / 2;
			// The lower limit follows the last button: with height 600, a last button at y -400
			// and a circle-button space of 100 it is min(300, -400 + 300 - 100) = -200. If the
			// list fits, the min caps it at 300, equal to the max, so nothing scrolls. An empty
			// button list makes get(-1) throw.
			float minSettingsY = settings.getButtons()
					.get(settings.getButtons().size() - 1).getPosition().y;
			minSettingsY = Math.min(getSettingsCameraHeight() / 2, minSettingsY
					+ getSettingsCameraHeight() / 2 - Util.getCircleButtonSpace());
			// Moves first and then pulls back into range, so an oversized delta stops at the
			// nearest limit.
			settingsCamera.translate(0, delta);
			settingsCamera.update();
			if (settingsCamera.position.y < minSettingsY) {
				settingsCamera.translate(0, minSettingsY
						- settingsCamera.position.y);
			}
			if (settingsCamera.position.y > maxSettingsY) {
				settingsCamera.translate(0, maxSettingsY
						- settingsCamera.position.y);
			}
			// The camera's matrices reflect the clamped position only after this second update.
			settingsCamera.update();
		}
	}

	public void render(float delta) {
		// Clears to near-black; the layers are drawn in order, so the about dialog, drawn last,
		// covers the list and the fixed elements.
		Gdx.gl.glClearColor(5f / 255f, 5f / 255f, 5f / 255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		renderFixedElements(delta);
		renderUnfixedElements(delta);
		if (settings.isAbout()) {
			renderAboutDialog(delta);
		}
	}

	private void renderFixedElements(float delta) {
		batch.setProjectionMatrix(mainCamera.combined);
		batch.begin();
		RenderUtil.drawBackground(batch, assets);
		batch.draw(assets.mission_bg, 0, 0, Util.getScreenWidth(),
				Util.getScreenHeight());
		for (Button button : settings.getFixedButtons()) {
			button.render(batch);
		}
		RenderUtil.drawTextInCell(batch, assets.font_giant, assets.stringBundle
				.get("main.settings"),
				hudVars.title_x, hudVars.title_y, hudVars.title_width,
				hudVars.title_height);
		batch.end();
	}

	private void renderUnfixedElements(float delta) {
		// Limits drawing to the strip below the title so scrolled widgets are cut off there;
		// resize gives the settings camera the same height, title_y, so one world unit stays one
		// pixel.
		Gdx.gl.glViewport(0, 0, (int) Util.getScreenWidth(), (int) hudVars.title_y);
		batch.setProjectionMatrix(settingsCamera.combined);
		batch.begin();
		for (Button button : settings.getButtons()) {
			button.render(batch);
		}

		RenderUtil.drawTextInCellLeft(batch, assets.font_bigbig, assets.stringBundle
				.get("settings.audio"),
				hudVars.sound_title_x, hudVars.sound_title_y, hudVars.sound_title_width,
				hudVars.sound_title_height);
		for (CheckBox checkBox : settings.getCheckBoxes()) {
			checkBox.render(batch, assets.font_big, assets.font_big_gray);
		}

		RenderUtil.drawTextInCellLeft(batch, assets.font_bigbig, assets.stringBundle
				.get("settings.speed"), hudVars.speed_title_x, hudVars.speed_title_y,
				hudVars.speed_title_width, hudVars.speed_title_height);

		// The speed subtitle cell is split in half, with the user label on the left half and the
		// robot label on the right.
		RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle
				.get("settings.speed_user"),
				hudVars.speed_subtitle_x, hudVars.speed_subtitle_y,
				hudVars.speed_subtitle_width / 2, hudVars.speed_subtitle_height);

		RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle
				.get("settings.speed_robot"),
				hudVars.speed_subtitle_x + hudVars.speed_subtitle_width / 2, hudVars.speed_subtitle_y,
				hudVars.speed_subtitle_width / 2, hudVars.speed_subtitle_height);

		for (RadioGroup checkBox : settings.getRadioGroups()) {
			checkBox.render(batch, assets.font_big, assets.font_big_gray);
		}
		batch.end();
		// The full viewport comes back only after batch.end() has flushed the sprites under the
		// clipped one; restoring it earlier would let the list draw over the title.
		Gdx.gl.glViewport(0, 0, (int) Util.getScreenWidth(), (int) Util.getScreenHeight());
	}

	public void renderAboutDialog(float delta) {
		// Uses the fixed camera so the dialog ignores how far the list is scrolled.
		batch.setProjectionMatrix(mainCamera.combined);
		batch.begin();
		batch.draw(assets.mission_bg, hudVars.about_x, hudVars.about_y,
				hudVars.about_width, hudVars.about_height);

		// Portrait stacks four heading-and-text pairs in eight equal rows from the top; with
		// about_info_height 800, the game heading sits at about_info_y + 700 and the support text
		// at about_info_y, each row 100 tall.
		if (Util.isVertical()) {
			RenderUtil.drawTextInCell(batch, assets.font_giant, assets.stringBundle
					.get("settings.about"), hudVars.about_title_x, hudVars.about_title_y,
					hudVars.about_title_width, hudVars.about_title_height);

			RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle
					.get("settings.game"), hudVars.about_info_x,
					hudVars.about_info_y + hudVars.about_info_height * 7 / 8, hudVars.about_info_width,
					hudVars.about_info_height / 8);
			RenderUtil.drawTextInCellTop(batch, assets.font_medium,
					assets.stringBundle.get("settings.game_content"),
					hudVars.about_info_x,
					hudVars.about_info_y + hudVars.about_info_height * 6 / 8, hudVars.about_info_width,
					hudVars.about_info_height / 8);

			RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle
					.get("settings.archives"), hudVars.about_info_x,
					hudVars.about_info_y + hudVars.about_info_height * 5 / 8, hudVars.about_info_width,
					hudVars.about_info_height / 8);
			RenderUtil.drawTextInCellTop(batch, assets.font_medium,
					assets.stringBundle.get("settings.archives_content"),
					hudVars.about_info_x,
					hudVars.about_info_y + hudVars.about_info_height * 4 / 8, hudVars.about_info_width,
					hudVars.about_info_height / 8);

			RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle
					.get("settings.sounds"), hudVars.about_info_x,
					hudVars.about_info_y + hudVars.about_info_height * 3 / 8, hudVars.about_info_width,
					hudVars.about_info_height / 8);
			RenderUtil.drawTextInCellTop(batch, assets.font_medium,
					assets.stringBundle.get("settings.sounds_content"),
					hudVars.about_info_x,
					hudVars.about_info_y + hudVars.about_info_height * 2 / 8, hudVars.about_info_width,
					hudVars.about_info_height / 8);

			RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle
					.get("settings.support"), hudVars.about_info_x,
					hudVars.about_info_y + hudVars.about_info_height * 1 / 8, hudVars.about_info_width,
					hudVars.about_info_height / 8);
			RenderUtil.drawTextInCellTop(batch, assets.font_medium,
					assets.stringBundle.get("settings.support_content"),
					hudVars.about_info_x, hudVars.about_info_y,
					hudVars.about_info_width, hudVars.about_info_height / 8);

		} else {
			// Landscape uses two columns of four quarter-height rows, with game and archives on
			// the left half and sounds and support on the right, each heading above its text.
			RenderUtil.drawTextInCell(batch, assets.font_giant, assets.stringBundle
					.get("settings.about"), hudVars.about_title_x, hudVars.about_title_y,
					hudVars.about_title_width, hudVars.about_title_height);

			RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle
					.get("settings.game"), hudVars.about_info_x,
					hudVars.about_info_y + hudVars.about_info_height * 3 / 4, hudVars.about_info_width / 2,
					hudVars.about_info_height / 4);
			RenderUtil.drawTextInCellTop(batch, assets.font_medium,
					assets.stringBundle.get("settings.game_content"),
					hudVars.about_info_x,
					hudVars.about_info_y + hudVars.about_info_height * 2 / 4, hudVars.about_info_width / 2,
					hudVars.about_info_height / 4);

			RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle
					.get("settings.archives"), hudVars.about_info_x,
					hudVars.about_info_y + hudVars.about_info_height * 1 / 4, hudVars.about_info_width / 2,
					hudVars.about_info_height / 4);
			RenderUtil.drawTextInCellTop(batch, assets.font_medium,
					assets.stringBundle.get("settings.archives_content"),
					hudVars.about_info_x, hudVars.about_info_y,
					hudVars.about_info_width / 2, hudVars.about_info_height / 4);

			RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle
					.get("settings.sounds"), hudVars.about_info_x
					+ hudVars.about_info_width / 2, hudVars.about_info_y + hudVars.about_info_height * 3 / 4,
					hudVars.about_info_width / 2, hudVars.about_info_height / 4);
			RenderUtil.drawTextInCellTop(batch, assets.font_medium,
					assets.stringBundle.get("settings.sounds_content"),
					hudVars.about_info_x + hudVars.about_info_width / 2,
					hudVars.about_info_y + hudVars.about_info_height * 2 / 4, hudVars.about_info_width / 2,
					hudVars.about_info_height / 4);

			RenderUtil.drawTextInCell(batch, assets.font_big, assets.stringBundle
					.get("settings.support"), hudVars.about_info_x
					+ hudVars.about_info_width / 2, hudVars.about_info_y + hudVars.about_info_height * 1 / 4,
					hudVars.about_info_width / 2, hudVars.about_info_height / 4);
			RenderUtil.drawTextInCellTop(batch, assets.font_medium,
					assets.stringBundle.get("settings.support_content"),
					hudVars.about_info_x + hudVars.about_info_width / 2,
					hudVars.about_info_y, hudVars.about_info_width / 2, hudVars.about_info_height / 4);
		}

		// The about buttons are drawn after the text so they sit on top of the dialog.
		for (Button button : settings.getAboutButtons()) {
			button.render(batch);
		}
		batch.end();
	}

	/**
	 * Building new cameras drops any scroll offset, so the list starts again at its top.
	 */
	public void resize(int width, int height) {
		mainCamera = new OrthographicCamera(width, height);
		mainCamera.setToOrtho(false, width, height);
		mainCamera.update();

		// Has to run before the settings camera is built, because that camera's height is the
		// freshly computed title_y.
		hudVars.initHUDVariables();

		settingsCamera = new OrthographicCamera(width, (int) hudVars.title_y);
		settingsCamera.setToOrtho(false, width, (int) hudVars.title_y);
		settingsCamera.update();

		// Buttons are rebuilt for the new size, and the about buttons only while the dialog is
		// open.
		settings.createButtons();
		if (settings.isAbout()) {
			settings.createAboutButtons();
		}
	}
}
