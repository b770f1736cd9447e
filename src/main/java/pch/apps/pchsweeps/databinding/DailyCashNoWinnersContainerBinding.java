package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for the no-winners message: a RelativeLayout container with title text, an icon and
 * message text, all under a ConstraintLayout root.
 */
public final class DailyCashNoWinnersContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * titleText and messageText are both AppCompatTextView, so only their order separates them.
   */
  public DailyCashNoWinnersContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout messageContainer, @NonNull AppCompatTextView titleText,
      @NonNull ImageView icon, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.titleText = titleText;
    this.icon = icon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
