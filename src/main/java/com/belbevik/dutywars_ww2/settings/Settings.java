/*
 * Builds and owns the touchable controls of the settings screen and turns touches on them into
 * calls on the screen's controller. The screen asks one of the getTouched methods which control
 * lies under a touch point, then passes the result to the matching touch method, which acts on it
 * by tag. Positions and sizes come from the SettingsHUDVars built in the constructor. The credits
 * flag decides whether hit-testing sees the about overlay or the main controls. Each rebuild
 * replaces the lists with new ones, so the getters return whichever lists the last rebuild made.
 */
package com.belbevik.dutywars_ww2.settings;

import com.badlogic.gdx.math.Vector2;
import com.belbevik.dutywars_ww2.Button;
import com.belbevik.dutywars_ww2.ButtonCircle;
import com.belbevik.dutywars_ww2.ButtonRectangle;
import com.belbevik.dutywars_ww2.CheckBox;
import com.belbevik.dutywars_ww2.MainAssets;
import com.belbevik.dutywars_ww2.RadioButton;
import com.belbevik.dutywars_ww2.RadioGroup;
import com.belbevik.dutywars_ww2.SettingsScreen;
import com.belbevik.dutywars_ww2.Util;
import com.belbevik.dutywars_ww2.game.units.Unit;

import java.util.ArrayList;

public class Settings {

    /**
     * Tags for the three speed radio buttons, paired index by index with the localized names built
     * in createButtons.
     */
    public static final String[] SPEED_TAGS = new String[]{"slow", "normal", "fast"};
    private ArrayList<Button> fixedButtons;
    private ArrayList<Button> buttons;
    private ArrayList<Button> aboutButtons;
    private ArrayList<CheckBox> checkBoxes;
    private ArrayList<RadioGroup> radioGroups;
    /**
     * True while the credits overlay is open; it sends hit-testing to aboutButtons only and makes
     * the checkbox and radio methods ignore input.
     */
    private boolean credits = false;
    private SettingsScreen screen;
    private SettingsHUDVars hudVars;
    private MainAssets assets;

    /**
     * assets must be set before SettingsHUDVars is built, because its constructor reads an image
     * region through getAssets; hudVars in turn must exist before createButtons reads its
     * positions.
     */
    public Settings(SettingsScreen sScreen, MainAssets mainAsset){
        screen = sScreen;
        assets = mainAsset;
        hudVars = new SettingsHUDVars(this);
        createButtons();
        if(isAbout()) createAboutButtons();
    }

    /**
     * Rebuilds every main-screen control from scratch, reading the controller's current music,
     * sound and login state so each control starts in the matching look.
     */
    public void createButtons(){
        // clearButtons also empties aboutButtons, so a caller that needs the overlay must call
        // createAboutButtons afterwards, as resume does.
        clearButtons();
        // Back Button
        Vector2 b_back_head = new Vector2(hudVars.back_x, hudVars.back_y);
        fixedButtons.add(new ButtonCircle(b_back_head, Util.getCircleButtonSize(), "exit",
                assets.button_back, assets.button_back_pressed, assets.button_back));

        // Check Boxes
        Vector2 b_music = new Vector2(hudVars.music_checkbox_x, hudVars.music_checkbox_y);
        checkBoxes.add(new CheckBox(b_music, hudVars.music_checkbox_width,
                hudVars.music_checkbox_height, "music",
                assets.stringBundle.get("settings.music"), assets.checkBox,
                assets.checkBox_pressed, assets.checkBox_checked, assets.checkBox_checked_pressed));
        // Index 0 is the music box only because it is added first; the same holds for index 1 and
        // the sound box below.
        if (screen.getController().isMusic()) checkBoxes.get(0).check();
        Vector2 b_sound = new Vector2(hudVars.effects_checkbox_x, hudVars.effects_checkbox_y);
        checkBoxes.add(new CheckBox(b_sound, hudVars.effects_checkbox_width,
                hudVars.effects_checkbox_height, "sound",
                assets.stringBundle.get("settings.effects"), assets.checkBox,
                assets.checkBox_pressed, assets.checkBox_checked, assets.checkBox_checked_pressed));
        if (screen.getController().isSound()) checkBoxes.get(1).check();


        // Radio buttons
        String[] names = new String[]{assets.stringBundle.get("settings.slow"),
                assets.stringBundle.get("settings.normal"),
                assets.stringBundle.get("settings.fast")};
        Vector2 b_speed_user = new Vector2(hudVars.speed_user_x, hudVars.speed_user_y);
        // Each group starts on the position Unit reports now, and its tag "user" or "robot" is
        // what touchRadioButton dispatches on.
        radioGroups.add(new RadioGroup(b_speed_user, hudVars.speed_user_width, hudVars.speed_user_height, "user", SPEED_TAGS, names, Unit.getHumanSpeedPosition(), assets));
        Vector2 b_speed_robot = new Vector2(hudVars.speed_robot_x, hudVars.speed_robot_y);
        radioGroups.add(new RadioGroup(b_speed_robot, hudVars.speed_robot_width, hudVars.speed_robot_height, "robot", SPEED_TAGS, names, Unit.getRobotSpeedPosition(), assets));

        // Other buttons
        Vector2 b_help = new Vector2(hudVars.help_x, hudVars.help_y);
        buttons.add(new ButtonRectangle(b_help, Util.getRectangleButtonHeight(), "help",
                assets.button_help, assets.button_help_pressed, assets.button_help));
        Vector2 b_credits = new Vector2(hudVars.credits_x, hudVars.credits_y);
        buttons.add(new ButtonRectangle(b_credits, Util.getRectangleButtonHeight(), "about",
                assets.button_about, assets.button_about_pressed, assets.button_about));
        Vector2 b_log = new Vector2(hudVars.log_x, hudVars.log_y);
        // Both branches use the tag "log" and differ only in images, picked from the login state
        // at build time; touchButton reads the state again when the button is touched.
        if(screen.getController().isLogged())buttons.add(new ButtonRectangle(b_log, Util.getRectangleButtonHeight(), "log",
                assets.button_log_out, assets.button_log_out_pressed, assets.button_log_out));
        else buttons.add(new ButtonRectangle(b_log, Util.getRectangleButtonHeight(), "log",
                assets.button_log_in, assets.button_log_in_pressed, assets.button_log_in));
        Vector2 b_leader = new Vector2(hudVars.leaderboard_x, hudVars.leaderboard_y);
        ButtonRectangle b = new ButtonRectangle(b_leader, Util.getRectangleButtonHeight(), "leaderboard",
                        assets.button_all_leaderboard, assets.button_all_leaderboard_pressed,
                        assets.button_all_leaderboard_disabled);
        // A disabled leaderboard button is still returned by getTouchedButton, but touchButton
        // returns at once for it.
        if(!screen.getController().isLogged())b.disable();
        buttons.add(b);
    }

