/*
 * Binds the scratch variant of the token-award animation layout, rooted at a
 * PercentRelativeLayout. inflate creates the tree, adds it to parent only when asked, and passes
 * the root to bind, which can also wrap an existing tree. bind looks up the IDs in a fixed order:
 * the partial background as a nested binding, ten ribbon coins, the radiation view, the scratch
 * coin, the star burst, starky background, content layout, white box and white box content. The
 * shared id variable tracks each attempt, so the first lookup that returns null makes the bind
 * throw a NullPointerException naming that ID.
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

import pch.apps.pchsweeps.ui.animations.widgets.common.AnchoredRadiationView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.ScratchTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.StarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.WhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.WhiteBoxContent;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * The radiation view and star burst come from common packages; the coin, box and starky background
 * types come from the scratch animation package.
 */
public final class TokenAwardAnimationLayoutScratchBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  /**
   * A nested binding that gives access to the background's own children.
   */
  @NonNull
  public final PartialTokenAwardAnimationBackgroundBinding partialBackground;

  /**
   * Required like every other view; bind fails if the layout has no radiation view.
   */
  @NonNull
  public final AnchoredRadiationView radiation;

  /**
   * The same coin type as the ribbons, but found under its own scratchCoin ID, which is written in
   * camel case unlike the other IDs.
   */
  @NonNull
  public final ScratchTokenAwardCoin scratchCoin;

  @NonNull
  public final StarBurstRemixView starBurst;

  @NonNull
  public final StarkyBackGround starkyBackground;

  @NonNull
  public final PercentRelativeLayout contentLayout;

  @NonNull
  public final WhiteBox whiteBox;

  @NonNull
  public final WhiteBoxContent whiteBoxContent;

  /**
   * The parameters follow bind's lookup order, with radiation and scratchCoin between ribbon9 and
   * the star burst.
   */
  public TokenAwardAnimationLayoutScratchBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PartialTokenAwardAnimationBackgroundBinding partialBackground,
      @NonNull ScratchTokenAwardCoin ribbon, @NonNull ScratchTokenAwardCoin ribbon1,
      @NonNull ScratchTokenAwardCoin ribbon2, @NonNull ScratchTokenAwardCoin ribbon3,
      @NonNull ScratchTokenAwardCoin ribbon4, @NonNull ScratchTokenAwardCoin ribbon5,
      @NonNull ScratchTokenAwardCoin ribbon6, @NonNull ScratchTokenAwardCoin ribbon7,
      @NonNull ScratchTokenAwardCoin ribbon8, @NonNull ScratchTokenAwardCoin ribbon9,
      @NonNull AnchoredRadiationView radiation, @NonNull ScratchTokenAwardCoin scratchCoin,
      @NonNull StarBurstRemixView starBurst, @NonNull StarkyBackGround starkyBackground,
      @NonNull PercentRelativeLayout contentLayout, @NonNull WhiteBox whiteBox,
      @NonNull WhiteBoxContent whiteBoxContent) {
    this.rootView = rootView;
    this.partialBackground = partialBackground;
    this.radiation = radiation;
    this.scratchCoin = scratchCoin;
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
  public static TokenAwardAnimationLayoutScratchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenAwardAnimationLayoutScratchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false, so the addView below is the only way the root joins parent.
    View root = inflater.inflate(R.layout.token_award_animation_layout_scratch, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenAwardAnimationLayoutScratchBinding bind(@NonNull View rootView) {
    // After the block, this holds the first ID that was not found.
    int id;
    missingId: {
      id = R.id.partial_background;
      View partialBackground_ = ViewBindings.findChildViewById(rootView, id);
      if (partialBackground_ == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the ribbon lookups.
      PartialTokenAwardAnimationBackgroundBinding partialBackground = PartialTokenAwardAnimationBackgroundBinding.bind(partialBackground_);

      // The ten ribbons are checked from ribbon to ribbon9; the first one absent ends the bind.
      id = R.id.ribbon;
      ScratchTokenAwardCoin ribbon = ViewBindings.findChildViewById(rootView, id);
      if (ribbon == null) {
        break missingId;
      }

      id = R.id.ribbon1;
      ScratchTokenAwardCoin ribbon1 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon1 == null) {
        break missingId;
      }

      id = R.id.ribbon2;
      ScratchTokenAwardCoin ribbon2 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon2 == null) {
        break missingId;
      }

      id = R.id.ribbon3;
      ScratchTokenAwardCoin ribbon3 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon3 == null) {
        break missingId;
      }

      id = R.id.ribbon4;
      ScratchTokenAwardCoin ribbon4 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon4 == null) {
        break missingId;
      }

      id = R.id.ribbon5;
      ScratchTokenAwardCoin ribbon5 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon5 == null) {
        break missingId;
      }

      id = R.id.ribbon6;
      ScratchTokenAwardCoin ribbon6 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon6 == null) {
        break missingId;
      }

      id = R.id.ribbon7;
      ScratchTokenAwardCoin ribbon7 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon7 == null) {
        break missingId;
      }

      id = R.id.ribbon8;
      ScratchTokenAwardCoin ribbon8 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon8 == null) {
        break missingId;
      }

      id = R.id.ribbon9;
      ScratchTokenAwardCoin ribbon9 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon9 == null) {
        break missingId;
      }

      // Checked after all ribbons, so with both ribbon2 and the radiation view absent, the error
      // names ribbon2.
      id = R.id.radiation;
      AnchoredRadiationView radiation = ViewBindings.findChildViewById(rootView, id);
      if (radiation == null) {
        break missingId;
      }

      // If only scratchCoin is absent, the message ends in id/scratchCoin, keeping the ID's camel
      // case.
      id = R.id.scratchCoin;
      ScratchTokenAwardCoin scratchCoin = ViewBindings.findChildViewById(rootView, id);
      if (scratchCoin == null) {
        break missingId;
      }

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
      return new TokenAwardAnimationLayoutScratchBinding((PercentRelativeLayout) rootView, partialBackground, ribbon, ribbon1, ribbon2, ribbon3, ribbon4, ribbon5, ribbon6, ribbon7, ribbon8, ribbon9, radiation, scratchCoin, starBurst, starkyBackground, contentLayout, whiteBox, whiteBoxContent);
    }
    // getResourceName turns the failed ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
