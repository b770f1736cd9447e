package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableRecyclerView;

/**
 * Binding for the paytables popup. It holds its root and the pay table list.
 */
public final class SlotMachinePaytablesPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PayTableRecyclerView payTable;

  /**
   * Both views are stored as given, with no null check.
   */
  public SlotMachinePaytablesPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull PayTableRecyclerView payTable) {
    this.rootView = rootView;
    this.payTable = payTable;
  }

  /**
   * Returns the RelativeLayout root of the popup.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
