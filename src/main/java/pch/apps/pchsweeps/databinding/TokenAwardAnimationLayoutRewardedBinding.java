/*
 * Binds the rewarded variant of the token-award animation layout, rooted at a
 * PercentRelativeLayout. inflate creates the tree, adds it to parent only when asked, and passes
 * the root to bind, which can also wrap an existing tree. bind looks up the IDs in a fixed order:
 * the partial background as a nested binding, ten ribbon coins, the star burst, starky background,
 * content layout, white box and white box content. The first ID not found ends the bind with a
 * NullPointerException naming it.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.StarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.TokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.WhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.rewarded.WhiteBoxContent;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * The coin, white box and starky background types come from the original animation package, while
 * whiteBoxContent uses the rewarded package's own WhiteBoxContent.
 */
public final class TokenAwardAnimationLayoutRewardedBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  /**
   * A nested binding, so the background's children are reached through it without another lookup.
   */
  @NonNull
  public final PartialTokenAwardAnimationBackgroundBinding partialBackground;

  @NonNull
  public final StarBurstRemixView starBurst;

  @NonNull
  public final StarkyBackGround starkyBackground;

  /**
   * Found under the root by ID, so it is a different view from rootView, though both are
   * PercentRelativeLayout.
   */
  @NonNull
  public final PercentRelativeLayout contentLayout;

  @NonNull
  public final WhiteBox whiteBox;

  @NonNull
  public final WhiteBoxContent whiteBoxContent;

  /**
   * bind supplies the arguments in this exact order; a direct caller gets no null or presence
   * checks.
   */
  public TokenAwardAnimationLayoutRewardedBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PartialTokenAwardAnimationBackgroundBinding partialBackground,
      @NonNull TokenAwardCoin ribbon, @NonNull TokenAwardCoin ribbon1, @NonNull TokenAwardCoin ribbon2,
      @NonNull TokenAwardCoin ribbon3, @NonNull TokenAwardCoin ribbon4,
      @NonNull TokenAwardCoin ribbon5, @NonNull TokenAwardCoin ribbon6,
      @NonNull TokenAwardCoin ribbon7, @NonNull TokenAwardCoin ribbon8,
      @NonNull TokenAwardCoin ribbon9, @NonNull StarBurstRemixView starBurst,
      @NonNull StarkyBackGround starkyBackground, @NonNull PercentRelativeLayout contentLayout,
      @NonNull WhiteBox whiteBox, @NonNull WhiteBoxContent whiteBoxContent) {
    this.rootView = rootView;
    this.partialBackground = partialBackground;
    this.starBurst = starBurst;
    this.starkyBackground = starkyBackground;
    this.contentLayout = contentLayout;
    this.whiteBox = whiteBox;
    this.whiteBoxContent = whiteBoxContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenAwardAnimationLayoutRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenAwardAnimationLayoutRewardedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.token_award_animation_layout_rewarded, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenAwardAnimationLayoutRewardedBinding bind(@NonNull View rootView) {
    // After the labeled block, this names the first ID that could not be found.
    int id;
    missingId: {
      id = R.id.partial_background;
      View partialBackground_ = ViewBindings.findChildViewById(rootView, id);
      if (partialBackground_ == null) {
        break missingId;
      }
      // Built as soon as its view is found, before any ribbon lookup.
      PartialTokenAwardAnimationBackgroundBinding partialBackground = PartialTokenAwardAnimationBackgroundBinding.bind(partialBackground_);

      // All ten ribbons are required and checked from ribbon to ribbon9; the first one absent is
      // the one reported.
      id = R.id.ribbon;
      TokenAwardCoin ribbon = ViewBindings.findChildViewById(rootView, id);
      if (ribbon == null) {
        break missingId;
      }

      id = R.id.ribbon1;
      TokenAwardCoin ribbon1 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon1 == null) {
        break missingId;
      }

      id = R.id.ribbon2;
      TokenAwardCoin ribbon2 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon2 == null) {
        break missingId;
      }

      id = R.id.ribbon3;
      TokenAwardCoin ribbon3 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon3 == null) {
        break missingId;
      }

      id = R.id.ribbon4;
      TokenAwardCoin ribbon4 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon4 == null) {
        break missingId;
      }

      id = R.id.ribbon5;
      TokenAwardCoin ribbon5 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon5 == null) {
        break missingId;
      }

      id = R.id.ribbon6;
      TokenAwardCoin ribbon6 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon6 == null) {
        break missingId;
      }

      id = R.id.ribbon7;
      TokenAwardCoin ribbon7 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon7 == null) {
        break missingId;
      }

      id = R.id.ribbon8;
      TokenAwardCoin ribbon8 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon8 == null) {
        break missingId;
      }

      id = R.id.ribbon9;
      TokenAwardCoin ribbon9 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon9 == null) {
        break missingId;
      }

      // If the ribbons are all present but both the star burst and the white box are absent, the
      // error names star_burst, since it is checked first.
      id = R.id.star_burst;
      StarBurstRemixView starBurst = ViewBindings.findChildViewById(rootView, id);
      if (starBurst == null) {
        break missingId;
      }

      id = R.id.starky_background;
      StarkyBackGround starkyBackground = ViewBindings.findChildViewById(rootView, id);
      if (starkyBackground == null) {
        break missingId;
      }

      id = R.id.content_layout;
      PercentRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.white_box;
      WhiteBox whiteBox = ViewBindings.findChildViewById(rootView, id);
      if (whiteBox == null) {
        break missingId;
      }

      id = R.id.white_box_content;
      WhiteBoxContent whiteBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (whiteBoxContent == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the bound
      // view is not a PercentRelativeLayout.
      return new TokenAwardAnimationLayoutRewardedBinding((PercentRelativeLayout) rootView, partialBackground, ribbon, ribbon1, ribbon2, ribbon3, ribbon4, ribbon5, ribbon6, ribbon7, ribbon8, ribbon9, starBurst, starkyBackground, contentLayout, whiteBox, whiteBoxContent);
    }
    // Turns the failed ID into its package:type/entry name, so an absent content layout yields a
    // message ending in id/content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
