/*
 * Runs a versus-mode setup screen in two phases: browsing maps grouped by type, then setting
 * participation, army, type and team for each player slot of the chosen map. The constructor
 * builds the browsing buttons and loads the first map type and its first map. Pressing "next" on
 * an unlocked map allocates per-slot arrays sized to the map's player count and swaps in the
 * player buttons. Every player setting change updates those arrays and then rebuilds the whole
 * button list, so the buttons always match the current state. Touches arrive through
 * getTouchedButton and then touchButton, which dispatches on button tags; at start, participant
 * settings are compacted in slot order and zero values are resolved at random.
 */
package com.belbevik.dutywars_ww2.versus;

import com.badlogic.gdx.math.Vector2;
import com.belbevik.dutywars_ww2.Button;
import com.belbevik.dutywars_ww2.ButtonCircle;
import com.belbevik.dutywars_ww2.ButtonRectangle;
import com.belbevik.dutywars_ww2.MainAssets;
import com.belbevik.dutywars_ww2.Util;
import com.belbevik.dutywars_ww2.VersusScreen;
import com.belbevik.dutywars_ww2.game.Army;
import com.belbevik.dutywars_ww2.game.Map;

import java.util.ArrayList;
import java.util.Random;

public class Versus {
	
	/**
	 * Replaced wholesale by clearButtons, so a reference obtained earlier from getButtons goes
	 * stale after any rebuild.
	 */
	private ArrayList<Button> buttons;

	private VersusScreen screen;
	private MainAssets assets;
	private VersusHUDVars hudVars;
	
	/**
	 * Per-slot arrays allocated in chooseMap, one entry per map player slot; 1 marks a
	 * participating slot and 0 a slot left out.
	 */
	private int[] playersParticipating;
	/**
	 * An army or team of 0 means unset and is resolved randomly in getArmies and getTeams; the
	 * type is 0 or 1 and is shifted by one in getTypes.
	 */
	private int[] playersArmy;
	private int[] playersType;
	private int[] playersTeam;

	private ArrayList<Map> maps;
	private int mapType;
	private int mapCursor = 0;
	private int mapTypeCursor = 0;
	/**
	 * selectedMap is the map previewed while browsing. choosedMap is non-null only after "next",
	 * and back() uses it to tell which phase is active.
	 */
	private Map selectedMap;
	private Map choosedMap;

	public Versus(VersusScreen screen, MainAssets assets){
		this.screen = screen;
		this.assets = assets;
		
		// The button builders below read coordinates from hudVars, so it must exist before them.
		hudVars = new VersusHUDVars(this);
		
		createChooseMapButtons();
		
		// selectMapType already calls selectMap on cursor 0, so the second call initialises the
		// same map again.
		mapTypeCursor = 0;
		selectMapType();
		mapCursor = 0;
		selectMap();		
	}

	public Map getSelectedMap() {
		return selectedMap;
	}

	public Map getChoosedMap() {
		return choosedMap;
	}

	public ArrayList<Map> getMaps() {
		return maps;
	}

	public int getMapCursor() {
		return mapCursor;
	}

	public int getMapTypeCursor() {
		return mapTypeCursor;
	}

	/**
	 * The player layout sizes itself from selectedMap, which equals choosedMap right after
	 * chooseMap; this throws if no map is selected.
	 */
	public int getMapPlayers(){
		return selectedMap.getPlayersAmount();
	} 
	
	/**
	 * Browsing phase: "next" chooses the previewed map and "exit" leaves the screen.
	 */
	public void createChooseMapButtons(){
		
		clearButtons();
		
		Vector2 position;
		
		position = new Vector2(hudVars.next_x, hudVars.next_y);
		buttons.add(new ButtonCircle(position, Util.getCircleButtonSize(), "next" ,assets.button_next,assets.button_next_pressed,assets.button_next_mission) );

		position = new Vector2(hudVars.back_x, hudVars.back_y);
		buttons.add(new ButtonCircle(position, Util.getCircleButtonSize(), "exit" ,assets.button_back,assets.button_back_pressed,assets.button_back) );
	}
	
