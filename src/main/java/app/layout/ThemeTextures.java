/*
 * Looks up named regions in libGDX texture atlases and stores them in public fields that drawing
 * code reads directly, picking each atlas file by the theme suffix given at construction. Use has
 * two phases. First the queue methods register the buildings, world, units and buttons atlases
 * with the shared AssetManager. Once that manager has finished loading, the load methods fetch
 * each atlas through getAtlas and fill fields through regionOf. loadUnits runs eighteen per-unit
 * helpers plus the upgrade helper, and loadWorld runs three world helpers, each writing only its
 * own fields. For the suffix "gai" the units and buttons atlases are neither queued nor read, and
 * the world regions are not read.
 */
package app.layout;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Every public field is null until its loader runs, and calling a loader again reassigns its
 * fields unconditionally from the current atlas.
 */
public class ThemeTextures
{
    /**
     * Appended to every atlas path, so a suffix "xx" gives "textures/units_xx.atlas". It is
     * compared with "gai" through equals, so a null suffix throws NullPointerException in
     * loadUnits, queueUnits and loadWorld, while the other methods would build paths containing
     * "null".
     */
    private String localeSuffix;

    // Buildings atlas
    public TextureRegion buildingFrame1, buildingFrame2, buildingFrame3, buildingFrame4, buildingFrame5, buildingFrame6, buildingFrame7, buildingFrame8, buildingFrame9, buildingFrame10;

    // World atlas
    public TextureRegion coreFrameA, coreFrameB, coreFrameC;
    /**
     * Filled by loadEffectFrames with five regions. Slot 0 holds the world region "0006" and slots
     * 1 to 4 hold "0002" to "0005", so slot order and name order differ.
     */
    public TextureRegion[] effectFrames;
    /**
     * Filled by loadFrameStrip with eleven regions. Slot k for k from 1 to 10 holds world name
     * 0007+k, so slot 10 is "0017", while slot 0 holds "0018".
     */
    public TextureRegion[] frameStrip;

    // Units and buttons atlases
    public TextureRegion unit1Frame1, unit1Frame2, unit1Frame3, unit1Frame4;
    /**
     * For every unit that has them, AnimA to AnimD pair with Frame1 to Frame4 in order: the last
     * key frame of AnimA is Frame1, of AnimB Frame2, and so on. An animation that stops on its
     * last frame therefore rests on the matching still frame.
     */
    public Animation unit1AnimA, unit1AnimB, unit1AnimC, unit1AnimD;
    /**
     * Labels come from the buttons atlas in runs of three names; unit1 takes "0001" to "0003", and
     * later units mostly continue the count, though some reuse another unit's run.
     */
    public TextureRegion unit1LabelA, unit1LabelB, unit1LabelC;
    /**
     * Icons come from the units atlas, one name per unit counting up: unit N uses name 0188+N, so
     * unit1 has "0189" and unit18 has "0206".
     */
    public TextureRegion unit1Icon;

    public TextureRegion unit2Frame1, unit2Frame2, unit2Frame3, unit2Frame4;
    public Animation unit2AnimA, unit2AnimB, unit2AnimC, unit2AnimD;
    public TextureRegion unit2LabelA, unit2LabelB, unit2LabelC;
    public TextureRegion unit2Icon;

    public TextureRegion unit3Frame1, unit3Frame2, unit3Frame3, unit3Frame4;
    public Animation unit3AnimA, unit3AnimB, unit3AnimC, unit3AnimD;
    public TextureRegion unit3LabelA, unit3LabelB, unit3LabelC;
    public TextureRegion unit3Icon;

    public TextureRegion unit4Frame1, unit4Frame2, unit4Frame3, unit4Frame4;
    public Animation unit4AnimA, unit4AnimB, unit4AnimC, unit4AnimD;
    public TextureRegion unit4LabelA, unit4LabelB, unit4LabelC;
    public TextureRegion unit4Icon;

    public TextureRegion unit5Frame1, unit5Frame2, unit5Frame3, unit5Frame4;
    public Animation unit5AnimA, unit5AnimB, unit5AnimC, unit5AnimD;
    public TextureRegion unit5LabelA, unit5LabelB, unit5LabelC;
    public TextureRegion unit5Icon;

    public TextureRegion unit6Frame1, unit6Frame2, unit6Frame3, unit6Frame4;
    public Animation unit6AnimA, unit6AnimB, unit6AnimC, unit6AnimD;
    public TextureRegion unit6LabelA, unit6LabelB, unit6LabelC;
    public TextureRegion unit6Icon;

    /**
     * Unit 7, like units 15 and 18, declares no Animation fields; its loader fetches only still
     * frames, labels and the icon.
     */
    public TextureRegion unit7Frame1, unit7Frame2, unit7Frame3, unit7Frame4;
    public TextureRegion unit7LabelA, unit7LabelB, unit7LabelC;
    public TextureRegion unit7Icon;

