package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for the grand-prize counter, pairing a root with two text views.
 */
public final class BottomBarCalvaRaCounterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Both text arguments are TextViews, so their order alone decides which becomes primaryText and
   * which secondaryText.
   */
  public BottomBarCalvaRaCounterBinding(@NonNull View rootView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
