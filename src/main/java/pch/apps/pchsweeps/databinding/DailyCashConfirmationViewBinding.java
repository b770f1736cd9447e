package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.fenravio.BackToLobbyView;
import pch.apps.pchsweeps.ui.fenravio.DailyCashProgressBarView;

/**
 * Binding for the daily cash confirmation, combining a back-to-lobby control, an icon, a progress
 * bar and three text views.
 */
public final class DailyCashConfirmationViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BackToLobbyView backToLobby;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DailyCashProgressBarView progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView messageText;

  /**
   * titleText, statusText and messageText share the TextView type, so their relative order must
   * match the declared fields.
   */
  public DailyCashConfirmationViewBinding(@NonNull View rootView,
      @NonNull BackToLobbyView backToLobby, @NonNull ImageView icon, @NonNull View divider,
      @NonNull TextView titleText, @NonNull DailyCashProgressBarView progressBar,
      @NonNull TextView statusText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.backToLobby = backToLobby;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
