package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the grand prize bonus content. The three numbered text views share a type and are told
 * apart only by position.
 */
public final class ViewCalvaRaBonusContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TypefacedTextView textView1;

  @NonNull
  public final TypefacedTextView textView2;

  @NonNull
  public final TypefacedTextView textView3;

  // The two buttons are accepted but not kept by this binding.
  public ViewCalvaRaBonusContentBinding(@NonNull View rootView,
      @NonNull AnimatedButton buttonLetsPlay, @NonNull AnimatedButton buttonLater,
      @NonNull TypefacedTextView title, @NonNull ImageView imageView,
      @NonNull TypefacedTextView textView1, @NonNull TypefacedTextView textView2,
      @NonNull TypefacedTextView textView3) {
    this.rootView = rootView;
    this.title = title;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
