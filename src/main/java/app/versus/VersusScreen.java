/*
 * Drives the versus setup screen in two modes. In menu mode, with no pending level, the player
 * browses worlds and levels and sees only the next and exit buttons. Pressing next makes the
 * current level pending and enters setup mode, where each of its player slots gets toggle, army,
 * type and team buttons. Every slot change edits the parallel arrays slotActive, armyIds, typeIds
 * and teamIds and rebuilds the whole widget list. Start compacts those arrays to one entry per
 * active slot, fills army and team zeros at random, and hands them to the context.
 */
package app.versus;

import app.layout.Button;
import app.layout.Control;
import app.layout.GameAssets2;
import app.layout.GameContext;
import app.layout.ImageButton;
import app.layout.LayoutMetrics;
import app.render.CountrySlot;
import app.render.Match;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Random;

public class VersusScreen {
    private GameContext context;
    private GameAssets2 assets;
    private app.versus.VersusLayout layout;
    /**
     * Index into Match.playerOrder; the entry found there is the id passed to getMaps.
     */
    private int worldIndex = 0;
    private Match currentLevel;
    /**
     * Non-null only in setup mode; set by resetForLevel and cleared by cancelOrExit.
     */
    private Match pendingLevel;
    private int levelId;
    /**
     * Index of currentLevel within levels, reset to 0 on every world change.
     */
    private int levelChoice = 0;

    private ArrayList<Match> levels;
    /**
     * Recreated from scratch on each change; widgetAt hit-tests it in list order.
     */
    private ArrayList<Control> widgets;

    /**
     * One entry per slot of the picked level, 1 when the slot takes part and 0 otherwise;
     * hasEnoughActive sums these, so only 0 and 1 may appear. The three id arrays below are
     * parallel to it and are reallocated together by resetForLevel.
     */
    private int[] slotActive;
    private int[] armyIds;    // indexes d'armées (par slot)
    private int[] typeIds;    // 0 ou 1
    private int[] teamIds;    // 0..5

    /**
     * The layout is created before the menu buttons because their positions read layout fields;
     * the screen starts in menu mode on world 0, level 0.
     */
    public VersusScreen(GameContext context, GameAssets2 assets) {
        this.context = context;
        this.assets = assets;
        this.layout = new app.versus.VersusLayout(this);

        buildMenuWidgets();

        this.worldIndex = 0;
        loadLevels();
        levelChoice = 0;
        updateSelectedLevel();
    }

    /**
     * Builds one team id per active slot. Nonzero choices are kept; if fewer than two distinct
     * teams were chosen, the lowest free ids from 1 to 5 are added so at least two exist. Each
     * slot left at 0 then draws at random among the used teams whose count is below n - n / k,
     * with n active slots, k used teams and integer division. Example: four active slots all at 0
     * give teams {1, 2} and a cap of 4 - 2 = 2, so each team gets exactly two players.
     */
    private int[] buildTeams() {
        ArrayList<Integer> active = new ArrayList<>();

        for (int i = 0; i < slotActive.length; i++) {
            if (slotActive[i] == 1)
                active.add(teamIds[i]);
        }

        int[] _teamIds = new int[active.size()];

        ArrayList<Integer> usedTeams = new ArrayList<>();

        Random rand = new Random();

        // Zero entries stay 0 here and are filled by the last loop.
        for (int i = 0; i < _teamIds.length; i++) {
            if(active.get(i) != 0) {
                _teamIds[i] = active.get(i);
            }
        }

        for (int teamIndex : _teamIds) {
            if(teamIndex != 0) {
                if (!usedTeams.contains(teamIndex)) {
                    usedTeams.add(teamIndex);
                }
            }
        }

        // garantit au moins deux équipes distinctes
        if(usedTeams.isEmpty()) {
            pickUnusedId(usedTeams);
            pickUnusedId(usedTeams);
        } else if (usedTeams.size() == 1) {
            pickUnusedId(usedTeams);
        }

        for (int t = 0; t < _teamIds.length; t++) {
            if(active.get(t) == 0) {
                ArrayList<Integer> authorizedIds = new ArrayList<>();

                for(int teamId : usedTeams) {
                    if(countOccurrences(_teamIds, teamId) < active.size() - (active.size() / usedTeams.size())) {
                        authorizedIds.add(teamId);
                    }
                }

                int teamIndex = rand.nextInt(authorizedIds.size());
                _teamIds[t] = authorizedIds.get(teamIndex);
            }
        }

        return _teamIds;
    }

