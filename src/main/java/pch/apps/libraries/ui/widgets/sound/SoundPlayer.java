package pch.apps.libraries.ui.widgets.sound;

/**
 * Loads and plays the app's short sounds, given by their raw resource ids. Nothing plays while the
 * user has sound off, while the screen has turned the player off, or while the app is inactive.
 */
public interface SoundPlayer {

    /** Told once for each id handed to {@link #loadSounds}, when that sound is ready or failed. */
    interface SoundPreloadListener {
        void onSoundLoaded(int resourceId, boolean success);
    }

    /** The user's setting: whether sound is on. */
    boolean isSoundAllowed();

    /** Whether sound plays now: the player is on and the user's setting allows it. */
    boolean isEnabled();

    /** Turns the player on or off for the current screen, leaving the user's setting alone. */
    void setEnabled(boolean enabled);

    /** Flips the user's setting. */
    void toggle();

    /** Pauses everything while the app is inactive and resumes it when it is active again. */
    void setAppActive(boolean active);

    void pause();

    void resume();

    void release();

    void load(int[] resourceIds);

    void loadSoundsQuietly(int[] resourceIds);

    /**
     * Loads the sounds and tells the listener about each of them.
     *
     * @return how many calls the listener will get
     */
    int loadSounds(int[] resourceIds, SoundPreloadListener listener);

    void unload(int[] resourceIds);

    void unloadSounds(int[] resourceIds);

    void playSound(int resourceId);

    void playAtVolume(float volume, int resourceId);

    void playLooping(int resourceId);

    void stop(int resourceId);

    void stop(int[] resourceIds);

    /** Silences the given sounds where they play now, and when they play later. */
    void mute(int[] resourceIds);

    void unmute(int[] resourceIds);

    /** A runnable that plays the sound at the given volume, to post with a delay. */
    Runnable createVolumeRunnable(float volume, int resourceId);

    Runnable createPlayRunnable(float volume, int resourceId);

    Runnable playSoundRunnable(float volume, int resourceId);
}