    public TextureRegion unit8Frame1, unit8Frame2, unit8Frame3, unit8Frame4;
    public Animation unit8AnimA, unit8AnimB, unit8AnimC, unit8AnimD;
    public TextureRegion unit8LabelA, unit8LabelB, unit8LabelC;
    public TextureRegion unit8Icon;

    public TextureRegion unit9Frame1, unit9Frame2, unit9Frame3, unit9Frame4;
    public Animation unit9AnimA, unit9AnimB, unit9AnimC, unit9AnimD;
    public TextureRegion unit9LabelA, unit9LabelB, unit9LabelC;
    public TextureRegion unit9Icon;

    public TextureRegion unit10Frame1, unit10Frame2, unit10Frame3, unit10Frame4;
    public Animation unit10AnimA, unit10AnimB, unit10AnimC, unit10AnimD;
    public TextureRegion unit10LabelA, unit10LabelB, unit10LabelC;
    public TextureRegion unit10Icon;

    public TextureRegion unit11Frame1, unit11Frame2, unit11Frame3, unit11Frame4;
    public Animation unit11AnimA, unit11AnimB, unit11AnimC, unit11AnimD;
    public TextureRegion unit11LabelA, unit11LabelB, unit11LabelC;
    public TextureRegion unit11Icon;

    public TextureRegion unit12Frame1, unit12Frame2, unit12Frame3, unit12Frame4;
    public Animation unit12AnimA, unit12AnimB, unit12AnimC, unit12AnimD;
    public TextureRegion unit12LabelA, unit12LabelB, unit12LabelC;
    public TextureRegion unit12Icon;

    public TextureRegion unit13Frame1, unit13Frame2, unit13Frame3, unit13Frame4;
    public Animation unit13AnimA, unit13AnimB, unit13AnimC, unit13AnimD;
    public TextureRegion unit13LabelA, unit13LabelB, unit13LabelC;
    public TextureRegion unit13Icon;

    public TextureRegion unit14Frame1, unit14Frame2, unit14Frame3, unit14Frame4;
    public Animation unit14AnimA, unit14AnimB, unit14AnimC, unit14AnimD;
    public TextureRegion unit14LabelA, unit14LabelB, unit14LabelC;
    public TextureRegion unit14Icon;

    public TextureRegion unit15Frame1, unit15Frame2, unit15Frame3, unit15Frame4;
    public TextureRegion unit15LabelA, unit15LabelB, unit15LabelC;
    public TextureRegion unit15Icon;

    public TextureRegion unit16Frame1, unit16Frame2, unit16Frame3, unit16Frame4;
    public Animation unit16AnimA, unit16AnimB, unit16AnimC, unit16AnimD;
    public TextureRegion unit16LabelA, unit16LabelB, unit16LabelC;
    public TextureRegion unit16Icon;

    public TextureRegion unit17Frame1, unit17Frame2, unit17Frame3, unit17Frame4;
    public Animation unit17AnimA, unit17AnimB, unit17AnimC, unit17AnimD;
    public TextureRegion unit17LabelA, unit17LabelB, unit17LabelC;
    public TextureRegion unit17Icon;

    public TextureRegion unit18Frame1, unit18Frame2, unit18Frame3, unit18Frame4;
    public TextureRegion unit18LabelA, unit18LabelB, unit18LabelC;
    public TextureRegion unit18Icon;

    /**
     * Icons 0 to 4 use units atlas names "0207" to "0211", continuing right after the last unit
     * icon; labels 0 to 2 use buttons names "0046" to "0048", right after unit18's labels.
     */
    public TextureRegion upgradeIcon0, upgradeIcon1, upgradeIcon2, upgradeIcon3, upgradeIcon4;
    public TextureRegion upgradeLabel0, upgradeLabel1, upgradeLabel2;

    /**
     * Supplied by the caller and shared; this class queues into it and reads from it but contains
     * no unload or dispose call, so the atlas lifetime is the caller's concern.
     */
    private AssetManager assetManager;

    /**
     * Stores both arguments and loads nothing; no atlas is touched until a queue method, then the
     * manager's loading, then a load method.
     */
    public ThemeTextures(AssetManager assetManager, String localeSuffix)
    {
        this.assetManager = assetManager;
        this.localeSuffix = localeSuffix;
    }

    /**
     * Runs last in loadUnits. The assignment order inside does not matter because each lookup is
     * independent, so setting upgradeIcon4 after the labels changes nothing.
     */
    private void loadUpgradeIcons(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        upgradeIcon0 = regionOf(unitsAtlas, "0207");
        upgradeIcon1 = regionOf(unitsAtlas, "0208");
        upgradeIcon2 = regionOf(unitsAtlas, "0209");
        upgradeIcon3 = regionOf(unitsAtlas, "0210");
        upgradeLabel0 = regionOf(buttonsAtlas, "0046");
        upgradeLabel1 = regionOf(buttonsAtlas, "0047");
        upgradeLabel2 = regionOf(buttonsAtlas, "0048");
        upgradeIcon4 = regionOf(unitsAtlas, "0211");
    }

