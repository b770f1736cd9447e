package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.AnchoredRadiationView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.ScratchTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.StarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.WhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.WhiteBoxContent;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Holds the scratch variant, with a radiation view and a single scratchCoin alongside the scratch
 * package's box and background types.
 */
public final class TokenAwardAnimationLayoutScratchBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final PartialTokenAwardAnimationBackgroundBinding partialBackground;

  @NonNull
  public final AnchoredRadiationView radiation;

  /**
   * Only this coin is stored, even though ten other ScratchTokenAwardCoin values reach the
   * constructor.
   */
  @NonNull
  public final ScratchTokenAwardCoin scratchCoin;

  @NonNull
  public final StarBurstRemixView starBurst;

  @NonNull
  public final StarkyBackGround starkyBackground;

  @NonNull
  public final PercentRelativeLayout contentLayout;

  @NonNull
  public final WhiteBox whiteBox;

  @NonNull
  public final WhiteBoxContent whiteBoxContent;

  /**
   * Eleven parameters share the ScratchTokenAwardCoin type. scratchCoin comes after radiation, and
   * only that position is stored, so reordering arguments silently changes which coin is kept.
   */
  public TokenAwardAnimationLayoutScratchBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PartialTokenAwardAnimationBackgroundBinding partialBackground,
      @NonNull ScratchTokenAwardCoin ribbon, @NonNull ScratchTokenAwardCoin ribbon1,
      @NonNull ScratchTokenAwardCoin ribbon2, @NonNull ScratchTokenAwardCoin ribbon3,
      @NonNull ScratchTokenAwardCoin ribbon4, @NonNull ScratchTokenAwardCoin ribbon5,
      @NonNull ScratchTokenAwardCoin ribbon6, @NonNull ScratchTokenAwardCoin ribbon7,
      @NonNull ScratchTokenAwardCoin ribbon8, @NonNull ScratchTokenAwardCoin ribbon9,
      @NonNull AnchoredRadiationView radiation, @NonNull ScratchTokenAwardCoin scratchCoin,
      @NonNull StarBurstRemixView starBurst, @NonNull StarkyBackGround starkyBackground,
      @NonNull PercentRelativeLayout contentLayout, @NonNull WhiteBox whiteBox,
      @NonNull WhiteBoxContent whiteBoxContent) {
    this.rootView = rootView;
    this.partialBackground = partialBackground;
    this.radiation = radiation;
    this.scratchCoin = scratchCoin;
    this.starBurst = starBurst;
    this.starkyBackground = starkyBackground;
    this.contentLayout = contentLayout;
    this.whiteBox = whiteBox;
    this.whiteBoxContent = whiteBoxContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
