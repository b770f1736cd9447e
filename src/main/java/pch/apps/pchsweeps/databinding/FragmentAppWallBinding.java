/*
 * Binds the fragment_app_wall layout, a LinearLayout holding a plain RecyclerView and a
 * SnappyRecyclerView. inflate builds the tree and hands it to bind. bind resolves both lists by id
 * and throws if either is absent, so code holding the binding can use both lists without null
 * checks.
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

import pch.apps.pchsweeps.ui.common.SnappyRecyclerView;

public final class FragmentAppWallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found at snappy_recyclerview and typed as the app's SnappyRecyclerView, so the view at that id
   * must be of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final SnappyRecyclerView snappyRecyclerview;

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

  @NonNull
  public static FragmentAppWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built without a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; whether the view is attached is decided by the
    // next check.
    View root = inflater.inflate(R.layout.fragment_app_wall, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppWallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked after recycler_view, so when both ids are missing the error names recycler_view.
      id = R.id.snappy_recyclerview;
      SnappyRecyclerView snappyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (snappyRecyclerview == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAppWallBinding((LinearLayout) rootView, recyclerView, snappyRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