    /**
     * Shifts each active slot's type from 0 or 1 to 1 or 2, in the same slot order as the other
     * built arrays.
     */
    private int[] buildTypes() {
        ArrayList<Integer> active = new ArrayList<>();

        for (int i = 0; i < slotActive.length; i++) {
            if (slotActive[i] == 1)
                active.add(typeIds[i]);
        }

        int[] _typeIds = new int[active.size()];

        for (int i = 0; i < _typeIds.length; i++) {
            _typeIds[i] = active.get(i) + 1;
        }

        return _typeIds;
    }

    private int countOccurrences(int[] values, int target) {
        int count = 0;
        for (int v : values) {
            if (v == target) count++;
        }
        return count;
    }

    /**
     * With no levels for the world, currentLevel becomes null and the next button then does
     * nothing; otherwise the level at levelChoice is loaded with the game's menu items and slots.
     */
    private void updateSelectedLevel() {
        if (levels == null || levels.isEmpty()) {
            currentLevel = null;
            return;
        }
        currentLevel = levels.get(levelChoice);
        currentLevel.load(
                context.getGame().getMenuItems(),
                context.getGame().getSlots()
        );
    }

    /**
     * Callers set levelChoice before this, since updateSelectedLevel reads it.
     */
    private void loadLevels() {
        levelId = Match.playerOrder[worldIndex];
        levels = context.getGame().getMaps(levelId);
        updateSelectedLevel();
    }

    /**
     * A match needs a picked level whose getPlayersAmount(), which is also the slot count, is
     * above 1. Otherwise a message is shown and nothing starts.
     */
    private void startMatch() {
        // Both arrays of the call below are built in active-slot order with one entry per active
        // slot, so index i refers to the same player in each.
        if (getPendingLevel() != null && pendingLevel.getPlayersAmount() > 1) {
            context.startVersusGame(getPendingLevel(), buildArmies(), buildTypes(), buildTeams(), buildPlayerIds());
        } else {
            context.getGame().showMessage(assets.strings.get("versus.not_enough_players"));
        }
    }

    /**
     * Adds and returns the lowest id from 1 to 5 not yet in the list; with all five present it
     * adds nothing and returns 0. Example: [2, 1] gains 3.
     */
    private int pickUnusedId(ArrayList<Integer> array) {
        for (int i = 1; i <= 5; i++) {
            if (!array.contains(i)) {
                array.add(i);
                return i;
            }
        }
        return 0;
    }

    /**
     * True when every active slot shares one team that is neither 0 nor 5. Example: active teams
     * [3, 3] give true, while [0, 0], [5, 5] or [3, 4] give false. It reads the first active
     * entry, so at least one slot must be active.
     */
    private boolean areTeamsUniform() {
        ArrayList<Integer> active = new ArrayList<>();

        for (int i = 0; i < teamIds.length; i++) {
            if (slotActive[i] == 1)
                active.add(teamIds[i]);
        }

        int base = active.get(0);

        for (int i = 0; i < active.size(); i++) {
            if (base != active.get(i)) return false;
        }

        return base != 0 && base != 5;
    }

    /**
     * Advances the slot's army past ids held by other active slots, then redraws.
     */
    private void cycleArmy(int slot) {
        armyIds[slot] = nextArmy(armyIds[slot]);
        rebuildWidgets();
    }

    /**
     * Turning a slot on always works; turning it off only happens while more than two slots are
     * active, so at least two remain, and the slot's army, type and team go back to 0.
     */
    private void togglePart(int slot) {
        if (slotActive[slot] == 0) {
            slotActive[slot] = 1;
        } else {
            if (hasEnoughActive()) {
                slotActive[slot] = 0;
                armyIds[slot] = 0;
                typeIds[slot] = 0;
                teamIds[slot] = 0;

                // If the remaining slots now all share one team, every team is reset to 0 so
                // buildTeams later fills them at random.
                if (areTeamsUniform()) {
                    teamIds = new int[armyIds.length];
                }
            }
        }

        rebuildWidgets();
    }

    private void cycleTeam(int slot) {
        teamIds[slot] = nextTeam(slot);
        rebuildWidgets();
    }

    /**
     * Flips the slot's type between 0 and 1.
     */
    private void toggleType(int slot) {
        if (typeIds[slot] == 0) {
            typeIds[slot] = 1;
            typeIds[slot] = 1;
        } else {
            typeIds[slot] = 0;
        }

        rebuildWidgets();
    }

