/*
 * Hosts the main menu. The constructor builds a MenuScreen controller from this screen and the
 * shared GameAssets2, wraps it in a MenuScreen2 renderer and installs input handling. Frame,
 * resize and resume events are forwarded to the renderer or controller. A text-input dialog
 * collects a new map name and reopens until a name is accepted or the dialog is cancelled.
 */
package app.layout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.Timer;

public class MainMenuScreen extends ScreenAdapter {

	public Control toolPanel;
	public ToggleButton propertyPanel;
	
	private app.game.ui.MenuScreen mapController;
	private app.game.ui.MenuScreen2 mapRenderer;
	
	private GameAssets2 assets;
	private MainGame game;
	
	private app.game.ui.MenuInputAdapter inputMultiplexer;
	private app.game.ui.MenuInput gestureDetector;
	
	public boolean paused;
	private float elapsedTime = 0;
	
	
	public MainMenuScreen(MainGame game) {
		
		// Clears every task on the shared Timer instance, so nothing scheduled before this screen
		// was built still fires.
		Timer.instance().clear();
		
		this.game = game;
		this.assets = game.getUiAssets();
		this.mapController = new app.game.ui.MenuScreen(this, assets);
		this.mapRenderer = new app.game.ui.MenuScreen2(mapController);
		
		setupInput();
	}
	
	/**
	 * Both handlers go into one multiplexer, which is then installed as the input processor; the
	 * adapter is wrapped in a GestureDetector before it is added.
	 */
	private void setupInput() {
		InputMultiplexer multiplexer = new InputMultiplexer();
		
		inputMultiplexer = new app.game.ui.MenuInputAdapter(this);
		gestureDetector = new app.game.ui.MenuInput(this);
		
		multiplexer.addProcessor(new GestureDetector(inputMultiplexer));
		multiplexer.addProcessor(gestureDetector);
		
		// Back-key presses reach the processors instead of being handled by the system.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(multiplexer);
	}
	
	@Override
	public void show() {
	}

	@Override
	public void resume() {
		mapController.resume();
	}

	@Override
	public void pause() {
	}
	
	@Override
	public void resize(int width, int height) {
		mapRenderer.resize2(width, height);
	}
	
	
	@Override
	public void render(float delta) {
		// The renderer receives the total seconds since construction, not the frame delta.
		elapsedTime += delta;
		mapRenderer.render(elapsedTime);
	}

	@Override
	public void hide() {
	}

	/**
	 * Disposes the GameAssets2 from getUiAssets, which is the same instance this screen and
	 * mapController were built with.
	 */
	public void releaseResources() {
		this.game.getUiAssets().dispose();
		
		Gdx.app.exit(); 
	}
	
	public MainGame getGame() {
		return this.game;
	}
	
	public app.game.ui.MenuScreen getMapController() {
		return mapController;
	}
	
	public app.game.ui.MenuScreen2 getMapRenderer() {
		return mapRenderer;
	}
	
	public void showNameDialog(String title, String placeholder, String message) {
		MapNameListener mapNameListener = new MapNameListener();
		// getTextInput takes listener, title, text and hint, so placeholder prefills the field and
		// message is shown as the hint.
		Gdx.input.getTextInput(mapNameListener, title, placeholder, message);
	}
	public class MapNameListener implements Input.TextInputListener {
		
		@Override
		public void input(String text) {
			// Only space characters are stripped before the empty test, so "   " is rejected while
			// " a " passes unchanged; null is rejected as well.
			if (text == null || text.replaceAll(" ", "").isEmpty()) {
				getGame().showMessage("Map name cannot be empty");
				// The rejected text goes back as the prefilled value, so the dialog reopens with
				// what was typed, and this repeats until input is accepted or cancelled.
				showNameDialog(getGame().getUiAssets().strings.get("main.name_dialog_title"), text, "");
			}
			else if (!getGame().getMapStore().checkMapName(text)) {
				getGame().showMessage("Map already exists");
				showNameDialog(getGame().getUiAssets().strings.get("main.name_dialog_title"), text, "");
			}
			else {
				mapController.setMapName(text);
			}
		}

		@Override
		public void canceled() {
			// Cancelling skips naming entirely and hands control to goBack.
			mapController.goBack();
		}
	}
}
