package app.layout;

import java.io.File;
import java.util.Random;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import m0.a_2;

/**
 * Holds the menu and button atlas regions, fonts, string bundle, sounds and one pair of background
 * textures. Every path read through assetManager here also appears in queueAssets or
 * printDebugPaths, so a renamed file must be changed in both places.
 */
public class GameAssets2 
{
	private j0.e_2 assetManager;
	
	/**
	 * Static, so every instance shares these two sounds, and a later loadSounds call on any
	 * instance replaces them.
	 */
	public static m0.b_2 touchSound;
	public static m0.b_2 switchSound;
	public a_2 backgroundMusic;

	/**
	 * Always 1 to 4 after construction, because the constructor overwrites this initial 1. It
	 * picks which background pair loadBackgrounds and printDebugPaths use.
	 */
	public int variant = 1;
	
	public q0.m_2 backgroundFrameA;
	public q0.m_2 backgroundFrameB;
	    
	public r0.c_2 fontSize20;
	public r0.c_2 fontSize25;
	/**
	 * The sizes come from loadFonts, not from the names: fontSize20Extra is 35, fontSize25Extra is
	 * 35 with a colour, fontSize30Extra is 45, fontSize40Extra is 60.
	 */
	public r0.c_2 fontSize20Extra;
	public r0.c_2 fontSize25Extra;
	public r0.c_2 fontSize30Extra;
	public r0.c_2 fontSize40Extra;

	public k1.j_2 strings;
	
	public r0.o_2 menuRegion0001;
	public r0.o_2 menuRegion0002;
	public r0.o_2 menuRegion0003;
	public r0.o_2 menuRegion0009;

	public r0.o_2 menuRegion0042;
	public r0.o_2 menuRegion0043;
	public r0.o_2 menuRegion0044;
	public r0.o_2 menuRegion0045;
	public r0.o_2 menuRegion0046;
	public r0.o_2 menuRegion0047;
	public r0.o_2 menuRegion0048;
	public r0.o_2 menuRegion0049;
	public r0.o_2 menuRegion0050;
	public r0.o_2 menuRegion0051;
	public r0.o_2 menuRegion0052;