    /**
     * Four-frame animations: AnimA's key frames are "0081", "0085", "0089" and then unit8Frame1,
     * and AnimB to AnimD each start one name higher, so names step by four down each animation. At
     * 0.1 seconds per frame one pass takes 0.4 seconds.
     */
    private void loadUnit8(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit8Frame1 = regionOf(unitsAtlas, "0077");
        unit8Frame2 = regionOf(unitsAtlas, "0078");
        unit8Frame3 = regionOf(unitsAtlas, "0079");
        unit8Frame4 = regionOf(unitsAtlas, "0080");
        // Left at the Animation default play mode NORMAL, so after one pass getKeyFrame keeps
        // returning unit8Frame1 instead of starting over.
        unit8AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0081"), regionOf(unitsAtlas, "0085"), regionOf(unitsAtlas, "0089"), unit8Frame1});
        unit8AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0082"), regionOf(unitsAtlas, "0086"), regionOf(unitsAtlas, "0090"), unit8Frame2});
        unit8AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0083"), regionOf(unitsAtlas, "0087"), regionOf(unitsAtlas, "0091"), unit8Frame3});
        unit8AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0084"), regionOf(unitsAtlas, "0088"), regionOf(unitsAtlas, "0092"), unit8Frame4});
        // These are the same button names loadUnit11 looks up, so units 8 and 11 show identical
        // labels.
        unit8LabelA = regionOf(buttonsAtlas, "0022");
        unit8LabelB = regionOf(buttonsAtlas, "0023");
        unit8LabelC = regionOf(buttonsAtlas, "0024");
        unit8Icon = regionOf(unitsAtlas, "0196");
    }

    /**
     * Three single world regions, "0001", "0007" and "0019"; the names between them go to
     * loadEffectFrames and loadFrameStrip, so each of the nineteen world names "0001" to "0019" is
     * looked up exactly once across the three helpers.
     */
    private void loadCoreFrames(TextureAtlas worldAtlas)
    {
        coreFrameA = regionOf(worldAtlas, "0001");
        coreFrameB = regionOf(worldAtlas, "0007");
        coreFrameC = regionOf(worldAtlas, "0019");
    }

    /**
     * Same four-frame layout as loadUnit8, starting at "0165"; AnimD, for example, runs "0168",
     * "0172", "0176", then unit16Frame4, and none of the four is given a play mode.
     */
    private void loadUnit16(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit16Frame1 = regionOf(unitsAtlas, "0161");
        unit16Frame2 = regionOf(unitsAtlas, "0162");
        unit16Frame3 = regionOf(unitsAtlas, "0163");
        unit16Frame4 = regionOf(unitsAtlas, "0164");
        unit16AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0165"), regionOf(unitsAtlas, "0169"), regionOf(unitsAtlas, "0173"), unit16Frame1});
        unit16AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0166"), regionOf(unitsAtlas, "0170"), regionOf(unitsAtlas, "0174"), unit16Frame2});
        unit16AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0167"), regionOf(unitsAtlas, "0171"), regionOf(unitsAtlas, "0175"), unit16Frame3});
        unit16AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0168"), regionOf(unitsAtlas, "0172"), regionOf(unitsAtlas, "0176"), unit16Frame4});
        unit16LabelA = regionOf(buttonsAtlas, "0037");
        unit16LabelB = regionOf(buttonsAtlas, "0038");
        unit16LabelC = regionOf(buttonsAtlas, "0039");
        unit16Icon = regionOf(unitsAtlas, "0204");
    }

    /**
     * Same four-frame layout again: still frames "0009" to "0012" come directly before the
     * animation names "0013" to "0024", and AnimA takes "0013", "0017", "0021".
     */
    private void loadUnit2(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit2Frame1 = regionOf(unitsAtlas, "0009");
        unit2Frame2 = regionOf(unitsAtlas, "0010");
        unit2Frame3 = regionOf(unitsAtlas, "0011");
        unit2Frame4 = regionOf(unitsAtlas, "0012");
        unit2AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0013"), regionOf(unitsAtlas, "0017"), regionOf(unitsAtlas, "0021"), unit2Frame1});
        unit2AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0014"), regionOf(unitsAtlas, "0018"), regionOf(unitsAtlas, "0022"), unit2Frame2});
        unit2AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0015"), regionOf(unitsAtlas, "0019"), regionOf(unitsAtlas, "0023"), unit2Frame3});
        unit2AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0016"), regionOf(unitsAtlas, "0020"), regionOf(unitsAtlas, "0024"), unit2Frame4});
        unit2LabelA = regionOf(buttonsAtlas, "0004");
        unit2LabelB = regionOf(buttonsAtlas, "0005");
        unit2LabelC = regionOf(buttonsAtlas, "0006");
        unit2Icon = regionOf(unitsAtlas, "0190");
    }

