/*
 * Binds the drop_down_guest_tokens_fragment layout, whose root is an ObservableScrollView. Inside
 * it are a title TextView, two AnimatedButtons, a second ObservableScrollView and a footer View.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind looks
 * up the five children in a fixed order and throws naming the first id not found. getRoot returns
 * the root scroll view, and tokensScrollView is a separate scroll view found below it.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class DropDownGuestTokensFragmentBinding implements ViewBinding {
    @NonNull
    public final View footerView;
    @NonNull
    public final AnimatedButton primaryButton;
    @NonNull
    public final AnimatedButton secondaryButton;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final ObservableScrollView tokensScrollView;
    @NonNull
    public final TextView titleText;

    /**
     * scrollView is always the root and tokensScrollView a descendant found by id, so the two
     * fields refer to different views.
     */
    public DropDownGuestTokensFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final TextView titleText, @NonNull final AnimatedButton primaryButton, @NonNull final AnimatedButton secondaryButton, @NonNull final ObservableScrollView tokensScrollView, @NonNull final View footerView) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tokensScrollView = tokensScrollView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }

  @NonNull
  public static DropDownGuestTokensFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached with default layout params; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownGuestTokensFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left to addView, so root is the
    // scroll view itself. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.drop_down_guest_tokens_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownGuestTokensFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reaches the error path with the id of the
    // view that was missing.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AnimatedButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AnimatedButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The search covers only views below the root, so tokens_scroll_view must be a nested view;
      // the root scroll view cannot satisfy this lookup.
      id = R.id.tokens_scroll_view;
      ObservableScrollView tokensScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tokensScrollView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be an ObservableScrollView or the cast throws ClassCastException.
      return new DropDownGuestTokensFragmentBinding((ObservableScrollView) rootView, titleText, primaryButton, secondaryButton, tokensScrollView, footerView);
    }
    // Example message: Missing required view with ID: pch.apps.pchsweeps:id/footer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
