/*
 * Binds the animation_grand_prize_bonus layout: the inflate overloads build the view tree and bind
 * resolves the close button, image and bonus content by id, in that order. If any of the three is
 * absent, binding ends with a NullPointerException that names that id, so a returned binding
 * always has all fields set. bind casts the root to ConstraintLayout, which the layout's top
 * element must match.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CloseButton;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus.CalvaRaBonusContent;

public final class AnimationCalvaRaBonusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CloseButton closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CalvaRaBonusContent bonusContent;

  public AnimationCalvaRaBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseButton closeButton, @NonNull ImageView image,
      @NonNull CalvaRaBonusContent bonusContent) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.image = image;
    this.bonusContent = bonusContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationCalvaRaBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a container are not
    // applied and the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationCalvaRaBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately through addView, so attachToParent true needs a non-null
    // parent; with false, parent is only consulted for layout params.
    View root = inflater.inflate(R.layout.animation_grand_prize_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationCalvaRaBonusBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after any break it holds the one that failed;
    // close_button is checked first and is reported ahead of image or bonus_content when several
    // are absent.
    missingId: {
      id = R.id.close_button;
      CloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.bonus_content;
      CalvaRaBonusContent bonusContent = ViewBindings.findChildViewById(rootView, id);
      if (bonusContent == null) {
        break missingId;
      }

      return new AnimationCalvaRaBonusBinding((ConstraintLayout) rootView, closeButton, image, bonusContent);
    }
    // The numeric id is turned into its resource name only on this failure path, to build a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
