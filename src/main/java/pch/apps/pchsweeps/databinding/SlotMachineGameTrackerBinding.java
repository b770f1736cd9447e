/*
 * Gives typed access to the slot_machine_game_tracker layout: a LinearLayout root with an icon
 * image, a RecyclerView and a nested LinearLayout container. inflate builds the view tree and
 * hands it to bind. bind resolves the three children by id in order and fails fast with the name
 * of the first one that is absent.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SlotMachineGameTrackerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Only the RecyclerView reference is held here; its adapter and layout manager are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView trackerList;

  @NonNull
  public final LinearLayout container;

  public SlotMachineGameTrackerBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RecyclerView trackerList, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.trackerList = trackerList;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineGameTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineGameTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root as the
    // inflated LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.slot_machine_game_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineGameTrackerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view of another class at this id throws
      // ClassCastException.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tracker_list;
      RecyclerView trackerList = ViewBindings.findChildViewById(rootView, id);
      if (trackerList == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout; the cast fails on any other root type.
      return new SlotMachineGameTrackerBinding((LinearLayout) rootView, icon, trackerList, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
