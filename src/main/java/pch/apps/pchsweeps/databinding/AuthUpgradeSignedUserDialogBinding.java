/*
 * Binds the auth_upgrade_signed_user_dialog layout, whose root is a ScrollView with one required
 * child, a FrameLayout under the content_frame id. The inflate overloads create the tree and pass
 * it to bind, which performs that single lookup and then casts the root to ScrollView.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AuthUpgradeSignedUserDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout contentFrame;

  public AuthUpgradeSignedUserDialogBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthUpgradeSignedUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthUpgradeSignedUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params; attaching happens through addView when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.auth_upgrade_signed_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthUpgradeSignedUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can ever report as missing is content_frame.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with ClassCastException after content_frame has been found.
      return new AuthUpgradeSignedUserDialogBinding((ScrollView) rootView, contentFrame);
    }
    // Turns the id into its resource name so the exception reads as a view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