    /**
     * Enters setup mode: the level becomes pending, every slot starts active and all ids start at
     * 0. The slot count comes from currentLevel, which is the same level when this is reached from
     * the next button.
     */
    private void resetForLevel(Match level) {
        pendingLevel = level;

        slotActive = new int[getSlotCount()];

        for (int i = 0; i < slotActive.length; i++) {
            slotActive[i] = 1;
        }

        armyIds = new int[getSlotCount()];
        typeIds = new int[getSlotCount()];
        teamIds = new int[getSlotCount()];

        rebuildWidgets();
    }

    /**
     * Landscape arrangement: one column per slot across columnTextHeight and four rows stacked by
     * columnTextWidth, from the toggle row at 3 down to the team row at 0. Each button is centred
     * in its cell; for slot i of n, x = listX + columnWidth + i * cell + cell / 2 - size / 2 with
     * cell = columnTextHeight / n.
     */
    private void buildWidgets() {
        // Boutons d’activation
        for (int i = 0; i < getSlotCount(); i++) {
            Vector2 position = new Vector2(
                    layout.listX + layout.columnWidth + i * (layout.columnTextHeight / getSlotCount()) + (layout.columnTextHeight / (float) getSlotCount()) / 2 - LayoutMetrics.getFineUnit() / 2,
                    layout.listY + 3.0F * layout.columnTextWidth + layout.columnTextWidth / 2 - LayoutMetrics.getFineUnit() / 2
            );

            // An active slot's toggle is disabled when only two slots are active, matching
            // togglePart, which would refuse to turn it off.
            if (slotActive[i] == 1) {
                Button button = new Button(
                        position,
                        LayoutMetrics.getFineUnit(),
                        "part:" + i,
                        assets.buttonRegion0093,
                        assets.buttonRegion0094,
                        assets.buttonRegion0095
                );

                if(!hasEnoughActive()) {
                    button.disable();
                }

                widgets.add(button);
            } else {
                // Inactive slots get only this toggle; their army, type and team buttons are built
                // below but not added.
                widgets.add(new Button(
                        position,
                        LayoutMetrics.getFineUnit(),
                        "part:" + i,
                        assets.buttonRegion0088,
                        assets.buttonRegion0089,
                        assets.buttonRegion0088
                ));
            }
        }

        // Boutons d’armées alignés sous la partie
        for (int i = 0; i < getSlotCount(); i++) {
            Vector2 position = new Vector2(
                    layout.listX + layout.columnWidth + i * (layout.columnTextHeight / getSlotCount()) + (layout.columnTextHeight / (float) getSlotCount()) / 2 - LayoutMetrics.getUnitSize() / 2,
                    layout.listY + 2.0F * layout.columnTextWidth + layout.columnTextWidth / 2 - LayoutMetrics.getUnitSize() / 2
            );

            // The army id picks the frame regions, so it must stay within those arrays; nextArmy
            // keeps it between 0 and 5.
            Button button = new Button(
                    position,
                    LayoutMetrics.getUnitSize(),
                    "army:" + i,
                    assets.buttonFrameRegionsA[armyIds[i]],
                    assets.buttonFrameRegionsB[armyIds[i]],
                    assets.buttonFrameRegionsA[armyIds[i]]
            );
            if (slotActive[i] == 1) {
                widgets.add(button);
            }
        }

        // Boutons de type
        for (int i = 0; i < getSlotCount(); i++) {
            Vector2 position = new Vector2(
                    layout.listX + layout.columnWidth + i * (layout.columnTextHeight / getSlotCount()) + (layout.columnTextHeight / (float) getSlotCount()) / 2 - LayoutMetrics.getUnitSize() / 2,
                    layout.listY + layout.columnTextWidth + layout.columnTextWidth / 2 - LayoutMetrics.getUnitSize() / 2
            );

            Button button = new Button(
                    position,
                    LayoutMetrics.getUnitSize(),
                    "type:" + i,
                    assets.typeRegions[typeIds[i]],
                    assets.typePressedRegions[typeIds[i]],
                    assets.typeRegions[typeIds[i]]
            );

            if (slotActive[i] == 1) {
                widgets.add(button);
            }
        }

        // Boutons de team
        for (int i = 0; i < getSlotCount(); i++) {
            Vector2 position = new Vector2(
                    layout.listX + layout.columnWidth + i * (layout.columnTextHeight / getSlotCount()) + (layout.columnTextHeight / (float) getSlotCount()) / 2 - LayoutMetrics.getUnitSize() / 2,
                    layout.listY + layout.columnTextWidth / 2 - LayoutMetrics.getUnitSize() / 2
            );
            Button button = new Button(
                    position,
                    LayoutMetrics.getUnitSize(),
                    "team:" + i,
                    assets.sliderFrameRegionsA[teamIds[i]],
                    assets.sliderFrameRegionsB[teamIds[i]],
                    assets.sliderFrameRegionsA[teamIds[i]]
            );
            if (slotActive[i] == 1) {
                widgets.add(button);
            }
        }
    }

