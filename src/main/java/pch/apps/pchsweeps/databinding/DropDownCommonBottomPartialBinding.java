/*
 * Binds a RoundedFrameLayout root with one required child, bottom_view. The drop-down fragment
 * bindings in this package call bind on their partial_bottom view to get one of these nested
 * bindings. inflate can also build the layout on its own.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.common.RoundedFrameLayout;
import pch.apps.pchsweeps.R;

public final class DropDownCommonBottomPartialBinding implements ViewBinding {
    @NonNull
    public final View bottomView;
    @NonNull
    public final RoundedFrameLayout rootLayout;

    public DropDownCommonBottomPartialBinding(@NonNull final RoundedFrameLayout rootLayout, @NonNull final View bottomView) {
        this.rootLayout = rootLayout;
        this.bottomView = bottomView;
    }

    @NonNull
    public static DropDownCommonBottomPartialBinding bind(@NonNull final View rootView) {
        // A single lookup needs no labeled block: the id is kept in n and reused for the error
        // message.
        final int n = R.id.bottom_view;
        final View viewById = ViewBindings.findChildViewById(rootView, n);
        if (viewById != null) {
            // The view passed in must itself be a RoundedFrameLayout; any other type throws
            // ClassCastException here.
            return new DropDownCommonBottomPartialBinding((RoundedFrameLayout)rootView, viewById);
        }
        // Example message when bottom_view is absent: Missing required view with ID:
        // pch.apps.pchsweeps:id/bottom_view.
        final String resourceName = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static DropDownCommonBottomPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownCommonBottomPartialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drop_down_common_bottom_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
