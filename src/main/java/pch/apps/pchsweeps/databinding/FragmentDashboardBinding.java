package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import pch.apps.pchsweeps.ui.common.CalvaRaBarWrapperView;
import pch.apps.pchsweeps.ui.dashboard.ExpandableHeightRV;
import pch.apps.pchsweeps.ui.dashboard.tracker.DashboardChestTracker;

/**
 * Holds the dashboard views. The root is itself a CalvaRaBarWrapperView, and calvaRaBarTop
 * is a separate field of the same type, so the two must not be confused.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  public final CalvaRaBarWrapperView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CalvaRaBarWrapperView calvaRaBarTop;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View footerView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ExpandableHeightRV expandableList;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final RelativeLayout bannerPanel;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DashboardChestTracker leftChestTracker;

  @NonNull
  public final DashboardChestTracker rightChestTracker;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View topDivider;

  /**
   * Arguments are stored in the order given, with no checks. Many share a type (ImageView, View,
   * LinearLayout, TextView, DashboardChestTracker), so swapping two of them compiles but binds the
   * wrong view.
   */
  public FragmentDashboardBinding(@NonNull final CalvaRaBarWrapperView rootView,
      @NonNull final ConstraintLayout constraintLayout,
      @NonNull final CalvaRaBarWrapperView calvaRaBarTop,
      @NonNull final View bottomDivider, @NonNull final View footerView,
      @NonNull final ImageView bannerImage, @NonNull final ImageView firstImage,
      @NonNull final View overlayView, @NonNull final ImageView headerImage,
      @NonNull final View separatorView, @NonNull final ExpandableHeightRV expandableList,
      @NonNull final Space spacer, @NonNull final LinearLayout bottomPanel,
      @NonNull final LinearLayout leftPanel, @NonNull final RelativeLayout bannerPanel,
      @NonNull final ImageView secondImage, @NonNull final ViewPager viewPager,
      @NonNull final RelativeLayout headerPanel, @NonNull final ImageView thirdImage,
      @NonNull final ScrollView scrollView,
      @NonNull final DashboardChestTracker leftChestTracker,
      @NonNull final DashboardChestTracker rightChestTracker,
      @NonNull final TextView footerText, @NonNull final TextView subtitleText,
      @NonNull final TextView titleText, @NonNull final LinearLayout rightPanel,
      @NonNull final View shadowView, @NonNull final View topDivider) {
    // Every field is final, so this assignment is the only place each reference is set. A view
    // replaced in the hierarchy later is not reflected here.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.calvaRaBarTop = calvaRaBarTop;
    this.bottomDivider = bottomDivider;
    this.footerView = footerView;
    this.bannerImage = bannerImage;
    this.firstImage = firstImage;
    this.overlayView = overlayView;
    this.headerImage = headerImage;
    this.separatorView = separatorView;
    this.expandableList = expandableList;
    this.spacer = spacer;
    this.bottomPanel = bottomPanel;
    this.leftPanel = leftPanel;
    this.bannerPanel = bannerPanel;
    this.secondImage = secondImage;
    this.viewPager = viewPager;
    this.headerPanel = headerPanel;
    this.thirdImage = thirdImage;
    this.scrollView = scrollView;
    this.leftChestTracker = leftChestTracker;
    this.rightChestTracker = rightChestTracker;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rightPanel = rightPanel;
    this.shadowView = shadowView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
