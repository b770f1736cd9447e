/*
 * Binds R.layout.view_grand_prize_button, inflated into a caller's parent, which then serves as
 * the binding's root. inflate inflates the layout into a non-null parent and binds that parent.
 * bind finds a TypefacedTextView and two image views and throws a NullPointerException naming the
 * first missing id.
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

import pch.apps.libraries.ui.common.TypefacedTextView;

public final class ViewCalvaRaButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TypefacedTextView textView;

  /**
   * textView comes first here but last among the fields. imageView1 and imageView2 share a type,
   * so swapping those two arguments compiles without error.
   */
  public ViewCalvaRaButtonBinding(@NonNull View rootView, @NonNull TypefacedTextView textView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException("parent") for a null parent, inflates the layout into parent, and
   * binds parent itself, so getRoot returns the caller's container.
   */
  @NonNull
  public static ViewCalvaRaButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_grand_prize_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked before the images, so a layout missing it reports R.id.text_view
      // whatever else is missing.
      id = R.id.text_view;
      TypefacedTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which matches the constructor's parameter list.
      return new ViewCalvaRaButtonBinding(rootView, textView, imageView1, imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
