/*
 * Binds the spaceship variant of the token-award animation layout, rooted at a
 * PercentRelativeLayout. inflate creates the tree, adds it to parent only when asked, and passes
 * the root to bind; bind can also wrap a tree inflated elsewhere. bind looks up, in a fixed order,
 * the partial background as a nested binding, ten coins under the ribbon IDs, the ship, the ship's
 * white box and its content, the star burst, the starky background and finally the content layout.
 * Unlike the other variants, the ten coins are kept as fields, and there is no plain white box
 * lookup. The first ID not found ends the bind with a NullPointerException naming it.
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

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.StarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardCoin;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast.ShipBlastWhiteBox;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast.ShipBlastWhiteBoxContent;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast.ShipView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * The starky background type comes from the balloon-burst package and the coin type from the base
 * package, while the ship and its white box types come from the ship-blast package.
 */
public final class TokenAwardAnimationLayoutSpaceshipBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  /**
   * A nested binding, so the background's children are reached through it.
   */
  @NonNull
  public final PartialTokenAwardAnimationBackgroundBinding partialBackground;

  /**
   * The coin fields hold the views bind finds under the ribbon IDs; bind does no lookups by any
   * coin ID.
   */
  @NonNull
  public final BaseTokenAwardCoin coin1;

  @NonNull
  public final BaseTokenAwardCoin coin10;

  @NonNull
  public final BaseTokenAwardCoin coin2;

  @NonNull
  public final BaseTokenAwardCoin coin3;

  @NonNull
  public final BaseTokenAwardCoin coin4;

  @NonNull
  public final BaseTokenAwardCoin coin5;

  @NonNull
  public final BaseTokenAwardCoin coin6;

  @NonNull
  public final BaseTokenAwardCoin coin7;

  @NonNull
  public final BaseTokenAwardCoin coin8;

  @NonNull
  public final BaseTokenAwardCoin coin9;

  /**
   * Required; a layout without the ship fails the bind after all ten coins have been found.
   */
  @NonNull
  public final ShipView ship;

  @NonNull
  public final ShipBlastWhiteBox shipWhiteBox;

  @NonNull
  public final ShipBlastWhiteBoxContent shipWhiteBoxContent;

  @NonNull
  public final StarBurstRemixView starBurst;

  @NonNull
  public final StarkyBackGround starkyBackground;

  /**
   * Looked up last, so an absent content layout is reported only when every other view is present.
   */
  @NonNull
  public final PercentRelativeLayout contentLayout;

  /**
   * Parameters follow bind's lookup order: partial background, ribbon to ribbon9, ship, ship white
   * box and its content, star burst, starky background, content layout.
   */
  public TokenAwardAnimationLayoutSpaceshipBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PartialTokenAwardAnimationBackgroundBinding partialBackground,
      @NonNull BaseTokenAwardCoin ribbon, @NonNull BaseTokenAwardCoin ribbon1,
      @NonNull BaseTokenAwardCoin ribbon2, @NonNull BaseTokenAwardCoin ribbon3,
      @NonNull BaseTokenAwardCoin ribbon4, @NonNull BaseTokenAwardCoin ribbon5,
      @NonNull BaseTokenAwardCoin ribbon6, @NonNull BaseTokenAwardCoin ribbon7,
      @NonNull BaseTokenAwardCoin ribbon8, @NonNull BaseTokenAwardCoin ribbon9,
      @NonNull ShipView ship, @NonNull ShipBlastWhiteBox shipWhiteBox,
      @NonNull ShipBlastWhiteBoxContent shipWhiteBoxContent, @NonNull StarBurstRemixView starBurst,
      @NonNull StarkyBackGround starkyBackground, @NonNull PercentRelativeLayout contentLayout) {
    // The constructor runs no checks; only bind guarantees that each argument came from a
    // successful lookup.
    this.rootView = rootView;
    this.partialBackground = partialBackground;
    this.coin1 = ribbon;
    this.coin10 = ribbon1;
    this.coin2 = ribbon2;
    this.coin3 = ribbon3;
    this.coin4 = ribbon4;
    this.coin5 = ribbon5;
    this.coin6 = ribbon6;
    this.coin7 = ribbon7;
    this.coin8 = ribbon8;
    this.coin9 = ribbon9;
    this.ship = ship;
    this.shipWhiteBox = shipWhiteBox;
    this.shipWhiteBoxContent = shipWhiteBoxContent;
    this.starBurst = starBurst;
    this.starkyBackground = starkyBackground;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenAwardAnimationLayoutSpaceshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenAwardAnimationLayoutSpaceshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false, so attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.token_award_animation_layout_spaceship, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenAwardAnimationLayoutSpaceshipBinding bind(@NonNull View rootView) {
    // After the labeled block, this holds the first ID whose lookup returned null.
    int id;
    missingId: {
      id = R.id.partial_background;
      View partialBackground_ = ViewBindings.findChildViewById(rootView, id);
      if (partialBackground_ == null) {
        break missingId;
      }
      // Built as soon as its view is found, ahead of all coin lookups.
      PartialTokenAwardAnimationBackgroundBinding partialBackground = PartialTokenAwardAnimationBackgroundBinding.bind(partialBackground_);

      // The ten coins are checked from ribbon to ribbon9; if ribbon5 and the ship are both absent,
      // the error names ribbon5.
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

      // The ship and its white box views are checked before the star burst, so any of them being
      // absent is reported before a star burst problem.
      id = R.id.ship;
      ShipView ship = ViewBindings.findChildViewById(rootView, id);
      if (ship == null) {
        break missingId;
      }

      id = R.id.ship_white_box;
      ShipBlastWhiteBox shipWhiteBox = ViewBindings.findChildViewById(rootView, id);
      if (shipWhiteBox == null) {
        break missingId;
      }

      id = R.id.ship_white_box_content;
      ShipBlastWhiteBoxContent shipWhiteBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (shipWhiteBoxContent == null) {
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

      // Last lookup; reaching it means every earlier view was found.
      id = R.id.content_layout;
      PercentRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the bound
      // view is not a PercentRelativeLayout.
      return new TokenAwardAnimationLayoutSpaceshipBinding((PercentRelativeLayout) rootView, partialBackground, ribbon, ribbon1, ribbon2, ribbon3, ribbon4, ribbon5, ribbon6, ribbon7, ribbon8, ribbon9, ship, shipWhiteBox, shipWhiteBoxContent, starBurst, starkyBackground, contentLayout);
    }
    // getResourceName gives the package:type/entry form, so an absent ship yields a message ending
    // in id/ship.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
