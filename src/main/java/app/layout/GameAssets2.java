/*
 * Loads the menu UI resources in two phases around a libGDX AssetManager. queueAssets and
 * queueBackgrounds only register paths, and update advances the manager a step per call. Once the
 * manager reports done, loadAll and loadBackgrounds fetch the finished objects into public fields.
 * Atlas regions are looked up by four-digit names in two atlases, menu and buttons, and stored in
 * single fields or small indexed arrays. The string bundle and TrueType fonts skip the manager and
 * are read straight from internal files, and dispose releases the fonts and the whole manager.
 */
package app.layout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.I18NBundle;
import java.io.File;
import java.util.Random;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.audio.Music;

/**
 * Holds the menu and button atlas regions, fonts, string bundle, sounds and one pair of background
 * textures. Every path read through assetManager here also appears in queueAssets or
 * queueBackgrounds, so a renamed file must be changed in both places.
 */
public class GameAssets2 
{
	/**
	 * Owned after construction: dispose calls its dispose, which unloads every asset it holds.
	 * After that, neither this manager nor any atlas, region, texture or sound taken from it may
	 * be used.
	 */
	private AssetManager assetManager;
	
	/**
	 * touchSound and switchSound are static, so all instances share them and the latest loadSounds
	 * call decides their value; both are null until then.
	 */
	public static Sound touchSound;
	public static Sound switchSound;
	public Music backgroundMusic;

	/**
	 * Always 1 to 4 after construction, because the constructor overwrites this initial 1. It
	 * picks which background pair loadBackgrounds and queueBackgrounds use.
	 */
	public int variant = 1;
	
	public Texture backgroundPortrait;
	public Texture backgroundLandscape;
	    
	/**
	 * loadFonts sets the pixel sizes as 20 and 25 for the first two fonts, then 35, 35 in gray, 45
	 * and 60 for the four Extra fonts, so the number in a name is not its size.
	 */
	public BitmapFont fontSize20;
	public BitmapFont fontSize25;
	public BitmapFont fontSize20Extra;
	public BitmapFont fontSize25Extra;
	public BitmapFont fontSize30Extra;
	public BitmapFont fontSize40Extra;

	/**
	 * Filled by loadStrings; MainMenuScreen.MapNameListener reads main.name_dialog_title from it,
	 * so it must be loaded before that dialog opens.
	 */
	public I18NBundle strings;
	
	/**
	 * Set from textures/menu.atlas by loadMenuRegions. Each stays null until then, and also stays
	 * null if the atlas lacks the name, because findRegion does not throw.
	 */
	public TextureRegion menuRegion0001;
	public TextureRegion menuRegion0002;
	public TextureRegion menuRegion0003;
	public TextureRegion menuRegion0009;

	public TextureRegion humanActive;
	public TextureRegion humanWaiting;
	public TextureRegion menuRegion0044;
	public TextureRegion itemHover;
	public TextureRegion itemSelected;
	public TextureRegion itemHoverSelected;
	public TextureRegion menuRegion0048;
	public TextureRegion menuRegion0049;
	public TextureRegion computerActive;
	public TextureRegion computerWaiting;
	public TextureRegion menuRegion0052;

