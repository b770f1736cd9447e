/*
 * Binds eight child views of the vip_status layout to typed fields over a RelativeLayout root: a
 * background view, two AnimatedButtons, an icon, a customer progress view, a status text, a fade
 * scroll view and a content layout. inflate builds the layout as its own tree, attaches it to a
 * parent only when asked and binds its root. bind looks up the eight ids in turn and casts the
 * root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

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

public final class VipStatusBinding implements ViewBinding {
  /**
   * The layout's root, cast to RelativeLayout in bind; contentLayout is a separate RelativeLayout
   * found below it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BackgroundView backgroundView;

  /**
   * Both buttons share one type, so only first_button and second_button tell them apart.
   */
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
   * Stores all nine references without checking them.
   */
  public VipStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull BackgroundView backgroundView, @NonNull AnimatedButton firstButton,
      @NonNull AnimatedButton secondButton, @NonNull ImageView vipIcon,
      @NonNull CustomerProgressView progressView, @NonNull TextView statusText,
      @NonNull FadeScrollView scrollView, @NonNull RelativeLayout contentLayout) {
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

  @NonNull
  public static VipStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned and attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.vip_status, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups stop at the first miss; if background_view is absent the seven later ids are
      // never searched and the message names background_view.
      id = R.id.background_view;
      BackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.first_button;
      AnimatedButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      AnimatedButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CustomerProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The match must be a FadeScrollView; a different class fails with ClassCastException at
      // this assignment.
      id = R.id.scroll_view;
      FadeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a RelativeLayout, after every
      // lookup succeeded.
      return new VipStatusBinding((RelativeLayout) rootView, backgroundView, firstButton, secondButton, vipIcon, progressView, statusText, scrollView, contentLayout);
    }
    // getResourceName gives the full name of the id that failed, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