	/**
	 * Player phase: "exit" returns to browsing and "start" launches; the per-slot buttons depend
	 * on screen orientation.
	 */
	public void createChoosePlayersButtons(){
		
		clearButtons();
		
		Vector2 position;
		
		position = new Vector2(hudVars.back_x, hudVars.back_y);
		buttons.add(new ButtonCircle(position, Util.getCircleButtonSize(), "exit" ,assets.button_back,assets.button_back_pressed,assets.button_back) );
		
		position = new Vector2(hudVars.start_game_x, hudVars.start_game_y);
		buttons.add(new ButtonRectangle(position, Util.getRectangleButtonHeight(), "start" ,assets.button_start_game,assets.button_start_game_pressed,assets.button_start_game) );
		
		if(Util.isVertical()) createChoosePlayersButtonsVertical();
		else createChoosePlayerButtonsHorizontal();		
	}

	/**
	 * One row per slot, with slot 0 in the top row because the y offset uses (count - 1 - i). The
	 * toggle sits left of the tab, and army, type and team are centred in thirds of the tab width.
	 * Example: a row height of 300 with 3 slots gives rows 100 tall, so slot 0 sits 2*100 + 50
	 * above players_tab_y, minus half the button size.
	 */
	private void createChoosePlayersButtonsVertical(){
		
		Vector2 position;
		float x = 0.0f;
		float y = 0.0f;
		
		for(int i = 0; i < getMapPlayers() ;i++){	
			
			x = Util.getCircleButtonSpace()/2;
			y = hudVars.players_tab_y + (getMapPlayers() - 1 - i) * (hudVars.players_row_height/getMapPlayers()) + (hudVars.players_row_height/getMapPlayers())/2 - Util.getSmallCircleButtonSize()/2;
			
			position = new Vector2(x, y);	
			
			// A participant gets a minus button, disabled while only two take part so at least two
			// remain; a non-participant gets a plus button.
			if(playersParticipating[i] == 1) {
				
				ButtonCircle button = new ButtonCircle(
						position, 
						Util.getSmallCircleButtonSize(), 
						"part:"+i,
						assets.button_minus,
						assets.button_minus_pressed,
						assets.button_minus_disabled);
				
				if(!enoughParticipant()) button.disable();
				
				buttons.add(button);
			}
			else buttons.add(new ButtonCircle(
					position, 
					Util.getSmallCircleButtonSize(), 
					"part:"+i,
					assets.button_plus,
					assets.button_plus_pressed,
					assets.button_plus) );
		}
		
		for(int i = 0; i < getMapPlayers() ;i++){	
			
			x = hudVars.players_tab_x + hudVars.players_tab_width/3/2 - Util.getCircleButtonSize()/2;
			y = hudVars.players_tab_y + (getMapPlayers() - 1 - i) * (hudVars.players_row_height/getMapPlayers()) + (hudVars.players_row_height/getMapPlayers())/2 - Util.getCircleButtonSize()/2;
			
			position = new Vector2(x, y);	
			
			ButtonCircle button = new ButtonCircle(
					position, 
					Util.getCircleButtonSize(), 
					"army:"+i,
					assets.button_army[playersArmy[i]],
					assets.button_army_pressed[playersArmy[i]],
					assets.button_army[playersArmy[i]]);
			
			// The army button is built for every slot but added only for participants, as are the
			// type and team buttons below.
			if(playersParticipating[i] == 1) buttons.add(button);
		}	
		
		for(int i = 0; i < getMapPlayers() ;i++){
			
			x = hudVars.players_tab_x + hudVars.players_tab_width/3/2 - Util.getCircleButtonSize()/2 + hudVars.players_tab_width * 1.0f / 3;
			y = hudVars.players_tab_y + (getMapPlayers() - 1 - i) * (hudVars.players_row_height/getMapPlayers()) + (hudVars.players_row_height/getMapPlayers())/2 - Util.getCircleButtonSize()/2;
			
			position = new Vector2(x, y);	
			
			ButtonCircle button = new ButtonCircle(
					position, 
					Util.getCircleButtonSize(), 
					"type:"+i,
					assets.button_type[playersType[i]],
					assets.button_type_pressed[playersType[i]],
					assets.button_type[playersType[i]]);
			
			if(playersParticipating[i] == 1) buttons.add(button);	
		}
		
		for(int i = 0; i < getMapPlayers() ;i++){
			
			x = hudVars.players_tab_x + hudVars.players_tab_width/3/2 - Util.getCircleButtonSize()/2 + hudVars.players_tab_width * 2.0f / 3;
			y = hudVars.players_tab_y + (getMapPlayers() - 1 - i) * (hudVars.players_row_height/getMapPlayers()) + (hudVars.players_row_height/getMapPlayers())/2 - Util.getCircleButtonSize()/2;
			
			position = new Vector2(x, y);	
			
			ButtonCircle button = new ButtonCircle(
					position, 
					Util.getCircleButtonSize(), 
					"team:"+i,
					assets.button_team[playersTeam[i]],
					assets.button_team_pressed[playersTeam[i]],
					assets.button_team[playersTeam[i]]);
			
			if(playersParticipating[i] == 1) buttons.add(button);
		}
	}
	
