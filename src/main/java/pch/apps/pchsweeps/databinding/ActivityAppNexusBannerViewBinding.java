package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.appnexus.opensdk.BannerAdView;

/**
 * View binding that holds the root layout and the banner ad view; it has no inflate helper, so
 * callers build it directly.
 */
public final class ActivityAppNexusBannerViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerAdView bannerAdView;

  public ActivityAppNexusBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerAdView bannerAdView) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
