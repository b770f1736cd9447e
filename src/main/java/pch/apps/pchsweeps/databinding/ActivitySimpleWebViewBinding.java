package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds only a root layout and a single WebView.
 */
public final class ActivitySimpleWebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  public ActivitySimpleWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
