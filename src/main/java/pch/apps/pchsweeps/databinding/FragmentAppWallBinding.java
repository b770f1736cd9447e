package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.SnappyRecyclerView;

/**
 * Holds the views of the app wall layout, with the root as a LinearLayout. Both a plain
 * RecyclerView and a SnappyRecyclerView are kept, so callers must pick the right list.
 */
public final class FragmentAppWallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SnappyRecyclerView snappyRecyclerview;

  /**
   * Every argument is stored as passed; the constructor does no lookup or null check, so the
   * caller must supply all three views.
   */
  public FragmentAppWallBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView recyclerView,
      @NonNull final SnappyRecyclerView snappyRecyclerview) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.snappyRecyclerview = snappyRecyclerview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
