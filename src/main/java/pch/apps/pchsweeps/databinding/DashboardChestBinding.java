/*
 * Binds the dashboard_chest layout, whose single required child is an ImageView, after inflating
 * it directly into a caller's container. getRoot returns that container, and bind throws naming
 * chest_image if that view is not found below the root.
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

public final class DashboardChestBinding implements ViewBinding {
    @NonNull
    public final ImageView chestImage;
    @NonNull
    public final View rootView;

    public DashboardChestBinding(@NonNull final View rootView, @NonNull final ImageView chestImage) {
        this.rootView = rootView;
        this.chestImage = chestImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static DashboardChestBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, since the binding uses it as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, so bind(parent) finds chest_image among them.
    inflater.inflate(R.layout.dashboard_chest, parent);
    return bind(parent);
  }

  @NonNull
  public static DashboardChestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chest_image;
      ImageView chestImage = ViewBindings.findChildViewById(rootView, id);
      if (chestImage == null) {
        break missingId;
      }

      return new DashboardChestBinding(rootView, chestImage);
    }
    // With only one lookup, this path is reached only when chest_image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