    /**
     * Same four-frame, non-looping layout as loadUnit8, with animation names "0145" to "0156"
     * following still frames "0141" to "0144".
     */
    private void loadUnit14(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit14Frame1 = regionOf(unitsAtlas, "0141");
        unit14Frame2 = regionOf(unitsAtlas, "0142");
        unit14Frame3 = regionOf(unitsAtlas, "0143");
        unit14Frame4 = regionOf(unitsAtlas, "0144");
        unit14AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0145"), regionOf(unitsAtlas, "0149"), regionOf(unitsAtlas, "0153"), unit14Frame1});
        unit14AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0146"), regionOf(unitsAtlas, "0150"), regionOf(unitsAtlas, "0154"), unit14Frame2});
        unit14AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0147"), regionOf(unitsAtlas, "0151"), regionOf(unitsAtlas, "0155"), unit14Frame3});
        unit14AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0148"), regionOf(unitsAtlas, "0152"), regionOf(unitsAtlas, "0156"), unit14Frame4});
        unit14LabelA = regionOf(buttonsAtlas, "0031");
        unit14LabelB = regionOf(buttonsAtlas, "0032");
        unit14LabelC = regionOf(buttonsAtlas, "0033");
        unit14Icon = regionOf(unitsAtlas, "0202");
    }

    /**
     * Four-frame layout with names "0113" to "0124"; its labels reuse the button names of
     * loadUnit8.
     */
    private void loadUnit11(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit11Frame1 = regionOf(unitsAtlas, "0109");
        unit11Frame2 = regionOf(unitsAtlas, "0110");
        unit11Frame3 = regionOf(unitsAtlas, "0111");
        unit11Frame4 = regionOf(unitsAtlas, "0112");
        unit11AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0113"), regionOf(unitsAtlas, "0117"), regionOf(unitsAtlas, "0121"), unit11Frame1});
        unit11AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0114"), regionOf(unitsAtlas, "0118"), regionOf(unitsAtlas, "0122"), unit11Frame2});
        unit11AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0115"), regionOf(unitsAtlas, "0119"), regionOf(unitsAtlas, "0123"), unit11Frame3});
        unit11AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0116"), regionOf(unitsAtlas, "0120"), regionOf(unitsAtlas, "0124"), unit11Frame4});
        unit11LabelA = regionOf(buttonsAtlas, "0022");
        unit11LabelB = regionOf(buttonsAtlas, "0023");
        unit11LabelC = regionOf(buttonsAtlas, "0024");
        unit11Icon = regionOf(unitsAtlas, "0199");
    }

    /**
     * Two-frame looping animations: each alternates one extra region with the matching still
     * frame, 0.1 seconds each, so a full cycle is 0.2 seconds.
     */
    private void loadUnit10(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit10Frame1 = regionOf(unitsAtlas, "0101");
        unit10Frame2 = regionOf(unitsAtlas, "0102");
        unit10Frame3 = regionOf(unitsAtlas, "0103");
        unit10Frame4 = regionOf(unitsAtlas, "0104");
        unit10AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0105"), unit10Frame1});
        // LOOP makes getKeyFrame wrap with elapsed time; under the default NORMAL mode the
        // animation would stay on unit10Frame1 once 0.2 seconds had passed.
        unit10AnimA.setPlayMode(Animation.PlayMode.LOOP);
        unit10AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0106"), unit10Frame2});
        unit10AnimB.setPlayMode(Animation.PlayMode.LOOP);
        unit10AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0107"), unit10Frame3});
        unit10AnimC.setPlayMode(Animation.PlayMode.LOOP);
        unit10AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0108"), unit10Frame4});
        unit10AnimD.setPlayMode(Animation.PlayMode.LOOP);
        // Same three button names as loadUnit9 and loadUnit12, so units 9, 10 and 12 show
        // identical labels.
        unit10LabelA = regionOf(buttonsAtlas, "0025");
        unit10LabelB = regionOf(buttonsAtlas, "0026");
        unit10LabelC = regionOf(buttonsAtlas, "0027");
        unit10Icon = regionOf(unitsAtlas, "0198");
    }

    /**
     * The array is created anew on each call, so a repeated call replaces the field with a fresh
     * array and any caller still holding the old one keeps the old regions.
     */
    private void loadEffectFrames(TextureAtlas worldAtlas)
    {
        effectFrames = new TextureRegion[5];
        effectFrames[1] = regionOf(worldAtlas, "0002");
        effectFrames[2] = regionOf(worldAtlas, "0003");
        effectFrames[3] = regionOf(worldAtlas, "0004");
        effectFrames[4] = regionOf(worldAtlas, "0005");
        // Written last but lands in slot 0; all five slots are filled before the method returns,
        // so the write order does not matter.
        effectFrames[0] = regionOf(worldAtlas, "0006");
    }