	/**
	 * One column per slot after the header. Rows above players_tab_y are team at 0, type at 1,
	 * army at 2 and toggle at 3. Example: a row width of 400 with 4 slots gives columns 100 wide,
	 * so slot 2 is centred at header + 250.
	 */
	private void createChoosePlayerButtonsHorizontal(){
		
		Vector2 position;
		float x = 0.0f;
		float y = 0.0f;
		
		for(int i = 0; i < getMapPlayers() ;i++){	
			
			x = hudVars.players_tab_x + hudVars.players_header_width + i * (hudVars.players_row_width / getMapPlayers()) + (hudVars.players_row_width / getMapPlayers())/2  - Util.getSmallCircleButtonSize()/2;
			y = hudVars.players_tab_y + hudVars.players_row_height * 3 + (hudVars.players_row_height/2) - Util.getSmallCircleButtonSize()/2 ;
			
			position = new Vector2(x, y);	
			
			if(playersParticipating[i] == 1) {
				
				ButtonCircle button = new ButtonCircle(
						position, 
						Util.getSmallCircleButtonSize(), 
						"part:"+i,
						assets.button_minus,
						assets.button_minus_pressed,
						assets.button_minus_disabled);
				
				if(!enoughParticipant()) button.disable();
				
				buttons.add(button);
			}
			else buttons.add(new ButtonCircle(
					position, 
					Util.getSmallCircleButtonSize(), 
					"part:"+i,
					assets.button_plus,
					assets.button_plus_pressed,
					assets.button_plus) );
		}
		
		for(int i = 0; i < getMapPlayers() ;i++){	
			
			x = hudVars.players_tab_x + hudVars.players_header_width + i * (hudVars.players_row_width / getMapPlayers()) + (hudVars.players_row_width / getMapPlayers())/2  - Util.getCircleButtonSize()/2;
			y = hudVars.players_tab_y + hudVars.players_row_height * 2 + (hudVars.players_row_height/2) - Util.getCircleButtonSize()/2 ;
			
			position = new Vector2(x, y);	
			
			ButtonCircle button = new ButtonCircle(
					position, 
					Util.getCircleButtonSize(), 
					"army:"+i,
					assets.button_army[playersArmy[i]],
					assets.button_army_pressed[playersArmy[i]],
					assets.button_army[playersArmy[i]]);
			
			if(playersParticipating[i] == 1) buttons.add(button);
		}	
		
		for(int i = 0; i < getMapPlayers() ;i++){	
			
			x = hudVars.players_tab_x + hudVars.players_header_width + i * (hudVars.players_row_width / getMapPlayers()) + (hudVars.players_row_width / getMapPlayers())/2  - Util.getCircleButtonSize()/2;
			y = hudVars.players_tab_y + hudVars.players_row_height + (hudVars.players_row_height/2) - Util.getCircleButtonSize()/2 ;
			
			position = new Vector2(x, y);	
			
			ButtonCircle button = new ButtonCircle(
					position, 
					Util.getCircleButtonSize(), 
					"type:"+i,
					assets.button_type[playersType[i]],
					assets.button_type_pressed[playersType[i]],
					assets.button_type[playersType[i]]);
			
			if(playersParticipating[i] == 1) buttons.add(button);
		}	
		
		for(int i = 0; i < getMapPlayers() ;i++){	
			
			x = hudVars.players_tab_x + hudVars.players_header_width + i * (hudVars.players_row_width / getMapPlayers()) + (hudVars.players_row_width / getMapPlayers())/2  - Util.getCircleButtonSize()/2;
			y = hudVars.players_tab_y + (hudVars.players_row_height/2) - Util.getCircleButtonSize()/2 ;
			
			position = new Vector2(x, y);	
			
			ButtonCircle button = new ButtonCircle(
					position, 
					Util.getCircleButtonSize(), 
					"team:"+i,
					assets.button_team[playersTeam[i]],
					assets.button_team_pressed[playersTeam[i]],
					assets.button_team[playersTeam[i]]);
			
			if(playersParticipating[i] == 1) buttons.add(button);
		}
	}
	
	/**
	 * Builds a new list instead of emptying the old one.
	 */
	public void clearButtons(){
		buttons = new ArrayList<Button>();
	}

