/*
 * Gives typed access to the views of the animation_grand_prize layout, so callers don't repeat
 * findViewById calls. A binding is made in one of two ways: either overload of inflate builds the
 * view tree and passes its root to bind, or a caller hands an already inflated root straight to
 * bind. bind looks up six child views by id in a fixed order and stops at the first one that is
 * absent, so every field of a returned binding is non-null. The root is cast to ConstraintLayout,
 * so the layout's top element must be of that type or bind throws ClassCastException.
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

import pch.apps.pchsweeps.ui.HeaderView;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CloseButton;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.ConfettiSprite;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaContent;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation.RevealCalvaRaAnimation;

public final class AnimationCalvaRaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CloseButton closeButton;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ConfettiSprite confettiSprite;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CalvaRaContent calvaRaContent;

  @NonNull
  public final RevealCalvaRaAnimation revealAnimation;

  public AnimationCalvaRaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseButton closeButton, @NonNull HeaderView header,
      @NonNull ConfettiSprite confettiSprite, @NonNull ImageView image,
      @NonNull CalvaRaContent calvaRaContent,
      @NonNull RevealCalvaRaAnimation revealAnimation) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.header = header;
    this.confettiSprite = confettiSprite;
    this.image = image;
    this.calvaRaContent = calvaRaContent;
    this.revealAnimation = revealAnimation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationCalvaRaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no parent layout params to the root and attaches
    // nothing, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationCalvaRaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build the root's layout params
    // from it, while attaching is left to the addView call below; attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.animation_grand_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationCalvaRaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path, with id still
    // holding the resource that was not found. Because lookups run in this order, if both
    // close_button and image are absent the message names close_button.
    missingId: {
      id = R.id.close_button;
      CloseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.confetti_sprite;
      ConfettiSprite confettiSprite = ViewBindings.findChildViewById(rootView, id);
      if (confettiSprite == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.calva_ra_content;
      CalvaRaContent calvaRaContent = ViewBindings.findChildViewById(rootView, id);
      if (calvaRaContent == null) {
        break missingId;
      }

      id = R.id.reveal_animation;
      RevealCalvaRaAnimation revealAnimation = ViewBindings.findChildViewById(rootView, id);
      if (revealAnimation == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new AnimationCalvaRaBinding((ConstraintLayout) rootView, closeButton, header, confettiSprite, image, calvaRaContent, revealAnimation);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text says
    // which view the layout lacks rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
