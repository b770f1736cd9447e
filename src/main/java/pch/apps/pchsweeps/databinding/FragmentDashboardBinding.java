/*
 * Collects the dashboard screen's root and thirty-seven child views into typed final fields, so
 * screen code reaches headers, panels, chest trackers, the pager and the list through one object.
 * inflate creates fragment_dashboard, optionally attaches it, and passes it to bind. bind walks
 * the ids in a fixed order, keeping each found view in a local, and builds the binding in one
 * constructor call only after every lookup succeeds. A single missing id ends the walk and throws
 * with that id's resource name, so a partly bound dashboard is never returned.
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
  /**
   * Returned by getRoot; it is the same view that was passed to bind, after the cast.
   */
  @NonNull
  public final CalvaRaBarWrapperView rootView;

  /**
   * Found by constraint_layout anywhere below the root, not necessarily as its direct child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CalvaRaBarWrapperView calvaRaBarTop;

  /**
   * Typed as a plain View, so only View-level calls such as visibility or background work on it
   * without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View footerView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * firstImage, secondImage and thirdImage come from three separate ids and are not an indexed
   * group; bind resolves them at different points of the walk.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final View separatorView;

  /**
   * Uses the app's ExpandableHeightRV type; the view at expandable_list must be that exact class
   * or the assignment in bind fails.
   */
  @NonNull
  public final ExpandableHeightRV expandableList;

  /**
   * A Space draws nothing; its only effect is the room it takes in layout.
   */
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

  /**
   * An androidx ViewPager; its pages depend on whichever adapter the screen code sets on it.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The left and right trackers share the DashboardChestTracker type, so swapping their
   * constructor arguments would compile and silently cross them.
   */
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

  @NonNull
  public final ImageView dailyCashSharedBellIV;

  @NonNull
  public final ImageView ivArch;

  @NonNull
  public final FrameLayout pagerContainer;

  @NonNull
  public final View missionBackground;

  /**
   * Each side keeps a highlight, an icon and a shadow; bind resolves the left trio before the
   * right trio.
   */
  @NonNull
  public final View leftHighlight;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View leftShadow;

  @NonNull
  public final View rightHighlight;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View rightShadow;

  /**
   * Takes every view in the order bind passes them. Many neighbouring parameters share a type
   * (View, ImageView, LinearLayout, TextView), so an argument out of place still compiles and
   * lands in the wrong field.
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
      @NonNull final View shadowView, @NonNull final View topDivider,
      @NonNull final ImageView dailyCashSharedBellIV, @NonNull final ImageView ivArch,
      @NonNull final FrameLayout pagerContainer, @NonNull final View missionBackground, @NonNull final View leftHighlight, @NonNull final ImageView leftIcon, @NonNull final View leftShadow, @NonNull final View rightHighlight, @NonNull final ImageView rightIcon, @NonNull final View rightShadow) {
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
    this.dailyCashSharedBellIV = dailyCashSharedBellIV;
    this.ivArch = ivArch;
    this.pagerContainer = pagerContainer;
    this.missionBackground = missionBackground;
    this.leftHighlight = leftHighlight;
    this.leftIcon = leftIcon;
    this.leftShadow = leftShadow;
    this.rightHighlight = rightHighlight;
    this.rightIcon = rightIcon;
    this.rightShadow = rightShadow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dashboard with no parent and leaves it unattached, so the root's layout
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachment waits for the check below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so the failure path always names the id just tried;
      // the walk starts at constraint_layout.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.calva_ra_bar_top;
      CalvaRaBarWrapperView calvaRaBarTop = ViewBindings.findChildViewById(rootView, id);
      if (calvaRaBarTop == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // If the view at expandable_list is of another class, this throws ClassCastException rather
      // than the missing-id error.
      id = R.id.expandable_list;
      ExpandableHeightRV expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.banner_panel;
      RelativeLayout bannerPanel = ViewBindings.findChildViewById(rootView, id);
      if (bannerPanel == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // In this layout view_pager must be a plain ViewPager; FragmentTilesSubscreenBinding maps
      // the same id name to a different pager class in its own layout.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.header_panel;
      RelativeLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The two trackers use separate ids and the left one is tried first, so a layout missing
      // both reports left_chest_tracker.
      id = R.id.left_chest_tracker;
      DashboardChestTracker leftChestTracker = ViewBindings.findChildViewById(rootView, id);
      if (leftChestTracker == null) {
        break missingId;
      }

      id = R.id.right_chest_tracker;
      DashboardChestTracker rightChestTracker = ViewBindings.findChildViewById(rootView, id);
      if (rightChestTracker == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.daily_cash_shared_bell_iv;
      ImageView dailyCashSharedBellIV = ViewBindings.findChildViewById(rootView, id);
      if (dailyCashSharedBellIV == null) {
        break missingId;
      }

      id = R.id.iv_arch;
      ImageView ivArch = ViewBindings.findChildViewById(rootView, id);
      if (ivArch == null) {
        break missingId;
      }

      // pager_container is resolved after view_pager, so a missing container is reported only when
      // the pager itself was found.
      id = R.id.pager_container;
      FrameLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.mission_background;
      View missionBackground = ViewBindings.findChildViewById(rootView, id);
      if (missionBackground == null) {
        break missingId;
      }

      id = R.id.left_highlight;
      View leftHighlight = ViewBindings.findChildViewById(rootView, id);
      if (leftHighlight == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_shadow;
      View leftShadow = ViewBindings.findChildViewById(rootView, id);
      if (leftShadow == null) {
        break missingId;
      }

      id = R.id.right_highlight;
      View rightHighlight = ViewBindings.findChildViewById(rootView, id);
      if (rightHighlight == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-seven ids resolved.
      id = R.id.right_shadow;
      View rightShadow = ViewBindings.findChildViewById(rootView, id);
      if (rightShadow == null) {
        break missingId;
      }

      // The root is cast to CalvaRaBarWrapperView only here, after every child lookup has
      // succeeded; a root of another type then throws ClassCastException.
      return new FragmentDashboardBinding((CalvaRaBarWrapperView) rootView, constraintLayout, calvaRaBarTop, bottomDivider, footerView, bannerImage, firstImage, overlayView, headerImage, separatorView, expandableList, spacer, bottomPanel, leftPanel, bannerPanel, secondImage, viewPager, headerPanel, thirdImage, scrollView, leftChestTracker, rightChestTracker, footerText, subtitleText, titleText, rightPanel, shadowView, topDivider, dailyCashSharedBellIV, ivArch, pagerContainer, missionBackground, leftHighlight, leftIcon, leftShadow, rightHighlight, rightIcon, rightShadow);
    }
    // id holds the first id that came back null. For example, with both scroll_view and
    // footer_text absent the message names scroll_view, because scroll_view is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