    /**
     * Appends the overlay's close button and three social buttons without clearing the list first,
     * so it relies on the empty list clearButtons left behind.
     */
    public void createAboutButtons(){
        // Credits screen
        Vector2 b_aboutX = new Vector2(hudVars.about_close_x, hudVars.about_close_y);
        // The tag "exit" is shared with the back button, so touchButton sends both to back(),
        // which closes the overlay while credits is on.
        aboutButtons.add(new ButtonCircle(b_aboutX, Util.getSmallCircleButtonSize(), "exit",
                assets.button_close, assets.button_close_pressed, assets.button_close));

        // Social buttons
        Vector2 b_web = new Vector2(hudVars.web_x, hudVars.web_y);
        aboutButtons.add(new ButtonCircle(b_web, Util.getCircleButtonSize(), "web",
                assets.button_web, assets.button_web_pressed, assets.button_web));
        Vector2 b_google = new Vector2(hudVars.google_x, hudVars.google_y);
        aboutButtons.add(new ButtonRectangle(b_google, Util.getCircleButtonSize(), "google",
                assets.button_facebook, assets.button_facebook_pressed, assets.button_facebook));
        Vector2 b_facebook = new Vector2(hudVars.facebook_x, hudVars.facebook_y);
        aboutButtons.add(new ButtonRectangle(b_facebook, Util.getCircleButtonSize(), "facebook",
                assets.button_google, assets.button_google_pressed, assets.button_google));
    }

    /**
     * Assigns new empty lists instead of clearing the old ones, so lists handed out earlier by the
     * getters keep their old contents.
     */
    public void clearButtons(){
        fixedButtons = new ArrayList<Button>();
        buttons = new ArrayList<Button>();
        checkBoxes = new ArrayList<CheckBox>();
        radioGroups = new ArrayList<RadioGroup>();
        aboutButtons = new ArrayList<Button>();
    }

    /**
     * Returns the first control hit, in list order. While the overlay is open only aboutButtons
     * are tested, and null is returned even if a main control lies beneath.
     */
    public Button getTouchedButton(float touchX, float touchY){
        if(isAbout() && aboutButtons != null) {
            for (Button b : aboutButtons) {
                if (b.isTouched(touchX, touchY)) {
                    return b;
                }
            }
            return null;
        }
        if(fixedButtons != null && !fixedButtons.isEmpty()){
            for(Button b : fixedButtons){
                if(b.isTouched(touchX, touchY)){
                    return b;
                }
            }
        }
        // Fixed and about buttons are tested with raw touch coordinates, these with coordinates
        // shifted by the settings camera origin, so they follow the scrolled content; a touch at y
        // 200 with origin y -300 tests y -100.
        if(buttons != null) {
            for (Button b : buttons) {
                if (b.isTouched(touchX + screen.getRenderer().getSettingsCameraOriginX(),
                        touchY + screen.getRenderer().getSettingsCameraOriginY())) return b;
            }
        }
        return null;
    }

