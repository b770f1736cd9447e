package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.treasure_chest.PrizeBarView;

/**
 * Holds the four prize bars as separate fields, bar1 through bar4.
 */
public final class TreasureChestPrizeBarsWrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrizeBarView bar1;

  @NonNull
  public final PrizeBarView bar2;

  @NonNull
  public final PrizeBarView bar3;

  @NonNull
  public final PrizeBarView bar4;

  /**
   * All four bars share one type, so position alone maps each argument to its field.
   */
  public TreasureChestPrizeBarsWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrizeBarView bar1, @NonNull PrizeBarView bar2, @NonNull PrizeBarView bar3,
      @NonNull PrizeBarView bar4) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
