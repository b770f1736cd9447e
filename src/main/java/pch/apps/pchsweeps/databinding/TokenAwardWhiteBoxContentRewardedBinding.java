/*
 * Binds the five views of the token_award_white_box_content_rewarded layout, under a
 * RelativeLayout root, to final fields. inflate inflates the layout and calls bind on its root.
 * bind resolves the ids in order and throws a NullPointerException that names the first id with no
 * view; otherwise it returns a fully populated binding.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;

/**
 * The constructor stores references without checks; bind is the path that guarantees each field is
 * non-null.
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
   * The order is priceText, layerOne, then three more text views of the same type, so misplacing
   * one of those text views still compiles and binds the wrong field.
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

  @NonNull
  public static TokenAwardWhiteBoxContentRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root stays detached even though parent was used for layout
   * params; with true, parent must be non-null for addView.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentRewardedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.token_award_white_box_content_rewarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For each id, id is set, the view is searched among rootView's descendants, and a null result
   * jumps to the exception, whose message is built from the id that failed.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentRewardedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_text;
      BaseRepositionableTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.layerOne;
      RelativeLayout layerOne = ViewBindings.findChildViewById(rootView, id);
      if (layerOne == null) {
        break missingId;
      }

      id = R.id.rewarded_text;
      BaseRepositionableTextView rewardedText = ViewBindings.findChildViewById(rootView, id);
      if (rewardedText == null) {
        break missingId;
      }

      id = R.id.ticket_text;
      BaseRepositionableTextView ticketText = ViewBindings.findChildViewById(rootView, id);
      if (ticketText == null) {
        break missingId;
      }

      id = R.id.topic_text;
      BaseRepositionableTextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the RelativeLayout cast fails for any other root
      // class.
      return new TokenAwardWhiteBoxContentRewardedBinding((RelativeLayout) rootView, priceText, layerOne, rewardedText, ticketText, topicText);
    }
    // Resolving the name needs the id to exist in rootView's resources; the text appended to the
    // fixed prefix is that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
