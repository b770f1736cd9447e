/*
 * Plays the scratch-ticket version of the token award on an 8000 ms timeline. A coin slides in and
 * scratches the covered token value off along a zigzag path. The value, the labels and the coin
 * then settle into the white box, and a radiation burst, a star burst and pulses close it out.
 * initializeViews must run first, because every later step reads the binding, coins and scratch
 * coin it sets up. startAnimation starts only the glow and the coin's slide-in, and each later
 * stage is built in the end listener of the stage before it. Most stage animators go into the
 * inherited animators list, while the erase and scratch ValueAnimators go into runningAnimators,
 * which releaseResources cancels.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBindings;

import app.animation.tokens.TokenAwardRunnable;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.libraries.utils.memory.MyMemoryInfo;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.PartialTokenAwardAnimationBackgroundBinding;
import pch.apps.pchsweeps.databinding.TokenAwardAnimationLayoutScratchBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnchoredRadiationView;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseStarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardAnimation;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBoxContent;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.MultiplierData;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public class ScratchTokenAwardAnimation extends BaseTokenAwardAnimation {
    /**
     * The ten background coins handed to the base class by getBaseCoins. Indexes 0 and 1 hold the
     * two front coins and 2 to 9 the eight behind coins; the array stays null until
     * initializeViews has found every view.
     */
    public ScratchTokenAwardCoin[] coins;
    /**
     * Created in the scratch fade-in listener to post the delayed pour-out sound; releaseResources
     * removes its pending callbacks and nulls it.
     */
    public Handler soundHandler;
    /**
     * Set only by initializeViews, and dereferenced by nearly every other method, so none of them
     * may run before the views are inflated and bound.
     */
    public TokenAwardAnimationLayoutScratchBinding binding;
    /**
     * Holds the erase and scratch-path ValueAnimators of the scratch stage so releaseResources can
     * strip their listeners and cancel them; it becomes null after the first release.
     */
    public List<ValueAnimator> runningAnimators = new ArrayList<>();

    public ScratchTokenAwardAnimation(final Context context, final String token,
                                      final String tokenName, final SoundPlayer soundPlayer,
                                      final ScratchGameMultiplierData scratchGameMultiplierData,
                                      final ResourceHandler resourceHandler,
                                      final BaseTokenAwardAnimation.InitListener initListener,
                                      final MyMemoryInfo memoryInfo) {
        super(context, token, tokenName, soundPlayer, scratchGameMultiplierData,
                resourceHandler, initListener, memoryInfo);
    }

    /**
     * Every duration and delay below is a fraction of this value, e.g. 0.0125 of 8000 gives the
     * 100 ms placement steps, so changing it rescales the whole sequence except the fixed 1600 ms
     * fade-in delay.
     */
    @Override
    public long getAnimationTime() {
        return 8000L;
    }

    /**
     * The scale becomes the scratch coin's maxScale, which the corner spin, scale-up and placement
     * animators read when they are built, so it has to be set before those stages run.
     */
    @Override
    public final void setContentScale(final float scale) {
        binding.scratchCoin.setMaxScale(scale);
    }

    /**
     * Inflates the scratch layout and looks each required child up by ID. The labeled block exits
     * through break at the first absent view, and missingId then still names that view for the
     * exception message. binding and coins are assigned only when every view was found, so a
     * failure leaves both null.
     */
    @Override
    public final void initializeViews(final Context context, final BaseTokenAwardAnimation baseTokenAwardAnimation) {
        // Passing the container as parent with attachToRoot false resolves the root's layout
        // params against it but returns the inflated root itself, which the next line then adds.
        final View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.token_award_animation_layout_scratch, baseTokenAwardAnimation, false);
        baseTokenAwardAnimation.addView(rootView);

        // Updated before each lookup so that, when a break leaves the block, it holds the ID of
        // the view that was not found.
        int missingId;
        missingView:
        {
            missingId = R.id.backgroundContainer;
            final View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundContainer);
            if (backgroundView == null) {
                break missingView;
            }
            // The background container is an included layout, so it gets its own binding over that
            // subtree.
            final PartialTokenAwardAnimationBackgroundBinding backgroundBinding =
                    PartialTokenAwardAnimationBackgroundBinding.bind(backgroundView);

            // The behind coins start at coin2 so that, with the front coins as coin0 and coin1,
            // each local name matches its slot in the coins array.
            missingId = R.id.behindToken1;
            final ScratchTokenAwardCoin coin2 =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.behindToken1);
            if (coin2 == null) {
                break missingView;
            }
            missingId = R.id.behindToken2;
            final ScratchTokenAwardCoin coin3 =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.behindToken2);
            if (coin3 == null) {
                break missingView;
            }
            missingId = R.id.behindToken3;
            final ScratchTokenAwardCoin coin4 =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.behindToken3);
            if (coin4 == null) {
                break missingView;
            }
            missingId = R.id.behindToken4;
            final ScratchTokenAwardCoin coin5 =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.behindToken4);
            if (coin5 == null) {
                break missingView;
            }
            missingId = R.id.behindToken5;
            final ScratchTokenAwardCoin coin6 =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.behindToken5);
            if (coin6 == null) {
                break missingView;
            }
            missingId = R.id.behindToken6;
            final ScratchTokenAwardCoin coin7 =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.behindToken6);
            if (coin7 == null) {
                break missingView;
            }
            missingId = R.id.behindToken7;
            final ScratchTokenAwardCoin coin8 =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.behindToken7);
            if (coin8 == null) {
                break missingView;
            }
            missingId = R.id.behindToken8;
            final ScratchTokenAwardCoin coin9 =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.behindToken8);
            if (coin9 == null) {
                break missingView;
            }
            missingId = R.id.frontCoin1;
            final ScratchTokenAwardCoin coin0 =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.frontCoin1);
            if (coin0 == null) {
                break missingView;
            }
            missingId = R.id.frontCoin2;
            final ScratchTokenAwardCoin coin1 =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.frontCoin2);
            if (coin1 == null) {
                break missingView;
            }
            missingId = R.id.radiationBurst;
            final AnchoredRadiationView radiation =
                    (AnchoredRadiationView) ViewBindings.findChildViewById(rootView, R.id.radiationBurst);
            if (radiation == null) {
                break missingView;
            }
            missingId = R.id.scratchCoin;
            final ScratchTokenAwardCoin scratchCoin =
                    (ScratchTokenAwardCoin) ViewBindings.findChildViewById(rootView, R.id.scratchCoin);
            if (scratchCoin == null) {
                break missingView;
            }
            missingId = R.id.scratchStarburstTokens;
            final StarBurstRemixView starBurst =
                    (StarBurstRemixView) ViewBindings.findChildViewById(rootView, R.id.scratchStarburstTokens);
            if (starBurst == null) {
                break missingView;
            }
            missingId = R.id.starkyBackGround;
            final StarkyBackGround starkyBackground =
                    (StarkyBackGround) ViewBindings.findChildViewById(rootView, R.id.starkyBackGround);
            if (starkyBackground == null) {
                break missingView;
            }
            // The inflated root itself serves as the content layout; the cast requires the
            // layout's root to be a PercentRelativeLayout, otherwise a ClassCastException is
            // thrown here.
            final PercentRelativeLayout contentLayout = (PercentRelativeLayout) rootView;
            missingId = R.id.whiteBox;
            final WhiteBox whiteBox = (WhiteBox) ViewBindings.findChildViewById(rootView, R.id.whiteBox);
            if (whiteBox == null) {
                break missingView;
            }
            missingId = R.id.whiteBoxContent;
            final WhiteBoxContent whiteBoxContent =
                    (WhiteBoxContent) ViewBindings.findChildViewById(rootView, R.id.whiteBoxContent);
            if (whiteBoxContent == null) {
                break missingView;
            }

            // contentLayout is passed twice, as the binding's root and as its contentLayout field,
            // since both are the same inflated root view.
            binding = new TokenAwardAnimationLayoutScratchBinding(contentLayout, backgroundBinding,
                    coin2, coin3, coin4, coin5, coin6, coin7, coin8, coin9, coin0, coin1,
                    radiation, scratchCoin, starBurst, starkyBackground, contentLayout,
                    whiteBox, whiteBoxContent);
            coins = new ScratchTokenAwardCoin[10];
            coins[0] = coin0;
            coins[1] = coin1;
            coins[2] = coin2;
            coins[3] = coin3;
            coins[4] = coin4;
            coins[5] = coin5;
            coins[6] = coin6;
            coins[7] = coin7;
            coins[8] = coin8;
            coins[9] = coin9;
            // When the inherited multiplierData is null the scratch coin is simply not given any,
            // and no error is raised.
            final MultiplierData data = multiplierData;
            if (data != null) {
                scratchCoin.setMultiplierData(data);
            }
            // Returning here skips the throw after the block, which is reached only through a
            // break.
            return;
        }
        // getResourceName turns the ID into its package:type/name form, so the message names the
        // missing view.
        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds to the base hiding by zeroing the alpha of the labels, the glowing value and the
     * scratch coin. The slide-in, zoom and fade-in animators later raise each of these back to 1,
     * so a view left out here would show before its entrance.
     */
    @Override
    public final void hideContent() {
        super.hideContent();
        final WhiteBoxContent whiteBoxContent = binding.whiteBoxContent;
        whiteBoxContent.binding.leftLabel.setAlpha(0f);
        whiteBoxContent.binding.secondLeftLabel.setAlpha(0f);
        whiteBoxContent.binding.cornerCoin.setAlpha(0f);
        whiteBoxContent.binding.rightLabel.setAlpha(0f);
        whiteBoxContent.binding.tokenScratchTextGlow.setAlpha(0f);
        binding.scratchCoin.setAlpha(0f);
    }

    @Override
    public BaseTokenAwardCoin[] getBaseCoins() {
        return coins;
    }

    /**
     * Appends the pour-out and metal-ting sounds after the base class's IDs, keeping the base
     * entries first; these are the two sounds this class plays itself.
     */
    @Override
    public int[] getSoundResourceIds() {
        final int[] superSounds = super.getSoundResourceIds();

        final int[] mySounds = new int[]{R.raw.token_award_smaller_coins_pour_out,
                R.raw.token_award_token_arrives_metal_ting};

        final int[] combinedSounds = Animation.concatIntArrays(superSounds, mySounds);

        return combinedSounds;
    }

    @Override
    public final void addLayoutListeners() {
        super.addLayoutListeners();
    }

    /**
     * Start the animation and play sound
     */
    @Override
    public final void startAnimation() {
        // Nothing is built or started when the inherited animators list is null; otherwise only
        // these two animators start here, and every later stage is chained from the fade-in set's
        // end listener.
        if (animators != null) {
            final BaseGlowingBackGround glowingBackGround = binding.partialBackground.leftGlow;
            // Takes 60% of the timeline, 4800 ms at 8000; the keyframes put the left glow's alpha
            // at 0.5 at 10%, keep it near 0.5 until 45%, then reach 0.6 at 70% and 1.0 at the end.
            final long glowDuration = (int) (getAnimationTime() * 0.6f);
            final Keyframe glowKeyframe0 = Keyframe.ofFloat(0.1f, 0.5f);
            final Keyframe glowKeyframe1 = Keyframe.ofFloat(0.45f, 0.51f);
            final Keyframe glowKeyframe2 = Keyframe.ofFloat(0.7f, 0.6f);
            final Keyframe glowKeyframe3 = Keyframe.ofFloat(1.0f, 1.0f);
            final ObjectAnimator lightRaysAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(glowingBackGround,
                    PropertyValuesHolder.ofKeyframe(View.ALPHA, glowKeyframe0, glowKeyframe1, glowKeyframe2,
                            glowKeyframe3));
            lightRaysAlphaAnimator.setDuration(glowDuration);
            animators.add(lightRaysAlphaAnimator);

            //-------------- FADE-IN THE SCRATCH ANIMATION
            final WhiteBoxContent whiteBoxContent = binding.whiteBoxContent;
            // The coin's target is centered against this view's height, so a view that is not yet
            // laid out, with height 0, gives a negative y above the view.
            final int desiredHeight = getHeight();

            //  x position = content start X + start label X
            //  y position = vertically centered content
            whiteBoxContent.measure(0, 0);
            final float labelCoordinateX = whiteBoxContent.binding.startLabel.getX();
            final int x = Math.round(whiteBoxContent.getX() + labelCoordinateX);
            // The integer division happens before rounding, e.g. a 1000 px view with 301 px
            // content gives (1000 - 301) / 2 = 349.
            final int y = Math.round((desiredHeight - whiteBoxContent.getMeasuredHeight()) / 2);
            final Point destinationPoint = new Point(x, y);

            final View scratchCoin = binding.scratchCoin;
            // 4.1% of the timeline, 328 ms at 8000, for the slide-in.
            final long scratchTime = Math.round(getAnimationTime() * 0.041f);
            final Animator.AnimatorListener finishScratchFadeInListener = getScratchFadeInListener();
            // The coin stops a fifth of its width to the left of the start label, e.g. 40 px for a
            // 200 px wide coin.
            final Point coinDestination = new Point(destinationPoint.x - scratchCoin.getWidth() / 5,
                    destinationPoint.y);

            final AnimatorSet scratchFadeInSet = new AnimatorSet();
            final ObjectAnimator showCoinAnimator = ObjectAnimator.ofPropertyValuesHolder(scratchCoin,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f));
            // This 1 ms alpha step plays first in the set, so the hidden coin becomes visible just
            // before the slide begins.
            showCoinAnimator.setDuration(1L);
            final PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat(View.ROTATION, 0.0f, -30.0f);
            // The slide starts two coin widths left of the coin's laid-out X at its current Y and
            // moves linearly to the destination, tilting from 0 to -30 degrees.
            final ObjectAnimator slideInAnimator = ObjectAnimator.ofPropertyValuesHolder(scratchCoin,
                    PropertyValuesHolder.ofFloat(View.X, scratchCoin.getX() - scratchCoin.getWidth() * 2,
                            coinDestination.x),
                    PropertyValuesHolder.ofFloat(View.Y, scratchCoin.getY(), coinDestination.y), rotation);
            slideInAnimator.setDuration(scratchTime);
            slideInAnimator.setInterpolator(new LinearInterpolator());
            scratchFadeInSet.playSequentially(showCoinAnimator, slideInAnimator);
            scratchFadeInSet.addListener(finishScratchFadeInListener);
            // The 1600 ms delay is fixed and does not follow getAnimationTime, while the glow
            // started beside it runs for a scaled 4800 ms.
            scratchFadeInSet.setStartDelay(1600L);
            animators.add(scratchFadeInSet);

            playAnimations();

            lightRaysAlphaAnimator.start();
            scratchFadeInSet.start();
        }
    }

    @Override
    public RelativeLayout getMainContainer() {
        return binding.contentLayout;
    }

    /**
     * Returns the root of the included background layout, not the root of the scratch layout.
     */
    @Override
    public RelativeLayout getBackgroundContainer() {
        return binding.partialBackground.rootView;
    }

    @Override
    public BaseStarkyBackGround getBaseStarkyBackGround() {
        return binding.starkyBackground;
    }

    @Override
    public BaseWhiteBox getWhiteBox() {
        return binding.whiteBox;
    }

    @Override
    public BaseWhiteBoxContent getWhiteBoxContent() {
        return binding.whiteBoxContent;
    }

    /**
     * The center glow serves as the glowing rays and the right glow as the normal rays, while the
     * left glow is driven by startAnimation's alpha keyframes.
     */
    @Override
    public BaseGlowingBackGround getGlowingLightRays() {
        return binding.partialBackground.centerGlow;
    }

    @Override
    public BaseGlowingBackGround getNormalLightRays() {
        return binding.partialBackground.rightGlow;
    }

    /**
     * Supplies the update listener for the coin's spin toward the corner label, creating a new one
     * per call bound to the current scratch coin.
     */
    public ValueAnimator.AnimatorUpdateListener getMoveScratchCoinToCenterUpdateListener() {
        return new ScratchCoinFlipUpdateListener(binding.scratchCoin);
    }

    /**
     * Runs when the awarded value's zoom-and-settle ends. It computes the coin's target beside the
     * label, then slides the four side views in and spins the coin there, all in one set. Two
     * chains branch from here: the coin's end starts its scale-up, and the right label's end
     * starts the placement on the corner coin.
     */
    private Animator.AnimatorListener getFinishScratchCornerMovement() {
        return new SimpleEndAnimatorListener() {
            @Override
            public final void onAnimationFinished(Animator animation) {
                final WhiteBoxContent whiteBoxContent = binding.whiteBoxContent;

                final Point whiteBoxCenter = binding.whiteBox.getCenter();
                final Point whiteBoxTopLeft = binding.whiteBox.getPosition();

                // The target X sits 0.95 of the glow text's width left of the box center, e.g. a
                // 100 px text and a center at 500 give 405.
                final int cornerLabelTargetX = Math.round(whiteBoxCenter.x -
                        whiteBoxContent.binding.glowBreakText.getWidth() * 0.95f);

                // index was set to a tenth of the box height by the erase listener, so this lands
                // 60% of the box height below its top, e.g. a 300 px box gives index 30 and Y =
                // top + 180.
                final int cornerLabelTargetY = Math.round(whiteBoxContent.index * 6 + whiteBoxTopLeft.y);

                final Point traverseToCornerDestination =
                        new Point(cornerLabelTargetX, cornerLabelTargetY);

                final AnimatorSet finalAnimatorSet = new AnimatorSet();

                // Left labels slide in from the left
                final long leftLabelDuration = Math.round(getAnimationTime() * 0.03f);
                // Both left labels take 240 ms (3%) after a 160 ms (2%) delay at 8000. They start
                // 3.5 glow-text widths to the left and fade up from 0.1 alpha.
                final long leftLabelDelay = Math.round(getAnimationTime() * 0.02f);
                final ObjectAnimator leftLabelAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        whiteBoxContent.binding.leftLabel,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                                -(int) (whiteBoxContent.binding.glowBreakText.getWidth() * 3.5), 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.1f, 1.0f));
                leftLabelAnimator.setStartDelay(leftLabelDelay);
                leftLabelAnimator.setDuration(leftLabelDuration);
                animators.add(leftLabelAnimator);

                final long secondLeftLabelDuration = Math.round(getAnimationTime() * 0.03f);
                final long secondLeftLabelDelay = Math.round(getAnimationTime() * 0.02f);
                final ObjectAnimator secondLeftLabelAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        whiteBoxContent.binding.secondLeftLabel,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                                -(int) (whiteBoxContent.binding.glowBreakText.getWidth() * 3.5), 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.1f, 1.0f));
                secondLeftLabelAnimator.setStartDelay(secondLeftLabelDelay);
                secondLeftLabelAnimator.setDuration(secondLeftLabelDuration);
                animators.add(secondLeftLabelAnimator);

                // Right side slides in from the right
                final long cornerCoinDuration = Math.round(getAnimationTime() * 0.0252f);
                // The right side takes about 202 ms (2.52%) after a 260 ms (3.25%) delay at 8000.
                // The corner coin starts 2.45 and the right label 3.5 glow-text widths to the
                // right, and both end at translation 0.
                final long cornerCoinDelay = Math.round(getAnimationTime() * 0.0325f);
                final ObjectAnimator cornerCoinAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        whiteBoxContent.binding.cornerCoin,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                                (int) (whiteBoxContent.binding.glowBreakText.getWidth() * 2.45), 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.1f, 1.0f));
                cornerCoinAnimator.setStartDelay(cornerCoinDelay);
                cornerCoinAnimator.setDuration(cornerCoinDuration);
                animators.add(cornerCoinAnimator);

                final long rightLabelDuration = Math.round(getAnimationTime() * 0.0252f);
                final long rightLabelDelay = Math.round(getAnimationTime() * 0.0325f);
                final ObjectAnimator rightLabelAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        whiteBoxContent.binding.rightLabel,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                                (int) (whiteBoxContent.binding.glowBreakText.getWidth() * 3.5), 0.0f),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.1f, 1.0f));
                rightLabelAnimator.setStartDelay(rightLabelDelay);
                rightLabelAnimator.setDuration(rightLabelDuration);
                // Only the right label carries this listener. It ties with the corner coin for the
                // latest end, 260 + 202 = 462 ms, so its end means the whole right side is in
                // place.
                rightLabelAnimator.addListener(getFinishTokenAwardLabelFadeIn());
                animators.add(rightLabelAnimator);

                // Scratch coin spins towards the corner label position
                final ScratchTokenAwardCoin scratchCoin = binding.scratchCoin;
                // 5% of the timeline, 400 ms at 8000, accelerating. moveX and moveY give only a
                // target, so the coin runs from wherever the corner move left it.
                final long coinMoveDuration = (int) (getAnimationTime() * 0.05f);
                final ValueAnimator.AnimatorUpdateListener moveScratchCoinToCenterUpdateListener =
                        getMoveScratchCoinToCenterUpdateListener();
                final Animator.AnimatorListener finishScratchMovementListener =
                        getFinishScratchMovementListener();
                final PropertyValuesHolder moveY =
                        PropertyValuesHolder.ofFloat(View.Y, traverseToCornerDestination.y);
                final PropertyValuesHolder moveX =
                        PropertyValuesHolder.ofFloat(View.X, traverseToCornerDestination.x);
                // The spin continues from -145, where the erase stage's rotation stopped, to -220
                // at the midpoint, snaps to 0 at 51%, winds to -30 and snaps back to 0 at 99%. The
                // scale keyframes make the same midpoint jump, to 1.08 times maxScale.
                final PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        Keyframe.ofFloat(0.0f, -145.0f),
                        Keyframe.ofFloat(0.5f, -220.0f),
                        Keyframe.ofFloat(0.51f, 0.0f),
                        Keyframe.ofFloat(0.52f, -1.0f),
                        Keyframe.ofFloat(0.98f, -30.0f),
                        Keyframe.ofFloat(0.99f, 0.0f),
                        Keyframe.ofFloat(1.0f, 0.0f));
                final Keyframe scaleKeyframe0 = Keyframe.ofFloat(0.0f, scratchCoin.maxScale);
                final Keyframe scaleKeyframe1 = Keyframe.ofFloat(0.5f, scratchCoin.maxScale);
                final Keyframe scaleKeyframe2 = Keyframe.ofFloat(0.51f, scratchCoin.maxScale * 1.08f);
                final Keyframe scaleKeyframe3 = Keyframe.ofFloat(0.52f, scratchCoin.maxScale * 1.08f);
                final Keyframe scaleKeyframe4 = Keyframe.ofFloat(1.0f, scratchCoin.maxScale * 1.08f);
                final ObjectAnimator coinMoveAnimator = ObjectAnimator.ofPropertyValuesHolder(scratchCoin,
                        moveY, moveX, rotation,
                        PropertyValuesHolder.ofKeyframe(View.SCALE_X, scaleKeyframe0, scaleKeyframe1,
                                scaleKeyframe2, scaleKeyframe3, scaleKeyframe4),
                        PropertyValuesHolder.ofKeyframe(View.SCALE_Y, scaleKeyframe0, scaleKeyframe1,
                                scaleKeyframe2, scaleKeyframe3, scaleKeyframe4));
                coinMoveAnimator.setInterpolator(new AccelerateInterpolator());
                coinMoveAnimator.setDuration(coinMoveDuration);
                coinMoveAnimator.setStartDelay(0L);
                coinMoveAnimator.addUpdateListener(moveScratchCoinToCenterUpdateListener);
                coinMoveAnimator.addListener(finishScratchMovementListener);
                animators.add(coinMoveAnimator);

                // The coin's move has no start delay and begins at once, while each label waits
                // for its own start delay inside the set.
                finalAnimatorSet.playTogether(coinMoveAnimator, leftLabelAnimator, secondLeftLabelAnimator,
                        cornerCoinAnimator, rightLabelAnimator);
                finalAnimatorSet.start();
            }
        };
    }

    /**
     * Runs when the coin finishes its zigzag over the value. It stops the pour sound, shows the
     * label views and hides the scratch covers and text. It then plays three parts together: the
     * coin's move and turn to the white box corner, the token label's lift and drop, and the
     * awarded value's zoom, whose end starts the corner-movement stage.
     */
    private Animator.AnimatorListener getEraseMovementListener() {
        return new SimpleEndAnimatorListener() {
            @Override
            public final void onAnimationFinished(Animator animation) {

                soundPlayer.stop(R.raw.token_award_smaller_coins_pour_out);
                final Point rightCorner = binding.whiteBox.getRightCorner();

                final WhiteBoxContent content = binding.whiteBoxContent;
                // Stored on the content for the corner-movement stage to read; integer division,
                // e.g. a 305 px box gives 30.
                final int index = binding.whiteBox.getHeight() / 10;
                content.index = index;
                final WhiteBoxContent whiteBoxContent = binding.whiteBoxContent;
                whiteBoxContent.binding.leftLabel.setVisibility(VISIBLE);
                whiteBoxContent.binding.secondLeftLabel.setVisibility(VISIBLE);
                whiteBoxContent.binding.cornerCoin.setVisibility(VISIBLE);
                whiteBoxContent.binding.rightLabel.setVisibility(VISIBLE);
                whiteBoxContent.binding.topScratchCover.setVisibility(INVISIBLE);
                whiteBoxContent.binding.bottomScratchCover.setVisibility(INVISIBLE);
                whiteBoxContent.binding.tokenScratchText.setVisibility(INVISIBLE);

                final AnimatorSet set = new AnimatorSet();

                /*-------------------------------------------------------------------
                                    SCRATCH COIN CORNER MOVEMENT
                 *-------------------------------------------------------------------*/
                final ScratchTokenAwardCoin scratchCoin = binding.scratchCoin;
                final long flipDuration = Math.round(getAnimationTime() * 0.0496f);
                final AnimatorSet coinRotateAnimation = new AnimatorSet();
                // Shifting the corner by the coin's size puts the coin's bottom-right, not its
                // top-left, at the box's right corner.
                rightCorner.set(rightCorner.x - scratchCoin.getWidth(),
                        rightCorner.y - scratchCoin.getHeight());
                final PropertyValuesHolder moveX = PropertyValuesHolder.ofFloat(View.X, rightCorner.x);
                final ObjectAnimator moveToCornerAnimator = ObjectAnimator.ofPropertyValuesHolder(scratchCoin,
                        PropertyValuesHolder.ofFloat(View.Y, rightCorner.y), moveX,
                        PropertyValuesHolder.ofFloat(View.ROTATION, -85.0f));
                // The move also turns the coin to -85 degrees, and the rotate animator continues
                // from -85 to -145, the angle the corner-movement spin starts from.
                moveToCornerAnimator.setInterpolator(new DecelerateInterpolator());
                final double flipDurationBase = flipDuration;
                moveToCornerAnimator.setDuration((int) (0.51 * flipDurationBase));
                moveToCornerAnimator.setStartDelay(0L);
                final PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat(View.ROTATION, -85.0f, -145.0f);
                // The move uses 51% of the flip duration (202 ms) and the rotate animator the
                // remaining 49% (194 ms).
                final Animator rotateAnimator = ObjectAnimator.ofPropertyValuesHolder(scratchCoin, rotation);
                rotateAnimator.setDuration((int) (flipDurationBase * 0.49));
                rotateAnimator.setInterpolator(new DecelerateInterpolator(1.2f));
                coinRotateAnimation.playSequentially(moveToCornerAnimator, rotateAnimator);
                animators.add(coinRotateAnimation);
                getHeight();
                getWidth();

                /*-------------------------------------------------------------------
                                    TOKEN LABEL MOVEMENT ANIMATION
                 *-------------------------------------------------------------------*/
                final WhiteBoxContent whiteBoxContent2 = binding.whiteBoxContent;
                // 780 ms (9.75%) split 20/80 into a 156 ms lift and a 624 ms drop, after a 227 ms
                // (2.84%) delay at 8000.
                final long labelTextSizeFadeDuration = Math.round(getAnimationTime() * 0.0975f);
                final long labelTextSizeFadeOffset = Math.round(getAnimationTime() * 0.0284f);
                final int[] animatedLabelPosition = new int[2];
                whiteBoxContent2.binding.valueAnchor.getLocationOnScreen(animatedLabelPosition);
                final int[] topLeftOfBottomLabel = new int[2];
                whiteBoxContent2.binding.startLabel.getLocationOnScreen(topLeftOfBottomLabel);
                // The lift is 30% of the glow text height times progress, e.g. a 50 px text with
                // progress 1 gives -15. The drop then ends at the text height plus the value
                // height times progress, e.g. 50 + 60 = 110.
                final float labelTextSizeFadeYOffset = 0.0f -
                        whiteBoxContent2.binding.glowBreakText.getHeight() * whiteBoxContent2.progress * 0.3f;
                final int currencySymbolHeight = whiteBoxContent2.binding.tokenScratchTextGlow.getHeight();
                final float firstLabelTranslateYTextSize =
                        (whiteBoxContent2.binding.glowBreakText.getHeight() + currencySymbolHeight) *
                                whiteBoxContent2.progress;
                final ObjectAnimator labelTextSizeFadeStart = ObjectAnimator.ofPropertyValuesHolder(
                        whiteBoxContent2.binding.glowBreakText,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, labelTextSizeFadeYOffset));
                labelTextSizeFadeStart.setStartDelay(labelTextSizeFadeOffset);
                final double labelDurationBase = labelTextSizeFadeDuration;
                labelTextSizeFadeStart.setDuration((int) (0.2 * labelDurationBase));
                final ObjectAnimator labelNewContinuation = ObjectAnimator.ofPropertyValuesHolder(
                        whiteBoxContent2.binding.glowBreakText,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, labelTextSizeFadeYOffset,
                                firstLabelTranslateYTextSize));
                labelNewContinuation.setDuration((int) (labelDurationBase * 0.8));
                final AnimatorSet topLabelAnimatorSet = new AnimatorSet();
                topLabelAnimatorSet.playSequentially(labelTextSizeFadeStart, labelNewContinuation);
                animators.add(topLabelAnimatorSet);

                /*-------------------------------------------------------------------
                                    AWARDED VALUE MOVE AND ZOOM
                 *-------------------------------------------------------------------*/
                final WhiteBoxContent whiteBoxContent3 = binding.whiteBoxContent;
                // 293 ms (3.66%) split 70/30 into a 205 ms zoom from scale 0.38 to 1.2 and an 87
                // ms shrink to 1.0, after a 624 ms (7.8%) delay at 8000.
                final long animatedTokenLabelInitialOffsetDuration = Math.round(getAnimationTime() * 0.0366f);
                final long animatedTokenLabelStartOffset = Math.round(getAnimationTime() * 0.078f);
                final Animator.AnimatorListener listener = getFinishScratchCornerMovement();
                final AnimatorSet animatedTokenLabelMoveAnimator = new AnimatorSet();
                final float scaledValueHeight =
                        whiteBoxContent3.binding.tokenScratchTextGlow.getHeight() * whiteBoxContent3.progress;
                // topOffset is the negated dimension, so the value settles above its laid-out
                // spot. With a 20 px dimension, a 60 px height and progress 1, it moves from -20 -
                // 18 = -38 to 10, then back to -20.
                final float topOffset = -whiteBoxContent3.getResources().getDimensionPixelSize(R.dimen.token_award_value_top_offset);
                final float middleOffset = scaledValueHeight * 0.5f + topOffset;
                final PropertyValuesHolder fadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0.4f, 1.0f);
                final PropertyValuesHolder zoomX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.38f, 1.2f);
                final PropertyValuesHolder zoomY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.38f, 1.2f);
                final PropertyValuesHolder moveUp = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        topOffset - 0.3f * scaledValueHeight, middleOffset);
                final ObjectAnimator zoomInAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        whiteBoxContent3.binding.tokenScratchTextGlow, moveUp, fadeIn, zoomX, zoomY);
                zoomInAnimator.setStartDelay(animatedTokenLabelStartOffset);
                final double moveDurationBase = animatedTokenLabelInitialOffsetDuration;
                zoomInAnimator.setDuration((int) (0.7 * moveDurationBase));
                final PropertyValuesHolder shrinkX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f, 1.0f);
                final PropertyValuesHolder shrinkY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f, 1.0f);
                final PropertyValuesHolder settle = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        middleOffset, topOffset);
                final ObjectAnimator zoomOutAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        whiteBoxContent3.binding.tokenScratchTextGlow, shrinkX, shrinkY, settle);
                zoomOutAnimator.setDuration((int) (moveDurationBase * 0.3));
                animatedTokenLabelMoveAnimator.playSequentially(zoomInAnimator, zoomOutAnimator);
                // This set's end, near 917 ms at 8000, starts the corner-movement stage while the
                // token label's drop, ending near 1007 ms, is still running.
                animatedTokenLabelMoveAnimator.addListener(listener);
                animators.add(animatedTokenLabelMoveAnimator);

                set.playTogether(coinRotateAnimation, animatedTokenLabelMoveAnimator, topLabelAnimatorSet);
                set.start();
            }
        };
    }

    /**
     * Runs when the spin toward the corner label ends. It grows the coin from its current scale to
     * 1.3 times maxScale over 100 ms (1.25% of 8000), and nothing is chained after it.
     */
    private Animator.AnimatorListener getFinishScratchMovementListener() {
        return new SimpleEndAnimatorListener() {
            @Override
            public final void onAnimationFinished(Animator animation) {

                final ScratchTokenAwardCoin scratchCoin = binding.scratchCoin;
                final long durationMillis = (long) (getAnimationTime() * 0.0125f);

                final ObjectAnimator scaleUpAnimator = ObjectAnimator.ofPropertyValuesHolder(scratchCoin,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, scratchCoin.getScaleX(),
                                scratchCoin.maxScale * 1.3f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, scratchCoin.getScaleY(),
                                scratchCoin.maxScale * 1.3f));
                scaleUpAnimator.setDuration(durationMillis);
                scaleUpAnimator.setStartDelay(0L);
                animators.add(scaleUpAnimator);

                scaleUpAnimator.start();
            }
        };
    }

    /**
     * Runs when the right label has slid in. It plays the ting, then within 100 ms shrinks the
     * coin to 0.55 maxScale while moving it onto the corner coin, and the end of that move starts
     * the finale.
     */
    private Animator.AnimatorListener getFinishTokenAwardLabelFadeIn() {
        return new SimpleEndAnimatorListener() {
            @Override
            public final void onAnimationFinished(Animator animation) {
                playSound(R.raw.token_award_token_arrives_metal_ting);

                final WhiteBoxContent whiteBoxContent = binding.whiteBoxContent;

                final int whiteBoxLeft = binding.whiteBox.getLeft();
                final int whiteBoxTop = binding.whiteBox.getTop();

                // Absolute position of the corner coin inside the white box
                final int whiteBoxContentTotalX = whiteBoxContent.getLeft() + whiteBoxLeft +
                        whiteBoxContent.binding.awardContainer.getLeft() +
                        whiteBoxContent.binding.awardRow.getLeft() +
                        whiteBoxContent.binding.cornerCoin.getLeft();
                final int whiteBoxContentTotalY = whiteBoxContent.getTop() + whiteBoxTop +
                        whiteBoxContent.binding.awardRow.getTop() +
                        whiteBoxContent.binding.cornerCoin.getTop();
                final Point finishCoordinate = new Point(whiteBoxContentTotalX, whiteBoxContentTotalY);
                final ScratchTokenAwardCoin scratchCoin = binding.scratchCoin;
                final long durationMillis = Math.round(getAnimationTime() * 0.0125f);
                final PropertyValuesHolder scaleX =
                        PropertyValuesHolder.ofFloat(View.SCALE_X, scratchCoin.maxScale * 0.55f);
                final PropertyValuesHolder scaleY =
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, scratchCoin.maxScale * 0.55f);
                // The target is pulled left by 35% of the coin width times maxScale, e.g. 70 px
                // for a 200 px coin at maxScale 1; the Y target is the computed corner coin top
                // unchanged.
                final float targetX = finishCoordinate.x - scratchCoin.getWidth() * scratchCoin.maxScale * 0.35f;
                final float targetY = finishCoordinate.y;
                final PointF target = new PointF(targetX, targetY);
                final ObjectAnimator placeAnimator = ObjectAnimator.ofPropertyValuesHolder(scratchCoin, scaleX,
                        scaleY, PropertyValuesHolder.ofFloat(View.X, target.x),
                        PropertyValuesHolder.ofFloat(View.Y, target.y));
                placeAnimator.setDuration(durationMillis);
                placeAnimator.setStartDelay(0L);
                placeAnimator.addListener(getAfterScaleDownAndPlacementOfScratchCoin());
                animators.add(placeAnimator);
                placeAnimator.start();
            }
        };
    }

    /**
     * Finale: radiation around the placed coin, the star burst, the white box bounce, the coin
     * enlargement and six pulses all play together, and a TokenAwardRunnable is posted.
     */
    private Animator.AnimatorListener getAfterScaleDownAndPlacementOfScratchCoin() {
        return new SimpleEndAnimatorListener() {
            @Override
            public final void onAnimationFinished(Animator animation) {

                // The position is truncated to ints, and the size is the unscaled layout size,
                // since getWidth and getHeight ignore the scale the placement animator applied.
                final Point scratchCoinPosition = new Point((int) binding.scratchCoin.getX(), (int) binding.scratchCoin.getY());
                final Point scratchCoinSize = new Point(
                        binding.scratchCoin.getWidth(),
                        binding.scratchCoin.getHeight());

                // The radiation gets 300 ms (3.75%), and the star burst 912 ms (11.4%) after a 29
                // ms (0.37%, truncated) delay at 8000.
                final long radiationAnimationTime = (long) (getAnimationTime() * 0.0375f);

                final AnimatorSet radiationAnimator =
                        binding.radiation.createAnchoredAnimation(radiationAnimationTime, 0L,
                                scratchCoinPosition, scratchCoinSize, null);

                animators.add(radiationAnimator);

                final long starBurstTime = (long) (getAnimationTime() * 0.114f);
                binding.starBurst.setUpAnimation(starBurstTime);
                final AnimatorSet starBurstAnimatorSet = binding.starBurst.getBurstAnimation();

                final long starBurstStartDelayTime = (long) (getAnimationTime() * 0.0037F);
                starBurstAnimatorSet.setStartDelay(starBurstStartDelayTime);
                animators.add(starBurstAnimatorSet);

                final WhiteBox whiteBox = binding.whiteBox;
                getAnimationTime();
                // No duration is set on the bounce, so it uses ObjectAnimator's default of 300 ms
                // rather than a fraction of the timeline. Its keyframes give scale 1 at 10%, a dip
                // to 0.95 at half and a return to 1.
                final Keyframe finish1 = Keyframe.ofFloat(0.1f, 1.0f);
                final Keyframe finish2 = Keyframe.ofFloat(0.5f, 0.95f);
                final Keyframe finish3 = Keyframe.ofFloat(1.0f, 1.0f);
                final PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, finish1, finish2, finish3);
                final PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, finish1, finish2, finish3);
                final ObjectAnimator whiteBoxBounceFinishAnimator =
                        ObjectAnimator.ofPropertyValuesHolder(whiteBox, pvhScaleX, pvhScaleY);
                animators.add(whiteBoxBounceFinishAnimator);

                final View scratchCoin = binding.scratchCoin;
                final long enlargeCoinDuration = (long) (getAnimationTime() * 0.0125f);
                // The coin is scaled so its height becomes 1.1 times the right label's, e.g. a 40
                // px label and a 200 px coin give 44 / 200 = 0.22, reached in 100 ms.
                final float enlargeCoinScale = (binding.whiteBoxContent.binding.rightLabel.getHeight() * 1.1f) / scratchCoin.getHeight();
                final ObjectAnimator enlargeCoinAnimator = ObjectAnimator.ofPropertyValuesHolder(scratchCoin, PropertyValuesHolder.ofFloat(View.SCALE_X, scratchCoin.getScaleX(), enlargeCoinScale), PropertyValuesHolder.ofFloat(View.SCALE_Y, scratchCoin.getScaleY(), enlargeCoinScale));
                enlargeCoinAnimator.setDuration(enlargeCoinDuration);
                enlargeCoinAnimator.setStartDelay(0L);
                animators.add(enlargeCoinAnimator);

                /*-------------------------------------------------------------------
                                      WHITEBOX PULSE ANIMATION
                 *-------------------------------------------------------------------*/
                final ObjectAnimator cornerCoinPulse = WhiteBoxContent.createPulseAnimator(1.3f,
                        (long) (getAnimationTime() * 0.0252f), 0L,
                        binding.whiteBoxContent.binding.cornerCoin);
                animators.add(cornerCoinPulse);

                // Each pulse lasts 201 ms (2.52% of 8000, truncated). The corner coin and the
                // right label pulse to 1.3 at once, while the value, token label, left label and
                // second left label pulse to 1.4 after 100, 201, 201 and 232 ms.
                final ObjectAnimator rightLabelPulse = WhiteBoxContent.createPulseAnimator(1.3f,
                        (long) (getAnimationTime() * 0.0252f), 0L,
                        binding.whiteBoxContent.binding.rightLabel);
                animators.add(rightLabelPulse);

                final ObjectAnimator awardedValuePulse = WhiteBoxContent.createPulseAnimator(1.4f,
                        (long) (getAnimationTime() * 0.0252f), (long) (getAnimationTime() * 0.0125f),
                        binding.whiteBoxContent.binding.tokenScratchTextGlow);
                animators.add(awardedValuePulse);

                final ObjectAnimator tokenLabelPulse = WhiteBoxContent.createPulseAnimator(1.4f,
                        (long) (getAnimationTime() * 0.0252f), (long) (getAnimationTime() * 0.0252f),
                        binding.whiteBoxContent.binding.glowBreakText);
                animators.add(tokenLabelPulse);

                final ObjectAnimator leftLabelPulse = WhiteBoxContent.createPulseAnimator(1.4f,
                        (long) (getAnimationTime() * 0.0252f), (long) (getAnimationTime() * 0.0252f),
                        binding.whiteBoxContent.binding.leftLabel);
                animators.add(leftLabelPulse);

                final ObjectAnimator secondLeftLabelPulse = WhiteBoxContent.createPulseAnimator(1.4f,
                        (long) (getAnimationTime() * 0.0252f), (long) (getAnimationTime() * 0.029f),
                        binding.whiteBoxContent.binding.secondLeftLabel);
                animators.add(secondLeftLabelPulse);

                // Queued on the inherited handler with no delay rather than run inline in this
                // callback.
                handler.postDelayed(new TokenAwardRunnable(ScratchTokenAwardAnimation.this, 1), 0L);

                // All ten finale animators start together, and the pulses' own start delays
                // provide the stagger.
                final AnimatorSet finalPositionAnimatorSet = new AnimatorSet();
                finalPositionAnimatorSet.playTogether(whiteBoxBounceFinishAnimator,
                        radiationAnimator,
                        starBurstAnimatorSet,
                        enlargeCoinAnimator,
                        awardedValuePulse,
                        tokenLabelPulse,
                        cornerCoinPulse,
                        rightLabelPulse,
                        leftLabelPulse,
                        secondLeftLabelPulse);
                finalPositionAnimatorSet.start();
            }
        };
    }

    /**
     * Runs when the coin has slid in. It pushes the two scratch covers apart, schedules the pour
     * sound, erases the printed value and drives the coin along a zigzag over it; the zigzag's end
     * starts the erase listener's stage.
     */
    private Animator.AnimatorListener getScratchFadeInListener() {
        return new SimpleEndAnimatorListener() {
            @Override
            public final void onAnimationFinished(Animator animation) {
                //-------------- SCRATCH COVERS FADE OUT
                final WhiteBoxContent whiteBoxContent = binding.whiteBoxContent;
                // 648 ms (8.1% of 8000), in which the covers move five content heights up and down
                // while fading out.
                final long fadeOutDuration = (int) (getAnimationTime() * 0.081f);

                final AnimatorSet coverFadeOutSet = new AnimatorSet();
                final ObjectAnimator topCoverAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        whiteBoxContent.binding.topScratchCover,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, whiteBoxContent.getHeight() * -5),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f));
                final ObjectAnimator bottomCoverAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        whiteBoxContent.binding.bottomScratchCover,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, whiteBoxContent.getHeight() * 5),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f));
                coverFadeOutSet.playTogether(topCoverAnimator, bottomCoverAnimator);
                coverFadeOutSet.setDuration(fadeOutDuration);
                coverFadeOutSet.setStartDelay(0L);
                animators.add(coverFadeOutSet);

                // new Handler() binds to the looper of the thread running this callback, and the
                // pour sound plays about 201 ms (2.52%, truncated) later.
                soundHandler = new Handler();
                soundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playSound(R.raw.token_award_smaller_coins_pour_out);
                    }
                }, (long) (getAnimationTime() * 0.0252f));

                final WhiteBoxContent whiteBoxContent2 = binding.whiteBoxContent;
                final float fadeInTimeBase = getAnimationTime();
                // Both the erase and the scratch durations scale with the digit count. For
                // example, 4 digits give 4 * 0.0341 * 8000 = 1091 ms for the erase and 4 * 0.0325
                // * 8000 = 1040 ms for the coin, so the coin finishes slightly first.
                final long tokenValueFadeInDuration = (int) (binding.whiteBoxContent.getInitialTokenValueView().getDigitSize() *
                        0.0341f * fadeInTimeBase);
                final ValueAnimator tokenValueFadeInAnimator =
                        whiteBoxContent2.binding.tokenScratchText.createEraseAnimator(tokenValueFadeInDuration);
                runningAnimators.add(tokenValueFadeInAnimator);

                final ScratchTokenAwardCoin scratchCoin = binding.scratchCoin;
                final Point tokenValuePosition =
                        new Point((int) binding.whiteBoxContent.getInitialTokenValueView().getX(),
                                (int) binding.whiteBoxContent.getInitialTokenValueView().getY());
                final int width = binding.whiteBoxContent.getInitialTokenValueView().getWidth();
                final int height = binding.whiteBoxContent.getInitialTokenValueView().getHeight();
                final int tokenStringLength =
                        binding.whiteBoxContent.getInitialTokenValueView().getDigitSize();
                final float scratchTimeBase = getAnimationTime();
                final long scratchTime = (int) (binding.whiteBoxContent.getInitialTokenValueView().getDigitSize() *
                        0.0325f * scratchTimeBase);
                final Animator.AnimatorListener finishEraseMovementListener = getEraseMovementListener();

                // Zigzag path over the token value, two strokes per digit
                final Path path = new Path();
                // With n digits there are 2n + 1 strokes. strokeWidth uses integer division before
                // the float conversion, e.g. width 360 and 4 digits give 9 strokes of 40 px.
                final int strokeCount = tokenStringLength * 2 + 1;
                final float strokeWidth = width / strokeCount;
                float x = scratchCoin.getX();
                path.moveTo(scratchCoin.getX(), scratchCoin.getY());
                int stroke = 0;
                while (stroke < strokeCount) {
                    // Each stroke steps right by 1.2 strokeWidths, truncated: 48 px in that
                    // example, so the path spans 432 px, wider than the value. x is also kept to
                    // whole pixels.
                    x = (int) (x + (int) (strokeWidth * 1.2));
                    stroke++;
                    final int y;
                    // Odd strokes go down to 1.4 value heights below the value's Y and even
                    // strokes up to 95% of that Y. The zigzag therefore starts downward and, with
                    // an odd stroke count, also ends on a downward stroke.
                    if (stroke % 2 != 0) {
                        y = tokenValuePosition.y + (int) (height * 1.4);
                    } else {
                        y = (int) (tokenValuePosition.y * 0.95);
                    }
                    path.lineTo(x, y);
                }
                // The animator only yields a 0-to-1 fraction, which CoinPathUpdateListener maps
                // onto the path to move the coin; AccelerateInterpolator(0.85) makes the coin
                // speed up along it.
                final ValueAnimator scratchAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                scratchAnimator.setDuration(scratchTime);
                scratchAnimator.setInterpolator(new AccelerateInterpolator(0.85f));
                scratchAnimator.addUpdateListener(new CoinPathUpdateListener(scratchCoin, path));
                scratchAnimator.addListener(finishEraseMovementListener);
                runningAnimators.add(scratchAnimator);

                // The three start together, but only the scratch animator's end continues the
                // chain.
                scratchAnimator.start();
                tokenValueFadeInAnimator.start();
                coverFadeOutSet.start();
            }
        };
    }

    @Override
    public final void releaseResources() {
        // The base release runs first, then this class's own work is cancelled. A repeated call
        // skips the runningAnimators block because the list is nulled, but it still dereferences
        // binding.
        super.releaseResources();

        if (runningAnimators != null) {
            synchronized (runningAnimators) {
                // Listeners are removed before cancel because cancel also ends the animator, which
                // would otherwise fire its end listener and start the next stage during teardown.
                for (final ValueAnimator animator : runningAnimators) {
                    animator.removeAllListeners();
                    animator.cancel();
                }

                runningAnimators.clear();
            }
            runningAnimators = null;
        }

        // These cancel and clear view Animations set through View.startAnimation, not the property
        // animators above.
        if (binding.partialBackground.leftGlow.getAnimation() != null) {
            binding.partialBackground.leftGlow.getAnimation().cancel();
        }

        binding.partialBackground.leftGlow.clearAnimation();

        if (binding.scratchCoin.getAnimation() != null) {
            binding.scratchCoin.getAnimation().cancel();
        }

        binding.scratchCoin.clearAnimation();

        if (binding.radiation.getAnimation() != null) {
            binding.radiation.getAnimation().cancel();
        }

        binding.radiation.clearAnimation();

        if (binding.starBurst.getAnimation() != null) {
            binding.starBurst.getAnimation().cancel();
        }

        binding.starBurst.clearAnimation();

        // Drops the pour sound if the scratch stage posted it but it has not played yet.
        if (soundHandler != null) {
            soundHandler.removeCallbacksAndMessages(null);
            soundHandler = null;
        }
    }

    /**
     * createAnimation wraps the inherited count and resourceHandler in a ScratchGameMultiplierData
     * and passes it with the builder's other inherited fields; text becomes the token and label
     * the token name.
     */
    public static class ScratchTokenAwardAnimationBuilder
            extends BaseTokenAwardAnimation.TokenAwardedAnimationBuilder {
        @Override
        public final Animation createAnimation() {

            final ScratchGameMultiplierData scratchGameMultiplierData =
                    new ScratchGameMultiplierData(count, resourceHandler);

            return new ScratchTokenAwardAnimation(context, text, label,
                            soundPlayer,
                            scratchGameMultiplierData,
                            resourceHandler,
                            initListener,
                            memoryInfo);
        }
    }
}