	/**
	 * These region fields, down to buttonRegion0173, are set from textures/buttons.atlas in
	 * loadButtonRegions. A number in a field name matches the name looked up, but descriptive
	 * names do not, e.g. dropButton reads "0010".
	 */
	public TextureRegion infoButton;
	public TextureRegion infoButtonPressed;
	public TextureRegion moveButton;
	public TextureRegion moveButtonPressed;
	public TextureRegion attackButton;
	public TextureRegion attackButtonPressed;
	public TextureRegion captureButton;
	public TextureRegion captureButtonPressed;
	public TextureRegion captureButtonDisabled;
	public TextureRegion dropButton;
	public TextureRegion dropButtonPressed;
	public TextureRegion dropButtonDisabled;
	public TextureRegion menuButton;
	public TextureRegion menuButtonPressed;
	public TextureRegion reloadButton;
	public TextureRegion reloadButtonPressed;
	public TextureRegion reloadButtonDisabled;
	public TextureRegion closeButton;
	public TextureRegion closeButtonPressed;
	public TextureRegion radioOff;
	public TextureRegion radioOffHover;
	public TextureRegion exitRegion;
	public TextureRegion exitPressedRegion;
	public TextureRegion buttonRegion0024;
	public TextureRegion buttonRegion0025;
	public TextureRegion buttonRegion0026;
	public TextureRegion buttonRegion0027;
	public TextureRegion buttonRegion0028;
	public TextureRegion buttonRegion0029;
	public TextureRegion buttonRegion0030;
	public TextureRegion buttonRegion0031;
	public TextureRegion buttonRegion0032;
	public TextureRegion buttonRegion0033;
	public TextureRegion campaignUp;
	public TextureRegion campaignDown;
	public TextureRegion mapEditorUp;
	public TextureRegion mapEditorDown;
	public TextureRegion mapEditorDisabled;
	public TextureRegion radioOn;
	public TextureRegion buttonRegion0040;
	public TextureRegion buttonRegion0041;
	public TextureRegion exitButton;
	public TextureRegion exitButtonPressed;
	public TextureRegion newGameUp;
	public TextureRegion newGameDown;
	public TextureRegion newMapUp;
	public TextureRegion newMapDown;
	public TextureRegion slotUp;
	public TextureRegion slotDown;
	public TextureRegion aboutIcon;
	public TextureRegion aboutIconPressed;
	public TextureRegion radioOnHover;
	public TextureRegion buttonRegion0081;
	public TextureRegion buttonRegion0082;
	public TextureRegion buttonRegion0083;
	public TextureRegion importUp;
	public TextureRegion importDown;
	public TextureRegion signInIcon;
	public TextureRegion signInIconPressed;
	public TextureRegion buttonRegion0088;
	public TextureRegion buttonRegion0089;
	public TextureRegion signOutIcon;
	public TextureRegion signOutIconPressed;
	public TextureRegion buttonRegion0092;
	public TextureRegion buttonRegion0093;
	public TextureRegion buttonRegion0094;
	public TextureRegion buttonRegion0095;
	public TextureRegion webIcon;
	public TextureRegion webIconPressed;
	public TextureRegion googleIcon;
	public TextureRegion googleIconPressed;
	public TextureRegion facebookIcon;
	public TextureRegion facebookIconPressed;
	public TextureRegion helpIcon;
	public TextureRegion helpIconPressed;
	public TextureRegion statButton;
	public TextureRegion statButtonPressed;
	public TextureRegion toggleOff;
	public TextureRegion toggleOffPressed;
	public TextureRegion toggleOn;
	public TextureRegion toggleOnPressed;
	public TextureRegion settingsUp;
	public TextureRegion settingsDown;
	public TextureRegion helpButton;
	public TextureRegion helpButtonPressed;
	public TextureRegion buttonRegion0114;
	public TextureRegion buttonRegion0115;
	public TextureRegion buttonRegion0116;
	public TextureRegion buttonRegion0117;
	public TextureRegion buttonRegion0118;
	public TextureRegion buttonRegion0119;
	public TextureRegion buttonRegion0120;
	public TextureRegion buttonRegion0121;
	public TextureRegion buttonRegion0122;
	public TextureRegion buttonRegion0123;
	public TextureRegion buttonRegion0124;
	public TextureRegion buttonRegion0125;
	public TextureRegion buttonRegion0126;
	public TextureRegion buttonRegion0127;
	public TextureRegion buttonRegion0128;
	public TextureRegion buttonRegion0129;
	public TextureRegion buttonRegion0130;
	public TextureRegion buttonRegion0131;
	public TextureRegion buttonRegion0132;
	public TextureRegion exportUp;
	public TextureRegion exportDown;
	public TextureRegion buttonRegion0135;
	public TextureRegion buttonRegion0136;
	public TextureRegion buttonRegion0137;
	public TextureRegion buttonRegion0138;
	public TextureRegion buttonRegion0139;
	public TextureRegion buttonRegion0140;
	public TextureRegion buttonRegion0141;
	public TextureRegion buttonRegion0142;
	public TextureRegion buttonRegion0143;
	public TextureRegion buttonRegion0144;
	public TextureRegion buttonRegion0145;
	public TextureRegion buttonRegion0146;
	public TextureRegion saveRegion;
	public TextureRegion savePressedRegion;
	public TextureRegion saveDisabledRegion;
	public TextureRegion paramsRegion;
	public TextureRegion paramsPressedRegion;
	public TextureRegion paramsDisabledRegion;
	public TextureRegion removeRegion;
	public TextureRegion removePressedRegion;
	public TextureRegion removeDisabledRegion;
	public TextureRegion buttonRegion0156;
	public TextureRegion buttonRegion0157;
	public TextureRegion buttonRegion0158;
	public TextureRegion buttonRegion0159;
	public TextureRegion buttonRegion0160;
	public TextureRegion buttonRegion0161;
	public TextureRegion buttonRegion0162;
	public TextureRegion buttonRegion0163;
	public TextureRegion buttonRegion0164;
	public TextureRegion buttonRegion0165;
	public TextureRegion buttonRegion0166;
	public TextureRegion buttonRegion0167;
	public TextureRegion buttonRegion0168;
	public TextureRegion buttonRegion0169;
	public TextureRegion buttonRegion0170;
	public TextureRegion buttonRegion0171;
	public TextureRegion buttonRegion0172;
	public TextureRegion buttonRegion0173;
	

