/*
 * Runs a timed award sequence in two phases. In the first phase, a multiplier seal drops into a
 * white box, and its fall triggers text scatters, a box shake, a coin burst and star shifts. In
 * the second phase, after the seal settles, it shrinks toward a computed target while losing
 * color, and the header, footer and coin groups animate in. All of it runs on the shared binding,
 * the coins array, the inherited animators list and a targetPosition measured on layout.
 * initializeViews must run first, and saveOriginalPositions and the layout listener must run
 * before startAnimation, because the drop uses the seal's saved position and the second phase uses
 * targetPosition.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.libraries.utils.memory.MyMemoryInfo;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.TokenAwardAnimationLayoutOriginalBinding;
import pch.apps.pchsweeps.databinding.ViewTokenAwardCoinContainerBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseStarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardAnimation;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBoxContent;

import app.animation.tokens.TokenAwardRunnable;

public class OriginalTokenAwardAnimation extends BaseTokenAwardAnimation
{
    /**
     * Stays null until the global layout listener fires; the second-phase update listener
     * dereferences it on every frame.
     */
    public PointF targetPosition = null;
    /**
     * Assigned in initializeViews; every accessor and animation below reads through it, so none of
     * them may run before inflation.
     */
    public TokenAwardAnimationLayoutOriginalBinding binding;

    /**
     * Ten coins, in layout id order; the explosion step moves each one.
     */
    public TokenAwardCoin[] coins;

    /**
     * Built once and then reused each time addLayoutListeners registers it again.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Accepts only OriginalMultiplierData, which is the type initializeViews casts the inherited
     * multiplierData back to.
     */
    public OriginalTokenAwardAnimation(final Context context, final String drawTokenMsg, final String totalTokenMessage, final SoundPlayer soundPlayer, final OriginalMultiplierData multiplierData, final ResourceHandler customResources, final InitListener listener, final MyMemoryInfo myMemoryInfo) {
        super(context, drawTokenMsg, totalTokenMessage, soundPlayer, multiplierData, customResources, listener, myMemoryInfo);
    }

    /**
     * Only caps the seal's scale; the second phase shrinks the seal to a third of this value.
     */
    @Override public final void setContentScale(final float scale) {
        this.binding.multiplierSeal.setMaxScale(scale);
    }

    @Override public final void initializeViews(final Context context, final BaseTokenAwardAnimation container) {

        // Inflated without attaching and then added by hand, so the binding is created from the
        // view that is already in the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.token_award_animation_layout_original, container, false);

        container.addView(view);

        this.binding = TokenAwardAnimationLayoutOriginalBinding.bind(view);

        coins = new TokenAwardCoin[]{
            view.findViewById(R.id.ribbon),
            view.findViewById(R.id.ribbon1),
            view.findViewById(R.id.ribbon2),
            view.findViewById(R.id.ribbon3),
            view.findViewById(R.id.ribbon4),
            view.findViewById(R.id.ribbon5),
            view.findViewById(R.id.ribbon6),
            view.findViewById(R.id.ribbon7),
            view.findViewById(R.id.ribbon8),
            view.findViewById(R.id.ribbon9)
        };

        // When the data is null, the seal keeps the image set in the layout.
        OriginalMultiplierData originalMultiplierData = (OriginalMultiplierData) multiplierData;
        if(originalMultiplierData != null)
            binding.multiplierSeal.setImageResource(originalMultiplierData.drawableResId);
    }

    /**
     * Zeroes the alpha of the views the drop-off finish listener later fades in, so they start
     * invisible before the sequence plays.
     */
    @Override public final void hideContent() {
        super.hideContent();
        binding.multiplierSeal.setAlpha(0.0f);
        WhiteBoxContent whiteBoxContent = binding.whiteBoxContent;
        whiteBoxContent.binding.bottomText.setAlpha(0.0f);
        whiteBoxContent.binding.congratulationsText.setAlpha(0.0f);
        whiteBoxContent.binding.tokenTextGlow.setAlpha(0.0f);
        whiteBoxContent.binding.tourneyTextGlow.setAlpha(0.0f);
        whiteBoxContent.binding.tourneyTextTop.setAlpha(0.0f);
        whiteBoxContent.binding.tourneyTextTopGlow.setAlpha(0.0f);
        ViewTokenAwardCoinContainerBinding coinContainerBinding = whiteBoxContent.binding.coinContainer.binding;
        coinContainerBinding.firstCoinGroup.setAlpha(0.0f);
        coinContainerBinding.secondCoinGroup.setAlpha(0.0f);
    }

    /**
     * Runs when the seal's entrance set ends and builds the second phase. With the fixed 5500 ms
     * total, the stagger step afterDelay is 5500/15 = 366 ms and delayOffset is 1098 ms.
     */
    public Animator.AnimatorListener getDropOffOnFinishListener() {
        return new SimpleEndAnimatorListener() {
            @Override public final void onAnimationFinished(final Animator animation)
            {
                // Holds the white box's size, not the window's; every offset below scales from it.
                Point windowSize = new Point(binding.whiteBox.getWidth(), binding.whiteBox.getHeight());

                WhiteBoxContent whiteBoxContent = binding.whiteBoxContent;
                // Reveals the final texts and hides the four views that were scattered or shrunk
                // during the drop.
                whiteBoxContent.binding.bottomText.setVisibility(View.VISIBLE);
                whiteBoxContent.binding.congratulationsText.setVisibility(View.VISIBLE);
                whiteBoxContent.binding.tokenTextGlow.setVisibility(View.VISIBLE);
                whiteBoxContent.binding.tourneyTextGlow.setVisibility(View.VISIBLE);
                whiteBoxContent.binding.coinContainer.setVisibility(View.VISIBLE);
                whiteBoxContent.binding.tourneyTextTop.setVisibility(View.VISIBLE);
                whiteBoxContent.binding.tourneyTextTopGlow.setVisibility(View.VISIBLE);
                whiteBoxContent.binding.tourneyTextBottom.setVisibility(View.INVISIBLE);
                whiteBoxContent.binding.earnedText.setVisibility(View.INVISIBLE);
                whiteBoxContent.binding.tokenText.setVisibility(View.INVISIBLE);
                whiteBoxContent.binding.tourneyText.setVisibility(View.INVISIBLE);

                ObjectAnimator multiplierAnimator;
                // 5500/7 = 785 ms for the seal's shrink-and-move.
                long accelerationDuration = getAnimationTime() / 7;

                MultiplierSeal multiplierSeal = binding.multiplierSeal;
                ValueAnimator.AnimatorUpdateListener twoXListener = getTwoXListener();
                // Shrinks to a third of the capped scale while twoXListener moves the seal onto
                // targetPosition and drains its color over the same fraction.
                multiplierAnimator = ObjectAnimator.ofPropertyValuesHolder(multiplierSeal,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, multiplierSeal.maxScale * 0.33f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, multiplierSeal.maxScale * 0.33f));
                multiplierAnimator.setDuration(accelerationDuration);
                multiplierAnimator.addUpdateListener(twoXListener);
                multiplierAnimator.setInterpolator(new DecelerateInterpolator());

                // Like every animator built here, it is also kept in the inherited animators list.
                animators.add(multiplierAnimator);

                long afterDelay = getAnimationTime() / 15;
                long delayOffset = 3 * afterDelay;
                // Fires 1098 ms after the finish, the same moment the footer animation begins.
                mainHandler.postDelayed(new TokenAwardRunnable(OriginalTokenAwardAnimation.this, 1), delayOffset);

                // Slides down from 30% of the box height above its rest position; for a 1000 px
                // box, it moves from -300 to 0 while fading in. The int cast drops any fraction.
                ObjectAnimator headerTitleAnimation = ObjectAnimator.ofPropertyValuesHolder(whiteBoxContent.binding.bottomText,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(int) (windowSize.y * 0.3), 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
                ObjectAnimator headerSubtitleAnimation = ObjectAnimator.ofPropertyValuesHolder(whiteBoxContent.binding.congratulationsText,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(int) (windowSize.y * 0.3), 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
                AnimatorSet headerTranslate = new AnimatorSet();
                headerTranslate.playTogether(headerTitleAnimation, headerSubtitleAnimation);
                headerTranslate.setDuration(afterDelay);
                headerTranslate.setStartDelay(0L);
                headerTranslate.setInterpolator(new DecelerateInterpolator());
                animators.add(headerTranslate);

                ObjectAnimator multiplierLabelAnimation = ObjectAnimator.ofPropertyValuesHolder(whiteBoxContent.binding.tokenTextGlow,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(int) (windowSize.y * 0.3), 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
                ObjectAnimator multiplierSlotAnimation = ObjectAnimator.ofPropertyValuesHolder(whiteBoxContent.binding.tourneyTextGlow,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(int) (windowSize.y * 0.3), 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
                AnimatorSet awardedAnimation = new AnimatorSet();
                awardedAnimation.playTogether(multiplierLabelAnimation, multiplierSlotAnimation);
                awardedAnimation.setDuration(afterDelay);
                // Starts one step (366 ms) after the header pair, so the two label pairs appear
                // one after the other.
                awardedAnimation.setStartDelay(afterDelay);
                awardedAnimation.setInterpolator(new DecelerateInterpolator());
                animators.add(awardedAnimation);

                // The coin sound is tied to this animator's start listener. The second group
                // receives Math.round(366 * 2.3) = 842 in place of 732, so it lags the first.
                ObjectAnimator coinSoundAnimation = CoinContainer.createBounceAnimator(afterDelay, afterDelay * 2, windowSize, whiteBoxContent.binding.coinContainer.binding.firstCoinGroup);
                coinSoundAnimation.addListener(new SimpleStartAnimatorListener() {
                    @Override public final void onAnimationStart(final Animator animation)
                    {
                        playSound(R.raw.coin_1_nsfc);
                    }
                });
                animators.add(coinSoundAnimation);

                // 9% of the box height, 90 px for a 1000 px box; the footer rises from below
                // instead of dropping from above.
                float footerOffset = windowSize.y * 0.09f;
                ObjectAnimator footerTitleAnimation = ObjectAnimator.ofPropertyValuesHolder(whiteBoxContent.binding.tourneyTextTop,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, footerOffset, 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
                ObjectAnimator footerSubtitleAnimation = ObjectAnimator.ofPropertyValuesHolder(whiteBoxContent.binding.tourneyTextTopGlow,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, footerOffset, 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
                AnimatorSet footerAnimation = new AnimatorSet();
                footerAnimation.playTogether(footerTitleAnimation, footerSubtitleAnimation);
                footerAnimation.setDuration(afterDelay);
                // Starts at 1098 ms, after the header (0 to 366 ms) and the labels (366 to 732
                // ms); BounceInterpolator makes it land with a bounce.
                footerAnimation.setStartDelay(delayOffset);
                footerAnimation.setInterpolator(new BounceInterpolator());
                animators.add(footerAnimation);

                ObjectAnimator tokenTextAnimation = CoinContainer.createBounceAnimator(afterDelay, Math.round(afterDelay * 2.3), windowSize, whiteBoxContent.binding.coinContainer.binding.secondCoinGroup);
                animators.add(tokenTextAnimation);

                // All six are started at once; the staggering comes only from their start delays
                // and the values passed to the bounce animators.
                multiplierAnimator.start();
                headerTranslate.start();
                awardedAnimation.start();
                coinSoundAnimation.start();
                footerAnimation.start();
                tokenTextAnimation.start();
            }
        };
    }

    @Override public BaseWhiteBox getWhiteBox() {
        return binding.whiteBox;
    }

    @Override public BaseWhiteBoxContent getWhiteBoxContent() {
        return binding.whiteBoxContent;
    }

    @Override public BaseStarkyBackGround getBaseStarkyBackGround() {
        return binding.starkyBackground;
    }

    /**
     * Returns the same array instance, not a copy.
     */
    @Override public BaseTokenAwardCoin[] getBaseCoins() {
        return this.coins;
    }

    @Override public BaseGlowingBackGround getGlowingLightRays() {
        return binding.partialBackground.centerGlow;
    }

    @Override public BaseGlowingBackGround getNormalLightRays() {
        return binding.partialBackground.rightGlow;
    }

    @Override public RelativeLayout getMainContainer() {
        return binding.contentLayout;
    }

    @Override public RelativeLayout getBackgroundContainer() {
        return binding.partialBackground.rootView;
    }

    /**
     * Cancels and clears the view animations on the glow, seal and star burst, then drops any
     * pending pre-coin sound post.
     */
    @Override public final void releaseResources() {
        super.releaseResources();
        // Clear animations of showing views
        if (binding.partialBackground.leftGlow.getAnimation() != null)
            binding.partialBackground.leftGlow.getAnimation().cancel();

        binding.partialBackground.leftGlow.clearAnimation();

        if (binding.multiplierSeal.getAnimation() != null)
            binding.multiplierSeal.getAnimation().cancel();

        binding.multiplierSeal.clearAnimation();

        if (binding.starBurst.getAnimation() != null)
            binding.starBurst.getAnimation().cancel();

        binding.starBurst.clearAnimation();

        if(handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
            // Nulling it means a second release skips this block.
            handler2 = null;
        }
    }

    /**
     * Created by startAnimation on the calling thread's looper; it carries only the delayed
     * pre-coin sound.
     */
    public Handler handler2;

    @Override public final void reset() {
        super.reset();
    }

    @Override public final void startAnimation() {
        // Does nothing when the inherited animators list is null.
        if (this.animators != null) {

            // Saturation 1 restores full color, since a previous second phase may have left the
            // seal fully gray.
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(1);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            binding.multiplierSeal.getDrawable().setColorFilter(f);

            // 5500/8 = 687 ms for the entrance, which starts after 5500/4 = 1375 ms.
            final long orbitDuration = getAnimationTime() / 8;
            long preDelay = getAnimationTime() / 4;

            MultiplierSeal multiplierSeal = binding.multiplierSeal;
            ValueAnimator.AnimatorUpdateListener dropOffListener = getDropOffListener();
            final Animator.AnimatorListener onFinalAnimationListener = getDropOffOnFinishListener();

            // the seal starts fully above its original position
            int startY = -multiplierSeal.getHeight() - multiplierSeal.originalPosition.y;
            // A 1 ms alpha jump reveals the seal instantly, since hideContent left it at alpha 0.
            ObjectAnimator showAnimation = ObjectAnimator.ofPropertyValuesHolder(multiplierSeal,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f));
            showAnimation.setDuration(1L);
            // Tilts the seal through 0, -1 and -3 degrees at 10%, 45% and 70% of the drop.
            Keyframe rotationStart = Keyframe.ofFloat(0.1f, 0.0f);
            Keyframe rotationMiddle = Keyframe.ofFloat(0.45f, -1.0f);
            Keyframe rotationEnd = Keyframe.ofFloat(0.7f, -3.0f);
            PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION, rotationStart, rotationMiddle, rotationEnd);
            // Overshoots past rest by 30% of the seal height (60 px for a 200 px seal). It takes
            // (int)(0.7 * 687) = 480 ms, and the settle back to 0 takes 206 ms.
            ObjectAnimator dropAnimation = ObjectAnimator.ofPropertyValuesHolder(multiplierSeal,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, (int) (multiplierSeal.getHeight() * 0.3)), rotation);
            dropAnimation.setDuration((int) (0.7 * orbitDuration));
            ObjectAnimator settleAnimation = ObjectAnimator.ofPropertyValuesHolder(multiplierSeal,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f));
            // Only the falling part gets the trigger listener, so the text reactions fire during
            // the drop and not during the settle.
            dropAnimation.addUpdateListener(dropOffListener);
            settleAnimation.setDuration((int) (orbitDuration * 0.3));

            AnimatorSet multiplierEntranceAnimation = new AnimatorSet();
            // The listener on the whole set starts the second phase only after the settle
            // finishes.
            multiplierEntranceAnimation.addListener(onFinalAnimationListener);
            multiplierEntranceAnimation.playSequentially(showAnimation, dropAnimation, settleAnimation);
            multiplierEntranceAnimation.setInterpolator(new DecelerateInterpolator());
            multiplierEntranceAnimation.setStartDelay(preDelay);
            animators.add(multiplierEntranceAnimation);

            playAnimations();

            // Started after the inherited animations are played; it then waits its own 1375 ms
            // delay.
            multiplierEntranceAnimation.start();

            // Posted at 1375 ms, the same as preDelay, so the pre-coin sound starts with the drop.
            this.handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override public final void run()
                {
                    playSound(R.raw.pre_coin_1);
                }
            }, getAnimationTime() / 4);

        }
    }

    /**
     * offset is 60% of the seal's object height, captured once when the listener is built. On each
     * drop frame, the seal's Y plus offset is compared with the saved Y of four views, from top to
     * bottom. Each reaction is guarded by a flag on the content that is set here and never cleared
     * here, so each fires at most once per drop.
     */
    public ValueAnimator.AnimatorUpdateListener getDropOffListener() {

        final int offset = (int) (binding.multiplierSeal.getObjectHeight() * 0.6);
        return animation -> {
            int padding;
            // Nothing is checked on a frame where the seal sits exactly at its saved Y.
            if (binding.multiplierSeal.getY() != binding.multiplierSeal.getOriginalPosition().y) {
                // With a 100 px seal, the offset is 60, so this fires once the seal's top is
                // within 60 px above the text's saved Y. The text collapses vertically over
                // 5500/35 = 157 ms and keeps full alpha until it fades out in the last 5%.
                if (binding.multiplierSeal.getY() + offset >= binding.whiteBoxContent.binding.tourneyTextBottom.getOriginalPosition().y && !binding.whiteBoxContent.greatJobMsgAnimated) {
                    binding.whiteBoxContent.setGreatJobMsgAnimatedFlag(true);
                    long greatJobDuration = getAnimationTime() / 35;
                    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.01f);
                    PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                            Keyframe.ofFloat(0.1f, 1.0f),
                            Keyframe.ofFloat(0.95f, 1.0f),
                            Keyframe.ofFloat(1.0f, 0.0f));
                    ObjectAnimator greatJobAnimation = ObjectAnimator.ofPropertyValuesHolder(binding.whiteBoxContent.binding.tourneyTextBottom, scaleY, alpha);
                    greatJobAnimation.setDuration(greatJobDuration);
                    greatJobAnimation.setInterpolator(new DecelerateInterpolator());
                    animators.add(greatJobAnimation);
                    greatJobAnimation.start();
                }


                if (binding.multiplierSeal.getY() + offset >= binding.whiteBoxContent.binding.tokenText.getOriginalPosition().y && !binding.whiteBoxContent.numbersAnimated) {
                    binding.whiteBoxContent.setNumbersAnimatedFlag(true);
                    // Scatters the numbers around the inherited center point over 687 ms.
                    AnimatorSet numbersAnimation = binding.whiteBoxContent.binding.tokenText.createScatterAnimation(getAnimationTime() / 8, center);
                    animators.add(numbersAnimation);
                    numbersAnimation.start();
                }


                if (binding.multiplierSeal.getY() + offset >= binding.whiteBoxContent.binding.tourneyText.getOriginalPosition().y && !binding.whiteBoxContent.tokenWordAnimated) {
                    binding.whiteBoxContent.setTokenWordAnimatedFlag(true);

                    AnimatorSet tokenWordAnimation = binding.whiteBoxContent.binding.tourneyText.createScatterAnimation(getAnimationTime() / 8, center);
                    animators.add(tokenWordAnimation);

                    // The cast applies to the time before the division, so (int) 5500 / 8 gives
                    // 687 ms for the star burst setup.
                    padding = (int) getAnimationTime() / 8;
                    binding.starBurst.setUpAnimation(padding);
                    AnimatorSet starBurstAnimation = binding.starBurst.getBurstAnimation();
                    animators.add(starBurstAnimation);

                    tokenWordAnimation.start();
                    starBurstAnimation.start();
                }


                // Uses 1.6 times the offset (96 px for a 100 px seal), so this impact step fires
                // earlier relative to its text than the others. It starts the shake, the coin
                // burst and the star shifts.
                if (binding.multiplierSeal.getY() + (1.6 * offset) >= binding.whiteBoxContent.binding.earnedText.getOriginalPosition().y && !binding.whiteBoxContent.awardedMsgAnimated) {
                    binding.whiteBoxContent.setAwardedMsgAnimatedFlag(true);

                    long awardedDuration = getAnimationTime() / 35;
                    View awardedMsg = binding.whiteBoxContent.binding.earnedText;
                    ObjectAnimator awardedTranslation = ObjectAnimator.ofFloat(awardedMsg, View.TRANSLATION_Y,
                            0.0f, (int) (awardedMsg.getHeight() * 0.7));
                    // The 157 ms budget is split into (int)(0.2 * 157) = 31 ms of nudge, then 125
                    // ms of shrink played after it.
                    awardedTranslation.setDuration((int) (0.2 * awardedDuration));
                    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.01f);
                    PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe(View.ALPHA,
                            Keyframe.ofFloat(0.1f, 1.0f),
                            Keyframe.ofFloat(0.95f, 1.0f),
                            Keyframe.ofFloat(1.0f, 0.0f));
                    ObjectAnimator awardedShrink = ObjectAnimator.ofPropertyValuesHolder(awardedMsg, scaleY, alpha);
                    awardedShrink.setDuration((int) (awardedDuration * 0.8));
                    AnimatorSet awardedEntranceAnimation = new AnimatorSet();
                    awardedEntranceAnimation.play(awardedShrink).after(awardedTranslation);
                    awardedEntranceAnimation.setInterpolator(new DecelerateInterpolator());
                    animators.add(awardedEntranceAnimation);

                    // padding is 5500/25 = 220, so the box moves down 7.2% of its height (72 px
                    // for 1000 px) in 110 ms and back in 110 ms, after a 137 ms delay.
                    padding = (int) getAnimationTime() / 25;
                    View whiteBox = binding.whiteBox;
                    ObjectAnimator whiteBoxDown = ObjectAnimator.ofFloat(whiteBox, View.TRANSLATION_Y,
                            0.0f, (int) (whiteBox.getHeight() * 0.072));
                    long vibrationStepDuration = (int) (padding * 0.5);
                    whiteBoxDown.setDuration(vibrationStepDuration);
                    ObjectAnimator whiteBoxUp = ObjectAnimator.ofFloat(whiteBox, View.TRANSLATION_Y, 0.0f);
                    whiteBoxUp.setDuration(vibrationStepDuration);
                    AnimatorSet whiteBoxVibrationAnimation = new AnimatorSet();
                    whiteBoxVibrationAnimation.playSequentially(whiteBoxDown, whiteBoxUp);
                    whiteBoxVibrationAnimation.setStartDelay(getAnimationTime() / 40);
                    whiteBoxVibrationAnimation.setInterpolator(new DecelerateInterpolator());
                    animators.add(whiteBoxVibrationAnimation);


                    // Each coin moves by its own size times the step fraction for its color index.
                    // Style 0 pushes it away from the center on each axis, style 2 mirrors X,
                    // style 3 keeps it in place, and any other style keeps both values positive. A
                    // coin 80 wide with a fraction of 0.5 moves 40 px, or -40 when its saved X is
                    // left of the center.
                    AnimatorSet coinExplosionAnimator = new AnimatorSet();
                    ArrayList<Animator> coinAnimators = new ArrayList<>();
                    for (TokenAwardCoin coin : coins) {
                        float factor = BaseTokenAwardCoin.STEP_FRACTIONS[coin.colorIndex];
                        int translationX = (int) (coin.getWidth() * factor);
                        int translationY = (int) (coin.getHeight() * factor);
                        int explosionMode = coin.style;
                        if (explosionMode != 0) {
                            if (explosionMode != 2) {
                                if (explosionMode == 3) {
                                    translationX = 0;
                                    translationY = 0;
                                }
                            } else {
                                translationX *= -1;
                            }
                        } else {
                            // move away from the center of the animation
                            Point coinPosition = coin.originalPosition;
                            if (coinPosition.x < center.x) {
                                translationX *= -1;
                            }
                            if (coinPosition.y < center.y) {
                                translationY *= -1;
                            }
                        }
                        Point translation = new Point(translationX, translationY);
                        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translation.x);
                        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translation.y);
                        int extraRotation = coin.coinAngle;
                        ObjectAnimator coinAnimator;
                        // Rotation is animated toward coinAngle only when that angle is nonzero.
                        if (extraRotation != 0) {
                            coinAnimator = ObjectAnimator.ofPropertyValuesHolder(coin, translateX, translateY,
                                    PropertyValuesHolder.ofFloat(View.ROTATION, extraRotation));
                        } else {
                            coinAnimator = ObjectAnimator.ofPropertyValuesHolder(coin, translateX, translateY);
                        }
                        coinAnimators.add(coinAnimator);
                    }
                    coinExplosionAnimator.playTogether(coinAnimators);
                    // 220 ms after a 137 ms delay, so the burst starts together with the box
                    // shake.
                    coinExplosionAnimator.setDuration(getAnimationTime() / 25);
                    coinExplosionAnimator.setStartDelay(getAnimationTime() / 40);
                    coinExplosionAnimator.setInterpolator(new DecelerateInterpolator());
                    animators.add(coinExplosionAnimator);

                    StarkyBackGround starkyBackground = binding.starkyBackground;
                    AnimatorSet starkyBackgroundAnimator = new AnimatorSet();
                    // Moves only four stars, which requires at least five entries in each star
                    // array.
                    starkyBackgroundAnimator.playTogether(starkyBackground.stars[2].getExtraTranslation(), starkyBackground.stars[4].getExtraTranslation(),
                            starkyBackground.phaseTwoStars[3].getExtraTranslation(), starkyBackground.phaseTwoStars[4].getExtraTranslation());
                    starkyBackgroundAnimator.setDuration(getAnimationTime() / 25);
                    starkyBackgroundAnimator.setStartDelay(getAnimationTime() / 40);
                    starkyBackgroundAnimator.setInterpolator(new DecelerateInterpolator());
                    animators.add(starkyBackgroundAnimator);

                    awardedEntranceAnimation.start();
                    whiteBoxVibrationAnimation.start();
                    coinExplosionAnimator.start();
                    starkyBackgroundAnimator.start();
                }
            }
        };
    }

    /**
     * The fraction f pulls the seal from its layout position toward targetPosition: translation =
     * (target - left) * f, so at f = 1 the seal's left edge lands on target.x. Saturation 1 - f
     * turns it gray over the same run.
     */
    public ValueAnimator.AnimatorUpdateListener getTwoXListener() {
        return new ValueAnimator.AnimatorUpdateListener()
        {
            // One matrix is reused for every frame, but a new filter is created per frame from it.
            public final ColorMatrix cm = new ColorMatrix();

            @Override public final void onAnimationUpdate(final ValueAnimator animation)
            {
                float multiplyVibration = animation.getAnimatedFraction();
                float mDesaturation = (1 - animation.getAnimatedFraction());
                binding.multiplierSeal.setTranslationX( (targetPosition.x - binding.multiplierSeal.getLeft()) * multiplyVibration);
                binding.multiplierSeal.setTranslationY( (targetPosition.y - binding.multiplierSeal.getTop()) * multiplyVibration);

                cm.setSaturation(mDesaturation);
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                binding.multiplierSeal.getDrawable().setColorFilter(f);
            }
        };
    }

    /**
     * The listener is registered on every call, but the same instance is used each time.
     */
    @Override public final void addLayoutListeners() {
        super.addLayoutListeners();

        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override public final void onGlobalLayout()
                {
                    // At this point, everything is measured and all views have coordinates

                    PointF objectOffset = binding.multiplierSeal.getTranslationOffset();
                    WhiteBoxContent whiteBoxContent = binding.whiteBoxContent;

                    // Sums the white box's position, minus the seal's translation offset, with the
                    // nested offsets of the two layers and the glow text, giving the glow's
                    // position in the box's parent coordinates. For example, 40 - 10 + 5 + 0 + 100
                    // = 135.
                    float targetX = binding.whiteBox.getLeft() - objectOffset.x;
                    float targetY = binding.whiteBox.getTop() - objectOffset.y;
                    int[] location = new int[2];
                    whiteBoxContent.binding.tourneyTextGlow.getLocationOnScreen(location);
                    targetPosition = new PointF(targetX + whiteBoxContent.binding.layerOne.getLeft() + whiteBoxContent.binding.layerTwo.getLeft() + whiteBoxContent.binding.tourneyTextGlow.getLeft(),
                            targetY + whiteBoxContent.binding.layerOne.getTop() + whiteBoxContent.binding.layerTwo.getTop() + whiteBoxContent.binding.tourneyTextGlow.getTop());
                }
            };
        }

        binding.whiteBoxContent.setOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Stores the seal's laid-out X and Y truncated to int; startAnimation derives the drop start
     * from this Y, so it must run after layout.
     */
    @Override public final void saveOriginalPositions() {
        super.saveOriginalPositions();

        MultiplierSeal multiplierSeal = binding.multiplierSeal;
        multiplierSeal.originalPosition = new Point((int) multiplierSeal.getX(), (int) multiplierSeal.getY());
        binding.multiplierSeal.updateOriginalSize();
    }

    /**
     * Adds the two clips this class plays: the pre-coin clip through handler2 and the coin clip
     * when the first coin group starts.
     */
    @Override public int[] getSoundResourceIds() {
        return concatIntArrays(super.getSoundResourceIds(), new int[]{R.raw.pre_coin_1, R.raw.coin_1_nsfc});
    }


    /**
     * Every duration and delay above divides this fixed 5500 ms, for example 5500/7 = 785, /8 =
     * 687 and /15 = 366.
     */
    @Override public long getAnimationTime() {
        return 5500;
    }

    public static class OriginalTokenAwardAnimationBuilder extends BaseTokenAwardAnimation.TokenAwardedAnimationBuilder
    {
        /**
         * Wraps the inherited count and resource handler in OriginalMultiplierData, which is the
         * type initializeViews expects when it casts.
         */
        @Override public final Animation createAnimation() {
            return new OriginalTokenAwardAnimation(context, text, label, soundPlayer, new OriginalMultiplierData(count, resourceHandler), resourceHandler, initListener, memoryInfo);
        }
    }
}
