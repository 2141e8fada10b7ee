package app.render;

import java.util.ArrayList;

import app.layout.GameAssets2;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import game.building.Building;
import game.unit.Unit;

public class Player {

    protected boolean active;
    protected CountrySlot nation;
    protected int team;
    protected int gold;
    protected int unitCap;

    protected ArrayList<Unit> heroes;
    protected ArrayList<Building> units;
    protected int state;

    /**
     * Leaves heroes and units null; every method that reads them throws until reset runs.
     */
    public Player(CountrySlot nation) {
        this.nation = nation;
    }

    public Player(CountrySlot nation, int team, int gold, int unitCap, int state) {
        this.nation = nation;
        this.team = team;
        this.gold = gold;
        this.unitCap = unitCap;

        heroes = new ArrayList<>();
        units = new ArrayList<>();
        this.state = state;
    }

    public void addGold(int gold) { this.gold += gold; }

    public void addHero(Unit hero) { heroes.add(hero); }

    public void addUnit(Building unit) { units.add(unit); }

    public void removeHero(Unit hero) { heroes.remove(hero); }

    public void removeUnit(Building unit) { units.remove(unit); }

    public void setActive(boolean active) { this.active = active; }

    public void reset() {
        heroes = new ArrayList<>();
        units = new ArrayList<>();
        // State 2 is not an active turn, because isActiveTurn accepts only 1. Gold, team and unit
        // cap are kept.
        state = 2;
    }

    /**
     * No lower bound, so gold may go negative.
     */
    public void spendGold(int spend) { gold -= spend; }

    public CountrySlot getNation() { return nation; }

    public ArrayList<Building> getUnits() { return units; }

    public int[] countUnitsByType() {
        int[] kind = new int[] { 0, 0, 0, 0, 0 };

        for (Building unit : units) {
            // getType must be 1 to 5; kind 3 counts in slot 2, and any other kind throws
            // ArrayIndexOutOfBoundsException.
            kind[unit.getType()-1]++;
        }

        return kind;
    }

    public Vector2 getPosition() {
        Vector2 position = null;

        // There is no break, so the last active unit in list order wins.
        for (Building unit : getUnits())
        if (unit.isCapital()) position = unit.getPosition();

        // falls back to the last unit, or to the last hero if there are no units
        if (position == null) {
            Sprite last;
            // If there are units, the last unit is used. If there are no units but some heroes,
            // the last hero is used. If both are empty, null is returned.
            if (units != null && (!units.isEmpty() || heroes.isEmpty())) {
                if (units.isEmpty()) return position;
                last = getUnits().get(units.size()-1);
            } else {
                last = getHeroes().get(heroes.size()-1);
            }
            position = last.getPosition();
        }

        return position;
    }

    public int countReadyHeroes() {
        int ready = 0;
        for (Unit hero : heroes)
        if (hero.isAirUnit()) ready++;

        return ready;
    }

    public int countHeroesOfKind(int kind) {
        int number = 0;
        for (Unit hero : heroes)
        if (hero.getTypeId() == kind) number++;

        return number;
    }

    public int countKind7Heroes() { return countHeroesOfKind(7); }

    public int countKind15Heroes() { return countHeroesOfKind(15); }

    public int countKind18Heroes() { return countHeroesOfKind(18); }

    public int countFinishedHeroes() {
        int finished = 0;

        for (Unit hero : heroes)
        if (hero.isLandTransport()) finished++;

        return finished;
    }

    public int getGold() { return gold; }

    public int sumUnitStrength() {
        int sum = 0;

        for (Building unit : getUnits())
        sum += unit.getMoney();

        return sum;
    }

    public int getUnitCap() { return unitCap; }

    public int getTeam() { return team; }

    public TextureRegion pickSprite(GameAssets2 assets) {
        // isHuman always returns true here, so the human images are chosen unless a subclass
        // overrides it.
        return isHuman() ? (isActiveTurn() ? assets.humanActive : assets.humanWaiting) : (isActiveTurn() ? assets.computerActive : assets.computerWaiting);
    }

    public int getDefaultStep() { return 1; }

    public ArrayList<Unit> getHeroes() { return heroes; }

    public boolean hasActiveUnit() {
        for (Building unit : getUnits())
        if (unit.isCapital()) return true;

        return false;
    }

    public boolean hasHeroes() { return !heroes.isEmpty(); }

    public boolean isActiveTurn() { return state == 1; }

    public boolean isSameTeam(Player other) { return team == other.team; }

    public boolean isHuman() { return true; }

    @Override
    public String toString() {
        // Ids outside 1 to 5 leave the name empty, giving "Player  (10)" for a cap of 10.
        String name = "";
        switch (nation.getIndex()) {
            case 1: name = "USA"; break;
            case 2: name = "GER"; break;
            case 3: name = "USS"; break;
            case 4: name = "JAP"; break;
            case 5: name = "GBR"; break;
        }
        return "Player " + name + " (" + getUnitCap() + ")";
    }

    public void startIaTurn(GameController selection) { }

}
