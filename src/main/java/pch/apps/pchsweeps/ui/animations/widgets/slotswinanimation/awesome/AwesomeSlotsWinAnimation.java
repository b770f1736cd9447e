/*
 * Runs the awesome tier of the slots win animation on views inflated from its layout binding.
 * startAnimation plays five parts together in one AnimatorSet: a background fade, a sunburst spin
 * and scale, the glowing radiation pulse, a delayed star burst, and the result image popping in
 * and later floating away. It also starts the awesome_win sound at the same moment. The helpers
 * register their animators in the inherited animators list. When the whole set ends, onFinished is
 * called. Builder creates the instance from the context and sound player set on it.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.awesome;

import static android.animation.PropertyValuesHolder.ofFloat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.SlotsWinAnimationAwesomeBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationBuilder;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;
import pch.apps.pchsweeps.ui.animations.widgets.common.SunBurstRaysView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public class AwesomeSlotsWinAnimation extends Animation {

    public final SlotsWinAnimationAwesomeBinding binding;

    public AwesomeSlotsWinAnimation(final Context context, final SoundPlayer soundPlayer) {
        super(context, null, 0, soundPlayer);
        // Inflating with attachToRoot true adds the layout's views as children of this view, and
        // the binding keeps references to them.
        binding = SlotsWinAnimationAwesomeBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public final void startAnimation() {
        final AnimatorSet mainAnimation = new AnimatorSet();
        // All parts start together, and their own durations and delays set the timeline. The
        // background takes 0 to 500 ms and the sunburst scale 0 to 750 ms. The star burst waits
        // 600 ms (1200 / 2) and is set up for 1150 ms. The result image pops in over 0 to 650 ms
        // and fades out from 1700 to 2500 ms.
        mainAnimation.playTogether(
                //Background
                backgroundFadeIn(binding.background, 500L),
                //Sunburst
                sunBurstAnimation(binding.sunBurst, 500L),
                //Glowing Radiation
                binding.glowingRadiation.createDefaultPulseAnimator(500L),
                //StarBurst
                starBurstAnimation(binding.starBurst, 1150L, 1200 / 2),
                //Result
                resultAnimation(binding.image));
        mainAnimation.addListener(new SimpleEndAnimatorListener() {

            @Override
            public void onAnimationFinished(final Animator animation) {
                AwesomeSlotsWinAnimation.this.onFinished();
            }
        });
        animators.add(mainAnimation);
        mainAnimation.start();

        // The sound starts with the animators rather than after them; it uses index 0, the only
        // entry in getSoundResourceIds.
        playSound(getSoundResourceIds()[0]);
    }

    private AnimatorSet resultAnimation(final ImageView image) {
        // These positions come from the current layout, so they are meaningful only once the image
        // and this view have been measured. For a view width of 1000 and an image width of 200,
        // xStart = 400, and the image slides from the horizontal centre to its laid-out x.
        final float xStart = getWidth() / 2f - image.getWidth() / 2f;
        final float xEnd = image.getX();
        final AnimatorSet mainAnimation = new AnimatorSet();
        final ObjectAnimator glowIn = ObjectAnimator.ofPropertyValuesHolder(image,
                ofFloat(View.ALPHA, 0.3f, 1),
                ofFloat(View.SCALE_X, 0.5f, 1),
                ofFloat(View.SCALE_Y, 0.5f, 1),
                ofFloat(View.X, xStart, xEnd),
                ofFloat(View.Y, image.getY() + image.getHeight() / 4f,
                        image.getY() - image.getHeight() / 4f, image.getY()));
        glowIn.setDuration(650L);
        glowIn.setStartDelay(0);
        glowIn.addListener(new SimpleStartAnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                image.setVisibility(View.VISIBLE);
            }
        });
        animators.add(glowIn);
        // While fading out, the image rises by half its height and grows to 1.4 times its size.
        final ObjectAnimator fadeOutUp = ObjectAnimator.ofPropertyValuesHolder(image,
                ofFloat(View.ALPHA, 1, 0),
                ofFloat(View.Y, image.getY(),
                        image.getY() - image.getHeight() / 2),
                ofFloat(View.SCALE_X, 1, 1.4f),
                ofFloat(View.SCALE_Y, 1, 1.4f));
        fadeOutUp.setDuration(800L);
        // The delay adds up to 1700 ms, so the image holds at full opacity for 1050 ms after the
        // 650 ms pop-in ends.
        fadeOutUp.setStartDelay(500L + 650L + 550L + 0L);

        // Each playTogether call adds its animator to the same set, so both start with the set;
        // fadeOutUp's own start delay is what places it after glowIn.
        mainAnimation.playTogether(glowIn);
        mainAnimation.playTogether(fadeOutUp);

        return mainAnimation;
    }

    private AnimatorSet sunBurstAnimation(final SunBurstRaysView sunBurst, final long backgroundAnimationTime) {
        final ObjectAnimator sunBurstSpin = sunBurst.createRotationAnimator();
        final ObjectAnimator scaleSunBurst = ObjectAnimator.ofPropertyValuesHolder(sunBurst,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f));
        // The scale-up lasts 1.5 times the background time, so 500 ms gives 500 + 250 = 750 ms.
        scaleSunBurst.setDuration(backgroundAnimationTime + Math.round(backgroundAnimationTime * 0.5));
        final AnimatorSet sunBurstFadeIn = new AnimatorSet();
        // The sunburst becomes visible only when the set starts, just as it begins scaling up from
        // 0.
        sunBurstFadeIn.addListener(new SimpleStartAnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                sunBurst.setVisibility(View.VISIBLE);
            }
        });
        sunBurstFadeIn.playTogether(sunBurstSpin);
        sunBurstFadeIn.playTogether(scaleSunBurst);
        animators.add(sunBurstFadeIn);
        return sunBurstFadeIn;
    }

    private ObjectAnimator backgroundFadeIn(final View background, final long backgroundAnimationTime) {
        final ObjectAnimator showAnimation = ObjectAnimator.ofFloat(background, View.ALPHA, 0f, 1f);
        showAnimation.setDuration(backgroundAnimationTime);
        showAnimation.addListener(new SimpleStartAnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                background.setVisibility(View.VISIBLE);
            }
        });
        animators.add(showAnimation);
        return showAnimation;
    }

    private AnimatorSet starBurstAnimation(final StarBurstRemixView starBurst, final long starBurstAnimationTime, final long starBurstStartDelay) {
        final AnimatorSet mainAnimation = new AnimatorSet();
        // The star burst view is given the duration before its burst set is fetched. The fetched
        // set is then delayed and wrapped in an outer set that is returned.
        starBurst.setUpAnimation(starBurstAnimationTime);
        final AnimatorSet starBurstAnimation = starBurst.getBurstAnimation();
        starBurstAnimation.setStartDelay(starBurstStartDelay);
        mainAnimation.playTogether(starBurstAnimation);
        return mainAnimation;
    }

    @Override
    public int[] getSoundResourceIds() {
        return new int[]{R.raw.awesome_win};
    }

    /**
     * createAnimation reads the builder's context and soundPlayer fields, so the caller must set
     * them first, as SlotsWinAnimationDialog does before calling build().
     */
    public static class Builder extends AnimationBuilder {

        @Override
        public final Animation createAnimation() {
            return new AwesomeSlotsWinAnimation(context, soundPlayer);
        }
    }
}
