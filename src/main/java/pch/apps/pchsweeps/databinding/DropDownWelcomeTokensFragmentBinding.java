/*
 * Binds the drop_down_welcome_tokens_fragment layout, an ObservableScrollView root holding a
 * nested ObservableScrollView, two TypefacedTextViews and a bottom partial. The bottom partial is
 * wrapped in a DropDownCommonBottomPartialBinding. inflate builds the tree and passes its root to
 * bind. bind resolves four ids in order and throws naming the first id it cannot find.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.libraries.ui.drop_down.ObservableScrollView;

public final class DropDownWelcomeTokensFragmentBinding implements ViewBinding {
    @NonNull
    public final TypefacedTextView bodyText;
    @NonNull
    public final DropDownCommonBottomPartialBinding partialBottom;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final ObservableScrollView tokensScrollView;

    /**
     * Takes the root first, then the nested partial binding and the views in the order bind finds
     * them.
     */
    public DropDownWelcomeTokensFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final DropDownCommonBottomPartialBinding partialBottom, @NonNull final ObservableScrollView tokensScrollView, @NonNull final TypefacedTextView titleText, @NonNull final TypefacedTextView bodyText) {
        this.scrollView = scrollView;
        this.partialBottom = partialBottom;
        this.tokensScrollView = tokensScrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }

  @NonNull
  public static DropDownWelcomeTokensFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached; placing getRoot() in a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownWelcomeTokensFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is handled by addView rather than the inflater, so root is always the scroll
    // view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.drop_down_welcome_tokens_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownWelcomeTokensFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's id, so a break names the missing view.
    missingId: {
      id = R.id.partial_bottom;
      View partialBottom_ = ViewBindings.findChildViewById(rootView, id);
      if (partialBottom_ == null) {
        break missingId;
      }
      // Failures inside the nested bind, such as a missing bottom_view, are thrown from there and
      // skip this method's error path.
      DropDownCommonBottomPartialBinding partialBottom = DropDownCommonBottomPartialBinding.bind(partialBottom_);

      id = R.id.tokens_scroll_view;
      ObservableScrollView tokensScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tokensScrollView == null) {
        break missingId;
      }

      // Both text views must be TypefacedTextView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.title_text;
      TypefacedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.body_text;
      TypefacedTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // A root that is not an ObservableScrollView throws ClassCastException at this cast.
      return new DropDownWelcomeTokensFragmentBinding((ObservableScrollView) rootView, partialBottom, tokensScrollView, titleText, bodyText);
    }
    // Example message: Missing required view with ID: pch.apps.pchsweeps:id/body_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
