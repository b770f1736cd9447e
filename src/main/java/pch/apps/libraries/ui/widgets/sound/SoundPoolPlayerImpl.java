/*
 * Loads raw-resource sounds into one SoundPool of at most eight streams, then plays, stops, mutes
 * and pauses them by resource id. Two maps tie each resource id to its sample id and back, so the
 * pool's load-complete callback, which knows only the sample id, can mark the resource loaded and
 * answer the listeners that loadSounds queued for it. A sound plays only when three switches
 * agree: the per-screen enabled flag, the app being active and the controller's user setting. A
 * sound not yet in the loaded set is skipped. The last stream and volume kept per resource let
 * stop, mute and unmute reach a sound that is already playing.
 */
package pch.apps.libraries.ui.widgets.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Plays the sounds through one SoundPool. Sounds are loaded from raw resources; a sound that is
 * not loaded yet is not played.
 */
public class SoundPoolPlayerImpl implements SoundPlayer {

    private static final int MAX_STREAMS = 8;

    final SoundPool soundPool;
    private final Context context;
    private final SoundPlayerController controller;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Raw resource id to SoundPool sample id. */
    private final SparseIntArray sampleIds = new SparseIntArray();
    /** SoundPool sample id to raw resource id. */
    private final SparseIntArray resourceIdsBySample = new SparseIntArray();
    /**
     * Resource ids whose load finished successfully. play checks this set rather than sampleIds,
     * so a sound that is still loading stays silent.
     */
    private final Set<Integer> loaded = new HashSet<>();
    /** Raw resource id to the last stream it played on. */
    private final SparseIntArray streams = new SparseIntArray();
    /** Raw resource id to the volume it last played at. */
    private final SparseArray<Float> volumes = new SparseArray<>();
    /**
     * Resource ids to silence. play starts them at volume 0, and unload and release leave this set
     * alone.
     */
    private final Set<Integer> muted = new HashSet<>();
    /**
     * Listeners waiting on a resource that is still loading. onLoaded takes the whole list out at
     * once and answers each entry once.
     */
    private final SparseArray<List<SoundPreloadListener>> pendingListeners = new SparseArray<>();

    /**
     * The per-screen switch from setEnabled, separate from the user's setting kept by the
     * controller.
     */
    private boolean enabled = true;
    /**
     * Cleared by setAppActive(false); while false nothing new plays.
     */
    private boolean appActive = true;

