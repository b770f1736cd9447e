/*
 * Binds the token_award_white_box_content_original layout to fourteen typed view fields, with a
 * RelativeLayout as the root. An inflate overload inflates the layout and passes its root to bind.
 * bind resolves each id in a fixed order, starting with the coin container, and calls the
 * constructor only when all of them resolve. A single missing id aborts binding with a
 * NullPointerException that names the resource, so every field of a constructed instance refers to
 * a real view. The two animated text fields use the original package's
 * GlowingBreakeableAnimatedTextView rather than the balloon-burst one.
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

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseRepositionableTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.CoinContainer;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.GlowingBreakeableAnimatedTextView;

/**
 * Construction goes through bind or inflate; the constructor does not check that the views it
 * receives belong to the same hierarchy.
 */
public final class TokenAwardWhiteBoxContentOriginalBinding implements ViewBinding {
  /**
   * Root of the layout as cast by bind; getRoot exposes it under the View type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up first in bind, so a layout without R.id.coinContainer reports that id even when
   * later views are also missing.
   */
  @NonNull
  public final CoinContainer coinContainer;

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
   * Typed with the original package's GlowingBreakeableAnimatedTextView; the view declared in the
   * layout must be that class or a subclass for the assignment from findChildViewById to hold at
   * runtime.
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
   * layerThree comes before layerTwo in this parameter list, and both are RelativeLayouts, so a
   * call that lists them in numeric order compiles and swaps the two layers.
   */
  public TokenAwardWhiteBoxContentOriginalBinding(@NonNull RelativeLayout rootView,
      @NonNull CoinContainer coinContainer, @NonNull BaseRepositionableTextView bottomText,
      @NonNull BaseRepositionableTextView congratulationsText,
      @NonNull BaseRepositionableTextView earnedText,
      @NonNull RelativeLayout layerOne, @NonNull RelativeLayout layerThree,
      @NonNull RelativeLayout layerTwo, @NonNull GlowingBreakeableAnimatedTextView tokenText,
      @NonNull BaseGlowingTextView tokenTextGlow,
      @NonNull GlowingBreakeableAnimatedTextView tourneyText,
      @NonNull BaseRepositionableTextView tourneyTextBottom,
      @NonNull BaseGlowingTextView tourneyTextGlow,
      @NonNull BaseRepositionableTextView tourneyTextTop,
      @NonNull BaseRepositionableTextView tourneyTextTopGlow) {
    this.rootView = rootView;
    this.coinContainer = coinContainer;
    this.bottomText = bottomText;
    this.congratulationsText = congratulationsText;
    this.earnedText = earnedText;
    this.layerOne = layerOne;
    this.layerThree = layerThree;
    this.layerTwo = layerTwo;
    this.tokenText = tokenText;
    this.tokenTextGlow = tokenTextGlow;
    this.tourneyText = tourneyText;
    this.tourneyTextBottom = tourneyTextBottom;
    this.tourneyTextGlow = tourneyTextGlow;
    this.tourneyTextTop = tourneyTextTop;
    this.tourneyTextTopGlow = tourneyTextTopGlow;
  }

  /**
   * Returns the root cast by bind; it is never null for an instance built through bind.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment; the caller must add the returned
   * root to a container itself.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation because attachToRoot is false; the
   * explicit addView then attaches the root when attachToParent is true, and that path needs a
   * non-null parent.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentOriginalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.token_award_white_box_content_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups run in the order written, each recording its id first, and the first null
   * breaks out; the order therefore decides which missing id a layout error reports.
   */
  @NonNull
  public static TokenAwardWhiteBoxContentOriginalBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failing lookup one shared exit, so each check needs no message of its
    // own.
    missingId: {
      id = R.id.coinContainer;
      // Searches below rootView only; a view carrying R.id.coinContainer as the root itself would
      // not be found.
      CoinContainer coinContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinContainer == null) {
        break missingId;
      }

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

      // The cast requires the layout's top view to be a RelativeLayout; any other class throws
      // ClassCastException after all lookups have succeeded.
      return new TokenAwardWhiteBoxContentOriginalBinding((RelativeLayout) rootView, coinContainer, bottomText, congratulationsText, earnedText, layerOne, layerThree, layerTwo, tokenText, tokenTextGlow, tourneyText, tourneyTextBottom, tourneyTextGlow, tourneyTextTop, tourneyTextTopGlow);
    }
    // id still holds the value from the lookup that broke out, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