	/**
	 * Returns the first button in list order that reports a touch, or null when none does or
	 * before any buttons exist.
	 */
	public Button getTouchedButton(float x, float y){
		
		if(buttons != null){			
			for(Button b : buttons){
				if(b.isTouched(x, y)) return b;
			}	
		}
		return null;
	}

	/**
	 * The map is initialised with the controller's seasons and players each time it is previewed.
	 * An empty list leaves selectedMap null, which makes "next" do nothing.
	 */
	private void selectMap(){
		
		if(maps == null || maps.isEmpty()) selectedMap = null;
		else{
			selectedMap = maps.get(mapCursor);
			selectedMap.initMap(screen.getController().getSeasons(), screen.getController().getPlayers());
		}
	}

	/**
	 * Callers set mapCursor to 0 first, so the index is valid for the newly loaded list.
	 */
	private void selectMapType(){
		mapType = Map.TYPE[mapTypeCursor];
		maps = screen.getController().getMapsByType(mapType);
		
		selectMap();
	}

	/**
	 * Every slot starts out participating, with army, type and team at 0 because Java zero-fills
	 * new int arrays.
	 */
	private void chooseMap(Map map){
		
		choosedMap = map;
		
		playersParticipating = new int[getMapPlayers()];
		for(int i=0; i < playersParticipating.length;i++ ) playersParticipating[i] = 1;
		playersArmy = new int[getMapPlayers()];
		playersType = new int[getMapPlayers()];
		playersTeam = new int[getMapPlayers()];
		
		createChoosePlayersButtons();
	}
	
	/**
	 * Wraps around: with 3 maps, cursor 2 moves to 0. The size check avoids a modulo by zero on an
	 * empty list.
	 */
	public void selectNextMap(){
		if(maps.size() > 0){
			mapCursor = (mapCursor + 1) % (maps.size());
			selectMap();
		}
	}

	public void selectPreviousMap(){
		if(maps.size() > 0){
			// Adding the size before the modulo makes cursor 0 with 3 maps go to 2 instead of -1.
			mapCursor = (mapCursor -1 + maps.size()) % (maps.size());
			selectMap();
		}
	}

	public void selectNextMapType(){
		// Wraps over Map.TYPE and resets the map cursor, because list lengths differ between
		// types.
		mapTypeCursor = (mapTypeCursor + 1) % (Map.TYPE.length);
		mapCursor = 0;
		selectMapType();
	}

	public void selectPreviousMapType(){
		mapTypeCursor = (mapTypeCursor - 1 + Map.TYPE.length) % (Map.TYPE.length);
		mapCursor = 0;
		
		selectMapType();
	}

	public void touchButton(Button button){
		
		System.out.println("OK :"+button.getTag());
		
		// Disabled buttons are ignored, which is how the minus button has no effect while only two
		// slots take part.
		if(button.isEnabled()){
			if(button.getTag().equals("exit")) back();
			else if(button.getTag().equals("start")) startGame();		
			else if(button.getTag().equals("next")) {
				if(selectedMap != null && !selectedMap.isLocked()) chooseMap(selectedMap);
			}
			// player tags are "<kind>:<index>" with a single-digit index
			else if(button.getTag().substring(0,5).equals("part:")) changeParticipation(Integer.parseInt(button.getTag().substring(5,6)));
			else if(button.getTag().substring(0,5).equals("army:")) changeArmy(Integer.parseInt(button.getTag().substring(5,6)));
			else if(button.getTag().substring(0,5).equals("type:")) changeType(Integer.parseInt(button.getTag().substring(5,6)));
			else if(button.getTag().substring(0,5).equals("team:")) changeTeam(Integer.parseInt(button.getTag().substring(5,6)));
		}
	}

	/**
	 * Adding a slot is always allowed. Removing one needs at least three participants and resets
	 * its settings to 0. If removal leaves all remaining participants on one shared team, the team
	 * array is reset to all zeros.
	 */
	private void changeParticipation(int playerIndex){
		
		if(playersParticipating[playerIndex] == 0) playersParticipating[playerIndex] = 1;
		else if(enoughParticipant()) {
			playersParticipating[playerIndex] = 0;
			playersArmy[playerIndex] = 0;
			playersType[playerIndex] = 0;
			playersTeam[playerIndex] = 0;
			
			if(allTeamsAreEquals()) playersTeam = new int[playersArmy.length];
		}
		
		createChoosePlayersButtons();
	}
	
