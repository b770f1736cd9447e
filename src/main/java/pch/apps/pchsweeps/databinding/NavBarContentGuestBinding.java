/*
 * Binds the nav_bar_content_guest layout inflated into a required parent, which becomes the root.
 * The parent holds a FlashyImageView, a LockedToken and a LevelIcon. inflate adds the views to the
 * parent and calls bind on it. bind finds the three views in a fixed order, or throws a
 * NullPointerException naming the first missing ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.FlashyImageView;
import pch.apps.pchsweeps.ui.toolbar.LevelIcon;
import pch.apps.pchsweeps.ui.toolbar.token.LockedToken;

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
   * The constructor takes lockedToken before levelIcon, the reverse of the field order. Swapping
   * these arguments would still compile only if the types matched, and here they do not.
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

  @NonNull
  public static NavBarContentGuestBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views directly to parent. The parent is then passed to bind, so the
    // lookups search under it.
    inflater.inflate(R.layout.nav_bar_content_guest, parent);
    return bind(parent);
  }

  @NonNull
  public static NavBarContentGuestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flashy_image;
      FlashyImageView flashyImage = ViewBindings.findChildViewById(rootView, id);
      if (flashyImage == null) {
        break missingId;
      }

      // lock token is looked up second. If both locked_token and level_icon are missing,
      // locked_token is the ID reported.
      id = R.id.locked_token;
      LockedToken lockedToken = ViewBindings.findChildViewById(rootView, id);
      if (lockedToken == null) {
        break missingId;
      }

      id = R.id.level_icon;
      LevelIcon levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which matches the constructor's parameter order.
      return new NavBarContentGuestBinding(rootView, flashyImage, lockedToken, levelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