	public r0.o_2 buttonRegion0001;
	public r0.o_2 buttonRegion0002;
	public r0.o_2 buttonRegion0003;
	public r0.o_2 buttonRegion0004;
	public r0.o_2 buttonRegion0005;
	public r0.o_2 buttonRegion0006;
	public r0.o_2 buttonRegion0007;
	public r0.o_2 buttonRegion0008;
	public r0.o_2 buttonRegion0009;
	public r0.o_2 buttonRegion0010;
	public r0.o_2 buttonRegion0011;
	public r0.o_2 buttonRegion0012;
	public r0.o_2 buttonRegion0013;
	public r0.o_2 buttonRegion0014;
	public r0.o_2 buttonRegion0015;
	public r0.o_2 buttonRegion0016;
	public r0.o_2 buttonRegion0017;
	public r0.o_2 buttonRegion0018;
	public r0.o_2 buttonRegion0019;
	public r0.o_2 buttonRegion0020;
	public r0.o_2 buttonRegion0021;
	public r0.o_2 buttonRegion0022;
	public r0.o_2 buttonRegion0023;
	public r0.o_2 buttonRegion0024;
	public r0.o_2 buttonRegion0025;
	public r0.o_2 buttonRegion0026;
	public r0.o_2 buttonRegion0027;
	public r0.o_2 buttonRegion0028;
	public r0.o_2 buttonRegion0029;
	public r0.o_2 buttonRegion0030;
	public r0.o_2 buttonRegion0031;
	public r0.o_2 buttonRegion0032;
	public r0.o_2 buttonRegion0033;
	public r0.o_2 buttonRegion0034;
	public r0.o_2 buttonRegion0035;
	public r0.o_2 buttonRegion0036;
	public r0.o_2 buttonRegion0037;
	public r0.o_2 buttonRegion0038;
	public r0.o_2 buttonRegion0039;
	public r0.o_2 buttonRegion0040;
	public r0.o_2 buttonRegion0041;
	public r0.o_2 buttonRegion0070;
	public r0.o_2 buttonRegion0071;
	public r0.o_2 buttonRegion0072;
	public r0.o_2 buttonRegion0073;
	public r0.o_2 buttonRegion0074;
	public r0.o_2 buttonRegion0075;
	public r0.o_2 buttonRegion0076;
	public r0.o_2 buttonRegion0077;
	public r0.o_2 buttonRegion0078;
	public r0.o_2 buttonRegion0079;
	public r0.o_2 buttonRegion0080;
	public r0.o_2 buttonRegion0081;
	public r0.o_2 buttonRegion0082;
	public r0.o_2 buttonRegion0083;
	public r0.o_2 buttonRegion0084;
	public r0.o_2 buttonRegion0085;
	public r0.o_2 buttonRegion0086;
	public r0.o_2 buttonRegion0087;
	public r0.o_2 buttonRegion0088;
	public r0.o_2 buttonRegion0089;
	public r0.o_2 buttonRegion0090;
	public r0.o_2 buttonRegion0091;
	public r0.o_2 buttonRegion0092;
	public r0.o_2 buttonRegion0093;
	public r0.o_2 buttonRegion0094;
	public r0.o_2 buttonRegion0095;
	public r0.o_2 buttonRegion0096;
	public r0.o_2 buttonRegion0097;
	public r0.o_2 buttonRegion0098;
	public r0.o_2 buttonRegion0099;
	public r0.o_2 buttonRegion0100;
	public r0.o_2 buttonRegion0101;
	public r0.o_2 buttonRegion0102;
	public r0.o_2 buttonRegion0103;
	public r0.o_2 buttonRegion0104;
	public r0.o_2 buttonRegion0105;
	public r0.o_2 buttonRegion0106;
	public r0.o_2 buttonRegion0107;
	public r0.o_2 buttonRegion0108;
	public r0.o_2 buttonRegion0109;
	public r0.o_2 buttonRegion0110;
	public r0.o_2 buttonRegion0111;
	public r0.o_2 buttonRegion0112;
	public r0.o_2 buttonRegion0113;
	public r0.o_2 buttonRegion0114;
	public r0.o_2 buttonRegion0115;
	public r0.o_2 buttonRegion0116;
	public r0.o_2 buttonRegion0117;
	public r0.o_2 buttonRegion0118;
	public r0.o_2 buttonRegion0119;
	public r0.o_2 buttonRegion0120;
	public r0.o_2 buttonRegion0121;
	public r0.o_2 buttonRegion0122;
	public r0.o_2 buttonRegion0123;
	public r0.o_2 buttonRegion0124;
	public r0.o_2 buttonRegion0125;
	public r0.o_2 buttonRegion0126;
	public r0.o_2 buttonRegion0127;
	public r0.o_2 buttonRegion0128;
	public r0.o_2 buttonRegion0129;
	public r0.o_2 buttonRegion0130;
	public r0.o_2 buttonRegion0131;
	public r0.o_2 buttonRegion0132;
	public r0.o_2 buttonRegion0133;
	public r0.o_2 buttonRegion0134;
	public r0.o_2 buttonRegion0135;
	public r0.o_2 buttonRegion0136;
	public r0.o_2 buttonRegion0137;
	public r0.o_2 buttonRegion0138;
	public r0.o_2 buttonRegion0139;
	public r0.o_2 buttonRegion0140;
	public r0.o_2 buttonRegion0141;
	public r0.o_2 buttonRegion0142;
	public r0.o_2 buttonRegion0143;
	public r0.o_2 buttonRegion0144;
	public r0.o_2 buttonRegion0145;
	public r0.o_2 buttonRegion0146;
	public r0.o_2 buttonRegion0147;
	public r0.o_2 buttonRegion0148;
	public r0.o_2 buttonRegion0149;
	public r0.o_2 buttonRegion0150;
	public r0.o_2 buttonRegion0151;
	public r0.o_2 buttonRegion0152;
	public r0.o_2 buttonRegion0153;
	public r0.o_2 buttonRegion0154;
	public r0.o_2 buttonRegion0155;
	public r0.o_2 buttonRegion0156;
	public r0.o_2 buttonRegion0157;
	public r0.o_2 buttonRegion0158;
	public r0.o_2 buttonRegion0159;
	public r0.o_2 buttonRegion0160;
	public r0.o_2 buttonRegion0161;
	public r0.o_2 buttonRegion0162;
	public r0.o_2 buttonRegion0163;
	public r0.o_2 buttonRegion0164;
	public r0.o_2 buttonRegion0165;
	public r0.o_2 buttonRegion0166;
	public r0.o_2 buttonRegion0167;
	public r0.o_2 buttonRegion0168;
	public r0.o_2 buttonRegion0169;
	public r0.o_2 buttonRegion0170;
	public r0.o_2 buttonRegion0171;
	public r0.o_2 buttonRegion0172;
	public r0.o_2 buttonRegion0173;
	

