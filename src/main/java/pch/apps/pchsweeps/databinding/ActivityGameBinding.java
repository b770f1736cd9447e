/*
 * Binds the activity_game layout, whose RelativeLayout root holds two AnimatedRelativeLayouts, a
 * container, the text views with ids tv_score and tv_token_awards, a game WebView and a dialog
 * with a message and two buttons. Unlike the other bindings in this package it has a single
 * inflate method and no bind: inflate never attaches to the parent and performs every lookup
 * itself. Each view is found in a fixed order, and the first one missing stops the search and is
 * reported by resource name in a NullPointerException.
 */
package pch.apps.pchsweeps.databinding;

import android.widget.Button;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.common.AnimatedRelativeLayout;

/**
 * Every field is final and set once by the constructor, so a binding cannot be re-pointed at other
 * views; build a new one after re-inflating.
 */
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Taken from the view with id cl_back_to_menu.
   */
  @NonNull
  public final AnimatedRelativeLayout bottomLayout;

  /**
   * Taken from the view with id cl_play_again.
   */
  @NonNull
  public final AnimatedRelativeLayout topLayout;

  @NonNull
  public final LinearLayout container;

  /**
   * Bound from the view with id tv_score.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Bound from the view with id tv_token_awards.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView gameWebView;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  public ActivityGameBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedRelativeLayout bottomLayout, @NonNull AnimatedRelativeLayout topLayout,
      @NonNull LinearLayout container, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull WebView gameWebView, @NonNull LinearLayout dialogContainer,
      @NonNull TextView messageText, @NonNull Button primaryButton,
      @NonNull Button secondaryButton) {
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.messageText = messageText;
    this.dialogContainer = dialogContainer;
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.gameWebView = gameWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies layout parameters here; the root is never added to it, so the caller
    // must attach getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_game, parent, false);
    // id always holds the view currently being looked up, so after a break it names the one that
    // was missing.
    int id;
    missingId: {
      id = R.id.cl_back_to_menu;
      AnimatedRelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_play_again;
      AnimatedRelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.iv_back_arrow;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.tv_play_againlabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_token_awards;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webViewGame;
      WebView gameWebView = ViewBindings.findChildViewById(rootView, id);
      if (gameWebView == null) {
        break missingId;
      }

      // The fully qualified reference resolves to the same R class imported above.
      id = pch.apps.pchsweeps.R.id.dialog_container;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = pch.apps.pchsweeps.R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = pch.apps.pchsweeps.R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = pch.apps.pchsweeps.R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other type
      // throws ClassCastException here.
      return new ActivityGameBinding((RelativeLayout) rootView, bottomLayout, topLayout, container,
          subtitleText, titleText, gameWebView, dialogContainer, messageText, primaryButton,
          secondaryButton);
    }
    // Example: if iv_back_arrow is absent, id still holds its value after the break, so the
    // message ends with that view's full resource name even though the binding keeps no field for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
