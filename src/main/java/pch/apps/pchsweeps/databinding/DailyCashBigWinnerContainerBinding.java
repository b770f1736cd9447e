/*
 * Inflates the big-winner container layout into a caller's parent and binds five child views (four
 * text views and one linear layout), with the parent serving as root. bind resolves them in a set
 * order and fails on the first id not found.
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

public final class DailyCashBigWinnerContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView footerText;

  public DailyCashBigWinnerContainerBinding(@NonNull View rootView, @NonNull TextView nameText,
      @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull LinearLayout detailsLayout, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.detailsLayout = detailsLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCashBigWinnerContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent inside inflate, so parent already holds the new views when bind searches
    // it.
    inflater.inflate(R.layout.fenravio_big_winner_container, parent);
    return bind(parent);
  }

  @NonNull
  public static DailyCashBigWinnerContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // name_text and amount_text also appear in the winner row binding. Each binding searches
      // only under its own root, so the ids do not clash between separately bound trees.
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

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.details_layout;
      // detailsLayout is the only non-text view here; a TextView under this id would throw
      // ClassCastException on assignment.
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new DailyCashBigWinnerContainerBinding(rootView, nameText, amountText, dateText, detailsLayout, footerText);
    }
    // Reports the first missing id by name. For example, a tree lacking only footer_text gets here
    // after four successful lookups, with id set to footer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
