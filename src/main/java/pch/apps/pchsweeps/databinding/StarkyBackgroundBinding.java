/*
 * Wraps the starky_background layout so callers reach its fifteen star views through final fields
 * instead of repeated lookups. inflate builds the view tree, adds it to parent when one is given,
 * then looks up the spacer and the stars in a fixed order inside a labeled block. The shared id
 * variable always holds the ID being tried, so the first failed lookup jumps out of the block and
 * the code after it reports that ID. A binding is built only when every lookup succeeds, and
 * getRoot returns the layout's RelativeLayout root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteStar;

/**
 * Holds the root and all fifteen star views, fixed at construction; the fields are public final,
 * so callers read them directly and cannot swap in other views.
 */
public final class StarkyBackgroundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseWhiteStar star;

  @NonNull
  public final BaseWhiteStar star1;

  @NonNull
  public final BaseWhiteStar star10;

  @NonNull
  public final BaseWhiteStar star11;

  @NonNull
  public final BaseWhiteStar star12;

  @NonNull
  public final BaseWhiteStar star13;

  @NonNull
  public final BaseWhiteStar star14;

  @NonNull
  public final BaseWhiteStar star2;

  @NonNull
  public final BaseWhiteStar star3;

  @NonNull
  public final BaseWhiteStar star4;

  @NonNull
  public final BaseWhiteStar star5;

  @NonNull
  public final BaseWhiteStar star6;

  @NonNull
  public final BaseWhiteStar star7;

  @NonNull
  public final BaseWhiteStar star8;

  @NonNull
  public final BaseWhiteStar star9;

  /**
   * Stores each argument as given, with no checks; inflate is the path that guarantees every view
   * came from a successful lookup. star10 to star14 come before star2 in the parameter list,
   * matching the call in inflate, so a new star must go in the same spot in both places.
   */
  public StarkyBackgroundBinding(@NonNull RelativeLayout rootView, @NonNull BaseWhiteStar star,
      @NonNull BaseWhiteStar star1, @NonNull BaseWhiteStar star10, @NonNull BaseWhiteStar star11,
      @NonNull BaseWhiteStar star12, @NonNull BaseWhiteStar star13, @NonNull BaseWhiteStar star14,
      @NonNull BaseWhiteStar star2, @NonNull BaseWhiteStar star3, @NonNull BaseWhiteStar star4,
      @NonNull BaseWhiteStar star5, @NonNull BaseWhiteStar star6, @NonNull BaseWhiteStar star7,
      @NonNull BaseWhiteStar star8, @NonNull BaseWhiteStar star9) {
    this.rootView = rootView;
    this.star = star;
    this.star1 = star1;
    this.star10 = star10;
    this.star11 = star11;
    this.star12 = star12;
    this.star13 = star13;
    this.star14 = star14;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.star7 = star7;
    this.star8 = star8;
    this.star9 = star9;
  }

  /**
   * Returns the RelativeLayout that inflate cast from the inflated root; when a parent was passed,
   * this is the same view already added to that parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates starky_background and adds the root to parent when one is given. Throws NullPointerException naming the
   * first required ID that is not found under the root.
   */
  @NonNull
  public static StarkyBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false means the inflater does not attach the view, so the explicit addView below is
    // the only attach. When parent is non-null, it adds the root to parent exactly once.
    View root = inflater.inflate(R.layout.starky_background, parent, false);
    if (parent != null) {
      parent.addView(root);
    }
    // After the labeled block, this holds the first ID that was not found, which the error message
    // reports.
    int id;
    missingId: {
      // The spacer must exist for inflate to succeed, even though no field holds it; without it
      // the error names spacer and no star is looked up.
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(root, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.star;
      BaseWhiteStar star = ViewBindings.findChildViewById(root, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.star1;
      BaseWhiteStar star1 = ViewBindings.findChildViewById(root, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star10;
      BaseWhiteStar star10 = ViewBindings.findChildViewById(root, id);
      if (star10 == null) {
        break missingId;
      }

      id = R.id.star11;
      BaseWhiteStar star11 = ViewBindings.findChildViewById(root, id);
      if (star11 == null) {
        break missingId;
      }

      id = R.id.star12;
      BaseWhiteStar star12 = ViewBindings.findChildViewById(root, id);
      if (star12 == null) {
        break missingId;
      }

      id = R.id.star13;
      BaseWhiteStar star13 = ViewBindings.findChildViewById(root, id);
      if (star13 == null) {
        break missingId;
      }

      id = R.id.star14;
      BaseWhiteStar star14 = ViewBindings.findChildViewById(root, id);
      if (star14 == null) {
        break missingId;
      }

      // The order decides which ID is reported: if both star3 and star12 are absent, the error
      // names star12, because star10 through star14 are checked before star2 through star9.
      id = R.id.star2;
      BaseWhiteStar star2 = ViewBindings.findChildViewById(root, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      BaseWhiteStar star3 = ViewBindings.findChildViewById(root, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      BaseWhiteStar star4 = ViewBindings.findChildViewById(root, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      BaseWhiteStar star5 = ViewBindings.findChildViewById(root, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star6;
      BaseWhiteStar star6 = ViewBindings.findChildViewById(root, id);
      if (star6 == null) {
        break missingId;
      }

      id = R.id.star7;
      BaseWhiteStar star7 = ViewBindings.findChildViewById(root, id);
      if (star7 == null) {
        break missingId;
      }

      id = R.id.star8;
      BaseWhiteStar star8 = ViewBindings.findChildViewById(root, id);
      if (star8 == null) {
        break missingId;
      }

      id = R.id.star9;
      BaseWhiteStar star9 = ViewBindings.findChildViewById(root, id);
      if (star9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new StarkyBackgroundBinding((RelativeLayout) root, star, star1, star10, star11,
          star12, star13, star14, star2, star3, star4, star5, star6, star7, star8, star9);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so an absent star3
    // gives a message ending in id/star3.
    String missingId = root.getResources().getResourceName(id);
    // By this point the root may already be in parent, so a failed inflate can leave the view
    // attached there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