    /**
     * Portrait arrangement: one row per slot, placed (n - 1 - i) cells above listY so slot 0 is on
     * top, with the toggle at the left edge and the army, type and team buttons centred in the
     * three thirds of listWidth.
     */
    private void buildWidgetsAlt() {
        // Boutons d’activation
        for (int i = 0; i < getSlotCount(); i++) {
            Vector2 position = new Vector2(
                    LayoutMetrics.getHalfUnitSize() / 2,
                    layout.listY + (getSlotCount() - 1 - i) * (layout.columnTextWidth / getSlotCount()) + (layout.columnTextWidth / (float) getSlotCount()) / 2 - LayoutMetrics.getFineUnit() / 2
            );

            if (slotActive[i] == 1) {
                Button button = new Button(
                        position,
                        LayoutMetrics.getFineUnit(),
                        "part:" + i,
                        assets.buttonRegion0093,
                        assets.buttonRegion0094,
                        assets.buttonRegion0095
                );

                if(!hasEnoughActive()) {
                    button.disable();
                }

                widgets.add(button);
            } else {
                widgets.add(new Button(
                        position,
                        LayoutMetrics.getFineUnit(),
                        "part:" + i,
                        assets.buttonRegion0088,
                        assets.buttonRegion0089,
                        assets.buttonRegion0088
                ));
            }
        }

        // Boutons d’armées
        for (int i = 0; i < getSlotCount(); i++) {
            Vector2 position = new Vector2(
                    layout.listX + layout.listWidth / 3.0f / 2 - LayoutMetrics.getUnitSize() / 2,
                    layout.listY + (getSlotCount() - 1 - i) * (layout.columnTextWidth / getSlotCount()) + (layout.columnTextWidth / (float) getSlotCount()) / 2 - LayoutMetrics.getUnitSize() / 2
            );

            Button button = new Button(
                    position,
                    LayoutMetrics.getUnitSize(),
                    "army:" + i,
                    assets.buttonFrameRegionsA[armyIds[i]],
                    assets.buttonFrameRegionsB[armyIds[i]],
                    assets.buttonFrameRegionsA[armyIds[i]]
            );
            if (slotActive[i] == 1) {
                widgets.add(button);
            }
        }

        // Boutons de type
        for (int i = 0; i < getSlotCount(); i++) {
            Vector2 position = new Vector2(
                    layout.listX + layout.listWidth / 3.0f / 2 - LayoutMetrics.getUnitSize() / 2 + layout.listWidth * 1 / 3.0F,
                    layout.listY + (getSlotCount() - 1 - i) * (layout.columnTextWidth / getSlotCount()) + (layout.columnTextWidth / (float) getSlotCount()) / 2 - LayoutMetrics.getUnitSize() / 2
            );

            Button button = new Button(
                    position,
                    LayoutMetrics.getUnitSize(),
                    "type:" + i,
                    assets.typeRegions[typeIds[i]],
                    assets.typePressedRegions[typeIds[i]],
                    assets.typeRegions[typeIds[i]]
            );

            if (slotActive[i] == 1) {
                widgets.add(button);
            }
        }

        // Boutons de team
        for (int i = 0; i < getSlotCount(); i++) {
            Vector2 position = new Vector2(
                    layout.listX + layout.listWidth / 3.0f / 2 - LayoutMetrics.getUnitSize() / 2 + layout.listWidth * 2 / 3.0F,
                    layout.listY + (getSlotCount() - 1 - i) * (layout.columnTextWidth / getSlotCount()) + (layout.columnTextWidth / (float) getSlotCount()) / 2 - LayoutMetrics.getUnitSize() / 2
            );
            Button button = new Button(
                    position,
                    LayoutMetrics.getUnitSize(),
                    "team:" + i,
                    assets.sliderFrameRegionsA[teamIds[i]],
                    assets.sliderFrameRegionsB[teamIds[i]],
                    assets.sliderFrameRegionsA[teamIds[i]]
            );
            if (slotActive[i] == 1) {
                widgets.add(button);
            }
        }
    }

