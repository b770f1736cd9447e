package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.StarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast.ShipBlastWhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast.ShipBlastWhiteBoxContent;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast.ShipView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Holds the spaceship variant, with ten coin fields, a ship, its white box and content. The starky
 * background comes from the ballonburst package.
 */
public final class TokenAwardAnimationLayoutSpaceshipBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final PartialTokenAwardAnimationBackgroundBinding partialBackground;

  @NonNull
  public final BaseTokenAwardCoin coin1;

  @NonNull
  public final BaseTokenAwardCoin coin10;

  @NonNull
  public final BaseTokenAwardCoin coin2;

  @NonNull
  public final BaseTokenAwardCoin coin3;

  @NonNull
  public final BaseTokenAwardCoin coin4;

  @NonNull
  public final BaseTokenAwardCoin coin5;

  @NonNull
  public final BaseTokenAwardCoin coin6;

  @NonNull
  public final BaseTokenAwardCoin coin7;

  @NonNull
  public final BaseTokenAwardCoin coin8;

  @NonNull
  public final BaseTokenAwardCoin coin9;

  @NonNull
  public final ShipView ship;

  @NonNull
  public final ShipBlastWhiteBox shipWhiteBox;

  @NonNull
  public final ShipBlastWhiteBoxContent shipWhiteBoxContent;

  @NonNull
  public final StarBurstRemixView starBurst;

  @NonNull
  public final StarkyBackGround starkyBackground;

  @NonNull
  public final PercentRelativeLayout contentLayout;

  /**
   * The coin parameters are named ribbon through ribbon9 but are assigned to the coin fields in
   * the order below. Each argument's position fixes which coin field it fills.
   */
  public TokenAwardAnimationLayoutSpaceshipBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PartialTokenAwardAnimationBackgroundBinding partialBackground,
      @NonNull BaseTokenAwardCoin ribbon, @NonNull BaseTokenAwardCoin ribbon1,
      @NonNull BaseTokenAwardCoin ribbon2, @NonNull BaseTokenAwardCoin ribbon3,
      @NonNull BaseTokenAwardCoin ribbon4, @NonNull BaseTokenAwardCoin ribbon5,
      @NonNull BaseTokenAwardCoin ribbon6, @NonNull BaseTokenAwardCoin ribbon7,
      @NonNull BaseTokenAwardCoin ribbon8, @NonNull BaseTokenAwardCoin ribbon9,
      @NonNull ShipView ship, @NonNull ShipBlastWhiteBox shipWhiteBox,
      @NonNull ShipBlastWhiteBoxContent shipWhiteBoxContent, @NonNull StarBurstRemixView starBurst,
      @NonNull StarkyBackGround starkyBackground, @NonNull PercentRelativeLayout contentLayout) {
    this.rootView = rootView;
    this.partialBackground = partialBackground;
    // coin1 takes ribbon, coin10 takes ribbon1, and coin2 through coin9 take ribbon2 through
    // ribbon9. For example, the third coin argument becomes coin2.
    this.coin1 = ribbon;
    this.coin10 = ribbon1;
    this.coin2 = ribbon2;
    this.coin3 = ribbon3;
    this.coin4 = ribbon4;
    this.coin5 = ribbon5;
    this.coin6 = ribbon6;
    this.coin7 = ribbon7;
    this.coin8 = ribbon8;
    this.coin9 = ribbon9;
    this.ship = ship;
    this.shipWhiteBox = shipWhiteBox;
    this.shipWhiteBoxContent = shipWhiteBoxContent;
    this.starBurst = starBurst;
    this.starkyBackground = starkyBackground;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
