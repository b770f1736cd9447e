/*
 * Draws a two-sided laser, left and right, each made of a laser view and a glow view, and animates
 * it firing. The constructor inflates the layout, stretches both laser views vertically by the
 * screen height and builds one X-scale holder. createFireAnimator applies that holder to all four
 * views. The two sides get different alpha curves, and both sides play together with the same
 * duration and offset. BeamView calls it to build its firing animation.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;
import android.animation.AnimatorSet;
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

public class LaserView extends FrameLayout
{
    public View leftLaser;
    public View leftGlow;
    public View rightLaser;
    public View rightGlow;

    public PropertyValuesHolder scaleXHolder;

    public LaserView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        View.inflate(getContext(), R.layout.shipblast_generic_beam, this);

        leftGlow    = findViewById(R.id.shipblast_generic_beam_glow_left);
        leftLaser   = findViewById(R.id.shipblast_generic_beam_left);
        rightGlow   = findViewById(R.id.shipblast_generic_beam_glow_right);
        rightLaser  = findViewById(R.id.shipblast_generic_beam_right);

        // Scale Y is set to the negative screen height in pixels. For a 1920-pixel-tall screen,
        // each laser is drawn 1920 times its own height and mirrored about its pivot.
        int screenHeightPixels = getContext().getResources().getDisplayMetrics().heightPixels;
        leftLaser.setScaleY(-screenHeightPixels);
        rightLaser.setScaleY(-screenHeightPixels);

        // The X scale opens from 0 to 1 by 11%, holds until 89%, then closes to 0. For 400 ms that
        // means fully open at 44 ms and closing from 356 ms to 400 ms.
        Keyframe hidden = Keyframe.ofFloat(0f, 0f);
        Keyframe bloom = Keyframe.ofFloat(0.11f, 1f);
        Keyframe clean = Keyframe.ofFloat(0.89f, 1f);
        Keyframe end = Keyframe.ofFloat(1f, 0f);

        scaleXHolder   = PropertyValuesHolder.ofKeyframe(FrameLayout.SCALE_X, hidden, bloom, clean, end);
    }

    /**
     * A beam/laser has left and right components, each made of a laser and a glow that share
     * the same scale and fade animation. The left side fades in and the right side fades out.
     */
    public final AnimatorSet createFireAnimator(long animDuration, long offset)
    {
        // Outer set that runs the left and right sub-sets side by side.
        AnimatorSet animator = new AnimatorSet();

        Animator leftLaserAnim;
        {
            // The pivot X is set to half of getWidth(), so the X scale opens and closes around the
            // horizontal middle.
            measure(0,0);
            leftLaser.setPivotX(getWidth()/2);

            // The left side's alpha stays at 0 for the first half, then rises to 1 by 75%.
            Keyframe invisible = Keyframe.ofFloat(0f, 0f);
            Keyframe transparent = Keyframe.ofFloat(0.5f, 0f);
            Keyframe full = Keyframe.ofFloat(0.75f, 1f);

            PropertyValuesHolder alphaHolder    = PropertyValuesHolder.ofKeyframe(ALPHA, invisible, transparent, full);
            ObjectAnimator laserAnimator        = ObjectAnimator.ofPropertyValuesHolder(leftLaser, scaleXHolder, alphaHolder);
            ObjectAnimator glowAnimator         = ObjectAnimator.ofPropertyValuesHolder(leftGlow, scaleXHolder, alphaHolder);
            // Only the glow animator has a listener. Because both animators in this side start
            // together, it makes the laser and the glow visible at the same moment.
            glowAnimator.addListener(new SimpleStartAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    leftLaser.setVisibility(VISIBLE);
                    leftGlow.setVisibility(VISIBLE);
                }
            });

            leftLaserAnim = new AnimatorSet();
            // The duration and start delay are set on the sub-set, so they govern both the laser
            // and the glow of this side.
            leftLaserAnim.setDuration(animDuration);
            leftLaserAnim.setStartDelay(offset);

            ((AnimatorSet) leftLaserAnim).playTogether(glowAnimator, laserAnimator);
        }

        Animator rightLaserAnim;
        {
            measure(0,0);
            rightLaser.setPivotX(getWidth()/2);

            // The right side's alpha keyframes are 1 at the midpoint and 0 at the end.
            Keyframe full = Keyframe.ofFloat(0.5f, 1f);
            Keyframe invisible = Keyframe.ofFloat(1f, 0f);

            PropertyValuesHolder alphaHolder    = PropertyValuesHolder.ofKeyframe(ALPHA, full, invisible);
            ObjectAnimator laserAnimator        = ObjectAnimator.ofPropertyValuesHolder(rightLaser, scaleXHolder, alphaHolder);
            ObjectAnimator glowAnimator         = ObjectAnimator.ofPropertyValuesHolder(rightGlow, scaleXHolder, alphaHolder);
            glowAnimator.addListener(new SimpleStartAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    rightLaser.setVisibility(VISIBLE);
                    rightGlow.setVisibility(VISIBLE);
                }
            });

            rightLaserAnim = new AnimatorSet();
            rightLaserAnim.setDuration(animDuration);
            rightLaserAnim.setStartDelay(offset);

            ((AnimatorSet) rightLaserAnim).playTogether(glowAnimator, laserAnimator);
        }

        // Both sides received the same duration and offset, so their keyframe curves line up in
        // time.
        animator.playTogether(leftLaserAnim, rightLaserAnim);

        return animator;
    }
}
