/*
 * Binds the activity_slot_machines_wrapper layout, whose RelativeLayout root wraps a single
 * SlotMachineCustomView. Either inflate overload inflates the layout, optionally attaches it, and
 * calls bind, which finds slot_machine_view or throws a NullPointerException carrying its resource
 * name.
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

import pch.apps.pchsweeps.ui.slot_machines.SlotMachineCustomView;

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

  @NonNull
  public static ActivitySlotMachinesWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout parameters from the XML are dropped; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlotMachinesWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_slot_machines_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlotMachinesWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if the layout loses this id every bind call fails.
      id = R.id.slot_machine_view;
      SlotMachineCustomView slotMachineView = ViewBindings.findChildViewById(rootView, id);
      if (slotMachineView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivitySlotMachinesWrapperBinding((RelativeLayout) rootView, slotMachineView);
    }
    // Only reached after the break, with id still set to slot_machine_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
