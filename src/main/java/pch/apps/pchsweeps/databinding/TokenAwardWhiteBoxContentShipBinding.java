package pch.apps.pchsweeps.databinding;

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
 * Holds the views of the ship variant. Its root is a FrameLayout, and it keeps a vault door image
 * alongside the ship and vault texts.
 */
public final class TokenAwardWhiteBoxContentShipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseRepositionableTextView bottomText;

  @NonNull
  public final BaseRepositionableTextView congratulationsText;

  @NonNull
  public final BaseRepositionableTextView earnedText;

  @NonNull
  public final ImageView vaultDoorImage;

  @NonNull
  public final RelativeLayout layerOne;

  @NonNull
  public final RelativeLayout layerThree;

  @NonNull
  public final RelativeLayout layerTwo;

  @NonNull
  public final ShipGlowingBreakeableAnimatedTextView shipText;

  @NonNull
  public final BaseGlowingTextView shipTextGlow;

  /**
   * Same class as shipText. Only the position of the argument separates the two.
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
   * Arguments are positional. shipText and vaultText share a type, as do shipTextGlow and
   * vaultTextGlow, so swapping either pair compiles silently.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
