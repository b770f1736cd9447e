package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.FlashyImageView;
import pch.apps.pchsweeps.ui.toolbar.LevelIcon;
import pch.apps.pchsweeps.ui.toolbar.token.LockedToken;

/**
 * Holds the guest content of the nav bar: an image, a level icon and a locked token.
 */
public final class NavBarContentGuestBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FlashyImageView flashyImage;

  @NonNull
  public final LevelIcon levelIcon;

  @NonNull
  public final LockedToken lockedToken;

  /**
   * lockedToken comes before levelIcon in the parameter list, the reverse of the field order, so
   * arguments must follow this order.
   */
  public NavBarContentGuestBinding(@NonNull View rootView, @NonNull FlashyImageView flashyImage,
      @NonNull LockedToken lockedToken, @NonNull LevelIcon levelIcon) {
    this.rootView = rootView;
    this.flashyImage = flashyImage;
    this.lockedToken = lockedToken;
    this.levelIcon = levelIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
