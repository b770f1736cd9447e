/*
 * Binds the dashboard_chest_tracker layout, which is inflated straight into a caller's container:
 * a DashboardCheckMarkContainer, a DashboardChest, a SparklesAnimationView and two TextViews.
 * inflate attaches the views to the parent and binds that parent, so getRoot returns the container
 * the caller passed. bind checks five ids in order and throws naming the first one not found.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.dashboard.tracker.DashboardCheckMarkContainer;
import pch.apps.pchsweeps.ui.dashboard.tracker.DashboardChest;
import pch.apps.pchsweeps.ui.dashboard.tracker.SparklesAnimationView;

public final class DashboardChestTrackerBinding implements ViewBinding {
    @NonNull
    public final DashboardCheckMarkContainer checkMarkContainer;
    @NonNull
    public final DashboardChest chest;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final SparklesAnimationView sparklesView;
    @NonNull
    public final View rootView;

    /**
     * Stores the views without checks; the argument order (progressText before sparklesView before
     * countText) must match the order bind passes them.
     */
    public DashboardChestTrackerBinding(@NonNull final View rootView, @NonNull final DashboardCheckMarkContainer checkMarkContainer, @NonNull final DashboardChest chest, @NonNull final TextView progressText, @NonNull final SparklesAnimationView sparklesView, @NonNull final TextView countText) {
        this.rootView = rootView;
        this.checkMarkContainer = checkMarkContainer;
        this.chest = chest;
        this.progressText = progressText;
        this.sparklesView = sparklesView;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static DashboardChestTrackerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards against a null parent at runtime, since the NonNull annotation alone does not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are added to parent, and parent is then bound, so the lookups below
    // search parent's children.
    inflater.inflate(R.layout.dashboard_chest_tracker, parent);
    return bind(parent);
  }

  @NonNull
  public static DashboardChestTrackerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break reports the correct missing view. With several views
    // missing, the one earliest in this sequence is named.
    missingId: {
      id = R.id.check_mark_container;
      DashboardCheckMarkContainer checkMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkContainer == null) {
        break missingId;
      }

      id = R.id.chest;
      DashboardChest chest = ViewBindings.findChildViewById(rootView, id);
      if (chest == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.sparkles_view;
      SparklesAnimationView sparklesView = ViewBindings.findChildViewById(rootView, id);
      if (sparklesView == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is passed as a plain View, so any container type works as parent.
      return new DashboardChestTrackerBinding(rootView, checkMarkContainer, chest, progressText, sparklesView, countText);
    }
    // Example message: Missing required view with ID: pch.apps.pchsweeps:id/sparkles_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
