/*
 * Binds the popup_glitch layout: a FrameLayout root with a RelativeLayout layout_root and a
 * TextView txt_message beneath it. inflate creates the view detached, adds it to a parent only on
 * request, and passes the root to bind. bind fetches the two views in order or throws, naming the
 * first missing ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout popup_glitch.
 */
public final class PopupGlitchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The field is typed as the view found under layout_root, which is not the same object as
   * rootView, because bind searches only beneath the root.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView txtMessage;

  public PopupGlitchBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutRoot,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGlitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGlitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, parent only shapes the root's layout params; the add happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_glitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGlitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_root is checked before txt_message, so when both are missing, only layout_root is
      // reported.
      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after both lookups have succeeded.
      return new PopupGlitchBinding((FrameLayout) rootView, layoutRoot, txtMessage);
    }
    // The numeric ID is turned into its resource name, so the message shows a readable ID such as
    // pch.apps.pchsweeps:id/txt_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
