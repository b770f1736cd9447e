/*
 * Binds the drop_down_guest_user_level_fragment layout: an ObservableScrollView root holding two
 * AnimatedButtons and a nested ObservableScrollView. Both inflate overloads build the tree under
 * its own root and pass it to bind. bind resolves the three children by id and either returns the
 * binding or throws naming the first id it could not find.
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

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class DropDownGuestUserLevelFragmentBinding implements ViewBinding {
    @NonNull
    public final ObservableScrollView levelScrollView;
    @NonNull
    public final AnimatedButton primaryButton;
    @NonNull
    public final AnimatedButton secondaryButton;
    @NonNull
    public final ObservableScrollView scrollView;

    /**
     * The root and levelScrollView are both ObservableScrollView; the root comes first and the
     * nested one last, matching how bind calls this constructor.
     */
    public DropDownGuestUserLevelFragmentBinding(@NonNull final ObservableScrollView scrollView, @NonNull final AnimatedButton primaryButton, @NonNull final AnimatedButton secondaryButton, @NonNull final ObservableScrollView levelScrollView) {
        this.scrollView = scrollView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.levelScrollView = levelScrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }

  @NonNull
  public static DropDownGuestUserLevelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownGuestUserLevelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here means the returned root is the scroll view, not the parent. The following addView
    // attaches it only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.drop_down_guest_user_level_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownGuestUserLevelFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are checked before level_scroll_view, so if several views are missing the first
    // button reported wins.
    missingId: {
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

      // Only descendants are searched, so this must be a scroll view nested inside the root and
      // not the root itself.
      id = R.id.level_scroll_view;
      ObservableScrollView levelScrollView = ViewBindings.findChildViewById(rootView, id);
      if (levelScrollView == null) {
        break missingId;
      }

      // Casting requires the root to be an ObservableScrollView; a different root throws
      // ClassCastException.
      return new DropDownGuestUserLevelFragmentBinding((ObservableScrollView) rootView, primaryButton, secondaryButton, levelScrollView);
    }
    // Example message when level_scroll_view is missing: Missing required view with ID:
    // pch.apps.pchsweeps:id/level_scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
