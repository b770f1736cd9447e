/*
 * Plays the epic slots win: after inflating a layout with a background, a fireworks show, a flash
 * image, the epic sign and a streak image, startAnimation puts every phase into one AnimatorSet
 * where all phases start together and are spaced only by their own start delays. Each phase
 * builder also records its animator in the inherited animators list. Sounds are scheduled beside
 * the animators, using the fireworks show's start times shifted by the fireworks delay. The sign
 * phases read letters, setups and bursts that EpicSignView creates on its first measure, so
 * startAnimation must run after the sign has been measured.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.EpicSignBinding;
import pch.apps.pchsweeps.databinding.SlotsWinAnimationEpicBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationBuilder;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public class EpicSlotsWinAnimation extends Animation {
    public final SlotsWinAnimationEpicBinding binding;

    public EpicSlotsWinAnimation(Context context,
                                  SoundPlayer soundPlayer) {
        super(context, null, 0, soundPlayer);
        LayoutInflater.from(getContext()).inflate(R.layout.slots_win_animation_epic, this);

        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.background;
        View background = ViewBindings.findChildViewById(this, R.id.background);
        if (background != null) {
            missingId = R.id.fireworks;
            FireworksShowView fireworksShow = (FireworksShowView) ViewBindings.findChildViewById(this, R.id.fireworks);
            if (fireworksShow != null) {
                missingId = R.id.flash;
                ImageView leftImage = (ImageView) ViewBindings.findChildViewById(this, R.id.flash);
                if (leftImage != null) {
                    missingId = R.id.sign;
                    EpicSignView epicSign = (EpicSignView) ViewBindings.findChildViewById(this, R.id.sign);
                    if (epicSign != null) {
                        missingId = R.id.streak;
                        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(this, R.id.streak);
                        if (rightImage != null) {
                            // leftImage is the R.id.flash view and rightImage the R.id.streak
                            // view.
                            binding = new SlotsWinAnimationEpicBinding(this, background, fireworksShow, leftImage, epicSign, rightImage);
                            new Handler();

                            // Start background view as 100% hidden:
                            background.setVisibility(View.INVISIBLE);

                            // Start right side image as 100% hidden,
                            // It will get back in view with an animation
                            rightImage.setVisibility(View.INVISIBLE);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void startAnimation() {
        AnimatorSet animator = new AnimatorSet();

        // Each play call adds an independent node, so every phase begins at time 0 and the
        // timeline comes from start delays: background in from 0 to 360 ms, flash from 480, sign
        // intro from 510, streak from 600, fireworks from 990, sign outro, stars and the loop
        // sound change at 4800, background out from 5580 to 6000.
        animator.play(getBackgroundInAnimation());
        animator.play(getFlashAnimation());
        animator.play(getStreakAnimation());
        animator.play(getSignIntroAnimator());
        animator.play(getFireworksAnimator());
        animator.play(getSignOutroAnimator());
        animator.play(getSignStarsAnimator()); // plays at the same time as the sign outro
        animator.play(getBackgroundOutAnimation());

        // Start the sound effects 
        playSound(R.raw.epic_win_start);
        // Each firework sound is offset by 990 ms, the same start delay given to the fireworks
        // animation, so a firework at 200 ms into the show sounds at 1190 ms; when non-null the
        // array must hold at least five entries, and the three clips are reused in the order 1, 2,
        // 3, 1, 2.
        long[] delays = binding.fireworksShow.getFireworksStart();
        long fireworksDelay = Math.round(990.f);
        if (delays != null) {
            playSoundDelayed(R.raw.epic_win_firework_1, delays[0] + fireworksDelay);
            playSoundDelayed(R.raw.epic_win_firework_2, delays[1] + fireworksDelay);
            playSoundDelayed(R.raw.epic_win_firework_3, delays[2] + fireworksDelay);
            playSoundDelayed(R.raw.epic_win_firework_1, delays[3] + fireworksDelay);
            playSoundDelayed(R.raw.epic_win_firework_2, delays[4] + fireworksDelay);
        }
        long fadeOutStart = Math.round(4800.f);
        // A null player throws here, before the set is started and before onFinished can be
        // reached.
        if (soundPlayer == null) {
            throw new RuntimeException("Sound player not set!");
        }
        // The loop sound's volume runnable, built with 1.0, runs on the inherited handler at 4800
        // ms, the moment the sign outro and star bursts begin.
        Runnable volumeRunnable = soundPlayer.createVolumeRunnable(1.f, R.raw.epic_win_loop);
        handler.postDelayed(volumeRunnable, fadeOutStart);

        // onFinished runs once the whole set, including the last background fade, has ended.
        animator.addListener(new SimpleEndAnimatorListener() {
            @Override
            public final void onAnimationFinished(Animator animation) {
                EpicSlotsWinAnimation.this.onFinished();
            }
        });

        // The outer set is recorded too, next to each phase animator that the builders already
        // added.
        animators.add(animator);
        animator.start();
    }

    /**
     * Fades the background in over 360 ms; visibility must be switched on at start because the
     * constructor made the view INVISIBLE, and alpha alone would not show it.
     */
    private Animator getBackgroundInAnimation() {
        ObjectAnimator backgroundIn = ObjectAnimator.ofFloat(binding.background, ALPHA, 0, 1);
        backgroundIn.setDuration(Math.round(360.f));
        backgroundIn.addListener(new SimpleStartAnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
                binding.background.setVisibility(VISIBLE);
            }
        });
        animators.add(backgroundIn);
        return backgroundIn;
    }

    private Animator getBackgroundOutAnimation() {
        // Starts 5580 ms into the set and lasts 420 ms, ending at 6000 ms, after the sign outro's
        // last letter finishes at about 5351 ms.
        ObjectAnimator backgroundOut = ObjectAnimator.ofFloat(binding.background, ALPHA, 1, 0);
        backgroundOut.setDuration(Math.round(420.f));
        backgroundOut.setStartDelay(Math.round(5580.f));
        animators.add(backgroundOut);
        return backgroundOut;
    }

    private Animator getFlashAnimation() {
        // The slide distance is the image width at the time this is called, so it is 0 if the
        // flash image has not been laid out yet.
        PropertyValuesHolder translation = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X, 0, binding.leftImage.getWidth());

        ObjectAnimator flashAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.leftImage, translation);
        flashAnimator.setDuration(Math.round(210.f));
        flashAnimator.setStartDelay(Math.round(480.f));
        flashAnimator.addListener(new SimpleStartAnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
                binding.leftImage.setVisibility(VISIBLE);
            }
        });

        animators.add(flashAnimator);
        return flashAnimator;
    }

    private Animator getSignIntroAnimator() {
        EpicSignView epicSign = binding.epicSign;
        // The intro spans 990 ms after a 510 ms delay; for example entry 0 gives letterDuration
        // round(0.4 * 990) = 396, landingDuration round(396 * 0.3) = 119, a 24 ms fade and a 277
        // ms twinkle, while entry 9 starts round(0.44 * 990) = 436 ms in and lasts 554 ms, ending
        // at 1500 ms.
        long duration = Math.round(990.f);
        long startDelay = Math.round(510.f);
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> letterAnimators = new ArrayList<>();
        for (int i = 0; i < epicSign.letters.length; i++) {
            EpicSignView.AnimationSetup setup = epicSign.animationSetups.get(i);
            float totalDuration = duration;
            long letterDuration = Math.round(setup.startFraction * totalDuration);
            long landingDuration = Math.round(letterDuration * setup.durationRatio);
            long letterDelay = Math.round(totalDuration * setup.delayFraction);
            TwinklingLetterView letter = epicSign.letters[i];
            AnimatorSet letterSet = new AnimatorSet();

            // The letter shrinks into place from the side
            ObjectAnimator landingAnimator = ObjectAnimator.ofPropertyValuesHolder(letter,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 2.0f, 1.0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.0f, 1.0f),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, setup.translationX, 0.0f));
            // The landing takes durationRatio of the letter's time; the reveal listener is
            // attached to it, not to the whole letter set.
            landingAnimator.setDuration(landingDuration);
            landingAnimator.addListener(new TwinklingLetterRevealListener(letter));

            ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(letter, View.ALPHA, 0.0f, 1.0f);
            // The fade-in covers the first fifth of the landing.
            fadeInAnimator.setDuration(Math.round(landingDuration * 0.2f));

            // Then it twinkles for the rest of its time
            TwinkleView twinkleView = letter.twinkle;
            // Alpha peaks at 20% of the twinkle and falls back to 0, while the twinkle view grows
            // from 0.35 to 1.2.
            Keyframe[] keyframes = {Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.2f, 1.0f),
                    Keyframe.ofFloat(1.0f, 0.0f)};
            ObjectAnimator twinkleAnimator = ObjectAnimator.ofPropertyValuesHolder(twinkleView,
                    PropertyValuesHolder.ofKeyframe(View.ALPHA, keyframes),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.35f, 1.2f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.35f, 1.2f));
            // The twinkle fills what is left of letterDuration after the landing, so landing plus
            // twinkle equals letterDuration.
            twinkleAnimator.setDuration(letterDuration - landingDuration);
            twinkleAnimator.setStartDelay(0L);

            letterSet.playSequentially(landingAnimator, twinkleAnimator);
            // play with no dependency starts the fade together with the landing, not after the
            // twinkle.
            letterSet.play(fadeInAnimator);
            letterSet.setStartDelay(letterDelay);
            letterAnimators.add(letterSet);
        }
        animatorSet.playTogether(letterAnimators);
        // This listener switches the sign to VISIBLE, undoing the INVISIBLE set in EpicSignView's
        // constructor.
        animatorSet.addListener(new EpicSignIntroListener(epicSign));
        animatorSet.setStartDelay(startDelay);
        animators.add(animatorSet);
        return animatorSet;
    }

    private Animator getSignOutroAnimator() {
        EpicSignView epicSign = binding.epicSign;
        long duration = Math.round(510.f);
        long startDelay = Math.round(4800.f);
        float totalDuration = duration;
        // Each letter fades out in round(0.25 * 510) = 128 ms while growing to 1.5x;
        // outroDelayFraction staggers the starts, from 0 ms for entry 0 to round(0.83 * 510) = 423
        // ms for entry 9.
        long letterDuration = Math.round(0.25f * totalDuration);
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> letterAnimators = new ArrayList<>();
        for (int i = 0; i < epicSign.letters.length; i++) {
            long letterDelay = Math.round(epicSign.animationSetups.get(i).outroDelayFraction * totalDuration);
            TwinklingLetterView letter = epicSign.letters[i];
            ObjectAnimator letterAnimator = ObjectAnimator.ofPropertyValuesHolder(letter,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.5f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.5f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f));
            letterAnimator.setDuration(letterDuration);
            letterAnimator.setStartDelay(letterDelay);
            letterAnimators.add(letterAnimator);
        }
        animatorSet.playTogether(letterAnimators);
        animatorSet.setStartDelay(startDelay);
        animators.add(animatorSet);
        return animatorSet;
    }

    private Animator getSignStarsAnimator() {
        EpicSignView epicSign = binding.epicSign;
        long duration = Math.round(1020.f);
        long startDelay = Math.round(4800.f);
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> burstAnimators = new ArrayList<>();
        float totalDuration = duration;
        // Each burst lasts round(0.125 * 1020) = 128 ms and waits burstDelayFraction of 1020 ms,
        // for example 41 ms for entry 0 and 423 ms for entry 9, which matches entry 9's outro
        // delay.
        long burstDuration = Math.round(0.125f * totalDuration);
        for (int i = 0; i < epicSign.starBursts.size(); i++) {
            StarBurstRemixView starBurst = epicSign.starBursts.get(i);
            starBurst.setUpAnimation(burstDuration);
            AnimatorSet burstAnimation = starBurst.getBurstAnimation();

            // Move the burst onto its letter's anchor right as it starts
            PointF anchor = epicSign.letters[i].getAnchor();
            EpicSignBinding signBinding = epicSign.binding;
            // Bursts are children of signLayout, so signLayout's X and Y within the sign are
            // subtracted from the anchor; both are read when this method runs.
            ObjectAnimator positionAnimator = ObjectAnimator.ofPropertyValuesHolder(starBurst,
                    PropertyValuesHolder.ofFloat(View.X, 0.0f, anchor.x - signBinding.signLayout.getX()),
                    PropertyValuesHolder.ofFloat(View.Y, 0.0f, anchor.y - signBinding.signLayout.getY()));
            positionAnimator.setDuration(0L);
            // Adding the mover to the burst's own set ties it to that burst's start delay.
            burstAnimation.playTogether(positionAnimator);
            burstAnimation.setStartDelay(Math.round(epicSign.animationSetups.get(i).burstDelayFraction * totalDuration));
            burstAnimators.add(burstAnimation);
        }
        animatorSet.playTogether(burstAnimators);
        animatorSet.setStartDelay(startDelay);
        animators.add(animatorSet);
        return animatorSet;
    }

    private Animator getStreakAnimation() {
        // Slides the streak from fully left of its start to this view's right edge, with both
        // widths read now, so they are 0 before layout.
        PropertyValuesHolder translation = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X, -binding.rightImage.getWidth(), getWidth());

        ObjectAnimator streakAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.rightImage, translation);
        streakAnimator.setDuration(Math.round(390.f));
        streakAnimator.setStartDelay(Math.round(600.f));
        // Visibility is restored at start because the constructor hid the streak image.
        streakAnimator.addListener(new SimpleStartAnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
                binding.rightImage.setVisibility(VISIBLE);
            }
        });

        animators.add(streakAnimator);
        return streakAnimator;
    }

    private Animator getFireworksAnimator() {
        // The 990 ms start delay is the same offset startAnimation adds to the firework sound
        // times.
        long duration = Math.round(3360.f);
        long startDelay = Math.round(990.f);
        AnimatorSet animatorSet = binding.fireworksShow.createAnimation(duration, startDelay);
        animators.add(animatorSet);
        return animatorSet;
    }

    @Override
    public int[] getSoundResourceIds() {
        // Lists each raw sound that startAnimation plays or adjusts.
        return new int[] {
                R.raw.epic_win_start,
                R.raw.epic_win_firework_1,
                R.raw.epic_win_firework_2,
                R.raw.epic_win_firework_3,
                R.raw.epic_win_loop
        };
    }

    public static class Builder extends AnimationBuilder {

        @Override
        public final Animation createAnimation() {
            // Uses the builder's inherited context and soundPlayer; a null soundPlayer passes
            // construction but makes startAnimation throw.
            return new EpicSlotsWinAnimation(context, soundPlayer);
        }
    }
}
