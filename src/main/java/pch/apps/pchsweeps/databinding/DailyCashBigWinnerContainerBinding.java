package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a big winner's name, amount and date text, the details layout, and a footer text.
 */
public final class DailyCashBigWinnerContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView footerText;

  /**
   * nameText, amountText, dateText and footerText are all TextViews, so argument order alone
   * decides which text lands in which field.
   */
  public DailyCashBigWinnerContainerBinding(@NonNull View rootView, @NonNull TextView nameText,
      @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull LinearLayout detailsLayout, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.detailsLayout = detailsLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
