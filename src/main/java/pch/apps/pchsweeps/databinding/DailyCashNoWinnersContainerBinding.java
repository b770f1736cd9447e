/*
 * Inflates or wraps the daily cash no-winners layout and binds a message container, two
 * AppCompatTextView texts and an icon beneath a ConstraintLayout root. Besides its own inflate
 * methods, bind is also called on an included subtree by the pending-winners binding, so its
 * lookups and root cast apply there too.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DailyCashNoWinnersContainerBinding implements ViewBinding {
  /**
   * bind casts to this type, so the root of the tree passed in must be a ConstraintLayout.
   */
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

  @NonNull
  public static DailyCashNoWinnersContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCashNoWinnersContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and not parent.
    View root = inflater.inflate(R.layout.fenravio_no_winners_container, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCashNoWinnersContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_container;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      // Typed AppCompatTextView; a plain TextView at title_text would fail the cast on assignment.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Casting happens last, after all four children are found.
      return new DailyCashNoWinnersContainerBinding((ConstraintLayout) rootView, messageContainer, titleText, icon, messageText);
    }
    // Names the missing id. When called from the pending-winners bind, this exception passes
    // through it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
