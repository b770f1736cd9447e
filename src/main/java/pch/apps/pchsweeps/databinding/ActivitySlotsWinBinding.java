/*
 * Binds the activity_slots_win layout, which exposes only its RelativeLayout root; bind checks no
 * children, so it cannot fail on a missing id.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySlotsWinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivitySlotsWinBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlotsWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlotsWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added afterwards so bind receives it rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_slots_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlotsWinBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard, turning a null root into a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new ActivitySlotsWinBinding((RelativeLayout) rootView);
  }
}