	/**
	 * Two entries each: index 0 comes from "0052"/"0053" and index 1 from "0054"/"0055".
	 * typeRegions[i] always pairs with typePressedRegions[i].
	 */
	public TextureRegion[] typeRegions;
	public TextureRegion[] typePressedRegions;

	/**
	 * Six paired entries where A[i] and B[i] are consecutive names. Index 0 is "0068"/"0069", and
	 * indices 1 to 5 rise by two from "0042", so index 3 is "0046"/"0047".
	 */
	public TextureRegion[] buttonFrameRegionsA;
	public TextureRegion[] buttonFrameRegionsB;

	/**
	 * Six paired entries: indices 1 to 4 run from "0058"/"0059" to "0064"/"0065", while index 0
	 * takes "0066"/"0067" and index 5 takes "0056"/"0057", so the index order is not the name
	 * order.
	 */
	public TextureRegion[] sliderFrameRegionsA;
	public TextureRegion[] sliderFrameRegionsB;
	
	/**
	 * Both are filled from the menu atlas: 5 slide frames and 32 digit frames, with the
	 * index-to-name rule given at their loaders.
	 */
	public TextureRegion[] slideFrameRegions;
	public TextureRegion[] digitFrameRegions;

	
	/**
	 * Only stores the manager and picks variant; nothing is queued or loaded here. The queue
	 * methods, then update until it returns true, then the load methods must follow. A fresh
	 * unseeded Random is made per instance, so two instances can get different variants.
	 */
	public GameAssets2(AssetManager assetManager) {
		this.assetManager = assetManager;
		Random random = new Random();
		variant = random.nextInt(4) + 1;
	}

	private Texture loadBackground(String file) {
		Texture texture = assetManager.get("textures/backgrounds/" + file + ".png", Texture.class);
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}
	
	/**
	 * Loads synchronously from the internal file, outside the manager; createBundle resolves
	 * bundles/string.properties and its locale-suffixed variants for the default locale.
	 */
	private I18NBundle loadBundle(String file) {
		return I18NBundle.createBundle(Gdx.files.internal("bundles/" + file));
	}
	
