/*
 * A radiation view that can first move to the centre of a target rectangle and then play the
 * inherited pulse. Its tint and pulse intensity come from XML attributes, falling back to white
 * and 4.0. The tint is applied once, in the constructor, with MULTIPLY blending.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.ironsource.sdk.mediation.R;

import pch.apps.libraries.ui.common.RadiationView;
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

public class AnchoredRadiationView extends RadiationView {
    public int filterColor = ContextCompat.getColor(getContext(), R.color.white);
    public float intensity = 4.0f;

    public AnchoredRadiationView(Context context, AttributeSet set) {
        super(context, set, 0);
        if (set != null) {
            TypedArray attrs = getContext().getTheme().obtainStyledAttributes(set, pch.apps.pchsweeps.R.styleable.AnchoredRadiationView, 0, 0);
            try {
                // Missing attributes keep the
                // defaults above.
                this.filterColor = attrs.getColor(pch.apps.pchsweeps.R.styleable.AnchoredRadiationView_radiation_tint, this.filterColor);
                this.intensity = attrs.getFloat(pch.apps.pchsweeps.R.styleable.AnchoredRadiationView_brightness, this.intensity);
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                attrs.recycle();
            }
        }
        getRadiationImageView().setColorFilter(this.filterColor, PorterDuff.Mode.MULTIPLY);
    }

    // Jumps to the centre of the target bounds, then plays the pulse.
    public final AnimatorSet createAnchoredAnimation(long duration, long startDelay, Point targetPoint, Point targetBound, RadiationAnimatorListener listener) {
        AnimatorSet animation = new AnimatorSet();
        // Top-left position that puts this view's centre on the rectangle's centre. For point
        // (100,200), bound (40,60) and an 80x80 view, this gives (80,190). It reads the current
        // size, so it must be called after layout.
        Point targetMidPoint = new Point((targetPoint.x + (targetBound.x / 2)) - (getWidth() / 2), (targetPoint.y + (targetBound.y / 2)) - (getHeight() / 2));
        ObjectAnimator moveToTarget = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.X, (float) targetMidPoint.x), PropertyValuesHolder.ofFloat(View.Y, (float) targetMidPoint.y));
        // A 1 ms move acts as a jump; the start delay on this first step delays the whole set.
        moveToTarget.setDuration(1);
        moveToTarget.setStartDelay(startDelay);
        if (listener != null) {
            // onStart fires when the jump begins, which is after the start delay.
            moveToTarget.addListener(new SimpleStartAnimatorListener() {
                @Override // pch.apps.libraries.ui.common.SimpleStartAnimatorListener
                public void onAnimationStart(Animator animation) {
                    listener.onStart();
                }
            });
        }
        Animator radiateAnimator = createPulseAnimator(duration, 0, this.intensity);
        radiateAnimator.setInterpolator(new DecelerateInterpolator());
        // The pulse starts only after the jump ends. The set is returned unstarted, so the caller
        // must start it.
        animation.playSequentially(moveToTarget, radiateAnimator);
        return animation;
    }

    public interface RadiationAnimatorListener {
        void onStart();
    }
}
