/*
 * Inflates or wraps a single winner row and binds its name and amount text views under a
 * LinearLayout root. inflate creates the row detached and optionally adds it; bind resolves the
 * two ids and casts the root last.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DailyCashWinnerViewHolderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a row layout with another root class fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView amountText;

  public DailyCashWinnerViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashWinnerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCashWinnerViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false: parent only supplies layout params, and the row root is returned.
    View root = inflater.inflate(R.layout.fenravio_winner_view_holder, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCashWinnerViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed.
      return new DailyCashWinnerViewHolderBinding((LinearLayout) rootView, nameText, amountText);
    }
    // Resource name of the missing id, for example one ending in :id/amount_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
