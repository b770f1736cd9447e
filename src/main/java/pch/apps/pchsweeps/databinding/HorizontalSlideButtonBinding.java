/*
 * Binds horizontal_slide_button, a RelativeLayout holding three slide images and an
 * AnimatedButton. bind requires all four children to exist even though the binding stores only the
 * button, so the images act as a layout check. Code that needs an image must look it up again from
 * the root. inflate builds the view and passes it to bind.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class HorizontalSlideButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The only child that is kept; it is found at slideButton, the one camel-case id in this layout.
   */
  @NonNull
  public final AnimatedButton slideButton;

  // The image views are accepted but not kept.
  public HorizontalSlideButtonBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView slideForward, @NonNull final ImageView slideImage,
      @NonNull final ImageView slideArrow,
      @NonNull final AnimatedButton slideButton) {
    this.rootView = rootView;
    this.slideButton = slideButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSlideButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSlideButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_slide_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSlideButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // right_slide_1 through right_slide_3 are checked in order although the binding discards
      // them; removing any of them from the layout makes bind throw.
      id = R.id.right_slide_1;
      ImageView slideForward = ViewBindings.findChildViewById(rootView, id);
      if (slideForward == null) {
        break missingId;
      }

      id = R.id.right_slide_2;
      ImageView slideImage = ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      id = R.id.right_slide_3;
      ImageView slideArrow = ViewBindings.findChildViewById(rootView, id);
      if (slideArrow == null) {
        break missingId;
      }

      // Checked last, so when the button and an image are both missing, the image's id is
      // reported.
      id = R.id.slideButton;
      AnimatedButton slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new HorizontalSlideButtonBinding((RelativeLayout) rootView, slideForward, slideImage, slideArrow, slideButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
