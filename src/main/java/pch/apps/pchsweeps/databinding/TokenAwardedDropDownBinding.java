package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.RoundedFrameLayout;

/**
 * Binds the drop-down root and its single rounded image container.
 */
public final class TokenAwardedDropDownBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedFrameLayout image;

  public TokenAwardedDropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedFrameLayout image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
