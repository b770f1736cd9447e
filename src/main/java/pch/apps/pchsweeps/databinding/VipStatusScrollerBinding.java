/*
 * Binds six views of the vip_status_scroller layout to typed fields over a LinearLayout root: top
 * and bottom icons, a ScrollView, two RelativeLayouts and a title text. inflate builds the layout
 * on its own, adds it to a parent only on request and binds its root; bind looks up the six ids in
 * turn before casting the root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VipStatusScrollerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView topIcon;

  /**
   * A plain ScrollView; the scroll_view id is also used by VipStatusBinding, where the match must
   * be a FadeScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout firstLayout;

  /**
   * Both layouts share a type; only their ids tell them apart.
   */
  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView bottomIcon;

  /**
   * Keeps the seven references without null checks.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipStatusScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached binding: no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipStatusScrollerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false, even when parent is given.
    View root = inflater.inflate(R.layout.vip_status_scroller, parent, false);
    // When attaching, a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipStatusScrollerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of six lookups; a miss here names top_icon and skips the other five ids.
      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new VipStatusScrollerBinding((LinearLayout) rootView, topIcon, scrollView, firstLayout, secondLayout, titleText, bottomIcon);
    }
    // id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
