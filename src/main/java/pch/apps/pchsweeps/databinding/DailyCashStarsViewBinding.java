/*
 * Binds a layout of eight star ImageViews that is inflated directly into a caller-given parent,
 * which then serves as the binding's root. inflate attaches the layout's content to the parent and
 * hands the parent to bind. bind requires star1 through star8, in that order, and stores them as
 * final fields.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout fenravio_stars_view.
 */
public final class DailyCashStarsViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate, this is the parent container, not a view created
   * from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final ImageView star6;

  @NonNull
  public final ImageView star7;

  @NonNull
  public final ImageView star8;

  public DailyCashStarsViewBinding(@NonNull View rootView,
      @NonNull ImageView star1,
      @NonNull ImageView star2,
      @NonNull ImageView star3,
      @NonNull ImageView star4,
      @NonNull ImageView star5,
      @NonNull ImageView star6,
      @NonNull ImageView star7,
      @NonNull ImageView star8) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.star7 = star7;
    this.star8 = star8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashStarsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaching form of inflate adds the layout's views to parent. Its return value is not
    // used because bind searches from parent.
    inflater.inflate(R.layout.fenravio_stars_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DailyCashStarsViewBinding bind(@NonNull View rootView) {
    int id;
    // Stars are checked in numeric order, and id is set before each search, so the first missing
    // star is the one named. Example: with star1 to star4 present and star5 absent, the message
    // names star5 even if later stars are also missing.
    missingId: {
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star6;
      ImageView star6 = ViewBindings.findChildViewById(rootView, id);
      if (star6 == null) {
        break missingId;
      }

      id = R.id.star7;
      ImageView star7 = ViewBindings.findChildViewById(rootView, id);
      if (star7 == null) {
        break missingId;
      }

      id = R.id.star8;
      ImageView star8 = ViewBindings.findChildViewById(rootView, id);
      if (star8 == null) {
        break missingId;
      }

      return new DailyCashStarsViewBinding(rootView, star1, star2, star3, star4, star5, star6, star7, star8);
    }
    // getResourceName turns the int id into a readable package:type/entry name. For example, a
    // missing star5 gives a name ending in id/star5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