    /**
     * Dispatches on the button's tag; a tag matching no branch does nothing.
     */
    public void touchButton(Button b){
        if(!b.isEnabled()) return;
        if(b.getTag().equals("exit")) {
            back();
        } else if(b.getTag().equals("help")){
            screen.getController().help();
        }else if(b.getTag().equals("about")){
            showCredits();
        }else if(b.getTag().equals("log")){
            if(screen.getController().isLogged()){
                screen.getController().logOut();
            }else{
                screen.getController().logIn();
            }
        }else if(b.getTag().equals("leaderboard")) {
            screen.getController().showAllLeaderboards();
        }else if(b.getTag().equals("web")) {
            screen.getController().web();
        }else if(b.getTag().equals("facebook")) {
            screen.getController().facebook();
        }else if(b.getTag().equals("google")) {
            screen.getController().googlePlay();
        }
    }

    /**
     * Uses the same camera shift as the scrolling buttons and returns null while the overlay is
     * open.
     */
    public CheckBox getTouchedCheckBox(float touchX, float touchY){
        if(isAbout() || checkBoxes == null) return null;
        for (CheckBox c : checkBoxes) {
            if(c.isTouched(touchX + screen.getRenderer().getSettingsCameraOriginX(),
                    touchY + screen.getRenderer().getSettingsCameraOriginY()))
                return c;
        }
        return null;
    }

    public void touchCheckBox(CheckBox c){
        if(isAbout()) return;
        // The box's own checked flag decides the direction of the toggle, and the controller
        // setting and menu music then follow the new state.
        if(c.getTag().equals("music")){
            if(!c.isChecked()){
                c.check();
                screen.getController().enableMusic();
                screen.getController().startMenuMusic();
            }else{
                c.uncheck();
                screen.getController().disableMusic();
                screen.getController().stopMenuMusic();
            }
        }else if(c.getTag().equals("sound")){
            if(!c.isChecked()){
                c.check();
                screen.getController().enableSound();
            }else{
                c.uncheck();
                screen.getController().disableSound();
            }
        }
    }

    /**
     * Returns the first radio button, across all groups, under the camera-shifted touch point.
     */
    public RadioButton getTouchedRadioButton(float touchX, float touchY){
        if(isAbout() || radioGroups == null) return null;
        for(RadioGroup r :  radioGroups){
            for(RadioButton b : r.getButtons()){
                if(b.isTouched(touchX + screen.getRenderer().getSettingsCameraOriginX(),
                        touchY + screen.getRenderer().getSettingsCameraOriginY()))
                    return b;
            }
        }
        return null;
    }

    public void touchRadioButton(RadioButton b){
        if(isAbout()) return;
        // check() runs before getCheckedPosition, so the controller receives the newly chosen
        // position, not the previous one.
        if(b.getGroup().getTag().equals("user")){
            b.check();
            screen.getController().updateHumanSpeed(b.getGroup().getCheckedPosition());
        }else if(b.getGroup().getTag().equals("robot")){
            b.check();
            System.out.println("Robot speed : " + b.getGroup().getCheckedPosition());
            screen.getController().updateRobotSpeed(b.getGroup().getCheckedPosition());
        }
    }

    /**
     * Closes the overlay if it is open, otherwise leaves the settings screen.
     */
    public void back(){
        if(credits){hideCredits();}else{ screen.back();}
    }

    private void showCredits(){
        credits = true;
        createAboutButtons();
    }

    /**
     * createButtons also empties aboutButtons, so the overlay controls are dropped with the flag.
     */
    private void hideCredits(){
        credits = false;
        createButtons();
    }

    /**
     * Rebuilds both sets so images and checked states match the current controller state, such as
     * a login that changed while the screen was away.
     */
    public void resume(){
        createButtons();
        if(isAbout()) createAboutButtons();
    }

    public ArrayList<Button> getFixedButtons(){
        return fixedButtons;
    }

    public ArrayList<Button> getButtons(){
        return buttons;
    }

    public ArrayList<Button> getAboutButtons(){
        return aboutButtons;
    }

    public ArrayList<CheckBox> getCheckBoxes(){
        return checkBoxes;
    }

    public ArrayList<RadioGroup> getRadioGroups(){
        return radioGroups;
    }

    public MainAssets getAssets() {
        return assets;
    }

    public SettingsHUDVars getHUDVars(){
        return hudVars;
    }

    public boolean isAbout(){
        return credits;
    }
}
