/*
 * Binds the six child views of the view_grand_prize_winners_sign layout to typed fields: an action
 * button, an icon, a title, a message, a subtitle and a footer. inflate places the layout's views
 * inside the caller's parent and binds that parent; bind looks up the six ids in turn and builds
 * the binding only when all are present.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;

public final class ViewCalvaRaWinnersSignBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView signTitle;

  /**
   * Typed as TypefacedTextView, so the view with id sign_message must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TypefacedTextView signMessage;

  @NonNull
  public final TextView signSubtitle;

  @NonNull
  public final TextView signFooter;

  /**
   * Keeps the references as passed; nothing is checked for null here.
   */
  public ViewCalvaRaWinnersSignBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull ImageView signIcon, @NonNull TextView signTitle,
      @NonNull TypefacedTextView signMessage, @NonNull TextView signSubtitle,
      @NonNull TextView signFooter) {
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

  @NonNull
  public static ViewCalvaRaWinnersSignBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Needed because the annotation on parent does not stop null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent becomes the root, so getRoot returns the caller's view group, not a view made from
    // this layout.
    inflater.inflate(R.layout.view_grand_prize_winners_sign, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaWinnersSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so after a break id holds the failing id; if sign_icon
      // is missing, for example, the title, message, subtitle and footer ids are never searched.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.sign_icon;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.sign_title;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.sign_message;
      TypefacedTextView signMessage = ViewBindings.findChildViewById(rootView, id);
      if (signMessage == null) {
        break missingId;
      }

      id = R.id.sign_subtitle;
      TextView signSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signSubtitle == null) {
        break missingId;
      }

      id = R.id.sign_footer;
      TextView signFooter = ViewBindings.findChildViewById(rootView, id);
      if (signFooter == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new ViewCalvaRaWinnersSignBinding(rootView, actionButton, signIcon, signTitle, signMessage, signSubtitle, signFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
