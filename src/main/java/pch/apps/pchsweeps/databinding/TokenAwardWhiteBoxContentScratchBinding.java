package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.ScratchGlowingBreakeableAnimatedTextView;

/**
 * Holds the views of the scratch variant. It has an extra scratchViewLayer, and glowBreakText is
 * typed to the base breakable class rather than a subclass.
 */
public final class TokenAwardWhiteBoxContentScratchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseRepositionableTextView bottomText;

  @NonNull
  public final BaseRepositionableTextView congratulationsText;

  @NonNull
  public final BaseRepositionableTextView earnedText;

  @NonNull
  public final RelativeLayout layerOne;

  @NonNull
  public final RelativeLayout layerThree;

  @NonNull
  public final RelativeLayout layerTwo;

  @NonNull
  public final ScratchGlowingBreakeableAnimatedTextView tokenScratchText;

  @NonNull
  public final BaseGlowingTextView tokenScratchTextGlow;

  @NonNull
  public final RelativeLayout scratchViewLayer;

  @NonNull
  public final BaseGlowingBreakeableAnimatedTextView glowBreakText;

  @NonNull
  public final BaseRepositionableTextView scratchTextTop;

  @NonNull
  public final BaseRepositionableTextView scratchTextTopGlow;

  @NonNull
  public final BaseRepositionableTextView topText;

  /**
   * Arguments are positional. The four RelativeLayouts are layerOne, layerThree, layerTwo and then
   * scratchViewLayer after the glow text, so a misordered call still compiles.
   */
  public TokenAwardWhiteBoxContentScratchBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseRepositionableTextView bottomText,
      @NonNull BaseRepositionableTextView congratulationsText,
      @NonNull BaseRepositionableTextView earnedText,
      @NonNull RelativeLayout layerOne, @NonNull RelativeLayout layerThree,
      @NonNull RelativeLayout layerTwo,
      @NonNull ScratchGlowingBreakeableAnimatedTextView tokenScratchText,
      @NonNull BaseGlowingTextView tokenScratchTextGlow,
      @NonNull RelativeLayout scratchViewLayer,
      @NonNull BaseGlowingBreakeableAnimatedTextView glowBreakText,
      @NonNull BaseRepositionableTextView scratchTextTop,
      @NonNull BaseRepositionableTextView scratchTextTopGlow,
      @NonNull BaseRepositionableTextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.congratulationsText = congratulationsText;
    this.earnedText = earnedText;
    this.layerOne = layerOne;
    this.layerThree = layerThree;
    this.layerTwo = layerTwo;
    this.tokenScratchText = tokenScratchText;
    this.tokenScratchTextGlow = tokenScratchTextGlow;
    this.scratchViewLayer = scratchViewLayer;
    this.glowBreakText = glowBreakText;
    this.scratchTextTop = scratchTextTop;
    this.scratchTextTopGlow = scratchTextTopGlow;
    this.topText = topText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenAwardWhiteBoxContentScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenAwardWhiteBoxContentScratchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.token_award_white_box_content_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenAwardWhiteBoxContentScratchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_text;
      BaseRepositionableTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.congratulations_text;
      BaseRepositionableTextView congratulationsText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsText == null) {
        break missingId;
      }

      id = R.id.earned_text;
      BaseRepositionableTextView earnedText = ViewBindings.findChildViewById(rootView, id);
      if (earnedText == null) {
        break missingId;
      }

      id = R.id.layerOne;
      RelativeLayout layerOne = ViewBindings.findChildViewById(rootView, id);
      if (layerOne == null) {
        break missingId;
      }

      id = R.id.layerThree;
      RelativeLayout layerThree = ViewBindings.findChildViewById(rootView, id);
      if (layerThree == null) {
        break missingId;
      }

      id = R.id.layerTwo;
      RelativeLayout layerTwo = ViewBindings.findChildViewById(rootView, id);
      if (layerTwo == null) {
        break missingId;
      }

      id = R.id.token_scratch_text;
      ScratchGlowingBreakeableAnimatedTextView tokenScratchText = ViewBindings.findChildViewById(rootView, id);
      if (tokenScratchText == null) {
        break missingId;
      }

      id = R.id.token_scratch_text_glow;
      BaseGlowingTextView tokenScratchTextGlow = ViewBindings.findChildViewById(rootView, id);
      if (tokenScratchTextGlow == null) {
        break missingId;
      }

      id = R.id.scratch_view_layer;
      RelativeLayout scratchViewLayer = ViewBindings.findChildViewById(rootView, id);
      if (scratchViewLayer == null) {
        break missingId;
      }

      id = R.id.glow_break_text;
      BaseGlowingBreakeableAnimatedTextView glowBreakText = ViewBindings.findChildViewById(rootView, id);
      if (glowBreakText == null) {
        break missingId;
      }

      id = R.id.scratch_text_top;
      BaseRepositionableTextView scratchTextTop = ViewBindings.findChildViewById(rootView, id);
      if (scratchTextTop == null) {
        break missingId;
      }

      id = R.id.scratch_text_top_glow;
      BaseRepositionableTextView scratchTextTopGlow = ViewBindings.findChildViewById(rootView, id);
      if (scratchTextTopGlow == null) {
        break missingId;
      }

      id = R.id.top_text;
      BaseRepositionableTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new TokenAwardWhiteBoxContentScratchBinding((RelativeLayout) rootView, bottomText, congratulationsText, earnedText, layerOne, layerThree, layerTwo, tokenScratchText, tokenScratchTextGlow, scratchViewLayer, glowBreakText, scratchTextTop, scratchTextTopGlow, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
