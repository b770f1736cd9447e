/*
 * Holds typed references to the two arrow images and the BottomSliderViewPager of the slots home
 * page slider layout. The layout is inflated straight into a caller-given parent, and bind then
 * searches that parent for the three views by ID, so the parent itself becomes the binding's root.
 * A missing view stops binding with a NullPointerException naming its resource.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderViewPager;

public final class SlotsHomePageSliderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView leftArrow;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final BottomSliderViewPager viewPager;

    public SlotsHomePageSliderBinding(@NonNull View rootView, @NonNull ImageView leftArrow,
            @NonNull ImageView rightArrow, @NonNull BottomSliderViewPager viewPager) {
        this.rootView = rootView;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static SlotsHomePageSliderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check reports a null parent with the message parent before any inflation, even
    // though the parameter is marked non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflation attaches the inflated views to parent; the returned view is not kept
    // because parent is what bind searches and stores as root.
    inflater.inflate(R.layout.slots_home_page_slider, parent);
    return bind(parent);
  }

  /**
   * bind can also be called on any view whose children include left_arrow, right_arrow and
   * view_pager.
   */
  @NonNull
  public static SlotsHomePageSliderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path while id still
    // holds the ID that was not found; if left_arrow is found but right_arrow is not, the message
    // names right_arrow and view_pager is never searched.
    missingId: {
      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BottomSliderViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SlotsHomePageSliderBinding(rootView, leftArrow, rightArrow, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
