/*
 * Resolves the views of slot_machine_tournament_end into a holder rooted at a LinearLayout. bind
 * finds round_status, then locates the topLabel and overlayLayer include roots as plain views. It
 * hands each of those roots to its own nested binding's bind, so this binding is built only after
 * both nested bindings exist. Either inflate overload ends in bind.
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

/**
 * Binding for tournament end. It pairs a round status view with nested top label and overlay layer
 * bindings.
 */
public final class SlotMachineTournamentEndBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundStatusView roundStatus;

  @NonNull
  public final PartialSlotsMachineTopLabelBinding topLabel;

  /**
   * The nested binding for the overlayLayer include; its views are reached through its fields.
   */
  @NonNull
  public final PartialSlotsMachineOverlayLayerBinding overlayLayer;

  public SlotMachineTournamentEndBinding(@NonNull LinearLayout rootView,
      @NonNull RoundStatusView roundStatus, @NonNull PartialSlotsMachineTopLabelBinding topLabel,
      @NonNull PartialSlotsMachineOverlayLayerBinding overlayLayer) {
    this.rootView = rootView;
    this.roundStatus = roundStatus;
    this.topLabel = topLabel;
    this.overlayLayer = overlayLayer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineTournamentEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineTournamentEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the returned root is this layout's LinearLayout, which bind casts.
    View root = inflater.inflate(R.layout.slot_machine_tournament_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineTournamentEndBinding bind(@NonNull View rootView) {
    int id;
    // Three ids are checked in the order round_status, topLabel, overlayLayer; the first absent
    // one is left in id.
    missingId: {
      id = R.id.round_status;
      RoundStatusView roundStatus = ViewBindings.findChildViewById(rootView, id);
      if (roundStatus == null) {
        break missingId;
      }

      id = R.id.topLabel;
      View topLabel_ = ViewBindings.findChildViewById(rootView, id);
      if (topLabel_ == null) {
        break missingId;
      }
      // The nested bind runs before overlayLayer is looked up. The label include is therefore
      // processed even when the overlay include later turns out to be missing.
      PartialSlotsMachineTopLabelBinding topLabel = PartialSlotsMachineTopLabelBinding.bind(topLabel_);

      id = R.id.overlayLayer;
      View overlayLayer_ = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayer_ == null) {
        break missingId;
      }
      // Same pattern for the overlay include: its root is fetched untyped and given to the nested
      // binding.
      PartialSlotsMachineOverlayLayerBinding overlayLayer = PartialSlotsMachineOverlayLayerBinding.bind(overlayLayer_);

      // The cast requires a LinearLayout root.
      return new SlotMachineTournamentEndBinding((LinearLayout) rootView, roundStatus, topLabel, overlayLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the overlay include reports the overlayLayer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