    /**
     * Same two-frame loop as loadUnit10 but at 0.15 seconds per frame, giving a 0.3 second cycle;
     * the extra frames are "0181" to "0184".
     */
    private void loadUnit17(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit17Frame1 = regionOf(unitsAtlas, "0177");
        unit17Frame2 = regionOf(unitsAtlas, "0178");
        unit17Frame3 = regionOf(unitsAtlas, "0179");
        unit17Frame4 = regionOf(unitsAtlas, "0180");
        unit17AnimA = new Animation<>(0.15F, new TextureRegion[]{regionOf(unitsAtlas, "0181"), unit17Frame1});
        unit17AnimA.setPlayMode(Animation.PlayMode.LOOP);
        unit17AnimB = new Animation<>(0.15F, new TextureRegion[]{regionOf(unitsAtlas, "0182"), unit17Frame2});
        unit17AnimB.setPlayMode(Animation.PlayMode.LOOP);
        unit17AnimC = new Animation<>(0.15F, new TextureRegion[]{regionOf(unitsAtlas, "0183"), unit17Frame3});
        unit17AnimC.setPlayMode(Animation.PlayMode.LOOP);
        unit17AnimD = new Animation<>(0.15F, new TextureRegion[]{regionOf(unitsAtlas, "0184"), unit17Frame4});
        unit17AnimD.setPlayMode(Animation.PlayMode.LOOP);
        unit17LabelA = regionOf(buttonsAtlas, "0040");
        unit17LabelB = regionOf(buttonsAtlas, "0041");
        unit17LabelC = regionOf(buttonsAtlas, "0042");
        unit17Icon = regionOf(unitsAtlas, "0205");
    }

    /**
     * Two-frame loops at 0.1 seconds per frame, with extra frames "0137" to "0140" paired with
     * still frames "0133" to "0136".
     */
    private void loadUnit13(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit13Frame1 = regionOf(unitsAtlas, "0133");
        unit13Frame2 = regionOf(unitsAtlas, "0134");
        unit13Frame3 = regionOf(unitsAtlas, "0135");
        unit13Frame4 = regionOf(unitsAtlas, "0136");
        unit13AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0137"), unit13Frame1});
        unit13AnimA.setPlayMode(Animation.PlayMode.LOOP);
        unit13AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0138"), unit13Frame2});
        unit13AnimB.setPlayMode(Animation.PlayMode.LOOP);
        unit13AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0139"), unit13Frame3});
        unit13AnimC.setPlayMode(Animation.PlayMode.LOOP);
        unit13AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0140"), unit13Frame4});
        unit13AnimD.setPlayMode(Animation.PlayMode.LOOP);
        unit13LabelA = regionOf(buttonsAtlas, "0028");
        unit13LabelB = regionOf(buttonsAtlas, "0029");
        unit13LabelC = regionOf(buttonsAtlas, "0030");
        unit13Icon = regionOf(unitsAtlas, "0201");
    }

    /**
     * Two-frame loops at 0.15 seconds per frame, as in loadUnit17; labels share their names with
     * units 9 and 10.
     */
    private void loadUnit12(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit12Frame1 = regionOf(unitsAtlas, "0125");
        unit12Frame2 = regionOf(unitsAtlas, "0126");
        unit12Frame3 = regionOf(unitsAtlas, "0127");
        unit12Frame4 = regionOf(unitsAtlas, "0128");
        unit12AnimA = new Animation<>(0.15F, new TextureRegion[]{regionOf(unitsAtlas, "0129"), unit12Frame1});
        unit12AnimA.setPlayMode(Animation.PlayMode.LOOP);
        unit12AnimB = new Animation<>(0.15F, new TextureRegion[]{regionOf(unitsAtlas, "0130"), unit12Frame2});
        unit12AnimB.setPlayMode(Animation.PlayMode.LOOP);
        unit12AnimC = new Animation<>(0.15F, new TextureRegion[]{regionOf(unitsAtlas, "0131"), unit12Frame3});
        unit12AnimC.setPlayMode(Animation.PlayMode.LOOP);
        unit12AnimD = new Animation<>(0.15F, new TextureRegion[]{regionOf(unitsAtlas, "0132"), unit12Frame4});
        unit12AnimD.setPlayMode(Animation.PlayMode.LOOP);
        unit12LabelA = regionOf(buttonsAtlas, "0025");
        unit12LabelB = regionOf(buttonsAtlas, "0026");
        unit12LabelC = regionOf(buttonsAtlas, "0027");
        unit12Icon = regionOf(unitsAtlas, "0200");
    }

    /**
     * Two-frame loops at 0.1 seconds, extra frames "0097" to "0100"; its labels are the run "0025"
     * to "0027" also used by units 10 and 12.
     */
    private void loadUnit9(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit9Frame1 = regionOf(unitsAtlas, "0093");
        unit9Frame2 = regionOf(unitsAtlas, "0094");
        unit9Frame3 = regionOf(unitsAtlas, "0095");
        unit9Frame4 = regionOf(unitsAtlas, "0096");
        unit9AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0097"), unit9Frame1});
        unit9AnimA.setPlayMode(Animation.PlayMode.LOOP);
        unit9AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0098"), unit9Frame2});
        unit9AnimB.setPlayMode(Animation.PlayMode.LOOP);
        unit9AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0099"), unit9Frame3});
        unit9AnimC.setPlayMode(Animation.PlayMode.LOOP);
        unit9AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0100"), unit9Frame4});
        unit9AnimD.setPlayMode(Animation.PlayMode.LOOP);
        unit9LabelA = regionOf(buttonsAtlas, "0025");
        unit9LabelB = regionOf(buttonsAtlas, "0026");
        unit9LabelC = regionOf(buttonsAtlas, "0027");
        unit9Icon = regionOf(unitsAtlas, "0197");
    }

