package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root is a LinearLayout; firstLayout and secondLayout are RelativeLayouts nested somewhere within
 * it.
 */
public final class VipStatusScrollerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView bottomIcon;

  /**
   * topIcon and bottomIcon are both ImageView, and firstLayout and secondLayout are both
   * RelativeLayout; order alone tells each pair apart.
   */
  public VipStatusScrollerBinding(@NonNull LinearLayout rootView, @NonNull ImageView topIcon,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout, @NonNull TextView titleText,
      @NonNull ImageView bottomIcon) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.scrollView = scrollView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
    this.bottomIcon = bottomIcon;
  }

  /**
   * Returns the LinearLayout root widened to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
