/*
 * Binds slots_home_page_slider_alltime_totals, whose root is a BottomSliderContentView holding a
 * title TextView and a RecyclerView list. The inflate overloads produce a root in one of two ways
 * and pass it to bind. bind resolves title and list and casts the root to BottomSliderContentView.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContentView;

public final class SlotsHomePageSliderAlltimeTotalsBinding implements ViewBinding {
  /**
   * Stored as a View, although the constructor accepts only a BottomSliderContentView.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  public SlotsHomePageSliderAlltimeTotalsBinding(@NonNull BottomSliderContentView rootView,
      @NonNull TextView title, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotsHomePageSliderAlltimeTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsHomePageSliderAlltimeTotalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is a merge: it inflates only into the parent it attaches to.
    if (attachToParent) {
      inflater.inflate(R.layout.slots_home_page_slider_alltime_totals, parent);
      // Binds against parent itself, so parent must be a BottomSliderContentView; otherwise the
      // cast in bind throws ClassCastException.
      return bind(parent);
    }
    // The unattached path passes parent only for LayoutParams and binds the root that inflate
    // returns.
    View root = inflater.inflate(R.layout.slots_home_page_slider_alltime_totals, parent, false);
    return bind(root);
  }

  @NonNull
  public static SlotsHomePageSliderAlltimeTotalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast fixes the root type; title and list are found beneath it.
      return new SlotsHomePageSliderAlltimeTotalsBinding((BottomSliderContentView) rootView, title, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming, for example, id/title when title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
