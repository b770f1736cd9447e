package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CloseButton;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus.CalvaRaBonusContent;

/**
 * Typed view holder for the grand prize bonus layout. It reuses the grand prize CloseButton type,
 * so changes to that widget affect both screens.
 */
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
    // Returns the exact ConstraintLayout given to the constructor, never a copy.
    return rootView;
  }
}
