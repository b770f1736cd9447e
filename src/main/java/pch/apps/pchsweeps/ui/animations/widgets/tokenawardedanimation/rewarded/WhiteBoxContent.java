/*
 * Fills a rewarded-token white box with its own inflated layout and drives the scale animations of
 * the texts inside it. inflateContent must run before any method that touches binding, because
 * binding stays null until all five required child views are found. The container layerOne is what
 * positionContent scales, where the coin rain is anchored, and what the content size is measured
 * from. The pulse and count animators share one four-keyframe scale curve but target different
 * text views. setInitialTokenValue writes the number and label that those texts show.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.rewarded;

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
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.TokenAwardWhiteBoxContentRewardedBinding;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBoxContent;

import timber.log.Timber;

public class WhiteBoxContent extends BaseWhiteBoxContent
{
    /**
     * Extra pixels added to the measured container height in getContentHeight; it stays 0 until
     * setSpriteOffset is called.
     */
    public int spriteOffset;
    /**
     * Holds the inflated views; null until inflateContent succeeds, after which every accessor
     * here reads its views from it.
     */
    public TokenAwardWhiteBoxContentRewardedBinding binding;

    public WhiteBoxContent(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public void setSpriteOffset(final int spriteOffset) {
        this.spriteOffset = spriteOffset;
    }

    /**
     * Scales only the layerOne container on both axes, so every text inside it grows and shrinks
     * together with the one value.
     */
    @Override
    public final void positionContent(final float value, final int index, final Rect bounds) {
        AnimateUtils.setScale(this.binding.layerOne, value);
    }

    /**
     * Inflates without attaching so the layout params come from viewGroup, then adds the root by
     * hand. The five required children are looked up in a fixed order, and the search stops at the
     * first one that is missing. Because missingId is updated before each lookup, the
     * NullPointerException names exactly that view. binding is built only when all five exist, so
     * a failed call leaves binding unchanged.
     */
    @Override
    public final void inflateContent(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View root = layoutInflater.inflate(R.layout.token_award_white_box_content_rewarded, viewGroup, false);
        viewGroup.addView(root);
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.double_award_message;
        final BaseRepositionableTextView textOne = (BaseRepositionableTextView) ViewBindings.findChildViewById(root, R.id.double_award_message);
        if (textOne != null) {
            missingId = R.id.phase3Container;
            final RelativeLayout layerOne = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.phase3Container);
            if (layerOne != null) {
                missingId = R.id.tokens_amount_after;
                final BaseRepositionableTextView textTwo = (BaseRepositionableTextView) ViewBindings.findChildViewById(root, R.id.tokens_amount_after);
                if (textTwo != null) {
                    missingId = R.id.tokens_message;
                    final BaseRepositionableTextView textThree = (BaseRepositionableTextView) ViewBindings.findChildViewById(root, R.id.tokens_message);
                    if (textThree != null) {
                        missingId = R.id.vWayToGo;
                        final BaseRepositionableTextView textFour = (BaseRepositionableTextView) ViewBindings.findChildViewById(root, R.id.vWayToGo);
                        if (textFour != null) {
                            this.binding = new TokenAwardWhiteBoxContentRewardedBinding((RelativeLayout) root, textOne, layerOne, textTwo, textThree, textFour);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * None of the bound views is offered for this role, so callers receive null here, as they do
     * from the other null-returning getters below.
     */
    @Override
    public BaseRepositionableTextView getAwardedMsg() {
        return null;
    }

    @Override
    public BaseRepositionableTextView getGreetingMessageView() {
        return null;
    }

    @Override
    public BaseGlowingBreakeableAnimatedTextView getInitialTokenValueView() {
        return null;
    }

    /**
     * The coin rain anchors to layerOne, the same container that positionContent scales.
     */
    @Override
    public View getCoinRainAnchorView() {
        return this.binding.layerOne;
    }

    @Override
    public BaseGlowingBreakeableAnimatedTextView getTokensLabel() {
        return null;
    }

    /**
     * Only records rewardedText's current position; no animator is started here.
     */
    @Override
    public final void restartAnimations() {
        this.binding.rewardedText.saveOriginalPosition();
    }

    /**
     * Clears view animations on the four text views; layerOne itself is not cleared here.
     */
    @Override
    public final void clearChildAnimations() {
        this.binding.topicText.clearAnimation();
        this.binding.priceText.clearAnimation();
        this.binding.ticketText.clearAnimation();
        this.binding.rewardedText.clearAnimation();
    }

    @Override
    public final void clearAnimation() {
        super.clearAnimation();
    }

    /**
     * Returns the bottom-left corner of layerOne in screen coordinates. A view at screen (100,
     * 300) with height 200 gives (100.0, 500.0). The result depends on the current layout, so
     * before layout the height term is 0.
     */
    @Override
    public PointF getCoinRainAnchorPosition() {
        final int[] array = new int[2];
        this.getCoinRainAnchorView().getLocationOnScreen(array);
        Timber.d("SCREEN POSITION, x: %s and y: %s", array[0], array[1]);
        return new PointF((float)array[0], (float)(array[1] + this.getCoinRainAnchorView().getHeight()));
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs of size 0, so layerOne reports its natural size
     * regardless of the parent. A measured height of 400 with spriteOffset 30 yields 430. The view
     * is remeasured on every call.
     */
    @Override
    public float getContentHeight() {
        this.binding.layerOne.measure(0, 0);
        return this.binding.layerOne.getMeasuredHeight() + this.spriteOffset;
    }

    /**
     * Same unconstrained measure as getContentHeight, without the sprite offset.
     */
    @Override
    public float getContentWidth() {
        this.binding.layerOne.measure(0, 0);
        return this.binding.layerOne.getMeasuredWidth();
    }

    /**
     * binding must be set by the time super.inflateLayout returns, since ticketText is read right
     * after. The listener removes itself the first time ticketText leaves the window, so it
     * handles at most one detach.
     */
    @Override
    public final void inflateLayout() {
        super.inflateLayout();
        this.binding.ticketText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View view) {
            }

            @Override
            public void onViewDetachedFromWindow(final View view) {
                WhiteBoxContent.this.binding.ticketText.removeOnAttachStateChangeListener(this);
            }
        });
    }

    /**
     * Scales rewardedText and ticketText together through 0.1 at 10% of the run, 1.0 at 45%, 0.8
     * at 65% and 1.07 at the end, finishing slightly above normal size. With n = 1000 those points
     * fall at 100, 450, 650 and 1000 ms. Each view gets its own pair of holders while the
     * keyframes are shared, and the set starts with no delay.
     */
    @Override
    public final AnimatorSet createPulseAnimation(final long n) {
        final Keyframe ofFloat = Keyframe.ofFloat(0.1f, 0.1f);
        final Keyframe ofFloat2 = Keyframe.ofFloat(0.45f, 1.0f);
        final Keyframe ofFloat3 = Keyframe.ofFloat(0.65f, 0.8f);
        final Keyframe ofFloat4 = Keyframe.ofFloat(1.0f, 1.07f);
        final PropertyValuesHolder ofKeyframe = PropertyValuesHolder.ofKeyframe(View.SCALE_X, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        final PropertyValuesHolder ofKeyframe2 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        final ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.binding.rewardedText, ofKeyframe, ofKeyframe2);
        ofPropertyValuesHolder.setDuration(n);
        final PropertyValuesHolder ofKeyframe3 = PropertyValuesHolder.ofKeyframe(View.SCALE_X, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        final PropertyValuesHolder ofKeyframe4 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        final ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(this.binding.ticketText, ofKeyframe3, ofKeyframe4);
        ofPropertyValuesHolder2.setDuration(n);
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(ofPropertyValuesHolder, ofPropertyValuesHolder2);
        set.setDuration(n);
        set.setStartDelay(0L);
        return set;
    }

    /**
     * Applies the same scale curve as createPulseAnimation to topicText, rewardedText and
     * priceText at once. n is the duration and n2 the start delay, both in milliseconds.
     */
    @Override
    public final AnimatorSet createCountAnimation(final long n, final long n2) {
        final Keyframe ofFloat = Keyframe.ofFloat(0.1f, 0.1f);
        final Keyframe ofFloat2 = Keyframe.ofFloat(0.45f, 1.0f);
        final Keyframe ofFloat3 = Keyframe.ofFloat(0.65f, 0.8f);
        final Keyframe ofFloat4 = Keyframe.ofFloat(1.0f, 1.07f);
        final PropertyValuesHolder ofKeyframe = PropertyValuesHolder.ofKeyframe(View.SCALE_X, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        final PropertyValuesHolder ofKeyframe2 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        final ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.binding.topicText, ofKeyframe, ofKeyframe2);
        ofPropertyValuesHolder.setDuration(n);
        final PropertyValuesHolder ofKeyframe3 = PropertyValuesHolder.ofKeyframe(View.SCALE_X, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        final PropertyValuesHolder ofKeyframe4 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        final ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(this.binding.rewardedText, ofKeyframe3, ofKeyframe4);
        ofPropertyValuesHolder2.setDuration(n);
        final PropertyValuesHolder ofKeyframe5 = PropertyValuesHolder.ofKeyframe(View.SCALE_X, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        final PropertyValuesHolder ofKeyframe6 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        final ObjectAnimator ofPropertyValuesHolder3 = ObjectAnimator.ofPropertyValuesHolder(this.binding.priceText, ofKeyframe5, ofKeyframe6);
        ofPropertyValuesHolder3.setDuration(n);
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(ofPropertyValuesHolder, ofPropertyValuesHolder2, ofPropertyValuesHolder3);
        set.setDuration(n);
        set.setStartDelay(n2);
        return set;
    }

    /**
     * Parses s as a decimal int, so a non-numeric or out-of-range s throws NumberFormatException
     * before any text changes. rewardedText then shows the count through formatTokenCount,
     * topicText shows the rewarded_tokens_awarded string filled with s2, and the parsed count is
     * returned.
     */
    @Override
    public final int setInitialTokenValue(final int n, final String s, final String s2) {
        final int int1 = Integer.parseInt(s);
        this.binding.rewardedText.setText(this.formatTokenCount(int1));
        this.binding.topicText.setText(this.getResources().getString(R.string.rewarded_tokens_awarded, s2));
        return int1;
    }

    @Override
    public final void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
    }
}
