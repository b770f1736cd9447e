package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for the winners section: a title, left and right arrow images, and a ViewPager2 that
 * pages through the winners.
 */
public final class DailyCashWinnersSectionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ViewPager2 pager;

  /**
   * leftArrow must come before rightArrow. Both are ImageViews, so a swap would tie each arrow to
   * the wrong direction without any compile error.
   */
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
}
