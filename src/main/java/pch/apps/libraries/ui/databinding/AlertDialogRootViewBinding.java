/*
 * View binding for the alert_dialog_root_view layout. Both inflate overloads inflate the layout
 * and pass its root to bind, which can also be called on a root that is already inflated. bind
 * looks up the required child views by ID and throws as soon as one is absent. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package pch.apps.libraries.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.ui.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AlertDialogRootViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ImageView btnClose;

    public AlertDialogRootViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame, @NonNull ConstraintLayout rootLayout, @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlertDialogRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogRootViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params, and attaching is
    // left to the addView call below. The returned view is therefore always the inflated layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.alert_dialog_root_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogRootViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the ID is stored in id, so a break out of this labelled block leaves the
    // first missing ID for the error message. Lookups run in the order top_frame, bottom_frame,
    // root_layout, btnClose.
    missingId: {
      id = R.id.top_frame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new AlertDialogRootViewBinding((ConstraintLayout) rootView, topFrame, bottomFrame, rootLayout, btnClose);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
