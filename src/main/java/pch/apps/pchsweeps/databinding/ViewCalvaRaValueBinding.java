package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * valueText and valueLabel are both TextView; field names alone mark which is which.
 */
public final class ViewCalvaRaValueBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueLabel;

  /**
   * Stores the root and both text views unchanged.
   */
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

}
