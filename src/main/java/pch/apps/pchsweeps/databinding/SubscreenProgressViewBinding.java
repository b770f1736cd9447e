/*
 * Binds the subscreen_progress_view layout. inflate creates the tree, adds it to parent only when
 * asked, and hands the root to bind; bind can also wrap a tree inflated elsewhere. bind looks up
 * the goal progress ring, the meter center, the progress ring and the sparkles view in a fixed
 * order. The first ID not found ends the bind with a NullPointerException naming it.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.ProgressRingView;
import pch.apps.pchsweeps.ui.tiles_subscreen.ProgressMeterCenterView;
import pch.apps.pchsweeps.ui.tiles_subscreen.SparklesView;

public final class SubscreenProgressViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressRingView goalProgressRing;

  @NonNull
  public final ProgressMeterCenterView meterCenter;

  @NonNull
  public final ProgressRingView progressRing;

  @NonNull
  public final SparklesView sparkles;

  public SubscreenProgressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressRingView goalProgressRing, @NonNull ProgressMeterCenterView meterCenter,
      @NonNull ProgressRingView progressRing, @NonNull SparklesView sparkles) {
    this.rootView = rootView;
    this.goalProgressRing = goalProgressRing;
    this.meterCenter = meterCenter;
    this.progressRing = progressRing;
    this.sparkles = sparkles;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscreenProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscreenProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attach set to false, so the root's layout params suit that parent
    // while attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.subscreen_progress_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscreenProgressViewBinding bind(@NonNull View rootView) {
    // After the labeled block, this is the first ID that could not be found, for example
    // goal_progress_ring when the layout has no ring at all.
    int id;
    missingId: {
      id = R.id.goal_progress_ring;
      ProgressRingView goalProgressRing = ViewBindings.findChildViewById(rootView, id);
      if (goalProgressRing == null) {
        break missingId;
      }

      id = R.id.meter_center;
      ProgressMeterCenterView meterCenter = ViewBindings.findChildViewById(rootView, id);
      if (meterCenter == null) {
        break missingId;
      }

      id = R.id.progress_ring;
      ProgressRingView progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.sparkles;
      SparklesView sparkles = ViewBindings.findChildViewById(rootView, id);
      if (sparkles == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; a view of another type throws
      // ClassCastException even when all four children exist.
      return new SubscreenProgressViewBinding((RelativeLayout) rootView, goalProgressRing, meterCenter, progressRing, sparkles);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
