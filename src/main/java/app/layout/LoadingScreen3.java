package app.layout;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

/**
 * Runs a start sequence once, on the first frame where game.isAudioPlaying() is true. Later frames
 * wait for game.isInitialized() before switching to the menu.
 */
public class LoadingScreen3 implements i0.q_2 
{
	private GameApp game;
	private boolean started = false;
	
	private r0.m_2 batch;
	private q0.j_2 camera;
	
	private r0.c_2 font;
	private k1.j_2 bundle;

	public LoadingScreen3(GameApp game) 
	{
		super();
		
		this.game = game;
    
        this.loadBundle();
        this.loadFont();
        
		this.camera = new q0.j_2(Display.getWidth(), Display.getHeight());
		this.camera.b(false, Display.getWidth(), Display.getHeight());
		this.camera.d();
		
		this.batch = new r0.m_2();
		this.batch.E(camera.f);
		
		this.game.stopAudio();
		
	}
	
	@Override
	public void d(int width, int height) {
		this.camera = new q0.j_2(Display.getWidth(), Display.getHeight());
		this.camera.b(false, Display.getWidth(), Display.getHeight());
		this.camera.d();
	}

	@Override
	public void e(float delta) {
		
		if (game.isAudioPlaying()) {
			
			// started keeps pauseAll, playAudio and the two start calls to a single run;
			// afterwards only the initialization check repeats.
			if (started) {
				if (game.isInitialized()) {
					game.resumeAll();
					game.disposeMenuItems();
					game.disposeSlots();
					game.showMenu();
				}
			} 
			else {
				started = true;
				game.pauseAll();
				game.playAudio();
				game.startMenuItems();
				game.startSlots();
			}
		}
		else {
			// Each channel is 5/255 (0.019607844 × 255 = 5).
			i0.i_2.g.glClearColor(0.019607844f, 0.019607844f, 0.019607844f, 1.0f);
			// GL_COLOR_BUFFER_BIT
			i0.i_2.g.glClear(16384);
			
			this.batch.E(camera.f);
			this.batch.m();
			
			// The map is drawn only once the start sequence has run.
			if (started) {
				DrawHelper.drawMap(this.batch, game.getAudio());
			}
			
			this.batch.y();
		}
	}

	@Override
	public void a() {
	}

	@Override
	public void f() {
	}

	@Override
	public void c() {
	}

	@Override
	public void b() {
	}
		
    public void loadBundle() {
    	this.bundle = k1.j_2.b(i0.i_2.e.b("bundles/string"));
    }
    
    public void loadFont() {
    	
		FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(i0.i_2.e.b("fonts/CutiveMono.ttf"));
				
		FreeTypeFontParameter parameters60 = new FreeTypeFontParameter();
		parameters60.size = 60;
		
		font = fontGenerator.generateFont(parameters60);
		
		fontGenerator.dispose();
    }

}
