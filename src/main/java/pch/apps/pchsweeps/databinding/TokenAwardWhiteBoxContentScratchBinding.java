/*
 * Binds the token_award_white_box_content_scratch layout, under a RelativeLayout root, to
 * twenty-three typed view fields. Both inflate overloads inflate the layout and delegate to bind.
 * bind looks up each id in a fixed order, storing the current id before each search, and
 * constructs the binding only when all of them resolve. Any missing id ends binding with a
 * NullPointerException naming that resource, so no field of an instance is null. Callers read the
 * public final fields directly; nothing in this binding changes them after construction.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch.ScratchGlowingBreakeableAnimatedTextView;

/**
 * Instances are meant to come from bind; direct construction skips the id lookups and the root
 * cast.
 */
public final class TokenAwardWhiteBoxContentScratchBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseRepositionableTextView bottomText;

  @NonNull
  public final BaseRepositionableTextView congratulationsText;

  @NonNull
  public final BaseRepositionableTextView earnedText;

  @NonNull
  public final RelativeLayout layerOne;

  @NonNull
  public final RelativeLayout layerThree;

  @NonNull
  public final RelativeLayout layerTwo;

  /**
   * Declared as the scratch package's ScratchGlowingBreakeableAnimatedTextView, so the view with
   * R.id.token_scratch_text must be that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ScratchGlowingBreakeableAnimatedTextView tokenScratchText;

  @NonNull
  public final BaseGlowingTextView tokenScratchTextGlow;

  @NonNull
  public final RelativeLayout scratchViewLayer;

  /**
   * Uses the base package's BaseGlowingBreakeableAnimatedTextView, unlike tokenScratchText, which
   * uses the scratch subclass.
   */
  @NonNull
  public final BaseGlowingBreakeableAnimatedTextView glowBreakText;

  @NonNull
  public final BaseRepositionableTextView scratchTextTop;

  @NonNull
  public final BaseRepositionableTextView scratchTextTopGlow;

  @NonNull
  public final BaseRepositionableTextView topText;

  /**
   * Typed as plain View, so any view class carrying R.id.value_anchor satisfies the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View valueAnchor;

  @NonNull
  public final TextView startLabel;

  /**
   * topScratchCover and bottomScratchCover share a type and sit next to each other in the
   * constructor, so swapping them compiles without error.
   */
  @NonNull
  public final ImageView topScratchCover;

  @NonNull
  public final ImageView bottomScratchCover;

  @NonNull
  public final RelativeLayout awardContainer;

  /**
   * A LinearLayout, the only one in this binding; the layout's view with R.id.award_row must be a
   * LinearLayout for the assignment in bind to hold.
   */
  @NonNull
  public final LinearLayout awardRow;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView secondLeftLabel;

  @NonNull
  public final ImageView cornerCoin;

  @NonNull
  public final TextView rightLabel;

  /**
   * Arguments are positional. The five RelativeLayouts are layerOne, layerThree, layerTwo, then
   * scratchViewLayer after the glow text and awardContainer after the scratch covers, so a
   * misordered call still compiles.
   */
  public TokenAwardWhiteBoxContentScratchBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseRepositionableTextView bottomText,
      @NonNull BaseRepositionableTextView congratulationsText,
      @NonNull BaseRepositionableTextView earnedText,
      @NonNull RelativeLayout layerOne, @NonNull RelativeLayout layerThree,
      @NonNull RelativeLayout layerTwo,
      @NonNull ScratchGlowingBreakeableAnimatedTextView tokenScratchText,
      @NonNull BaseGlowingTextView tokenScratchTextGlow,
      @NonNull RelativeLayout scratchViewLayer,
      @NonNull BaseGlowingBreakeableAnimatedTextView glowBreakText,
      @NonNull BaseRepositionableTextView scratchTextTop,
      @NonNull BaseRepositionableTextView scratchTextTopGlow,
      @NonNull BaseRepositionableTextView topText,
      @NonNull View valueAnchor,
      @NonNull TextView startLabel,
      @NonNull ImageView topScratchCover,
      @NonNull ImageView bottomScratchCover,
      @NonNull RelativeLayout awardContainer,
      @NonNull LinearLayout awardRow,
      @NonNull TextView leftLabel,
      @NonNull TextView secondLeftLabel,
      @NonNull ImageView cornerCoin,
      @NonNull TextView rightLabel) {
    // Each argument is copied into the field of the same name; nothing is validated, so arguments
    // passed directly instead of through bind are stored as given, nulls included.
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.congratulationsText = congratulationsText;
    this.earnedText = earnedText;
    this.layerOne = layerOne;
    this.layerThree = layerThree;
    this.layerTwo = layerTwo;
    this.tokenScratchText = tokenScratchText;
    this.tokenScratchTextGlow = tokenScratchTextGlow;
    this.scratchViewLayer = scratchViewLayer;
    this.glowBreakText = glowBreakText;
    this.scratchTextTop = scratchTextTop;
    this.scratchTextTopGlow = scratchTextTopGlow;
    this.topText = topText;
    this.valueAnchor = valueAnchor;
    this.startLabel = startLabel;
    this.topScratchCover = topScratchCover;
    this.bottomScratchCover = bottomScratchCover;
    this.awardContainer = awardContainer;
    this.awardRow = awardRow;
    this.leftLabel = leftLabel;
    this.secondLeftLabel = secondLeftLabel;
    this.cornerCoin = cornerCoin;
    this.rightLabel = rightLabel;
  }

  /**
   * Returns the stored RelativeLayout root unchanged.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the root comes back detached and without
   * container layout params.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the call return the layout's own root, not parent, and
   * bind needs that root. addView runs only when attachToParent is true and then needs a non-null
   * parent.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentScratchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.token_award_white_box_content_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-three lookups run in the order the fields are declared. Example: if the first thirteen
   * succeed and R.id.value_anchor is missing, id holds value_anchor when the break fires, and no
   * later id is searched.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentScratchBinding bind(@NonNull View rootView) {
    int id;
    // break from any check lands after the block, where the saved id is turned into the exception
    // message.
    missingId: {
      id = R.id.bottom_text;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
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

      id = R.id.token_scratch_text;
      ScratchGlowingBreakeableAnimatedTextView tokenScratchText = ViewBindings.findChildViewById(rootView, id);
      if (tokenScratchText == null) {
        break missingId;
      }

      id = R.id.token_scratch_text_glow;
      BaseGlowingTextView tokenScratchTextGlow = ViewBindings.findChildViewById(rootView, id);
      if (tokenScratchTextGlow == null) {
        break missingId;
      }

      id = R.id.scratch_view_layer;
      RelativeLayout scratchViewLayer = ViewBindings.findChildViewById(rootView, id);
      if (scratchViewLayer == null) {
        break missingId;
      }

      id = R.id.glow_break_text;
      BaseGlowingBreakeableAnimatedTextView glowBreakText = ViewBindings.findChildViewById(rootView, id);
      if (glowBreakText == null) {
        break missingId;
      }

      id = R.id.scratch_text_top;
      BaseRepositionableTextView scratchTextTop = ViewBindings.findChildViewById(rootView, id);
      if (scratchTextTop == null) {
        break missingId;
      }

      id = R.id.scratch_text_top_glow;
      BaseRepositionableTextView scratchTextTopGlow = ViewBindings.findChildViewById(rootView, id);
      if (scratchTextTopGlow == null) {
        break missingId;
      }

      id = R.id.top_text;
      BaseRepositionableTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.value_anchor;
      // The result is kept as plain View, so this check only confirms that the id exists in the
      // hierarchy.
      View valueAnchor = ViewBindings.findChildViewById(rootView, id);
      if (valueAnchor == null) {
        break missingId;
      }

      id = R.id.start_label;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = R.id.top_scratch_cover;
      ImageView topScratchCover = ViewBindings.findChildViewById(rootView, id);
      if (topScratchCover == null) {
        break missingId;
      }

      id = R.id.bottom_scratch_cover;
      ImageView bottomScratchCover = ViewBindings.findChildViewById(rootView, id);
      if (bottomScratchCover == null) {
        break missingId;
      }

      id = R.id.award_container;
      RelativeLayout awardContainer = ViewBindings.findChildViewById(rootView, id);
      if (awardContainer == null) {
        break missingId;
      }

      id = R.id.award_row;
      LinearLayout awardRow = ViewBindings.findChildViewById(rootView, id);
      if (awardRow == null) {
        break missingId;
      }

      id = R.id.left_label;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.second_left_label;
      TextView secondLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLeftLabel == null) {
        break missingId;
      }

      id = R.id.corner_coin;
      ImageView cornerCoin = ViewBindings.findChildViewById(rootView, id);
      if (cornerCoin == null) {
        break missingId;
      }

      id = R.id.right_label;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the RelativeLayout cast throws if the root
      // is another class.
      return new TokenAwardWhiteBoxContentScratchBinding((RelativeLayout) rootView, bottomText, congratulationsText, earnedText, layerOne, layerThree, layerTwo, tokenScratchText, tokenScratchTextGlow, scratchViewLayer, glowBreakText, scratchTextTop, scratchTextTopGlow, topText, valueAnchor, startLabel, topScratchCover, bottomScratchCover, awardContainer, awardRow, leftLabel, secondLeftLabel, cornerCoin, rightLabel);
    }
    // id here is always the id whose lookup returned null, because each assignment to id happens
    // just before its own check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
