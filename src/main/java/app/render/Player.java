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
    protected int order;

    protected ArrayList<Unit> units;
    protected ArrayList<Building> buildings;
    protected int state;

    /**
     * Leaves units and buildings null; every method that reads them throws until reset runs.
     */
    public Player(CountrySlot nation) {
        this.nation = nation;
    }

    public Player(CountrySlot nation, int team, int gold, int order, int state) {
        this.nation = nation;
        this.team = team;
        this.gold = gold;
        this.order = order;

        units = new ArrayList<>();
        buildings = new ArrayList<>();
        this.state = state;
    }

    public void addGold(int gold) { this.gold += gold; }

    public void addUnit(Unit unit) { units.add(unit); }

    public void addBuilding(Building building) { buildings.add(building); }

    public void removeUnit(Unit unit) { units.remove(unit); }

    public void removeBuilding(Building building) { buildings.remove(building); }

    public void setActive(boolean active) { this.active = active; }

    public void reset() {
        units = new ArrayList<>();
        buildings = new ArrayList<>();
        // State 2 is not an active turn, because isActiveTurn accepts only 1. Gold, team and order
        // are kept.
        state = 2;
    }

    /**
     * No lower bound, so gold may go negative.
     */
    public void spendGold(int spend) { gold -= spend; }

    public CountrySlot getNation() { return nation; }

    public ArrayList<Building> getBuildings() { return buildings; }

    public int[] countBuildingsByType() {
        int[] kind = new int[] { 0, 0, 0, 0, 0 };

        for (Building building : buildings) {
            // getType must be 1 to 5; kind 3 counts in slot 2, and any other kind throws
            // ArrayIndexOutOfBoundsException.
            kind[building.getType()-1]++;
        }

        return kind;
    }

    public Vector2 getPosition() {
        Vector2 position = null;

        // There is no break, so the last capital in list order wins.
        for (Building building : getBuildings())
        if (building.isCapital()) position = building.getPosition();

        // falls back to the last building, or to the last unit if there are no buildings
        if (position == null) {
            Sprite last;
            // If there are buildings, the last building is used. If there are no buildings but some
            // units, the last unit is used. If both are empty, null is returned.
            if (buildings != null && (!buildings.isEmpty() || units.isEmpty())) {
                if (buildings.isEmpty()) return position;
                last = getBuildings().get(buildings.size()-1);
            } else {
                last = getUnits().get(units.size()-1);
            }
            position = last.getPosition();
        }

        return position;
    }

    public int countAirUnits() {
        int ready = 0;
        for (Unit unit : units)
        if (unit.isAirUnit()) ready++;

        return ready;
    }

    public int countUnitsOfType(int kind) {
        int number = 0;
        for (Unit unit : units)
        if (unit.getTypeId() == kind) number++;

        return number;
    }

    public int countTrucks() { return countUnitsOfType(7); }

    public int countTransporters() { return countUnitsOfType(15); }

    public int countLanders() { return countUnitsOfType(18); }

    public int countLandTransports() {
        int finished = 0;

        for (Unit unit : units)
        if (unit.isLandTransport()) finished++;

        return finished;
    }

    public int getGold() { return gold; }

    public int sumBuildingIncome() {
        int sum = 0;

        for (Building building : getBuildings())
        sum += building.getMoney();

        return sum;
    }

    public int getOrder() { return order; }

    public int getTeam() { return team; }

    public TextureRegion pickSprite(GameAssets2 assets) {
        // isHuman always returns true here, so the human images are chosen unless a subclass
        // overrides it.
        return isHuman() ? (isActiveTurn() ? assets.humanActive : assets.humanWaiting) : (isActiveTurn() ? assets.computerActive : assets.computerWaiting);
    }

    public int getDefaultStep() { return 1; }

    public ArrayList<Unit> getUnits() { return units; }

    public boolean hasCapital() {
        for (Building building : getBuildings())
        if (building.isCapital()) return true;

        return false;
    }

    public boolean hasUnits() { return !units.isEmpty(); }

    public boolean isActiveTurn() { return state == 1; }

    public boolean isSameTeam(Player other) { return team == other.team; }

    public boolean isHuman() { return true; }

    @Override
    public String toString() {
        // Ids outside 1 to 5 leave the name empty, giving "Player  (3)" for order 3.
        String name = "";
        switch (nation.getIndex()) {
            case 1: name = "USA"; break;
            case 2: name = "GER"; break;
            case 3: name = "USS"; break;
            case 4: name = "JAP"; break;
            case 5: name = "GBR"; break;
        }
        return "Player " + name + " (" + getOrder() + ")";
    }

    public void startIaTurn(GameController selection) { }

}