	/**
	 * Each A/B pair is filled index by index from neighbouring atlas names, for example
	 * buttonFrameRegionsA[1] is "0042" and buttonFrameRegionsB[1] is "0043". All six arrays stay
	 * null until loadButtonRegions runs.
	 */
	public r0.o_2[] toggleFrameRegionsA;
	public r0.o_2[] toggleFrameRegionsB;

	public r0.o_2[] buttonFrameRegionsA;
	public r0.o_2[] buttonFrameRegionsB;

	public r0.o_2[] sliderFrameRegionsA;
	public r0.o_2[] sliderFrameRegionsB;
	
	/**
	 * Both arrays come from the menu atlas. Entry i of slideFrameRegions is name 4+i, so there are
	 * 5 entries. Entry i of digitFrameRegions is name 10+i, so index 5 is "0015" and index 31 is
	 * "0041".
	 */
	public r0.o_2[] slideFrameRegions;
	public r0.o_2[] digitFrameRegions;

	
	/**
	 * Only stores the reference and draws the background variant; nothing is queued or loaded yet.
	 */
	public GameAssets2(j0.e_2 assetManager) {
		this.assetManager = assetManager;
		Random random = new Random();
		variant = random.nextInt(4) + 1;
	}

	private q0.m_2 loadBackground(String file) {
		q0.m_2 texture = assetManager.z("textures/backgrounds/" + file + ".png", q0.m_2.class);
		texture.B(q0.m_2.b_2.Linear, q0.m_2.b_2.Linear);
		return texture;
	}
	
	/**
	 * No extension is appended, so "string" reads "bundles/string". The bundle is read straight
	 * from the file handle, not through assetManager.
	 */
	private k1.j_2 loadBundle(String file) {
		return k1.j_2.b(i0.i_2.e.b("bundles/" + file));
	}
	
	/**
	 * The caller owns the returned generator and has to dispose it after its last generateFont
	 * call, as loadFonts does.
	 */
	private FreeTypeFontGenerator loadFont(String file) {
		return new FreeTypeFontGenerator(i0.i_2.e.b("fonts/" + file + ".ttf"));
	}

	/**
	 * Music and sounds share the "sounds/" folder and the ".mp3" suffix. The class passed here
	 * must match the one queueAssets used for the same path.
	 */
	private a_2 loadMusic(String file) {
		return assetManager.z("sounds/" + file + ".mp3", a_2.class);
	}

	private m0.b_2 loadSound(String file) {
		return assetManager.z("sounds/" + file + ".mp3", m0.b_2.class);
	}

	/**
	 * Five consecutive names, "0004" to "0008", in index order.
	 */
	private void loadSlideFrames(r0.n_2 atlas) {
		slideFrameRegions = new r0.o_2[5];
		slideFrameRegions[0] = findRegion(atlas, "0004");
		slideFrameRegions[1] = findRegion(atlas, "0005");
		slideFrameRegions[2] = findRegion(atlas, "0006");
		slideFrameRegions[3] = findRegion(atlas, "0007");
		slideFrameRegions[4] = findRegion(atlas, "0008");
	}

