/*
 * Binds fragment_tiles_subscreen, a LinearLayout root holding a banner, an animated black mask, a
 * hero tracker, a height-wrapping pager, a tiles RecyclerView and a wall-complete layout. Most of
 * these use the app's own view classes, so each id in the layout must carry the matching class.
 * inflate builds the tree and bind resolves the six children in order, throwing with the first
 * missing id's name.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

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

public final class FragmentTilesSubscreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Found at black_mask as the app's AnimatedBlackMask; another class at that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AnimatedBlackMask blackMask;

  @NonNull
  public final HeroTrackerView heroTracker;

  /**
   * Named viewPager like the dashboard's field, but typed HeightWrapContentViewPager here, so the
   * view_pager in this layout must be that class.
   */
  @NonNull
  public final HeightWrapContentViewPager viewPager;

  /**
   * A plain androidx RecyclerView at tiles_recycler_view; its items depend on whatever adapter
   * callers set on it.
   */
  @NonNull
  public final RecyclerView tilesRecyclerView;

  @NonNull
  public final WallCompleteLayout wallCompleteLayout;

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

  @NonNull
  public static FragmentTilesSubscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree is created unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTilesSubscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tiles_subscreen, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTilesSubscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // banner is checked first, so a layout missing it reports banner even if later views are
      // also absent.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.black_mask;
      AnimatedBlackMask blackMask = ViewBindings.findChildViewById(rootView, id);
      if (blackMask == null) {
        break missingId;
      }

      id = R.id.hero_tracker;
      HeroTrackerView heroTracker = ViewBindings.findChildViewById(rootView, id);
      if (heroTracker == null) {
        break missingId;
      }

      // view_pager is resolved before tiles_recycler_view and wall_complete_layout, so it is
      // reported first when several of these are missing.
      id = R.id.view_pager;
      HeightWrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tiles_recycler_view;
      RecyclerView tilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.wall_complete_layout;
      WallCompleteLayout wallCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallCompleteLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTilesSubscreenBinding((LinearLayout) rootView, banner, blackMask, heroTracker, viewPager, tilesRecyclerView, wallCompleteLayout);
    }
    // id holds the first id whose lookup returned null, e.g. hero_tracker when the banner and mask
    // were found but the tracker was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
