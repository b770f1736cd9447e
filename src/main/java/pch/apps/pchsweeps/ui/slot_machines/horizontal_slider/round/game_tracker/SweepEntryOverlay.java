/*
 * SweepEntryOverlay is an animated overlay view that shows the sweep entry status on the slot
 * machine round screen. applyEntryState picks the message, background drawable and glow colour for
 * the state and presets each child's alpha and visibility. playEntryAnimation then plays the
 * pending intro and starts an idle loop that repeats until stopped is set. playRoundEndAnimation
 * sets stopped, cancels that loop, plays the glow, text and bill sequence and marks the state
 * SUBMITTED when the bills finish. Call applyEntryState first, because it loads offsetDistance.
 * Every translation in both animations is a fraction of offsetDistance, so it is zero until then.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import pch.apps.libraries.ui.widgets.animations.AnimationFactory;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.SlotsSweepOverlayBinding;
import pch.apps.pchsweeps.mvp.view.SlotMachinesView;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

import timber.log.Timber;

public class SweepEntryOverlay extends Animation {
    /**
     * Pixel size read from R.dimen.slots_sweep_overlay_offset in applyEntryState. Every animated
     * translation is a multiple of it: with 100px, the balloon starts 40px right and 70px down.
     */
    public float offsetDistance;
    /**
     * Cleared when a pending entry animation starts and set by playRoundEndAnimation. The delayed
     * restart runnable reads it to decide between replaying the idle loop and dropping its
     * listener.
     */
    public boolean stopped;

    /**
     * Idle loop built by playEntryAnimation. playRoundEndAnimation cancels it, so a pending entry
     * animation must have run first; cancelAndRemoveListeners sets it back to null.
     */
    public AnimatorSet sweepAnimator;

    public final SlotsSweepOverlayBinding binding;
    /**
     * Last state passed to applyEntryState. The round end finish listener also sets it to
     * SUBMITTED. It decides what playEntryAnimation plays and whether updateVisibility hides the
     * view.
     */
    public SlotMachinesView.SweepEntryState entryState;

    public SweepEntryOverlay(Context context) {
        super(context);

        // Inflates with attachToRoot false and then adds the view itself, so the returned root is
        // the layout's own view and can be bound directly.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.slots_sweep_overlay, this, false);
        addView(rootView);

        binding = SlotsSweepOverlayBinding.bind(rootView);
        // Lets children draw outside this view's bounds, which the translated and scaled balloon,
        // texts and bills need while they animate.
        setClipChildren(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls the superclass onStop after the normal detach, so animation work is stopped
        // whenever the view leaves the window.
        onStop();
    }

    public void applyEntryState(SlotMachinesView.SweepEntryState entryState) {
        this.entryState = entryState;
        // Only PENDING and SUBMITTED change the children here; for any other state, including
        // null, their alpha and visibility stay as they were.
        setInitialViewState(entryState);

        String text;
        Drawable back;
        Integer color;
        // Only SUBMITTED gets the submitted message, the second balloon drawable and the yellow
        // glow. PENDING, NO_SHOW and null all fall to the else branch with the entry message and
        // the orange glow.
        if (this.entryState != null && this.entryState == SlotMachinesView.SweepEntryState.SUBMITTED) {
            text = getResources().getString(R.string.sweep_entry_submitted);
            back = ContextCompat.getDrawable(getContext(), R.drawable.glowing_garden_balloon_2);
            color = ResourcesCompat.getColor(getResources(), R.color.colorYellowGlow, getContext().getTheme());
        } else {
            text = getResources().getString(R.string.sweep_entry_message);
            back = ContextCompat.getDrawable(getContext(), R.drawable.glowing_garden_balloon);
            color = ResourcesCompat.getColor(getResources(), R.color.colorOrangeGlow, getContext().getTheme());
        }

        // Loaded on every call, because both animations read this value and scale their offsets by
        // it.
        offsetDistance = getResources().getDimension(R.dimen.slots_sweep_overlay_offset);

        binding.text2.setText(text);
        binding.background.setImageDrawable(back);
        // The colour is unboxed here. The round end after-glow listener later replaces it with
        // yellow.
        binding.glowText1.setTextColor(color);
    }

    private void setInitialViewState(SlotMachinesView.SweepEntryState entryState) {
        // Pending hides every child with alpha 0 so the entry animation can fade each one in. It
        // also makes the seven bills VISIBLE again so the round end animation can move them.
        if (entryState == SlotMachinesView.SweepEntryState.PENDING) {
            binding.glowText1.setAlpha(0f);
            binding.background.setAlpha(0f);
            binding.text1.setAlpha(0f);
            binding.text2.setAlpha(0f);
            binding.glowText2.setAlpha(0f);

            binding.bill1.setAlpha(0f);
            binding.bill2.setAlpha(0f);
            binding.bill3.setAlpha(0f);
            binding.bill4.setAlpha(0f);
            binding.bill5.setAlpha(0f);
            binding.bill6.setAlpha(0f);
            binding.bill7.setAlpha(0f);

            binding.bill1.setVisibility(View.VISIBLE);
            binding.bill2.setVisibility(View.VISIBLE);
            binding.bill3.setVisibility(View.VISIBLE);
            binding.bill4.setVisibility(View.VISIBLE);
            binding.bill5.setVisibility(View.VISIBLE);
            binding.bill6.setVisibility(View.VISIBLE);
            binding.bill7.setVisibility(View.VISIBLE);
        } else if (entryState == SlotMachinesView.SweepEntryState.SUBMITTED) {
            // Submitted shows the balloon and both message texts at once with no animation; only
            // the second glow text stays transparent.
            binding.glowText1.setAlpha(1f);
            binding.background.setAlpha(1f);
            binding.text1.setAlpha(1f);
            binding.text2.setAlpha(1f);
            binding.glowText2.setAlpha(0f);

            // The submitted state hides the bills with GONE instead of alpha. The pending branch
            // restores VISIBLE, so a view that was hidden here is shown again on a new round.
            binding.bill1.setVisibility(View.GONE);
            binding.bill2.setVisibility(View.GONE);
            binding.bill3.setVisibility(View.GONE);
            binding.bill4.setVisibility(View.GONE);
            binding.bill5.setVisibility(View.GONE);
            binding.bill6.setVisibility(View.GONE);
            binding.bill7.setVisibility(View.GONE);
        }
    }

    /**
     * Pause before the idle pulse and shakes inside sweepAnimator. Together with the 3000 ms
     * restart delay, it sets how often the idle loop repeats.
     */
    private final static long ANIMATION_DURATION = 3000L;

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Runs after the superclass release so the child views and pending callbacks are cleared
        // as well.
        cancelAndRemoveListeners();
    }

    private void cancelAndRemoveListeners() {
        // Repeats one step for every bound view that either animation touches: cancel any view
        // Animation it holds, then clear it.
        Timber.d("cancelAndRemoveListeners");

        if (binding.glowText1.getAnimation() != null)
            binding.glowText1.getAnimation().cancel();
        binding.glowText1.clearAnimation();

        if (binding.background.getAnimation() != null)
            binding.background.getAnimation().cancel();
        binding.background.clearAnimation();

        if (binding.text1.getAnimation() != null)
            binding.text1.getAnimation().cancel();
        binding.text1.clearAnimation();

        if (binding.text2.getAnimation() != null)
            binding.text2.getAnimation().cancel();
        binding.text2.clearAnimation();

        if (binding.text3.getAnimation() != null)
            binding.text3.getAnimation().cancel();
        binding.text3.clearAnimation();

        if (binding.glowText2.getAnimation() != null)
            binding.glowText2.getAnimation().cancel();
        binding.glowText2.clearAnimation();

        if (binding.glowText3.getAnimation() != null)
            binding.glowText3.getAnimation().cancel();
        binding.glowText3.clearAnimation();

        if (binding.glowText5.getAnimation() != null)
            binding.glowText5.getAnimation().cancel();
        binding.glowText5.clearAnimation();

        if (binding.glowText4.getAnimation() != null)
            binding.glowText4.getAnimation().cancel();
        binding.glowText4.clearAnimation();

        if (binding.glowText6.getAnimation() != null)
            binding.glowText6.getAnimation().cancel();
        binding.glowText6.clearAnimation();

        if (binding.bill1.getAnimation() != null)
            binding.bill1.getAnimation().cancel();
        binding.bill1.clearAnimation();

        if (binding.bill2.getAnimation() != null)
            binding.bill2.getAnimation().cancel();
        binding.bill2.clearAnimation();

        if (binding.bill3.getAnimation() != null)
            binding.bill3.getAnimation().cancel();
        binding.bill3.clearAnimation();

        if (binding.bill4.getAnimation() != null)
            binding.bill4.getAnimation().cancel();
        binding.bill4.clearAnimation();

        if (binding.bill5.getAnimation() != null)
            binding.bill5.getAnimation().cancel();
        binding.bill5.clearAnimation();

        if (binding.bill6.getAnimation() != null)
            binding.bill6.getAnimation().cancel();
        binding.bill6.clearAnimation();

        if (binding.bill7.getAnimation() != null)
            binding.bill7.getAnimation().cancel();
        binding.bill7.clearAnimation();

        // Dropping the reference means a later playRoundEndAnimation needs a new
        // playEntryAnimation in the PENDING state first.
        sweepAnimator = null;
        // removeCallbacksAndMessages(null) removes every pending callback and message on the
        // view's handler. getHandler is null while the view is detached, so the check skips this
        // step then.
        if (getHandler() != null)
            getHandler().removeCallbacksAndMessages(null);
    }


    /**
     * Does nothing; this overlay's animations are started through playEntryAnimation and
     * playRoundEndAnimation.
     */
    @Override
    public void startAnimation() {

    }

    public void updateVisibility() {
        // Only NO_SHOW hides the overlay; a null entryState leaves it visible.
        if (entryState != SlotMachinesView.SweepEntryState.NO_SHOW) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Plays only in the PENDING state. SUBMITTED just shows the already preset views, and any
     * other state does nothing.
     */
    public void playEntryAnimation() {
        if (this.entryState == SlotMachinesView.SweepEntryState.PENDING) {
            setVisibility(View.VISIBLE);
            // Resets alphas even when applyEntryState already did, so a replay begins from hidden
            // children.
            setInitialViewState(SlotMachinesView.SweepEntryState.PENDING);

            stopped = false;

            // animators belongs to the superclass; each started set is added to it below.
            if (animators == null)
                animators = new ArrayList<>();

            // Start offsets for the balloon. With offsetDistance 100px it starts at (40, 70) and
            // slides to (0, 0) while alpha rises from 0.3 to 1.
            final float ballonStartXOffset = 0.4f * offsetDistance;
            final float ballonStartYOffset = 0.7f * offsetDistance;
            final float ballonMaxWidth = 0.70f;
            final float ballonMinWidth = 0.001f;

            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.3f, 1.0f);
            PropertyValuesHolder trX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, ballonStartXOffset, 0f);
            PropertyValuesHolder trY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, ballonStartYOffset, 0f);

            // Over the 300 ms balloon run, width falls to half by 90 ms and nearly to zero (0.001)
            // by about 153 ms. It widens to 0.70 by about 255 ms and is full at 300 ms.
            PropertyValuesHolder scale = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                    Keyframe.ofFloat(0f, 1f),
                    Keyframe.ofFloat(0.3f, 0.5f),
                    Keyframe.ofFloat(0.51f, ballonMinWidth),
                    Keyframe.ofFloat(0.85f, ballonMaxWidth),
                    Keyframe.ofFloat(1f, 1f));

            // Tilt is held at 20 degrees until 75 percent (225 ms), then straightens to 0 by the
            // end.
            PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                    Keyframe.ofFloat(0f, 20f),
                    Keyframe.ofFloat(0.51f, 20f),
                    Keyframe.ofFloat(0.75f, 20f),
                    Keyframe.ofFloat(1.0f, 0f));

            ObjectAnimator balloonAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.background, alpha, scale, rotation, trX, trY);
            balloonAnimator.setDuration(300);

            // 300 ms split 40/60: the text and glow animations wait 120 ms and run for the
            // remaining 180 ms, so they end with the balloon.
            long balloonEndTime = (long) (300 * 0.4D);
            long balloonTextDuration = (long) (300 * 0.6D);

            PropertyValuesHolder glowScale1 = PropertyValuesHolder.ofFloat(View.ALPHA, 0.15f, 1.0f);
            PropertyValuesHolder glowTranslationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -0.2f * offsetDistance, 0);
            ObjectAnimator glowText1 = ObjectAnimator.ofPropertyValuesHolder(binding.glowText1, glowScale1, glowTranslationX);
            glowText1.setStartDelay(balloonEndTime);
            // Glow text fades from 0.15 to 1 while sliding in from 0.2 offsetDistance to the left.
            glowText1.setDuration(balloonTextDuration);

            PropertyValuesHolder text1Alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.05f, 1f);
            PropertyValuesHolder text1TranslationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -0.2f * offsetDistance, 0f);
            ObjectAnimator text1 = ObjectAnimator.ofPropertyValuesHolder(binding.text1, text1Alpha, text1TranslationX);

            PropertyValuesHolder text2Alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.05f, 1f);
            PropertyValuesHolder text2TranslationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -0.2f * offsetDistance, 0f);
            ObjectAnimator text2 = ObjectAnimator.ofPropertyValuesHolder(binding.text2, text2Alpha, text2TranslationX);

            AnimatorSet animatorTextSet = new AnimatorSet();
            animatorTextSet.playTogether(text1, text2);
            animatorTextSet.setStartDelay(balloonEndTime);
            // setDuration on the set overrides the child durations, so both text animators take
            // 180 ms after the 120 ms delay.
            animatorTextSet.setDuration(balloonTextDuration);

            AnimatorSet firstSet = new AnimatorSet();
            firstSet.playTogether(balloonAnimator, glowText1, animatorTextSet);

            // Each idle shake lifts its view by 0.055 offsetDistance and brings it back within 300
            // ms. It starts 120 + 3000 = 3120 ms after the loop begins.
            ObjectAnimator balloonShake = ObjectAnimator.ofFloat(binding.text1, View.TRANSLATION_Y, 0, -0.055f * offsetDistance, 0);
            balloonShake.setStartDelay(balloonEndTime + ANIMATION_DURATION);
            balloonShake.setDuration(300);

            ObjectAnimator balloonShake2 = ObjectAnimator.ofFloat(binding.text2, View.TRANSLATION_Y, 0, -0.055f * offsetDistance, 0);
            balloonShake2.setStartDelay(balloonEndTime + ANIMATION_DURATION);
            balloonShake2.setDuration(300);

            ObjectAnimator balloonShake3 = ObjectAnimator.ofFloat(binding.text3, View.TRANSLATION_Y, 0, -0.055f * offsetDistance, 0);
            balloonShake3.setStartDelay(balloonEndTime + ANIMATION_DURATION);
            balloonShake3.setDuration(300);

            // 32 percent of 300 ms is 96 ms, so the glow text shake starts at 3216 ms, just after
            // the text shakes, and moves less (0.015 offsetDistance).
            long shakePart = (long) (300 * 0.32D);
            ObjectAnimator textShake = ObjectAnimator.ofFloat(binding.glowText1, View.TRANSLATION_Y, 0, -0.015f * offsetDistance, 0);
            textShake.setStartDelay(balloonEndTime + shakePart + ANIMATION_DURATION);
            textShake.setDuration(300);

            // The balloon pulse narrows to 0.2 width at 150 ms and returns by 300 ms. It starts at
            // 3000 ms, before the shakes.
            PropertyValuesHolder balloonPulse = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                    Keyframe.ofFloat(0f, 1f),
                    Keyframe.ofFloat(0.5f, 0.2f),
                    Keyframe.ofFloat(1f, 1f));

            ObjectAnimator balloonPulseAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.background, balloonPulse);
            balloonPulseAnimator.setStartDelay(ANIMATION_DURATION);
            balloonPulseAnimator.setDuration(300);

            // Each playTogether call adds one animator with no dependency, so all five start with
            // the set and keep their own delays. The set ends when the glow text shake ends at
            // 3516 ms.
            sweepAnimator = new AnimatorSet();
            sweepAnimator.playTogether(balloonPulseAnimator);
            sweepAnimator.playTogether(balloonShake);
            sweepAnimator.playTogether(balloonShake2);
            sweepAnimator.playTogether(balloonShake3);
            sweepAnimator.playTogether(textShake);

            // Restarts the idle animation after a pause until the round end animation stops it
            sweepAnimator.addListener(new Animator.AnimatorListener() {
                // The anonymous listener's own fields. delay is the pause between one loop run
                // ending and the next starting.
                final SweepEntryOverlay overlay = SweepEntryOverlay.this;
                final long delay = 3000L;

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(final Animator finishedAnimator) {

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // stopped is read when the runnable runs, not when it is posted. A
                            // round end during the 3000 ms pause therefore ends the loop.
                            if (!stopped) {
                                finishedAnimator.start();
                            } else {
                                // Removing the listeners here stops the chain; otherwise each
                                // later end would post another restart.
                                finishedAnimator.removeAllListeners();
                            }
                        }
                    };

                    // The restart goes through AnimateUtils.postDelayedIfAttached on this overlay
                    // instead of being posted directly.
                    AnimateUtils.postDelayedIfAttached(overlay, runnable, delay);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });


            final long delay = 0;
            final long duration = 500L;
            final int cycleCount = 3;

            // The third text blinks from time 0, with 700 ms per cycle (500 + 200) and 3 cycles,
            // passed to the shared AnimationFactory.
            Animator textBlinkAnimator = AnimationFactory.INSTANCE.createBlinkAnimation(
                    binding.text3,
                    delay,
                    duration +  200,
                    cycleCount);


            // Kept in the superclass list as well as in local variables; sweepAnimator also stays
            // in its field for playRoundEndAnimation.
            animators.add(firstSet);
            animators.add(textBlinkAnimator);
            animators.add(sweepAnimator);

            firstSet.start();
            textBlinkAnimator.start();
            sweepAnimator.start();
        } else if (this.entryState == SlotMachinesView.SweepEntryState.SUBMITTED) {
            setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fixed length callers can wait for. The latest glow or text set ends at 827 + 390 = 1217 ms,
     * just under this value.
     */
    public long getRoundEndAnimationDuration() {
        return 1230L;
    }

    public void playRoundEndAnimation() {
        // Listeners are removed before cancel, so the cancel-triggered end does not post another
        // restart. stopped then blocks any restart already posted.
        sweepAnimator.removeAllListeners();
        sweepAnimator.cancel();
        stopped = true;

        // The four extra glow texts are made visible at alpha 0 so their animators start from
        // transparent.
        binding.glowText3.setVisibility(View.VISIBLE);
        binding.glowText5.setVisibility(View.VISIBLE);
        binding.glowText4.setVisibility(View.VISIBLE);
        binding.glowText6.setVisibility(View.VISIBLE);

        binding.glowText3.setAlpha(0.0f);
        binding.glowText5.setAlpha(0.0f);
        binding.glowText4.setAlpha(0.0f);
        binding.glowText6.setAlpha(0.0f);

        int changeDuration = 600;

        // The first glow text holds full alpha for 60 percent (360 ms of 600), swells to 1.08
        // width there and fades to 0 by 600 ms.
        PropertyValuesHolder glowScale1 = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0.0f, 1.0f),
                Keyframe.ofFloat(0.6f, 1.0f),
                Keyframe.ofFloat(1.0f, 0.0f));

        PropertyValuesHolder glowScale2 = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.6f, 1.08f),
                Keyframe.ofFloat(1f, 1f));

        ObjectAnimator glowText1 = ObjectAnimator.ofPropertyValuesHolder(binding.glowText1, glowScale1, glowScale2);

        // The second glow text fades from 0.05 to full at 360 ms, swelling to 1.09 width, and then
        // fades out by 600 ms.
        PropertyValuesHolder glowScale3 = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0.0f, 0.05f),
                Keyframe.ofFloat(0.6f, 1.0f),
                Keyframe.ofFloat(1.0f, 0.0f));

        PropertyValuesHolder glowScale4 = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.6f, 1.09f),
                Keyframe.ofFloat(1f, 1f));

        ObjectAnimator glowText2 = ObjectAnimator.ofPropertyValuesHolder(binding.glowText2, glowScale3, glowScale4);

        AnimatorSet glowSet1 = new AnimatorSet();
        glowSet1.playTogether(glowText1, glowText2);
        glowSet1.setStartDelay(0);
        glowSet1.setDuration(changeDuration);


        long textDuration = 264;
        long textDelay = 378;

        // When glowSet1 ends at 600 ms, the first glow text turns yellow. It is still at alpha 0
        // then, and anim225 fades it back in with that colour.
        glowSet1.addListener(getAfterGlowListener());

        final float textEndXOffset =  0.15f* offsetDistance;

        // One holder pair is shared by both text animators: each fades out and slides right by
        // 0.15 offsetDistance between 378 and 642 ms.
        PropertyValuesHolder textHideGlow = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
        PropertyValuesHolder textHideTranslationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, textEndXOffset);
        ObjectAnimator text1 = ObjectAnimator.ofPropertyValuesHolder(binding.text1, textHideGlow, textHideTranslationX);

        ObjectAnimator text2 = ObjectAnimator.ofPropertyValuesHolder(binding.text2, textHideGlow, textHideTranslationX);

        AnimatorSet animatorTextSet = new AnimatorSet();
        animatorTextSet.playTogether(text1, text2);
        animatorTextSet.setDuration(textDuration);
        animatorTextSet.setStartDelay(textDelay);


        long grow3Duration = 375;
        long grow3Delay = 488;

        // Glow texts 3 and 5 slide in from 0.90 offsetDistance on the left between 488 and 863 ms.
        // The alpha holder keeps them at 1 throughout.
        final float text3EndXOffset =  -0.90f* offsetDistance;
        PropertyValuesHolder text3Translation = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 1.0f);
        PropertyValuesHolder text3TranslationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, text3EndXOffset, 0);
        ObjectAnimator text3Animator = ObjectAnimator.ofPropertyValuesHolder(binding.glowText3, text3Translation, text3TranslationX);
        ObjectAnimator text5Animator = ObjectAnimator.ofPropertyValuesHolder(binding.glowText5, text3Translation, text3TranslationX);
        AnimatorSet animatorTextSet2 = new AnimatorSet();
        animatorTextSet2.playTogether(text3Animator, text5Animator);
        animatorTextSet2.setDuration(grow3Duration);
        animatorTextSet2.setStartDelay(grow3Delay);

        // This width keyframe is shared by grow3 and grow5, and the alpha and width pair below is
        // shared by grow4 and grow6. All four run from 827 to 1217 ms.
        PropertyValuesHolder grow3Scale = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.6f, 1.08f),
                Keyframe.ofFloat(1f, 1f));
        ObjectAnimator grow3 = ObjectAnimator.ofPropertyValuesHolder(binding.glowText3, grow3Scale);


        PropertyValuesHolder alphaGrow4 = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                Keyframe.ofFloat(0f, 0.05f),
                Keyframe.ofFloat(0.6f, 1f),
                Keyframe.ofFloat(1f, 0f));

        PropertyValuesHolder scaleGrow4 = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.6f, 1.09f),
                Keyframe.ofFloat(1f, 1f));

        ObjectAnimator grow4 = ObjectAnimator.ofPropertyValuesHolder(binding.glowText4, alphaGrow4, scaleGrow4);
        ObjectAnimator grow5 = ObjectAnimator.ofPropertyValuesHolder(binding.glowText5, grow3Scale);
        ObjectAnimator grow6 = ObjectAnimator.ofPropertyValuesHolder(binding.glowText6, alphaGrow4, scaleGrow4);

        long grow4Duration = 390;
        long grow4Delay = 827;

        AnimatorSet animatorTextSet3 = new AnimatorSet();
        animatorTextSet3.playTogether(grow3, grow4, grow5, grow6);
        animatorTextSet3.setStartDelay(grow4Delay);
        animatorTextSet3.setDuration(grow4Duration);

        long anim225Delay = 637;
        long anim225Duration = 338;

        // Brings the first glow text back from 0 to full alpha between 637 and 975 ms, after
        // glowSet1 has faded it out.
        ObjectAnimator anim225 = ObjectAnimator.ofFloat(binding.glowText1, View.ALPHA, 0, 1f);
        anim225.setStartDelay(anim225Delay);
        anim225.setDuration(anim225Duration);

        // Target point for the bills, at the balloon's horizontal centre and one third down from
        // its top. getX and getY include translation, so the balloon at (100, 200) with size
        // 300x240 gives (250, 280).
        Point centerPoint = new Point((int) binding.background.getX() + binding.background.getWidth() /2, (int) binding.background.getY() + binding.background.getHeight() / 3);

        // Each bill builds its own animator from a time value and the shared target point; bills
        // 1, 2, 4 and 7 use 600.
        ObjectAnimator bill1Animator = binding.bill1.createEntryAnimator(600L, centerPoint);
        ObjectAnimator bill2Animator = binding.bill2.createEntryAnimator(600L, centerPoint);

        final long durationBase = 630L;

        long bill3Start = 600;
        // 630 x 0.26 minus 630 x 0.12 is 88.2, truncated to 88, so bill 3 uses 688.
        long delayIncrement = (long) (durationBase * 0.26D - durationBase * 0.12D);

        bill3Start = bill3Start + delayIncrement;

        ObjectAnimator bill3Animator = binding.bill3.createEntryAnimator(bill3Start, centerPoint);

        ObjectAnimator bill4Animator = binding.bill4.createEntryAnimator(600L, centerPoint);
        // 10 percent of 630 is 63, so bills 5 and 6 both use 663.
        long delayIncrement2 = (long) (durationBase * 0.10D);
        long bill5Start = 600;
        bill5Start = bill5Start + delayIncrement2;
        ObjectAnimator bill5Animator = binding.bill5.createEntryAnimator(bill5Start, centerPoint);
        long bill6Start = bill5Start;
        ObjectAnimator bill6Animator = binding.bill6.createEntryAnimator(bill6Start, centerPoint);
        ObjectAnimator bill7Animator = binding.bill7.createEntryAnimator(600L, centerPoint);

        AnimatorSet billSet = new AnimatorSet();
        billSet.playTogether(bill1Animator);
        billSet.playTogether(bill2Animator);
        billSet.playTogether(bill3Animator);
        billSet.playTogether(bill4Animator);
        billSet.playTogether(bill5Animator);
        billSet.playTogether(bill6Animator);
        billSet.playTogether(bill7Animator);

        // An AnimatorSet interpolator is applied to every child, so all seven bill animators
        // decelerate with factor 1.2.
        billSet.setInterpolator(new DecelerateInterpolator(1.2f));
        // Only the bill set's end marks the entry SUBMITTED and calls onFinished; the glow and
        // text sets have no finish hook.
        billSet.addListener(getRoundEndAnimationFinishListener());

        animators.add(glowSet1);
        animators.add(animatorTextSet);
        animators.add(animatorTextSet2);
        animators.add(animatorTextSet3);
        animators.add(anim225);
        animators.add(billSet);


        glowSet1.start();
        animatorTextSet.start();
        animatorTextSet2.start();
        animatorTextSet3.start();
        anim225.start();
        billSet.start();

        Timber.d("The position of the bill 6 x: (%s, %s) , bill2(%s,%s) BALLOON(%s, %s)", binding.bill7.getX(), binding.bill7.getY(), binding.bill3.getX(), binding.bill3.getY(),
                binding.background.getX(), binding.background.getY());
    }

    private Animator.AnimatorListener getRoundEndAnimationFinishListener() {
        return new SimpleEndAnimatorListener() {

            @Override
            public void onAnimationFinished(Animator animation) {
                // Updating entryState here makes a later applyEntryState-free updateVisibility or
                // playEntryAnimation treat the overlay as submitted.
                entryState = SlotMachinesView.SweepEntryState.SUBMITTED;
                onFinished();
            }
        };
    }
    private Animator.AnimatorListener getAfterGlowListener() {
        return new SimpleEndAnimatorListener() {

            @Override
            public void onAnimationFinished(Animator animation) {
                // Uses the same yellow as the submitted branch of applyEntryState, so the glow
                // matches the submitted look after the round ends.
                @ColorInt int color = ResourcesCompat.getColor(getResources(), R.color.colorYellowGlow, getContext().getTheme());
                binding.glowText1.setTextColor(color);
            }
        };
    }

    @Override
    public int[] getSoundResourceIds() {
        // No sounds are played for this overlay.
        return new int[0];
    }

}
