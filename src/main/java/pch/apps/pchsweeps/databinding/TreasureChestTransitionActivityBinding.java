package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the transition screen's guidelines and image.
 */
public final class TreasureChestTransitionActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineThree;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline verticalGuidelineCenter;

  /**
   * The parameter order differs from the field order: imageView comes second, and the guidelines
   * come One, Three, Two. The four Guidelines are interchangeable to the compiler.
   */
  public TreasureChestTransitionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineOne, @NonNull ImageView imageView,
      @NonNull Guideline guidelineThree, @NonNull Guideline guidelineTwo,
      @NonNull Guideline verticalGuidelineCenter) {
    this.rootView = rootView;
    this.guidelineOne = guidelineOne;
    this.guidelineThree = guidelineThree;
    this.guidelineTwo = guidelineTwo;
    this.imageView = imageView;
    this.verticalGuidelineCenter = verticalGuidelineCenter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
