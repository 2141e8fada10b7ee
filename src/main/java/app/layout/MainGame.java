/*
 * Acts as the libGDX Game at the root of the app. It owns one AssetManager shared by the UI
 * assets, the world assets and the menu themes, along with the six player slots and the platform
 * services for storage, ads, sign-in, web links and file dialogs. Settings are read from the store
 * in the constructor into the static sound and music flags and the unit speeds, and each toggle
 * method writes the store and its flag together. Navigation methods each build a new screen and
 * pass it to setScreen, which hides the current screen and shows the new one.
 */
package app.layout;

import app.board.MissionData;
import app.game.ui.MenuScreen;
import app.render.CountrySlot;
import app.render.Match;
import app.render.Player;
import app.render.Theme;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import game.unit.Unit;
import com.belbevik.dutywars_ww2.interfaces.DatabaseInterface;
import com.belbevik.dutywars_ww2.interfaces.GooglePlayInterface;
import com.belbevik.dutywars_ww2.interfaces.FileInterface;
import com.belbevik.dutywars_ww2.interfaces.WebInterface;
import com.belbevik.dutywars_ww2.interfaces.AdsInterface;

import java.util.ArrayList;

public class MainGame extends Game {

    /**
     * These flags are static so static helpers such as playSound can read them without
     * an instance. Each construction reloads them from the store, so the most recently built
     * instance wins.
     */
    private static boolean soundEnabled;
    private static boolean musicEnabled;
    private ArrayList<Theme> menuItems;
    private ArrayList<Player> slots;
    private DatabaseInterface mapStore;
    private AdsInterface ads;
    private GooglePlayInterface googlePlay;
    private WebInterface web;
    private AssetManager assetLoader;
    /**
     * Receives the same AssetManager as assets below.
     */
    private GameAssets2 uiAssets;
    private GameAssets assets;
    private FileInterface dialogs;
    /**
     * Menu screen waiting for an import to finish; setPendingPanel sets it and importMap clears it
     * after reopening the editor on that screen.
     */
    private MenuScreen pendingPanel;
    /**
     * Starts false for each instance and is set only by markInitialized; nothing here resets it.
     */
    private boolean initialized;

    public MainGame(DatabaseInterface mapStore, GooglePlayInterface googlePlay, WebInterface web, AdsInterface ads, FileInterface dialogs) {
        this.mapStore = mapStore;
        this.googlePlay = googlePlay;
        this.web = web;
        this.ads = ads;
        this.initialized = false;
        this.dialogs = dialogs;
        this.assetLoader = new AssetManager();
        this.uiAssets = new GameAssets2(assetLoader);
        this.assets = new GameAssets(assetLoader);
        loadSettings();
        initMenuItems();
        initSlots();
    }

    /**
     * Each setting is on only when its stored value is exactly 1; any other stored value turns it
     * off.
     */
    private void loadSettings() {
        if (isSettingOn("music")) {
            musicEnabled = true;
        } else {
            musicEnabled = false;
        }
        if (isSettingOn("sound")) {
            soundEnabled = true;
        } else {
            soundEnabled = false;
        }
        // Speed settings are stored as numbers and mapped by parseSpeed, so a stored value that is
        // not a number throws NumberFormatException during construction.
        Unit.fastSpeed = parseSpeed("speed_human");
        Unit.slowSpeed = parseSpeed("speed_robot");
    }

    public static boolean isMusicEnabled() {
        return musicEnabled;
    }

    public static boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * Returns the id that Sound.play gives this playing instance, or 0 when sound is off, in which
     * case nothing plays.
     */
    public static long playSound(Sound sound) {
        if (isSoundEnabled()) {
            return sound.play();
        }
        return 0;
    }

    /**
     * Stops the one playing instance with that id; while sound is off the call is skipped.
     */
    public static void stopSound(Sound sound, long position) {
        if (isSoundEnabled()) {
            sound.stop(position);
        }
    }

