package com.belbevik.dutywars_ww2.interfaces;

import com.belbevik.dutywars_ww2.DWController;
import com.belbevik.dutywars_ww2.Save;
import com.belbevik.dutywars_ww2.campaign.Mission;
import com.belbevik.dutywars_ww2.game.Map;

import java.util.ArrayList;

/**
 * Storage calls the game makes for maps, saves, missions and key/value params, addressed by
 * integer id or by name.
 */
public interface DatabaseInterface {

    boolean checkMapName(String name);

    boolean checkMapSaves(int id);

    Map createMap(String name);

    void deleteMap(int id);

    void deleteSave(int id);

    Map getMap(int id);

    ArrayList<Map> getMapsByType(int type);

    ArrayList<Mission> getMissions();

    String getParam(String name);

    /**
     * Returns nothing, so loaded data has to be written into the save passed in.
     */
    void getSaveComplete(Save save);

    ArrayList<Save> getSavesSummary(DWController controller, int type);

    int saveGame(Save save);

    void unlockMap(int id);

    void unlockMission(int id);

    void updateParam(String key, String value);

    void updateScore(int id, int score);

}
