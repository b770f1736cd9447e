/*
 * Abstract layout base for sound-backed animations. Subclasses supply the sound ids and
 * startAnimation. The base loads the sounds through a SoundPlayer and counts pending loads.
 * startWhenSoundsReady then starts at once, or waits on a subject that emits when the count
 * reaches zero. Listeners hear start and finish. Finishing, stopping or resetting cancels the
 * animators, unloads the sounds, clears queued handler work and drops the listeners.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public abstract class Animation extends RelativeLayout implements LifeCycleView {
    /**
     * A synchronized list, so iteration must hold its lock, as releaseResources does. It is null
     * after release.
     */
    public List<Animator> animators;
    public final Handler handler;
    /**
     * Created on first add; set to null by reset.
     */
    public ArrayList<AnimationListener> listeners;
    /**
     * Blocks playSound only; delayed sounds already queued are removed by onPause instead.
     */
    public boolean paused;
    /**
     * Set from the player's return value and decremented by each load callback.
     */
    public int pendingSoundCount;
    /**
     * Stays null in edit mode and becomes null after release.
     */
    public PublishSubject<Boolean> soundLoadSubject;
    public Subscription soundLoadSubscription;
    public int[] soundIds;
    public boolean soundsLoaded;
    public SoundPlayer soundPlayer;

    public interface AnimationListener {
        void onFinish();

        void onStart();
    }

    public void releaseResources() {
        List<Animator> list = this.animators;
        if (list != null) {
            synchronized (list) {
                for (Animator animation : this.animators) {
                    if (animation != null) {
                        // Listeners are removed before cancel so the cancel and end callbacks that
                        // cancel triggers reach no one.
                        animation.removeAllListeners();
                        animation.cancel();
                    }
                }
                this.animators.clear();
            }
        }
        SoundPlayer player = this.soundPlayer;
        if (player != null) {
            int[] ids = this.soundIds;
            // Subclasses can override shouldKeepSounds to leave their sounds loaded for reuse.
            if (ids != null && ids.length > 0 && !shouldKeepSounds()) {
                this.soundPlayer.unloadSounds(this.soundIds);
            }
        }
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
        Subscription subscription = this.soundLoadSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
            this.soundLoadSubscription = null;
        }
        this.soundLoadSubject = null;
        this.animators = null;
    }

    public boolean shouldKeepSounds() {
        return false;
    }

    public Animation(Context context) {
        this(context, null);
    }

    public Animation(Context context, AttributeSet attrs) {
        this(context, attrs, 0, null);
    }

    @Override
    public final void onStart() {
    }

    public Animation(Context context, AttributeSet attrs, int defStyleAttr, @Nullable SoundPlayer player) {
        super(context, attrs, defStyleAttr);
        this.soundPlayer = null;
        this.animators = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        this.handler = new Handler();
        this.paused = false;
        // In layout preview no subject exists, so waiting for unloaded sounds never starts the
        // animation.
        if (!isInEditMode()) {
            this.soundLoadSubject = PublishSubject.create();
        }
        if (player != null) {
            // This calls the abstract getSoundResourceIds during construction, before subclass
            // fields are assigned, so overrides must not rely on them.
            loadSounds(player, getSoundResourceIds());
        }
    }

    public void onFinished() {
        Timber.tag(getClass().getName()).d("Animation finished!");
        ArrayList<AnimationListener> arrayList = this.listeners;
        if (arrayList != null) {
            Iterator<AnimationListener> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().onFinish();
            }
        }
        // The listeners are notified first, then reset clears them, so a repeated finish notifies
        // no one.
        reset();
        onDestroy();
    }

    public final void loadSounds(SoundPlayer player, final int[] ids) {
        this.soundPlayer = player;
        this.soundIds = ids;
        if (ids == null || ids.length == 0) {
            this.pendingSoundCount = 0;
            this.soundsLoaded = true;
            return;
        }
        this.soundsLoaded = false;
        // The player's return value is taken as the number of loads still to report back.
        this.pendingSoundCount = player.loadSounds(ids, new SoundPlayer.SoundPreloadListener() {
            @Override // pch.apps.libraries.ui.widgets.sound.SoundPlayer.SoundPreloadListener
            public void onSoundLoaded(int id, boolean success) {
                Timber.d("Finished loading sound %s %s", id, success ? "all right" : "with error");
                // Only the callback that brings the count to exactly zero signals. Failed loads
                // still count toward completion, because success is only logged.
                if (--Animation.this.pendingSoundCount == 0) {
                    Timber.d("Finished loading sounds");
                    Animation.this.soundsLoaded = true;
                    if (Animation.this.soundLoadSubject != null) {
                        // A PublishSubject drops an emission when nobody is subscribed;
                        // startWhenSoundsReady covers that case by checking soundsLoaded first.
                        Animation.this.soundLoadSubject.onNext(true);
                    }
                }
            }
        });
        // A count of zero means nothing is pending, so readiness is signalled right away.
        if (this.pendingSoundCount == 0) {
            this.soundsLoaded = true;
            PublishSubject<Boolean> publishSubject = this.soundLoadSubject;
            if (publishSubject != null) {
                publishSubject.onNext(true);
            }
        }
    }

    public final void notifyStarted() {
        Timber.tag(getClass().getName()).d("Animation Started!");
        ArrayList<AnimationListener> arrayList = this.listeners;
        if (arrayList != null) {
            Iterator<AnimationListener> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().onStart();
            }
        }
    }

    @Override
    public void onDestroy() {
    }

    // Starts right away when the sounds are loaded, otherwise once the load subject emits.
    public final void startWhenSoundsReady() {
        if (this.soundsLoaded) {
            startAnimation();
            return;
        }
        PublishSubject<Boolean> publishSubject = this.soundLoadSubject;
        if (publishSubject != null) {
            // Only emissions that pass the predicate start the animation.
            this.soundLoadSubscription = publishSubject.filter(getSoundLoadPredicate()).subscribe(getSoundLoadSubjectOnNextAction(), getSoundLoadSubjectOnErrorAction());
        }
    }

    @NonNull
    public Func1<Boolean, Boolean> getSoundLoadPredicate() {
        // Lets only true values through; subclasses may override it.
        return loaded -> loaded;
    }

    @NonNull
    public Action1<Boolean> getSoundLoadSubjectOnNextAction() {
        return result -> {
            // Unsubscribing first keeps a later emission from starting the animation again.
            Subscription subscription = this.soundLoadSubscription;
            if (subscription != null) {
                subscription.unsubscribe();
                this.soundLoadSubscription = null;
            }
            startAnimation();
        };
    }

    @NonNull
    public Action1<Throwable> getSoundLoadSubjectOnErrorAction() {
        return error -> {
            // A failed subscription still starts the animation, so a sound error never blocks
            // playback.
            Subscription subscription = this.soundLoadSubscription;
            if (subscription != null) {
                subscription.unsubscribe();
                this.soundLoadSubscription = null;
            }
            Timber.e(error, "Error on sound loading subscription");
            startAnimation();
        };
    }

    public final void playSound(int resId) {
        SoundPlayer player = this.soundPlayer;
        if (player == null) {
            // While paused, the sound is skipped silently rather than queued.
            throw new RuntimeException("Sound player not set!");
        } else if (!this.paused) {
            player.playSound(resId);
        }
    }

    public final void playSoundDelayed(int resId, long delay) {
        SoundPlayer player = this.soundPlayer;
        if (player == null) {
            throw new RuntimeException("Sound player not set!");
        }
        // Plays at half volume. Queued on this view's handler, so onPause and releaseResources
        // remove it before it runs.
        this.handler.postDelayed(player.createVolumeRunnable(0.5f, resId), delay);
    }

    @Override // pch.apps.libraries.ui.base.LifeCycleView
    @CallSuper
    public void onPause() {
        // Dropping the subscription also drops a pending wait for sounds; onResume only clears the
        // flag, so startWhenSoundsReady must be called again.
        this.paused = true;
        Subscription subscription = this.soundLoadSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
            this.soundLoadSubscription = null;
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override // pch.apps.libraries.ui.base.LifeCycleView
    @CallSuper
    public final void onResume() {
        this.paused = false;
    }

    @Override // pch.apps.libraries.ui.base.LifeCycleView
    @CallSuper
    public void onStop() {
        Timber.tag(getClass().getName()).d("Animation onStopped!");
        SoundPlayer player = this.soundPlayer;
        if (player != null) {
            // Stops the current resource ids before reset unloads them.
            player.stop(getSoundResourceIds());
        }
        reset();
    }

    public abstract int[] getSoundResourceIds();

    public void reset() {
        // Releases resources first, then drops the listeners.
        releaseResources();
        ArrayList<AnimationListener> arrayList = this.listeners;
        if (arrayList != null) {
            arrayList.clear();
            this.listeners = null;
        }
    }

    public void setSoundPlayer(SoundPlayer playerBuilder) {
        // Replaces the player and loads the subclass ids into it, resetting the ready state.
        loadSounds(playerBuilder, getSoundResourceIds());
    }

    public abstract void startAnimation();

    public final void addAnimationListener(AnimationListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
    }

    public static int[] concatIntArrays(int[] a, int[] b) {
        // Copies a and pads it to the combined length, then copies b in after a; [1,2] and [3]
        // give [1,2,3].
        int[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