    public String getSetting(String key) {
        return mapStore.getParam(key);
    }

    /**
     * Sets the live value on Unit and stores the raw number, which parseSpeed maps the next time
     * settings are loaded.
     */
    public void setHumanSpeed(int speed) {
        Unit.setFastSpeed(speed);
        putSetting("speed_human", "" + speed);
    }

    public Player getSlot(int slotIndex) {
        return slots.get(slotIndex);
    }

    public void putSetting(String key, String value) {
        mapStore.updateParam(key, value);
    }

    public ArrayList<Player> getSlots() {
        return slots;
    }

    public void setRobotSpeed(int speed) {
        Unit.setSlowSpeed(speed);
        putSetting("speed_robot", "" + speed);
    }

    public ArrayList<MatchData> getSavesSummary(int ownerId) {
        return mapStore.getSavesSummary(this, ownerId);
    }

    public void openWeb() {
        web.web();
    }

    public ArrayList<Theme> getMenuItems() {
        return menuItems;
    }

    /**
     * Maps a stored 1 to 0.06 and 2 to 0.09; any other number, such as 0 or 3, falls through to
     * 0.03.
     */
    public float parseSpeed(String key) {
        int speedValue = Integer.parseInt(getSetting(key));
        switch (speedValue) {
            case 1:
                return 0.06f;
            case 2:
                return 0.09f;
        }
        return 0.03f;
    }

    public void openGooglePlay() {
        web.googlePlay();
    }

    public void openHelp() {
        web.help();
    }

    public void importMap(String name) {
        showMessage("Importing : " + name + " ...");
        // Strips only the last extension: coast.v2.xml gives coast.v2, and a name with no dot is
        // used whole as the map name.
        int extensionStart = name.lastIndexOf(".");
        String mapName = extensionStart >= 0 ? name.substring(0, extensionStart) : name;
        String result;
        // checkMapName is true while no stored map uses this name yet
        if (mapStore.checkMapName(mapName)) {
            // Every failing branch deletes the temp copy, so only a successful import keeps the
            // file, which commitTempMap handles before the store records the map.
            if (MapFiles.hasXmlExtension(name)) {
                if (MapFiles.checkMapFormat(this, name)) {
                    MapFiles.commitTempMap(name);
                    mapStore.createMap(mapName);
                    result = "Import done !";
                } else {
                    MapFiles.deleteTempMap(name);
                    result = "Import error : wrong file format";
                }
            } else {
                MapFiles.deleteTempMap(name);
                result = "Import error : wrong file extension";
            }
        } else {
            MapFiles.deleteTempMap(name);
            result = "Import error : map already exists";
        }
        showMessage(result);
        // The pending panel is reopened whatever the result, then cleared so that later imports do
        // not reopen it unless setPendingPanel is called again.
        MenuScreen panel = this.pendingPanel;
        if (panel != null) {
            panel.openMapEditor();
            this.pendingPanel = null;
        }
    }

    public void loadAssets() {
        uiAssets.loadAll();
    }

    public void loadBackgrounds() {
        uiAssets.loadBackgrounds();
    }

    @Override
    public void create() {
        // Called by libGDX once the app starts; the first screen shown is LoadingScreen3, built
        // with this game.
        setScreen(new LoadingScreen3(this));
    }

    public boolean isSettingOn(String key) {
        return mapStore.getParam(key).equals("1");
    }

    public int saveGame(MatchData save) {
        return mapStore.saveGame(save);
    }

    public boolean checkMapSaves(int mapId) {
        return mapStore.checkMapSaves(mapId);
    }

    public void markInitialized() {
        this.initialized = true;
    }

    public void createMap(String name, int mapType, int height, int width, int missionType) {
        // checkMapName is true while no stored map uses this name yet
        if (mapStore.checkMapName(name)) {
            // The file is written before the map is recorded and then loaded with the menu themes
            // and slots; a name that is already taken does nothing and shows no message.
            MapFiles.createMapFile(name, mapType, height, width, missionType);
            Match newMap = mapStore.createMap(name);
            newMap.load(getMenuItems(), getSlots());
            showLoadingScreen(newMap);
        }
    }

