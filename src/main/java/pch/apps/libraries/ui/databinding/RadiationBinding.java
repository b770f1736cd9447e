/*
 * View binding for the radiation layout, whose root is a single ImageView. inflate creates the
 * layout, adds it to parent only when asked, and passes it to bind. bind does no child lookup and
 * only casts the root.
 */
package pch.apps.libraries.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import pch.apps.libraries.ui.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadiationBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView ivRadiation;

    public RadiationBinding(@NonNull ImageView rootView, @NonNull ImageView ivRadiation) {
        this.rootView = rootView;
        this.ivRadiation = ivRadiation;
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
    // When attachToParent is true, parent must be non-null or addView throws. With attach false,
    // the parent still gives the root its layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout is the single ImageView that the binding names both as its root and as
   * ivRadiation.
   */
  @NonNull
  public static RadiationBinding bind(@NonNull View rootView) {
    // A root that is not an ImageView passes this check but fails the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivRadiation = (ImageView) rootView;

    return new RadiationBinding((ImageView) rootView, ivRadiation);
  }
}
