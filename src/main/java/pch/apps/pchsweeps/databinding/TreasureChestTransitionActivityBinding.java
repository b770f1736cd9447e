/*
 * Binds the treasure_chest_transition_activity layout, which has a ConstraintLayout root, to one
 * ImageView and five Guideline children. inflate creates the root and calls bind. bind looks up
 * the six ids in a fixed order that interleaves the image view among the guidelines. It passes
 * them to the constructor in that same order and throws a NullPointerException naming the first
 * missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Built through bind; the constructor's parameter order follows the lookup order, not the field
 * order.
 */
public final class TreasureChestTransitionActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers. bind still requires each one to be present, so
   * removing one from the layout makes every bind of this class fail.
   */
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

  @NonNull
  public final Guideline guidelineFour;

  /**
   * Parameters run guidelineOne, imageView, guidelineThree, guidelineTwo, verticalGuidelineCenter,
   * guidelineFour; five of them are Guideline, so a misordered call still compiles.
   */
  public TreasureChestTransitionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineOne, @NonNull ImageView imageView,
      @NonNull Guideline guidelineThree, @NonNull Guideline guidelineTwo,
      @NonNull Guideline verticalGuidelineCenter, @NonNull Guideline guidelineFour) {
    // The assignments are independent, so guidelineFour being stored first has no effect on the
    // result.
    this.guidelineFour = guidelineFour;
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

  @NonNull
  public static TreasureChestTransitionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params because attachToRoot is false; attachToParent true adds the
   * root with addView and so requires a non-null parent.
   */
  @NonNull
  public static TreasureChestTransitionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.treasure_chest_transition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in constructor order, each storing id first, so the exception message names
   * the first id with no view.
   */
  @NonNull
  public static TreasureChestTransitionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // guideline_three is searched before guideline_two, so if both are missing, the error names
      // guideline_three.
      id = R.id.guideline_one;
      Guideline guidelineOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.guideline_three;
      Guideline guidelineThree = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThree == null) {
        break missingId;
      }

      id = R.id.guideline_two;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_center;
      Guideline verticalGuidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_four;
      Guideline guidelineFour = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFour == null) {
        break missingId;
      }

      // Arguments follow the lookup order; the root must be a ConstraintLayout or the cast throws.
      return new TreasureChestTransitionActivityBinding((ConstraintLayout) rootView, guidelineOne,
          imageView, guidelineThree, guidelineTwo, verticalGuidelineCenter, guidelineFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
