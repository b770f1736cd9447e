/*
 * Binds the single shadow layout of the view_grand_prize_shadow_box layout. inflate adds the
 * layout's views into the caller's parent and binds that parent, so shadowLayout is searched for
 * among the parent's descendants and the parent becomes the root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewCalvaRaShadowBoxBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout found by id below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout shadowLayout;

  public ViewCalvaRaShadowBoxBinding(@NonNull View rootView,
      @NonNull ConstraintLayout shadowLayout) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaShadowBoxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check, since the annotation does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_grand_prize_shadow_box, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaShadowBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the error path can only name shadow_layout; a view with this id
      // already elsewhere in parent could be matched too.
      id = R.id.shadow_layout;
      ConstraintLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      return new ViewCalvaRaShadowBoxBinding(rootView, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
