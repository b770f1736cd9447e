/*
 * Binds the entries text, label and icon of the view_grand_prize_entries layout. The text field is
 * typed as TypefacedTextView, so the view found for entriesText must be of that class or the
 * assignment throws ClassCastException; the other two are a plain TextView and an ImageView. The
 * layout's views are added into a caller's parent, and that parent becomes the root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;

public final class ViewCalvaRaEntriesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypefacedTextView entriesText;

  @NonNull
  public final TextView entriesLabel;

  @NonNull
  public final ImageView entriesIcon;

  public ViewCalvaRaEntriesBinding(@NonNull View rootView,
      @NonNull TypefacedTextView entriesText, @NonNull TextView entriesLabel,
      @NonNull ImageView entriesIcon) {
    this.rootView = rootView;
    this.entriesText = entriesText;
    this.entriesLabel = entriesLabel;
    this.entriesIcon = entriesIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaEntriesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Without this test a null parent would slip past the annotation, which only tools enforce,
    // and fail later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_grand_prize_entries, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaEntriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is entriesText, entries_label, entries_icon; the first one not found is what
    // the exception reports, and later ids are not searched.
    missingId: {
      id = R.id.entriesText;
      TypefacedTextView entriesText = ViewBindings.findChildViewById(rootView, id);
      if (entriesText == null) {
        break missingId;
      }

      id = R.id.entries_label;
      TextView entriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (entriesLabel == null) {
        break missingId;
      }

      id = R.id.entries_icon;
      ImageView entriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (entriesIcon == null) {
        break missingId;
      }

      return new ViewCalvaRaEntriesBinding(rootView, entriesText, entriesLabel, entriesIcon);
    }
    // The id is turned into its resource name so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
