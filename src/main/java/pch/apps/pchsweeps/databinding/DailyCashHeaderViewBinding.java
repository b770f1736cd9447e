package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.HeaderView;

/**
 * Holder for the daily cash header: an icon and a HeaderView under one root.
 */
public final class DailyCashHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HeaderView header;

  /**
   * Keeps rootView, icon and header. The AnimatedButton argument is accepted but not stored in any
   * field.
   */
  public DailyCashHeaderViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull AnimatedButton button, @NonNull HeaderView header) {
    this.rootView = rootView;
    this.icon = icon;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
