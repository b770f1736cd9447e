package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root of the paytable layout; no child views are held.
 */
public final class ItemSlotInfoPaytableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores the given root as is; this constructor does no lookup or check.
   */
  public ItemSlotInfoPaytableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
