package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.SlotMachineCustomView;

/**
 * Binding that wraps a single SlotMachineCustomView inside the root layout.
 */
public final class ActivitySlotMachinesWrapperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SlotMachineCustomView slotMachineView;

  public ActivitySlotMachinesWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull SlotMachineCustomView slotMachineView) {
    this.rootView = rootView;
    this.slotMachineView = slotMachineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
