/*
 * Holds the in-game music, sound effects, texture regions and looping animations, all taken from
 * one AssetManager supplied by the caller. Loading runs in two phases: queueSounds registers the
 * world atlas and every mp3 path with the manager, updateLoading is then polled until it returns
 * true, and only after that may loadAll fetch the finished assets into the public fields.
 * AssetManager.get fails for any path that was not queued and loaded, so the names built in
 * loadMusic, loadSound and loadAtlasAssets must match the queued paths character for character.
 */
package app.layout;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GameAssets {
    public Music backgroundMusic;
    public Sound victorySound;
    public Sound defeatSound;
    public Sound starSound;
    public Sound captureSound;
    public Sound menMoveSound;
    public Sound infantryFireSound;
    public Sound bazookaFireSound;
    public Sound sniperFireSound;
    public Sound jeepMoveSound;
    public Sound jeepFireSound;
    public Sound lightTankMoveSound;
    public Sound lightTankFireSound;
    public Sound heavyTankMoveSound;
    public Sound heavyTankFireSound;
    public Sound halftrackMoveSound;
    public Sound halftrackFireSound;
    public Sound truckMoveSound;
    public Sound artilleryMoveSound;
    public Sound artilleryFireSound;
    public Sound fighterMoveSound;
    public Sound fighterFireSound;
    public Sound bomberMoveSound;
    public Sound bomberFireSound;
    public Sound boatMoveSound;
    public Sound battleshipFireSound;
    public Sound destroyerFireSound;
    public Sound landerMoveSound;
    public Animation attackAnimation;
    public TextureRegion terrainRegion8;
    public Animation walkAnimation;
    public TextureRegion unitRegion1;
    public TextureRegion unitRegion2;
    public TextureRegion unitRegion3;
    public TextureRegion unitRegion4;
    public TextureRegion unitRegion5;
    public TextureRegion terrainRegion7;
    public TextureRegion greenFill;
    public TextureRegion redFill;
    public TextureRegion blueFill;
    public TextureRegion unitRegion7;
    public TextureRegion unitRegion8;
    public TextureRegion unitRegion9;
    public TextureRegion unitRegion10;
    public TextureRegion unitRegion11;
    public TextureRegion unitRegion12;
    public TextureRegion unitRegion13;
    public TextureRegion loadingTexture;
    public TextureRegion redOutline;
    public TextureRegion blueOutline;
    public TextureRegion highlight;
    public Animation sailAnimation;
    public TextureRegion background;
    /**
     * Joined with atlasSuffix in loadAtlasAssets to give textures/world.atlas, the same path
     * queueSounds queues; changing one without the other makes the fetch fail.
     */
    public final String texturePath = "textures/world";
    public final String atlasSuffix = ".atlas";

    /**
     * The manager owns every loaded asset; the fields here only hold the references it returned.
     */
    private AssetManager loader;


    public GameAssets(AssetManager assetManager) {
        this.loader = assetManager;
    }


    /**
     * Builds sounds/<name>.mp3, so loadMusic("background") reads sounds/background.mp3, the path
     * queued in queueSounds.
     */
    private Music loadMusic(String fileName) {
        return loader.get("sounds/" + fileName + ".mp3", Music.class);
    }

    /**
     * Same path rule as loadMusic, but fetched as a Sound, which libGDX keeps fully in memory for
     * short effects, while Music streams.
     */
    private Sound loadSound(String fileName) {
        return loader.get("sounds/" + fileName + ".mp3", Sound.class);
    }

    public AssetManager getLoader() {
        return loader;
    }

    public TextureAtlas loadAtlas(String fileName) {
        return loader.get(fileName, TextureAtlas.class);
    }

    /**
     * TextureAtlas.findRegion returns null when the atlas has no region of that name, so a
     * mistyped name leaves the field null instead of failing here.
     */
    public TextureRegion findRegion(TextureAtlas atlas, String imageName) {
        return atlas.findRegion(imageName);
    }

    /**
     * Both steps call AssetManager.get, so call this only after updateLoading has returned true.
     */
    public void loadAll() {
        loadAtlasAssets();
        loadSounds();
    }

    /**
     * Region names are assigned to fields one by one as written, from the same atlas that
     * loadFrames reads.
     */
    public void loadRegions(TextureAtlas atlas) {
        this.unitRegion1 = findRegion(atlas, "0010");
        this.unitRegion2 = findRegion(atlas, "0011");
        this.unitRegion3 = findRegion(atlas, "0012");
        this.unitRegion5 = findRegion(atlas, "0013");
        this.unitRegion4 = findRegion(atlas, "0014");
        this.terrainRegion7 = findRegion(atlas, "0019");
        this.unitRegion13 = findRegion(atlas, "0017");
        this.unitRegion12 = findRegion(atlas, "0018");
        this.unitRegion7 = findRegion(atlas, "0005");
        this.unitRegion8 = findRegion(atlas, "0006");
        this.unitRegion9 = findRegion(atlas, "0007");
        this.unitRegion10 = findRegion(atlas, "0008");
        this.unitRegion11 = findRegion(atlas, "0009");
        this.loadingTexture = findRegion(atlas, "0021");
        this.background = findRegion(atlas, "0023");
    }

    public void loadSounds() {
        this.backgroundMusic = loadMusic("background");
        // Looping is set on the shared Music instance, so any later play call repeats the track
        // until it is stopped.
        this.backgroundMusic.setLooping(true);
        this.victorySound = loadSound("victory");
        this.defeatSound = loadSound("defeat");
        this.starSound = loadSound("star");
        this.captureSound = loadSound("capture");
        this.menMoveSound = loadSound("men_move");
        this.infantryFireSound = loadSound("infantry_fire");
        this.bazookaFireSound = loadSound("bazooka_fire");
        this.sniperFireSound = loadSound("sniper_fire");
        this.jeepMoveSound = loadSound("jeep_move");
        this.jeepFireSound = loadSound("jeep_fire");
        this.lightTankMoveSound = loadSound("light_tank_move");
        this.lightTankFireSound = loadSound("light_tank_fire");
        this.heavyTankMoveSound = loadSound("heavy_tank_move");
        this.heavyTankFireSound = loadSound("heavy_tank_fire");
        this.halftrackMoveSound = loadSound("halftrack_move");
        this.halftrackFireSound = loadSound("halftrack_fire");
        this.truckMoveSound = loadSound("truck_move");
        this.artilleryMoveSound = loadSound("artillery_move");
        this.artilleryFireSound = loadSound("artillery_fire");
        this.fighterMoveSound = loadSound("fighter_move");
        this.fighterFireSound = loadSound("fighter_fire");
        this.bomberMoveSound = loadSound("bomber_move");
        this.bomberFireSound = loadSound("bomber_fire");
        this.boatMoveSound = loadSound("boat_move");
        this.battleshipFireSound = loadSound("battleship_fire");
        this.destroyerFireSound = loadSound("destroyer_fire");
        this.landerMoveSound = loadSound("lander_move");
    }

    public void loadAtlasAssets() {
        // loadFrames and loadRegions write disjoint fields, so the order of the two calls does not
        // change the result.
        TextureAtlas atlas = loadAtlas(texturePath + atlasSuffix);
        loadFrames(atlas);
        loadRegions(atlas);
    }

    public void loadFrames(TextureAtlas atlas) {
        this.highlight = findRegion(atlas, "0001");
        this.blueOutline = findRegion(atlas, "0002");
        this.redOutline = findRegion(atlas, "0003");
        this.blueFill = findRegion(atlas, "0004");
        this.redFill = findRegion(atlas, "0024");
        this.greenFill = findRegion(atlas, "0025");
        this.terrainRegion8 = findRegion(atlas, "0020");
        // Each animation alternates two regions at one second per frame in LOOP mode: at stateTime
        // 2.5 the frame index is 2, and 2 modulo 2 gives 0, so the first region shows. All three
        // animations use region 0022 as their second frame.
        this.walkAnimation = new Animation(1f, findRegion(atlas, "0015"), findRegion(atlas, "0022"));
        this.walkAnimation.setPlayMode(Animation.PlayMode.LOOP);
        this.attackAnimation = new Animation(1f, findRegion(atlas, "0016"), findRegion(atlas, "0022"));
        this.attackAnimation.setPlayMode(Animation.PlayMode.LOOP);
        this.sailAnimation = new Animation(1f, findRegion(atlas, "0020"), findRegion(atlas, "0022"));
        this.sailAnimation.setPlayMode(Animation.PlayMode.LOOP);
    }

    /**
     * AssetManager.update loads part of the queue on each call and returns true once nothing is
     * left, so call it every frame until it returns true.
     */
    public boolean updateLoading() {
        return this.loader.update();
    }

    /**
     * Queues the world atlas along with all the music and sound files. It only registers them, and
     * nothing can be fetched until updateLoading reports completion; each fetch in loadSounds and
     * loadAtlasAssets needs its path queued here first.
     */
    public void queueSounds() {
        this.loader.load("textures/world.atlas", TextureAtlas.class);
        this.loader.load("sounds/background.mp3", Music.class);
        this.loader.load("sounds/victory.mp3", Sound.class);
        this.loader.load("sounds/defeat.mp3", Sound.class);
        this.loader.load("sounds/star.mp3", Sound.class);
        this.loader.load("sounds/capture.mp3", Sound.class);
        this.loader.load("sounds/men_move.mp3", Sound.class);
        this.loader.load("sounds/heavy_tank_move.mp3", Sound.class);
        this.loader.load("sounds/light_tank_move.mp3", Sound.class);
        this.loader.load("sounds/infantry_fire.mp3", Sound.class);
        this.loader.load("sounds/bazooka_fire.mp3", Sound.class);
        this.loader.load("sounds/sniper_fire.mp3", Sound.class);
        this.loader.load("sounds/jeep_move.mp3", Sound.class);
        this.loader.load("sounds/jeep_fire.mp3", Sound.class);
        this.loader.load("sounds/light_tank_fire.mp3", Sound.class);
        this.loader.load("sounds/heavy_tank_fire.mp3", Sound.class);
        this.loader.load("sounds/halftrack_move.mp3", Sound.class);
        this.loader.load("sounds/halftrack_fire.mp3", Sound.class);
        this.loader.load("sounds/truck_move.mp3", Sound.class);
        this.loader.load("sounds/artillery_move.mp3", Sound.class);
        this.loader.load("sounds/artillery_fire.mp3", Sound.class);
        this.loader.load("sounds/fighter_move.mp3", Sound.class);
        this.loader.load("sounds/fighter_fire.mp3", Sound.class);
        this.loader.load("sounds/bomber_move.mp3", Sound.class);
        this.loader.load("sounds/bomber_fire.mp3", Sound.class);
        this.loader.load("sounds/boat_move.mp3", Sound.class);
        this.loader.load("sounds/battleship_fire.mp3", Sound.class);
        this.loader.load("sounds/destroyer_fire.mp3", Sound.class);
        this.loader.load("sounds/lander_move.mp3", Sound.class);
    }
}
