package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.swipepanel.SwipeViewPager;

/**
 * Binding for the round end swipe panel. The arrows and the pager are fixed for the life of the
 * binding.
 */
public final class SlotMachineRoundEndSwipePanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final SwipeViewPager pager;

  /**
   * The left and right arrows share the ImageView type. Swapping the arguments compiles but
   * mirrors the arrows.
   */
  public SlotMachineRoundEndSwipePanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow,
      @NonNull SwipeViewPager pager) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.pager = pager;
  }

  /**
   * Returns the RelativeLayout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
