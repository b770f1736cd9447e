/*
 * Wraps the two image views of the grand_prize_gate_container layout as typed fields. inflate adds
 * the layout's views straight into the given parent and then binds that parent, so the binding's
 * root is the caller's container rather than a new view. bind can also be called on its own for a
 * container that already holds both children. It either returns a binding with both images set or
 * throws naming the id it could not find.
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

public final class CalvaRaGateContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView gateImage;

  @NonNull
  public final ImageView prizeImage;

  public CalvaRaGateContainerBinding(@NonNull final View rootView,
      @NonNull final ImageView gateImage, @NonNull final ImageView prizeImage) {
    this.rootView = rootView;
    this.gateImage = gateImage;
    this.prizeImage = prizeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalvaRaGateContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added directly into it and it becomes
    // the root, so a null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent immediately, so the container has
    // already changed even if bind then throws.
    inflater.inflate(R.layout.grand_prize_gate_container, parent);
    return bind(parent);
  }

  @NonNull
  public static CalvaRaGateContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gate_image;
      ImageView gateImage = ViewBindings.findChildViewById(rootView, id);
      if (gateImage == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      return new CalvaRaGateContainerBinding(rootView, gateImage, prizeImage);
    }
    // Reached only through break missingId, where id still holds the last id tried. If both images
    // are absent the message names gate_image, for example "pch.apps.pchsweeps:id/gate_image",
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
