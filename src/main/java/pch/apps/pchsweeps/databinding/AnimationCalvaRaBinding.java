package pch.apps.pchsweeps.databinding;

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

/**
 * Holds one typed reference per view of the grand prize layout so callers skip repeated lookups.
 * Every field is final and set once in the constructor.
 */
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

  /**
   * Stores the given views as they are; no checks run here, so the non-null contract rests on the
   * caller that found them.
   */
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

  /**
   * The root is the same ConstraintLayout passed in, so attaching or removing it moves the whole
   * grand prize tree.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
