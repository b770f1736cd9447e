/*
 * Gives typed access to slot_machine_round_end_swipe_panel: a RelativeLayout root with left and
 * right arrow images and a SwipeViewPager. Both inflate overloads route to bind. bind requires all
 * three children and reports the first missing one by resource name.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.swipepanel.SwipeViewPager;

public final class SlotMachineRoundEndSwipePanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * leftArrow and rightArrow share the ImageView type; they differ only by the id each was bound
   * from, left_arrow and right_arrow.
   */
  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Held as the SwipeViewPager subclass, so its own methods can be called without a cast.
   */
  @NonNull
  public final SwipeViewPager pager;

  public SlotMachineRoundEndSwipePanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow,
      @NonNull SwipeViewPager pager) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineRoundEndSwipePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineRoundEndSwipePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag stops inflate from attaching on its own; attachment happens below, and only
    // on request.
    View root = inflater.inflate(R.layout.slot_machine_round_end_swipe_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineRoundEndSwipePanelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go left_arrow, right_arrow, pager. If only pager is absent, both arrows are
    // found first and id is R.id.pager at the break.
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

      id = R.id.pager;
      SwipeViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Every argument is non-null here. The root cast requires a RelativeLayout.
      return new SlotMachineRoundEndSwipePanelBinding((RelativeLayout) rootView, leftArrow, rightArrow, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though the cause is a layout that lacks the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