	/**
	 * Returns a new generator that the caller owns and must dispose; loadFonts does so after
	 * generating all six fonts.
	 */
	private FreeTypeFontGenerator loadFont(String file) {
		return new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + file + ".ttf"));
	}

	/**
	 * The key must equal the one queued in queueAssets exactly, here sounds/music.mp3 for "music",
	 * or get throws.
	 */
	private Music loadMusic(String file) {
		return assetManager.get("sounds/" + file + ".mp3", Music.class);
	}

	/**
	 * Same key rule as loadMusic but typed as Sound: "touch" and "switch" map to sounds/touch.mp3
	 * and sounds/switch.mp3.
	 */
	private Sound loadSound(String file) {
		return assetManager.get("sounds/" + file + ".mp3", Sound.class);
	}

	/**
	 * Index i takes name i + 4, so slideFrameRegions[0] is "0004" and [4] is "0008";
	 * loadMenuRegions passes the menu atlas.
	 */
	private void loadSlideFrames(TextureAtlas atlas) {
		slideFrameRegions = new TextureRegion[5];
		slideFrameRegions[0] = findRegion(atlas, "0004");
		slideFrameRegions[1] = findRegion(atlas, "0005");
		slideFrameRegions[2] = findRegion(atlas, "0006");
		slideFrameRegions[3] = findRegion(atlas, "0007");
		slideFrameRegions[4] = findRegion(atlas, "0008");
	}

	/**
	 * Index i takes name i + 10 across all 32 entries, filled in two runs of 16: index 15 is
	 * "0025" and index 31 is "0041".
	 */
	private void loadDigitFrames(TextureAtlas atlas) {
		digitFrameRegions = new TextureRegion[32];
		digitFrameRegions[0] = findRegion(atlas, "0010");
		digitFrameRegions[1] = findRegion(atlas, "0011");
		digitFrameRegions[2] = findRegion(atlas, "0012");
		digitFrameRegions[3] = findRegion(atlas, "0013");
		digitFrameRegions[4] = findRegion(atlas, "0014");
		digitFrameRegions[5] = findRegion(atlas, "0015");
		digitFrameRegions[6] = findRegion(atlas, "0016");
		digitFrameRegions[7] = findRegion(atlas, "0017");
		digitFrameRegions[8] = findRegion(atlas, "0018");
		digitFrameRegions[9] = findRegion(atlas, "0019");
		digitFrameRegions[10] = findRegion(atlas, "0020");
		digitFrameRegions[11] = findRegion(atlas, "0021");
		digitFrameRegions[12] = findRegion(atlas, "0022");
		digitFrameRegions[13] = findRegion(atlas, "0023");
		digitFrameRegions[14] = findRegion(atlas, "0024");
		digitFrameRegions[15] = findRegion(atlas, "0025");
		
		digitFrameRegions[16] = findRegion(atlas, "0026");
		digitFrameRegions[17] = findRegion(atlas, "0027");
		digitFrameRegions[18] = findRegion(atlas, "0028");
		digitFrameRegions[19] = findRegion(atlas, "0029");
		digitFrameRegions[20] = findRegion(atlas, "0030");
		digitFrameRegions[21] = findRegion(atlas, "0031");
		digitFrameRegions[22] = findRegion(atlas, "0032");
		digitFrameRegions[23] = findRegion(atlas, "0033");
		digitFrameRegions[24] = findRegion(atlas, "0034");
		digitFrameRegions[25] = findRegion(atlas, "0035");
		digitFrameRegions[26] = findRegion(atlas, "0036");
		digitFrameRegions[27] = findRegion(atlas, "0037");
		digitFrameRegions[28] = findRegion(atlas, "0038");
		digitFrameRegions[29] = findRegion(atlas, "0039");
		digitFrameRegions[30] = findRegion(atlas, "0040");
		digitFrameRegions[31] = findRegion(atlas, "0041");
	}

	/**
	 * Opens its own atlas. Names such as "0010" or "0022" also exist in the menu atlas, but each
	 * lookup is scoped to the atlas passed in. So dropButton is a different region from
	 * digitFrameRegions[0].
	 */
	private void loadButtonRegions() {
		// Throws if buttons.atlas has not finished loading, so it may only be reached through
		// loadMenuRegions after update has returned true.
		TextureAtlas atlas = loadAtlas("textures/buttons.atlas");
		
		buttonRegion0032 = findRegion(atlas, "0032");
		buttonRegion0033 = findRegion(atlas, "0033");
		campaignUp = findRegion(atlas, "0034");
		campaignDown = findRegion(atlas, "0035");
		buttonRegion0093 = findRegion(atlas, "0093");
		buttonRegion0094 = findRegion(atlas, "0094");
		buttonRegion0095 = findRegion(atlas, "0095");
		mapEditorUp = findRegion(atlas, "0036");
		mapEditorDown = findRegion(atlas, "0037");
		mapEditorDisabled = findRegion(atlas, "0038");
		radioOn = findRegion(atlas, "0039");
		settingsUp = findRegion(atlas, "0110");
		settingsDown = findRegion(atlas, "0111");
		buttonRegion0040 = findRegion(atlas, "0040");
		buttonRegion0041 = findRegion(atlas, "0041");
		exitRegion = findRegion(atlas, "0022");
		exitPressedRegion = findRegion(atlas, "0023");
		exitButton = findRegion(atlas, "0070");
		exitButtonPressed = findRegion(atlas, "0071");

		buttonRegion0024 = findRegion(atlas, "0024");
		buttonRegion0025 = findRegion(atlas, "0025");
		closeButton = findRegion(atlas, "0018");
		closeButtonPressed = findRegion(atlas, "0019");

		buttonRegion0163 = findRegion(atlas, "0163");
		buttonRegion0164 = findRegion(atlas, "0164");

		helpButton = findRegion(atlas, "0112");
		helpButtonPressed = findRegion(atlas, "0113");
		buttonRegion0026 = findRegion(atlas, "0026");
		buttonRegion0027 = findRegion(atlas, "0027");
		buttonRegion0028 = findRegion(atlas, "0028");
		buttonRegion0029 = findRegion(atlas, "0029");
		buttonRegion0030 = findRegion(atlas, "0030");
		buttonRegion0031 = findRegion(atlas, "0031");

		buttonRegion0081 = findRegion(atlas, "0081");
		buttonRegion0082 = findRegion(atlas, "0082");
		buttonRegion0083 = findRegion(atlas, "0083");

		// New arrays are allocated on each call, so a second call replaces the arrays rather than
		// updating ones already handed out.
		buttonFrameRegionsA = new TextureRegion[6];
		buttonFrameRegionsB = new TextureRegion[6];

		buttonFrameRegionsA[0] = findRegion(atlas, "0068");
		buttonFrameRegionsB[0] = findRegion(atlas, "0069");
		buttonFrameRegionsA[1] = findRegion(atlas, "0042");
		buttonFrameRegionsB[1] = findRegion(atlas, "0043");
		buttonFrameRegionsA[2] = findRegion(atlas, "0044");
		buttonFrameRegionsB[2] = findRegion(atlas, "0045");
		buttonFrameRegionsA[3] = findRegion(atlas, "0046");
		buttonFrameRegionsB[3] = findRegion(atlas, "0047");
		buttonFrameRegionsA[4] = findRegion(atlas, "0048");
		buttonFrameRegionsB[4] = findRegion(atlas, "0049");
		buttonFrameRegionsA[5] = findRegion(atlas, "0050");
		buttonFrameRegionsB[5] = findRegion(atlas, "0051");
		
		typeRegions = new TextureRegion[2];
		typePressedRegions = new TextureRegion[2];

		typeRegions[0] = findRegion(atlas, "0052");
		typePressedRegions[0] = findRegion(atlas, "0053");
		typeRegions[1] = findRegion(atlas, "0054");
		typePressedRegions[1] = findRegion(atlas, "0055");

		sliderFrameRegionsA = new TextureRegion[6];
		sliderFrameRegionsB = new TextureRegion[6];

		sliderFrameRegionsA[0] = findRegion(atlas, "0066");
		sliderFrameRegionsB[0] = findRegion(atlas, "0067");
		sliderFrameRegionsA[1] = findRegion(atlas, "0058");
		sliderFrameRegionsB[1] = findRegion(atlas, "0059");
		sliderFrameRegionsA[2] = findRegion(atlas, "0060");
		sliderFrameRegionsB[2] = findRegion(atlas, "0061");
		sliderFrameRegionsA[3] = findRegion(atlas, "0062");
		sliderFrameRegionsB[3] = findRegion(atlas, "0063");
		sliderFrameRegionsA[4] = findRegion(atlas, "0064");
		sliderFrameRegionsB[4] = findRegion(atlas, "0065");
		sliderFrameRegionsA[5] = findRegion(atlas, "0056");
		sliderFrameRegionsB[5] = findRegion(atlas, "0057");

		slotUp = findRegion(atlas, "0076");
		slotDown = findRegion(atlas, "0077");
		aboutIcon = findRegion(atlas, "0078");
		aboutIconPressed = findRegion(atlas, "0079");
		radioOnHover = findRegion(atlas, "0080");
		newGameUp = findRegion(atlas, "0072");
		newGameDown = findRegion(atlas, "0073");
		newMapUp = findRegion(atlas, "0074");
		newMapDown = findRegion(atlas, "0075");

		toggleOff = findRegion(atlas, "0106");
		toggleOffPressed = findRegion(atlas, "0107");
		toggleOn = findRegion(atlas, "0108");
		toggleOnPressed = findRegion(atlas, "0109");
	
		importUp = findRegion(atlas, "0084");
		importDown = findRegion(atlas, "0085");
		signInIcon = findRegion(atlas, "0086");
		signInIconPressed = findRegion(atlas, "0087");
		buttonRegion0088 = findRegion(atlas, "0088");
		buttonRegion0089 = findRegion(atlas, "0089");
		signOutIcon = findRegion(atlas, "0090");
		signOutIconPressed = findRegion(atlas, "0091");
		buttonRegion0092 = findRegion(atlas, "0092");
		webIcon = findRegion(atlas, "0096");
		webIconPressed = findRegion(atlas, "0097");
		googleIcon = findRegion(atlas, "0098");
		googleIconPressed = findRegion(atlas, "0099");
		facebookIcon = findRegion(atlas, "0100");
		facebookIconPressed = findRegion(atlas, "0101");
		helpIcon = findRegion(atlas, "0102");
		helpIconPressed = findRegion(atlas, "0103");

		// Within one control the names run up, pressed, then disabled where there is one, e.g.
		// capture uses "0007", "0008", "0009".
		infoButton = findRegion(atlas, "0001");
		infoButtonPressed = findRegion(atlas, "0002");
		moveButton = findRegion(atlas, "0003");
		moveButtonPressed = findRegion(atlas, "0004");
		attackButton = findRegion(atlas, "0005");
		attackButtonPressed = findRegion(atlas, "0006");
		captureButton = findRegion(atlas, "0007");
		captureButtonPressed = findRegion(atlas, "0008");
		captureButtonDisabled = findRegion(atlas, "0009");
		dropButton = findRegion(atlas, "0010");
		dropButtonPressed = findRegion(atlas, "0011");
		dropButtonDisabled = findRegion(atlas, "0012");
		menuButton = findRegion(atlas, "0013");
		menuButtonPressed = findRegion(atlas, "0014");

		statButton = findRegion(atlas, "0104");
		statButtonPressed = findRegion(atlas, "0105");

		reloadButton = findRegion(atlas, "0015");
		reloadButtonPressed = findRegion(atlas, "0016");
		reloadButtonDisabled = findRegion(atlas, "0017");
		radioOff = findRegion(atlas, "0020");
		radioOffHover = findRegion(atlas, "0021");

		buttonRegion0114 = findRegion(atlas, "0114");
		buttonRegion0115 = findRegion(atlas, "0115");
		buttonRegion0116 = findRegion(atlas, "0116");
		buttonRegion0117 = findRegion(atlas, "0117");
		buttonRegion0118 = findRegion(atlas, "0118");
		buttonRegion0119 = findRegion(atlas, "0119");
		
		buttonRegion0120 = findRegion(atlas, "0120");
		buttonRegion0121 = findRegion(atlas, "0121");
		buttonRegion0122 = findRegion(atlas, "0122");
		buttonRegion0123 = findRegion(atlas, "0123");
		buttonRegion0124 = findRegion(atlas, "0124");
		buttonRegion0125 = findRegion(atlas, "0125");
		
		buttonRegion0126 = findRegion(atlas, "0126");
		buttonRegion0127 = findRegion(atlas, "0127");
		buttonRegion0128 = findRegion(atlas, "0128");
		buttonRegion0129 = findRegion(atlas, "0129");
		buttonRegion0130 = findRegion(atlas, "0130");
		buttonRegion0131 = findRegion(atlas, "0131");
		
		buttonRegion0132 = findRegion(atlas, "0132");
		exportUp = findRegion(atlas, "0133");
		exportDown = findRegion(atlas, "0134");
		buttonRegion0135 = findRegion(atlas, "0135");
		buttonRegion0136 = findRegion(atlas, "0136");
		buttonRegion0137 = findRegion(atlas, "0137");

		buttonRegion0165 = findRegion(atlas, "0165");
		buttonRegion0166 = findRegion(atlas, "0166");
		buttonRegion0167 = findRegion(atlas, "0167");
		buttonRegion0168 = findRegion(atlas, "0168");
		buttonRegion0169 = findRegion(atlas, "0169");
		buttonRegion0170 = findRegion(atlas, "0170");

		buttonRegion0138 = findRegion(atlas, "0138");
		buttonRegion0139 = findRegion(atlas, "0139");
		buttonRegion0140 = findRegion(atlas, "0140");
		buttonRegion0141 = findRegion(atlas, "0141");
		buttonRegion0142 = findRegion(atlas, "0142");
		buttonRegion0143 = findRegion(atlas, "0143");
		
		buttonRegion0144 = findRegion(atlas, "0144");
		buttonRegion0145 = findRegion(atlas, "0145");
		buttonRegion0146 = findRegion(atlas, "0146");
		saveRegion = findRegion(atlas, "0147");
		savePressedRegion = findRegion(atlas, "0148");
		saveDisabledRegion = findRegion(atlas, "0149");
		
		paramsRegion = findRegion(atlas, "0150");
		paramsPressedRegion = findRegion(atlas, "0151");
		paramsDisabledRegion = findRegion(atlas, "0152");
		removeRegion = findRegion(atlas, "0153");
		removePressedRegion = findRegion(atlas, "0154");
		removeDisabledRegion = findRegion(atlas, "0155");
		
		buttonRegion0156 = findRegion(atlas, "0156");
		buttonRegion0157 = findRegion(atlas, "0157");
		buttonRegion0158 = findRegion(atlas, "0158");
		buttonRegion0159 = findRegion(atlas, "0159");
		buttonRegion0160 = findRegion(atlas, "0160");
		buttonRegion0161 = findRegion(atlas, "0161");

		buttonRegion0162 = findRegion(atlas, "0162");

		buttonRegion0171 = findRegion(atlas, "0171");
		buttonRegion0172 = findRegion(atlas, "0172");
		buttonRegion0173 = findRegion(atlas, "0173");
		
	}
	
	/**
	 * MainMenuScreen.releaseResources calls this on the instance returned by MainGame.getUiAssets.
	 */
	public void dispose() {
		// Each font field is dereferenced without a check, so loadFonts must have run before
		// dispose or this throws a NullPointerException.
		fontSize20.dispose();
		fontSize25.dispose();
		fontSize20Extra.dispose();
		fontSize25Extra.dispose();
		fontSize30Extra.dispose();
		fontSize40Extra.dispose();
		// Unloads the atlases, textures, music and sounds the manager loaded, so every region,
		// background and sound field here, the static ones included, refers to released resources
		// afterwards.
		assetManager.dispose();
	}

	/**
	 * Fetches an atlas that is already loaded, by its full path; it does not start loading and
	 * throws if the path was never queued or is not finished.
	 */
	public TextureAtlas loadAtlas(String file) {
		return assetManager.get(file, TextureAtlas.class);
	}

	/**
	 * TextureAtlas.findRegion returns null for an unknown name, so a missing region only shows up
	 * when the null field is later used.
	 */
	public TextureRegion findRegion(TextureAtlas atlas, String file) {
		return atlas.findRegion(file);
	}

	/**
	 * Backgrounds are not part of this; call loadBackgrounds separately after the paths from
	 * queueBackgrounds are processed. The strings and font are read from files directly; everything
	 * else comes from paths queueAssets registers.
	 */
	public void loadAll() {
		// loadMenuRegions and loadSounds need the manager's queue finished; the other two do not
		// depend on it.
		loadMenuRegions();
		loadSounds();
		loadStrings();
		loadFonts();
	}

	public void loadBackgrounds() {
		// With variant 3 the portrait key is textures/backgrounds/0003.png and, via 3 + 10 = 13,
		// the landscape key is 0013.png. These must equal the keys queueBackgrounds registered, so
		// variant must not change between the two calls.
		backgroundPortrait = loadBackground(String.format("%04d", variant));
		backgroundLandscape = loadBackground(String.format("%04d", variant+10));
	}
	
	public void loadStrings() {
		strings = loadBundle("string");
	}
	
	public void loadFonts() {
		// One generator serves all six fonts and is disposed at the end; the BitmapFonts it
		// produced remain usable and are released separately in dispose.
		FreeTypeFontGenerator fontGenerator = loadFont("CutiveMono");
		
		FreeTypeFontParameter parameters20 = new FreeTypeFontParameter();
		parameters20.size = 20;

		FreeTypeFontParameter parameters25 = new FreeTypeFontParameter();
		parameters25.size = 25;

		// parameters35 and parameters35Extra share size 35 and differ only in the gray color,
		// giving fontSize20Extra plain and fontSize25Extra gray.
		FreeTypeFontParameter parameters35 = new FreeTypeFontParameter();
		parameters35.size = 35;
		
		FreeTypeFontParameter parameters35Extra = new FreeTypeFontParameter();
		parameters35Extra.size = 35;
		parameters35Extra.color = Color.GRAY;
		
		FreeTypeFontParameter parameters45 = new FreeTypeFontParameter();
		parameters45.size = 45;
		
		FreeTypeFontParameter parameters60 = new FreeTypeFontParameter();
		parameters60.size = 60;

		fontSize20 = fontGenerator.generateFont(parameters20);
		
		fontSize25 = fontGenerator.generateFont(parameters25);
		
		fontSize20Extra = fontGenerator.generateFont(parameters35);
		
		fontSize25Extra = fontGenerator.generateFont(parameters35Extra);
		
		fontSize30Extra = fontGenerator.generateFont(parameters45);
		
		fontSize40Extra = fontGenerator.generateFont(parameters60);
		
		fontGenerator.dispose();
	}

	public void loadSounds() {
		backgroundMusic = loadMusic("music");
		// Looping is set once here; the music is not started by this class.
		backgroundMusic.setLooping(true);
		touchSound = loadSound("touch");
		switchSound = loadSound("switch");
	}

	public void loadMenuRegions() {
		
		TextureAtlas menuAtlas = loadAtlas("textures/menu.atlas");
		
		menuRegion0049 = findRegion(menuAtlas, "0049");
		
		menuRegion0001 = findRegion(menuAtlas, "0001");
		menuRegion0002 = findRegion(menuAtlas, "0002");
		menuRegion0003 = findRegion(menuAtlas, "0003");
			
		menuRegion0009 = findRegion(menuAtlas, "0009");
		menuRegion0044 = findRegion(menuAtlas, "0044");
		itemHover = findRegion(menuAtlas, "0045");
		itemSelected = findRegion(menuAtlas, "0046");
		itemHoverSelected = findRegion(menuAtlas, "0047");
		menuRegion0048 = findRegion(menuAtlas, "0048");
			
		humanActive = findRegion(menuAtlas, "0042");
		humanWaiting = findRegion(menuAtlas, "0043");
			
		computerActive = findRegion(menuAtlas, "0050");
		computerWaiting = findRegion(menuAtlas, "0051");
			
		menuRegion0052 = findRegion(menuAtlas, "0052");
		
		// Both frame loaders reuse menuAtlas, so their names resolve in the menu atlas.
		loadSlideFrames(menuAtlas);
		loadDigitFrames(menuAtlas);
		// Runs last and fetches the buttons atlas itself, so loadMenuRegions needs both atlases
		// loaded.
		loadButtonRegions();
	}

	/**
	 * Background textures are not queued here; queueBackgrounds queues the two for the current
	 * variant.
	 */
	public void queueAssets() {
		// load only registers the path and type; the files are read during later update calls.
		// Each key here is the exact string that loadAtlas, loadMusic and loadSound ask for later.
		assetManager.load("textures/menu.atlas", TextureAtlas.class);
		assetManager.load("textures/buttons.atlas", TextureAtlas.class);
				
		// Music is queued as a streamed Music while touch and switch are queued as Sound, which
		// libGDX loads fully into memory.
		assetManager.load("sounds/music.mp3", Music.class);
		assetManager.load("sounds/touch.mp3", Sound.class);
		assetManager.load("sounds/switch.mp3", Sound.class);
	}
	
	
	public void queueBackgrounds() {
		
		System.out.println ("TEST + " + File.separator);
		
		// Builds the same two keys as loadBackgrounds from the current variant, e.g. variant 1
		// queues 0001.png and 0011.png.
		assetManager.load("textures/backgrounds/" + String.format("%04d", variant) + ".png", Texture.class);
		assetManager.load("textures/backgrounds/" + String.format("%04d", variant+10) + ".png", Texture.class);
	}
	
	/**
	 * Each call lets the manager do a slice of loading and returns true once every queued asset is
	 * loaded, also when nothing is queued; callers poll it repeatedly until it is true.
	 */
	public boolean update() {
		return assetManager.update();
	}

}
