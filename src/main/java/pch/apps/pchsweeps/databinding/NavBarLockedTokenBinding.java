/*
 * Binds the nav_bar_locked_token layout, inflated into a required parent that then serves as the
 * root. The parent holds a lock ImageView and a TokenIcon. inflate adds the views to the parent
 * and binds the parent. bind looks up lock_icon and then token_icon, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon;

public final class NavBarLockedTokenBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TokenIcon tokenIcon;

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

  @NonNull
  public static NavBarLockedTokenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent, so the parent, not a new view, is what bind gets.
    inflater.inflate(R.layout.nav_bar_locked_token, parent);
    return bind(parent);
  }

  @NonNull
  public static NavBarLockedTokenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so a layout missing both IDs reports lock_icon.
      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.token_icon;
      TokenIcon tokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenIcon == null) {
        break missingId;
      }

      // rootView stays the parent as given, with no cast, so any View type is accepted.
      return new NavBarLockedTokenBinding(rootView, lockIcon, tokenIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