    public SoundPoolPlayerImpl(Context context, SoundPlayerController controller) {
        this.context = context;
        this.controller = controller;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(attributes)
                .build();
        // SoundPool reports status 0 for a successful load.
        this.soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> onLoaded(sampleId, status == 0));
    }

    /** Tells the listener whether the sound is loaded. */
    public static void notifyPreloaded(SoundPoolPlayerImpl player, int resourceId, SoundPreloadListener listener) {
        // Reads the loaded set when the posted call runs, not when it was posted, so a sound
        // unloaded in between is reported as failed.
        if (player != null && listener != null) {
            listener.onSoundLoaded(resourceId, player.loaded.contains(resourceId));
        }
    }

    private void onLoaded(int sampleId, boolean success) {
        // A sample whose pair was removed by unload or release before loading finished maps to 0
        // and is ignored.
        int resourceId = resourceIdsBySample.get(sampleId, 0);
        if (resourceId == 0) {
            return;
        }
        if (success) {
            loaded.add(resourceId);
        } else {
            // On failure both maps drop the pair, so a later loadOne starts a fresh load instead
            // of returning early.
            sampleIds.delete(resourceId);
            resourceIdsBySample.delete(sampleId);
        }
        List<SoundPreloadListener> listeners = pendingListeners.get(resourceId);
        pendingListeners.remove(resourceId);
        if (listeners != null) {
            for (SoundPreloadListener listener : listeners) {
                // Posted rather than called here, so the listeners always run on the main looper.
                handler.post(() -> notifyPreloaded(this, resourceId, listener));
            }
        }
    }

    private boolean canPlay() {
        return enabled && appActive && controller.isSoundEnabled();
    }

    @Override
    public boolean isSoundAllowed() {
        return controller.isSoundEnabled();
    }

    @Override
    public boolean isEnabled() {
        return enabled && controller.isSoundEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void toggle() {
        // Flips the user's setting; only turning it off touches the pool, pausing all its streams.
        boolean allowed = !controller.isSoundEnabled();
        controller.setSoundEnabled(allowed);
        if (!allowed) {
            soundPool.autoPause();
        }
    }

    @Override
    public void setAppActive(boolean active) {
        appActive = active;
        // resume itself checks the user's setting, so becoming active with sound off leaves the
        // pool paused.
        if (active) {
            resume();
        } else {
            soundPool.autoPause();
        }
    }

    @Override
    public void pause() {
        soundPool.autoPause();
    }

    @Override
    public void resume() {
        if (controller.isSoundEnabled()) {
            soundPool.autoResume();
        }
    }

    @Override
    public void release() {
        // The pool is released first, then the id maps are emptied so later calls find nothing
        // loaded.
        soundPool.release();
        sampleIds.clear();
        resourceIdsBySample.clear();
        loaded.clear();
        streams.clear();
        pendingListeners.clear();
    }

    /** Starts loading the sound unless it is loaded or loading already. */
    private void loadOne(int resourceId) {
        // A nonzero entry means the sound is loaded or loading, so repeated calls never load it
        // twice.
        if (sampleIds.get(resourceId, 0) != 0) {
            return;
        }
        int sampleId = soundPool.load(context, resourceId, 1);
        sampleIds.put(resourceId, sampleId);
        resourceIdsBySample.put(sampleId, resourceId);
    }

    @Override
    public void load(int[] resourceIds) {
        for (int resourceId : resourceIds) {
            loadOne(resourceId);
        }
    }

    @Override
    public void loadSoundsQuietly(int[] resourceIds) {
        load(resourceIds);
    }

    @Override
    public int loadSounds(int[] resourceIds, SoundPreloadListener listener) {
        // Ids already loaded get an answer posted at once. The rest queue the listener and start
        // loading, and duplicates queue it once per entry. The returned count is one per entry,
        // but unloading a sound before its load finishes drops its queued calls.
        for (int resourceId : resourceIds) {
            if (loaded.contains(resourceId)) {
                handler.post(() -> notifyPreloaded(this, resourceId, listener));
                continue;
            }
            List<SoundPreloadListener> listeners = pendingListeners.get(resourceId);
            if (listeners == null) {
                listeners = new ArrayList<>();
                pendingListeners.put(resourceId, listeners);
            }
            listeners.add(listener);
            loadOne(resourceId);
        }
        return resourceIds.length;
    }

    @Override
    public void unload(int[] resourceIds) {
        for (int resourceId : resourceIds) {
            // Ids that were never loaded are skipped.
            int sampleId = sampleIds.get(resourceId, 0);
            if (sampleId == 0) {
                continue;
            }
            // The last stream is stopped before its sample is unloaded.
            stop(resourceId);
            soundPool.unload(sampleId);
            sampleIds.delete(resourceId);
            resourceIdsBySample.delete(sampleId);
            loaded.remove(resourceId);
            pendingListeners.remove(resourceId);
        }
    }

    @Override
    public void unloadSounds(int[] resourceIds) {
        unload(resourceIds);
    }

    private void play(float volume, int resourceId, int loop) {
        if (!canPlay() || !loaded.contains(resourceId)) {
            return;
        }
        // A muted sound starts at volume 0, but the requested volume is still recorded. For
        // example, playAtVolume(0.5f, id) while muted plays at 0 and stores 0.5, which unmute
        // later restores.
        float level = muted.contains(resourceId) ? 0f : volume;
        // A loop of -1 repeats until stopped and 0 plays once; the rate of 1f is normal speed.
        int streamId = soundPool.play(sampleIds.get(resourceId), level, level, 1, loop, 1f);
        // SoundPool returns 0 when nothing played; in that case the earlier stream and volume are
        // kept.
        if (streamId != 0) {
            streams.put(resourceId, streamId);
            volumes.put(resourceId, volume);
        }
    }

    @Override
    public void playSound(int resourceId) {
        play(1f, resourceId, 0);
    }

    @Override
    public void playAtVolume(float volume, int resourceId) {
        play(volume, resourceId, 0);
    }

    @Override
    public void playLooping(int resourceId) {
        play(1f, resourceId, -1);
    }

    @Override
    public void stop(int resourceId) {
        // Only the last stream of the sound is tracked, so an earlier overlapping stream of the
        // same sound keeps playing.
        int streamId = streams.get(resourceId, 0);
        if (streamId != 0) {
            soundPool.stop(streamId);
            streams.delete(resourceId);
        }
    }

    @Override
    public void stop(int[] resourceIds) {
        for (int resourceId : resourceIds) {
            stop(resourceId);
        }
    }

    @Override
    public void mute(int[] resourceIds) {
        for (int resourceId : resourceIds) {
            muted.add(resourceId);
            int streamId = streams.get(resourceId, 0);
            if (streamId != 0) {
                soundPool.setVolume(streamId, 0f, 0f);
            }
        }
    }

    @Override
    public void unmute(int[] resourceIds) {
        for (int resourceId : resourceIds) {
            muted.remove(resourceId);
            int streamId = streams.get(resourceId, 0);
            if (streamId != 0) {
                float volume = volumes.get(resourceId, 1f);
                soundPool.setVolume(streamId, volume, volume);
            }
        }
    }

    @Override
    public Runnable createVolumeRunnable(float volume, int resourceId) {
        // canPlay and the loaded check run when the runnable runs, not when it is created, so a
        // delayed post honours switches changed in between.
        return () -> playAtVolume(volume, resourceId);
    }

    @Override
    public Runnable createPlayRunnable(float volume, int resourceId) {
        return createVolumeRunnable(volume, resourceId);
    }

    @Override
    public Runnable playSoundRunnable(float volume, int resourceId) {
        return createVolumeRunnable(volume, resourceId);
    }
}
