package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a menu entry: a row layout with an icon and a title.
 */
public final class NavMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView titleText;

  /**
   * itemLayout is the second parameter though declared last among the fields; pass the arguments
   * in this order.
   */
  public NavMenuItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemLayout,
      @NonNull ImageView iconView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
