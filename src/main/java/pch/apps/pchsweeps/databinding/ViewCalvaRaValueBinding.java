/*
 * Binds the value text and value label of the view_grand_prize_value layout. inflate adds the
 * layout's views into the caller's parent and binds the parent itself; bind can also be called on
 * a tree already holding both ids.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCalvaRaValueBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueLabel;

  public ViewCalvaRaValueBinding(@NonNull View rootView, @NonNull TextView valueText,
      @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaValueBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      // Stops a null parent before inflation, as the annotation is not enforced.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_grand_prize_value, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // value_text is looked up before valueLabel, so if both are missing the exception names
      // value_text and the second lookup never runs.
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      return new ViewCalvaRaValueBinding(rootView, valueText, valueLabel);
    }
    // Turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
