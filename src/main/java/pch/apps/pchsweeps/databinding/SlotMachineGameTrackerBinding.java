package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the game tracker layout. The fields are final, so the binding keeps pointing at the
 * same views for as long as it lives.
 */
public final class SlotMachineGameTrackerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView trackerList;

  @NonNull
  public final LinearLayout container;

  /**
   * Arguments are stored as given, with no null check. The container and the root are separate
   * fields, so pass each LinearLayout in its own slot.
   */
  public SlotMachineGameTrackerBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RecyclerView trackerList, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.trackerList = trackerList;
    this.container = container;
  }

  /**
   * Returns the outer LinearLayout, not the inner container.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
