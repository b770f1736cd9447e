package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.AnimatedRelativeLayout;

/**
 * Holds the views shown after a password recovery succeeds, with a LinearLayout as the root.
 */
public final class FragmentSucessfulRecoverPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnimatedRelativeLayout animatedLayout;

  @NonNull
  public final ImageView successImage;

  /**
   * All three references are stored unchanged; the constructor starts no animation on
   * animatedLayout.
   */
  public FragmentSucessfulRecoverPasswordBinding(@NonNull final LinearLayout rootView,
      @NonNull final AnimatedRelativeLayout animatedLayout,
      @NonNull final ImageView successImage) {
    this.rootView = rootView;
    this.animatedLayout = animatedLayout;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
