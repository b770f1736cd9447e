package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as a plain View, so getRoot gives no layout-specific API without a cast.
 */
public final class CalvaRaGateContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView gateImage;

  @NonNull
  public final ImageView prizeImage;

  /**
   * gateImage and prizeImage share a type, so their order decides which image each field refers
   * to.
   */
  public CalvaRaGateContainerBinding(@NonNull final View rootView,
      @NonNull final ImageView gateImage, @NonNull final ImageView prizeImage) {
    this.rootView = rootView;
    this.gateImage = gateImage;
    this.prizeImage = prizeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
