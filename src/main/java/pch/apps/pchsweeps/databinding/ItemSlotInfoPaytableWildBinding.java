package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of a wild paytable row and its one icon.
 */
public final class ItemSlotInfoPaytableWildBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView wildIcon;

  /**
   * The root and the icon must both be non-null, as the annotations state.
   */
  public ItemSlotInfoPaytableWildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wildIcon) {
    this.rootView = rootView;
    this.wildIcon = wildIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
