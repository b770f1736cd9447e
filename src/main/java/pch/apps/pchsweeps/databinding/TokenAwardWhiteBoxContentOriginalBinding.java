package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.CoinContainer;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.GlowingBreakeableAnimatedTextView;

/**
 * Holds the views of the original variant of the token award box. Unlike the balloon variant, it
 * has a CoinContainer and a layerTwo, and its root is a RelativeLayout.
 */
public final class TokenAwardWhiteBoxContentOriginalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoinContainer coinContainer;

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

  /**
   * This GlowingBreakeableAnimatedTextView comes from the original package, so it is a different
   * class from the one of the same name in the balloon binding.
   */
  @NonNull
  public final GlowingBreakeableAnimatedTextView tokenText;

  @NonNull
  public final BaseGlowingTextView tokenTextGlow;

  @NonNull
  public final GlowingBreakeableAnimatedTextView tourneyText;

  @NonNull
  public final BaseRepositionableTextView tourneyTextBottom;

  @NonNull
  public final BaseGlowingTextView tourneyTextGlow;

  @NonNull
  public final BaseRepositionableTextView tourneyTextTop;

  @NonNull
  public final BaseRepositionableTextView tourneyTextTopGlow;

  /**
   * Arguments are positional. The three RelativeLayouts come in the order layerOne, layerThree,
   * layerTwo, not in numeric order, and the compiler cannot tell them apart.
   */
  public TokenAwardWhiteBoxContentOriginalBinding(@NonNull RelativeLayout rootView,
      @NonNull CoinContainer coinContainer, @NonNull BaseRepositionableTextView bottomText,
      @NonNull BaseRepositionableTextView congratulationsText,
      @NonNull BaseRepositionableTextView earnedText,
      @NonNull RelativeLayout layerOne, @NonNull RelativeLayout layerThree,
      @NonNull RelativeLayout layerTwo, @NonNull GlowingBreakeableAnimatedTextView tokenText,
      @NonNull BaseGlowingTextView tokenTextGlow,
      @NonNull GlowingBreakeableAnimatedTextView tourneyText,
      @NonNull BaseRepositionableTextView tourneyTextBottom,
      @NonNull BaseGlowingTextView tourneyTextGlow,
      @NonNull BaseRepositionableTextView tourneyTextTop,
      @NonNull BaseRepositionableTextView tourneyTextTopGlow) {
    this.rootView = rootView;
    this.coinContainer = coinContainer;
    this.bottomText = bottomText;
    this.congratulationsText = congratulationsText;
    this.earnedText = earnedText;
    this.layerOne = layerOne;
    this.layerThree = layerThree;
    this.layerTwo = layerTwo;
    this.tokenText = tokenText;
    this.tokenTextGlow = tokenTextGlow;
    this.tourneyText = tourneyText;
    this.tourneyTextBottom = tourneyTextBottom;
    this.tourneyTextGlow = tourneyTextGlow;
    this.tourneyTextTop = tourneyTextTop;
    this.tourneyTextTopGlow = tourneyTextTopGlow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