    /**
     * Four-frame, non-looping layout with animation names "0061" to "0072" after still frames
     * "0057" to "0060".
     */
    private void loadUnit6(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit6Frame1 = regionOf(unitsAtlas, "0057");
        unit6Frame2 = regionOf(unitsAtlas, "0058");
        unit6Frame3 = regionOf(unitsAtlas, "0059");
        unit6Frame4 = regionOf(unitsAtlas, "0060");
        unit6AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0061"), regionOf(unitsAtlas, "0065"), regionOf(unitsAtlas, "0069"), unit6Frame1});
        unit6AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0062"), regionOf(unitsAtlas, "0066"), regionOf(unitsAtlas, "0070"), unit6Frame2});
        unit6AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0063"), regionOf(unitsAtlas, "0067"), regionOf(unitsAtlas, "0071"), unit6Frame3});
        unit6AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0064"), regionOf(unitsAtlas, "0068"), regionOf(unitsAtlas, "0072"), unit6Frame4});
        unit6LabelA = regionOf(buttonsAtlas, "0016");
        unit6LabelB = regionOf(buttonsAtlas, "0017");
        unit6LabelC = regionOf(buttonsAtlas, "0018");
        unit6Icon = regionOf(unitsAtlas, "0194");
    }

    /**
     * Two-frame loops whose extra frames follow the still frames: "0001" to "0004" are still
     * frames and "0005" to "0008" extra ones, so unit1AnimA alternates "0005" and unit1Frame1.
     */
    private void loadUnit1(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit1Frame1 = regionOf(unitsAtlas, "0001");
        unit1Frame2 = regionOf(unitsAtlas, "0002");
        unit1Frame3 = regionOf(unitsAtlas, "0003");
        unit1Frame4 = regionOf(unitsAtlas, "0004");
        unit1AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0005"), unit1Frame1});
        unit1AnimA.setPlayMode(Animation.PlayMode.LOOP);
        unit1AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0006"), unit1Frame2});
        unit1AnimB.setPlayMode(Animation.PlayMode.LOOP);
        unit1AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0007"), unit1Frame3});
        unit1AnimC.setPlayMode(Animation.PlayMode.LOOP);
        unit1AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0008"), unit1Frame4});
        unit1AnimD.setPlayMode(Animation.PlayMode.LOOP);
        unit1LabelA = regionOf(buttonsAtlas, "0001");
        unit1LabelB = regionOf(buttonsAtlas, "0002");
        unit1LabelC = regionOf(buttonsAtlas, "0003");
        unit1Icon = regionOf(unitsAtlas, "0189");
    }

    /**
     * Two-frame loops at 0.1 seconds, extra frames "0037" to "0040" after still frames "0033" to
     * "0036".
     */
    private void loadUnit4(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit4Frame1 = regionOf(unitsAtlas, "0033");
        unit4Frame2 = regionOf(unitsAtlas, "0034");
        unit4Frame3 = regionOf(unitsAtlas, "0035");
        unit4Frame4 = regionOf(unitsAtlas, "0036");
        unit4AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0037"), unit4Frame1});
        unit4AnimA.setPlayMode(Animation.PlayMode.LOOP);
        unit4AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0038"), unit4Frame2});
        unit4AnimB.setPlayMode(Animation.PlayMode.LOOP);
        unit4AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0039"), unit4Frame3});
        unit4AnimC.setPlayMode(Animation.PlayMode.LOOP);
        unit4AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0040"), unit4Frame4});
        unit4AnimD.setPlayMode(Animation.PlayMode.LOOP);
        unit4LabelA = regionOf(buttonsAtlas, "0010");
        unit4LabelB = regionOf(buttonsAtlas, "0011");
        unit4LabelC = regionOf(buttonsAtlas, "0012");
        unit4Icon = regionOf(unitsAtlas, "0192");
    }

    /**
     * No animations here, only four still frames, three labels and the icon; loadUnits calls it
     * before loadUnit17 and loadUnit16, which has no effect since the fields do not overlap.
     */
    private void loadUnit18(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit18Frame1 = regionOf(unitsAtlas, "0185");
        unit18Frame2 = regionOf(unitsAtlas, "0186");
        unit18Frame3 = regionOf(unitsAtlas, "0187");
        unit18Frame4 = regionOf(unitsAtlas, "0188");
        unit18LabelA = regionOf(buttonsAtlas, "0043");
        unit18LabelB = regionOf(buttonsAtlas, "0044");
        unit18LabelC = regionOf(buttonsAtlas, "0045");
        unit18Icon = regionOf(unitsAtlas, "0206");
    }

