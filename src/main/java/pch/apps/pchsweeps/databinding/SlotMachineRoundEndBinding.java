package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.swipepanel.SwipePanelView;

/**
 * Binding for the round end layout. The top label is held as a nested binding, not as a view.
 */
public final class SlotMachineRoundEndBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipePanelView swipePanel;

  /**
   * Reach the top label's views through this binding's own fields. The field cannot be swapped
   * later.
   */
  @NonNull
  public final PartialSlotsMachineTopLabelBinding topLabel;

  /**
   * Nothing is checked for null. The nested binding must be built before this one.
   */
  public SlotMachineRoundEndBinding(@NonNull LinearLayout rootView,
      @NonNull SwipePanelView swipePanel, @NonNull PartialSlotsMachineTopLabelBinding topLabel) {
    this.rootView = rootView;
    this.swipePanel = swipePanel;
    this.topLabel = topLabel;
  }

  /**
   * Returns only the outer LinearLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
