/*
 * Inflates the winners section layout into a caller's parent and binds a title, two arrow images
 * and a ViewPager2, with the parent as root. bind searches in title, left arrow, right arrow,
 * pager order and throws an exception naming the first id not found.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class DailyCashWinnersSectionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  /**
   * A ViewPager2; any other class at R.id.pager fails the typed assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 pager;

  public DailyCashWinnersSectionViewBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashWinnersSectionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit null check; the annotation has no effect at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent before the lookups.
    inflater.inflate(R.layout.fenravio_winners_section_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DailyCashWinnersSectionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      // Checked only after left_arrow is found.
      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView is the parent as given; there is no cast, so any ViewGroup is accepted.
      return new DailyCashWinnersSectionViewBinding(rootView, titleText, leftArrow, rightArrow, pager);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
