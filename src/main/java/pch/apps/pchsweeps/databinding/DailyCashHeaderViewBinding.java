/*
 * Inflates the daily cash header layout into a parent and binds an icon, an AnimatedButton and a
 * HeaderView from the main UI package, with the parent as root. bind checks them in icon, button,
 * header order and throws an exception naming the first absent id.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.HeaderView;

public final class DailyCashHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final AnimatedButton button;

  /**
   * Keeps rootView, icon, button and header.
   */
  public DailyCashHeaderViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull AnimatedButton button, @NonNull HeaderView header) {
    // Assignment order differs from the declaration order but has no effect; every final field is
    // set once before the constructor returns.
    this.button = button;
    this.rootView = rootView;
    this.icon = icon;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent, which bind then searches as root.
    inflater.inflate(R.layout.fenravio_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DailyCashHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // R.id.button is typed AnimatedButton here and ButtonView in the bottom bar binding; each
      // layout must declare the class its binding expects.
      id = R.id.button;
      AnimatedButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The argument order is icon, button, header, matching the constructor's parameters rather
      // than the field declarations.
      return new DailyCashHeaderViewBinding(rootView, icon, button, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
