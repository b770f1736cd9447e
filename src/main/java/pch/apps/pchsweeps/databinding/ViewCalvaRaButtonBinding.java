package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;

/**
 * Holds the grand prize button views.
 */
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
   * textView comes first in the arguments, although it is the last field. imageView1 and
   * imageView2 can be swapped without a compile error.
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
}
