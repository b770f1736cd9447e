/*
 * Plays the VIP splash: a circle drops in, two door images close, a logo drops and bounces, the
 * doors rotate and slide apart, and the logo and circle grow and fade away. The constructor
 * inflates the layout and picks the door drawables, the logo drawable and three logo scales from
 * the sub-screen type. startAnimation chains the helper animators in one AnimatorSet by start
 * order. Several of those animators are also stored in the inherited animators list. The last
 * animator's end triggers onFinished, and the set's start triggers notifyStarted.
 */
package pch.apps.pchsweeps.ui.animations.widgets.vipanimation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ActivityVipAnimationBinding;
import pch.apps.pchsweeps.mvp.model.vip.VipSubScreenType;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationBuilder;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

public class VipAnimation extends Animation {
    public final ActivityVipAnimationBinding binding;

    public float startScale;
    public float endScale;
    public float bounceScale;

    public VipAnimation(final Context context, final SoundPlayer soundPlayer, final VipSubScreenType subScreenType) {
        super(context, null, 0, soundPlayer);

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_vip_animation, this, false);
        addView(view);
        binding = ActivityVipAnimationBinding.bind(view);

        // VIP gets the music images and plain logo; every other sub-screen type gets the service
        // images and service logo.
        binding.image3.setImageDrawable(ContextCompat.getDrawable(getContext(), subScreenType.equals(VipSubScreenType.VIP) ? R.drawable.vip_music_black : R.drawable.vip_service_black));
        binding.image5.setImageDrawable(ContextCompat.getDrawable(getContext(), subScreenType.equals(VipSubScreenType.VIP) ? R.drawable.vip_music_white : R.drawable.vip_service_white));
        binding.image4.setImageDrawable(ContextCompat.getDrawable(getContext(), subScreenType.equals(VipSubScreenType.VIP) ? R.drawable.vip_logo : R.drawable.vip_logo_vip_service));

