/*
 * View binding for the modal_web_view layout, whose root is itself the EditableWebView. inflate
 * builds the layout, adds it to parent only when asked, and passes the root to bind. bind does no
 * child lookups and only casts the root.
 */
package pch.apps.libraries.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import pch.apps.libraries.ui.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.dialogs.EditableWebView;

public final class ModalWebViewBinding implements ViewBinding {
    @NonNull
    public final EditableWebView rootView;

    @NonNull
    public final EditableWebView primaryWebView;

    public ModalWebViewBinding(@NonNull EditableWebView rootView, @NonNull EditableWebView primaryWebView) {
        this.rootView = rootView;
        this.primaryWebView = primaryWebView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ModalWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null, or
    // the addView call below throws.
    View root = inflater.inflate(R.layout.modal_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout is the single view that the binding names both as its root and as primaryWebView.
   */
  @NonNull
  public static ModalWebViewBinding bind(@NonNull View rootView) {
    // An explicit null gives a NullPointerException named rootView. A root of any other class
    // passes this check and then fails the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditableWebView primaryWebView = (EditableWebView) rootView;

    return new ModalWebViewBinding((EditableWebView) rootView, primaryWebView);
  }
}
