/*
 * Draws the ship-blast beam and builds its timed animation. The constructor inflates the beam
 * layout into this frame and keeps the beam view and its LaserView child. createBeamAnimation puts
 * three animators in one set, all started together: the beam charges up, then blasts out and
 * fades, while the laser fires. The order comes from each animator's start delay, which is a fixed
 * fraction of the overall duration.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.StringFormatter;
import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.pchsweeps.R;

public class BeamView extends FrameLayout
{
    /**
     * The beam image that charges up, rotates and fades. It is looked up from the inflated layout.
     */
    public View beam;
    /**
     * Child laser whose createFireAnimator supplies the firing part of the beam animation.
     */
    public LaserView laser;

    public BeamView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.shipblast_beam_view, this);

        beam    = findViewById(R.id.blaster_beam_laser);
        laser   = findViewById(R.id.beam_laser);
    }

    /**
     * Creates an animation set that combines animations for the beam rotation, growth and fade out
     * and the laser fire animation.
     *
     * @param overallAnimDurationMs     Overall time this beam will animate
     * @param animationDelayMs          If positive, the animation will only start after this delay (in milliseconds)
     */
    public final AnimatorSet createBeamAnimation(long overallAnimDurationMs, long animationDelayMs)
    {
        // Each duration and offset is a fraction of overallAnimDurationMs. At 1000 ms the charge
        // runs 0–230 ms, the fade 590–690 ms and the laser 590–990 ms.
        final float chargeDuration = 0.23f, beamLaunchOffset = 0.0f;
        final float beamFadeDuration = 0.1f, beamFadeOffset = 0.59f;
        final float laserFireDuration = 0.4f, fireOffset = beamFadeOffset;

        // Rotation goes from 45 to 765 degrees, which is exactly two full turns that end at the
        // starting angle.
        Keyframe bun = Keyframe.ofFloat(0f, 45f);
        Keyframe pun = Keyframe.ofFloat(1f, 765f);

        PropertyValuesHolder rotateBeam = PropertyValuesHolder.ofKeyframe(ROTATION, bun, pun);

        Keyframe hidden = Keyframe.ofFloat(0f, 0f);
        Keyframe show = Keyframe.ofFloat(1f, 1f);

        // During the charge the beam grows from scale 0 to full size on both axes.
        PropertyValuesHolder bootUpX    = PropertyValuesHolder.ofKeyframe(FrameLayout.SCALE_X, hidden, show);
        PropertyValuesHolder bootUpY    = PropertyValuesHolder.ofKeyframe(SCALE_Y, hidden, show);

        ObjectAnimator beamChargeAnim = ObjectAnimator.ofPropertyValuesHolder(beam, rotateBeam, bootUpX, bootUpY);
        // Makes the beam visible at the moment charging starts.
        beamChargeAnim.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                beam.setVisibility(VISIBLE);
            }
        });
        // The long cast truncates, so 1001 ms × 0.23 = 230.23 gives a 230 ms charge.
        beamChargeAnim.setDuration((long) (overallAnimDurationMs * chargeDuration));
        beamChargeAnim.setStartDelay((long) (overallAnimDurationMs * beamLaunchOffset));

        Keyframe fullSize = Keyframe.ofFloat(0f, 1f);
        // The beam grows to four times its size while alpha fades it to 0.
        Keyframe fourTimesSize = Keyframe.ofFloat(1f, 4f);

        PropertyValuesHolder blastOutX  = PropertyValuesHolder.ofKeyframe(SCALE_X, fullSize, fourTimesSize);
        PropertyValuesHolder blastOutY  = PropertyValuesHolder.ofKeyframe(SCALE_Y, fullSize, fourTimesSize);

        Keyframe beamOn = Keyframe.ofFloat(0f, 1f);
        Keyframe beamOff = Keyframe.ofFloat(1f, 0f);

        PropertyValuesHolder fadeBeam   = PropertyValuesHolder.ofKeyframe(ALPHA, beamOn, beamOff);

        // The fade animates the same scale properties as the charge. It does not overlap with it,
        // because the charge ends at 23% and the fade begins at 59%.
        ObjectAnimator beamDeactivationAnim = ObjectAnimator.ofPropertyValuesHolder(beam, blastOutX, blastOutY, fadeBeam);
        beamDeactivationAnim.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                beam.setVisibility(VISIBLE);
            }
        });
        beamDeactivationAnim.setDuration((long) (overallAnimDurationMs * beamFadeDuration));
        beamDeactivationAnim.setStartDelay((long) (overallAnimDurationMs * beamFadeOffset));

        // The laser starts together with the fade, at 59%, and runs for 40% of the overall time.
        AnimatorSet beamFireAnim = laser.createFireAnimator((long) (overallAnimDurationMs * laserFireDuration), (long) (overallAnimDurationMs * fireOffset));

        // The outer set comes from StringFormatter.animatorSetWithDelay with the requested delay.
        // All three parts then play together, and their own start delays set the sequence.
        AnimatorSet animatorSet = StringFormatter.animatorSetWithDelay(animationDelayMs);

        animatorSet.playTogether(beamChargeAnim, beamDeactivationAnim, beamFireAnim);

        return animatorSet;
    }
}
