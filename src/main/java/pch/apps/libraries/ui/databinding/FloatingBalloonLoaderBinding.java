/*
 * Holds typed references to the sixteen views of the floating_balloon_loader layout under its
 * RelativeLayout root: ten balloon images, the loading text container, a text view and three dot
 * views. The inflate overloads inflate the layout unattached, add it to a parent only when asked
 * and pass the root to bind. bind looks up all fifteen child IDs in a fixed order, and the binding
 * exists only if every one is found. Otherwise a NullPointerException names the first missing ID.
 */
package pch.apps.libraries.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.ui.R;

/**
 * View binding for layout floating_balloon_loader.
 */
public final class FloatingBalloonLoaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * balloon1 through balloon10 are ten separate fields in ID order, not an array, so code that
   * walks them must name each one.
   */
  @NonNull
  public final ImageView balloon1;

  @NonNull
  public final ImageView balloon2;

  @NonNull
  public final ImageView balloon3;

  @NonNull
  public final ImageView balloon4;

  @NonNull
  public final ImageView balloon5;

  @NonNull
  public final ImageView balloon6;

  @NonNull
  public final ImageView balloon7;

  @NonNull
  public final ImageView balloon8;

  @NonNull
  public final ImageView balloon9;

  @NonNull
  public final ImageView balloon10;

  /**
   * loadingText is the LinearLayout container, while tvLoading is the TextView, found separately
   * by its own ID.
   */
  @NonNull
  public final LinearLayout loadingText;

  @NonNull
  public final TextView tvLoading;

  /**
   * The three dots are bound as plain Views, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View animatedDot1;

  @NonNull
  public final View animatedDot2;

  @NonNull
  public final View animatedDot3;

  public FloatingBalloonLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView balloon1,
      @NonNull ImageView balloon2,
      @NonNull ImageView balloon3,
      @NonNull ImageView balloon4,
      @NonNull ImageView balloon5,
      @NonNull ImageView balloon6,
      @NonNull ImageView balloon7,
      @NonNull ImageView balloon8,
      @NonNull ImageView balloon9,
      @NonNull ImageView balloon10,
      @NonNull LinearLayout loadingText,
      @NonNull TextView tvLoading,
      @NonNull View animatedDot1,
      @NonNull View animatedDot2,
      @NonNull View animatedDot3) {
    this.rootView = rootView;
    this.balloon1 = balloon1;
    this.balloon2 = balloon2;
    this.balloon3 = balloon3;
    this.balloon4 = balloon4;
    this.balloon5 = balloon5;
    this.balloon6 = balloon6;
    this.balloon7 = balloon7;
    this.balloon8 = balloon8;
    this.balloon9 = balloon9;
    this.balloon10 = balloon10;
    this.loadingText = loadingText;
    this.tvLoading = tvLoading;
    this.animatedDot1 = animatedDot1;
    this.animatedDot2 = animatedDot2;
    this.animatedDot3 = animatedDot3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingBalloonLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so no container applies the root's layout params
    // from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingBalloonLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so a non-null parent only supplies
    // layout params here and the add on the next line is the single attach. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.floating_balloon_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingBalloonLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss, with id left holding that view's ID;
    // if balloon7 is missing, the six balloons already found are discarded and loading_text
    // onwards is never checked.
    missingId: {
      id = R.id.balloon1;
      ImageView balloon1 = ViewBindings.findChildViewById(rootView, id);
      if (balloon1 == null) {
        break missingId;
      }

      id = R.id.balloon2;
      ImageView balloon2 = ViewBindings.findChildViewById(rootView, id);
      if (balloon2 == null) {
        break missingId;
      }

      id = R.id.balloon3;
      ImageView balloon3 = ViewBindings.findChildViewById(rootView, id);
      if (balloon3 == null) {
        break missingId;
      }

      id = R.id.balloon4;
      ImageView balloon4 = ViewBindings.findChildViewById(rootView, id);
      if (balloon4 == null) {
        break missingId;
      }

      id = R.id.balloon5;
      ImageView balloon5 = ViewBindings.findChildViewById(rootView, id);
      if (balloon5 == null) {
        break missingId;
      }

      id = R.id.balloon6;
      ImageView balloon6 = ViewBindings.findChildViewById(rootView, id);
      if (balloon6 == null) {
        break missingId;
      }

      id = R.id.balloon7;
      ImageView balloon7 = ViewBindings.findChildViewById(rootView, id);
      if (balloon7 == null) {
        break missingId;
      }

      id = R.id.balloon8;
      ImageView balloon8 = ViewBindings.findChildViewById(rootView, id);
      if (balloon8 == null) {
        break missingId;
      }

      id = R.id.balloon9;
      ImageView balloon9 = ViewBindings.findChildViewById(rootView, id);
      if (balloon9 == null) {
        break missingId;
      }

      id = R.id.balloon10;
      ImageView balloon10 = ViewBindings.findChildViewById(rootView, id);
      if (balloon10 == null) {
        break missingId;
      }

      id = R.id.loading_text;
      LinearLayout loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.animated_dot1;
      View animatedDot1 = ViewBindings.findChildViewById(rootView, id);
      if (animatedDot1 == null) {
        break missingId;
      }

      id = R.id.animated_dot2;
      View animatedDot2 = ViewBindings.findChildViewById(rootView, id);
      if (animatedDot2 == null) {
        break missingId;
      }

      id = R.id.animated_dot3;
      View animatedDot3 = ViewBindings.findChildViewById(rootView, id);
      if (animatedDot3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all
      // fifteen lookups succeed.
      return new FloatingBalloonLoaderBinding((RelativeLayout) rootView, balloon1, balloon2, balloon3, balloon4, balloon5, balloon6, balloon7, balloon8, balloon9, balloon10, loadingText, tvLoading, animatedDot1, animatedDot2, animatedDot3);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
