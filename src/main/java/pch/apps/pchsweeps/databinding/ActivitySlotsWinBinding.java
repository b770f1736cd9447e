package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only its root layout and no child views.
 */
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
}
