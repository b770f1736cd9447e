package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the root of a cash paytable row and its single button.
 */
public final class ItemSlotInfoPaytableCashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AnimatedButton button;

  /**
   * Both views must be non-null; nothing here checks this at runtime.
   */
  public ItemSlotInfoPaytableCashBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
