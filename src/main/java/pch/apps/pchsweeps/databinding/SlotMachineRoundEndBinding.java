/*
 * Wraps the slot_machine_round_end layout: a LinearLayout root that contains a RoundStatusView and
 * an included top label. The label is exposed as its own PartialSlotsMachineTopLabelBinding. bind
 * checks round_status first, then the include, and nests the child binding so callers reach the
 * label's views through topLabel.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.swipepanel.RoundStatusView;

public final class SlotMachineRoundEndBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundStatusView roundStatus;

  /**
   * This is a nested binding, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final PartialSlotsMachineTopLabelBinding topLabel;

  public SlotMachineRoundEndBinding(@NonNull LinearLayout rootView,
      @NonNull RoundStatusView roundStatus, @NonNull PartialSlotsMachineTopLabelBinding topLabel) {
    this.rootView = rootView;
    this.roundStatus = roundStatus;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineRoundEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineRoundEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.slot_machine_round_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineRoundEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.round_status;
      RoundStatusView roundStatus = ViewBindings.findChildViewById(rootView, id);
      if (roundStatus == null) {
        break missingId;
      }

      id = R.id.topLabel;
      // The include's root is fetched as a plain View because only the nested binding knows its
      // concrete type.
      View topLabel_ = ViewBindings.findChildViewById(rootView, id);
      if (topLabel_ == null) {
        break missingId;
      }
      // Delegating to the nested bind resolves the included layout's children, starting from the
      // include root found above.
      PartialSlotsMachineTopLabelBinding topLabel = PartialSlotsMachineTopLabelBinding.bind(topLabel_);

      // Built only after both the status view and the nested binding exist.
      return new SlotMachineRoundEndBinding((LinearLayout) rootView, roundStatus, topLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks the include reports the topLabel id here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