    /**
     * Array is rebuilt on each call like effectFrames; iterating from index 0 visits "0018" first
     * and then "0008" to "0017" in order.
     */
    private void loadFrameStrip(TextureAtlas worldAtlas)
    {
        frameStrip = new TextureRegion[11];
        frameStrip[0] = regionOf(worldAtlas, "0018");
        frameStrip[1] = regionOf(worldAtlas, "0008");
        frameStrip[2] = regionOf(worldAtlas, "0009");
        frameStrip[3] = regionOf(worldAtlas, "0010");
        frameStrip[4] = regionOf(worldAtlas, "0011");
        frameStrip[5] = regionOf(worldAtlas, "0012");
        frameStrip[6] = regionOf(worldAtlas, "0013");
        frameStrip[7] = regionOf(worldAtlas, "0014");
        frameStrip[8] = regionOf(worldAtlas, "0015");
        frameStrip[9] = regionOf(worldAtlas, "0016");
        frameStrip[10] = regionOf(worldAtlas, "0017");
    }

    /**
     * Four-frame, non-looping layout with animation names "0045" to "0056" after still frames
     * "0041" to "0044".
     */
    private void loadUnit5(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit5Frame1 = regionOf(unitsAtlas, "0041");
        unit5Frame2 = regionOf(unitsAtlas, "0042");
        unit5Frame3 = regionOf(unitsAtlas, "0043");
        unit5Frame4 = regionOf(unitsAtlas, "0044");
        unit5AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0045"), regionOf(unitsAtlas, "0049"), regionOf(unitsAtlas, "0053"), unit5Frame1});
        unit5AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0046"), regionOf(unitsAtlas, "0050"), regionOf(unitsAtlas, "0054"), unit5Frame2});
        unit5AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0047"), regionOf(unitsAtlas, "0051"), regionOf(unitsAtlas, "0055"), unit5Frame3});
        unit5AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0048"), regionOf(unitsAtlas, "0052"), regionOf(unitsAtlas, "0056"), unit5Frame4});
        unit5LabelA = regionOf(buttonsAtlas, "0013");
        unit5LabelB = regionOf(buttonsAtlas, "0014");
        unit5LabelC = regionOf(buttonsAtlas, "0015");
        unit5Icon = regionOf(unitsAtlas, "0193");
    }

    /**
     * Two-frame animations built like loadUnit1's, but no play mode is set, so each stays NORMAL:
     * after 0.2 seconds it rests on the still frame instead of alternating.
     */
    private void loadUnit3(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit3Frame1 = regionOf(unitsAtlas, "0025");
        unit3Frame2 = regionOf(unitsAtlas, "0026");
        unit3Frame3 = regionOf(unitsAtlas, "0027");
        unit3Frame4 = regionOf(unitsAtlas, "0028");
        unit3AnimA = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0029"), unit3Frame1});
        unit3AnimB = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0030"), unit3Frame2});
        unit3AnimC = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0031"), unit3Frame3});
        unit3AnimD = new Animation<>(0.1F, new TextureRegion[]{regionOf(unitsAtlas, "0032"), unit3Frame4});
        unit3LabelA = regionOf(buttonsAtlas, "0007");
        unit3LabelB = regionOf(buttonsAtlas, "0008");
        unit3LabelC = regionOf(buttonsAtlas, "0009");
        unit3Icon = regionOf(unitsAtlas, "0191");
    }

    /**
     * No animations; still frames "0157" to "0160", labels "0034" to "0036" and icon "0203".
     */
    private void loadUnit15(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit15Frame1 = regionOf(unitsAtlas, "0157");
        unit15Frame2 = regionOf(unitsAtlas, "0158");
        unit15Frame3 = regionOf(unitsAtlas, "0159");
        unit15Frame4 = regionOf(unitsAtlas, "0160");
        unit15LabelA = regionOf(buttonsAtlas, "0034");
        unit15LabelB = regionOf(buttonsAtlas, "0035");
        unit15LabelC = regionOf(buttonsAtlas, "0036");
        unit15Icon = regionOf(unitsAtlas, "0203");
    }

    /**
     * No animations; still frames "0073" to "0076", labels "0019" to "0021" and icon "0195".
     */
    private void loadUnit7(TextureAtlas unitsAtlas, TextureAtlas buttonsAtlas)
    {
        unit7Frame1 = regionOf(unitsAtlas, "0073");
        unit7Frame2 = regionOf(unitsAtlas, "0074");
        unit7Frame3 = regionOf(unitsAtlas, "0075");
        unit7Frame4 = regionOf(unitsAtlas, "0076");
        unit7LabelA = regionOf(buttonsAtlas, "0019");
        unit7LabelB = regionOf(buttonsAtlas, "0020");
        unit7LabelC = regionOf(buttonsAtlas, "0021");
        unit7Icon = regionOf(unitsAtlas, "0195");
    }

