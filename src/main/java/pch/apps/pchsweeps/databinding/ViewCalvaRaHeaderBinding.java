package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a RelativeLayout holding a single exposed child, headerIcon.
 */
public final class ViewCalvaRaHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  /**
   * Keeps both references as given.
   */
  public ViewCalvaRaHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerIcon) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
