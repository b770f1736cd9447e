/*
 * Binds five views of the view_slots_home_slider layout to typed fields: a life feed view, a
 * content RelativeLayout, a LinearLayout, the bottom slider container and a bottom menu. inflate
 * builds the layout as its own tree, adds it to a parent only when asked and binds the new root.
 * bind finds the five ids below the root and then casts the root to SwipeVerticalMenuLayout.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tubb.smrv.SwipeVerticalMenuLayout;

import pch.apps.pchsweeps.ui.slot_machines.home_page.BSLifeFeedView;
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContainerLayout;

public final class ViewSlotsHomeSliderBinding implements ViewBinding {
  /**
   * The layout's own root, cast in bind; it is a different view from bottomMenu even though both
   * share the same class, since lookups never return the root.
   */
  @NonNull
  public final SwipeVerticalMenuLayout rootView;

  @NonNull
  public final BSLifeFeedView lifeFeedView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BottomSliderContainerLayout bottomSliderContainer;

  @NonNull
  public final SwipeVerticalMenuLayout bottomMenu;

  /**
   * Stores the six references without checking them.
   */
  public ViewSlotsHomeSliderBinding(@NonNull SwipeVerticalMenuLayout rootView,
      @NonNull BSLifeFeedView lifeFeedView, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout linearLayout,
      @NonNull BottomSliderContainerLayout bottomSliderContainer,
      @NonNull SwipeVerticalMenuLayout bottomMenu) {
    this.rootView = rootView;
    this.lifeFeedView = lifeFeedView;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.bottomSliderContainer = bottomSliderContainer;
    this.bottomMenu = bottomMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlotsHomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlotsHomeSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned even when a parent is given.
    View root = inflater.inflate(R.layout.view_slots_home_slider, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlotsHomeSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if life_feed_view is missing, none of the other four ids is
      // searched.
      id = R.id.life_feed_view;
      BSLifeFeedView lifeFeedView = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.bottom_slider_container;
      BottomSliderContainerLayout bottomSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSliderContainer == null) {
        break missingId;
      }

      // Searched below the root, so the root itself never satisfies this id.
      id = R.id.bottom_menu;
      SwipeVerticalMenuLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a
      // SwipeVerticalMenuLayout.
      return new ViewSlotsHomeSliderBinding((SwipeVerticalMenuLayout) rootView, lifeFeedView, contentLayout, linearLayout, bottomSliderContainer, bottomMenu);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
