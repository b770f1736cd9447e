package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of a tracker tile, an inner layout and four image views.
 */
public final class ItemSlotsGameTrackerTileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final ImageView topIcon;

  /**
   * Constructor parameters come in a different order from the fields (middleIcon before
   * innerLayout), so callers must pass them in the order given here.
   */
  public ItemSlotsGameTrackerTileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomIcon, @NonNull ImageView middleIcon,
      @NonNull RelativeLayout innerLayout, @NonNull ImageView overlayIcon, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.bottomIcon = bottomIcon;
    this.middleIcon = middleIcon;
    this.innerLayout = innerLayout;
    this.overlayIcon = overlayIcon;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