    /**
     * Needs the units and buttons atlases fully loaded in the AssetManager, which queueUnits plus
     * the manager's own loading provides; getAtlas fails otherwise. The helper order does not
     * change the result because each helper writes its own fields.
     */
    public void loadUnits()
    {
        // the "gai" theme has no units or buttons atlases
        if (!localeSuffix.equals("gai"))
        {
            // These paths must match the ones queueUnits registered exactly, since AssetManager
            // looks assets up by this file name.
            TextureAtlas unitsAtlas = getAtlas("textures/units_" + localeSuffix + ".atlas");
            TextureAtlas buttonsAtlas = getAtlas("textures/buttons_" + localeSuffix + ".atlas");
            loadUnit1(unitsAtlas, buttonsAtlas);
            loadUnit2(unitsAtlas, buttonsAtlas);
            loadUnit3(unitsAtlas, buttonsAtlas);
            loadUnit4(unitsAtlas, buttonsAtlas);
            loadUnit5(unitsAtlas, buttonsAtlas);
            loadUnit6(unitsAtlas, buttonsAtlas);
            loadUnit7(unitsAtlas, buttonsAtlas);
            loadUnit8(unitsAtlas, buttonsAtlas);
            loadUnit9(unitsAtlas, buttonsAtlas);
            loadUnit10(unitsAtlas, buttonsAtlas);
            loadUnit11(unitsAtlas, buttonsAtlas);
            loadUnit12(unitsAtlas, buttonsAtlas);
            loadUnit13(unitsAtlas, buttonsAtlas);
            loadUnit14(unitsAtlas, buttonsAtlas);
            loadUnit15(unitsAtlas, buttonsAtlas);
            loadUnit18(unitsAtlas, buttonsAtlas);
            loadUnit17(unitsAtlas, buttonsAtlas);
            loadUnit16(unitsAtlas, buttonsAtlas);
            loadUpgradeIcons(unitsAtlas, buttonsAtlas);
        }
    }

    /**
     * Only registers the atlas; nothing is read until the AssetManager has been updated to
     * completion, after which loadBuildings can fetch it. The "gai" suffix is not special-cased
     * here.
     */
    public void queueBuildings()
    {
        assetManager.load("textures/buildings_" + localeSuffix + ".atlas", TextureAtlas.class);
    }

    /**
     * Registers the world atlas for any suffix; loadWorld reads it only when the suffix is not
     * "gai".
     */
    public void queueWorld()
    {
        assetManager.load("textures/world_" + localeSuffix + ".atlas", TextureAtlas.class);
    }

    /**
     * Uses the same suffix test as loadUnits, so for "gai" the two atlases are neither requested
     * here nor fetched there.
     */
    public void queueUnits()
    {
        if (!localeSuffix.equals("gai"))
        {
            assetManager.load("textures/units_" + localeSuffix + ".atlas", TextureAtlas.class);
            assetManager.load("textures/buttons_" + localeSuffix + ".atlas", TextureAtlas.class);
        }
    }

    /**
     * Returns the loaded atlas for an exact path; AssetManager.get throws when that path was not
     * queued or has not finished loading, so each load method depends on its queue method having
     * run and completed.
     */
    public TextureAtlas getAtlas(String path)
    {
        return assetManager.get(path, TextureAtlas.class);
    }

    /**
     * Every region lookup in this class goes through here. The result is whatever atlas.findRegion returns
     * for the name.
     */
    public TextureRegion regionOf(TextureAtlas atlas, String name)
    {
        // findRegion searches the atlas regions by name and gives the first match, or null when
        // the name is absent, and the loaders assign that result to their fields as it is.
        return atlas.findRegion(name);
    }

    /**
     * No theme test: every suffix, "gai" included, needs its buildings atlas queued and loaded
     * first. Names "0001" to "0010" map one to one onto buildingFrame1 to buildingFrame10.
     */
    public void loadBuildings()
    {
        TextureAtlas buildingsAtlas = getAtlas("textures/buildings_" + localeSuffix + ".atlas");
        buildingFrame1 = regionOf(buildingsAtlas, "0001");
        buildingFrame2 = regionOf(buildingsAtlas, "0002");
        buildingFrame3 = regionOf(buildingsAtlas, "0003");
        buildingFrame4 = regionOf(buildingsAtlas, "0004");
        buildingFrame5 = regionOf(buildingsAtlas, "0005");
        buildingFrame6 = regionOf(buildingsAtlas, "0006");
        buildingFrame7 = regionOf(buildingsAtlas, "0007");
        buildingFrame8 = regionOf(buildingsAtlas, "0008");
        buildingFrame9 = regionOf(buildingsAtlas, "0009");
        buildingFrame10 = regionOf(buildingsAtlas, "0010");
    }

    /**
     * For "gai" this returns without touching the AssetManager, so coreFrameA to coreFrameC,
     * effectFrames and frameStrip keep whatever they held, null on a fresh instance.
     */
    public void loadWorld()
    {
        if (!localeSuffix.equals("gai"))
        {
            // Fetched once and passed to all three helpers, so one atlas instance supplies every
            // world region.
            TextureAtlas worldAtlas = getAtlas("textures/world_" + localeSuffix + ".atlas");
            loadCoreFrames(worldAtlas);
            loadEffectFrames(worldAtlas);
            loadFrameStrip(worldAtlas);
        }
    }
}
