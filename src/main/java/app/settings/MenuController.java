/*
 * Builds and tracks the settings menu's controls and turns clicks on them into calls on the host's
 * game. The constructor and refresh fill the control lists through buildMenu, which first replaces
 * every list, so each rebuild drops the previous controls, while buildOverlay only appends to
 * overlayButtons. A paused flag switches between the main menu and the about overlay: while it is
 * set, hit tests return only overlay buttons and the toggle and slider handlers do nothing.
 * MenuInputProcessor calls the find methods to locate the control under a point, then
 * onButtonClicked, onToggleClicked or onSliderChanged.
 */
package app.settings;

import com.badlogic.gdx.math.Vector2;

import game.unit.Unit;

import app.layout.Button;
import app.layout.Button2;
import app.layout.Button3;
import app.layout.ButtonColumn;
import app.layout.Control;
import app.layout.GameAssets2;
import app.layout.GameScreen2;
import app.layout.ImageButton;
import app.layout.LayoutMetrics;

import java.util.ArrayList;

public class MenuController {
  /**
   * Fixed keys given to both speed sliders, paired index by index with the localized labels built
   * in buildMenu.
   */
  public static final String[] SPEED_LABELS = { "slow", "normal", "fast" };

  private ArrayList<Control> topButtons;
  private ArrayList<Control> bottomButtons;
  private ArrayList<Button2> toggles;
  private ArrayList<ButtonColumn> sliders;
  private ArrayList<Control> overlayButtons;

  private MenuLayout layout;
  private GameAssets2 settings;
  private GameScreen2 host;
  private boolean paused = false;

  public MenuController(GameScreen2 host, GameAssets2 settings) {
    this.host = host;
    this.settings = settings;
    // settings must be assigned before this line, since the MenuLayout constructor computes its
    // layout at once and reads menu.getSettings() for an icon's aspect ratio.
    layout = new MenuLayout(this);
    // buildMenu must run before buildOverlay: it creates the lists, and buildOverlay appends to
    // overlayButtons without creating it.
    buildMenu();
    if (isPaused()) {
      buildOverlay();
    }
  }

  /**
   * Leaving the overlay rebuilds the whole menu, which also empties overlayButtons through
   * resetLists.
   */
  private void resume() {
    paused = false;
    buildMenu();
  }

  /**
   * Keeps the main-menu lists as they are and appends the overlay buttons; findButtonAt then looks
   * only at those.
   */
  private void pause() {
    paused = true;
    buildOverlay();
  }

  /**
   * The back key and every button named "exit" land here: from the overlay it returns to the main
   * menu, otherwise it hands control back to the host.
   */
  public void onBack() {
    if (paused)
      resume();
    else
      host.returnToMenu();
  }

  public void resetLists() {
    topButtons = new ArrayList<Control>();
    bottomButtons = new ArrayList<Control>();
    toggles = new ArrayList<Button2>();
    sliders = new ArrayList<ButtonColumn>();
    overlayButtons = new ArrayList<Control>();
  }

  /**
   * The close button shares the name "exit" with the top exit button, so onButtonClicked sends
   * either one to onBack.
   */
  public void buildOverlay() {
    overlayButtons.add(
        new Button(new Vector2(layout.iconX, layout.iconY), LayoutMetrics.getFineUnit(), "exit",
            settings.closeButton, settings.closeButtonPressed, settings.closeButton));
    overlayButtons.add(new Button(new Vector2(layout.webX, layout.webY), LayoutMetrics.getUnitSize(), "web",
        settings.webIcon, settings.webIconPressed, settings.webIcon));
    overlayButtons.add(new ImageButton(new Vector2(layout.googleX, layout.googleY), LayoutMetrics.getUnitSize(),
        "google", settings.googleIcon, settings.googleIconPressed, settings.googleIcon));
    overlayButtons.add(new ImageButton(new Vector2(layout.facebookX, layout.facebookY), LayoutMetrics.getUnitSize(),
        "facebook", settings.facebookIcon, settings.facebookIconPressed, settings.facebookIcon));
  }

