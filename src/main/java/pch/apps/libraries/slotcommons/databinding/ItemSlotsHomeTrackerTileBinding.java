/*
 * Holds typed references to the six views of the item_slots_home_tracker_tile layout, so callers
 * reach them without their own lookups. Both inflate overloads inflate the layout unattached, add
 * it to the parent only when asked, and pass the new root to bind. bind looks up each required
 * child by ID in a fixed order. It either builds the holder or throws a NullPointerException
 * naming the first ID it could not find.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

/**
 * View binding for layout item_slots_home_tracker_tile.
 */
public final class ItemSlotsHomeTrackerTileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout regularContainer;

  @NonNull
  public final ImageView ivRegularIncomplete;

  @NonNull
  public final ImageView ivRegularComplete;

  @NonNull
  public final RelativeLayout currentContainer;

  @NonNull
  public final ImageView prizeIndicator;

  public ItemSlotsHomeTrackerTileBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout regularContainer,
      @NonNull ImageView ivRegularIncomplete,
      @NonNull ImageView ivRegularComplete,
      @NonNull RelativeLayout currentContainer,
      @NonNull ImageView prizeIndicator) {
    this.rootView = rootView;
    this.regularContainer = regularContainer;
    this.ivRegularIncomplete = ivRegularIncomplete;
    this.ivRegularComplete = ivRegularComplete;
    this.currentContainer = currentContainer;
    this.prizeIndicator = prizeIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotsHomeTrackerTileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotsHomeTrackerTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached still lets a non-null parent supply layout params for the root, and
    // bind receives the same root whether or not it is added. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_slots_home_tracker_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotsHomeTrackerTileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the first missing view's ID
    // and later IDs are never checked; if iv_regular_complete is missing, the two views found
    // before it are dropped.
    missingId: {
      id = R.id.regular_container;
      RelativeLayout regularContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularContainer == null) {
        break missingId;
      }

      id = R.id.iv_regular_incomplete;
      ImageView ivRegularIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (ivRegularIncomplete == null) {
        break missingId;
      }

      id = R.id.iv_regular_complete;
      ImageView ivRegularComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivRegularComplete == null) {
        break missingId;
      }

      id = R.id.current_container;
      RelativeLayout currentContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentContainer == null) {
        break missingId;
      }

      id = R.id.prize_indicator;
      ImageView prizeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (prizeIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemSlotsHomeTrackerTileBinding((FrameLayout) rootView, regularContainer, ivRegularIncomplete, ivRegularComplete, currentContainer, prizeIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
