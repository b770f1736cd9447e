package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tubb.smrv.SwipeVerticalMenuLayout;

import pch.apps.pchsweeps.ui.slot_machines.home_page.BSLifeFeedView;
import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContainerLayout;

/**
 * The root and bottomMenu are both SwipeVerticalMenuLayout and are kept as two separate fields.
 */
public final class ViewSlotsHomeSliderBinding implements ViewBinding {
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
   * rootView and bottomMenu share a type and could be swapped silently; the other four parameters
   * each have a distinct type.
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

  /**
   * Returns the SwipeVerticalMenuLayout root widened to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
