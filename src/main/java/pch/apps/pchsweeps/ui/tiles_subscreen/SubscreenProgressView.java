/*
 * Relative layout holding the subscreen progress layout, a bonus status that starts as locked, and
 * three counters that setProgress sets together. Its nested listeners are meant to be attached to
 * bonus animators: the start listeners launch the sparkles sprite when an animator begins, and the
 * end listeners hold a reference to the view. The lifecycle callbacks are empty, so forwarding
 * them here changes nothing.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.SubscreenProgressViewBinding;
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;
import timber.log.Timber;

public class SubscreenProgressView extends RelativeLayout implements LifeCycleView {
    public final SubscreenProgressViewBinding binding;

    @Nullable
    public AnimatorSet activeAnimator;

    @Nullable
    public AnimatorSet unlockAnimator;
    public MissionInfo.BonusStatus bonusStatus;
    public int progress = 0;
    public int targetProgress = 0;
    public int pendingCount = 0;

    public SubscreenProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Locked is the starting bonus status until other code changes the field.
        this.bonusStatus = MissionInfo.BonusStatus.BONUS_LOCKED;

        // Inflated without attaching and then added, so the layout root is this view's child and
        // the binding binds that root.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.subscreen_progress_view, this, false);
        addView(root);
        binding = SubscreenProgressViewBinding.bind(root);
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {

    }

    public static final int defaultIndex = 0;

    /**
     * Sets the shown count and the goal total. While a tile path is in flight (ready) the shown
     * count is one step short of the real one, so the target, which a starting tile moves the
     * meter up to, is one more.
     */
    public void setProgress(int progress, int total, boolean ready) {
        this.progress = progress;
        this.pendingCount = total;
        // With progress 3, ready true gives targetProgress 4 and ready false gives 3; pendingCount
        // simply takes the total.
        this.targetProgress = ready ? progress + 1 : progress;
    }

    /**
     * Start listener for the unlock animation; attaching it ties the sparkles to the moment the
     * animator begins.
     */
    public static class BonusUnlockStartListener extends SimpleStartAnimatorListener {
        public final SubscreenProgressView view;

        public BonusUnlockStartListener(SubscreenProgressView progressView) {
            super();
            view = progressView;
        }

        public final void onAnimationStart(android.animation.Animator animation) {
            // A sparkle sprite that is not loaded yet is only logged, tagged with the sprite name,
            // so the animator keeps running without sparkles.
            try {
                this.view.binding.sparkles.start();
            }
            catch(SpriteNotLoadedException e) {
                Timber.tag(this.view.binding.sparkles.getSpriteName()).e(e.getMessage());
            }
        }
    }

    public static class BonusUnlockEndListener extends SimpleEndAnimatorListener {
        public final SubscreenProgressView view;

        public BonusUnlockEndListener(SubscreenProgressView progressView) {
            super();
            view = progressView;
        }

        public final void onAnimationFinished(android.animation.Animator animator) {
            int j = SubscreenProgressView.defaultIndex;
        }
    }

    /**
     * This does the same as BonusUnlockStartListener: it starts the sparkles when the animation starts
     * and logs the error if the sprite is not loaded.
     */
    public static class BonusLockedStartListener extends SimpleStartAnimatorListener {
        public final SubscreenProgressView view;

        public BonusLockedStartListener(SubscreenProgressView progressView) {
            super();
            view = progressView;
        }

        public final void onAnimationStart(android.animation.Animator animation) {
            try {
                this.view.binding.sparkles.start();
            }
            catch(SpriteNotLoadedException e) {
                Timber.tag(this.view.binding.sparkles.getSpriteName()).e(e.getMessage());
            }
        }
    }

    public static class BonusLockedEndListener extends SimpleEndAnimatorListener {
        public final SubscreenProgressView view;

        public BonusLockedEndListener(SubscreenProgressView progressView) {
            super();
            view = progressView;
        }

        public final void onAnimationFinished(android.animation.Animator animator) {
            int j = SubscreenProgressView.defaultIndex;
        }
    }
}
