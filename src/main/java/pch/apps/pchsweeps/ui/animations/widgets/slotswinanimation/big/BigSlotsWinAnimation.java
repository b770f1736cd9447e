/*
 * Plays a big-win celebration made of a background fade, a star shower, a burst, balloons, four
 * star bursts and a sign of letters, together with two win sounds. The constructor resolves every
 * child view into a binding and prepares the star bursts. startAnimation asks each getter for its
 * animator and adds all of them to one AnimatorSet with no links between them. Every piece
 * therefore starts with the set and is placed on the timeline only by its own start delay. Each
 * getter also records its animator in the inherited animators list, and onFinished is called when
 * the set ends.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.big;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.SlotsWinAnimationBigBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationBuilder;
import pch.apps.pchsweeps.ui.animations.widgets.common.BalloonShowView;
import pch.apps.pchsweeps.ui.animations.widgets.common.BurstView;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;
import pch.apps.pchsweeps.ui.animations.widgets.common.StarShower;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public class BigSlotsWinAnimation extends Animation {

    public final SlotsWinAnimationBigBinding binding;

    public BigSlotsWinAnimation(Context context, SoundPlayer soundPlayer) {
        super(context, null, 0, soundPlayer);
        LayoutInflater.from(getContext()).inflate(R.layout.slots_win_animation_big, this);
        // missingId tracks the view being looked up, so a null lookup can be reported by its
        // resource name.
        int missingId = R.id.background;
        View background = ViewBindings.findChildViewById(this, R.id.background);
        if (background != null) {
            missingId = R.id.balloons;
            BalloonShowView balloonShow = (BalloonShowView) ViewBindings.findChildViewById(this, R.id.balloons);
            if (balloonShow != null) {
                missingId = R.id.burst;
                BurstView burst = (BurstView) ViewBindings.findChildViewById(this, R.id.burst);
                if (burst != null) {
                    missingId = R.id.sign;
                    BigSignView bigSign = (BigSignView) ViewBindings.findChildViewById(this, R.id.sign);
                    if (bigSign != null) {
                        missingId = R.id.starShower;
                        StarShower starShower = (StarShower) ViewBindings.findChildViewById(this, R.id.starShower);
                        if (starShower != null) {
                            missingId = R.id.starburstBottomLeft;
                            StarBurstRemixView starBurst1 = (StarBurstRemixView) ViewBindings.findChildViewById(this,
                                    R.id.starburstBottomLeft);
                            if (starBurst1 != null) {
                                missingId = R.id.starburstBottomRight;
                                StarBurstRemixView starBurst2 = (StarBurstRemixView) ViewBindings.findChildViewById(this,
                                        R.id.starburstBottomRight);
                                if (starBurst2 != null) {
                                    missingId = R.id.starburstTopLeft;
                                    StarBurstRemixView starBurst3 = (StarBurstRemixView) ViewBindings.findChildViewById(this,
                                            R.id.starburstTopLeft);
                                    if (starBurst3 != null) {
                                        missingId = R.id.starburstTopRight;
                                        StarBurstRemixView starBurst4 = (StarBurstRemixView) ViewBindings.findChildViewById(this,
                                                R.id.starburstTopRight);
                                        if (starBurst4 != null) {
                                            // The binding is built by hand from the views just
                                            // found, in the order its constructor takes them.
                                            binding = new SlotsWinAnimationBigBinding(this, background, balloonShow,
                                                    burst, bigSign, starShower, starBurst1, starBurst2, starBurst3,
                                                    starBurst4);

                                            // The background stays hidden until its fade-in starts
                                            // and makes it visible.
                                            binding.background.setVisibility(INVISIBLE);
                                            // The star bursts are prepared with 760 ms, the same
                                            // base duration the sign intro uses; Math.round on
                                            // this int constant returns 760 unchanged.
                                            long baseDuration = Math.round(760);
                                            binding.starBurst1.setUpAnimation(baseDuration);
                                            binding.starBurst2.setUpAnimation(baseDuration);
                                            binding.starBurst3.setUpAnimation(baseDuration);
                                            binding.starBurst4.setUpAnimation(baseDuration);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private Animator getBackgroundInAnimation() {
        // Fades the background from transparent to opaque over 380 ms from the set's start, and
        // the start listener makes it visible as the fade begins.
        ObjectAnimator in = ObjectAnimator.ofFloat(binding.background, ALPHA, 0F, 1F);
        in.setDuration(Math.round(380));
        in.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.background.setVisibility(VISIBLE);
            }
        });
        animators.add(in);
        return in;
    }

    private Animator getBackgroundOutAnimation() {
        ObjectAnimator out = ObjectAnimator.ofFloat(binding.background, ALPHA, 1F, 0F);
        // Starts 3200 ms in and fades out over 800 ms, ending at 4000 ms, well after the sign
        // outro's letters finish at 2854 ms.
        out.setDuration(Math.round(800));
        out.setStartDelay(Math.round(3200));
        animators.add(out);
        return out;
    }

    private Animator getStarShowerAnimation() {
        // Both durations go to the shower view, which builds the set itself.
        AnimatorSet starAnim = binding.starShower.createShowerAnimation(
                Math.round(2680), Math.round(660)
        );
        animators.add(starAnim);
        return starAnim;
    }

    private Animator getSignIntroAnimation() {
        final BigSignView sign = binding.bigSign;
        // The intro starts 800 ms into the whole set, and each letter's own delay is its
        // introDelay multiplied by this 760 ms base.
        long duration = Math.round(760);
        long startDelay = Math.round(800);
        AnimatorSet signAnim = new AnimatorSet();
        ArrayList<Animator> letterAnims = new ArrayList<>();
        float totalTime = duration;
        // Each letter grows past full size, then settles back to it
        float growTime = 0.47F * totalTime;
        // With the 760 ms base, growTime is 357.2 ms, the scale-up lasts round(275.044) = 275 ms
        // and the settle lasts round(82.156) = 82 ms.
        long scaleUpDuration = Math.round(0.77F * growTime);
        long settleDuration = Math.round(growTime * 0.23F);
        // Reads sign.animationSetups, which onMeasure builds, so this must run only after the sign
        // has been measured; the loop also expects one setup per letter view.
        for (int i = 0; i < sign.letterViews.length; i++) {
            BigSignView.AnimationSetup setup = sign.animationSetups.get(i);
            // Example: an introDelay of 0.53 gives round(402.8) = 403 ms. The largest, 0.84, gives
            // 638 ms, so the last letter settles at 800 + 638 + 275 + 82 = 1795 ms.
            long letterDelay = Math.round(setup.introDelay * totalTime);
            final LetterView letter = sign.letterViews[i];
            AnimatorSet letterAnim = new AnimatorSet();
            // The letter grows from half size to 1.5 times size while sliding from its setup
            // offset to its laid-out position.
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5F, 1.5F);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5F, 1.5F);
            PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, setup.translationX, 0.0F);
            ObjectAnimator scaleUp = ObjectAnimator.ofPropertyValuesHolder(letter, scaleX, scaleY, translateX);
            scaleUp.setDuration(scaleUpDuration);
            scaleUp.addListener(new SimpleStartAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Letters start invisible, so each one appears only when its own scale-up
                    // begins, not when the sign does.
                    letter.setVisibility(VISIBLE);
                }
            });
            // Shrinks back from 1.5 times size to normal size; translation stays at 0, so the
            // letter holds the position the scale-up reached.
            ObjectAnimator settle = ObjectAnimator.ofPropertyValuesHolder(letter,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5F, 1.0F),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5F, 1.0F),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0F, 0.0F));
            settle.setDuration(settleDuration);
            settle.addListener(new SimpleStartAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    letter.setVisibility(VISIBLE);
                }
            });
            // settle runs right after scaleUp, and the delay on the letter set postpones both of
            // them.
            letterAnim.playSequentially(scaleUp, settle);
            letterAnim.setStartDelay(letterDelay);
            letterAnims.add(letterAnim);
        }
        signAnim.playTogether(letterAnims);
        signAnim.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Makes the sign container visible when the intro set starts; its letters stay
                // hidden until their own listeners show them.
                sign.setVisibility(VISIBLE);
            }
        });
        signAnim.setStartDelay(startDelay);
        animators.add(signAnim);
        return signAnim;
    }

    private Animator getSignOutroAnimation() {
        BigSignView sign = binding.bigSign;
        long duration = Math.round(1360);
        // Starts 1800 ms in, just after the last intro letter settles at 1795 ms.
        long startDelay = Math.round(1800);
        AnimatorSet signAnim = new AnimatorSet();
        // Letters fly up off the screen
        float endY = sign.screenSize.y * -0.95F;
        // endY lies 95% of the screen height above the start, for example -1824 px on a screen
        // 1920 px tall; each letter gets half of the 1360 ms budget, which is 680 ms.
        long letterDuration = Math.round(duration * 0.5F);
        ArrayList<Animator> letterAnims = new ArrayList<>();
        // Keeps the sign fully opaque by animating its alpha from 1 to 1 alongside the letters.
        letterAnims.add(ObjectAnimator.ofFloat(sign, View.ALPHA, 1.0F, 1.0F));
        for (int i = 0; i < sign.letterViews.length; i++) {
            // Delays are fractions of the 680 ms letter duration: an outroDelay of 0.55 gives 374
            // ms, so the last letter reaches endY at 1800 + 374 + 680 = 2854 ms.
            long letterDelay = Math.round(letterDuration * sign.animationSetups.get(i).outroDelay);
            LetterView letter = sign.letterViews[i];
            ObjectAnimator letterAnim = ObjectAnimator.ofFloat(letter, View.TRANSLATION_Y, 0.0F, endY);
            letterAnim.setDuration(letterDuration);
            letterAnim.setStartDelay(letterDelay);
            letterAnims.add(letterAnim);
        }
        signAnim.playTogether(letterAnims);
        signAnim.setStartDelay(startDelay);
        animators.add(signAnim);
        return signAnim;
    }

    private Animator getBurstAnimation() {
        BurstView burst = binding.burst;
        long duration = Math.round(420);
        long startDelay = Math.round(800);
        AnimatorSet burstAnim = new AnimatorSet();
        // burstStyle 0 selects the normal burst and any other value selects the simple one; both
        // fill the same set.
        if (burst.burstStyle == 0) {
            burst.setupNormalAnimation(burstAnim);
        } else {
            burst.setupSimpleAnimation(burstAnim);
        }
        // setDuration on an AnimatorSet applies 420 ms to every child the burst view added,
        // overriding their own durations.
        burstAnim.setDuration(duration);
        burstAnim.setStartDelay(startDelay);
        animators.add(burstAnim);
        return burstAnim;
    }

    private Animator getBalloonAnimation() {
        AnimatorSet balloonAnim = binding.balloonShow.createShowAnimator(
                Math.round(2080), Math.round(1180), null
        );
        animators.add(balloonAnim);
        return balloonAnim;
    }

    /**
     * Plays the two views' burst animations at once after the given delay; startAnimation uses it
     * for the bottom pair at 800 ms and the top pair at 1080 ms.
     */
    public final AnimatorSet getPairedBurstAnimation(StarBurstRemixView remix1, StarBurstRemixView remix2, long startDelay) {
        AnimatorSet pairSet = new AnimatorSet();
        pairSet.playTogether(remix1.getBurstAnimation(), remix2.getBurstAnimation());
        pairSet.setStartDelay(startDelay);
        animators.add(pairSet);
        return pairSet;
    }

    /**
     * Lists the two raw sounds that startAnimation posts.
     */
    @Override
    public int[] getSoundResourceIds(){
        return new int[]{R.raw.big_win_1, R.raw.big_win_2};
    }

    @Override
    public void startAnimation() {
        AnimatorSet bigAnim = new AnimatorSet();

        // Each play call adds an animator with no link to the others, so all of them start
        // together and their start delays alone set the order.
        bigAnim.play(getBackgroundInAnimation());
        bigAnim.play(getStarShowerAnimation());
        bigAnim.play(getSignIntroAnimation());
        bigAnim.play(getBurstAnimation());
        bigAnim.play(getBalloonAnimation());

        bigAnim.play(getPairedBurstAnimation(
                binding.starBurst1, binding.starBurst2, Math.round(800)
        ));
        bigAnim.play(getPairedBurstAnimation(
                binding.starBurst3, binding.starBurst4, Math.round(1080)
        ));

        bigAnim.play(getSignOutroAnimation());
        bigAnim.play(getBackgroundOutAnimation());

        // Throws before any sound is posted if no sound player was given. Both sounds are queued
        // on the handler for 800 ms after this call, when the sign intro and burst begin.
        if (soundPlayer == null) {
            throw new RuntimeException("Sound player not set!");
        }
        handler.postDelayed(soundPlayer.createPlayRunnable(1.0F, R.raw.big_win_1), Math.round(800));
        if (soundPlayer == null) {
            throw new RuntimeException("Sound player not set!");
        }
        handler.postDelayed(soundPlayer.createPlayRunnable(1.0F, R.raw.big_win_2), Math.round(800));

        // Send finished event on completion
        bigAnim.addListener(new SimpleEndAnimatorListener() {
            // onFinished runs once the whole combined set has ended.
            @Override
            public void onAnimationFinished(Animator animation) {
                onFinished();
            }
        });

        animators.add(bigAnim);

        bigAnim.start();
    }

    /**
     * Builds the animation from the builder's context and sound player; startAnimation later
     * throws if that player is null.
     */
    public static class Builder extends AnimationBuilder {
        @Override
        public Animation createAnimation() {
            return new BigSlotsWinAnimation(context, soundPlayer);
        }
    }
}
