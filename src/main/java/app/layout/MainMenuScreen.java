package app.layout;

import k1.q0_2;

public class MainMenuScreen implements i0.q_2 {

	public Control toolPanel;
	public ToggleButton propertyPanel;
	
	private app.game.ui.MenuScreen mapController;
	private app.game.ui.MenuScreen2 mapRenderer;
	
	private GameAssets2 assets;
	private GameApp game;
	
	private app.game.ui.MenuInputAdapter inputMultiplexer;
	private app.game.ui.MenuInput gestureDetector;
	
	public boolean paused;
	private float elapsedTime = 0;
	
	
	public MainMenuScreen(GameApp game) {
		
		q0_2.b().i();
		
		this.game = game;
		this.assets = game.getAudio();
		this.mapController = new app.game.ui.MenuScreen(this, assets);
		this.mapRenderer = new app.game.ui.MenuScreen2(mapController);
		
		setupInput();
	}
	
	/**
	 * Both handlers go into one multiplexer, which is then installed as the input processor; the
	 * adapter is wrapped in e1.a_2 before it is added.
	 */
	private void setupInput() {
		i0.m_2 multiplexer = new i0.m_2();
		
		inputMultiplexer = new app.game.ui.MenuInputAdapter(this);
		gestureDetector = new app.game.ui.MenuInput(this);
		
		multiplexer.i(new e1.a_2(inputMultiplexer));
		multiplexer.i(gestureDetector);
		
		i0.i_2.d.a(true);
		i0.i_2.d.c(multiplexer);
	}
	
	@Override
	public void a() {
	}

	@Override
	public void b() {
		mapController.resume();
	}

	@Override
	public void c() {
	}
	
	@Override
	public void d(int width, int height) {
		mapRenderer.resize2(width, height);
	}
	
	
	@Override
	public void e(float delta) {
		// render receives the total time since construction, not the frame delta. For example,
		// three frames of 0.016 pass 0.048 on the third.
		elapsedTime += delta;
		mapRenderer.render(elapsedTime);
	}

	@Override
	public void f() {
	}

	/**
	 * Disposes the GameAssets2 from getAudio, which is the same instance this screen and
	 * mapController were built with.
	 */
	public void releaseResources() {
		this.game.getAudio().dispose();
		
		i0.i_2.a.k(); 
	}
	
	public GameApp getGame() {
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
		i0.i_2.d.b(mapNameListener, title, placeholder, message);
	}
	public class MapNameListener implements i0.k_2.c_2 {
		
		@Override
		public void a(String text) {
			// Only spaces are stripped, so "   " is rejected but a name made of tabs passes. On
			// rejection, the dialog reopens with the rejected text as placeholder.
			if (text == null || text.replaceAll(" ", "").isEmpty()) {
				getGame().showMessage("Map name cannot be empty");
				showNameDialog(getGame().getAudio().strings.f("main.name_dialog_title"), text, "");
			}
			else if (!getGame().getMapStore().contains(text)) {
				getGame().showMessage("Map already exists");
				showNameDialog(getGame().getAudio().strings.f("main.name_dialog_title"), text, "");
			}
			else {
				mapController.confirmMapName(text);
			}
		}

		@Override
		public void b() {
			mapController.goBack();
		}
	}
}
