package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.slot_machines.LeftSliderView;
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineView;

/**
 * Binding for the slot machines main screen. The root is a plain View, so its layout type is not
 * exposed.
 */
public final class SlotMachinesMainViewBinding implements ViewBinding {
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

  /**
   * The two buttons share a type, and so do rootView and overlay. Keep the argument order, since
   * nothing is checked.
   */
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

  /**
   * Returns the generic root view. Callers needing a specific layout type must cast it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