    public void showLoadingScreen(Match map) {
        setScreen(new LoadingScreen(this, map));
    }

    public void showLeaderboards() {
        googlePlay.getAllLeaderboards();
    }

    public void deleteMap(Match map) {
        // The store entry is removed before the file, using the number and file name of the same
        // map.
        mapStore.deleteMap(map.getNumber());
        MapFiles.deleteMap(map.getFile());
    }

    public void showLauncherAd() {
        ads.showLauncherAd();
    }

    public void deleteSave(int index) {
        mapStore.deleteSave(index);
    }

    public void openFacebook() {
        web.facebook();
    }

    public void showGame(Match map, ArrayList<Player> players, int gameMode) {
        setScreen(new GameScreen(this, map, players, gameMode));
    }

    public void muteMusic() {
        setSettingOff("music");
        musicEnabled = false;
    }

    public void showLeaderboard(int leaderboard) {
        googlePlay.getLeaderboard(leaderboard);
    }

    public void setSettingOff(String key) {
        mapStore.updateParam(key, "0");
    }

    public void showMapEditor(Match map, ArrayList<Player> players) {
        System.out.println("Show Map editor screen");
        setScreen(new EditorScreen(this, map, players));
    }

    public void muteSound() {
        setSettingOff("sound");
        soundEnabled = false;
    }

    public void showMessage(String text) {
        dialogs.showMessage(text);
    }

    public void unmuteMusic() {
        setSettingOn("music");
        musicEnabled = true;
    }

    /**
     * Goes straight to GameScreen with the save, while resumeGame first passes through
     * LoadingScreen2.
     */
    public void showResumeScreen(Match map, MatchData resumeData) {
        System.out.println("Show resume game screen");
        setScreen(new GameScreen(this, map, resumeData));
    }

    public void setSettingOn(String key) {
        mapStore.updateParam(key, "1");
    }

    /**
     * Arrays of length 2 get two entries. Any other length fills indexes 0 to 2, so a length below
     * 3 throws ArrayIndexOutOfBoundsException, and entries past index 2 stay 0. Game mode 2 is
     * passed, while launchSimpleCombat passes 1.
     */
    public void startBattleWith(Match map, int[] playerIndices) {
        int[] types = new int[playerIndices.length];
        int[] attackRange = new int[playerIndices.length];
        int[] movement = new int[playerIndices.length];
        // With two players every array becomes {1, 2}; with three, types and attackRange become
        // {1, 2, 1} and movement becomes {1, 2, 3}.
        if (playerIndices.length == 2) {
            types[0] = 1;
            types[1] = 2;
            attackRange[0] = 1;
            attackRange[1] = 2;
            movement[0] = 1;
            movement[1] = 2;
        } else {
            types[0] = 1;
            types[1] = 2;
            types[2] = 1;
            attackRange[0] = 1;
            attackRange[1] = 2;
            attackRange[2] = 1;
            movement[0] = 1;
            movement[1] = 2;
            movement[2] = 3;
        }
        launchCombat(map, playerIndices, types, attackRange, movement, 2);
    }

    public void unmuteSound() {
        setSettingOn("sound");
        soundEnabled = true;
    }

    public void playMusic() {
        if (isMusicEnabled()) {
            // Starts the UI assets' background music only when the music flag is on, while
            // stopMusic stops it whatever the flag.
            getUiAssets().backgroundMusic.play();
        }
    }

    public void exportMap(String name) {
        showMessage("Exporting : " + name + " ...");
        // Shows a message before and after copying the map to the folder reported by the file
        // dialog service.
        MapFiles.copyToTemp(getExportPath(), name);
        showMessage("Export done !");
    }

