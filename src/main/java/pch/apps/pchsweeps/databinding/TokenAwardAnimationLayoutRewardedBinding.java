package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.StarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.TokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.WhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.rewarded.WhiteBoxContent;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Holds the rewarded variant. It reuses the original package's coin, box and starky background,
 * but takes WhiteBoxContent from the rewarded package.
 */
public final class TokenAwardAnimationLayoutRewardedBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final PartialTokenAwardAnimationBackgroundBinding partialBackground;

  @NonNull
  public final StarBurstRemixView starBurst;

  @NonNull
  public final StarkyBackGround starkyBackground;

  @NonNull
  public final PercentRelativeLayout contentLayout;

  @NonNull
  public final WhiteBox whiteBox;

  /**
   * This is the rewarded WhiteBoxContent, a different class from the original package's type of
   * the same name.
   */
  @NonNull
  public final WhiteBoxContent whiteBoxContent;

  /**
   * The ribbon through ribbon9 arguments are required by the signature but are not kept. The
   * fields hold only the root, nested background, burst, starky background, content layout and
   * white box pieces.
   */
  public TokenAwardAnimationLayoutRewardedBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PartialTokenAwardAnimationBackgroundBinding partialBackground,
      @NonNull TokenAwardCoin ribbon, @NonNull TokenAwardCoin ribbon1, @NonNull TokenAwardCoin ribbon2,
      @NonNull TokenAwardCoin ribbon3, @NonNull TokenAwardCoin ribbon4,
      @NonNull TokenAwardCoin ribbon5, @NonNull TokenAwardCoin ribbon6,
      @NonNull TokenAwardCoin ribbon7, @NonNull TokenAwardCoin ribbon8,
      @NonNull TokenAwardCoin ribbon9, @NonNull StarBurstRemixView starBurst,
      @NonNull StarkyBackGround starkyBackground, @NonNull PercentRelativeLayout contentLayout,
      @NonNull WhiteBox whiteBox, @NonNull WhiteBoxContent whiteBoxContent) {
    this.rootView = rootView;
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
