/*
 * Wraps the partial_token_award_animation_background layout: a RelativeLayout root and three
 * BaseGlowingBackGround views. inflate creates the root, attaches it if asked, and hands it to
 * bind. bind looks up the three views in a fixed order and builds the binding only if all exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBackGround;

public final class PartialTokenAwardAnimationBackgroundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseGlowingBackGround centerGlow;

  @NonNull
  public final BaseGlowingBackGround leftGlow;

  @NonNull
  public final BaseGlowingBackGround rightGlow;

  /**
   * Argument order is centerGlow, leftGlow, rightGlow, matching the lookups in bind.
   */
  public PartialTokenAwardAnimationBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseGlowingBackGround centerGlow, @NonNull BaseGlowingBackGround leftGlow,
      @NonNull BaseGlowingBackGround rightGlow) {
    this.rootView = rootView;
    this.centerGlow = centerGlow;
    this.leftGlow = leftGlow;
    this.rightGlow = rightGlow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTokenAwardAnimationBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names do not follow the IDs. darkBackGround fills centerGlow.
      id = R.id.darkBackGround;
      BaseGlowingBackGround centerGlow = ViewBindings.findChildViewById(rootView, id);
      if (centerGlow == null) {
        break missingId;
      }

      // lightRaysBackGround fills leftGlow.
      id = R.id.lightRaysBackGround;
      BaseGlowingBackGround leftGlow = ViewBindings.findChildViewById(rootView, id);
      if (leftGlow == null) {
        break missingId;
      }

      // lightRaysBackGroundZero fills rightGlow. It is the last lookup, so it is reported only
      // when the first two IDs are present.
      id = R.id.lightRaysBackGroundZero;
      BaseGlowingBackGround rightGlow = ViewBindings.findChildViewById(rootView, id);
      if (rightGlow == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups succeed.
      return new PartialTokenAwardAnimationBackgroundBinding((RelativeLayout) rootView, centerGlow,
          leftGlow, rightGlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PartialTokenAwardAnimationBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTokenAwardAnimationBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params; attaching happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.partial_token_award_animation_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
