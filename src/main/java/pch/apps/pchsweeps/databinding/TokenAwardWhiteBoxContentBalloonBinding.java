/*
 * Holds typed references to the views of the token_award_white_box_content_balloon layout, so
 * callers can reach them without repeated findViewById calls. Both inflate overloads inflate the
 * layout and hand its top view to bind. bind looks up the thirteen required child ids one after
 * another and then builds the binding through the constructor. The first id with no matching view
 * stops the bind with a NullPointerException that names that id, so a binding never holds a null
 * field. The layout's top view must be a FrameLayout, or the cast in bind fails.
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

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst.GlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;

/**
 * Instances normally come from bind, directly or through inflate; the public constructor only
 * stores what it is given and performs no lookup or check.
 */
public final class TokenAwardWhiteBoxContentBalloonBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; typed FrameLayout because bind casts the
   * root to that class before constructing.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BaseRepositionableTextView bottomText;

  @NonNull
  public final BaseRepositionableTextView congratulationsText;

  @NonNull
  public final BaseRepositionableTextView earnedText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout layerOne;

  @NonNull
  public final RelativeLayout layerThree;

  /**
   * Uses the GlowingBreakeableAnimatedTextView from the ballonburst package, which differs from
   * the class with the same simple name used by the Original binding; an import change here alters
   * which widget the layout must declare.
   */
  @NonNull
  public final GlowingBreakeableAnimatedTextView tokenText;

  @NonNull
  public final BaseGlowingTextView tokenTextGlow;

  @NonNull
  public final GlowingBreakeableAnimatedTextView tourneyText;

  @NonNull
  public final BaseRepositionableTextView tourneyTextBottom;

  @NonNull
  public final BaseGlowingTextView tourneyTextGlow;

  @NonNull
  public final BaseRepositionableTextView tourneyTextTop;

  @NonNull
  public final BaseRepositionableTextView tourneyTextTopGlow;

  /**
   * Parameter order must match the single call in bind. Many parameters share a type, so swapping
   * two of them would still compile and would silently bind views to the wrong fields.
   */
  public TokenAwardWhiteBoxContentBalloonBinding(@NonNull FrameLayout rootView,
      @NonNull BaseRepositionableTextView bottomText,
      @NonNull BaseRepositionableTextView congratulationsText,
      @NonNull BaseRepositionableTextView earnedText, @NonNull ImageView icon,
      @NonNull RelativeLayout layerOne, @NonNull RelativeLayout layerThree,
      @NonNull GlowingBreakeableAnimatedTextView tokenText,
      @NonNull BaseGlowingTextView tokenTextGlow,
      @NonNull GlowingBreakeableAnimatedTextView tourneyText,
      @NonNull BaseRepositionableTextView tourneyTextBottom,
      @NonNull BaseGlowingTextView tourneyTextGlow,
      @NonNull BaseRepositionableTextView tourneyTextTop,
      @NonNull BaseRepositionableTextView tourneyTextTopGlow) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.congratulationsText = congratulationsText;
    this.earnedText = earnedText;
    this.icon = icon;
    this.layerOne = layerOne;
    this.layerThree = layerThree;
    this.tokenText = tokenText;
    this.tokenTextGlow = tokenTextGlow;
    this.tourneyText = tourneyText;
    this.tourneyTextBottom = tourneyTextBottom;
    this.tourneyTextGlow = tourneyTextGlow;
    this.tourneyTextTop = tourneyTextTop;
    this.tourneyTextTopGlow = tourneyTextTopGlow;
  }

  /**
   * Returns the stored root, which is the same object bind received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the call returns the layout's own root rather than the
   * parent, while parent can still supply layout params; the separate addView attaches it only on
   * request. attachToParent true requires a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentBalloonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.token_award_white_box_content_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so when a break leaves the labelled block it still holds
   * the id that failed. Example: if bottom_text and congratulations_text are found but earned_text
   * is not, id holds R.id.earned_text and the exception message ends with that id's resource name.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentBalloonBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the return and falls through to the exception below;
    // only a complete run of lookups reaches the constructor.
    missingId: {
      id = R.id.bottom_text;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.token_text;
      GlowingBreakeableAnimatedTextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      id = R.id.token_text_glow;
      BaseGlowingTextView tokenTextGlow = ViewBindings.findChildViewById(rootView, id);
      if (tokenTextGlow == null) {
        break missingId;
      }

      id = R.id.tourney_text;
      GlowingBreakeableAnimatedTextView tourneyText = ViewBindings.findChildViewById(rootView, id);
      if (tourneyText == null) {
        break missingId;
      }

      id = R.id.tourney_text_bottom;
      BaseRepositionableTextView tourneyTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (tourneyTextBottom == null) {
        break missingId;
      }

      id = R.id.tourney_text_glow;
      BaseGlowingTextView tourneyTextGlow = ViewBindings.findChildViewById(rootView, id);
      if (tourneyTextGlow == null) {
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

      // Reached only after all thirteen lookups succeed; the FrameLayout cast throws
      // ClassCastException if the layout's top view is some other class.
      return new TokenAwardWhiteBoxContentBalloonBinding((FrameLayout) rootView, bottomText, congratulationsText, earnedText, icon, layerOne, layerThree, tokenText, tokenTextGlow, tourneyText, tourneyTextBottom, tourneyTextGlow, tourneyTextTop, tourneyTextTopGlow);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
