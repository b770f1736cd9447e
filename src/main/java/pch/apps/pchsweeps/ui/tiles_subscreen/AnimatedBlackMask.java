/*
 * A full-size black overlay that starts fully transparent and, on request, fades in to 60% opacity
 * after a delay. onDestroy tears down the running fade so it can no longer call back or change the
 * alpha.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.ironsource.sdk.mediation.R;

import pch.apps.libraries.ui.base.LifeCycleView;

public class AnimatedBlackMask extends LinearLayout implements LifeCycleView {
    public ObjectAnimator animator;

    public AnimatedBlackMask(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        // Alpha 0 keeps the mask invisible until startFade runs.
        this.setAlpha(0f);
    }

    public final void startFade(long delay, long duration) {
        // Each call builds a fresh animator from alpha 0 to 0.6 and keeps only the newest in the
        // field, which onDestroy later stops.
        this.animator = ObjectAnimator.ofFloat(this, LinearLayout.ALPHA, 0f, 0.6f);

        this.animator.setStartDelay(delay);
        this.animator.setDuration(duration);

        this.animator.start();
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
        // Returns early when no fade was ever started or the mask was already destroyed.
        if (this.animator == null) {
            return;
        }

        // Listeners are removed before cancel because cancelling fires their cancel and end
        // callbacks.
        this.animator.removeAllListeners();
        this.animator.cancel();

        this.animator = null;
    }
}
