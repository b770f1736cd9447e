/*
 * Builds a token-award animation centred on a balloon. It inflates a layout, looks up each
 * required child view, and exposes those views to the base class through getter overrides.
 * initializeViews must run before any getter, setContentScale or startAnimation, because
 * layoutBinding and baseCoins stay null until it succeeds. startAnimation calls playAnimations and
 * then starts the balloon with a delay and duration taken from the 6000 ms total, passing itself
 * as the balloon's listener. The nested builder wraps its count in a BalloonMultiplierData. That
 * gives the balloon its multiplier and the white box content its seal image.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBindings;

import app.dispatch2.SwitchRunnable;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.libraries.utils.memory.MyMemoryInfo;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.PartialTokenAwardAnimationBackgroundBinding;
import pch.apps.pchsweeps.databinding.TokenAwardAnimationLayoutBalloonBinding;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.BurstView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseStarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardAnimation;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBoxContent;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public class BalloonBurstTokenAwardAnimation extends BaseTokenAwardAnimation implements BalloonView.BalloonAnimationListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Pending posts of this runnable are removed from the view's callbacks in releaseResources, so
     * it cannot run after release.
     */
    public final SwitchRunnable delayedRunnable = new SwitchRunnable(this, 10);
    /**
     * Filled by initializeViews in a fixed order: the two right coins, then the centre coin, then
     * the seven left coins; null until then.
     */
    public BaseTokenAwardCoin[] baseCoins;
    /**
     * Set only when every required child view is found; the getters and setContentScale
     * dereference it without a null check.
     */
    public TokenAwardAnimationLayoutBalloonBinding layoutBinding;

    /**
     * The multiplier data is typed as BalloonMultiplierData here, and initializeViews relies on
     * that when it casts multiplierData to read the seal image.
     */
    public BalloonBurstTokenAwardAnimation(
            Context context, String text, String tokenText, SoundPlayer soundPlayer, BalloonMultiplierData multiplierData, ResourceHandler resourceHandler, InitListener initListener, MyMemoryInfo memoryUtils) {
        super(context, text, tokenText, soundPlayer, multiplierData, resourceHandler, initListener, memoryUtils);
    }

    @Override
    public final void releaseResources() {
        // The base class releases its resources first, then the delayed runnable is unposted.
        super.releaseResources();
        removeCallbacks(delayedRunnable);
    }

    @Override
    public final void setContentScale(float toScale) {
        // Only the balloon view is scaled, not the surrounding background, coins or white box.
        AnimateUtils.setScale(layoutBinding.balloon, toScale);
    }

    @Override
    public final void initializeViews(Context context, BaseTokenAwardAnimation base) {
        // Inflated with attachToRoot false so the root view is returned and then added explicitly.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.token_award_animation_layout_balloon, base, false);
        base.addView(view);
        // i always holds the id currently being looked up, so when a lookup returns null and
        // control falls out of the nesting, the exception names that first missing view.
        int i = R.id.partial_background;
        View partialBackground = ViewBindings.findChildViewById(view, R.id.partial_background);
        if (partialBackground != null) {
            PartialTokenAwardAnimationBackgroundBinding partialTokenAwardAnimationBackgroundBinding = PartialTokenAwardAnimationBackgroundBinding.bind(partialBackground);
            i = R.id.balloon;
            BalloonView balloon = ViewBindings.findChildViewById(view, R.id.balloon);
            if (balloon != null) {
                i = R.id.ribbon;
                BaseTokenAwardCoin centerCoin = ViewBindings.findChildViewById(view, R.id.ribbon);
                if (centerCoin != null) {
                    i = R.id.ribbon1;
                    BaseTokenAwardCoin leftCoin1 = ViewBindings.findChildViewById(view, R.id.ribbon1);
                    if (leftCoin1 != null) {
                        i = R.id.ribbon2;
                        BaseTokenAwardCoin leftCoin2 = ViewBindings.findChildViewById(view, R.id.ribbon2);
                        if (leftCoin2 != null) {
                            i = R.id.ribbon3;
                            BaseTokenAwardCoin leftCoin3 = ViewBindings.findChildViewById(view, R.id.ribbon3);
                            if (leftCoin3 != null) {
                                i = R.id.ribbon4;
                                BaseTokenAwardCoin leftCoin4 = ViewBindings.findChildViewById(view, R.id.ribbon4);
                                if (leftCoin4 != null) {
                                    i = R.id.ribbon5;
                                    BaseTokenAwardCoin leftCoin5 = ViewBindings.findChildViewById(view, R.id.ribbon5);
                                    if (leftCoin5 != null) {
                                        i = R.id.ribbon6;
                                        BaseTokenAwardCoin leftCoin6 = ViewBindings.findChildViewById(view, R.id.ribbon6);
                                        if (leftCoin6 != null) {
                                            i = R.id.ribbon7;
                                            BaseTokenAwardCoin leftCoin7 = ViewBindings.findChildViewById(view, R.id.ribbon7);
                                            if (leftCoin7 != null) {
                                                i = R.id.burst;
                                                BurstView lightRays = ViewBindings.findChildViewById(view, R.id.burst);
                                                if (lightRays != null) {
                                                    i = R.id.ribbon8;
                                                    BaseTokenAwardCoin rightCoin1 = ViewBindings.findChildViewById(view, R.id.ribbon8);
                                                    if (rightCoin1 != null) {
                                                        i = R.id.ribbon9;
                                                        BaseTokenAwardCoin rightCoin2 = ViewBindings.findChildViewById(view, R.id.ribbon9);
                                                        if (rightCoin2 != null) {
                                                            i = R.id.star_burst;
                                                            StarBurstRemixView starBurst = ViewBindings.findChildViewById(view, R.id.star_burst);
                                                            if (starBurst != null) {
                                                                i = R.id.starky_background;
                                                                StarkyBackGround starkyBackGround = ViewBindings.findChildViewById(view, R.id.starky_background);
                                                                if (starkyBackGround != null) {
                                                                    // The root is passed in two argument positions of
                                                                    // the binding below.
                                                                    PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) view;
                                                                    i = R.id.white_box;
                                                                    BaseWhiteBox whiteBox = ViewBindings.findChildViewById(view, R.id.white_box);
                                                                    if (whiteBox != null) {
                                                                        i = R.id.white_box_content;
                                                                        BalloonWhiteBoxContent whiteBoxContent = ViewBindings.findChildViewById(view, R.id.white_box_content);
                                                                        if (whiteBoxContent != null) {
                                                                            layoutBinding = new TokenAwardAnimationLayoutBalloonBinding(percentRelativeLayout, partialTokenAwardAnimationBackgroundBinding, balloon, centerCoin, leftCoin1, leftCoin2, leftCoin3, leftCoin4, leftCoin5, leftCoin6, leftCoin7, lightRays, rightCoin1, rightCoin2, starBurst, starkyBackGround, percentRelativeLayout, whiteBox, whiteBoxContent);
                                                                            // This order, right coins before the centre and left
                                                                            // coins, is the order getBaseCoins hands to the base
                                                                            // class.
                                                                            baseCoins = new BaseTokenAwardCoin[]{rightCoin1, rightCoin2, centerCoin, leftCoin1, leftCoin2, leftCoin3, leftCoin4, leftCoin5, leftCoin6, leftCoin7};
                                                                            // The balloon is given the multiplier count so it
                                                                            // can show it.
                                                                            layoutBinding.balloon.setMultiplier(multiplierData.multiplier);
                                                                            // The cast succeeds because the constructor only
                                                                            // accepts BalloonMultiplierData.
                                                                            layoutBinding.whiteBoxContent.setSealImageResource(((BalloonMultiplierData) multiplierData).sealImageResId);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the failing id into its full
        // package:type/name form for the message.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public long getAnimationTime() {
        // Total run time in milliseconds; startAnimation derives the balloon's 1320 ms delay and
        // 3420 ms duration from it.
        return 6000L;
    }

    @Override
    public RelativeLayout getBackgroundContainer() {
        // The background container is the root of the included partial background layout.
        return layoutBinding.partialBackground.rootView;
    }

    @Override
    public BaseTokenAwardCoin[] getBaseCoins() {
        return baseCoins;
    }

    @Override
    public BaseStarkyBackGround getBaseStarkyBackGround() {
        return layoutBinding.starkyBackground;
    }

    @Override
    public BaseGlowingBackGround getGlowingLightRays() {
        // The same rightGlow view is returned here and by getNormalLightRays, so both kinds of
        // light rays act on one view.
        return layoutBinding.partialBackground.rightGlow;
    }

    @Override
    public RelativeLayout getMainContainer() {
        return layoutBinding.contentLayout;
    }

    @Override
    public BaseGlowingBackGround getNormalLightRays() {
        return layoutBinding.partialBackground.rightGlow;
    }

    @Override
    public int[] getSoundResourceIds() {
        // The three balloon bursting sounds are appended after whatever ids the base class
        // supplies, so the base ids keep their positions.
        return concatIntArrays(super.getSoundResourceIds(), new int[]{
                R.raw.balloonbursting3, R.raw.balloonbursting2, R.raw.balloonbursting1
        });
    }

    @Override
    public BaseWhiteBox getWhiteBox() {
        return layoutBinding.whiteBox;
    }

    @Override
    public BaseWhiteBoxContent getWhiteBoxContent() {
        return layoutBinding.whiteBoxContent;
    }

    @Override
    public final void addLayoutListeners() {
        // Only delegates; being final, subclasses cannot change the listeners added.
        super.addLayoutListeners();
    }

    @Override
    public final void startAnimation() {
        // If animators is null, nothing is played and the balloon never starts.
        if (animators != null) {
            playAnimations();
            // The balloon starts expanding after 22% of the total time and runs for 57% of it.
            long delayToStartExpanding = (long) (getAnimationTime() * 0.22F);
            // With 6000 ms the delay is 1320 ms and the duration 3420 ms, so expansion ends at
            // 4740 ms, leaving 1260 ms of the total; this object receives the balloon's callbacks.
            layoutBinding.balloon.startAnimation(delayToStartExpanding, (long) (getAnimationTime() * 0.57F), this);
        }
    }

    /**
     * Supplies a BalloonBurstTokenAwardAnimation from the fields held by the base builder, with
     * the builder's label used as the token text.
     */
    public static class BalloonBurstTokenAwardAnimationBuilder
            extends BaseTokenAwardAnimation.TokenAwardedAnimationBuilder {
        @Override
        public final Animation createAnimation() {
            // The multiplier data is made from the builder's count and resourceHandler, which
            // supplies the seal image that initializeViews reads through its cast.
            return new BalloonBurstTokenAwardAnimation(context, text, label, soundPlayer, new BalloonMultiplierData(count, resourceHandler), resourceHandler, initListener, memoryInfo);
        }
    }

}
