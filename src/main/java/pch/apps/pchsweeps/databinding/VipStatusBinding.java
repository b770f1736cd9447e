package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.drop_down.vip.BackgroundView;
import pch.apps.pchsweeps.ui.drop_down.vip.FadeScrollView;
import pch.apps.pchsweeps.ui.drop_down.vip.progress_view.CustomerProgressView;

/**
 * The root and contentLayout are both RelativeLayout and are separate fields.
 */
public final class VipStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BackgroundView backgroundView;

  @NonNull
  public final AnimatedButton firstButton;

  @NonNull
  public final AnimatedButton secondButton;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final CustomerProgressView progressView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FadeScrollView scrollView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Nine non-null parameters. firstButton and secondButton share AnimatedButton, and rootView and
   * contentLayout share RelativeLayout, so those pairs can be swapped without a compile error.
   */
  public VipStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull BackgroundView backgroundView, @NonNull AnimatedButton firstButton,
      @NonNull AnimatedButton secondButton, @NonNull ImageView vipIcon,
      @NonNull CustomerProgressView progressView, @NonNull TextView statusText,
      @NonNull FadeScrollView scrollView, @NonNull RelativeLayout contentLayout) {
    // Stores each reference unchanged; no view is looked up or checked.
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.vipIcon = vipIcon;
    this.progressView = progressView;
    this.statusText = statusText;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
