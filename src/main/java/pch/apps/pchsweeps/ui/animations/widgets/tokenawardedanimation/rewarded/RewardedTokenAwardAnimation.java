/*
 * Adds a gift box frame sprite on top of the shared token award layout. initializeViews inflates
 * the layout, builds binding and orders the coins. hideContent measures the white box and stores
 * heightScale and spriteOffset, which startAnimation uses to size and place the sprite; until
 * hideContent runs, both values stay 0. startAnimation then schedules the sprite start, the second
 * animation phase and a bell sound on handler3. releaseResources drops those pending callbacks and
 * stops the sprite.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.rewarded;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.libraries.utils.memory.MyMemoryInfo;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.PartialTokenAwardAnimationBackgroundBinding;
import pch.apps.pchsweeps.databinding.TokenAwardAnimationLayoutRewardedBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseStarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardAnimation;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBoxContent;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.StarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.TokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.WhiteBox;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

import timber.log.Timber;

public class RewardedTokenAwardAnimation extends BaseTokenAwardAnimation {

    /**
     * Assigned by initializeViews; the view methods here use it without a null check.
     */
    public TokenAwardAnimationLayoutRewardedBinding binding;
    /**
     * Holds ten coins: the two front coins first, then the eight ribbon views in order.
     */
    public BaseTokenAwardCoin[] coins;
    /**
     * Used both as the first coin slot and as the gift box frame whose drawable gives hideContent
     * its aspect ratio.
     */
    public final static int FIRST_INDEX = 0;
    /**
     * Pixel distance from the bottom. hideContent reads it from a dimension, and startAnimation
     * subtracts it from the sprite's y.
     */
    public int spriteOffset;
    public GiftBoxSprite giftBoxSprite;
    /**
     * Upscale fraction read from resources in hideContent.
     */
    public float heightScale;
    /**
     * Carries the timed steps of startAnimation; releaseResources clears it and sets it to null.
     */
    public Handler handler3;

    public RewardedTokenAwardAnimation(Context context, String whiteBoxTitle, String amount, SoundPlayer soundPlayer, ResourceHandler resourceHandler, InitListener initListener, MyMemoryInfo memoryInfo) {
        super(context, whiteBoxTitle, amount, soundPlayer, null, resourceHandler, initListener, memoryInfo);
    }

    /**
     * Builds the 40 frame IDs in frame order, so a list index equals the frame index used by
     * GiftBoxSprite.createFrameBitmap. %04d zero-pads, so i = 7 looks up openpresentx0007.
     */
    private List<Integer> getGiftBoxImages() {
        List<Integer> drawableIds = new ArrayList<>();

        for (int i = 0; i < 40; i++) {
            String string = "openpresentx" + String.format("%04d", i);
            int drawableId = resourceHandler.getDrawableId(string);
            drawableIds.add(drawableId);
        }

        return drawableIds;
    }

    /**
     * After the base release, cancels and clears the left glow and star burst animations.
     * removeCallbacksAndMessages(null) drops every pending runnable on handler3, so the delayed
     * sprite start, second phase and bell sound cannot fire after release. The sprite's onStop
     * then releases its base resources.
     */
    @Override
    public final void releaseResources() {
        super.releaseResources();
        // make sure that we clear we the animation
        if(binding.partialBackground.leftGlow.getAnimation() != null) {
            binding.partialBackground.leftGlow.getAnimation().cancel();
        }
        binding.partialBackground.leftGlow.clearAnimation();
        if (binding.starBurst.getAnimation() != null) {
            binding.starBurst.getAnimation().cancel();
        }
        binding.starBurst.clearAnimation();

        // clear the callbacks
        if (handler3 != null) {
            handler3.removeCallbacksAndMessages(null);
            handler3 = null;
        }

        // stop the gift box sprite
        if (giftBoxSprite != null) {
            giftBoxSprite.onStop();
        }
    }

    @Override
    public final void setContentScale(float scale) {
    }

    /**
     * Inflates without attaching, adds the view, then looks up each required child in turn. i
     * holds the ID being tried, so the final throw names the first missing child. binding and
     * coins are set only when every child is found.
     */
    @Override
    public final void initializeViews(Context context, BaseTokenAwardAnimation baseTokenAwardAnimation) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.token_award_animation_layout_rewarded, baseTokenAwardAnimation, false);
        baseTokenAwardAnimation.addView(view);
        int i = R.id.partial_background;
        View partialBackground = ViewBindings.findChildViewById(view, R.id.partial_background);
        if (partialBackground != null) {
            PartialTokenAwardAnimationBackgroundBinding tokenAwardAnimationBackgroundBinding = PartialTokenAwardAnimationBackgroundBinding.bind(partialBackground);
            i = R.id.ribbon;
            TokenAwardCoin coin1 = ViewBindings.findChildViewById(view, R.id.ribbon);
            if (coin1 != null) {
                i = R.id.ribbon1;
                TokenAwardCoin coin2 = ViewBindings.findChildViewById(view, R.id.ribbon1);
                if (coin2 != null) {
                    i = R.id.ribbon2;
                    TokenAwardCoin coin3 = ViewBindings.findChildViewById(view, R.id.ribbon2);
                    if (coin3 != null) {
                        i = R.id.ribbon3;
                        TokenAwardCoin coin4 = ViewBindings.findChildViewById(view, R.id.ribbon3);
                        if (coin4 != null) {
                            i = R.id.ribbon4;
                            TokenAwardCoin coin5 = ViewBindings.findChildViewById(view, R.id.ribbon4);
                            if (coin5 != null) {
                                i = R.id.ribbon5;
                                TokenAwardCoin coin6 = ViewBindings.findChildViewById(view, R.id.ribbon5);
                                if (coin6 != null) {
                                    i = R.id.ribbon6;
                                    TokenAwardCoin coin7 = ViewBindings.findChildViewById(view, R.id.ribbon6);
                                    if (coin7 != null) {
                                        i = R.id.ribbon7;
                                        TokenAwardCoin coin8 = ViewBindings.findChildViewById(view, R.id.ribbon7);
                                        if (coin8 != null) {
                                            i = R.id.frontCoin1;
                                            TokenAwardCoin coin9 = ViewBindings.findChildViewById(view, R.id.frontCoin1);
                                            if (coin9 != null) {
                                                i = R.id.frontCoin2;
                                                TokenAwardCoin coin10 = ViewBindings.findChildViewById(view, R.id.frontCoin2);
                                                if (coin10 != null) {
                                                    i = R.id.star_burst;
                                                    StarBurstRemixView starBurst = ViewBindings.findChildViewById(view, R.id.star_burst);
                                                    if (starBurst != null) {
                                                        i = R.id.starky_background;
                                                        StarkyBackGround starkyBackground = ViewBindings.findChildViewById(view, R.id.starky_background);
                                                        if (starkyBackground != null) {
                                                            //noinspection ConstantConditions
                                                            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) view;
                                                            i = R.id.white_box;
                                                            WhiteBox whiteBox = ViewBindings.findChildViewById(view, R.id.white_box);
                                                            if (whiteBox != null) {
                                                                i = R.id.white_box_content;
                                                                WhiteBoxContent whiteBoxContent = ViewBindings.findChildViewById(view, R.id.white_box_content);
                                                                if (whiteBoxContent != null) {
                                                                    // The root layout fills two positional parameters of
                                                                    // the binding constructor.
                                                                    binding = new TokenAwardAnimationLayoutRewardedBinding(percentRelativeLayout, tokenAwardAnimationBackgroundBinding, coin1, coin2, coin3, coin4, coin5, coin6, coin7, coin8, coin9, coin10, starBurst, starkyBackground, percentRelativeLayout, whiteBox, whiteBoxContent);
                                                                    // Front coins take slots 0 and 1 and the ribbons
                                                                    // take slots 2 to 9; getBaseCoins returns this
                                                                    // array.
                                                                    coins = new BaseTokenAwardCoin[10];
                                                                    coins[FIRST_INDEX] = coin9;
                                                                    coins[1] = coin10;
                                                                    coins[2] = coin1;
                                                                    coins[3] = coin2;
                                                                    coins[4] = coin3;
                                                                    coins[5] = coin4;
                                                                    coins[6] = coin5;
                                                                    coins[7] = coin6;
                                                                    coins[8] = coin7;
                                                                    coins[9] = coin8;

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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Uses frame 0 only for its intrinsic aspect ratio. Example: a 300 by 450 drawable gives a
     * ratio of 1.5. A white box measured 600 px wide with heightScale 1.2 then gives round(600 *
     * 1.5 * 1.2) = 1080, plus spriteOffset, which becomes the white box content's sprite offset.
     */
    @Override
    public final void hideContent() {
        super.hideContent();
        // loading the first frame of the gift box sprite
        final String resourceName = "openpresentx" + String.format("%04d", FIRST_INDEX);
        final int drawableId = resourceHandler.getDrawableId(resourceName);
        final Drawable drawable = getResources().getDrawable(drawableId);

        // getting the locations and dimensions
        measure(0, 0);
        binding.whiteBox.measure(0,0);

        // calculating the scale for the animation
        heightScale = getResources().getFraction(R.fraction.token_award_gift_sprite_upscale_factor, 1, 1);
        // Multiplying by 1.0f forces float division; integer division would truncate 450 / 300 to
        // 1.
        float ratio = drawable.getIntrinsicHeight() / (drawable.getIntrinsicWidth() * 1.0f);
        spriteOffset = getResources().getDimensionPixelSize(R.dimen.token_award_center_offset_from_bottom);

        // set up the reference for the gift box sprite
        binding.whiteBoxContent.setSpriteOffset(Math.round(binding.whiteBox.getMeasuredWidth() * ratio * heightScale) + spriteOffset);
    }

    /**
     * Total run time in ms; startAnimation waits 10% of it before starting the sprite.
     */
    @Override
    public long getAnimationTime() {
        return 5500;
    }

    /**
     * These getters map the roles the base class animates to views in binding. The right glow
     * serves as the normal rays and the center glow as the glowing rays.
     */
    @Override
    public RelativeLayout getBackgroundContainer() {
        return binding.partialBackground.rootView;
    }

    @Override
    public RelativeLayout getMainContainer() {
        return binding.contentLayout;
    }

    @Override
    public BaseGlowingBackGround getNormalLightRays() {
        return binding.partialBackground.rightGlow;
    }

    @Override
    public BaseGlowingBackGround getGlowingLightRays() {
        return binding.partialBackground.centerGlow;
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

    @Override
    public BaseTokenAwardCoin[] getBaseCoins() {
        return coins;
    }

    /**
     * Base sound IDs come first, then the two rewarded ones, which include the bells played by
     * startAnimation.
     */
    @Override
    public int[] getSoundResourceIds() {
        int[] baseSoundResources = super.getSoundResourceIds();
        int[] rewardedSoundResources = new int[] {
                R.raw.token_award_shakebox_rewarded_sprite_long,
                R.raw.token_award_game_cards_bonus_bells,
        };

        return Animation.concatIntArrays(baseSoundResources, rewardedSoundResources);
    }

    /**
     * Passes the builder's text as the white box title and its label as the amount.
     */
    public static class RewardedTokenAwardAnimationBuilder extends TokenAwardedAnimationBuilder {

        @Override
        public final Animation createAnimation() {
            return new RewardedTokenAwardAnimation(context, text, label, soundPlayer, resourceHandler, initListener, memoryInfo);
        }
    }

    @Override
    public final void addLayoutListeners() {
        super.addLayoutListeners();
    }

    @Override
    public final void saveOriginalPositions() {
        super.saveOriginalPositions();
    }

    @Override
    public final void reset() {
        super.reset();
    }

    /**
     * Does nothing unless animators is set.
     */
    @Override
    public final void startAnimation() {
        if (animators != null) {
            // hold frame 7 of the gift box sprite for 1300 ms
            final SparseArray<Long> delayMap = new SparseArray<>();
            delayMap.put(7, 1300L);
            // creating a sprite for the gift box animation
            giftBoxSprite = new GiftBoxSprite(contextRef.get(), new Point(getWidth(), 0));
            giftBoxSprite.setSpriteName("REWARDED_GIFT_BOX_SPRITE");
            giftBoxSprite.setDelayMap(delayMap);
            giftBoxSprite.setUpSource(getGiftBoxImages());

            // positioning the sprite properly
            Point giftBoxSize = giftBoxSprite.getSpriteSize();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(giftBoxSize.x, giftBoxSize.y);
            giftBoxSprite.setLayoutParams(layoutParams);

            // With the pivot at the top-left corner, any scaling keeps that corner fixed.
            giftBoxSprite.setPivotX(0);
            giftBoxSprite.setPivotY(0);
            // x is 3.5% of the sprite width, e.g. 35 px for 1000. y is round(height - size.y *
            // heightScale) - spriteOffset, which places the upscaled sprite height above the
            // bottom and lifts it by spriteOffset.
            giftBoxSprite.setX(Math.round(giftBoxSize.x * .035f));
            giftBoxSprite.setY(Math.round(getHeight() - giftBoxSize.y * heightScale) - spriteOffset);

            addView(giftBoxSprite);
            // starting the animations
            playAnimations();

            // calculate when we need to start the timeline (gift box sprite animation)
            long duration = getAnimationTime();
            // With the 5500 ms time this is 550 ms; the cast to int truncates any fraction.
            long referenceDuration = (int) (duration * .1);

            // Handler() binds to the calling thread's looper, so the three runnables run on that
            // thread.
            handler3 = new Handler();

            handler3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A sprite that fails to load is only logged; the later steps still run.
                    try {
                        // start the gift box animation
                        giftBoxSprite.start();
                    } catch (SpriteNotLoadedException e) {
                        Timber.tag(giftBoxSprite.getSpriteName()).e(e.getMessage());
                    }
                }
            }, referenceDuration);

            // The second phase starts 2300 ms after the sprite, at 2850 ms with the 5500 ms time.
            handler3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnimation2();
                }
            }, referenceDuration + 2300);

            // This delay is absolute, not offset from referenceDuration. With the 5500 ms time,
            // the bells play at 2800 ms, 50 ms before the second phase.
            handler3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound(R.raw.token_award_game_cards_bonus_bells);
                }
            }, 2800);

        }
    }
}
