/*
 * Inflates the daily cash confirmation layout into a given parent and binds seven views, including
 * a BackToLobbyView and a DailyCashProgressBarView, with the parent as root. Lookups go in a fixed
 * order, and each stores its id first, so the exception can name whichever view was absent.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.fenravio.BackToLobbyView;
import pch.apps.pchsweeps.ui.fenravio.DailyCashProgressBarView;

public final class DailyCashConfirmationViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Held as the custom view type; this holder does not reach into that view's children.
   */
  @NonNull
  public final BackToLobbyView backToLobby;

  @NonNull
  public final ImageView icon;

  /**
   * Plain View, so no class check applies to this id.
   */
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

  @NonNull
  public static DailyCashConfirmationViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent becomes rootView.
    inflater.inflate(R.layout.fenravio_confirmation_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DailyCashConfirmationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup; a missing back_to_lobby is reported before any other view is checked.
      id = R.id.back_to_lobby;
      BackToLobbyView backToLobby = ViewBindings.findChildViewById(rootView, id);
      if (backToLobby == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // R.id.progress_bar is typed DailyCashProgressBarView here but ProgressBarView in the bottom
      // bar binding; the class must match per layout.
      id = R.id.progress_bar;
      DailyCashProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // No cast on rootView, so the parent may be any ViewGroup.
      return new DailyCashConfirmationViewBinding(rootView, backToLobby, icon, divider, titleText, progressBar, statusText, messageText);
    }
    // id is the last value assigned before the break, naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
