package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.ticket.CounterView;

/**
 * Holds the root, a counter, a container and four ImageViews: badge, left, middle and right.
 */
public final class TicketBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final CounterView counter;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * counter comes before badgeIcon here, unlike the field order. The four ImageView parameters
   * share a type, so argument order alone decides which icon lands in which field.
   */
  public TicketBinding(@NonNull View rootView, @NonNull CounterView counter,
      @NonNull ImageView badgeIcon, @NonNull LinearLayout container, @NonNull ImageView leftIcon,
      @NonNull ImageView middleIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.counter = counter;
    this.badgeIcon = badgeIcon;
    this.container = container;
    this.leftIcon = leftIcon;
    this.middleIcon = middleIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
