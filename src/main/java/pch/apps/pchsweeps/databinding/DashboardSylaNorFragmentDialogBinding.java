/*
 * Binds the dashboard_super_prize_fragment_dialog layout, a ConstraintLayout root with a nested
 * ConstraintLayout, an ImageView, a LinearLayout and two AnimatedButtons. Either inflate overload
 * builds the tree under its own root, can add it to a parent, and hands it to bind. bind resolves
 * the five children by id in a fixed order and returns the binding, or throws naming the first id
 * not found. getRoot returns the root ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class DashboardSylaNorFragmentDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final AnimatedButton primaryButton;
    @NonNull
    public final ImageView prizeImage;
    @NonNull
    public final AnimatedButton secondaryButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The constructor takes buttonContainer last, although it is declared first among the fields;
     * bind supplies arguments in this constructor order.
     */
    public DashboardSylaNorFragmentDialogBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final ConstraintLayout content, @NonNull final AnimatedButton primaryButton, @NonNull final ImageView prizeImage, @NonNull final AnimatedButton secondaryButton, @NonNull final LinearLayout buttonContainer) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.primaryButton = primaryButton;
        this.prizeImage = prizeImage;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static DashboardSylaNorFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSylaNorFragmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root and the parent
    // only shapes its layout params. The addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_super_prize_fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSylaNorFragmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block with id set to that lookup's id, and later lookups are
    // skipped.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AnimatedButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AnimatedButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      // button_container is checked after both buttons, so if the buttons and the container are
      // all missing, primary_button is the one reported.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new DashboardSylaNorFragmentDialogBinding((ConstraintLayout) rootView, content, primaryButton, prizeImage, secondaryButton, buttonContainer);
    }
    // Example: a missing secondary button yields pch.apps.pchsweeps:id/secondary_button in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
