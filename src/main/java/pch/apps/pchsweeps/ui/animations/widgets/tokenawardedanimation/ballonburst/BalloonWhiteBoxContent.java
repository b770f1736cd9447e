/*
 * Hosts the white box shown by the balloon token award. It inflates its layout by hand, looks up
 * each required child and fails fast when one is missing, then wraps the children in a binding
 * that the balloon listeners drive. A static helper builds the fade-and-scale pop animator those
 * listeners use. The remaining overrides hand specific children to the shared base class, scale
 * layers, set glow drawing ranges, clear animations, report the measured size and fill in the
 * token texts. inflateContent must run before any member that reads binding.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.pchsweeps.databinding.TokenAwardWhiteBoxContentBalloonBinding;
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBoxContent;

public class BalloonWhiteBoxContent extends BaseWhiteBoxContent {

  /**
   * Null until inflateContent assigns it, so any member that reads it throws NullPointerException
   * if called first.
   */
  public TokenAwardWhiteBoxContentBalloonBinding binding;

  public BalloonWhiteBoxContent(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  //Creates a pop animator for the given View with the given animation duration and starting delay
  public static ObjectAnimator createPopAnimator(final View view, long duration, long startDelay) {
    PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);
    // The scale values are spread evenly over the run, so in interpolated time the view reaches
    // full size at one third, peaks at 1.2 at two thirds and settles back to 1.
    PropertyValuesHolder scalex = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f, 1.2f, 1f);
    PropertyValuesHolder scaley = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f, 1.2f, 1f);

    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, alpha, scalex, scaley);
    // Visibility is switched on when the animator starts, after its start delay. A hidden view
    // therefore stays hidden during the delay and then shows from alpha 0.
    animator.addListener(new SimpleStartAnimatorListener() {
      @Override
      public void onAnimationStart(final Animator animation) {
        view.setVisibility(View.VISIBLE);
      }
    });
    animator.setDuration(duration);
    animator.setStartDelay(startDelay);
    animator.setInterpolator(new DecelerateInterpolator());
    return animator;
  }

  @Override
  public final void positionContent(float previousScale, int multiplier, Rect boundingArea) {
    // Scales layer one and layer three to previousScale, then limits both glow texts to drawing
    // within boundingArea.
    AnimateUtils.setScale(binding.layerOne, previousScale);
    AnimateUtils.setScale(binding.layerThree, previousScale);

    binding.tokenTextGlow.setDrawingRange(boundingArea);
    binding.tourneyTextGlow.setDrawingRange(boundingArea);

  }

  @Override
  public final void clearAnimation() {
    // The per-view animations of the popped texts are cleared first; then any animation on this
    // view is canceled before the base class clears it.
    binding.tourneyTextTopGlow.clearAnimation();
    binding.tourneyTextTop.clearAnimation();
    binding.bottomText.clearAnimation();
    binding.tourneyTextBottom.clearAnimation();
    binding.tokenTextGlow.clearAnimation();
    binding.tourneyTextGlow.clearAnimation();

    if (getAnimation() != null) {
      getAnimation().cancel();
    }
    super.clearAnimation();
  }

  @Override
  public final void inflateContent(LayoutInflater inflater, ViewGroup parent) {

    // Inflated with attachToRoot false and then added explicitly, so rootView is the inflated root
    // rather than the parent and can be passed to the binding.
    final View rootView = inflater.inflate(R.layout.token_award_white_box_content_balloon, parent, false);
    parent.addView(rootView);

    // Each lookup below follows one pattern: find the child by id and, if it is absent, throw
    // NullPointerException naming the resource. A layout that lacks any required view therefore
    // fails here rather than later.
    int id;

    id = R.id.bottom_text;
    final BaseRepositionableTextView firstText = ViewBindings.findChildViewById(rootView, id);

    if (firstText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.congratulations_text;
    final BaseRepositionableTextView secondText = ViewBindings.findChildViewById(rootView, id);

    if (secondText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.earned_text;
    final BaseRepositionableTextView thirdText = ViewBindings.findChildViewById(rootView, id);

    if (thirdText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.icon;
    final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);

    if (iconImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.layerOne;
    final RelativeLayout firstLayer = ViewBindings.findChildViewById(rootView, id);

    if (firstLayer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.layerThree;
    final RelativeLayout secondLayer = ViewBindings.findChildViewById(rootView, id);

    if (secondLayer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.token_text;
    // Both burst texts must be GlowingBreakeableAnimatedTextView. BalloonLabelListener calls
    // createBurstAnimator on them.
    final GlowingBreakeableAnimatedTextView burstText = ViewBindings.findChildViewById(rootView, id);

    if (burstText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.token_text_glow;
    final BaseGlowingTextView glowText = ViewBindings.findChildViewById(rootView, id);

    if (glowText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.tourney_text;
    final GlowingBreakeableAnimatedTextView secondBurstText = ViewBindings.findChildViewById(rootView, id);

    if (secondBurstText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.tourney_text_bottom;
    final BaseRepositionableTextView fourthText = ViewBindings.findChildViewById(rootView, id);

    if (fourthText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.tourney_text_glow;
    final BaseGlowingTextView secondGlowText = ViewBindings.findChildViewById(rootView, id);

    if (secondGlowText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.tourney_text_top;
    final BaseRepositionableTextView fifthText = ViewBindings.findChildViewById(rootView, id);

    if (fifthText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    id = R.id.tourney_text_top_glow;
    // tourney_text_top_glow is read as a plain BaseRepositionableTextView, unlike the other glow
    // views.
    final BaseRepositionableTextView sixthText = ViewBindings.findChildViewById(rootView, id);

    if (sixthText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    // The arguments follow the binding constructor's parameter order, each being the view found
    // under the matching id above. Swapping two of the same type would still compile but would
    // bind the wrong views.
    binding = new TokenAwardWhiteBoxContentBalloonBinding((FrameLayout) rootView, firstText, secondText, thirdText, iconImage, firstLayer, secondLayer, burstText, glowText, secondBurstText, fourthText, secondGlowText, fifthText, sixthText);
  }

  @Override
  public BaseRepositionableTextView getAwardedMsg() {
    return binding.earnedText;
  }

  @Override
  public View getCoinRainAnchorView() {
    return binding.tokenTextGlow;
  }

  @Override
  public float getContentHeight() {
    // measure(0, 0) passes UNSPECIFIED specs of size 0, letting the content take its natural size
    // regardless of the parent. It re-measures on every call and overwrites the measured size from
    // the last layout pass.
    measure(0, 0);
    return getMeasuredHeight();
  }

  @Override
  public float getContentWidth() {
    measure(0, 0);
    return getMeasuredWidth();
  }

  @Override
  public BaseRepositionableTextView getGreetingMessageView() {
    return binding.congratulationsText;
  }

  @Override
  public BaseGlowingBreakeableAnimatedTextView getInitialTokenValueView() {
    return binding.tokenText;
  }

  @Override
  public BaseGlowingBreakeableAnimatedTextView getTokensLabel() {
    return binding.tourneyText;
  }

  @Override
  public final int setInitialTokenValue(int awardedTokens, String tokenSingular, String tokenPlural) {
    // The base call's result is returned unchanged and also scales the glow count: with
    // awardedTokens 5 and a result of 2, tokenTextGlow shows formatTokenCount(10).
    final int baseAwardedTokens = super.setInitialTokenValue(awardedTokens, tokenSingular, tokenPlural);
    // The top text always uses the plural form, whatever the count.
    binding.tourneyTextTop.setText(tokenPlural);
    binding.tokenTextGlow.setText(formatTokenCount(awardedTokens * baseAwardedTokens));
    return baseAwardedTokens;
  }

  public void setSealImageResource(int resId) {
    // Replaces the seal icon that BalloonBurstListener pops in and rotates.
    binding.icon.setImageResource(resId);
  }
}
