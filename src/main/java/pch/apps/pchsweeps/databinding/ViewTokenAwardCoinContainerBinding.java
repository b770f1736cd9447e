package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.CoinGroup;

/**
 * Root is a RelativeLayout holding two CoinGroup fields.
 */
public final class ViewTokenAwardCoinContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoinGroup firstCoinGroup;

  @NonNull
  public final CoinGroup secondCoinGroup;

  /**
   * firstCoinGroup and secondCoinGroup share a type; only argument order decides which is first.
   */
  public ViewTokenAwardCoinContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CoinGroup firstCoinGroup, @NonNull CoinGroup secondCoinGroup) {
    this.rootView = rootView;
    this.firstCoinGroup = firstCoinGroup;
    this.secondCoinGroup = secondCoinGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
