/*
 * Wraps the partial_slots_machine_top_label layout: a RelativeLayout root and one TextView.
 * inflate loads the layout, attaches it only on request, and passes the root to bind. bind finds
 * the label by the ID topLabel, or throws a NullPointerException naming that ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartialSlotsMachineTopLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  public PartialSlotsMachineTopLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Takes any View, and casts to RelativeLayout only after the label is found.
   */
  @NonNull
  public static PartialSlotsMachineTopLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is labelText, but the layout ID is topLabel.
      id = R.id.topLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the lookup succeeds.
      return new PartialSlotsMachineTopLabelBinding((RelativeLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PartialSlotsMachineTopLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSlotsMachineTopLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the attach step below runs when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.partial_slots_machine_top_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
