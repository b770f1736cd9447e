/*
 * Binds the slot_machine_paytables_popup layout, whose RelativeLayout root holds a single
 * PayTableRecyclerView. Inflation goes through bind, which requires that one child and otherwise
 * throws with the name of its id.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableRecyclerView;

public final class SlotMachinePaytablesPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The only child this binding tracks; it is looked up by R.id.pay_table.
   */
  @NonNull
  public final PayTableRecyclerView payTable;

  public SlotMachinePaytablesPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull PayTableRecyclerView payTable) {
    this.rootView = rootView;
    this.payTable = payTable;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachinePaytablesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachinePaytablesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.slot_machine_paytables_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachinePaytablesPopupBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means pay_table is absent.
    missingId: {
      id = R.id.pay_table;
      PayTableRecyclerView payTable = ViewBindings.findChildViewById(rootView, id);
      if (payTable == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException.
      return new SlotMachinePaytablesPopupBinding((RelativeLayout) rootView, payTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
