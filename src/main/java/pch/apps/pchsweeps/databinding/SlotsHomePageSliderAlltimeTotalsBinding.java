package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContentView;

/**
 * Binding for the all-time totals slider page. The field is typed View, but the constructor only
 * accepts a BottomSliderContentView.
 */
public final class SlotsHomePageSliderAlltimeTotalsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  /**
   * rootView is always a BottomSliderContentView, so casting getRoot to it cannot fail.
   */
  public SlotsHomePageSliderAlltimeTotalsBinding(@NonNull BottomSliderContentView rootView,
      @NonNull TextView title, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
  }

  /**
   * Returns the root as a View. Cast it to reach the slider methods.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
