package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.robinhood.ticker.TickerView;

/**
 * Holds one prize bar: an image, two labels and a TickerView.
 */
public final class TreasureChestPrizeBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TickerView ticker;

  /**
   * The constructor takes ticker before label1 and label2, which differs from the field order.
   * Callers must follow the parameter list, and the two TextViews can be swapped without any
   * compile error.
   */
  public TreasureChestPrizeBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TickerView ticker, @NonNull TextView label1,
      @NonNull TextView label2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.label1 = label1;
    this.label2 = label2;
    this.ticker = ticker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
