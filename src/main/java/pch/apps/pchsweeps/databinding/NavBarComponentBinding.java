/*
 * Binds the nav_bar_component layout after inflating it into a required parent, which then serves
 * as the binding's root. The parent holds a HeaderView, a Toolbar and a ToolbarOverlay. inflate
 * adds the layout's views to the parent and binds the parent. bind looks up the three views by ID
 * and throws a NullPointerException naming the first one missing.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.HeaderView;
import pch.apps.pchsweeps.ui.toolbar.ToolbarOverlay;

public final class NavBarComponentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarOverlay toolbarOverlay;

  public NavBarComponentBinding(@NonNull View rootView, @NonNull HeaderView header,
      @NonNull Toolbar toolbar, @NonNull ToolbarOverlay toolbarOverlay) {
    this.rootView = rootView;
    this.header = header;
    this.toolbar = toolbar;
    this.toolbarOverlay = toolbarOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit null check, because the layout's views can only be added to an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children end up directly under the
    // parent.
    inflater.inflate(R.layout.nav_bar_component, parent);
    // Binding the parent rather than the inflated result makes getRoot return the caller's own
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static NavBarComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go header, toolbar, toolbar_overlay, and the first absent one stops the sequence.
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_overlay;
      ToolbarOverlay toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      // No cast is applied, so rootView can be any View type.
      return new NavBarComponentBinding(rootView, header, toolbar, toolbarOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
