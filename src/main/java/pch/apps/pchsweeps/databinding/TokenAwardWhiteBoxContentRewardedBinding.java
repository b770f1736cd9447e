package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;

/**
 * Holds the views of the rewarded variant. It has only one layer and no glow views, unlike the
 * other token award boxes.
 */
public final class TokenAwardWhiteBoxContentRewardedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseRepositionableTextView priceText;

  @NonNull
  public final RelativeLayout layerOne;

  @NonNull
  public final BaseRepositionableTextView rewardedText;

  @NonNull
  public final BaseRepositionableTextView ticketText;

  @NonNull
  public final BaseRepositionableTextView topicText;

  /**
   * All four text arguments share one type, so their order alone decides which view each field
   * gets.
   */
  public TokenAwardWhiteBoxContentRewardedBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseRepositionableTextView priceText, @NonNull RelativeLayout layerOne,
      @NonNull BaseRepositionableTextView rewardedText,
      @NonNull BaseRepositionableTextView ticketText,
      @NonNull BaseRepositionableTextView topicText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.layerOne = layerOne;
    this.rewardedText = rewardedText;
    this.ticketText = ticketText;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
