/*
 * Binds the ticket layout by inflating it into the caller's parent and treating that parent as the
 * root. bind looks up the counter, the badge icon, the container and the left, middle and right
 * icons, in that order. It throws NullPointerException naming the first one absent, so every field
 * of a built binding refers to a found view.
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

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.common.ticket.CounterView;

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
   * counter comes before badgeIcon here, unlike the field order, so callers must follow the
   * parameter list; bind passes its locals in exactly this order.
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

  @NonNull
  public static TicketBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with the message parent on null, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the views to parent itself; a second
    // call on the same parent adds another copy.
    inflater.inflate(R.layout.ticket, parent);
    // Because bind receives parent, getRoot returns the caller's container, and the lookups cover
    // all of its children, not only the ticket views.
    return bind(parent);
  }

  @NonNull
  public static TicketBinding bind(@NonNull View rootView) {
    // After the labeled block, this holds the first ID not found; if counter is absent, no later
    // lookup runs.
    int id;
    missingId: {
      id = R.id.counter;
      CounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.middle_icon;
      ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new TicketBinding(rootView, counter, badgeIcon, container, leftIcon, middleIcon, rightIcon);
    }
    // Turns the failed ID into its resource name, so an absent right icon yields a message ending
    // in id/right_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
