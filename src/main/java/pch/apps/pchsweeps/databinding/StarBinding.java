/*
 * Binds the star layout's single ImageView. inflate adds the layout's views to a required parent
 * and binds that parent, so the parent becomes the root and star_image is searched among its
 * children.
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

public final class StarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView starImage;

    public StarBinding(@NonNull View rootView, @NonNull ImageView starImage) {
        this.rootView = rootView;
        this.starImage = starImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static StarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.star, parent);
    return bind(parent);
  }

  @NonNull
  public static StarBinding bind(@NonNull View rootView) {
    // If star_image is absent, the block is left with id set to it and the NullPointerException
    // names that resource; otherwise the binding is built from the root and the image.
    int id;
    missingId: {
      id = R.id.star_image;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      return new StarBinding(rootView, starImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
