/*
 * Wraps the partial_wall_complete layout: a LinearLayout root with two AnimatedButtons, an
 * ImageView, a divider View and three TextViews. inflate creates the root, attaches it only on
 * request, and passes it to bind. bind looks up all seven children in a fixed order and builds the
 * binding only when every one is found. The first missing ID ends the lookups and is named in a
 * NullPointerException.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

public final class PartialWallCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnimatedButton primaryButton;

  @NonNull
  public final AnimatedButton secondaryButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  /**
   * The parameter order is the same as the lookup order in bind and as the field declaration
   * order. A new view would need to be added in the same place in all three.
   */
  public PartialWallCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedButton primaryButton, @NonNull AnimatedButton secondaryButton,
      @NonNull ImageView iconView, @NonNull View divider, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.divider = divider;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialWallCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialWallCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes the layout params only; attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.partial_wall_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialWallCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is primary_button, secondary_button, icon_view, divider, title_text,
      // message_text, footer_text. An earlier missing ID hides any later ones.
      id = R.id.primary_button;
      AnimatedButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AnimatedButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The divider is typed as plain View, so the lookup accepts any widget with this ID.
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

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new PartialWallCompleteBinding((LinearLayout) rootView, primaryButton, secondaryButton, iconView, divider, titleText, messageText, footerText);
    }
    // For example, with message_text and footer_text both absent, the lookups stop at
    // message_text, and that is the name shown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
