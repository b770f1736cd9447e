/*
 * Binds the activity_token_award layout: a RelativeLayout root holding a FrameLayout with id
 * content_container and a ToolbarOverlay with id toolbar_overlay. Both inflate overloads end in
 * bind, which checks the two children in that order and throws a NullPointerException naming the
 * first one missing.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.toolbar.ToolbarOverlay;

public final class ActivityTokenAwardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from content_container; it is checked first, so a layout missing both children reports
   * this id.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Bound from toolbar_overlay, looked up only once content_container has been found.
   */
  @NonNull
  public final ToolbarOverlay toolbarOverlay;

  public ActivityTokenAwardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ToolbarOverlay toolbarOverlay) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbarOverlay = toolbarOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_token_award, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_overlay;
      ToolbarOverlay toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout root has a different type.
      return new ActivityTokenAwardBinding((RelativeLayout) rootView, contentContainer, toolbarOverlay);
    }
    // After a break, id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
