package pch.apps.pchsweeps.databinding;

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
}
