/*
 * Binds the token_awarded_drop_down layout to its RelativeLayout root and one RoundedFrameLayout
 * child. inflate creates the root and calls bind, and bind throws a NullPointerException naming
 * the id if the child is absent.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.RoundedFrameLayout;

public final class TokenAwardedDropDownBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The only required child; a layout without R.id.image makes every bind of this class fail.
   */
  @NonNull
  public final RoundedFrameLayout image;

  public TokenAwardedDropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedFrameLayout image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenAwardedDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the layout's own root comes back for bind; addView attaches it only
   * when asked, and then parent must be non-null.
   */
  @NonNull
  public static TokenAwardedDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.token_awarded_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenAwardedDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RoundedFrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout's top view has another
      // class.
      return new TokenAwardedDropDownBinding((RelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
