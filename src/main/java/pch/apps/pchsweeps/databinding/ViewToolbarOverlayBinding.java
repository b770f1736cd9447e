/*
 * Binds seven views of the view_toolbar_overlay layout to typed fields: the overlay
 * RelativeLayout, two Space views, two dividers, a counter text and a token icon. inflate adds the
 * layout's views into the caller's parent and binds that parent, so the parent is the root; bind
 * requires all seven ids to be found below it.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.toolbar.CounterText;
import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon;

public final class ViewToolbarOverlayBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the bind argument; not a view made from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final Space leftSpace;

  /**
   * Both dividers are plain View, so any view class with these ids is accepted.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final CounterText counterText;

  @NonNull
  public final TokenIcon tokenIcon;

  @NonNull
  public final Space rightSpace;

  /**
   * References are kept as given, with no null checks.
   */
  public ViewToolbarOverlayBinding(@NonNull View rootView, @NonNull RelativeLayout overlayLayout,
      @NonNull Space leftSpace, @NonNull View leftDivider, @NonNull View rightDivider,
      @NonNull CounterText counterText, @NonNull TokenIcon tokenIcon, @NonNull Space rightSpace) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.leftSpace = leftSpace;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.counterText = counterText;
    this.tokenIcon = tokenIcon;
    this.rightSpace = rightSpace;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarOverlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null up front; the annotation does not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent at once; if parent already holds another view with one of
    // these ids, the lookup may return that view instead.
    inflater.inflate(R.layout.view_toolbar_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order from overlay_layout to right_space; the first id not found ends
      // bind.
      id = R.id.overlay_layout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.left_space;
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.counter_text;
      CounterText counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.token_icon;
      TokenIcon tokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenIcon == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded.
      return new ViewToolbarOverlayBinding(rootView, overlayLayout, leftSpace, leftDivider, rightDivider, counterText, tokenIcon, rightSpace);
    }
    // id names the failed lookup, since it is set just before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