  public void buildMenu() {
    resetLists();
    topButtons.add(new Button(new Vector2(layout.exitX, layout.exitY), LayoutMetrics.getUnitSize(), "exit",
        settings.exitRegion, settings.exitPressedRegion, settings.exitRegion));

    toggles.add(new Button2(new Vector2(layout.musicX, layout.musicY), layout.musicToggleWidth,
        layout.musicToggleHeight, "music", settings.strings.get("settings.music"), settings.toggleOff,
        settings.toggleOffPressed, settings.toggleOn, settings.toggleOnPressed));
    // turnOn targets toggles by index, so music must stay the first toggle added and sound the
    // second.
    if (host.getGame().isMusicEnabled())
      toggles.get(0).turnOn();

    toggles.add(new Button2(new Vector2(layout.soundX, layout.soundY), layout.soundToggleWidth,
        layout.soundToggleHeight, "sound", settings.strings.get("settings.effects"), settings.toggleOff,
        settings.toggleOffPressed, settings.toggleOn, settings.toggleOnPressed));
    if (host.getGame().isSoundEnabled())
      toggles.get(1).turnOn();

    String[] labels = { settings.strings.get("settings.slow"), settings.strings.get("settings.normal"),
        settings.strings.get("settings.fast") };

    // Both sliders share the key and label arrays; user starts at Unit.getFastSpeedLevel() and
    // robot at Unit.getSlowSpeedLevel().
    sliders.add(new ButtonColumn(new Vector2(layout.userX, layout.userY), layout.userWidth, layout.userHeight, "user",
        SPEED_LABELS, labels, Unit.getFastSpeedLevel(), settings));
    sliders.add(new ButtonColumn(new Vector2(layout.robotX, layout.robotY), layout.robotWidth, layout.robotHeight,
        "robot", SPEED_LABELS, labels, Unit.getSlowSpeedLevel(), settings));

    bottomButtons.add(new ImageButton(new Vector2(layout.helpX, layout.helpY), LayoutMetrics.getGapUnit(), "help",
        settings.helpIcon, settings.helpIconPressed, settings.helpIcon));

    bottomButtons.add(new ImageButton(new Vector2(layout.aboutX, layout.aboutY), LayoutMetrics.getGapUnit(), "about",
        settings.aboutIcon, settings.aboutIconPressed, settings.aboutIcon));

    // The log button has the same name in both cases and only its icons differ; onButtonClicked
    // checks the sign-in state again when it is clicked.
    if (host.getGame().isSignedIn())
      bottomButtons.add(new ImageButton(new Vector2(layout.logX, layout.logY), LayoutMetrics.getGapUnit(), "log",
          settings.signOutIcon, settings.signOutIconPressed, settings.signOutIcon));
    else
      bottomButtons.add(new ImageButton(new Vector2(layout.logX, layout.logY), LayoutMetrics.getGapUnit(), "log",
          settings.signInIcon, settings.signInIconPressed, settings.signInIcon));

    Control button = new ImageButton(new Vector2(layout.leaderboardX, layout.leaderboardY),
        LayoutMetrics.getGapUnit(), "leaderboard", settings.buttonRegion0081, settings.buttonRegion0082,
        settings.buttonRegion0083);

    // A disabled leaderboard is still found by hit tests and pressed, but onButtonClicked ignores
    // it because isEnabled is false.
    if (!host.getGame().isSignedIn()) {
      button.disable();
    }
    bottomButtons.add(button);
  }

  public ArrayList<Control> getOverlayButtons() {
    return overlayButtons;
  }

  public GameAssets2 getSettings() {
    return settings;
  }

  public ArrayList<Control> getBottomButtons() {
    return bottomButtons;
  }

  public ArrayList<Button2> getToggles() {
    return toggles;
  }

  public ArrayList<Control> getTopButtons() {
    return topButtons;
  }

  public MenuLayout getLayout() {
    return layout;
  }

  public ArrayList<ButtonColumn> getSliders() {
    return sliders;
  }

