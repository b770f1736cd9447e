/*
 * Plays the "Great" slot win: timed fades, scales and movements over the views of the
 * slots_win_animation_great layout, plus one sound. startAnimation builds every child animator and
 * joins them in one AnimatorSet whose children all begin together, staggered only by their own
 * start delays. It then starts the set and calls onFinished when the set ends. createEntrance
 * reads each view's current position and size at call time, so startAnimation needs views that are
 * already laid out. Several animators, including every entrance, are also kept in the inherited
 * animators list.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.great;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.SlotsWinAnimationGreatBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationBuilder;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Encapsulates the logic for the "Great" win effect
 */
public class GreatSlotsWinAnimation extends Animation {

    public final SlotsWinAnimationGreatBinding binding;

    public GreatSlotsWinAnimation(final Context context, final SoundPlayer soundPlayer) {
        super(context, null, 0, soundPlayer);

        final View inflated = LayoutInflater.from(getContext()).inflate(R.layout.slots_win_animation_great, this, false);
        addView(inflated);
        binding = SlotsWinAnimationGreatBinding.bind(inflated);
    }

    @Override
    public int[] getSoundResourceIds() {
        // Lists the single sound that startAnimation plays.
        return new int[]{R.raw.fx_slots_great_win};
    }

    /**
     * X runs from the horizontally centered spot back to the view's laid-out x, while Y hops up by
     * half the view's height and returns. For a parent 1000 px wide, a view 200 px wide starts at
     * x 400; at y 400 with height 100, its y goes 400, 350, 400. The view is shown when the delay
     * ends.
     */
    public final ObjectAnimator createEntrance(final View view, final long time, final long startDelay) {
        final float startY = view.getHeight() * 1f;
        final float endX = getWidth() / 2f - view.getWidth() / 2f;
        final ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1),
                PropertyValuesHolder.ofFloat(View.X, endX, view.getX()),
                PropertyValuesHolder.ofFloat(View.Y, view.getY(), view.getY() - startY / 2, view.getY())
        );
        anim.setDuration(time);
        anim.setStartDelay(startDelay);

        anim.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                view.setVisibility(VISIBLE);
            }
        });
        animators.add(anim);
        return anim;
    }

    /**
     * Fades the view out while lifting it half its height above its y at call time. getHeight() /
     * 2 uses integer division.
     */
    public final ObjectAnimator createExit(final View view, final long time, final long startDelay) {
        final ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0),
                PropertyValuesHolder.ofFloat(View.Y, view.getY(), view.getY() - view.getHeight() / 2)
        );
        anim.setDuration(time);
        anim.setStartDelay(startDelay);
        return anim;
    }

    @Override
    public final void startAnimation() {
        final AnimatorSet combinedSet = new AnimatorSet();
        SlotsWinAnimationGreatBinding currentBinding = binding;


        // The background fades in over the first 500 ms and becomes visible only as this fade
        // starts.
        final ObjectAnimator backgroundFade = ObjectAnimator.ofFloat(currentBinding.background, View.ALPHA, 0, 1);
        backgroundFade.setDuration(500);
        backgroundFade.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                binding.background.setVisibility(VISIBLE);
            }
        });
        animators.add(backgroundFade);
        combinedSet.playTogether(backgroundFade);

        final ObjectAnimator sunBurstAnim1 = currentBinding.sunBurst.createRotationAnimator();

        final ObjectAnimator sunBurstScaleAnim = ObjectAnimator.ofPropertyValuesHolder(
                currentBinding.sunBurst,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1));
        sunBurstScaleAnim.setDuration(750);
        // Rotation and a 750 ms grow from zero run together, and this set makes the sun burst
        // visible as it starts.
        final AnimatorSet sunBurstSet = new AnimatorSet();
        sunBurstSet.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                binding.sunBurst.setVisibility(VISIBLE);
            }
        });

        // Separate playTogether calls still start both children with the set, because neither is
        // tied to the other.
        sunBurstSet.playTogether(sunBurstAnim1);
        sunBurstSet.playTogether(sunBurstScaleAnim);

        animators.add(sunBurstSet);
        combinedSet.playTogether(sunBurstSet);

        final Animator glowAnimator = currentBinding.glowingRadiation.createDefaultPulseAnimator(500);
        combinedSet.playTogether(glowAnimator);

        final StarBurstRemixView mainStarBurst = currentBinding.starBurst1;
        // Both bursts are set up with 1150 and begin 600 and 720 ms into the show.
        mainStarBurst.setUpAnimation(1150);
        final AnimatorSet mainBurstAnim = mainStarBurst.getBurstAnimation();
        mainBurstAnim.setStartDelay(600);

        final StarBurstRemixView smallStarBurst = currentBinding.starBurst2;
        smallStarBurst.setUpAnimation(1150);
        final AnimatorSet smallBurstAnim = smallStarBurst.getBurstAnimation();
        smallBurstAnim.setStartDelay(720);

        final AnimatorSet starBursts = new AnimatorSet();
        starBursts.playTogether(mainBurstAnim);
        starBursts.playTogether(smallBurstAnim);
        combinedSet.playTogether(starBursts);

        final AnimatorSet text = new AnimatorSet();
        // The text enters from 0 to 650 ms, then exits from 1700 to 2500 ms.
        text.playTogether(createEntrance(currentBinding.image, 650, 0));
        text.playTogether(createExit(currentBinding.image, 800, 1700));
        combinedSet.playTogether(text);

        final AnimatorSet frames = new AnimatorSet();
        // Both frames enter from 250 to 750 ms and exit from 1750 to 2500 ms.
        frames.playTogether(createEntrance(currentBinding.leftFrame, 500, 250));
        frames.playTogether(createEntrance(currentBinding.rightFrame, 500, 250));
        frames.playTogether(createExit(currentBinding.leftFrame, 750, 1750));
        frames.playTogether(createExit(currentBinding.rightFrame, 750, 1750));
        combinedSet.playTogether(frames);

        // onFinished runs once the longest child ends, and the rotation and glow lengths are not
        // set in this method.
        combinedSet.addListener(new SimpleEndAnimatorListener() {
            @Override
            public final void onAnimationFinished(final Animator animation) {
                onFinished();
            }
        });

        animators.add(combinedSet);
        combinedSet.start();

        // The sound starts right after the set is started and follows none of its delays.
        playSound(R.raw.fx_slots_great_win);
    }

    /**
     * Creates this animation from the context and sound player held by AnimationBuilder.
     */
    public static class Builder extends AnimationBuilder {

        @Override
        public final Animation createAnimation() {
            return new GreatSlotsWinAnimation(context, soundPlayer);
        }
    }
}
