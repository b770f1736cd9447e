/*
 * Shows the VIP splash as a dialog and links its lifecycle to the VIP event bus. The constructor
 * builds the animation through VipAnimation.Builder and attaches a listener whose onStart posts
 * the NONE event and then runs the caller's optional Listener. Dismissal posts DISMISSED. Both
 * events are skipped, with a warning, when no activity is attached. VipDialogListener is the usual
 * Listener: it fills a Bundle and opens the profile screen on the activity, if that activity still
 * exists.
 */
package pch.apps.pchsweeps.ui.animations.widgets.vipanimation;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.eventbus.VipDialogEventBus;
import pch.apps.pchsweeps.eventbus.VipDialogEventBus.VipAnimationEvent;
import pch.apps.pchsweeps.mvp.model.vip.VipSubScreenType;
import pch.apps.pchsweeps.ui.MainActivityI;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationDialog;

import timber.log.Timber;

public class VipAnimationDialog extends AnimationDialog {
    public final Animation animation;
    public final Animation.AnimationListener animationListener;

    public VipAnimationDialog(final Activity activity,
                              final SoundPlayer soundPlayer,
                              final VipSubScreenType subScreenType,
                              @Nullable final VipDialogListener listener) {
        super(activity, null);

        final VipAnimation.Builder builder = new VipAnimation.Builder();
        // Every builder field is set before build() because build creates the VipAnimation
        // immediately.
        builder.context = getActivity();
        builder.soundPlayer = soundPlayer;
        builder.initialized = true;
        builder.subScreenType = subScreenType;

        animation = builder.build();

        final Listener wrapper = listener;

        // The caller's onComplete runs from onStart, so the follow-up screen opens when the
        // animation starts; onFinish does nothing.
        animationListener = new Animation.AnimationListener() {
            @Override
            public void onStart() {
                if (getActivity() != null) {
                    // NONE is the bus's state while the animation runs (the tiles screen keeps its
                    // tiles disabled until DISMISSED); the activity's simple class name is logged.
                    VipDialogEventBus.getInstance().dispatchEvent(
                            VipAnimationEvent.NONE,
                            getActivity().getClass().getSimpleName()
                    );
                } else {
                    Timber.w("Event Bus was not notified about the Vip Animation start! getActivity()");
                }

                if (null != wrapper) {
                    wrapper.onComplete();
                }
            }

            @Override
            public void onFinish() {

            }
        };
        animation.addAnimationListener(animationListener);
    }

    @Override
    public final Animation getAnimation() {
        return animation;
    }

    @Override
    public final void onDialogDismissed() {
        // Dismissal ends the NONE state that started in onStart.
        if (getActivity() != null) {
            VipDialogEventBus.getInstance().dispatchEvent(
                    VipAnimationEvent.DISMISSED,
                    getActivity().getClass().getSimpleName()
            );
        } else {
            Timber.w("Event Bus was not notified about the Vip Animation ready! getActivity()");
        }
    }

    /**
     * The activity is held weakly, so a pending listener does not keep it alive; if the activity
     * has been collected, onComplete does nothing.
     */
    public static class VipDialogListener implements Listener {
        public final WeakReference<MainActivityI> activityRef;
        public final Bundle bundle;
        public final String mandatoryPath;
        public final boolean mustWaitForAnimation;
        public final Boolean isVipPreview;
        public final VipSubScreenType subScreenType;

        public VipDialogListener(final MainActivityI activity,
                                 final Bundle bundle,
                                 final String mandatoryPath,
                                 final boolean mustWaitForAnimation,
                                 final VipSubScreenType subScreenType,
                                 final Boolean isVipPreview) {

            this.activityRef = new WeakReference<>(activity);
            this.bundle = bundle;
            this.mandatoryPath = mandatoryPath;
            this.mustWaitForAnimation = mustWaitForAnimation;
            this.subScreenType = subScreenType;
            this.isVipPreview = isVipPreview;
        }

        @Override
        public final void onComplete() {
            if (null != activityRef.get()) {
                // The mandatory-path keys are written only when a path is given, so
                // MustWaitForAnimation is omitted without one.
                if (mandatoryPath != null) {
                    bundle.putString("MandatoryPath", mandatoryPath);
                    bundle.putBoolean("MustWaitForAnimation", mustWaitForAnimation);
                }

                // putBoolean takes a primitive, so isVipPreview is unboxed and must not be null;
                // the bundle must not be null either, and it is changed in place.
                bundle.putBoolean("isVipPreview", isVipPreview);
                bundle.putSerializable("vipSubScreenType", subScreenType);

                activityRef.get().openProfile(bundle);
            }
        }
    }

    public interface Listener {
        void onComplete();
    }
}
