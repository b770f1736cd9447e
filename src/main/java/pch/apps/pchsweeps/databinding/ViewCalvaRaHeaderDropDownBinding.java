/*
 * Binds the drop-down layout and its text in the view_grand_prize_header_drop_down layout. The
 * root and dropDownLayout are both RelativeLayouts but separate views: rootView is the inflated
 * root or bind's argument, while dropDownLayout must be found below it by id. inflate attaches the
 * new root to a parent only when asked.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCalvaRaHeaderDropDownBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dropDownLayout;

  @NonNull
  public final TextView dropDownText;

  public ViewCalvaRaHeaderDropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dropDownLayout, @NonNull TextView dropDownText) {
    this.rootView = rootView;
    this.dropDownLayout = dropDownLayout;
    this.dropDownText = dropDownText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaHeaderDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding; the caller adds getRoot to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalvaRaHeaderDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that adding to parent, when wanted, happens once below and the
    // layout's own root is returned.
    View root = inflater.inflate(R.layout.view_grand_prize_header_drop_down, parent, false);
    // A null parent with attachToParent true throws here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalvaRaHeaderDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not check rootView itself, so a drop_down_layout id set on the root
      // would not be found.
      id = R.id.drop_down_layout;
      RelativeLayout dropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropDownLayout == null) {
        break missingId;
      }

      id = R.id.drop_down_text;
      TextView dropDownText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownText == null) {
        break missingId;
      }

      // Only succeeds when the layout's root is a RelativeLayout; otherwise the cast throws.
      return new ViewCalvaRaHeaderDropDownBinding((RelativeLayout) rootView, dropDownLayout, dropDownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
