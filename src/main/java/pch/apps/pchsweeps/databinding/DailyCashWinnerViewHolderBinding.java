package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row holder for a single winner: a name and an amount inside a LinearLayout root.
 */
public final class DailyCashWinnerViewHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView amountText;

  /**
   * nameText and amountText share a type, so swapping them compiles but shows the amount in the
   * name slot.
   */
  public DailyCashWinnerViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
