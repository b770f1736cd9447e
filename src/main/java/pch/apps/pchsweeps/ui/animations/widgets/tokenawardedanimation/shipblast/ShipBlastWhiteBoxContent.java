/*
 * Builds the ship-blast content shown inside the white box: it inflates a layout binding, scales
 * and fills its layers with token text, and creates timed animators for them. inflateContent must
 * run first, because every other member reads the binding. positionContent then stores the
 * multiplier and the coin-rain anchor, and getCoinRainAnchorPosition later returns that anchor.
 * The exit, pullback and enter animations have fixed start delays of 1840, 2240 and 3360 ms. If
 * they are started at the same moment, the messages leave first, then layer one pulls back, then
 * layer two rises in.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.pchsweeps.databinding.TokenAwardWhiteBoxContentShipBinding;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBoxContent;

public class ShipBlastWhiteBoxContent extends BaseWhiteBoxContent {
    public int multiplier;
    /**
     * Stays null until positionContent runs. This class overrides getCoinRainAnchorPosition to
     * return this field.
     */
    public PointF coinRainAnchor;
    public TokenAwardWhiteBoxContentShipBinding binding;

    public interface WhiteBoxContentListener {
        void onContentStart();
    }

    public ShipBlastWhiteBoxContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void inflateContent(LayoutInflater inflater, ViewGroup parent) {
        // Passing true attaches the inflated views to parent straight away. Until this runs the
        // binding is null.
        binding = TokenAwardWhiteBoxContentShipBinding.inflate(inflater, parent, true);
    }

    @Override
    public final void positionContent(float scale, int multiplier, Rect drawingRect) {
        AnimateUtils.setScale(binding.layerOne, scale);
        AnimateUtils.setScale(binding.layerTwo, scale);

        binding.shipTextGlow.setDrawingRange(drawingRect);
        binding.vaultTextGlow.setDrawingRange(drawingRect);

        this.multiplier = multiplier;

        // This calls the base implementation on purpose. The override below would only return this
        // still-unset field.
        coinRainAnchor = super.getCoinRainAnchorPosition();
    }

    public void setSealImageResource(int resId) {
        binding.vaultDoorImage.setImageResource(resId);
    }

    @Override
    public float getContentHeight() {
        // Measuring with UNSPECIFIED gives the layer's natural size, ignoring the parent's limits.
        // Height is taken from layerTwo, but width from layerThree.
        binding.layerTwo.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return binding.layerTwo.getMeasuredHeight();
    }

    @Override
    public float getContentWidth() {
        binding.layerThree.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return binding.layerThree.getMeasuredWidth();
    }

    @Override
    public final int setInitialTokenValue(int userTokenValue, String greetingMessage, String secondaryMessage) {
        // The base result is a factor for the shown count. For example, 50 tokens and a result of
        // 2 show formatTokenCount(100). The caller gets the same result back.
        int result = super.setInitialTokenValue(userTokenValue, greetingMessage, secondaryMessage);

        binding.tourneyTextTop.setText(secondaryMessage);
        binding.shipTextGlow.setText(formatTokenCount(userTokenValue * result));

        return result;
    }

    public final ObjectAnimator createEntranceAnimator(final View viewToAnimate, long entranceAnimationDuration, long entranceAnimationStartDelay) {
        PropertyValuesHolder alphaPVH = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);
        // The view rises from 300 px below its place, overshoots to 70 px above it at 80% of the
        // run, then settles at 0. Alpha fades in over the whole run.
        Keyframe kf0 = Keyframe.ofFloat(0f, 300f);
        Keyframe kf1 = Keyframe.ofFloat(0.8f, -70f);
        Keyframe kf2 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder yPVH = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y, kf0, kf1, kf2);

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(viewToAnimate, alphaPVH, yPVH);
        anim.addListener(new SimpleStartAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // This runs only once the start delay has passed, so the view keeps its old
                // visibility during the delay. layerTwo is shown whichever view is animated.
                if (binding.layerTwo.getVisibility() != View.VISIBLE)
                    binding.layerTwo.setVisibility(View.VISIBLE);
                viewToAnimate.setVisibility(View.VISIBLE);
            }
        });
        anim.setDuration(entranceAnimationDuration);
        anim.setStartDelay(entranceAnimationStartDelay);

        return anim;
    }

    public final ObjectAnimator createExitAnimator(BaseRepositionableTextView viewToAnimate, long exitAnimationDuration) {
        PropertyValuesHolder alphaPVH = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);

        // With a single value, the view moves from its current translation to this content's
        // height, read when the animator is created. Meanwhile Y scale grows from 1 to 1.5 as it
        // fades out.
        PropertyValuesHolder yOffsetPVH = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, this.getHeight());
        PropertyValuesHolder scalePVH = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f);

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(viewToAnimate, alphaPVH, scalePVH, yOffsetPVH);
        anim.setDuration(exitAnimationDuration);
        anim.setStartDelay(0L);

        return anim;
    }

    /**
     * The greeting and awarded messages leave as the ship's blast starts, 1840 ms into
     * ShipBlastTokenAwardAnimation's ship sequence.
     */
    public final AnimatorSet createExitAnimation() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(createExitAnimator(getGreetingMessageView(), 400L), createExitAnimator(getAwardedMsg(), 400L));
        // Both child animators have no delay of their own, so the two messages run from 1840 to
        // 2240 ms. That is exactly when the pullback starts.
        set.setStartDelay(1840L);
        return set;
    }

    /**
     * The first layer shrinks back and fades out while the blast runs.
     */
    public final ObjectAnimator createPullbackAnimation() {
        // With single values, the layer animates from its current scale and alpha to 0.8 and 0.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(binding.layerOne,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f));
        anim.setDuration(600L);
        // The pullback runs from 2240 to 2840 ms. That leaves a gap before layer two enters at
        // 3360 ms.
        anim.setStartDelay(2240L);
        return anim;
    }

    /**
     * The second layer, with the awarded tokens, rises in halfway through the 3040 ms blast; the
     * listener hears onContentStart as it starts.
     */
    public final ObjectAnimator createEnterAnimation(WhiteBoxContentListener listener) {
        // Layer two runs from 3360 to 4160 ms. Both start listeners fire only when it actually
        // begins: the entrance one shows the layer, and this one notifies the listener.
        ObjectAnimator anim = createEntranceAnimator(binding.layerTwo, 800L, 3360L);
        anim.addListener(new ShipBlastWhiteBoxContentStartListener(listener));
        return anim;
    }

    @Override
    public BaseRepositionableTextView getAwardedMsg() {
        return binding.earnedText;
    }

    @Override
    public BaseRepositionableTextView getGreetingMessageView() {
        return binding.congratulationsText;
    }

    @Override
    public BaseGlowingBreakeableAnimatedTextView getTokensLabel() {
        return binding.vaultText;
    }

    // Returns the glowing view displaying the initial token value
    @Override
    public BaseGlowingBreakeableAnimatedTextView getInitialTokenValueView() {
        return binding.shipText;
    }
    @Override
    public PointF getCoinRainAnchorPosition() {
        // Returns null if positionContent has not run yet.
        return coinRainAnchor;
    }
    @Override
    public View getCoinRainAnchorView() {
        return binding.shipTextGlow;
    }

}
