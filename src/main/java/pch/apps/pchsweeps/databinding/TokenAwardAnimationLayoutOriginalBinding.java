package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.MultiplierSeal;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.StarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.TokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.WhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.WhiteBoxContent;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Holds the original variant of the token award layout, built from the original package's coin,
 * seal, box and background types.
 */
public final class TokenAwardAnimationLayoutOriginalBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final MultiplierSeal multiplierSeal;

  @NonNull
  public final PartialTokenAwardAnimationBackgroundBinding partialBackground;

  @NonNull
  public final StarBurstRemixView starBurst;

  /**
   * This StarkyBackGround comes from the original package, not the ballonburst or scratch classes
   * of the same simple name.
   */
  @NonNull
  public final StarkyBackGround starkyBackground;

  @NonNull
  public final PercentRelativeLayout contentLayout;

  @NonNull
  public final WhiteBox whiteBox;

  @NonNull
  public final WhiteBoxContent whiteBoxContent;

  /**
   * The ten TokenAwardCoin ribbon arguments are accepted but not stored. Only the root, seal,
   * nested background, star burst, starky background, content layout and white box pieces are
   * kept.
   */
  public TokenAwardAnimationLayoutOriginalBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PartialTokenAwardAnimationBackgroundBinding partialBackground,
      @NonNull TokenAwardCoin ribbon, @NonNull TokenAwardCoin ribbon1, @NonNull TokenAwardCoin ribbon2,
      @NonNull TokenAwardCoin ribbon3, @NonNull TokenAwardCoin ribbon4,
      @NonNull TokenAwardCoin ribbon5, @NonNull TokenAwardCoin ribbon6,
      @NonNull TokenAwardCoin ribbon7, @NonNull TokenAwardCoin ribbon8,
      @NonNull TokenAwardCoin ribbon9, @NonNull MultiplierSeal multiplierSeal,
      @NonNull StarBurstRemixView starBurst, @NonNull StarkyBackGround starkyBackground,
      @NonNull PercentRelativeLayout contentLayout, @NonNull WhiteBox whiteBox,
      @NonNull WhiteBoxContent whiteBoxContent) {
    this.rootView = rootView;
    this.multiplierSeal = multiplierSeal;
    this.partialBackground = partialBackground;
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
