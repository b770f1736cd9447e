package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon;

/**
 * Holds the lock icon and the token icon drawn under one root.
 */
public final class NavBarLockedTokenBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TokenIcon tokenIcon;

  /**
   * Both children and the root must be non-null; the constructor only stores them.
   */
  public NavBarLockedTokenBinding(@NonNull View rootView, @NonNull ImageView lockIcon,
      @NonNull TokenIcon tokenIcon) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
    this.tokenIcon = tokenIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
