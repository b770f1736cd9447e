/*
 * Binds the dashboard_chest_fragment_dialog layout, a ConstraintLayout root holding a nested
 * ConstraintLayout, two ImageViews, an AnimatedButton and a TextView. inflate builds the tree
 * under its own root, optionally adds it to a parent, then passes the root to bind. bind finds
 * each of the five children by id in a fixed order and either builds the binding or throws naming
 * the first absent id. getRoot returns the root ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class DashboardChestFragmentDialogBinding implements ViewBinding {
    @NonNull
    public final AnimatedButton actionButton;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView chestImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order here differs from the field declaration order; callers must pass views
     * in this constructor order, which is the order bind uses.
     */
    public DashboardChestFragmentDialogBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final ConstraintLayout content, @NonNull final ImageView chestImage, @NonNull final AnimatedButton actionButton, @NonNull final TextView titleText, @NonNull final ImageView closeImage) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.chestImage = chestImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static DashboardChestFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardChestFragmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the explicit addView, so
    // root is always the layout's own root. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dashboard_chest_fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardChestFragmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the error path with id left at that view's id. Lookups stop at the
    // first failure, so later views are never searched.
    missingId: {
      id = R.id.content;
      // content is searched below the root, so the root ConstraintLayout itself is never returned
      // for it.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.chest_image;
      ImageView chestImage = ViewBindings.findChildViewById(rootView, id);
      if (chestImage == null) {
        break missingId;
      }

      id = R.id.action_button;
      AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DashboardChestFragmentDialogBinding((ConstraintLayout) rootView, content, chestImage, actionButton, titleText, closeImage);
    }
    // Example: if close_image is the first missing view, the message ends with
    // pch.apps.pchsweeps:id/close_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
