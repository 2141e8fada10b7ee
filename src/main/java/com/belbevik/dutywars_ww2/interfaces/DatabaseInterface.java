/*
 * Declares the storage contract the game relies on. It covers maps looked up by id, name or type,
 * and matches saved, summarized per type and loaded in full. It also covers missions listed,
 * string parameters read and written by key, and maps, missions and scores updated by id.
 */
package com.belbevik.dutywars_ww2.interfaces;

import app.layout.MainGame;
import app.layout.MatchData;
import app.board.MissionData;
import app.render.Match;

import java.util.ArrayList;

public interface DatabaseInterface {

    boolean checkMapName(String name);

    boolean checkMapSaves(int id);

    Match createMap(String name);

    void deleteMap(int id);

    void deleteSave(int id);

    Match getMap(int id);

    ArrayList<Match> getMapsByType(int type);

    ArrayList<MissionData> getMissions();

    String getParam(String name);

    /**
     * Returns nothing, so any loaded data can only come back through the save object passed in.
     */
    void getSaveComplete(MatchData save);

    ArrayList<MatchData> getSavesSummary(MainGame controller, int type);

    int saveGame(MatchData save);

    void unlockMap(int id);

    void unlockMission(int id);

    void updateParam(String key, String value);

    void updateScore(int id, int score);

}
