/*
 * Holds the item_slots_game_tracker_tile layout: a RelativeLayout root, an inner RelativeLayout
 * and four ImageViews. inflate creates the root, attaches it only on request, and passes it to
 * bind. bind looks up the five children in a fixed order and stops at the first missing one,
 * throwing a NullPointerException named after that ID. The binding is built only when all five are
 * present.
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

public final class ItemSlotsGameTrackerTileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final ImageView topIcon;

  /**
   * The parameter order (bottom, middle, inner layout, overlay, top) follows the lookup order in
   * bind, not the order of the field declarations.
   */
  public ItemSlotsGameTrackerTileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomIcon, @NonNull ImageView middleIcon,
      @NonNull RelativeLayout innerLayout, @NonNull ImageView overlayIcon, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.bottomIcon = bottomIcon;
    this.middleIcon = middleIcon;
    this.innerLayout = innerLayout;
    this.overlayIcon = overlayIcon;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotsGameTrackerTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotsGameTrackerTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only; attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_slots_game_tracker_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotsGameTrackerTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run bottom_icon, middle_icon, inner_layout, overlay_icon, top_icon. This order
      // decides which ID is reported when several are missing.
      id = R.id.bottom_icon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.middle_icon;
      ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      // inner_layout is the only lookup here typed as RelativeLayout; the other four are
      // ImageViews.
      id = R.id.inner_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.overlay_icon;
      ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. A root that is not a RelativeLayout throws
      // ClassCastException here, after all five lookups succeed.
      return new ItemSlotsGameTrackerTileBinding((RelativeLayout) rootView, bottomIcon, middleIcon, innerLayout, overlayIcon, topIcon);
    }
    // When both middle_icon and top_icon are missing, the lookup stops at middle_icon, so the
    // message names middle_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
