/*
 * Binds the two ClockBox views of the view_grand_prize_clock_box_wrapper layout to typed fields.
 * inflate adds the layout's views straight into the caller's parent and then binds that parent,
 * while bind works on a tree that already exists. Both paths end in the constructor, and a missing
 * view stops the binding with an exception.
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

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.ClockBox;

public final class ViewCalvaRaClockBoxWrapperBinding implements ViewBinding {
  /**
   * This is the parent handed to inflate, or the view handed to bind, not a view taken from the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ClockBox firstClockBox;

  @NonNull
  public final ClockBox secondClockBox;

  public ViewCalvaRaClockBoxWrapperBinding(@NonNull View rootView,
      @NonNull ClockBox firstClockBox, @NonNull ClockBox secondClockBox) {
    this.rootView = rootView;
    this.firstClockBox = firstClockBox;
    this.secondClockBox = secondClockBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaClockBoxWrapperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_grand_prize_clock_box_wrapper, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaClockBoxWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that was
    // missing; for example, if only second_clock_box is absent, the message names that id.
    missingId: {
      id = R.id.first_clock_box;
      ClockBox firstClockBox = ViewBindings.findChildViewById(rootView, id);
      if (firstClockBox == null) {
        break missingId;
      }

      id = R.id.second_clock_box;
      ClockBox secondClockBox = ViewBindings.findChildViewById(rootView, id);
      if (secondClockBox == null) {
        break missingId;
      }

      return new ViewCalvaRaClockBoxWrapperBinding(rootView, firstClockBox, secondClockBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
