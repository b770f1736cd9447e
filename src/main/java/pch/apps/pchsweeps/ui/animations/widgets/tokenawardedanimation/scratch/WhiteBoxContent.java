/*
 * Builds the scratch-style content of the token award box and connects its child views to the base
 * class. inflateContent inflates the layout, adds it to the parent and binds it, so it must run
 * before any other member that reads binding. setInitialTokenValue copies the token text into the
 * glow labels. positionContent scales the layers from the given position and clips the glowing
 * texts to the burst rectangle. The getters give the base class the views that play each role:
 * coin-rain anchor, tokens label, initial value, greeting and awarded message.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.TokenAwardWhiteBoxContentScratchBinding;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBoxContent;

public class WhiteBoxContent extends BaseWhiteBoxContent
{
    /**
     * Null until inflateContent binds the inflated layout. Every override below that reads it
     * depends on that call having run first.
     */
    public TokenAwardWhiteBoxContentScratchBinding binding;

    public int index;
    /**
     * Holds the last yPosition given to positionContent, which is the value used as the scale of
     * the three layers.
     */
    public float progress;

    /**
     * Scales the view on both axes from 1 up to maxScale at the halfway point and back to 1 at the
     * end, after waiting offset ms. For example, maxScale 1.3 and duration 400 reach 1.3 at 200 ms
     * and 1.0 at 400 ms. The keyframes are declared out of order but are passed to the holders
     * sorted by fraction: 0, 0.5, 1.
     */
    public static ObjectAnimator createPulseAnimator(float maxScale, long duration, long offset, View view)
    {
        Keyframe pulse = Keyframe.ofFloat(0.5f, maxScale);
        Keyframe noScale = Keyframe.ofFloat(0.0f, 1.0f);
        Keyframe originalScale = Keyframe.ofFloat(1.0f, 1.0f);

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, noScale, pulse, originalScale);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, noScale, pulse, originalScale);

        ObjectAnimator pulseAnimation = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        pulseAnimation.setDuration(duration);
        pulseAnimation.setStartDelay(offset);

        return pulseAnimation;
    }

    public WhiteBoxContent(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
    }

    @Override
    public final void inflateLayout()
    {
        super.inflateLayout();
    }

    @Override
    public final int setInitialTokenValue(int time, String tokensText, String formattedTokens)
    {
        // The base class sets up the value and returns it. The glow copies are filled in
        // afterwards so they show the same token text.
        int initialTokenValue = super.setInitialTokenValue(time, tokensText, formattedTokens);

        binding.scratchTextTopGlow.setText(formattedTokens);
        // Shows the value multiplied by time. For example, initial value 5 and time 3 display
        // formatTokenCount(15).
        binding.tokenScratchTextGlow.setText(formatTokenCount(initialTokenValue * time));

        return initialTokenValue;
    }

    @Override
    public final void restartAnimations()
    {
        super.restartAnimations();

        // Records the current positions of these four text views after the base restart has run.
        binding.scratchTextTopGlow.saveOriginalPosition();
        binding.topText.saveOriginalPosition();
        binding.bottomText.saveOriginalPosition();
        binding.scratchTextTop.saveOriginalPosition();
    }

    @Override
    public final void inflateContent(LayoutInflater inflater, ViewGroup parent)
    {
        // The layout is inflated without attaching it, then added to parent explicitly. The
        // binding resolves its child views from that inflated root.
        View view = inflater.inflate(R.layout.token_award_white_box_content_scratch, parent, false);

        parent.addView(view);

        binding = TokenAwardWhiteBoxContentScratchBinding.bind(view);
    }

    @Override
    public final void positionContent(float yPosition, int magnification, Rect burst)
    {
        progress = yPosition;

        // yPosition is passed as the scale for all three layers through AnimateUtils.setScale.
        AnimateUtils.setScale(binding.layerOne, yPosition);
        AnimateUtils.setScale(binding.layerTwo,yPosition);
        AnimateUtils.setScale(binding.scratchViewLayer,yPosition);

        // Both glowing text views are restricted to the burst rectangle when they draw.
        binding.tokenScratchTextGlow.setDrawingRange(burst);
        binding.glowBreakText.setDrawingRange(burst);
    }

    @Override
    public float getContentHeight()
    {
        // Measure the content layer as an estimate, since the layout isn't measured yet.
        binding.layerThree.measure(0, 0);
        return binding.layerThree.getMeasuredHeight();
    }

    @Override
    public float getContentWidth()
    {
        // Measure the content layer as an estimate, since the layout isn't measured yet.
        binding.layerThree.measure(0, 0);
        return binding.layerThree.getMeasuredWidth();
    }

    @Override
    public View getCoinRainAnchorView()
    {
        // Coin rain is anchored to the glowing token count, not to the plain tokenScratchText that
        // getInitialTokenValueView returns.
        return binding.tokenScratchTextGlow;
    }

    @Override
    public BaseGlowingBreakeableAnimatedTextView getTokensLabel()
    {
        return binding.glowBreakText;
    }

    @Override
    public BaseGlowingBreakeableAnimatedTextView getInitialTokenValueView()
    {
        return binding.tokenScratchText;
    }

    @Override
    public BaseRepositionableTextView getGreetingMessageView()
    {
        return binding.congratulationsText;
    }

    @Override
    public BaseRepositionableTextView getAwardedMsg()
    {
        return binding.earnedText;
    }

    @Override
    public final void clearAnimation()
    {
        // Cancels any running view Animation before the base call clears it. getAnimation()
        // returns null when none is set, hence the check.
        if (this.getAnimation( ) != null)
            this.getAnimation( ).cancel( );

        super.clearAnimation();
    }
}
