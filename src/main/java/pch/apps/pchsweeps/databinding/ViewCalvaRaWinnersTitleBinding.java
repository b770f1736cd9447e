/*
 * Binds the two dividers and the title text of the view_grand_prize_winners_title layout. inflate
 * adds the layout's views into the caller's parent and binds that parent; bind looks up both
 * dividers before the title and builds the binding when all three exist.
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

public final class ViewCalvaRaWinnersTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed only as View, so any view class with id first_divider satisfies the lookup.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TypefacedTextView titleText;

  public ViewCalvaRaWinnersTitleBinding(@NonNull View rootView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull TypefacedTextView titleText) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaWinnersTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent, which the annotation alone would not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_grand_prize_winners_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaWinnersTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // Looked up last, so a layout missing a divider fails before title_text is searched; the
      // match must be a TypefacedTextView.
      id = R.id.title_text;
      TypefacedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewCalvaRaWinnersTitleBinding(rootView, firstDivider, secondDivider, titleText);
    }
    // The stored id is turned into a resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
