package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;

/**
 * Root plus six child views: one button, one icon and four text views.
 */
public final class ViewCalvaRaWinnersSignBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TypefacedTextView signMessage;

  @NonNull
  public final TextView signSubtitle;

  @NonNull
  public final TextView signFooter;

  /**
   * signTitle, signSubtitle and signFooter are all TextView, so any swap among them compiles;
   * signMessage is a TypefacedTextView and cannot take their place.
   */
  public ViewCalvaRaWinnersSignBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull ImageView signIcon, @NonNull TextView signTitle,
      @NonNull TypefacedTextView signMessage, @NonNull TextView signSubtitle,
      @NonNull TextView signFooter) {
    // Assignments only; nothing here sets text or listeners.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.signIcon = signIcon;
    this.signTitle = signTitle;
    this.signMessage = signMessage;
    this.signSubtitle = signSubtitle;
    this.signFooter = signFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
