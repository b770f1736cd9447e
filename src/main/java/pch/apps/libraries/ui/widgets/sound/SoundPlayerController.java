package pch.apps.libraries.ui.widgets.sound;

/**
 * Keeps the user's sound setting (on or off) for the {@link SoundPlayer}.
 */
public interface SoundPlayerController {

    void setSoundEnabled(boolean isEnabled);

    boolean isSoundEnabled();
}
