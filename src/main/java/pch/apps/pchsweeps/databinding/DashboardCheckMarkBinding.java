/*
 * Binds the dashboard_check_mark layout, a plain View and an ImageView that are inflated directly
 * into a caller's container. inflate attaches the views to that container and then binds the
 * container, so getRoot returns the parent passed in. bind requires both ids and throws naming the
 * first one absent.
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

public final class DashboardCheckMarkBinding implements ViewBinding {
    @NonNull
    public final ImageView checkMarkIcon;
    @NonNull
    public final View checkMarkView;
    @NonNull
    public final View rootView;

    public DashboardCheckMarkBinding(@NonNull final View rootView, @NonNull final View checkMarkView, @NonNull final ImageView checkMarkIcon) {
        this.rootView = rootView;
        this.checkMarkView = checkMarkView;
        this.checkMarkIcon = checkMarkIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static DashboardCheckMarkBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check because the annotation does not stop a null at runtime; failing here avoids
    // inflating into nothing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, which is why parent, not the
    // inflated result, is bound next.
    inflater.inflate(R.layout.dashboard_check_mark, parent);
    return bind(parent);
  }

  @NonNull
  public static DashboardCheckMarkBinding bind(@NonNull View rootView) {
    int id;
    // check_mark_view is looked up before check_mark_icon, so if both are missing the error names
    // check_mark_view.
    missingId: {
      id = R.id.check_mark_view;
      View checkMarkView = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkView == null) {
        break missingId;
      }

      id = R.id.check_mark_icon;
      ImageView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      return new DashboardCheckMarkBinding(rootView, checkMarkView, checkMarkIcon);
    }
    // Example message when the icon is missing: Missing required view with ID:
    // pch.apps.pchsweeps:id/check_mark_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