    public void launchSimpleCombat(Match map, int[] playerIndices, int[] types, int[] range, int[] movement) {
        launchCombat(map, playerIndices, types, range, movement, 1);
    }

    public boolean updateLoading() {
        return uiAssets.update();
    }

    public DatabaseInterface getMapStore() {
        return mapStore;
    }

    public void stopMusic() {
        getUiAssets().backgroundMusic.stop();
    }

    public String getExportPath() {
        return dialogs.getExportFolder();
    }

    public GameAssets getAssets() {
        return assets;
    }

    public void submitScore(int leaderboard, int score) {
        googlePlay.submitScore(leaderboard, score);
    }

    public GameAssets2 getUiAssets() {
        return uiAssets;
    }

    public void showCampaign(int levelIndex) {
        setScreen(new GameSession(this, levelIndex));
    }

    public Match getMap(int mapIndex) {
        return mapStore.getMap(mapIndex);
    }

    public void showMenu() {
        setScreen(new MainMenuScreen(this));
    }

    public ArrayList<Match> getMaps(int filter) {
        return mapStore.getMapsByType(filter);
    }

    public void showSettings() {
        setScreen(new GameScreen2(this));
    }

    public ArrayList<MissionData> getMissions() {
        return mapStore.getMissions();
    }

    public void showVersus() {
        setScreen(new GameContext(this));
    }


    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSignedIn() {
        return googlePlay.isSignedIn();
    }

    public void queueBackgrounds() {
        uiAssets.queueBackgrounds();
    }

    public void launchCombat(Match map, int[] playerIndices, int[] types, int[] range, int[] movement, int gameMode) {
        // Every new battle goes through LoadingScreen2 with its game mode: 1 from
        // launchSimpleCombat and 2 from startBattleWith.
        setScreen(new LoadingScreen2(this, map, playerIndices, types, range, movement, gameMode));
    }

    public void queueAssets() {
        uiAssets.queueAssets();
    }

    /**
     * Pairs with queueSlots, which queues the buildings for every slot that this method then
     * fetches.
     */
    public void loadSlots() {
        for (Player slot : slots) {
            slot.getNation().getTextures().loadBuildings();
        }
    }

    public void initSlots() {
        // Six players with country indexes 0 to 5, all built with the world assets;
        // LoadingScreen.createSlots reads exactly these six indexes.
        slots = new ArrayList<Player>();
        slots.add(new Player(new CountrySlot(assets, 0)));
        slots.add(new Player(new CountrySlot(assets, 1)));
        slots.add(new Player(new CountrySlot(assets, 2)));
        slots.add(new Player(new CountrySlot(assets, 3)));
        slots.add(new Player(new CountrySlot(assets, 4)));
        slots.add(new Player(new CountrySlot(assets, 5)));
    }

    public void loadMenuItems() {
        for (Theme item : menuItems) {
            item.getSprites().load();
        }
    }

    public void initMenuItems() {
        // Three themes numbered 1 to 3, each given the shared AssetManager; queueMenuItems and
        // loadMenuItems walk them in this order.
        menuItems = new ArrayList<Theme>();
        menuItems.add(new Theme(assetLoader, 1));
        menuItems.add(new Theme(assetLoader, 2));
        menuItems.add(new Theme(assetLoader, 3));
    }

    public void queueSlots() {
        for (Player slot : slots) {
            slot.getNation().getTextures().queueBuildings();
        }
    }

    public void resumeGame(MatchData resumeData) {
        setScreen(new LoadingScreen2(this, resumeData));
    }

    public void queueMenuItems() {
        for (Theme item : menuItems) {
            item.getSprites().queue();
        }
    }

    public void logIn() {
        googlePlay.logIn();
    }

    public void logOut() {
        googlePlay.logOut();
    }

    public void setPendingPanel(MenuScreen menuScreen) {
        // Stores the screen before the import dialog opens, so that importMap can reopen its
        // editor once the import result is shown.
        this.pendingPanel = menuScreen;
        dialogs.importFile();
    }
}
