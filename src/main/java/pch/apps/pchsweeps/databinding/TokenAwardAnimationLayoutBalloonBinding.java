/*
 * Binds the balloon variant of the token-award animation layout, whose root is a
 * PercentRelativeLayout. inflate creates the tree, adds it to parent only when asked, and passes
 * the root to bind; bind can also wrap a tree inflated elsewhere. bind works through a fixed list
 * of IDs: first the partial background, whose view is wrapped in its own nested binding, then the
 * balloon, ten ribbon coins with the burst between ribbon7 and ribbon8, the star burst, the starky
 * background, the content layout, and the white box with its content. The first ID not found ends
 * the bind with a NullPointerException naming it.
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

import pch.apps.pchsweeps.ui.animations.widgets.common.BurstView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.BalloonView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.BalloonWhiteBoxContent;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.StarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteBox;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * Instances come from bind, which supplies only views it has found, or from a direct constructor
 * call, which checks nothing.
 */
public final class TokenAwardAnimationLayoutBalloonBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final BalloonView balloon;

  @NonNull
  public final BurstView burst;

  /**
   * A nested binding rather than a plain view, so the background's own children are reached
   * through it.
   */
  @NonNull
  public final PartialTokenAwardAnimationBackgroundBinding partialBackground;

  @NonNull
  public final StarBurstRemixView starBurst;

  @NonNull
  public final StarkyBackGround starkyBackground;

  /**
   * Looked up by ID under the root, so it is a separate view from rootView, though both are
   * PercentRelativeLayout.
   */
  @NonNull
  public final PercentRelativeLayout contentLayout;

  @NonNull
  public final BaseWhiteBox whiteBox;

  @NonNull
  public final BalloonWhiteBoxContent whiteBoxContent;

  /**
   * The parameter order follows the lookup order in bind: partial background, balloon, ribbon to
   * ribbon7, burst, ribbon8, ribbon9, then the star burst, starky background, content layout,
   * white box and its content.
   */
  public TokenAwardAnimationLayoutBalloonBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PartialTokenAwardAnimationBackgroundBinding partialBackground,
      @NonNull BalloonView balloon, @NonNull BaseTokenAwardCoin ribbon,
      @NonNull BaseTokenAwardCoin ribbon1, @NonNull BaseTokenAwardCoin ribbon2,
      @NonNull BaseTokenAwardCoin ribbon3, @NonNull BaseTokenAwardCoin ribbon4,
      @NonNull BaseTokenAwardCoin ribbon5, @NonNull BaseTokenAwardCoin ribbon6,
      @NonNull BaseTokenAwardCoin ribbon7, @NonNull BurstView burst,
      @NonNull BaseTokenAwardCoin ribbon8, @NonNull BaseTokenAwardCoin ribbon9,
      @NonNull StarBurstRemixView starBurst, @NonNull StarkyBackGround starkyBackground,
      @NonNull PercentRelativeLayout contentLayout, @NonNull BaseWhiteBox whiteBox,
      @NonNull BalloonWhiteBoxContent whiteBoxContent) {
    this.rootView = rootView;
    this.balloon = balloon;
    this.burst = burst;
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
  public static TokenAwardAnimationLayoutBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params built for
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenAwardAnimationLayoutBalloonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.token_award_animation_layout_balloon, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenAwardAnimationLayoutBalloonBinding bind(@NonNull View rootView) {
    // Holds the ID being tried; after the block it is the first one not found.
    int id;
    missingId: {
      id = R.id.partial_background;
      View partialBackground_ = ViewBindings.findChildViewById(rootView, id);
      if (partialBackground_ == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the balloon and ribbon
      // lookups run.
      PartialTokenAwardAnimationBackgroundBinding partialBackground = PartialTokenAwardAnimationBackgroundBinding.bind(partialBackground_);

      id = R.id.balloon;
      BalloonView balloon = ViewBindings.findChildViewById(rootView, id);
      if (balloon == null) {
        break missingId;
      }

      // Each of the ten ribbons is required; the first one absent ends the bind with its own ID in
      // the message.
      id = R.id.ribbon;
      BaseTokenAwardCoin ribbon = ViewBindings.findChildViewById(rootView, id);
      if (ribbon == null) {
        break missingId;
      }

      id = R.id.ribbon1;
      BaseTokenAwardCoin ribbon1 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon1 == null) {
        break missingId;
      }

      id = R.id.ribbon2;
      BaseTokenAwardCoin ribbon2 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon2 == null) {
        break missingId;
      }

      id = R.id.ribbon3;
      BaseTokenAwardCoin ribbon3 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon3 == null) {
        break missingId;
      }

      id = R.id.ribbon4;
      BaseTokenAwardCoin ribbon4 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon4 == null) {
        break missingId;
      }

      id = R.id.ribbon5;
      BaseTokenAwardCoin ribbon5 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon5 == null) {
        break missingId;
      }

      id = R.id.ribbon6;
      BaseTokenAwardCoin ribbon6 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon6 == null) {
        break missingId;
      }

      id = R.id.ribbon7;
      BaseTokenAwardCoin ribbon7 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon7 == null) {
        break missingId;
      }

      // burst is checked between ribbon7 and ribbon8, so if both burst and ribbon8 are absent, the
      // error names burst.
      id = R.id.burst;
      BurstView burst = ViewBindings.findChildViewById(rootView, id);
      if (burst == null) {
        break missingId;
      }

      id = R.id.ribbon8;
      BaseTokenAwardCoin ribbon8 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon8 == null) {
        break missingId;
      }

      id = R.id.ribbon9;
      BaseTokenAwardCoin ribbon9 = ViewBindings.findChildViewById(rootView, id);
      if (ribbon9 == null) {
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
      BaseWhiteBox whiteBox = ViewBindings.findChildViewById(rootView, id);
      if (whiteBox == null) {
        break missingId;
      }

      id = R.id.white_box_content;
      BalloonWhiteBoxContent whiteBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (whiteBoxContent == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the bound
      // view is not a PercentRelativeLayout.
      return new TokenAwardAnimationLayoutBalloonBinding((PercentRelativeLayout) rootView, partialBackground, balloon, ribbon, ribbon1, ribbon2, ribbon3, ribbon4, ribbon5, ribbon6, ribbon7, burst, ribbon8, ribbon9, starBurst, starkyBackground, contentLayout, whiteBox, whiteBoxContent);
    }
    // getResourceName gives the package:type/entry form, so an absent white box content yields a
    // message ending in id/white_box_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
