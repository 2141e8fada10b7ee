/*
 * Shows a near-black screen while driving MainGame's loading through game.updateLoading each
 * frame. The constructor queues the backgrounds. The first frame where updateLoading is true loads
 * them and queues the rest, and while that second batch loads, DrawHelper.drawMap is drawn over
 * the cleared screen.
 */
package app.layout;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * Runs a start sequence once, on the first frame where game.updateLoading() is true. Later frames
 * wait for game.isInitialized() before switching to the menu.
 */
public class LoadingScreen3 extends ScreenAdapter 
{
	private MainGame game;
	/**
	 * Set on the first true updateLoading frame and never reset.
	 */
	private boolean started = false;
	
	private SpriteBatch batch;
	private OrthographicCamera camera;
	
	private BitmapFont font;
	private I18NBundle bundle;

	public LoadingScreen3(MainGame game) 
	{
		super();
		
		this.game = game;
    
        this.loadBundle();
        this.loadFont();
        
		this.camera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		this.camera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		this.camera.update();
		
		this.batch = new SpriteBatch();
		this.batch.setProjectionMatrix(camera.combined);
		
		// Queued last in the constructor, so the first updateLoading frames work on the
		// backgrounds alone.
		this.game.queueBackgrounds();
		
	}
	
	@Override
	public void resize(int width, int height) {
		// width and height are ignored and the camera is rebuilt at the fixed LayoutMetrics view
		// size. render copies camera.combined into the batch every frame, so the new camera takes
		// effect on the next frame.
		this.camera = new OrthographicCamera(LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		this.camera.setToOrtho(false, LayoutMetrics.getViewWidth(), LayoutMetrics.getViewHeight());
		this.camera.update();
	}

	@Override
	public void render(float delta) {
		
		if (game.updateLoading()) {
			
			// started keeps loadBackgrounds, queueAssets and the two queue calls to a single run;
			// afterwards only the initialization check repeats.
			if (started) {
				if (game.isInitialized()) {
					game.loadAssets();
					game.loadMenuItems();
					game.loadSlots();
					game.showMenu();
				}
			} 
			else {
				started = true;
				game.loadBackgrounds();
				game.queueAssets();
				game.queueMenuItems();
				game.queueSlots();
			}
		}
		else {
			// The screen is cleared and drawn only while loading is in progress; a frame where
			// updateLoading returns true draws nothing.
			Gdx.gl.glClearColor(0.019607844f, 0.019607844f, 0.019607844f, 1.0f);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			
			this.batch.setProjectionMatrix(camera.combined);
			this.batch.begin();
			
			// Before started is set, loadBackgrounds has not run, so only the clear color shows.
			if (started) {
				DrawHelper.drawMap(this.batch, game.getUiAssets());
			}
			
			this.batch.end();
		}
	}

	@Override
	public void show() {
		// hide disposes and nulls batch and font, so these checks rebuild them when the screen is
		// shown again.
		if (this.batch == null) {
			this.batch = new SpriteBatch();
		}
		if (this.font == null) {
			this.loadFont();
		}
	}

	@Override
	public void hide() {
		if (this.batch != null) {
			this.batch.dispose();
			this.batch = null;
		}
		if (this.font != null) {
			this.font.dispose();
			this.font = null;
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
		
    public void loadBundle() {
    	this.bundle = I18NBundle.createBundle(Gdx.files.internal("bundles/string"));
    }
    
    public void loadFont() {
    	
		FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/CutiveMono.ttf"));
				
		FreeTypeFontParameter parameters60 = new FreeTypeFontParameter();
		parameters60.size = 60;
		
		font = fontGenerator.generateFont(parameters60);
		
		fontGenerator.dispose();
    }

}
