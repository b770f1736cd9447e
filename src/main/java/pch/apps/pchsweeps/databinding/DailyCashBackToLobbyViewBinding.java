/*
 * Inflates the back-to-lobby view's layout into a parent and binds its icon and label, with the
 * parent itself as root. bind tries icon first, then label, and throws an exception naming
 * whichever id it cannot find first.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DailyCashBackToLobbyViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public DailyCashBackToLobbyViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashBackToLobbyViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand, because the non-null annotation does nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children go straight into parent. Nothing is cast, so parent may be any ViewGroup.
    inflater.inflate(R.layout.fenravio_back_to_lobby_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DailyCashBackToLobbyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Only looked up once icon is found; a missing label alone produces a message naming label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new DailyCashBackToLobbyViewBinding(rootView, icon, label);
    }
    // id is still the lookup that broke out, since each id is stored before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
