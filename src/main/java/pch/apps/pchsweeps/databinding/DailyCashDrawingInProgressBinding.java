/*
 * Inflates the drawing-in-progress layout into a parent and binds its title, message and spinner,
 * keeping the parent as root. Lookups stop at the first missing id, which bind reports by name in
 * a NullPointerException.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;

public final class DailyCashDrawingInProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * TypefacedTextView rather than TextView, so the layout must declare that class at title_text,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView messageText;

  @NonNull
  public final ProgressBar spinner;

  public DailyCashDrawingInProgressBinding(@NonNull View rootView,
      @NonNull TypefacedTextView titleText, @NonNull TypefacedTextView messageText,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashDrawingInProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent, so bind searches the layout's views and parent's
    // existing children together.
    inflater.inflate(R.layout.fenravio_drawing_in_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static DailyCashDrawingInProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TypefacedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TypefacedTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Last lookup, reached only when both texts exist.
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new DailyCashDrawingInProgressBinding(rootView, titleText, messageText, spinner);
    }
    // Only reached through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
