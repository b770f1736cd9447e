/*
 * Binds item_dashboard_hub_tile, a RelativeLayout root holding a tile image, an inner
 * RelativeLayout container and a ClockCountdown. inflate builds one tile and bind resolves the
 * three children by id, throwing with the first missing one's name. Each inflate builds a separate
 * tree, so every binding holds only that tile's views.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;

public final class ItemDashboardHubTileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView tileImage;

  /**
   * Shares the RelativeLayout type with rootView but is a separate view found at tile_container.
   */
  @NonNull
  public final RelativeLayout tileContainer;

  /**
   * Uses the library's ClockCountdown type; ItemHorizontalSliderLifeFeedBinding resolves the same
   * id name within its own layout.
   */
  @NonNull
  public final ClockCountdown countdownClock;

  public ItemDashboardHubTileBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView tileImage, @NonNull final RelativeLayout tileContainer,
      @NonNull final ClockCountdown countdownClock) {
    this.rootView = rootView;
    this.tileImage = tileImage;
    this.tileContainer = tileContainer;
    this.countdownClock = countdownClock;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardHubTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tile is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardHubTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_hub_tile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardHubTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tile_image is checked first, so it is the one named when several children are missing.
      id = R.id.tile_image;
      ImageView tileImage = ViewBindings.findChildViewById(rootView, id);
      if (tileImage == null) {
        break missingId;
      }

      id = R.id.tile_container;
      RelativeLayout tileContainer = ViewBindings.findChildViewById(rootView, id);
      if (tileContainer == null) {
        break missingId;
      }

      id = R.id.countdown_clock;
      ClockCountdown countdownClock = ViewBindings.findChildViewById(rootView, id);
      if (countdownClock == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemDashboardHubTileBinding((RelativeLayout) rootView, tileImage, tileContainer, countdownClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