	/**
	 * True when at least three slots take part, so one can leave and two still remain.
	 */
	private boolean enoughParticipant(){
		int sum = 0;

		for(int player : playersParticipating){
			sum+=player;
		}

		return sum > 2;
	}

	private void changeArmy(int playerIndex){

		// Cycles to the next army value that no other participant holds; see getNextFreeArmy.
		playersArmy[playerIndex] = getNextFreeArmy(playersArmy[playerIndex]);
		
		createChoosePlayersButtons();
	}
	
	private void changeType(int playerIndex){

		// Toggles the type between 0 and 1.
		if(playersType[playerIndex] == 0){
			playersType[playerIndex] = 1;
			playersType[playerIndex] = 1;
		}
		else playersType[playerIndex] = 0;

		createChoosePlayersButtons();
	}
	
	private void changeTeam(int playerIndex){

		// getNextFreeTeam has already written the new team into playersTeam; this assignment
		// stores the same value.
		playersTeam[playerIndex] = getNextFreeTeam(playerIndex);

		createChoosePlayersButtons();
	}
	
	/**
	 * In the player phase this returns to browsing and re-initialises the previewed map; while
	 * browsing it hands control back to the screen.
	 */
	public void back(){
		if (choosedMap != null){
			choosedMap = null;
			selectMap();

			createChooseMapButtons();
		}else {
			screen.back();
		}
	}
	
	private void startGame(){
		
		// The arrays passed here all follow the same participant order that getOrders reports. A
		// map with fewer than two slots shows a localized message instead of starting.
		if(getChoosedMap() != null && getChoosedMap().getPlayersAmount() > 1) screen.startGame( getChoosedMap(),getArmies(),getTypes(),getTeams(),getOrders() );
		else screen.getController().showMessage(assets.stringBundle.get("versus.not_enough_players"));
	}
	
	/**
	 * Army 0 is replaced by a random nonzero value from Army.ARMIES that is not yet present in
	 * result and not chosen explicitly by any participant. Explicit armies are copied as they are.
	 */
	private int[] getArmies(){
		
		// Compacts the armies of participants in slot order, so entry i of the result belongs to
		// the i-th participant.
		ArrayList<Integer> armies = new ArrayList<Integer>();
		
		for(int i = 0; i < playersParticipating.length;i++ ){
			if( playersParticipating[i] == 1) armies.add( playersArmy[i] );
		}
		
		int[] result = new int[armies.size()];
		
		Random rand = new Random();
		
		for(int i=0; i < result.length;i++ ){
			
			if(armies.get(i) != 0) result[i] = armies.get(i);	
			else{
				ArrayList<Integer> freeArmys = new ArrayList<Integer>();
				for(int a : Army.ARMIES) {
					
					boolean exist = false;
					
					if(a != 0){
						for(int r : result){
							if (r == a) exist = true;
						}
						// Checking armies excludes values chosen explicitly by later participants
						// too, and checking result excludes earlier random picks. Example:
						// explicit choices [3, 0, 0] give two distinct random values other than 0
						// and 3.
						if(armies.contains(a)) exist = true;

						if(!exist) freeArmys.add(a);	
					}
				}
				result[i] = freeArmys.get(rand.nextInt(freeArmys.size()));
			}
		}
		
		return result;
	}
	
	/**
	 * Steps the army value modulo 6 past values held by any participant, including the player's
	 * own. The value 0 is always accepted as unset. Example: with participants on 1 and 2, the
	 * player on 1 moves to 3, and a player on 5 wraps to 0.
	 */
	private int getNextFreeArmy(int map_selected){
		
		int result = map_selected;
		
		ArrayList<Integer> selecteds = new ArrayList<Integer>(); 
		
		for(int i = 0; i < playersArmy.length;i++ ){
			if( playersParticipating[i] == 1) selecteds.add( playersArmy[i] );
		}
		
		result = (result + 1) % 6;
		
		while(selecteds.contains(result) && result != 0){
			result = (result + 1) % 6;
		}
		
		return result;
	}
	
	private int[] getTypes(){
		
		ArrayList<Integer> types = new ArrayList<Integer>();
		
		for(int i = 0; i < playersParticipating.length;i++ ){
			if( playersParticipating[i] == 1) types.add( playersType[i] );
		}
		
		int[] result = new int[types.size()];
		
		// Shifts each participant's type from 0/1 to 1/2.
		for(int i=0; i < result.length;i++ ) result[i] = types.get(i) + 1;
		
		return result;
	}
	
