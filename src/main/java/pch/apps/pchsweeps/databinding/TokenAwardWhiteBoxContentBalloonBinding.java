package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.GlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;

/**
 * Holds the views of the balloon variant of the token award box. Every field is final and
 * non-null, so each reference is fixed for the life of the binding.
 */
public final class TokenAwardWhiteBoxContentBalloonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseRepositionableTextView bottomText;

  @NonNull
  public final BaseRepositionableTextView congratulationsText;

  @NonNull
  public final BaseRepositionableTextView earnedText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout layerOne;

  @NonNull
  public final RelativeLayout layerThree;

  /**
   * This GlowingBreakeableAnimatedTextView comes from the ballonburst package, not the one in the
   * original package, even though the simple name is the same.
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
   * Arguments are positional and many share a type, so swapping two of the same type compiles but
   * binds the wrong view.
   */
  public TokenAwardWhiteBoxContentBalloonBinding(@NonNull FrameLayout rootView,
      @NonNull BaseRepositionableTextView bottomText,
      @NonNull BaseRepositionableTextView congratulationsText,
      @NonNull BaseRepositionableTextView earnedText, @NonNull ImageView icon,
      @NonNull RelativeLayout layerOne, @NonNull RelativeLayout layerThree,
      @NonNull GlowingBreakeableAnimatedTextView tokenText,
      @NonNull BaseGlowingTextView tokenTextGlow,
      @NonNull GlowingBreakeableAnimatedTextView tourneyText,
      @NonNull BaseRepositionableTextView tourneyTextBottom,
      @NonNull BaseGlowingTextView tourneyTextGlow,
      @NonNull BaseRepositionableTextView tourneyTextTop,
      @NonNull BaseRepositionableTextView tourneyTextTopGlow) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.congratulationsText = congratulationsText;
    this.earnedText = earnedText;
    this.icon = icon;
    this.layerOne = layerOne;
    this.layerThree = layerThree;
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
