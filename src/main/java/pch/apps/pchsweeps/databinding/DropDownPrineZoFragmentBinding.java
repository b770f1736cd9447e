/*
 * Binds the drop_down_tokens_status_fragment layout, an ObservableScrollView root holding two
 * TextViews, an AnimatedButton, a nested ObservableScrollView, a footer View and a partial_bottom
 * view. partial_bottom is wrapped in its own DropDownCommonBottomPartialBinding. inflate builds
 * the tree and passes the root to bind. bind resolves the children in a fixed order, binding the
 * nested partial as soon as its view is found, and throws naming the first missing id. getRoot
 * returns the root scroll view.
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

public final class DropDownPrineZoFragmentBinding implements ViewBinding {
    @NonNull
    public final AnimatedButton actionButton;
    @NonNull
    public final View footerView;
    @NonNull
    public final DropDownCommonBottomPartialBinding partialBottom;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ObservableScrollView tokensScrollView;
    @NonNull
    public final TextView titleText;

    /**
     * partialBottom is a nested binding rather than a view; its own root is reached through
     * partialBottom.getRoot().
     */
    public DropDownPrineZoFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final TextView titleText, @NonNull final DropDownCommonBottomPartialBinding partialBottom, @NonNull final AnimatedButton actionButton, @NonNull final ObservableScrollView tokensScrollView, @NonNull final TextView statusText, @NonNull final View footerView) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.partialBottom = partialBottom;
        this.actionButton = actionButton;
        this.tokensScrollView = tokensScrollView;
        this.statusText = statusText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }

  @NonNull
  public static DropDownPrineZoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent or attachment, so the caller is responsible for placing
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownPrineZoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params; addView attaches the root when asked and requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.drop_down_tokens_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownPrineZoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // title_text is checked first and footer_view last, and the first failure ends the lookups
    // with id naming that view.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.partial_bottom;
      // Only the presence of partial_bottom is checked at this level; its contents are checked by
      // the nested bind below.
      View partialBottom_ = ViewBindings.findChildViewById(rootView, id);
      if (partialBottom_ == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming bottom_view, if that child is
      // missing. It also throws ClassCastException if partial_bottom is not a RoundedFrameLayout.
      // Both escape this method without using the error path below.
      DropDownCommonBottomPartialBinding partialBottom = DropDownCommonBottomPartialBinding.bind(partialBottom_);

      id = R.id.action_button;
      AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.tokens_scroll_view;
      ObservableScrollView tokensScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tokensScrollView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be an ObservableScrollView, or this cast throws ClassCastException.
      return new DropDownPrineZoFragmentBinding((ObservableScrollView) rootView, titleText, partialBottom, actionButton, tokensScrollView, statusText, footerView);
    }
    // Example: a missing status view gives Missing required view with ID:
    // pch.apps.pchsweeps:id/status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
