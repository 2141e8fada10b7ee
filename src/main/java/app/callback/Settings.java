/*
 * Immutable value holding three flags, sound, music and haptics, copied once from a Draw builder.
 * equals and hashCode compare only those flags, so two instances with the same flags are
 * interchangeable as map keys.
 */
package app.callback;

public final class Settings {

    public static final class Draw {

        private boolean musicEnabled;
        private boolean hapticsEnabled;
        private boolean soundEnabled;

        /**
         * A fresh builder starts with music and sound on and haptics off, which is what DEFAULT
         * and newBuilder give.
         */
        private Draw() {
            musicEnabled = true;
            hapticsEnabled = false;
            soundEnabled = true;
        }

    }

    public static final Settings DEFAULT = new Settings(new Draw());

    private final boolean soundEnabled;
    private final boolean musicEnabled;
    private final boolean hapticsEnabled;

    Settings(Draw builder) {
        soundEnabled = builder.soundEnabled;
        musicEnabled = builder.musicEnabled;
        hapticsEnabled = builder.hapticsEnabled;
    }

    public static Draw newBuilder() {
        return new Draw();
    }

    public final boolean getHapticsEnabled() {
        return hapticsEnabled;
    }

    public final boolean getSoundEnabled() {
        return soundEnabled;
    }

    public final boolean getMusicEnabled() {
        return musicEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Settings.class == other.getClass()) {
            Settings otherSettings = (Settings) other;

            return soundEnabled == otherSettings.soundEnabled &&
                    musicEnabled == otherSettings.musicEnabled &&
                    hapticsEnabled == otherSettings.hapticsEnabled;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the flags in sound, music, haptics order with multiplier 31. DEFAULT (true, true,
        // false) gives (1 * 31 + 1) * 31 + 0 = 992, and all three on gives 993.
        int result = soundEnabled ? 1 : 0;
        result = 31 * result + (musicEnabled ? 1 : 0);
        result = 31 * result + (hapticsEnabled ? 1 : 0);
        return result;
    }

}
