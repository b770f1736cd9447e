/*
 * Inflates the blaster layout and supplies animators for its shots and impacts. The constructor
 * looks up the blast, glow, flash and laser views, then builds scale and alpha property holders
 * once. The two factory methods reuse these holders on whichever view they are given.
 * createShotAnimator applies the overshooting grow scale and makes its view visible on start.
 * createImpactAnimator pairs the shared alpha fade with a scale toward a given size.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.pchsweeps.R;

public class BlasterView extends FrameLayout
{
    public View blastView;
    public View leftGlow;
    public View rightGlow;
    public View flash;

    public LaserView laser;

    /**
     * Built in the constructor and shared by every animator that the factory methods create.
     */
    public PropertyValuesHolder scaleXHolder;
    public PropertyValuesHolder scaleYHolder;
    public PropertyValuesHolder alphaHolder;

    public BlasterView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        inflate(getContext(), R.layout.shipblast_blaster_view, this);

        blastView   = findViewById(R.id.blaster_beam_laser);

        leftGlow    = findViewById(R.id.blaster_glow_left);
        rightGlow   = findViewById(R.id.blaster_glow_right);
        flash       = findViewById(R.id.blaster_flash);

        laser       = findViewById(R.id.beam_laser);

        // Scale goes from 0 up to an overshoot of 1.2 at 90%, then settles at 1. With a 500 ms
        // shot, that means 1.2 at 450 ms and 1.0 at 500 ms.
        Keyframe hidden = Keyframe.ofFloat(0f, 0f);
        Keyframe oomph = Keyframe.ofFloat(0.9f, 1.2f);
        Keyframe show = Keyframe.ofFloat(1f, 1f);

        scaleXHolder   = PropertyValuesHolder.ofKeyframe(FrameLayout.SCALE_X, hidden, oomph, show);
        scaleYHolder   = PropertyValuesHolder.ofKeyframe(FrameLayout.SCALE_Y, hidden, oomph, show);

        // The alpha keyframes set full opacity at the midpoint and 0 at the end.
        alphaHolder = PropertyValuesHolder.ofKeyframe(FrameLayout.ALPHA,
                Keyframe.ofFloat(0.5f, 1f),
                Keyframe.ofFloat(1f, 0f));
    }

    /**
     * Animates view with the shared overshoot scale, after offset ms. The listener makes view
     * visible at start, so it can stay hidden until its shot begins.
     */
    public final ObjectAnimator createShotAnimator(final View view, long animDuration, long offset)
    {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder);
        animator.setDuration(animDuration);
        animator.setStartDelay(offset);

        animator.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation)
            {
                view.setVisibility(VISIBLE);
            }
        });

        return animator;
    }

    /**
     * Combines the shared alpha fade with a scale whose keyframes go from 1 at the start to
     * finalScale at the midpoint. For example, finalScale 2 and 400 ms give keyframes of 1 at 0 ms
     * and 2 at 200 ms.
     */
    public final ObjectAnimator createImpactAnimator(float finalScale, long animDuration, long offset, View view)
    {
        PropertyValuesHolder scaleXImpact = PropertyValuesHolder.ofKeyframe(FrameLayout.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.5f, finalScale));
        PropertyValuesHolder scaleYImpact = PropertyValuesHolder.ofKeyframe(FrameLayout.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.5f, finalScale));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, alphaHolder, scaleXImpact, scaleYImpact);
        animator.setDuration(animDuration);
        animator.setStartDelay(offset);

        return animator;
    }
}
