/*
 * Binds the token_award_white_box_content_ship layout, under a FrameLayout root, to fourteen typed
 * view fields. inflate produces the root and passes it to bind. bind looks up the ids in a fixed
 * order and throws a NullPointerException naming the first one that matches no view. Otherwise it
 * hands all views to the constructor, whose parameter order mirrors the lookups. shipText and
 * vaultText both use ShipGlowingBreakeableAnimatedTextView, and the bottom and top labels reuse
 * the tourney_text ids.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast.ShipGlowingBreakeableAnimatedTextView;

/**
 * The constructor only stores references; bind is the route that checks every view exists and that
 * the root is a FrameLayout.
 */
public final class TokenAwardWhiteBoxContentShipBinding implements ViewBinding {
  /**
   * Top view of the layout as cast by bind; getRoot returns it as a plain View.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseRepositionableTextView bottomText;

  @NonNull
  public final BaseRepositionableTextView congratulationsText;

  @NonNull
  public final BaseRepositionableTextView earnedText;

  /**
   * Looked up right after the three shared text views and before the layers, so a layout lacking
   * the layers but also lacking R.id.vault_door_image reports vault_door_image.
   */
  @NonNull
  public final ImageView vaultDoorImage;

  @NonNull
  public final RelativeLayout layerOne;

  @NonNull
  public final RelativeLayout layerThree;

  @NonNull
  public final RelativeLayout layerTwo;

  /**
   * shipText and vaultText share the ShipGlowingBreakeableAnimatedTextView type and are separated
   * in the constructor by shipTextGlow, so their order has to be kept by hand.
   */
  @NonNull
  public final ShipGlowingBreakeableAnimatedTextView shipText;

  @NonNull
  public final BaseGlowingTextView shipTextGlow;

  /**
   * Its glow partner, vaultTextGlow, comes after tourneyTextBottom in both the lookups and the
   * constructor, not right after vaultText.
   */
  @NonNull
  public final ShipGlowingBreakeableAnimatedTextView vaultText;

  @NonNull
  public final BaseRepositionableTextView tourneyTextBottom;

  @NonNull
  public final BaseGlowingTextView vaultTextGlow;

  @NonNull
  public final BaseRepositionableTextView tourneyTextTop;

  @NonNull
  public final BaseRepositionableTextView tourneyTextTopGlow;

  /**
   * Argument order must match the call in bind exactly. layerThree precedes layerTwo, and several
   * text-view types repeat, so a misordered call still compiles.
   */
  public TokenAwardWhiteBoxContentShipBinding(@NonNull FrameLayout rootView,
      @NonNull BaseRepositionableTextView bottomText,
      @NonNull BaseRepositionableTextView congratulationsText,
      @NonNull BaseRepositionableTextView earnedText, @NonNull ImageView vaultDoorImage,
      @NonNull RelativeLayout layerOne,
      @NonNull RelativeLayout layerThree, @NonNull RelativeLayout layerTwo,
      @NonNull ShipGlowingBreakeableAnimatedTextView shipText,
      @NonNull BaseGlowingTextView shipTextGlow,
      @NonNull ShipGlowingBreakeableAnimatedTextView vaultText,
      @NonNull BaseRepositionableTextView tourneyTextBottom,
      @NonNull BaseGlowingTextView vaultTextGlow,
      @NonNull BaseRepositionableTextView tourneyTextTop,
      @NonNull BaseRepositionableTextView tourneyTextTopGlow) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.congratulationsText = congratulationsText;
    this.earnedText = earnedText;
    this.vaultDoorImage = vaultDoorImage;
    this.layerOne = layerOne;
    this.layerThree = layerThree;
    this.layerTwo = layerTwo;
    this.shipText = shipText;
    this.shipTextGlow = shipTextGlow;
    this.vaultText = vaultText;
    this.tourneyTextBottom = tourneyTextBottom;
    this.vaultTextGlow = vaultTextGlow;
    this.tourneyTextTop = tourneyTextTop;
    this.tourneyTextTopGlow = tourneyTextTopGlow;
  }

  /**
   * Returns the FrameLayout root stored at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attachment happens through addView
   * when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentShipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.token_award_white_box_content_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records id, searches rootView's descendants, and breaks on null; fourteen steps run
   * in total before construction.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentShipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_text;
      BaseRepositionableTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.congratulations_text;
      BaseRepositionableTextView congratulationsText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsText == null) {
        break missingId;
      }

      id = R.id.earned_text;
      BaseRepositionableTextView earnedText = ViewBindings.findChildViewById(rootView, id);
      if (earnedText == null) {
        break missingId;
      }

      id = R.id.vault_door_image;
      ImageView vaultDoorImage = ViewBindings.findChildViewById(rootView, id);
      if (vaultDoorImage == null) {
        break missingId;
      }

      id = R.id.layerOne;
      RelativeLayout layerOne = ViewBindings.findChildViewById(rootView, id);
      if (layerOne == null) {
        break missingId;
      }

      id = R.id.layerThree;
      RelativeLayout layerThree = ViewBindings.findChildViewById(rootView, id);
      if (layerThree == null) {
        break missingId;
      }

      id = R.id.layerTwo;
      RelativeLayout layerTwo = ViewBindings.findChildViewById(rootView, id);
      if (layerTwo == null) {
        break missingId;
      }

      id = R.id.ship_text;
      ShipGlowingBreakeableAnimatedTextView shipText = ViewBindings.findChildViewById(rootView, id);
      if (shipText == null) {
        break missingId;
      }

      id = R.id.ship_text_glow;
      BaseGlowingTextView shipTextGlow = ViewBindings.findChildViewById(rootView, id);
      if (shipTextGlow == null) {
        break missingId;
      }

      id = R.id.vault_text;
      ShipGlowingBreakeableAnimatedTextView vaultText = ViewBindings.findChildViewById(rootView, id);
      if (vaultText == null) {
        break missingId;
      }

      // Ids from the tourney_text family are shared with the balloon and original layouts, so this
      // layout must declare them even though its other ids use ship and vault names.
      id = R.id.tourney_text_bottom;
      BaseRepositionableTextView tourneyTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (tourneyTextBottom == null) {
        break missingId;
      }

      id = R.id.vault_text_glow;
      BaseGlowingTextView vaultTextGlow = ViewBindings.findChildViewById(rootView, id);
      if (vaultTextGlow == null) {
        break missingId;
      }

      id = R.id.tourney_text_top;
      BaseRepositionableTextView tourneyTextTop = ViewBindings.findChildViewById(rootView, id);
      if (tourneyTextTop == null) {
        break missingId;
      }

      id = R.id.tourney_text_top_glow;
      BaseRepositionableTextView tourneyTextTopGlow = ViewBindings.findChildViewById(rootView, id);
      if (tourneyTextTopGlow == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; the cast requires a FrameLayout root.
      return new TokenAwardWhiteBoxContentShipBinding((FrameLayout) rootView, bottomText, congratulationsText, earnedText, vaultDoorImage, layerOne, layerThree, layerTwo, shipText, shipTextGlow, vaultText, tourneyTextBottom, vaultTextGlow, tourneyTextTop, tourneyTextTopGlow);
    }
    // The message's resource name comes from the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
