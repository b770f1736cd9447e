package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.HeroViewPager;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.PrizeButton;

/**
 * Exposes the prize button and the hero pager under a plain View root.
 */
public final class ViewCalvaRaHeroLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PrizeButton prizeButton;

  @NonNull
  public final HeroViewPager heroPager;

  /**
   * Stores the button and pager unchanged.
   */
  public ViewCalvaRaHeroLayoutBinding(@NonNull View rootView,
      @NonNull PrizeButton prizeButton, @NonNull HeroViewPager heroPager) {
    this.rootView = rootView;
    this.prizeButton = prizeButton;
    this.heroPager = heroPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
