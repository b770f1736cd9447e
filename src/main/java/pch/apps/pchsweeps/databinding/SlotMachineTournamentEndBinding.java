package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.swipepanel.RoundStatusView;

/**
 * Binding for tournament end. It pairs a round status view with a nested top label binding.
 */
public final class SlotMachineTournamentEndBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundStatusView roundStatus;

  @NonNull
  public final PartialSlotsMachineTopLabelBinding topLabel;

  /**
   * The nested binding is stored by reference. Its views are reached through topLabel.
   */
  public SlotMachineTournamentEndBinding(@NonNull LinearLayout rootView,
      @NonNull RoundStatusView roundStatus, @NonNull PartialSlotsMachineTopLabelBinding topLabel) {
    this.rootView = rootView;
    this.roundStatus = roundStatus;
    this.topLabel = topLabel;
  }

  /**
   * Returns the outer LinearLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
