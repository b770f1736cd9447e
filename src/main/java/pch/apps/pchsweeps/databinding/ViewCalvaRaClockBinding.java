/*
 * Binds R.layout.view_grand_prize_clock, inflated into a caller's parent, to a single
 * ClockCountdown child, with the parent as root. inflate rejects a null parent, inflates into it
 * and binds it; bind throws a NullPointerException naming R.id.clock_countdown if that view is
 * absent.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;

public final class ViewCalvaRaClockBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ClockCountdown clockCountdown;

  public ViewCalvaRaClockBinding(@NonNull View rootView,
      @NonNull ClockCountdown clockCountdown) {
    this.rootView = rootView;
    this.clockCountdown = clockCountdown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates into parent and then binds parent, so the root is the container the caller supplied
   * and the lookup covers all of its children.
   */
  @NonNull
  public static ViewCalvaRaClockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; the returned view is unused.
    inflater.inflate(R.layout.view_grand_prize_clock, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clock_countdown;
      ClockCountdown clockCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clockCountdown == null) {
        break missingId;
      }

      // The root is stored as the View passed in, with no cast.
      return new ViewCalvaRaClockBinding(rootView, clockCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