	/**
	 * Thirty-two consecutive names, "0010" to "0041". The index order is what callers rely on, so
	 * do not leave gaps.
	 */
	private void loadDigitFrames(r0.n_2 atlas) {
		digitFrameRegions = new r0.o_2[32];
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
	 * lookup is scoped to the atlas passed in. So buttonRegion0010 is a different region from
	 * digitFrameRegions[0].
	 */
	private void loadButtonRegions() {
		r0.n_2 atlas = loadAtlas("textures/buttons.atlas");
		
		buttonRegion0032 = findRegion(atlas, "0032");
		buttonRegion0033 = findRegion(atlas, "0033");
		buttonRegion0034 = findRegion(atlas, "0034");
		buttonRegion0035 = findRegion(atlas, "0035");
		buttonRegion0093 = findRegion(atlas, "0093");
		buttonRegion0094 = findRegion(atlas, "0094");
		buttonRegion0095 = findRegion(atlas, "0095");
		buttonRegion0036 = findRegion(atlas, "0036");
		buttonRegion0037 = findRegion(atlas, "0037");
		buttonRegion0038 = findRegion(atlas, "0038");
		buttonRegion0039 = findRegion(atlas, "0039");
		buttonRegion0110 = findRegion(atlas, "0110");
		buttonRegion0111 = findRegion(atlas, "0111");
		buttonRegion0040 = findRegion(atlas, "0040");
		buttonRegion0041 = findRegion(atlas, "0041");
		buttonRegion0022 = findRegion(atlas, "0022");
		buttonRegion0023 = findRegion(atlas, "0023");
		buttonRegion0070 = findRegion(atlas, "0070");
		buttonRegion0071 = findRegion(atlas, "0071");

		buttonRegion0024 = findRegion(atlas, "0024");
		buttonRegion0025 = findRegion(atlas, "0025");
		buttonRegion0018 = findRegion(atlas, "0018");
		buttonRegion0019 = findRegion(atlas, "0019");

		buttonRegion0163 = findRegion(atlas, "0163");
		buttonRegion0164 = findRegion(atlas, "0164");

		buttonRegion0112 = findRegion(atlas, "0112");
		buttonRegion0113 = findRegion(atlas, "0113");
		buttonRegion0026 = findRegion(atlas, "0026");
		buttonRegion0027 = findRegion(atlas, "0027");
		buttonRegion0028 = findRegion(atlas, "0028");
		buttonRegion0029 = findRegion(atlas, "0029");
		buttonRegion0030 = findRegion(atlas, "0030");
		buttonRegion0031 = findRegion(atlas, "0031");

		buttonRegion0081 = findRegion(atlas, "0081");
		buttonRegion0082 = findRegion(atlas, "0082");
		buttonRegion0083 = findRegion(atlas, "0083");

		// Index 0 uses "0068"/"0069", and indexes 1 to 5 use "0042" to "0051" in pairs.
		buttonFrameRegionsA = new r0.o_2[6];
		buttonFrameRegionsB = new r0.o_2[6];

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
		
		toggleFrameRegionsA = new r0.o_2[2];
		toggleFrameRegionsB = new r0.o_2[2];

		toggleFrameRegionsA[0] = findRegion(atlas, "0052");
		toggleFrameRegionsB[0] = findRegion(atlas, "0053");
		toggleFrameRegionsA[1] = findRegion(atlas, "0054");
		toggleFrameRegionsB[1] = findRegion(atlas, "0055");

		// The names are not in index order: index 0 is "0066"/"0067", indexes 1 to 4 are "0058" to
		// "0065", and index 5 is "0056"/"0057".
		sliderFrameRegionsA = new r0.o_2[6];
		sliderFrameRegionsB = new r0.o_2[6];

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

		buttonRegion0076 = findRegion(atlas, "0076");
		buttonRegion0077 = findRegion(atlas, "0077");
		buttonRegion0078 = findRegion(atlas, "0078");
		buttonRegion0079 = findRegion(atlas, "0079");
		buttonRegion0080 = findRegion(atlas, "0080");
		buttonRegion0072 = findRegion(atlas, "0072");
		buttonRegion0073 = findRegion(atlas, "0073");
		buttonRegion0074 = findRegion(atlas, "0074");
		buttonRegion0075 = findRegion(atlas, "0075");

		buttonRegion0106 = findRegion(atlas, "0106");
		buttonRegion0107 = findRegion(atlas, "0107");
		buttonRegion0108 = findRegion(atlas, "0108");
		buttonRegion0109 = findRegion(atlas, "0109");
	
		buttonRegion0084 = findRegion(atlas, "0084");
		buttonRegion0085 = findRegion(atlas, "0085");
		buttonRegion0086 = findRegion(atlas, "0086");
		buttonRegion0087 = findRegion(atlas, "0087");
		buttonRegion0088 = findRegion(atlas, "0088");
		buttonRegion0089 = findRegion(atlas, "0089");
		buttonRegion0090 = findRegion(atlas, "0090");
		buttonRegion0091 = findRegion(atlas, "0091");
		buttonRegion0092 = findRegion(atlas, "0092");
		buttonRegion0096 = findRegion(atlas, "0096");
		buttonRegion0097 = findRegion(atlas, "0097");
		buttonRegion0098 = findRegion(atlas, "0098");
		buttonRegion0099 = findRegion(atlas, "0099");
		buttonRegion0100 = findRegion(atlas, "0100");
		buttonRegion0101 = findRegion(atlas, "0101");
		buttonRegion0102 = findRegion(atlas, "0102");
		buttonRegion0103 = findRegion(atlas, "0103");

		buttonRegion0001 = findRegion(atlas, "0001");
		buttonRegion0002 = findRegion(atlas, "0002");
		buttonRegion0003 = findRegion(atlas, "0003");
		buttonRegion0004 = findRegion(atlas, "0004");
		buttonRegion0005 = findRegion(atlas, "0005");
		buttonRegion0006 = findRegion(atlas, "0006");
		buttonRegion0007 = findRegion(atlas, "0007");
		buttonRegion0008 = findRegion(atlas, "0008");
		buttonRegion0009 = findRegion(atlas, "0009");
		buttonRegion0010 = findRegion(atlas, "0010");
		buttonRegion0011 = findRegion(atlas, "0011");
		buttonRegion0012 = findRegion(atlas, "0012");
		buttonRegion0013 = findRegion(atlas, "0013");
		buttonRegion0014 = findRegion(atlas, "0014");

		buttonRegion0104 = findRegion(atlas, "0104");
		buttonRegion0105 = findRegion(atlas, "0105");

		buttonRegion0015 = findRegion(atlas, "0015");
		buttonRegion0016 = findRegion(atlas, "0016");
		buttonRegion0017 = findRegion(atlas, "0017");
		buttonRegion0020 = findRegion(atlas, "0020");
		buttonRegion0021 = findRegion(atlas, "0021");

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
		buttonRegion0133 = findRegion(atlas, "0133");
		buttonRegion0134 = findRegion(atlas, "0134");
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
		buttonRegion0147 = findRegion(atlas, "0147");
		buttonRegion0148 = findRegion(atlas, "0148");
		buttonRegion0149 = findRegion(atlas, "0149");
		
		buttonRegion0150 = findRegion(atlas, "0150");
		buttonRegion0151 = findRegion(atlas, "0151");
		buttonRegion0152 = findRegion(atlas, "0152");
		buttonRegion0153 = findRegion(atlas, "0153");
		buttonRegion0154 = findRegion(atlas, "0154");
		buttonRegion0155 = findRegion(atlas, "0155");
		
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
	 * MainMenuScreen.releaseResources calls this on the instance returned by GameApp.getAudio.
	 */
	public void dispose() {
		assetManager.a();
	}

	public r0.n_2 loadAtlas(String file) {
		return assetManager.z(file, r0.n_2.class);
	}

	/**
	 * Region names are four-digit, zero-padded strings looked up in the given atlas only.
	 */
	public r0.o_2 findRegion(r0.n_2 atlas, String file) {
		return atlas.o(file);
	}

	/**
	 * Backgrounds are not part of this; call loadBackgrounds separately after the paths from
	 * printDebugPaths are processed. The strings and font are read from files directly; everything
	 * else comes from paths queueAssets registers.
	 */
	public void loadAll() {
		loadMenuRegions();
		loadSounds();
		loadStrings();
		loadFonts();
	}

	public void loadBackgrounds() {
		// The pair is variant and variant+10, padded to four digits. For example, variant 3 gives
		// "0003" and "0013", so the backgrounds used span 0001 to 0004 and 0011 to 0014.
		backgroundFrameA = loadBackground(String.format("%04d", variant));
		backgroundFrameB = loadBackground(String.format("%04d", variant+10));
	}
	
	public void loadStrings() {
		strings = loadBundle("string");
	}
	
	/**
	 * One generator produces all six fonts and is disposed last, so any new size has to be
	 * generated before the dispose call.
	 */
	public void loadFonts() {
		FreeTypeFontGenerator fontGenerator = loadFont("CutiveMono");
		
		FreeTypeFontParameter parameters20 = new FreeTypeFontParameter();
		parameters20.size = 20;

		FreeTypeFontParameter parameters25 = new FreeTypeFontParameter();
		parameters25.size = 25;

		FreeTypeFontParameter parameters35 = new FreeTypeFontParameter();
		parameters35.size = 35;
		
		// This is the only parameter set with a colour; it feeds fontSize25Extra, while
		// fontSize20Extra is also size 35 with the default colour.
		FreeTypeFontParameter parameters35Extra = new FreeTypeFontParameter();
		parameters35Extra.size = 35;
		parameters35Extra.color = q0.b_2.f;
		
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
		backgroundMusic.i(true);
		touchSound = loadSound("touch");
		switchSound = loadSound("switch");
	}

	/**
	 * Also fills the slide and digit frames from this atlas and then every button field from the
	 * buttons atlas. After it returns, all region fields and arrays are set.
	 */
	public void loadMenuRegions() {
		
		r0.n_2 menuAtlas = loadAtlas("textures/menu.atlas");
		
		menuRegion0049 = findRegion(menuAtlas, "0049");
		
		menuRegion0001 = findRegion(menuAtlas, "0001");
		menuRegion0002 = findRegion(menuAtlas, "0002");
		menuRegion0003 = findRegion(menuAtlas, "0003");
			
		menuRegion0009 = findRegion(menuAtlas, "0009");
		menuRegion0044 = findRegion(menuAtlas, "0044");
		menuRegion0045 = findRegion(menuAtlas, "0045");
		menuRegion0046 = findRegion(menuAtlas, "0046");
		menuRegion0047 = findRegion(menuAtlas, "0047");
		menuRegion0048 = findRegion(menuAtlas, "0048");
			
		menuRegion0042 = findRegion(menuAtlas, "0042");
		menuRegion0043 = findRegion(menuAtlas, "0043");
			
		menuRegion0050 = findRegion(menuAtlas, "0050");
		menuRegion0051 = findRegion(menuAtlas, "0051");
			
		menuRegion0052 = findRegion(menuAtlas, "0052");
		
		loadSlideFrames(menuAtlas);
		loadDigitFrames(menuAtlas);
		loadButtonRegions();
	}

	/**
	 * Background textures are not queued here; printDebugPaths queues the two for the current
	 * variant.
	 */
	public void queueAssets() {
		assetManager.M("textures/menu.atlas", r0.n_2.class);
		assetManager.M("textures/buttons.atlas", r0.n_2.class);
				
		assetManager.M("sounds/music.mp3", a_2.class);
		assetManager.M("sounds/touch.mp3", m0.b_2.class);
		assetManager.M("sounds/switch.mp3", m0.b_2.class);
	}
	
	
	/**
	 * Besides printing the separator, this queues the two background paths that loadBackgrounds
	 * later reads. Change both methods together if the naming changes.
	 */
	public void printDebugPaths() {
		
		System.out.println ("TEST + " + File.separator);
		
		assetManager.M("textures/backgrounds/" + String.format("%04d", variant) + ".png", q0.m_2.class);
		assetManager.M("textures/backgrounds/" + String.format("%04d", variant+10) + ".png", q0.m_2.class);
	}
	
	public boolean update() {
		return assetManager.U();
	}

}
