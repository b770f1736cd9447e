/*
 * Binds five views of the view_slots_left_slider layout to typed fields: a CalvaRaBarWrapperView,
 * a game info view, a life feed view, a FrameLayout and a side menu. inflate builds the layout as
 * a separate tree, attaches it to a parent only on request and binds its root. bind requires all
 * five ids below the root and a SwipeHorizontalMenuLayout root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import pch.apps.pchsweeps.ui.common.CalvaRaBarWrapperView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSGameInfoView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSLifeFeedView;

public final class ViewSlotsLeftSliderBinding implements ViewBinding {
  /**
   * The layout's root after the cast in bind; sideMenu is a different view found below it.
   */
  @NonNull
  public final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final CalvaRaBarWrapperView calvaRaBarWrapper;

  @NonNull
  public final HSGameInfoView gameInfoView;

  @NonNull
  public final HSLifeFeedView lifeFeedView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwipeHorizontalMenuLayout sideMenu;

  /**
   * References are kept as passed, with no null checks.
   */
  public ViewSlotsLeftSliderBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull CalvaRaBarWrapperView calvaRaBarWrapper, @NonNull HSGameInfoView gameInfoView,
      @NonNull HSLifeFeedView lifeFeedView, @NonNull FrameLayout frameLayout,
      @NonNull SwipeHorizontalMenuLayout sideMenu) {
    this.rootView = rootView;
    this.calvaRaBarWrapper = calvaRaBarWrapper;
    this.gameInfoView = gameInfoView;
    this.lifeFeedView = lifeFeedView;
    this.frameLayout = frameLayout;
    this.sideMenu = sideMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlotsLeftSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlotsLeftSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout params without adding
    // the root yet.
    View root = inflater.inflate(R.layout.view_slots_left_slider, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlotsLeftSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; when it fails the error names calva_ra_bar_wrapper and the remaining
      // four ids are skipped.
      id = R.id.calva_ra_bar_wrapper;
      CalvaRaBarWrapperView calvaRaBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (calvaRaBarWrapper == null) {
        break missingId;
      }

      id = R.id.game_info_view;
      HSGameInfoView gameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoView == null) {
        break missingId;
      }

      id = R.id.life_feed_view;
      HSLifeFeedView lifeFeedView = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.side_menu;
      SwipeHorizontalMenuLayout sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SwipeHorizontalMenuLayout, even after all
      // five views were found.
      return new ViewSlotsLeftSliderBinding((SwipeHorizontalMenuLayout) rootView, calvaRaBarWrapper, gameInfoView, lifeFeedView, frameLayout, sideMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
