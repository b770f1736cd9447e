package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.tiles_subscreen.AnimatedBlackMask;
import pch.apps.pchsweeps.ui.tiles_subscreen.Banner;
import pch.apps.pchsweeps.ui.tiles_subscreen.HeightWrapContentViewPager;
import pch.apps.pchsweeps.ui.tiles_subscreen.HeroTrackerView;
import pch.apps.pchsweeps.ui.tiles_subscreen.WallCompleteLayout;

/**
 * Holds the tiles subscreen views, with a LinearLayout as the root. The pager is a
 * HeightWrapContentViewPager rather than a plain ViewPager, so code that needs its subtype can use
 * the field without a cast.
 */
public final class FragmentTilesSubscreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AnimatedBlackMask blackMask;

  @NonNull
  public final HeroTrackerView heroTracker;

  @NonNull
  public final HeightWrapContentViewPager viewPager;

  @NonNull
  public final RecyclerView tilesRecyclerView;

  @NonNull
  public final WallCompleteLayout wallCompleteLayout;

  /**
   * Each parameter has a distinct type except the root, so a misordered call is mostly caught at
   * compile time.
   */
  public FragmentTilesSubscreenBinding(@NonNull final LinearLayout rootView,
      @NonNull final Banner banner, @NonNull final AnimatedBlackMask blackMask,
      @NonNull final HeroTrackerView heroTracker,
      @NonNull final HeightWrapContentViewPager viewPager,
      @NonNull final RecyclerView tilesRecyclerView,
      @NonNull final WallCompleteLayout wallCompleteLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.blackMask = blackMask;
    this.heroTracker = heroTracker;
    this.viewPager = viewPager;
    this.tilesRecyclerView = tilesRecyclerView;
    this.wallCompleteLayout = wallCompleteLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
