/*
 * Binds the vip_status_bg layout, a RelativeLayout root with four ImageViews. inflate builds the
 * tree and passes its root to bind. bind looks up the four images by id and returns the binding
 * only if all of them exist; otherwise it throws with the name of the first missing id.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout vip_status_bg.
 */
public final class VipStatusBgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView top;

  @NonNull
  public final ImageView side;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ImageView scaledView;

  public VipStatusBgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView top,
      @NonNull ImageView side,
      @NonNull ImageView bottom,
      @NonNull ImageView scaledView) {
    this.rootView = rootView;
    this.top = top;
    this.side = side;
    this.bottom = bottom;
    this.scaledView = scaledView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipStatusBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipStatusBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_status_bg, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipStatusBgBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.side;
      ImageView side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.scaled_view;
      ImageView scaledView = ViewBindings.findChildViewById(rootView, id);
      if (scaledView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new VipStatusBgBinding((RelativeLayout) rootView, top, side, bottom, scaledView);
    }
    // The resource name of the failed id goes into the exception message, so a layout edit that
    // drops or renames a view fails here with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
