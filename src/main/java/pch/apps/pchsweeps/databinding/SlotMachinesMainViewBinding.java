/*
 * Binds slot_machines_main_view, a layout whose views are inflated straight into a parent the
 * caller supplies; that parent then serves as the binding's root. inflate attaches the layout to
 * the parent and binds against that parent. bind resolves two animated buttons, a label, a left
 * slider, an overlay view and a SlotMachineView in order, and throws with the resource name of the
 * first missing id.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.slot_machines.LeftSliderView;
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineView;

public final class SlotMachinesMainViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller supplied.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AnimatedButton leftButton;

  @NonNull
  public final AnimatedButton rightButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final LeftSliderView leftSlider;

  @NonNull
  public final View overlay;

  @NonNull
  public final SlotMachineView machineView;

  public SlotMachinesMainViewBinding(@NonNull View rootView,
      @NonNull AnimatedButton leftButton, @NonNull AnimatedButton rightButton,
      @NonNull TextView label, @NonNull LeftSliderView leftSlider, @NonNull View overlay,
      @NonNull SlotMachineView machineView) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.label = label;
    this.leftSlider = leftSlider;
    this.overlay = overlay;
    this.machineView = machineView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * There is no detached overload; the layout always goes into parent.
   */
  @NonNull
  public static SlotMachinesMainViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check runs despite the annotation, so a null parent throws a
    // NullPointerException with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.slot_machines_main_view, parent);
    // bind searches beneath parent, so the layout's views are found among whatever else parent
    // already holds. For each id, the first match in child order is the one used.
    return bind(parent);
  }

  @NonNull
  public static SlotMachinesMainViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_button;
      AnimatedButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      AnimatedButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.left_slider;
      LeftSliderView leftSlider = ViewBindings.findChildViewById(rootView, id);
      if (leftSlider == null) {
        break missingId;
      }

      id = R.id.overlay;
      // Looked up as a plain View, so a view of any class under R.id.overlay satisfies it.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.machine_view;
      SlotMachineView machineView = ViewBindings.findChildViewById(rootView, id);
      if (machineView == null) {
        break missingId;
      }

      // No cast is needed because rootView is kept as a View.
      return new SlotMachinesMainViewBinding(rootView, leftButton, rightButton, label, leftSlider, overlay, machineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
