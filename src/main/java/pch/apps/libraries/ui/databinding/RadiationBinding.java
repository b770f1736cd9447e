package pch.apps.libraries.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.ui.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself an ImageView, with an inner image for the radiation effect.
 */
public final class RadiationBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView innerRadiationImage;

    public RadiationBinding(@NonNull ImageView rootView, @NonNull ImageView innerRadiationImage) {
        this.rootView = rootView;
        this.innerRadiationImage = innerRadiationImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static RadiationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.radiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inner_radiation_image;
      ImageView innerRadiationImage = ViewBindings.findChildViewById(rootView, id);
      if (innerRadiationImage == null) {
        break missingId;
      }

      return new RadiationBinding((ImageView) rootView, innerRadiationImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