  public Control findButtonAt(float x, float y) {
    // While paused only overlay buttons can be hit, with the point used as given; a miss returns
    // null without looking at the main menu.
    if (isPaused() && overlayButtons != null) {
      for (Control button : overlayButtons) {
        if (button.contains(x, y))
          return button;
      }
      return null;
    } else {
      // Top buttons are tested first with the point as given, so they win over a bottom button at
      // the same spot.
      if (topButtons != null && !topButtons.isEmpty())
        for (Control button : topButtons) {
          if (button.contains(x, y))
            return button;
        }
      if (bottomButtons != null)
        for (Control button : bottomButtons) {
          // Bottom buttons are tested in the space shifted by the stage's settings offsets: point
          // (100, 50) with settings left 0 and bottom 200 is tested at (100, 250).
          if (button.contains(x + host.getStage().getSettingsLeft(),
              y + host.getStage().getSettingsBottom()))
            return button;
        }
      return null;
    }
  }

  /**
   * Returns null while paused, so the overlay blocks the toggles beneath it; the point is shifted
   * as for bottom buttons.
   */
  public Button2 findToggleAt(float x, float y) {
    if (!isPaused()) {
      if (toggles != null)
        for (Button2 toggle : toggles) {
          if (toggle.contains(x + host.getStage().getSettingsLeft(), y + host.getStage().getSettingsBottom())
              )
            return toggle;
        }
    }
    return null;
  }

  /**
   * Searches every knob of every slider in list order, user before robot, and returns null while
   * paused.
   */
  public Button3 findSliderKnobAt(float x, float y) {
    if (!isPaused()) {
      if (sliders != null)
        for (ButtonColumn slider : sliders) {
          for (Button3 knob : slider.getButtons()) {
            if (knob.contains(x + host.getStage().getSettingsLeft(), y + host.getStage().getSettingsBottom()))
              return knob;
          }
        }
    }
    return null;
  }

  public boolean isPaused() {
    return paused;
  }

  /**
   * Rebuilds from the current game state, such as the sign-in and music flags, and re-adds the
   * overlay when paused because buildMenu emptied it.
   */
  public void refresh() {
    buildMenu();
    if (isPaused()) {
      buildOverlay();
    }
  }

  /**
   * Dispatches on the control's name; disabled controls and unknown names do nothing. The about
   * button is the only call that enters the paused overlay.
   */
  public void onButtonClicked(Control t) {
    if (t.isEnabled()) {
      if (t.getName().equals("exit")) {
        onBack();
      } else if (t.getName().equals("help")) {
        host.getGame().openHelp();
      } else if (t.getName().equals("log")) {
        if (host.getGame().isSignedIn())
          host.getGame().logOut();
        else
          host.getGame().logIn();
      } else if (t.getName().equals("leaderboard")) {
        host.getGame().showLeaderboards();
      } else if (t.getName().equals("about")) {
        pause();
      } else if (t.getName().equals("web")) {
        host.getGame().openWeb();
      } else if (t.getName().equals("facebook")) {
        host.getGame().openFacebook();
      } else if (t.getName().equals("google")) {
        host.getGame().openGooglePlay();
      }
    }
  }

  /**
   * Flips the toggle together with the matching game setting; music also starts or stops playback,
   * while sound only mutes or unmutes. Ignored while paused.
   */
  public void onToggleClicked(Button2 t) {
    if (!isPaused()) {
      if (t.getName().equals("music")) {
        if (!t.isOn()) {
          t.turnOn();
          host.getGame().unmuteMusic();
          host.getGame().playMusic();
        } else {
          t.turnOff();
          host.getGame().muteMusic();
          host.getGame().stopMusic();
        }
        return;
      }

      if (t.getName().equals("sound")) {
        if (!t.isOn()) {
          t.turnOn();
          host.getGame().unmuteSound();
        } else {
          t.turnOff();
          host.getGame().muteSound();
        }
        return;
      }
    }
  }

  public void onSliderChanged(Button3 t) {
    if (!isPaused()) {
      if (t.getGroup().getLabel().equals("user")) {
        // The knob is selected before the group's index is read, and the game receives the index
        // read after that selection.
        t.select();
        host.getGame().setHumanSpeed(t.getGroup().getSelectedIndex());
        return;
      }

      if (t.getGroup().getLabel().equals("robot")) {
        t.select();
        System.out.println("Robot speed : " + t.getGroup().getSelectedIndex());
        host.getGame().setRobotSpeed(t.getGroup().getSelectedIndex());
        return;
      }
    }
  }
}