        // The logo scales are 1.0, 2.0 and 1.1 for VIP, and 1.35, 2.35 and 1.25 otherwise.
        // startScale is the logo's resting size, endScale is its oversized size, and bounceScale
        // is its overshoot.
        startScale = subScreenType.equals(VipSubScreenType.VIP) ? 1.0f : 1.35f;
        endScale = subScreenType.equals(VipSubScreenType.VIP) ? 2.f : 2.35f;
        bounceScale = subScreenType.equals(VipSubScreenType.VIP) ? 1.1f : 1.25f;
    }

    @Override
    public int[] getSoundResourceIds() {
        // This is the only sound startAnimation plays through playSound.
        return new int[]{R.raw.vip_splash_sliding_doors};
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pausing also pauses the sound player, so the door sound does not keep playing while
        // paused.
        soundPlayer.pause();
    }

    @Override
    public final void startAnimation() {
        final AnimatorSet animatorSet = new AnimatorSet();

        final Animator circleAnim = getDropCircleAnimator();

        // shiftX is half of the triple_space dimension in pixels; for example, 48 px gives 24 px.
        final float shiftX = getContext().getResources().getDimension(R.dimen.triple_space) / 2;

        // image5 starts shiftX to the right of its current X and slides back in 100 ms; image3
        // mirrors this on the left.
        final ObjectAnimator rightImageTranslateX = ObjectAnimator.ofPropertyValuesHolder(
                binding.image5,
                PropertyValuesHolder.ofFloat(View.X, binding.image5.getX() + shiftX, binding.image5.getX())
        );
        rightImageTranslateX.setDuration(100);
        rightImageTranslateX.setInterpolator(new AccelerateInterpolator(.2f));
        rightImageTranslateX.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // The effect layout appears and the door sound starts at the moment the doors
                // begin closing.
                binding.effectLayout.setVisibility(VISIBLE);

                playSound(R.raw.vip_splash_sliding_doors);
            }
        });
        animators.add(rightImageTranslateX);

        final ObjectAnimator leftImageTranslateX = ObjectAnimator.ofPropertyValuesHolder(
                binding.image3,
                PropertyValuesHolder.ofFloat(View.X, binding.image3.getX() - shiftX, binding.image3.getX())
        );
        leftImageTranslateX.setDuration(100);
        leftImageTranslateX.setInterpolator(new AccelerateInterpolator(.2f));

        // A rotation from 0 to 0 changes nothing, so rotation2 only acts as a 600 ms pause in the
        // chain; rotation3 does the same.
        final ObjectAnimator rotation2 = ObjectAnimator.ofFloat(binding.effectLayout, View.ROTATION, 0.f, 0.f);
        rotation2.setDuration(600);

        final Animator logoAnim = getDropLogoAnimator();

        final ObjectAnimator logoFadeInAnimator = ObjectAnimator.ofFloat(binding.image4, View.ALPHA, 0.3f, 1.f);
        logoFadeInAnimator.setDuration(300);

        final ObjectAnimator rotation3 = ObjectAnimator.ofFloat(binding.effectLayout, View.ROTATION, 0.f, 0.f);
        rotation3.setDuration(600);

        final ObjectAnimator rotatingDoors = getRotatingDoorsAnimator();

        // rotation4 holds the effect layout at -90, where rotatingDoors leaves it, for 300 ms
        // before the doors slide apart.
        final ObjectAnimator rotation4 = ObjectAnimator.ofFloat(binding.effectLayout, View.ROTATION, -90f, -90f);
        rotation4.setDuration(300);

        // These slides reuse the X values read when startAnimation runs and use the default 300 ms
        // duration.
        final ObjectAnimator rightImageSlideAnim = ObjectAnimator.ofFloat(binding.image5, View.X, binding.image5.getX(), binding.image5.getX() + shiftX);
        final ObjectAnimator leftImageSlideAnim = ObjectAnimator.ofFloat(binding.image3, View.X, binding.image3.getX(), binding.image3.getX() - shiftX);

        leftImageSlideAnim.addListener(new SimpleEndAnimatorListener() {
            @Override
            public void onAnimationFinished(final Animator animation) {
                // Once the doors have slid shiftX outward, both door images are hidden.
                binding.image5.setVisibility(View.INVISIBLE);
                binding.image3.setVisibility(View.INVISIBLE);
            }
        });
        animators.add(leftImageSlideAnim);

        final Animator logoScaleAnimator = getRaiseLogoAnimator();

        final Animator circleScaleAnimator = getRaiseCircleAnimator();

        final ObjectAnimator backgroundFadeOutAnimator = getBackgroundFadeOutAnimator();

        final ObjectAnimator finalWith = getFinalWaitAnimator();

        // The timeline in ms: circle 500–800, doors close 800–900, pause to 1500, logo drop and
        // fade-in 1500–1800, pause to 2400, doors rotate to 2700, hold to 3000, slides and logo
        // raise 3000–3300, circle raise 3300–3600 with the overlay fade 3300–3400, and the final
        // wait 3600–4400.
        animatorSet.play(circleAnim).after(500);
        animatorSet.play(rightImageTranslateX).with(leftImageTranslateX).after(circleAnim);
        animatorSet.play(rotation2).after(leftImageTranslateX);
        animatorSet.play(logoAnim).with(logoFadeInAnimator).after(rotation2);
        animatorSet.play(rotation3).after(logoAnim);
        animatorSet.play(rotatingDoors).after(rotation3);
        animatorSet.play(rotation4).after(rotatingDoors);
        animatorSet.play(rightImageSlideAnim).with(leftImageSlideAnim).with(logoScaleAnimator).after(rotation4);
        animatorSet.play(circleScaleAnimator).with(backgroundFadeOutAnimator).after(logoScaleAnimator);
        animatorSet.play(finalWith).after(circleScaleAnimator);

        animatorSet.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // The set starts immediately, so notifyStarted runs before the 500 ms lead-in
                // delay, not when the circle appears.
                notifyStarted();
            }
        });

        animatorSet.start();
    }

    @NonNull
    private ObjectAnimator getRotatingDoorsAnimator() {
        // The effect layout accelerates from 0 to -90 degrees over 300 ms.
        final ObjectAnimator rotatingDoors = ObjectAnimator.ofFloat(binding.effectLayout, View.ROTATION, 0.f, -90.f);
        rotatingDoors.setInterpolator(new AccelerateInterpolator());
        rotatingDoors.setDuration(300);
        animators.add(rotatingDoors);

        return rotatingDoors;
    }

    @NonNull
    public ObjectAnimator getBackgroundFadeOutAnimator() {
        final ObjectAnimator backgroundFadeOutAnimator = ObjectAnimator.ofFloat(binding.circleOverlay, View.ALPHA, 1.f, 0.f);
        backgroundFadeOutAnimator.setDuration(100);
        animators.add(backgroundFadeOutAnimator);

        return backgroundFadeOutAnimator;
    }

    @NonNull
    public Animator getDropCircleAnimator() {
        // Four evenly spaced values over 300 ms give a 100 ms drop from 1.4 to 1.0, a rise to 1.1,
        // and a settle at 1.0.
        final PropertyValuesHolder scaleXAnim = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.4f, 1.f, 1.1f, 1.0f);
        final PropertyValuesHolder scaleYAnim = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.4f, 1.f, 1.1f, 1.0f);

        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(binding.image2, scaleXAnim, scaleYAnim);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                binding.image2.setVisibility(View.VISIBLE);
            }
        });
        animators.add(animator);

        return animator;
    }

    @NonNull
    public Animator getDropLogoAnimator() {
        // The logo starts oversized and settles with a bounce; for VIP that is 2.0, then 1.0, then
        // 1.1, then 1.0.
        final PropertyValuesHolder scaleXAnim = PropertyValuesHolder.ofFloat(View.SCALE_X, endScale, startScale, bounceScale, startScale);
        final PropertyValuesHolder scaleYAnim = PropertyValuesHolder.ofFloat(View.SCALE_Y, endScale, startScale, bounceScale, startScale);

        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(binding.image4, scaleXAnim, scaleYAnim);
        animator.setDuration(300);
        animator.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // image1 is removed from layout as the logo starts dropping, and the star burst
                // fires 100 ms later through this view's message queue.
                binding.image1.setVisibility(View.GONE);

                VipAnimation.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.starBurstView.startBurst();
                    }
                }, 100);
            }
        });
        animators.add(animator);

        return animator;
    }

    @NonNull
    public ObjectAnimator getFinalWaitAnimator() {
        // A rotation from 0 to 0 on the overlay acts as an 800 ms hold, and its end calls
        // onFinished to close the sequence.
        final ObjectAnimator finalWith = ObjectAnimator.ofFloat(binding.circleOverlay, View.ROTATION, 0.f, 0.f);
        finalWith.addListener(new SimpleEndAnimatorListener() {
            @Override
            public void onAnimationFinished(final Animator animation) {
                onFinished();
            }
        });
        finalWith.setDuration(800);
        animators.add(finalWith);

        return finalWith;
    }

    @NonNull
    public Animator getRaiseCircleAnimator() {
        // The circle doubles in size while fading from opaque to invisible over 300 ms.
        final PropertyValuesHolder scaleXAnim = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.f, 2.f);
        final PropertyValuesHolder scaleYAnim = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.f, 2.f);
        final PropertyValuesHolder fadeOutAnim = PropertyValuesHolder.ofFloat(View.ALPHA, 1.f, 0.f);

        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(binding.image2, scaleXAnim, scaleYAnim, fadeOutAnim);
        animator.setDuration(300);

        return animator;
    }

    @NonNull
    public Animator getRaiseLogoAnimator() {
        // The reverse of the drop: the logo grows from startScale to endScale while fading out.
        final PropertyValuesHolder scaleXAnim = PropertyValuesHolder.ofFloat(View.SCALE_X, startScale, endScale);
        final PropertyValuesHolder scaleYAnim = PropertyValuesHolder.ofFloat(View.SCALE_Y, startScale, endScale);
        final PropertyValuesHolder fadeOutAnim = PropertyValuesHolder.ofFloat(View.ALPHA, 1.f, 0.f);

        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(binding.image4, scaleXAnim, scaleYAnim, fadeOutAnim);
        animator.setDuration(300);

        return animator;
    }

    /**
     * subScreenType must be set before creating the animation, because the constructor calls
     * equals on it and a null value would throw.
     */
    public static class Builder extends AnimationBuilder {
        public VipSubScreenType subScreenType;

        public Builder() {
        }

        @Override
        public final Animation createAnimation() {
            return new VipAnimation(context,
                    soundPlayer, subScreenType);
        }
    }

}