	private int[] getTeams(){
		
		ArrayList<Integer> teams = new ArrayList<Integer>();
		
		for(int i = 0; i < playersParticipating.length;i++ ){
			if( playersParticipating[i] == 1) teams.add( playersTeam[i] );
		}
		
		int[] result = new int[teams.size()];
		
		// Explicit teams are copied and their distinct numbers collected. If fewer than two
		// distinct teams exist, the lowest unused numbers from 1 to 5 are added, so unset players
		// are always spread over at least two teams.
		ArrayList<Integer> teamNums = new ArrayList<Integer>();
		Random rand = new Random();
		
		for(int i=0; i < result.length;i++ ){
			
			if(teams.get(i) != 0) result[i] = teams.get(i);	
		}
		
		for(int r : result){
			if(r != 0 && !teamNums.contains(r)) teamNums.add(r);
		}
		
		if (teamNums.isEmpty()){
			addTeam(teamNums);
			addTeam(teamNums);
		}
		else if (teamNums.size() == 1) addTeam(teamNums);
		
		for(int i=0; i < result.length;i++ ){
			
			if(teams.get(i) == 0){
				ArrayList<Integer> freeTeams = new ArrayList<Integer>();
				
				for(int ii : teamNums) {
					// A team can take another unset player only while its count is below n - n /
					// teams. Example: 4 participants, all unset, get teams 1 and 2 with a limit of
					// 4 - 2 = 2, so each team ends up with at most two players.
					if( playerCountByTeam( result, ii ) < ( teams.size() - ( teams.size() / teamNums.size() ) ) ){
						freeTeams.add(ii);	
					}				
				}
				result[i] = freeTeams.get(rand.nextInt(freeTeams.size()));
			}
		}
		
		return result;
	}
	
	/**
	 * 1-based slot numbers of the participants, in the same order as the other arrays.
	 */
	private int[] getOrders(){
		
		ArrayList<Integer> players = new ArrayList<Integer>();
		
		for(int i = 0; i < playersParticipating.length;i++ ){
			if( playersParticipating[i] == 1) players.add(i);
		}
		
		int[] result = new int[players.size()];
		
		for(int i=0; i < result.length;i++ ) result[i] = players.get(i) + 1;
		
		return result;
	}
	
	/**
	 * Appends the lowest number from 1 to 5 that is not yet present and returns it, or returns 0
	 * when all are taken.
	 */
	private int addTeam(ArrayList<Integer> teamNums){
		for (int ii = 1; ii <= 5;ii++ ){
			if(!teamNums.contains(ii)){
				teamNums.add(ii);
				return ii;
			}
		}
		
		return 0;
	}
	
	/**
	 * Counts entries equal to team; entries still 0 are the participants not yet resolved.
	 */
	private int playerCountByTeam(int[] result, int team){
		int co = 0;
		
		for(int r : result){
			if (r == team) co++;
		}
		
		return co;
	}
	
	/**
	 * The candidate is written into playersTeam before each check, because allTeamsAreEquals reads
	 * that array. Example: other participants on team 2 and this player on 1 gives a candidate of
	 * 2, which makes all teams equal, so it steps on to 3.
	 */
	private int getNextFreeTeam(int playerIndex){
		
		int result = (playersTeam[playerIndex] + 1) % 6;
		
		playersTeam[playerIndex] = result; 
		
		while(allTeamsAreEquals()){
			result = (result + 1) % 6;
			
			playersTeam[playerIndex] = result;
			
			System.out.println("LOL : "+result);
		}
		
		System.out.println("NEXT TEAM : "+result);
		
		return result;
	}
	
	/**
	 * Uses the first participant's team as the reference. It returns true only when every
	 * participant shares that team and the team is neither 0 nor 5, so all-0 and all-5 count as
	 * not equal.
	 */
	private boolean allTeamsAreEquals(){
		
		ArrayList<Integer> allTeams = new ArrayList<Integer>();
		
		for(int i = 0; i < playersTeam.length;i++ ){
			if( playersParticipating[i] == 1) allTeams.add( playersTeam[i] );
		}
		
		int teamRef = allTeams.get(0);
		
		for(int i = 0; i < allTeams.size();i++ ){
			if( teamRef != allTeams.get(i) ) return false;
		}
		
		return teamRef != 0 && teamRef != 5;
	}

	public ArrayList<Button> getButtons() {
		return buttons;
	}

	public MainAssets getAssets() {
		return assets;
	}

	public VersusHUDVars getHUDVars() {
		return hudVars;
	}

	public VersusScreen getScreen() {
		return screen;
	}
	
}
