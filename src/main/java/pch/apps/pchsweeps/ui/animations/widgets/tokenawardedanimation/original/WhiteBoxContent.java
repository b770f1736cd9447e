/*
 * Builds and lays out the contents of the award box. inflateContent inflates the layout and fills
 * binding, or throws with the name of the first missing view. positionContent then fits margins,
 * the coin image and two layers to the parent scale. The getters hand particular child views to
 * the base class by role, and setInitialTokenValue writes the box text and the total token count
 * into them. restartAnimations records the current positions of the glow texts and the bottom
 * text, and inflateLayout ties the optional global layout listener to the bottom text's attach
 * lifetime.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.squareup.picasso.Picasso;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.TokenAwardWhiteBoxContentOriginalBinding;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBoxContent;

public class WhiteBoxContent extends BaseWhiteBoxContent {
    /**
     * Set only by inflateContent. The view methods below dereference it without a null check, so
     * they need a successful inflation first.
     */
    public TokenAwardWhiteBoxContentOriginalBinding binding;

    /**
     * Optional. setOnGlobalLayoutListener stores it, and the attach callback installed in
     * inflateLayout registers it on the bottom text's view tree observer.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public boolean numbersAnimated = false;
    public boolean tokenWordAnimated = false;
    public boolean awardedMsgAnimated = false;
    public boolean greatJobMsgAnimated = false;

    public WhiteBoxContent(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Gives the four burst and glow texts the same drawing range. It then sizes the coin container
     * and its image for parentScale and scales two of the three layers.
     */
    @Override
    public final void positionContent(float parentScale, int parentWidth, Rect drawingRange) {
        binding.tourneyText.setDrawingRange(drawingRange);
        binding.tokenText.setDrawingRange(drawingRange);
        binding.tokenTextGlow.setDrawingRange(drawingRange);
        binding.tourneyTextGlow.setDrawingRange(drawingRange);

        CoinContainer coinContainer = binding.coinContainer;
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the container's natural
        // width. That width becomes the target width of the coin image below.
        coinContainer.measure(0, 0);
        Resources resources = coinContainer.getResources();
        // Only the container margin is scaled by parentScale; the text margin is added unscaled,
        // and only to the bottom. Example: a 20 px margin at scale 0.5 gives 10, and an 8 px text
        // margin then makes bottomMargin 18, with left and right margins of 10.
        int bottomOffset = Math.round(resources.getDimensionPixelSize(R.dimen.token_award_main_complete_awarded_coin_container_margin) * parentScale);
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) coinContainer.getLayoutParams());
        int textOffset = resources.getDimensionPixelSize(R.dimen.token_award_main_coin_container_text_margin);
        params.bottomMargin = bottomOffset + textOffset;
        params.leftMargin = bottomOffset;
        params.rightMargin = bottomOffset;
        coinContainer.setLayoutParams(params);
        int resourceId = pch.apps.pchsweeps.R.drawable.token_award_coin_container_big;

        // A target height of 0 lets Picasso keep the drawable's aspect ratio while fitting the
        // measured width. The container's corner transformation is applied before the bitmap is
        // placed in its second coin group.
        Picasso.get().load(resourceId).resize(coinContainer.getMeasuredWidth(), 0).transform(coinContainer.cornerTransformation).into(coinContainer.binding.secondCoinGroup);
        // Only layerOne and layerTwo are scaled. layerThree is left as is, and it is the layer
        // that getContentWidth and getContentHeight measure.
        AnimateUtils.setScale(binding.layerOne, parentScale);
        AnimateUtils.setScale(binding.layerTwo, parentScale);
    }

    /**
     * Clears the named child animations first, then cancels any animation running on this view
     * itself, and only then runs the base clearing. tokenText and tourneyText are not in this
     * list.
     */
    @Override
    public final void clearAnimation() {
        binding.tourneyTextTopGlow.clearAnimation();
        binding.tourneyTextTop.clearAnimation();
        binding.bottomText.clearAnimation();
        binding.tourneyTextBottom.clearAnimation();
        binding.coinContainer.clearAnimation();
        binding.tokenTextGlow.clearAnimation();
        binding.tourneyTextGlow.clearAnimation();
        if (getAnimation() != null)
            getAnimation().cancel();
        super.clearAnimation();
    }

    /**
     * Inflates without attaching and adds the view to parent explicitly, then looks up each
     * required child in turn. i always holds the ID being tried, so the first lookup that returns
     * null falls through to the throw, which names that resource. binding is assigned only when
     * every child is found.
     */
    @Override
    public final void inflateContent(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.token_award_white_box_content_original, parent, false);
        parent.addView(view);
        int i = R.id.coinContainer;
        CoinContainer coinContainer = ViewBindings.findChildViewById(view, R.id.coinContainer);
        if (coinContainer != null) {
            i = R.id.bottom_text;
            BaseRepositionableTextView textOne = ViewBindings.findChildViewById(view, R.id.bottom_text);
            if (textOne != null) {
                i = R.id.congratulations_text;
                BaseRepositionableTextView textTwo = ViewBindings.findChildViewById(view, R.id.congratulations_text);
                if (textTwo != null) {
                    i = R.id.earned_text;
                    BaseRepositionableTextView message = ViewBindings.findChildViewById(view, R.id.earned_text);
                    if (message != null) {
                        i = R.id.layerOne;
                        RelativeLayout layerOne = ViewBindings.findChildViewById(view, R.id.layerOne);
                        if (layerOne != null) {
                            i = R.id.layerTwo;
                            RelativeLayout layerTwo = ViewBindings.findChildViewById(view, R.id.layerTwo);
                            if (layerTwo != null) {
                                i = R.id.layerThree;
                                RelativeLayout layerThree = ViewBindings.findChildViewById(view, R.id.layerThree);
                                if (layerThree != null) {
                                    i = R.id.token_text;
                                    GlowingBreakeableAnimatedTextView burstText = ViewBindings.findChildViewById(view, R.id.token_text);
                                    if (burstText != null) {
                                        i = R.id.token_text_glow;
                                        BaseGlowingTextView glowText = ViewBindings.findChildViewById(view, R.id.token_text_glow);
                                        if (glowText != null) {
                                            i = R.id.tourney_text;
                                            GlowingBreakeableAnimatedTextView secondBurstText = ViewBindings.findChildViewById(view, R.id.tourney_text);
                                            if (secondBurstText != null) {
                                                i = R.id.tourney_text_bottom;
                                                BaseRepositionableTextView textFour = ViewBindings.findChildViewById(view, R.id.tourney_text_bottom);
                                                if (textFour != null) {
                                                    i = R.id.tourney_text_glow;
                                                    BaseGlowingTextView secondGlowText = ViewBindings.findChildViewById(view, R.id.tourney_text_glow);
                                                    if (secondGlowText != null) {
                                                        i = R.id.tourney_text_top;
                                                        BaseRepositionableTextView textFive = ViewBindings.findChildViewById(view, R.id.tourney_text_top);
                                                        if (textFive != null) {
                                                            i = R.id.tourney_text_top_glow;
                                                            BaseRepositionableTextView textSix = ViewBindings.findChildViewById(view, R.id.tourney_text_top_glow);
                                                            if (textSix != null) {
                                                                // The arguments are positional and must follow the
                                                                // binding constructor's parameter order; note that
                                                                // layerThree comes before layerTwo here.
                                                                binding = new TokenAwardWhiteBoxContentOriginalBinding((RelativeLayout) view, coinContainer, textOne, textTwo, message, layerOne, layerThree, layerTwo, burstText, glowText, secondBurstText, textFour, secondGlowText, textFive, textSix);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * After the base inflation, ties layoutListener to the attach lifetime of tourneyTextBottom.
     * The listener is added to that view's tree observer on attach and removed on detach. On
     * detach the callback also unregisters itself, so a later re-attach registers nothing.
     */
    @Override
    public final void inflateLayout() {
        super.inflateLayout();
        binding.tourneyTextBottom.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The field is read when the attach happens, not when this callback is created; a
                // null listener means nothing is added.
                if (layoutListener != null) {
                    binding.tourneyTextBottom.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (layoutListener != null) {
                    binding.tourneyTextBottom.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
                binding.tourneyTextBottom.removeOnAttachStateChangeListener(this);
            }
        });
    }



    /**
     * Re-measures layerThree with unspecified specs on every call and reports its natural height
     * as a float; getContentWidth does the same for the width.
     */
    @Override
    public float getContentHeight() {
        binding.layerThree.measure(0, 0);
        return binding.layerThree.getMeasuredHeight();
    }

    @Override
    public float getContentWidth() {
        binding.layerThree.measure(0, 0);
        return binding.layerThree.getMeasuredWidth();
    }

    /**
     * After the base restart, the current x and y of both glow texts, truncated to int, become
     * their originalPosition. The bottom text stores its own position through
     * saveOriginalPosition.
     */
    @Override
    public final void restartAnimations() {
        super.restartAnimations();
        BaseGlowingTextView centerText = binding.tokenTextGlow;
        centerText.originalPosition = new Point((int)centerText.getX(), (int)centerText.getY());

        BaseGlowingTextView sideText = binding.tourneyTextGlow;
        sideText.originalPosition = new Point((int)sideText.getX(), (int)sideText.getY());

        BaseRepositionableTextView greatJob = binding.tourneyTextBottom;
        greatJob.saveOriginalPosition();
    }

    /**
     * The base call decides the per-box value. The top text then shows the box text and the
     * central glow text shows the total. Example: a base value of 5 with tokenBoxCount 3 displays
     * formatTokenCount(15). The method returns the per-box value, not the total.
     */
    @Override
    public final int setInitialTokenValue(int tokenBoxCount, String tokenLabel, String tokenBoxText) {
        int initialValue = super.setInitialTokenValue(tokenBoxCount, tokenLabel, tokenBoxText);

        binding.tourneyTextTop.setText(tokenBoxText);

        // setting the central value
        binding.tokenTextGlow.setText(formatTokenCount(initialValue * tokenBoxCount));

        return initialValue;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * These getters give the base class views by role: the token number burst text, the greeting
     * and awarded messages, and the tokens label.
     */
    @Override
    public BaseGlowingBreakeableAnimatedTextView getInitialTokenValueView() {
        return binding.tokenText;
    }

    @Override
    public BaseRepositionableTextView getGreetingMessageView() {
        return binding.congratulationsText;
    }

    @Override
    public BaseRepositionableTextView getAwardedMsg() {
        return binding.earnedText;
    }

    @Override
    public BaseGlowingBreakeableAnimatedTextView getTokensLabel() {
        return binding.tourneyText;
    }

    /**
     * Coin rain is anchored on the same glow text that shows the total count.
     */
    @Override
    public View getCoinRainAnchorView() {
        return binding.tokenTextGlow;
    }

    public void setNumbersAnimatedFlag(boolean numbersAnimatedFlag) {
        numbersAnimated = numbersAnimatedFlag;
    }

    public void setTokenWordAnimatedFlag(boolean tokenWordAnimatedFlag) {
        tokenWordAnimated = tokenWordAnimatedFlag;
    }

    public void setAwardedMsgAnimatedFlag(boolean awardedMsgAnimatedFlag) {
        awardedMsgAnimated = awardedMsgAnimatedFlag;
    }

    public void setGreatJobMsgAnimatedFlag(boolean greatJobMsgAnimatedFlag) {
        greatJobMsgAnimated = greatJobMsgAnimatedFlag;
    }

    /**
     * Takes effect only if called before tourneyTextBottom attaches, since registration happens in
     * that view's attach callback.
     */
    public void setOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        layoutListener = listener;
    }
}
