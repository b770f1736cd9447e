/*
 * Binds R.layout.view_grand_prize_bonus_content, inflated directly into a caller's parent, which
 * then becomes the binding's root. inflate rejects a null parent, inflates into it and binds it.
 * bind resolves seven ids in order: two AnimatedButtons, a title, an image view and three
 * TypefacedTextViews. A missing id ends binding with a NullPointerException that names it. The
 * widget classes come from the pch.apps.libraries packages.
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
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * The constructor stores the views in the order bind looks them up; no check is made on direct
 * calls.
 */
public final class ViewCalvaRaBonusContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * buttonLetsPlay and buttonLater are both AnimatedButton and adjacent in the constructor, so
   * swapping them compiles and binds each button to the other's field.
   */
  @NonNull
  public final AnimatedButton buttonLetsPlay;

  @NonNull
  public final AnimatedButton buttonLater;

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

  public ViewCalvaRaBonusContentBinding(@NonNull View rootView,
      @NonNull AnimatedButton buttonLetsPlay, @NonNull AnimatedButton buttonLater,
      @NonNull TypefacedTextView title, @NonNull ImageView imageView,
      @NonNull TypefacedTextView textView1, @NonNull TypefacedTextView textView2,
      @NonNull TypefacedTextView textView3) {
    this.rootView = rootView;
    this.buttonLetsPlay = buttonLetsPlay;
    this.buttonLater = buttonLater;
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

  /**
   * Only the attached form exists: the layout goes into parent, and parent becomes the root
   * returned by getRoot.
   */
  @NonNull
  public static ViewCalvaRaBonusContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is discarded; bind then searches parent, which now holds the
    // inflated views.
    inflater.inflate(R.layout.view_grand_prize_bonus_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaBonusContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_lets_play;
      AnimatedButton buttonLetsPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonLetsPlay == null) {
        break missingId;
      }

      id = R.id.button_later;
      AnimatedButton buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TypefacedTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TypefacedTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // This id is R.id.textView3, while the other text views use text_view1 and text_view2, so a
      // layout that renames it to match them fails here.
      id = R.id.textView3;
      TypefacedTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // No cast is applied; rootView is stored as the View it was passed.
      return new ViewCalvaRaBonusContentBinding(rootView, buttonLetsPlay, buttonLater, title, imageView, textView1, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
