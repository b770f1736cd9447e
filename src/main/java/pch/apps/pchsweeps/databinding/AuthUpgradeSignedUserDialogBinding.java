package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for the upgrade dialog. A ScrollView root wraps one FrameLayout that receives the
 * dialog content.
 */
public final class AuthUpgradeSignedUserDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout contentFrame;

  public AuthUpgradeSignedUserDialogBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ScrollView so the whole dialog scrolls as a unit.
    return rootView;
  }
}
