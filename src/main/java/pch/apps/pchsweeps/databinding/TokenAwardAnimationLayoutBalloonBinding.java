package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.common.BurstView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.BalloonView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.BalloonWhiteBoxContent;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.StarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Holds the balloon variant of the token award layout. It nests a
 * PartialTokenAwardAnimationBackgroundBinding for the shared background.
 */
public final class TokenAwardAnimationLayoutBalloonBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final BalloonView balloon;

  @NonNull
  public final BurstView burst;

  /**
   * This is a nested binding, not a view. Reach its views through its own fields.
   */
  @NonNull
  public final PartialTokenAwardAnimationBackgroundBinding partialBackground;

  @NonNull
  public final StarBurstRemixView starBurst;

  @NonNull
  public final StarkyBackGround starkyBackground;

  @NonNull
  public final PercentRelativeLayout contentLayout;

  @NonNull
  public final BaseWhiteBox whiteBox;

  @NonNull
  public final BalloonWhiteBoxContent whiteBoxContent;

  /**
   * The ribbon through ribbon9 arguments are taken but not kept in any field. Callers must still
   * pass non-null values in this exact order, since burst sits between ribbon7 and ribbon8.
   */
  public TokenAwardAnimationLayoutBalloonBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PartialTokenAwardAnimationBackgroundBinding partialBackground,
      @NonNull BalloonView balloon, @NonNull BaseTokenAwardCoin ribbon,
      @NonNull BaseTokenAwardCoin ribbon1, @NonNull BaseTokenAwardCoin ribbon2,
      @NonNull BaseTokenAwardCoin ribbon3, @NonNull BaseTokenAwardCoin ribbon4,
      @NonNull BaseTokenAwardCoin ribbon5, @NonNull BaseTokenAwardCoin ribbon6,
      @NonNull BaseTokenAwardCoin ribbon7, @NonNull BurstView burst,
      @NonNull BaseTokenAwardCoin ribbon8, @NonNull BaseTokenAwardCoin ribbon9,
      @NonNull StarBurstRemixView starBurst, @NonNull StarkyBackGround starkyBackground,
      @NonNull PercentRelativeLayout contentLayout, @NonNull BaseWhiteBox whiteBox,
      @NonNull BalloonWhiteBoxContent whiteBoxContent) {
    this.rootView = rootView;
    this.balloon = balloon;
    this.burst = burst;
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
