/*
 * Binds fragment_sucessful_recover_password, a LinearLayout root holding the app's
 * AnimatedRelativeLayout and a success image. inflate builds the tree and bind resolves both
 * children by id. bind returns a complete binding or throws naming the first missing id.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.AnimatedRelativeLayout;

public final class FragmentSucessfulRecoverPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the app's AnimatedRelativeLayout, so the view at animated_layout must be that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final AnimatedRelativeLayout animatedLayout;

  @NonNull
  public final ImageView successImage;

  public FragmentSucessfulRecoverPasswordBinding(@NonNull final LinearLayout rootView,
      @NonNull final AnimatedRelativeLayout animatedLayout,
      @NonNull final ImageView successImage) {
    this.rootView = rootView;
    this.animatedLayout = animatedLayout;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSucessfulRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSucessfulRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sucessful_recover_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSucessfulRecoverPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before success_image, so a layout missing both reports animated_layout.
      id = R.id.animated_layout;
      AnimatedRelativeLayout animatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (animatedLayout == null) {
        break missingId;
      }

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentSucessfulRecoverPasswordBinding((LinearLayout) rootView, animatedLayout, successImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