    /**
     * True when more than two slots are active, the condition for turning one off.
     */
    private boolean hasEnoughActive() {
        int count = 0;
        for(int v : slotActive) {
            count += v;
        }

        return count > 2;
    }

    /**
     * One army per active slot, in slot order. A slot at 0 gets a random nonzero id from
     * CountrySlot.INDICES that is not already placed at an earlier position or chosen by another
     * active slot.
     */
    private int[] buildArmies() {
        // Every active slot's army is collected first so a random pick also avoids ids chosen by
        // slots after it.
        ArrayList<Integer> activeArmies = new ArrayList<>();
        for(int i = 0; i < slotActive.length; i++) {
            if(slotActive[i] == 1) {
                activeArmies.add(armyIds[i]);
            }
        }

        int[] armies = new int[activeArmies.size()];

        Random rand = new Random();

        for(int i = 0; i < armies.length; i++) {
            if(activeArmies.get(i) != 0) {
                armies[i] = activeArmies.get(i);
            } else {
                ArrayList<Integer> authorizedIds = new ArrayList<>();

                // 0 is the random marker and is never handed out.
                for(int armyId : CountrySlot.INDICES) {
                    if(armyId == 0) {
                        continue;
                    }

                    boolean flag = activeArmies.contains(armyId);

                    for (int id : armies) {
                        if (id == armyId) {
                            flag = true;
                            break;
                        }
                    }

                    if(!flag) {
                        authorizedIds.add(armyId);
                    }
                }

                int id = rand.nextInt(authorizedIds.size());
                armies[i] = authorizedIds.get(id);
            }
        }

        return armies;
    }

    /**
     * Steps the army id forward modulo 6, skipping ids held by any active slot, the current one
     * included, but never skipping 0, which stays free as the random marker. Example: active
     * armies [2, 3, 0] and current 2 give 3, which is taken, so 4.
     */
    private int nextArmy(int current) {
        ArrayList<Integer> usedArmies = new ArrayList<>();

        for (int i = 0; i < armyIds.length; i++) {
            if (slotActive[i] == 1)
                usedArmies.add(armyIds[i]);
        }

        int next = current + 1;
        next %= 6;

        while (usedArmies.contains(next) && next != 0) {
            next++;
            next %= 6;
        }

        return next;
    }

    /**
     * Takes a slot index. Advances that slot's team modulo 6, writing each candidate into teamIds
     * so areTeamsUniform can test it, and keeps stepping while all active slots would share one
     * team. Example: two active slots at [2, 1], cycling slot 1 tries 2, which matches, and
     * settles on 3.
     */
    private int nextTeam(int current) {
        int next = teamIds[current] + 1;
        next %= 6;
        teamIds[current] = next;
        while (areTeamsUniform()) {
            next++;
            next %= 6;
            teamIds[current] = next;
            System.out.println("LOL : " + next);
        }

        System.out.println("NEXT TEAM : " + next);
        return next;
    }

    /**
     * Returns the 1-based slot numbers of the active slots; slotActive [1, 0, 1] gives [1, 3].
     */
    private int[] buildPlayerIds() {
        ArrayList<Integer> active = new ArrayList<>();

        for (int i = 0; i < slotActive.length; i++) {
            if (slotActive[i] == 1)
                active.add(i);
        }

        int[] _playerIds = new int[active.size()];

        for (int i = 0; i < _playerIds.length; i++) {
            _playerIds[i] = active.get(i) + 1;
        }

        return _playerIds;
    }

    public GameContext getContext() { return context; }
    public Match getCurrentLevel() { return currentLevel; }
    /**
     * Returns the first widget in list order that contains the point, or null.
     */
    public Control widgetAt(float x, float y) {
        if (this.widgets != null) {
            for (Control widget : this.widgets) {
                if (widget.contains(x, y)) {
                    return widget;
                }
            }
        }
        return null;
    }

    public void selectNextLevel() {
        if (levels.size() > 0) {
            // Wraps around, so from the last level it returns to index 0.
            levelChoice = (levelChoice + 1) % levels.size();
            updateSelectedLevel();
        }
    }

    public void nextWorld() {
        worldIndex = (worldIndex + 1) % Match.playerOrder.length;
        levelChoice = 0;
        loadLevels();
    }

    public void selectPreviousLevel() {
        if (levels.size() > 0) {
            levelChoice = (levelChoice - 1 + levels.size()) % levels.size();
            updateSelectedLevel();
        }
    }

    public void previousWorld() {
        // Adding the length before the modulo sends index 0 to the last world instead of -1.
        worldIndex = (worldIndex - 1 + Match.playerOrder.length) % Match.playerOrder.length;
        levelChoice = 0;
        loadLevels();
    }

    /**
     * Exact names are matched before prefixes because substring(0, 5) needs at least five
     * characters, which next and exit lack. The slot number is the one character after the colon,
     * so this parsing covers slots 0 to 9.
     */
    public void handleClick(Control control) {
        System.out.println("OK :" + control.getName());

        if(!control.isEnabled()) {
            return;
        }

        if (control.getName().equals("exit")) {
            cancelOrExit();
        } else if (control.getName().equals("start")) {
            startMatch();
        } else if (control.getName().equals("next")) {
            // Only an unlocked level can be picked for setup.
            if (currentLevel != null && !currentLevel.isLocked()) {
                resetForLevel(currentLevel);
            }
        } else if (control.getName().substring(0, 5).equals("part:")) {
            int slot = Integer.parseInt(control.getName().substring(5, 6));
            togglePart(slot);
        } else if (control.getName().substring(0, 5).equals("army:")) {
            int slot = Integer.parseInt(control.getName().substring(5, 6));
            cycleArmy(slot);
        } else if (control.getName().substring(0, 5).equals("type:")) {
            int slot = Integer.parseInt(control.getName().substring(5, 6));
            toggleType(slot);
        } else if (control.getName().substring(0, 5).equals("team:")) {
            int slot = Integer.parseInt(control.getName().substring(5, 6));
            cycleTeam(slot);
        }
    }

    /**
     * From setup mode it goes back to menu mode, reloading the current level and the two menu
     * buttons; from menu mode it leaves the screen through the context.
     */
    public void cancelOrExit() {
        if (pendingLevel != null) {
            pendingLevel = null;
            updateSelectedLevel();
            buildMenuWidgets();
        } else {
            context.exit();
        }
    }


    public void clearWidgets() {
        widgets = new ArrayList<>();
    }

    public void buildMenuWidgets() {
        clearWidgets();

        Vector2 position = new Vector2(layout.bottomRowY, layout.rightRowY);
        widgets.add(
                new Button(position,
                        LayoutMetrics.getUnitSize(),
                        "next",
                        assets.buttonRegion0026,
                        assets.buttonRegion0027,
                        assets.buttonRegion0026));

        position = new Vector2(layout.sidePadding, layout.topRowY);
        widgets.add(
                new Button(position,
                        LayoutMetrics.getUnitSize(),
                        "exit",
                        assets.exitRegion,
                        assets.exitPressedRegion,
                        assets.exitRegion));
    }

    /**
     * Setup-mode widgets: exit, start and the per-slot buttons, arranged by screen orientation. It
     * runs after each slot change and reads the slot arrays, so resetForLevel must have sized them
     * for the current level first.
     */
    public void rebuildWidgets() {
        clearWidgets();

        Vector2 position = new Vector2(layout.sidePadding, layout.topRowY);
        widgets.add(
                new Button(position,
                        LayoutMetrics.getUnitSize(),
                        "exit",
                        assets.exitRegion,
                        assets.exitPressedRegion,
                        assets.exitRegion));

        position = new Vector2(layout.mapOffsetX, layout.mapOffsetY);
        widgets.add(
                new ImageButton(position,
                        LayoutMetrics.getGapUnit(),
                        "start",
                        assets.buttonRegion0024,
                        assets.buttonRegion0025,
                        assets.buttonRegion0024));

        if(LayoutMetrics.isPortrait()) {
            buildWidgetsAlt();
        } else {
            buildWidgets();
        }
    }

    public GameAssets2 getAssets() {
        return assets;
    }

    public ArrayList<Control> getWidgets() {
        return widgets;
    }

    public Match getPendingLevel() {
        return pendingLevel;
    }

    public app.versus.VersusLayout getLayout() {
        return layout;
    }

    public int getLevelChoice() {
        return levelChoice;
    }

    /**
     * The slot count is the current level's getPlayersAmount().
     */
    public int getSlotCount() {
        // Needs a non-null currentLevel.
        return currentLevel.getPlayersAmount();
    }

    public int getWorldIndex() {
        return worldIndex;
    }

    public ArrayList<Match> getLevels() {
        return levels;
    }
}
